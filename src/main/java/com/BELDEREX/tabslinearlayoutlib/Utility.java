/*
 * Helpers for screen sizing and messages: dp to pixels for the current display, and short toasts
 * from string resources.
 */
package com.BELDEREX.tabslinearlayoutlib;

import android.content.Context;
import android.widget.Toast;

public class Utility {

	public static float convertDpToPixel(float dp, Context context) {
		// 160 dpi is the baseline density, so 10 dp at 480 dpi gives 30 px.
		return dp * context.getResources().getDisplayMetrics().densityDpi / 160f;
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
