package repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the view models run on: main for LiveData, io for loads. */
class AppDispatchers(
    private val main: CoroutineDispatcher = Dispatchers.Main,
    private val io: CoroutineDispatcher = Dispatchers.IO
) {
    fun main() = main
    fun io() = io
}
