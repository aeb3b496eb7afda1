package com.albezo.model

import androidx.annotation.Keep

/**
 * Row of `contentDetails`: the four texts of an episode page, its audio download and a local copy.
 */
@Keep
data class ContentDetail(
    var contentId: Long,
    var introduction: String?,
    var question: String?,
    var vocabulary: String?,
    var script: String?,
    var downloadUrl: String?,
    var fileUri: String?,
    var id: Long
) {
    fun streamUrl(): String? = downloadUrl

    fun fallbackUrl(): String? = fileUri

    val firstTabText: String? get() = introduction
    val secondTabText: String? get() = question
    val thirdTabText: String? get() = vocabulary
    val fourthTabText: String? get() = script
}
