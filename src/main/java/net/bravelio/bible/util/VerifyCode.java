/*
 * Verifies the phone number passed as the "number" extra with Firebase phone authentication, then
 * signs the user in. onCreate starts verification and also registers an SMS retriever receiver,
 * which onDestroy unregisters. A code reaches verifyVerificationCode by one of two routes:
 * auto-retrieval in onVerificationCompleted, or the user pressing the verify button. Either way it
 * can only be paired after onCodeSent has stored mVerificationId. A successful sign-in stores a
 * "valid" flag in the default SharedPreferences and restarts the app at MainActivity in a fresh
 * task.
 */
package net.bravelio.bible.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import net.bravelio.audiobible.R;
import net.bravelio.bible.MainActivity;
import net.bravelio.bible.SmsBroadcastReceiver;
import net.bravelio.bible.SocialLoginActivity;
import net.bravelio.bible.SupportActivity;

public class VerifyCode extends AppCompatActivity  {
    EditText etbcode;
    /**
     * Set by onCodeSent and read by verifyVerificationCode; it stays null until a code has been
     * sent.
     */
    private String mVerificationId;
    SmsBroadcastReceiver smsBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
        appSignatureHelper.getAppSignatures();
        setContentView(R.layout.activity_verify_code);
        etbcode = (EditText) findViewById(R.id.etbcontect);
        String number = getIntent().getStringExtra("number");
        // The literal string "null" skips sending a code, but the screen still opens and listens
        // for an SMS.
        if (!number.equals("null")){
        sendVerificationCode(number);}

        smsBroadcastReceiver = new SmsBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Registered here and unregistered in onDestroy, so each creation of this screen is
        // matched by exactly one unregistration.
        this.registerReceiver(smsBroadcastReceiver, intentFilter);
        // The retriever delivers its result as an SMS_RETRIEVED_ACTION broadcast, which is why the
        // receiver is registered before the client is started.
        startSMSRetrieverClient();

        // This listener only logs what it receives; it neither fills in nor submits the code.
        smsBroadcastReceiver.setListener(new SmsBroadcastReceiver.SmsListener() {
            @Override
            public void onSmsReceived(String message) {
                Log.e("message", message);
            }

            @Override
            public void onSmsTimeOut() {
                Log.e("message", "onSmsTimeOut");
            }
        });


    }

    private void sendVerificationCode(String number) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber("+" + number)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                        .build();
        // Adds the leading "+" to the digits from PhoneNumberVerify and waits up to 60 seconds for
        // auto-retrieval. Callbacks run on the main thread because they touch views and show
        // toasts.
        PhoneAuthProvider.getInstance()
        .verifyPhoneNumber("+" + number,(60L),
                java.util.concurrent.TimeUnit.SECONDS,

                TaskExecutors.MAIN_THREAD,
       // UI thread
                mCallbacks);               // OnVerificationStateChangedCallbacks
    }

    /**
     * Assigned when the instance is built, before onCreate runs, so it is already set when
     * sendVerificationCode passes it on.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    // getSmsCode is null when the phone number is verified instantly without an
                    // SMS. Then the credential given here signs in.
                    String code = phoneAuthCredential.getSmsCode();
                    if (code != null)
                    {etbcode.setText(code);
                        Toast toast = Toast.makeText(VerifyCode.this, "Verifying Code", Toast.LENGTH_SHORT);


                        // Any exception while styling the toast is ignored so the toast still
                        // shows unstyled; the same guard wraps every styled toast in this class.
                        try {
                            toast.getView().setBackgroundColor(
                                    VerifyCode.this.getResources().getColor(R.color.itembackground));
                        }
                        catch (Exception e) {
                        }
                        toast.show();
                        verifyVerificationCode(code);
                    } else {
                        signInWithPhoneAuthCredential(phoneAuthCredential);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // Shows the library's message for the failure; nothing is retried, and the
                    // user stays on this screen.
                    Toast toast = Toast.makeText(VerifyCode.this, e.getMessage(), Toast.LENGTH_SHORT);

                    try {
                        toast.getView().setBackgroundColor(
                                VerifyCode.this.getResources().getColor(R.color.itembackground));
                    }
                    catch (Exception e1) {
                    }
                    toast.show();
                    System.out.println("number verification failed///" + e.getMessage());

                }

                @Override
                public void onCodeSent(@NonNull String VerificationId, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(VerificationId, forceResendingToken);
                    // Stored so that a code typed or auto-filled later can be paired with this
                    // verification.
                    mVerificationId = VerificationId;
                    Toast.makeText(VerifyCode.this, "Code Sent", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                    super.onCodeAutoRetrievalTimeOut(s);
                    // The end of auto-retrieval is only logged; a code can still be typed and
                    // submitted.
                    Log.e("exception", s);
                }

            };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(smsBroadcastReceiver);
        super.onDestroy();
    }



    /**
     * Pairs the stored verification id with the code typed in or auto-filled. Before a code was
     * sent there is no id to pair it with, and the verification fails.
     */
    private void verifyVerificationCode(String code){
        if (mVerificationId == null) {
            Toast.makeText(this, "Verification Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        //creating the credential
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);

        //signing the user
        signInWithPhoneAuthCredential(credential);
    }

    /**
     * Takes a View so it can act as a click handler. Because the text is trimmed, an empty or
     * blank field does nothing.
     */
    public void VarifyClicked(View v) {
        String code = etbcode.getText().toString().trim();
        if (!code.isEmpty()) {
            Toast toast = Toast.makeText(VerifyCode.this, "Verifying Code", Toast.LENGTH_SHORT);


            try {
                toast.getView().setBackgroundColor(
                        VerifyCode.this.getResources().getColor(R.color.itembackground));
            }
            catch (Exception e) {
            }
            toast.show();
            verifyVerificationCode(code);
        }
    }

    private FirebaseAuth mAuth;

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The field is reassigned on each sign-in. The completion listener is bound to this
        // activity, so it is dropped if the activity stops before the result arrives.
        mAuth = FirebaseAuth.getInstance();
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {

                        if (task.isSuccessful()) {
                            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(VerifyCode.this);
                            SharedPreferences.Editor editor = sharedPrefs.edit();
                            // Records success under "valid" in the default SharedPreferences;
                            // apply writes it asynchronously.
                            editor.putBoolean("valid", true);
                            editor.apply();
                            Toast toast = Toast.makeText(VerifyCode.this, "Verification Success", Toast.LENGTH_SHORT);


                            try {
                                toast.getView().setBackgroundColor(
                                        VerifyCode.this.getResources().getColor(R.color.itembackground));
                            }
                            catch (Exception e) {
                            }
                            toast.show();
                            Intent intent = new Intent(VerifyCode.this, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this screen and every
                            // screen under it, so Back cannot return to verification.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Reached for a wrong or expired code and for any other sign-in error;
                            // the user stays here and may submit another code.
                            Toast toast = Toast.makeText(VerifyCode.this, "Verification Failed", Toast.LENGTH_SHORT);


                            try {
                                toast.getView().setBackgroundColor(
                                        VerifyCode.this.getResources().getColor(R.color.itembackground));
                            }
                            catch (Exception e) {
                            }
                            toast.show();

                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            }
                        }
                    }
                });
    }


    public void openSupport(View view) {
        startActivity(new Intent(this, SupportActivity.class));
    }

    /**
     * Takes a View so it can act as a click handler; it opens the alternative sign-in screen on
     * top of this one.
     */
    public void openSignIn(View view) {
        startActivity(new Intent(this, SocialLoginActivity.class));
    }



    /**
     * Whether the retriever starts or fails is only logged; the user sees no message either way.
     */
    private void startSMSRetrieverClient() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(v -> Log.e("on", "successfully"));
        task.addOnFailureListener(e -> Log.e("on","Failed"));
    }


}
