/*
 * Data class pairing a fixed action string with a replaceable payload of any type.
 */
package com.zennedor.foodworkshopkitchen.bean

data class MessageEvent(val action: String, var obj: Any?)
