// Stand-in for the fingerprint reader device that BaseActivity captures from, because it is a device and its
// SDK is not served by Maven Central. A run places a finger image on it; capture() reads it like the scanner.
package stubs.device;

import android.graphics.Bitmap;

public class FingerprintReader {

    private static volatile Bitmap finger;

    public static void placeFinger(Bitmap image) {
        finger = image;
    }

    /** The image of the finger on the reader, or null when none is placed. */
    public static Bitmap capture() {
        return finger;
    }
}
