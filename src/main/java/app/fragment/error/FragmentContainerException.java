/*
 * Signals an attempt to add a fragment to a container through a <fragment> tag; the message names
 * both, and the container is stored on the exception.
 */
package app.fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
    private final ViewGroup container;

    public FragmentContainerException(final Fragment fragment, final ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }

}
