/*
 * Shows the goods of one outbound stock record. It reads a StockBean passed in the intent extras
 * under "data" and requests that record's goods list from the server by its id. On success it
 * fills the list adapter and writes the record number and formatted creation time into the header.
 * On failure it toasts the server's message. It reuses the inbound-storage info layout, so the
 * payment field is hidden.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.graphics.Color
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.bean.StockBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWarehouseInstorageOderInfoBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseOutstorageOrderInfoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils

class WarehouseOutstoageOderInfoActivity : BasicActivity<ActivityWarehouseInstorageOderInfoBinding>() {

    var bean: StockBean? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        // The shared layout has a payment field that does not apply to an outbound record.
        viewBinding.tvPayMoney.visibility = View.GONE
    }

    lateinit var adapter: ListAdapter
    override fun initData() {
        // The adapter is created before findOutDetail runs, because onSuccess writes into this
        // lateinit field and would throw if it were unset.
        adapter = ListAdapter()
        viewBinding.rcList.setAdapter(adapter)

        // If the extra is missing, bean stays null and no request is sent, so the screen stays
        // empty.
        bean = intent?.extras?.getSerializable("data") as StockBean?
        if (bean != null) {
            findOutDetail()
        }
    }


    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

    //出库详情
    fun findOutDetail() {
        val map = HashMap<String, String>()
        // A null bean or id is sent as an empty string rather than leaving out the key.
        map["id"] = bean?.id ?: ""
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findOutDetail(map),
            object : MyObserver<List<GoodsBean>>(this@WarehouseOutstoageOderInfoActivity) {
                override fun onSuccess(data: List<GoodsBean>?) {
                    // A null body leaves both the list and the header unchanged, since the header
                    // is only filled inside this block.
                    data?.apply {
                        adapter.setData(this)
                        bean?.also {
                            FontUtils.setPartColor(this@WarehouseOutstoageOderInfoActivity, viewBinding.tvNum, Color.parseColor("#666666"), "出库编号：${it.indentNum}", "出库编号：")
                            // A null createTimeUtc is formatted as 0 instead of skipping the time
                            // line.
                            FontUtils.setPartColor(this@WarehouseOutstoageOderInfoActivity, viewBinding.tvTime, Color.parseColor("#666666"), "出库时间：${TimeUtils.getFormatTime(it.createTimeUtc?:0, "yyyy年MM月dd日 HH:mm:ss")}", "出库时间：")
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    //显示原料列表
    inner class ListAdapter : CommonRecyclerAdapter<GoodsBean, ItemWarehouseOutstorageOrderInfoBinding?>(this@WarehouseOutstoageOderInfoActivity, R.layout.item_warehouse_outstorage_order_info) {
        override fun convert(holder: CommonRecyclerHolder, viewBinding: ItemWarehouseOutstorageOrderInfoBinding?, bean: GoodsBean?) {
            // If the binding or item is null, the row is not written, so it keeps whatever text it
            // already had.
            if (viewBinding != null && bean != null) {
                viewBinding.tvNo.text = "原料编号  " + bean.number
                viewBinding.tvName.text = bean.name
                viewBinding.tvTypeName.text = bean.constantName
                // The quantity gets an "x" prefix, so num 3 shows as "x3".
                viewBinding.tvNum.text = "x" + bean.num
            }
        }
    }
}
