/*
 * Inflates the loading layout and returns its root without keeping the binding, so the controller
 * holds no view references and has nothing to release when its view is destroyed.
 */
package com.pelvatro.sentrismartv2.controllers.ChatCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.pelvatro.sentrismartv2.databinding.ChatCenterLoadingBinding;

/**
 * A screen with only a progress bar, shown while a new chat thread is being created; the caller
 * pops it when the thread is ready or the creation failed.
 */
public class ChatLoading extends Controller {

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return ChatCenterLoadingBinding.inflate(inflater, container, false).getRoot();
    }
}
