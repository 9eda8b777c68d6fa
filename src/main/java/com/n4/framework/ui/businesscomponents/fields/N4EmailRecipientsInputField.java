/*
 * A list field of ContactRef recipients, shown as soft-wrapped text with an identity image for
 * each. Items are added only by picking contacts in an ObjectPicker. Every picker gets the same
 * delegate, which is created lazily on first use. Every item can be removed. The add and remove
 * callbacks do nothing, so the list itself holds the result.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Email;
import com.n4.framework.ui.businesscomponents.delegates.N4ContactsObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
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

public class N4EmailRecipientsInputField
    extends ListInputField<ContactRef>
    implements CollectionValueDisplayDelegate<CollectionInputField<ContactRef>, ContactRef>,
               CollectionInputFieldDelegate<ContactRef>
{
  /**
   * This is created on first use by getContactsPickerDelegate and then shared by every picker this
   * field opens.
   */
  private N4ContactsObjectPickerDelegate<ContactRef> m_contactsPickerDelegate;

  public N4EmailRecipientsInputField()
  {
    displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
    displayModeDelegate = this;
    
    delegate = this;
    
    label = I18N.translate("n4.ui.generic.editors.timeRangeRecipientsExport.recipientsField.label");
    labelIcon = "participants";
    callToAction = I18N.translate("n4.ui.generic.editors.timeRangeRecipientsExport.recipientsField.callToAction");
    callToActionIcon = "participants";
    prompt = I18N.translate("n4.ui.generic.editors.timeRangeRecipientsExport.recipientsField.prompt");
  }

  private N4ContactsObjectPickerDelegate<ContactRef> getContactsPickerDelegate()
  {
    // The delegate is built only once and reused on later adds, so the result type and argument
    // chosen here apply to all pickers.
    if (m_contactsPickerDelegate == null)
    {
      m_contactsPickerDelegate = new N4ContactsObjectPickerDelegate<>(ResultType.CONTACTREF, 1);
    }
    return m_contactsPickerDelegate;
  }

  @Override
  public Object getImageForValue(CollectionInputField<ContactRef> field, ContactRef value)
  {
    return N4CoreHelper.getIdentityImageForObject(value);
  }

  @Override
  public String getTextForValue(CollectionInputField<ContactRef> field, ContactRef value)
  {
    // The email address is preferred. A recipient without an Email is shown by the name from
    // N4CoreHelper.nameFromDataObject instead.
    Email email = value.getEmail();
    if (email != null)
      return email.getAddress();
    else
      return N4CoreHelper.nameFromDataObject(value);
  }

  @Override
  public AddItemAction getAddItemAction(CollectionInputField<ContactRef> field)
  {
    PlainAddItemAction action = new PlainAddItemAction();
    // PICK makes adding go through the picker returned by getPickerForAddItem.
    action.type = AddItemActionType.PICK;
    return action;
  }

  @Override
  public ObjectPicker<ContactRef, ?> getPickerForAddItem(CollectionInputField<ContactRef> field, AddItemOption option)
  {
    // A new picker is made for each add, but it is wired to the shared delegate and uses the same
    // prompt key as the field.
    ObjectPicker picker = new ObjectPicker<>();
    picker.delegate = getContactsPickerDelegate();
    picker.prompt = I18N.translate("n4.ui.generic.editors.timeRangeRecipientsExport.recipientsField.prompt");
    return picker;

  }

  @Override
  public boolean canRemoveItem(CollectionInputField<ContactRef> field, ContactRef item)
  {
    // This returns true for every item, so any recipient can be removed.
    return true;
  }
  
  /**
   * These add and remove callbacks are empty, so adding or removing an item does nothing beyond
   * the list change.
   */
  @Override
  public void handleAddItem(CollectionInputField<ContactRef> field, ContactRef item)
  {
  }
  @Override
  public void handleRemoveItem(CollectionInputField<ContactRef> field, ContactRef item)
  {
  }

}
