/*
 * Decodes an object written through CommonUtils. It checks the object header, reads each field's
 * id and length, and keeps fields 1 to 15 in a scratch array. After each field it jumps to that
 * field's end, whatever was read, and then builds the class that kind selects from the array.
 * Because every jump uses the recorded lengths, a field that readField leaves unread, such as an
 * empty detail object, cannot shift the field that follows.
 */
package app.barcode;

import android.graphics.Point;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back the objects of this package from the layout that app.common.CommonUtils writes;
 * kind picks the class: 1 ContactInfo, 8 StringArrayHolder, 11 Barcode, 24 SmsMessage. Fields it
 * does not know are skipped, and absent fields read as null or 0.
 */
final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once per creator; all three switches test it, so any kind other than 1, 8 or 11 means
     * SmsMessage.
     */
    private final int kind;

    ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // beginObjectHeader writes this value first, so anything else means the parcel is not at
        // the start of an object.
        if (parcel.readInt() != 20293) {
            throw new BadParcelableException("not an object header");
        }
        // The length counts the bytes after itself: reading 40 with the position then at 108 gives
        // an end of 148.
        int end = parcel.readInt() + parcel.dataPosition();
        // Indexed by field id; slot 0 is never filled, and any id that does not appear leaves its
        // slot null.
        Object[] f = new Object[16];
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int fieldEnd = parcel.readInt() + parcel.dataPosition();
            // Ids outside 1 to 15 are skipped without their content being read.
            if (id > 0 && id < f.length) {
                f[id] = readField(parcel, id);
            }
            // Jumping here whatever readField consumed keeps the next field header aligned, even
            // when a field is partly read or not read at all.
            parcel.setDataPosition(fieldEnd);
        }
        // Skips any bytes left inside the object, so whatever follows starts at the recorded end.
        parcel.setDataPosition(end);
        switch (kind) {
            case 1:
                // Ids 2 to 8 fill the seven constructor arguments in order; an absent id passes
                // null.
                return new ContactInfo((String) f[2], (String) f[3], (String) f[4], (String) f[5], (String) f[6], (String) f[7],
                        (String) f[8]);
            case 8:
                return new StringArrayHolder(number(f[2]), (String[]) f[3]);
            case 11:
                return new Barcode(number(f[1]), (String) f[2], (String) f[3], (byte[]) f[4], (Point[]) f[5], number(f[6]),
                        (CalendarEvent) f[7], (EmailDetails) f[8], (PhoneDetails) f[9], (SmsMessage) f[10], (UrlDetails) f[11],
                        (WifiDetails) f[12], (GeoPoint) f[13], (ContactDetails) f[14], (DriverLicense) f[15]);
            default:
                // Id 3 supplies the number, and ids 1 and 2 the two strings, in the constructor's
                // order.
                return new SmsMessage(number(f[3]), (String) f[1], (String) f[2]);
        }
    }

    /** Reads field id of this kind; null for an id that the kind does not have. */
    private Object readField(Parcel parcel, int id) {
        switch (kind) {
            case 1:
                return id >= 2 && id <= 8 ? parcel.readString() : null;
            case 8:
                // The cast boxes the int so that the conditional yields an Object.
                return id == 2 ? (Object) parcel.readInt() : id == 3 ? parcel.createStringArray() : null;
            case 11:
                switch (id) {
                    case 1:
                    case 6:
                        return parcel.readInt();
                    case 2:
                    case 3:
                        return parcel.readString();
                    case 4:
                        return parcel.createByteArray();
                    case 5:
                        return parcel.createTypedArray(Point.CREATOR);
                    case 7:
                        // These details carry no fields, so a fresh instance stands in for them
                        // and their bytes are passed over by the jump to fieldEnd.
                        return new CalendarEvent();
                    case 8:
                        return new EmailDetails();
                    case 9:
                        return new PhoneDetails();
                    case 10:
                        // An SmsMessage does carry fields, so its nested header and fields are
                        // decoded here, bounded by its own length.
                        return SmsMessage.CREATOR.createFromParcel(parcel);
                    case 11:
                        return new UrlDetails();
                    case 12:
                        return new WifiDetails();
                    case 13:
                        return new GeoPoint();
                    case 14:
                        return new ContactDetails();
                    default:
                        // Only id 15 reaches this branch, because ids 1 to 14 have cases and other
                        // ids never get here.
                        return new DriverLicense();
                }
            default:
                return id == 3 ? (Object) parcel.readInt() : id <= 2 ? parcel.readString() : null;
        }
    }

    private static int number(Object value) {
        // An id that never appeared reads as 0, so unboxing never sees null.
        return value == null ? 0 : (Integer) value;
    }

    @Override
    public Object[] newArray(int size) {
        // Kept in line with createFromParcel, so the arrays it makes take the element types that
        // the reads produce.
        switch (kind) {
            case 1:
                return new ContactInfo[size];
            case 8:
                return new StringArrayHolder[size];
            case 11:
                return new Barcode[size];
            default:
                return new SmsMessage[size];
        }
    }
}
