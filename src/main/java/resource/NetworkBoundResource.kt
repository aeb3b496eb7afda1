package resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.albezo.common.Resource
import kotlinx.coroutines.Deferred

/**
 * Cache first: the rows in the database, then, when shouldFetch says so, the network's answer,
 * saved and read back. A failed fetch ends in an error that keeps the cached rows.
 */
abstract class NetworkBoundResource<ResultType, RequestType> {
    private val result = MutableLiveData<Resource<ResultType>>()

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun createCall(): Deferred<RequestType>

    protected abstract suspend fun loadFromDb(): ResultType?

    protected abstract fun processResponse(response: RequestType): RequestType

    protected abstract suspend fun saveCallResult(item: RequestType)

    suspend fun execute(): NetworkBoundResource<ResultType, RequestType> {
        val cached = loadFromDb()
        result.postValue(Resource.loading(cached))
        if (!shouldFetch(cached)) {
            result.postValue(Resource.success(cached))
            return this
        }
        try {
            saveCallResult(processResponse(createCall().await()))
            result.postValue(Resource.success(loadFromDb()))
        } catch (e: Exception) {
            result.postValue(Resource.error(e.message ?: e.toString(), cached))
        }
        return this
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result
}
