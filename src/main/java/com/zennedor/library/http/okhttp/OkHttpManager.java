/*
 * Sends GET, form-POST and JSON-POST requests through one shared OkHttpClient and hands results to
 * an HttpCallBack on the Android main thread. Each public execut method first checks connectivity.
 * A private builder then assembles the Request with the caller's headers plus api-version, a
 * double-MD5 apiSecret with its timestamp and rand inputs, and the stored token, and a private do
 * method enqueues it. All three paths handle responses the same way: status 200 passes the body
 * string to succeed; 401 reports an error and sends ACTION_FLAG as a local broadcast; any other
 * status or I/O failure goes to faild. executsynchrPost instead blocks and returns the raw
 * Response.
 */
package com.zennedor.library.http.okhttp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennedor.library.gson.GsonUtils;
import com.zennedor.library.http.SetingsSSlUtil;
import com.zennedor.library.utils.MD5Utils;
import com.zennedor.library.utils.NetworkUtils;
import com.zennedor.library.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp 的管理类
 */
public class OkHttpManager {

    /**
     * Action of the local broadcast sent on every 401 reply; receivers registered with
     * LocalBroadcastManager for it are notified of the lost session.
     */
    public static final String ACTION_FLAG = "com.scys.exit";//退出标识
    private final static String TAG = "okhttp";                     //打印标识
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile OkHttpManager okHttpManager = null;     //本类对象
    private Handler mHandler;                                       //用于 ui 线程处理数据
    private OkHttpClient mOkHttpClient;                             //okhttp 对象

    /**
     * Seconds a stale cached GET response may be accepted, applied as maxStale: 5 * 24 * 60 * 60 =
     * 432000.
     */
    private int cacheTime = 5 * 24 * 60 * 60;                     //缓存时间 默认5天

    private static final String SSL = "";                         //SSL 验证
    /**
     * Context from the first getInstance call; contexts passed to later calls are ignored. It is
     * used for the local broadcasts.
     */
    private Context context;

    /**
     * 单例模式
     */
    private OkHttpManager(Context context) {
        // initOkhttp takes the parameter directly because the context field is assigned only on
        // the next line.
        initOkhttp(context);
        this.context = context;
        mHandler = new Handler(Looper.getMainLooper()); //用来处理UI线程
    }

    /**
     * Only the first caller's context configures the client; the lock is taken only while the
     * instance is still null.
     */
    public static OkHttpManager getInstance(Context context) {
        if (okHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpManager == null) {
                    okHttpManager = new OkHttpManager(context);
                }
            }
        }
        return okHttpManager;
    }

    /**
     * 初始化
     */
    private void initOkhttp(Context context) {
        int cache_size = 20 * 1024 * 1024;//20m大小
        Cache cache = new Cache(new File(context.getFilesDir().getAbsolutePath()), cache_size);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // An unreachable host fails after 15 s, while established transfers get 30 s for each read
        // or write.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        //重连尝试
        builder.retryOnConnectionFailure(true);

        //配置了证书时使用自定义ssl验证，否则使用系统默认验证
        if (!TextUtils.isEmpty(SSL)) {
            builder.sslSocketFactory(SetingsSSlUtil.createSSLSocketFactory(context, SSL),
                    new SetingsSSlUtil.MyX509TrustManager(context, SSL));
        }

        //构建okhttp
        mOkHttpClient = builder.build();
    }

    /**
     * 设置缓存时间
     *
     * @param cacheTime
     */
    public void setCacheTime(int cacheTime) {
        // Affects only GET requests built afterwards, because the POST builders set no cache
        // control.
        this.cacheTime = cacheTime;
    }

    /**
     * get请求的 请求对象组描述
     *
     * @param url
     * @param params  参数
     * @param headers 请求头文件
     */
    private Request dogetArguBuilder(String url, Map<String, String> params, Map<String, String> headers) {
        //get请求参数拼接
        if (params != null) {
            // Pairs are joined in the map's iteration order, with values percent-encoded by
            // Uri.encode and keys used as given; a map iterating a=1 then b="x y" gives
            // a=1&b=x%20y&.
            Set<String> set = params.keySet();
            StringBuilder str = new StringBuilder();
            for (String key : set) {
                str.append(key + "=" + Uri.encode(params.get(key)) + "&");
            }
            String arg = str.toString();
            // Strips the trailing ampersand; an empty map leaves arg empty, and the url still gets
            // a bare question mark.
            if (arg.lastIndexOf("&") != -1) {
                arg = arg.substring(0, arg.lastIndexOf("&"));
            }
            url += "?" + arg;
        }

        Request.Builder builder = new Request.Builder();
        // Marks the request as accepting responses up to cacheTime seconds past their freshness.
        builder.cacheControl(new CacheControl.Builder().maxStale(cacheTime, TimeUnit.SECONDS).build());
        builder.url(url);

        //添加头文件
        if (headers != null) {
            Set<String> keySet = headers.keySet();
            for (String key : keySet) {
                String str = headers.get(key);
                // addHeader appends rather than replaces, so a caller header with the same name as
                // one of the fixed headers below is sent twice.
                builder.addHeader(key, str);
            }
        }

        builder.addHeader("api-version", "1");
        /**
         * 添加请求头apiSecret
         */
        long timestamp = System.currentTimeMillis();
        // apiSecret is the MD5 of the MD5 of timestamp, a fixed literal and rand, concatenated.
        // Both inputs are also sent as headers, and each request generates a fresh pair.
        String rand = Math.random() + "";
        String apiSecretMD5 = MD5Utils.MD5(timestamp + "ccys" + rand);
        String apiSecret = MD5Utils.MD5(apiSecretMD5);
        builder.addHeader("apiSecret", apiSecret);
        builder.addHeader("timestamp", timestamp + "");
        builder.addHeader("rand", rand);

        //设置token
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        builder.addHeader("token", token);
        return builder.build();
    }


    /**
     * post请求 的 请求对象组描述
     *
     * @param url
     * @param params
     * @param headers
     * @return
     */
    private Request dopostArguBuilder(String url, Map<String, String> params,
                                      Map<String, String> headers) {

        FormBody.Builder formbody = new FormBody.Builder();
        if (params != null) {
            //添加参数
            for (String key : params.keySet()) {
                // FormBody encodes names and values itself, so no Uri.encode is applied here; a
                // null or empty map gives an empty form body.
                formbody.add(key, params.get(key));
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(formbody.build());

        //添加头文件
        if (headers != null) {
            Set<String> keySet = headers.keySet();
            for (String key : keySet) {
                String str = headers.get(key);
                builder.addHeader(key, str);
            }
        }

        // Same fixed headers as the GET builder; all three builders must stay in step when these
        // change.
        builder.addHeader("api-version", "1");
        /**
         * 添加请求头apiSecret
         */
        long timestamp = System.currentTimeMillis();
        String rand = Math.random() + "";
        String apiSecretMD5 = MD5Utils.MD5(timestamp + "ccys" + rand);
        String apiSecret = MD5Utils.MD5(apiSecretMD5);
        builder.addHeader("apiSecret", apiSecret);
        builder.addHeader("timestamp", timestamp + "");
        builder.addHeader("rand", rand);

        //设置token
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        builder.addHeader("token", token);
        return builder.build();
    }

    /**
     * post请求 的 请求对象组描述
     *
     * @param url
     * @param params
     * @param headers
     * @return
     */
    private Request dopostArguBuilderjson(String url, Map<String, Object> params,
                                          Map<String, String> headers) {

        RequestBody body = null;
        if (params != null) {
            //添加json
            String json = GsonUtils.gsonToString(params);

            // GsonUtils turns the map into a string, which is sent verbatim as the body under a
            // UTF-8 JSON content type.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } else {
            // A null map still produces a POST, with a zero-length body under the JSON content
            // type.
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(body);

        //添加头文件
        if (headers != null) {
            Set<String> keySet = headers.keySet();
            for (String key : keySet) {
                String str = headers.get(key);
                builder.addHeader(key, str);
            }
        }

        builder.addHeader("api-version", "1");
        /**
         * 添加请求头apiSecret
         */
        long timestamp = System.currentTimeMillis();
        String rand = Math.random() + "";
        String apiSecretMD5 = MD5Utils.MD5(timestamp + "ccys" + rand);
        String apiSecret = MD5Utils.MD5(apiSecretMD5);
        builder.addHeader("apiSecret", apiSecret);
        builder.addHeader("timestamp", timestamp + "");
        builder.addHeader("rand", rand);

        //设置token
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        builder.addHeader("token", token);
        return builder.build();
    }

    /**
     * get请求
     *
     * @param params
     * @param headers
     * @param back
     */
    private Call doGetRequst(String url,
                             Map<String, String> params, Map<String, String> headers,
                             final HttpCallBack back) {
        // Runs asynchronously: OkHttp invokes the callback on a worker thread, which is why
        // succeed and faild post to mHandler.
        Call call = mOkHttpClient.newCall(dogetArguBuilder(url, params, headers));

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only exactly 200 counts as success; other 2xx codes such as 204 are reported
                // through faild.
                if (200 == response.code()) {
                    // string() reads the whole body into memory on the worker thread before
                    // anything is posted.
                    String json = response.body().string();
                    succeed(json, back);
                } else if (response.code() == 401) {
                    //token失效
                    faild(new IOException("账号异地登录!"), back);
                    // Besides the error callback, each 401 sends a local broadcast with
                    // ACTION_FLAG.
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    faild(new IOException("请求错误code=" + response.code()), back);
                }
                // Releases the connection for every status; the 200 branch has already consumed
                // the body.
                response.close();
            }
        });

        return call;
    }

    /**
     * @param url
     * @param params
     * @param back
     * @return
     */
    private Call dopostRequst(String url,
                              Map<String, String> params, Map<String, String> headers, final HttpCallBack back) {
        // Handles responses the same way as the GET path, but the form request carries no cache
        // control.
        Call call = mOkHttpClient.newCall(dopostArguBuilder(url, params, headers));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (200 == response.code()) {
                    String json = response.body().string();
                    succeed(json, back);
                } else if (401 == response.code()) {
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    faild(new IOException("请求错误code=" + response.code()), back);
                }
                response.close();
            }
        });

        return call;
    }

    /**
     * @param url
     * @param params
     * @param back
     * @return
     */
    private Call dopostRequstjson(String url,
                                  Map<String, Object> params, Map<String, String> headers, final HttpCallBack back) {
        // JSON variant of the same flow; only the request builder differs.
        Call call = mOkHttpClient.newCall(dopostArguBuilderjson(url, params, headers));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                faild(e, back);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (200 == response.code()) {
                    String json = response.body().string();
                    succeed(json, back);
                } else if (401 == response.code()) {
                    faild(new IOException("账号异地登录!"), back);
                    Intent intent = new Intent();
                    intent.setAction(ACTION_FLAG);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    faild(new IOException("请求错误code=" + response.code()), back);
                }
                response.close();
            }
        });

        return call;
    }

    /**
     * 同步请求
     *
     * @param url
     * @param params
     * @param headers
     * @return
     */
    private Response synchrReqeust(String url, HashMap<String, String> params, HashMap<String, String> headers) throws IOException {
        // Reuses the form POST builder, so the request carries the same headers. execute blocks
        // the calling thread, which on Android must not be the main thread, and the caller owns
        // the Response and must close it.
        Call call = mOkHttpClient.newCall(dopostArguBuilder(url, params, headers));
        Response response = call.execute();
        return response;
    }


    /**
     * 成功的访问
     *
     * @param result 请求成功返回的字符串
     * @param back   请求回调
     */
    private void succeed(final String result, final HttpCallBack back) {
        // A null callback makes delivery a no-op; by this point the body has already been read.
        if (back == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onSuccess(result);
            }
        });
    }


    /**
     * 请求过程中发生异常
     *
     * @param e    异常
     * @param back 请求回调
     */
    private void faild(final IOException e, final HttpCallBack back) {
        // Same null rule as succeed; the same IOException instance reaches onError on the main
        // thread.
        if (back == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.onError(e);
            }
        });
    }


    /**
     * 无网络
     *
     *
     * @param back 请求回调
     */
    private void noNet(final HttpCallBack back) {
        if (back == null) {
            return;
        }
        // Posted rather than called directly, so notNet runs on the main thread like the other
        // callbacks, even when executGet is called from a worker.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                back.notNet();
            }
        });
    }


    /**
     * get请求
     *
     * @param url
     * @param params
     * @param headers
     * @param back
     */
    public void executGet(String url, Map<String, String> params, Map<String, String> headers,
                          HttpCallBack back) {

            // When the check fails, no request is built or sent, and the callback gets notNet
            // instead of onError.
            if (NetworkUtils.isOpenNetwork()) {
                //有网络
                doGetRequst(url, params, headers, back);
            } else {
                //没有网络
                noNet(back);
            }

    }


    /**
     * get请求
     *
     * @param url
     * @param params
     * @param back
     */
    public void executGet(String url, Map<String, String> params,
                          HttpCallBack back) {
        // Null headers skip the caller-header loop; the fixed headers are still added.
        executGet(url, params, null, back);
    }


    /**
     * 同步请求
     *
     * @param url
     * @param params
     * @return
     */
    public Response executsynchrPost(String url, HashMap<String, String> params, HashMap<String, String> headers) throws IOException {
        // Performs no connectivity check, so an offline device surfaces as an IOException from
        // execute.
        return synchrReqeust(url, params, headers);
    }


    /**
     * post请求
     *
     * @param url
     * @param params
     * @param back
     */
    public void executPost(String url,
                           Map<String, String> params, HashMap<String, String> headers, HttpCallBack back) {



            // headers is typed HashMap here, while the GET and JSON variants accept any Map.
            if (NetworkUtils.isOpenNetwork()) {
                //有网络
                dopostRequst(url, params, headers,  back);
            } else {
                //没有网络
                noNet(back);
            }

    }


    /**
     * post请求
     *
     * @param url
     * @param params
     * @param headers
     * @param back
     */
    public void executPostJson(String url,
                               Map<String, Object> params, Map<String, String> headers, HttpCallBack back) {

            // Takes Object values, which the form and GET variants cannot; their String values
            // would be serialised as strings.
            if (NetworkUtils.isOpenNetwork()) {
                //有网络
                dopostRequstjson(url, params, headers, back);
            } else {
                //没有网络
                noNet(back);
            }

    }


    /**
     * post请求
     *
     * @param url
     * @param params
     * @param back
     */
    public void executPost(String url,
                           Map<String, String> params, HttpCallBack back) {
        // Passing null headers resolves to the HashMap overload, which then sends only the fixed
        // headers.
        executPost(url, params, null, back);
    }


}
