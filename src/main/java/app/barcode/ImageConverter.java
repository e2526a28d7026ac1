/*
 * Converts an InputFrame into one byte buffer holding a full luma plane followed by interleaved
 * chroma bytes, V before U, with one chroma sample per 2x2 block. Frames of format 35 are copied
 * from their three Image planes: in bulk when the two chroma planes share one interleaved buffer,
 * otherwise sample by sample through copyPlane. Frames of format -1 have their Bitmap converted
 * from RGB with integer weights. Any Throwable raised during conversion is rethrown unchanged
 * through sneakyThrow.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

import app.error.ScanException;
import app.image.InputFrame;
import app.lang.NullChecks;

public abstract class ImageConverter {
    /**
     * Copies one byte per sample from a plane into out, starting at offset and advancing by step,
     * so a step of 2 lets two planes interleave in one array. Reads use absolute indexes, moving
     * by pixel stride within a row and by row stride between rows.
     */
    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        // The division rounds up because the last row may lack its padding. For example, a chroma
        // plane with row stride 640 and limit 153599 gives (640 + 153599 - 1) / 640 = 240 rows.
        int rows = (plane.getRowStride() + limit - 1) / plane.getRowStride();
        if (rows == 0) {
            return;
        }
        // height / rows is the number of image rows that each plane row covers: 1 for luma and 2
        // for subsampled chroma. A 640-wide image therefore gives 640 luma columns or 320 chroma
        // columns.
        int columns = width / (height / rows);
        int rowStart = 0;
        for (int row = 0; row < rows; row++) {
            int index = rowStart;
            for (int column = 0; column < columns; column++) {
                out[offset] = buffer.get(index);
                offset += step;
                index += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }

    public static ByteBuffer toYuv(InputFrame image) {
        try {
            int format = image.format;
            if (format != -1) {
                if (format == 17) {
                    NullChecks.checkNotNull(null);
                    throw null;
                }
                if (format != 35) {
                    if (format != 842094169) {
                        throw new ScanException("Unsupported image format", 13);
                    }
                    NullChecks.checkNotNull(null);
                    throw null;
                }
                Image.Plane[] planes = image.getPlanes();
                NullChecks.checkNotNull(planes);
                int width = image.width;
                int height = image.height;
                int lumaSize = width * height;
                int quarter = lumaSize / 4;
                byte[] yuv = new byte[quarter + quarter + lumaSize];
                ByteBuffer uBuffer = planes[1].getBuffer();
                ByteBuffer vBuffer = planes[2].getBuffer();
                int position = vBuffer.position();
                int limit = uBuffer.limit();
                // Skipping V's first byte and dropping U's last byte lets the two buffers be
                // compared as if U started one byte after V. For a 4x4 frame chromaSize is 8, so V
                // must have 6 bytes left after the shift.
                vBuffer.position(position + 1);
                uBuffer.limit(limit - 1);
                int remaining = vBuffer.remaining();
                int chromaSize = (lumaSize + lumaSize) / 4;
                // The chroma planes share one interleaved buffer when V shifted by one byte matches U.
                boolean interleaved = remaining == chromaSize - 2 && vBuffer.compareTo(uBuffer) == 0;
                vBuffer.position(position);
                uBuffer.limit(limit);
                if (interleaved) {
                    // Luma is copied in bulk, then V's first byte goes to lumaSize. Then
                    // chromaSize - 1 bytes come from U, whose buffer already alternates U and V,
                    // which completes the VU sequence.
                    planes[0].getBuffer().get(yuv, 0, lumaSize);
                    ByteBuffer uPlaneBuffer = planes[1].getBuffer();
                    planes[2].getBuffer().get(yuv, lumaSize, 1);
                    uPlaneBuffer.get(yuv, lumaSize + 1, chromaSize - 1);
                } else {
                    copyPlane(planes[0], width, height, yuv, 0, 1);
                    copyPlane(planes[1], width, height, yuv, lumaSize + 1, 2);
                    copyPlane(planes[2], width, height, yuv, lumaSize, 2);
                }
                return ByteBuffer.wrap(yuv);
            }
            Bitmap source = image.bitmap;
            NullChecks.checkNotNull(source);
            // A HARDWARE bitmap is copied to ARGB_8888 before its pixels are read; bitmaps with
            // any other config are read in place.
            Bitmap bitmap = source.getConfig() == Bitmap.Config.HARDWARE ? source.copy(Bitmap.Config.ARGB_8888, source.isMutable()) : source;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int chromaIndex = width * height;
            int[] pixels = new int[chromaIndex];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int halfHeight = (int) Math.ceil(height / 2.0);
            // Capacity is width*height luma bytes plus two bytes for each chroma sample, with one
            // sample per started 2x2 block. A 3x3 bitmap therefore needs 9 + 2*2*2 = 17 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int) Math.ceil(width / 2.0) + chromaIndex);
            int lumaIndex = 0;
            int pixelIndex = 0;
            for (int row = 0; row < height; row++) {
                int column = 0;
                while (column < width) {
                    int argb = pixels[pixelIndex];
                    int blue = argb & 0xff;
                    int nextLumaIndex = lumaIndex + 1;
                    int red = argb >> 16 & 0xff;
                    int green = argb >> 8 & 0xff;
                    // Luma is ((66R + 129G + 25B + 128) >> 8) + 16, so white gives 235 and black
                    // gives 16. The puts use absolute indexes, so the returned buffer keeps
                    // position 0.
                    buffer.put(lumaIndex, (byte) Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
                    // On even rows row*width is even, so pixelIndex has the same parity as column.
                    // Chroma is therefore sampled at every even column of every even row.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        int nextChromaIndex = chromaIndex + 1;
                        // The first chroma byte uses the V weights and the second the U weights,
                        // each offset by 128. White therefore gives 128 for both.
                        buffer.put(chromaIndex, (byte) Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128));
                        chromaIndex = nextChromaIndex + 1;
                        buffer.put(nextChromaIndex, (byte) Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128));
                    }
                    pixelIndex++;
                    column++;
                    lumaIndex = nextLumaIndex;
                }
            }
            return buffer;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
