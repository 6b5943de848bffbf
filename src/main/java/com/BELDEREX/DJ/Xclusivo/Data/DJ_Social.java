/*
 * Plain holder of three strings fixed at construction. MoreSocialLinksFragment reads the label and
 * value back through the getters.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

/**
 * Holds one social link: its type picks the icon, value is the link and label the shown text.
 */
public class DJ_Social {
	private String type;
	private String value;
	private String label;
	public DJ_Social(String type, String value, String label) {
		super();
		this.type = type;
		this.value = value;
		this.label = label;
	}
	public String getType() {
		return type;
	}
	public String getValue() {
		return value;
	}
	public String getLabel() {
		return label;
	}
}
