package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * a verification id paired with the code that the user gives for it.
 */
public class PhoneAuthCredential extends AuthCredential {
    final String mVerificationId;
    private final String mSmsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        mVerificationId = verificationId;
        mSmsCode = smsCode;
    }

    public String getSmsCode() {
        return mSmsCode;
    }
}
