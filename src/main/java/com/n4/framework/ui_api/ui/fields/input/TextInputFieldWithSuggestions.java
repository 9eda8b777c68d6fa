/*
 * Text input field that adds a delegate for relevant String items and a search delegate with
 * SEARCH_SUGGESTIONS results. It overrides view creation to build the suggestions view, which is
 * linked back to this field.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldWithSuggestionsView;

public class TextInputFieldWithSuggestions<RELEVANT_ITEMS,SEARCH_SUGGESTIONS> extends TextInputField
{
	/**
	 * The delegates are typed on TextInputField, so delegates written for the plain text field can
	 * be reused here.
	 */
	public RelevantItemsHandlingDelegate<TextInputField,RELEVANT_ITEMS, String> relevantItemsDelegate;
	public SearchDelegate<TextInputField,SEARCH_SUGGESTIONS,String> searchDelegate;
	
	public TextInputFieldWithSuggestions( )
	{
		super();
	}
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4TextInputFieldWithSuggestionsView view = new N4TextInputFieldWithSuggestionsView(context);
		view.setAPI(this);
		
		return view;
	}
}
