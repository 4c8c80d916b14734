/*
 * Stores two reminder options, a base amount and a counter tied to the last payment received, as a
 * Realm database object that can also cross a Parcel. Each read and write goes through the
 * realmGet$ and realmSet$ accessors, so a Realm proxy subclass can supply managed values in place
 * of the plain fields.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_AdditionalSettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Jackson ignores any property named stability on this class in both directions.
 */
@JsonIgnoreProperties(value = "stability")
public class AdditionalSetting extends RealmObject implements Parcelable,
        in_elveza_pojo_AdditionalSettingRealmProxyInterface {

  public double baseAmount;
  public int sendBillAfterlastPaymentReceived;

  /**
   * When the instance is a Realm proxy, its object context is injected before any field is
   * touched.
   */
  public AdditionalSetting() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.realmGet$baseAmount());
    dest.writeInt(this.realmGet$sendBillAfterlastPaymentReceived());
  }

  public AdditionalSetting(Parcel in) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The double is read before the int, matching the order in writeToParcel.
    this.realmSet$baseAmount(in.readDouble());
    this.realmSet$sendBillAfterlastPaymentReceived(in.readInt());
  }

  public static final Parcelable.Creator<AdditionalSetting> CREATOR = new Parcelable.Creator<AdditionalSetting>() {
    @Override
    public AdditionalSetting createFromParcel(Parcel source) {
      return new AdditionalSetting(source);
    }

    @Override
    public AdditionalSetting[] newArray(int size) {
      return new AdditionalSetting[size];
    }
  };

  /**
   * These accessors only read or set the fields here; Realm's proxy overrides them for managed
   * objects, which is why the Parcel code calls them instead of the fields.
   */
  @Override
  public double realmGet$baseAmount() {
    return baseAmount;
  }

  @Override
  public int realmGet$sendBillAfterlastPaymentReceived() {
    return sendBillAfterlastPaymentReceived;
  }

  @Override
  public void realmSet$baseAmount(double baseAmount) {
    this.baseAmount = baseAmount;
  }

  @Override
  public void realmSet$sendBillAfterlastPaymentReceived(int sendBillAfterlastPaymentReceived) {
    this.sendBillAfterlastPaymentReceived = sendBillAfterlastPaymentReceived;
  }
}
