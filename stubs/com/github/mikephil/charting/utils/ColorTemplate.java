// Stand-in for MPAndroidChart 3.1's ColorTemplate: a ready-made colour palette.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(200, 230, 150), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150),
            Color.rgb(150, 200, 240), Color.rgb(240, 150, 150)
    };

    private ColorTemplate() {
    }
}
