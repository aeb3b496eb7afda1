/*
 * A serializable feed item whose date and fileName are worked out from its episode text.
 */
package com.albezo.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Content(
    var id: Long,
    var episode: String?,
    var title: String?,
    var subTitle: String?,
    var link: String?,
    var imageUrl: String?
) : Serializable {
    val date: String?
        get() {
            return episode?.substringBefore("/ ")
        }
    val fileName: String?
        get() {
            // For "Ep 123456 x" this gives "123456", and with no six-digit run it gives the
            // trimmed episode.
            val text = episode?.let { Regex("\\d{6}").find(it)?.value } ?: episode?.trim()
            return text
        }
}
