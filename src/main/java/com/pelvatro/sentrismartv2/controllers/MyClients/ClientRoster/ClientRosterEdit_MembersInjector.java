/*
 * Puts the three injected dependencies into a ClientRosterEdit by writing its non-private fields
 * directly. injectMembers asks each provider once per call, so whether the objects are shared or
 * fresh depends on how the providers are bound. The static inject methods can also be called one
 * at a time to set a single field.
 */
package com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster;

import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.ClientArchiveUnarchiveSuccessBuilder;
import com.pelvatro.sentrismartv2.controllers.MyClients.ClientEdit.Builders.EditClientSuccessBuilder;
import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ClientRosterEdit_MembersInjector implements MembersInjector<ClientRosterEdit> {
	/**
	 * Held for the injector's whole life and read again on every injectMembers call.
	 */
	private final Provider<ApiService> apiServiceProvider;

	private final Provider<EditClientSuccessBuilder> editClientSuccessBuilderProvider;

	private final Provider<ClientArchiveUnarchiveSuccessBuilder> clientArchiveUnarchiveSuccessBuilderProvider;

	public ClientRosterEdit_MembersInjector(
			Provider<ApiService> apiServiceProvider,
			Provider<EditClientSuccessBuilder> editClientSuccessBuilderProvider,
			Provider<ClientArchiveUnarchiveSuccessBuilder> clientArchiveUnarchiveSuccessBuilderProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.editClientSuccessBuilderProvider = editClientSuccessBuilderProvider;
		this.clientArchiveUnarchiveSuccessBuilderProvider = clientArchiveUnarchiveSuccessBuilderProvider;
	}

	/**
	 * Factory form of the constructor; it wires the same three providers in the same order.
	 */
	public static MembersInjector<ClientRosterEdit> create(
			Provider<ApiService> apiServiceProvider,
			Provider<EditClientSuccessBuilder> editClientSuccessBuilderProvider,
			Provider<ClientArchiveUnarchiveSuccessBuilder> clientArchiveUnarchiveSuccessBuilderProvider) {
		return new ClientRosterEdit_MembersInjector(
				apiServiceProvider, editClientSuccessBuilderProvider, clientArchiveUnarchiveSuccessBuilderProvider);
	}

	@Override
	public void injectMembers(ClientRosterEdit instance) {
		// Each field is set on its own and none reads another, so the order of these three calls
		// has no effect.
		injectApiService(instance, apiServiceProvider.get());
		injectEditClientSuccessBuilder(instance, editClientSuccessBuilderProvider.get());
		injectClientArchiveUnarchiveSuccessBuilder(instance, clientArchiveUnarchiveSuccessBuilderProvider.get());
	}

	@InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit.apiService")
	public static void injectApiService(ClientRosterEdit instance, ApiService apiService) {
		instance.apiService = apiService;
	}

	@InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit.editClientSuccessBuilder")
	public static void injectEditClientSuccessBuilder(
			ClientRosterEdit instance, EditClientSuccessBuilder editClientSuccessBuilder) {
		instance.editClientSuccessBuilder = editClientSuccessBuilder;
	}

	@InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.MyClients.ClientRoster.ClientRosterEdit.clientArchiveUnarchiveSuccessBuilder")
	public static void injectClientArchiveUnarchiveSuccessBuilder(
			ClientRosterEdit instance,
			ClientArchiveUnarchiveSuccessBuilder clientArchiveUnarchiveSuccessBuilder) {
		instance.clientArchiveUnarchiveSuccessBuilder = clientArchiveUnarchiveSuccessBuilder;
	}
}
