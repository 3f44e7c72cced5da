/*
 * Shows the detail of one stock-in record. The record passed as the "data" extra supplies the
 * request id and the header values, and a network call returns its goods lines for the list. The
 * "lz" extra selects both the endpoint and the first header line: "yl" loads the normal detail and
 * shows the entry number, while any other value loads the special detail and shows the supplier.
 * initData reads "lz" before it starts the request, because the choice depends on it, and the
 * header is filled only once the goods arrive.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.graphics.Color

import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.StockBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWarehouseInstorageOderInfoBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseInstorageOrderInfoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils

/**
 * @Description 入库单详情
 */
class WarehouseInstoageOderInfoActivity : BasicActivity<ActivityWarehouseInstorageOderInfoBinding>() {
    private lateinit var adapter: ListAdapter

    private var bean: StockBean? = null

    /**
     * Stays empty unless the intent carries "lz", and an empty value takes the special-detail path
     * just like any other value that is not "yl".
     */
    private var lz: String = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        intent?.extras?.let {
            it.getString("lz")?.let { str ->
                lz = str
            }
        }

        adapter = ListAdapter()
        viewBinding.rcList.adapter = adapter

        // The request starts only when "data" is present; without it the list stays empty and the
        // header is never filled.
        intent?.extras?.let {
            it.getSerializable("data")?.let { data ->
                bean = data as StockBean
                findStockInDetail()
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    fun findStockInDetail() {
        val map = HashMap<String, String>()
        // With no record, the id sent is an empty string.
        map["id"] = bean?.id ?: ""

        val request = if (lz=="yl") RetrofitUtils.apiServer.findStockInDetail(map) else RetrofitUtils.apiServer.findStockSpecialInDetail(map)
        HttpRequest.send(
            this,
            request,
            object : MyObserver<List<GoodsBean>>(this) {
                override fun onSuccess(data: List<GoodsBean>?) {
                    // A null list leaves both the list and the header unchanged.
                    data?.let {
                        adapter.setData(it)
                        bean?.let { item ->
                            if (lz=="yl") {
                                // Each header call passes the full text together with its label
                                // prefix and a gray color.
                                FontUtils.setPartColor(this@WarehouseInstoageOderInfoActivity, viewBinding.tvNum,
                                    Color.parseColor("#666666"),"入库编号："+item.indentNum,"入库编号：")
                            } else {
                                FontUtils.setPartColor(this@WarehouseInstoageOderInfoActivity, viewBinding.tvNum,
                                    Color.parseColor("#666666"),"供货方："+item.factory,"供货方：")
                            }
                            FontUtils.setPartColor(this@WarehouseInstoageOderInfoActivity, viewBinding.tvPayMoney,
                                Color.parseColor("#666666"),"进货总金额：￥"+item.totalPrice,"进货总金额：")
                            FontUtils.setPartColor(this@WarehouseInstoageOderInfoActivity, viewBinding.tvTime,
                                Color.parseColor("#666666"),"入库时间："+
                                    TimeUtils.getFormatTime(item.createTimeUtc?:0L,"yyyy年MM月dd日 HH:mm:ss"), "入库时间：")
                        }
                    }
                }

                // On failure the error message is only toasted, and the screen keeps whatever it
                // showed before.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }


    private inner class ListAdapter : CommonRecyclerAdapter<GoodsBean, ItemWarehouseInstorageOrderInfoBinding>(this@WarehouseInstoageOderInfoActivity, R.layout.item_warehouse_instorage_order_info) {
        override fun convert(holder: CommonRecyclerHolder, viewBinding: ItemWarehouseInstorageOrderInfoBinding?, bean: GoodsBean?) {
            // Rows that lack a binding or a goods item are left unfilled.
            if (viewBinding == null || bean == null) {
                return
            }
            viewBinding.tvNo.text = "原料编号  ${bean.number}"
            viewBinding.tvName.text = bean.name ?: ""
            viewBinding.tvTypeName.text = bean.constantName ?: ""
            // A null price shows only the currency sign.
            viewBinding.tvMoney.text = "￥${bean.price ?: ""}"
            viewBinding.tvNum.text = "x${bean.num}"
        }
    }
}
