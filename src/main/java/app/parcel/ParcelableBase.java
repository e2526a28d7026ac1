/*
 * Gives every subclass a describeContents of 0 and leaves writeToParcel to each one.
 */
package app.parcel;

import android.os.Parcelable;

/** Base of the parcelable objects of app.barcode: none of them carries file descriptors. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
