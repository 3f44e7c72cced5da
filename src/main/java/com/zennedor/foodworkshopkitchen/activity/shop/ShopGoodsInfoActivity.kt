/*
 * Loads one goods item by the "id" extra and shows its banner media, its description and its HTML
 * content in a WebView. The request runs only when the intent carries extras. When the item has a
 * video, its cover image goes first in the banner, and videoUrl is stored. ImageAdapter reads
 * videoUrl to show the play button on the first slide only and to open VideoActivity with that
 * URL.
 */
package com.zennedor.foodworkshopkitchen.activity.shop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.activity.BasicActivity
import com.zennedor.foodworkshopkitchen.bean.GoodsBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityShopGoodsInfoBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import com.youth.banner.adapter.BannerAdapter

/**
 * 商品详情
 */
class ShopGoodsInfoActivity : BasicActivity<ActivityShopGoodsInfoBinding>() {
    private var id = ""
    override fun initView() {
        setImmerseLayout(false)
    }

    override fun initData() {
        // Without extras nothing is requested. Extras without "id" still trigger a request, with
        // an empty id.
        intent?.extras?.let {
            id = it.getString("id","")

            findGoodsDetail()
        }
    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    fun findGoodsDetail(){
        val maps = HashMap<String,String>()
        maps["id"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().findGoodsDetail(maps),
            object : MyObserver<GoodsBean>(){
                override fun onSuccess(data: GoodsBean?) {
                    if (data == null)return

                    // img holds comma-separated URLs. When it is null, the banner gets only the
                    // video cover, if there is one.
                    val imgs = data.img?.split(",")
                    val bannerImages = ArrayList<String>()

                    // The cover is added before the images so that it sits at position 0, where
                    // onBindView expects the video slide. A missing cover is added as an empty
                    // string, so the slide still exists.
                    if (!TextUtils.isEmpty(data.video)){
                        videoUrl = data.video ?:""
                        bannerImages.add(data.videoImg ?: "")
                    }

                    bannerImages.addAll(imgs ?: emptyList())
                    // videoUrl is set before the adapter is attached, so the first bind already
                    // sees it.
                    viewBinding.banner.addBannerLifecycleObserver(this@ShopGoodsInfoActivity)
                        .setAdapter(ImageAdapter(bannerImages))

                    viewBinding.tvDescribe.text = data.description

                    WebViewUtil.getInstance(viewBinding.webView,null).initData(data.content)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Stays empty when the item has no video, which hides every play button.
     */
    var videoUrl = ""

    inner class ImageAdapter(datas: List<String>) : BannerAdapter<String, CommonRecyclerHolder>(datas) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): CommonRecyclerHolder {
            val itemView = layoutInflater.inflate(R.layout.item_banner_image, parent, false)
            return CommonRecyclerHolder(this@ShopGoodsInfoActivity, itemView, ActivityShopGoodsInfoBinding.inflate(layoutInflater))
        }

        override fun onBindView(holder: CommonRecyclerHolder?, data: String, position: Int, size: Int) {
            val ivPlay = holder?.getView<ImageView>(R.id.ivPlay)
            // INVISIBLE keeps the button's space in the layout. The button shows only on slide 0,
            // and only when a video URL exists.
            ivPlay?.visibility = if (TextUtils.isEmpty(videoUrl) || position != 0) View.INVISIBLE else View.VISIBLE
            holder?.setImageByUrl(R.id.img,data)
            ivPlay?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    val bundle = Bundle()
                    bundle.putString("url", videoUrl)
                    // The bound slide's image, which on slide 0 is the video cover, is passed
                    // along as "img" for the player screen.
                    bundle.putString("img", data)
                    mystartActivity(VideoActivity::class.java, bundle)
                }

            })
        }

    }
}
