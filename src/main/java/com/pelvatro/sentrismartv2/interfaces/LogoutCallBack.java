/*
 * A callback with one no-argument method named Initialize for implementers.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface LogoutCallBack
{
	void Initialize();
}
