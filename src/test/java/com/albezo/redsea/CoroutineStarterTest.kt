/*
 * Runs a suspend block with a String receiver through CoroutineStarter and captures the Result
 * that its completion receives. The helper returns straight away. A non-null result therefore
 * shows the block finished without suspending, for example "receiver" gives "receiver!", and a
 * thrown exception arrives as the failure.
 */
package com.albezo.redsea

import app.coroutines.CoroutineStarter
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineStarterTest {
    private fun <T> start(block: suspend String.() -> T): Result<T>? {
        var result: Result<T>? = null
        // The completion only stores the Result. If the block suspended, start would return null,
        // and the !! in the test would fail.
        CoroutineStarter.startCoroutine(block, "receiver", Continuation(EmptyCoroutineContext) { result = it })
        return result
    }

    @Test
    fun theBlocksResultAndItsThrowReachTheCompletion() {
        assertEquals("receiver!", start { "$this!" }!!.getOrThrow())
        val failure = IllegalStateException("boom")
        assertEquals(failure, start<String> { throw failure }!!.exceptionOrNull())
    }
}
