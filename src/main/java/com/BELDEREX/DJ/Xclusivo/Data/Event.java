package com.BELDEREX.DJ.Xclusivo.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Event {
	private int id_event;
	private String title;
	private String description;
	/**
	 * Kept in its raw dd-MM-yyyy form. Only the getter reformats it.
	 */
	private String event_date;
	private String event_time;
	private String recurring;
	private Venue venue;
	public Event(int id_event, String title, String description,
			String event_date, String event_time, String recurring,
			Venue venue) {
		super();
		this.id_event = id_event;
		this.title = title;
		this.description = description;
		this.event_date = event_date;
		this.event_time = event_time;
		this.recurring = recurring;
		this.venue = venue;
		
	}
	public String getDescription() {
		return description;
	}
	/**
	 * Parses the stored day-month-year string and returns weekday, abbreviated month with a period
	 * and two-digit day. Names follow the device locale and the year is dropped. A string that does
	 * not parse is returned as it is.
	 */
	public String getEvent_date() {
		Date date = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
			date = formatter.parse(event_date);
		} catch (ParseException e) {
			e.printStackTrace();
			// Not in day-month-year form: shown as it is stored
			return event_date;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM. dd",Locale.getDefault());
		return sdf.format(date);
	}
	public String getEvent_time() {
		return event_time;
	}
	public int getId_event() {
		return id_event;
	}
	public String getRecurring() {
		return recurring;
	}
	public String getTitle() {
		return title;
	}
	public Venue getVenue() {
		return venue;
	}

}
