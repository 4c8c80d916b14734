package in.elveza.utils;

import java.util.Locale;

import in.elveza.framework.ElveZaApplication;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/**
 * Country names for telephone country codes.
 */
public class CountryCodes {

    private static PhoneNumberUtil phoneNumberUtil;

    /**
     * The English name of the country a calling code ("91" or "+91") belongs to, e.g. "India". Null
     * when the code is empty or unknown.
     */
    public static String getCountryFromCountryCode(String countryCode) {
        if (countryCode == null) {
            return null;
        }
        String digits = countryCode.trim().replace("+", "");
        if (digits.isEmpty()) {
            return null;
        }
        int code;
        try {
            code = Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return null;
        }
        String region = getPhoneNumberUtil().getRegionCodeForCountryCode(code);
        if (region == null || PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) || "ZZ".equals(region)) {
            return null;
        }
        String name = new Locale("", region).getDisplayCountry(Locale.ENGLISH);
        return name == null || name.isEmpty() ? null : name;
    }

    private static synchronized PhoneNumberUtil getPhoneNumberUtil() {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.createInstance(ElveZaApplication.getInstance().getApplicationContext());
        }
        return phoneNumberUtil;
    }
}
