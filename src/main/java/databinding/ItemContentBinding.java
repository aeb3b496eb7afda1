/*
 * Abstract base for one list row's binding, holding the item and view model for subclasses to
 * bind. bind attaches a binding to an already inflated row view through the runtime, using the
 * default component and the item_content layout id.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

import com.albezo.model.Content;
import com.albezo.redsea.R;

/**
 * Base for item_content, one row of the episode list, with the item and HomeViewModel variables.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
    protected Content mItem;
    protected HomeViewModel mViewModel;

    protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Content item);

    public abstract void setViewModel(HomeViewModel viewModel);

    public static ItemContentBinding bind(View view) {
        return (ItemContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_content);
    }
}
