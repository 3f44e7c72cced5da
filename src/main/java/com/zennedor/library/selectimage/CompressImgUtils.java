/*
 * Compresses a list of local image files and hands back the paths of the results. A shared
 * singleton keeps the most recent Context, which both the compressor and the output-folder lookup
 * use. compressImg wraps each path in a LocalMedia, runs Luban into the app's external Pictures
 * folder and skips GIFs and empty paths. It reports the compressed paths through CompressListener.
 * On error it reports the original paths instead, and in both cases it also passes the output
 * folder.
 */
package com.zennedor.library.selectimage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.compress.CompressionPredicate;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressImgUtils {
    public static CompressImgUtils compressImgUtils;

    /**
     * Static and shared by all callers; getInstance overwrites it on every call, so later
     * compression and getFilePath use whichever context was passed last.
     */
    private static Context context;

    private CompressImgUtils(){

    }

    public static CompressImgUtils getInstance(Context context){
        CompressImgUtils.context = context;
        if(compressImgUtils==null){
            compressImgUtils = new CompressImgUtils();
        }
        return compressImgUtils;
    }

    /**
     * 压缩图片
     */
    public void compressImg(List<String> paths, CompressListener listener){
        List<String> comppaths = new ArrayList<>();
        List<LocalMedia> medias = new ArrayList<>();// 此版 Luban 只认 LocalMedia（按路径 load 时 getMedia() 为空）
        for (String path : paths) {
            // Path and real path get the same value, and the MIME type is worked out from the file
            // name, so Luban has everything it reads from a LocalMedia.
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setRealPath(path);
            media.setMimeType(PictureMimeType.getImageMimeType(path));
            medias.add(media);
        }
        Luban.with(context)
                .loadMediaData(medias)
                .ignoreBy(300)// 小于300KB的图片不压缩
                .setTargetDir(getFilePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false leaves a path uncompressed, so empty paths and any name
                        // ending in .gif (any letter case, e.g. "A.GIF") are skipped.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        // An empty result list ends here without calling the listener.
                        if(list.isEmpty()) {
                            return;
                        }
                        for (LocalMedia media : list) {
                            // From Android 10 (Q) the result path is taken from getAndroidQToPath;
                            // on older versions from getCompressPath.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                comppaths.add(media.getAndroidQToPath());
                            } else {
                                comppaths.add(media.getCompressPath());
                            }
                        }
                        // comppaths lives outside this callback and gathers results across calls;
                        // the listener fires once it holds one entry per input, e.g. 3 input paths
                        // need 3 collected results.
                        if(comppaths.size()==paths.size()) {
                            listener.onSuccess(comppaths,getFilePath());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        listener.onSuccess(paths, getFilePath());// 压缩失败时交回原图
                    }
                }).launch();
    }

    /**
     * 获取文件地址
     */
    private static String getFilePath(){
        // Uses the app-specific external Pictures directory and creates that single folder if it
        // is missing; the same path is also passed to the listener as cachePath.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(path);
        if (!file.exists()) file.mkdir();
        return path;
    }

    public interface CompressListener{
        void onSuccess(List<String> paths,String cachePath);
    }
}
