/*
 * Fragment counterpart of BaseActivity that shares its top-level helpers. The binding is inflated
 * from the subclass's ViewBinding type argument in onCreateView, and the setup hooks run in
 * onViewCreated. Unlike the activity, it keeps no loading dialog and registers with no collector.
 */
package com.zennedor.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Fragment 基类：反射创建 ViewBinding，onViewCreated 中依次调用 initView → initData → addListener
 */
abstract class BaseFrament<T : ViewBinding> : Fragment() {

    /**
     * Reassigned in each onCreateView, since a fragment can create its view again, for example
     * after returning from the back stack.
     */
    lateinit var viewBinding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing container gives the root proper layout params, while inflateBinding's attach
        // false leaves adding the root to the fragment manager.
        viewBinding = inflateBinding(javaClass, inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        addListener()
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun addListener()

    /**
     * 沉浸式状态栏，并给标题栏加上状态栏高度的顶部内边距
     * @param dark true 状态栏深色图标（浅色标题栏），false 浅色图标
     */
    fun setImmerseLayout(titleView: View, dark: Boolean) {
        // When the fragment is detached, activity is null and only the padding is applied.
        activity?.let { immerseStatusBar(it, dark) }
        addStatusBarPadding(titleView)
    }

    fun mystartActivity(cls: Class<*>) {
        mystartActivity(cls, null)
    }

    fun mystartActivity(cls: Class<*>, bundle: Bundle?) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        startActivity(intentOf(requireActivity(), cls, bundle))
    }

    fun mystartActivityForResult(cls: Class<*>, requestCode: Int) {
        mystartActivityForResult(cls, null, requestCode)
    }

    /**
     * 使用 Fragment 自己的 startActivityForResult，结果回到本 Fragment 的 onActivityResult
     */
    @Suppress("DEPRECATION")
    fun mystartActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        startActivityForResult(intentOf(requireActivity(), cls, bundle), requestCode)
    }

    /**
     * 结束刷新和加载更多
     */
    fun closeRefresh(layout: RefreshLayout) {
        layout.finishRefresh()
        layout.finishLoadMore()
    }
}
