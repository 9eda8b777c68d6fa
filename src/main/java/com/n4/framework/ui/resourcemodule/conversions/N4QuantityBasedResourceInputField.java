/*
 * Provides an input field for choosing a quantity-based resource, either from a fixed list of
 * related items or by typing into an autocomplete picker. The constructor wires up all the
 * delegates. This class serves as both field delegate and picker delegate, so search-string,
 * search-scope, match and conversion requests come back to its own methods. An anonymous delegate
 * supplies the related-items list, and another picks the display template. Picker suggestions are
 * search results holding a reference, which convertToValue resolves into a loaded resource.
 * Related items are already resources, so they pass through unchanged.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceCommodity;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

public class N4QuantityBasedResourceInputField
	extends ObjectInputFieldWithRelatedItems<QuantityBasedResource, QuantityBasedResource> 
	implements ObjectInputFieldDelegate<QuantityBasedResource>,
		ObjectPickerDelegate<QuantityBasedResource, SearchResultObject>
{
	public N4QuantityBasedResourceInputField()
	{
		super();
		
		// Pointing the delegate at this instance routes search-string requests to
		// getSearchStringForItem below.
		this.delegate = this;
		this.relatedItemsDelegate = new RelatedItemsHandlingDelegate<ObjectInputField<QuantityBasedResource>, QuantityBasedResource, QuantityBasedResource>(){
			@Override
			public Object getRelatedItems(
				ObjectInputField<QuantityBasedResource> sender,
				QuantityBasedResource relatedItemsSource) 
			{
				// The related list covers products and commodities whose class type is RESOURCE or
				// VARIANT, excluding disabled and internal ones, sorted by name; other class types
				// are not in the scope's type lists.
				QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();			
				scope.type = Arrays.asList(
					new QuantityBasedResourceType[]{
						QuantityBasedResourceType.PRODUCT,
						QuantityBasedResourceType.COMMODITY					
					}
				);
				
				scope.conditionsClassType = Arrays.asList(
					new ResourceClassType[]{
						ResourceClassType.RESOURCE,
						ResourceClassType.VARIANT
					}
				);
				
				scope.conditionsIsDisabled = false;
				scope.conditionsIsInternal = false;	
				scope.addSort("name");			
							
				return scope;
			}

			@Override
			public String getRelatedItemsListLabel(
				ObjectInputField<QuantityBasedResource> sender)
			{			
				return I18N.translate( "n4.ui.sharedappcomponents.resources.field.resourceRefInputField.relatedItems.label" );
			}

			@Override
			public Promise<QuantityBasedResource, ?> convertToTarget(
				ObjectInputField<QuantityBasedResource> sender,
				QuantityBasedResource relatedItem) 
			{
				// The related item already has the target type, so it is wrapped in a resolved
				// promise without any fetch.
				return Promise.when(relatedItem);
			}						
		};
		
		ObjectPicker<QuantityBasedResource, SearchResultObject> picker = new ObjectPicker<>();
		// With this class as picker delegate, typing calls getSearchItems, and a chosen suggestion
		// goes through convertToValue.
		picker.delegate = this;
		this.picker = picker;
		
		this.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectInputField<QuantityBasedResource>, QuantityBasedResource>(){

			@Override
			public TemplateConfig<QuantityBasedResource> getTemplateConfigForObject(
					ObjectInputField<QuantityBasedResource> sender, QuantityBasedResource value) 
			{
				// A null value has no template to show, so the field gets null instead of a call
				// that would need a resource.
				if (value == null)								
				{
					return null;
				}	
				
				// Non-null values are displayed with the conversion editor's resource template,
				// which includes the unit.
				return N4ConversionEditorController.getReourceTemplateConfigWithUnit(value);								
			}
		};
	}

	@Override
	public String getSearchStringForItem(
		ObjectInputField<QuantityBasedResource> sender,
		QuantityBasedResource item) 
	{
		return N4CoreHelper.nameFromDataObject(item);
	}

	@Override
	public Object getSearchItems(
		ObjectPicker<QuantityBasedResource, SearchResultObject> sender,
		String searchTerms) 
	{
		AutocompleteScope2 searchScope = new AutocompleteScope2();
		searchScope.setSearchTermFilter(searchTerms);
		
		// Four targets cover each combination of commodity or product with RESOURCE or VARIANT,
		// each limited to active, non-internal items, so suggestions line up with the
		// related-items scope above.
		searchScope.targets = Arrays.asList(			
			new SearchableQuantityBasedResourceCommodity().
				matchIsInternal(false).
				matchIsActive(true).
				matchClassType(ResourceClassType.RESOURCE).
				createAutocompleteScopeTargetForName(),

			new SearchableQuantityBasedResourceCommodity().
				matchIsInternal(false).
				matchIsActive(true).
				matchClassType(ResourceClassType.VARIANT).
				createAutocompleteScopeTargetForName(),
			
			new SearchableQuantityBasedResourceProduct().
				matchIsInternal(false).
				matchIsActive(true).
				matchClassType(ResourceClassType.RESOURCE).
				createAutocompleteScopeTargetForName(),
			
			new SearchableQuantityBasedResourceProduct().
				matchIsInternal(false).
				matchIsActive(true).
				matchClassType(ResourceClassType.VARIANT).
				createAutocompleteScopeTargetForName()
		);
		
		return searchScope;
	}

	@Override
	public boolean doesSuggestionMatchValue(
		ObjectPicker<QuantityBasedResource, SearchResultObject> sender,
		SearchResultObject suggestion,
		QuantityBasedResource currentValue) 
	{		
		// The current value is compared loosely against the suggestion's reference, so a loaded
		// object and a bare reference to the same record count as a match.
		return CompareHelper.looseEqualsDOOrRef(
			currentValue, suggestion.getDisplayObject().getReference());
	}

	@Override
	public CreateItemAction getCreateItemAction(ObjectPicker<QuantityBasedResource, SearchResultObject> sender, String searchTerms) 
	{
		// Returning null offers no "create new item" action from the picker.
		return null;
	}

	@Override
	public Promise<QuantityBasedResource, ?> convertToValue(
		ObjectPicker<QuantityBasedResource, SearchResultObject> sender,
		SearchResultObject suggestion, 
		SearchResultObject currentValue) 
	{
		// The suggestion's reference is resolved through getOrFetchObject. If the loaded object is
		// not a QuantityBasedResource, the chain becomes a failure with a fixed message, and the
		// empty failure handler passes fetch failures on unchanged.
		return ((PDORef<QuantityBasedResource>)suggestion.getDisplayObject().getReference()).getOrFetchObject().
		then(	
			obj -> {
				QuantityBasedResource qbr;
				if (obj instanceof QuantityBasedResource)
				{
					qbr = obj;					
				}
				else
				{
					return Promise.<QuantityBasedResource, String>failure("Not a quantity based resource");
				}
				
				return qbr;
			},
			Promise.emptyFailureHandler()			
		);
	}
}
