/*
 * A multi-selection field whose options are query objects and whose values are references to them.
 * The field is its own selection, filter and display delegate. toReference turns an option into a
 * reference, and convertToValue and doesOptionMatchValue use it to add and mark choices.
 * getFilteredCollection replaces the options with the search result for typed text.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.util.StringHelper;

import java.util.function.Function;

/**
 * Multi-selection of references to the objects of a query. An option, a loaded object or a search
 * result, becomes the reference to its object; typed text runs the search, when one is given.
 */
class N4ReferenceSelectionInputField<V extends DORef<?>> extends MultiSelectionInputField<V, Object>
	implements SelectionInputFieldDelegate<SelectionInputField<V, Object>, V, Object>,
	CollectionFilterDelegate<SelectionInputField<V, Object>, Object>,
	CollectionValueDisplayDelegate<MultiSelectionInputField<V, Object>, V>
{
	/**
	 * Null when typing should not search; the options then stay as given.
	 */
	private final Function<String, Object> m_search;

	/**
	 * search gives the options for a typed text; with none, typing keeps the options.
	 */
	N4ReferenceSelectionInputField(DataListBinding<V> binding, Object options, Function<String, Object> search, String label, String callToAction, String prompt)
	{
		this.binding = binding;
		this.options = options;
		this.label = label;
		this.callToAction = callToAction;
		this.prompt = prompt;
		m_search = search;
		delegate = this;
		optionSetFilterDelegate = this;
		// All three delegate slots point to this object, so the overrides below serve selection,
		// filtering and display.
		displayModeDelegate = this;
	}

	@SuppressWarnings("unchecked")
	static <V extends DORef<?>> V toReference(Object option)
	{
		// Checked in order: a reference passes as is, a search result gives its display object's
		// reference, and a loaded object gives its own reference; anything else gives null.
		if (option instanceof DORef)
			return (V) option;
		if (option instanceof SearchResultObject)
			return (V) ((SearchResultObject) option).getDisplayObject().getReference();
		if (option instanceof ReferenceableDataObject)
			return (V) ((ReferenceableDataObject) option).getDOReference(false);
		return null;
	}

	@Override
	public Promise<V, ?> convertToValue(SelectionInputField<V, Object> field, Object option)
	{
		V reference = toReference(option);
		// An option that gives no reference fails the conversion with a null cause.
		return (reference != null) ? Promise.when(reference) : Promise.failure(null);
	}

	@Override
	public boolean doesOptionMatchValue(SelectionInputField<V, Object> field, Object option, V value)
	{
		DORef<?> reference = toReference(option);
		// Matches by ID through StringHelper.equals, so different instances referring to one
		// object match; a null reference or value never matches.
		return reference != null && value != null && StringHelper.equals(reference.getID(), value.getID());
	}

	@Override
	public String getOptionListLabel(SelectionInputField<V, Object> field)
	{
		return callToAction;
	}

	@Override
	public Object getFilteredCollection(SelectionInputField<V, Object> field, String searchTerm, Object currentCollection)
	{
		// Empty text, or no search, returns the options given at construction, so clearing the
		// typed text restores the first list.
		if (m_search == null || StringHelper.isEmpty(searchTerm))
			return options;
		return m_search.apply(searchTerm);
	}
}
