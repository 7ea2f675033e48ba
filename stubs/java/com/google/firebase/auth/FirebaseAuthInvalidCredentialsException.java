package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * a credential or phone number that is not valid.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        // errorCode is dropped here, unlike Firebase, which keeps it.
        super(detailMessage);
    }
}
