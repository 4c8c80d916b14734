/*
 * Holds a price list entry in Realm: a price level name, the date it applies from, and its
 * quantity slabs. DateComparator orders entries by applicableFrom. calculateRateAsPerPriceList
 * picks the rate and discount for a quantity from a slab list. getPriceListForCustomer finds which
 * price level names apply to a party by looking up the customer, falling back to all of the
 * company's levels.
 */
package in.elveza.pojo.realm;

import android.content.Context;
import android.util.Pair;

import in.elveza.dao.CustomerDao;
import in.elveza.dao.PriceDao;
import in.elveza.pojo.SearchRequest;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_PriceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Price extends RealmObject implements in_elveza_pojo_realm_PriceRealmProxyInterface {
    public String priceLevel;

    public long applicableFrom;

    public RealmList<PriceLevel> priceLevelList;

    public Price() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Orders entries by applicableFrom, ascending unless isDescending is set. Descending order is
     * produced by swapping the arguments, so null entries sort first in ascending order and last
     * in descending order.
     */
    public static class DateComparator implements Comparator<Price>, Serializable {
        private final boolean isDescending;

        public DateComparator(final boolean isDescending) {
            this.isDescending = isDescending;
        }

        @Override
        public int compare(final Price c1, final Price c2) {
            Price a;
            Price b;
            if (isDescending) {
                b = c1;
                a = c2;
            } else {
                a = c1;
                b = c2;
            }
            if (a == null && b == null) {
                return 0;
            } else if (a == null) {
                return -1;
            } else if (b == null) {
                return 1;
            } else {
                return Long.compare(a.realmGet$applicableFrom(), b.realmGet$applicableFrom());
            }
        }
    }

    @Override
    public long realmGet$applicableFrom() {
        return applicableFrom;
    }

    @Override
    public String realmGet$priceLevel() {
        return priceLevel;
    }

    @Override
    public RealmList<PriceLevel> realmGet$priceLevelList() {
        return priceLevelList;
    }

    @Override
    public void realmSet$applicableFrom(long applicableFrom) {
        this.applicableFrom = applicableFrom;
    }

    @Override
    public void realmSet$priceLevel(String priceLevel) {
        this.priceLevel = priceLevel;
    }

    @Override
    public void realmSet$priceLevelList(RealmList priceLevelList) {
        this.priceLevelList = priceLevelList;
    }

    /**
     * Returns the first matching slab's rate and discount as two-decimal strings in the default
     * locale. It returns ("", "") if no slab matches and null for an empty list, and list order
     * matters because the first match wins. For example, with slabs 0–10, 10–50, and one starting
     * at 50 with endingAt 0, quantity 25 matches the second slab. With a last slab of 10–50,
     * quantity 60 still matches it, because it is the last slab and ends at or below the quantity.
     */
    public static Pair<String, String> calculateRateAsPerPriceList(final double quantity, final List<PriceLevel> priceLevelList) {
        if (Utils.isNotEmpty(priceLevelList)) {
            for (final PriceLevel priceLevel : priceLevelList) {
                // A slab matches when the quantity falls within its range, the slab is open-ended,
                // or the quantity is beyond the last slab.
                if ((quantity >= priceLevel.realmGet$startingFrom() && quantity < priceLevel.realmGet$endingAt()) ||
                        (quantity >= priceLevel.realmGet$startingFrom() && priceLevel.realmGet$endingAt() == 0) ||
                        (priceLevel.realmGet$endingAt() <= quantity && (priceLevel == priceLevelList.get(priceLevelList.size() - 1)))) {
                    return new Pair<>(String.format(Locale.getDefault(), "%.2f", priceLevel.realmGet$rate()),
                            String.format(Locale.getDefault(), "%.2f", priceLevel.realmGet$discount()));
                }
            }
            return new Pair<>("", "");
        }
        return null;
    }

    /**
     * Returns null when partyId is empty or no customer is found by it. Otherwise it returns the
     * customer's own price level, or, if the customer has none, every non-empty price level name
     * PriceDao reports for the company.
     */
    public static Set<String> getPriceListForCustomer(Context context, final String companyId, Realm realm, String partyId) {
        if (Utils.isNotEmpty(partyId)) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = partyId;
            Customer customer = CustomerDao.getByName(realm, searchRequest);
            if (customer != null) {
                Set<String> priceLevels = new HashSet<>();
                if (Utils.isNotEmpty(customer.realmGet$priceLevel())) {
                    priceLevels.add(customer.realmGet$priceLevel());
                }
                if (!Utils.isNotEmpty(priceLevels)) {
                    Set<String> allPriceLevelList = PriceDao.getPriceLevels(context, companyId);
                    if (Utils.isNotEmpty(allPriceLevelList)) {
                        for (String priceLevelName : allPriceLevelList) {
                            if (Utils.isNotEmpty(priceLevelName)) priceLevels.add(priceLevelName);
                        }
                    }
                }
                return priceLevels;
            }
        }
        return null;
    }
}
