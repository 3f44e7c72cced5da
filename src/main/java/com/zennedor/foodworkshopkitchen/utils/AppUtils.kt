/*
 * Logged in means a non-empty String is stored under token; anything else counts as logged out.
 */
package com.zennedor.foodworkshopkitchen.utils

import com.zennedor.library.utils.SharedPreferencesUtils

object AppUtils {

    /**
     * 是否已登录（保存了 token）
     */
    fun isLogin(): Boolean = !(SharedPreferencesUtils.getParam("token", "") as? String).isNullOrEmpty()
}
