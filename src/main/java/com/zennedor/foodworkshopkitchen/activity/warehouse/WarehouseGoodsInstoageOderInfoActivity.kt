/*
 * Shows the goods list and header details of one warehouse stock order, in either inbound or
 * outbound form. The order arrives as a serialized StockBean extra, and a string extra "from"
 * picks the mode. findGoodsInDetail sends the order id to the matching endpoint, loads the
 * returned goods into the list adapter, then fills the header from the passed-in bean. "from" must
 * be set before the request runs, because both the endpoint and every label depend on it.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.graphics.Color
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.StockBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWarehouseInstorageOderInfoBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseGoodsInstorageOrderInfoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import java.util.HashMap

/**
 * 仓库-商品入库-订单详情
 */
class WarehouseGoodsInstoageOderInfoActivity : BasicActivity<ActivityWarehouseInstorageOderInfoBinding>(){

    /**
     * Order passed in by the caller; its id keys the request and its fields fill the header once
     * the response arrives.
     */
    private var bean: StockBean? = null
    /**
     * Only the exact value "商品出库" selects outbound mode; the empty default or any other value
     * means inbound.
     */
    private var from = ""// 出库：商品出库

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
        // The payment amount is always hidden and the operator name always shown on this screen.
        viewBinding.tvPayMoney.visibility = View.GONE
        viewBinding.tvOpName.visibility = View.VISIBLE
        if (intent != null && intent.extras!=null){
            // A missing "from" key yields "", so the screen falls back to inbound mode.
            from = intent.extras!!.getString("from", "")
        }
    }

    override fun initData() {
        // The adapter is created before any request is sent, since onSuccess writes into this
        // lateinit field.
        adapter = ListAdapter()
        viewBinding.rcList.adapter = adapter
        //====获取参数信息
        intent?.run {
            extras?.run {
                // The request is only sent when a "data" extra is present; without it the list
                // stays empty.
                val data = getSerializable("data")
                data?.let{
                    bean = it as StockBean?
                    findGoodsInDetail()
                }
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener{
            finish()
        }
    }

    private lateinit var adapter: ListAdapter
    private inner class ListAdapter: CommonRecyclerAdapter<GoodsBean, ItemWarehouseGoodsInstorageOrderInfoBinding>(
        this, R.layout.item_warehouse_goods_instorage_order_info){
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemWarehouseGoodsInstorageOrderInfoBinding?, bean: GoodsBean?) {
            // With a null binding or item, the row is left unbound.
            viewBinding?:return
            bean?: return
            viewBinding.tvNo.text = "商品编号  "+bean.number
            viewBinding.tvName.text = bean.name
            FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvGoodsNum, Color.parseColor("#666666"),
                "货物编码："+ if ("商品出库" == from) bean.productNumber else bean.cookGoodsProductNumber, "货物编码：")
            FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvExpTime, Color.parseColor("#666666"),
                "到期时间："+ TimeUtils.getFormatTime(bean.expireTime?.toLong()?:0,"yyyy年MM月dd日 HH:mm:ss"), "到期时间：")
        }
    }

    /**
     * 订单详情
     */
    fun findGoodsInDetail(){
        val map = HashMap<String, String>().apply {
            // A missing bean or id sends an empty string as the id.
            put("id", bean?.id?:"")
        }
        // The same map and result type serve both endpoints, so only the call differs between
        // modes.
        val requestObj = if ("商品出库" == from) {
            RetrofitUtils.apiServer.findGoodsOutDetail(map)
        }else{
            RetrofitUtils.apiServer.findGoodsInDetail(map)
        }
        HttpRequest.send(this, requestObj, object : MyObserver<List<GoodsBean>>(this){
            override fun onSuccess(data: List<GoodsBean>?) {
                // A null body leaves both the list and the header unchanged.
                data ?: return
                adapter.setData(data)
                // The header is filled only after a successful response, using the passed-in bean
                // rather than the response data.
                bean?.let {
                    if ("商品出库" == from) {
                        FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvNum, Color.parseColor("#666666"),
                            "出库编号："+ it.indentNum, "出库编号：")
                        FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvTime, Color.parseColor("#666666"),
                            "出库时间："+ TimeUtils.getFormatTime(it.createTimeUtc?:0,"yyyy年MM月dd日 HH:mm:ss")
                            , "出库时间：")
                        FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvOpName, Color.parseColor("#666666"),
                            "操作人："+ it.operationUserName, "操作人：")
                    }else{
                        FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvNum, Color.parseColor("#666666"),
                            "入库编号："+ it.indentNum, "入库编号：")
                        FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvTime, Color.parseColor("#666666"),
                            "入库时间："+ TimeUtils.getFormatTime(it.createTimeUtc?:0,"yyyy年MM月dd日 HH:mm:ss")
                            , "入库时间：")
                        FontUtils.setPartColor(this@WarehouseGoodsInstoageOderInfoActivity, viewBinding.tvOpName, Color.parseColor("#666666"),
                            "操作人："+ it.operationUserName, "操作人：")
                    }
                }
            }

            // On failure only a toast appears; the list and header keep their earlier content.
            override fun onFailure(e: Throwable, errorMsg: String) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
