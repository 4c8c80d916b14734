/*
 * Holds a party's id, name, amount, type and a shouldShowCancel flag, all editable in place except
 * the id, and passes them through a Parcel. equals, hashCode and toString cover all five fields.
 * The parcel order is id, name, amount, the type's constant name, then the flag as an int, and
 * CREATOR reads them back in that order.
 */
package `in`.elveza.pojo

import android.os.Parcel
import android.os.Parcelable

data class JournalEntryParty(val _id: String, var name: String, var amount: Double, var type: Type, var shouldShowCancel: Boolean = false) :
    Parcelable {
    override fun equals(other: Any?): Boolean {
        // A null other has a null class and fails this check, so no separate null test is needed.
        if (javaClass != other?.javaClass) return false

        other as JournalEntryParty
        if (_id != other._id) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (type != other.type) return false
        if (shouldShowCancel != other.shouldShowCancel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + shouldShowCancel.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "JournalEntryParty(_id=$_id, name=$name, amount=$amount, type=$type, shouldShowCancel=$shouldShowCancel)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(name)
        out.writeDouble(amount)
        // Stored by constant name; Type.valueOf throws on reading if the name matches no constant.
        out.writeString(type.name)
        out.writeInt(if (shouldShowCancel) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JournalEntryParty> = object : Parcelable.Creator<JournalEntryParty> {
            override fun createFromParcel(parcel: Parcel): JournalEntryParty {
                return JournalEntryParty(parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), Type.valueOf(parcel.readString()!!), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<JournalEntryParty?> {
                return arrayOfNulls(size)
            }
        }
    }


}
