/*
 * Holds seven optional text fields of a contact record and writes them to an Android Parcel,
 * between a header that is opened and then closed through CommonUtils.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.CommonUtils;
import app.parcel.ParcelableBase;

public final class ContactInfo extends ParcelableBase {
    public static final Parcelable.Creator<ContactInfo> CREATOR = new ParcelCreator(1);
    public final String address;
    public final String email;
    public final String name;
    public final String notes;
    public final String phone;
    public final String summary;
    public final String url;

    /**
     * Arguments arrive in the order name, address, phone, email, url, summary, notes. This differs
     * from the alphabetical field declarations, so callers must follow the parameter order.
     */
    public ContactInfo(String name, String address, String phone, String email, String url, String summary, String notes) {
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.email = email;
        this.url = url;
        this.summary = summary;
        this.notes = notes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = CommonUtils.beginObjectHeader(parcel, 20293);
        // Ids start at 2 and follow the constructor order; id 1 is never written.
        CommonUtils.writeString(parcel, 2, this.name);
        CommonUtils.writeString(parcel, 3, this.address);
        CommonUtils.writeString(parcel, 4, this.phone);
        CommonUtils.writeString(parcel, 5, this.email);
        CommonUtils.writeString(parcel, 6, this.url);
        CommonUtils.writeString(parcel, 7, this.summary);
        CommonUtils.writeString(parcel, 8, this.notes);
        CommonUtils.finishObjectHeader(parcel, header);
    }
}
