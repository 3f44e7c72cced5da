/* 替身(stand-in)：MultiStatePage 的 MultiStateContainer —— 包住布局里的内容，
 * SuccessState 显示原内容，其他状态（空、错误）隐藏内容并显示该状态用代码建的视图。 */
package com.zy.multistatepage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val contentViews = mutableListOf<View>()
    private var stateView: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    fun <T : MultiState> show(
        clazz: Class<T>,
        enableAnimator: Boolean = false,
        onNotifyListener: OnNotifyListener<T>? = null
    ) {
        val state = clazz.getDeclaredConstructor().newInstance()
        show(state, enableAnimator, onNotifyListener)
    }

    inline fun <reified T : MultiState> show(
        enableAnimator: Boolean = false,
        onNotifyListener: OnNotifyListener<T>? = null
    ) {
        show(T::class.java, enableAnimator, onNotifyListener)
    }

    fun <T : MultiState> show(
        multiState: T,
        enableAnimator: Boolean = false,
        onNotifyListener: OnNotifyListener<T>? = null
    ) {
        stateView?.let { removeView(it) }
        stateView = null
        if (multiState is SuccessState) {
            contentViews.forEach { it.visibility = View.VISIBLE }
        } else {
            contentViews.forEach { it.visibility = View.GONE }
            val view = multiState.onCreateView(context, this)
            stateView = view
            addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            if (enableAnimator) {
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(300).start()
            }
        }
        onNotifyListener?.onNotify(multiState)
    }
}
