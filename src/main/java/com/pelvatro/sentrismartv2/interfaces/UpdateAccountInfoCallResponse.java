/*
 * A callback whose only method receives one String argument named newPW.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface UpdateAccountInfoCallResponse
{
	void UpdateAccountInfoCallResponse(String newPW);
}
