package com.pelvatro.sentrismartv2.dagger;

import com.pelvatro.sentrismartv2.controllers.MyClients.AddNewClient.AddNewClientConfirm;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApiService.class})
//The @Component annotation marks an interface or an abstract class for which a fully formed, dependency injected
//class will be generated.
public interface ApiComponent {

    // Only AddNewClientConfirm can receive injection from this component; any other class needing
    // these calls must get its own inject method here.
    void inject(AddNewClientConfirm addNewClientConfirm);
}
