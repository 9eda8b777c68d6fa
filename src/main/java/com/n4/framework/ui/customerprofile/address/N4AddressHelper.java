package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4AddressHelper
{
  // ----------------------------------------------------------------------
  /**
   * Create a context menu item for removing an address (CDO).
   */
  static public final ActionItem createRemoveAction( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, Runnable onSuccess )
  {
    ActionItem ai = new ActionItem();
    ai.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.remove.title" );
    ai.icon = "delete";
    ai.destructive = true;
    // The promise returned by the removal is not kept; the outcome is seen only through onSuccess.
    ai.onTriggered.add( ( o ) -> removeAddressWithSharedQuestion( action, cdo, myUseFor, onSuccess ) );
    return ai;
  }

  // ----------------------------------------------------------------------
  /**
   * Create a context menu item for adding an existing address.
   * 
   * @param currentContact
   *          the currently shown contact
   */
  static public final ActionItem createCloneAction( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, ContactBase currentContact, Runnable onSuccess )
  {
    ActionItem ai = new ActionItem();
    ai.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.clone.title" );
    ai.icon = "clone";
    ai.onTriggered.add( ( o ) -> addCloneAddress( action, cdo, myUseFor, currentContact, onSuccess ) );
    return ai;
  }

  // ----------------------------------------------------------------------
  /**
   * Create a context menu item for editing an address.
   * 
   * @param currentContact
   *          the currently shown contact
   */
  static public final ActionItem createEditAction( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, ContactBase currentContact, Runnable onSuccess )
  {
    ActionItem ai = new ActionItem();
    ai.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.edit.title" );
    ai.icon = "edit";
    ai.onTriggered.add( ( o ) -> showAddressEditor( action, cdo, myUseFor, currentContact, false, onSuccess ) );
    return ai;
  }

  // ----------------------------------------------------------------------
  /**
   * General helper to return the context menu for a chosen address item.
   * 
   * @param action
   *          an N4UIAction for UI interaction.
   * @param cdo
   *          the CDO to show the context menu for
   * @param myUseFor
   *          the "use for" from the side where the CDO was clicked (invoices or shipping)
   * @param addAddOtherUseFor
   *          if true, offer to add the other "use for" to the address
   * @param currentContact
   *          the contact shown in the side from where the CD# was clicked
   * @param onCloneAfterEdit
   *          a runnable to execute after a clone or add "use for" action
   * @param onRemove
   *          a runnable to execute after a remove action
   */
  static public final ActionItem[] getContextMenuForItem( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, boolean addAddOtherUseFor,
                                                          ContactBase currentContact, Runnable onCloneAfterEdit, Runnable onRemove )
  {
    List<ActionItem> item = new ArrayList<ActionItem>();
    // Menu order is always remove, then the optional add-other-use-for item, then clone.
    item.add( createRemoveAction( action, cdo, myUseFor, onRemove ) );
    if ( addAddOtherUseFor )
    {
      // applyFor stays null for any use for other than SHIPPING or INVOICES, and then no add-other
      // item is offered.
      AddressUseFor applyFor = null;
      if ( myUseFor == AddressUseFor.SHIPPING )
        applyFor = AddressUseFor.INVOICES;
      else if ( myUseFor == AddressUseFor.INVOICES )
        applyFor = AddressUseFor.SHIPPING;
      if ( applyFor != null )
      {
        Address address = cdo.getAddress();
        if ( address != null )
        {
          DataEnumSet<AddressUseFor> useFor = address.getUseTypes();
          // The item is offered only while the address lacks the other use for.
          if ( !useFor.has( applyFor ) )
          {
            ActionItem actionItem = new ActionItem();
            if ( applyFor == AddressUseFor.SHIPPING )
            {
              actionItem.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.add.delivery.title" );
              actionItem.icon = "deliveryaddress";
            }
            else
            {
              actionItem.title = I18N.translate( "n4.applications.enforePOS.customer.profile.details.address.contextMenu.add.invoice.title" );
              actionItem.icon = "invoiceaddress";
            }
            // applyFor is reassigned above, so the lambda needs this final copy.
            final AddressUseFor otherUseFor = applyFor;
            actionItem.onTriggered.add( ( o ) -> addUseFor( action, cdo, otherUseFor, onCloneAfterEdit ) );
            item.add( actionItem );
          }
        }
      }
    }
    // Clone is last and refreshes through onCloneAfterEdit, like the add-use-for item.
    item.add( createCloneAction( action, cdo, myUseFor, currentContact, onCloneAfterEdit ) );
    ActionItem result[] = new ActionItem[ item.size() ];
    item.toArray( result );
    return result;
  }

  // ----------------------------------------------------------------------
  /**
   * Add an existing address (imported as cdo) to the currently shown contact.
   * 
   * @param action
   *          an N4UIAction for UI interaction
   * @param cdo
   *          the address CDO to clone (from the other side)
   * @param myUseFor
   *          the "use for" from the side where the CDO was clicked (invoices or shipping)
   * @param currentContact
   *          the contact shown in my side
   * @param onSuccess
   *          a runnable to run after editing
   */
  static private final void addCloneAddress( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, ContactBase currentContact, Runnable onSuccess )
  {
    Address addressToClone = cdo.getAddress();
    // The editor works on the object returned by copyObject rather than on addressToClone, which
    // stays attached to the source cdo.
    Address copy = (Address) addressToClone.copyObject();
    // The new CDO keeps the same individual, professional and organization owners as the source;
    // only the address object differs.
    N4AddressCDO newCdo = new N4AddressCDO( cdo.getIndividualContact(), cdo.getProfessionalIdentity(), cdo.getOrganizationContact(), copy );
    showAddressEditor( action, newCdo, myUseFor, currentContact, false, onSuccess );
  }

  // ----------------------------------------------------------------------
  /**
   * Add the given use for to the address of the cdo.
   * 
   * @param action
   *          an N4UIAction for UI interaction
   * @param cdo
   *          the address CDO
   * @param myUseFor
   *          the "use for" to add to the address
   * @param onSuccess
   *          a runnable to run after adding
   * 
   */
  static public final void addUseFor( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, Runnable onSuccess )
  {
    // Same pattern as removal. onSuccess may be null and runs only on success.
    action.asyncUI.execute( () -> {
      cdo.addUseFor( myUseFor );
      return null;
    }, null ).then( new N4UIActionPromiseSuccessHandler<>( action, ( o ) -> {
      if ( onSuccess != null )
        onSuccess.run();
      return null;
    } ), Promise.emptyFailureHandler() );
  }

  // ----------------------------------------------------------------------
  /**
   * Remove an address (CDO):
   * 
   * If the address is shared (shared info not null), ask the user if they want to remove from their side only or delete all.
   */
  static public final Promise<Void, ?> removeAddressWithSharedQuestion( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, Runnable onSuccess )
  {
    // Without a use for there is no side to remove from, so no question is asked and removal goes
    // straight to removeAddress with null.
    if ( myUseFor != null )
    {
      String useForText = cdo.getSharedInfo();
      if ( useForText != null )
      {
        PopupAlertTextAction delete = new PopupAlertTextAction();
        delete.identifier = "delete";
        delete.title = I18N.translate( "n4.applications.enforePOS.customer.addressEditor.message.shared.action.delete" );
        PopupAlertTextAction remove = new PopupAlertTextAction();
        remove.identifier = "remove";
        remove.title = I18N.translate( "n4.applications.enforePOS.customer.addressEditor.message.shared.action.remove" );
        PopupAlertTextAction cancel = new PopupAlertTextAction();
        cancel.identifier = "cancel";
        cancel.title = CancelActionLabel.CANCEL.getLocalizedString();
        PopupAlertActions popupActions = new PopupAlertActions();
        popupActions.primaryAction = delete;
        popupActions.otherActions = new PopupAlertAction[] { cancel, remove };
        // The message starts with the shared info text and then names this side's use for. For a
        // shipping side, the prompt names shipping as the side to remove from.
        final String text = useForText + "\n\n" + I18N.translateWithParams( "n4.applications.enforePOS.customer.addressEditor.message.shared.delete",
                                                                            I18N.asParameterMap( "useFor", myUseFor.getLocalizedString() ) );
        return PopupAlert
            .createWithTitleAndMessage( I18N.translate( "n4.applications.enforePOS.customer.addressEditor.message.shared.delete.title" ), text, popupActions )
            .present( action )
            .then( ( identifier ) -> {
              if ( StringHelper.equals( identifier, delete.identifier ) )
              {
                // The "delete" answer passes a null use for to cdo.remove, while the "remove"
                // answer below passes this side's use for.
                return removeAddress( action, cdo, null, onSuccess );
              }
              else if ( StringHelper.equals( identifier, remove.identifier ) )
              {
                return removeAddress( action, cdo, myUseFor, onSuccess );
              }
              // Any other answer, cancel included, ends in a failure that is not shown to the
              // user, so neither removal nor onSuccess runs.
              return Promise.failure( new NoDisplayAsyncFailureInfo() );
            }, Promise.emptyFailureHandler() );
      }
    }
    // Reached when myUseFor is null or the address has no shared info: removal happens at once,
    // with no question.
    return removeAddress( action, cdo, myUseFor, onSuccess );
  }

  // ----------------------------------------------------------------------
  /**
   * Remove an address (CDO):
   */
  static private final Promise<Void, ?> removeAddress( ActionBase action, N4AddressCDO cdo, AddressUseFor useFor, Runnable onSuccess )
  {
    // Removal runs through asyncUI. Failures go to the empty failure handler, so onSuccess runs
    // only after cdo.remove has succeeded.
    return action.asyncUI.execute( () -> {
      cdo.remove( useFor );
      return null;
    }, null ).then( new N4UIActionPromiseSuccessHandler<>( action, ( ignore ) -> {
      if ( onSuccess != null )
        onSuccess.run();
      return null;
    } ), Promise.emptyFailureHandler() );
  }

  // ----------------------------------------------------------------------
  /**
   * Helper to edit an existing address by sending it to the address editor. If the user confirms, call the onSuccess runnable.
   * 
   * @param action
   *          an N4UIAction for UI interaction.
   * @param cdo
   *          the address CDO to edit
   * @param myUseFor
   *          the "use for" from the side where the CDO was clicked (invoices or shipping)
   * @param currentContact
   *          the contact shown in the side from where the CD# was clicked
   * @param copy
   *          if true, cdo is a copy (contact is not persisted yet), otherwise existing (contact already persisted)
   * @param onSuccess
   *          a runnable to run after editing
   */
  static public final Promise<Void, ?> showAddressEditor( ActionBase action, N4AddressCDO cdo, AddressUseFor myUseFor, ContactBase currentContact, boolean copy,
                                                          Runnable onSuccess )
  {
    N4AddressEditor editor = new N4AddressEditor( cdo, myUseFor, currentContact, copy );
    // onSuccess runs only on the success path of the editor's promise. The edited value newCdo
    // itself is not used here.
    return action.getNavigation().presentValueEditor( editor ).then( new N4UIActionPromiseSuccessHandler<>( action, ( newCdo ) -> {
      if ( onSuccess != null )
        onSuccess.run();
      return null;
    } ), Promise.emptyFailureHandler() );
  }
}
