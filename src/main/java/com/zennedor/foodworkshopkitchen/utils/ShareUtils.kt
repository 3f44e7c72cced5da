/*
 * Starts WeChat user authorization through ShareSDK. The listener is attached to the WeChat
 * platform before showUser(null) is called, so it receives the result.
 */
package com.zennedor.foodworkshopkitchen.utils

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

object ShareUtils {
    fun auth(listener: PlatformActionListener) {
        ShareSDK.getPlatform(Wechat.NAME).run {
            platformActionListener = listener
            showUser(null)
        }
    }
}
