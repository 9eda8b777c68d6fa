/*
 * Builds the body of an output section: each field set from the section API becomes a matching
 * field-set view and is added as an item after the section header. setAPI must be called once; it
 * wires an optional switcher into the header's action area and then adds every field set in API
 * order. Public item indexes count only field-set items, and getRealItemIndex maps them to child
 * positions that skip the header and divider views. Child add and remove callbacks keep divider
 * handling in step with the items, and config updates are routed to the header and to each item by
 * view type.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundOutputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.HorizontalTableOutputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.TableOutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.SectionSwitcherDelegate;
import com.n4.framework.ui_api.ui.sections.SwitchableOutputSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputSectionType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.fieldset.N4AnchorFieldSetView;
import com.n4.framework.view.fieldset.N4CompoundOutputFieldSetView;
import com.n4.framework.view.fieldset.N4FieldSetView;
import com.n4.framework.view.fieldset.N4HorizontalTableOutputFieldSetView;
import com.n4.framework.view.fieldset.N4OutputFieldSetView;
import com.n4.framework.view.fieldset.N4TableOutputFieldSetView;
import com.n4.framework.view.fieldset.N4VerticalTableOutputFieldSetView;
import com.n4.framework.view.widget.N4DividerView;

public class N4OutputSectionView extends N4TitledSectionView
{

	/**
	 * Set once by setAPI and used as the guard against a second call.
	 */
	private OutputSection m_api;

	public N4OutputSectionView(Context context)
	{
		super(context);
		// The header view is shown from construction on, so it is usually child 0 when field sets
		// are added.
		showSectionHeaderView(true);
	}

	public void setAPI(OutputSection api)
	{
		// The guard runs before anything is assigned, so a second call changes no state.
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}

		m_api = api;
		super.setAPI(api);

		Context context = getContext();
		if (api instanceof SwitchableOutputSection) {
			SwitchableOutputSection switchableApi = (SwitchableOutputSection)api;
			SectionSwitcherDelegate<SwitchableOutputSection, ?> delegate = switchableApi.switcherDelegate;
			// Only switchable sections get an action area, holding a single switcher view that
			// talks to the section's switcher delegate.
			m_headerView.showActionAreaView(true)
				.addItem(new N4SectionHeaderActionAreaSwitcherView(context, switchableApi, delegate));
		}
		for (FieldSet fieldSet : api.getFieldSets()) {
			// -1 passes through getRealItemIndex unchanged, so each field set is appended in API
			// order.
			addFieldSet(context, fieldSet, -1);
		}
	}

	public void addFieldSet(FieldSet fieldSet, int index)
	{
		addFieldSet(getContext(), fieldSet, index);
	}
	
	public void addFieldSet(Context context, FieldSet fieldSet, int index)
	{
		// A field set of any type other than the four checked here gets no view and is dropped
		// without error.
		N4FieldSetView fieldSetView = null;
		if (fieldSet instanceof OutputFieldSet) {
			fieldSetView = new N4OutputFieldSetView(context, ((OutputFieldSet)fieldSet).numberOfColumns);
			fieldSetView.setAPI(fieldSet);
		}
		else if (fieldSet instanceof CompoundOutputFieldSet) {
			fieldSetView = new N4CompoundOutputFieldSetView(context, ((CompoundOutputFieldSet)fieldSet).numberOfColumns);
			fieldSetView.setAPI(fieldSet);
		}
		else if (fieldSet instanceof TableOutputFieldSet) {
			// The horizontal case has to be tested inside the table branch; any other table field
			// set falls back to the vertical view.
			if (fieldSet instanceof HorizontalTableOutputFieldSet) {
				fieldSetView = new N4HorizontalTableOutputFieldSetView(context);
			}
			else {
				fieldSetView = new N4VerticalTableOutputFieldSetView(context);
			}
			fieldSetView.setAPI(fieldSet);
		}
		else if (fieldSet instanceof AnchorFieldSet) {
			fieldSetView = new N4AnchorFieldSetView(context);
			fieldSetView.setAPI(fieldSet);
		}

		if (fieldSetView != null) {
			// The caller's index counts field sets only; it is mapped to a child position before
			// insertion.
			addItem(fieldSetView, getRealItemIndex(index));
		}
	}

	public void removeFieldSet(int index)
	{
		// Uses the same index mapping as addFieldSet, so index 0 removes the first field-set item,
		// not the header.
		removeItemAt(getRealItemIndex(index));
	}

	public N4SectionHeaderView getHeaderView()
	{
		return m_headerView;
	}

	// Map item index to real sub-item index, accounting for dividers etc.
	// Negative index is passed through directly.
	// TODO: this is awkward -- implement methods in FlowLayout, and/or override
	// indexOfChild() etc.
	public int getRealItemIndex(int itemIndex)
	{
		// Bypass negative index, including magic convention -1:
		if (itemIndex < 0) {
			// -1 is returned as is, and the add and remove calls receive it unchanged.
			return itemIndex;
		}

		// Map valid index, skipping dividers etc.:
		int count = getChildCount();
		int childIndex = 0;
		// Example with children [header, item, divider, item] and itemIndex 1: the header is
		// skipped, the first item lowers the index to 0, the divider is skipped, and the loop
		// stops at child 3. An index past the last item leaves the loop at getChildCount(), which
		// means the end.
		for (childIndex = 0; childIndex < count; ++childIndex) {
			View child = getChildAt(childIndex);
			if (child instanceof N4DividerView)
				continue;

			if (child instanceof N4SectionHeaderView)
				continue;

			if (itemIndex == 0)
				break;

			--itemIndex;
		}

		return childIndex;
	}

	// TODO: factor out this hack plus the generic functionality implemented by
	// overriding all of these methods, to some more generic class at a higher
	// level (such as FlowLayout)
	@Override
	public void onChildViewAdded(View parent, View child)
	{
		super.onChildViewAdded(parent, child);

		// Add events from views other than this one are ignored.
		if (this != parent)
			return;

		if (child instanceof N4SectionHeaderView)
			return;

		// The first item right after a leading header gets no divider handling; every later item
		// does.
		boolean isTitle = (indexOfChild(child) == 1) && (getChildAt(0) instanceof N4SectionHeaderView);
		if (!isTitle) {
			N4ViewHelper.addItemDividerHandling(this, child);
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child)
	{
		if (this == parent) {
			// Divider handling for the child is undone before the superclass is notified.
			N4ViewHelper.removeItemDividerHandling(this, child);
		}

		super.onChildViewRemoved(parent, child);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemView)
	{
		N4OutputSectionType config = (N4OutputSectionType)itemConfig;

		// The header view is skipped here on purpose; onUpdateConfig configures it with the header
		// part of the config.
		if (m_headerView == itemView)
			;
		else if (itemView instanceof N4OutputFieldSetView)
			itemView.updateConfig(config.get_OutputFieldSet());
		else if (itemView instanceof N4AnchorFieldSetView)
			itemView.updateConfig(config.get_AnchorFieldSet());
		else if (itemView instanceof N4CompoundOutputFieldSetView)
			itemView.updateConfig(config.get_CompoundOutputFieldSet());
		else if (itemView instanceof N4TableOutputFieldSetView)
			itemView.updateConfig(config.get_TableOutputFieldSet());
		else if (itemView instanceof N4DividerView)
			itemView.updateConfig(config.get_Divider());
		else
			super.onUpdateItemConfig(config, itemView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The config must be an output section type; any other type fails this cast.
		N4OutputSectionType typedConfig = (N4OutputSectionType)config;

		if (m_headerView != null) {
			m_headerView.updateConfig(typedConfig.get_Header());
		}

		super.onUpdateConfig(typedConfig);
	}

}
