/*
 * A callback that passes one JSONObject to the implementer.
 */
package com.pelvatro.sentrismartv2.interfaces;

import org.json.JSONObject;

public interface GetSelectedSecurityQuestionsCallResponse
{
	void GetSelectedSecurityQuestionsCallResponse(JSONObject json);
}
