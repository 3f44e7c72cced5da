/*
 * Checks the sales-order page inside the shop tab: row text with pay way and status colors, the
 * order detail screen, the QR popup and saving it, the date-and-status search, and failure, retry
 * and load-more. openOrders enters the shop tab and waits for the three seeded orders. Rows are
 * bound through the app's adapter and read as text. Search goes through ShopSearchOrderActivity,
 * opened for result and delivered back through main, after which the page reloads
 * findSaleListByMobile with the chosen fields.
 */
package com.zennedor.foodworkshopkitchen.fragment.shop

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.shop.ShopOrderInfoActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopSearchOrderActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.view.PopupQRcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** 底部“商品”页的“销售订单”：列表、二维码、搜索、详情 */
class GoodsOrderFragmentTest : ShopTabTest() {

    /**
     * Waits for three rows, so callers can bind rows at once.
     */
    private fun openOrders() = page<GoodsOrderFragment>(openShopTab()).requireView().also { waitRows(it, 3) }

    @Test
    fun 订单列表各行_支付方式与状态颜色_点行打开详情() {
        val orders = openOrders()
        // 新单在前：so3 余额/未出库，so2 微信/未出库，so1 支付宝/已出库
        val r = row(orders, 2)
        assertEquals("订单编号：XS202405020001", text(r, R.id.tvNo))
        assertEquals("区域代理手机号：13700137001", text(r, R.id.tvTel))
        assertEquals("区域代理名称：城西区域代理", text(r, R.id.tvName))
        assertEquals("支付总金额：￥798.00", text(r, R.id.tvPayMoney))
        // substringAfter drops the label before the full-width colon, so only the pay way names
        // are compared, newest order first.
        assertEquals(listOf("余额", "微信", "支付宝"), (0..2).map { text(row(orders, it), R.id.tvPayWay).substringAfter("：") })
        assertEquals("已出库", text(r, R.id.tvStatus))
        // Shipped status is blue and unshipped gray; both colors carry full alpha.
        assertEquals(Color.parseColor("#FF4E99FF"), r.findViewById<TextView>(R.id.tvStatus).currentTextColor)
        assertEquals("未出库", text(row(orders, 0), R.id.tvStatus))
        assertEquals(Color.parseColor("#FFCCCCCC"), row(orders, 0).findViewById<TextView>(R.id.tvStatus).currentTextColor)

        click(r.findViewById(R.id.layout))
        val next = nextStarted()!!
        assertEquals(ShopOrderInfoActivity::class.java.name, next.component!!.className)
        // The clicked row's order id goes in the id extra; row 2 is so1.
        assertEquals("so1", next.getStringExtra("id"))

        // Builds the detail screen from that same intent, so it must load the order by the id
        // extra.
        val info = Robolectric.buildActivity(ShopOrderInfoActivity::class.java, next).setup().get()
        val root = info.window.decorView
        waitFor("订单详情") { text(root, R.id.tvNum).isNotEmpty() }
        assertEquals("￥798.00", text(root, R.id.tvMoney))
        assertEquals("订单编号：XS202405020001", text(root, R.id.tvNum))
        assertEquals("支付总金额：￥798.00", text(root, R.id.tvPayMoney))
        assertEquals("支付方式：支付宝", text(root, R.id.tvPayWay))
        assertEquals("支付时间：2024-05-02 11:20:00", text(root, R.id.tvPayTime))
        assertEquals("状 态：已出库", text(root, R.id.tvStatus))
        assertEquals("操 作 人：王主管", text(root, R.id.tvOpName))
        val lines = info.adapter
        assertEquals(1, lines.itemCount)
        // Binds the single goods line straight from the adapter, the same way row does for lists.
        val line = lines.createViewHolder(info.findViewById(R.id.rcList), 0).also { lines.bindViewHolder(it, 0) }.itemView
        assertEquals("商品编号  SP0001", text(line, R.id.tvGoodsNo))
        assertEquals("招牌卤鸭脖", text(line, R.id.tvName))
        assertEquals("卤味", text(line, R.id.tvTypeName))
        assertEquals("￥39.90", text(line, R.id.tvPrice))
        assertEquals("x20", text(line, R.id.tvNum))
    }

    @Test
    fun 二维码弹窗是订单号的真二维码_保存进相册() {
        val frag = page<GoodsOrderFragment>(openShopTab())
        val orders = frag.requireView().also { waitRows(it, 3) }
        click(row(orders, 0).findViewById(R.id.QRcode))
        // popupQRcode is a private field read by reflection, so renaming it breaks this test.
        val popup = GoodsOrderFragment::class.java.getDeclaredField("popupQRcode")
            .apply { isAccessible = true }.get(frag) as PopupQRcode
        waitFor("弹出二维码") { popup.isShowing }

        val bmp = (popup.contentView.findViewById<ImageView>(R.id.ivQRcode).drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        // Feeds the popup bitmap's pixels to the ZXing reader, so the test proves the image
        // encodes the order number and not just that some image is set.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px))))
        assertEquals("XS202405180003", decoded.text)

        click(popup.contentView.findViewById(R.id.btnSave))
        assertEquals("保存成功", toast())
        // The saved picture is the last insert Robolectric recorded on the content resolver.
        val saved = shadowOf(main.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The saved file name is the order number plus .jpg.
        assertEquals("XS202405180003.jpg", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun 按日期和状态搜索_再开表单显示所选日期与状态() {
        val orders = openOrders()
        click(orders.findViewById(R.id.btnSearch))
        val form = openForResult(main, ShopSearchOrderActivity::class.java)
        val f = form.window.decorView

        // 结束日期须先选开始日期
        click(form.findViewById(R.id.tvEnd))
        // Choosing the end before the start is refused with this toast.
        assertEquals("请先选择开始时间", toast())
        click(form.findViewById(R.id.tvStart))
        // The month argument is zero-based, so 4 shows as 05 in the field.
        pick(2024, 4, 1)
        assertEquals("2024-05-01", text(f, R.id.tvStart))
        click(form.findViewById(R.id.tvEnd))
        pick(2024, 4, 15)
        assertEquals("2024-05-15", text(f, R.id.tvEnd))
        click(form.findViewById(R.id.btnStatus))
        // Status index 1 is 已出库.
        pick(1)
        assertEquals("已出库", text(f, R.id.btnStatus))
        click(form.findViewById(R.id.btnSearch))
        deliver(main, form)

        // 5 月 1-15 日且已出库：只有 so1
        waitFor("按条件重载") { list(orders).adapter!!.itemCount == 1 }
        assertEquals("订单编号：XS202405020001", text(row(orders, 0), R.id.tvNo))
        assertTrue(server.requests().any {
            // The start day is sent at 00:00:00 and the end day at 23:59:59, so the whole end day
            // is included; 已出库 is sent as states=2.
            it.contains("findSaleListByMobile") && it.contains("startTime=2024-05-01 00:00:00") &&
                it.contains("endTime=2024-05-15 23:59:59") && it.contains("states=2")
        })

        // 再开表单：日期与状态带回来
        click(orders.findViewById(R.id.btnSearch))
        val againForm = openForResult(main, ShopSearchOrderActivity::class.java)
        val again = againForm.window.decorView
        assertEquals("2024-05-01", text(again, R.id.tvStart))
        assertEquals("2024-05-15", text(again, R.id.tvEnd))
        assertEquals("已出库", text(again, R.id.btnStatus))

        // 重置后只选未出库：状态 0 与 1 的 so3、so2
        click(againForm.findViewById(R.id.btnReset))
        click(againForm.findViewById(R.id.btnStatus))
        pick(0)
        click(againForm.findViewById(R.id.btnSearch))
        deliver(main, againForm)
        waitFor("未出库") { list(orders).adapter!!.itemCount == 2 }
        assertTrue(lastCall("findSaleListByMobile").contains("states=0,1"))
    }

    @Test
    fun 载入失败提示并可重试_上拉按已有条数续页() {
        // Page size 2 with three orders: the first page shows two rows and load-more brings the
        // third at offset 2.
        PageBean.PAGE_SIZE = 2
        server.failNext("admin/cook/goods/findSaleListByMobile", "订单服务繁忙")
        val orders = page<GoodsOrderFragment>(openShopTab()).requireView()
        waitFor("失败提示") { toast() == "订单服务繁忙" }
        assertTrue(shows(orders, "加载失败"))
        // The retry repeats the request that failed and fills the first page.
        retry(orders)
        waitRows(orders, 2)

        // 上拉加载（include 的根就是 SmartRefreshLayout）
        loadMore(orders.findViewById(R.id.include))
        waitRows(orders, 3)
        // The third row is the oldest order.
        assertEquals("订单编号：XS202405020001", text(row(orders, 2), R.id.tvNo))
        assertTrue(lastCall("findSaleListByMobile").contains("offset=2"))
    }
}
