// Stand-in for so.plotline.insights.Database.AttributeData (Plotline SDK, vendor repository; not served): Room entity
// of the "attributes" table UserDatabase_Impl creates, one current value per user attribute name.
package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "attributes")
public class AttributeData {
    @PrimaryKey @NonNull @ColumnInfo(name = "attributeName") public String name;

    @ColumnInfo(name = "attribute_value") public String value;
}
