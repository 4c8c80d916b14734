/*
 * Charge is a Realm-stored charge with two identifiers (id and noiseLessId), amount, tax,
 * description lines, GST fields and rate details, and it also travels between Android components
 * as a Parcel. The Parcel constructor reads values in the same order that writeToParcel writes
 * them, so the two must change together. The ledger helpers pick the id or the noiseLessId through
 * getChargeId and look up a Customer with CustomerDao. getGstDetails turns a charge's HSN code and
 * rate details into a single-state GstDetail. getGstLedgerList opens the current realm and closes
 * it itself, while getChrageGstDutyHead uses a realm the caller supplies and leaves it open.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.dao.CustomerDao;
import in.elveza.pojo.SearchRequest;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Charge extends RealmObject implements Parcelable {

    private static final String FIELD_DESCRIPTION = "desc";

    public String id;
    /**
     * noiseLessId is used in place of id whenever a caller passes useNoiseLessFields as true; see
     * getChargeId.
     */
    public String noiseLessId;
    public double amount;
    public double tax;
    @JsonProperty(FIELD_DESCRIPTION)
    public String description;
    public RealmList< String > descList;
    public String hsnCode;
    public String gstAppropriateTo;
    public String appropriateFor;
    public String gstTypeOfSupply;
    public String exciseAllocType;
    public RealmList< RateDetail > rateDetails;

    public Charge( ) {

        amount = 0;
        tax = 0;
    }

    /**
     * This must read values in exactly the order writeToParcel writes them, because Parcel values
     * have no names and one mismatch shifts every later field. A null list from the parcel becomes
     * an empty RealmList, so descList and rateDetails are never null after this constructor.
     * Entries that Utils.isNotEmpty rejects are dropped from descList, and null rate details are
     * skipped.
     */
    public Charge( Parcel in ) {
        id = in.readString( );
        noiseLessId = in.readString( );
        amount = in.readDouble( );
        tax = in.readDouble( );
        description = in.readString( );
        ArrayList< String > list = in.createStringArrayList( );
        descList = new RealmList< >( );
        if( Utils.isNotEmpty( list ) ) {
            for( String l : list ) {
                if( Utils.isNotEmpty( l ) ) descList.add( l );
            }
        }
        hsnCode = in.readString( );
        gstAppropriateTo = in.readString( );
        appropriateFor = in.readString( );
        gstTypeOfSupply = in.readString( );
        exciseAllocType = in.readString( );
        // The typed list is rebuilt through RateDetail.CREATOR, so RateDetail's own parcel format
        // has to match what writeTypedList writes below.
        ArrayList< RateDetail > object = in.createTypedArrayList( RateDetail.CREATOR );
        rateDetails = new RealmList< >( );
        if( object != null ) {
            for( RateDetail ir : object ) {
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
        dest.writeString( id );
        dest.writeString( noiseLessId );
        dest.writeDouble( amount );
        dest.writeDouble( tax );
        dest.writeString( description );
        // A null descList is written as a null list, which createStringArrayList reads back as
        // null and the constructor then turns into an empty list.
        dest.writeStringList( descList );
        dest.writeString( hsnCode );
        dest.writeString( gstAppropriateTo );
        dest.writeString( appropriateFor );
        dest.writeString( gstTypeOfSupply );
        dest.writeString( exciseAllocType );
        dest.writeTypedList( rateDetails );
    }

    public static final Creator< Charge > CREATOR = new Creator< Charge >( ) {
        @Override
        public Charge createFromParcel( Parcel in ) {
            return new Charge( in );
        }

        @Override
        public Charge[] newArray( int size ) {
            return new Charge[ size ];
        }
    };

    /**
     * This collects the customers of the charges that have a nonzero amount, but only when the
     * customer's taxType equals "GST", ignoring case. Example: charges with amounts 0, 50 and 20,
     * where only the 20 charge maps to a GST customer, give a one-element list. A null or empty
     * charge list gives an empty list, never null. One SearchRequest is reused, and its partyId is
     * overwritten for each charge.
     */
    public static List< Customer > getGstLedgerList( final List< Charge > charges, final boolean useNoiseLessFields ) {
        Realm realm = RealmUtils.getCurrentRealm( );
        List< Customer > customerList = new ArrayList< >( );
        SearchRequest searchRequest = new SearchRequest( );

        if( charges != null && charges.size( ) > 0 ) {
            Customer customer;

            String chargeId;

            for( Charge charge : charges ) {
                // Charges with a zero amount are skipped before any lookup is made.
                if( charge.amount == 0 ) continue;
                chargeId = charge.getChargeId( useNoiseLessFields );
                searchRequest.partyId = chargeId;
                searchRequest.useNoiseLessFields = useNoiseLessFields;
                customer = CustomerDao.getByName( realm, searchRequest );
                if( customer != null && "GST".equalsIgnoreCase( customer.taxType ) ) {
                    customerList.add( customer );
                }
            }
        }

        // The realm is closed on every path, including when charges is null and no lookup ran.
        RealmUtils.close( realm, false );
        return customerList;
    }

    public String getChargeId( boolean useNoiseLessFields ) {
        return useNoiseLessFields ? noiseLessId : id;
    }

    /**
     * This works on the charge passed in, not on this object. The result starts as charge.id and
     * is replaced only when useNoiseLessFields is true and the map holds a non-empty name under
     * charge.noiseLessId. Example: if noiseLessId "x" maps to "Freight", the result is "Freight";
     * with the flag false, the result is id even if the map has an entry.
     */
    public String getChargeIdString( final Charge charge, final boolean useNoiseLessFields, final Map< String, String > ledgerNamesMap ) {
        String chargeNameString = charge.id;
        if( useNoiseLessFields ) {
            if( Utils.isNotEmpty( ledgerNamesMap ) && Utils.isNotEmpty( ledgerNamesMap.get( charge.noiseLessId ) ) ) {
                chargeNameString = ledgerNamesMap.get( charge.noiseLessId );
            }
        }
        return chargeNameString;
    }

    /**
     * When descList is non-empty it takes priority over description, and each line gets a newline
     * in front of it. Example: descList ["A","B"] gives "\nA\nB"; an empty list with description
     * "C" gives "\nC"; having neither gives "".
     */
    public String getChargeDesc( final Charge charge ) {
        StringBuilder stringBuilder;
        String chargeDesc = "";
        if( Utils.isNotEmpty( charge.descList ) ) {
            stringBuilder = new StringBuilder( );
            for( String desc : charge.descList ) {
                stringBuilder.append( "\n" ).append( desc );
            }
            if( Utils.isNotEmpty( stringBuilder.toString( ) ) ) {
                chargeDesc += stringBuilder.toString( );
            }
        } else if( Utils.isNotEmpty( charge.description ) ) {
            chargeDesc = "\n" + charge.description;
        }
        return chargeDesc;
    }

    /**
     * The customer is found by the charge id chosen through the flag, using the caller's realm,
     * which is not closed here. The taxType test here is a lowercase substring match for "gst", so
     * it is looser than the exact "GST" match in getGstLedgerList. The method returns null when
     * there is no customer, no matching taxType or no duty head.
     */
    public String getChrageGstDutyHead( final Realm realm, Charge charge, final boolean useNoiseLessFields ) {
        SearchRequest searchRequest = new SearchRequest( );
        searchRequest.partyId = charge.getChargeId( useNoiseLessFields );
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        Customer customer = CustomerDao.getByName( realm, searchRequest );
        if( customer != null && customer.taxType != null && customer.taxType.toLowerCase( ).contains( "gst" ) && customer.gstDutyHead != null ) {
            return customer.gstDutyHead;
        }
        return null;
    }

    /**
     * This returns null when the charge is null, when its rate details are empty, or when its
     * hsnCode is empty. Otherwise it returns a one-element list: one GstDetail that takes effect
     * from voucherDate and holds one StateWiseDetail, which carries the rate details.
     */
    public static List< GstDetail > getGstDetails( final long voucherDate, final Charge charge ) {
        if( charge == null ) return null;

        List< RateDetail > rateDetails = charge.rateDetails;
        if( !Utils.isNotEmpty( rateDetails ) ) return null;

        String hsnCode = charge.hsnCode;
        if( !Utils.isNotEmpty( hsnCode ) ) return null;

        GstDetail itemGstDetail = new GstDetail( );
        itemGstDetail.hsnCode = hsnCode;
        itemGstDetail.applicableFrom = voucherDate;

        // A fresh list is built so that the new StateWiseDetail does not share the charge's own
        // RealmList.
        RealmList< RateDetail > newRateDetails = new RealmList< >( );
        // The new list holds frozen snapshots of managed rate details; unmanaged ones are added as they are.
        for( RateDetail rateDetail : rateDetails ) newRateDetails.add( rateDetail.isManaged( ) ? rateDetail.freeze( ) : rateDetail );

        StateWiseDetail stateWiseDetail = new StateWiseDetail( );
        stateWiseDetail.rateDetails = newRateDetails;

        RealmList< StateWiseDetail > stateWiseDetails = new RealmList< >( );
        stateWiseDetails.add( stateWiseDetail );
        itemGstDetail.stateWiseDetails = stateWiseDetails;

        List< GstDetail > gstDetails = new ArrayList< >( );
        gstDetails.add( itemGstDetail );
        return gstDetails;
    }

    /**
     * These realmGet$ accessors return the plain Java fields directly, with no Realm lookup.
     */
    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$noiseLessId() {
        return this.noiseLessId;
    }

    public double realmGet$amount() {
        return this.amount;
    }

    public double realmGet$tax() {
        return this.tax;
    }

    // Realm keeps this field under the name "desc" (see Migration); the Java field is description.
    public String realmGet$desc() {
        return this.description;
    }

    public String realmGet$description() {
        return this.description;
    }

    public RealmList<String> realmGet$descList() {
        return this.descList;
    }

    public String realmGet$gstAppropriateTo() {
        return this.gstAppropriateTo;
    }

    public String realmGet$appropriateFor() {
        return this.appropriateFor;
    }

    public String realmGet$gstTypeOfSupply() {
        return this.gstTypeOfSupply;
    }

    public String realmGet$exciseAllocType() {
        return this.exciseAllocType;
    }
}
