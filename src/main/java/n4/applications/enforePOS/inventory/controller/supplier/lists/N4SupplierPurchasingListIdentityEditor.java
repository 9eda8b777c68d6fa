/*
 * Edits a smart list's identity: its name is editable, while creator and creation time are shown
 * read-only. Every field binds to the object the edit set returns for the given list. On confirm,
 * the delegate runs an update-name command only if the edit set records a change under "name", and
 * otherwise resolves at once with the current value. Confirm is allowed only while the name is not
 * empty.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4SupplierPurchasingListIdentityEditor extends ComplexValueEditor<SmartList, SmartList> {
    private static final long serialVersionUID = -1060555644181972196L;
    /**
     * Records edits to the list so confirm can tell whether the name changed.
     */
    private final InMemoryEditSet m_editSet = new InMemoryEditSet();
    private final SmartList m_list;

     public N4SupplierPurchasingListIdentityEditor(SmartList list) {
         // The editor's value is the edit-set object, so setValue must come before the setup
         // calls, which bind to getValue().
         m_list = m_editSet.getMutableObject(list);
         setValue(m_list);

         identitySection = setupIdentitySection();
         fields = setupFields();
         title = I18N.translate("n4.applications.enforePOS.inventory.purchaseList.identity.title");

         delegate = new EditorDelegate<>() {
             @Override
             public Promise<SmartList, ?> confirm(ComplexValueEditor<SmartList, SmartList> editor) {
                 // Without a recorded name change no command runs, so confirming an unchanged list
                 // writes nothing.
                 if (m_editSet.hasChangesForPrefix(m_list, "name")) {
                     // The command's own result is dropped; on success the promise resolves with
                     // the edited list instead.
                     return CommandExecutor.executeCommand(m_list.getUpdateNameCommand(m_list.getName())).then(r -> m_list, Promise.emptyFailureHandler());
                 }
                 return Promise.success(getValue());
             }

             @Override
             public Promise<Void, ?> cancel(ComplexValueEditor<SmartList, SmartList> editor) {
                 // Cancel needs no work and resolves immediately.
                 return Promise.success(null);
             }

             @Override
             public boolean canConfirm(ComplexValueEditor<SmartList, SmartList> editor) {
                 // An empty name disables confirm, so a list can never be confirmed without a
                 // name.
                 return !StringHelper.isEmpty(getValue().getName());
             }
         };
     }

     private IdentitySection setupIdentitySection() {
         var nameInputField = new TextInputField();
         nameInputField.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseList.identity.fields.name.label");
         nameInputField.binding = Bindings.bidiBind(getValue(), "name");

         var identitySection = new SimpleIdentitySection();
         identitySection.field = nameInputField;

         return identitySection;
     }

     private InputField[] setupFields() {
         var createdBy = new ObjectInputField<DORef<?>>();
         createdBy.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseList.identity.fields.createdBy.label");
         // Shown read-only in a single line without an image, so the binding only displays who
         // created the list.
         createdBy.binding = Bindings.bidiBind(getValue(), "createdByUserRep");
         createdBy.accessLimitation = AccessLimitation.READ_ONLY;
         createdBy.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
         createdBy.displayModeDelegate = new ObjectValueDisplayDelegate<>() {};

         var createdOnField = new DateTimeInputField();
         createdOnField.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseList.identity.fields.createdOn.label");
         createdOnField.binding = Bindings.bidiBind(getValue(), "createdOn");
         // Read-only as well; the creation time is displayed with a short date-time format.
         createdOnField.accessLimitation = AccessLimitation.READ_ONLY;
         createdOnField.format = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);

         return new InputField[] {createdBy, createdOnField};
     }
}
