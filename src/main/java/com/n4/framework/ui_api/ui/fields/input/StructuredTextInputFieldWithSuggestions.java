/*
 * Structured text field that adds a delegate for relevant String items and a search delegate. It
 * overrides view creation to build the suggestions view, which is linked back to this field.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4StructuredTextInputFieldWithSuggestionsView;

public class StructuredTextInputFieldWithSuggestions<RELEVANT_ITEMS,SEARCH_SUGGESTIONS> extends StructuredTextInputField
{
	/**
	 * Both delegates are typed on StructuredTextInputField, so delegates written for the base
	 * field type also fit here.
	 */
	public RelevantItemsHandlingDelegate<StructuredTextInputField,RELEVANT_ITEMS, String> relevantItemsDelegate;
	public SearchDelegate<StructuredTextInputField,SEARCH_SUGGESTIONS,String> searchDelegate;

	public StructuredTextInputFieldWithSuggestions( )
	{
		super();
	}
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4StructuredTextInputFieldWithSuggestionsView view = new N4StructuredTextInputFieldWithSuggestionsView(context);
		view.setAPI(this);
		
		return view;
	}
}
