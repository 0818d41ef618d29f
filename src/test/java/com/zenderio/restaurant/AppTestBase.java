package com.zenderio.restaurant;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertTrue;

/**
 * Each test starts from a fresh install: a new backend stand-in with its seed data, an empty
 * realtime database, and the app launched by the host as a user launches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostGeocoder.class)
public abstract class AppTestBase {

    protected static final String RESTAURANT_ID = "101";
    protected static final String RESTAURANT_PIN = "5001";
    protected static final String PASSWORD = "secret1";

    protected BackendServer backend;
    protected AppHost host;

    @Before
    public void startBackend() {
        // The realtime database and the static GlobalMethods.listner outlive a test in the same
        // JVM. Clearing both keeps an earlier test's data and listener out of this one.
        FirebaseDatabase.reset();
        GlobalMethods.listner = null;
        backend = BackendServer.start(AppHost.backendPort());
        host = new AppHost();
    }

    @After
    public void stopBackend() {
        // Runs after failed tests too, so the next test can start its backend on the same
        // AppHost.backendPort().
        backend.stop();
    }

    /**
     * A label text as the backend serves it.
     */
    protected static String label(String language, String key) {
        // Reads labels.json from the test classpath. The IOException is rethrown unchecked so
        // assertions can call this inline. A missing language or key throws rather than returning
        // null.
        try (InputStreamReader in = new InputStreamReader(AppTestBase.class.getResourceAsStream("/labels.json"), StandardCharsets.UTF_8)) {
            JsonObject labels = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("labels");
            return labels.getAsJsonObject(language).get(key).getAsString();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * The row of list whose view textId shows text, or null; the list is scrolled to find it.
     */
    protected android.view.View row(int listId, int textId, String text) {
        return row(host.current().getWindow().getDecorView(), listId, textId, text);
    }

    /**
     * The same, for the list listId inside root.
     */
    protected android.view.View row(android.view.View root, int listId, int textId, String text) {
        RecyclerView list = root.findViewById(listId);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // A RecyclerView binds holders only near the visible area. Each position is therefore
        // scrolled to, and the short idle lets layout run, before its holder is looked up. The
        // first match wins.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            host.idle(Duration.ofMillis(10));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView shown = holder == null ? null : holder.itemView.findViewById(textId);
            if (shown != null && shown.getText().toString().equals(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Presses the confirm button of the app's confirmation dialog on top.
     */
    protected void confirm() {
        // Waits for a showing dialog that actually has tvYes, so some other dialog on top is never
        // pressed.
        host.waitFor("a confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvYes) != null);
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvYes));
    }

    /**
     * The screen shown in the current activity's fragment container.
     */
    protected androidx.fragment.app.Fragment shown() {
        return ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void type(int id, String text) {
        ((EditText) host.view(id)).setText(text);
    }

    /**
     * The view id of the dialog on top.
     */
    protected <T extends android.view.View> T dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected AppPrefrence prefs() {
        return AppPrefrence.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * First run: the splash screen, then the language list, where the row titled title is tapped.
     */
    protected SignInActivity chooseLanguage(String title) {
        host.launch(SplashScreen.class);
        // The list must have bound rows before they are read, since getChildCount() counts only
        // laid-out rows.
        host.waitFor("the language list", () -> languageRows() != null && languageRows().getChildCount() > 0);
        RecyclerView rows = languageRows();
        // Every row with a matching title is clicked, not only the first. With no match, the wait
        // for sign-in below fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvLanguageTitle);
            if (name.getText().toString().equals(title)) {
                host.click(rows.getChildAt(i).findViewById(R.id.llMainLanguage));
            }
        }
        host.waitFor("sign-in", () -> host.current() instanceof SignInActivity);
        return (SignInActivity) host.current();
    }

    private RecyclerView languageRows() {
        return host.current() == null ? null : host.current().findViewById(R.id.rvLanguage);
    }

    /**
     * Types the ID and password on the sign-in screen and taps sign in.
     */
    protected void enterCredentials(String id, String password) {
        // The 600 ms idle runs the sign-in screen's pending work before the fields are set.
        host.idle(Duration.ofMillis(600));
        ((EditText) host.view(R.id.edt_email)).setText(id);
        ((EditText) host.view(R.id.edt_password)).setText(password);
        host.click(host.view(R.id.txt_signin_btn));
    }

    /**
     * From a first run to the home screen, in English, with the seeded restaurant.
     */
    protected DashboardActivity signIn() {
        chooseLanguage("English");
        enterCredentials(RESTAURANT_PIN, PASSWORD);
        host.waitFor("the home screen", () -> host.current() instanceof DashboardActivity);
        // IS_LOGIN must be the string "true". After logout it reads "".
        assertTrue(prefs().getString("IS_LOGIN").equals("true"));
        return (DashboardActivity) host.current();
    }
}
