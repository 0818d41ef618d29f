package com.zenderio.restaurant;

import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.LanguageSelection.LanguageSelectionActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.SplashScreen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: language choice, sign-in and the home screen.
 */
public class StartTest extends AppTestBase {

    @Test
    public void theChosenLanguageLabelsTheSignInScreen() {
        chooseLanguage("Français");
        assertEquals("fr", prefs().getLanguageString("LANGUAGE_CODE"));
        assertEquals(label("fr", "LBL_SIGN_IN"), text(R.id.txt_signin_btn));
        assertEquals(label("fr", "LBL_YOUR_ID"), ((android.widget.EditText) host.view(R.id.edt_email)).getHint().toString());
    }

    @Test
    public void signingInOpensTheHomeScreenAndTheNextStartGoesStraightThere() {
        signIn();
        assertEquals(label("en", "LBL_ORDERS"), text(R.id.tv_Orders));
        assertEquals(label("en", "LBL_INVENTORY"), text(R.id.tv_Inventory));
        assertEquals(label("en", "LBL_MORE"), text(R.id.tv_More));

        host.launch(SplashScreen.class);
        host.waitFor("the home screen", () -> host.current() instanceof DashboardActivity);
    }

    @Test
    public void aMissingOrWrongPasswordIsRefused() {
        chooseLanguage("English");
        enterCredentials(RESTAURANT_PIN, "");
        assertEquals(label("en", "MSG_PLEASE_ENTER_PASSWORD"), host.waitForDialog());
        host.pressOk();

        enterCredentials(RESTAURANT_PIN, "not-the-password");
        assertEquals(backend.store().message("en", "WRONG_PASSWORD"), host.waitForDialog());
        assertTrue(host.current() instanceof SignInActivity);
        assertEquals("", prefs().getString("IS_LOGIN"));
    }

    @Test
    public void aLanguageListThatCannotBeLoadedIsReported() {
        backend.stop();
        host.launch(SplashScreen.class);
        host.waitFor("the language screen", () -> host.current() instanceof LanguageSelectionActivity);
        host.waitForDialog();
    }
}
