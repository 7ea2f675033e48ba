package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * the result of a successful sign-in.
 */
public interface AuthResult {
}
