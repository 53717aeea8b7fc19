/*
 * A click callback that receives a ChatDMRecord as its only argument.
 */
package com.pelvatro.sentrismartv2.interfaces;

import com.pelvatro.sentrismartv2.adapters.ChatDMRecord;

public interface ChatDMAAdapterInterface
{
	void onClick(ChatDMRecord chatDMRecord);
}
