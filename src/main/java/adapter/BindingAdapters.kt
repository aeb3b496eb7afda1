/*
 * Static binding adapters for layouts: one sets a view's visibility from a loading flag, the other
 * loads an image url into an ImageView through Glide.
 */
package adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

object BindingAdapters {
    /** Hides the view while loading. */
    @JvmStatic
    fun setLoading(view: View, loading: Boolean) {
        view.visibility = if (loading) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
