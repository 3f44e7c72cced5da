/*
 * Shared base for screens. onCreate inflates the content from the subclass's ViewBinding type
 * argument by reflection, sets it as the content view, registers the screen with
 * ActivityCollector, and then runs the subclass hooks. The top-level helpers also serve
 * BaseFrament: intentOf builds launch intents, inflateBinding does the reflective inflate,
 * immerseStatusBar and addStatusBarPadding let content draw under a transparent status bar, and
 * createLoadingDialog builds the loading dialog. onDestroy dismisses that dialog and unregisters
 * the screen before the base teardown.
 */
package com.zennedor.library

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zennedor.library.utils.ActivityCollector
import java.lang.reflect.ParameterizedType

/**
 * Activity 基类：反射创建 ViewBinding，依次调用 initView → initData → addListener
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before initView, so every hook can use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: T

    /**
     * Created on the first startLoading and reused by later calls.
     */
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先调用，子类可在此设置窗口特性（须在 setContentView 之前）
        findViewByLayout()
        // javaClass is the concrete subclass, so inflateBinding starts its walk there; a subclass
        // chain with no ViewBinding argument makes onCreate throw IllegalStateException.
        viewBinding = inflateBinding(javaClass, layoutInflater, null)
        setContentView(viewBinding.root)
        // Registered here and removed in onDestroy, one removal for each registration.
        ActivityCollector.addActivity(this)
        // The order matters: views are prepared before data loads, and listeners are attached
        // last, once both are in place.
        initView()
        initData()
        addListener()
    }

    /**
     * 布局id，默认 0（布局由 ViewBinding 决定）
     */
    open fun findViewByLayout(): Int = 0

    /**
     * Each hook runs once per onCreate, after the binding is the content view.
     */
    abstract fun initView()

    abstract fun initData()

    abstract fun addListener()

    /**
     * 沉浸式状态栏
     * @param dark true 状态栏深色图标（浅色标题栏），false 浅色图标
     */
    fun setImmerseLayout(dark: Boolean) {
        immerseStatusBar(this, dark)
    }

    /**
     * 沉浸式状态栏，并给标题栏加上状态栏高度的顶部内边距
     */
    fun setImmerseLayout(titleView: View, dark: Boolean) {
        // Both steps are needed: the transparent bar lets the layout extend under the status bar,
        // and the padding pushes the title's content back below it.
        immerseStatusBar(this, dark)
        addStatusBarPadding(titleView)
    }

    /**
     * These overloads pass no extras.
     */
    fun mystartActivity(cls: Class<*>) {
        mystartActivity(cls, null)
    }

    fun mystartActivity(cls: Class<*>, bundle: Bundle?) {
        startActivity(intentOf(this, cls, bundle))
    }

    fun mystartActivityForResult(cls: Class<*>, requestCode: Int) {
        mystartActivityForResult(cls, null, requestCode)
    }

    /**
     * Uses the deprecated startActivityForResult, so the result arrives in this activity's
     * onActivityResult.
     */
    @Suppress("DEPRECATION")
    fun mystartActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        startActivityForResult(intentOf(this, cls, bundle), requestCode)
    }

    /**
     * 结束刷新和加载更多
     */
    fun closeRefresh(layout: RefreshLayout) {
        // Ends both states, so one call covers either a pull-to-refresh or a load-more.
        layout.finishRefresh()
        layout.finishLoadMore()
    }

    /**
     * 显示加载框
     */
    fun startLoading() {
        // Skipped while finishing, to avoid attaching a dialog window to a screen that is going
        // away.
        if (isFinishing) return
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this)
        }
        // There is no counting: repeated calls leave one visible dialog, and a single stopLoading
        // hides it however many starts came before.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    /**
     * 关闭加载框
     */
    fun stopLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive its window, and the
        // screen is unregistered before super.onDestroy.
        stopLoading()
        ActivityCollector.removeActivity(this)
        super.onDestroy()
    }
}

/**
 * 启动 cls 的 Intent，bundle 不为空时带上参数
 */
internal fun intentOf(context: Context, cls: Class<*>, bundle: Bundle?): Intent =
    Intent(context, cls).apply { if (bundle != null) putExtras(bundle) }

/**
 * 由类的泛型参数反射调用 ViewBinding 的 inflate
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): T {
    // Walks from the concrete class up through its superclasses and checks each generic superclass
    // for the first type argument that is a ViewBinding class. For class Home :
    // BaseActivity<ActivityHomeBinding>(), the first step finds ActivityHomeBinding.
    var cls: Class<*>? = owner
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            // Type variables and parameterized types are not Class instances, so a level whose
            // argument is still generic is passed over and the walk continues upward.
            val arg = type.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            } as Class<*>?
            if (arg != null) {
                // Generated bindings declare a static inflate(LayoutInflater, ViewGroup, boolean).
                // The lookup uses the primitive boolean type, and a missing method throws
                // NoSuchMethodException.
                val inflate = arg.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                // The receiver is null because inflate is static; attachToParent false leaves
                // adding the root to setContentView or the fragment system.
                return inflate.invoke(null, inflater, parent, false) as T
            }
        }
        cls = cls.superclass
    }
    // Reached when no class in the chain supplies a ViewBinding argument.
    throw IllegalStateException("找不到 ViewBinding 泛型参数: " + owner.name)
}

/**
 * 透明状态栏
 */
@Suppress("DEPRECATION")
internal fun immerseStatusBar(activity: Activity, dark: Boolean) {
    val window = activity.window
    // statusBarColor takes effect only when translucent status is cleared and system bar
    // backgrounds are drawn.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar, which is why
    // titles need addStatusBarPadding.
    var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // LIGHT_STATUS_BAR gives dark icons. The assignment below replaces any earlier
    // systemUiVisibility bits rather than adding to them.
    if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
}

/**
 * 给标题栏加状态栏高度的顶部内边距（只加一次）
 */
internal fun addStatusBarPadding(view: View) {
    // The tag under R.id.layoutRootTitle marks a view as already padded, so a second call on the
    // same view returns without adding the height again.
    if (view.getTag(R.id.layoutRootTitle) != null) return
    view.setTag(R.id.layoutRootTitle, true)
    val res = view.resources
    // Reads the platform status_bar_height dimension by name; if the lookup fails, id is 0 and
    // nothing is added.
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) res.getDimensionPixelSize(id) else 0
    val lp = view.layoutParams
    // A fixed height grows by the bar height so the content keeps its space; wrap and match params
    // are negative constants and get only padding. A 48 px bar with a 24 px status bar becomes 72
    // px tall with 24 px more top padding.
    if (lp != null && lp.height > 0) {
        lp.height += height
        view.layoutParams = lp
    }
    view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
}

/**
 * 加载框（BaseActivity 与 MyObserver 共用）
 */
fun createLoadingDialog(activity: Activity): Dialog {
    // setCancelable(false) also blocks the back key, so the dialog closes only when code dismisses
    // it, as stopLoading does.
    val dialog = Dialog(activity, R.style.dialog_load)
    dialog.setContentView(R.layout.dialog_load)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}
