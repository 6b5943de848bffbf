/*
 * Builds and restyles one tab: a clickable LinearLayout holding a single TextView whose text, text
 * color, compound icon and background come from one of two resource sets, picked by the tab's
 * ACTIVE or INACTIVE state. The constructor stores the resources, converts the padding from dp to
 * pixels, builds both views and applies the starting INACTIVE look. After that, setTabState is the
 * call that restyles the tab: it records the state and reruns updateView, which uses setIcon to
 * put the icon on the configured side of the text.
 */
package com.BELDEREX.tabslinearlayoutlib;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabCustom {

	/**
	 * Fixed id given to each tab's TextView. Lookups go through the tab's own layout, so every tab
	 * can reuse the same id without clashing.
	 */
	public static final int TEXTVIEW_ID = 159;

	public enum TAB_STATE {
		UNKNOWN, ACTIVE, INACTIVE;
	}

	public enum ICON_PLACE_ENUM {
		UNKNOWN, LEFT, RIGHT, TOP, BOTTOM;
	}

	// --------------------------------------------------------------------------------
	// ------------------------------ Variables ---------------------------------------
	// --------------------------------------------------------------------------------

	private LinearLayout view;
	/**
	 * Decides which resource set updateView applies. It starts as INACTIVE and changes only
	 * through setTabState.
	 */
	private TAB_STATE tabState;
	/**
	 * The color values are resource ids passed to getColorStateList, not packed ARGB colors. The
	 * icon values are drawable ids, where 0 shows no icon.
	 */
	private int activeIcon, inactiveIcon, activeText, inactiveText,
			activeTextColor, inactiveTextColor, activeBackground,
			inactiveBackground, paddingDp, paddingPx, separetor;
	private ICON_PLACE_ENUM iconPlace;
	private Context context;

	// --------------------------------------------------------------------------------
	// ------------------------------ Methods -----------------------------------------
	// --------------------------------------------------------------------------------

	public LinearLayout getView() {
		return view;
	}

	public TextView getTextView() {
		return (TextView) view.findViewById(TEXTVIEW_ID);
	}

	public int getActiveIcon() {
		return activeIcon;
	}

	public int getInactiveIcon() {
		return inactiveIcon;
	}

	public int getActiveText() {
		return activeText;
	}

	public int getInactiveText() {
		return inactiveText;
	}

	public int getActiveTextColor() {
		return activeTextColor;
	}

	public int getInactiveTextColor() {
		return inactiveTextColor;
	}

	public int getActiveBackground() {
		return activeBackground;
	}

	public int getInactiveBackground() {
		return inactiveBackground;
	}

	public void setTabState(TAB_STATE state) {
		tabState = state;
		updateView();
	}

	// --------------------------------------------------------------------------------
	// ------------------------------ Constructor -------------------------------------
	// --------------------------------------------------------------------------------

	public TabCustom(Context context, int separetor, int activeIcon,
			int inactiveIcon, int activeText, int inactiveText,
			int activeTextColor, int inactiveTextColor, int paddingDp,
			int activeBackground, int inactiveBackground,
			ICON_PLACE_ENUM iconPlace, Typeface typeFace) {
		super();
		tabCustom(context, separetor, activeIcon, inactiveIcon, activeText,
				inactiveText, activeTextColor, inactiveTextColor, paddingDp,
				activeBackground, inactiveBackground, iconPlace, typeFace);
	}

	private void tabCustom(Context context, int separetor, int activeIcon,
			int inactiveIcon, int activeText, int inactiveText,
			int activeTextColor, int inactiveTextColor, int paddingDp,
			int activeBackground, int inactiveBackground,
			ICON_PLACE_ENUM iconPlace, Typeface typeFace) {
		this.context = context;
		this.separetor = separetor;
		// Set before any view exists, so the updateView call at the end of construction draws the
		// inactive look.
		tabState = TAB_STATE.INACTIVE;
		this.activeIcon = activeIcon;
		this.inactiveIcon = inactiveIcon;
		this.activeText = activeText;
		this.inactiveText = inactiveText;
		this.activeTextColor = activeTextColor;
		this.inactiveTextColor = inactiveTextColor;
		this.activeBackground = activeBackground;
		this.inactiveBackground = inactiveBackground;
		this.paddingDp = paddingDp;
		this.paddingPx = (int) Utility.convertDpToPixel(paddingDp, context);
		// UNKNOWN falls back to TOP, so setIcon always gets one of the four real sides.
		this.iconPlace = (iconPlace == ICON_PLACE_ENUM.UNKNOWN) ? (ICON_PLACE_ENUM.TOP) : (iconPlace);

		// ---- Create Text View ----
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The id must be set before getTextView is first used, because every later lookup finds
		// the TextView through it.
		tv.setId(TEXTVIEW_ID);
		if (typeFace != null) {
			tv.setTypeface(typeFace);
		}

		// ----------------------------  Create Layout ---------------------------- 
		view = new LinearLayout(context);
		// Zero width with weight 1 makes the tabs share a horizontal parent's width equally. For
		// example, three tabs each take a third.
		view.setLayoutParams(new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		view.setGravity(Gravity.CENTER);
		view.setClickable(true);
		view.addView(tv);
		// Needs view and its TextView in place, since updateView fetches the TextView through the
		// layout.
		updateView();
	}

	/**
	 * Replaces text, color, icon and background as one set for the current state, so a tab never
	 * mixes active and inactive resources.
	 */
	public void updateView() {
		TextView tv = getTextView();
		switch (tabState) {
		case ACTIVE:
			tv.setText(activeText);
			tv.setTextColor(context.getResources().getColorStateList(
					activeTextColor));
			setIcon(activeIcon);
			tv.setCompoundDrawablePadding(paddingPx);
			view.setBackgroundResource(activeBackground);
			break;
		case INACTIVE:
			tv.setText(inactiveText);
			tv.setTextColor(context.getResources().getColorStateList(
					inactiveTextColor));
			setIcon(inactiveIcon);
			tv.setCompoundDrawablePadding(paddingPx);
			view.setBackgroundResource(inactiveBackground);
			break;
		// An UNKNOWN state changes none of the content, but the padding and centering below still
		// run.
		default:
			break;
		}
		// The same pixel padding is used on all four sides and as the gap between the icon and the
		// text.
		tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
		tv.setGravity(Gravity.CENTER);
	}

	/**
	 * Each call clears the other three sides, because 0 means no drawable there. Swapping icons
	 * never leaves an old one on another side.
	 */
	private void setIcon(int iconRes) {
		TextView tv = getTextView();
		switch (iconPlace) {
		case TOP:
			tv.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
			break;
		case BOTTOM:
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, iconRes);
			break;
		case RIGHT:
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
			break;
		case LEFT:
			tv.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
			break;
		default:
			break;
		}
	}

}
