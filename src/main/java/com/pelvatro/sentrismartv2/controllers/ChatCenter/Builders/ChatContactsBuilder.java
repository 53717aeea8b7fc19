/*
 * Creates a new ChatContacts each time build is called. Its constructor is marked for injection,
 * so Dagger can create the builder.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatContacts;

import javax.inject.Inject;

public class ChatContactsBuilder {
    @Inject
    public ChatContactsBuilder(){

    }

    public ChatContacts build(){
        return new ChatContacts();
    }
}
