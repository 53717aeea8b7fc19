/*
 * Callback pair: deliverResponse takes an ApiResponseModel, and onError takes a Throwable.
 */
package com.pelvatro.sentrismartv2.interfaces;

import com.pelvatro.sentrismartv2.data.ApiResponseModel;

public interface ApiResponse
{
	void deliverResponse(ApiResponseModel apiResponseModel);
	void onError(Throwable error);
}
