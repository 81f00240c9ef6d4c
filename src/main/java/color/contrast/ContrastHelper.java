/*
 * Adjusts colors whose opaque RGB matches a themed marker color. It blends them toward the theme
 * background by a factor that grows with distance, then lays a faint sampled color over the
 * result. The Context constructor reads these values from theme attributes and display density.
 * adjustColor returns the input unchanged when the feature is off or the color does not match.
 */
package color.contrast;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.attributes.DataManager;
import themeattr.ThemeAttributes;
import themecolor.ThemeColors;

public class ContrastHelper {

    /**
     * 255 × 0.02 = 5.1, which rounds to 5; this is the alpha given to the sampled color layer.
     */
    private static final int ALPHA_SCALE_FACTOR = (int) Math.round(255 * 0.02);  // 2%

    private final boolean enabled;
    private final int backgroundColor;
    private final int sampledColorAlpha;
    private final int sampledColor;
    private final float displayDensity;

    public ContrastHelper(Context context) {
        this(
                ThemeAttributes.resolveBoolean(context, DataManager.contrastEnabled, false),
                ThemeColors.getColor(context, DataManager.backgroundColor, 0),
                ThemeColors.getColor(context, DataManager.sampledColor, 0),
                ThemeColors.getColor(context, DataManager.sampledColorAlpha, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ContrastHelper(boolean enabled, int backgroundColor, int sampledColor, int sampledColorAlpha, float displayDensity) {
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.sampledColor = sampledColor;
        this.sampledColorAlpha = sampledColorAlpha;
        this.displayDensity = displayDensity;
    }

    // Grows logarithmically with the distance in density-independent units, capped at 1
    public float getAlphaFactor(final float distance) {
        // A non-positive distance or density gives factor 0, which also skips the sampled layer in
        // applyContrast.
        if (displayDensity <= 0 || distance <= 0) {
            return 0.0f;
        }
        // For a distance equal to the density, log1p(1) ≈ 0.693 gives (2 + 3.12) / 100 ≈ 0.051.
        // Reaching 1 needs log1p above about 21.8.
        return Math.min(( 2.0f + 4.5f * (float) Math.log1p(distance / displayDensity)) / 100.0f, 1.0f);
    }
    public int applyContrast(int targetColor, float distance) {
        final int targetAlpha = Color.alpha(targetColor);
        final float alphaFactor = getAlphaFactor(distance);
        // Blending works on the opaque color, and the target's original alpha is restored at the
        // end.
        int result = ColorUtils.setAlphaComponent(targetColor, 255);
        result = ThemeColors.overlay(result, backgroundColor, alphaFactor);
        if (alphaFactor > 0 && sampledColor != Color.TRANSPARENT)
            result = ThemeColors.overlay(result, ColorUtils.setAlphaComponent(sampledColor, ALPHA_SCALE_FACTOR));
        result = ColorUtils.setAlphaComponent(result, targetAlpha);
        return result;
    }

    private boolean hasTargetAlpha(int color) {
        // Only RGB is compared, because alpha is forced to 255, so a match also needs
        // sampledColorAlpha itself to be opaque.
        return ColorUtils.setAlphaComponent(color, 255) == sampledColorAlpha;
    }

    public int adjustColor(int color, float distance) {
        if (!enabled || !hasTargetAlpha(color))
            return color;
        return applyContrast(color, distance);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
