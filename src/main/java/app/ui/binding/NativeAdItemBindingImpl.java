/*
 * Maps the native ad layout's views into the binding and otherwise binds nothing. The root scroll
 * view is found by its binding tag, while the title and ad view are found by id. With no variables
 * or observables, the dirty flag only records that a rebind was requested, and executeBindings
 * just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albezo.common.view.NativeAdView;

import app.detail.ViewIds;

public class NativeAdItemBindingImpl extends NativeAdItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title and ad view take slots 1 and 2 of the three-entry array; slot 0 is the root
        // scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.adView, 2);
    }
    @NonNull
    private final NestedScrollView scrollView;
    private long mDirtyFlags = -1L;

    public NativeAdItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NativeAdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (NativeAdView) bindings[2]
            , (TextView) bindings[1]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // The tag is cleared after mapping, and setRootTag attaches this binding to the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings reports true from construction until the first executeBindings
            // resets this flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
