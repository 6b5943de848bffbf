/*
 * Loads an image URL into an ImageView through the Universal Image Loader singleton and reports
 * the result to an optional OnLoadCompleteInterface. The first load builds the loader
 * configuration, sized to the display, and one shared set of display options, and keeps both in
 * static fields; later calls reuse them. A null URL, or the text "null", fails at once without
 * touching the loader. Any outcome other than a non-null bitmap reaches the callback as
 * OnLoadError.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class MyImageLoader {
    /**
     * Set together by initImageLoader; if either is null, the next load call rebuilds both.
     */
    private static ImageLoader imageLoader;
    private static DisplayImageOptions options ;

    public static void loadImage(final Context context, final ImageView image, String imagUrl) {
        // Passes a null callback, so the image is only displayed and no outcome is reported.
        loadImage(context, image, imagUrl, null);
    }

    public static void loadImage(final Context context, final ImageView image, String imagUrl, final OnLoadCompleteInterface onLoadCompleteInterface) {
        // The literal text "null", in any letter case, counts as a missing URL, so the loader is
        // never asked to fetch it.
        if(imagUrl == null || imagUrl.equalsIgnoreCase("null")) {
            Log.v("TEST","OnLoadError");
            if(onLoadCompleteInterface != null)  onLoadCompleteInterface.OnLoadError();
            return;
        }
        if(imageLoader == null || options == null) {
            initImageLoader(context);
        }
        Log.v("TEST","loadImage url = "+imagUrl);
        imageLoader.displayImage(imagUrl, image, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                Log.v("TEST","onLoadingFailed");
                if(onLoadCompleteInterface != null)  onLoadCompleteInterface.OnLoadError();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap srcBmp) {
                Log.v("TEST", "onLoadingComplete srcBmp = " + srcBmp);
                // A completed load with no bitmap is reported as an error, so OnLoadComplete only
                // ever receives a non-null bitmap.
                if (srcBmp == null) {
                    if (onLoadCompleteInterface != null)
                        onLoadCompleteInterface.OnLoadError();
                }
                else if (onLoadCompleteInterface != null)
                    onLoadCompleteInterface.OnLoadComplete(srcBmp);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                Log.v("TEST","onLoadingCancelled");
                // Cancellation reaches the callback the same way as a failure, so callers cannot
                // tell the two apart.
                if(onLoadCompleteInterface != null)  onLoadCompleteInterface.OnLoadError();
            }
        });
    }

    private static void initImageLoader(Context context) {
        Point point = Utility.getDisplaySize(context);
        int width = point.x;
        int height = point.y;

        // Memory cache is capped at 2 * 1024 * 1024 = 2,097,152 bytes; the disc cache has no size
        // limit, lives in the external cache dir and names files by MD5 of the URL; the read
        // timeout is 30 * 1000 = 30,000 ms. LIFO order with 3 threads loads the most recently
        // requested images first, and cached files are scaled to the screen size and saved as JPEG
        // at quality 100.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .discCache(new UnlimitedDiscCache(context.getExternalCacheDir(), new Md5FileNameGenerator()))
                .imageDownloader(new BaseImageDownloader(context, Constants.CONNECTION_TIMEOUT, 30 * 1000))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .threadPoolSize(3)
                .discCacheExtraOptions(width,height, Bitmap.CompressFormat.JPEG,100,null)
                .memoryCacheExtraOptions(width,height)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        // RGB_565 stores 2 bytes per pixel with no alpha, and IN_SAMPLE_INT downsamples by
        // whole-number factors; the view is cleared before each load so an old image does not show
        // while the new one arrives.
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
