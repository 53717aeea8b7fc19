/*
 * Retrofit endpoint that sends a GET to a full URL supplied per call and parses the reply into
 * DoAudioModel.
 */
package com.pelvatro.sentrismartv2.data.DoAudio;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DoAudioApiService {
    @GET
    Call<DoAudioModel> fetchAsset(@Url String url);
}
