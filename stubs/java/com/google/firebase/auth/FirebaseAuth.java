package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * a phone credential signs in only with an issued verification id and its code; sign-in with a
 * provider succeeds.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential phone = (PhoneAuthCredential) credential;
            String code = phone.mVerificationId == null ? null : PhoneAuthProvider.ISSUED.get(phone.mVerificationId);
            if (code != null && code.equals(phone.getSmsCode())) {
                return Tasks.forResult(signedIn());
            }
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE", "The verification code is not valid."));
    }

    /**
     * Succeeds at once for any provider, whereas Firebase runs an interactive sign-in flow.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forResult(signedIn());
    }

    private static AuthResult signedIn() {
        return new AuthResult() {
        };
    }
}
