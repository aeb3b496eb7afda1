package ext;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ViewExtKt {
    /** Shows message in a long snackbar. */
    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
