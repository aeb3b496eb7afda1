package listener;

import android.view.View;

/** A click that reaches the binding with the id of the listener it came from. */
public final class ClickListener implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onActionClick(sourceId, view);
    }

    public interface ClickCallback {
        void onActionClick(int sourceId, View view);
    }
}
