/*
 * Wraps MyImageLoader for ImageViews and adds bitmap helpers. All load variants end in LoadImage,
 * which adapts the loader's OnLoadCompleteInterface to the simpler OnCalc and ignores load errors.
 * The crop, resize and round-crop helpers return bitmaps built from the input and leave it in
 * place, except BitmapCrop with recycle set.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.torroza.djxclusivo.R;

/**
 * Image loading through MyImageLoader plus the bitmap shaping the home screen uses.
 */
public class LoadImageUtility {

    /**
     * Called only when a bitmap was loaded; a failed load calls nothing.
     */
    public interface OnCalc {
        void OnComplete(Bitmap bitmap);
    }

    public static void SimpleLoadImage(Context context, ImageView image, OnCalc onCalc, String url) {
        LoadImage(context, image, onCalc, url);
    }

    /**
     * Like LoadImage, but the view keeps the image's aspect ratio.
     */
    public static void LoadImageAutoReSize(Context context, ImageView image, OnCalc onCalc, String url) {
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LoadImage(context, image, onCalc, url);
    }

    public static void LoadImage(Context context, ImageView image, final OnCalc onCalc, String url) {
        MyImageLoader.loadImage(context, image, url, new OnLoadCompleteInterface() {
            @Override
            public void OnLoadComplete(Bitmap bitmap) {
                // onCalc may be null; the load still happens and nothing is reported.
                if (onCalc != null) onCalc.OnComplete(bitmap);
            }

            @Override
            public void OnLoadError() {
            }
        });
    }

    /**
     * The centred square of the bitmap. With recycle set the source is recycled when a new bitmap
     * was made.
     */
    public static Bitmap BitmapCrop(Bitmap bitmap, boolean recycle) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int size = Math.min(w, h);
        // Example: a 300x200 bitmap gives size 200 and offsets (50,0), so the middle 200x200
        // square is kept.
        Bitmap result = Bitmap.createBitmap(bitmap, (w - size) / 2, (h - size) / 2, size, size);
        // createBitmap can return the source itself, so the source is recycled only when it is a
        // different object from the result.
        if (recycle && result != bitmap) bitmap.recycle();
        return result;
    }

    public static Bitmap getResizeBitmap(Bitmap bitmap, int newHeight, int newWidth) {
        // Callers pass height first, and this call reorders the values to width, height.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * A round crop of the bitmap inside a ring of the given colour; the result has the input's
     * size and is transparent outside the circle.
     */
    public static Bitmap getCroppedBitmapWithColor(Bitmap bitmap, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = Math.min(w, h) / 2f;
        // Ring thickness is a fifteenth of the radius, but at least 2px. A 120x90 bitmap gives
        // radius 45 and border 3, so the picture circle has radius 42.
        float border = Math.max(2f, radius / 15f);

        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(color);
        canvas.drawCircle(w / 2f, h / 2f, radius, ring);

        Paint image = new Paint(Paint.ANTI_ALIAS_FLAG);
        image.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader maps bitmap pixels at their own coordinates, so the inner circle shows the
        // bitmap's centre area unscaled, drawn over the filled colour circle.
        canvas.drawCircle(w / 2f, h / 2f, radius - border, image);
        return output;
    }

    public static void slideIn(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.myalpha));
    }
}
