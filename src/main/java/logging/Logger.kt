/*
 * Static wrappers that forward messages and format arguments to Timber at debug, info and error
 * levels.
 */
package logging

import timber.log.Timber

object Logger {
    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
}
