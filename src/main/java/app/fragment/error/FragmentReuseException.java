/*
 * Thrown when a fragment is reused under an earlier ID; the message carries the fragment and that
 * previous ID.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentException {

    public FragmentReuseException(final Fragment fragment, final String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    }
}
