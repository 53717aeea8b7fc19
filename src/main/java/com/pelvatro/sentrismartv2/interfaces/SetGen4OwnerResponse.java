/*
 * Three overloads share a leading dialog flag. The extras are a string list, or reversal, Title
 * and Message.
 */
package com.pelvatro.sentrismartv2.interfaces;

import java.util.ArrayList;

public interface SetGen4OwnerResponse
{
	void SetGen4OwnerResponse(boolean dialog);
	void SetGen4OwnerResponse(boolean dialog, ArrayList<String> ownerOS);
	void SetGen4OwnerResponse(boolean dialog, boolean reversal, String Title, String Message);
}
