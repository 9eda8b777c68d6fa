/*
 * A multi-selection field for choosing departments of one organization contact. Its options are
 * bound two-way to the path orgContact.departmentSet, and a chosen department becomes a reference
 * resolved inside the stored contact. New departments are made in a popup editor whose confirm
 * adds them straight to that contact's department set. The field stays locked until
 * setOrganizationContact receives a contact that is transient or is observed by an EditSet.
 * convertToValue and the popup editor both read the stored contact, so that setter must run first.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.editing.EditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4DepartmentsInputField
    extends MultiSelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment>
    implements SelectionInputFieldDelegate<SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment>,IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment>,
               OptionSetModificationDelegate<SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment>,OrganizationDepartment>,
               CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment>, IDORef<OrganizationContact, OrganizationDepartment>>
{
  /**
   * Holds the contact set by setOrganizationContact, and each new popup editor gets a copy of the
   * reference. It is null until that setter runs.
   */
  private OrganizationContact m_orgContact;
	
  public N4DepartmentsInputField()
  {
    label = I18N.translate("n4.applications.businessAccount.BusinessAccountInfoViewController.departments.title");
    
    delegate = this;
    optionSetModificationDelegate = this;
    // This two-way binding to orgContact.departmentSet is the one handleAddOption relies on to
    // show departments that confirm adds to the set.
    options = Bindings.bidiBind(this, "orgContact.departmentSet");
    // The field starts locked, and only setOrganizationContact can unlock it.
    accessLimitation = AccessLimitation.LOCKED;
    
    displayModeDelegate = this;
  }
  
  public void setOrganizationContact(OrganizationContact orgContact)
  {
    m_orgContact = orgContact;
    
    // The field is unlocked (NO) when the contact is transient, or when it is observing and at
    // least one change listener is an EditSet. For example, a persisted contact with no EditSet
    // listener stays LOCKED. orgContact must not be null, since getObjectState is called on it.
    accessLimitation = 
        ((ObjectState.TRANSIENT == orgContact.getObjectState()) || 
         ((orgContact.isObserving()) && (orgContact.getChangeListeners().stream().anyMatch(listener -> listener instanceof EditSet)))) 
        ? AccessLimitation.NO
        : AccessLimitation.LOCKED;
  }
  
  @Override
  public String getOptionListLabel(SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment> field)
  {
    // The option list reuses the field's own label as its title.
    return field.label;
  }
  
  @Override
  public Promise<IDORef<OrganizationContact,OrganizationDepartment>,?> convertToValue(SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment> field, OrganizationDepartment item)
  {
    // The picked department is resolved as a reference within m_orgContact. If no reference comes
    // back, the promise fails with a null reason and no value is set.
    IDORef<OrganizationContact,OrganizationDepartment> result = item.resolveReferenceIn(m_orgContact);
    if (result != null)
      return Promise.when(result);
    else
      return Promise.failure(null);
  }
  
  @Override
  public AddItemAction getAddOptionAction(SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment> field)
  {
    PlainAddItemAction action = new PlainAddItemAction();
    action.label = I18N.translate("n4.ui.auth.signup.departments.addAction.label");
    // CREATE means the user makes a new department in the editor from getEditorForAddOption rather
    // than picking an existing one.
    action.type = AddItemActionType.CREATE;
    return action;
  }
  @Override
  public ValueEditor<?,OrganizationDepartment> getEditorForAddOption(SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment> field, AddItemOption option)
  {
    // Each add opens a fresh editor that holds a new empty department for the current contact.
    return new N4NewDepartmentPopupFieldEditor(m_orgContact);
  }
  @Override
  public Promise<Void,?> handleAddOption(SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment> field, OrganizationDepartment option)
  {
    // item is already added via binding. don't add it twice.
    return Promise.when(null);
  }
  @Override
  public boolean canRemoveOption(SelectionInputField<IDORef<OrganizationContact,OrganizationDepartment>,OrganizationDepartment> field, OrganizationDepartment option)
  {
    // This returns false for every option, so no department can be removed through this field.
    return false;
  }
  
  /**
   * This popup editor edits the name of one new department and, on confirm, adds it to the
   * contact's department set. It is its own delegate.
   */
  private static class N4NewDepartmentPopupFieldEditor
      extends PopupFieldEditor<OrganizationDepartment,OrganizationDepartment>
      implements EditorDelegate<PopupFieldEditor<OrganizationDepartment,OrganizationDepartment>, OrganizationDepartment>
  {
    private static final long serialVersionUID = -2190767430907935632L;
    
    private OrganizationContact m_orgContact;
    
    N4NewDepartmentPopupFieldEditor(OrganizationContact orgContact)
    {
      super();
      
      m_orgContact = orgContact;
      
      // The value is set before the binding below, because that binding targets whatever getValue
      // returns at that point.
      setValue(new OrganizationDepartment());
      
      delegate = this;
      
      final TextInputField field = new TextInputField();
      field.label = I18N.translate("n4.ui.generic.fields.preconfigured.organizationdepartments.label");
      field.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.organizationdepartments.prompt");
      field.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.organizationdepartments.callToAction");

      // The text field writes the typed name two-way into departmentName.name of the new
      // department.
      field.binding = Bindings.bidiBind(getValue(), "departmentName.name");

      this.field = field;

    }

    @Override
    public boolean canConfirm(PopupFieldEditor<OrganizationDepartment, OrganizationDepartment> editor)
    {
      // Confirm is allowed only while the bound name is not empty by StringHelper.isEmpty.
      return !StringHelper.isEmpty(this.getValue().getDepartmentName().getName());
    }
    @Override
    public Promise<OrganizationDepartment,?> confirm(PopupFieldEditor<OrganizationDepartment, OrganizationDepartment> editor)
    {
      OrganizationDepartment value = getValue();
      
      DataSet<OrganizationDepartment> orgDeptSet = m_orgContact.getDepartmentSet();
      // Adding to the set is what makes the department appear as an option through the field's
      // binding.
      orgDeptSet.add(value);
      
      // The department is looked up again by ID after adding, so the promise carries whatever
      // instance the set holds for that ID.
      OrganizationDepartment added = orgDeptSet.getByID(value.getID());
      
      return Promise.when(added);
    }
    
    @Override
    public Promise<Void,?> cancel(PopupFieldEditor<OrganizationDepartment, OrganizationDepartment> editor)
    {
      // Cancelling resolves with no value, and the new department is never added to the set.
      return Promise.when(null);
    }
    
  }
}
