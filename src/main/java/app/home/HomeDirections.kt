/*
 * Builds the navigation action to the detail screen, passing the chosen Content in a bundle under
 * the key content.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.albezo.model.Content
import com.albezo.redsea.R

object HomeDirections {
    fun toDetail(content: Content): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.toDetail
        override fun getArguments() = bundleOf("content" to content)
    }
}
