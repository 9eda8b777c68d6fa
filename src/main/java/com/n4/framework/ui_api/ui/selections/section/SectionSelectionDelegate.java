/*
 * Supplies default presentation for the options of a section selection: icon, image, button text
 * and label text come from helper lookups on the option object itself, getFavoriteOptions returns
 * null, and the two favorite label methods throw until an implementation overrides them. Option
 * matching and conversion, which the selections also call on this delegate, have no defaults here.
 */
package com.n4.framework.ui_api.ui.selections.section;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.selections.SelectionDelegateBase;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;

public interface SectionSelectionDelegate<VALUE, OPTION> extends SelectionDelegateBase<SectionSelection<VALUE, OPTION>, VALUE, OPTION>
{
	/**
	 * Throws N4MustOverrideMethodException unless overridden, as does getAllOptionsLabel.
	 */
	default String	getFavoriteOptionsLabel( SectionSelection<VALUE, OPTION> selection )
	{
		throw new N4MustOverrideMethodException( "Must override getFavoriteOptionsLabel when using 'favorite options' feature" );
	}

	default String	getAllOptionsLabel( SectionSelection<VALUE, OPTION> selection )
	{
		throw new N4MustOverrideMethodException( "Must override getAllOptionsLabel when using 'favorite options' feature" );
	}
	
	default String	getIconForOption( SectionSelection<VALUE, OPTION> selection,	OPTION option )
	{
		return N4IconHelper.getIconIDForObject( option );
	}

	default Object	getImageForOption( SectionSelection<VALUE, OPTION> selection,	OPTION option )
	{
		return N4CoreHelper.getIdentityImageForObject( option );
	}

	default String	getButtonLabelForOption( SectionSelection<VALUE, OPTION> selection,	OPTION option )
	{
		return N4CoreHelper.nameFromDataObject( option );
	}

	/**
	 * Only primaryInfo is filled, using the same name lookup as getButtonLabelForOption.
	 */
	default ComplexLabel getLabelForOption( SectionSelection<VALUE, OPTION> selection,	OPTION option )
	{
		ComplexLabel label = new ComplexLabel();
		label.primaryInfo = N4CoreHelper.nameFromDataObject( option );
		return label;
	}

	/**
	 * A null result means no favorite options.
	 */
	default Object	getFavoriteOptions( SectionSelection<VALUE, OPTION> selection )
	{
		return null;
	}	
}
