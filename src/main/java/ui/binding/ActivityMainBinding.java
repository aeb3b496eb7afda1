/*
 * Binds the main activity layout: holds final references to its drawer, navigation view, player
 * view, parent layout and toolbar, plus a BillingViewModel. Instances come from the static inflate
 * methods, and the concrete subclass supplies setViewModel and the view updates.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.billing.BillingViewModel;

import com.albezo.redsea.R;
import com.albezo.redsea.player.PlayerView;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final PlayerView playerView;
    public final RelativeLayout rlParent;
    public final Toolbar toolbar;

    /**
     * Protected so the subclass can read it during binding; set only through setViewModel.
     */
    protected BillingViewModel viewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, final DrawerLayout drawerLayout, final NavigationView navView, final PlayerView playerView, final RelativeLayout rlParent, final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.playerView = playerView;
        this.rlParent = rlParent;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BillingViewModel viewModel);

    /**
     * Uses the process-wide default binding component.
     */
    public static ActivityMainBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(final LayoutInflater inflater,
                                              final Object bindingComponent) {
        // Inflates R.layout.activity_main with no parent and attachToRoot false, then casts; the
        // cast throws ClassCastException if that layout binds to another class.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
}
