/*
 * Starts suspend lambdas directly, without the standard coroutine builders. startCoroutine runs a
 * receiver lambda under the completion's thread context and passes its immediate result or
 * exception into the continuation. invokeUnconfined runs a lambda on the caller's thread for a
 * ScopeCoroutine and either returns its result, throws its failure or returns COROUTINE_SUSPENDED.
 * Visibility checks are suppressed so the file can reach kotlinx.coroutines internals such as
 * ScopeCoroutine and makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.unboxState

object CoroutineStarter {
    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        // The probe may return a wrapper around completion, and every later resume goes through
        // that returned continuation.
        val coroutine = probeCoroutineCreated(completion)
        val value = try {
            val context = completion.context
            // The context's thread elements are installed only for the synchronous part of the
            // call, and finally restores them even when the block throws.
            val oldValue = updateThreadContext(context, null)
            try {
                @Suppress("UNCHECKED_CAST")
                (block as (R, Continuation<T>) -> Any?).invoke(receiver, coroutine)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        } catch (e: Throwable) {
            coroutine.resumeWith(Result.failure(e))
            return
        }
        // COROUTINE_SUSPENDED means the lambda will resume the coroutine itself later; any other
        // value is the finished result and is delivered here.
        if (value !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            coroutine.resumeWith(Result.success(value as T))
        }
    }

    fun <T, R> invokeUnconfined(
        coroutine: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        // Unlike startCoroutine, no thread context is installed here, and the ScopeCoroutine
        // itself is the continuation.
        var value: Any? = try {
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            // Caught exceptions are wrapped in CompletedExceptionally so they pass through
            // makeCompletingOnce like any other result.
            CompletedExceptionally(e)
        }
        if (value !== COROUTINE_SUSPENDED) {
            value = coroutine.makeCompletingOnce(value)
            // COMPLETING_WAITING_CHILDREN means the scope still has unfinished children, so the
            // caller is told to suspend and gets the result later.
            if (value !== COMPLETING_WAITING_CHILDREN) {
                if (value is CompletedExceptionally) {
                    val wrappedException = value.cause
                    val continuation = coroutine.uCont
                    // When stack trace recovery is on and uCont can supply frames, the rethrown
                    // exception is rebuilt to include the caller's frames.
                    throw (if (RECOVER_STACK_TRACES) {
                        if (continuation is CoroutineStackFrame) {
                            recoverStackTrace(wrappedException, continuation)
                        } else {
                            wrappedException
                        }
                    } else {
                        wrappedException
                    })
                } else {
                    return value.unboxState()
                }
            }
        }
        return COROUTINE_SUSPENDED
    }
}
