/*
 * Serializable, so it can travel in Intent or Bundle extras; isRead stays private and is read
 * through its getter only.
 */
package com.zennedor.foodworkshopkitchen.bean

import java.io.Serializable

class MsgBean : Serializable {
    var id: String? = null
    var type: String? = null
    var title: String? = null
    var content: String? = null
    var fkId: String? = null
    private var isRead: String? = null

    fun isRead() = isRead
}
