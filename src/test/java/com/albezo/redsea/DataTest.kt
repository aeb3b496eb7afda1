/*
 * Exercises Room storage and the repository directly, with no activity running. A local SiteServer
 * is set as siteUrl before each test. The io helper runs suspend DAO calls on the IO dispatcher,
 * and now() idles the main looper so that posted LiveData values arrive. The tests cover paging,
 * detail lookup and update, a v1 to v2 migration, and the repository's cache-then-network
 * behaviour, including when the site fails.
 */
package com.albezo.redsea

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.albezo.common.Resource
import com.albezo.local.AppDatabase
import com.albezo.model.Content
import com.albezo.model.ContentDetail
import datasource.RemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.Prefs
import repository.BBCRepositoryImpl
import site.SiteServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val context = ApplicationProvider.getApplicationContext<App>()
    private lateinit var site: SiteServer
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        site = SiteServer.start(File("../stubs/site/sample/episodes.json"))
        Prefs.put("siteUrl", site.url())
    }

    @After
    fun close() {
        site.stop()
        // db is set only inside the tests. The isInitialized check keeps close from throwing if a
        // test fails before it opens the database.
        if (::db.isInitialized) db.close()
        stopKoin()
    }

    /** Room refuses the main thread, where Robolectric runs the test. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun <T> LiveData<T>.now(): T? {
        // Values set with postValue reach a LiveData only through the main looper. Idling it first
        // makes value return the latest one posted.
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    /**
     * The episode text follows the "<date> / Episode <n>" form. For example, id 7 gives "7 Jan /
     * Episode 7".
     */
    private fun content(id: Long) = Content(id, "$id Jan / Episode $id", "Title $id", null, "link $id", null)

    @Test
    fun contentsArePagedThirtyAtATimeNewestFirst() {
        db = AppDatabase.companion.getDatabase(context)
        val dao = db.contentDao
        // IDs 1 to 35 are inserted in one call, which gives exactly one full page of 30 and a
        // second page of 5.
        io { dao.insertAll((1L..35L).map { content(it) }) }
        val first = io { dao.loadPage(0) }
        assertEquals(30, first.size)
        // The first page is ordered by id descending, so it runs from 35 down to 6, which is 30
        // rows.
        assertEquals(listOf(35L, 6L), listOf(first.first().id, first.last().id))
        // The loadPage argument acts as an offset. Skipping 30 rows leaves IDs 5 down to 1.
        assertEquals((5L downTo 1L).toList(), io { dao.loadPage(30) }.map { it.id })
        val live = dao.loadPageLive(30)
        live.observeForever { }
        // observeForever makes the LiveData active, so Room runs its query. The sleep gives that
        // query time on Room's executor before now() idles the main looper.
        Thread.sleep(300)
        assertEquals(5, live.now()!!.size)
    }

    @Test
    fun aDetailIsFoundByItsContentAndItsFileCanBeSet() {
        db = AppDatabase.companion.getDatabase(context)
        // The content row goes in first because contentDetails has a foreign key to contents, as
        // the migration test's schema shows.
        io { db.contentDao.insert(content(7)) }
        io { db.contentDetailDao.insert(ContentDetail(7, "intro", "q", "v", "s", "http://a/7.mp3", null, 0)) }
        val found = io { db.contentDetailDao.findByContentId(7) }
        assertEquals("intro", found.introduction)
        io { db.contentDetailDao.updateFileUri(found.id, "file:///7.mp3") }
        assertEquals("file:///7.mp3", io { db.contentDetailDao.findByContentId(7) }.fileUri)
        // A content id that has no detail row returns null, not an exception.
        assertNull(io { db.contentDetailDao.findByContentId(8) })
    }

    @Test
    fun aVersionOneFileIsMigratedToTwo() {
        val file = context.getDatabasePath("redsea.db").apply { parentFile!!.mkdirs() }
        // This builds the version 1 file by hand: the same tables, but no file URI column on
        // contentDetails. Opening it through AppDatabase must then migrate it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE `contents` (`id` INTEGER NOT NULL, `episode` TEXT, `title` TEXT, `sub_title` TEXT, `link` TEXT, `image_url` TEXT, PRIMARY KEY(`id`))")
            it.execSQL("CREATE TABLE `contentDetails` (`content_id` INTEGER NOT NULL, `introduction` TEXT, `question` TEXT, `vocabulary` TEXT, `script` TEXT, `download_url` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`content_id`) REFERENCES `contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            it.execSQL("CREATE UNIQUE INDEX `index_contentDetails_id_content_id` ON `contentDetails` (`id`, `content_id`)")
            it.execSQL("INSERT INTO contents (id, title) VALUES (3, 'kept')")
            it.execSQL("INSERT INTO contentDetails (content_id, introduction) VALUES (3, 'old intro')")
            // Setting user_version to 1 is what tells Room the file is at schema version 1.
            it.version = 1
        }
        db = AppDatabase.companion.getDatabase(context)
        val detail = io { db.contentDetailDao.findByContentId(3) }
        assertEquals("old intro", detail.introduction)
        // The migrated row keeps its old introduction, and its file URI starts out null.
        assertNull(detail.fileUri)
        assertEquals("kept", io { db.contentDao.loadPage(0) }.single().title)
    }

    @Test
    fun theRepositoryFetchesOnRefreshAndKeepsTheCacheWhenTheSiteFails() {
        db = AppDatabase.companion.getDatabase(context)
        val repository = BBCRepositoryImpl(RemoteDataSource(), db.contentDao, db.contentDetailDao)
        val loaded = io { repository.get6minsEnglish(true) }.now()!!
        assertEquals(Resource.Status.SUCCESS, loaded.status)
        // The sample site serves three episodes, and the repository returns them newest first by
        // ID.
        assertEquals(listOf(240118L, 240111L, 240104L), loaded.data!!.map { it.id })
        val detail = io { repository.get6minsEnglishDetail(false, 240118, loaded.data!![0].link!!) }.now()!!
        // The stream URL is built from the current site URL plus "files/episode.wav", the audio
        // file named in the sample.
        assertEquals(site.url() + "files/episode.wav", detail.data!!.streamUrl())
        // From this point on, every fetch fails, so each result after this line can only come from
        // the cache.
        site.stop()
        val failed = io { repository.get6minsEnglish(true) }.now()!!
        assertEquals(Resource.Status.ERROR, failed.status)
        // A failed refresh reports ERROR but still carries the three rows cached earlier. This
        // matches NetworkBoundResource's catch, which posts the cached data along with the error.
        assertEquals(3, failed.data!!.size)
        // The link is "unused" here because no fetch is requested, and the cached detail is
        // returned as a SUCCESS.
        val cached = io { repository.get6minsEnglishDetail(false, 240118, "unused") }.now()!!
        assertEquals(Resource.Status.SUCCESS, cached.status)
        val refetched = io { repository.get6minsEnglishDetail(true, 240118, loaded.data!![0].link!!) }.now()!!
        assertEquals(Resource.Status.ERROR, refetched.status)
        // A forced refetch that fails still returns the detail cached earlier, so the introduction
        // stays the same.
        assertEquals(detail.data!!.introduction, refetched.data!!.introduction)
    }
}
