/* 替身(stand-in)：MultiStatePage 的状态基类 —— 每个状态用代码建出自己的视图（不用资源）。 */
package com.zy.multistatepage

import android.content.Context
import android.view.View

abstract class MultiState {

    /** 创建该状态要显示的视图 */
    abstract fun onCreateView(context: Context, container: MultiStateContainer): View
}
