/*
 * Declares the binding for the content detail tab layout. It holds four bound variables (content,
 * view state, presenter and click handler) and public references to the views that the concrete
 * binding drives. Callers get an instance through the inflate methods and then supply the
 * variables through the abstract setters, which the subclass implements by recording dirty state
 * and scheduling a rebind. The two getters return whatever the matching setter last stored, and
 * null until it is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.albezo.model.Content;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.detail.DetailViewModel;
import app.detail.LayoutIds;
import com.albezo.model.ContentDetail;
import viewmodel.ContentClickHandler;

public abstract class ContentListBinding extends ViewDataBinding {
  /**
   * Bound variables written by the subclass setters and read when bindings run or when a callback
   * fires; each stays null until its setter is called.
   */
  protected Content mContent;

  protected ContentDetail mViewState;

  protected DetailViewModel mPresenter;

  protected ContentClickHandler mClickHandler;

  public final FloatingActionButton fab;

  public final SwipeRefreshLayout swipeRefresh;

  public final CoordinatorLayout coordinator;

  public final RelativeLayout emptyContainer;

  public final TabLayout tabs;

  public final ImageView cover;

  public final TextView titleView;

  public final ViewPager2 pager;

  /**
   * _localFieldCount tells the base class how many observable slots this binding may watch; the
   * subclass passes one, used for the presenter's loading flag.
   */
  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bar, FloatingActionButton fab, SwipeRefreshLayout swipeRefresh,
      CoordinatorLayout coordinator, RelativeLayout emptyContainer, TabLayout tabs, ImageView cover,
      TextView title, ViewPager2 pager) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.fab = fab;
    this.swipeRefresh = swipeRefresh;
    this.coordinator = coordinator;
    this.emptyContainer = emptyContainer;
    this.tabs = tabs;
    this.cover = cover;
    this.titleView = title;
    this.pager = pager;
  }

  public abstract void setContent(Content content);

  public abstract void setViewState(ContentDetail viewState);

  public abstract void setClickHandler(ContentClickHandler clickHandler);

  public abstract void setPresenter(DetailViewModel presenter);

  public Content getContent() {
    return mContent;
  }

  public ContentDetail getViewState() {
    return mViewState;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one; otherwise it behaves the
    // same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the detail tab layout and casts the result; the cast holds only if that layout's
    // binding is this type, otherwise a ClassCastException is thrown.
    return (ContentListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutDetailTab, root, attachToRoot, component);
  }
}
