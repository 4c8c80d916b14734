/*
 * Contract for an inventory entry: stock and amount figures, reorder and minimum-order levels,
 * units, part number, standard cost and price lists, name, id and parent. Two setters overwrite
 * closing stock and amount. The methods that take a Context return display strings.
 */
package in.elveza.interfaces;

import android.content.Context;

import in.elveza.pojo.realm.StandardRate;

import java.util.List;

public interface InventoryWrapper {
    void setGroupAndCategoryClosingStock(Double closingStock);
    void setGroupAndCategoryClosingAmount(Double closingAmount);
    String getAlias();
    Double getClosingAmount();
    Double getClosingStock();
    Double getReOrderBase();
    Double getMinOrderBase();
    String getUnitStr();
    String getPartNumber();
    String getUnit();
    List<StandardRate> getStdCostList();
    List<StandardRate> getStdPriceList();
    String getName();
    String getId();
    String getParent();
    String getQuantityStr(Context context);
    String getAltOpeningStock(Context context);
    String getAltClosingStock(Context context);
    Double getSubOpeningStock();
    Double getSubClosingStock();
    String getAlternateUnitStr();
}
