/*
 * Lays out a line of secondary values with a separator between each pair. The children alternate,
 * with values at even indices and separators at odd ones. setValues rebuilds all children and
 * applies the current config, if one is set, to each new child. The focus and separator-icon
 * setters visit the odd indices only. Each measure pass may fill per-value widths through the
 * measure helper, and getChildWidth returns those widths for matching value views and falls back
 * to the default otherwise.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CompoundValueSeparatorType;
import com.n4.framework.uidl.generated.N4DoubleLineHierarchyCompoundValueType;
import com.n4.framework.uidl.generated.N4SecondValueLineType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

import java.util.List;

public class N4CompoundDoubleLineHierarchySecondaryView extends N4FlowLayout {
	
	/**
	 * Slot 0 holds a View[] of value views and slot 1 holds an int[] of their widths in the same
	 * order. Both are filled by N4CompoundValueViewMeasureHelper.
	 */
	private Object[] m_valueViewsAndWidth;
	
	//////////////////////////////////
	// Methods
	//////////////////////////////////
	
	public N4CompoundDoubleLineHierarchySecondaryView(Context context) {
		super(context);
	}
	
	public void setFocusState(N4FocusActionableTraitAPI.FocusActionable focus) {
		// Odd indices hold the separators. For example, three values give children 0 to 4, with
		// separators at 1 and 3.
		for (int n = 1, count = getChildCount(); n < count; n += 2) {
			((N4CompoundValueSeparatorView)getChildAt(n)).setFocusState(focus);
		}
	}

	void setSeparatorIdentifier(String separatorIdentifier) {
		for (int n = 1, count = getChildCount(); n < count; n += 2) {
			((N4CompoundValueSeparatorView)getChildAt(n)).setIconIdentifier(separatorIdentifier);
		}
	}
	
	/**
	 * An empty list leaves no children. A null separatorIdentifier leaves each new separator with
	 * its default icon.
	 */
	public void setValues(List<StructuredText> values, String separatorIdentifier) {
		
		// Remove any existing children.
		if (getChildCount() > 0) {
			removeAllViews();
		}

		Context context = getContext();
		// Null until a config has been applied, in which case the new children are configured
		// later by onUpdateConfig.
		N4DoubleLineHierarchyCompoundValueType.N4SecondaryValuesConfig values_config = (N4DoubleLineHierarchyCompoundValueType.N4SecondaryValuesConfig) getBoxConfig();
		// Every value except the first gets a separator before it, so n values produce 2n-1
		// children, which keeps the even/odd layout the other methods rely on.
		boolean skip_once = true;
		for (StructuredText value : values) {
			if (skip_once) {
				skip_once = false;
			}
			else {
				N4CompoundValueSeparatorView separator_view = new N4CompoundValueSeparatorView(context);
				if (separatorIdentifier != null) {
					separator_view.setIconIdentifier(separatorIdentifier);
				}
				addView(separator_view);
				if (values_config != null) {
					separator_view.updateConfig(values_config.get_Separator());
				}
			}

			N4ValueTextBoxView value_view = new N4ValueTextBoxView(context);
			value_view.setText(value);
			addItem(value_view);
			if (values_config != null) {
				value_view.updateConfig(values_config.get_Value());
			}
		}
	}
	
	@Override
	protected void onMeasureChildren(int widthMeasureSpec,	int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		// A fresh array each pass keeps widths from an earlier pass from being used. With an
		// UNSPECIFIED width the helper is skipped, slot 0 stays null, and getChildWidth falls back
		// to the default.
		m_valueViewsAndWidth = new Object[2];
		if (widthSpecMode != MeasureSpec.UNSPECIFIED) {
			N4CompoundValueViewMeasureHelper.measureChilds(this, widthMeasureSpec, heightMeasureSpec, getInterChildSpacing(getBoxConfig(), getViewOptions(), true), m_valueViewsAndWidth);
		}
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	public int getChildWidth(N4ViewHandler child, N4ViewOptions childViewOptions, N4BoxType childMH) {
		// Matches by identity with a linear scan over the value views stored in the last measure
		// pass.
		if (m_valueViewsAndWidth != null && 2 == m_valueViewsAndWidth.length) {
			View[] valueViews = (View[])m_valueViewsAndWidth[0];
			int[] valueViewWidth = (int[])m_valueViewsAndWidth[1];
			if (valueViews != null) {
				int i = 0;
				for (int count = valueViews.length; i < count; ++i) {
					if (child == valueViews[i]) {
						return valueViewWidth[i];
					}
				}
			}
		}
		return super.getChildWidth(child, childViewOptions, childMH);
	}

	// Override
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4DoubleLineHierarchyCompoundValueType.N4SecondaryValuesConfig stateholder = (N4DoubleLineHierarchyCompoundValueType.N4SecondaryValuesConfig) boxConfig;
		N4CompoundValueSeparatorType separatorConfig = stateholder.get_Separator();
		N4SecondValueLineType valueConfig = stateholder.get_Value();
		int count = getChildCount();
		for (int n = 0; n < count; ++n) {
			View child_view = getChildAt(n);
			// Even indices are value views and odd ones are separators, matching the order that
			// setValues builds.
			if ((n & 1) == 0) {
				((N4ValueTextBoxView)child_view).updateConfig(valueConfig);
			}
			else {
				((N4CompoundValueSeparatorView)child_view).updateConfig(separatorConfig);
			}
		}
		super.onUpdateConfig(boxConfig);
	}
}
