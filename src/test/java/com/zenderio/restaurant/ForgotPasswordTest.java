/*
 * Drives the forgot-password flow on the sign-in activity through three fragments in its
 * container: the mobile number, the code check and the new password, each reached by waiting until
 * the container holds the next one. The code is never a constant; it is read from the backend
 * store's account record for restaurant 101 after it is sent. The first test ends by proving that
 * the old password is refused and the new one signs in. The second recreates the activity on two
 * of the screens and resends the code after its timer, and the third checks the dialogs for empty
 * input.
 */
package com.zenderio.restaurant;

import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.Login.ForgotMobileFragment;
import com.zenderio.restaurant.view.Login.ForgotPasswordFragment;
import com.zenderio.restaurant.view.Login.NewPasswordFragment;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.Login.SignInPasswordFragment;
import com.zenderio.restaurant.wedgit.CustomOtpView;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Forgot password: the mobile gets a code, the code is checked, a new password is set.
 */
public class ForgotPasswordTest extends AppTestBase {

    /**
     * Looks only at the fragment now in R.id.container, so it still reports the right step after a
     * recreation replaces the fragment instances; the cast fails with a ClassCastException once
     * another activity is on top.
     */
    private boolean showing(Class<?> screen) {
        return screen.isInstance(((SignInActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void theResetPasswordSignsInAndTheOldOneNoLonger() {
        chooseLanguage("English");
        host.click(host.view(R.id.txt_forgot_password));
        host.waitFor("the mobile screen", () -> showing(ForgotMobileFragment.class));
        type(R.id.edtPhoneNumber, "5551234567");
        host.click(host.view(R.id.btnContinue));
        // waitForDialog returns the dialog's message, which is compared with the label the backend
        // serves; the dialog must be closed with pressOk before the next screen can be waited for.
        assertEquals(label("en", "MSG_OTP_SEND_SUCCESSFULLY"), host.waitForDialog());
        host.pressOk();

        host.waitFor("the code screen", () -> showing(ForgotPasswordFragment.class));
        // The code field starts empty, and the code typed into it is the otp the backend stored on
        // the account when it sent the code.
        assertEquals("", ((CustomOtpView) host.view(R.id.otpView)).getOTP());
        type(R.id.otpView, backend.store().account(RESTAURANT_ID).get("otp").getAsString());
        host.click(host.view(R.id.txt_restore_password));

        host.waitFor("the new password screen", () -> showing(NewPasswordFragment.class));
        type(R.id.edt_new_password, "fresh-pass");
        type(R.id.edt_confirm_password, "fresh-pass");
        host.click(host.view(R.id.txt_update_password));
        assertEquals(label("en", "MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY"), host.waitForDialog());
        host.pressOk();
        host.waitFor("sign-in", () -> showing(SignInPasswordFragment.class));

        enterCredentials(RESTAURANT_PIN, PASSWORD);
        // The old pair of RESTAURANT_PIN and PASSWORD must now be refused with the backend's
        // English WRONG_PASSWORD message before the new password is tried.
        assertEquals(backend.store().message("en", "WRONG_PASSWORD"), host.waitForDialog());
        host.pressOk();
        enterCredentials(RESTAURANT_PIN, "fresh-pass");
        host.waitFor("the home screen", () -> host.current() instanceof DashboardActivity);
    }

    @Test
    public void theResetScreensOutliveARotationAndAResentCodeIsTypedByHand() {
        chooseLanguage("English");
        host.click(host.view(R.id.txt_forgot_password));
        host.waitFor("the mobile screen", () -> showing(ForgotMobileFragment.class));
        type(R.id.edtPhoneNumber, "5551234567");
        host.click(host.view(R.id.btnContinue));
        host.waitForDialog();
        host.pressOk();
        host.waitFor("the code screen", () -> showing(ForgotPasswordFragment.class));

        // The activity is rebuilt, and the code screen must still be the fragment in the container
        // afterwards.
        host.recreate();
        assertTrue(showing(ForgotPasswordFragment.class));
        // Lets 31 seconds of host time pass so the resend countdown runs out before the timer view
        // is tapped to ask for a new code.
        host.idle(Duration.ofSeconds(31));
        host.click(host.view(R.id.txt_timer_counter));
        assertEquals(label("en", "MSG_OTP_SEND_SUCCESSFULLY"), host.waitForDialog());
        host.pressOk();
        // The field is empty again after the resend, and the otp is read from the store only now,
        // so it is the newly sent code.
        assertEquals("", ((CustomOtpView) host.view(R.id.otpView)).getOTP());
        type(R.id.otpView, backend.store().account(RESTAURANT_ID).get("otp").getAsString());
        host.click(host.view(R.id.txt_restore_password));
        host.waitFor("the new password screen", () -> showing(NewPasswordFragment.class));

        host.recreate();
        assertTrue(showing(NewPasswordFragment.class));
        type(R.id.edt_new_password, "fresh-pass");
        type(R.id.edt_confirm_password, "fresh-pass");
        host.click(host.view(R.id.txt_update_password));
        assertEquals(label("en", "MSG_YOUR_PASSWORD_HAS_BEEN_RESET_SUCCESSFULLY"), host.waitForDialog());
    }

    @Test
    public void anEmptyMobileOrCodeIsAskedFor() {
        chooseLanguage("English");
        host.click(host.view(R.id.txt_forgot_password));
        host.waitFor("the mobile screen", () -> showing(ForgotMobileFragment.class));
        // Continue with no number must show the mobile-missing dialog, and the flow must not move
        // on.
        host.click(host.view(R.id.btnContinue));
        assertEquals(label("en", "MSG_PLEASE_ENTER_MOBILE"), host.waitForDialog());
        host.pressOk();
        type(R.id.edtPhoneNumber, "5551234567");
        host.click(host.view(R.id.btnContinue));
        host.waitForDialog();
        host.pressOk();

        host.waitFor("the code screen", () -> showing(ForgotPasswordFragment.class));
        ((CustomOtpView) host.view(R.id.otpView)).resetOtp();
        host.click(host.view(R.id.txt_restore_password));
        assertEquals(label("en", "MSG_ENTER_OTP"), host.waitForDialog());
        assertTrue(showing(ForgotPasswordFragment.class));
    }
}
