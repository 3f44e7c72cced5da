/*
 * Shows a screen of customer-service contacts. It fetches them as groups of CustomerServiceBean
 * and shows them in an expandable list whose groups stay open. Phone entries can be dialled after
 * a confirmation dialog and a permission grant; every other entry is copied to the clipboard.
 * initData creates the adapter and starts the first request, and pull-to-refresh and the error
 * state's retry run the same request again. On success the adapter's list is replaced, every group
 * is expanded, and the multi-state container switches between success, empty and error views.
 */
package com.zennedor.foodworkshopkitchen.activity.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.CustomerServiceBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityMineHelpBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.foodworkshopkitchen.view.CusDialog
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.BaseApplication
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IPermissionUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.RegexUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

class CustomerServiceActivity : BasicActivity<ActivityMineHelpBinding>() {

    /**
     * Assigned only in initData, and the request callbacks read it, so a response arriving before
     * initData would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: KefuAdapter

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("客服中心")
    }

    override fun initData() {
        adapter = KefuAdapter()
        viewBinding.exList.setAdapter(adapter)
        getCustomerServiceList()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        // 拦下分组的点击，分组不能收起
        viewBinding.exList.setOnGroupClickListener { _, _, _, _ -> true }
        viewBinding.refreshLayout.setOnRefreshListener {
            getCustomerServiceList()
        }
    }

    /**
     * Each group is one CustomerServiceBean and its children are that bean's customerServiceList;
     * group and child rows share one layout and toggle which half is visible.
     */
    inner class KefuAdapter : BaseExpandableListAdapter() {
        private val datas = mutableListOf<CustomerServiceBean>()

        /**
         * Replaces the whole list rather than appending, so a refresh never duplicates entries.
         */
        fun setData(list: List<CustomerServiceBean>) {
            datas.clear()
            datas.addAll(list)
            notifyDataSetChanged()
        }

        override fun getGroup(groupPosition: Int): Any? {
            return null
        }

        override fun getGroupCount(): Int {
            return datas.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            return 0L
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return null
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            val item = datas.get(groupPosition)
            // A bean whose customerServiceList is null counts as having zero children, so its
            // header shows with nothing under it.
            return item?.customerServiceList?.size ?: 0
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0L
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            // A new row is inflated on every call and convertView is ignored, so each bind builds
            // its views from scratch.
            val view = layoutInflater.inflate(R.layout.item_layout_personal_kefu, null)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val layoutTitle = view.findViewById<RelativeLayout>(R.id.layoutTitle)
            val layoutContent = view.findViewById<RelativeLayout>(R.id.layoutContent)

            layoutTitle.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
            // The group's type picks the header text: "0" phone, "1" WeChat, "2" QQ; any other
            // value leaves the title at whatever the layout sets.
            when (datas.get(groupPosition).type) {
                "0" -> {
                    tvTitle.text = "客服电话"
                }

                "1" -> {
                    tvTitle.text = "微信号"
                }

                "2" -> {
                    tvTitle.text = "QQ号"
                }
            }
            return view
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?,
        ): View {
            val view = layoutInflater.inflate(R.layout.item_layout_personal_kefu, null)
            val tvCall = view.findViewById<QMUIButton>(R.id.btnCall)
            val layoutTitle = view.findViewById<RelativeLayout>(R.id.layoutTitle)
            val layoutContent = view.findViewById<RelativeLayout>(R.id.layoutContent)
            val tvNumber = view.findViewById<TextView>(R.id.tvNumber)
            val tvRemarks = view.findViewById<TextView>(R.id.tvRemarks)

            layoutTitle.visibility = View.GONE
            layoutContent.visibility = View.VISIBLE
            // If the child entry is null, the row is returned with its content half visible but no
            // text or click handler set.
            val item = datas.get(groupPosition)?.customerServiceList?.get(childPosition)
            item ?: return view
            tvNumber?.text = item.number
            tvRemarks?.text = item.remark
            // Type "0" gets a yellow call button, and types "1" and "2" get the same dark-grey
            // copy button; an unknown type keeps the layout's default button text and colours.
            when (item.type) {
                "0" -> {
                    tvCall.text = "拨打"
                    tvCall.setBorderColor(Color.parseColor("#FFD54A"))
                    tvCall.setTextColor(Color.parseColor("#FFD54A"))
                }

                "1" -> {
                    tvCall.text = "复制"
                    tvCall.setBorderColor(Color.parseColor("#333333"))
                    tvCall.setTextColor(Color.parseColor("#333333"))
                }

                "2" -> {
                    tvCall.text = "复制"
                    tvCall.setBorderColor(Color.parseColor("#333333"))
                    tvCall.setTextColor(Color.parseColor("#333333"))
                }
            }
            // The click decides by the child's type: only "0" dials, and every other value,
            // including unknown ones, copies. A null number is passed on as an empty string.
            tvCall.setOnClickListener {
                if ("0" == item.type) {
                    showCallPhoneDialog(item.number ?: "")
                } else {
                    copyContentToClipboard(item.number ?: "")
                }
            }
            return view
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }
    }


    fun showCallPhoneDialog(phone: String) {
        // The number must pass RegexUtils.isMobileNum before any dialog appears; otherwise the
        // user only sees an invalid-contact toast.
        if (!RegexUtils.isMobileNum(phone)) {
            IToastUtils.showToast("联系方式不合法")
            return
        }
        CusDialog.showAlert(this, "确认拨打电话?", object : OnCallback<String?> {
            override fun callback(t: String?) {
                // CALL_PHONE is requested only inside the dialog callback, so the permission
                // prompt follows the confirmation.
                IPermissionUtils.requestPermission(object :
                    PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String?>) {
                        val intent = Intent(Intent.ACTION_CALL)
                        // The intent is started from the application context, not this Activity,
                        // which is why FLAG_ACTIVITY_NEW_TASK is added.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setData(Uri.parse("tel:$phone"))

                        BaseApplication.context.startActivity(intent)
                    }

                    // Denial is ignored: no call is placed and no message is shown.
                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String?>,
                        permissionsDenied: MutableList<String?>,
                    ) {

                    }
                }, "", Manifest.permission.CALL_PHONE)
            }
        })
    }

    private fun copyContentToClipboard(content: String) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stored as plain text, so any app reading the clipboard gets the raw number or ID.
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
        IToastUtils.showToast("成功将{$content}复制到剪切板")
    }

    internal fun getCustomerServiceList() {
        val map = HashMap<String, String>()
        // The request always sends limit and offset as the string "0", so every load and refresh
        // asks for the same page.
        map.put("limit", "0")
        map.put("offset", "0")
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getCustomerServiceList(map),
            object : MyObserver<PageBean<CustomerServiceBean>>(this) {
                override fun onSuccess(data: PageBean<CustomerServiceBean>?) {
                    // The refresh indicator is closed on both success and failure so that
                    // pull-to-refresh never stays spinning.
                    closeRefresh(viewBinding.refreshLayout)
                    viewBinding.multiStateContainer.show(SuccessState::class.java) {

                    }
                    // If data or its list is null, the success state stays up and the adapter
                    // keeps its previous entries.
                    val list = data?.list
                    if (list != null) {
                        adapter.setData(list)
                        // Groups must be expanded in code because group clicks are swallowed;
                        // without this loop no child rows would ever appear.
                        for (i in 0 until adapter.groupCount) {
                            viewBinding.exList.expandGroup(i)
                        }
                        // The empty state replaces the success state shown just above, so an empty
                        // list ends on the empty view.
                        if (list.isEmpty()) {
                            viewBinding.multiStateContainer.show(EmptyState::class.java) {

                            }
                        }
                    }

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                    // The error state's retry runs this same method, which re-sends the identical
                    // request.
                    viewBinding.multiStateContainer.show(ErrorState().apply {
                        retry {
                            getCustomerServiceList()
                        }
                    })
                }
            }
        )
    }
}
