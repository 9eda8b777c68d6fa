/*
 * Offers every storage location, sorted by the name of its place, as a single selection and binds
 * the choice as a reference to the StorageLocation. The field serves as its own selection delegate
 * and display delegate. A picked option is converted through getDOReference(false), and the option
 * list is headed by the field's translated label.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.util.I18N;

/**
 * Generic Storage Location selection field.
 */
public class N4StorageLocationSelectionInputField extends SingleSelectionInputField<PDORef<StorageLocation>, StorageLocation>
    implements ObjectValueDisplayDelegate<SingleSelectionInputField<PDORef<StorageLocation>, StorageLocation>, PDORef<StorageLocation>>,
    SelectionInputFieldDelegate<SelectionInputField<PDORef<StorageLocation>, StorageLocation>, PDORef<StorageLocation>, StorageLocation> {

    public N4StorageLocationSelectionInputField() {
        StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
        // Sorting on the place name path orders the options by the name of each location's place.
        scope.addSort("place.name");
        // getOptionListLabel returns this same label as the heading of the option list.
        this.label = I18N.translate("n4.applications.enforePOS.sales.settings.storageLocationField.label");
        this.options = scope;
        this.displayModeDelegate = this;
        this.delegate = this;
    }

    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<StorageLocation>, StorageLocation> field) {
        return field.label;
    }

    @Override
    public Promise<PDORef<StorageLocation>, ?> convertToValue(SelectionInputField<PDORef<StorageLocation>, StorageLocation> field, StorageLocation option) {
        return Promise.when(option.getDOReference(false));
    }
}
