/*
 * Defines a flat set of public static final String keys; apart from one exception flagged at
 * MSG_OOPS_SERVER_PREOBLEM, each key's value is a literal equal to its own field name. Every field
 * is therefore a compile-time constant, and no two values are equal. The class holds no state and
 * no methods, and other code reads the fields through the class name. Because the values are
 * constants, the compiler copies them into each class that uses them, so a changed value reaches
 * only those callers that are recompiled.
 */
package com.zenderio.restaurant.utilis;

/**
 * No constructor is declared, so Java supplies a public no-argument one; since every field is
 * static, an instance carries nothing and each key is reached through the class name.
 */
public class ConstantLanguage {

    /**
     * LANGUAGE_CODE and LANGUAGE_TITLE sit apart from the rest but follow the same rule, with each
     * value being its own name. Code that compares them with a string obtained at run time must
     * use equals, because only strings from literals or intern are sure to share identity with
     * these fields.
     */
    public static final String LANGUAGE_CODE="LANGUAGE_CODE";
    public static final String LANGUAGE_TITLE="LANGUAGE_TITLE";

    /**
     * From here down, each value is spelled exactly like the field that holds it, case included,
     * so the field name can be read as the key text. Java string comparison is case-sensitive, so
     * lbl_password would not match LBL_PASSWORD.
     */
    public static final String LBL_PASSWORD="LBL_PASSWORD";
    public static final String LBL_ORDER_PIN_VERIFICATION="LBL_ORDER_PIN_VERIFICATION";
    public static final String BTN_ACCEPT_DELIVER_ORDER="BTN_ACCEPT_DELIVER_ORDER";
    public static final String LBL_NOTE="LBL_NOTE";
    public static final String LBL_FOOD_ALLERGIES_NOTE="LBL_FOOD_ALLERGIES_NOTE";
    public static final String BTN_ORDER_DELIVER="BTN_ORDER_DELIVER";
    /**
     * A value repeats the whole field name however long it is, so this key is a 48-character
     * string: four for LBL_, six for ORDER_, nine for CONSUMER_, ten for REQUESTED_, seven for
     * DINING_, six for TABLE_ and six for NUMBER.
     */
    public static final String LBL_ORDER_CONSUMER_REQUESTED_DINING_TABLE_NUMBER="LBL_ORDER_CONSUMER_REQUESTED_DINING_TABLE_NUMBER";
    public static final String LBL_ORDER_DETAIL_DELIVERY_ADDRESS="LBL_ORDER_DETAIL_DELIVERY_ADDRESS";
    /**
     * LBL_OD_CUSTOMER_NAME on the next line is a leading part of this longer key. A lookup that
     * matches by prefix or startsWith would find the shorter key inside this one, while equals
     * keeps the two apart.
     */
    public static final String LBL_OD_CUSTOMER_NAME_FOR_FIRST_TIME_ORDER_PLACED="LBL_OD_CUSTOMER_NAME_FOR_FIRST_TIME_ORDER_PLACED";
    public static final String LBL_OD_CUSTOMER_NAME="LBL_OD_CUSTOMER_NAME";
    public static final String BTN_ORDER_PRINTRECEIPT="BTN_ORDER_PRINTRECEIPT";
    public static final String LBL_CLOSE="LBL_CLOSE";
    public static final String LBL_ORDER_DINING_IN="LBL_ORDER_DINING_IN";
    public static final String LBL_ASAP="LBL_ASAP";
    public static final String LBL_LATER="LBL_LATER";
    public static final String LBL_NOW="LBL_NOW";
    /**
     * LBL_ENTER_ORDER_PIN and LBL_RE_ENTER_ORDER_PIN differ by the RE_ segment alone. They are
     * still separate strings with separate hash codes, so neither can stand in for the other.
     */
    public static final String LBL_ENTER_ORDER_PIN="LBL_ENTER_ORDER_PIN";
    public static final String LBL_RE_ENTER_ORDER_PIN="LBL_RE_ENTER_ORDER_PIN";
    public static final String MSG_PLEASE_RE_ENTER_ORDER_PIN="MSG_PLEASE_RE_ENTER_ORDER_PIN";
    public static final String MSG_ENTERED_PIN_ARE_NOT_SAME="MSG_ENTERED_PIN_ARE_NOT_SAME";
    public static final String LBL_VERIFY_DELIVERY_BOY="LBL_VERIFY_DELIVERY_BOY";
    public static final String LBL_VERIFY_PROCEED="LBL_VERIFY_PROCEED";
    public static final String LBL_GETTING_LOCATION="LBL_GETTING_LOCATION";
    public static final String LBL_VERIFY_ORDER_PIN="LBL_VERIFY_ORDER_PIN";
    public static final String MSG_ORDER_PIN_VERIFIED_SUCCESSFULLY="MSG_ORDER_PIN_VERIFIED_SUCCESSFULLY";
    /**
     * As everywhere else in this class, the value copies the field name letter for letter, so the
     * key text is exactly MSG_ORDER_PIN_NOT_MATCED_WITH_RE_ENTERED_PIN and has to be matched with
     * that spelling.
     */
    public static final String MSG_ORDER_PIN_NOT_MATCED_WITH_RE_ENTERED_PIN="MSG_ORDER_PIN_NOT_MATCED_WITH_RE_ENTERED_PIN";
    public static final String MSG_PLEASE_ENTER_ORDER_PIN="MSG_PLEASE_ENTER_ORDER_PIN";
    public static final String BTN_SCAN_PRINTER="BTN_SCAN_PRINTER";
    public static final String BTN_ADD_PRINTER="BTN_ADD_PRINTER";
    public static final String LBL_PRINTER_DEFAULT="LBL_PRINTER_DEFAULT";
    public static final String LBL_MANAGE_PRINTER="LBL_MANAGE_PRINTER";
    public static final String LBL_MANAGE_NO_PRINTER_AVAILABLE="LBL_MANAGE_NO_PRINTER_AVAILABLE";
    public static final String LBL_ADDPRINTER_NO_PRINTER_AVAILABLE="LBL_ADDPRINTER_NO_PRINTER_AVAILABLE";
    public static final String LBL_TYPE_YOUR_MSG_HERE="LBL_TYPE_YOUR_MSG_HERE";
    public static final String LBL_YOUR_MSG_SUBMITTED_SUCCESSFULLY="LBL_YOUR_MSG_SUBMITTED_SUCCESSFULLY";
    /**
     * Because every value is a constant expression and no two values are equal, any of these
     * fields can serve as a case label in a switch on a String without a duplicate-label error.
     */
    public static final String LBL_SUBMIT="LBL_SUBMIT";
    public static final String LBL_CONTINUE="LBL_CONTINUE";
    public static final String LBL_DONE="LBL_DONE";
    public static final String LBL_DIDNT_GET_OTP="LBL_DIDNT_GET_OTP";
    public static final String LBL_OTP_RESEND_IN="LBL_OTP_RESEND_IN";
    /**
     * Each BTN_YES_ and BTN_NO_ field carries its own suffix, so these keys are distinct strings
     * and no two of them compare equal, even where they sit in the same group.
     */
    public static final String BTN_YES_MSGDEFAULT="BTN_YES_MSGDEFAULT";
    public static final String BTN_NO_MSGDEFAULT="BTN_NO_MSGDEFAULT";
    public static final String MSG_ADD_DEFAULT_PRINTER="MSG_ADD_DEFAULT_PRINTER";
    public static final String BTN_YES_ADDPRINTER="BTN_YES_ADDPRINTER";
    public static final String BTN_NO_ADDPRINTER="BTN_NO_ADDPRINTER";
    public static final String MSG_ADD_PRINTER="MSG_ADD_PRINTER";
    public static final String MSG_DELETE_PRINTER="MSG_DELETE_PRINTER";
    public static final String BTN_YES_DELETEPRINTER="BTN_YES_DELETEPRINTER";
    public static final String BTN_NO_DELETEPRINTER="BTN_NO_DELETEPRINTER";
    /**
     * The fields here only name keys; nothing in this class checks passwords, their length or
     * their content.
     */
    public static final String LBL_CHANGE_PASSWORD="LBL_CHANGE_PASSWORD";
    public static final String LBL_OLD_PASSWORD="LBL_OLD_PASSWORD";
    public static final String LBL_NEW_PASSWORD="LBL_NEW_PASSWORD";
    public static final String LBL_CONFIRM_NEW_PASSWORD="LBL_CONFIRM_NEW_PASSWORD";
    public static final String LBL_CANCEL="LBL_CANCEL";
    public static final String LBL_UPDATE="LBL_UPDATE";
    public static final String MSG_PASSWORD_CHANGED_SUCCESSFULLY="MSG_PASSWORD_CHANGED_SUCCESSFULLY";
    public static final String MSG_ENTER_OLD_PASSWORD="MSG_ENTER_OLD_PASSWORD";
    public static final String MSG_ENTER_NEW_PASSWORD="MSG_ENTER_NEW_PASSWORD";
    public static final String MSG_ENTER_CONFIRM_PASSWORD="MSG_ENTER_CONFIRM_PASSWORD";
    public static final String MSG_PASSWORD_DOES_NOT_MATCH="MSG_PASSWORD_DOES_NOT_MATCH";
    public static final String MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG="MSG_PASSWORD_SHOULD_BE_SIX_DIGIT_LONG";
    public static final String MSG_PLEASE_SELECT_VALID_PREPARATION_TIME="MSG_PLEASE_SELECT_VALID_PREPARATION_TIME";
    public static final String LBL_PREPARATION_TIME="LBL_PREPARATION_TIME";
    public static final String MSG_PREPARATION_TIME_UPDATED_SUCCESSFULLY="MSG_PREPARATION_TIME_UPDATED_SUCCESSFULLY";
    public static final String LBL_YOUR_ORDER_ACCEPTED_SUCCESSFULLY="LBL_YOUR_ORDER_ACCEPTED_SUCCESSFULLY";
    public static final String LBL_WITHOUT_INGREDIENTS="LBL_WITHOUT_INGREDIENTS";
    public static final String LBL_ENTER_YOUR_PHONE_NUMBER_TO_CHANGE_PASSWORD="LBL_ENTER_YOUR_PHONE_NUMBER_TO_CHANGE_PASSWORD";
    public static final String LBL_SEARCH="LBL_SEARCH";
    /**
     * BTN_YES_ORDERDEFAULT is placed away from the other BTN_YES_ fields, but the position of a
     * static field in the source has no effect on its value or on how it is read.
     */
    public static final String BTN_YES_ORDERDEFAULT="BTN_YES_ORDERDEFAULT";
    public static final String LBL_IT_MAY_TAKE_US_UPTO_TEN_MINS_TO_CAL_YOU_BACK="LBL_IT_MAY_TAKE_US_UPTO_TEN_MINS_TO_CAL_YOU_BACK";
    public static final String LBL_DO_YOU_WANT_US_TO_CAL_YOU="LBL_DO_YOU_WANT_US_TO_CAL_YOU";
    public static final String LBL_MOBILE_NUMBER="LBL_MOBILE_NUMBER";
    public static final String MSG_PLEASE_ENTER_MOBILE="MSG_PLEASE_ENTER_MOBILE";
    public static final String LBL_CALL_SUPPORT="LBL_CALL_SUPPORT";
    public static final String LBL_CONTACT_US="LBL_CONTACT_US";
    public static final String LBL_OK="LBL_OK";
    public static final String LBL_CONFIRM="LBL_CONFIRM";
    public static final String MSG_PLEASE_ENTER_MESSAGE="MSG_PLEASE_ENTER_MESSAGE";
    public static final String LBL_IF_YOU_CLOSE_YOU_CONTINUE_RECEIVE_ORDER_BUT_NOT_VISIBLE="LBL_IF_YOU_CLOSE_YOU_CONTINUE_RECEIVE_ORDER_BUT_NOT_VISIBLE";
    public static final String MSG_SORRY_NOT_ABLE_TO_FETCH_YOUR_LOCATION="MSG_SORRY_NOT_ABLE_TO_FETCH_YOUR_LOCATION";
    public static final String LBL_ARE_YOU_SURE_WANT_TO_EXIT_APP="LBL_ARE_YOU_SURE_WANT_TO_EXIT_APP";
    public static final String LBL_YES="LBL_YES";
    public static final String LBL_NO="LBL_NO";
    public static final String LBL_UPDATE_PASSWORD="LBL_UPDATE_PASSWORD";
    public static final String LBL_ENTER_YOUR_PHONE_NUMBER_TO_GET_STARTED="LBL_ENTER_YOUR_PHONE_NUMBER_TO_GET_STARTED";
    public static final String LBL_SIGN_IN="LBL_SIGN_IN";
    public static final String LBL_SELECT_A_COUNTRY="LBL_SELECT_A_COUNTRY";
    public static final String LBL_NO_RESULT_FOUND="LBL_NO_RESULT_FOUND";
    public static final String LBL_ENTER_YOUR_PASSWORD="LBL_ENTER_YOUR_PASSWORD";
    public static final String LBL_FORGOT_PASSWORD="LBL_FORGOT_PASSWORD";
    public static final String LBL_XLFOODIES_PARTNER="LBL_XLFOODIES_PARTNER";
    /**
     * LBL_ENTER_NEW_PASSWORD and LBL_CONFIRM_PASSWORD are different strings from LBL_NEW_PASSWORD
     * and LBL_CONFIRM_NEW_PASSWORD above. Code that uses one of these fields does not pick up the
     * other.
     */
    public static final String LBL_ENTER_NEW_PASSWORD="LBL_ENTER_NEW_PASSWORD";
    public static final String LBL_CONFIRM_PASSWORD="LBL_CONFIRM_PASSWORD";
    /**
     * PRINTED_ORDER_ID has none of the LBL_, MSG_ or BTN_ starts that its neighbours have. It is
     * still a plain constant whose value is its own name.
     */
    public static final String PRINTED_ORDER_ID="PRINTED_ORDER_ID";
    /**
     * This is the one field whose value differs from its name: the field is
     * MSG_OOPS_SERVER_PREOBLEM, but the string it holds is MSG_OOPS_SERVER_PROBLEM. Code must use
     * the field rather than retype the field name as text, and a text search for the value will
     * not turn up the field name.
     */
    public static final String MSG_OOPS_SERVER_PREOBLEM="MSG_OOPS_SERVER_PROBLEM";
    public static final String MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY="MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY";
    public static final String LBL_RESEND_OTP="LBL_RESEND_OTP";
    /**
     * The values keep no order among themselves, so nothing here places LBL_READY before or after
     * LBL_DELIVERED; any sequence has to come from the code that uses these keys.
     */
    public static final String LBL_READY="LBL_READY";
    public static final String LBL_FOOD_PREPARING="LBL_FOOD_PREPARING";
    public static final String LBL_DELIVERY_BOY_ASSIGNED="LBL_DELIVERY_BOY_ASSIGNED";
    public static final String LBL_HAVE_YOU_READY_FOOD="LBL_HAVE_YOU_READY_FOOD";
    public static final String LBL_PICKED_UP="LBL_PICKED_UP";
    public static final String LBL_ARE_YOU_SURE_WANT_DELIVER_ORDER="LBL_ARE_YOU_SURE_WANT_DELIVER_ORDER";
    public static final String LBL_DELIVERED="LBL_DELIVERED";
    public static final String LBL_ARE_YOU_SURE_WANT_ACCEPT_DELIVER_ORDER="LBL_ARE_YOU_SURE_WANT_ACCEPT_DELIVER_ORDER";
    public static final String LBL_ACCEPT_ORDER="LBL_ACCEPT_ORDER";
    public static final String LBL_REJECT_ORDER="LBL_REJECT_ORDER";
    public static final String LBL_ARE_YOU_SURE_WANT_ACCEPT_ORDER="LBL_ARE_YOU_SURE_WANT_ACCEPT_ORDER";
    public static final String LBL_ARE_YOU_SURE_WANT_REJECT_ORDER="LBL_ARE_YOU_SURE_WANT_REJECT_ORDER";
    public static final String LBL_COMPLETED="LBL_COMPLETED";
    public static final String LBL_CANCELLED="LBL_CANCELLED";
    public static final String LBL_YOUR_ORDER_IS_READY="LBL_YOUR_ORDER_IS_READY";
    public static final String LBL_LANGUAGE="LBL_LANGUAGE";
    public static final String LBL_SELECT_LANGUAGE="LBL_SELECT_LANGUAGE";
    public static final String LBL_CHOOSE_YOUR_LANGUAGE="LBL_CHOOSE_YOUR_LANGUAGE";
    public static final String LBL_ARE_YOU_SURE_WANT_LOGOUT="LBL_ARE_YOU_SURE_WANT_LOGOUT";
    public static final String LBL_YOUR_ID="LBL_YOUR_ID";
    public static final String LBL_LOGOUT="LBL_LOGOUT";
    public static final String MSG_YOUR_ACCOUNT_NOT_APPROVED="MSG_YOUR_ACCOUNT_NOT_APPROVED";
    public static final String MSG_YOUR_ACCOUNT_DELETED="MSG_YOUR_ACCOUNT_DELETED";
    public static final String MSG_LOGOUT_SUCCESSFULLY="MSG_LOGOUT_SUCCESSFULLY";
    public static final String MSG_PLEASE_ENTER_PASSWORD="MSG_PLEASE_ENTER_PASSWORD";
    public static final String MSG_ENTER_RESTAURANT_PIN="MSG_ENTER_RESTAURANT_PIN";
    public static final String MSG_PIN_VERIFY_SUCCESSFULLY="MSG_PIN_VERIFY_SUCCESSFULLY";
    public static final String MSG_PLEASE_ENTER_VALID_PHONE_NUMBER="MSG_PLEASE_ENTER_VALID_PHONE_NUMBER";
    public static final String MSG_ENTER_OTP="MSG_ENTER_OTP";
    public static final String MSG_PLEASE_ENTER_VALID_OTP="MSG_PLEASE_ENTER_VALID_OTP";
    public static final String MSG_OTP_SEND_SUCCESSFULLY="MSG_OTP_SEND_SUCCESSFULLY";
    public static final String MSG_PLEASE_TURN_ON_INTERNET="MSG_PLEASE_TURN_ON_INTERNET";
    public static final String MSG_LOCATION_PERMISSION_REQUIRED="MSG_LOCATION_PERMISSION_REQUIRED";
    public static final String LBL_ENTER_OTP_SENT_OWNER_REGISTERED_PHONE_NUMBER="LBL_ENTER_OTP_SENT_OWNER_REGISTERED_PHONE_NUMBER";
    public static final String LBL_OFF="LBL_OFF";
    public static final String LBL_ON="LBL_ON";
    public static final String LBL_MENU="LBL_MENU";
    public static final String LBL_MORE="LBL_MORE";
    public static final String LBL_ACCOUNT_SETTINGS="LBL_ACCOUNT_SETTINGS";
    public static final String LBL_LET_SELECT_PREPARATION_TIME="LBL_LET_SELECT_PREPARATION_TIME";
    /**
     * The spaces around the equals sign here make no difference; the value is the literal
     * LBL_ORDERS, like the rest.
     */
    public static final String LBL_ORDERS = "LBL_ORDERS";
    public static final String LBL_ACCEPTING_ORDERS="LBL_ACCEPTING_ORDERS";
    public static final String LBL_TOTAL_ORDER="LBL_TOTAL_ORDER";
    public static final String LBL_TOTAL_EARNING="LBL_TOTAL_EARNING";
    public static final String LBL_NEW_ORDER_REQUEST="LBL_NEW_ORDER_REQUEST";
    public static final String LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION="LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION";
    public static final String LBL_CONFIRMATION="LBL_CONFIRMATION";
    public static final String LBL_NEW="LBL_NEW";
    public static final String LBL_PAST_ORDERS="LBL_PAST_ORDERS";
    public static final String LBL_ITEMS="LBL_ITEMS";
    public static final String LBL_INVENTORY="LBL_INVENTORY";
    public static final String LBL_MONTH="LBL_MONTH";
    public static final String LBL_AVERAGE="LBL_AVERAGE";
    public static final String LBL_YEAR="LBL_YEAR";
    /**
     * The twelve month keys run from LBL_DECEMBER down to LBL_JANUARY. Source order gives static
     * fields no index, so code that needs a month by its number must list these fields in its own
     * order.
     */
    public static final String LBL_DECEMBER="LBL_DECEMBER";
    public static final String LBL_NOVEMBER="LBL_NOVEMBER";
    public static final String LBL_OCTOBER="LBL_OCTOBER";
    public static final String LBL_SEPTEMBER="LBL_SEPTEMBER";
    public static final String LBL_AUGUST="LBL_AUGUST";
    public static final String LBL_JULY="LBL_JULY";
    public static final String LBL_JUNE="LBL_JUNE";
    public static final String LBL_MAY="LBL_MAY";
    public static final String LBL_APRIL="LBL_APRIL";
    public static final String LBL_MARCH="LBL_MARCH";
    public static final String LBL_FEBRUARY="LBL_FEBRUARY";
    public static final String LBL_JANUARY="LBL_JANUARY";


    /**
     * The value repeats the name exactly, AUTOPTINT included, so it is a different string from
     * Constants.AUTOPRINTENABLE and the two never compare equal.
     */
    public static final String LBL_AUTOPTINT_DESC="LBL_AUTOPTINT_DESC";
    public static final String LBL_AUTOPTINT_TITLE="LBL_AUTOPTINT_TITLE";
    public static final String LBL_CATEGORY="LBL_CATEGORY";
    public static final String LBL_NO_ITEMS_AVAILABLE="LBL_NO_ITEMS_AVAILABLE";
    public static final String LBL_VARIANTS="LBL_VARIANTS";
    public static final String LBL_NO_CATEGORY_AVAILABLE="LBL_NO_CATEGORY_AVAILABLE";
    /**
     * These two fields hold only key names and no address or number of their own; their values are
     * LBL_SALES_POC_EMAIL and LBL_SALES_POC_MOBILE.
     */
    public static final String LBL_SALES_POC_EMAIL="LBL_SALES_POC_EMAIL";
    public static final String LBL_SALES_POC_MOBILE="LBL_SALES_POC_MOBILE";
    public static final String LBL_TOTAL_AMT_PAYABLE="LBL_TOTAL_AMT_PAYABLE";
    public static final String LBL_PRINTER_ERROR_MESSAGE="LBL_PRINTER_ERROR_MESSAGE";
    public static final String LBL_PICKUP_ORDER_MODE="LBL_PICKUP_ORDER_MODE";
    public static final String LBL_DELIVERY_ORDER_MODE="LBL_DELIVERY_ORDER_MODE";
    /**
     * LBL_FOOD_READY is a leading part of LBL_FOOD_READY_CAPITAL. Nothing here derives one from
     * the other, for example by upper-casing, so each is found only by its own full string.
     */
    public static final String LBL_FOOD_READY="LBL_FOOD_READY";
    public static final String LBL_FOOD_READY_CAPITAL="LBL_FOOD_READY_CAPITAL";

}
