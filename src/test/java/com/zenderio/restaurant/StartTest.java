/*
 * Covers the app's first screens: choosing a language, sign-in and its refusals, going straight to
 * the home screen once signed in, surviving recreation, a refused location permission, and
 * recovering when the language list fails to load. Screen labels are compared with the backend's
 * labels for the chosen language, and server errors with the messages in the backend store.
 */
package com.zenderio.restaurant;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.LanguageSelection.LanguageSelectionActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.Login.SignInPasswordFragment;
import com.zenderio.restaurant.view.SplashScreen;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: language choice, sign-in and the home screen.
 */
public class StartTest extends AppTestBase {

    @Test
    public void theChosenLanguageLabelsTheSignInScreen() {
        chooseLanguage("Français");
        // Choosing French stores "fr" under LANGUAGE_CODE, and both the button text and the id
        // field's hint follow that language.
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

        // A second launch from the splash screen must reach the dashboard without signing in
        // again, because the sign-in was stored.
        host.launch(SplashScreen.class);
        host.waitFor("the home screen", () -> host.current() instanceof DashboardActivity);
    }

    @Test
    public void aMissingOrWrongPasswordIsRefused() {
        chooseLanguage("English");
        // An empty password is refused with the app's own label, while a wrong one is refused with
        // the server's WRONG_PASSWORD message.
        enterCredentials(RESTAURANT_PIN, "");
        assertEquals(label("en", "MSG_PLEASE_ENTER_PASSWORD"), host.waitForDialog());
        host.pressOk();

        enterCredentials(RESTAURANT_PIN, "not-the-password");
        assertEquals(backend.store().message("en", "WRONG_PASSWORD"), host.waitForDialog());
        assertTrue(host.current() instanceof SignInActivity);
        // A refused sign-in leaves IS_LOGIN empty.
        assertEquals("", prefs().getString("IS_LOGIN"));
    }

    @Test
    public void theSignInScreenOutlivesARotation() {
        chooseLanguage("English");
        host.idle(Duration.ofMillis(600));
        type(R.id.edt_email, RESTAURANT_PIN);
        // After recreation the same password fragment must be shown, with the typed id still in
        // the field.
        host.recreate();
        assertTrue(shown() instanceof SignInPasswordFragment);
        assertEquals(RESTAURANT_PIN, text(R.id.edt_email));
        enterCredentials(RESTAURANT_PIN, PASSWORD);
        host.waitFor("the home screen", () -> host.current() instanceof DashboardActivity);
    }

    @Test
    public void aRefusedLocationPermissionIsNotAskedForOverAndOver() {
        // The permission is denied in the shadow, and the activity's own request is then answered
        // with PERMISSION_DENIED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SignInActivity signIn = chooseLanguage("English");
        ShadowActivity.PermissionsRequest asked = shadowOf(signIn).getLastRequestedPermission();
        signIn.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        host.follow();
        assertEquals(label("en", "MSG_LOCATION_PERMISSION_REQUIRED"), ShadowToast.getTextOfLatestToast());
        // assertSame shows that no new request was made after the denial, because the last request
        // is still the same object.
        assertSame(asked, shadowOf(signIn).getLastRequestedPermission());
    }

    @Test
    public void aLanguageListThatCannotBeLoadedIsReportedAndAskedForAgain() {
        // The backend is stopped before launch, so the language list cannot load and the
        // server_problem dialog is shown.
        backend.stop();
        host.launch(SplashScreen.class);
        host.waitFor("the language screen", () -> host.current() instanceof LanguageSelectionActivity);
        assertEquals(host.current().getString(R.string.server_problem), host.waitForDialog());
        // The backend is restarted on the same port before OK is pressed, so the language list
        // fills once OK has been pressed.
        backend = BackendServer.start(AppHost.backendPort());
        host.pressOk();
        host.waitFor("the language list", () -> ((RecyclerView) host.view(R.id.rvLanguage)).getChildCount() > 0);
    }
}
