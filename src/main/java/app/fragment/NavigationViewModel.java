/*
 * Base view model that carries navigation commands and progress events to a fragment. navigate
 * wraps the directions in NavigationCommand.To inside an Event and sets it on a private
 * MutableLiveData, which is exposed only as read-only LiveData.
 */
package app.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

import com.albezo.common.Event;
import app.navigation.NavigationCommand;

public abstract class NavigationViewModel extends ViewModel {
    private final MutableLiveData<Event<NavigationCommand>> directionsEvent = new MutableLiveData<>();
    private final LiveData<Event<NavigationCommand>> directionsLiveData;
    private final MutableLiveData<Event<Integer>> progressState;

    public NavigationViewModel() {
        super();
        this.progressState = new MutableLiveData<>();
        // Same object as directionsEvent, typed as LiveData so observers cannot set values.
        this.directionsLiveData = directionsEvent;
    }

    public final LiveData<Event<NavigationCommand>> getDirections() {
        return this.directionsLiveData;
    }

    public final MutableLiveData<Event<Integer>> getProgress() {
        return this.progressState;
    }

    /**
     * setValue requires the main thread, so navigate must be called from it.
     */
    public final void navigate(NavDirections directions) {
        this.directionsEvent.setValue(new Event<>(new NavigationCommand.To(directions)));
    }
}
