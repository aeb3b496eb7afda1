package com.albezo.common

/**
 * One-shot value for LiveData: getContent hands the content out once, then null, so a re-delivered
 * event does not act twice.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContent(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
