/*
 * Binds the content detail tab: the cover image and title follow the content variable, while the
 * button's loading state and the swipe spinner follow the presenter's observable loading flag.
 * Button taps and pull-to-refresh come back into this binding. Setters and observable changes only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates just the views whose inputs changed. Click and refresh callbacks read
 * the current variables at the moment they fire, so they never wait on a pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albezo.model.Content;

import adapter.BindingAdapters;
import app.detail.BindingIds;
import app.detail.DetailViewModel;
import app.detail.ViewIds;
import com.albezo.model.ContentDetail;
import viewmodel.ContentClickHandler;
import listener.ClickListener;
import listener.RefreshListener;
import textadapters.TextBindingAdapters;

public class ContentListBindingImpl extends ContentListBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag get fixed slots 5 to 8 of the nine-entry
        // array built by mapBindings; slots 0 to 4 hold the tagged views passed to the superclass
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 5);
        sViewsWithIds.put(ViewIds.tabs, 6);
        sViewsWithIds.put(ViewIds.emptyContainer, 7);
        sViewsWithIds.put(ViewIds.pager, 8);
    }
    // bits: 0x1 presenter loading, 0x2 content, 0x4 view state, 0x8 presenter, 0x10 click handler, 0x20 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener mCallback14;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;

    public ContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag attaches this binding
        // to the root view so it can be looked up from there.
        this.fab.setTag(null);
        this.swipeRefresh.setTag(null);
        this.coordinator.setTag(null);
        this.cover.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new RefreshListener(this, 1);
        mCallback15 = new ClickListener(this, 2);
        // Starting from the full-rebind bit makes the first executeBindings attach the listeners
        // and fill every view.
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
            // Any set bit counts as pending until executeBindings clears it, including the
            // full-rebind bit left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only watched observable, the presenter's loading flag registered in
        // executeBindings; returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterLoading((androidx.databinding.ObservableBoolean) observable, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterLoading(androidx.databinding.ObservableBoolean presenterLoading, int fieldId) {
        // Only a change to the loading property sets bit 0x1; other field ids from the same
        // observable are ignored and cause no rebind.
        if (fieldId == BindingIds.loading) {
            synchronized(this) {
                    mDirtyFlags = (mDirtyFlags | 1L);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContent(@Nullable Content Content) {
        // The value is stored before the bit is set, so a rebind that is already scheduled reads
        // the new content; only the cover and title are updated.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.contents);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable ContentDetail ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings: the view state is read only when the
            // button is tapped, so this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewState);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable ContentClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x10 is never tested in executeBindings either, because the handler is looked up
            // on each tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable DetailViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 makes the next rebind fetch the new presenter's loading flag and move the
            // slot-0 registration onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than ORed, which drops earlier bits, but nothing is
            // lost: 0x20 falls inside every mask tested in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during the view
            // updates queues a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ContentImageUrl = null;
        // value of Presenter.loading
        boolean PresenterLoadingValue = false;
        // field Presenter.loading
        androidx.databinding.ObservableBoolean PresenterLoading = null;
        Content Content = this.mContent;
        java.lang.String ContentTitle = null;
        DetailViewModel Presenter = this.mPresenter;

        // Mask 0x22 is content or full rebind. For example, after only setPresenter the flags are
        // 0x8: 0x8 & 0x22 is 0, so the cover and title are left alone, while 0x8 & 0x29 selects
        // the loading blocks.
        if ((dirtyFlags & 0x22L) != 0) {

                if (Content != null) {
                    // read Content.imageUrl
                    ContentImageUrl = Content.getImageUrl();
                    // read Content.title
                    ContentTitle = Content.getTitle();
                }
        }
        // Mask 0x29 covers a loading change, a presenter change and a full rebind.
        if ((dirtyFlags & 0x29L) != 0) {

                if (Presenter != null) {
                    // read Presenter.loading
                    PresenterLoading = Presenter.getLoading();
                }
                // This runs even when the presenter is null; passing null stops watching the old
                // flag, and the value stays false, which clears the button's loading state and the
                // spinner.
                updateRegistration(0, PresenterLoading);

                if (PresenterLoading != null) {
                    // read Presenter.loading.get()
                    PresenterLoadingValue = PresenterLoading.get();
                }
        }
        // Listeners are attached only on the full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {

            this.fab.setOnClickListener(mCallback15);
            this.swipeRefresh.setOnRefreshListener(mCallback14);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.setLoading(this.fab, PresenterLoadingValue);
            this.swipeRefresh.setRefreshing(PresenterLoadingValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // With null content, both calls receive null for the image URL and the title.
            BindingAdapters.loadImage(this.cover, ContentImageUrl);
            TextBindingAdapters.setText(this.titleView, ContentTitle);
        }
    }
    @Override
    public final void onActionClick(int position, android.view.View view) {
        // Variables are read at tap time. A tap does nothing when no click handler is set, while
        // null content or view state is passed through as it is; the position argument is unused.
        com.albezo.model.Content View_content = mContent;
        ContentDetail ViewState = mViewState;
        ContentClickHandler ClickHandler = mClickHandler;

        if (ClickHandler != null) {

            ClickHandler.onAction(View_content, ViewState);
        }
    }
    @Override
    public final void onRefresh(int position) {
        Content View_on_content = this.mContent;
        DetailViewModel View_presenter = this.mPresenter;

        // A refresh reaches the presenter only when both the presenter and the content are set;
        // the current content's id and link are passed to loadContents, and the position argument
        // is unused.
        if (View_presenter != null) {
            if (View_on_content != null) {
                 View_presenter.loadContents(View_on_content.getId(), View_on_content.getLink());
            }
        }
    }
}
