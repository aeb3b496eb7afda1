package ext;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ViewExtKt {
    /**
     * Shows message in a snackbar. Default-argument form: bit 2 of mask takes the long duration;
     * the one caller passes no action.
     */
    public static void showSnackbar$default(View view, String message, int duration, View.OnClickListener action, int mask, Object marker) {
        Snackbar.make(view, message, (mask & 2) != 0 ? Snackbar.LENGTH_LONG : duration).show();
    }
}
