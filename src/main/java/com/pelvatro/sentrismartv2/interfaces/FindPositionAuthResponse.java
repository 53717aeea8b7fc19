/*
 * One callback method that hands the implementer a JSONObject argument.
 */
package com.pelvatro.sentrismartv2.interfaces;

import org.json.JSONObject;

public interface FindPositionAuthResponse
{
	void FindPositionAuthResponse(JSONObject obj);
}
