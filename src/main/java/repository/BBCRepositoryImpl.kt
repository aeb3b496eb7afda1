/*
 * Supplies NetworkBoundResource with a cache read, a rule for when to fetch, a remote call and a
 * save step, then runs it with execute and returns the result as LiveData of Resource. The list
 * and the detail methods follow the same pattern, backed by separate DAOs. Setting refresh to true
 * forces a fetch even when cached data exists.
 */
package repository

import androidx.lifecycle.LiveData
import app.content.data.ContentDao
import app.content.data.ContentDetailDao
import datasource.RemoteDataSource
import com.albezo.model.Content
import resource.NetworkBoundResource
import com.albezo.common.Resource
import kotlinx.coroutines.Deferred
import com.albezo.model.ContentDetail

class BBCRepositoryImpl constructor(
    private val datasource: RemoteDataSource,
    private val contentDao: ContentDao, private val detailDao: ContentDetailDao
) {
    suspend fun get6minsEnglish(refresh: Boolean): LiveData<Resource<List<Content>>> {
        return object : NetworkBoundResource<List<Content>, List<Content>>() {
            override fun shouldFetch(data: List<Content>?): Boolean {
                // A fetch happens on null, on an empty list or on refresh; for example, a cached
                // list of 3 items with refresh false skips the network.
                return data == null || data.isEmpty() || refresh
            }

            override fun createCall(): Deferred<List<Content>> {
                return datasource.pages
            }

            override suspend fun loadFromDb(): List<Content> {
                // Only page 0 is read from the cache.
                return contentDao.loadPage(0)
            }

            override fun processResponse(response: List<Content>): List<Content> {
                // Passes the response through unchanged, so what is saved matches what was
                // fetched.
                return response
            }

            override suspend fun saveCallResult(item: List<Content>) {
                contentDao.insertAll(item)
            }
        }.execute().asLiveData()

    }

    suspend fun get6minsEnglishDetail(
        refresh: Boolean,
        id: Long,
        fileUri: String
    ): LiveData<Resource<ContentDetail>> {
        return object : NetworkBoundResource<ContentDetail, ContentDetail>() {
            override fun shouldFetch(data: ContentDetail?): Boolean {
                // Unlike the list, there is no emptiness check, so a stored detail is reused
                // unless refresh is true.
                return data == null || refresh
            }

            override fun createCall(): Deferred<ContentDetail> {
                // Both the id and the fileUri come straight from the method's arguments.
                return datasource.getDetail(id, fileUri)
            }

            override suspend fun loadFromDb(): ContentDetail? {
                return detailDao.findByContentId(id)
            }

            override fun processResponse(response: ContentDetail): ContentDetail {
                return response
            }

            override suspend fun saveCallResult(item: ContentDetail) {
                // The fetched detail does not carry its owning content id, so attach it before storing
                item.contentId = id
                detailDao.insert(item)
            }
        }.execute().asLiveData()

    }
}
