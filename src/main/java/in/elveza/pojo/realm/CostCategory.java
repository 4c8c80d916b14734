/*
 * CostCategory is a Realm record keyed by _id, with a masterId, a name, a parent and a deletion
 * flag. It is built either from a Parcel, which carries four strings in a fixed order, or from a
 * streaming Jackson parser through parseJSON. parseJSON reads only the _id, name and parent keys.
 * Neither path sets isDeleted, so objects built this way start with it false; parseJSON also
 * leaves masterId null.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.IOException;

public class CostCategory extends RealmObject implements Parcelable {

    private static final String FIELD_ID = "_id";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_PARENT = "parent";

    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;
    public String masterId;

    @JsonProperty(FIELD_NAME)
    public String name;
    @JsonProperty(FIELD_PARENT)
    public String parent;
    public boolean isDeleted;

    public CostCategory( ) {
    }

    public CostCategory( Parcel in ) {
        _id = in.readString( );
        masterId = in.readString( );
        name = in.readString( );
        parent = in.readString( );
    }

    /**
     * The parser must be positioned on the object's START_OBJECT token. Each pass of the loop
     * reads a field name and moves to that field's value. It keeps the text for the three known
     * keys and skips everything else, stopping at END_OBJECT. Example:
     * {"_id":"c1","name":"Dept","extra":{"a":1}} gives _id "c1" and name "Dept", and the nested
     * extra object is skipped.
     */
    public static CostCategory parseJSON( final JsonParser parser ) throws IOException {
        if( parser.currentToken( ) == JsonToken.START_OBJECT ) {
            CostCategory costCategory = new CostCategory( );
            String fieldName;
            while( parser.nextToken( ) != JsonToken.END_OBJECT ) {
                fieldName = parser.getText( );
                // Moving to the value token is what makes the next getText return the value
                // instead of the field name.
                parser.nextToken( );

                if( FIELD_ID.equals( fieldName ) ) {
                    costCategory._id = parser.getText( );
                } else if( FIELD_NAME.equals( fieldName ) ) {
                    costCategory.name = parser.getText( );
                } else if( FIELD_PARENT.equals( fieldName ) ) {
                    costCategory.parent = parser.getText( );
                } else {
                    // skipChildren passes over an entire nested object or array, so the loop
                    // resumes at the next field name; for a scalar value it does nothing.
                    parser.skipChildren( );
                }
            }
            return costCategory;
        } else {
            // When the current token is not an object start, the parser moves one token forward
            // and skips whatever structure begins there, and the caller gets null instead of a
            // partial object.
            parser.nextToken( );
            parser.skipChildren( );
            return null;
        }
    }

    @Override
    public int describeContents( ) {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // The write order must match the Parcel constructor field for field.
        dest.writeString( _id );
        dest.writeString( masterId );
        dest.writeString( name );
        dest.writeString( parent );
    }

    public static final Creator< CostCategory > CREATOR = new Creator< CostCategory >( ) {
        @Override
        public CostCategory createFromParcel( Parcel in ) {
            return new CostCategory( in );
        }

        @Override
        public CostCategory[] newArray( int size ) {
            return new CostCategory[ size ];
        }
    };
}
