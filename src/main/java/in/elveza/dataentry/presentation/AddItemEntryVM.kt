/*
 * Turns what the user types into an item-entry form (a base rate, a rate including tax, or a total
 * amount including tax) into a full AddItemEntry and publishes it on one of three LiveData
 * streams. Each public method launches a coroutine in viewModelScope and parses the text fields
 * with a locale NumberFormat. It then folds quantity and sub-quantity into one figure through
 * getConvertedQuantity and derives the remaining base, discount and tax-inclusive values. When a
 * GST slab map is supplied, getRateByGstSlabMap chooses the base rate; otherwise a single tax
 * percentage is backed out of the tax-inclusive figure. Results are posted with postValue. The
 * rate path posts nothing for an unparseable rate, and the slab amount path posts nothing when the
 * per-unit rate is not finite.
 */
package `in`.elveza.dataentry.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `in`.elveza.dataentry.GstHeadView
import `in`.elveza.dataentry.data.AddItemEntry
import `in`.elveza.dataentry.data.ItemUnit
import `in`.elveza.dataentry.data.MinMaxObject
import `in`.elveza.pojo.Resource
import `in`.elveza.pojo.realm.Inventory
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.Utils
import `in`.elveza.view.CustomAmountEditText
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.launch

class AddItemEntryVM : BaseFragmentVM() {

    /**
     * Locale-default NumberFormat shared by every parse, so grouping and decimal separators follow
     * the device locale; it is used only inside viewModelScope coroutines.
     */
    private val nf: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * Each public entry point writes to its own stream (rate edits here, rate-with-tax and
     * amount-with-tax edits below), so an observer can tell which entry point produced a result.
     */
    private val _rateEditResult: MutableLiveData<Resource<AddItemEntry>> = MutableLiveData()
    val rateEditResult: LiveData<Resource<AddItemEntry>> = _rateEditResult

    private val _rateWithTaxEditResult: MutableLiveData<Resource<AddItemEntry>> = MutableLiveData()
    val rateWithTaxEditResult: LiveData<Resource<AddItemEntry>> = _rateWithTaxEditResult
    private val _amountWithTaxEditResult: MutableLiveData<Resource<AddItemEntry>> = MutableLiveData()
    val amountWithTaxEditResult: LiveData<Resource<AddItemEntry>> = _amountWithTaxEditResult

    /**
     * Builds an entry from a known base rate. The second value is the discounted amount from
     * getAmount, and the last two are the discount value and the undiscounted rate × quantity.
     * Example: rate 50, quantity 2, discount 10 gives amount 90, discount value 10 and gross 100;
     * with tax enabled at 18 the rate with tax is 59. Returns null only when rate is null.
     */
    private fun getAddItemEntryObj(
        enableRateWithTax: Boolean,
        rate: Double?,
        discount: Double,
        calculatedTotal: Double,
        gstVatTax: Double,
        quantity: Double,
        enterpriseDiscount: Double
    ): AddItemEntry? {
        return if (rate != null) {
            AddItemEntry(
                calculatedTotal,
                getAmount(rate, discount, quantity),
                rate,
                discount,
                getRateWithTax(rate, enableRateWithTax, gstVatTax),
                quantity,
                enterpriseDiscount,
                (rate * quantity) * discount / 100,
                rate * quantity
            )
        } else {
            null
        }
    }

    /**
     * The tax-inclusive rate is reported as 0.0, not as the plain rate, when the flag is off; rate
     * 50 at 18 gives 59.0 when it is on.
     */
    private fun getRateWithTax(rate: Double, enableRateWithTax: Boolean, gstVatTax: Double): Double {
        return if (enableRateWithTax) {
            rate + (rate * gstVatTax) / 100
        } else
            0.0
    }


    /**
     * Applies a percentage discount to quantity × rate. A null discount or one above 100 leaves
     * the full amount, and exactly 100 gives zero. Example: 2 × 50 with 10 gives 100 − 10 = 90.
     */
    private fun getAmount(rate: Double, discount: Double?, quantity: Double): Double {
        var calculatedAmount = quantity * rate
        if (discount != null) {
            if (discount <= 100) {
                val amountDiscount = calculatedAmount * discount / 100
                calculatedAmount -= amountDiscount
            }
        }
        return calculatedAmount
    }
    /**
     * Same arithmetic as getAmount; callers pass the tax-inclusive rate, so the result is a
     * discounted total including tax, e.g. 2 × 59 with 10 gives 106.2.
     */
    private fun getAmountWithTax(rate: Double, discount: Double?, quantity: Double): Double {
        var calculatedAmount = quantity * rate
        if (discount != null) {
            if (discount <= 100) {
                val amountDiscount = calculatedAmount * discount / 100
                calculatedAmount -= amountDiscount
            }
        }
        return calculatedAmount
    }

    /**
     * Recalculates from a typed base rate. Nothing is posted when the field, its text or the
     * parsed rate is null. A missing discount counts as 0, and the seventh AddItemEntry value is
     * fixed at 0.0.
     */
    fun getItemEntryDetailByRate(
        enableRateWithTax: Boolean,
        rateTxt: CustomAmountEditText?,
        discountTxt: CustomAmountEditText?,
        calculatedTotal: Double,
        gstVatTax: Double,
        inventory: Inventory?,
        qty: Double,
        subQty: Double,
        itemUnit: ItemUnit
    ) {
        viewModelScope.launch {
            rateTxt?.text?.let { rateText ->
                val rate = Utils.getDoubleFromEditable(nf, rateText)
                val discount = Utils.getDoubleFromEditable(nf, discountTxt?.text) ?: 0.0
                val quantity = getConvertedQuantity(inventory, qty, subQty, itemUnit)
                rate?.let {
                    // rate is non-null inside this let, so getAddItemEntryObj returns an entry and
                    // the !! cannot throw.
                    _rateEditResult.postValue(Resource.success(getAddItemEntryObj(enableRateWithTax, rate, discount, calculatedTotal, gstVatTax, quantity, 0.0)!!))
                }
            }
        }
    }

    /**
     * Recalculates from a typed tax-inclusive rate by backing out the base rate. Unlike the rate
     * path, an unparseable value becomes 0.0, and a result is still posted whenever the field
     * itself is non-null.
     */
    fun getItemEntryDetailByRateWIthTax(
        rateWithTaxTxt: CustomAmountEditText?,
        enableRateWithTax: Boolean,
        discountTxt: CustomAmountEditText?,
        gstVatTax: Double,
        inventory: Inventory?,
        qty: Double,
        subQty: Double,
        itemUnit: ItemUnit,
        rateSlabGstListMap: Map<Double, List<GstHeadView>>
    ) {
        viewModelScope.launch {
            rateWithTaxTxt?.let {
                val rateWithTax = Utils.getDoubleFromEditable(nf, rateWithTaxTxt.text) ?: 0.0
                // Computed even for an empty slab map, which yields (0.0, 0.0), so the seventh
                // value posted is then 0.0.
                val slabRate = getRateByGstSlabMap(rateSlabGstListMap, rateWithTax)
                // Without slabs the single tax percentage is removed: 118 at 18 gives 118 × 100 /
                // 118 = 100.
                val rate = if (Utils.isNotEmpty(rateSlabGstListMap)) {
                    slabRate.first
                } else {
                    (rateWithTax * 100) / (100 + gstVatTax)
                }
                val enteredDiscount = Utils.getDoubleFromEditable(nf, discountTxt?.text)
                val discount = enteredDiscount ?: 0.0
                val quantity = getConvertedQuantity(inventory, qty, subQty, itemUnit)
                // Here the first AddItemEntry value is the discounted tax-inclusive total from
                // getAmountWithTax, and the seventh is the slab key chosen by getRateByGstSlabMap.
                _rateWithTaxEditResult.postValue(
                Resource.success(
                    getAddItemEntryObj(enableRateWithTax, rate, discount, getAmountWithTax(rateWithTax, enteredDiscount, quantity), gstVatTax, quantity, slabRate.second)!!))
            }
        }
    }

    /**
     * Picks a base price for a tax-inclusive rate from GST slabs. Each map key is a slab bound,
     * and the rates in its list are summed into one tax percentage. Each candidate base price is
     * rateValue × 100 / (100 + total). Returns the chosen base price with its map key, or (0.0,
     * 0.0) when the map is empty or no candidate survives the range check.
     */
    private fun getRateByGstSlabMap(map: Map<Double, List<GstHeadView>>, rateValue: Double): Pair<Double, Double> {
        // Slab key → (summed tax percentage, base price without tax) for every slab still a
        // candidate.
        val gstPlusBaseRate = LinkedHashMap<Double, Pair<Double, Double>>()
        // Price range → the same pair; used only to filter gstPlusBaseRate.
        val discountGstMap = LinkedHashMap<MinMaxObject, Pair<Double, Double>>()
        var minKey = 0.0
        var index = 0
        map.forEach {
            val gstAmount = it.value.sumOf { gst -> gst.rate }
            if (gstPlusBaseRate[it.key] == null) {
                val basePriceWithoutGst = (rateValue * 100) / (100 + gstAmount)
                gstPlusBaseRate[it.key] = Pair(gstAmount, basePriceWithoutGst)
                // Ranges follow the map's iteration order. The first key covers 0 up to itself,
                // each middle key covers the previous key up to itself, and the last covers the
                // previous key up to Double.MAX_VALUE. A single-entry map takes only this
                // first-key branch.
                if (index == 0) {
                    minKey = it.key
                    discountGstMap[MinMaxObject(0.0, it.key)] = Pair(gstAmount, basePriceWithoutGst)
                } else {
                    if (index == map.size - 1) {
                        discountGstMap[MinMaxObject(minKey, Double.MAX_VALUE)] =
                            Pair(gstAmount, basePriceWithoutGst)
                        minKey = it.key
                    } else {
                        discountGstMap[MinMaxObject(minKey, it.key)] =
                            Pair(gstAmount, basePriceWithoutGst)
                        minKey = it.key
                    }
                }
                index++
            }
        }
        // A slab stays a candidate only if its own base price lies in its range. A bounded range's
        // max is its own key, so removing it.key.max drops exactly that slab.
        discountGstMap.forEach {
            if (!(it.key.min..it.key.max).contains(it.value.second)) {
                // Only the open-ended last range exceeds this bound, and it drops the entry of the
                // last key.
                if (it.key.max > 10000000000) {
                    gstPlusBaseRate.remove(map.keys.last())
                } else {
                    gstPlusBaseRate.remove(it.key.max)
                }
            }
        }
        var rate = 0.0
        var gstPercentage = 0.0
        var min = Double.MAX_VALUE
        // Among survivors the smallest rateValue − base wins, and ties keep the earlier slab. For
        // a positive rateValue that difference equals rateValue × total / (100 + total), so the
        // lowest total tax percentage is chosen.
        gstPlusBaseRate.forEach {
            val diff = rateValue - it.value.second
            if (diff < min) {
                min = diff
                rate = it.value.second
                gstPercentage = it.key
            }
        }
        // Example: slabs 1000 → 12 and 5000 → 18 with rateValue 1120 give bases 1000 and about
        // 949.15. 1000 lies in 0..1000 and stays, while 949.15 falls outside 1000..MAX and slab
        // 5000 is removed, so the result is (1000.0, 1000.0).
        return Pair(rate, gstPercentage)
    }


    /**
     * Recalculates backwards from a typed total including tax. With slabs, the per-unit
     * tax-inclusive rate goes through getRateByGstSlabMap; without them, gstVatTaxTotalValue is
     * removed from the total. An unparseable amount counts as 0.0.
     */
    fun getItemEntryDetailByAmountWithTax(
        enableRateWithTax: Boolean,
        amountWithGstTxt: CustomAmountEditText?,
        discountTxt: CustomAmountEditText?,
        gstVatTaxTotalValue: Double,
        itemUnit: ItemUnit,
        qty: Double,
        subQty: Double,
        inventory: Inventory?,
        rateSlabGstListMap: Map<Double, List<GstHeadView>>
    ) {
        viewModelScope.launch {
            val amountWithGst = Utils.getDoubleFromEditable(nf, amountWithGstTxt?.text) ?: 0.0
            // conversion for quantity
            val qtyRate = getConvertedQuantity(inventory, qty, subQty, itemUnit)

            if (Utils.isNotEmpty(rateSlabGstListMap)) {
                val discount = Utils.getDoubleFromEditable(nf, discountTxt?.text) ?: 0.0
                // conversion of amount w.r.t. discount if available for calculation of amount without tax
                val discountedAmount = Utils.getDoubleFromEditable(nf, discountTxt?.text)?.let {
                    // Grosses the total back up to its pre-discount value: 90 with discount 10
                    // gives 90 × 100 / 90 = 100. A missing discount, or one of 100 or more, leaves
                    // the amount as entered, which also keeps 100 − it from being zero.
                    if (it != 100.0 && it < 100) {
                        (amountWithGst * 100 / (100 - it))
                    } else {
                        amountWithGst
                    }
                } ?: amountWithGst

                // conversion for rate with gst whole number or gst category rate
                val rateWithTax: Double? = (discountedAmount / qtyRate).takeIf { it.isFinite() }
                // rateWithTax is null when qtyRate is zero, because the division then gives
                // Infinity or NaN; nothing is posted in that case.
                if (rateWithTax != null) {
                    val fullConvertRateWithTax = getRateByGstSlabMap(rateSlabGstListMap, rateWithTax)
                    // Inside with, this is the undiscounted base rate × quantity and becomes the
                    // ninth value. The first value is the total exactly as typed.
                    with(fullConvertRateWithTax.first * qtyRate) {
                        val amount = getAmount(fullConvertRateWithTax.first, discount, qtyRate)
                        _amountWithTaxEditResult.postValue(
                        Resource.success(AddItemEntry(amountWithGst, amount, fullConvertRateWithTax.first, discount, rateWithTax, qtyRate, fullConvertRateWithTax.second, (fullConvertRateWithTax.first * qtyRate) * discount / 100, this)))
                    }
                }
                // Returning here means the flat-tax calculation below runs only when no slabs are
                // given.
                return@launch
            }
            val discount = Utils.getDoubleFromEditable(nf, discountTxt?.text) ?: 0.0
            // conversion of amount w.r.t. discount if available for calculation of amount without tax
            val discountedAmount = Utils.getDoubleFromEditable(nf, discountTxt?.text)?.let {
                if (it != 100.0 && it < 100) {
                    (amountWithGst * 100 / (100 - it))
                } else {
                    amountWithGst
                }
            } ?: amountWithGst

            // Example: total 106.2 with discount 10 and tax 18 grosses up to 118, giving 100
            // without tax; with quantity 2 the rate is 50, the amount 100 and the discount value
            // 10.
            val amountWithoutTax = (discountedAmount * 100) / (100 + gstVatTaxTotalValue)
            // A discount of exactly 100 forces a zero rate, and a quantity of zero or less puts
            // the whole untaxed amount on the rate.
            val rate = (if (discount != 100.0) {
                if (qtyRate > 0.0) {
                    amountWithoutTax / qtyRate
                } else {
                    amountWithoutTax
                }
            } else {
                0.0
            })
            val amount = rate * qtyRate
            val totalDiscountValue = (amount * discount / 100)
            // The second value strips tax from the typed total without undoing the discount (106.2
            // gives 90 in the example). The seventh value is fixed at 0.0, and the ninth is the
            // pre-discount untaxed amount.
            _amountWithTaxEditResult.postValue(
            Resource.success(AddItemEntry(amountWithGst,
                (amountWithGst * 100) / (100 + gstVatTaxTotalValue), rate,
                discount, getRateWithTax(rate, enableRateWithTax, gstVatTaxTotalValue), qtyRate, 0.0, totalDiscountValue, amountWithoutTax)))
        }
    }

    /**
     * Folds quantity and sub-quantity into one figure counted in the rate unit, using the
     * inventory's main and sub units, the item unit's alternate units and their conversion
     * factors. Branches are tried in order and the first match wins; when none matches, qty comes
     * back unchanged and subQty is ignored.
     */
    private fun getConvertedQuantity(inventory: Inventory?, qty: Double, subQty: Double, unit: ItemUnit): Double {
        // Without inventory, or when neither quantity is positive, no conversion is attempted.
        return if (inventory != null && (qty > 0.0 || subQty > 0.0)) {
            // conversion for quantity
            val rightWorldConversionValue = if (inventory.conversion != 0.0 && inventory.denominator != 0.0) {
                inventory.conversion / inventory.denominator
            } else {
                0.0
            }
            var qtyRate = qty
            when {
                // Once a selected main unit is set, the two rate-unit branches at the bottom are
                // never reached, even if no inner case matches.
                Utils.isNotEmpty(unit.selectedMainUnit)-> {
                    if (unit.selectedMainUnit.equals(inventory.mainUnit, true)) {
                        when {
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(inventory.mainUnit, true) -> {
                                // Sub-units are folded into main units: 2 main plus 6 sub with
                                // conversion 12 gives 2 + 6 / 12 = 2.5.
                                qtyRate += if (unit.conversion != 0.0 && subQty > 0.0) {
                                    subQty / unit.conversion
                                } else {
                                    0.0
                                }
                            }
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(inventory.subUnit, true) -> {
                                // Main units are expanded into sub-units: 2 main plus 6 sub with
                                // conversion 12 gives 24 + 6 = 30.
                                qtyRate*= unit.conversion
                                qtyRate += subQty
                            }
                            // For a rate in an alternate unit, the quantity is first expanded to
                            // sub-units when the inventory has a sub unit and is then multiplied
                            // by the ratio; the alternate sub-unit case below does the same.
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(unit.alternateMainUnit, true) -> {
                                if (Utils.isNotEmpty(inventory.subUnit)) {
                                    qtyRate *= unit.conversion
                                    if (subQty != 0.0)
                                        qtyRate += subQty
                                }
                                if (rightWorldConversionValue != 0.0) {
                                    qtyRate *= rightWorldConversionValue
                                }
                            }
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(unit.alternateSubUnit, true) -> {
                                if (Utils.isNotEmpty(inventory.subUnit)) {
                                    qtyRate *= unit.conversion
                                    if (subQty != 0.0)
                                        qtyRate += subQty

                                }
                                if (rightWorldConversionValue != 0.0) {
                                    qtyRate *= rightWorldConversionValue
                                }
                            }
                        }
                    } else if (unit.selectedMainUnit.equals(unit.alternateMainUnit, true)) {
                        when {
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(inventory.mainUnit, true) -> {
                                val conversionVal = if (unit.conversion != 0.0 && subQty > 0.0) {
                                    subQty / unit.alternateConversion
                                } else {
                                    0.0
                                }
                                // Only a compound alternate unit scales the whole quantity by
                                // alternateConversion; otherwise qty is added as entered to the
                                // sub-quantity share.
                                qtyRate = if (Utils.isNotEmpty(unit.alternateMainUnit) && unit.isAltUnitIsCompoundUnit) {
                                    conversionVal + qtyRate * unit.alternateConversion
                                } else {
                                    conversionVal + qtyRate
                                }
                                if (rightWorldConversionValue != 0.0) {
                                    qtyRate /= rightWorldConversionValue
                                }
                            }
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(inventory.subUnit, true) -> {
                                qtyRate *= unit.alternateConversion
                                qtyRate += subQty
                                if (rightWorldConversionValue != 0.0) {
                                    qtyRate /= rightWorldConversionValue
                                }
                            }
                            // A rate in the alternate sub unit expands by alternateConversion, and
                            // no ratio is applied.
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(unit.alternateSubUnit, true) -> {
                                qtyRate *= unit.alternateConversion
                                qtyRate += subQty
                            }
                            // Example: 3 alternate main plus 4 sub with alternateConversion 8
                            // gives 3.5; a non-positive alternateConversion leaves qty as entered.
                            Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(unit.alternateMainUnit, true) -> {
                                if (unit.alternateConversion > 0.0) {
                                    qtyRate += (subQty / unit.alternateConversion)
                                }
                            }
                        }
                    }
                }
                // With no selected main unit, only the rate unit decides, using the same main and
                // sub conversions as the first block.
                Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(inventory.mainUnit, true) -> {
                    qtyRate += if (unit.conversion != 0.0 && subQty > 0.0) {
                            subQty / unit.conversion
                    } else {
                        0.0
                    }
                }
                Utils.isNotEmpty(unit.rateUnit) && unit.rateUnit.equals(inventory.subUnit, true) -> {
                    qtyRate *= unit.conversion
                    qtyRate += subQty
                }
            }
            // Every caller uses this figure as the quantity in its rate, amount and discount
            // arithmetic.
            qtyRate
        } else {
            qty
        }
    }
}
