/*
 * Mutable holder for six nullable string fields, all of which stay null until a caller sets them.
 */
package com.zennedor.foodworkshopkitchen.bean

class RawmaterialBean {
    var number: String? = null
    var name: String? = null
    var constantName: String? = null
    var num: String? = null
    var price: String? = null
    var remarks: String? = null
}
