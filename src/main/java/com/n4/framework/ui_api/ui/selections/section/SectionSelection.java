/*
 * Holds the configuration a section selection view reads, such as titles, collapse and expansion
 * modes, display modes and the delegates for options and the none option, and declares the impl_
 * hooks a concrete selection implements to store values, answer selection queries and create or
 * swap views. The public refreshItems and setDataStateEmptyOverride simply forward to those hooks.
 * Option-to-value conversion goes through the delegate, which must be set before it is used.
 */
package com.n4.framework.ui_api.ui.selections.section;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SectionSelectionDisplayMode;
import com.n4.framework.view.selections.section.N4SectionSelectionView;

public abstract class SectionSelection<VALUE, OPTION>
{
	public String		title;
	public StructuredText	intro;
	public StructuredText	description;
	
	public	SelectionCollapsionMode				collapsionMode = SelectionCollapsionMode.DEFAULT;
	public	SelectionExpansionMode				expansionMode = SelectionExpansionMode.TO_POPUP;

	public SectionSelectionDisplayMode		displayMode;
	public NoneOptionDisplayMode			noneOptionDisplayMode = NoneOptionDisplayMode.ICON_AND_LABEL;
	
	public String	collapsedAnchorCallToAction;
	public String	collapsedAnchorCallToActionIcon;
	
	public SectionSelectionDelegate<VALUE, OPTION>						delegate;
	public OptionCustomizationDelegate<SectionSelection<VALUE, OPTION>, OPTION>	optionCustomizationDelegate;
	public OptionSetModificationDelegate<SectionSelection<VALUE, OPTION>, OPTION> optionSetModificationDelegate;
	public NoneOptionDelegate<SectionSelection<VALUE, OPTION>, OPTION>			noneOptionDelegate;

	public InlineFooter		footer;
	
	/**
	 * Consulted by subclasses when deciding whether the last selected value may be removed.
	 */
	public boolean	deselectionEnabled;
	
	public final EventDelegate1<SectionSelection<VALUE, OPTION>, DataState>	onDataStateChanged = new EventDelegate1<>();

	// set while the selection itself modifies the bound data
	public boolean			m_impl_ignoreDataChanges = false;

	public void		refreshItems()
	{
		impl_refreshItems();
	}
	
	public void	setDataStateEmptyOverride( DataState state )
	{
		impl_setDataStateEmptyOverride( state );
	}

	protected abstract void		impl_refreshItems();
	protected abstract void		impl_setDataStateEmptyOverride( DataState value );
	
	/**
	 * Throws if delegate is null; the result is a promise, so the value may become available
	 * later.
	 */
	public	Promise<VALUE, ?>	impl_convertOptionToValue( OPTION option )
	{
		return this.delegate.convertToValue( this, option );
	}

	/**
	 * In SectionMultiSelection, allowCollapse true replaces the current values with this one and
	 * false adds it to them.
	 */
	public abstract boolean	impl_onOptionSelected( VALUE value, OPTION option, boolean allowCollapse );
	public abstract boolean	impl_onOptionDeselected( OPTION option, boolean forceDeselect );
	public abstract boolean	impl_isOptionSelected( OPTION option );
	public abstract int		impl_getSelectedValuesCount();
	public abstract void	impl_onSelectionConfirmed();
	
	public abstract boolean	impl_isOptionSelectionChangedAllowed( OPTION option, boolean allowCollapse, boolean multiSelect );

	public abstract N4SectionSelectionView<VALUE, OPTION>	impl_createView( Context context );
	/**
	 * impl_pushView creates a view for a popup while remembering the current one, and impl_popView
	 * returns to the remembered view; SectionMultiSelection expects them in pairs.
	 */
	public abstract N4SectionSelectionView<VALUE, OPTION>	impl_pushView( Context context );
	public abstract N4SectionSelectionView<VALUE, OPTION>	impl_popView();

	public Object	options;
}
