package event

/** Playback position and duration in milliseconds. */
data class ProgressEvent(val position: Long, val duration: Long)
