/*
 * Robolectric tests for signing in: phone number entry, code verification, the SMS receiver, the
 * app hash and the Google and support screens. The verify tests read the six-digit code from the
 * last "SMS" log line and type or auto-fill it. Each test then checks the "valid" flag in the
 * default shared preferences and the next activity started. Host's finish in tearDown closes what
 * each test opened, so the tests do not share screens.
 */
package net.bravelio.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthProvider;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.bravelio.audiobible.R;
import net.bravelio.bible.util.AppSignatureHelper;
import net.bravelio.bible.util.PhoneNumberVerify;
import net.bravelio.bible.util.VerifyCode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Phone sign-in, the other sign-in and the support screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    /**
     * Reads the flag that a successful sign-in sets in the default preferences; false when it was
     * never written.
     */
    private static boolean valid() {
        return PreferenceManager.getDefaultSharedPreferences(Host.app()).getBoolean("valid", false);
    }

    /**
     * Checks that the next started activity is MainActivity and that its flags are exactly
     * NEW_TASK | CLEAR_TASK, so the sign-in screens are dropped from the back stack.
     */
    private static void assertOpensHomeClearingTheTask(Activity from) {
        Intent home = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the whole flag set fails if any other flag is added to the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    private static String nextStarted(Activity from) {
        // Takes the next started intent off Robolectric's queue, so each call sees only the intent
        // that follows the previous one.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void phoneNumberIsCheckedAndSentWithTheCountryCode() throws Exception {
        // The country picker starts from the network country, so "ng" has to be set before the
        // screen is created to give +234.
        shadowOf((TelephonyManager) Host.app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("ng");
        PhoneNumberVerify screen = Host.start(PhoneNumberVerify.class, null);
        assertEquals("+234", ((TextView) screen.findViewById(R.id.ccp)).getText().toString());
        EditText number = screen.findViewById(R.id.etbcontect);

        // With the field empty, pressing verify sets an error on the field and starts no activity.
        Host.click(screen.findViewById(R.id.btnverify));
        assertEquals("Enter a valid mobile", number.getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        number.setText("8012345678");
        Host.click(screen.findViewById(R.id.btnverify));
        // The number is passed on as the country code digits without "+" followed by the local
        // digits: 234 + 8012345678 = 2348012345678.
        assertEquals("2348012345678", shadowOf(screen).getNextStartedActivity().getStringExtra("number"));

        Host.click(screen.findViewById(R.id.ccp));
        AlertDialog countries = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> items = Arrays.asList(shadowOf(countries).getItems());
        // Choosing "Ghana +233" changes both the shown prefix and the number sent next, to
        // 2338012345678.
        shadowOf(countries).clickOnItem(items.indexOf("Ghana +233"));
        assertEquals("+233", ((TextView) screen.findViewById(R.id.ccp)).getText().toString());
        Host.click(screen.findViewById(R.id.btnverify));
        assertEquals("2338012345678", shadowOf(screen).getNextStartedActivity().getStringExtra("number"));

        Host.click(screen.findViewById(R.id.needSupport));
        assertEquals(SupportActivity.class.getName(), nextStarted(screen));
    }

    private static VerifyCode verify(String number) {
        // The number goes in as the "number" extra, which is the one the phone screen sets.
        return Host.start(VerifyCode.class, new Intent(Host.app(), VerifyCode.class).putExtra("number", number));
    }

    /** The code in the SMS that the sign-in stand-in logged last. */
    private static String smsCode() {
        // Logs for this tag grow over the test, so the last entry is the message sent for the
        // latest verify screen.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMS");
        String text = sms.get(sms.size() - 1).msg;
        // This relies on the logged text ending with the six-digit code.
        return text.substring(text.length() - 6);
    }

    @Test
    public void typedCodeSignsInOnlyWhenItIsTheOneSent() {
        VerifyCode screen = verify("2348012345678");
        assertEquals("Code Sent", ShadowToast.getTextOfLatestToast());
        String code = smsCode();
        EditText typed = screen.findViewById(R.id.etbcontect);

        // Whichever code was sent, the typed one is sure to differ, because each of these two
        // choices is used only when the code is the other one.
        typed.setText(code.equals("123456") ? "654321" : "123456");
        Host.click(screen.findViewById(R.id.btnverify));
        assertEquals("Verification Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(valid());
        assertNull(shadowOf(screen).getNextStartedActivity());

        typed.setText(code);
        Host.click(screen.findViewById(R.id.btnverify));
        assertTrue(valid());
        assertOpensHomeClearingTheTask(screen);

        Host.click(screen.findViewById(R.id.textView3));
        assertEquals(SupportActivity.class.getName(), nextStarted(screen));
        Host.click(screen.findViewById(R.id.txtLogin));
        assertEquals(SocialLoginActivity.class.getName(), nextStarted(screen));
    }

    @Test
    public void autoFilledCodeIsCheckedAndABadNumberFails() throws Exception {
        VerifyCode screen = verify("2348012345678");
        // mCallbacks is private, so the test reaches it by reflection; renaming that field breaks
        // this test.
        Field field = VerifyCode.class.getDeclaredField("mCallbacks");
        field.setAccessible(true);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks =
                (PhoneAuthProvider.OnVerificationStateChangedCallbacks) field.get(screen);
        // An instant verification, with no code, hands its credential on to sign in.
        callbacks.onVerificationCompleted(PhoneAuthProvider.getCredential(null, null));
        Host.idle();
        // A credential without an SMS code does not sign in and shows the failure toast.
        assertEquals("Verification Failed", ShadowToast.getTextOfLatestToast());
        callbacks.onVerificationCompleted(PhoneAuthProvider.getCredential(null, smsCode()));
        Host.idle();
        // The auto-filled code is written into the code field before it signs in.
        assertEquals(smsCode(), ((EditText) screen.findViewById(R.id.etbcontect)).getText().toString());
        assertTrue(valid());
        assertOpensHomeClearingTheTask(screen);

        // A number of only "12" is refused by the phone auth call, and its message, which shows
        // the number as +12, is shown in the toast.
        verify("12");
        assertEquals("The phone number +12 is not valid.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsReceiverHandsOnTheMessageOrTheTimeout() {
        final List<String> heard = new ArrayList<>();
        SmsBroadcastReceiver receiver = new SmsBroadcastReceiver();
        receiver.setListener(new SmsBroadcastReceiver.SmsListener() {
            @Override
            public void onSmsReceived(String message) {
                heard.add(message);
            }

            @Override
            public void onSmsTimeOut() {
                heard.add("timeout");
            }
        });
        // A SUCCESS status hands the SMS text to onSmsReceived unchanged.
        receiver.onReceive(Host.app(), new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 123456"));
        // A TIMEOUT status, with no message extra, calls onSmsTimeOut instead.
        receiver.onReceive(Host.app(), new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT)));
        assertEquals(List.of("Your code is 123456", "timeout"), heard);
    }

    @Test
    public void appHashIsTakenFromThePackageAndEachCertificate() throws Exception {
        Context app = Host.app();
        // With no signatures in the package info the helper returns an empty list.
        assertTrue(new AppSignatureHelper(app).getAppSignatures().isEmpty());

        Signature certificate = new Signature(new byte[] {1, 2, 3, 4});
        // Robolectric's mutable package info lets the test put one certificate into the package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {certificate};
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (app.getPackageName() + " " + certificate.toCharsString()).getBytes(StandardCharsets.UTF_8));
        // The expected hash is the SHA-256 of "package certificate", cut to 9 bytes, which is 72
        // bits and 12 Base64 characters without padding, then cut to the first 11 of those.
        String expected = Base64.encodeToString(Arrays.copyOf(digest, 9), Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        assertEquals(List.of(expected), new AppSignatureHelper(app).getAppSignatures());
    }

    @Test
    public void otherSignInAndSupportBothLeadHome() {
        SocialLoginActivity social = Host.start(SocialLoginActivity.class, null);
        // The Google button here marks the user valid and goes home with the task cleared, like
        // the phone path.
        Host.click(social.findViewById(R.id.btnGoogle));
        assertTrue(valid());
        assertOpensHomeClearingTheTask(social);

        SupportActivity support = Host.start(SupportActivity.class, null);
        // The support email address is linked as a mailto URL span.
        assertEquals("mailto:support@example.com",
                ((TextView) support.findViewById(R.id.text_email_address)).getUrls()[0].getURL());
        // Skipping sign-in from support starts MainActivity, and the test checks only its class,
        // not its flags.
        Host.click(support.findViewById(R.id.layout_skip_login));
        assertEquals(MainActivity.class.getName(), nextStarted(support));
    }
}
