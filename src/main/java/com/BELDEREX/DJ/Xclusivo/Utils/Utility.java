/*
 * Stateless static helpers: short toasts, the default display size in pixels, rendering a view
 * into a bitmap drawable, and building a URL-encoded geocode query string.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small helpers shared by the activities: toasts, screen size, view snapshots and the geocode query.
 */
public class Utility {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * Measures, lays out and draws the view into a bitmap of its own size (at least 1x1).
     */
    public static BitmapDrawable getViewDrawable(Context context, View view) {
        // UNSPECIFIED specs let the view take its natural size, since it may not have a parent to
        // size it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Clamped to 1 because createBitmap throws for a zero width or height, such as an empty
        // view that measures 0x0.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Query string for the geocode API, e.g. "?address=Main+St+1&sensor=false".
     */
    public static String generateGeocodeAddress(String address, boolean sensor) {
        String encoded;
        try {
            // URLEncoder turns spaces into '+', as in the example above. The raw address is used
            // only if UTF-8 encoding is reported as unsupported.
            encoded = URLEncoder.encode(address, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = address;
        }
        return "?address=" + encoded + "&sensor=" + sensor;
    }
}
