package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * what a user signs in with.
 */
public abstract class AuthCredential {
}
