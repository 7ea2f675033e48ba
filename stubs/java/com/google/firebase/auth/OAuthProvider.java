package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (sign-in services are not rebuilt), written for this project:
 * an identity provider such as "google.com", named by its id.
 */
public class OAuthProvider {
    final String mProviderId;

    private OAuthProvider(String providerId) {
        mProviderId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String mProviderId;

        Builder(String providerId) {
            mProviderId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(mProviderId);
        }
    }
}
