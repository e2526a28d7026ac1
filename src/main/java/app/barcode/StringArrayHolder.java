/*
 * Pairs an int code with a String array and writes both to an Android Parcel.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.CommonUtils;
import app.parcel.ParcelableBase;

public final class StringArrayHolder extends ParcelableBase {
    public static final Parcelable.Creator<StringArrayHolder> CREATOR = new ParcelCreator(8);
    public final int code;
    public final String[] values;

    public StringArrayHolder(int code, String[] values) {
        this.code = code;
        // The array is stored by reference, so later edits by the caller reach any parcel written
        // afterwards.
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = CommonUtils.beginObjectHeader(parcel, 20293);
        // Ids start at 2; id 1 is never written.
        CommonUtils.writeInt(parcel, 2, this.code);
        CommonUtils.writeStringArray(parcel, 3, this.values);
        CommonUtils.finishObjectHeader(parcel, header);
    }
}
