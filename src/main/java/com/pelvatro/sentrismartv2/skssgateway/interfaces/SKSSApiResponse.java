/*
 * Callback pair that receives either a parsed SKSSApiResponseModel on success or the Throwable on
 * failure.
 */
package com.pelvatro.sentrismartv2.skssgateway.interfaces;

import com.pelvatro.sentrismartv2.skssgateway.models.SKSSApiResponseModel;

public interface SKSSApiResponse {
    void onSKSSSuccess(SKSSApiResponseModel apiResponse);
    void onSKSSFailure(Throwable t);
}
