/*
 * Venue details with an optional map position. latLng comes from the second constructor or
 * setLatLng. getFullAddress joins the text fields into one string, with add_to_full skipping empty
 * parts.
 */
package com.BELDEREX.DJ.Xclusivo.Data;

import com.google.android.gms.maps.model.LatLng;

public class Venue {
	private int id_venue;
	private String venue_name;
	private String address;
	private String city;
	private String state;
	private String zip;
	/**
	 * Null when the six-argument constructor was used, until setLatLng is called.
	 */
	private LatLng latLng;
	public Venue(int id_venue, String venue_name, String address, String city, String state,
			String zip) {
		super();
		this.id_venue = id_venue;
		this.venue_name = venue_name;
		this.address = address;
		this.city = city;
		this.state = state;
		this.zip = zip;
	}
	public Venue(int id_venue, String venue_name, String address, String city, String state,
			String zip, LatLng latLng) {
		super();
		this.id_venue = id_venue;
		this.venue_name = venue_name;
		this.address = address;
		this.city = city;
		this.state = state;
		this.zip = zip;
		this.latLng = latLng;
	}
	public void setLatLng(LatLng latLng){
		this.latLng = latLng;
	}
	public LatLng getLatLng(){
		return latLng;
	}
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public int getId_venue() {
		return id_venue;
	}
	public String getState() {
		return state;
	}
	public String getVenue_name() {
		return venue_name;
	}
	public String getZip() {
		return zip;
	}
	/**
	 * Joins the parts in the order zip, state, city, address, venue_name. For example, zip
	 * "10001", state "NY", a null city, an empty address and name "Club" give "10001 NY Club". If
	 * every part is empty the result is "".
	 */
	public String getFullAddress(){
		String full_address ="";
		full_address = add_to_full(full_address, zip);
		full_address = add_to_full(full_address, state);
		full_address = add_to_full(full_address, city);
		full_address = add_to_full(full_address, address);
		full_address = add_to_full(full_address, venue_name);
		return full_address;
	}
	/**
	 * Adds str_add after one space, with no space when str is still empty. A null or empty str_add
	 * leaves str as it is. str must not be null.
	 */
	public String add_to_full(String str, String str_add){
		if(str_add != null && str_add.length()>0){
			if(str.length()>0)str += " ";
			str += str_add;
		}
		return str;
	}
}
