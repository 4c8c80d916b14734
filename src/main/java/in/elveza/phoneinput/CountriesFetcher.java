package in.elveza.phoneinput;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The country list of the phone fields: every region that libphonenumber knows a calling code
 * for, named in the device language and sorted by name. Built once and then shared.
 */
public class CountriesFetcher {

    private static CountryList countries;

    public static class CountryList extends ArrayList<Country> {

        /**
         * Position of the country with this ISO code, ignoring case, or -1.
         */
        public int indexOfIso(String iso) {
            for (int i = 0; i < size(); i++) {
                if (get(i).getIso().equalsIgnoreCase(iso)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Only the calling-code table is read, so no per-region metadata needs loading here.
     */
    public static synchronized CountryList getCountries(Context context) {
        if (countries != null) {
            return countries;
        }
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        final CountryList list = new CountryList();
        for (Integer callingCode : phoneNumberUtil.getSupportedCallingCodes()) {
            for (String region : phoneNumberUtil.getRegionCodesForCountryCode(callingCode)) {
                // "001" stands for non-geographic numbers, not a country.
                if (region == null || region.length() != 2) {
                    continue;
                }
                final String name = new Locale("", region).getDisplayCountry();
                list.add(new Country(name, region, callingCode));
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(list, (first, second) -> collator.compare(first.getName(), second.getName()));
        countries = list;
        return countries;
    }
}
