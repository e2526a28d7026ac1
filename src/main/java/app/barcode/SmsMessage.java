/*
 * Holds a type number together with a label string and a value string, and writes them to an
 * Android Parcel.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.CommonUtils;
import app.parcel.ParcelableBase;

public final class SmsMessage extends ParcelableBase {
    public static final Parcelable.Creator<SmsMessage> CREATOR = new ParcelCreator(24);
    public final String label;
    public final String value;
    public final int type;

    /**
     * Takes type first, although the parcel writes it last.
     */
    public SmsMessage(int type, String label, String value) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = CommonUtils.beginObjectHeader(parcel, 20293);
        // Ids 1 to 3 go to label, value and type in that order, all written between the header
        // calls.
        CommonUtils.writeString(parcel, 1, this.label);
        CommonUtils.writeString(parcel, 2, this.value);
        CommonUtils.writeInt(parcel, 3, this.type);
        CommonUtils.finishObjectHeader(parcel, header);
    }
}
