/*
 * Provides a search-filter screen that restores earlier filter values from the launching intent,
 * lets the user edit name, number, category and sort order, and returns them as a serializable map
 * with result code 101. The "from" extra picks the mode: "yl" keeps numSort and loads category
 * type 1, while "goods" relabels the form and keeps saleSort, and every non-"yl" value loads type
 * 2. initData loads categories into typeDatas, which the picker reads. One prams map is filled by
 * initView, the radio listener and the search button, and is cleared by reset.
 */
package com.zennedor.foodworkshopkitchen.activity.rawmaterial

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.ConstantBean
import com.zennedor.foodworkshopkitchen.bean.PageBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityRawmaterialSearchYuanliaoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.http.MyObserver
import com.zennedor.library.picker.SelectPickeUtils
import com.zennedor.library.utils.IToastUtils

class SearchYuanliaoActivity : BasicActivity<ActivityRawmaterialSearchYuanliaoBinding>() {

    /**
     * Index of the last picked category, used to preselect the picker when it reopens.
     */
    private var selectPostion = 0

    @JvmField
    var typeDatas: MutableList<ConstantBean?> = ArrayList()

    /**
     * Replaced by the incoming "data" map and sent back whole, so keys the caller passed but this
     * screen never touches return unchanged unless reset clears them.
     */
    private var prams = HashMap<String, String?>()
    private var constantId: String? = ""
    private var constantName: String? = ""
    private var from: String? = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        if (intent == null) return
        val bundle = intent.extras ?: return
        from = bundle.getString("from","")
        // Only "yl" and "goods" restore fields; for any other value the form starts empty and
        // prams stays an empty map.
        if ("yl" == from) {
            prams = bundle.getSerializable("data") as HashMap<String, String?>
            viewBinding.etInputName.setText(prams.get("name"))
            viewBinding.etInputNum.setText(prams.get("number"))
            constantId = prams.get("constantId") ?: ""
            constantName = prams.get("constantName") ?: ""
            viewBinding.btnType.setText(constantName)
            // "1" ticks rbStockless and "2" ticks rbStockmany; a missing or other value falls back
            // to the default sort.
            when (prams.get("numSort")) {
                "1" -> viewBinding.rbStockless.setChecked(true)
                "2" -> viewBinding.rbStockmany.setChecked(true)
                else -> viewBinding.rbDef.setChecked(true)
            }
        }else if ("goods" == from) {
            viewBinding.tvLabel1.setText("商品名称")
            viewBinding.tvLabel2.setText("商品编号")
            viewBinding.tvLabel3.setText("商品分类")
            viewBinding.tvSort.setText("商品排序")
            viewBinding.rbDef.setText("默认排序")

            viewBinding.rbStockmany.setText("销量最高")
            viewBinding.rbStockless.setText("销量最低")
            prams = bundle.getSerializable("data") as HashMap<String, String?>
            viewBinding.etInputName.setText(prams.get("name"))
            viewBinding.etInputNum.setText(prams.get("number"))
            constantId = prams.get("constantId") ?: ""
            constantName = prams.get("constantName") ?: ""
            viewBinding.btnType.setText(constantName)
            when (prams.get("saleSort")) {
                "1" -> viewBinding.rbStockless.setChecked(true)
                "2" -> viewBinding.rbStockmany.setChecked(true)
                else -> viewBinding.rbDef.setChecked(true)
            }
        }
    }

    override fun initData() {
        // The category type requested depends on from, which initView sets.
        findConstantList()
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnType.setOnClickListener({ choiceMode() })
        viewBinding.btnReset.setOnClickListener {
            viewBinding.etInputName.setText("")
            viewBinding.etInputNum.setText("")
            viewBinding.btnType.setText("")
            // Checking rbDef fires the group listener, which writes an empty sort value, but the
            // clear below removes that key, so after a reset no sort entry is returned.
            viewBinding.group.check(R.id.rbDef)
            constantId = ""
            constantName = ""
            prams.clear()
        }
        viewBinding.btnSearch.setOnClickListener {
            val name = viewBinding.etInputName.getText().toString()
            val number = viewBinding.etInputNum.getText().toString()
            // Sort keys are not written here; they come only from the restored map or the radio
            // listener.
            prams["constantId"] = constantId
            prams["constantName"] = constantName
            prams["name"] = name
            prams["number"] = number
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("data", prams)
            intent.putExtras(bundle)
            // Callers must match result code 101 to read the "data" map.
            setResult(101, intent)
            finish()
        }
        viewBinding.group.setOnCheckedChangeListener { group, checkedId ->
            var type = ""
            // Mirrors initView: rbStockmany gives "2", rbStockless gives "1", and the default
            // gives an empty string.
            when (checkedId) {
                R.id.rbDef -> type = ""
                R.id.rbStockmany -> type = "2"
                R.id.rbStockless -> type = "1"
            }
            // Any non-"yl" mode writes saleSort.
            if ("yl" == from) {
                prams["numSort"] = type
            } else {
                prams["saleSort"] = type
            }
        }
    }

    /**
     * 选择模式
     */
    fun choiceMode() {
        val options: OnOptionsSelectListener = object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
                // options1 indexes typeDatas, the same list handed to the picker; a null id or
                // name is stored as "".
                viewBinding.btnType.setText(typeDatas[options1]!!.name)
                constantId = typeDatas[options1]!!.id ?: ""
                constantName = typeDatas[options1]!!.name ?: ""
                selectPostion = options1
            }
        }
        // Reopens on the previous choice, so after picking the third item the picker starts at
        // index 2.
        SelectPickeUtils.getInstance(this)
            .showPickerView("请选择", typeDatas, null, options)
            .setSelectOptions(selectPostion)
    }

    fun findConstantList() {
        // This local map shadows the field, so the request never alters the filter values.
        val prams = HashMap<String, String>()
        prams["type"] = if ("yl" == from) "1" else "2"
        prams["limit"] = "0"
        prams["offset"] = "0"
        prams["state"] = "1"
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().findConstantList(prams),
            object : MyObserver<PageBean<ConstantBean>>(this) {
                override fun onSuccess(data: PageBean<ConstantBean>?) {
                    if (data == null) return
                    if (data.list == null) return
                    // The options are replaced only when the response has a list; null data or a
                    // null list keeps the old options, which start empty.
                    typeDatas.clear()
                    typeDatas.addAll(data.list!!)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // A failure only shows a toast and leaves typeDatas as it was.
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
