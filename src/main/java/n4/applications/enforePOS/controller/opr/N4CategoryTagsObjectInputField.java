/*
 * Single-line input field for choosing one category tag reference. It is backed by an object
 * picker whose delegate searches tags and can create new ones from typed text. Tag creation can be
 * redirected through a callback that is passed on to that delegate.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

import java.util.function.Function;

public class N4CategoryTagsObjectInputField extends ObjectInputField<PDORef<Category>>
{
    /**
     * One delegate per field; the picker built in the constructor uses this same instance, so the
     * setter below affects that picker.
     */
    private N4CategoryTagsObjectPickerDelegate m_pickerDelegate = new N4CategoryTagsObjectPickerDelegate();
    
    public N4CategoryTagsObjectInputField()
    {
        displayMode = ObjectValueDisplayMode.SINGLE_LINE;

        ObjectPicker<PDORef<Category>, Object> picker = new ObjectPicker<>();
        picker.delegate = m_pickerDelegate;
        picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.tags.object.picker.prompt");
        
        this.picker = picker;
    }
    
    /**
     * Replaces the delegate's default tag creation; passing null makes it fall back to creating a
     * plain TAG category.
     */
    public void setCreateTagWithUserInputCallback(Function<String, Promise<PersistableDataObject, ?>> createTagWithUserInput) {
        m_pickerDelegate.setCreateTagWithUserInputCallback(createTagWithUserInput);
    }
}
