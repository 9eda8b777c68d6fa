/*
 * Shows a highlight on the duration axis, painted at level 1000, with a time label that always
 * exists and an optional range label. showRangeView creates the range view on demand and removes
 * it when hidden, returning its label view or null. onUpdateConfig passes each child its
 * sub-config and skips the range view while it is absent.
 */
package com.n4.framework.view.grid.duration;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DurationGridType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4DurationAxisHighlightView extends N4FlowLayout {

	public N4DurationAxisHighlightView(final Context context) {
		super(context);
		setPaintLevel(1000);
		m_timeView = new N4TextBoxView(context);
		addView(m_timeView);
	}

	public N4TextBoxView getTimeView() {
		return m_timeView;
	}

	/**
	 * A newly added range view requests a config update because onUpdateConfig only configures
	 * children that exist at the time it runs.
	 */
	public N4TextBoxView showRangeView(final boolean showRangeView) {
		if (showRangeView) {
			if (m_rangeView == null) {
				m_rangeView = new N4DurationAxisHightlightRangeView(getContext());
				addView(m_rangeView);
				requestUpdateConfig();
			}
			return m_rangeView.getLabelView();
		} else if (m_rangeView != null) {
			removeView(m_rangeView);
			m_rangeView = null;
			return null;
		}
		return null;
	}

	/**
	 * Vertical position just below the time label: its height plus the layout's inter-child
	 * spacing. It is only meaningful after layout has given the label a height.
	 */
	public int getOffsetY() {
		return m_timeView.getHeight() + getInterChildSpacing();
	}

	@Override
	protected void onMeasureChildren(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onUpdateConfig(final N4BoxType boxConfig) {
		final N4DurationGridType.N4AxisHighlightConfig config = (N4DurationGridType.N4AxisHighlightConfig) boxConfig;
		m_timeView.updateConfig(config.get_Time());
		if (m_rangeView != null) {
			m_rangeView.updateConfig(config.get_Range());
		}
		super.onUpdateConfig(boxConfig);
	}

	private static final class N4DurationAxisHightlightRangeView extends N4FlowLayout {
		public N4DurationAxisHightlightRangeView(final Context context) {
			super(context);
			m_labelView = new N4TextBoxView(context);
			addView(m_labelView);
		}

		public N4TextBoxView getLabelView() {
			return m_labelView;
		}

		@Override
		protected void onUpdateConfig(final N4BoxType boxConfig) {
			final N4DurationGridType.N4AxisHighlightConfig.N4RangeConfig config = (N4DurationGridType.N4AxisHighlightConfig.N4RangeConfig) boxConfig;
			m_labelView.updateConfig(config.get_Label());
			super.onUpdateConfig(boxConfig);
		}

		private N4TextBoxView m_labelView;
	}

	private N4TextBoxView m_timeView;
	private N4DurationAxisHightlightRangeView m_rangeView;
}
