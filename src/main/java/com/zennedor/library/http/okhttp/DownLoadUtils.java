/*
 * Streams a remote file to local storage with OkHttp and reports each stage to a listener on the
 * Android main thread. One shared instance keeps a single OkHttpClient and the most recently
 * started Call, so cancelDownLoad only stops the newest download. download calls onBefore on the
 * caller's thread and enqueues the request. On the OkHttp worker thread it then writes the body to
 * saveDir/name in 2048-byte chunks and posts onProgress after every chunk, then onResponse or
 * onError, through the main-looper Handler.
 */
package com.zennedor.library.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadUtils {
    private final OkHttpClient okHttpClient;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static DownLoadUtils downloadUtil;
    private Call call;
    /**
     * Bound to the main looper, so every listener callback except onBefore runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private DownLoadUtils() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 获取DownLoadUtils单例
     *
     * @return
     */
    public static DownLoadUtils getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownLoadUtils();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的SDCard目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final String name, final OnDownloadListener listener) {
        if (listener != null) {
            // Runs synchronously before the request is even built, unlike the other callbacks.
            listener.onBefore();
        }
        Request request = new Request.Builder().url(url).build();
        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // 下载失败
                if (listener != null) {
                    // Network failures and cancellations arrive here on an OkHttp worker thread;
                    // the handler moves the error to the main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = isExistDir(saveDir);
                try {
                    // Any non-2xx status becomes an IOException, which the catch below reports
                    // through onError before any file is opened.
                    if (!response.isSuccessful()) throw new IOException("下载失败code=" + response.code());
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the progress
                    // formula below turns that into 0.
                    long total = response.body().contentLength();
                    File file = new File(dir, name);
                    // Opens without append, so an existing file with the same name is overwritten
                    // from the start.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        // 下载中
                        final float progress = total > 0 ? sum * 1.0f / total : 0;
                        if (listener != null) {
                            // One Runnable is posted per read, so the UI gets an onProgress for
                            // every chunk rather than a throttled rate.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, total);
                                }
                            });

                        }
                    }
                    fos.flush();
                    // 下载完成
                    if (listener != null) {
                        // Posted only after the loop ends and the stream is flushed, so the
                        // listener receives a fully written file.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponse(file);
                            }
                        });

                    }
                } catch (final Exception e) {
                    // Catches both the status IOException and any read or write failure, including
                    // one raised when cancelDownLoad interrupts the transfer.
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                } finally {
                    // Close errors are swallowed so they cannot replace a result that was already
                    // posted to the listener.
                    try {
                        response.body().close();
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Callbacks for one download: onBefore runs on the calling thread, the other three on the main
     * thread.
     */
    public interface OnDownloadListener {
        /**
         * 下载之前
         */
        void onBefore();

        /**
         * 下载成功
         */
        void onResponse(File file);

        /**
         * 下载失败
         */
        void onError(Exception exception);

        /**
         * 下载进度
         */
        void onProgress(float progress, long total);
    }

    /**
     * 取消下载
     */
    public void cancelDownLoad() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * @param saveDir
     * @return
     * @throws IOException 判断下载目录是否存在
     */
    private File isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs also creates missing parents; an existing path is returned unchanged, without
        // checking that it is a directory.
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
        return downloadFile;
    }

    /**
     * @param url
     * @return 从下载连接中解析出文件名
     */
    private String getNameFromUrl(String url) {
        // Returns the text after the last slash, so "a/b/c.apk" yields "c.apk"; with no slash
        // lastIndexOf gives -1 and the whole url is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
