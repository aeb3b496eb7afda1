package com.albezo.common

/** A load's state with its data; an error keeps whatever data was cached. */
data class Resource<out T>(val status: Status, val data: T?, val error: String?) {
    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        fun <T> loading(data: T?) = Resource(Status.LOADING, data, null)
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String, data: T?) = Resource(Status.ERROR, data, message)
    }
}
