/*
 * Holds four strings in static fields behind plain getters and setters, so code that sets a value
 * and code that reads it share it without passing it along. Each field reads null until set and
 * keeps its value for the process until overwritten.
 */
package com.pelvatro.sentrismartv2.data;

//Shared holder of data for assigning a lockbox

public class AssignLockboxData {
	private static String address;
	private static String destination;
	private static String lbsn;
	private static String listingID;
	
	public static String getAddress(){
		return address;
	}
	
	public static String getDestination(){
		return destination;
	}
	
	public static String getLbsn(){
		return lbsn;
	}
	
	public static String getListingID(){
		return listingID;
	}
	
	public static void setAddress(String address){
		AssignLockboxData.address = address;
	}
	
	public static void setDestination(String destination){
		AssignLockboxData.destination = destination;
	}
	
	public static void setLbsn(String lbsn){
		AssignLockboxData.lbsn = lbsn;
	} 
	
	public static void setListingID(String listingID){
		AssignLockboxData.listingID = listingID;
	}
}
