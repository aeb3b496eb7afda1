/*
 * Returns the first locale in the context's current resource configuration.
 */
package util

import android.content.Context
import java.util.Locale

object LocaleUtils {
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]
}
