/*
 * Returns the LiveData from repository.get6minsEnglish with each emission mapped through
 * wrapResult, which returns the Resource unchanged. refresh goes straight to the repository.
 */
package app.home.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.albezo.common.Resource
import com.albezo.model.Content
import repository.BBCRepositoryImpl

class GetBbc6MinuteHomeUseCase(private val repository: BBCRepositoryImpl) {

    suspend fun loadHomeContent(refresh: Boolean): LiveData<Resource<List<Content>>> {
        val postLiveData = repository.get6minsEnglish(refresh)
        return postLiveData.map { it.wrapResult() }
    }

}

private fun Resource<List<Content>>.wrapResult() = this
