package com.android.videos;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test runs the app against a fresh backend replacement and a fresh Zoom stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startApp() throws Exception {
        AppRunner.start();
    }

    @After
    public void stopApp() {
        AppRunner.stop();
    }
}
