/*
 * Assigns the two injected fields of a ClientLinkConfirm from providers. Each injectMembers call
 * takes one value from each provider, the API service first and the success builder second. It
 * hands each value to a static setter that writes the field directly. The static setters can also
 * be used to set one field on its own.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientLinkUnlinkSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientLinkConfirm_MembersInjector implements MembersInjector<ClientLinkConfirm> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<ClientLinkUnlinkSuccessBuilder> clientLinkUnlinkSuccessBuilderProvider;

    public ClientLinkConfirm_MembersInjector(Provider<ApiService> apiServiceProvider,
                                             Provider<ClientLinkUnlinkSuccessBuilder> clientLinkUnlinkSuccessBuilderProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.clientLinkUnlinkSuccessBuilderProvider = clientLinkUnlinkSuccessBuilderProvider;
    }

    /**
     * Static factory equal to the constructor, returning the MembersInjector interface type.
     */
    public static MembersInjector<ClientLinkConfirm> create(
            Provider<ApiService> apiServiceProvider,
            Provider<ClientLinkUnlinkSuccessBuilder> clientLinkUnlinkSuccessBuilderProvider) {
        return new ClientLinkConfirm_MembersInjector(apiServiceProvider, clientLinkUnlinkSuccessBuilderProvider);
    }

    @Override
    public void injectMembers(ClientLinkConfirm instance) {
        // get() is called again on every injection, so whether instances are shared depends on the
        // provider's scope and not on this class.
        injectApiService(instance, apiServiceProvider.get());
        injectClientLinkUnlinkSuccessBuilder(instance, clientLinkUnlinkSuccessBuilderProvider.get());
    }

    @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm.apiService")
    public static void injectApiService(ClientLinkConfirm instance, ApiService apiService) {
        // These direct field writes need the target fields to be non-private, and making them
        // private stops this class from compiling.
        instance.apiService = apiService;
    }

    @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkConfirm.clientLinkUnlinkSuccessBuilder")
    public static void injectClientLinkUnlinkSuccessBuilder(ClientLinkConfirm instance,
                                                            ClientLinkUnlinkSuccessBuilder clientLinkUnlinkSuccessBuilder) {
        instance.clientLinkUnlinkSuccessBuilder = clientLinkUnlinkSuccessBuilder;
    }
}
