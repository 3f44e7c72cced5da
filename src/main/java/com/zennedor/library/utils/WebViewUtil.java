package com.zennedor.library.utils;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView 加载图文/网址
 */
public class WebViewUtil {

    private final WebView webView;
    private final ProgressBar progressBar;

    private WebViewUtil(WebView webView, ProgressBar progressBar) {
        this.webView = webView;
        this.progressBar = progressBar;
    }

    /**
     * @param progressBar 加载进度条，可为 null
     */
    public static WebViewUtil getInstance(WebView webView, ProgressBar progressBar) {
        return new WebViewUtil(webView, progressBar);
    }

    /**
     * @param content html 内容或 http(s) 网址
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initData(String content) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The chrome client is set only when a progress bar exists; with null, the WebView's
        // current chrome client stays in place.
        if (progressBar != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    // The bar hides at 100 and shows again for any lower value, so a new load
                    // makes it reappear.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
        if (content == null) {
            content = "";
        }
        String trimmed = content.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            webView.loadUrl(trimmed);
        } else {
            // The untrimmed content is embedded. The viewport meta matches the page width to the
            // device, and the CSS stretches images to full width keeping their aspect ratio and
            // wraps long words.
            String html = "<html><head>"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                    + "<style>img{max-width:100%;width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                    + "</head><body>" + content + "</body></html>";
            // With a null base URL, relative paths in the fragment have no site to resolve
            // against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
