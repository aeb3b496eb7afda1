/*
 * Raised when a target fragment is requested; the message names the fragment the request came
 * from.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentStateException {

    public TargetFragmentException(final Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }
}
