package com.zennedor.foodworkshopkitchen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stub.backend.KitchenServer
import java.time.Duration

/**
 * 测试共用：全进程一个后端替身，应用经系统属性 api.host 指向它，每个测试前回到种子数据；
 * 以及等异步请求回到主线程、点击（越过防连点）、取最近的 Toast 与启动的界面。
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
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
    }

    /** 已同意协议并以种子账号登录 */
    fun signIn() {
        app.getSharedPreferences("yctx", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit()
        SharedPreferencesUtils.setParam("token", KitchenServer.SEED_TOKEN)
    }

    /** 主线程一步步走，直到条件成立（请求在 io 线程上，结果回主线程） */
    fun waitFor(what: String, cond: () -> Boolean) {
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
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** 过了防连点的间隔再点 */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** 像跨进程那样把 Intent 打包再拆开：附带的 HashMap 等成为副本（Robolectric 里不经打包，两边是同一个对象） */
    fun parcelled(intent: Intent): Intent {
        val p = Parcel.obtain()
        intent.writeToParcel(p, 0)
        p.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
