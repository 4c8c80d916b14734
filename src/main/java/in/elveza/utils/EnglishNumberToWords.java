package in.elveza.utils;

import android.content.Context;

/**
 * An amount spelt out in English for invoices ("Amount Chargeable (in words)").
 */
public class EnglishNumberToWords {

    public static String convert(Context context, double amount) {
        return AmountInWordsHelper.INSTANCE.convert(context, amount);
    }
}
