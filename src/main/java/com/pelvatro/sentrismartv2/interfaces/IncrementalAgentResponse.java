/*
 * A no-argument callback named identically to its enclosing interface.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface IncrementalAgentResponse
{
	void IncrementalAgentResponse();
}
