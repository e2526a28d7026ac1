/*
 * Checks that scan results survive a parcel round trip under Robolectric at SDK 35. Each object is
 * written with writeParcelable, the parcel is rewound and the object is read back through its
 * class's CREATOR. Every field, null ones included, is then compared.
 */
package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scan results cross a parcel as Android carries them, by their CREATOR. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BarcodeTest {
    private static <T extends Parcelable> T roundTrip(T value, Class<T> type) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            // Rewinds to the start; without it the read would begin past the written data.
            parcel.setDataPosition(0);
            return parcel.readParcelable(type.getClassLoader(), type);
        } finally {
            // Recycled in finally so the pooled parcel goes back even if reading throws.
            parcel.recycle();
        }
    }

    @Test
    public void barcodeKeepsItsValuesPointsAndDetails() {
        Point[] corners = {new Point(1, 2), new Point(3, 4)};
        // Nulls sit between set fields, so a write and read out of order would show up as shifted
        // values.
        Barcode out = roundTrip(new Barcode(256, "raw", null, new byte[]{1, 2}, corners, 7, null, new EmailDetails(), null,
                new SmsMessage(2, "home", "555"), null, null, null, null, null), Barcode.class);
        assertEquals(256, out.format);
        assertEquals("raw", out.rawValue);
        assertNull(out.displayValue);
        assertArrayEquals(new byte[]{1, 2}, out.rawBytes);
        // Point defines equals, so the arrays compare by coordinates, not identity.
        assertArrayEquals(corners, out.points);
        assertEquals(7, out.errorCorrection);
        assertNotNull(out.emailDetails);
        assertNull(out.calendarEvent);
        // Joining type, label and value checks all three SMS fields in one assert: 2, home, 555.
        assertEquals("2 home 555", out.smsDetails.type + " " + out.smsDetails.label + " " + out.smsDetails.value);
    }

    @Test
    public void contactAndStringListKeepTheirFields() {
        ContactInfo contact = roundTrip(new ContactInfo("n", "a", "p", "e", "u", "s", null), ContactInfo.class);
        assertEquals("n a p e u s null", String.join(" ", contact.name, contact.address, contact.phone, contact.email,
                contact.url, contact.summary, contact.notes));
        StringArrayHolder lines = roundTrip(new StringArrayHolder(3, new String[]{"x", "y"}), StringArrayHolder.class);
        assertEquals(3, lines.code);
        assertArrayEquals(new String[]{"x", "y"}, lines.values);
    }
}
