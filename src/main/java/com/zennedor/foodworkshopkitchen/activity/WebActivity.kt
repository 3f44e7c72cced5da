/*
 * Shows a titled detail page, either from HTML or a URL passed in the intent or from a system code
 * value fetched by key. initData picks the source: a non-empty key triggers getCodeValue, whose
 * result goes to webX5Lade. Otherwise the content is shown through AgentWeb (the default webType)
 * or through the layout's plain WebView via WebViewUtil. Only one of the two views is in use, and
 * finish, the title logic and the lifecycle overrides branch on which one it is. isUrl is set only
 * when webX5Lade loads an http or https address, and only then does a finished page replace the
 * title.
 */
package com.zennedor.foodworkshopkitchen.activity

import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import com.zennedor.foodworkshopkitchen.bean.SystemCodeBean
import com.zennedor.foodworkshopkitchen.databinding.ActivityWebBinding
import com.zennedor.foodworkshopkitchen.http.RetrofitUtils
import com.zennedor.happysports.http.HttpRequest
import com.zennedor.library.BaseTitleBar
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient

class WebActivity : BasicActivity<ActivityWebBinding>() {

    private lateinit var titleBar: BaseTitleBar
    private lateinit var webView: WebView

    /**
     * Read by both onPageFinished handlers; while it is false, the title from the extras or the
     * default stays.
     */
    private var isUrl = false

    /**
     * Null until webX5Lade runs, so every use checks it first.
     */
    private var mAgentWeb: AgentWeb? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        titleBar = viewBinding.titleBar
        webView = viewBinding.webView
    }

    override fun initData() {
        intent?.let {
            it.extras?.let {
                /* title: 标题名称
                 * key: 接口参数
                 * content: html内容
                 * webType: 控件类型*/
                val title = it.getString("title")
                if (!TextUtils.isEmpty(title)) {
                    titleBar.setTitle(title)
                } else {
                    titleBar.setTitle("详情")
                }

                var type = it.getString("type", "")
                var codeKey = it.getString("key", "")
                // Falls back to a non-empty placeholder, so this branch is skipped only when the
                // caller passes empty content explicitly.
                val content = it.getString("content", "这是一段关于后台来的图文详情...")
                val webType = it.getString("webType", "webX5")

                // A key takes precedence, and the content extra is then ignored.
                if (!TextUtils.isEmpty(codeKey)) {
                    getCodeValue(codeKey)
                }
                else if (!TextUtils.isEmpty(content)) {
                    if ("webX5" == webType) {
                        // AgentWeb builds its own view inside layoutWeb. The plain WebView's GONE
                        // state is what later makes finish use AgentWeb's history.
                        webView.visibility = View.GONE
                        webX5Lade(content)
                    } else {
                        webView.visibility = View.VISIBLE
                        WebViewUtil.getInstance(webView, null).initData(content)
                    }

                }
            }
        }
    }

    override fun addListener() {
        titleBar.setLeftLayoutClickListener {
            finish()
        }
        // Applies only to the plain WebView; AgentWeb gets webViewClient below.
        webView.webViewClient = object : android.webkit.WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url)
                // Returning true after loadUrl keeps links inside this view.
                return true
            }

            //重写了WebViewClient来处理SSL错误
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                //证书错误时取消加载
                handler.cancel()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!isUrl) return
                if (!TextUtils.isEmpty(webView.title)) {
                    titleBar.setTitle(webView.title)
                } else {
                    titleBar.setTitle("详情")
                }
            }
        }
    }

    /**
     * Client handed to AgentWeb in webX5Lade. Unlike the plain view's client, it also rejects an
     * about:blank title, and it cancels loading on any certificate error.
     */
    var webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!isUrl) return

            if (!TextUtils.isEmpty(view.title) && "about:blank" != view.title) {
                titleBar.setTitle(view.title)
            } else {
                titleBar.setTitle("详情")
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            handler.cancel()
        }
    }

    private fun webX5Lade(bodyHTML: String) {
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.layoutWeb, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(Color.parseColor("#4082FB"))
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .get()
        mAgentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
        mAgentWeb?.agentWebSettings?.webSettings?.loadWithOverviewMode = true
        if (bodyHTML.startsWith("http://") || bodyHTML.startsWith("https://")) {
            isUrl = true
            mAgentWeb?.urlLoader?.loadUrl(bodyHTML)
        } else {
            mAgentWeb?.urlLoader?.loadDataWithBaseURL(
                "",
                getHtmlData(bodyHTML),
                "text/html",
                "UTF-8",
                ""
            )
        }
    }

    /**
     * Wraps the fragment in a page whose viewport meta disables zoom and whose CSS stretches
     * images to full width with proportional height.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style></head><body style=\"margin: 0; padding: 15; word-wrap:break-word; word-break:break-all;\">"
        val end = "</body></html>"
        return head + bodyHTML + end
    }

    /** 页面返回 **/
    override fun finish() {
        // The title bar's back button also calls finish, so both paths walk web history first. The
        // activity closes only when the view in use cannot go back.
        if (webView.visibility == View.VISIBLE) {
            if (webView.canGoBack()) {
                webView.goBack()
                return
            }
        } else {
            if (mAgentWeb != null && mAgentWeb!!.back()) return
        }
        super.finish()
    }

    /**
     * Forwards pause, resume and destroy to AgentWeb only once it exists.
     */
    override fun onPause() {
        if(mAgentWeb!=null){
            mAgentWeb!!.webLifeCycle?.onPause();
        }

        super.onPause()
    }

    override fun onResume() {
     if(mAgentWeb!=null){
         mAgentWeb!!.webLifeCycle?.onResume();
     }

        super.onResume()
    }

    override fun onDestroy() {
   if(mAgentWeb!=null){
       mAgentWeb!!.webLifeCycle?.onDestroy();
   }

        super.onDestroy()
    }

    /**
     * Sends the same key as both the key and type parameters. Null data does nothing, and a null
     * codeValue shows placeholder text through webX5Lade. A failure only shows the error message.
     */
    private fun getCodeValue(codeKey: String) {
        val map = HashMap<String, String>()
        map["key"] = codeKey
        map["type"] = codeKey
        HttpRequest.send(
            this@WebActivity,
            RetrofitUtils.getApiServer().getSysCode(map),
            object : MyObserver<SystemCodeBean>() {
                override fun onSuccess(data: SystemCodeBean?) {
                    data?.let {
                        val codeValue: String = it.codeValue ?: ("暂无数据")
                        webX5Lade(codeValue)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)

                }
            })
    }
}
