/*
 * Collects a phone number and passes it to VerifyCode. The dialling code in cc is first taken from
 * the country the network reports, then replaced whenever the user picks another country. When the
 * button is pressed, cc is joined in front of the typed digits. The screen moves on only if both
 * parts are non-empty, and it passes the joined digits, with no plus sign, as the "number" extra.
 */
package net.bravelio.bible.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import net.bravelio.audiobible.R;
import net.bravelio.bible.MainActivity;
import net.bravelio.bible.SupportActivity;

public class PhoneNumberVerify extends AppCompatActivity {
    CountryCodePicker ccp;
    EditText etbcont;
    Button btnVerify;
    /**
     * This starting value is overwritten in onCreate by the picker's code before any click can
     * read it.
     */
    String cc = "234";
    public String mVerificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number_verify);
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
            btnVerify = (Button) findViewById(R.id.btnverify);
            etbcont = (EditText) findViewById(R.id.etbcontect);


/*get country code*/

            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The network's country code preselects the picker, so cc matches the user's network
            // before any manual choice; the next line copies the picker's dialling code into cc.
            String CountryID = tm.getNetworkCountryIso();
            ccp.setCountryForNameCode(CountryID);
            cc = ccp.getSelectedCountryCode();
            btnVerify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //code to verify mobile number

                    String number = cc + etbcont.getText().toString().trim();
                    String typedNumber = etbcont.getText().toString().trim();
                    Toast.makeText(getApplicationContext(), "contact  " + number, Toast.LENGTH_SHORT).show();
                    // For cc "1" and typed "5550100" the passed number is "15550100", and
                    // VerifyCode adds the leading "+". A blank entry or an empty code falls
                    // through to the error below instead.
                    if (!typedNumber.isEmpty() && !cc.isEmpty()) {
                    Intent intent = new Intent(PhoneNumberVerify.this, VerifyCode.class);
                    intent.putExtra("number", number);
                    startActivity(intent);

                // Returning here keeps the error from being set after a valid entry has already
                // started VerifyCode.
                return;
            }
            //  Validate the string
            etbcont.setError("Enter a valid mobile");
            etbcont.requestFocus();
        }


    });
            ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
        @Override
        public void onCountrySelected(Country selectedCountry) {
            // Keeps cc in step with the picker, so the next click joins the newly chosen country's
            // code.
            cc = selectedCountry.getPhoneCode();
            Toast.makeText(getApplicationContext(), "Updated " + selectedCountry.getPhoneCode(), Toast.LENGTH_SHORT).show();
        }
    });
}


    /**
     * Takes a View so it can act as a click handler; it opens the support screen without finishing
     * this one.
     */
    public void openSupport(View view) {
        startActivity(new Intent(this, SupportActivity.class));
    }
    public void skipLogin(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }

}
