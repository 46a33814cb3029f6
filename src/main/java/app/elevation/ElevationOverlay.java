/*
 * Derives elevation tints for surface colours. The tint strength grows with the logarithm of
 * elevation over display density. The overlay colour, plus a faint accent, is layered onto an
 * opaque copy of the background, and then the background's alpha is restored. Theme values are
 * read once into final fields, so a theme change needs a new instance.
 */
package app.elevation;

import islamic.apps923.quaran_ayat.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlay 
{

    /**
     * Evaluates to 5 (255 × 0.02 = 5.1, rounded), the fixed alpha used for the accent tint.
     */
    private static final int OVERLAY_BASE_ALPHA = (int) Math.round(255 * 0.02D);
    private final boolean enabled;
    private final int overlayColor;
    private final int accentColor;
    private final int backgroundColor;
    private final float density;

    /**
     * Unresolved theme attributes fall back to false and 0, which leaves applyIfSurface a
     * pass-through.
     */
    public ElevationOverlay(Context context) 
    {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    private boolean isBackgroundColor(int color) 
    {
        // Only the argument is forced opaque, so a translucent copy of the surface colour still
        // matches.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
    }

    public float overlayAlpha(float elevation) 
    {
        if (density <= 0 || elevation <= 0) 
        {
            return 0f;
        }
        // Example: elevation 2 at density 2 gives (4.5 × ln 2 + 2) / 100 ≈ 0.051; reaching the cap
        // of 1 needs an enormous elevation.
        return Math.min(
                (4.5f * (float) Math.log1p(elevation / density) + 2f) / 100f, 1f);
    }

    public int applyOverlay(int backgroundColor, float elevation) 
    {
        float overlayAlphaFraction = overlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(backgroundColor);
        // Blending on an opaque copy keeps the background's own alpha out of the mix; the last
        // step puts it back.
        int opaqueBackgroundColor = androidx.core.graphics.ColorUtils.setAlphaComponent(backgroundColor, 255);
        int elevatedOpaqueBackgroundColor =
                MaterialColors.layer(opaqueBackgroundColor, overlayColor, overlayAlphaFraction);

        // Adds the accentColor tint only when there is some elevation and the colour is nonzero.
        if (overlayAlphaFraction > 0 && accentColor != 0) 
        {
            int accentColorWithOverlayAlpha =
                    androidx.core.graphics.ColorUtils.setAlphaComponent(accentColor, OVERLAY_BASE_ALPHA);
            elevatedOpaqueBackgroundColor =
                    MaterialColors.layer(
                            elevatedOpaqueBackgroundColor, accentColorWithOverlayAlpha);
        }

        return androidx.core.graphics.ColorUtils.setAlphaComponent(elevatedOpaqueBackgroundColor, backgroundAlpha);
    }

    public int applyIfSurface(int backgroundColor, float elevation) 
    {
        return enabled && isBackgroundColor(backgroundColor)
                ? applyOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    public boolean isEnabled() 
    {
        return enabled;
    }

    public ElevationOverlay(
            boolean enabled, int overlayColor, int accentColor, int backgroundColor, float density) 
    {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.density = density;
    }
}
