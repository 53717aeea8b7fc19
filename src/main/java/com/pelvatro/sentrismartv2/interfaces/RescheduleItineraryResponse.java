/*
 * An overloaded callback: a success flag alone, or a success flag plus a cancel flag, ItineraryId
 * and ItemId.
 */
package com.pelvatro.sentrismartv2.interfaces;

public interface RescheduleItineraryResponse
{
	void RescheduleItineraryResponse(boolean success);
	void RescheduleItineraryResponse(boolean success, boolean cancel, String ItineraryId, String ItemId);
}
