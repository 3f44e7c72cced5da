/*
 * Runs two checks over every warehouse list screen from one table: paging until the last page, and
 * the empty and failed states followed by a retry. Each Screen entry names the activity, its
 * launch extras, the seed list on the test server to change, and the request path to wait on.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.app.Activity
import android.os.Bundle
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.library.R as LR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** 每个列表：加载更多、最后一页不再加载、空数据、出错可重试 */
class WarehouseListStatesTest : WarehouseScreens() {

    /**
     * list is the server seed list name passed to fill, clear and list; path is the endpoint the
     * screen queries.
     */
    private class Screen(val cls: Class<out Activity>, val extras: Bundle?, val list: String, val path: String)

    private val screens = listOf(
        Screen(WarehouseInstorageActivity::class.java, lz("yl"), "rawStockIn", "admin/cook/inventory/findStockInByMobile"),
        Screen(WarehouseOutstorageActivity::class.java, lz("tsyl"), "specialStockOut", "admin/cook/inventory/findOutList"),
        Screen(WarehouseGoodsInstorageActivity::class.java, null, "goodsStockIn", "admin/cook/inventory/findGoodsInList"),
        Screen(WarehouseGoodsOutstorageActivity::class.java, null, "goodsStockOut", "admin/cook/inventory/findGoodsOutList"),
        Screen(WarehouseFrmlossActivity::class.java, null, "lossSpill", "admin/cook/lossSpill/findListByMobile"))

    private fun refresh(a: Activity) = a.findViewById<SmartRefreshLayout>(R.id.include) // include 的 id 盖过了刷新布局自己的 id

    @Test
    fun loadMoreUntilTheLastPage() {
        for (s in screens) {
            // 25 rows with a first page of 20 leaves one more page of 5, after which loading more
            // must stop.
            fill(s.list, 25)
            val a = launch(s.cls, s.extras).get()
            loaded(a, s.path, 20)
            assertTrue("${s.path} 还能加载更多", loadMore(refresh(a)))
            loaded(a, s.path, 25)
            // The second page starts at offset 20, the number of rows already shown.
            assertTrue(s.path, lastCall(s.path).contains("offset=20"))
            assertFalse("${s.path} 最后一页后不再加载", refresh(a).autoLoadMore())
        }
    }

    @Test
    fun emptyAndErrorWithRetry() {
        for (s in screens) {
            server.clear(s.list)
            val a = launch(s.cls, s.extras).get()
            waitFor("${s.path} 暂无数据") { state(a) == "暂无数据" }

            // reset brings back the seed rows cleared above, so the retry below loads the full
            // list instead of an empty one.
            server.reset()
            server.failNext(s.path, "库存服务不可用")
            val b = launch(s.cls, s.extras).get()
            waitFor("${s.path} 加载失败") { state(b) == "加载失败" }
            assertEquals("库存服务不可用", toast())
            retry(b.findViewById(LR.id.multiStateContainer))
            // The expected size is read from the server list rather than written as a constant,
            // because each screen has a different seed count.
            loaded(b, s.path, server.list(s.list).size)
            assertEquals(s.path, "内容", state(b))
        }
    }
}
