/*
 * Makes the given view visible by setting its visibility to VISIBLE.
 */
package views;

import android.view.View;

public final class ViewExtensions {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
