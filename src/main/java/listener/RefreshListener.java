package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A swipe refresh that reaches the binding with the id of the listener it came from. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RefreshCallback callback;
    private final int sourceId;

    public RefreshListener(RefreshCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        callback.onRefresh(sourceId);
    }

    public interface RefreshCallback {
        void onRefresh(int sourceId);
    }
}
