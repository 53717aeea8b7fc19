/*
 * Shows a web page in a WebView, using a URL taken from a token that is either cached in shared
 * preferences or fetched through the injected ApiService. A postal code for the device's last
 * known location is added to that URL. onCreateView binds and injects fields, configures the
 * WebView, looks up the postal code and then starts token loading. Token results come back through
 * deliverResponse or onError. A spinner covers the WebView until the page has both finished and
 * reported full progress, or an error arrives, or a 15-second timeout expires. The loading flags
 * and the timeout runnable are shared between the WebView callbacks and the handler on the main
 * thread.
 */
package com.pelvatro.sentrismartv2.controllers.RPR;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.MainActivity;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.SentriSmart;
import com.pelvatro.sentrismartv2.dagger.ApiService;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.RPRTokenData;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.tasks.GetRPRTokenCall;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RPRController extends Controller implements ApiResponse {
    /**
     * This key and the next are the shared-preference keys for the cached token. The cache counts
     * as present only when both hold non-empty values.
     */
    private static final String RPR_ACCESS_TOKEN_URL = "rpr_access_token_url";
    private static final String RPR_EXPIRES_AT_KEY = "rpr_expires_at";
    private static final int LOADING_TIMEOUT_MS = 15000; // 15 seconds

    @Inject
    ApiService apiService;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.pb_spinner)
    ProgressBar spinner;

    private String zipcode = "";
    /**
     * Both flags must be true before checkIfLoadingComplete reveals the page. WebView can report
     * these two events in either order.
     */
    private boolean isPageFinished = false;
    private boolean isProgressComplete = false;
    /**
     * The handler is bound to the main looper, so the timeout runnable can change view visibility
     * safely.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently scheduled timeout, so later calls can cancel that exact instance.
     */
    private Runnable timeoutRunnable;

    public RPRController() {}

    public RPRController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because the Controller framework adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.controller_rpr, container, false);

        LogHelper.logScreenEventAnalytics(this.getClass().getSimpleName());
        // Binding has to happen first, since setupWebView and the visibility calls below use
        // webView and spinner.
        ButterKnife.bind(this, view);
        SentriSmart app = (SentriSmart) getApplicationContext();
        // Injection fills apiService, which loadRPRWithToken needs if the cache has no usable
        // token.
        app.appComponent.inject(this);
        ((MainActivity) getActivity()).displayNavBar(true);
        ((MainActivity) getActivity()).hideAllIcons();

        // The clients are installed before any loadUrl call, so the very first load already goes
        // through the loading-state callbacks.
        setupWebView();

        // Start with spinner visible and WebView hidden
        spinner.setVisibility(View.VISIBLE);
        // INVISIBLE hides the WebView while keeping it in the layout, unlike GONE.
        webView.setVisibility(View.INVISIBLE);

        try {
            // Get current location using Android location services
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            Location location = null;

            // Either fine or coarse permission is enough. Without both, location stays null and
            // zipcode stays empty.
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // The network provider is tried first, then GPS. Each returns only a cached fix,
                // which may be null.
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }

            if (location != null) {
                Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
                // Asks for at most one address. This call can throw, and the catch below handles
                // that.
                List<Address> addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1);

                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    this.zipcode = address.getPostalCode();
                }
            }
        } catch (Exception e) {
            // Any failure only logs a message. Token loading still runs with the zipcode as it
            // stands.
            AppData.debuglog("Failed to get zipcode from location: " + e.getMessage());
        }

        // Load RPR with token handling
        loadRPRWithToken();
        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Clean up timeout
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Enabling multiple windows, together with the next setting, sends window-opening requests
        // to onCreateWindow below instead of dropping them.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Add WebViewClient to handle page load
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isPageFinished = true;
                checkIfLoadingComplete();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset flags when new page starts loading
                resetLoadingFlags();
                // Every page start, including redirects, clears both flags, cancels the previous
                // timeout and starts a fresh 15-second timeout, so at most one timeout is pending.
                spinner.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
                startLoadingTimeout();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Complete loading even on error
                completeLoading("Error occurred: " + description);

                // An error reveals the WebView at once, whatever state the flags are in, and
                // reports the description to the user.
                AppData.debuglog("WebView error: " + description + " for URL: " + failingUrl);
                AppData.showMessage("Failed to load page: " + description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String targetUrl = request.getUrl().toString();

                AppData.debuglog("WebView URL: " + targetUrl);

                // When the flag is on, every non-empty URL is opened through an external
                // ACTION_VIEW intent with the substring "qa-ext-secret." removed. Returning true
                // stops the WebView from navigating. When the flag is off, only Play Store URLs go
                // outside the app. Returning false lets the WebView load everything else itself.
                if (AppData.getEnableRPRDeepLinkUpdate() && !targetUrl.isEmpty()) {
                    // Deep link
                    String finalUrl = targetUrl.replace("qa-ext-secret.", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                    startActivity(intent);
                    return true;
                }else if (targetUrl.contains("https://play.google.com")) {
                    // Open Play Store links externally
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                    startActivity(intent);
                    return true;
                }

                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The URL comes from the hit-test result of the last touch, not from resultMsg. If
                // nothing is under the touch, no window is opened.
                android.webkit.WebView.HitTestResult result = view.getHitTestResult();
                String targetUrl = result.getExtra();
                if (targetUrl == null) {
                    return false;
                }

                if (AppData.getEnableRPRDeepLinkUpdate() && !targetUrl.isEmpty()) {
                    // Deep link
                    String finalUrl = targetUrl.replace("qa-ext-secret.", "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                    startActivity(intent);
                }else if (targetUrl.contains("https://play.google.com")) {
                    // Open Play Store links externally
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                    startActivity(intent);
                    return false;
                }else{
                    // Links that would open a new window load in this same WebView instead. Every
                    // branch returns false and never sends resultMsg, so no second WebView is
                    // created.
                    view.loadUrl(targetUrl);
                }
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Check if progress indicates page is complete
                if (newProgress >= 100) {
                    isProgressComplete = true;
                    checkIfLoadingComplete();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    private void resetLoadingFlags() {
        isPageFinished = false;
        isProgressComplete = false;
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    private void startLoadingTimeout() {
        // If neither the completion path nor the error path runs within LOADING_TIMEOUT_MS, the
        // page is revealed anyway.
        timeoutRunnable = () -> {
            completeLoading("Timeout reached after " + LOADING_TIMEOUT_MS + "ms");
        };
        timeoutHandler.postDelayed(timeoutRunnable, LOADING_TIMEOUT_MS);
    }

    private void checkIfLoadingComplete() {
        // Example: onPageFinished arrives while progress is at 80, so only isPageFinished is true
        // and nothing happens. Progress 100 then sets the second flag and reveals the page.
        if (isPageFinished && isProgressComplete) {
            completeLoading("Both onPageFinished and 100% progress reached");
        }
    }

    /**
     * Calling this more than once only repeats the same visibility changes. The flags stay set
     * until the next onPageStarted.
     */
    private void completeLoading(String reason) {
        // Cancel timeout
        if (timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }

        // Show WebView and hide spinner
        spinner.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void deliverResponse(ApiResponseModel responseModel) {
        // Only responses of the RPR token type are handled here. Other response types are ignored.
        if (responseModel.getType().equals(GetRPRTokenCall.GET_RPR_TOKEN)) {
            RPRTokenData tokenData = responseModel.getObject(RPRTokenData.class);
            // A token is accepted only if its access URL is non-empty. It is cached before
            // loading, so later visits can reuse it until it expires.
            if (tokenData != null && tokenData.getAccessTokenUrl() != null && !tokenData.getAccessTokenUrl().isEmpty()) {
                // Save token to cache
                saveRPRTokenToCache(tokenData);

                // Load WebView with new token
                loadRPRWebView(tokenData);
            } else {
                // Hide spinner on error
                spinner.setVisibility(View.GONE);
                // Only the spinner is hidden here, so the WebView stays invisible and the screen
                // is left blank.
                AppData.debuglog("Invalid token data received from API");
                AppData.showMessage("Invalid token data received");
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        AppData.debuglog("Error getting RPR token: " + error.getMessage());
        AppData.showMessage("Failed to load RPR token: " + error.getMessage());

        // Try to load from cache as fallback
        RPRTokenData cachedToken = loadRPRTokenFromCache();
        // No expiry check is made on this fallback. Any stored pair of non-empty URL and expiry is
        // used.
        if (cachedToken != null && cachedToken.getAccessTokenUrl() != null && !cachedToken.getAccessTokenUrl().isEmpty()) {
            AppData.debuglog("Using cached token as fallback after API error");
            loadRPRWebView(cachedToken);
        } else {
            AppData.debuglog("No cached token available");
            AppData.showMessage("No cached token available");
        }
    }

    private void saveRPRTokenToCache(RPRTokenData tokenData) {
        if (tokenData == null) {
            return;
        }

        // Null values are stored as empty strings, which loadRPRTokenFromCache treats as absent.
        AppData.setSharedPref(RPR_ACCESS_TOKEN_URL, tokenData.getAccessTokenUrl() != null ? tokenData.getAccessTokenUrl() : "");
        AppData.setSharedPref(RPR_EXPIRES_AT_KEY, tokenData.getExpiresAt() != null ? tokenData.getExpiresAt() : "");
    }

    private RPRTokenData loadRPRTokenFromCache() {
        String accessTokenUrl = AppData.getSharedPref(RPR_ACCESS_TOKEN_URL, "");
        String expiresAt = AppData.getSharedPref(RPR_EXPIRES_AT_KEY, "");

        // Both values must be non-empty. A token saved without an expiry is therefore never
        // reloaded from the cache.
        if (!accessTokenUrl.isEmpty() && !expiresAt.isEmpty()) {
            RPRTokenData tokenData = new RPRTokenData();
            tokenData.setAccessTokenUrl(accessTokenUrl);
            tokenData.setExpiresAt(expiresAt);
            return tokenData;
        }
        AppData.debuglog("No cached RPR token found");
        return null;
    }

    private void clearRPRTokenCache() {
        AppData.setSharedPref(RPR_ACCESS_TOKEN_URL, "");
        AppData.setSharedPref(RPR_EXPIRES_AT_KEY, "");
    }

    /**
     * Returns true when there is no cached token or the cached one reports itself expired. An
     * expired token is also erased as a side effect.
     */
    private boolean shouldFetchNewRPRToken() {
        RPRTokenData cachedToken = loadRPRTokenFromCache();

        if (cachedToken == null) {
            return true;
        }

        boolean isExpired = cachedToken.isExpired();

        if (isExpired) {
            clearRPRTokenCache();
        }

        return isExpired;
    }

    private void loadRPRWithToken() {
        // Passing this controller as the ApiResponse sends the result to deliverResponse or
        // onError.
        if (shouldFetchNewRPRToken()) {
            // Token is null or expired, fetch new one
            apiService.provideRPRTokenCall(this).execute(); // Pass this controller as ApiResponse
        } else {
            RPRTokenData cachedToken = loadRPRTokenFromCache();
            // Use cached token - load directly
            loadRPRWebView(cachedToken);
        }
    }

    private void loadRPRWebView(RPRTokenData tokenData) {
        // Check if access token URL is available
        if (tokenData == null || tokenData.getAccessTokenUrl() == null || tokenData.getAccessTokenUrl().isEmpty()) {
            // Hide spinner on error
            spinner.setVisibility(View.GONE);
            AppData.debuglog("No valid token url available");
            AppData.showMessage("No valid token url available");
            return;
        }

        // Append the zipcode as the search query
        String urlToLoad = tokenData.getAccessTokenUrl() + "&query=" + zipcode;
        // The separator is always "&", so the query parameter is added to the token URL's existing
        // query string. Example: a zipcode of "30301" adds "&query=30301", and an empty zipcode
        // adds "&query=".
        webView.loadUrl(urlToLoad);
    }

    /**
     * Clears the cached RPR token and requests a new one.
     */
    public void forceRefreshRPRToken() {
        // The cache is cleared before fetching, so if this request fails, onError finds no
        // fallback token.
        AppData.debuglog("Force refreshing RPR token...");
        clearRPRTokenCache();
        spinner.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
        apiService.provideRPRTokenCall(this).execute();
    }
}
