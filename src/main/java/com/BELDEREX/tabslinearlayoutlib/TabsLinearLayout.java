/*
 * A horizontal strip of tabs in which exactly one tab tag counts as active. addTab builds a
 * TabCustom, adds its view to the strip with this class as its click listener and with the
 * caller's integer tag, and optionally adds a separator image after it. The shared activeTab field
 * holds a tag, not a list index. Every change goes through updateTabs, which marks the tab whose
 * tag matches as ACTIVE and all others as INACTIVE. Clicks on a tab make its tag active and then
 * notify the registered listener.
 */
package com.BELDEREX.tabslinearlayoutlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabsLinearLayout extends LinearLayout implements
		View.OnClickListener {

	// --------------------------------------------------------------------------------
	// ------------------------------ Constants ---------------------------------------
	// --------------------------------------------------------------------------------

	public static int DEFAULT_PADDING = 5;

	// --------------------------------------------------------------------------------
	// ------------------------------- Variables --------------------------------------
	// --------------------------------------------------------------------------------

	ArrayList<TabCustom> tabs;
	Context context;
	/**
	 * Holds the tag of the active tab, or -1 before any tab has been added.
	 */
	int activeTab;
	OnTabClickListener onTabClickListener;

	// --------------------------------------------------------------------------------
	// -------------------------------- Interfaces ------------------------------------
	// --------------------------------------------------------------------------------

	public interface OnTabClickListener {
		/**
		 * Receives the tag of the clicked tab, not its position.
		 */
		public void OnTabClick(int activeTab);
	}

	// --------------------------------------------------------------------------------
	// -------------------------------- Methods ---------------------------------------
	// --------------------------------------------------------------------------------

	public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
		this.onTabClickListener = onTabClickListener;
	}

	// --------------------------------------------------------------------------------
	// ------------------------------ Constructor --------------------------------------
	// --------------------------------------------------------------------------------

	@SuppressLint("NewApi")
	public TabsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initTab(context);
	}

	public TabsLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTab(context);
	}

	public TabsLinearLayout(Context context) {
		super(context);
		initTab(context);
	}

	private void initTab(Context context) {
		this.context = context;
		// -1 lets the first addTab call claim the active tab.
		activeTab = -1;
		tabs = new ArrayList<TabCustom>();
		this.setOrientation(LinearLayout.HORIZONTAL);
	}

	// --------------------------------------------------------------------------------
	// ------------------------------ Methods -----------------------------------------
	// --------------------------------------------------------------------------------

	public void addTab(int separetorRes, int activeIcon, int inactiveIcon,
			int activeText, int inactiveText, int activeTextColor,
			int inactiveTextColor, int paddingDp, int activeBackground,
			int inactiveBackground, TabCustom.ICON_PLACE_ENUM iconPlace,
			int tag, Typeface typeFace) {
		// A repeated tag shows a toast and adds nothing, so tags stay unique and updateTabs marks
		// at most one tab active.
		if (checkTagExist(tag)) {
			Utility.showToast(context,
					R.string.tabs_linearlayout_error_00);
		} else {
			if (tabs == null) {
				tabs = new ArrayList<TabCustom>();
			}
			TabCustom tab = new TabCustom(this.context, separetorRes,
					activeIcon, inactiveIcon, activeText, inactiveText,
					activeTextColor, inactiveTextColor, paddingDp,
					activeBackground, inactiveBackground, iconPlace, typeFace);

			View tabView = tab.getView();
			// Every tab shares this layout's onClick, which tells the tabs apart only by their
			// tags.
			tabView.setOnClickListener(this);
			// The int is stored boxed as the view tag. The code reads it back with parseInt on its
			// string form.
			tabView.setTag(tag);

			tabs.add(tab);
			addView(tabView);
			
			// ---- Add Separetor ----
			if(separetorRes != -1){
				// A separator image is added after every tab that passes a resource other than -1,
				// including the last tab.
				ImageView v = new ImageView(context);
				v.setImageResource(separetorRes);
				// A nonzero inactive background also becomes the background of the whole strip,
				// behind the tabs and separators.
				if(inactiveBackground!=0){
					this.setBackgroundResource(inactiveBackground);
				}
				v.setPadding(1,15,1,15);
				v.setScaleType(ImageView.ScaleType.FIT_CENTER);
				v.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.FILL_PARENT));
				addView(v);
			}
			// The first tab added becomes active. For example, after adding tags 10, 20 and 30,
			// tag 10 is active until something changes it.
			if (activeTab == -1) {
				activeTab = tag;
			}
			// Restyles every tab, so the new tab gets its correct state right away.
			updateTabs();
		}
	}

	/**
	 * Scans the tabs in insertion order and stops at the first tag that matches.
	 */
	public boolean checkTagExist(int tag) {
		boolean ret = false;
		if (tabs != null) {
			for (TabCustom tabCustom : tabs) {
				View tabView = tabCustom.getView();
				if (Integer.parseInt(tabView.getTag().toString()) == tag) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * No check is made that the tag exists. An unknown tag leaves every tab inactive.
	 */
	public void setActiveTab(int activeTab) {
		this.activeTab = activeTab;
		updateTabs();
	}

	public int getActiveTab() {
		return activeTab;
	}

	// --------------------------------------------------------------------------------
	// ------------------------------ Private Methods ---------------------------------
	// --------------------------------------------------------------------------------

	private void updateTabs() {
		for (int i = 0; i < tabs.size(); ++i) {
			TabCustom tab = tabs.get(i);
			View tabView = tab.getView();
			// Compares tags, not indexes. With tags 10, 20 and 30 and activeTab 20, only the
			// second tab is set ACTIVE.
			if (Integer.parseInt(tabView.getTag().toString()) == activeTab) {
				tab.setTabState(TabCustom.TAB_STATE.ACTIVE);
			} else {
				tab.setTabState(TabCustom.TAB_STATE.INACTIVE);
			}
		}
	}

	// --------------------------------------------------------------------------------
	// ------------------------------ Listeners ---------------------------------------
	// --------------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		// The tab is restyled before the listener runs, so a call to getActiveTab inside the
		// callback already returns the new tag.
		activeTab = Integer.parseInt(v.getTag().toString());
		updateTabs();
		if (onTabClickListener != null) {
			onTabClickListener.OnTabClick(activeTab);
		}
	}
}
