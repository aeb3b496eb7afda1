/*
 * Binds one row of the episode list, with a dirty bit for each variable: 0x1 for the item and 0x2
 * for the view model. Each setter stores its value, sets its bit and requests a rebind, and
 * executeBindings copies and clears the bits under the lock. The item bit alone refreshes cover,
 * title and date through the shared adapters. Either bit rebuilds the row click, which opens the
 * item through the view model.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapter.BindingAdapters;

import app.home.HomeViewModel;

import com.albezo.model.Content;

import textadapters.TextBindingAdapters;

/**
 * Binds item_content: cover, title and date of the item; a click on the row opens it.
 */
public class ItemContentBinding extends databinding.ItemContentBinding {
    private final LinearLayout root;
    private final ImageView cover;
    private final TextView title;
    private final TextView date;
    // bits: 0x1 item, 0x2 view model
    private long mDirtyFlags = -1L;

    public ItemContentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, root, cover, title and date, are filled without an id table, so each view is
        // located by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.cover = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.date = (TextView) bindings[3];
        // These tags were only needed to locate the views during mapping.
        this.root.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.date.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Content item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            // 0x3 marks both variables, so the next pass rebinds texts, image and click.
            mDirtyFlags = 0x3L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Content item = this.mItem;
        final HomeViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.loadImage(this.cover, item == null ? null : item.getImageUrl());
            TextBindingAdapters.setText(this.title, item == null ? null : item.getTitle());
            TextBindingAdapters.setText(this.date, item == null ? null : item.getDate());
        }
        // For example, setting only the view model gives flags 0x2, which skips the image and
        // texts but still passes this check. The listener captures both values, so it must be
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // If the item or the view model is null, the row gets a null listener and clicks do
            // nothing. The lambda keeps the item from bind time.
            this.root.setOnClickListener(item == null || viewModel == null ? null : view -> viewModel.openItem(item));
        }
    }
}
