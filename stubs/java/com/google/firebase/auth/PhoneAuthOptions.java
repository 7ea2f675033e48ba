package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * the settings of a phone number verification. The app builds them but verifies through
 * PhoneAuthProvider.verifyPhoneNumber, so nothing reads them.
 */
public class PhoneAuthOptions {

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder();
    }

    /**
     * Every setter ignores its argument, unlike Firebase, whose options keep them.
     */
    public static class Builder {

        public Builder setPhoneNumber(String phoneNumber) {
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            return this;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            return this;
        }

        public PhoneAuthOptions build() {
            return new PhoneAuthOptions();
        }
    }
}
