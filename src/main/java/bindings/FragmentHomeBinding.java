/*
 * Wires the home layout's pull-to-refresh to the view model through one dirty bit. setViewModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings later copies and clears
 * the flags and, when the bit is set, installs the model's refresh as the listener. The
 * constructor maps the views, clears the root's tag and invalidates all, so the first pass binds
 * even before a model is set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeViewModel;

import com.albezo.redsea.R;

import databinding.HomeBinding;

/**
 * Binds fragment_home: a pull on the refresh layout calls the view model's refresh.
 */
public class FragmentHomeBinding extends HomeBinding {
    /**
     * Maps the list's view id to slot 1 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root refresh layout, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // bits: 0x1 view model
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a setter called during binding
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomeViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null view model passes null, which removes any earlier refresh listener.
            this.swipeRefresh.setOnRefreshListener(viewModel == null ? null : viewModel::refresh);
        }
    }
}
