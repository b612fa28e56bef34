/*
 * Checks the ring adapters under Robolectric. Each adapter is attached to a RecyclerView in a
 * fresh activity, its rows are laid out, and texts, icons and covers are read back from the row
 * views. A local HttpServer answers every path with one PNG from the resources, so Picasso loads a
 * real cover. One listener implements all four Linstener interfaces and appends every callback to
 * calls, in order.
 */
package com.kc.scan.wanchi.ui.ring.adapter

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kc.scan.wanchi.R
import com.kc.scan.wanchi.ui.ring.bean.WCColumnListBean.Data
import com.kc.scan.wanchi.ui.ring.bean.WCColumnSutBean.Data.Col
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingAdaptersTest {

    private val covers = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A length of 0 makes the server send the body chunked, so the file can be streamed
        // without knowing its size.
        createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> File("src/main/res/mipmap/icon_video_play.png").inputStream().copyTo(out) } }
        start()
    }
    private val song = Data("Song", "Singer", "http://127.0.0.1:${covers.address.port}/a.png")
    private val playing = Data("Other", "Band", song.imgurl, true)
    private val calls = mutableListOf<Any>()
    private val listener = object : WCHotRingAdapter.Linstener, WCRingListAdapter.Linstener, WCNewSearchAdapter.Linstener, WCSearchHistoryAdapter.Linstener {
        override fun onPlay(position: Int, item: Data) { calls.add(position to item) }
        override fun onSet(item: Data) { calls.add(item) }
        override fun onClick(item: String) { calls.add(item) }
    }

    @After
    fun stop() = covers.stop(0)

    private fun <T> show(adapter: BaseQuickAdapter<T, BaseViewHolder>, items: List<T>): List<View> {
        // Picasso takes the context it loads covers with from this provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter })
        adapter.setList(items)
        return rows(adapter)
    }

    private fun rows(adapter: BaseQuickAdapter<*, *>): List<View> {
        // Running the main looper lets the RecyclerView lay out or rebind; the !! fails the test
        // if any position has no bound holder.
        shadowOf(getMainLooper()).idle()
        return adapter.data.indices.map { adapter.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Gives the resource id the play button's drawable was made from, so tests compare ids.
     */
    private fun View.icon() = shadowOf(findViewById<ImageView>(R.id.iv_like_bottom_play_btn).drawable).createdFromResId

    /**
     * Waits for Picasso's background load: while no drawable is set, each of up to 100 rounds
     * advances the looper 100 ms and sleeps 20 ms, about 2 s at most.
     */
    private fun View.awaitCover(id: Int) {
        val image = findViewById<ImageView>(id)
        repeat(100) {
            if (image.drawable == null) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertNotNull(image.drawable)
    }

    @Test
    fun columnTabsLabelOnlyTheSelectedOne() {
        val cols = listOf(Col("Hot", true), Col("New"))
        val adapter = WCColumnSubAdapter()
        // Each row gives tv_name_r then tv_name_bj; only the selected row fills tv_name_bj, so the
        // unselected New row ends with an empty string.
        assertEquals(listOf("Hot", "Hot", "New", ""), show(adapter, cols).flatMap { listOf(it.text(R.id.tv_name_r), it.text(R.id.tv_name_bj)) })
        cols[0].isSelected = false
        cols[1].isSelected = true
        adapter.notifyDataSetChanged()
        assertEquals(listOf("", "New"), rows(adapter).map { it.text(R.id.tv_name_bj) })
    }

    @Test
    fun hotRingsShowCoverAndStateAndCallListener() {
        val adapter = WCHotRingAdapter()
        val rows = show(adapter, listOf(song, playing))
        // This tap comes before any listener is set, so it must not crash or be recorded.
        rows[1].tap(R.id.iv_play)
        adapter.setButtonListener(listener)
        rows[1].tap(R.id.iv_play)
        rows[0].tap(R.id.iv_set)
        // Only the two later taps count: onPlay with position 1 and the playing item, then onSet
        // with the first song.
        assertEquals(listOf(1 to playing, song), calls)
        assertEquals(listOf(R.mipmap.icon_video_play, R.mipmap.icon_video_pause), rows.map { it.icon() })
        rows[0].awaitCover(R.id.iv_image)
    }

    /**
     * Shared by the two adapters with the same row ids; setButtonListener isn't on
     * BaseQuickAdapter, so each test passes it as listen, applied after an unrecorded first tap.
     */
    private fun <A : BaseQuickAdapter<Data, BaseViewHolder>> checkRingRows(adapter: A, listen: A.() -> Unit) {
        val rows = show(adapter, listOf(song, playing))
        rows[0].tap(R.id.ll_play)
        adapter.listen()
        rows[1].tap(R.id.ll_play)
        rows[0].tap(R.id.tv_set)
        assertEquals(listOf(1 to playing, song), calls)
        val shown = rows.map { row -> listOf(R.id.tv_name, R.id.tv_author, R.id.tv_play).map { row.text(it) } + row.icon() }
        assertEquals(listOf(listOf("Song", "Singer", "播放", R.mipmap.icon_song_play), listOf("Other", "Band", "暂停", R.mipmap.iv_audio_playing)), shown)
        rows[1].awaitCover(R.id.iv_song_img)
    }

    @Test
    fun ringListShowsRowsAndCallsListener() = checkRingRows(WCRingListAdapter()) { setButtonListener(listener) }

    @Test
    fun searchResultsShowRowsAndCallListener() = checkRingRows(WCNewSearchAdapter()) { setButtonListener(listener) }

    @Test
    fun searchHistoryShowsEntriesAndDeletesByText() {
        val adapter = WCSearchHistoryAdapter()
        // Set before the rows exist, so the first delete tap is already recorded.
        adapter.setDeleteListener(listener)
        val rows = show(adapter, listOf("周杰伦", "lemon"))
        rows[1].tap(R.id.iv_delete)
        shadowOf(getMainLooper()).idle()
        // Both texts stay after the tap; the adapter only reports the entry through onClick.
        assertEquals(listOf("周杰伦", "lemon"), rows.map { it.text(R.id.tv_name_ls) })
        assertEquals(listOf("lemon"), calls)
    }
}
