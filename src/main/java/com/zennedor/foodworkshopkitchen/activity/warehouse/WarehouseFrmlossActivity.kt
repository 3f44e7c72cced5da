/*
 * Shows a paged list of loss and overflow records fetched from the server, filtered by two popup
 * menus. initData creates the shared popup and the adapter and loads the first page.
 * Pull-to-refresh reloads from offset zero, and load-more appends from the current item count.
 * addListener wires both filter buttons to the one PopupScreen. A chosen label is mapped to a code
 * kept in type or productType, and each choice starts a fresh load. The adapter maps each record's
 * codes back to the same labels.
 */
package com.zennedor.foodworkshopkitchen.activity.warehouse

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.LossSpillBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWarehouseFrmlossBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemWarehouseFrmlossBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.utils.FontUtils
import com.zennedor.foodworkshopkitchen.view.PopupScreen
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import razerdp.basepopup.BasePopupWindow

class WarehouseFrmlossActivity : BasicActivity<ActivityWarehouseFrmlossBinding>() {

    /**
     * Records which button last opened the shared popup, so the dismiss listener knows which
     * button's highlight colour to reset.
     */
    private var meunType: String = ""
    /**
     * Filter codes sent with every request. They stay empty until a recognised label is picked,
     * and an empty value is still sent as is.
     */
    private var productType: String = ""
    private var type: String = ""

    private lateinit var popupScreen: PopupScreen
    private lateinit var adapter: ListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        // addListener registers listeners on popupScreen, and findlossSpillList reads adapter, so
        // both lateinit fields must be set before either of those runs.
        popupScreen = PopupScreen(this)
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        // The first load is a refresh, so it starts at offset 0 and replaces the list contents.
        findlossSpillList(true)
        viewBinding.include.refreshLayout.setOnRefreshListener {
            findlossSpillList(
                true
            )
        }
        // Load-more passes false, so the request offset becomes the number of items already shown.
        viewBinding.include.refreshLayout.setOnLoadMoreListener {
            findlossSpillList(
                false
            )
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { v: View? -> finish() }
        viewBinding.btnType1.setOnClickListener { v: View? ->
            meunType = "1"
            viewBinding.btnType1.setTextColor(Color.parseColor("#FFD54A"))
            // The "1" tag tells the popup which menu to show, and the popup passes that tag back
            // as type in onResult.
            popupScreen.setData("1", viewBinding.btnType1.getText().toString())
            // Tapping a button while the popup is open closes it instead of reopening it.
            if (popupScreen.isShowing) {
                popupScreen.dismiss()
            } else {
                popupScreen.showPopupWindow(viewBinding.layoutScreen)
            }
        }
        viewBinding.btnType2.setOnClickListener { v: View? ->
            meunType = "2"
            viewBinding.btnType2.setTextColor(Color.parseColor("#FFD54A"))
            popupScreen.setData("2", viewBinding.btnType2.getText().toString())
            if (popupScreen.isShowing) {
                popupScreen.dismiss()
            } else {
                popupScreen.showPopupWindow(viewBinding.layoutScreen)
            }
        }
        popupScreen.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                if ("1" == meunType) {
                    viewBinding.btnType1.setTextColor(Color.parseColor("#333333"))
                } else {
                    viewBinding.btnType2.setTextColor(Color.parseColor("#333333"))
                }
            }
        })
        popupScreen.setOnSelectListener(object : PopupScreen.OnSelectListener {
            override fun onResult(type: String, res: String) {
                if ("1" == type) {
                    viewBinding.btnType1.setText(res)
                    // The label text decides the code. For example, "报溢" becomes "1", and any
                    // label other than the two known ones clears the filter to "".
                    this@WarehouseFrmlossActivity.type = if ("报损" == res) "0" else if ("报溢" == res) "1" else ""
                } else {
                    viewBinding.btnType2.setText(res)
                    productType = if ("商品" == res) "0" else if ("原料" == res) "1" else ""
                }
                // A filter change invalidates the loaded pages, so the list reloads from offset 0.
                findlossSpillList(true)
            }
        })
    }

    fun findlossSpillList(isRefresh: Boolean) {
        val size = adapter.getData().size
        // For example, with 20 items loaded, load-more asks for limit PAGE_SIZE at offset 20. A
        // refresh always asks for offset 0.
        val offset = if (isRefresh) 0 else size
        val map = HashMap<String, String>()
        map.put("limit", PageBean.PAGE_SIZE.toString())
        map.put("offset", offset.toString())
        map.put("productType", productType)
        map.put("type", type)
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().findlossSpillList(map),
            object : MyObserver<PageBean<LossSpillBean>>() {
                override fun onSuccess(data: PageBean<LossSpillBean>?) {
                    // Success is shown first, and it is switched to the empty state below if no
                    // items remain after merging.
                    viewBinding.include.multiStateContainer.show(
                        SuccessState::class.java, true
                    ) { }
                    closeRefresh(viewBinding.include.refreshLayout)
                    // When data or its list is null, the refresh indicator still closes, but the
                    // items and the no-more flag are left unchanged.
                    if (data == null) return
                    val list = data.list ?: return
                    if (isRefresh) {
                        adapter.setData(list)
                    } else {
                        adapter.addData(list)
                    }
                    // This checks the merged adapter data, not the new page. An empty extra page
                    // therefore does not hide rows that are already loaded.
                    if (adapter.getData().isEmpty()) {
                        viewBinding.include.multiStateContainer.show(
                            EmptyState::class.java, true
                        ) { }
                    }
                    // When the server reports the last page, further load-more triggers are
                    // stopped until the next refresh.
                    viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)
                    viewBinding.include.multiStateContainer.show(
                        ErrorState().apply {
                            // Retry always restarts from the first page, whichever request failed.
                            retry(ErrorState.OnRetryClickListener { findlossSpillList(true) })
                        }
                    )
                }
            })
    }

    private inner class ListAdapter :
        CommonRecyclerAdapter<LossSpillBean?, ItemWarehouseFrmlossBinding?>(
            this@WarehouseFrmlossActivity, R.layout.item_warehouse_frmloss
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemWarehouseFrmlossBinding?,
            bean: LossSpillBean?
        ) {
            if (viewBinding == null || bean == null) return
            // This is the inverse of the type mapping used in the filter: "0" and "1" get labels,
            // and any other value shows blank.
            viewBinding.tvType.setText(if (TextUtils.equals("0", bean.getType())) "报损" else if (TextUtils.equals(
                    "1",
                    bean.getType()
                )
            ) "报溢" else "")
            // Code "2" has a label here, but the product filter can only send "0", "1" or "".
            viewBinding.tvType2.setText(if (bean.getProductType() != null) when (bean.getProductType()) {
                "0" -> "商品"
                "1" -> "原料"
                "2" -> "特殊原料"
                else -> ""
            } else "")
            // Passes the full text together with its prefix. A missing total is shown as ￥0.
            FontUtils.setPartColor(
                this@WarehouseFrmlossActivity,
                viewBinding.tvMoney,
                Color.parseColor("#666666"),
                "对应金额：￥" + (bean.getTotalPrice() ?: "0"),
                "对应金额："
            )
            viewBinding.tvRemarks.setText(bean.getRemarks())
            viewBinding.tvName.setText(bean.getOperationUserName())
            // A null creation time is formatted as 0L rather than being left blank.
            viewBinding.tvTime.setText(
                TimeUtils.getFormatTime(
                    bean.getCreateTimeUtc() ?: 0L,
                    "yyyy年MM月dd日 HH:mm:ss"
                )
            )

            viewBinding.layout.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                }
            })
        }
    }
}
