/*
 * ChargeEntry stores one charge line as a Realm object: its type, tax amount, tax entries, GST
 * fields, taxability and rate detail entries. It also moves between components as a Parcel, and
 * its constructor reads values in the order writeToParcel writes them. The nested Converter turns
 * a whole list into a JSON string and back with the shared JSONUtils ObjectMapper. It returns null
 * both for null input and for any exception. The realmGet$ and realmSet$ accessors read and assign
 * the fields directly, with no checks.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.pojo.data_entry.RateDetailEntry;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class ChargeEntry extends RealmObject implements Parcelable {
    public String type;
    public double taxAmount;
    public RealmList< TaxEntry > taxes;
    public String hsnCode;
    public String gstAppropriateTo;
    public String appropriateFor;
    public String gstTypeOfSupply;
    public String exciseAllocType;
    public String taxability;
    public RealmList< RateDetailEntry > rateDetails;

    public ChargeEntry( ) {
        taxAmount = 0;
    }

    /**
     * The read order must match writeToParcel exactly: the taxes list comes right after taxAmount,
     * and rateDetails comes last. Null lists become empty RealmLists, so taxes and rateDetails are
     * never null after this constructor, and null elements are skipped.
     */
    public ChargeEntry( Parcel in ) {
        type = in.readString( );
        taxAmount = in.readDouble( );
        ArrayList< TaxEntry > object2 = in.createTypedArrayList( TaxEntry.CREATOR );
        taxes = new RealmList< >( );
        if( object2 != null ) {
            for( TaxEntry ir : object2 ) {
                if( ir != null ) taxes.add( ir );
            }
        }
        hsnCode = in.readString( );
        gstAppropriateTo = in.readString( );
        appropriateFor = in.readString( );
        gstTypeOfSupply = in.readString( );
        exciseAllocType = in.readString( );
        taxability = in.readString( );
        ArrayList< RateDetailEntry > object = in.createTypedArrayList( RateDetailEntry.CREATOR );
        rateDetails = new RealmList< >( );
        if( object != null ) {
            for( RateDetailEntry ir : object ) {
                if( ir != null ) rateDetails.add( ir );
            }
        }
    }

    @Override
    public int describeContents( ) {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( type );
        dest.writeDouble( taxAmount );
        // writeTypedList writes each TaxEntry through that class's own writeToParcel, so
        // TaxEntry.CREATOR must read the same layout back.
        dest.writeTypedList( taxes );
        dest.writeString( hsnCode );
        dest.writeString( gstAppropriateTo );
        dest.writeString( appropriateFor );
        dest.writeString( gstTypeOfSupply );
        dest.writeString( exciseAllocType );
        dest.writeString( taxability );
        dest.writeTypedList( rateDetails );
    }

    public static final Creator< ChargeEntry > CREATOR = new Creator< ChargeEntry >( ) {
        @Override
        public ChargeEntry createFromParcel( Parcel in ) {
            return new ChargeEntry( in );
        }

        @Override
        public ChargeEntry[] newArray( int size ) {
            return new ChargeEntry[ size ];
        }
    };

    /**
     * Converter's two methods are inverses of each other: a list written by fromChargeEntryList
     * can be read back by toChargeEntryList with the same mapper.
     */
    public static class Converter {

        /**
         * Serialisation fails silently, because any exception returns null, so a caller cannot
         * tell a failure apart from a null list. Example: an empty list gives "[]".
         */
        public String fromChargeEntryList( List< ChargeEntry > chargeEntryList ) {
            if( chargeEntryList == null ) {
                return null;
            } else {
                try {
                    return JSONUtils.getObjectMapper( ).writeValueAsString( chargeEntryList );
                } catch( Exception e ) {
                    return null;
                }
            }
        }

        /**
         * The anonymous TypeReference keeps the element type at runtime, so Jackson builds
         * ChargeEntry objects instead of maps. Malformed JSON gives null, and "[]" gives an empty
         * list.
         */
        public List< ChargeEntry > toChargeEntryList( String chargeEntryString ) {
            if( chargeEntryString == null ) {
                return null;
            } else {
                try {
                    return JSONUtils.getObjectMapper( ).readValue( chargeEntryString, new TypeReference< List< ChargeEntry > >( ) {
                    } );
                } catch( Exception e ) {
                    return null;
                }
            }
        }
    }

    public String realmGet$type() {
        return this.type;
    }

    /**
     * The setters assign the value as given, with no null or range checks.
     */
    public void realmSet$type(String value) {
        this.type = value;
    }

    public double realmGet$taxAmount() {
        return this.taxAmount;
    }

    public RealmList<TaxEntry> realmGet$taxes() {
        return this.taxes;
    }

    public void realmSet$taxes(RealmList<TaxEntry> value) {
        this.taxes = value;
    }

    public void realmSet$hsnCode(String value) {
        this.hsnCode = value;
    }

    public void realmSet$gstAppropriateTo(String value) {
        this.gstAppropriateTo = value;
    }

    public void realmSet$appropriateFor(String value) {
        this.appropriateFor = value;
    }

    public void realmSet$gstTypeOfSupply(String value) {
        this.gstTypeOfSupply = value;
    }

    public void realmSet$exciseAllocType(String value) {
        this.exciseAllocType = value;
    }

    public void realmSet$taxability(String value) {
        this.taxability = value;
    }

    public RealmList<RateDetailEntry> realmGet$rateDetails() {
        return this.rateDetails;
    }

    public void realmSet$rateDetails(RealmList<RateDetailEntry> value) {
        this.rateDetails = value;
    }

    public void realmSet$taxAmount(double value) {
        this.taxAmount = value;
    }
}
