/*
 * Room database exposing the DAOs for events and attributes.
 */
package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

public abstract class UserDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
    public abstract AttributeDao attributeDao();
}
