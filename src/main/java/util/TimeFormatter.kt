package util

import java.util.Locale

object TimeFormatter {
    /** Milliseconds as "m:ss", e.g. 65000 gives "1:05". */
    fun format(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
