// Stand-in for so.plotline.insights.Database.AttributeDao (Plotline SDK, vendor repository; not served): Room data
// access object for the stored user attributes (AttributeDaoImpl implements it).
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AttributeDao {
    @Insert
    void insert(AttributeData... attributes);

    @Query("UPDATE attributes SET attribute_value = :value WHERE attributeName = :name")
    void updateValue(String name, String value);

    @Query("SELECT * FROM attributes where attributeName = :name LIMIT 1")
    AttributeData findByName(String name);

    @Query("SELECT * FROM attributes where attributeName IN (:names)")
    List<AttributeData> findByNames(List<String> names);

    @Query("SELECT * FROM attributes where attributeName IN (:names)")
    List<AttributeData> getAttributes(List<String> names);
}
