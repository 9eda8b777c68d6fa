package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui.businesscomponents.delegates.N4TagsObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

import java.util.function.Function;

/**
 * A preconfigured {@link ObjectInputField} for a single tag.
 */
public class N4TagsObjectInputField extends  ObjectInputField<DORef<?>>
{
    /**
     * Kept as a field so the creation callback can be set after construction. The picker holds
     * this same instance.
     */
    private N4TagsObjectPickerDelegate m_pickerDelegate = new N4TagsObjectPickerDelegate();

    public N4TagsObjectInputField() {
        this.label = I18N.translate("n4.ui.generic.fields.preconfigured.tags.object.label");
        this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.tags.object.prompt");
        this.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.tags.object.callToAction");

        ObjectPicker<DORef<?>, Object> picker = new ObjectPicker<DORef<?>, Object>();
        picker.delegate = m_pickerDelegate;
        picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.tags.object.picker.prompt");
        // The picker is built once here and reused for the lifetime of the field.
        this.picker = picker;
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
        // Forwarded to the delegate already attached to the picker, so it takes effect without
        // rebuilding the picker.
        m_pickerDelegate.setCreateTagWithUserInputCallback(callback);
    }
}
