/*
 * Loads one content detail for the screen. launchContentsLoad runs the use case on the IO
 * dispatcher to get a LiveData, then attaches it to contents on the main dispatcher. Each emitted
 * Resource then goes through applyResult, which updates the loading flag and the inherited
 * progress event.
 */
package app.detail

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.detail.domain.GetBBC6MinuteDetailUseCase
import app.fragment.NavigationViewModel
import com.albezo.common.Event
import com.albezo.common.Resource
import com.albezo.model.ContentDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.AppDispatchers

class DetailViewModel(
    private val usecase: GetBBC6MinuteDetailUseCase,
    private val dispatchers: AppDispatchers
) : NavigationViewModel() {

    val loading = ObservableBoolean(false)
    val contents = MediatorLiveData<Resource<ContentDetail?>>()

    /**
     * Starts as an empty MutableLiveData that is never attached, so the first removeSource call
     * gets a non-null source that was never added, and that call has no effect.
     */
    private var contentsSource: LiveData<Resource<ContentDetail?>> = MutableLiveData()

    fun loadContents(id: Long, url: String): Job {
        // This path always asks for fresh data, because fromCache is passed as false.
        return launchContentsLoad(fromCache = false, id = id, url = url)
    }

    private fun launchContentsLoad(fromCache: Boolean, id: Long, url: String): Job {
        return viewModelScope.launch(dispatchers.main()) {
            // The flag is raised before the IO call so it stays up while the use case runs.
            // applyResult clears it only when a resource with a status other than LOADING arrives.
            loading.set(true)
            val source = withContext(dispatchers.io()) {
                usecase.execute(id, url, fromCache)
            }
            // Back on the main dispatcher here, where MediatorLiveData sources are attached.
            // Detach the old source before the field is overwritten. Once replaced it could no
            // longer be removed and would keep writing into contents.
            contents.removeSource(contentsSource)
            contentsSource = source
            contents.addSource(contentsSource) {
                applyResult(it)
            }
        }
    }

    private fun applyResult(resource: Resource<ContentDetail?>) {
        contents.value = resource
        loading.set(resource.status == Resource.Status.LOADING)
        if (resource.status == Resource.Status.ERROR) {
            Logger.log(resource.error)
            progress.value = Event(DetailMessages.textError)
        }
    }
}
