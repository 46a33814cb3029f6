// Stand-in for MPAndroidChart 3.1's BarDataSet: a labelled list of bars with their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 200, 240));
    }

    /** Entries here carry no icon, so no icon is drawn whatever this is set to. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * Each call here works this out again from the entries. MPAndroidChart's data set caches its
     * bounds when it is built, so list changes made later need notifyDataSetChanged there.
     */
    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            if (entry != null) {
                min = Math.min(min, entry.getX());
            }
        }
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            if (entry != null) {
                max = Math.max(max, entry.getX());
            }
        }
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            if (entry != null) {
                min = Math.min(min, entry.getY());
            }
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            if (entry != null) {
                max = Math.max(max, entry.getY());
            }
        }
        return max;
    }
}
