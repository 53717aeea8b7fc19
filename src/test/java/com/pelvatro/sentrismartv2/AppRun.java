/*
 * Runs the app once under Robolectric with native graphics, so the screenshot is actually
 * rendered, using AppHarness to launch, wait, read the visible texts and capture the screen.
 */
package com.pelvatro.sentrismartv2;

import com.pelvatro.sentrismartv2.support.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: opens the app from its launcher activity with the backend stand-in
 * running, lets it settle, prints the texts on screen and writes a screenshot to
 * app/target/app-screen.png. Not part of the test run (app/pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        AppHarness app = new AppHarness();
        app.launch();
        // The wait comes from the app.settleMillis system property and defaults to 4000 ms; for
        // example, -Dapp.settleMillis=8000 doubles it.
        AppHarness.settle(Long.getLong("app.settleMillis", 4000));
        System.out.println("== on screen:");
        for (String text : app.visibleTexts()) {
            System.out.println(text);
        }
        // A relative path, so it resolves against the working directory of the test run.
        File png = new File("target/app-screen.png");
        app.screenshot(png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
        app.close();
    }
}
