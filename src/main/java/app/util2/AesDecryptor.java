/*
 * Decrypts a Base64 text payload with AES in CBC mode and PKCS7 padding. It uses a key string read
 * from the RemoteConfig singleton and a fixed IV, and returns the plaintext bytes produced by
 * EncryptUtils.
 */
package app.util2;

import com.blankj.utilcode.util.EncryptUtils;

import app.settings.RemoteConfig;

public final class AesDecryptor {
    private final String transformation = "AES/CBC/PKCS7Padding";
    private final String iv = "1234567890ABCDEF";

    public final byte[] decrypt(String data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Removes literal "\n" sequences from the Base64 payload
        String cleanedData = kotlin.text.StringsKt.replace(data, "\\n", "", false);
        // The Base64 text is passed on as UTF-8 bytes; EncryptUtils decodes the Base64 before it
        // decrypts.
        byte[] dataBytes = cleanedData.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataBytes, "this as java.lang.String).getBytes(charset)");
        // The key is the UTF-8 bytes of the config string, so its byte length must be a valid AES
        // key size: 16, 24 or 32.
        byte[] keyBytes = RemoteConfig.companion.getInstance().getPrivateKey().getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
        String usedTransformation = transformation;
        byte[] ivBytes = iv.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivBytes, "this as java.lang.String).getBytes(charset)");
        return EncryptUtils.decryptBase64AES(dataBytes, keyBytes, usedTransformation, ivBytes);
    }
}
