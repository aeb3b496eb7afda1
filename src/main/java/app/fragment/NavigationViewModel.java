package app.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.v_2;
import androidx.navigation.p_2;

import app.common.Event;
import app.navigation.NavigationCommand;

public abstract class NavigationViewModel extends e0_2 {
    private final v_2<Event<NavigationCommand>> directionsEvent = new v_2<>();
    private final LiveData<Event<NavigationCommand>> directionsLiveData;
    private final v_2<Event<Integer>> progressState;

    public NavigationViewModel() {
        super();
        this.progressState = new v_2<>();
        this.directionsLiveData = directionsEvent;
    }

    public final LiveData<Event<NavigationCommand>> getDirections() {
        return this.directionsLiveData;
    }

    public final v_2<Event<Integer>> getProgress() {
        return this.progressState;
    }

    public final void navigate(p_2 directions) {
        this.directionsEvent.o(new Event<>(new NavigationCommand.To(directions)));
    }
}
