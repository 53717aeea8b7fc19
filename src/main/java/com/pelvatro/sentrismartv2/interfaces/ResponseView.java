/*
 * Result pair: deliverResponse takes any Object, and onError takes a Throwable.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface ResponseView
{
	void deliverResponse(Object o);

	void onError(Throwable error);
}
