/*
 * Extends JCommonService without overriding anything, so all of its behavior comes from the JPush
 * base.
 */
package com.zennedor.foodworkshopkitchen.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
