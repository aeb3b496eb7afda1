/*
 * Base unchecked exception for fragment errors; subclasses supply the message, and getFragment
 * returns the fragment involved.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    private final Fragment fragment;

    public FragmentException(final Fragment fragment, final String message) {
        super(message);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return fragment;
    }
}
