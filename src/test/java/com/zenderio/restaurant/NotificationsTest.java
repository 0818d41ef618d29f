/*
 * Checks how the app reacts to push events and to the removal of its account record, using the
 * test backend and Robolectric shadows. The messaging service is found through the manifest and
 * built the way the system builds it, then given a data message or a new token directly. The
 * account tests delete the restaurant's node in the realtime database and watch what the home
 * screen does. The last test stops the account monitor first, to show that removals are only
 * reported while the monitor runs.
 */
package com.zenderio.restaurant;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenderio.restaurant.locationService.LocationMonitoringService;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages, the push token, and the account monitor.
 */
public class NotificationsTest extends AppTestBase {

    /**
     * The service the manifest declares for Firebase's messaging events, made as the system makes
     * it.
     */
    private FirebaseMessagingService messagingService() throws Exception {
        // The service is resolved by the MESSAGING_EVENT action, so the test follows whichever
        // class the manifest registers for that action.
        Context app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // Exactly one match is required, because with zero or two matches the lookup below could
        // not pick a class, so the test fails here.
        assertEquals(1, services.size());
        // asSubclass throws ClassCastException if the declared service does not extend
        // FirebaseMessagingService.
        Class<? extends FirebaseMessagingService> type = Class.forName(services.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        // create() runs onCreate, so the service starts in the same state as one the system
        // starts.
        return Robolectric.buildService(type).create().get();
    }

    @Test
    public void aDataMessagePostsANotificationThatOpensTheApp() throws Exception {
        signIn();
        // The payload is a JSON string under a single "data" key, and the test expects its
        // "message" field to become the notification text.
        RemoteMessage message = new RemoteMessage.Builder("restaurant@fcm")
                .setData(Collections.singletonMap("data", "{\"message\":\"New order #1014\",\"type\":\"new_order\"}"))
                .build();
        messagingService().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New order #1014", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is the one wrapped in the notification's PendingIntent, so this checks
        // where a tap on the notification leads.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsSentAtSignIn() throws Exception {
        // The token arrives before sign-in, so it must be kept until sign-in can send it, which
        // the check on the stored account's device_token confirms.
        messagingService().onNewToken("token-from-fcm");
        signIn();
        assertEquals("token-from-fcm", backend.store().account(RESTAURANT_ID).get("device_token").getAsString());
    }

    @Test
    public void aRemovedAccountSignsOutOfTheHomeScreen() {
        signIn();
        // Removing the restaurant's node under userdata is the change the account monitor reacts
        // to.
        FirebaseDatabase.getInstance().getReference("userdata/" + RESTAURANT_ID).removeValue();
        assertEquals(label("en", "MSG_YOUR_ACCOUNT_DELETED"), host.waitForDialog());
        host.pressOk();
        host.waitFor("sign-in", () -> host.current() instanceof SignInActivity);
        // Signing out clears both the login flag and the stored user id.
        assertEquals("", prefs().getString("IS_LOGIN"));
        assertTrue(prefs().getUserId().isEmpty());
    }

    /**
     * The home screen asks for the monitor again after a rotation; once the monitor is stopped
     * (as from the system's list of running services), nothing is reported any more.
     */
    @Test
    public void aStoppedAccountMonitorReportsNothing() {
        signIn();
        // The activity is recreated before the service is stopped, so the test covers the monitor
        // that is requested again after recreation.
        host.recreate();
        Context app = RuntimeEnvironment.getApplication();
        app.stopService(new Intent(app, LocationMonitoringService.class));
        host.follow();
        FirebaseDatabase.getInstance().getReference("userdata/" + RESTAURANT_ID).removeValue();
        // Half a second of idle time gives any listener that is still active the chance to react,
        // and the assertions then check that none did.
        host.idle(Duration.ofMillis(500));
        assertNull(AppHost.dialogMessage());
        assertTrue(host.current() instanceof DashboardActivity);
        assertEquals("true", prefs().getString("IS_LOGIN"));
    }
}
