/*
 * Two outcomes: onQRCodeFound gets a key string, and qrCodeNotFound takes nothing.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface QRCodeFoundListener
{

	void onQRCodeFound(String key);
	void qrCodeNotFound();
}
