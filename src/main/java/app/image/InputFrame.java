/*
 * Carries the pixels of one frame together with its size and format; the constructor used decides
 * whether bitmap or planes is set, and format tells a reader which.
 */
package app.image;

import android.graphics.Bitmap;
import android.media.Image;

/**
 * One frame to scan: a bitmap (format -1), or the planes of a camera image with its
 * android.graphics.ImageFormat.
 */
public final class InputFrame {
    public final int format;
    public final int width;
    public final int height;
    public final Bitmap bitmap;
    private final Image.Plane[] planes;

    public InputFrame(Bitmap bitmap) {
        this.format = -1;
        // bitmap must not be null, and its own width and height become the frame's.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
        this.planes = null;
    }

    public InputFrame(Image.Plane[] planes, int width, int height, int format) {
        this.format = format;
        this.width = width;
        this.height = height;
        // Left null, so a camera frame is recognised by its format and its planes.
        this.bitmap = null;
        this.planes = planes;
    }

    /** The camera image's planes; null for a bitmap. */
    public Image.Plane[] getPlanes() {
        return planes;
    }
}
