/*
 * Injectable builder that returns a new MyListingsGrantSentriConnectAccess each time build is
 * called; it has no dependencies of its own.
 */
package com.pelvatro.sentrismartv2.controllers.MyListings;

import javax.inject.Inject;

public class MyListingsGrantSentriConnectAccessBuilder{

    @Inject
    public MyListingsGrantSentriConnectAccessBuilder(){

    }

    public MyListingsGrantSentriConnectAccess build(){
        return new MyListingsGrantSentriConnectAccess();
    }
}
