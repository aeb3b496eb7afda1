package adapter

import androidx.navigation.ui.AppBarConfiguration

/** Hands a Kotlin function answering "navigated up?" to the AppBarConfiguration fallback. */
class NavigateUpListenerAdapter(private val function: () -> Any?) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = function() as Boolean
}
