/*
 * Groups settings read from JSON by Gson: two nested objects for notifications and sound alerts,
 * plus language and currency ids. Accessors read and write the fields directly with no checks.
 */
package com.zenderio.restaurant.model.signinapiresposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings_SignInApiReponse {
    /**
     * Nested objects stay null when their key is missing, so callers must check before reading
     * their fields.
     */
    @SerializedName("notifications")
    @Expose
    private Notifications_SignInApiReponse notifications;
    @SerializedName("sound_alerts")
    @Expose
    private SoundAlerts_SignInApiReponse soundAlerts;
    /**
     * The ids are kept as strings exactly as sent, with no lookup or validation here.
     */
    @SerializedName("language_id")
    @Expose
    private String languageId;
    @SerializedName("currency_id")
    @Expose
    private String currencyId;

    public Notifications_SignInApiReponse getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications_SignInApiReponse notifications) {
        this.notifications = notifications;
    }

    public SoundAlerts_SignInApiReponse getSoundAlerts() {
        return soundAlerts;
    }

    public void setSoundAlerts(SoundAlerts_SignInApiReponse soundAlerts) {
        this.soundAlerts = soundAlerts;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

}
