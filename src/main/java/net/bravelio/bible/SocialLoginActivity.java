/*
 * Signs the user in through Firebase Auth with the OAuth provider that one of two buttons chooses.
 * On success it sets the boolean "valid" in the default shared preferences and starts MainActivity
 * as the only activity of a new task. On failure it shows a short toast and leaves the user on
 * this screen.
 */
package net.bravelio.bible;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.OAuthProvider;

import net.bravelio.audiobible.R;

/**
 * The other ways to sign in, for when the SMS does not come. Success is recorded as VerifyCode
 * records it.
 */
public class SocialLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        findViewById(R.id.btnGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each provider id goes straight to OAuthProvider.newBuilder, so it must be an id
                // Firebase Auth knows.
                signIn("google.com");
            }
        });
        findViewById(R.id.btnFb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn("facebook.com");
            }
        });
    }

    private void signIn(String providerId) {
        FirebaseAuth.getInstance()
                .startActivityForSignInWithProvider(this, OAuthProvider.newBuilder(providerId).build())
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SocialLoginActivity.this).edit();
                            editor.putBoolean("valid", true);
                            // apply writes to disk in the background but updates the in-memory
                            // preferences at once, so the next screen already reads true.
                            editor.apply();
                            Intent intent = new Intent(SocialLoginActivity.this, MainActivity.class);
                            // Clearing the task removes this screen and any earlier ones, so Back
                            // from MainActivity does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SocialLoginActivity.this, "Sign In Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
