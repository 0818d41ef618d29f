/*
 * Collects string constants: key names whose values are their own text, a device type, a role
 * value, two English messages and a password regular expression. CURRENT_PRINTER_TARGET alone is
 * not final, which makes it shared mutable state.
 */
package com.zenderio.restaurant.utilis;

public class Constants {
    public static final String LABEL_LIST = "LABEL_LIST";
    public static final String LANGUAGE_LIST = "LANGUAGE_LIST";

    public static final String DEVICE_ID = "DEVICE_ID";

    public static final String DEVICE_TYPE = "Android";
    public static final String IS_LOGIN = "IS_LOGIN";
    /**
     * Without final, any class can reassign this field, and every reader sees the latest value. It
     * is also not a compile-time constant, so callers read it at run time and do not get a copy.
     */
    public static String CURRENT_PRINTER_TARGET = "CURRENT_PRINTER_TARGET";

    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_EXIST = "USER_EXIST";

    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_MOBILECOUNTRYCODE = "USER_MOBILECOUNTRYCODE";
    public static final String ROLE = "Driver";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String USER_PIN = "USER_PIN";
    public static final String USER_CURRENCYID = "USER_CURRENCYID";
    public static final String USER_LANGUAGEID = "USER_LANGUAGEID";
    public static final String USER_PROFILEPHOTO = "USER_PROFILEPHOTO";
    public static final String LANGUAGE_ID = "LANGUAGE_ID";
    public static final String USER_DELIVERYFEE = "USER_DELIVERYFEE";
    public static final String VATPERCENTAGE = "VATPERCENTAGE";
    public static final String QSTPERCENTAGE = "QSTPERCENTAGE";
    public static final String GSTPERCENTAGE= "GSTPERCENTAGE";
    public static final String USER_PENDINGORDERNOTIFICATION = "USER_PENDINGORDERNOTIFICATION";
    public static final String USER_INCOMINGORDERNOTIFICATION = "USER_INCOMINGORDERNOTIFICATION";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String USER_LOGINLOGID = "USER_LOGINLOGID";
    public static final String AVAILABILITYSTATUS = "AVAILABILITYSTATUS";
    public static final String ACCESSTOKEN = "ACCESSTOKEN";
    public static final String AUTOPRINTENABLE = "AUTOPRINTENABLE";
    public static final String MSG_Please_Turn_On_Internet = "Please turn on internet.";
    public static final String ServerError = "Oops! Our server has a temporary problem and couldn't do what you asked it to do. Try again in a few minutes.";

    /**
     * The lookaheads require at least one digit, one lower-case and one upper-case ASCII letter,
     * one of @#$%^&+= and no whitespace, in 4 or more characters. Ab1@ matches, while ab1@ fails
     * because it has no upper-case letter.
     */
    public static final String PASSWORD_PATTERN =  "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";

    public static final String android ="android";
}
