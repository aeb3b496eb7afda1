/*
 * Wraps the repository call for one content detail, passing fromCache first as the repository
 * expects, and returns that LiveData mapped through an identity function.
 */
package app.detail.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.albezo.common.Resource
import com.albezo.model.ContentDetail
import repository.BBCRepositoryImpl

class GetBBC6MinuteDetailUseCase(private val repository: BBCRepositoryImpl) {

    suspend fun execute(id: Long, url: String, fromCache: Boolean): LiveData<Resource<ContentDetail?>> {
        // Passes each resource through unchanged.
        return repository.get6minsEnglishDetail(fromCache, id, url).map { it }
    }
}
