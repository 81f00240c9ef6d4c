package codec;

import android.util.Base64;

/**
 * Encodes key bytes as text: unwrapped Base64.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
