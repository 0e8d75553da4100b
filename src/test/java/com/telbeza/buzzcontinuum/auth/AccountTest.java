/*
 * Drives login, registration, profile and buzz-URL login transfer through the app's activities
 * under Robolectric, backed by FirebaseAuth and FirebaseDatabase, and checks the resulting
 * ProfileManager state, database nodes and validation dialogs. Each test instance gets its own
 * email and begins and ends signed out. Every click, write and read is followed by idling the main
 * looper so callbacks land before the assertions, and next takes the intent a screen launched so
 * the test can build that activity from it and continue.
 */
package com.telbeza.buzzcontinuum.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.main.MainActivity;
import com.telbeza.buzzcontinuum.utils.EncryptionHelper;
import com.telbeza.buzzcontinuum.utils.ProfileManager;
import java.security.PrivateKey;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Static across instances, so together with the nanosecond time the address differs for every
     * test even when two start in the same nanosecond.
     */
    private static int sCount;
    private final String mEmail = "user" + System.nanoTime() + "-" + (++sCount) + "@example.com";

    /**
     * Runs before and after each test, so a sign-in left by a failing test does not carry into the
     * next one.
     */
    @Before
    @After
    public void signedOut() {
        ProfileManager.logOut();
        idle();
    }

    @Test
    public void loginFromHomeSavesProfileAndRestartsMain() {
        // createAccount signs out again, so the sign-in below has to go through the login screen.
        String uid = createAccount(mEmail, "secret1");
        // Written before login so the saved profile can pick up the full name.
        FirebaseDatabase.getInstance().getReference().child("User/" + uid + "/fullname").setValue("Ann Lee");
        MainActivity home = launchHome();
        LoginActivity login = login(next(home, LoginActivity.class), mEmail, "secret1");

        assertTrue(login.isFinishing());
        assertEquals(mEmail, ProfileManager.getUserEmailId());
        assertEquals("Ann Lee", ProfileManager.getUserFullName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(login, MainActivity.class)).setup().get();
        idle();
        // Signed in, the home screen shows the logged-in icon and its login button opens
        // ProfileActivity instead of LoginActivity.
        assertEquals(R.drawable.ic_user_login, shadowOf(((ImageView) main.findViewById(R.id.iv_login)).getDrawable()).getCreatedFromResId());
        click(main, R.id.iv_login);
        next(main, ProfileActivity.class);
    }

    @Test
    public void loginReportsEachInputAndAuthError() {
        createAccount(mEmail, "secret1");
        // One LoginActivity takes every attempt; assertDialog dismisses each dialog so the next
        // check sees a fresh one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(launchHome(), LoginActivity.class)).setup().get();
        // An empty email and a malformed one both get the same invalid-email dialog.
        login(login, "", "secret1");
        assertDialog(login, "LoginValidationDialog", R.string.invalid_email, login.getString(R.string.invalid_email_pass_msg));
        login(login, "not-an-email", "secret1");
        assertDialog(login, "LoginValidationDialog", R.string.invalid_email, login.getString(R.string.invalid_email_pass_msg));
        // The auth error code and text are placed into the error message's format argument.
        login(login, mEmail, "wrong-password");
        assertDialog(login, "LoginValidationDialog", R.string.login_screen_error_title,
                login.getString(R.string.login_screen_error_msg, "ERROR_WRONG_PASSWORD: The password is wrong."));
        // With no active network, correct credentials get the connection dialog, nobody is signed
        // in and no screen is started.
        offline();
        login(login, mEmail, "secret1");
        assertDialog(login, "LoginValidationDialog", R.string.room_screen_connection_failure_title, login.getString(R.string.check_internet_connection));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(started(login));
    }

    @Test
    public void loginAgainAsSignedInUserReauthenticates() {
        String uid = createAccount(mEmail, "secret1");
        // A full first login leaves the account signed in before LoginActivity is opened again
        // directly.
        next(login(next(launchHome(), LoginActivity.class), mEmail, "secret1"), MainActivity.class);
        LoginActivity login = login(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), mEmail, "wrong-password");
        assertDialog(login, "LoginValidationDialog", R.string.login_screen_error_title,
                login.getString(R.string.login_screen_error_msg, "ERROR_WRONG_PASSWORD: The password is wrong."));
        // After a failed retry the right password still signs in as the same uid and stores that
        // password.
        login(login, mEmail, "secret1");

        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("secret1", ProfileManager.getPassword());
        next(login, MainActivity.class);
    }

    @Test
    public void registerWithRoleWritesUserAndRedemption() {
        register(mEmail, "secret1", "Ann Marie Lee");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) read("User/" + uid);

        assertEquals(mEmail, user.get("email"));
        assertEquals("Ann Marie Lee", user.get("fullname"));
        // The full name splits at its first space: "Ann Marie Lee" gives fname "Ann" and lname
        // "Marie Lee".
        assertEquals("Ann", user.get("fname"));
        assertEquals("Marie Lee", user.get("lname"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.care_provider), user.get("userRole"));
        Map<?, ?> redemption = (Map<?, ?>) read("Redemptions/BUZZCONTINUUM/users/" + uid);
        assertEquals(mEmail, redemption.get("email"));
        assertEquals("Ann Marie Lee", redemption.get("fullName"));
        // Whole numbers come back from the database as Long, hence 3L and the Long check on
        // redeemedOn.
        assertEquals(3L, redemption.get("os"));
        assertTrue(redemption.get("redeemedOn") instanceof Long);
        assertEquals(mEmail, ProfileManager.getUserEmailId());
        assertEquals("Ann Marie Lee", ProfileManager.getUserFullName());
        assertEquals("secret1", ProfileManager.getPassword());
    }

    @Test
    public void registerReportsMissingRoleBadInputAndOffline() {
        // The existing account makes the duplicate-email case below fail.
        createAccount(mEmail, "secret1");
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Valid name, email and password without a role still get the role dialog.
        fill(reg, "Ann Lee", mEmail, "secret1", false);
        assertDialog(reg, "RegisterValidationDialog", R.string.your_role, reg.getString(R.string.your_role_msg));
        fill(reg, "Ann Lee", "ann@", "secret1", true);
        // The role picked here stays selected, so later fill calls with pickRole false keep it.
        assertEquals(reg.getString(R.string.care_provider), ((TextView) reg.findViewById(R.id.edtIam)).getText().toString());
        assertDialog(reg, "RegisterValidationDialog", R.string.invalid_email, reg.getString(R.string.invalid_email_register));
        // A five-character password gets the same invalid-email title and message as a bad
        // address.
        fill(reg, "Ann Lee", "new" + mEmail, "12345", false);
        assertDialog(reg, "RegisterValidationDialog", R.string.invalid_email, reg.getString(R.string.invalid_email_register));
        fill(reg, "Ann Lee", mEmail, "secret1", false);
        assertDialog(reg, "RegisterValidationDialog", R.string.register_screen_error_title, reg.getString(R.string.register_screen_error_msg,
                "ERROR_EMAIL_ALREADY_IN_USE: An account already exists for this e-mail address."));
        // Offline, a new address gets the connection dialog and no account is signed in.
        offline();
        fill(reg, "Ann Lee", "new" + mEmail, "secret1", false);
        assertDialog(reg, "RegisterValidationDialog", R.string.room_screen_connection_failure_title, reg.getString(R.string.check_internet_connection));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void profileShowsNameFromDatabaseAndLogsOut() {
        String uid = createAccount(mEmail, "secret1");
        login(next(launchHome(), LoginActivity.class), mEmail, "secret1");
        // No fullname exists in the database yet, so the saved name is empty and the profile hides
        // tvUserName.
        assertEquals("", ProfileManager.getUserFullName());
        // launchHome clicks iv_login, which while signed in starts ProfileActivity.
        ProfileActivity nameless = Robolectric.buildActivity(ProfileActivity.class, next(launchHome(), ProfileActivity.class)).setup().get();
        idle();
        assertEquals(View.GONE, nameless.findViewById(R.id.tvUserName).getVisibility());
        // A profile opened after the name is written shows it and also updates ProfileManager.
        FirebaseDatabase.getInstance().getReference().child("User/" + uid + "/fullname").setValue("Bo Chen");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next(launchHome(), ProfileActivity.class)).setup().get();
        idle();

        assertEquals(mEmail, ((TextView) profile.findViewById(R.id.edtEmailAddress)).getText().toString());
        TextView name = profile.findViewById(R.id.tvUserName);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Bo Chen", name.getText().toString());
        assertEquals("Bo Chen", ProfileManager.getUserFullName());
        // Logging out from the earlier profile clears the auth user and saved name, finishes it
        // and starts MainActivity, whose login button leads to LoginActivity again.
        click(nameless, R.id.llLogOut);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", ProfileManager.getUserFullName());
        assertTrue(nameless.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(nameless, MainActivity.class)).setup().get();
        click(main, R.id.iv_login);
        next(main, LoginActivity.class);
    }

    @Test
    public void buzzUrlTransfersLoginOnlyWhenConfirmed() throws Exception {
        MainActivity main = register(mEmail, "secret1", "Ann Lee");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Stored as backupPrivateKey, exported with the email followed by the password as
        // passphrase.
        PrivateKey key = EncryptionHelper.generateKeyPair().getPrivate();
        FirebaseDatabase.getInstance().getReference().child("User/" + uid + "/backupPrivateKey")
                .setValue(EncryptionHelper.exportPrivateKey(key, mEmail + "secret1"));
        // The profile loads asynchronously, so this polls for the backup key for up to 200 rounds
        // of 50 ms, about 10 seconds.
        waitFor(() -> ProfileManager.getUser() != null && ProfileManager.getUser().getBackupPrivateKey() != null);
        // The id carries the session and pin that later appear as BuzzAuth/session1 and pin42.
        BuzzAuthHelper.handleBuzzUrl(main, "buzz://buzzmein?id=x2899session12899pin42&type=login");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(main.getString(R.string.confirm_transfer_login, mEmail),
                ((TextView) confirm.findViewById(R.id.tv_message_text)).getText().toString());
        // Confirming writes an authorize record with email, password and the key, re-exported
        // under email plus uid instead of email plus password, as the import below checks.
        confirm.findViewById(R.id.btn_ok).performClick();
        idle();

        Map<?, ?> auth = (Map<?, ?>) read("BuzzAuth/session1");
        assertEquals(true, auth.get("authorize"));
        assertEquals("authorize", auth.get("type"));
        assertEquals("pin42", auth.get("pin"));
        assertEquals(mEmail, auth.get("e"));
        assertEquals("secret1", auth.get("p"));
        assertArrayEquals(key.getEncoded(), EncryptionHelper.importPrivateKey((String) auth.get("k"), mEmail + uid).getEncoded());
        // A second request for session2 is cancelled, and nothing is written for it.
        BuzzAuthHelper.handleBuzzUrl(main, "buzz://buzzmein?id=x2899session22899pin42&type=login");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        assertNull(read("BuzzAuth/session2"));
    }

    /**
     * Registers from scratch: home, login, sign-up, then the MainActivity started after
     * registration.
     */
    private MainActivity register(String email, String password, String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(launchHome(), LoginActivity.class)).setup().get();
        click(login, R.id.tvSignup);
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class, next(login, RegistrationActivity.class)).setup().get();
        fill(reg, name, email, password, true);
        assertTrue(reg.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(reg, MainActivity.class)).setup().get();
        idle();
        return main;
    }

    /**
     * Sets the three fields, optionally picks the care-provider role from the sheet dialog, then
     * presses register.
     */
    private static void fill(RegistrationActivity reg, String name, String email, String password, boolean pickRole) {
        ((TextView) reg.findViewById(R.id.edtFirstAndLastName)).setText(name);
        ((TextView) reg.findViewById(R.id.edtEmailAddress)).setText(email);
        ((TextView) reg.findViewById(R.id.edtPassword)).setText(password);
        if (pickRole) {
            click(reg, R.id.llIAmA);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.llCareProvider).performClick();
            idle();
            assertTrue(!sheet.isShowing());
        }
        click(reg, R.id.llRegister);
    }

    private static LoginActivity login(Intent intent, String email, String password) {
        return login(Robolectric.buildActivity(LoginActivity.class, intent).setup().get(), email, password);
    }

    private static LoginActivity login(LoginActivity login, String email, String password) {
        ((TextView) login.findViewById(R.id.edtEmailAddress)).setText(email);
        ((TextView) login.findViewById(R.id.edtPassword)).setText(password);
        click(login, R.id.llLogin);
        return login;
    }

    /**
     * Finds the dialog by tag, checks title and message, presses OK and asserts it is gone, so the
     * next check in the same activity cannot find a stale one.
     */
    private static void assertDialog(FragmentActivity activity, String tag, int title, String message) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        assertEquals(activity.getString(title), ((TextView) dialog.requireView().findViewById(R.id.tvName)).getText().toString());
        assertEquals(message, ((TextView) dialog.requireView().findViewById(R.id.tvMessage)).getText().toString());
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /**
     * Creating the user signs it in; idling lets that finish so the uid can be read before signing
     * out.
     */
    private static String createAccount(String email, String password) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseAuth.getInstance().signOut();
        return uid;
    }

    /**
     * Opens the launcher activity and clicks iv_login; the caller takes the screen that click
     * started via next.
     */
    private static MainActivity launchHome() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        idle();
        click(home, R.id.iv_login);
        return home;
    }

    /**
     * Asserts the next started activity is of the given type and clears the queue, so later checks
     * see only activities started afterwards.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = started(from);
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        shadowOf(from).clearNextStartedActivities();
        return intent;
    }

    /** The latest activity started, past the permission requests of the home screen. */
    private static Intent started(Activity from) {
        Intent intent;
        // Intents with no component are passed over; null means nothing else was started.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Reads a node once; the result is null when the path is absent, the read was cancelled or the
     * answer was not delivered by the idle.
     */
    private static Object read(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value.get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Polls the condition, idling and sleeping 50 ms between tries up to 200 times, then fails if
     * it is still false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Runs the main-looper tasks due now; it does not advance the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
