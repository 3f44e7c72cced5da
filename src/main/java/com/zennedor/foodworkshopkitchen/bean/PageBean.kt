/*
 * Holds one page of items with a total count and last-page flag.
 */
package com.zennedor.foodworkshopkitchen.bean

class PageBean<T> {

    var total: Int = 0
    var isLastPage: Boolean = false
    var list: List<T>? = null
    
    companion object {
        /**
         * Shared by every PageBean and reassignable at runtime; starts at 20.
         */
        var PAGE_SIZE = 20
    }
}
