/*
 * Abstract base for the home layout's binding. It holds the list, the refresh layout and the view
 * model variable, and leaves setViewModel to the concrete binding. inflate builds the binding
 * through the data binding runtime with the default component, and the mapper registered for
 * fragment_home supplies the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeViewModel;

import com.albezo.redsea.R;

/**
 * Base for fragment_home: the refresh layout, its list and the HomeViewModel variable.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Protected so the concrete binding's setter and executeBindings read and write it directly.
     */
    protected HomeViewModel mViewModel;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (HomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
