/*
 * Produces an encoded key string from bytes returned by a native method in the "ajni" library,
 * loaded once when the class is first used. deriveKey asks getKeyBytes for the raw bytes, rejects
 * an empty array, wraps the bytes as an AES key spec and encodes them with ByteEncoder.
 */
package com.obralix.vpn.helper;

import android.content.Context;

import javax.crypto.spec.SecretKeySpec;

import codec.ByteEncoder;

public final class Verifier {

    public static final Companion Companion = new Companion();

    static {
        // If the library cannot be loaded, class initialisation fails with an UnsatisfiedLinkError
        // and no method here is usable.
        System.loadLibrary("ajni");
    }

    /**
     * Every failure, including the empty-key check, leaves through sneakyThrow, so callers receive
     * the original throwable although the signature declares none.
     */
    public final String deriveKey(Context context, String salt) {
        try {
            byte[] keyBytes = getKeyBytes(context, salt);
            if (keyBytes != null && keyBytes.length == 0) {
                throw new Exception("Verification failed");
            }
            byte[] encoded = new SecretKeySpec(keyBytes, "AES").getEncoded();
            return ByteEncoder.encode(encoded);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final native byte[] verifyIt(Context context, String salt);

    public final byte[] getKeyBytes(Context context, String salt) {
        return verifyIt(context, salt);
    }

    /**
     * When the bit with value 2 is set in i, str is replaced by "default_salt": i = 2 uses that
     * salt, while i = 0 keeps str; obj is ignored.
     */
    public static String deriveKeyDefault$default(Verifier verificationHelper, Context context, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "default_salt";
        }
        return verificationHelper.deriveKey(context, str);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
