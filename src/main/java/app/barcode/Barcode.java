/*
 * Holds one decoded barcode's format, raw and display values, raw bytes, corner points,
 * error-correction value and optional typed payloads, and writes them to an Android Parcel. The
 * constructor only stores its arguments. writeToParcel emits every field under its own numeric id,
 * between a header that is opened and then closed through CommonUtils.
 */
package app.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.CommonUtils;
import app.parcel.ParcelableBase;

public final class Barcode extends ParcelableBase {
    public static final Parcelable.Creator<Barcode> CREATOR = new ParcelCreator(11);
    public final CalendarEvent calendarEvent;
    public final ContactDetails contactDetails;
    public final String displayValue;
    public final WifiDetails wifiDetails;
    public final DriverLicense driverLicense;
    public final int errorCorrection;
    public final EmailDetails emailDetails;
    public final int format;
    public final GeoPoint geoPoint;
    public final UrlDetails urlDetails;
    public final PhoneDetails phoneDetails;
    public final byte[] rawBytes;
    public final String rawValue;
    public final Point[] points;
    public final SmsMessage smsDetails;

    /**
     * Stores each argument by reference, so the rawBytes and points arrays are kept as given.
     * Later changes made by the caller show through this object and into any parcel written
     * afterwards.
     */
    public Barcode(int format, String rawValue, String displayValue, byte[] rawBytes, Point[] points, int errorCorrection, CalendarEvent calendarEvent, EmailDetails emailDetails, PhoneDetails phoneDetails, SmsMessage smsDetails, UrlDetails urlDetails, WifiDetails wifiDetails, GeoPoint geoPoint, ContactDetails contactDetails, DriverLicense driverLicense) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.points = points;
        this.errorCorrection = errorCorrection;
        this.calendarEvent = calendarEvent;
        this.emailDetails = emailDetails;
        this.phoneDetails = phoneDetails;
        this.smsDetails = smsDetails;
        this.urlDetails = urlDetails;
        this.wifiDetails = wifiDetails;
        this.geoPoint = geoPoint;
        this.contactDetails = contactDetails;
        this.driverLicense = driverLicense;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed to finishObjectHeader after the last field, so every
        // field write has to stay between these two calls.
        int header = CommonUtils.beginObjectHeader(parcel, 20293);
        // Field ids run from 1 to 15 in constructor-parameter order, and each id is paired with
        // exactly one field.
        CommonUtils.writeInt(parcel, 1, this.format);
        CommonUtils.writeString(parcel, 2, this.rawValue);
        CommonUtils.writeString(parcel, 3, this.displayValue);
        CommonUtils.writeByteArray(parcel, 4, this.rawBytes);
        // The flags argument is forwarded to the typed-array and nested parcelable writes, so
        // nested objects are written with the same flags.
        CommonUtils.writeTypedArray(parcel, 5, this.points, i);
        CommonUtils.writeInt(parcel, 6, this.errorCorrection);
        CommonUtils.writeParcelable(parcel, 7, this.calendarEvent, i);
        CommonUtils.writeParcelable(parcel, 8, this.emailDetails, i);
        CommonUtils.writeParcelable(parcel, 9, this.phoneDetails, i);
        CommonUtils.writeParcelable(parcel, 10, this.smsDetails, i);
        CommonUtils.writeParcelable(parcel, 11, this.urlDetails, i);
        CommonUtils.writeParcelable(parcel, 12, this.wifiDetails, i);
        CommonUtils.writeParcelable(parcel, 13, this.geoPoint, i);
        CommonUtils.writeParcelable(parcel, 14, this.contactDetails, i);
        CommonUtils.writeParcelable(parcel, 15, this.driverLicense, i);
        CommonUtils.finishObjectHeader(parcel, header);
    }
}
