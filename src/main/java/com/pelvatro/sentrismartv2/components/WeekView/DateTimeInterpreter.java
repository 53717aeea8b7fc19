package com.pelvatro.sentrismartv2.components.WeekView;

import java.util.Calendar;

/*
 * An interpreter for the date and time of events.
 * */
public interface DateTimeInterpreter {
	/**
	 * Turns a calendar day into the label text the week view shows for it.
	 */
	String interpretDate(Calendar date);
	String interpretTime(int hour);
}
