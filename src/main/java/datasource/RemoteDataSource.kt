/*
 * Fetches pages with Jsoup on a background scope and scrapes them with CSS selectors. Each read of
 * pages starts a new fetch of the listing, turning every li.episode into a Content. getDetail
 * fetches one episode page into a ContentDetail with no local file. Both return Deferred values,
 * so a network or parse error surfaces when the caller awaits them.
 */
package datasource

import com.albezo.model.Content
import com.albezo.model.ContentDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import prefs.Prefs

/**
 * Reads the episode site: its listing page gives the episodes, an episode's page its four texts and
 * its audio. The site's address is the "siteUrl" setting, the public site when unset.
 */
class RemoteDataSource {
    /**
     * With a SupervisorJob, one failed load does not cancel the scope, and later loads still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val siteUrl: String
        get() = Prefs.getString("siteUrl") ?: DEFAULT_SITE

    val pages: Deferred<List<Content>>
        get() = scope.async {
            fetch(siteUrl).select("li.episode").map { item ->
                val episode = item.selectFirst(".episode-number")?.text()
                // The id is the first run of six digits in the episode text, or 0 when there is
                // none. For example, an episode label holding 123456 gives id 123456.
                Content(
                    id = Regex("\\d{6}").find(episode.orEmpty())?.value?.toLong() ?: 0L,
                    episode = episode,
                    title = item.selectFirst("a.link")?.text(),
                    subTitle = item.selectFirst(".summary")?.text(),
                    link = item.selectFirst("a.link")?.absUrl("href"),
                    imageUrl = item.selectFirst("img")?.absUrl("src")
                )
            }
        }

    fun getDetail(id: Long, url: String): Deferred<ContentDetail> = scope.async {
        val page = fetch(url)
        ContentDetail(
            contentId = id,
            introduction = page.selectFirst(".introduction")?.html(),
            question = page.selectFirst(".question")?.html(),
            vocabulary = page.selectFirst(".vocabulary")?.html(),
            script = page.selectFirst(".script")?.html(),
            downloadUrl = page.selectFirst("a.download")?.absUrl("href"),
            fileUri = null,
            id = 0
        )
    }

    private fun fetch(url: String): Document = Jsoup.connect(url).timeout(TIMEOUT_MS).get()

    companion object {
        const val DEFAULT_SITE = "https://www.bbc.co.uk/learningenglish/english/features/6-minute-english"
        private const val TIMEOUT_MS = 15000
    }
}
