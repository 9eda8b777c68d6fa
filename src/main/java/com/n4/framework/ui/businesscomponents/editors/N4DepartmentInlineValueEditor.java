/*
 * Edits one department of an organization contact inline and, once confirmed, writes it back
 * through the contact's commands. The constructor takes a mutable copy of the department from a
 * private in-memory edit set and binds the name, area and code fields to that copy. The editor
 * registers itself as its own delegate, so canConfirm, confirm and cancel below decide its
 * outcome. canConfirm requires a non-empty name that no other department of the contact uses.
 * confirm commits the copy, then runs an update or an add command depending on whether the
 * department's ID is already in the contact's set, and resolves with a reference to the stored
 * department.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.businesscomponents.fields.N4EnumInputMethodDataSource;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Objects;

/**
 * An {@link InlineValueEditor} for departments of an organization contact.
 *
 */
public class N4DepartmentInlineValueEditor
        extends InlineValueEditor<OrganizationDepartment, IDORef<OrganizationContact, OrganizationDepartment>>
        implements EditorDelegate<InlineValueEditor<OrganizationDepartment, IDORef<OrganizationContact, OrganizationDepartment>>, IDORef<OrganizationContact, OrganizationDepartment>> {

    private static final long serialVersionUID = 2165675809214422960L;
    /**
     * Organization whose department set is both checked for duplicate names and changed by the
     * commands in confirm.
     */
    private OrganizationContact m_orgContact;
    /**
     * Holds the mutable copy shown in the fields; confirm commits it and reads back the immutable
     * result.
     */
    private InMemoryEditSet m_editSet;

    /**
     * Throws IllegalArgumentException when orgContact is null, before any edit set or field is
     * created.
     */
    public N4DepartmentInlineValueEditor(OrganizationDepartment department, OrganizationContact orgContact) {
        if (orgContact == null) {
            throw new IllegalArgumentException("OrgContact must be provided");
        }
        m_orgContact = orgContact;
        m_editSet = new InMemoryEditSet();
        // The value must be set before the bindings below, because each binding targets the object
        // returned by getValue() at this moment rather than the editor itself.
        setValue(m_editSet.getMutableObject(department));
        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.ui.generic.editors.preconfigured.department.field.name.label");
        nameField.binding = Bindings.bidiBind(getValue(), "departmentName.name");
        ElementInputField<DepartmentArea> areaField = new ElementInputField<DepartmentArea>();
        areaField.label = I18N.translate("n4.ui.generic.editors.preconfigured.department.field.area.label");
        areaField.binding = Bindings.bidiBind(getValue(), "departmentName.departmentArea");
        // The area choices come from the DepartmentArea enum constants, shown as a flat list.
        areaField.inputConfiguration = new SelectionInputConfiguration<DepartmentArea>(new FlatSelectionInputMethod(new N4EnumInputMethodDataSource(DepartmentArea.class), FlatSelectionInputDisplayMode.LIST));
        TextInputField codeField = new TextInputField();
        codeField.label = I18N.translate("n4.ui.generic.editors.preconfigured.department.field.code.label");
        codeField.binding = Bindings.bidiBind(getValue(), "departmentName.code");
        fields = new InputField[] {
            nameField, areaField, codeField
        };
        delegate = this;
    }

    @Override
    public boolean canConfirm(InlineValueEditor<OrganizationDepartment, IDORef<OrganizationContact, OrganizationDepartment>> ipve) {
        // Names are compared with exact, case-sensitive equals, so with an existing "Sales" the
        // entry "sales" passes while "Sales" is refused.
        String departmentName = getValue().getDepartmentName().getName();
        if (StringHelper.isEmpty(departmentName)) {
            return false;
        }
        // Confirm is refused when another existing department already has the entered name.
        for (OrganizationDepartment existingDepartment : m_orgContact.getDepartmentSet()) {
            // Skips the department being edited, matched by ID, so confirming an unchanged name of
            // an existing department is not blocked by itself; two null IDs also count as equal
            // here.
            if (Objects.equals(existingDepartment.getID(), getValue().getID())) {
                continue;
            }
            if (departmentName.equals(existingDepartment.getDepartmentName().getName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Promise<IDORef<OrganizationContact, OrganizationDepartment>, ?> confirm(InlineValueEditor<OrganizationDepartment, IDORef<OrganizationContact, OrganizationDepartment>> ipve) {
        // first commit the changes to a new in-memory representation
        m_editSet.commitChanges();
        // The immutable committed object supplies the ID that selects between the update path and
        // the add path.
        final OrganizationDepartment updated = m_editSet.getImmutableObject(getValue());
        // check, if the department existed before and is just be updated or created new
        final OrganizationDepartment persisted = m_orgContact.getDepartmentSet().getByID(updated.getID());
        // An ID already present in the contact's set means an update, and any other ID means a new
        // department appended at the end.
        if (persisted != null) {
            // update
            return CommandExecutor.executeCommand(m_orgContact.getUpdateDepartmentSetCommand(new DataList<SetOperation<OrganizationDepartment>>(new SetUpdateOperation(new DataList<>(updated)))))
                    .then((CommandResult res) -> {
                        // get updated
                        return persisted.getDOReference(false);
                    }, Promise.emptyFailureHandler());
        } else {
            // add new
            return CommandExecutor.executeCommand(m_orgContact.getAddDepartmentsToSetCommand(new DataList<PositionedItems<OrganizationDepartment>>(new PositionedItems<>(new DataList<>(updated), new NewPosition(PositionType.AT_END)))))
                    .then((CommandResult res) -> {
                        // get added
                        OrganizationDepartment added = m_orgContact.getDepartmentSet().getByID(updated.getID());
                        // The added department is looked up again in the contact's set after the
                        // command has run, so the reference comes from the stored entry and not
                        // from the local copy.
                        return added.getDOReference(false);
                    }, Promise.emptyFailureHandler());
        }
    }

    @Override
    public Promise<Void, ?> cancel(InlineValueEditor<OrganizationDepartment, IDORef<OrganizationContact, OrganizationDepartment>> ipve) {
        // Resolves at once with null; the edit set is never committed and no command is executed.
        return Promise.when((Void) null);
    }

}
