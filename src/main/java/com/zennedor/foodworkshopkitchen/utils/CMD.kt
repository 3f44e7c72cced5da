/*
 * Holds one push command code as a string constant, so it must be compared as text, not as a
 * number.
 */
package com.zennedor.foodworkshopkitchen.utils

object CMD {

    /** 推送命令码 **/
    val CMD_RESHOPE = "100"
}
