/*
 * Builds and answers resource searches for an object picker and its input field, then turns the
 * picked entry into the field's value. The setters store filter and behaviour options in fields
 * that are read again on every call. fillSearchTermsAndGroups turns them into autocomplete search
 * targets and result groups, and getSearchItems wraps those in an AutocompleteScope2 for the
 * picker. When an entry is chosen, convertToValue goes through convertItemToValue, which yields
 * either a Resource or its reference. If variant selection is on, a variant root first opens a
 * popup in handleVariantRootSelection so a concrete variant can be chosen.
 */
package com.n4.framework.ui.resourcemodule;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.OrCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.ValueCondition;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceRawMaterial;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResourceSalesItem;
import com.n4.framework.search.mainindexwithkeywords.SearchableService;
import com.n4.framework.ui.resourcemodule.variants.N4ResourceVariantSingleSelectionAction;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;

import java.util.ArrayList;
import java.util.List;

public class N4ResourceObjectPickerDelegate<T> implements ObjectPickerDelegate<T, Object>,
        ObjectInputFieldDelegate<T>, RelevantItemsHandlingDelegate<ObjectPicker<T, Object>, Object, T>
{
    /**
     * Null means no can-be-ordered filter; a TRUE or FALSE value is applied to every target of
     * every enabled kind.
     */
    private Boolean m_canBeOrdered;
    /**
     * When true, conversion yields a DORef instead of the Resource object; it also decides what
     * the variant popup's result becomes.
     */
    private boolean m_referenceResult;
    /**
     * Sales items and services are searched by default; raw materials only once enabled.
     */
    private boolean m_allowServices = true;
    private boolean m_allowSalesItems = true;
    private boolean m_allowRawMaterials;
    private PDORef<? extends AbstractCategory> m_browseCategory;
    private PDORef<? extends AbstractCategory> m_tag;
    /**
     * Null means no type filter; a non-null list, even an empty one, pushes an OrCondition built
     * from its entries.
     */
    private List<QuantityBasedResourceType> m_restrictedSaleItemsTypes;
    /**
     * Applied only to sales-item targets, not to services or raw materials.
     */
    private PDORef<? extends SalesChannel> m_salesChannelRef;
    /**
     * Applied to sales-item and raw-material targets; service targets ignore it.
     */
    private PDORef<? extends ContactBase> m_supplier;
    /**
     * Returned unchanged by getCustomBrowseAction; null when never set.
     */
    private ActionItem m_customBrowseAction;
    /**
     * Chooses the purchase template instead of the sales template for search results.
     */
    private boolean m_purchaseContext;
    /**
     * When true, a picked variant root opens a variant selection popup instead of being returned
     * directly.
     */
    private boolean m_useVariantSelection;
    /**
     * Static, so every delegate instance shares these two template configs.
     */
    private static final TemplateConfig<Object> s_searchResultSalesItemTemplateConfig =
    		new TemplateConfig<Object>("SearchResultSalesItem");
    private static final TemplateConfig<Object> s_searchResultPurchaseItemTemplateConfig =
    		new TemplateConfig<Object>("SearchResultPurchaseItem");

    /**
     * Passed negated to the variant popup; when true, a failed popup passes its failure value on
     * instead of falling back to the root.
     */
    private boolean m_disableVariantRootSelection;
    
    public void setReferenceResult(boolean referenceResult)
    {
        m_referenceResult = referenceResult;
    }
    
    public boolean getReferenceResult()
    {
    	return this.m_referenceResult;
    }

    public void setAllowServices(boolean allowServices)
    {
        this.m_allowServices = allowServices;
    }

    public void setAllowSalesItems(boolean allowSalesItems)
    {
        this.m_allowSalesItems = allowSalesItems;
    }

    public void setAllowRawMaterials(boolean allowRawMaterials)
    {
        this.m_allowRawMaterials = allowRawMaterials;
    }

    public void setSalesChannel(PDORef<? extends SalesChannel> salesChannelRef)
    {
        this.m_salesChannelRef = salesChannelRef;
    }

    public void setRestrictedSaleItemsTypes(List<QuantityBasedResourceType> restrictedSaleItemsTypes)
    {
        this.m_restrictedSaleItemsTypes = restrictedSaleItemsTypes;
    }

    public void setLimitToSupplier(PDORef<? extends ContactBase> supplier)
    {
        this.m_supplier = supplier;
    }

    public void setLimitToBrowseCategory(PDORef<? extends AbstractCategory> category)
    {
        this.m_browseCategory = category;
    }

    public void setLimitToTag(PDORef<? extends AbstractCategory> tag)
    {
        this.m_tag = tag;
    }

    public void setCustomBrowseAction(ActionItem customBrowseAction)
    {
        this.m_customBrowseAction = customBrowseAction;
    }

    public void setPurchaseContext(boolean purchaseContext)
    {
        m_purchaseContext = purchaseContext;
    }

    public void setUseVariantSelection(boolean useVariantSelection)
    {
        this.m_useVariantSelection = useVariantSelection;
    }
    
    public void setDiableVariantRootSelectionInVariantSelection(boolean disableVariantRootSelection)
    {
        m_disableVariantRootSelection = disableVariantRootSelection;
    }
    
    public boolean getDiableVariantRootSelectionInVariantSelection()
    {
        return m_disableVariantRootSelection;
    }

    public void setCanBeOrdered(Boolean canBeOrdered)
    {
        m_canBeOrdered = canBeOrdered;
    }

    /**
     * A search result is first unwrapped to its display object, and that object then goes through
     * the same type checks: Resource name, then template primary info, then the generic helper for
     * anything else.
     */
    public String getSearchString(Object item)
    {
        if (item instanceof SearchResultObject)
        {
            item = ((SearchResultObject) item).getDisplayObject();
        }

        if (item instanceof Resource)
        {
            return ((Resource) item).getName();
        }

        if (item instanceof PlatformTemplateValue)
        {
            return ((PlatformTemplateValue) item).getPrimaryInfo();
        }

        return N4CoreHelper.nameFromDataObject(item);
    }

    /**
     * Each enabled kind adds four targets and one group. Two targets match plain resources (class
     * type RESOURCE) and two match variant roots, with one of each pair matching on name and the
     * other on identifiers. With the defaults (sales items and services on, raw materials off)
     * that gives 8 targets and 2 groups. Targets are appended to the given list and groups pushed
     * onto the given DataList, so callers should pass empty containers.
     */
    public void fillSearchTermsAndGroups(List<SearchTarget> targets, DataList<GroupDefinition> groups)
    {
        if (m_allowSalesItems) {
            {
                SearchableQuantityBasedResource searchableSalesItem = new SearchableQuantityBasedResourceSalesItem();
                String searchableSalesItemType = searchableSalesItem.getType();

                // Base conditions: only active, non-internal resources meant for selling.
                searchableSalesItem.matchClassType(ResourceClassType.RESOURCE);
                searchableSalesItem.matchIntendedUse(IntendedUse.SELL);
                searchableSalesItem.matchIsInternal(Boolean.FALSE);
                searchableSalesItem.matchIsActive(Boolean.TRUE);

                // One ValueCondition per listed type inside a single OrCondition, so a resource
                // matches if its type equals any entry; e.g. [A, B] gives type = A OR type = B.
                if (m_restrictedSaleItemsTypes != null) {
                    OrCondition c = new OrCondition();
                    m_restrictedSaleItemsTypes.forEach(type -> c.getConditions()
                            .push(new ValueCondition("type", type)));
                    searchableSalesItem.getConditions().push(c);
                }
                if (m_salesChannelRef != null) {
                    // Raw cast so the wildcard-typed reference fits matchSalesChannels.
                    searchableSalesItem.matchSalesChannels((PDORef) m_salesChannelRef);
                }

                if (m_supplier != null) {
                    searchableSalesItem.matchSuppliers(m_supplier);
                }

                if (m_browseCategory != null) {
                    searchableSalesItem.matchBrowseCategories(m_browseCategory);
                }

                if (m_tag != null) {
                    searchableSalesItem.matchTags(m_tag);
                }

                if(m_canBeOrdered != null) {
                    searchableSalesItem.matchCanBeOrdered(m_canBeOrdered);
                }

                targets.add(searchableSalesItem.createAutocompleteScopeTargetForName());
                targets.add(searchableSalesItem.createAutocompleteScopeTargetForProductIdentifiers());
                
                // Variant roots get the same filters as plain sales items so both can show up in
                // the same search.
                SearchableQuantityBasedResource searchableVariantRoot = new SearchableQuantityBasedResourceSalesItem();

                searchableVariantRoot.matchClassType(ResourceClassType.VARIANT_ROOT);
                searchableVariantRoot.matchIntendedUse(IntendedUse.SELL);
                searchableVariantRoot.matchIsInternal(Boolean.FALSE);
                searchableVariantRoot.matchIsActive(Boolean.TRUE);

                if (m_restrictedSaleItemsTypes != null) {
                    OrCondition c = new OrCondition();
                    m_restrictedSaleItemsTypes.forEach(type -> c.getConditions()
                            .push(new ValueCondition("type", type)));
                    searchableVariantRoot.getConditions().push(c);
                }
                if (m_salesChannelRef != null) {
                    searchableVariantRoot.matchSalesChannels((PDORef) m_salesChannelRef);
                }

                if (m_supplier != null) {
                    searchableVariantRoot.matchSuppliers(m_supplier);
                }

                if (m_browseCategory != null) {
                    searchableVariantRoot.matchBrowseCategories(m_browseCategory);
                }

                if (m_tag != null) {
                    searchableVariantRoot.matchTags(m_tag);
                }

                if(m_canBeOrdered != null) {
                    searchableVariantRoot.matchCanBeOrdered(m_canBeOrdered);
                }

                targets.add(searchableVariantRoot.createAutocompleteScopeTargetForName());
                targets.add(searchableVariantRoot.createAutocompleteScopeTargetForProductIdentifiers());

                // Here the translated label goes into the constructor; getGroupLabel later returns
                // group names unchanged as the shown label.
                GroupDefinition salesItemGroup = new GroupDefinition(I18N
                    .translate("n4.ui.sharedappcomponents.resources.tools.resourceObjectPickerDelegate.groups.salesItem.label"));
                // The group is keyed by the plain sales-item searchable's type string.
                salesItemGroup.getValues().push(searchableSalesItemType);
                groups.push(salesItemGroup);
            }
        }

        // Services filter on the sales-item flag rather than an intended use, and search by
        // service ID instead of product identifiers; sales channel, supplier and type restrictions
        // are not applied.
        if (m_allowServices) {
            SearchableService searchableService = new SearchableService();
            String searchableServiceType = searchableService.getType();

            searchableService.matchClassType(ResourceClassType.RESOURCE);
            searchableService.matchIsInternal(Boolean.FALSE);
            searchableService.matchIsActive(Boolean.TRUE);
            searchableService.matchIsSalesItem(Boolean.TRUE);

            if (m_browseCategory != null) {
                searchableService.matchBrowseCategories(m_browseCategory);
            }

            if (m_tag != null) {
                searchableService.matchTags(m_tag);
            }

            if(m_canBeOrdered != null) {
                searchableService.matchCanBeOrdered(m_canBeOrdered);
            }

            targets.add(searchableService.createAutocompleteScopeTargetForName());
            targets.add(searchableService.createAutocompleteScopeTargetForServiceID());

            // Variant-root service target mirrors the filters of the plain service target above.
            SearchableService searchableVariantRoot = new SearchableService();
            
            searchableVariantRoot.matchClassType(ResourceClassType.VARIANT_ROOT);
            searchableVariantRoot.matchIsInternal(Boolean.FALSE);
            searchableVariantRoot.matchIsActive(Boolean.TRUE);
            searchableVariantRoot.matchIsSalesItem(Boolean.TRUE);

            if (m_browseCategory != null) {
                searchableVariantRoot.matchBrowseCategories(m_browseCategory);
            }

            if (m_tag != null) {
                searchableVariantRoot.matchTags(m_tag);
            }

            if(m_canBeOrdered != null) {
                searchableVariantRoot.matchCanBeOrdered(m_canBeOrdered);
            }

            targets.add(searchableVariantRoot.createAutocompleteScopeTargetForName());
            targets.add(searchableVariantRoot.createAutocompleteScopeTargetForServiceID());

            GroupDefinition serviceGroup = new GroupDefinition();
            serviceGroup.setIdentifier(I18N
                .translate("n4.ui.sharedappcomponents.resources.tools.resourceObjectPickerDelegate.groups.service.label"));
            serviceGroup.getValues().push(searchableServiceType);
            groups.push(serviceGroup);
        }

        // Raw materials match the source-material intended use; the supplier filter applies, but
        // the sales channel and type restrictions do not.
        if (m_allowRawMaterials) {
        	
            SearchableQuantityBasedResourceRawMaterial searchableRawMaterial = new SearchableQuantityBasedResourceRawMaterial();
            String searchableRawMaterialType = searchableRawMaterial.getType();

            searchableRawMaterial.matchClassType(ResourceClassType.RESOURCE);
            searchableRawMaterial.matchIntendedUse(IntendedUse.SOURCE_MATERIAL);
            searchableRawMaterial.matchIsInternal(Boolean.FALSE);
            searchableRawMaterial.matchIsActive(Boolean.TRUE);

            if (m_supplier != null) {
                searchableRawMaterial.matchSuppliers(m_supplier);
            }

            if (m_browseCategory != null) {
                searchableRawMaterial.matchBrowseCategories(m_browseCategory);
            }

            if (m_tag != null) {
                searchableRawMaterial.matchTags(m_tag);
            }

            if(m_canBeOrdered != null) {
                searchableRawMaterial.matchCanBeOrdered(m_canBeOrdered);
            }

            targets.add(searchableRawMaterial.createAutocompleteScopeTargetForName());
            targets.add(searchableRawMaterial.createAutocompleteScopeTargetForProductIdentifiers());

            // Variant-root raw-material target mirrors the filters of the plain raw-material
            // target above.
            SearchableQuantityBasedResourceRawMaterial searchableVariantRoot = new SearchableQuantityBasedResourceRawMaterial();
            
            searchableVariantRoot.matchClassType(ResourceClassType.VARIANT_ROOT);
            searchableVariantRoot.matchIntendedUse(IntendedUse.SOURCE_MATERIAL);
            searchableVariantRoot.matchIsInternal(Boolean.FALSE);
            searchableVariantRoot.matchIsActive(Boolean.TRUE);

            if (m_supplier != null) {
                searchableVariantRoot.matchSuppliers(m_supplier);
            }

            if (m_browseCategory != null) {
                searchableVariantRoot.matchBrowseCategories(m_browseCategory);
            }

            if (m_tag != null) {
                searchableVariantRoot.matchTags(m_tag);
            }

            if(m_canBeOrdered != null) {
                searchableVariantRoot.matchCanBeOrdered(m_canBeOrdered);
            }

            targets.add(searchableVariantRoot.createAutocompleteScopeTargetForName());
            targets.add(searchableVariantRoot.createAutocompleteScopeTargetForProductIdentifiers());

            GroupDefinition rawMaterialGroup = new GroupDefinition();
            rawMaterialGroup.setIdentifier(I18N
                .translate("n4.ui.sharedappcomponents.resources.tools.resourceObjectPickerDelegate.groups.rawMaterial.label"));
            rawMaterialGroup.getValues().push(searchableRawMaterialType);
            groups.push(rawMaterialGroup);
        }

    }

    /**
     * A fresh scope is built on each call, so option changes made through the setters affect the
     * next search. If every kind is disabled, the targets are empty and no grouping is set.
     */
    public Object getSearchItems(ObjectPicker<T, Object> picker, String searchString)
    {

        AutocompleteScope2 scope = new AutocompleteScope2();
        scope.setSearchTermFilter(searchString);
        ArrayList<SearchTarget> targets = new ArrayList<>();
        DataList<GroupDefinition> groups = new DataList<>();

        fillSearchTermsAndGroups(targets, groups);

        scope.targets = targets;
        if (groups.size() > 0) {
            // Grouping and the per-group limit of 5 entries are only set when at least one group
            // exists.
            scope.itemLimitPerGroup = 5;
            GroupByConfiguration groupBy = new GroupByConfiguration("config");
            groupBy.setGroups(groups);
            scope.groupBy = groupBy;
        }

        return scope;
    }

    public String getBrowseItemsListPrompt(ObjectPicker<T, Object> picker)
    {
        return I18N.translate("n4.applications.enforePOS.register.resourcepicker.browseItemsListPrompt");
    }

    public String getSearchItemsListLabel(ObjectPicker<T, Object> picker)
    {
        return I18N.translate("n4.applications.enforePOS.register.resourcepicker.searchItemsListLabel");
    }

    public String getBrowseItemsListLabel(ObjectPicker<T, Object> picker)
    {
        return I18N.translate("n4.applications.enforePOS.register.resourcepicker.browseItemsListLabel");
    }

    /**
     * Shares the label logic of getSearchString, so the input field shows the same text as a
     * picker entry.
     */
    public String getSearchStringForItem(ObjectInputField<T> inputField, T target)
    {
        return getSearchString(target);
    }

    /**
     * Group names are expected to be strings; any other type would throw ClassCastException.
     */
    public String getGroupLabel(ObjectPicker<T, Object> picker, Object groupName)
    {
        return (String) groupName;
    }

    /**
     * Only search results get a template: the purchase or sales variant, depending on
     * m_purchaseContext. Other items get null.
     */
    @Override
    public TemplateConfig<Object> getTemplateConfigForItem(ObjectPicker<T, Object> picker, Object item, ObjectPickerTemplateUseCase useCase)
    {
        if (item instanceof SearchResultObject) {
            return m_purchaseContext ? s_searchResultPurchaseItemTemplateConfig : s_searchResultSalesItemTemplateConfig;
        }
        return null;
    }

    public ActionItem getCustomBrowseAction(ObjectPicker<T, Object> picker)
    {
        return m_customBrowseAction;
    }

    /**
     * The converted value is cast to T without a check, so a mismatch surfaces where the value is
     * used, not here.
     */
    public Promise<T, ?> convertToValue(ObjectPicker<T, Object> picker, Object target, Object context)
    {
        return convertItemToValue(target).then(value -> (T) value, Promise.emptyFailureHandler());
    }

    /**
     * Quick creation from the search text is never offered by this delegate.
     */
    @Override
    public boolean canQuickCreateItem(ObjectPicker<T, Object> picker, String searchString)
    {
        return false;
    }

    @Override
    public Promise<T, ?> convertToTarget(ObjectPicker<T, Object> picker, Object target)
    {
        return null;
    }

    @Override
    public CreateItemAction getCreateItemAction(ObjectPicker<T, Object> picker, String string)
    {
        return null;
    }

    @Override
    public Object getRelevantItems(ObjectPicker<T, Object> picker)
    {
        return null;
    }

	/**
	 * Search results and display objects are first reduced to references, so most inputs reach the
	 * DORef branch. Example with m_referenceResult false and variant selection on: a search result
	 * for a variant root becomes a DORef, the object is fetched, and the recursive call lands in
	 * the Resource branch, which opens the popup.
	 */
	protected Promise<Object, Object> convertItemToValue(Object item)
	{
        // In case of display object or search result object, try to convert to reference.
        if (item instanceof SearchResultObject) {
            item = ((SearchResultObject) item).getDisplayObject().getReference();
        }

        if (item instanceof DisplayObject) {
            item = ((DisplayObject) item).getReference();
        }

        // With m_referenceResult set, the reference is returned as is unless it must be resolved
        // for variant selection.
        if (item instanceof DORef) {
            DORef<?> ref = ((DORef<?>) item);
            if (m_referenceResult) {
                // The class type is read through the reference with the "#d:classType" path, so
                // the full object is fetched only when it is a variant root.
                if (m_useVariantSelection && ResourceClassType.VARIANT_ROOT
                    == PathSelector.select(item, "#d:classType")) {
                    return ref.getOrFetchObject()
                        .then(p -> this.handleVariantRootSelection((Resource)p), Promise.emptyFailureHandler());
                } else {
                    return Promise.when(item); // nothing to do here, we already have a reference
                }
            } else {
                // Fetching and recursing lets the fetched object take the Resource branch,
                // including the variant-root check.
                return ref.getOrFetchObject()
                    .then(p -> this.convertItemToValue(p), Promise.emptyFailureHandler());
            }
        } else if (item instanceof Resource) {
            Resource r = (Resource) item;
            Object result = r;
            // On a Resource object the class type is read directly with the plain "classType"
            // path.
            if (m_useVariantSelection && ResourceClassType.VARIANT_ROOT
                == PathSelector.select(item, "classType")) {
                return this.handleVariantRootSelection(r);
            }
            // Resolves to the resource or, when m_referenceResult is set, to its reference.
            return Promise.when(m_referenceResult ? r.getDOReference(false) : result);
        } else {
            // Null input and any unhandled type resolve to null rather than failing.
            return Promise.when(null);
        }
    }

    /**
     * Opens the variant popup as a popup for root r. Root selection is allowed in it unless
     * m_disableVariantRootSelection is set. A successful result is the chosen Resource, turned
     * into its reference when m_referenceResult is set. If the popup fails, the second handler
     * returns the root r (or its reference) as the fallback, but when root selection is disabled
     * it passes the popup's failure value p on unchanged.
     */
    protected Promise<Object, Object> handleVariantRootSelection(Resource r) {
        return new N4ResourceVariantSingleSelectionAction(r, !m_disableVariantRootSelection)
                .invokeAsPopup(null, false)
                .then((p) -> m_referenceResult ? ((Resource) p).getDOReference(false) : p,
                        (p) -> {
                            if (m_disableVariantRootSelection) {
                                return p;
                            }
                            return (m_referenceResult ? r.getDOReference(false) : r);
                        });
    }
}
