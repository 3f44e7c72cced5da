/*
 * Wraps a single nullable codeValue string, null by default.
 */
package com.zennedor.foodworkshopkitchen.bean

class SystemCodeBean {
    var codeValue: String? = null
}
