/*
 * Keeps the selected values of a multi-choice section, either in the bound DataListBinding or,
 * when no binding is set, in a private lazily created list, and each read or write branches on
 * which of the two stores is active. The view drives it through the impl_ hooks as options are
 * picked or dropped, while setSelectedValues replaces the whole selection from code. Changes made
 * through setSelectedValues, impl_onOptionSelected and impl_onOptionDeselected fire
 * onSelectionChanged with the current values and a cause. While the bound list is edited,
 * m_impl_ignoreDataChanges is set and then restored. The current view is held weakly, and
 * impl_pushView and impl_popView swap in a popup view and back.
 */
package com.n4.framework.ui_api.ui.selections.section;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.events.EventDelegate2;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.selections.section.N4SectionMultiSelectionView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings( "unchecked" )
public class SectionMultiSelection<VALUE, OPTION> extends SectionSelection<VALUE, OPTION>
{
	public CollectionValueDisplayMode	collapsedDisplayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
	
	/**
	 * When non-null, the bound list is the only store of selected values and m_impl_selectedValues
	 * is left untouched.
	 */
	public DataListBinding<VALUE>	binding = null;
		
	/**
	 * Receives this selection, the current values (an empty list rather than null) and whether the
	 * change came from code or from the user.
	 */
	public final EventDelegate2<SectionMultiSelection<VALUE, OPTION>, Iterable<VALUE>, UIEventCause>	onSelectionChanged = new EventDelegate2<>();

	public CollectionValueDisplayDelegate<SectionMultiSelection<VALUE, OPTION>,VALUE> collapsedDisplayModeDelegate;
		
	public SectionMultiSelection()
	{
		// Starting with deselection on lets impl_isOptionSelectionChangedAllowed permit removing
		// the last value in collapsing single-select mode.
		this.deselectionEnabled = true;
	}
	
	public Iterable<VALUE> getSelectedValues()
	{
		return impl_getSelectedValues();
	}
	
	public void setSelectedValues( Iterable<VALUE> selected )
	{
		impl_setSelectedValues( selected );
	}
	
	/**
	 * With a binding, the bound list is edited by difference rather than rebuilt: bound values not
	 * found by instance among the requested ones are removed, and requested values left unmatched
	 * are appended. Example: bound [a, b], selected [b, c]; a is not found so it is queued for
	 * removal, b matches and leaves target_values as [c]; then a is removed and c added, giving
	 * [b, c].
	 */
	private final void		impl_setSelectedValues( Iterable<VALUE> selected )
	{
		if( null != this.binding )
		{
			// The previous flag value is restored at the end rather than reset to false, so a call
			// made while the flag is already set leaves it set.
			final boolean	ignoreDataChanges = this.m_impl_ignoreDataChanges;
			this.m_impl_ignoreDataChanges = true;
			DataList<VALUE>	values = this.binding.getValue();

			if( null != values )
			{
				final List<VALUE>	target_values = new ArrayList<>();
				final List<VALUE>	remove_values = new ArrayList<>();
				
				if( null != selected )
				{
					for( VALUE select : selected )
					{
						// Copying into a mutable list lets each match be taken out, so a value
						// listed twice in selected matches at most one bound entry.
						target_values.add( select );
					}
				}
				
				for( VALUE value : values )
				{
					final int	select_index =
						N4CoreHelper.findIndexByInstance( value, target_values );

					if( 0 > select_index )
					{
						remove_values.add( value );
					}
					else
					{
						target_values.remove( select_index );
					}
				}

				for( VALUE value : remove_values )
				{
					final int	index =
						( null == values ) ? 0 : N4CoreHelper.findIndexByInstance( value, values );

					if( ( -1 != index ) && this.binding.removeValue( index ) )
					{
						// Re-reading after a successful removal keeps the next index lookup in
						// step with the changed list.
						values = this.binding.getValue();
					}
				}

				for( VALUE value : target_values )
				{
					this.binding.addValue( value );
				}
			}
			else
			{
				// With no bound list yet, every requested value is simply added through the
				// binding.
				if( null != selected )
				{
					for( VALUE select : selected )
					{
						this.binding.addValue( select );
					}
				}
			}
			
			this.m_impl_ignoreDataChanges = ignoreDataChanges;
		}
		else
		{
			// The existing list is cleared rather than replaced, so an iterable obtained earlier
			// from getSelectedValues reflects the new contents.
			if( null == this.m_impl_selectedValues )
			{
				this.m_impl_selectedValues = new ArrayList<>();
			}
			else
			{
				this.m_impl_selectedValues.clear();
			}
			
			if( null != selected )
			{
				for( VALUE select : selected )
				{
					this.m_impl_selectedValues.add( select );
				}
			}
		}
		
		// The notification fires even when the requested values equal the current ones.
		impl_notifyAPI( UIEventCause.PROGRAMMATIC_CHANGE );
		
		final N4SectionMultiSelectionView<VALUE, OPTION>	view = impl_getView();
		if( null != view ) view.updateSelectedOptions();
	}	
	
	/**
	 * Never returns null: a null bound list yields an empty list, and without a binding the
	 * private list is created on first use.
	 */
	private final Iterable<VALUE>	impl_getSelectedValues()
	{
		if( null != this.binding )
		{
			Iterable<VALUE>	selected = this.binding.getValue();
			if( null == selected ) selected = Collections.emptyList();
			return selected;
		}
		else
		{
			if( null == this.m_impl_selectedValues )
			{
				this.m_impl_selectedValues = new ArrayList<>();
			}
			return this.m_impl_selectedValues;
		}
	}

	/**
	 * Builds the same non-null iterable as impl_getSelectedValues before raising
	 * onSelectionChanged.
	 */
	public void		impl_notifyAPI( UIEventCause cause )
	{
		Iterable<VALUE>	selected  = null;
		if( null != this.binding )
		{
			selected = this.binding.getValue();
			if( null == selected ) selected = Collections.emptyList();
		}
		else
		{
			if( null == this.m_impl_selectedValues )
			{
				this.m_impl_selectedValues = new ArrayList<>();
			}
			selected = this.m_impl_selectedValues; 
		}
		
		this.onSelectionChanged.onEvent( this, selected, cause );
	}

	/**
	 * Returns false only in single-select collapsing mode when exactly one value remains and
	 * deselection is off; for example a count of 1 with deselectionEnabled false gives (1 != 1) ||
	 * false, which is false.
	 */
	@Override
	public boolean	impl_isOptionSelectionChangedAllowed( OPTION option, boolean allowCollapse, boolean multiSelect )
	{
		if( multiSelect )
		{
			return true;
		}
		else
		{
			if( allowCollapse )
			{
				// the last remaining value may only be removed when deselection is enabled
				return ( 1 != impl_getSelectedValuesCount() ) || this.deselectionEnabled;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * Removes every selected value the delegate matches to the option and returns true if any was
	 * removed; it neither notifies nor sets the ignore flag, leaving both to its caller
	 * impl_onOptionSelected.
	 */
	private final boolean	deselectOption( OPTION option )
	{
		boolean	rval = false;
		
		if( null != this.binding )
		{
			DataList<VALUE>	values = this.binding.getValue();
			if( null != values )
			{
				final List<VALUE>	values_to_remove = new ArrayList<>();
				
				for( final VALUE value : values )
				{
					if( this.delegate.doesOptionMatchValue( this, option, value ) )
					{
						values_to_remove.add( value );
					}
				}
				
				for( final VALUE value : values_to_remove )
				{
					final int	index = ( null == values ) ? 0 : N4CoreHelper.findIndexByInstance( value, values );

					if( ( -1 != index ) && this.binding.removeValue( index ) )
					{
						rval = true;
						values = this.binding.getValue();
					}					
				}
			}
		}
		else
		{
			if( null != this.m_impl_selectedValues )
			{
				// Walking from the end keeps the indices of entries not yet visited valid after a
				// removal.
				for( int i = this.m_impl_selectedValues.size(); 0 < i;  )
				{
					final VALUE	value = this.m_impl_selectedValues.get( --i );
					
					if( this.delegate.doesOptionMatchValue( this, option, value ) )
					{
						this.m_impl_selectedValues.remove( i );
						rval = true;
					}
				}
			}
		}
		
		return rval;
	}

	/**
	 * When exactly one value is selected and it matches the none option, it is removed, so an
	 * added choice does not sit beside the none option.
	 */
	private final boolean	deselectNoneOption()
	{
		if( null != this.noneOptionDelegate )
		{
			final OPTION	none_option = this.noneOptionDelegate.getNoneOption( this );
			
			if( ( null != none_option ) && ( 1 == impl_getSelectedValuesCount() ) )
			{
				return deselectOption( none_option );
			}
		}
		
		return false;
	}

	/**
	 * With allowCollapse the new value replaces all current ones; without it the value is appended
	 * after a lone none value is dropped, with no check for the value already being present.
	 * Always notifies as user interaction and returns true.
	 */
	@Override
	public boolean	impl_onOptionSelected( VALUE value, OPTION option, boolean allowCollapse )
	{
		if( null != this.binding )
		{
			boolean	ignoreDataChanges = this.m_impl_ignoreDataChanges;
			this.m_impl_ignoreDataChanges = true;

			final DataList<VALUE>	values = this.binding.getValue();

			if ( allowCollapse ) 
			{
				// Removing from the highest index down keeps each remaining index valid; a null
				// list means there is nothing to remove.
				for ( int i = ( null == values) ? 0 : values.length ; i > 0; )
				{
					this.binding.removeValue( --i );
				}
			}
			else if( ! allowCollapse )
			{
				deselectNoneOption();
			}

			this.binding.addValue( value );
			
			this.m_impl_ignoreDataChanges = ignoreDataChanges;
		}
		else
		{
			if ( allowCollapse ) 
			{
				if( null != this.m_impl_selectedValues ) this.m_impl_selectedValues.clear();
			}
			else if( ! allowCollapse )
			{
				deselectNoneOption();
			}
			
			// Created here when absent, because the collapse branch clears only an existing list.
			if( null == this.m_impl_selectedValues )
			{
				this.m_impl_selectedValues = new ArrayList<>();
			}
			this.m_impl_selectedValues.add( value );
		}
		
		impl_notifyAPI( UIEventCause.USER_INTERACTION );
		
		return true;
	}

	/**
	 * Removes every value the delegate matches to the option and notifies only when something was
	 * removed; a binding whose list is null gives false without touching the ignore flag.
	 */
	@Override
	public boolean	impl_onOptionDeselected( OPTION option, boolean forceDeselect )
	{
		boolean	rval = false;
		
		if( null != this.binding )
		{
			DataList<VALUE>	values = this.binding.getValue(); 
			if( null != values )
			{
				boolean	ignoreDataChanges = this.m_impl_ignoreDataChanges;
				this.m_impl_ignoreDataChanges = true;

				final List<VALUE>	values_to_remove = new ArrayList<>();
				
				for( final VALUE value : values )
				{
					if( this.delegate.doesOptionMatchValue( this, option, value ) )
					{
						values_to_remove.add( value );
					}
				}
				
				for( final VALUE value : values_to_remove )
				{
					final int	index =
						( null == values ) ? 0 : N4CoreHelper.findIndexByInstance( value, values ); 

					if( ( -1 != index ) && this.binding.removeValue( index ) )
					{
						values = this.binding.getValue();
						rval = true;
					}
				}
				
				this.m_impl_ignoreDataChanges = ignoreDataChanges;
			}
		}
		else
		{
			if( null != this.m_impl_selectedValues )
			{
				// On removal i stays put and count_i shrinks so the entry shifted into slot i is
				// checked next; for [x, x, y] matching x, two removals at index 0 leave [y], which
				// is then skipped.
				for( int i = 0, count_i = this.m_impl_selectedValues.size(); i < count_i; )
				{
					final VALUE	value = this.m_impl_selectedValues.get( i );

					if( this.delegate.doesOptionMatchValue( this, option, value ) )
					{
						this.m_impl_selectedValues.remove( i );
						--count_i;
						rval = true;
						continue;
					}
					++i;
				}
			}			
		}

		if( rval )
		{
			impl_notifyAPI( UIEventCause.USER_INTERACTION );
		}
		
		return rval;
	}

	/**
	 * Reads whichever store is active; a null store counts as nothing selected.
	 */
	@Override
	public boolean	impl_isOptionSelected( OPTION option )
	{
		final Iterable<VALUE>	values =
			( null != this.binding ) ? this.binding.getValue() : this.m_impl_selectedValues ;

		if( null != values )
		{
			for( final VALUE value : values )
			{
				if( this.delegate.doesOptionMatchValue( this, option, value ) )
				{
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public int		impl_getSelectedValuesCount()
	{
		if( null != this.binding )
		{
			DataList<VALUE>	values = this.binding.getValue();
			return ( null == values ) ? 0 : values.size();
		}
		else
		{
			return ( null == this.m_impl_selectedValues ) ? 0 : this.m_impl_selectedValues.size();
		}
	}

	/**
	 * Nothing to do on confirmation, since every select and deselect already writes the store.
	 */
	@Override
	public void		impl_onSelectionConfirmed(){}
	
	@Override
	public N4SectionMultiSelectionView<VALUE, OPTION>	impl_createView( Context context )
	{
		return impl_createView( context, false );
	}
	
	/**
	 * The new view becomes the current one, held through a weak reference so this selection does
	 * not keep it alive.
	 */
	public N4SectionMultiSelectionView<VALUE, OPTION>	impl_createView( Context context, boolean forPopup )
	{
		final N4SectionMultiSelectionView<VALUE, OPTION>	view =
			new N4SectionMultiSelectionView<>( context, forPopup );
		
		view.setAPI( this );
		
		this.m_impl_view = new WeakReference<>( view );
		
		return view;
	}
	
	protected N4SectionMultiSelectionView<VALUE, OPTION>	impl_getView()
	{
		return ( null != this.m_impl_view ) ? this.m_impl_view.get() : null;
	}
	
	@Override
	public N4SectionMultiSelectionView<VALUE, OPTION>	impl_pushView( Context context )
	{
		// The saved view is held strongly so it survives while the popup view is current.
		this.m_impl_saved_view = impl_getView();
		
		return impl_createView( context, true );
	}
	
	@Override
	public N4SectionMultiSelectionView<VALUE, OPTION>	impl_popView()
	{
		// Requires a preceding impl_pushView; the saved view becomes current again and is
		// refreshed to show changes made in the popup.
		this.m_impl_view = new WeakReference<>( this.m_impl_saved_view );
		
		final N4SectionMultiSelectionView<VALUE, OPTION>	saved_view = this.m_impl_saved_view;
		this.m_impl_saved_view = null;
		saved_view.updateSelectedOptions();

		return saved_view;
	}
	
	@Override
	protected void	impl_refreshItems()
	{
		// Does nothing when no view was created or the weakly held view is gone.
		final N4SectionMultiSelectionView<VALUE, OPTION>	view = impl_getView();
		if( null != view ) view.refreshItems();
	}

	@Override
	protected void	impl_setDataStateEmptyOverride( DataState value )
	{
		final N4SectionMultiSelectionView<VALUE, OPTION>	view = impl_getView();
		if( null != view ) view.setDataStateEmptyOverride( value );
	}

	private List<VALUE>	m_impl_selectedValues = null;
	private WeakReference<N4SectionMultiSelectionView<VALUE, OPTION>>	m_impl_view;
	/**
	 * Set by impl_pushView and cleared by impl_popView.
	 */
	private	N4SectionMultiSelectionView<VALUE, OPTION>	m_impl_saved_view;
}
