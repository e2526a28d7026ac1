/*
 * Lays out each field as its id, its length and then its content. beginObjectHeader reserves the
 * length slot, and finishObjectHeader fills it in once the content is written, so the two calls
 * must come in pairs with nothing moving the position in between. Every typed writer wraps its
 * value in such a pair, and a nested object writes its own header pair inside the field.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.IOException;

/**
 * Writes the parcelable objects of app.barcode as numbered fields: each object and each field
 * starts with its id and the length of its content, so a reader can skip what it does not know.
 * A null value writes no field. Also closes streams quietly.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Writes an id and a length to fill in later; returns where the content starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        // A placeholder, because the content length is unknown until the content has been written.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length left open by {@link #beginObjectHeader} for the content from start. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The length slot is the int just before start. If the header began at 100, start is 108;
        // with content ending at 120, this writes 12 at 104 and returns to 120 so writing carries
        // on after the content.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Always written, even for 0, so a reader finds this field whether or not it holds the
        // default.
        int start = beginObjectHeader(parcel, id);
        parcel.writeInt(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeByteArray(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeStringArray(value);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeTypedArray(value, flags);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            // The object writes its own header inside this field, so a reader meets two headers in
            // turn: the field's and then the object's.
            value.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, start);
        }
    }

    /** Closes closeable if it is not null, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is caught; any other exception thrown by close still
                // propagates.
                closeable.close();
            } catch (IOException e) {
                // nothing to do: the stream was only read
            }
        }
    }
}
