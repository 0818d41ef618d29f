/*
 * Keeps a Firebase Realtime Database listener on the current user's record at userdata/<user id>
 * and relays each change to the app's own components by local broadcast. onCreate initializes
 * Firebase and the preference store, and each onStartCommand attaches a fresh listener. When the
 * record maps to a UserModel, its device id and status are broadcast; when the record is absent
 * and the login preference is "true", the status "delete" is broadcast instead. onDestroy detaches
 * the listener and broadcasts the action "restartservice".
 */
package com.zenderio.restaurant.locationService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenderio.restaurant.model.UserModel;
import com.zenderio.restaurant.utilis.AppPrefrence;

public class LocationMonitoringService extends Service {

    private static final String TAG = "LocationMonitoringService";

    /**
     * Receivers must register for exactly this string, which is the class name with a suffix.
     */
    public static final String ACTION_USER_BROADCAST = LocationMonitoringService.class.getName() +
            "UserBroadcast";
    public static final String ACTION_SERVICES_BROADCAST = LocationMonitoringService.class.getName() +
            "LocationBroadcast";

    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_DEVICEID = "extra_deviceid";
    public static final String EXTRA_STATUS = "extra_status";

    DatabaseReference restaurantData;
    AppPrefrence appPrefrence;
    ValueEventListener valueEventListener;
    /**
     * When a change arrives while this is false, the listener sets it back to true and detaches
     * itself instead of broadcasting.
     */
    boolean running = true;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before onStartCommand, so Firebase is initialized before setFirebaseListiner first
        // calls FirebaseDatabase.getInstance.
        FirebaseApp.initializeApp(LocationMonitoringService.this);
        appPrefrence = AppPrefrence.getInstance(this);

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start replaces the listener, so each change is reported once.
        if (valueEventListener != null)
            restaurantData.removeEventListener(valueEventListener);
        setFirebaseListiner();
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and reattaches the listener.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        restaurantData.removeEventListener(valueEventListener);
        Intent broadcastIntent = new Intent(LocationMonitoringService.ACTION_SERVICES_BROADCAST);
        // setAction replaces the action given to the constructor, so receivers see
        // "restartservice", not ACTION_SERVICES_BROADCAST.
        broadcastIntent.setAction("restartservice");
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
    }


    /**
     * Both callers pass an empty username; only the device id and status carry data.
     */
    private void sendUserDataToUI(String username, String deviceId, String status) {
        Intent intent = new Intent(ACTION_USER_BROADCAST);
        intent.putExtra(EXTRA_USERNAME, username);
        intent.putExtra(EXTRA_DEVICEID, deviceId);
        intent.putExtra(EXTRA_STATUS, status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /*
     * Listing on fiebase
     * */
    private void setFirebaseListiner() {
        // The user id is read from preferences when the listener is attached, so a later change of
        // id takes effect only on the next start.
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("lksdkfl", "running==>" + running);
                if (!running) {
                    running = true;
                    restaurantData.removeEventListener(valueEventListener);

                } else {
                    // getValue returns null when nothing is stored at the path, and that case is
                    // handled as a deleted user.
                    UserModel userModel = dataSnapshot.getValue(UserModel.class);
                    if (userModel == null) {
                        // "delete" is broadcast only while the login preference is exactly "true".
                        if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                            Log.e("DeviceID", "DeviceIDStatus");
                            sendUserDataToUI("", "", "delete");
                        }
                    } else {
                        sendUserDataToUI("", userModel.getUser_deviceID(), userModel.getStatus());
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        restaurantData.addValueEventListener(valueEventListener);
    }

}
