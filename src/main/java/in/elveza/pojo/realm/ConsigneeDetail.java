/*
 * ConsigneeDetail holds a consignee's party name, GST and CST numbers, state, VAT numbers, address
 * lines and pincode as a Realm object that can also be sent as a Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order, including the order of the two StringItem
 * lists. The realmGet$ accessors return fields directly, and only some fields have one.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class ConsigneeDetail extends RealmObject implements Parcelable {

    public String partyName;
    public String gstNo;
    public String cstNo;
    public String stateName;
    public RealmList< StringItem > vatNoList;
    public RealmList< StringItem > addressList;
    public String pincode;

    public ConsigneeDetail( ) {
    }

    /**
     * vatNoList is read before addressList, matching the write order; swapping these reads would
     * put VAT numbers into the address list. Null lists become empty RealmLists and null items are
     * skipped, so neither list is ever null after this constructor.
     */
    public ConsigneeDetail( Parcel in ) {
        partyName = in.readString( );
        gstNo = in.readString( );
        cstNo = in.readString( );
        stateName = in.readString( );
        ArrayList< StringItem > vatNoItems = in.createTypedArrayList( StringItem.CREATOR );
        vatNoList = new RealmList<>( );
        if( vatNoItems != null) {
            for( StringItem item : vatNoItems ) {
                if( item != null ) vatNoList.add( item );
            }
        }

        ArrayList< StringItem > addressItems = in.createTypedArrayList( StringItem.CREATOR );
        addressList = new RealmList<>( );
        if( addressItems != null) {
            for( StringItem item : addressItems ) {
                if( item != null ) addressList.add( item );
            }
        }

        pincode = in.readString( );
    }

    @Override
    public int describeContents( ) {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( partyName );
        dest.writeString( gstNo );
        dest.writeString( cstNo );
        dest.writeString( stateName );
        // Both lists are written with StringItem's own parcel format, so StringItem.CREATOR must
        // match it when the lists are read back.
        dest.writeTypedList( vatNoList );
        dest.writeTypedList( addressList );
        dest.writeString( pincode );
    }

    public static final Creator< ConsigneeDetail > CREATOR = new Creator< ConsigneeDetail >( ) {
        @Override
        public ConsigneeDetail createFromParcel( Parcel in ) {
            return new ConsigneeDetail( in );
        }

        @Override
        public ConsigneeDetail[] newArray( int size ) {
            return new ConsigneeDetail[ size ];
        }
    };

    public String realmGet$partyName() {
        return this.partyName;
    }

    public String realmGet$gstNo() {
        return this.gstNo;
    }

    public String realmGet$stateName() {
        return this.stateName;
    }

    public RealmList<StringItem> realmGet$addressList() {
        return this.addressList;
    }

    public String realmGet$pincode() {
        return this.pincode;
    }
}
