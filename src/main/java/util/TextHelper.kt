package util

import android.widget.TextView
import androidx.core.text.HtmlCompat

object TextHelper {
    /** Shows the page's text; its markup (paragraphs, bold words) is rendered. */
    fun setText(view: TextView, text: String?) {
        view.text = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
