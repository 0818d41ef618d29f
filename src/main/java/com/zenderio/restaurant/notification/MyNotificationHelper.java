/*
 * Turns a push payload into a system notification and an in-app broadcast. setMessageData takes
 * the nested "data" object, posts its "message" text through sendNotification, then broadcasts the
 * whole object to this app's package under the action "<package>_broadcast". sendNotification
 * raises the shared static notify_id, so each notification and its PendingIntent to SplashScreen
 * gets a fresh id. On Android O and later it registers a high-importance channel before posting,
 * while older versions post without a channel.
 */
package com.zenderio.restaurant.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.view.SplashScreen;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationHelper {

    private static String TAG = MyNotificationHelper.class.getSimpleName();
    /**
     * Raised before each post and used both as the notification id and as the PendingIntent
     * request code. Starting from 0, the first notification uses 1.
     */
    public static int notify_id = 0;

    public static void setMessageData(final Context context, JSONObject message) {
        // Getting data JSON object
        JSONObject data = message.optJSONObject("data");
        Log.e(TAG, "Data: " + data.toString());

        String msg = data.optString("message");
        String actionType = data.optString("type", null);

        // getString, unlike optString, throws JSONException when "message" is missing. That skips
        // only the notification; the broadcast below still goes out.
        try {
            sendNotification(context, data.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendBroadcast(context, data);
    }

    public static void sendNotification(Context context, String msg) {
        // Incrementing first gives every call a distinct request code, so a FLAG_ONE_SHOT intent
        // from an earlier notification is neither reused nor overwritten.
        notify_id++;
        Intent intent = new Intent(context, SplashScreen.class);
        // If SplashScreen is already in the task, CLEAR_TOP closes the activities above it and
        // brings it to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire only once. FLAG_IMMUTABLE is the mutability flag
        // that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notify_id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from Android O, so this branch registers one before posting to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Inside this branch the version check always passes, so the channel name is the app
            // name.
            String channelName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getResources().getString(R.string.app_name) + "" : "";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Registering an existing channel id again is allowed, but the system keeps the
            // settings the channel already has. Changes to lights or sound here may therefore not
            // reach devices where the channel exists.
            String CHANNEL_ID = "Channel_Id";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setSound(defaultSoundUri, audioAttributes);
            notificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setOngoing(false)
                    .setSmallIcon(getSmallIcon(context))
                    .setLargeIcon(getNotificationBitmapIcon(context))
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent);
            // Posting with the id of a notification that is still shown would replace it, and the
            // fresh notify_id keeps each message separate.
            notificationManager.notify(notify_id, notificationBuilder.build());
        } else {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The one-argument Builder takes no channel id, which suits systems before O.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    .setOngoing(false)
                    .setSmallIcon(getSmallIcon(context))
                    .setLargeIcon(getNotificationBitmapIcon(context))
                    .setContentTitle(context.getResources().getString(R.string.app_name) + "")
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notify_id, notificationBuilder.build());
        }
    }

    /**
     * Returns the same app icon resource on every SDK level.
     */
    public static int getSmallIcon(Context context) {
        int androidVersion = Build.VERSION.SDK_INT;
        int icon = R.mipmap.ic_app_icon;
        return icon;
    }

    /**
     * Both branches decode the same mipmap, so the result is the app icon on every version.
     */
    private static Bitmap getNotificationBitmapIcon(Context context) {
        boolean whiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        Bitmap bitmapDrawable = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app_icon);
        Bitmap bitmapDrawable1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app_icon);

        if (whiteIcon) {
            return bitmapDrawable1;
        } else {
            return bitmapDrawable;
        }
    }

    private static void sendBroadcast(Context context, JSONObject messageObj) {
        Log.e(TAG, "Send Broadcast " + messageObj.toString());
        // LocationUpdater builds the same action string. A receiver registered for it gets both
        // push payloads and location events, and setPackage limits delivery to this app.
        Intent pushNotification = new Intent(context.getPackageName() + "_broadcast");
        pushNotification.setPackage(context.getPackageName());
        // The payload travels as a JSON string under "data", and receivers parse it back
        // themselves.
        pushNotification.putExtra("data", messageObj.toString());
        context.sendBroadcast(pushNotification);
    }
}
