// Stand-in for MPAndroidChart 3.1's MPPointF: a pooled point in pixels; callers hand instances back
// with recycleInstance.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public final class MPPointF {
    private static final int POOL_LIMIT = 32;
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    private MPPointF() {
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF point;
        synchronized (POOL) {
            point = POOL.poll();
        }
        if (point == null) {
            point = new MPPointF();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    /**
     * A point that is already in the pool is ignored here, while MPAndroidChart's pool throws when
     * a point is recycled twice.
     */
    public static void recycleInstance(MPPointF instance) {
        if (instance == null) {
            return;
        }
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT && !POOL.contains(instance)) {
                POOL.push(instance);
            }
        }
    }
}
