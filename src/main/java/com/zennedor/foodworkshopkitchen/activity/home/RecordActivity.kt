/*
 * Shows a paged list of flow-log records from the server, optionally filtered to one month.
 * Loading starts once the adapter exists and then runs again on pull-to-refresh, load-more, reset
 * and month selection. Every path goes through getFlowLog, which builds the query from the current
 * logTime and the number of rows already held. A successful response either replaces or extends
 * the adapter's list and sets the page state. A failure shows an error state whose retry reloads
 * the list from the start.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.FlowLogBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityRecordBinding
import com.zennedor.foodworkshopkitchen.databinding.ItemRecordBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class RecordActivity : BasicActivity<ActivityRecordBinding>() {

    /**
     * Assigned in initData; getFlowLog reads its size, so calling getFlowLog before initData has
     * run would throw.
     */
    private lateinit var adapter: ListAdapter
    /**
     * Null means no month filter; otherwise it holds the "yyyy-MM" text chosen in the picker and
     * is sent as the logTime parameter.
     */
    private var logTime: String? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        adapter = ListAdapter()
        viewBinding.include.list.adapter = adapter

        // The adapter is still empty here, so the offset is 0, the same as a refresh, but the rows
        // are appended.
        getFlowLog(false)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }

        viewBinding.btnType.setOnClickListener { showData() }

        viewBinding.btnReset.setOnClickListener {
            // This label has no "-", so the next picker opening does not preselect a month from
            // it.
            viewBinding.tvType.text = "全部"
            logTime = null
            getFlowLog(true)
        }

        viewBinding.include.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getFlowLog(true)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getFlowLog(false)
            }
        })
    }

    private fun showData() {
        val currentCalendar = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        // The picker range runs from the first day of 1950 to the current time held by
        // endCalendar; Calendar months are zero-based, so 0 is January.
        startCalendar.set(1950, 0, 1)
        val endCalendar = Calendar.getInstance()
        // 已显示“yyyy-MM”形式的月份时，预先选中它
        val dateStr = viewBinding.tvType.text.toString().trim()
        if (!TextUtils.isEmpty(dateStr) && dateStr.indexOf("-") >= 0) {
            // The text month is one-based and Calendar.MONTH is zero-based, hence the minus one
            // below; a label without two numeric parts would make toInt fail.
            val strings = dateStr.split("-")
            currentCalendar.set(Calendar.YEAR, strings[0].toInt())
            currentCalendar.set(Calendar.MONTH, strings[1].toInt() - 1)
        }

        SelectPickeUtils.getInstance(this).showDatePickerView(object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                viewBinding.tvType.text = TimeUtils.getFormatTime(date, "yyyy-MM")
                // The filter is read back from the label, so the query and the shown month always
                // match.
                logTime = viewBinding.tvType.text.toString()
                getFlowLog(true)
            }
        }, startCalendar, endCalendar, currentCalendar, null, "2")
    }

    fun getFlowLog(isRefresh: Boolean) {
        // With 20 rows already shown, load-more sends offset 20, while a refresh sends 0 and later
        // replaces the list.
        val size = adapter.getData().size
        val offset: Int = if (isRefresh) {
            0
        } else {
            size
        }
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        // The parameter is left out entirely when no month is chosen.
        if (logTime != null) {
            map["logTime"] = logTime!!
        }
        HttpRequest.send(this, RetrofitUtils.getApiServer().getFlowLog(map),
            object : MyObserver<PageBean<FlowLogBean>>() {
                override fun onSuccess(data: PageBean<FlowLogBean>?) {
                    // Success is shown first so the empty state below can replace it when nothing
                    // was returned.
                    viewBinding.include.multiStateContainer.show(SuccessState::class.java, true) { }

                    closeRefresh(viewBinding.include.refreshLayout)
                    if (data != null) {
                        val lists: List<FlowLogBean?>? = data.list
                        if (lists != null) {
                            if (isRefresh) {
                                adapter.setData(lists)
                            } else {
                                adapter.addData(lists)
                            }
                            // This checks the whole list after merging, so an empty extra page
                            // leaves earlier rows on screen.
                            if (adapter.getData().isEmpty()) {
                                viewBinding.include.multiStateContainer.show(EmptyState::class.java, true) { }
                            }

                            // A null list skips this, leaving the no-more-data flag as it was.
                            viewBinding.include.refreshLayout.setNoMoreData(data.isLastPage)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.include.refreshLayout)
                    val errorState = ErrorState()
                    errorState.retry(object : ErrorState.OnRetryClickListener {
                        override fun retry() {
                            // Retry always reloads from offset 0 instead of repeating the failed
                            // page.
                            getFlowLog(true)
                        }
                    })
                    viewBinding.include.multiStateContainer.show(errorState)
                }
            })
    }

    private inner class ListAdapter : CommonRecyclerAdapter<FlowLogBean?, ItemRecordBinding>(this, R.layout.item_record) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemRecordBinding?, bean: FlowLogBean?) {
            if (bean != null) {
                // Missing name or time is shown as empty text rather than "null".
                viewBinding?.tvType?.text = bean.name ?: ""
                viewBinding?.tvTime?.text = bean.createTime ?: ""

                // Only type "1" is shown as a deduction in dark text; any other type, including
                // null, is shown as a gain in the theme color.
                if ("1" == bean.type) {
                    viewBinding?.tvJfNum?.text = "-" + (bean.money ?: "")
                    viewBinding?.tvJfNum?.setTextColor(ContextCompat.getColor(this@RecordActivity, com.zennedor.library.R.color.black_33))
                } else {
                    viewBinding?.tvJfNum?.text = "+" + (bean.money ?: "")
                    viewBinding?.tvJfNum?.setTextColor(ContextCompat.getColor(this@RecordActivity, R.color.theme))
                }
            }
        }
    }
}
