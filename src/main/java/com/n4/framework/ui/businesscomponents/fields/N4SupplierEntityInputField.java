/*
 * Lets the user pick an organization supplier or an individual supplier and binds the pick as an
 * EntityRef rather than as the search result it came from. An autocomplete picker searches the
 * supplier traits by the typed pattern, and a related-items list browses all suppliers. Both hand
 * the chosen result to _convertTo, which loads the contact and builds the matching entity
 * reference. The picker also offers a create action that opens a supplier creation flow seeded
 * with the typed text.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.EntityRef;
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
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

import n4.applications.enforePOS.action.inventory.N4CreateSupplierFlowAction;

/**
 * The picker for suppliers (individual and organization). The picker returns a simple search result as an option for the input field.
 * However, the field binds an EntityRef in order to be able to save the reference directly as picked.
 */
public class N4SupplierEntityInputField extends ObjectInputFieldWithRelatedItems<EntityRef, SearchResultObject> implements
    ObjectInputFieldDelegate<EntityRef>,
    ObjectValueDisplayDelegate<ObjectInputField<EntityRef>, EntityRef> {

    public N4SupplierEntityInputField() {
        this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        this.delegate = this;
        this.displayModeDelegate = this;

        // The picker has its own delegate for searching, conversion, item creation and group
        // labels, separate from the field delegate set above.
        ObjectPicker<EntityRef, Object> picker = new ObjectPicker<>();
        picker.delegate = new ObjectPickerDelegate<EntityRef, Object>() {

            @Override
            public Object getSearchItems(ObjectPicker<EntityRef, Object> picker, String pattern) {
                // A new autocomplete scope is built on each call, limited to organization and
                // individual suppliers and filtered by the typed pattern; the scope itself is
                // returned as the search items.
                AutocompleteScope2 scope = new AutocompleteScope2();
                SearchScopeHelper.configureSearchScopeForTraits(scope, Arrays.asList(SearchTrait.OrganizationSupplier, SearchTrait.IndividualSupplier));
                scope.setSearchTermFilter(pattern);
                return scope;
            }

            // Picker conversion shares _convertTo with the related-items list, so both paths
            // produce the same kind of EntityRef.
            @Override
            public Promise<EntityRef, ?> convertToValue(ObjectPicker<EntityRef, Object> picker, Object option, Object group) {
                return _convertTo(option);
            }

            // Builds the create row: the search term as its text, a translated action hint as
            // secondary info and the add-supplier icon, marked as an EDIT action.
            @Override
            public CreateItemAction getCreateItemAction(ObjectPicker<EntityRef, Object> picker, String searchTerm) {
                CreateItemPreviewValue preview = new CreateItemPreviewValue(searchTerm);
                preview.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.inventory.supplier.createSupplier.action"));
                preview.setIconIdentifier("addsupplier");

                PlainCreateItemAction result = new PlainCreateItemAction();
                result.preview = preview;
                result.type = CreateItemActionType.EDIT;

                return result;
            }

            // Returns a supplier creation flow seeded with the typed label; it is the editor that
            // produces the new EntityRef.
            @Override
            public ValueEditor<?, EntityRef> getEditorForNewValue(
                    ObjectPicker<EntityRef, Object> picker,
                    String newValueLabel,
                    CreateItemOption createItemOption) {

                return new N4CreateSupplierFlowAction<EntityRef>(
                    null,
                    false,
                    newValueLabel,
                    false);
            }

            // Groups arrive as the string names of SearchTrait constants. Enum valueOf throws
            // IllegalArgumentException for any other string, and the cast fails for anything that
            // is not a String.
            @Override
            public String getGroupLabel(ObjectPicker<EntityRef, Object> picker, Object group) {
                return SearchScopeHelper.getGroupLabelForSearchTrait(SearchTrait.valueOf(((String)group)));
            }
        };
        this.picker = picker;

        this.relatedItemsDelegate = new RelatedItemsHandlingDelegate<ObjectInputField<EntityRef>, SearchResultObject, EntityRef>() {

            @Override
            public Object getRelatedItems(ObjectInputField<EntityRef> field, EntityRef reference) {
                // Related items are all organization and individual suppliers, browsed with no
                // search term; the reference argument does not narrow them.
                BrowseScope2 scope = new BrowseScope2();
                SearchScopeHelper.configureSearchScopeForTraits(scope, Arrays.asList(SearchTrait.OrganizationSupplier, SearchTrait.IndividualSupplier));
                return scope;
            }

            @Override
            public String getRelatedItemsListLabel(ObjectInputField<EntityRef> field) {
                return I18N.translate("n4.ui.generic.fields.preconfigured.supplier.picker.relevantItems.label");
            }

            // Related items arrive as SearchResultObject and go through the same conversion as
            // picker options.
            @Override
            public Promise<EntityRef, ?> convertToTarget(ObjectInputField<EntityRef> field, SearchResultObject option) {
                return _convertTo(option);
            }

            @Override
            public String getGroupLabel(ObjectInputField<EntityRef> field, Object group) {
                return SearchScopeHelper.getGroupLabelForSearchTrait(SearchTrait.valueOf(((String)group)));
            }
        };
    }

    /**
     * Resolves a search result or another referenceable option to an EntityRef. The referenced
     * object is fetched if needed, and an individual or organization contact is then turned into
     * its entity reference with the last flag set to true. Any other object type yields null, and
     * Promise.emptyFailureHandler is passed as the failure handler.
     */
    private static Promise<EntityRef, ?> _convertTo(Object option) {

        // A cleared selection converts to a null value without any fetch.
        if (null == option)	{
            return Promise.when(null);
        }

        return N4CoreHelper.dataObjectRefFromObject(option).getOrFetchObject().then((ReferenceableDataObject obj) -> {
            if (obj instanceof IndividualContact) {
                return ContactsHelper.getIndividualEntityRef(((IndividualContact)obj), null, null, null, true);
            }
            else if (obj instanceof OrganizationContact) {
                return ContactsHelper.getOrganizationEntityRef(((OrganizationContact)obj), null, null, true);
            }
            else {
                return null;
            }
        }, Promise.emptyFailureHandler());
    }
}
