/*
 * Drives ImageConverter.toYuv with both frame sources and checks the byte layout. A bitmap yields
 * a full Y plane followed by one V/U pair per 2x2 block. Camera planes yield Y first, then the two
 * chroma planes interleaved V first. Planes are stubbed over in-memory buffers.
 */
package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;

import app.error.ScanException;
import app.image.InputFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;

/** Frames become a Y plane followed by V/U pairs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImageConverterTest {
    /**
     * Reads from index 0 up to capacity whatever the buffer's position, so the whole output is
     * compared.
     */
    private static byte[] bytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.capacity()];
        buffer.position(0);
        buffer.get(out);
        return out;
    }

    private static Image.Plane plane(int rowStride, int pixelStride, byte... data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        return new Image.Plane() {
            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return pixelStride;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        };
    }

    @Test
    public void bitmapPixelsBecomeLumaAndOneChromaPairPerBlock() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The 2x2 image is a single chroma block, and the expected pair is red's, so the pair
        // comes from the top-left pixel, not a block average.
        bitmap.setPixel(0, 0, Color.RED);
        // red: Y 82, V 240, U 90; white: Y 235
        assertArrayEquals(new byte[]{82, (byte) 235, (byte) 235, (byte) 235, (byte) 240, 90},
                bytes(ImageConverter.toYuv(new InputFrame(bitmap))));
    }

    @Test
    public void separateChromaPlanesAreInterleavedVFirst() {
        byte[] luma = new byte[16];
        for (int i = 0; i < 16; i++) {
            luma[i] = (byte) i;
        }
        Image.Plane[] planes = {plane(4, 1, luma), plane(2, 1, (byte) 101, (byte) 102, (byte) 103, (byte) 104),
                plane(2, 1, (byte) 201, (byte) 202, (byte) 203, (byte) 204)};
        // 4x4 luma plus 2x2 chroma per plane gives 16 + 8 = 24 bytes; yuv[15] is the last luma
        // byte.
        byte[] yuv = bytes(ImageConverter.toYuv(new InputFrame(planes, 4, 4, 35)));
        assertEquals(15, yuv[15]);
        // The third plane's 201 leads each pair, so V is read from the third plane and U from the
        // second.
        assertArrayEquals(new byte[]{(byte) 201, 101, (byte) 202, 102, (byte) 203, 103, (byte) 204, 104},
                java.util.Arrays.copyOfRange(yuv, 16, 24));
        // The same planes under format 256 instead of 35 are rejected with code 13.
        ScanException error = assertThrows(ScanException.class, () -> ImageConverter.toYuv(new InputFrame(planes, 4, 4, 256)));
        assertEquals(13, error.errorCode);
    }
}
