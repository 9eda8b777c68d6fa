/*
 * Input field for choosing one department of a given organization contact; the chosen department
 * is stored as an IDORef to it. The field configures an ObjectPickerWithRelevantItems and is both
 * its picker delegate and its relevant-items delegate, so searching, listing, converting and
 * creating all work on the contact's department set. A picked department becomes a value through
 * getDOReference(false). Text that no existing department name starts with can be offered for
 * quick creation, either by command in createNewValue or through an inline editor.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.ui.businesscomponents.editors.N4DepartmentInlineValueEditor;
import com.n4.framework.ui.templates.CreateItemPreviewValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemActionType;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemOption;
import com.n4.framework.ui_api.ui.actions.createitem.PlainCreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.stream.Collectors;

public class N4DepartmentInputField
        extends ObjectInputField<IDORef<OrganizationContact, OrganizationDepartment>>
        implements ObjectPickerDelegate<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment>,
        RelevantItemsHandlingDelegate<
                ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment>,
                OrganizationDepartment, IDORef<OrganizationContact, OrganizationDepartment>>
{

    /**
     * Contact whose department set every callback reads; it is non-null once the constructor
     * returns.
     */
    private OrganizationContact m_orgContact;

    public N4DepartmentInputField(OrganizationContact orgContact)
    {
        // A contact is required because search, creation and relevant items all work on its
        // departments.
        if (orgContact==null)
        {
            throw new IllegalArgumentException("OrgContact must be provided");
        }
        m_orgContact = orgContact;
        this.label = I18N.translate("n4.ui.generic.fields.preconfigured.department.label");
        this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;


        // The picker lists relevant items as well as search results, and this field takes both
        // delegate roles.
        ObjectPickerWithRelevantItems<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment, OrganizationDepartment>
                objectPicker = new ObjectPickerWithRelevantItems<>();
        objectPicker.delegate = this;
        objectPicker.relevantItemsDelegate = this;
        this.picker = objectPicker;

    }

    @Override
    public Object getSearchItems(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            String s)
    {
        if(m_orgContact!=null)
        {
           // Keeps departments whose name starts with the typed text, case-sensitively, then sorts
           // them by name with String.compareTo. For example, with Sales, Support and Finance,
           // typing S gives Sales, Support, and an empty string keeps every named department.
           return  m_orgContact.getDepartmentSet().stream()
                   .filter(figure -> {
                       // Departments without a name are dropped here, so the sort comparator never
                       // meets a missing name.
                       String name = figure.getDepartmentName() != null ? figure.getDepartmentName().getName() : null;
                       return name != null && name.startsWith(s);
                   })
                   .sorted(((orgFigure1, orgFigure2) -> orgFigure1.getDepartmentName().getName()
                           .compareTo(orgFigure2.getDepartmentName().getName())) )
                   .collect(Collectors.toList());
        }
        return null;
    }

    @Override
    public Promise<IDORef<OrganizationContact, OrganizationDepartment>, ?> convertToValue(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            OrganizationDepartment entity, OrganizationDepartment orgDepartment)
    {
        // The picked department becomes its reference through getDOReference(false); the cast
        // gives it the field's value type.
        return Promise.when((IDORef<OrganizationContact, OrganizationDepartment>) entity.getDOReference(false));
    }

    @Override
    public boolean canQuickCreateItem(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            String s)
    {
        // Creation is offered only for non-empty text that does not start any existing name. With
        // a department Sales Europe, typing Sales gives false and typing Marketing gives true. It
        // is the same prefix test as the search, so creation is offered exactly when the search
        // finds nothing for non-empty text.
        return !StringHelper.isEmpty(s) && m_orgContact != null && !m_orgContact.getDepartmentSet().stream()
                .anyMatch(figure ->  {
                    String name = figure.getDepartmentName() != null ? figure.getDepartmentName().getName() : null;
                    return name !=null && name.startsWith(s);
                });
    }

    @Override
    public CreateItemAction getCreateItemAction(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            String s)
    {
        PlainCreateItemAction action = new PlainCreateItemAction();
        // An EDIT action whose preview shows the typed text, a translated secondary caption and
        // the department icon.
        action.type = CreateItemActionType.EDIT;
        CreateItemPreviewValue value = new CreateItemPreviewValue(s);

        value.setSecondaryInfo(I18N.translate("n4.ui.generic.fields.preconfigured.department.createAction.label"));
        value.setIconIdentifier("department");
        action.preview = value;
        return action;
    }

    @Override
    public Promise<IDORef<OrganizationContact, OrganizationDepartment>, ?> createNewValue(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            String s, CreateItemOption createItemOption)
    {
        // Builds a department named by the typed text and puts it in the contact's set before the
        // command runs.
        OrganizationDepartment department = new OrganizationDepartment();
        department.setDepartmentName(new Department(s));
        m_orgContact.getDepartmentSet().add(department);

        // The command adds the same department at the end position. Once it resolves, the
        // department is fetched from the set by its ID, and its reference is the new value;
        // failures go to Promise.emptyFailureHandler.
        return CommandExecutor.executeCommand(m_orgContact.getAddDepartmentsToSetCommand(
                new DataList<>(new PositionedItems<>(
                new DataList<>(department),new NewPosition(PositionType.AT_END)))))
                .then((CommandResult t) -> (IDORef<OrganizationContact, OrganizationDepartment>)
                        (m_orgContact.getDepartmentSet()
                                .getByID(department.getID())).getDOReference(false),
                Promise.emptyFailureHandler());
    }

    @Override
    public ValueEditor<?, IDORef<OrganizationContact, OrganizationDepartment>> getEditorForNewValue(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            String s, CreateItemOption createItemOption)
    {
        // Unlike createNewValue, this does not add the prefilled department to the set; it goes
        // with the contact to the inline editor.
        OrganizationDepartment department = new OrganizationDepartment();
        department.setDepartmentName(new Department(s));
        return new N4DepartmentInlineValueEditor(department, m_orgContact);
    }

    @Override
    public Object getRelevantItems(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker)
    {
        // All departments of the contact, unfiltered and in the set's own order.
        return m_orgContact.getDepartmentSet();
    }

    @Override
    public Promise<IDORef<OrganizationContact, OrganizationDepartment>, ?> convertToTarget(
            ObjectPicker<IDORef<OrganizationContact, OrganizationDepartment>, OrganizationDepartment> picker,
            OrganizationDepartment v)
    {
        // Same conversion as convertToValue: the department's reference from
        // getDOReference(false).
        return Promise.when((IDORef<OrganizationContact, OrganizationDepartment>) v.getDOReference(false));
    }
}
