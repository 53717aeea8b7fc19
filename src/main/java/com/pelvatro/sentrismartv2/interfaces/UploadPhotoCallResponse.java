/*
 * A callback that takes a primitive dialog flag and a boxed Boolean named resize.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface UploadPhotoCallResponse
{
	void UploadPhotoCallResponse(boolean dialog, Boolean resize);
}
