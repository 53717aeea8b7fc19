/*
 * Creates a new ChatListings each time build is called. Its constructor is marked for injection,
 * so Dagger can create the builder.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatListings;

import javax.inject.Inject;

public class ChatListingsBuilder {
    @Inject
    public ChatListingsBuilder(){

    }

    public ChatListings build(){
        return new ChatListings();
    }
}
