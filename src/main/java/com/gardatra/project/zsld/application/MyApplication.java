/*
 * Sets up process-wide services when the app starts: JPush messaging with an alias from the saved
 * user id, the Baidu map SDK, the image loader's disk cache, JLog and the Pgyer crash reporter.
 * onCreate runs these in order and stores the instance that getInstance returns.
 */
package com.gardatra.project.zsld.application;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mapapi.SDKInitializer;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pgyersdk.crash.PgyCrashManager;

import java.io.File;
import java.util.Set;

public class MyApplication extends Application {
    private static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        //极光推送
        JPushInterface.setDebugMode(false);
        // JPush is initialized before the alias call below, which relies on it.
        JPushInterface.init(this);            // 初始化 JPush

        String uid = (String) SharedPrefsUtil.get(this, "id", "");
        // An empty id, the default when none is stored, means no alias is set on this start.
        if (!uid.isEmpty()) {
            JPushInterface.setAlias(this, uid, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    // Only logs the result code; a failed alias is not retried.
                    Log.d("alias", "set alias result is" + i );
                }
            });
        }

        SDKInitializer.initialize(this);

        initImageLoader();

        myApplication = this;

        JLog.init(this)
                .setDebug(true)
                .writeToFile(false);

        //蒲公英
        PgyCrashManager.register(this);


    }


    /**
     * Returns the instance stored by onCreate; called earlier, it stores a newly constructed
     * object that onCreate later replaces.
     */
    public static MyApplication getInstance() {
        if (myApplication == null){
            myApplication = new MyApplication();
        }
        return myApplication;
    }

    private void initImageLoader() {
        boolean adCardExit = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        File cacheDir;
        // With external storage mounted, images are cached in a cherongbao folder at its root;
        // otherwise the app's cache directory is used.
        if (adCardExit) {

            String fileOath = Environment.getExternalStorageDirectory()
                    + "/cherongbao";
            cacheDir = new File(fileOath);
            cacheDir.mkdirs();
        } else {
            cacheDir = StorageUtils.getCacheDirectory(this);
        }
        // Memory keeps one size per image, files are named by hash code, and the disk cache has no
        // size limit.
        ImageLoaderConfiguration.Builder build = new ImageLoaderConfiguration.Builder(
                this)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .diskCache(new UnlimitedDiskCache(cacheDir));

        ImageLoaderConfiguration configuration = build.build();
        // The global loader must be initialized here before any image is displayed through it.
        ImageLoader.getInstance().init(configuration);
    }
}
