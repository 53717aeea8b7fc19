/*
 * Builds Retrofit clients for the gateway and keeps their requests authorized with a bearer JWT.
 * Each provider reads the "SKSSGatewayBase" property, builds a new OkHttpClient and Retrofit with
 * Gson conversion and RxJava2 call adapters, and creates the requested service interface. Every
 * client runs three application interceptors in a fixed order: token, logging, then the network
 * check. Token state is shared through SKSSAuthHelper: the stored token in shared preferences, and
 * a static pending-refresh flag that performTokenRenewal raises while it fetches a new JWT through
 * SKSSGatewayTokenSyncCall.
 */
package com.pelvatro.sentrismartv2.skssgateway;

import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.skssgateway.exceptions.NoNetworkException;
import com.pelvatro.sentrismartv2.skssgateway.helpers.SKSSAuthHelper;
import com.pelvatro.sentrismartv2.skssgateway.services.AgentService;
import com.pelvatro.sentrismartv2.skssgateway.services.CalendarService;
import com.pelvatro.sentrismartv2.skssgateway.services.ClientService;
import com.pelvatro.sentrismartv2.skssgateway.services.GoogleService;
import com.pelvatro.sentrismartv2.skssgateway.services.IntegrationsService;
import com.pelvatro.sentrismartv2.skssgateway.services.ListingService;
import com.pelvatro.sentrismartv2.skssgateway.services.RoomGuidService;
import com.pelvatro.sentrismartv2.skssgateway.services.SamService;
import com.pelvatro.sentrismartv2.skssgateway.services.SettingsService;
import com.pelvatro.sentrismartv2.skssgateway.services.ShowingService;
import com.pelvatro.sentrismartv2.tasks.SKSSGatewayTokenSyncCall;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SKSSGatewayApi {

    /**
     * Timeout in milliseconds: 60 * 1000 = 60000, or 60 seconds. provideOkHttpClient applies it
     * separately to connect, read and write.
     */
    public static final Integer SK_HTTP_TIMEOUT = 60 * 1000;


    /**
     * Like every provider here, this builds a fresh Retrofit and OkHttpClient on each call, so
     * callers can keep the returned service rather than calling this for every request.
     */
    public static RoomGuidService addRoomGuideService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(RoomGuidService.class);
    }


    /**
     * Returns a usable JWT or null. The stored token is returned without a fetch when it is
     * unexpired and the agent check passes. Otherwise this blocks while a new token is fetched,
     * stores it and returns it. It returns null while another renewal is marked pending, when the
     * fetch gives nothing, when "data" is missing, or on any exception.
     */
    public static String performTokenRenewal() {

        // we are already in a refresh cycle
        if (SKSSAuthHelper.isPendingTokenRefresh()) {
            return null;
        }

        // Check if we have valid token
        String currentToken = SKSSAuthHelper.getAuthToken();

        // With no stored token the validity check is skipped and a new token is always fetched.
        if (currentToken != null) {
            Date currentTokenExpiration = SKSSAuthHelper.getAuthTokenExpiration();

            String currentTokenAgentId = SKSSAuthHelper.getAgentID();

            // Compares the current time with the exp claim converted to milliseconds. Because
            // before() is strict, a token whose expiry equals the current instant counts as
            // expired.
            boolean isTokenValid = Calendar.getInstance().getTime().before(currentTokenExpiration);
            boolean isCorrectAgent = Objects.equals(currentTokenAgentId, AppData.getAgentID());

            if (isTokenValid && isCorrectAgent) {
                return currentToken;
            }
        }

        try {
            // The flag is raised before the fetch, so renewal calls that arrive meanwhile return
            // null instead of starting a second fetch. Each exit path lowers it again.
            SKSSAuthHelper.setIsPendingTokenRefresh(true);
            SKSSGatewayTokenSyncCall tokenSyncCall = new SKSSGatewayTokenSyncCall();
            JSONObject payload = tokenSyncCall.executeGetJWT();

            if (payload == null) {
                SKSSAuthHelper.setIsPendingTokenRefresh(false);
                return null;
            }

            try {
                String token = null;
                if (payload.has("data")) {
                    // A "data" value that is not a String throws ClassCastException, which the
                    // outer catch turns into a null result.
                    token = (String) payload.get("data");
                } else {
                    SKSSAuthHelper.setIsPendingTokenRefresh(false);
                    return null;
                }

                // The token is persisted to shared preferences, so the interceptor's next
                // getAuthToken call reads it.
                SKSSAuthHelper.setAuthToken(token);
                SKSSAuthHelper.setIsPendingTokenRefresh(false);
                return token;
            } catch (JSONException e) {
                SKSSAuthHelper.setIsPendingTokenRefresh(false);
                return null;
            }
        } catch (Exception e) {
            SKSSAuthHelper.setIsPendingTokenRefresh(false);
            return null;
        } finally {
            // Runs after every return inside the try, so the flag is always false once the method
            // leaves this block.
            SKSSAuthHelper.setIsPendingTokenRefresh(false);

        }
    }

    public static IntegrationsService proviceIntegrationsService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(IntegrationsService.class);
    }

    public static AgentService provideAgentService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(AgentService.class);
    }

    public static CalendarService provideCalendarService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(CalendarService.class);
    }

    public static ClientService provideClientService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(ClientService.class);
    }

    public static GoogleService provideGoogleService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(GoogleService.class);
    }

    /**
     * Delegates to provideSSService, so both names give an identically built ListingService.
     */
    public static ListingService provideListingService() {
        return provideSSService();
    }

    /**
     * BODY level logs request and response lines, headers and bodies. The Authorization value is
     * masked before printing.
     */
    private static Interceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the logs
        logging.redactHeader("Authorization");
        return logging;
    }

    /**
     * NoNetworkException is an IOException, so it reaches OkHttp and Retrofit callers as an
     * ordinary I/O failure. Because this interceptor runs last, any token renewal in the token
     * interceptor has already happened before this check.
     */
    private static Interceptor provideNetworkInterceptor() {
        return chain -> {
            Request request = chain.request();
            if (!SentriSmart.isNetworkAvailable()){
                throw new NoNetworkException();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Interceptors run in the order they are added, and each wraps the next. The token
     * interceptor's header therefore appears, masked, in the logs. Each proceed it makes,
     * including the retry, passes through logging and the network check again.
     */
    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(provideTokenInterceptor())
                .addInterceptor(provideLoggingInterceptor())
                .addInterceptor(provideNetworkInterceptor())
                .connectTimeout(SK_HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(SK_HTTP_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(SK_HTTP_TIMEOUT, TimeUnit.MILLISECONDS);

        return client.build();
    }

    /**
     * Returns the builder unchanged. The first request and the retry both pass through it, so a
     * header added here would apply to both.
     */
    private static Request.Builder provideRequiredHeaders(Request.Builder b) {
        return b;
    }

    /**
     * Gson converts bodies to and from the service types. The RxJava2 adapter lets service methods
     * return RxJava2 types.
     */
    private static Retrofit provideRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ListingService provideSSService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(ListingService.class);
    }

    public static SamService provideSamService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(SamService.class);
    }

    public static SettingsService provideSettingsService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(SettingsService.class);
    }

    public static ShowingService provideShowingService() {
        Retrofit retrofit = provideRetrofit(AppData.assetPropertiesGetProperty("SKSSGatewayBase"));
        return retrofit.create(ShowingService.class);
    }

    /**
     * Attaches the stored JWT to each request. When the server answers 401 or 403, it retries once
     * with a renewed token.
     */
    private static Interceptor provideTokenInterceptor() {
        return chain -> {

            Request originalRequest = chain.request();

            // check the current token was issued under current agent
            if (!Objects.equals(SKSSAuthHelper.getAgentIdFromJwt(), AppData.getAgentID())) {
                SKSSAuthHelper.setAuthToken(null);
                SKSSGatewayApi.performTokenRenewal();
            }

            Request.Builder userBld = originalRequest.newBuilder();
            userBld.addHeader("Authorization", "Bearer " + SKSSAuthHelper.getAuthToken());

            Request.Builder b = SKSSGatewayApi.provideRequiredHeaders(userBld);

            Request reqWithUserIdHeader = b
                    .build();

            Response originalResponse = chain.proceed(reqWithUserIdHeader);

            // Only one retry is made. The first response is closed before the second proceed
            // call.
            if (originalResponse.code() == 401 || originalResponse.code() == 403) {

                String token = performTokenRenewal();
                // Removing the first Authorization value before adding the new one makes the retry
                // carry exactly one such header.
                userBld.removeHeader("Authorization");
                userBld.addHeader("Authorization", "Bearer " + token);

                Request.Builder retryBuilder = SKSSGatewayApi.provideRequiredHeaders(userBld);

                Request retryRequest = retryBuilder
                        .build();

                originalResponse.close();
                // The retry's response is returned whatever its status, so a second 401 or 403
                // reaches the caller without another renewal.
                Response finalResponse = chain.proceed(retryRequest);
                return finalResponse;
            }
            return originalResponse;
        };

    }
}
