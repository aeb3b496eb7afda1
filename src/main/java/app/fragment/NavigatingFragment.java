/*
 * Fragment base that turns navigation commands from its view model into NavController navigation
 * and binds the view model's progress events. Both hooks are set up in onViewCreated, using the
 * view model from createViewModel.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.albezo.common.Event;
import app.navigation.NavigationCommand;
import app.ui.EventBindings;

public abstract class NavigatingFragment extends BaseAdFragment {
    private final void observeDirections(NavigationViewModel viewModel) {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so navigation is never attempted without a view.
        viewModel.getDirections().observe(getViewLifecycleOwner(), event -> {
            handleDirections(this, event);
        });
    }

    private static final void handleDirections(NavigatingFragment fragment, Event event) {
        // A null event or null content is ignored. Only NavigationCommand.To navigates, using the
        // directions plus getNavOptions, and any other command type does nothing.
        if (event != null) {
            NavigationCommand action = (NavigationCommand) event.getContent();
            if (action != null) {
                if (action instanceof NavigationCommand.To) {
                    NavHostFragment.findNavController(fragment).navigate(((NavigationCommand.To) action).getDirections(), fragment.getNavOptions());
                }
            }
        }
    }

    public abstract NavigationViewModel createViewModel();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.observeDirections(this.createViewModel());
        EventBindings.bindIntEvent(this, this, this.createViewModel().getProgress(), 0);
    }
}
