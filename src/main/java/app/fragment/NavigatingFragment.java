package app.fragment;

import android.os.Bundle;
import android.view.View;

import app.common.Event;
import app.navigation.NavigationCommand;
import app.ui.EventBindings;

public abstract class NavigatingFragment extends BaseAdFragment {
    private final void observeDirections(NavigationViewModel viewModel) {
        NavigatingFragment fragment = this;
        viewModel.getDirections().h(U(), event -> {
            handleDirections(fragment, event);
        });
    }

    private static final void handleDirections(NavigatingFragment fragment, Event event) {
        if (event != null) {
            NavigationCommand action = (NavigationCommand) event.getContent();
            if (action != null) {
                if (action instanceof NavigationCommand.To) {
                    androidx.navigation.fragment.a_2.a(fragment).p(((NavigationCommand.To) action).getDirections(), fragment.getNavOptions());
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
