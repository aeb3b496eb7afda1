package app.detail.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.albezo.common.Resource
import com.albezo.model.ContentDetail
import repository.BbcRepositoryImpl

class GetBBC6MinuteDetailUseCase(private val repository: BbcRepositoryImpl) {

    /**
     * Each call builds a new LiveData, so callers detach the previous one before swapping it in.
     */
    suspend fun execute(id: Long, url: String, fromCache: Boolean): LiveData<Resource<ContentDetail?>> {
        // Passes each resource through unchanged.
        return Transformations.map(repository.get6minsEnglishDetail(fromCache, id, url)) { it }
    }
}
