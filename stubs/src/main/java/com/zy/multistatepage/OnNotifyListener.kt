/* 替身(stand-in)：MultiStatePage 的 OnNotifyListener —— 状态切换后把当前状态对象交给调用方。 */
package com.zy.multistatepage

fun interface OnNotifyListener<T : MultiState> {
    fun onNotify(multiState: T)
}
