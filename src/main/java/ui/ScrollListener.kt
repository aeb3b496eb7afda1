package ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page, numbered from 1, once the list is scrolled to its last rows. */
abstract class ScrollListener : RecyclerView.OnScrollListener() {
    private var page = 0
    private var requestedAt = -1

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        if (dy > 0 && count > requestedAt && manager.findLastVisibleItemPosition() >= count - 3) {
            requestedAt = count
            onLoadMore(++page)
        }
    }
}
