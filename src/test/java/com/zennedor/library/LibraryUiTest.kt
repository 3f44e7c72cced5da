/*
 * Covers library calls that the app's screens do not use yet: WeChat pay input checks, the image
 * grid adapter with preview, add and delete, image compression, the option, date and city pickers,
 * the confirm dialog, and permission requests. Most tests build a bare Activity with host as the
 * owner. dialog reads the newest dialog from ShadowDialog. Results land in small recorder classes
 * or local vars and are asserted after pick, click or idle lets the work finish.
 */
package com.zennedor.library

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.foodworkshopkitchen.AppTest
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.payment.PayBean
import com.zennedor.library.payment.weixin.WXPay
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.selectimage.CompressImgUtils
import com.zennedor.library.selectimage.SelectedImgAdapter
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IPermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * 库里还没有界面用到的调用：微信支付、选图/压缩、选择器、通用弹窗与权限申请
 */
class LibraryUiTest : AppTest() {

    /**
     * A plain Activity, driven through create, start and resume by setup.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Every field is set, so a failure on the first call can come only from the missing WeChat
     * app.
     */
    private fun payBean() = PayBean().apply {
        appid = "wx_app"; partnerid = "p1"; prepayid = "pre1"; packagewx = "Sign=WXPay"
        noncestr = "n1"; timestamp = "1700000000"; sign = "s1"
    }

    private class PayBack : WXPay.WXPayResultCallBack {
        val errors = mutableListOf<Int>()
        var ok = false
        override fun onError(error_code: Int) { errors.add(error_code) }
        override fun onCancel() {}
        override fun onSuccess() { ok = true }
    }

    @Test
    fun 微信支付_未安装走失败回调_参数不全或为空时不去调微信() {
        val back = PayBack()
        WXPay.getInstance(app).doPay(payBean(), back)
        // With WeChat absent, doPay reports NO_OR_LOW_WX and starts no activity.
        assertEquals(listOf(WXPay.NO_OR_LOW_WX), back.errors)
        assertFalse(back.ok)
        assertNull(nextStarted())

        WXPay.getInstance(app).doPay(payBean().apply { sign = "" }, back)
        // An empty sign gives ERROR_PAY_PARAM; each call appends to the same back.
        assertEquals(listOf(WXPay.NO_OR_LOW_WX, WXPay.ERROR_PAY_PARAM), back.errors)
        WXPay.getInstance(app).doPay(null, back)
        assertEquals("支付对象不能为null", toast())
        // A null bean only toasts, and the error count stays at two.
        assertEquals(2, back.errors.size)
    }

    @Test
    fun 选图适配器显示图片加添加格_删除预览与区分网络本地图() {
        val activity = host()
        val rv = RecyclerView(activity)
        rv.layoutManager = GridLayoutManager(activity, 3)
        activity.setContentView(rv)
        // Allows at most 3 images; the adapter also receives the RecyclerView.
        val adapter = SelectedImgAdapter(activity, rv, 3)
        rv.adapter = adapter
        val http = server.baseUrl() + "files/dish.png"
        val local = File(app.cacheDir, "local.png").path
        adapter.setData(arrayListOf(http, local))
        idle(100)
        // Two images plus the add cell make three children.
        assertEquals(3, rv.childCount)
        val del = { i: Int -> rv.getChildAt(i).findViewById<View>(R.id.btnDel) }
        assertEquals(View.VISIBLE, del(0).visibility)
        // The add cell's delete button is invisible.
        assertEquals(View.INVISIBLE, del(2).visibility)
        // The server URL lands in httpImageData and the file path in localImageData.
        assertEquals(listOf(http), adapter.httpImageData)
        assertEquals(listOf(local), adapter.localImageData)

        // 点图片：交给 ImagePreview 替身全屏预览
        click(rv.getChildAt(1).findViewById(R.id.layout))
        val preview = nextStarted()!!
        assertEquals("cc.shinichi.library.ImagePreviewActivity", preview.component!!.className)
        assertEquals(arrayListOf(http, local), preview.getStringArrayListExtra("cc.shinichi.library.images"))
        // The preview receives all images and the clicked position.
        assertEquals(1, preview.getIntExtra("cc.shinichi.library.index", -1))

        // 点添加格：打开 PictureSelector，最多还能选 3 - 2 张；选回的图插在添加格前，满 3 张后添加格不再显示
        click(rv.getChildAt(2).findViewById(R.id.layout))
        assertEquals(PictureSelectorActivity::class.java.name, nextStarted()!!.component!!.className)
        // The selector config is global, and its maxSelectNum after the click is the number of
        // free slots.
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum)
        // With isCompressed set, the adapter must store compressPath, not path.
        val picked = LocalMedia().apply { path = "/sdcard/p.jpg"; realPath = "/sdcard/p.jpg"; isCompressed = true; compressPath = "/cache/p.jpg" }
        // The selection result is fed through PictureSelectionConfig.listener.
        PictureSelectionConfig.listener.onResult(listOf(picked))
        idle(100)
        assertEquals(listOf(http, local, "/cache/p.jpg"), adapter.allImageData)
        // Three images fill the limit, so itemCount is 3 and no add cell remains.
        assertEquals(3, adapter.itemCount)

        // 删除按钮删掉那一张，添加格回来
        click(del(0))
        idle(100)
        // Deleting the network image removes it from both lists, and the add cell returns as the
        // third child.
        assertEquals(listOf(local, "/cache/p.jpg"), adapter.allImageData)
        assertEquals(emptyList<String>(), adapter.httpImageData)
        assertEquals(3, rv.childCount)
    }

    @Test
    fun 压缩图片交回压缩后的路径() {
        val dir = File(app.cacheDir, "pics").apply { mkdirs() }
        // 一张大图（超过 300KB 才会压缩）和一张小图（原样交回）
        val big = File(dir, "big.png")
        val bmp = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888)
        // Colors that vary per pixel keep PNG compression from making the file small.
        for (y in 0 until 1200) for (x in 0 until 1200) bmp.setPixel(x, y, Color.rgb(x % 251, y % 241, (x * y) % 239))
        big.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(big.length() > 300 * 1024)
        val small = File(dir, "small.png")
        small.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        var result: List<String>? = null
        var cache: String? = null
        // The callback gets output paths in input order plus the cache directory used.
        CompressImgUtils.getInstance(app).compressImg(listOf(big.path, small.path)) { paths, cachePath ->
            result = paths; cache = cachePath
        }
        waitFor("压缩完成") { result != null }
        assertEquals(2, result!!.size)
        val (out, kept) = result!!.map { File(it) }
        // 大图压成目标目录里一张更小、仍能解码的新图
        assertTrue(out.path.startsWith(cache!!) && out.exists() && out.length() in 1 until big.length())
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(out.path, opts)
        // The header decodes to a width of at most the source's 1200.
        assertTrue(opts.outWidth in 1..1200)
        // 小图不压缩，交回的是原图
        assertTrue(kept.exists())
        assertEquals(small.length(), kept.length())

        // 压缩失败（目标目录写不进）：仍回调，交回原图
        File(cache!!).apply { deleteRecursively(); writeText("") }
        result = null
        CompressImgUtils.getInstance(app).compressImg(listOf(big.path)) { paths, _ -> result = paths }
        waitFor("压缩失败也回调") { result != null }
        // On failure the original path comes back.
        assertEquals(listOf(big.path), result)
    }

    @Test
    fun 选项与日期选择器交回选中的项和日期() {
        val activity = host()
        var picked = -1
        // o1 is the index chosen on the first wheel.
        SelectPickeUtils.getInstance(activity).showPickerView("请选择", listOf("面粉", "鸡蛋", "牛奶"), null) { o1, _, _, _ -> picked = o1 }
        pick(2)
        assertEquals(2, picked)

        // Calendar months are zero-based: 0 is January, 11 December and 5 June.
        val start = Calendar.getInstance().apply { set(2024, 0, 1) }
        val end = Calendar.getInstance().apply { set(2024, 11, 31) }
        val chosen = Calendar.getInstance().apply { set(2024, 5, 15) }
        var date: java.util.Date? = null
        SelectPickeUtils.getInstance(activity).showDatePickerView({ d, _ -> date = d }, start, end, chosen, null)
        // With a null title the date picker shows 日期.
        assertEquals("日期", dialog().findViewById<TextView>(R.id.select_show).text.toString())
        // Confirming without moving the wheels returns the chosen date unchanged and closes the
        // dialog.
        pick()
        val got = Calendar.getInstance().apply { time = date!! }
        assertEquals(listOf(2024, 5, 15), listOf(got.get(Calendar.YEAR), got.get(Calendar.MONTH), got.get(Calendar.DAY_OF_MONTH)))
        assertFalse(dialog().isShowing)
    }

    @Test
    fun 选择器不留住已关闭的界面() {
        // The controller is held in a nullable var so it can be dropped before the GC check.
        var c: ActivityController<Activity>? = Robolectric.buildActivity(Activity::class.java).setup()
        val ref = WeakReference(c!!.get())
        SelectPickeUtils.getInstance(c.get()).showPickerView("请选择", listOf("面粉"), null) { _, _, _, _ -> }
        pick(0)
        c.pause().stop().destroy()
        c = null
        ShadowDialog.reset() // Robolectric 自己记着最近的对话框
        // Runs several GC rounds with idle between, since one System.gc call may not clear a weak
        // reference.
        repeat(5) { System.gc(); idle(10) }
        // After destroy, nothing kept by SelectPickeUtils may hold the activity.
        assertNull(ref.get())
    }

    @Test
    fun 城市选择器从省份数据交回省市区() {
        val activity = host()
        val results = mutableListOf<String>()
        // Type 1 yields province-city-district text; type 2 stops at the city.
        SelectPickeUtils.getInstance(activity).showCityPickerView(null, "1") { results.add(it) }
        // Selects index 1 on each of the three wheels.
        pick(1, 1, 1)

        // 其他类型只到省市
        SelectPickeUtils.getInstance(activity).showCityPickerView(null, "2") { results.add(it) }
        pick(1)

        // 按省名只列出该省
        SelectPickeUtils.getInstance(activity).showCityPickerViewByName(null, "浙江省") { results.add(it) }
        // By-name mode offers only the named province on the first wheel.
        assertEquals(listOf("浙江省"), wheels()[0].displayedValues.toList())
        pick()

        // The district name is read from the asset, so the expectation follows the data file.
        assertEquals(listOf("浙江省-宁波市-" + areaOf(1, 1, 1), "浙江省-杭州市", "浙江省-杭州市-西湖区"), results)
    }

    /** province_data.json 里第 p 省第 c 市第 a 区的名字 */
    private fun areaOf(p: Int, c: Int, a: Int): String {
        // p, c and a match the wheel indexes: root array, then citylist, then arealist.
        val json = com.google.gson.JsonParser.parseString(app.assets.open("province_data.json").reader().readText())
        return json.asJsonArray[p].asJsonObject["citylist"].asJsonArray[c].asJsonObject["arealist"]
            .asJsonArray[a].asJsonObject["name"].asString
    }

    @Test
    fun 通用弹窗确定才回调() {
        val activity = host()
        val got = mutableListOf<String>()
        CommonDialogUtils.showDialog(activity, "确定删除？", object : OnCallback<String> {
            override fun callback(result: String) { got.add(result) }
        })
        val d = dialog()
        assertEquals("确定删除？", d.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancel closes the dialog without calling back.
        d.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(d.isShowing)
        assertTrue(got.isEmpty())

        CommonDialogUtils.showDialog(activity, null, object : OnCallback<String> {
            override fun callback(result: String) { got.add(result) }
        })
        dialog().findViewById<View>(R.id.btnOk).performClick()
        // A null title still shows the dialog, and OK calls back with "1".
        assertEquals(listOf("1"), got)
    }

    private class PermBack : PermissionUtils.FullCallback {
        var granted: List<String>? = null
        var denied: List<String>? = null
        override fun onGranted(granted: MutableList<String>) { this.granted = granted }
        /**
         * Keeps only the denied list; deniedForever is dropped.
         */
        override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) { this.denied = denied }
    }

    /** 走 utilcode 的权限页：说明（若有）后向系统申请，系统按 grant 答复 */
    private fun answerPermissionPage(grant: Boolean, explain: ((Activity) -> Unit)?) {
        val intent = nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val page = Robolectric.buildActivity(cls, intent).setup().get()
        explain?.invoke(page)
        // The page's last permission request gives the permissions and request code to answer.
        val asked = shadowOf(page).lastRequestedPermission
        // On a grant the shadow app also grants, so later permission checks agree with the answer.
        if (grant) shadowOf(app as android.app.Application).grantPermissions(*asked.requestedPermissions)
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (grant) 0 else -1 })
        idle(100)
    }

    @Test
    fun 申请权限_已授予直接回调_未授予先说明再申请() {
        val phone = Manifest.permission.CALL_PHONE
        Utils.init(app as android.app.Application) // 别的测试留下的旧 Application 换成本测试的
        host()
        shadowOf(app as android.app.Application).grantPermissions(phone)
        val alreadyGranted = PermBack()
        IPermissionUtils.requestPermission(alreadyGranted, arrayOf(phone))
        assertEquals(listOf(phone), alreadyGranted.granted)
        // When already granted, the callback runs at once and no page starts.
        assertNull(nextStarted())

        // 没有说明语：直接向系统申请
        shadowOf(app as android.app.Application).denyPermissions(phone)
        val direct = PermBack()
        IPermissionUtils.requestPermission(direct, arrayOf(phone))
        answerPermissionPage(grant = true, explain = null)
        assertEquals(listOf(phone), direct.granted)

        // 有说明语：先弹说明框，点确定后申请；被拒绝时回调 onDenied
        shadowOf(app as android.app.Application).denyPermissions(phone)
        val explained = PermBack()
        IPermissionUtils.requestPermission(explained, "拨打电话需要电话权限", phone)
        // The explanation dialog shows on the permission page before the system request; OK lets
        // it proceed.
        answerPermissionPage(grant = false) {
            val d = dialog()
            assertEquals("拨打电话需要电话权限", d.findViewById<TextView>(R.id.tvTitle).text.toString())
            d.findViewById<View>(R.id.btnOk).performClick()
        }
        assertEquals(listOf(phone), explained.denied)
        // A refusal lands in onDenied, and granted stays null.
        assertNull(explained.granted)
    }
}
