/*
 * Shows a row of label/value pairs, each as a two-line value, with separator views between
 * neighbouring pairs. setLabelsAndValues rebuilds every child, so children alternate value,
 * separator, value and separators always land on odd indices; setFocusState and
 * setSeparatorIdentifier rely on that layout. The per-item config hook then gives separators and
 * values their own sub-configs.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DoubleLineCompoundValueType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4ViewHandler;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * Double line compound value view.
 * 
 *	DoubleLine + DoubleLine + ... 
 * 
 *	This is mapping to "DoubleLineCompoundValue" element.
 * 
 */
public class N4CompoundDoubleLineView extends N4FlowLayout implements N4DoubleLineStatingView, N4CompoundViewType {

	/**
	 * Applied to each separator setLabelsAndValues creates, and pushed into existing ones when it
	 * changes.
	 */
	private String m_separatorIdentifier;

	// ==============================================================================================

	public N4CompoundDoubleLineView(Context context) {
		super(context);
	}

	// ==============================================================================================

	public void setFocusState(N4FocusActionableTraitAPI.FocusActionable focusState) {
		int len = getChildCount();
		// Odd indices are the separators; children value, separator, value give only index 1.
		for (int i = 1; i < len; i += 2) {
			N4CompoundValueSeparatorView sep = (N4CompoundValueSeparatorView)getChildAt(i);
			sep.setFocusState(focusState);
		}
	}

	public void setSeparatorIdentifier(String identifier) {
		// Skips the walk when the identifier is unchanged, null included.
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
	/**
	 * Replaces all items by one double line value per label/value pair, separated by separator views.
	 * 
	 */
	public void setLabelsAndValues(List<StructuredText> labels, List<StructuredText> values) {
		final int size = values.size();
		// Labels and values pair by index, so unequal lengths throw before any child is removed.
		if (size != labels.size()) {
			throw new InvalidParameterException("Size of labels and values list not equals");
		}

		if (getChildCount() > 0) {
			// Reset and reuse the flowLayout.
			removeAllViews();
		}

		Context ctx = getContext();
		StructuredText lbl;
		StructuredText value;

		for (int i=0; i<size; i++) {

			lbl = labels.get(i);
			value = values.get(i);

			// A separator goes before every pair except the first, so n pairs give n - 1
			// separators and empty lists leave no children.
			if (i > 0) {
				N4CompoundValueSeparatorView sep = new N4CompoundValueSeparatorView(ctx);
				// With no identifier the separator keeps its own default icon.
				if (null != m_separatorIdentifier) {
					sep.setIconIdentifier(m_separatorIdentifier);
				}
				addItem(sep);
			}

			{
				N4DoubleLineValueView view = new N4DoubleLineValueView(ctx);
				view.getFirstValueLine().setText(lbl);
				view.getSecondValueLine().setText(value);
				addItem(view);
			}
		}
	}
	// ==============================================================================================

	@Override
	protected void onUpdateItemConfig(N4BoxType baseCfg, N4ViewHandler itemView) {
		N4DoubleLineCompoundValueType cfg = (N4DoubleLineCompoundValueType)baseCfg;

		// Separators and double-line values take their own sub-configs; any other item gets the
		// superclass handling.
		if (itemView instanceof N4CompoundValueSeparatorView) {
			itemView.updateConfig(cfg.get_Separator());

		} else if (itemView instanceof N4DoubleLineValueView) {
			itemView.updateConfig(cfg.get_Value());

		} else {
			super.onUpdateItemConfig(baseCfg, itemView);
		}
	}

}
