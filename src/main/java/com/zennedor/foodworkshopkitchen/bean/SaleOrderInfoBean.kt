/*
 * Pairs one SaleOrderBean with a GoodsBean list; either may be null.
 */
package com.zennedor.foodworkshopkitchen.bean

class SaleOrderInfoBean {
    var cookRegionAgentGoodsIndent: SaleOrderBean? = null
    var cookRegionAgentGoodsIndentSon: List<GoodsBean>? = null
}
