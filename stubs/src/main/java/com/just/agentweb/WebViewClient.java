/* 替身(stand-in)：AgentWeb 的 WebViewClient，供页面继承重写回调；AgentWeb 把它直接交给自己的 WebView。 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
