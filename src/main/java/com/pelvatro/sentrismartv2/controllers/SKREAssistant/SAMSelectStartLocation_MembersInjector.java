/*
 * Sets SAMSelectStartLocation's apiService field from a Provider. create wraps the provider in an
 * injector. injectMembers asks the provider for an ApiService on each call and passes it to
 * injectApiService, which writes the package-visible field directly.
 */
package com.pelvatro.sentrismartv2.controllers.SKREAssistant;

import com.pelvatro.sentrismartv2.dagger.ApiService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SAMSelectStartLocation_MembersInjector implements MembersInjector<SAMSelectStartLocation> {
    private final Provider<ApiService> apiServiceProvider;

    public SAMSelectStartLocation_MembersInjector(Provider<ApiService> provider) {
        this.apiServiceProvider = provider;
    }

    public static MembersInjector<SAMSelectStartLocation> create(Provider<ApiService> provider) {
        return new SAMSelectStartLocation_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SAMSelectStartLocation instance) {
        // Each injection calls get() again, so whether the controllers share one ApiService
        // depends on how the provider is scoped.
        injectApiService(instance, this.apiServiceProvider.get());
    }

    @InjectedFieldSignature("com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMSelectStartLocation.apiService")
    public static void injectApiService(SAMSelectStartLocation instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
