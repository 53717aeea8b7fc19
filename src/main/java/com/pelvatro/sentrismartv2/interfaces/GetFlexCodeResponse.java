/*
 * A callback that passes a flexCode string and a dialog boolean together.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface GetFlexCodeResponse
{
	void GetFlexCodeResponse(String flexCode,boolean dialog);
}
