/*
 * Saves and loads one company's set of price-level names as a JSON string in LocalConfig, under a
 * key built from the company id plus a fixed suffix; an empty company id makes the setter write
 * nothing and the getter return null.
 */
package in.elveza.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.utils.Utils;

import java.util.Set;

public class PriceDao {

    public static void setPriceLevels(Context context, String companyId, Set<String> priceLevels){
        if(!Utils.isNotEmpty(companyId)){
            return;
        }

        LocalConfig.putStringValue(context, companyId+"_key_price_levels_v1", new Gson().toJson(priceLevels));
    }

    public static Set<String> getPriceLevels(Context context, String companyId){
        if(!Utils.isNotEmpty(companyId)){
            return null;
        }
        String levels = LocalConfig.getStringValue(context, companyId+"_key_price_levels_v1");
        // A missing or empty stored value yields null, not an empty set.
        return Utils.isNotEmpty(levels)? new Gson().fromJson(levels, new TypeToken<Set<String>>(){}.getType()):null;
    }

}
