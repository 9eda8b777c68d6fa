/*
 * Shows one primary value above a secondary view that lays out further values with separators.
 * setValues creates the primary text view and the secondary view on its first call, adds them as
 * children 0 and 1, and reuses them afterward, so later calls only change their contents. The
 * separator identifier and focus state are pushed into the odd-indexed children of the secondary
 * view, where its separators sit. Each measure pass splits the width with the shared helper and
 * leaves the results in m_valueViewsAndWidth for getChildWidth.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DoubleLineHierarchyCompoundValueType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

import java.util.List;

/**
 * DoubleLineHierarchy compound value view.
 *
 *	Primary Value
 *	Secondary Values ( - > : < , > ,<. etc.)
 *
 *	This is mapping to "DoubleLineHierarchyCompoundValue" element.
 * 
 */
public class N4CompoundDoubleLineHierarchyView extends N4FlowLayout implements N4DoubleLineStatingView, N4CompoundViewType {

	private N4ValueTextBoxView m_textView;
	private N4CompoundDoubleLineHierarchySecondaryView m_secondaryValueView;

	private String m_separatorIdentifier;

	/**
	 * Rebuilt on every measure pass: slot 0 holds the non-separator child views and slot 1 their
	 * granted widths, index for index; both slots stay null when the width is unspecified or there
	 * are no children yet.
	 */
	private Object[] m_valueViewsAndWidth;

	// ==============================================================================================

	public N4CompoundDoubleLineHierarchyView(Context context) {
		super(context);
	}

	// ==============================================================================================

	public void setFocusState(N4FocusActionableTraitAPI.FocusActionable focusState) {
		// Acts only once setValues has added both children; before that there are no separators to
		// update.
		if (2 == getChildCount()) {
			N4FlowLayout secondaryValues = (N4FlowLayout)getChildAt(1);
			int len = secondaryValues.getChildCount();
			// Starting at 1 and stepping by 2 visits only the separators, which sit between values
			// at odd indices.
			for (int i = 1; i < len; i += 2) {
				N4CompoundValueSeparatorView sep = (N4CompoundValueSeparatorView)secondaryValues.getChildAt(i);
				sep.setFocusState(focusState);
			}
		}
	}

	public void setSeparatorIdentifier(String identifier) {
		// Null-safe change test: nothing happens when the identifier equals the stored one, both
		// null included.
		if (null != identifier ? !identifier.equals(m_separatorIdentifier) : null != m_separatorIdentifier) {
			m_separatorIdentifier = identifier;
			if (2 == getChildCount()) {
				N4FlowLayout secondaryValues = (N4FlowLayout)getChildAt(1);
				int len = secondaryValues.getChildCount();
				for (int i = 1; i < len; i += 2) {
					N4CompoundValueSeparatorView sep = (N4CompoundValueSeparatorView)secondaryValues.getChildAt(i);
					sep.setIconIdentifier(m_separatorIdentifier);
				}
			}
		}
	}

	public String getSeparatorIdentifier() {
		return m_separatorIdentifier;
	}

	// ==============================================================================================

	public void setValues(StructuredText primaryValue, List<StructuredText> secondarValues) {

		Context ctx = getContext();
		// May be null before a config is applied; the children are then configured later through
		// onUpdateConfig.
		N4DoubleLineHierarchyCompoundValueType cfg = (N4DoubleLineHierarchyCompoundValueType)getBoxConfig();

		if (null == m_textView) {
			m_textView = new N4ValueTextBoxView(ctx);
			addView(m_textView);
			if (null != cfg) {
				m_textView.updateConfig(cfg.get_PrimaryValue());
			}
		}
		m_textView.setText(primaryValue);

		if (null == m_secondaryValueView) {
			m_secondaryValueView = new N4CompoundDoubleLineHierarchySecondaryView(ctx);
			addView(m_secondaryValueView);
			if (null != cfg) {
				m_secondaryValueView.updateConfig(cfg.get_SecondaryValues());
			}
		}
		// Passes the stored identifier so separators built now match a setSeparatorIdentifier call
		// made earlier.
		m_secondaryValueView.setValues(secondarValues, m_separatorIdentifier);
	}

	// ==============================================================================================

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
		// A fresh array each pass keeps widths from an earlier pass out of this one; an
		// unspecified width leaves it empty, so getChildWidth falls back to the superclass.
		m_valueViewsAndWidth = new Object[2];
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
					// Matched by identity; children not in the array get the superclass width.
					if (childView == valuesViewsArr[i]) {
						return widthsArr[i];
					}
				}
			}
		}
		return super.getChildWidth(childView, viewOptions, childBoxType);
	}

	@Override
	protected void onUpdateConfig(N4BoxType scheme) {
		// Children that do not exist yet are configured when setValues creates them.
		N4DoubleLineHierarchyCompoundValueType cfg = (N4DoubleLineHierarchyCompoundValueType)scheme;

		if (null != m_textView) {
			m_textView.updateConfig(cfg.get_PrimaryValue());
		}

		if (null != m_secondaryValueView) {
			m_secondaryValueView.updateConfig(cfg.get_SecondaryValues());
		}

		super.onUpdateConfig(cfg);
	}
}
