/*
 * Popup editor for a list of contacts. Its value is a CDO whose recipients list is bound to a
 * recipients input field. The editor acts as its own delegate: confirm resolves with that list,
 * cancel resolves with nothing, and confirming is always allowed.
 */
package n4.applications.enforePOS.register.controller.reports.UIHelper;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.businesscomponents.fields.N4EmailRecipientsInputField;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;

public class N4EmailRecipientsPickerEditor
        extends PopupFieldEditor<N4EmailRecipientsPickerEditorCDO, DataList<ContactRef>> implements EditorDelegate<PopupFieldEditor<N4EmailRecipientsPickerEditorCDO, DataList<ContactRef>>, DataList<ContactRef>>
{
    private static final long serialVersionUID = -3271772573171535486L;

    public N4EmailRecipientsPickerEditor()
    {
        setValue(new N4EmailRecipientsPickerEditorCDO());
        N4EmailRecipientsInputField field = new N4EmailRecipientsInputField();
        // Binds the list inside the CDO instance set just above, so the field edits that
        // instance's recipients.
        field.binding = Bindings.bindDataList(getValue(), "recipients");
        this.field = field;
        delegate = this;
    }

    @Override
    public Promise<DataList<ContactRef>, ?> confirm(final PopupFieldEditor<N4EmailRecipientsPickerEditorCDO, DataList<ContactRef>> editor)
    {
        // Resolves with the CDO's current recipients without checking emails. validateReceipients
        // performs that filtering.
        return Promise.when(getValue().getRecipients());
    }

    @Override
    public Promise<Void, ?> cancel(final PopupFieldEditor<N4EmailRecipientsPickerEditorCDO, DataList<ContactRef>> editor)
    {
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(final PopupFieldEditor<N4EmailRecipientsPickerEditorCDO, DataList<ContactRef>> editor)
    {
        // Confirming is always enabled, even when the list is empty.
        return true;
    }
}
