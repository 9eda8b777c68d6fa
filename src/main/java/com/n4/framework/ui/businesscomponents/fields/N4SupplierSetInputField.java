/*
 * Configures a set input of suppliers, shown as a single-line enumeration with an object icon and
 * each supplier's last unit price as secondary text. Items are added only by picking.
 * getPickerForAddItem builds a picker whose delegate is this field, so search, conversion and
 * group labels run through the ObjectPickerDelegate methods here, and no create action is offered.
 * A separate relevant-items delegate browses suppliers and maps a relevant item back to the
 * entries already in the set. Both conversion paths share _convertTo, which reads the field's
 * binding to reuse an entry already present before wrapping a contact reference in a new Supplier.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SetInputFieldWithRelevantItems;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This set input field represents a set of suppliers ({@link Supplier}) and is configured to provide a picker using a full-text search
 * (which searches suppliers and contacts).
 */
public class N4SupplierSetInputField
        extends SetInputFieldWithRelevantItems<Supplier, SearchResultObject>
        implements CollectionInputFieldDelegate<Supplier>,
        CollectionValueDisplayDelegate<CollectionInputField<Supplier>, Supplier>,
        ObjectPickerDelegate<Supplier, Object>
{
    public N4SupplierSetInputField()
    {
        displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
        delegate = this;
        displayModeDelegate = this;

        relevantItemsDelegate =
            new RelevantItemsHandlingDelegate<CollectionInputField<Supplier>, SearchResultObject, Supplier>()
            {
                @Override
                public Iterable<Supplier> getMatchingValues
                    (CollectionInputField<Supplier> field,
                     SearchResultObject relevantItem,
                     Iterable<Supplier> currentValues)
                {
                    // Collects every current value whose wrapped reference ID equals the relevant
                    // item's display reference ID. For example, if the relevant item has ID 42 and
                    // the current values are A (ID 42), B (ID 7) and C (no reference), only A is
                    // returned. A null currentValues gives an empty list, and values without a
                    // reference are skipped, so getID is never called on null.
                    List<Supplier> toRemove = new ArrayList<>();

                    if (currentValues != null)
                    {
                        for (Supplier curItem: currentValues)
                        {
                            if (curItem.getSupplier() != null
                                    && curItem.getSupplier().getID()
                                    .equals(relevantItem.getDisplayObject().getReference().getID()))
                            {
                                toRemove.add(curItem);
                            }
                        }
                    }
                    return toRemove;
                }

                @Override
                public Object
                getRelevantItems(CollectionInputField<Supplier> field)
                {
                    // Relevant items come from a browse over the two supplier traits and do not
                    // depend on the set's current contents.
                    BrowseScope2 scope = new BrowseScope2();
                    SearchScopeHelper.configureSearchScopeForTraits (
                            scope,
                            Arrays.asList (SearchTrait.OrganizationSupplier,
                                    SearchTrait.IndividualSupplier));
                    return scope;
                }

                @Override
                public String
                getRelevantItemsListLabel(CollectionInputField<Supplier> field)
                {
                    return I18N.translate("n4.ui.generic.fields.preconfigured.supplier.picker.relevantItems.label");
                }

                @Override
                public Promise<Supplier, ?>
                convertToTarget(CollectionInputField<Supplier> field,
                                SearchResultObject sourceObject)
                {
                    return _convertTo(sourceObject);
                }

                @Override
                public
                String getGroupLabel(CollectionInputField<Supplier> field,
                                     Object groupIdentifier)
                {
                    // groupIdentifier must be a String naming a SearchTrait constant, the same
                    // rule as in the picker's getGroupLabel below.
                    return SearchScopeHelper.getGroupLabelForSearchTrait(
                        SearchTrait.valueOf((String) groupIdentifier));
                }
            };
    }

    /**
     * The order of resolution matters. The set's current values are searched first with
     * looseEquals, so a suggestion for a supplier already in the set yields that same Supplier
     * instance, with its data, instead of a second wrapper. The binding's value is iterated
     * directly, so it must not be null when this runs.
     */
    private Promise<Supplier, ?> _convertTo(Object object)
    {
        DORef curSupplier = N4CoreHelper.dataObjectRefFromObject(object);
        Iterable<Supplier> allInputElems = this.binding.getValue();
        for (Supplier curInputElem : allInputElems)
        {
            DORef prelimData = curInputElem.getSupplier();
            if (curSupplier.looseEquals(prelimData))
            {
                return Promise.when(curInputElem);
            }
        }

        // Otherwise, only a persistent reference whose target class is ContactBase or a subtype
        // becomes a new Supplier; any other reference ends in a failed promise with a message, not
        // an exception.
        if (curSupplier instanceof PDORef &&
            ContactBase.class.isAssignableFrom(curSupplier.getTargetURI()
                    .getPdoClass()))
        {
            return Promise.when(new Supplier((PDORef) curSupplier));
        }
        else
        {
            // TODO: Error message?
            return Promise.failure("Can't convert to supplier");
        }
    }

    // Implementation of CollectionInputFieldDelegate

    @Override
    public boolean canRemoveItem(CollectionInputField<Supplier> field, Supplier itemToRemove) {
        // Any supplier may be removed; no per-item check is made.
        return true;
    }

    @Override
    public CreateItemAction getCreateItemAction
        (ObjectPicker<Supplier, Object> objectObjectObjectPicker,
         String s)
    {
        // Returns no create action, so this field, unlike N4SupplierInputField, supplies no create
        // entry or editor for new suppliers.
        return null;
    }

    @Override
    public AddItemAction
    getAddItemAction(CollectionInputField<Supplier> field)
    {
        PlainAddItemAction addItemAction = new PlainAddItemAction();
        // PICK means new entries come from the picker built in getPickerForAddItem.
        addItemAction.type = AddItemActionType.PICK;
        return addItemAction;
    }

    @Override
    public ObjectPicker<Supplier, ?>
    getPickerForAddItem(CollectionInputField<Supplier> field,
                        AddItemOption selectedAddOption)
    {
        // Each add request gets a new picker. Its delegate is this field, so getSearchItems,
        // convertToValue and getGroupLabel below serve it, and convertToValue sees the set's
        // current binding.
        ObjectPickerWithRelevantItems<Supplier, Object, SearchResultObject>
            picker = new ObjectPickerWithRelevantItems<Supplier, Object, SearchResultObject>();

        picker.delegate = this;
        picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.supplier.picker.prompt");
        return picker;
    }

    @Override
    public void
    handleAddItem(CollectionInputField<Supplier> field,
                  Supplier itemToAdd)
    {
    }

    @Override
    public void
    handleRemoveItem(CollectionInputField<Supplier> field,
                     Supplier itemToRemove)
    {
    }

    // Implementation of CollectionValueDisplayDelegate

    @Override
    public ObjectEnumerationConfig
    getObjectEnumerationConfig(CollectionInputField<Supplier> field)
    {
        ObjectEnumerationConfig config = new ObjectEnumerationConfig();

        config.style = ObjectEnumerationStyle.SINGLE_LINE_WITH_OBJECT_ICON;
        config.strength = ObjectEnumerationStrength.NORMAL;
        return config;
    }

    @Override
    public String getSecondaryTextForValue(CollectionInputField<Supplier> field, Supplier value)
    {
        // The supplier's KPI data must be present, because its last price per unit is read
        // directly and formatted as money.
        return FormatHelper.formatMoney(value.getKpi().getLastPricePerUnit());
    }

    // Implementation of ObjectPickerDelegate

    @Override
    public Object getSearchItems(ObjectPicker<Supplier, Object> picker, String enteredSearchTerm)
    {
        AutocompleteScope2 scope = new AutocompleteScope2();
        // The search covers suppliers and also contacts that are not suppliers; _convertTo wraps a
        // picked contact as a new Supplier when its reference targets a ContactBase type.
        SearchScopeHelper.configureSearchScopeForTraits (
                scope,
                Arrays.asList (SearchTrait.OrganizationSupplier,
                        SearchTrait.IndividualSupplier,
                        SearchTrait.OrganizationContactNoSupplier,
                        SearchTrait.IndividualContactNoSupplier));
        scope.setSearchTermFilter(enteredSearchTerm);
        return scope;
    }

    @Override
    public Promise<Supplier, ?> convertToValue(ObjectPicker<Supplier, Object> picker, Object searchSuggestion, Object option)
    {
        return _convertTo(searchSuggestion);
    }

    @Override
    public String getGroupLabel(ObjectPicker<Supplier, Object> picker, Object groupIdentifier)
    {
        // groupIdentifier must be a String holding a SearchTrait constant name; other objects
        // throw ClassCastException and unknown names throw IllegalArgumentException.
        return SearchScopeHelper.getGroupLabelForSearchTrait(
            SearchTrait.valueOf((String) groupIdentifier));
    }
}
