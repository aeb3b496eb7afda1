/*
 * Abstract grouping for fragment state errors that passes the fragment and message straight to its
 * parent.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateException extends FragmentException {

    public FragmentStateException(final Fragment fragment, final String message) {
        super(fragment, message);
    }
}
