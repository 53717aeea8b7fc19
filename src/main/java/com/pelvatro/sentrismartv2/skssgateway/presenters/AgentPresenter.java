package com.pelvatro.sentrismartv2.skssgateway.presenters;

import android.util.Log;

import com.pelvatro.sentrismartv2.skssgateway.interfaces.SKSSApiResponse;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSAgent;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSApiResponseTestModel;
import com.pelvatro.sentrismartv2.skssgateway.models.SKSSCompany;
import com.pelvatro.sentrismartv2.skssgateway.services.AgentService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns agent lookups into background requests and handles their results on the Android main
 * thread; it never reports a failure upward.
 */
public class AgentPresenter {
    // UI Callback
    private final SKSSApiResponse callback;

    // Agent Service
    private final AgentService agentService;

    /**
     * Neither argument is checked for null; a null service fails only when a request method is
     * first called.
     */
    public AgentPresenter(SKSSApiResponse callback, AgentService agentService) {
        this.callback = callback;
        this.agentService = agentService;
    }

    /**
     * Send a request to retrieve the agent's data.
     * @param agentID {String} - id of the agent.
     */
    public void getAgentByID(String agentID) {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the success lambda may touch UI state.
        this.agentService.getAgentByID(agentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (SKSSAgent response) -> {
                            // The log tag is an empty string, so these lines show up in logcat
                            // with no tag to filter on.
                            Log.i("", "Agent data for " + agentID + " was loaded.");
                            // The model is built and then dropped; the callback field is never
                            // invoked, so callers get no result from this method.
                            SKSSApiResponseTestModel model = new SKSSApiResponseTestModel("getAgentByID", response);
                        },
                        error -> {
                            // Errors are ignored
                        }
                );
    }

    /**
     * Send a request to retrieve the agent's company data.
     * @param agentID {String} - id of the agent to get company data from.
     */
    public void getAgentCompany(String agentID) {
        // Uses the same io/main-thread scheduling as getAgentByID, and errors are dropped the same
        // way.
        this.agentService.getAgentCompany(agentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (SKSSCompany response) -> {
                            Log.i("", "Company data for agent " + agentID + " was loaded.");
                            // As in getAgentByID, the model is not passed on and nothing reaches
                            // the callback.
                            SKSSApiResponseTestModel model = new SKSSApiResponseTestModel("getAgentCompany", response);
                        },
                        error -> {
                            // Errors are ignored
                        }
                );
    }


}
