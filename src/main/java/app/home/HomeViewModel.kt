/*
 * Backs the home screen with two separate streams. fetchContents attaches the use case's LiveData
 * to contents, and loadMore attaches the DAO's page LiveData to items. Both fetch their source on
 * the IO dispatcher, then swap the mediator's source on the main dispatcher, so only the newest
 * source feeds each mediator. applyResult drives the loading flag and the inherited progress event
 * from each Resource status, while items carries plain lists with no status.
 */
package app.home

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.data.ContentDao
import app.fragment.NavigationViewModel
import app.home.domain.GetBbc6MinuteHomeUseCase
import com.albezo.common.Event
import com.albezo.common.Resource
import com.albezo.model.Content
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.AppDispatchers

class HomeViewModel(
    private val usecase: GetBbc6MinuteHomeUseCase,
    private val dispatchers: AppDispatchers,
    private val dao: ContentDao
) : NavigationViewModel() {

    var isInitialized = false
    val loading = ObservableBoolean(false)
    val contents = MediatorLiveData<Resource<List<Content>>>()
    val items = MediatorLiveData<List<Content>>()

    private var contentsSource: LiveData<Resource<List<Content>>> = MutableLiveData()
    private var itemsSource: LiveData<List<Content>> = MutableLiveData()

    fun refresh(): Job {
        // A refresh asks the use case for cached data, because fromCache is passed as true.
        return fetchContents(/*fromCache*/ true)
    }

    private fun fetchContents(fromCache: Boolean): Job {
        return viewModelScope.launch(dispatchers.main()) {
            loading.set(true)
            val source = withContext(dispatchers.io()) {
                usecase.loadHomeContent(fromCache)
            }
            // Remove the old source before the field is overwritten, or it keeps feeding contents.
            // Both happen back on the main dispatcher, so an overlapping call cannot skip one.
            contents.removeSource(contentsSource)
            contentsSource = source
            contents.addSource(contentsSource) {
                applyResult(it)
            }
        }
    }

    fun loadMore(page: Int): Job {
        // Unlike fetchContents, this path never sets or clears loading.
        return viewModelScope.launch(dispatchers.main()) {
            val source = withContext(dispatchers.io()) {
                dao.loadPageLive(page)
            }
            // Each call replaces the previous page source, so items holds only the list for the
            // most recently requested page, not pages added together.
            items.removeSource(itemsSource)
            itemsSource = source
            items.addSource(itemsSource) {
                applyItems(it)
            }
        }
    }

    fun openItem(item: Content) {
        navigate(HomeDirections.toDetail(item))
    }

    private fun applyResult(resource: Resource<List<Content>>) {
        contents.value = resource
        // For example, a LOADING resource keeps the flag true, and any other status sets it false.
        loading.set(resource.status == Resource.Status.LOADING)
        if (resource.status == Resource.Status.ERROR) {
            Logger.log(resource.error)
            progress.value = Event(HomeMessages.error)
        }
    }

    private fun applyItems(list: List<Content>) {
        items.value = list
    }
}
