/*
 * Wraps a single content view in padding of m_spacingWidth on the left and right and
 * m_spacingHeight on the top and bottom. onMeasure gives the child the parent's size minus twice
 * the spacing and reports the child's size plus twice the spacing; onLayout places the child at
 * the spacing offset. doMeasure first widens the parent spec by twice the spacing, so the child
 * gets the parent's full size. Example: an exact width of 300 with spacing 10 gives a 320 spec, a
 * child width of 300, a measured width of 320, and the child laid out from x 10 to 310.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class N4GridClipView extends ViewGroup {

	private View m_child;

	private int m_spacingWidth, m_spacingHeight;

	public N4GridClipView(final Context context) {
		super(context);
		// Children are not clipped to this view's bounds.
		setClipChildren(false);
	}

	/**
	 * The content must be a View or the cast fails; null removes the current child and leaves
	 * none.
	 */
	public void setContentView(final N4ViewHandler content) {
		final View view = (View) content;
		final View old = m_child;
		if (null != old) {
			removeView(old);
		}
		if (null != view) {
			addView(view);
		}
		m_child = view;
	}

	public View getContentView() {
		return m_child;
	}

	/**
	 * A layout pass is requested only when either value changes.
	 */
	public void setSpacingSize(final int spacingWidth, final int spacingHeight) {
		boolean changed = false;

		if (spacingWidth != m_spacingWidth) {
			m_spacingWidth = spacingWidth;
			changed = true;
		}

		if (spacingHeight != m_spacingHeight) {
			m_spacingHeight = spacingHeight;
			changed = true;
		}

		if (changed)
			requestLayout();
	}

	public void doMeasure(final int parentWidthMeasureSpec, final int parentHeightMeasureSpec) {
		final int maxWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
		final int wMode = MeasureSpec.getMode(parentWidthMeasureSpec);
		final int maxHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
		final int hMode = MeasureSpec.getMode(parentHeightMeasureSpec);

		final int selfWidthSpec;
		final int selfHeightSpec;

		final int hExtra;
		final int vExtra;

		hExtra = m_spacingWidth << 1;
		vExtra = m_spacingHeight << 1;

		selfWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth + hExtra, wMode);
		selfHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight + vExtra, hMode);

		measure(selfWidthSpec, selfHeightSpec);
	}

	@Override
	 protected void onMeasure(final int parentWidthMeasureSpec, final int parentHeightMeasureSpec)
	{
		final int childWidth, childHeight;

		final int hExtra = m_spacingWidth << 1;
		final int vExtra = m_spacingHeight << 1;

		final int hWidth;
		final int hHeight;

		final View child = m_child;
		if (null != child) {
			final int maxWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
			final int wMode = MeasureSpec.getMode(parentWidthMeasureSpec);
			final int maxHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
			final int hMode = MeasureSpec.getMode(parentHeightMeasureSpec);

			final int selfWidthSpec;
			final int selfHeightSpec;

			selfWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth - hExtra, wMode);
			selfHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight - vExtra, hMode);

			child.measure(selfWidthSpec, selfHeightSpec);
			hWidth = child.getMeasuredWidth();
			hHeight = child.getMeasuredHeight();
		} else {
			hWidth = 0;
			hHeight = 0;
		}

		childWidth = hWidth + hExtra;
		childHeight = hHeight + vExtra;

		// resolveSize fits the padded size to the parent's mode: AT_MOST caps it at the spec size,
		// and EXACTLY replaces it with the spec size.
		setMeasuredDimension(resolveSize(childWidth, parentWidthMeasureSpec),
				resolveSize(childHeight, parentHeightMeasureSpec));
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
	{
		final View child = m_child;
		if (null != child) {
			// layout the view, starting where the margin is finished
			final int spacingWidth = m_spacingWidth;
			final int spacingHeight = m_spacingHeight;

			final int startX = spacingWidth;
			final int startY = spacingHeight;

			final int childW = child.getMeasuredWidth();
			final int childH = child.getMeasuredHeight();

			N4ViewHelper.setViewLayout(child, startX, startY, startX + childW, startY + childH);
		}
	}
}
