/*
 * Application subclass that holds one process-wide IWXAPI handle, which stays null until something
 * assigns it.
 */
package com.zennedor.foodworkshopkitchen

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.zennedor.library.BaseApplication

class MyApplication : BaseApplication() {

    companion object {
        /** 微信 api，在同意协议后注册 */
        var api: IWXAPI? = null
    }
}
