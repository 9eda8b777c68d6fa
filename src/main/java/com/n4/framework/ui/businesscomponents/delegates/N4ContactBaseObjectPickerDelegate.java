/*
 * Base for contact pickers that serves an ObjectPicker, object input fields and object input
 * components from one set of conversion and search helpers. Subclasses supply the search traits
 * and the final conversion to T. Autocomplete and relevant-item browse scopes are both built from
 * getSearchTraits. Every conversion entry point goes through convertItemToValue, which unwraps
 * search results and loads unfetched references before calling convertToValueResultType. The field
 * and component related-items adapters are created lazily, cached in fields, and reuse the same
 * browse scope, list label and conversion.
 */
package com.n4.framework.ui.businesscomponents.delegates;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.ObjectInputComponentDelegate;
import com.n4.framework.util.N4CoreHelper;

import java.util.List;

public abstract class N4ContactBaseObjectPickerDelegate<T> implements ObjectPickerDelegate<T, Object>, RelevantItemsHandlingDelegate<ObjectPicker<T, Object>, Object, T>,
	ObjectInputFieldDelegate<T>, ObjectInputComponentDelegate<T>
{

	/**
	 * Set by subclasses, e.g. in the staff delegate's constructor, to choose the form of the
	 * converted value; this class itself never reads it.
	 */
	protected ResultType m_resultType;
	/**
	 * Created on first request by getComponentRelatedItemsHandlingDelegate and then reused.
	 */
	private RelatedItemsHandlingDelegate<ObjectInputComponent<T>, Object, T> m_componentRelatedItemsHandlingDelegate;
	private RelatedItemsHandlingDelegate<ObjectInputField<T>, Object, T> m_fieldRelatedItemsHandlingDelegate;
	/**
	 * Converts any picked item, whatever its source, into T before the subclass-specific
	 * conversion runs.
	 */
	public Promise<T, Object> convertItemToValue(Object value)
	{
		if(value instanceof SearchResultObject)
		{
			// A search result is replaced by its reference, so the reference check below also
			// applies to search hits.
			value = ((SearchResultObject) value).getDisplayObject().getReference();
		}
		if(value instanceof DORef<?>)
		{
			final DORef base = (DORef) value;
			if(base.getObject() == null)
			{
				// If the referenced object is not loaded yet, it is fetched first, and the
				// conversion is repeated on the same reference once the fetch resolves.
				return base.fetch().then(pdo-> {return convertItemToValue(base);},Promise.emptyFailureHandler());
			}
		}
		return convertToValueResultType(value);
	}
	/**
	 * Produces the text for a contact value. A search result is first replaced by its display
	 * object, then the first matching type decides: an IndividualContact gives its full name and
	 * an OrganizationContact its common name, or null when that name part is absent. Any other
	 * value falls back to the generic data-object name.
	 */
	public String getSearchString(Object value)
	{
		if(value instanceof SearchResultObject)
		{
			value = ((SearchResultObject) value).getDisplayObject();
		}
		if(value instanceof IndividualContactDisplayObject)
		{
			return ((IndividualContactDisplayObject)value).getName();
		}
		else if(value instanceof IndividualContact)
		{
			final Name name = ((IndividualContact) value).getName();
			return name != null ? name.getFullName() : null;
		}
		else if(value instanceof OrganizationContact)
		{
			final OrganizationName orgName = ((OrganizationContact) value).getOrganizationName();
			return orgName != null ? orgName.getCommonName() : null;
		}
		else if(value instanceof ProfessionalIdentityForDisplayObject)
		{
			return (((ProfessionalIdentityForDisplayObject) value).getOrganizationName());
		}
		else if(value instanceof PlatformTemplateValue)
		{
			return ((PlatformTemplateValue) value).getPrimaryInfo();
		}
		else
		{
			return N4CoreHelper.nameFromDataObject(value);
		}
	}
	protected Object _getRelatedItems()
	{
		// Related items reuse the relevant-items browse scope; the base getRelevantItems does not
		// use its picker argument, so null is passed.
		return getRelevantItems(null);
	}
	public RelatedItemsHandlingDelegate<ObjectInputField<T>, Object, T> getFieldRelatedItemsHandlingDelegate()
	{
		// Built on first call and cached, so later calls return the same adapter. The adapter
		// ignores the field and the current value and forwards to the shared helpers.
		if(m_fieldRelatedItemsHandlingDelegate == null)
		{
			m_fieldRelatedItemsHandlingDelegate = new RelatedItemsHandlingDelegate<ObjectInputField<T>, Object, T>() {

				@Override
				public Object getRelatedItems(ObjectInputField<T> ignored1, T ignored2) {
					return _getRelatedItems();
				}

				@Override
				public String getRelatedItemsListLabel(ObjectInputField<T> field) {
					return _getRelatedItemsListLabel();
				}

				@Override
				public Promise<T, ?> convertToTarget(ObjectInputField<T> ignored, Object item) {
					return convertItemToValue(item);
				}

				@Override
				public String getGroupLabel(ObjectInputField<T> ignored, Object item) {
					return N4CoreHelper.nameFromDataObject(item);
				}
			};
		}
		return m_fieldRelatedItemsHandlingDelegate;
	}
	public RelatedItemsHandlingDelegate<ObjectInputComponent<T>, Object, T> getComponentRelatedItemsHandlingDelegate()
	{
		// Same lazy caching and forwarding as the field adapter, but for input components.
		if(m_componentRelatedItemsHandlingDelegate == null)
		{
			m_componentRelatedItemsHandlingDelegate = new RelatedItemsHandlingDelegate<ObjectInputComponent<T>, Object, T>() {

				@Override
				public Object getRelatedItems(ObjectInputComponent<T> component, T ignored2) {
					return _getRelatedItems();
				}

				@Override
				public String getRelatedItemsListLabel(ObjectInputComponent<T> component) {
					return _getRelatedItemsListLabel();
				}

				@Override
				public Promise<T, ?> convertToTarget(ObjectInputComponent<T> component, Object item) {
					return convertItemToValue(item);
				}

				@Override
				public String getGroupLabel(ObjectInputComponent<T> component, Object item) {
					return N4CoreHelper.nameFromDataObject(item);
				}
			};
		}
		return m_componentRelatedItemsHandlingDelegate;
	}

	@Override
	public Object getSearchItems(final ObjectPicker<T, Object> objectPicker, final String userInput) {
		final AutocompleteScope2 scope = new AutocompleteScope2();
		scope.setSearchTermFilter(userInput);
		// The subclass's traits limit autocomplete to its contact kinds; the browse scope slot is
		// null here and is filled in getRelevantItems instead.
		SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(getSearchTraits(), scope, null);

		return scope;
	}

	@Override
	public Promise<T, ?> convertToValue(final ObjectPicker<T, Object> picker, final Object item, final Object groupId) {
		return convertItemToValue(item);
	}

	@Override
	public String getGroupLabel(final ObjectPicker<T, Object> picker, final Object item) {
		return N4CoreHelper.nameFromDataObject(item);
	}

	@Override
	public Object getRelevantItems(final ObjectPicker<T, Object> picker) {
		final BrowseScope2 scope = new BrowseScope2();
		// Mirrors getSearchItems: the same traits fill only the browse scope, and no search term
		// filter is set.
		SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(getSearchTraits(), null, scope);

		return scope;
	}

	@Override
	public CreateItemAction getCreateItemAction(final ObjectPicker<T, Object> picker, final String text) {
		// No create-item action is offered for any text.
		return null;
	}

	@Override
	public Promise<T, ?> convertToTarget(ObjectPicker<T, Object> picker, Object item) {
		return convertItemToValue(item);
	}

	@Override
	public String getSearchStringForItem(ObjectInputField<T> ignored, T item) {
		// Both getSearchStringForItem overloads ignore their host and pass the value to
		// getSearchString.
		return getSearchString(item);
	}
	/**
	 * Converts the given contact item into the result type of this delegate.
	 * @param value
	 * @return
	 */
	protected abstract Promise<T, Object> convertToValueResultType(Object value);

	/**
	 * Subclass hook that lists the traits used for both the autocomplete scope and the browse
	 * scope.
	 */
	protected abstract List<SearchTrait> getSearchTraits();

	/**
	 * The default related-items list label is null; subclasses override this to supply a
	 * translated label.
	 */
	protected String _getRelatedItemsListLabel() {
		return null;
	}

	@Override
	public String getSearchStringForItem(ObjectInputComponent<T> component, T item)
	{
		return getSearchString(item);
	}
}
