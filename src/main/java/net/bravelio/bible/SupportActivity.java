/*
 * Inflates the support layout through view binding and wires only its skip-login row, which starts
 * MainActivity. The row sets no sign-in flag and does not finish this screen, so Back returns
 * here.
 */
package net.bravelio.bible;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import net.bravelio.audiobible.databinding.ActivitySupportBinding;

/**
 * The ways to reach support; the contact texts link themselves, and skip-login opens the home
 * screen.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySupportBinding binding = ActivitySupportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutSkipLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SupportActivity.this, MainActivity.class));
            }
        });
    }
}
