/*
 * A selection callback that passes the parent and the selected item as plain Objects.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface SpinnerResponse
{
	void spinnerResponse(Object parent, Object selectedItem);
}
