/*
 * Builds its country list from libphonenumber's supported regions, sorted by display name in the
 * default locale, and falls back to the first country in that order when the locale's country is
 * not found. Every selection goes through select, which updates the shown code, but only picks
 * from the dialog notify the listener, not setCountryForNameCode.
 */
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the country code picker library's view, written for this project. It shows the
 * selected "+code"; a tap offers every country that libphonenumber knows, and a pick is told to
 * the listener. Before any pick it shows the default locale's country.
 */
public class CountryCodePicker extends TextView {
    private final List<Country> mCountries = new ArrayList<>();
    private Country mSelected;
    private OnCountryChangeListener mListener;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            mCountries.add(new Country(region, String.valueOf(util.getCountryCodeForRegion(region))));
        }
        Collections.sort(mCountries, new Comparator<Country>() {
            @Override
            public int compare(Country a, Country b) {
                return a.getName().compareTo(b.getName());
            }
        });
        Country local = find(Locale.getDefault().getCountry());
        select(local != null ? local : mCountries.get(0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    /** Selects the country with this ISO code; an empty or unknown code leaves the selection. */
    public void setCountryForNameCode(String nameCode) {
        Country country = find(nameCode);
        if (country != null) {
            select(country);
        }
    }

    public String getSelectedCountryCode() {
        return mSelected.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        mListener = listener;
    }

    private Country find(String nameCode) {
        for (Country country : mCountries) {
            if (country.getNameCode().equalsIgnoreCase(nameCode)) {
                return country;
            }
        }
        return null;
    }

    private void select(Country country) {
        mSelected = country;
        setText("+" + country.getPhoneCode());
    }

    private void showPicker() {
        String[] names = new String[mCountries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCountries.get(i).getName() + " +" + mCountries.get(i).getPhoneCode();
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(mCountries.get(which));
                        if (mListener != null) {
                            mListener.onCountrySelected(mSelected);
                        }
                    }
                })
                .show();
    }

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }
}
