/*
 * Popup editor for a single email. Its value is a new Email whose address property is two-way
 * bound to an email input field, and an email-format constraint is attached to that same value.
 */
package n4.applications.enforePOS.register.controller.reports.UIHelper;

import com.n4.framework.model.common.Email;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;

/**
 * Combination of input field and picker editor.
 */

public class N4EmailPickerEditor extends PopupFieldEditor<Email, Email>
{
    private static final long serialVersionUID = 7315135866194057184L;

    public N4EmailPickerEditor()
    {
        setValue(new Email());
        N4EmailPickerInputField cpic = new N4EmailPickerInputField();
        // The binding targets the Email just set as the value, which is why setValue must come
        // first.
        cpic.binding = Bindings.bidiBind(getValue(), "address");
        field = cpic;
        getValue().addCustomConstraint(CustomConstraint.createEmailConstraint(""));
    }
}
