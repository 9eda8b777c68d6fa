/*
 * Configures a single-value supplier input. Its picker searches suppliers and non-supplier
 * contacts by the typed text, offers creating a new supplier from that text, and lists suppliers
 * as related items. The field is its own input and display delegate, while an anonymous picker
 * delegate and an anonymous related-items delegate handle search, matching and conversion. A
 * picked suggestion and a picked related item both pass through _convertTo, which wraps the found
 * reference in a fresh Supplier. The match check reads m_matchOnlyOnContactRef on every call, so
 * setMatchOnlyOnContactRef still takes effect after construction.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldWithRelatedItems;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

import n4.applications.enforePOS.action.inventory.N4CreateSupplierFlowAction;

public class N4SupplierInputField
    extends ObjectInputFieldWithRelatedItems<Supplier, SearchResultObject>
    implements ObjectInputFieldDelegate<Supplier>,
               ObjectValueDisplayDelegate<ObjectInputField<Supplier>, Supplier>
{
    public N4SupplierInputField()
    {
        displayMode =
                ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        // The field registers itself as its own input and display delegate, so the interface
        // methods it implements answer those callbacks.
        delegate = this;
        displayModeDelegate = this;

        // The picker is built once here and kept for the field's lifetime; its anonymous delegate
        // reads this field's m_matchOnlyOnContactRef on each match check.
        ObjectPicker<Supplier, Object> picker =
            new ObjectPicker<Supplier, Object>();

        //noinspection ObjectEquality
        picker.delegate = new ObjectPickerDelegate<Supplier, Object>()
        {
            @Override
            public CreateItemAction getCreateItemAction
                (ObjectPicker<Supplier, Object> picker,
                 String enteredSearchTerm)
            {
                // The preview uses the typed search term as the new item's text, with a translated
                // hint and the addsupplier icon as secondary information; the action type is EDIT,
                // matching the editor that getEditorForNewValue supplies.
                CreateItemPreviewValue previewValue = new CreateItemPreviewValue(enteredSearchTerm);
                previewValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.action"));
                previewValue.setIconIdentifier("addsupplier");
                PlainCreateItemAction createItemAction = new PlainCreateItemAction();
                createItemAction.preview = previewValue;
                createItemAction.type = CreateItemActionType.EDIT;
                return createItemAction;
            }

            @Override
            public ValueEditor<?, Supplier> getEditorForNewValue
                (ObjectPicker<Supplier, Object> objectObjectObjectPicker,
                 String searchTermInput, CreateItemOption option)
            {
                // The create flow receives the typed search term, so the entered text carries over
                // into the new supplier; each request gets a new flow object.
                return new N4CreateSupplierFlowAction<>(null, false, searchTermInput, true);
            }

            @Override
            public Object getSearchItems(ObjectPicker<Supplier, Object> picker,
                                         String enteredSearchTerm)
            {
                AutocompleteScope2 scope = new AutocompleteScope2();
                // Besides existing suppliers, the search covers contacts that are not yet
                // suppliers, so picking one lets _convertTo wrap that contact's reference as a
                // supplier.
                SearchScopeHelper.configureSearchScopeForTraits (
                    scope,
                    Arrays.asList (SearchTrait.OrganizationSupplier,
                                   SearchTrait.IndividualSupplier,
                                   SearchTrait.OrganizationContactNoSupplier,
                                   SearchTrait.IndividualContactNoSupplier));
                scope.setSearchTermFilter (enteredSearchTerm);
                return scope;
            }

            @Override
            public Promise<Supplier, ?> convertToValue
                    (ObjectPicker<Supplier, Object> picker, Object
                            selectedSuggestion, Object option)
            {
                return _convertTo(selectedSuggestion);
            }

            @Override
            public String getGroupLabel(ObjectPicker<Supplier, Object> picker,
                                        Object groupIdentifier)
            {
                // The group identifier must be a String holding the exact name of a SearchTrait
                // constant; any other object throws ClassCastException, and an unknown name makes
                // valueOf throw IllegalArgumentException.
                return SearchScopeHelper.getGroupLabelForSearchTrait(
                    SearchTrait.valueOf((String) groupIdentifier));
            }

            @Override
            public boolean doesSuggestionMatchValue
                    (ObjectPicker<Supplier, Object> picker, Object givenSuggestion, Supplier selectedValue)
            {
                // The identity comparison comes first, which also makes a null suggestion match a
                // null value.
                if (selectedValue == givenSuggestion)
                {
                    return true;
                }

                if (m_matchOnlyOnContactRef)
                {
                    if (givenSuggestion == null || selectedValue == null)
                        return false;

                    // The suggestion is reduced to its data-object reference and compared loosely
                    // with the reference the selected Supplier wraps, so a supplier matches the
                    // search hit for its underlying contact.
                    DORef contactRef =
                            N4CoreHelper.dataObjectRefFromObject(givenSuggestion);
                    return CompareHelper.looseEqualsDOOrRef(
                            selectedValue.getSupplier(), contactRef);
                }
                else
                {
                    // Without contact-ref matching, only values that implement the framework's own
                    // Comparable are compared, through looseEquals against the raw suggestion; any
                    // other value never matches.
                    if (selectedValue instanceof com.n4.framework.lang.Comparable)
                    {
                        return selectedValue.looseEquals(givenSuggestion);
                    }
                    else
                    {
                        return false;
                    }
                }
            }
        };
        this.picker = picker;


        relatedItemsDelegate =
            new RelatedItemsHandlingDelegate<ObjectInputField<Supplier>, SearchResultObject, Supplier>()
            {
                @Override
                public Object
                    getRelatedItems(ObjectInputField<Supplier> field,
                                    Supplier selectedValue)
                {
                    // The related list ignores the selected value and browses only the two
                    // supplier traits, without the non-supplier contacts that the search offers.
                    BrowseScope2 scope = new BrowseScope2();
                    SearchScopeHelper.configureSearchScopeForTraits (
                            scope,
                            Arrays.asList (SearchTrait.OrganizationSupplier,
                                           SearchTrait.IndividualSupplier));
                    return scope;
                }

                @Override
                public String
                    getRelatedItemsListLabel(ObjectInputField<Supplier> field)
                {
                    return I18N.translate("n4.ui.generic.fields.preconfigured.supplier.picker.relevantItems.label");
                }

                @Override
                public Promise<Supplier, ?>
                    convertToTarget(ObjectInputField<Supplier> field,
                                    SearchResultObject sourceObject)
                {
                    // This is the same conversion as for a picked suggestion, so related items and
                    // search hits produce equivalent Supplier values.
                    return _convertTo(sourceObject);
                }

                @Override
                public
                String getGroupLabel(ObjectInputField<Supplier> field,
                                     Object groupIdentifier)
                {
                    return SearchScopeHelper.getGroupLabelForSearchTrait(
                        SearchTrait.valueOf((String) groupIdentifier));
                }
            };
    }

    /**
     * Enables matching by contact reference in doesSuggestionMatchValue; the default of false
     * leaves matching to looseEquals.
     */
    public void
        setMatchOnlyOnContactRef(boolean matchOnlyOnContactRef)
    {
        m_matchOnlyOnContactRef = matchOnlyOnContactRef;
    }

    /**
     * The method is static, so it looks up no existing value and makes a new Supplier for every
     * non-null input. A null input resolves to a null Supplier, so choosing nothing clears the
     * value instead of failing. The reference from N4CoreHelper is cast to PDORef, so an input
     * that yields a non-persistent reference throws ClassCastException rather than returning a
     * failed promise.
     */
    private static Promise<Supplier, ?> _convertTo(Object object)
    {
        Promise<Supplier, ?> result;
        if (object == null)
        {
            result = Promise.when(null);
        }
        else
        {
            PDORef supplierRef =
                (PDORef) N4CoreHelper.dataObjectRefFromObject(object);
            Supplier supplier = new Supplier();
            supplier.setSupplier(supplierRef);
            result = Promise.when(supplier);
        }
        return result;
    }

    private boolean m_matchOnlyOnContactRef;
}
