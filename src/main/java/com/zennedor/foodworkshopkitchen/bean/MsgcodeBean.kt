/*
 * Data class of two nullable strings; only isExist can be reassigned.
 */
package com.zennedor.foodworkshopkitchen.bean

data class MsgcodeBean(val code: String?, var isExist: String?)
