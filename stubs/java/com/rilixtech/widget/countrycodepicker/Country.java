package com.rilixtech.widget.countrycodepicker;

import java.util.Locale;

/**
 * Stand-in for the country code picker library's country, written for this project: an ISO
 * region code with its dialling code.
 */
public class Country {
    private final String mNameCode;
    private final String mPhoneCode;

    Country(String nameCode, String phoneCode) {
        mNameCode = nameCode;
        mPhoneCode = phoneCode;
    }

    /** The dialling code, digits without '+'. */
    public String getPhoneCode() {
        return mPhoneCode;
    }

    String getNameCode() {
        return mNameCode;
    }

    String getName() {
        return new Locale("", mNameCode).getDisplayCountry();
    }
}
