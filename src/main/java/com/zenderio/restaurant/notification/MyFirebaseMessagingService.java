/*
 * Receives Firebase Cloud Messaging callbacks. A message with a non-empty data map is turned into
 * a JSONObject and passed to MyNotificationHelper.setMessageData, and a refreshed token is stored
 * through AppPrefrence. A message with an empty data map is only logged.
 */
package com.zenderio.restaurant.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zenderio.restaurant.utilis.AppPrefrence;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public static int notify_id = 0;
    String msg1;
    String jobtype;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.getFrom());
        Log.e(TAG, "From: " + new Gson().toJson(remoteMessage.getNotification()));
        Log.e(TAG, "From: " + remoteMessage.getMessageType());
        Log.e(TAG, "From: " + remoteMessage.getData());
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Notification  Payload: " + remoteMessage.getData().toString());
            try {
                // The data map's toString text is parsed as JSON, and the helper then reads a
                // nested "data" object from it. Any exception from parsing or the hand-off is
                // caught and logged, so the callback returns normally.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().toString());
                MyNotificationHelper.setMessageData(getApplicationContext(), jsonObject);

            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * A new push token for this device: kept where sign-in and logout read it.
     */
    @Override
    public void onNewToken(String token) {
        AppPrefrence.setDeviceToken(this, token);
    }
}
