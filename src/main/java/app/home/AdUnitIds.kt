/*
 * Keeps the native ad unit as a string resource id, not its text.
 */
package app.home

import com.albezo.redsea.R

object AdUnitIds {
    val nativeAdUnit = R.string.native_ad_unit
}
