/*
 * Tests the goods detail screen for three goods from GoodsFragment's list. The first has a video
 * and two images, the second has one image and no video, and the third has no image list.
 * openGoods opens row pos and waits for the banner adapter. shownPage finds the banner page on
 * screen through ViewPager2's inner RecyclerView. The first test follows the play key from the
 * cover page to VideoActivity and back.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.Banner
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.fragment.shop.GoodsFragment
import com.zennedor.foodworkshopkitchen.fragment.shop.ShopTabTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** 商品详情：视频封面在前的轮播、播放视频、描述与图文内容 */
class ShopGoodsInfoActivityTest : ShopTabTest() {

    /** 从商品列表点第 pos 行打开详情，等内容到 */
    private fun openGoods(pos: Int): ShopGoodsInfoActivity {
        val goods = page<GoodsFragment>(openShopTab()).requireView()
        waitRows(goods, 3)
        click(row(goods, pos).findViewById(R.id.layout))
        val info = Robolectric.buildActivity(ShopGoodsInfoActivity::class.java, nextStarted()).setup().get()
        waitFor("商品详情") { info.findViewById<Banner<*, *>>(R.id.banner).adapter != null }
        idle(100) // 轮播排版
        return info
    }

    /** 轮播当前显示的那页 */
    private fun shownPage(banner: Banner<*, *>): View {
        val pager = banner.viewPager2
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the holder at
        // currentItem is the page on screen.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    @Test
    fun 轮播先视频封面再图片_封面页播放键打开视频页播放_描述与图文() {
        val info = openGoods(0)
        val banner = info.findViewById<Banner<*, *>>(R.id.banner)
        val adapter = banner.adapter
        // realCount counts data items only: the cover followed by the two images.
        assertEquals(3, adapter.realCount)
        assertEquals(listOf("goods-g1-cover.png", "goods-g1-1.png", "goods-g1-2.png"),
            (0..2).map { (adapter.getData(it) as String).substringAfterLast("/") })

        // 显示第一页（视频封面）时播放键可见，翻到图片页则不可见
        val cover = shownPage(banner)
        // The tag ties the shown page to data item 0, the cover.
        assertEquals(adapter.getData(0), cover.getTag(com.youth.banner.R.id.banner_data_key))
        assertEquals(View.VISIBLE, cover.findViewById<View>(R.id.ivPlay).visibility)
        // Moves to the next page; idle lets the pager lay it out before shownPage looks it up.
        banner.viewPager2.currentItem = banner.viewPager2.currentItem + 1
        idle(100)
        // Image pages hide the play key as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, shownPage(banner).findViewById<View>(R.id.ivPlay).visibility)

        assertEquals("精选鸭脖，秘制卤汁慢火卤制。", text(info, R.id.tvDescribe))
        val html = shadowOf(info.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // The detail image path must come out as a full URL under the server's base URL.
        assertTrue(html.contains("<p>冷藏保存，开袋即食。</p>") && html.contains(server.baseUrl() + "files/goods-g1-detail.png"))

        click(cover.findViewById(R.id.ivPlay))
        val video = nextStarted()!!
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals(server.baseUrl() + "files/goods-g1.mp4", video.getStringExtra("url"))
        assertEquals(server.baseUrl() + "files/goods-g1-cover.png", video.getStringExtra("img"))

        // 视频页：播放器播这个地址，封面放在封面层并去服务器取；返回关闭
        val play = Robolectric.buildActivity(VideoActivity::class.java, video).setup().get()
        val player = play.findViewById<StandardGSYVideoPlayer>(R.id.video)
        // Child 0 of the player is read as a VideoView, so its shadow can report the loaded URI
        // and the playing state.
        val view = player.getChildAt(0) as VideoView
        assertEquals(server.baseUrl() + "files/goods-g1.mp4", shadowOf(view).videoURIString)
        assertTrue(view.isPlaying)
        // Exactly one view sits in the cover layer at child 1.
        assertEquals(1, (player.getChildAt(1) as ViewGroup).childCount)
        waitFor("取封面") { server.requests().any { it.contains("/files/goods-g1-cover.png") } }
        click(play.findViewById(R.id.btnBack))
        assertTrue(play.isFinishing)

        click(info.findViewById(R.id.btnBack))
        assertTrue(info.isFinishing)
    }

    @Test
    fun 无视频的商品只有图片且不显示播放键() {
        val info = openGoods(1)
        val banner = info.findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(1, banner.adapter.realCount)
        assertEquals("goods-g2-1.png", (banner.adapter.getData(0) as String).substringAfterLast("/"))
        assertEquals(View.INVISIBLE, shownPage(banner).findViewById<View>(R.id.ivPlay).visibility)
    }

    @Test
    fun 没有图片列表的商品也能打开详情() {
        val info = openGoods(2)
        // No banner items, yet the description still loads.
        assertEquals(0, info.findViewById<Banner<*, *>>(R.id.banner).adapter.realCount)
        assertEquals("清爽开胃。", text(info, R.id.tvDescribe))
    }
}
