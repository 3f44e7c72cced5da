package com.zennedor.library.callback

/**
 * 回调
 */
interface OnCallback<T> {
    /**
     * 回调
     */
    fun callback(result: T)
}
