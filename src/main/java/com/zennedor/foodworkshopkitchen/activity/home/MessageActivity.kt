/*
 * Shows the server's messages as a paged list. Pull-to-refresh reloads from offset zero, and
 * load-more appends starting at the current item count. getMsgList feeds both the adapter and the
 * multi-state container, which switches between success, empty and error-with-retry. readAllMsg
 * reports messages as read and then reloads the first page. Tapping a row opens a screen chosen by
 * the message type and reports that one message as read.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.activity.shop.ShopOrderInfoActivity
import com.zennedor.foodworkshopkitchen.bean.MsgBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityMessageBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemMessageBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.R
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 消息列表
 */
class MessageActivity : BasicActivity<ActivityMessageBinding>() {
    /**
     * Created in initData. getMsgList reads adapter.data, so it must not run before initData.
     */
    private lateinit var adapter: ListAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
        viewBinding.titleBar.textView.setTextColor(ContextCompat.getColor(this, R.color.black_99))
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(com.zennedor.foodworkshopkitchen.R.drawable.icon_msg_yjyd,0,0,0)
        viewBinding.titleBar.textView.setCompoundDrawablePadding(5)
        viewBinding.titleBar.textView.textSize = 12f
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter
        getMsgList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        // Passing null sends an empty parameter map, with no "id" key.
        viewBinding.titleBar.setRightLayoutClickListener2 { readAllMsg(null) }
        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) { getMsgList(true) }
            override fun onLoadMore(refreshLayout: RefreshLayout) { getMsgList(false) }
        })
    }

    fun getMsgList(isRefresh:Boolean){
        // For example, with 20 rows loaded, load-more requests offset 20, while a refresh always
        // requests 0.
        val offset = if(isRefresh) 0 else adapter.data.size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        HttpRequest.send(this, RetrofitUtils.apiServer.getMsgList(map), object: MyObserver<PageBean<MsgBean>>() {
            override fun onSuccess(data: PageBean<MsgBean>?) {
                viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) {}
                closeRefresh(viewBinding.include.refreshLayout)
                // If data or its list is null, the rows, empty state and no-more flag are all left
                // as they were.
                data?.list?.run {
                    if(isRefresh) adapter.setData(this) else adapter.addData(this)
                    // The check is on the adapter's total, so an empty load-more page does not
                    // hide rows that were loaded earlier.
                    if(adapter.data.isEmpty()) viewBinding.include.multiStateContainer.show(EmptyState::class.java, true) {}
                    // A null isLastPage counts as more pages being available.
                    viewBinding.include.refreshLayout.setNoMoreData(data?.isLastPage ?: false) }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
                closeRefresh(viewBinding.include.refreshLayout)
                // Retry always reloads from the first page, even when the failed call was a
                // load-more.
                viewBinding.include.multiStateContainer.show(ErrorState().apply { retry(object: ErrorState.OnRetryClickListener{ override fun retry() { getMsgList(true) }  }) })
            }
        })
    }

    fun readAllMsg(id:String?){
        // The "id" key is added only when id is non-null.
        val map = HashMap<String, String>().apply { id?.let { put("id", it) } }
        HttpRequest.send(this, RetrofitUtils.apiServer.readAllMsg(map), object: MyObserver<String>() {
            // On success the list is replaced with page one, so the red read markers are redrawn
            // from fresh data.
            override fun onSuccess(data: String?) { getMsgList(true) }
            override fun onFailure(e: Throwable?, errorMsg: String?) { IToastUtils.showToast(errorMsg) }
        })
    }

    inner class ListAdapter: CommonRecyclerAdapter<MsgBean,ItemMessageBinding>(this@MessageActivity, com.zennedor.foodworkshopkitchen.R.layout.item_message){
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemMessageBinding?, bean: MsgBean?) {
            bean?.apply {
                when(type){ "0","1"->viewBinding?.tvTitle?.text="价格审核失败"; "9"->viewBinding?.tvTitle?.text="销售订单" }
                viewBinding?.tvContent?.text = title ?: ""
                // The red dot is visible only when isRead() returns "0".
                viewBinding?.ivRed?.visibility = if("0" == isRead()) View.VISIBLE else View.GONE
            }
            viewBinding?.layout?.setOnClickListener(object: IClickListener{
                override fun onClickView(view: View?) {
                    if("0" == bean?.type || "1" == bean?.type){
                        // The whole bean is serialized under "data", which is the key
                        // MessageInfoActivity reads.
                        mystartActivity(MessageInfoActivity::class.java,Bundle().apply { putSerializable("data",bean) })
                    }else if("9" == bean?.type){
                        mystartActivity(ShopOrderInfoActivity::class.java,Bundle().apply { putString("id",bean?.fkId ?: "") })
                    }
                    // This runs on every tap, after navigation has started, whatever the type.
                    readAllMsg(bean?.id)
                }})
        }
    }
}
