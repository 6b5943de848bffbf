package com.BELDEREX.tabslinearlayoutlib;

public final class R {
	public static final class string {
		public static final int tabs_linearlayout_error_00 = 2131296358;
	}
}
