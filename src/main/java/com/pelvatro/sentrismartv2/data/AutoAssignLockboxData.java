/*
 * Keeps five strings for an auto-assign request in static fields behind plain getters and setters,
 * shared by every caller in the process.
 */
package com.pelvatro.sentrismartv2.data;

//Shared holder of data for auto-assigning a lockbox

public class AutoAssignLockboxData {
	/**
	 * Nothing is converted or checked: the time and coordinates are held as text exactly as set,
	 * and each field reads null until its setter runs.
	 */
	private static String currentutctime;
	private static String latitude;
	private static String lbsn;
	private static String listingid;
	private static String longitude;
	
	public static String getCurrentutctime(){
		return currentutctime;
	}
	
	public static String getLatitude(){
		return latitude;
	}
	
	public static String getLbsn(){
		return lbsn;
	}
	
	public static String getListingid(){
		return listingid;
	}
	
	public static String getLongitude(){
		return longitude;
	}
	
	public static void setCurrentutctime(String currentutctime){
		AutoAssignLockboxData.currentutctime = currentutctime;
	}
	
	public static void setLatitude(String latitude){
		AutoAssignLockboxData.latitude = latitude;
	}
	
	public static void setLbsn(String lbsn){
		AutoAssignLockboxData.lbsn = lbsn;
	}
	
	public static void setListingid(String listingid){
		AutoAssignLockboxData.listingid = listingid;
	}
	
	public static void setLongitude(String longitude){
		AutoAssignLockboxData.longitude = longitude;
	}
}
