/*
 * Holds a lockbox's transfer values and exposes four of them as a JSON object. The ID and type are
 * set separately and appear only in the toString text.
 */
package com.pelvatro.sentrismartv2.helpers;

import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.log.LogHelper;

import org.json.JSONObject;

public class LBTransfer {

    private String sID;
    private String sType;
	private String sDTXfer;
	private String sDTXferMAC;
	private String sDTXferFromOwnerMAC;
	private String sDTAgentFromOwnerMAC;
	

  	public LBTransfer() {
    	
   	}
  	
	public JSONObject getTransfer() {
		
		// Starts as null, so a failure while creating the object returns null, and a failure after
		// creation returns the partly filled object.
		JSONObject transfer = null;
	
		try {
			
			transfer = new JSONObject();
			
			// Keys are written in lower case. Any setter that was never called leaves its key out,
			// since a null value adds no entry.
			transfer.put("dtxfer",            			sDTXfer);
			transfer.put("dtxfermac",        		 	sDTXferMAC);
			transfer.put("dtxferfromownermac",    		sDTXferFromOwnerMAC);
			transfer.put("dtagentfromownermac",    		sDTAgentFromOwnerMAC);
			
		} catch (Exception e) {
			AppData.debuglog("Exception in LBTransfer.getTransfer: " + e.getMessage());
			LogHelper.logExceptionEventAnalytics(e, this.getClass().getName(), false);
		}
	
		return transfer;
	}

	public void setDTAgentFromOwnerMAC(String in){
		sDTAgentFromOwnerMAC = in;
	}

	public void setDTXfer(String in){
		sDTXfer = in;
	}
	
	public void setDTXferFromOwnerMAC(String in){
		sDTXferFromOwnerMAC = in;
	}
	
	public void setDTXferMAC(String in){
		sDTXferMAC = in;
	}

	public void setID(String in){
		sID = in;
	}
	
	public void setType(String in){
		sType = in;
	}
	
	@Override
	public String toString() {
		
		// Fields that were never set print as "null".
		return 
		 "ID: "               		+ sID               		+ "\n" +
		 "Type: "               	+ sType               		+ "\n" +
	     "DTXfer: "                 + sDTXfer              		+ "\n" +
	     "DTXferMAC: "              + sDTXferMAC           		+ "\n" +
	     "DTXferFromOwnerMAC: "     + sDTXferFromOwnerMAC 		+ "\n" +
	     "DTAgentFromOwnerMAC: "    + sDTAgentFromOwnerMAC;
	     
	}

}
