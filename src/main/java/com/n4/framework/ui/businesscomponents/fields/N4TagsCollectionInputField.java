/*
 * Configures a list input of tag references, shown as a single-line text enumeration with a
 * translated label, prompt and call to action and the tagoutline icon. Tags are added by picking.
 * Each add request builds a new picker wired to the one N4TagsObjectPickerDelegate the field
 * holds, so a creation callback set through setCreateTagWithUserInputCallback reaches every later
 * picker. Adding and removing write to the field's binding through the default handlers in
 * N4UIUtilities, and every tag can be removed.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.businesscomponents.delegates.N4TagsObjectPickerDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.function.Function;

/**
 * A preconfigured {@link CollectionInputField} for tags.
 */
public class N4TagsCollectionInputField extends ListInputField<DORef<?>>
        implements CollectionValueDisplayDelegate<CollectionInputField<DORef<?>>, DORef<?>>,
        CollectionInputFieldDelegate<DORef<?>>
{
    /**
     * Created once per field in the constructor and shared by all pickers from
     * getPickerForAddItem, so settings made on it hold for the field's lifetime.
     */
    private N4TagsObjectPickerDelegate m_pickerDelegate;

    /**
     * allowCreation is passed straight to the picker delegate. Apart from that, this constructor
     * sets the same fields as the no-argument one, so a change to the field setup must be made in
     * both.
     */
    public N4TagsCollectionInputField(boolean allowCreation)
    {
        m_pickerDelegate = new N4TagsObjectPickerDelegate(allowCreation);

        this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        this.displayModeDelegate = this;
        this.delegate = this;
        this.labelIcon = "tagoutline";
        this.label = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.label");
        this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.prompt");
        this.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.callToAction");
    }

    public N4TagsCollectionInputField()
    {
        // Uses the picker delegate's own no-argument constructor instead of passing an
        // allowCreation flag.
        m_pickerDelegate = new N4TagsObjectPickerDelegate();

        this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        this.displayModeDelegate = this;
        this.delegate = this;
        this.labelIcon = "tagoutline";
        this.label = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.label");
        this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.prompt");
        this.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.callToAction");
    }

    /**
     * Set a callback that will be used to create a new tag based on the current user input. This callback implementation should create a new tag based on
     * the current search input and return the object (as promise).
     * The given callback gets the current entered text.
     *
     * @param callback the callback to get the created tag object (as promise)
     */
    public void setCreateTagWithUserInputCallback(Function<String, Promise<PersistableDataObject, ?>> callback)
    {
        m_pickerDelegate.setCreateTagWithUserInputCallback(callback);
    }

    // CollectionValueDisplayDelegate implementation

    @Override
    public Object getImageForValue(CollectionInputField<DORef<?>> field, DORef<?> item) {
        // Each tag's image is the identity image that N4CoreHelper resolves from the reference.
        return N4CoreHelper.getIdentityImageForObject(item);
    }

    // CollectionInputFieldDelegate implementation

    @Override
    public boolean canRemoveItem(CollectionInputField<DORef<?>> field, DORef<?> itemToRemove) {
        return true;
    }

    @Override
    public AddItemAction getAddItemAction(CollectionInputField<DORef<?>> field) {
        PlainAddItemAction addItemAction = new PlainAddItemAction();
        addItemAction.type = AddItemActionType.PICK;
        return addItemAction;
    }

    @Override
    public void handleAddItem(CollectionInputField<DORef<?>> field, DORef<?> itemToAdd) {
        // Adding goes straight to the bound list through the shared default handler, with no
        // filtering here.
        N4UIUtilities.handleAddItemDefault(binding, itemToAdd);
    }

    @Override
    public void handleRemoveItem(CollectionInputField<DORef<?>> field, DORef<?> itemToRemove) {
        N4UIUtilities.handleRemoveItemDefault(binding, itemToRemove);
    }

    @Override
    public ObjectPicker<DORef<?>, ?> getPickerForAddItem(CollectionInputField<DORef<?>> field, AddItemOption selectedAddOption) {
        // Each add request gets a new picker, but it reuses m_pickerDelegate, so the creation
        // callback and the allowCreation setting apply to it.
        ObjectPicker<DORef<?>, Object> picker = new ObjectPicker<DORef<?>, Object>();
        picker.delegate = m_pickerDelegate;
        picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.tags.collection.picker.prompt");
        return picker;
    }
}
