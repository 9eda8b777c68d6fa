/*
 * Shows a row of single-line values with separator views between neighbours and splits the
 * available width among the values. setValues rebuilds every child, so values sit on even indices
 * and separators on odd ones, which setFocusState and setSeparatorIdentifier depend on. Each
 * measure pass runs the measure helper, stores a width per value in m_valueViewsAndWidth, and
 * getChildWidth reads it back when the flow layout sizes each child.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SingleLineCompoundValueType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

import java.util.List;

/**
 * Single line compound value view.
 * 
 *	SingleLine + SingleLine + ... 
 * 
 *	This is mapping to "SingleLineCompoundValue" element.
 * 
 */
public class N4CompoundSingleLineView extends N4FlowLayout implements N4CompoundViewType {
	/**
	 * Applied to separators created by setValues and pushed into existing ones when it changes.
	 */
	private String m_separatorIdentifier;

	/**
	 * Slot 0 holds the value views from the last measure pass and slot 1 their widths, index for
	 * index; both stay null when the width was unspecified or there were no values.
	 */
	private Object[] m_valueViewsAndWidth;

	// ==============================================================================================

	public N4CompoundSingleLineView(Context context) {
		super(context);
	}

	// ==============================================================================================

	public void setFocusState(N4FocusActionableTraitAPI.FocusActionable focusState) {
		int len = getChildCount();
		// Visits odd indices only, the separators placed between values.
		for (int i = 1; i < len; i += 2) {
			N4CompoundValueSeparatorView sep = (N4CompoundValueSeparatorView)getChildAt(i);
			sep.setFocusState(focusState);
		}
	}

	public void setSeparatorIdentifier(String identifier) {
		// Null-safe change test; an unchanged identifier skips the walk.
		if (null != identifier ? !identifier.equals(m_separatorIdentifier) : null != m_separatorIdentifier) {
			m_separatorIdentifier = identifier;
			int len = getChildCount();
			for (int i = 1; i < len; i += 2) {
				N4CompoundValueSeparatorView sep = (N4CompoundValueSeparatorView)getChildAt(i);
				sep.setIconIdentifier(m_separatorIdentifier);
			}
		}
	}

	public String getSeparatorIdentifier() {
		return m_separatorIdentifier;
	}

	// ==============================================================================================

	public void setValues(List<StructuredText> values) {
		if (getChildCount() > 0) {
			// Reset and reuse the flowLayout.
			removeAllViews();
		}

		Context ctx = getContext();
		// The first value gets no separator before it, so n values produce n - 1 separators.
		boolean first = true;
		for (StructuredText v : values) {
			if (first) {
				first = false;
			} else {
				N4CompoundValueSeparatorView sep = new N4CompoundValueSeparatorView(ctx);
				// Without an identifier the separator keeps its default icon.
				if (null != m_separatorIdentifier) {
					sep.setIconIdentifier(m_separatorIdentifier);
				}
				addItem(sep);
			}
			{
				N4SingleLineValueView view = new N4SingleLineValueView(ctx);
				view.setText(v);
				addItem(view);
			}
		}
	}

	// ==============================================================================================

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
		// Replaced every pass so widths from an earlier pass are never reused.
		m_valueViewsAndWidth = new Object[2];
		// An unspecified width gives nothing to divide, so children keep the superclass sizing.
		if (MeasureSpec.UNSPECIFIED != specModeWidth) {
			N4CompoundValueViewMeasureHelper.measureChilds(this, widthMeasureSpec, heightMeasureSpec, getInterChildSpacing(getBoxConfig(), getViewOptions(), true), m_valueViewsAndWidth);
		}
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public int getChildWidth(N4ViewHandler childView, N4ViewOptions viewOptions, N4BoxType childBoxType) {
		Object[] myViewsAndWidth = m_valueViewsAndWidth;
		if ((null != myViewsAndWidth) && (2 == myViewsAndWidth.length)) {

			View[] valuesViewsArr = (View[]) myViewsAndWidth[0];
			int[] widthsArr = (int[]) myViewsAndWidth[1];

			if (null != valuesViewsArr) {
				int valueCount = valuesViewsArr.length;
				for (int i=0; i<valueCount; i++) {
					// Compared by identity; separators are never in the array and fall through to
					// the superclass width.
					if (childView == valuesViewsArr[i]) {
						return widthsArr[i];
					}
				}
			}
		}
		return super.getChildWidth(childView, viewOptions, childBoxType);
	}

	// ==============================================================================================

	@Override
	protected void onUpdateItemConfig(N4BoxType baseCfg, N4ViewHandler itemView) {
		N4SingleLineCompoundValueType cfg = (N4SingleLineCompoundValueType)baseCfg;

		// Separators and single-line values take their own sub-configs; other items go to the
		// superclass.
		if (itemView instanceof N4CompoundValueSeparatorView) {
			itemView.updateConfig(cfg.get_Separator());

		} else if (itemView instanceof N4SingleLineValueView) {
			itemView.updateConfig(cfg.get_Value());

		} else {
			super.onUpdateItemConfig(baseCfg, itemView);
		}
	}
}
