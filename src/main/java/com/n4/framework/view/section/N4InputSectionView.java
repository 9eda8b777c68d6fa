/*
 * Builds an input section from an InputSection API: a header, an optional switcher in the header's
 * action area, and one field-set view per API field set, chosen by the field set's runtime type.
 * Field-set indices given by callers count only field-set children, and getRealItemIndex converts
 * them to child indices by skipping headers and dividers. Divider handling follows children as
 * they are added and removed, except for a child placed directly after a leading header. Config
 * updates dispatch a per-type sub-config to each child view.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SectionSwitcherDelegate;
import com.n4.framework.ui_api.ui.sections.SwitchableInputSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputSectionType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.fieldset.N4AnchorFieldSetView;
import com.n4.framework.view.fieldset.N4CollapsedInputFieldSetView;
import com.n4.framework.view.fieldset.N4CompoundInputFieldSetView;
import com.n4.framework.view.fieldset.N4FieldSetView;
import com.n4.framework.view.fieldset.N4InputFieldSetView;
import com.n4.framework.view.fieldset.N4OptionalInputFieldSetView;
import com.n4.framework.view.fieldset.N4ValueAnchorFieldSetView;
import com.n4.framework.view.widget.N4DividerView;

public class N4InputSectionView extends N4TitledSectionView {

	private InputSection m_api;

	public N4InputSectionView(Context context) {
		super(context);
		showSectionHeaderView(true);
	}

	public void setAPI(InputSection api) {
		// A second call throws, so the API can be set only once per view.
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		m_api = api;
		super.setAPI(api);
		Context ctx = getContext();
		if (api instanceof SwitchableInputSection) {
			SwitchableInputSection ss = (SwitchableInputSection)api;
			SectionSwitcherDelegate switcherDelegate = ss.switcherDelegate;
			// The switcher goes into the header's action area, which is shown first; this relies
			// on the header shown in the constructor.
			m_headerView.showActionAreaView(true)
					.addItem(new N4SectionHeaderActionAreaSwitcherView(ctx, ss, switcherDelegate));
		}
		// Field sets are appended in API order; index -1 is passed unchanged to addItem.
		for (FieldSet fieldSet : api.getFieldSets()) {
			addFieldSet(ctx, fieldSet, -1);
		}
	}

	public void addFieldSet(FieldSet fieldSet, int index) {
		addFieldSet(getContext(), fieldSet, index);
	}
	
	public void addFieldSet(Context ctx, FieldSet fieldSet, int index) {
		N4FieldSetView fieldSetView = null;
		// Checks run in this order, so a field set matching several types gets the first matching
		// view, and one matching none of them is skipped without error.
		if (fieldSet instanceof InputFieldSet) {
			fieldSetView = new N4InputFieldSetView(ctx);
			((N4InputFieldSetView)fieldSetView).setAPI(fieldSet);
		} else if (fieldSet instanceof CollapsedInputFieldSet) {
			fieldSetView = new N4CollapsedInputFieldSetView(ctx);
			((N4CollapsedInputFieldSetView)fieldSetView).setAPI(fieldSet);
		} else if (fieldSet instanceof OptionalInputFieldSet) {
			fieldSetView = new N4OptionalInputFieldSetView(ctx);
			((N4OptionalInputFieldSetView)fieldSetView).setAPI(fieldSet);
		} else if (fieldSet instanceof CompoundInputFieldSet) {
			fieldSetView = new N4CompoundInputFieldSetView(ctx, 1);
			((N4CompoundInputFieldSetView)fieldSetView).setAPI(fieldSet);
		} else if (fieldSet instanceof ValueAnchorFieldSet) {
			fieldSetView = new N4ValueAnchorFieldSetView(ctx);
			((N4ValueAnchorFieldSetView)fieldSetView).setAPI(fieldSet);
		} else if (fieldSet instanceof AnchorFieldSet) {
			fieldSetView = new N4AnchorFieldSetView(ctx);
			((N4AnchorFieldSetView)fieldSetView).setAPI(fieldSet);
		}
		if (fieldSetView != null)
			addItem(fieldSetView, getRealItemIndex(index));
	}
	
	public void removeFieldSet(int index) {
		removeItemAt(getRealItemIndex(index));
	}
	
	public N4SectionHeaderView getHeaderView() {
		return m_headerView;
	}

	/**
	 * Example: children header, fieldset A, divider, fieldset B; index 1 skips the header, counts
	 * A as 0, skips the divider and returns child index 3 for B. Negative indices pass through
	 * unchanged, and an index past the last field set yields the child count.
	 */
	public int getRealItemIndex(int index) {	// index refers only to fieldsets
		if (index < 0)
			return index;
		int childCount = getChildCount();
		for (int idx=0;idx<childCount;idx++) {
			View v = getChildAt(idx);
			if (v instanceof N4DividerView || v instanceof N4SectionHeaderView)
				continue;
			if (index == 0)
				return idx;
			index--;
		}
		return childCount;
	}
	
	@Override
	public void onChildViewAdded(View parent, View child) {
		if (this == parent && !(child instanceof N4SectionHeaderView)) {
			// A child directly after a leading header gets no divider handling; the header itself
			// is excluded by the outer check.
			boolean preceededByHeaderView = indexOfChild(child) == 1 && getChildAt(0) instanceof N4SectionHeaderView;
			if (!preceededByHeaderView)
				N4ViewHelper.addItemDividerHandling(this, child);
		}
		super.onChildViewAdded(parent, child);
	}
	
	@Override
	public void onChildViewRemoved(View parent, View child) {
		// Divider handling is undone for every removed direct child, the header included.
		if (this == parent)
			N4ViewHelper.removeItemDividerHandling(this, child);
		super.onChildViewRemoved(parent, child);
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType boxType, N4ViewHandler itemView) {
		N4InputSectionType bc = (N4InputSectionType)boxType;
		if (itemView == m_headerView) {
			// is already handled via section
		} else if (itemView instanceof N4InputFieldSetView) {
			itemView.updateConfig(bc.get_InputFieldSet());
		} else if (itemView instanceof N4OptionalInputFieldSetView) {
			itemView.updateConfig(bc.get_OptionalInputFieldSet());
		} else if (itemView instanceof N4CollapsedInputFieldSetView) {
			itemView.updateConfig(bc.get_CollapsedInputFieldSet());
		} else if (itemView instanceof N4AnchorFieldSetView) {
			itemView.updateConfig(bc.get_AnchorFieldSet());
		} else if (itemView instanceof N4CompoundInputFieldSetView) {
			itemView.updateConfig(bc.get_CompoundInputFieldSet());
		} else if (itemView instanceof N4ValueAnchorFieldSetView) {
			itemView.updateConfig(bc.get_ValueAnchorFieldSet());
		} else if (itemView instanceof N4DividerView) {
			itemView.updateConfig(bc.get_Divider());
		} else {
			super.onUpdateItemConfig(boxType, itemView);
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4InputSectionType bc = (N4InputSectionType)boxType;
		// Configured without a null check, relying on the header shown in the constructor.
		m_headerView.updateConfig(bc.get_Header());
		super.onUpdateConfig(bc);
	}

}
