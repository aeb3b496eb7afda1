/*
 * Maps the views of the player layout into ViewPlayerBinding fields. It declares no variables and
 * observes nothing, so a binding pass only clears the dirty flag and changes no view. Each view is
 * found through the id-to-slot table and taken from the matching slot of the bindings array.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albezo.redsea.R;

public class ViewPlayerBindingImpl extends ViewPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 through 12; slot 0 is the root RelativeLayout, which has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llControl, 1);
        sViewsWithIds.put(R.id.ivPlaySpeedDown, 2);
        sViewsWithIds.put(R.id.ivPlaySpeedUp, 3);
        sViewsWithIds.put(R.id.ivRewind, 4);
        sViewsWithIds.put(R.id.ivPlayPause, 5);
        sViewsWithIds.put(R.id.ivForward, 6);
        sViewsWithIds.put(R.id.ivRepeat, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tvDuration, 9);
        sViewsWithIds.put(R.id.tvPlaySpeed, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    // views
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ViewPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, so onFieldChange is never given a slot
        // to handle.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        // The root is kept only here and is not exposed through the parent class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts no variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters only.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass, because invalidateAll sets 0x1.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Sets a single bit and requests a pass; that pass clears it without touching any view.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock so hasPendingBindings returns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
