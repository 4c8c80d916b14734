/*
 * Describes one reminder mode row for a list adapter, with its selected state, its most-effective
 * flag and an optional cost, and moves it through a Parcel. Booleans travel as ints, 1 for true.
 */
package `in`.elveza.ar_settings_flow.data.model

import android.os.Parcel
import android.os.Parcelable

import `in`.elveza.wallet.data.ModeCost

data class ModeAdapterItem(val mode: ModeOfReminder, val isSelected:Boolean, val isMostEffective:Boolean,val cost: ModeCost?):Parcelable{
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mode.name)
            writeInt(if(isSelected)1 else 0)
            writeInt(if(isMostEffective)1 else 0)
            // Presence flag precedes the optional cost
            if(cost!=null) {
                writeInt(1)
                cost.writeToParcel(this,flags)
            }
            else writeInt(0)
        }
    }

    class Creator:Parcelable.Creator<ModeAdapterItem> {
        override fun createFromParcel(parcel: Parcel): ModeAdapterItem {
            with(parcel){
                // Arguments are evaluated left to right, so the first readInt is isSelected, the
                // second is isMostEffective and the third is the cost flag, where 0 gives a null
                // cost.
                return ModeAdapterItem(ModeOfReminder.valueOf(readString()!!),readInt()!=0,readInt()!=0,if(readInt()==0)null else ModeCost.CREATOR.createFromParcel(this))
            }
        }

        override fun newArray(size: Int): Array<ModeAdapterItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        /**
         * Static CREATOR field that Android needs to rebuild the item.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModeAdapterItem> = Creator()
    }
}
