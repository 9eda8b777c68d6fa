/*
 * Base for corner views whose outer ring shows whenever the animation offset is above 0.
 * setAnimationOffset, which the nested transformation calls with values from 0 to 1, and
 * showOuterRing, which snaps the offset to 0 or 1, both lead to implShowOuterRing, which flips
 * m_outerRingVisible and calls the subclass hook. A static helper places icon box handles relative
 * to a corner point.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.animation.N4Animation;
import com.n4.framework.animation.transformation.N4ViewFloatTransformation;
import com.n4.framework.uidl.generated.N4Offset;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewOptions;

/**
 * Base class of corner views with an optional outer ring.
 * 
 */
public abstract class N4CornerBaseView extends N4ViewGroup {

	private N4Animation m_outerRingAnimation;

	protected int m_radius;
	protected int m_outerRadius;
	protected boolean m_outerRingVisible = false;
	protected float m_animationOffset = 0;

	// ==========================================================================

	public N4CornerBaseView(Context context) {
		super(context);

		// ViewGroups skip drawing by default; this lets the view draw itself.
		setWillNotDraw(false);
		setClickable(true);
	}

	// ==========================================================================

	public void setAnimationOffset(float animationOffset) {
		if (m_animationOffset != animationOffset) {
			m_animationOffset = animationOffset;

			// Any offset above 0 counts as showing, so the ring stays up through the animation and
			// hides only at exactly 0.
			implShowOuterRing(m_animationOffset > 0);

			requestLayout();
			invalidate();
		}
	}

	public float getAnimationOffset() {
		return m_animationOffset;
	}

	protected void implShowOuterRing(boolean show) {
		// The hook runs only on an actual change, so repeated calls do not repeat subclass work.
		if (m_outerRingVisible != show) {

			m_outerRingVisible = show;
			onShowOuterRing(show);

			requestLayout();
		}
	}

	protected abstract void onShowOuterRing(boolean show);

	protected void showOuterRing(boolean show, boolean animation) {
		if (m_outerRingVisible != show) {

			// A running ring animation is stopped first so it cannot overwrite the snapped offset.
			if (null != m_outerRingAnimation) {
				m_outerRingAnimation.stop();
				m_outerRingAnimation = null;
			}

			if (show) {
				m_animationOffset = 1;
			} else {
				m_animationOffset = 0;
			}

			implShowOuterRing(show);
		}
	}

	protected static final void layoutHandleIconBoxView(N4IconBoxView view, int left, int top) {

		N4ViewOptions viewOptions = view.getViewOptions();

		int w = view.getMeasuredWidth();
		int h = view.getMeasuredHeight();

		N4Offset offset = view.getBoxConfig().get_offset();
		int x = viewOptions.scale(offset.getX());
		int y = viewOptions.scale(offset.getY());

		// Puts the view's bottom-right corner at the given point minus the scaled offset; left
		// 100, top 80, size 20 by 10 and scaled offset 4, 2 give bounds 76, 68 to 96, 78.
		left -= (x + w);
		top -= (y + h);

		view.layout(left, top, left + w, top + h);
	}

	// ==========================================================================

	/**
	 * Transformation that animates the animation offset from 0 to 1.
	 * 
	 */
	private static final class N4FloatingTransformation extends N4ViewFloatTransformation {

		public N4FloatingTransformation() {
			super(0, 1);
		}

		@Override
		public void onSetup(View target) {
		}

		@Override
		public void onReset(View target) {
		}

		/**
		 * Each animated value goes through setAnimationOffset, so the target must be a
		 * N4CornerBaseView.
		 */
		@Override
		public void onApplyValue(View target, float value) {
			((N4CornerBaseView)target).setAnimationOffset(value);
		}
	}
}
