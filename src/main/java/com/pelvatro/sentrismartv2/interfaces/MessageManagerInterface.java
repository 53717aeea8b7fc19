/*
 * A getter and setter pair for an integer badge value kept by implementers.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface MessageManagerInterface
{
	int getBadge();

	void setBadge(int value);

}
