/*
 * Tests the message list backed by the fake server's messages collection. read returns a message's
 * isRead value from the server, and dots maps each row to whether its unread marker shows. The
 * tests cover paging and read marks, the path from home through a price-review message back to the
 * shopping tab, and the empty and failed load states.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.shop.ShopOrderInfoActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric

class MessageActivityTest : HomeTest() {

    private fun read(id: String) = server.list("messages").first { it.get("id").asString == id }.get("isRead").asString
    private fun list(a: MessageActivity) = a.findViewById<RecyclerView>(com.zennedor.library.R.id.list)
    private fun dots(list: RecyclerView) = rows(list).map { it.findViewById<View>(R.id.ivRed).visibility == View.VISIBLE }

    /** 分页到最后一页为止、未读红点、点销售订单消息打开订单并标已读、全部已读 */
    @Test
    fun pagedListReadMarks() {
        signIn()
        // With three messages, a page size of 2 gives pages of 2 and 1, so the second load is the
        // last.
        PageBean.PAGE_SIZE = 2
        val a = launch(MessageActivity::class.java).get()
        val list = list(a)
        waitFor("第一页") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf(false, true), dots(list)) // 新的在前：m2 已读、m1 未读
        assertTrue(loadMore(a.findViewById(R.id.include)))
        waitFor("第二页") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("价格审核失败", "价格审核失败", "销售订单"), rows(list).map { it.findViewById<TextView>(R.id.tvTitle).text })
        // After the short second page, loadMore must report false.
        assertFalse("最后一页后不再加载", loadMore(a.findViewById(R.id.include)))

        click(rows(list)[2].findViewById(R.id.layout))
        val order = nextStarted()!!
        assertEquals(ShopOrderInfoActivity::class.java.name, order.component!!.className)
        assertEquals("so2", order.getStringExtra("id"))
        // Opening the order also marks the message read on the server; the test waits for that.
        waitFor("m3 已读") { read("m3") == "1" }

        click(a.findViewById(com.zennedor.library.R.id.btnTitleRight2)) // 全部已读
        waitFor("全部已读") { read("m1") == "1" && !dots(list).contains(true) }
    }

    /** 从首页进消息，点价格审核消息看原因，查看了解回到主界面的商城页 */
    @Test
    fun priceMessageBackToShopping() {
        server.setVersionCode(1)
        val main = startMain()
        click(main.findViewById(R.id.btnMsg))
        // Pauses, saves state and stops the main screen as happens when the message screen covers
        // it, so the later restart matches a real return.
        mainController!!.pause().saveInstanceState(Bundle()).stop() // 被消息界面盖住，状态已保存
        val a = Robolectric.buildActivity(MessageActivity::class.java, nextStarted()).setup().get()
        waitFor("消息") { list(a).adapter!!.itemCount == 3 }
        // Row 1 holds m1 because the list puts newer messages first.
        click(rows(list(a))[1].findViewById(R.id.layout)) // m1，type 0
        val info = Robolectric.buildActivity(MessageInfoActivity::class.java, nextStarted()).setup().get()
        assertEquals("招牌卤鸭脖调价 42.00 元未通过审核：调价幅度过大。", info.findViewById<TextView>(R.id.tvReason).text.toString())
        waitFor("m1 已读") { read("m1") == "1" }

        click(info.findViewById(R.id.btnView))
        assertTrue(info.isFinishing && a.isFinishing && !main.isFinishing)
        mainController!!.restart().resume()
        assertTrue(main.findViewById<RadioButton>(R.id.btnNavShopping).isChecked)
        // tag3 visible and tag1 hidden show that the restored main screen switched to the shopping
        // fragment.
        assertTrue(main.supportFragmentManager.findFragmentByTag("tag3")!!.isVisible)
        assertTrue(main.supportFragmentManager.findFragmentByTag("tag1")!!.isHidden)
    }

    /** 无消息显示空状态；请求失败显示失败状态，重试后重新加载 */
    @Test
    fun emptyAndErrorStates() {
        signIn()
        server.clear("messages")
        var a = launch(MessageActivity::class.java).get()
        val box = { a.findViewById<View>(com.zennedor.library.R.id.multiStateContainer) }
        waitFor("空状态") { shows(box(), "暂无数据") }

        // Reset brings the messages back; the queued failure hits only the next list request, so
        // the retry loads three rows.
        server.reset()
        server.failNext("admin/cook/pcHome/findMsgList", "消息服务繁忙")
        a = launch(MessageActivity::class.java).get()
        waitFor("失败状态") { shows(box(), "加载失败") }
        assertEquals("消息服务繁忙", toast())
        retry(box())
        waitFor("重试后列表") { list(a).adapter!!.itemCount == 3 && list(a).isShown }
    }
}
