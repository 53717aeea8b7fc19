package com.pelvatro.sentrismartv2;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.pelvatro.sentrismartv2.databinding.AccountControllerViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {
    @Test
    public void inflatesALayoutFromTheAppResources() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        assertNotNull(AccountControllerViewBinding.inflate(inflater).getRoot());
    }
}
