/*
 * Blurs a bitmap by averaging each pixel with its neighbours, each ARGB channel separately: first
 * along rows into tmp, then along columns back into pix. doBlur owns the buffers and the copy,
 * blurLine handles one line with a running sum, and clamp repeats edge pixels.
 */
package com.BELDEREX.DJ.Xclusivo.Utils;

import android.graphics.Bitmap;

/**
 * Box blur: one horizontal and one vertical pass with a sliding window, edges clamped.
 */
public class FastBlur {

    /**
     * Returns a blurred bitmap of the same size, or null when radius is below 1. With
     * canReuseInBitmap a mutable source is blurred in place.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) return null;
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            Bitmap.Config config = sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888;
            bitmap = sentBitmap.copy(config, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two full-size int arrays are allocated, so memory grows with w*h. A 1000x1000 bitmap
        // needs two buffers of 4,000,000 bytes each.
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) blurLine(pix, tmp, y * w, 1, w, radius);
        for (int x = 0; x < w; x++) blurLine(tmp, pix, x, w, h, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurLine(int[] src, int[] dst, int start, int step, int len, int radius) {
        int div = radius * 2 + 1;
        int a = 0, r = 0, g = 0, b = 0;
        // Seeds the window sum for i=0 from indices -radius..radius. With radius 2 on a line of 5,
        // this reads positions 0,0,0,1,2, because clamp repeats the first pixel.
        for (int i = -radius; i <= radius; i++) {
            int p = src[start + clamp(i, len) * step];
            a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
        }
        for (int i = 0; i < len; i++) {
            // Each channel is the window sum divided by div=2*radius+1. The sum then slides one
            // step by dropping index i-radius and adding i+radius+1, both clamped.
            dst[start + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
            int out = src[start + clamp(i - radius, len) * step];
            int in = src[start + clamp(i + radius + 1, len) * step];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            b += (in & 0xff) - (out & 0xff);
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
