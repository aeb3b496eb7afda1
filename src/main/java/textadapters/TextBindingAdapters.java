/*
 * Puts the given string into the TextView as its text, unchanged.
 */
package textadapters;

import android.widget.TextView;

public final class TextBindingAdapters {
    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
