/*
 * Backs an object picker and input field that choose options for either a quantity-based resource
 * or a service. The constructor records whether the resource is a Service, and if so its provider
 * type. That flag then decides, in search, relevant items and item creation, whether service or
 * quantity-based queries and objects are used. Search results are grouped into options and other
 * resources, and picked items are turned into resources by convertToValue. doesMatch checks a
 * candidate against the options of the group, or against the resource's own options when no group
 * is given.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceProviderType;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceCommodity;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct;
import com.n4.framework.search.mainindexwithkeywords.SearchableResourceClassTypeOption;
import com.n4.framework.search.mainindexwithkeywords.SearchableResourceClassTypeOptionalResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4QuantityBasedResourceOrServiceOptionPickerDelegate<T extends Resource> implements ObjectPickerDelegate<T, Object>, ObjectInputFieldDelegate<T>,
      RelevantItemsHandlingDelegate<ObjectPicker<T, Object>, Object, T>
{
    /**
     * Set once in the constructor. When m_group is non-null, its options take precedence over the
     * resource's own available options in doesMatch.
     */
    private T m_resource;
    private ResourceOptionGroup m_group;
    /**
     * These stay false and null for any resource that is not a Service, which sends every method
     * down the quantity-based branch.
     */
    private boolean m_isForService;
    private ServiceProviderType m_serviceProviderType;


    N4QuantityBasedResourceOrServiceOptionPickerDelegate(T quantityBasedResource, ResourceOptionGroup group)
    {
        m_resource = quantityBasedResource;
        m_group = group;

        // A null resource fails this instanceof test, so it is treated as quantity-based.
        if( quantityBasedResource instanceof Service )
        {
            m_isForService = true;
            m_serviceProviderType = ((Service) quantityBasedResource).getServiceProviderType();
        }
    }

    /**
     * Returns true when the object's reference string equals the resource reference of one of the
     * available options. A null resource, an object without a data-object reference, or an option
     * whose resource is null never matches. Example: if the group's options point to refs A and B,
     * an object with ref B matches and one with ref C does not.
     */
    private boolean doesMatch(Object object)
    {
        if (m_resource == null) 
            return false;

        DORef objectRef = N4CoreHelper.dataObjectRefFromObject(object);
        if (objectRef == null)
            return false;

        String ref = objectRef.getRef();

        DataSet<ResourceOption> availableOptions;

        if (m_group != null)
            availableOptions = m_group.getOptions();
        else
            availableOptions = m_resource.getAvailableOptions();

        // An empty option set gives false from anyMatch.
        return availableOptions.stream().
              anyMatch(option -> option.getResource() != null && option.getResource().getRef().equals(ref));
    }

    @Override
    public Object getSearchItems(ObjectPicker<T, Object> picker, String searchTerm)
    {
        SearchTarget optionSearch;
        SearchTarget resourceSearch;
        SearchTarget theSellResourceSearch;
        SearchTarget theSellResourceSearchVariantRoot;
        SearchTarget theSellProductSearch;
        SearchTarget serviceResourceSearch;
        String optionalResourceTitel;


        // Builds one autocomplete scope filtered by the typed term. No query runs here; the scope
        // object itself is returned for the picker to use.
        AutocompleteScope2 fullscope = new AutocompleteScope2 ();
        fullscope.setSearchTermFilter(searchTerm);

        if(!m_isForService)
        {
            // Quantity-based search combines five targets. The first is active, non-internal
            // options of any intended use. The other four are active, non-internal sellable
            // commodities and products, each in both RESOURCE and VARIANT_ROOT class type.
            optionSearch = new SearchableQuantityBasedResource ().matchClassType(ResourceClassType.OPTION).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName ();
            resourceSearch = new SearchableQuantityBasedResourceCommodity().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.RESOURCE).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName ();
            theSellResourceSearch = new SearchableQuantityBasedResourceCommodity().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.VARIANT_ROOT).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName ();
            theSellResourceSearchVariantRoot = new SearchableQuantityBasedResourceProduct().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.RESOURCE).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName ();
            theSellProductSearch = new SearchableQuantityBasedResourceProduct().matchIntendedUse(IntendedUse.SELL).matchClassType(ResourceClassType.VARIANT_ROOT).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName ();
            optionalResourceTitel = I18N.translate("n4.ui.sharedappcomponents.resources.options.quantityBasedResourceOptionPickerDelegate.group.label");
            fullscope.targets = Arrays.asList(optionSearch, resourceSearch, theSellResourceSearch, theSellResourceSearchVariantRoot, theSellProductSearch);
        }
        else
        {
            // Service search uses three targets: service options, resources and variant roots,
            // with no intended-use filter. It also uses its own label for the resource group.
            optionSearch = new SearchableService ().matchClassType (ResourceClassType.OPTION).matchIsInternal (false).matchIsActive (true).createAutocompleteScopeTargetForName ();
            resourceSearch = new SearchableService ().matchClassType (ResourceClassType.RESOURCE).matchIsInternal (false).matchIsActive (true).createAutocompleteScopeTargetForName ();
            serviceResourceSearch = new SearchableService(). matchClassType(ResourceClassType.VARIANT_ROOT).matchIsInternal(false).matchIsActive(true).createAutocompleteScopeTargetForName();
            optionalResourceTitel = I18N.translate("n4.ui.sharedappcomponents.resources.options.quantityBasedResourceOptionPickerDelegate.service.group.label");
            fullscope.targets = Arrays.asList(optionSearch, resourceSearch, serviceResourceSearch);
        }

        //result grouping
        GroupDefinition listForOptions = new GroupDefinition(I18N.translate("n4.ui.sharedappcomponents.resources.options.quantityBasedResourceOptionPickerDelegate.option.group.label"));
        // Results are split into two groups, options first and then the remaining resources under
        // the label chosen above. Each group is capped at 5 items.
        listForOptions.getValues().push(new SearchableResourceClassTypeOption().getType());

        GroupDefinition listForResources = new GroupDefinition(optionalResourceTitel);
        listForResources.getValues().push(new SearchableResourceClassTypeOptionalResource().getType());
        fullscope.itemLimitPerGroup = 5;

        GroupByConfiguration result = new GroupByConfiguration("config");
        result.getGroups().push(listForOptions);
        result.getGroups().push(listForResources);
        fullscope.groupBy = result;

        return fullscope;
    }

    @Override
    public Promise<T, ?> convertToValue(ObjectPicker<T, Object> picker, Object searchItem, Object selectedObject)
    {
        // Search hits carry a PDORef in their display object, and the returned promise comes from
        // getOrFetchObject on it. The cast expects every search result to hold a PDORef.
        if (searchItem instanceof SearchResultObject)
        {
            PDORef pdoRef = (PDORef) ((SearchResultObject) searchItem).getDisplayObject().getReference();
            return pdoRef.getOrFetchObject();
        }
        else if (searchItem instanceof Resource)
        {
            // Resource items are already values, so they are wrapped in a resolved promise. Any
            // other item resolves to null instead of failing.
            return Promise.when((Resource)searchItem);
        }
        else
        {
            //unable to handle the search item
            return Promise.when(null);
        }
    }

    @Override
    public CreateItemAction getCreateItemAction(ObjectPicker<T, Object> picker, String searchTerm)
    {
        // Only allow creation for a non-empty search term
        if (StringHelper.isEmpty(searchTerm))
            return null;

        // A direct create action whose preview shows the typed term, a translated secondary line
        // and the option icon.
        PlainCreateItemAction createItemAction = new PlainCreateItemAction();
        createItemAction.type = CreateItemActionType.DIRECT;

        CreateItemPreviewValue createItemPreviewValue = new CreateItemPreviewValue();

        createItemPreviewValue.setPrimaryInfo( searchTerm );
        createItemPreviewValue.setSecondaryInfo(I18N.translate( "n4.ui.sharedappcomponents.resources.options.quantityBasedResourceOptionPickerDelegate.createAction.preview.secondaryInfo" ));
        createItemPreviewValue.setIconIdentifier("option");

        createItemAction.preview = createItemPreviewValue;

        return createItemAction;
    }

    @Override
    public Promise<T, ?> createNewValue(ObjectPicker<T, Object> picker, String searchText, CreateItemOption option)
    {
        // The new item gets the typed text as its name and class OPTION, and it is only returned,
        // not saved here. A service copies the provider type captured from the edited service; a
        // quantity-based resource is marked for sale, following the constructor's branch.
        if(m_isForService)
        {
            Service newService = new Service ();
            newService.setName (searchText);
            newService.setClassType (ResourceClassType.OPTION);
            newService.setServiceProviderType (m_serviceProviderType);
            return Promise.when(newService);
        }
        else
        {
            QuantityBasedResource newQuantityBasedResource = new QuantityBasedResource ();
            newQuantityBasedResource.setName (searchText);
            newQuantityBasedResource.setClassType (ResourceClassType.OPTION);
            newQuantityBasedResource.setIntendedUse (IntendedUse.SELL);
            return Promise.when(newQuantityBasedResource);
        }
    }

    @Override
    public boolean canQuickCreateItem(ObjectPicker<T, Object> picker, String searchTerm)
    {
        // Quick creation needs more than four characters. "soup" (4) gives false, "salad" (5)
        // gives true, and null gives false.
        if (searchTerm != null && 4 < searchTerm.length())
            return true;
        return false;
    }

    @Override
    public boolean doesSuggestionMatchValue(ObjectPicker<T, Object> picker, Object searchItem, T value)
    {
        // Judges the suggestion only against the available options, not against the given value.
        return doesMatch(searchItem);
    }

    @Override
    public String getSearchStringForItem(ObjectInputField<T> field, T item)
    {
        return item.getName();
    }

    @Override
    public Object getRelevantItems(ObjectPicker<T, Object> picker)
    {
        if(!m_isForService)
        {
            // Relevant items are all enabled, non-internal options of the matching resource
            // family, sorted by name. The scope itself is returned for the picker to run.
            QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
            scope.conditionsClassType = Collections.singletonList(ResourceClassType.OPTION);
            scope.conditionsIsDisabled = Boolean.FALSE;
            scope.conditionsIsInternal = Boolean.FALSE;
            scope.addSort("name");
            return scope;
        }
        else
        {
            ServiceAllServicesScope scope  = new ServiceAllServicesScope ();
            scope.conditionsClassType = Collections.singletonList(ResourceClassType.OPTION);
            scope.conditionsIsDisabled = Boolean.FALSE;
            scope.conditionsIsInternal = Boolean.FALSE;
            scope.addSort("name");
            return scope;
        }
    }

    @Override
    public Promise<T, ?> convertToTarget(ObjectPicker<T, Object> picker, Object selectionItem)
    {
        // Targets are converted the same way as search items, with no selected object.
        return convertToValue(picker, selectionItem, null);
    }

    @Override
    public String getGroupLabel(ObjectPicker<T, Object> picker, Object relevantItem)
    {
        // Uses the relevant item's data-object name as its group label.
        return N4CoreHelper.nameFromDataObject( relevantItem );
    }

    @Override
    public Iterable<T> getMatchingValues(ObjectPicker<T, Object> picker, Object relevantItem, Iterable<T> values)
    {
        // Returns the relevant item itself, cast to T, as the single match when it is among the
        // available options, and null otherwise. The passed values are not consulted.
        do
        {
            if( doesMatch(relevantItem))
            {
                return Collections.singletonList((T)relevantItem);
            }
        }
        while(false);

        return null;
    }
}
