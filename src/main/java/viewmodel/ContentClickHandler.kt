package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.albezo.model.Content
import com.albezo.model.ContentDetail

/**
 * The activity-wide player state. playing holds the flag PlayerView.playOrPause takes: true pauses,
 * false plays.
 */
class ContentClickHandler : ViewModel() {
    val content = MutableLiveData<Content?>()
    val playerInfo = MutableLiveData<ContentDetail?>()
    val playing = MutableLiveData<Boolean>()
    val playSpeed = MutableLiveData<Float>()

    /** The Detail fab: shows the bar with this episode and plays it. */
    fun onAction(content: Content?, detail: ContentDetail?) {
        this.content.value = content
        playerInfo.value = detail
        playing.value = false
    }

    /** From the service: only a change is passed on, so its own pause does not come back to it. */
    fun setPaused(paused: Boolean) {
        if (playing.value != paused) playing.value = paused
    }

    fun setPlaySpeed(speed: Float) {
        playSpeed.value = speed
    }
}
