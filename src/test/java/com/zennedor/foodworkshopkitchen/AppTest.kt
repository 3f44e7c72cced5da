/*
 * Subclasses set up state with signIn or startMain, open screens with launch, and then poll with
 * waitFor or drain. They have to poll because backend replies are handled on OkHttp threads and
 * only reach the UI once the paused main looper runs. seedBackend and closeMain run around every
 * test, so server data, the static click time, PageBean.PAGE_SIZE and any MainActivity never carry
 * over from one test to the next.
 */
package com.zennedor.foodworkshopkitchen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.foodworkshopkitchen.activity.MainActivity
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.library.R as LR
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.KitchenServer
import java.time.Duration

/**
 * 测试共用：全进程一个后端替身，应用经系统属性 api.host 指向它，每个测试前回到种子数据；
 * 以及等异步请求回到主线程、点击（越过防连点）、取最近的 Toast 与启动的界面、读视图树、拨选择器、经 Parcel 往返的界面结果。
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * seedBackend touches this before every test, so the first test starts the server and sets
         * api.host before any screen opens; every later test reuses the same instance.
         */
        val server: KitchenServer by lazy {
            KitchenServer.start().also { System.setProperty("api.host", it.baseUrl()) }
        }
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun seedBackend() {
        server.reset()
        // Robolectric 每个测试把时钟拨回起点：防连点记下的上次点击时间随之作废
        FastDoubleClick::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // The value is static, so without this reset a smaller size set by an earlier test would
        // leak into later ones.
        PageBean.PAGE_SIZE = 20 // 分页的测试把它改小
    }

    /** 已同意协议并以种子账号登录 */
    fun signIn() {
        // commit writes synchronously, so the flag is stored before this returns.
        app.getSharedPreferences("yctx", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        SharedPreferencesUtils.setParam("token", KitchenServer.SEED_TOKEN)
    }

    /** 主线程一步步走，直到条件成立（请求在 io 线程上，结果回主线程） */
    fun waitFor(what: String, cond: () -> Boolean) {
        // At most 1000 rounds of idling plus a 10 ms sleep, roughly ten seconds of real time,
        // before failing with the given label.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("等待超时: $what")
    }

    fun <A : Activity> launch(cls: Class<A>, extras: Bundle? = null): ActivityController<A> {
        val intent = Intent(app, cls)
        if (extras != null) intent.putExtras(extras)
        // setup runs the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** 登录后打开主界面；测试结束时销毁它（EventBus 是进程单例：销毁以注销订阅） */
    fun startMain(): MainActivity {
        signIn()
        mainController = launch(MainActivity::class.java)
        return mainController!!.get()
    }

    var mainController: ActivityController<MainActivity>? = null

    @After
    fun closeMain() {
        // Each step is null-safe, so tests that never called startMain are unaffected; a test may
        // also call this early to open a second MainActivity.
        mainController?.pause()?.stop()?.destroy()
        mainController = null
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** 给可能发出的请求留出到达服务器、应答在 OkHttp 线程上处理完的时间 */
    fun drain() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** 过了防连点的间隔再点 */
    fun click(view: View) {
        // Moves the looper clock 600 ms forward so the guard sees a new click, then runs whatever
        // the click posted.
        idle(600)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** 整棵视图树（先序） */
    fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** 视图里的各段文字（先序） */
    fun texts(v: View): List<String> = all(v).filterIsInstance<TextView>().map { it.text.toString() }

    fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()
    fun text(a: Activity, id: Int): String = text(a.window.decorView, id)

    /** 列表排出的行（给足高度重排一次） */
    fun rows(list: ViewGroup): List<View> {
        // Measuring at exactly 1080 by 4000 gives the list room to lay out its rows before they
        // are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** 上拉加载更多，等动画走完；返回是否还能加载 */
    fun loadMore(srl: SmartRefreshLayout): Boolean = srl.autoLoadMore().also { idle(2000) }

    /** 多状态页里是否看得见这段提示（“暂无数据”“加载失败”“重试”） */
    fun shows(root: View, hint: String): Boolean {
        val out = ArrayList<View>()
        // The search matches on displayed text; isShown then excludes any match whose view or an
        // ancestor is hidden.
        root.findViewsWithText(out, hint, View.FIND_VIEWS_WITH_TEXT)
        return out.any { it.isShown }
    }

    /** 点出错状态的“重试” */
    fun retry(root: View) = click(all(root).first { it is Button && it.text == "重试" })

    /** 某接口最近一次请求的日志行（含参数） */
    fun lastCall(path: String) = server.requests().last { it.contains("/$path ") }

    /** 对话框里看得见的滚轮 */
    fun wheels(d: Dialog = ShadowDialog.getLatestDialog()): List<NumberPicker> =
        all(d.window!!.decorView).filterIsInstance<NumberPicker>().filter { it.visibility == View.VISIBLE }

    /** 像手指拨动一样把滚轮拨到 value（通知滚轮的监听） */
    fun spin(wheel: NumberPicker, value: Int) {
        // setValueInternal with notify set to true fires the value-change listener the way a real
        // fling does; the public setValue does not fire it.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, value, true)
    }

    /** 把最近选择器里看得见的滚轮依次拨到给定值，再点“确定” */
    fun pick(vararg values: Int) {
        val d = ShadowDialog.getLatestDialog()
        val ws = wheels(d)
        // The i-th value goes to the i-th visible wheel in view-tree order; passing more values
        // than there are wheels throws.
        values.forEachIndexed { i, v -> spin(ws[i], v) }
        click(d.findViewById(LR.id.select))
    }

    private var lastRequest: Intent? = null

    /** 取 from 以 startActivityForResult 打开的界面并建起来（Intent 像跨进程那样经 Parcel 复制） */
    fun <A : Activity> openForResult(from: Activity, cls: Class<A>): A {
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(cls.name, started.intent.component?.className)
        // Kept so that deliver can pass this same request intent back together with the result.
        lastRequest = started.intent
        return Robolectric.buildActivity(cls, parcelled(started.intent)).setup().get()
    }

    /** 被打开的界面已带结果关闭：把结果交回 from（转给发起的 Fragment） */
    fun deliver(from: Activity, opened: Activity) {
        assertTrue(opened.isFinishing)
        val s = shadowOf(opened)
        // The result intent is parcelled too, so the caller gets a copy, as it would across
        // processes.
        shadowOf(from).receiveResult(lastRequest, s.resultCode, parcelled(s.resultIntent))
    }

    /** 像跨进程那样把 Intent 打包再拆开：附带的 HashMap 等成为副本（Robolectric 里不经打包，两边是同一个对象） */
    fun parcelled(intent: Intent): Intent {
        val p = Parcel.obtain()
        intent.writeToParcel(p, 0)
        // Rewinds the parcel to its start so that createFromParcel reads what was just written.
        p.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
