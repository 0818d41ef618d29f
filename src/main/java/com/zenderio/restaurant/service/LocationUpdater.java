/*
 * Runs as a started Android service that mirrors the logged-in user's position into the Firebase
 * Realtime Database node "adrivers", keyed by the user id from AppPrefrence. onCreate loads that
 * id and the database reference, prepares a broadcast intent for the app's package, then calls
 * init. A location given to updateFirebase is written as a GeoFire-style record, with "g" holding
 * the geohash and "l" the latitude and longitude pair. onDestroy deletes the user's child node and
 * broadcasts a null location. createForeground posts the notification required to run as a
 * foreground service.
 */
package com.zenderio.restaurant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.core.GeoHash;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.utilis.Label;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LocationUpdater extends Service {


    private static final String TAG = "LocationUpdater";

    private int interval = 3000;
    private int fast_interval = 3000;
    private int displacement = 0;
    private int maxWaitTime = 2000;

    DatabaseReference ref;
    String driverId;
    Intent broadcastIntent;
    GeoHash geoHash;
    /**
     * One map is shared by every write. Each update overwrites its "g" and "l" entries, and the
     * completion listener writes this same instance.
     */
    Map<String, Object> updates = new HashMap<>();

    String driver_key = "driver_id";
    String lat = "latitude";
    String lng = "longitude";

    DatabaseReference.CompletionListener completeListener;
    AppPrefrence appPrefrence;

    public LocationUpdater() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate: ");
        appPrefrence = AppPrefrence.getInstance(getApplicationContext());
        // driverId comes from preferences. updateFirebase and onDestroy treat an empty string as
        // "not logged in".
        driverId = appPrefrence.getUserId();
        // All users share this parent node, and each one writes only the child named by its own
        // id.
        ref = FirebaseDatabase.getInstance().getReference("adrivers");
        Log.e(TAG, "driverId: " + driverId);
        // Uses the same action and package as MyNotificationHelper's broadcast, so the intent is
        // delivered only within this app.
        broadcastIntent = new Intent(getApplicationContext().getPackageName() + "_broadcast");
        broadcastIntent.setPackage(getApplicationContext().getPackageName());
        init();
    }

    public void createForeground() {


        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        /*
         * Notifications are required to be assigned to a channel on platforms running Android 8.0—Oreo—or higher,
         * so a channel is only created there.
         */
        String channelId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                createNotificationChannel(notificationManager) : "";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, channelId);

        // setColor tints the small-icon background and is called only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(getApplicationContext().getResources().getColor(R.color.white));
        }

        // This notification is passed to startForeground with the fixed id 2, so later calls
        // replace it rather than add another. PRIORITY_HIGH matters only before O; from O on, the
        // channel's importance decides.
        Notification notification = builder.setOngoing(false)
                .setSmallIcon(R.mipmap.ic_app_icon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentTitle(getResources().getString(R.string.app_name) + " - " + Label.lngList.get("LBL_ONLINE"))
                .setSubText(Label.lngList.get("UPDATING_CURRENT_LOCATION"))
                .setCategory(NotificationCompat.CATEGORY_SERVICE).build();
        /*
         * Setting the notification as the foreground will
         * prioritize the work done by the app and also ensure there is a user visible message
         * to show that the app is actively doing work.
         */


        startForeground(2, notification);
    }

    /**
     * Creates a Notification channel, for OREO and higher.
     *
     * @param notificationManager the notification manager the channel is registered with
     * @return -> channelId
     */
    private String createNotificationChannel(NotificationManager notificationManager) {
        String channelId = "DRIVER_ID";
        String channelName = "DRIVER_CHANNEL";

        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_HIGH);

        // The channel is built with IMPORTANCE_HIGH but lowered to IMPORTANCE_NONE before it is
        // registered, so it is registered with importance none.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);

        return channelId;
    }

    public void init() {
        requestEngineUpdate();
    }

    private void requestEngineUpdate() {
    }

    private void updateFirebase(Location location) {
        // driverId must be non-null here. An empty id means no user, and nothing is written.
        if (driverId.equalsIgnoreCase("")) {
            return;
        }

        initGeoFire(location);
    }

    private void initGeoFire(Location location) {
        // For example, latitude 12.5 and longitude 77.5 give "l" = [12.5, 77.5] and "g" = the
        // GeoHash string of that point.
        GeoLocation current_location = new GeoLocation(location.getLatitude(), location.getLongitude());
        // The "g" and "l" entries are refreshed for every location.
        geoHash = new GeoHash(current_location);
        updates.put("g", geoHash.getGeoHashString());
        updates.put("l", Arrays.asList(location.getLatitude(), location.getLongitude()));

        // The listener is created on the first call; every call writes the map.
        if (completeListener == null) {
            // Once invoked, the listener writes the map again with the geohash as priority and
            // passes itself as the callback, so each completion starts another write.
            completeListener = new DatabaseReference.CompletionListener() {
                @Override
                public void onComplete(DatabaseError error, DatabaseReference ref) {
                    LocationUpdater.this.ref.child(driverId).setValue(updates, geoHash.getGeoHashString(), completeListener);

                    Log.e(TAG, "onComplete: " + error.getMessage());
                }
            };
        }

        // Each call replaces this user's whole child with the map, without merging other fields.
        LocationUpdater.this.ref.child(driverId).setValue(updates);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ");
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand is then called again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the child deletes this user's position from the database. It is skipped when no
        // id is known.
        if (ref != null) {
            if (driverId != null && !driverId.isEmpty())
                ref.child(driverId).removeValue();
        }

        sendLocationBroadcast(null);
        Log.e(TAG, "onDestroy: ");
    }

    private void sendLocationBroadcast(android.location.Location location) {
        // The same intent object is reused for every broadcast. onDestroy passes null, so
        // receivers get isLocation true with a null location.
        broadcastIntent.putExtra("isLocation", true);
        broadcastIntent.putExtra("location", location);
        this.getApplicationContext().sendBroadcast(broadcastIntent);
    }

}
