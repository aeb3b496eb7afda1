/*
 * Turns one-shot events that carry string resource ids into toasts shown while a lifecycle owner
 * observes.
 */
package app.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.albezo.common.Event

object EventBindings {
    /** Shows, once, the message whose string id each event carries. */
    @JvmStatic
    fun bindIntEvent(fragment: Fragment, owner: LifecycleOwner, events: LiveData<Event<Int>>, duration: Int) {
        // Event.getContent returns null after its first call, so an event delivered again to this
        // observer shows no second toast.
        events.observe(owner) { event ->
            event?.getContent()?.let { Toast.makeText(fragment.requireContext(), it, duration).show() }
        }
    }
}
