/*
 * Creates Handlers that can post asynchronous messages and uses one on the main looper to back a
 * coroutine dispatcher. createHandler uses the createAsync factory on API 28 and higher, and the
 * three-argument hidden constructor on earlier versions. It returns a plain Handler when async is
 * off, when the API is below JELLY_BEAN, or when the hidden constructor is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.threading

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

@Volatile private var choreographer: Choreographer? = null

// Dispatcher backed by an async main-thread handler; null when it cannot be created.
private val mainDispatcher: HandlerDispatcher? =
        runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

@Suppress("PrivateApi")
fun createHandler(looper: Looper, async: Boolean): Handler =
        if (!async || SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Handler(looper)
        } else if (SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, so invoke receives null as its target and the looper as its
            // only argument.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        } else try {
            Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
