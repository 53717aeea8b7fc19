/*
 * A callback whose single method takes a boolean named dialog.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface UpdateLocationForSAMResponse
{
	void UpdateLocationForSAMResponse(boolean dialog);
}
