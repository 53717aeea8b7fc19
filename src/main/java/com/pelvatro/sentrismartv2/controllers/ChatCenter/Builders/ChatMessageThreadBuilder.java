/*
 * Creates a new ChatMessageThread each time build is called. Its constructor is marked for
 * injection, so Dagger can create the builder.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter.Builders;

import com.pelvatro.sentrismartv2.controllers.ChatCenter.ChatMessageThread;

import javax.inject.Inject;

public class ChatMessageThreadBuilder {
    @Inject
    public ChatMessageThreadBuilder(){

    }

    public ChatMessageThread build(){
        return new ChatMessageThread();
    }
}
