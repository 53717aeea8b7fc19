/*
 * Assigns the three injected builder fields of a ClientLinkUnlinkSuccess. Each injectMembers call
 * takes one value from each provider, in the order roster builder, unlink-confirm builder, then
 * roster-splash builder. It hands each value to its static setter. The setters write the
 * package-private fields directly, which is why this class shares the controller's package.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientUnlinkConfirmBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.Builders.ClientRosterSplashBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientLinkUnlinkSuccess_MembersInjector implements MembersInjector<ClientLinkUnlinkSuccess> {
    /**
     * Providers are held rather than values, so each injectMembers call fetches a current value
     * and any sharing is decided by the provider.
     */
    private final Provider<ClientRosterBuilder> clientRosterBuilderProvider;

    private final Provider<ClientUnlinkConfirmBuilder> clientUnlinkConfirmBuilderProvider;

    private final Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider;

    public ClientLinkUnlinkSuccess_MembersInjector(
            Provider<ClientRosterBuilder> clientRosterBuilderProvider,
            Provider<ClientUnlinkConfirmBuilder> clientUnlinkConfirmBuilderProvider,
            Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider) {
        this.clientRosterBuilderProvider = clientRosterBuilderProvider;
        this.clientUnlinkConfirmBuilderProvider = clientUnlinkConfirmBuilderProvider;
        this.clientRosterSplashBuilderProvider = clientRosterSplashBuilderProvider;
    }

    /**
     * Static factory equal to the constructor, returning the MembersInjector interface type.
     */
    public static MembersInjector<ClientLinkUnlinkSuccess> create(
            Provider<ClientRosterBuilder> clientRosterBuilderProvider,
            Provider<ClientUnlinkConfirmBuilder> clientUnlinkConfirmBuilderProvider,
            Provider<ClientRosterSplashBuilder> clientRosterSplashBuilderProvider) {
        return new ClientLinkUnlinkSuccess_MembersInjector(clientRosterBuilderProvider, clientUnlinkConfirmBuilderProvider, clientRosterSplashBuilderProvider);
    }

    @Override
    public void injectMembers(ClientLinkUnlinkSuccess instance) {
        // onCreateView needs the unlink-confirm and roster-splash builders to get the tags it
        // filters out of the backstack, and doneClick needs the roster builder. All three must be
        // set before either one runs.
        injectClientRosterBuilder(instance, clientRosterBuilderProvider.get());
        injectClientUnlinkConfirmBuilder(instance, clientUnlinkConfirmBuilderProvider.get());
        injectClientRosterSplashBuilder(instance, clientRosterSplashBuilderProvider.get());
    }

    @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess.clientRosterBuilder")
    public static void injectClientRosterBuilder(ClientLinkUnlinkSuccess instance,
                                                 ClientRosterBuilder clientRosterBuilder) {
        instance.clientRosterBuilder = clientRosterBuilder;
    }

    /**
     * The setters are declared in a different order from the calls above. The calls in
     * injectMembers are what decide which provider is asked first.
     */
    @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess.clientRosterSplashBuilder")
    public static void injectClientRosterSplashBuilder(ClientLinkUnlinkSuccess instance,
                                                       ClientRosterSplashBuilder clientRosterSplashBuilder) {
        instance.clientRosterSplashBuilder = clientRosterSplashBuilder;
    }

    @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.ClientLinkUnlinkSuccess.clientUnlinkConfirmBuilder")
    public static void injectClientUnlinkConfirmBuilder(ClientLinkUnlinkSuccess instance,
                                                        ClientUnlinkConfirmBuilder clientUnlinkConfirmBuilder) {
        instance.clientUnlinkConfirmBuilder = clientUnlinkConfirmBuilder;
    }
}
