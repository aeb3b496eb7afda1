/*
 * Maps the views of the main layout into ActivityMainBinding fields and shows the progress bar
 * only when the view model's adsRemoved flag is true. Changes are recorded as bits in mDirtyFlags:
 * 0x1 when the observed ObservableBoolean fires, 0x2 when a new view model is set, 0x4 on
 * invalidateAll. Each change requests a rebind, and executeBindings takes and clears the bits
 * under the object lock, then re-reads the flag and sets the visibility.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.billing.BillingViewModel;

import com.albezo.redsea.R;
import com.albezo.redsea.player.PlayerView;
import com.google.android.material.navigation.NavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array; slot 0 is the root DrawerLayout and slot 1 the
     * ProgressBar, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlParent, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ProgressBar progressBar;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the ProgressBar and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for adsRemoved.
        super(bindingComponent, root, 1, (DrawerLayout) bindings[0], (NavigationView) bindings[5], (PlayerView) bindings[4], (RelativeLayout) bindings[2], (Toolbar) bindings[3]
        );
        this.drawerLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts no variable id; the view model is set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x4 after invalidateAll, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only observable slot 0 is registered, so every other slot returns false.
                return onFieldChangeLocked((ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeLocked(ObservableBoolean adsRemoved, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BillingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings, which reads the new view model.
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean adsRemoved = null;
        int viewModelAdsRemovedInt0 = 0;
        BillingViewModel viewModel = this.viewModel;
        boolean viewModelAdsRemoved1 = false;

        // 0x7 covers all three change bits, so any recorded change recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adsRemoved
                    adsRemoved = viewModel.getAdsRemoved();
                }
                // Moves observable slot 0 to the current ObservableBoolean, so later changes to it
                // call onFieldChange; with a null view model, adsRemoved stays null.
                updateRegistration(0, adsRemoved);

                // With no view model or no observable the flag stays false, so the bar ends up
                // GONE; true gives VISIBLE.
                if (adsRemoved != null) {
                    // read viewModel.adsRemoved.get()
                    viewModelAdsRemoved1 = adsRemoved.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelAdsRemoved1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.adsRemoved.get() ? View.VISIBLE : View.GONE
                viewModelAdsRemovedInt0 = ((viewModelAdsRemoved1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelAdsRemovedInt0);
        }
    }
}
