/*
 * Wraps one private SharedPreferences file named redsea. Init must run first, because any getter
 * or setter called before it throws on the uninitialized lateinit.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's one key-value store, opened by App.onCreate. */
object Prefs {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("redsea", Context.MODE_PRIVATE)
    }

    fun getInt(key: String, default: Int) = preferences.getInt(key, default)

    /**
     * Apply writes to disk in the background, but readers see the new value at once.
     */
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * A null value removes the key, so getString then returns null.
     */
    fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()
}
