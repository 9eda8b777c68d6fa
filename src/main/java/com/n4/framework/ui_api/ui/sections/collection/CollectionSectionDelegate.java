/*
 * Supplies the images, labels, templates and add-item sources a collection section needs for its
 * items; only getImageForItem has no default. Most defaults derive a name through N4CoreHelper,
 * return null or false, or throw when a feature that needs an override is used.
 */
package com.n4.framework.ui_api.ui.sections.collection;

import com.n4.framework.N4MustOverrideMethodException;
import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.collections.CollectionDelegateBase;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.N4CoreHelper;

public interface CollectionSectionDelegate<T> extends CollectionDelegateBase<CollectionSection<T>, T> {

    /** Must be implemented. */
    Object getImageForItem(CollectionSection<T> section, T item);
    /**
     * Throws N4MustOverrideMethodException unless overridden; the message ties it to compound
     * items in display mode PREVIEWS.
     */
    default Object getImagesForCompoundItem(CollectionSection<T> section, T item) {
        throw new N4MustOverrideMethodException("Must override 'getImagesForCompoundItem' when displaying compound items for display mode PREVIEWS");
    }

    /**
     * Builds a label with only primaryInfo filled, from the item's name; its other fields keep
     * their ComplexLabel defaults.
     */
    default ComplexLabel getLabelForItem(CollectionSection<T> section, T item) {
        ComplexLabel l = new ComplexLabel();
        l.primaryInfo = N4CoreHelper.nameFromDataObject(item);
        return l;
    };
    /**
     * Returns the same name the default label uses, as a plain string.
     */
    default String getLabelForButtonItem(CollectionSection<T> section, T item) {
        return N4CoreHelper.nameFromDataObject(item);
    }

    /** Gets the item's template configuration for the specified use case. */
    default TemplateConfig<T> getTemplateConfigForItem(CollectionSection<T> section, T item, CollectionTemplateUseCase useCase) {
        return null;
    };

    /** Gets whether the item should be displayed as compound preview or as simple preview. Only applies to some display modes. */
    default boolean isCompoundPreview(CollectionSection<T> section, T item) {
        return false;
    }

    /* ---- 'add item' handling ---- */
    default ObjectPicker<T,?> getPickerForAddItem(CollectionSection<T> section, AddItemOption option) {
        throw new N4MustOverrideMethodException("Must override getPickerForAddItem when using PICK as 'add item' action type");
    }
    default ValueEditor<?, T> getEditorForAddItem(CollectionSection<T> section, AddItemOption option) {
        throw new N4MustOverrideMethodException("Must override getEditorForAddItem when using CREATE as 'add item' action type");
    }
    default Promise<T,?> getItemForAddItem(CollectionSection<T> section, AddItemOption option) {
        // Unlike the two above, this throws a plain Error, so code catching
        // N4MustOverrideMethodException does not catch it.
        throw new Error("Must override getItemForAddItem when using CUSTOM as 'add item' action type");
    }

    default AddItemAction getAddItemAction(CollectionSection<T> section) {
        return null;
    }
}
