/*
 * Spells out a money amount in English words, in the form "<currency name> Twelve Thousand Three
 * Hundred And Fifty <minor unit> Only". convert formats the amount, strips thousands separators
 * and picks Indian or international grouping from the current company. _convert then handles zero,
 * the sign, the integer and fractional parts and the currency labels. Each part goes through
 * convertToWords, which splits the digits into groups with getStepperMap, spells every group with
 * amountInWords and appends the scale word from getStepper.
 */
package `in`.elveza.utils

import android.content.Context
import `in`.elveza.enums.CurrencyFormat
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Currency
import java.math.BigDecimal

object AmountInWordsHelper {

    /**
     * Only 0 to 20 and the tens are stored; amountInWords builds the other two-digit numbers from
     * a tens word and a units word, and 0 maps to an empty string so zero groups vanish.
     */
    private val majorNumberToWords: Map<Int, String> = mapOf(
        0 to "",
        1 to "One",
        2 to "Two",
        3 to "Three",
        4 to "Four",
        5 to "Five",
        6 to "Six",
        7 to "Seven",
        8 to "Eight",
        9 to "Nine",
        10 to "Ten",
        11 to "Eleven",
        12 to "Twelve",
        13 to "Thirteen",
        14 to "Fourteen",
        15 to "Fifteen",
        16 to "Sixteen",
        17 to "Seventeen",
        18 to "Eighteen",
        19 to "Nineteen",
        20 to "Twenty",
        30 to "Thirty",
        40 to "Forty",
        50 to "Fifty",
        60 to "Sixty",
        70 to "Seventy",
        80 to "Eighty",
        90 to "Ninety",
    )

    /**
     * Scale words for group index 1 and up: index 1 is Thousand, and index 2 is Lakh or Million.
     */
    private val indianSteppers = listOf("Thousand", "Lakh", "Crore", "Arab", "Kharab")
    private val internationSteppers = listOf("Thousand", "Million", "Billion", "Trillion")

    fun convert(context: Context, amountToConvert: Double): String {
        val company = CompanyObject.getCurrCompany(context)

        val formattedAmount = Utils.formatCommaSeparatedDecimalNumber(
            context,
            amountToConvert,
            false
        )

        val amount = formattedAmount.replace(",", "").trim()

        val decimal = BigDecimal(amount)

        // International grouping is the default, used when no company is selected or when its
        // currency format is anything other than INDIAN_FORMAT.
        val international = run {
            if (company != null) {
                val currencyFormat = Utils.getSelectedCurrencyFormat(context, company.companyId)

                currencyFormat != CurrencyFormat.INDIAN_FORMAT
            } else {
                true
            }
        }

        return _convert(
            decimal = decimal,
            international = international,
            currency = Currency.getCurrCurrency(context)
        )
    }

    private fun _convert(
        decimal: BigDecimal,
        international: Boolean,
        currency: Currency?
    ): String {
        val builder = StringBuilder()

        if (decimal == BigDecimal("0.0")) {
            currency?.let {
                it.name?.let { currencyName ->
                    builder.append(currencyName.trim()).append(" ")
                }
            }

            builder.append("Zero Only")

            return builder.toString().trim()
        }

        // The sign is dropped for the words and put back as "Minus" after the currency name, or
        // before the fractional words when the integer part spells to nothing.
        val isNegative = decimal < BigDecimal.ZERO

        val decimalToProcess = if (isNegative) {
            decimal.abs()
        } else {
            decimal
        }

        // Splitting the plain decimal text gives the integer digits and, when present, the
        // fractional digits; the fraction is spelled as a whole number, so "12.50" gives Twelve
        // And Fifty.
        val parts = decimalToProcess.toString().split(".")

        val integerPart = parts[0]

        val wordsForIntegerPart = convertToWords(integerPart, international)

        if (wordsForIntegerPart.isNotEmpty()) {
            currency?.let {
                it.name?.let { currencyName ->
                    builder.append(currencyName.trim()).append(" ")
                }
            }

            if (isNegative) {
                builder.append("Minus ")
            }

            builder.append(wordsForIntegerPart)
        }

        if (parts.size > 1) {
            val fractionalPart = parts[1]

            val wordsForFractionalPart = convertToWords(fractionalPart, international)

            if (wordsForFractionalPart.isNotEmpty()) {
                if (wordsForIntegerPart.isNotEmpty()) {
                    builder.append(" And ")
                } else {
                    if (isNegative) {
                        builder.append("Minus ")
                    }
                }

                builder.append(wordsForFractionalPart)

                currency?.let {
                    it.minorUnit?.let { minorUnitName ->
                        builder.append(" ").append(minorUnitName.trim())
                    }
                }
            }
        }

        // "Only" is added just when something was written, so an amount whose parts both spell to
        // nothing returns an empty string.
        if (builder.isNotEmpty()) {
            builder.append(" Only")
        }

        return builder.toString().trim()
    }

    private fun convertToWords(amount: String, international: Boolean): String {
        val stepperMap = getStepperMap(amount, international)

        val builder = StringBuilder()

        // Keys were inserted from 0 upward, so reversing them spells the highest group first; a
        // group that spells to nothing is skipped together with its scale word, so 1000000 in
        // international format reads One Million.
        for (key in stepperMap.keys.reversed()) {
            val words = amountInWords(stepperMap[key]!!)

            if (words.isNotEmpty()) {
                builder.append(words).append(" ")

                if (key > 0) {
                    builder.append(getStepper(international)[key - 1]).append(" ")
                }
            }
        }

        return builder.toString().trim()
    }

    private fun getStepperMap(
        numberString: String,
        international: Boolean,
    ): Map<Int, String> {
        // Going through Long drops leading zeros, so "05" becomes "5".
        val longValue = BigDecimal(numberString).toLong()

        val number = longValue.toString()

        val stepperMap = mutableMapOf<Int, String>()

        when (number.length) {
            0 -> return stepperMap

            1, 2 -> stepperMap[0] = number

            3 -> {
                stepperMap[0] = number
            }

            else -> {
                // Walks the digits from the right and closes a group whenever it reaches the
                // limit. For 1234567 this gives {0: 567, 1: 234, 2: 1} in international format,
                // and {0: 567, 1: 34, 2: 12} in Indian format, which reads Twelve Lakh Thirty Four
                // Thousand Five Hundred Sixty Seven.
                var builder = StringBuilder()

                val reversedNumber = number.reversed()

                var index = 0

                // The lowest group always has three digits; higher Indian groups have two
                var limit = 3

                for (existingChar in reversedNumber) {
                    if (builder.toString().trim().reversed().length == limit) {
                        stepperMap[index] = builder.toString().trim().reversed()

                        index++

                        builder = StringBuilder()

                        limit = if (international) 3 else 2
                    }

                    builder.append(existingChar)
                }

                val textRemaining = builder.toString().trim().reversed()

                if (textRemaining.isNotEmpty()) {
                    stepperMap[index] = textRemaining
                }
            }
        }

        return stepperMap
    }

    private fun amountInWords(amount: String): String {
        val builder = StringBuilder()

        val longValue = BigDecimal(amount).toLong()

        val value = longValue.toString()

        val number = longValue.toInt()

        when (value.length) {
            0 -> return ""

            1 -> {
                if (number != 0) {
                    builder.append(majorNumberToWords[number]!!)
                }
            }

            2 -> {
                val existingNumber = majorNumberToWords[number]

                if (existingNumber == null) {
                    // 45 is not stored, so it becomes Forty plus Five.
                    val sub = (number / 10) * 10

                    val remainder = number % 10

                    val numberToWords = "${majorNumberToWords[sub]} ${majorNumberToWords[remainder]}"

                    builder.append(numberToWords)
                } else {
                    builder.append(majorNumberToWords[number])
                }
            }

            else -> {
                // For 507 this gives Five Hundred plus the words for 7; a zero hundreds digit maps
                // to an empty word and adds no Hundred, and a zero remainder adds nothing.
                val sub = number / 100

                val remainder = number % 100

                if (!majorNumberToWords[sub].isNullOrEmpty()) {
                    builder.append("${majorNumberToWords[sub]} Hundred ")
                }

                builder.append(amountInWords(remainder.toString()))
            }
        }

        return builder.toString().trim()
    }

    private fun getStepper(international: Boolean): List<String> {
        return if (international) {
            internationSteppers
        } else {
            indianSteppers
        }
    }
}
