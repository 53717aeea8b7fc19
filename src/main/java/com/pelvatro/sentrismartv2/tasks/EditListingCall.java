/*
 * Posts edited listing details to the edit-listing API in the background and gives the mapped
 * EditListingResponse to the ApiResponse listener supplied at construction. The thirteen string
 * arguments are positional; six fields are always sent and seven optional ones only when non-null,
 * all after the shared parameters from AppData. onPostExecute hands the result to
 * TaskHelper.onPostExecute together with a callback that either maps the data object or forwards
 * an error to the listener.
 */
package com.pelvatro.sentrismartv2.tasks;

import android.util.Pair;

import com.pelvatro.sentrismartv2.adapters.EditListingResponse;
import com.pelvatro.sentrismartv2.data.ApiResponseModel;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.helpers.ModelMapperHelper;
import com.pelvatro.sentrismartv2.helpers.TaskHelper;
import com.pelvatro.sentrismartv2.interfaces.ApiResponse;
import com.pelvatro.sentrismartv2.log.LogHelper;
import com.pelvatro.sentrismartv2.services.AsyncTaskExecutorService;
import com.pelvatro.sentrismartv2.tools.Api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditListingCall extends AsyncTaskExecutorService<String, Void, JSONObject>
{
    /**
     * Tag placed in each ApiResponseModel so a listener that handles several calls can tell this
     * response apart.
     */
    public static String EDIT_LISTING = "EditListingCall";
    /**
     * Receives both the mapped response and errors; it is set only by the constructor.
     */
    private final ApiResponse listener;

    @Override
    protected JSONObject doInBackground(String... urls)
    {
        final List<Pair<String, String>> addpair = new ArrayList<Pair<String, String>>();

        String address = urls[0];
        String addressL2 = urls[1];
        String city = urls[2];
        String stateCode = urls[3];
        String zipCode = urls[4];
        String mlsNumber = urls[5];
        String price = urls[6];
        String numBedrooms = urls[7];
        String numBathrooms = urls[8];
        String numHalfBathrooms = urls[9];
        String sqft = urls[10];
        String countryCode = urls[11];
        // Argument order is address, second address line, city, state, zip, MLS number, price,
        // bedrooms, bathrooms, half bathrooms, square feet, country, listing ID. Fewer than
        // thirteen arguments throws before the try block.
        String listingID = urls[12];

        // Shared parameters go first, and the listing fields are appended after them.
        addpair.addAll(AppData.getAPIParameters());
        addpair.add(new Pair("address", address));
        addpair.add(new Pair("city", city));
        addpair.add(new Pair("stateCode", stateCode));
        addpair.add(new Pair("zipCode", zipCode));
        addpair.add(new Pair("countryCode", countryCode));
        addpair.add(new Pair("listingID", listingID));

        // Optional fields are left out of the request entirely when null rather than sent empty.
        if (addressL2 != null)
        {
            addpair.add(new Pair("addressL2", addressL2));
        }
        if (mlsNumber != null)
        {
            addpair.add(new Pair("mlsNumber", mlsNumber));
        }
        if (price != null)
        {
            addpair.add(new Pair("price", price));
        }
        if (numBedrooms != null)
        {
            addpair.add(new Pair("numBedrooms", numBedrooms));
        }
        if (numBathrooms != null)
        {
            addpair.add(new Pair("numBathrooms", numBathrooms));
        }
        if (numHalfBathrooms != null)
        {
            addpair.add(new Pair("numHalfBathrooms", numHalfBathrooms));
        }
        if (sqft != null)
        {
            addpair.add(new Pair("sqft", sqft));
        }

        JSONObject result = null;
        try
        {
            Api api = new Api(AppData.getActivity(), "APIURLEditListing", addpair, true, false);
            result = api.post();
            result.putOpt("jsonResults", api.processAPIResponse(result));
        }
        catch (Exception e)
        {
            LogHelper.logExceptionEventAnalytics(e, getClass().getSimpleName(), true);
            try
            {
                // The fallback gives onPostExecute a non-null object to work with after a failed
                // request.
                result = new JSONObject();
                result.put("ResponseText", "Service Unavailable");
            }
            catch (Exception e1)
            {
                LogHelper.logExceptionEventAnalytics(e1, getClass().getSimpleName(), true);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(final JSONObject result)
    {
        TaskHelper.onPostExecute(result, new TaskHelper.TaskHelperInterface()
        {
            @Override
            public void deliverResponse() throws JSONException
            {
                // A result without a data object calls neither listener method from this callback.
                if (result.has("data"))
                {
                    JSONObject data = result.getJSONObject("data");
                    EditListingResponse listResponse = ModelMapperHelper.match(data, EditListingResponse.class);
                    listener.deliverResponse(new ApiResponseModel(EDIT_LISTING, listResponse));
                }
            }

            @Override
            public void onError(Throwable error)
            {
                listener.onError(error);
            }
        });
    }

    public EditListingCall(final ApiResponse listener)
    {
        this.listener = listener;
    }
}
