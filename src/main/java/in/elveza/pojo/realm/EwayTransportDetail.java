/*
 * Holds one transport entry of an e-way bill, as stored in EwayBill's transportDetails list:
 * transporter id, name and mode, vehicle number and type, a document number and date, and the
 * distance. Each accessor reads or writes its field unchanged.
 */
package in.elveza.pojo.realm;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EwayTransportDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EwayTransportDetail extends RealmObject
        implements in_elveza_pojo_realm_EwayTransportDetailRealmProxyInterface {

    /**
     * Distance is stored twice, as an int here and as text in distanceInString. No code here
     * derives one from the other, so a writer that updates only one leaves them apart, e.g. 120
     * and "150".
     */
    public int distance;
    public String distanceInString;
    /**
     * A raw long like the bill's date; this class sets no unit or default, so a new entry holds 0.
     */
    public long documentDate;
    public String documentNumber;
    public String transporterId;
    public String transporterMode;
    public String transporterName;
    public String vehicleNumber;
    public String vehicleType;

    /**
     * Injects the Realm object context when this instance is a proxy subclass.
     */
    public EwayTransportDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(int distance) {
        this.distance = distance;
    }

    @Override
    public String realmGet$distanceInString() {
        return distanceInString;
    }

    @Override
    public void realmSet$distanceInString(String distanceInString) {
        this.distanceInString = distanceInString;
    }

    @Override
    public long realmGet$documentDate() {
        return documentDate;
    }

    @Override
    public void realmSet$documentDate(long documentDate) {
        this.documentDate = documentDate;
    }

    @Override
    public String realmGet$documentNumber() {
        return documentNumber;
    }

    @Override
    public void realmSet$documentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    @Override
    public String realmGet$transporterId() {
        return transporterId;
    }

    @Override
    public void realmSet$transporterId(String transporterId) {
        this.transporterId = transporterId;
    }

    @Override
    public String realmGet$transporterMode() {
        return transporterMode;
    }

    @Override
    public void realmSet$transporterMode(String transporterMode) {
        this.transporterMode = transporterMode;
    }

    @Override
    public String realmGet$transporterName() {
        return transporterName;
    }

    /**
     * The parameter is named transportName, but the value is stored in transporterName, the field
     * the matching getter returns.
     */
    @Override
    public void realmSet$transporterName(String transportName) {
        this.transporterName = transportName;
    }

    @Override
    public String realmGet$vehicleNumber() {
        return vehicleNumber;
    }

    @Override
    public void realmSet$vehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public String realmGet$vehicleType() {
        return vehicleType;
    }

    @Override
    public void realmSet$vehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
