package com.zenderio.restaurant;

import com.zenderio.restaurant.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.BackendServer;

/**
 * The README's start command: the backend stand-in, then the app launched from SplashScreen on
 * the Robolectric host, which starts each activity the app asks for and saves a screenshot of
 * each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostGeocoder.class)
public class AppStart {

    /**
     * Runs this class without an IDE or build runner. Each failure's trace goes to stderr, and the
     * exit code is 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        BackendServer backend = BackendServer.start(AppHost.backendPort());
        try {
            AppHost host = new AppHost();
            host.launch(SplashScreen.class);
            // Sixty rounds of following started activities and idling 50 ms give the app about 3 s
            // of looper time to get past the splash screen.
            for (int i = 0; i < 60; i++) {
                host.follow();
                host.idle(Duration.ofMillis(50));
            }
            host.screenshot(host.current().getClass().getSimpleName());
            System.out.println("Screen shown: " + host.current().getClass().getName() + " (screenshots in target/screens/)");
        } finally {
            // In finally, so the backend's port is freed even when the launch throws.
            backend.stop();
        }
    }
}
