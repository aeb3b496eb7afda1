/*
 * Navigation requests as a sealed type; To carries the directions to follow.
 */
package app.navigation

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(val directions: NavDirections) : NavigationCommand()
}
