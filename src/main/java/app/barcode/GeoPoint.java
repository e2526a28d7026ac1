/*
 * Writes a geographic point detail as a bare object header whose recorded content length is zero.
 */
package app.barcode;

import android.os.Parcel;

import app.common.CommonUtils;
import app.parcel.ParcelableBase;

/**
 * The geographic point details of a {@link Barcode}. No code reads or sets a field of them, so they have none
 * and parcel as an empty object.
 */
public final class GeoPoint extends ParcelableBase {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // ParcelCreator returns a fresh GeoPoint for this field without reading these bytes.
        CommonUtils.finishObjectHeader(parcel, CommonUtils.beginObjectHeader(parcel, 20293));
    }
}
