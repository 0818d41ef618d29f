package com.zenderio.restaurant;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host the app runs on under Robolectric, as a device would run it: it launches activities,
 * starts the ones the app asks for, drives the main thread and saves a screenshot of each screen
 * shown under target/screens/. The device has the location permission and a position fix.
 */
public class AppHost {

    /**
     * Static, so the numbering runs on across hosts within one test run: 01-SplashScreen,
     * 02-SignInActivity and so on.
     */
    private static int shots;
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /**
     * Keyed by class name, so a second start reaches the running instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Activity current;

    public AppHost() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted in advance, and a GPS fix is set, so that location lookups succeed without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.5017);
        fix.setLongitude(-73.5673);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The port of the backend address the app is built with.
     */
    public static int backendPort() {
        Context context = RuntimeEnvironment.getApplication();
        // Uri.getPort gives -1 when the address names no port.
        return Uri.parse(context.getString(R.string.base_url)).getPort();
    }

    public <T extends Activity> T launch(Class<T> screen) {
        start(new Intent(RuntimeEnvironment.getApplication(), screen));
        follow();
        // Throws ClassCastException when the start chain ends on another screen, for example
        // launching SplashScreen when it forwards to SignInActivity.
        return screen.cast(current);
    }

    public Activity current() {
        return current;
    }

    private void start(Intent intent) {
        Class<? extends Activity> screen;
        try {
            // Only explicit intents can be started, since the class is read from the intent's
            // component.
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Iterates over a copy because entries are removed. Finishing activities are torn down,
        // and the visible one is paused and stopped, as when a new screen covers it.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                running.remove(controller);
            } else if (controller.get() == current) {
                controller.pause().stop();
            }
        }
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        running.add(controller);
        current = controller.get();
        // Lets the first frame lay out, so that the screenshot has a size.
        idle(Duration.ofMillis(100));
        screenshot(screen.getSimpleName());
    }

    /**
     * Recreates the current activity as the system does after a rotation, restoring its saved
     * state and fragments.
     */
    public Activity recreate() {
        for (ActivityController<? extends Activity> controller : running) {
            if (controller.get() == current) {
                // recreate gives a new instance, and current must point at it.
                current = controller.recreate().get();
            }
        }
        return follow();
    }

    /**
     * Runs the main thread and starts every activity and service the app asks for, until none is
     * asked for; a service already running gets the new start, and a stopped one is destroyed.
     */
    public Activity follow() {
        idle(Duration.ofMillis(50));
        Intent next;
        // Repeats because each started screen may ask for another, such as the splash forwarding
        // to sign-in.
        while (current != null && (next = shadowOf(current).getNextStartedActivity()) != null) {
            // The system's permission dialog is no screen of the app; a test answers it.
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                start(next);
            }
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startService(next);
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            // A stop for a service that was never started here is ignored.
            ServiceController<? extends Service> service = services.remove(next.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        return current;
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> service = services.get(type.getName());
            if (service == null) {
                service = Robolectric.buildService(type, intent).create();
                services.put(type.getName(), service);
            }
            // No flags, and the start id is always 1.
            service.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(Duration.ofMillis(50));
    }

    /**
     * Advances the main thread's clock by step and runs what is due, giving background work a
     * moment to post its results.
     */
    public void idle(Duration step) {
        shadowOf(Looper.getMainLooper()).idleFor(step);
        try {
            // The short sleep lets background threads post their results, which the following idle
            // runs without advancing the clock.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread until condition holds (the app's requests answered, a timer run out),
     * for at most 30 seconds.
     */
    public void waitFor(String what, BooleanSupplier condition) {
        // Counts wall-clock time. Each follow also moves the looper clock by at least 50 ms, so
        // delayed timers do come due.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < end) {
            if (condition.getAsBoolean()) {
                return;
            }
            follow();
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public void click(View view) {
        view.performClick();
        follow();
    }

    public <T extends View> T view(int id) {
        return current.findViewById(id);
    }

    /**
     * The message of the dialog on top, or null when none is showing.
     */
    public static String dialogMessage() {
        // Looks only at the most recently created dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        // The spinner dialog has no message view, so while it shows this returns null.
        return message == null ? null : message.getText().toString();
    }

    public String waitForDialog() {
        waitFor("a message", () -> dialogMessage() != null);
        return dialogMessage();
    }

    /**
     * Presses the button of the message on top.
     */
    public void pressOk() {
        // Throws ClassCastException when the latest dialog is not an AlertDialog.
        Button ok = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        ok.performClick();
        follow();
    }

    public void screenshot(String name) {
        if (current == null) {
            return;
        }
        View root = current.getWindow().getDecorView();
        // An activity that is not laid out yet gets no screenshot, and the counter does not
        // advance.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
