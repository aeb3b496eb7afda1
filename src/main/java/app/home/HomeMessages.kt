/*
 * Holds the error message as a string resource id for callers to resolve.
 */
package app.home

import com.albezo.redsea.R

object HomeMessages {
    val error = R.string.text_error
}
