/*
 * Int transformation for a selection band item's width. Setup saves the current transformation
 * width, each applied value is written to the item, and reset restores the saved width. A view of
 * any other type throws ClassCastException.
 */
package com.n4.framework.view.input;

import android.view.View;

import com.n4.framework.animation.transformation.N4ViewIntTransformation;

public class N4SelectionBandItemViewWidthTransformation extends N4ViewIntTransformation {

	public N4SelectionBandItemViewWidthTransformation(final int startValue, final int endValue) {
		super(startValue, endValue);
	}

	@Override
	public void onSetup(final View view) {
		m_savedValue = ((N4SelectionBandItemView) view).getTransformationWidth();
	}

	@Override
	public void onReset(final View view) {
		((N4SelectionBandItemView) view).setTransformationWidth(m_savedValue);
	}

	@Override
	public void onApplyValue(final View view, final int value) {
		((N4SelectionBandItemView) view).setTransformationWidth(value);
	}

}
