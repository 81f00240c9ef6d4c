/*
 * Builds hex color strings whose alpha byte comes from a 0–100 percentage.
 */
package app.util;

import android.util.Log;

public class ColorAlphaUtils {

    public static String alphaToHex(int alpha) {
        // Integer division runs before rounding, so 50 gives 12750/100 = 127, which is hex 7f, and
        // 5 gives 12, which is c, padded to 0c.
        int alphaVal = Math.round(alpha * 255 / 100);
        String alphaHex = Integer.toHexString(alphaVal);
        String zeroStr = "0";
        if (alphaHex.length() < 2) {
            zeroStr = zeroStr + alphaHex;
        } else {
            zeroStr = alphaHex;
        }
        return zeroStr;
    }

    public static String applyAlpha(int colorCode, int alpha) {
        String hexCode;
        try {
            hexCode = Integer.toHexString(colorCode).toUpperCase();
            // Drops the first two hex digits, the alpha byte of an eight-digit ARGB value, so
            // 0xFF336699 becomes 336699. A one-digit string such as 0 throws here and falls back
            // to 000000.
            hexCode = hexCode.substring(2);
        } catch (Exception ex) {
            hexCode = "000000";
        }
        String newHex;
        if (hexCode.isEmpty() || alpha >= 100) {
            newHex = "#" + Integer.toHexString(android.R.color.black).toUpperCase().substring(2);
        } else if (hexCode.trim().length() == 6) {
            // Continuing the example, 0xFF336699 with alpha 50 gives #7f336699, with a lowercase
            // alpha byte before the uppercase color digits.
            newHex = "#" + ColorAlphaUtils.alphaToHex(alpha) + hexCode;
        } else {
            Log.d("ColorTransparentUtils", "Color is already with transparency");
            newHex = ColorAlphaUtils.alphaToHex(alpha) + hexCode;
        }

        return newHex;
    }

    public static String colorWithOpacity(int color, int opacity) {
        return applyAlpha(color, opacity);
    }
}
