/*
 * Holds horizontal and vertical scale factors, both starting at 1, behind getters, and keeps an
 * animator update listener given at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public class ScaledAnimator {
	protected float scaleX = 1f;
	protected float scaleY = 1f;

	private ValueAnimator.AnimatorUpdateListener updateListener;

	public ScaledAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
		this.updateListener = updateListener;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}
}
