/*
 * Lets the user pick a customer contact in a popup and reports the pick, or a cancel, to a
 * completion handler at most once, when the controller is disposed. Activating a contact or search
 * hit either selects it at once or opens a follow-up popup to choose a professional identity or an
 * organization representative. That choice comes back through handleSelectedEntityRef. Before a
 * selection is stored, the contacts involved are checked for a block, which shows an alert and
 * keeps this popup open. A successful pick sets m_selectedEntityRef, then normalExit flags the
 * exit and pops this controller, and dispose turns those two fields into the result.
 */
package com.n4.framework.ui.customerprofile.selection;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationContactDisplayObject;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableIndividualContact;
import com.n4.framework.search.SearchableOrganizationContact;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.N4CustomerViewController;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;

import java.util.Arrays;
import java.util.function.Consumer;

import n4.applications.enforePOS.customer.N4CustomerHelper;

public class N4ContactSelectionViewController extends N4CustomerViewController {
   private static final long serialVersionUID = 7693972983004424493L;

   /**
    * Set only by normalExit. While false, dispose reports the result as not a normal exit and
    * drops any stored selection.
    */
   private boolean m_isNormalExit;
   /**
    * The chosen entity. It is handed out only if m_isNormalExit is also true.
    */
   private EntityRef m_selectedEntityRef;

   /**
    * Cleared after its one call in dispose, so a repeated dispose does not report twice.
    */
   private Consumer<ValueEditorResult<EntityRef>> m_completionHandler;
   /**
    * When true, organizations are neither searched nor activatable, and individuals with
    * professional identities are picked directly without the identity popup.
    */
   private boolean m_onlyIndividualContacts;

   public N4ContactSelectionViewController(Consumer<ValueEditorResult<EntityRef>> completionHandler, String maskInfoMessage, boolean onlyIndividualContacts) {
      super(10);

      m_completionHandler = completionHandler;
      m_onlyIndividualContacts = onlyIndividualContacts;
      // The info banner is shown only when a message is given; the first
      // presentSelectionController overload passes null and so shows none.
      if (maskInfoMessage!=null) {
         InfoMessage infoMessage = new InfoMessage();
         infoMessage.body = new StructuredText(maskInfoMessage);
         infoMessage.icon = "info";
         infoMessage.iconSize = RelativeIconSize.LARGE;
         getHeaderArea().showInfo(infoMessage);
      }
   }

   /**
    * The flag is set before popping, so the dispose that may follow already sees a normal exit.
    */
   private void normalExit() {
      m_isNormalExit = true;
      UIStack stack = getUIStack();
      // Pops only when this controller is the top entry of the stack. A missing or empty stack, or
      // another controller above this one, leaves the stack untouched.
      if (stack != null && stack.getSize() > 0 && this == stack.getControllerAtIndex(stack.getSize() - 1)) {
         stack.pop();
      }
   }

   @Override
   public Promise<Void, ?> dispose() {
      if (m_completionHandler!=null) {
         // Example: the user closes the popup without choosing, so m_isNormalExit is false and the
         // handler gets (true, null). After a pick it gets (false, selected ref).
         m_completionHandler.accept(new ValueEditorResult<>(!m_isNormalExit, m_isNormalExit ? m_selectedEntityRef : null));
         m_completionHandler = null;
      }

      return super.dispose();
   }

   @Override
   protected void createIndividualContact() {
      Navigation navigation = getAction().getNavigation();
      // The create-customer flow opens as an extra-small context popup on the top layer. The
      // entity it returns becomes the selection without a block check.
      navigation.presentAsContextPopup(new N4CreateCustomerFlowController(null, true, entityRef -> {
         m_selectedEntityRef = entityRef;
         // normalExit is scheduled on the UI thread with zero delay rather than called inside the
         // flow's callback.
         N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0L, this::normalExit);
      }), navigation.getTopLayer(), LayerSize.XS, false);
   }

   @Override
   protected SearchableObject getSearchableIndividual() {
      SearchableIndividualContact filter = new SearchableIndividualContact();
      // Only non-internal contacts are searched; the organization filter below uses the same rule.
      filter.matchIsInternal(Boolean.FALSE);
      return filter;
   }

   @Override
   protected SearchableObject getSearchableOrganization() {
      // Returning null gives no organization filter when only individuals are allowed.
      if (m_onlyIndividualContacts) {
         return null;
      }
      SearchableOrganizationContact filter = new SearchableOrganizationContact();
      filter.matchIsInternal(Boolean.FALSE);
      return filter;
   }

   @Override
   public boolean canActivateItem(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject object) {
      // Search results are judged by their display object type, because they are not contacts
      // themselves and are resolved only on activation.
      if (m_onlyIndividualContacts) {
         if (object instanceof IndividualContact) {
            return true;
         }
         if (object instanceof SearchResultObject) {
            SearchResultObject resultObject = (SearchResultObject) object;
            return resultObject.getDisplayObject() instanceof IndividualContactDisplayObject;
         }
         return false;
      }

      if (object instanceof IndividualContact) {
         return true;
      }
      if (object instanceof OrganizationContact) {
         return true;
      }
      if (object instanceof SearchResultObject) {
         SearchResultObject resultObject = (SearchResultObject) object;
         return (resultObject.getDisplayObject() instanceof IndividualContactDisplayObject || resultObject.getDisplayObject() instanceof OrganizationContactDisplayObject);
      }
      return false;
   }

   @Override
   public void handleItemActivation(CollectionContent<ReferenceableDataObject> collectionContent, ReferenceableDataObject object) {
      if (object instanceof IndividualContact) {
         IndividualContact individualContact = (IndividualContact)object;
         // An individual without professional identities, or any individual in individual-only
         // mode, is selected directly. Otherwise the user must first pick an identity in a
         // follow-up popup.
         if (individualContact.getProfessionalIdentitySet().size() == 0 || m_onlyIndividualContacts) {
            // A blocked customer shows its alert and ends the activation, leaving the selection
            // and the popup unchanged.
            if (checkForBlockedCustomer(individualContact, null, getAction())) {
               return;
            }
            m_selectedEntityRef = ContactsHelper.getIndividualEntityRef(individualContact, null, null, null, false);
            normalExit();
         } else {
            Navigation navigation = getAction().getNavigation();
            // The identity popup reports back through handleSelectedEntityRef, which repeats the
            // block check on the returned entity.
            navigation.presentAsContextPopup(new N4ProfessionalIdentitySelectionController((IndividualContact) object, this::handleSelectedEntityRef,false), navigation.getTopLayer(), null, true);
         }
      } else if (object instanceof OrganizationContact) {
         OrganizationContact organizationContact = (OrganizationContact)object;
         // Organizations are checked before the representative popup opens, so a blocked
         // organization never reaches it.
         if (checkForBlockedCustomer(null, organizationContact, getAction())) {
            return;
         }
         Navigation navigation = getAction().getNavigation();
         navigation.presentAsContextPopup(new N4RepresentativeSelectionController((OrganizationContact) object, this::handleSelectedEntityRef,false), navigation.getTopLayer(), null, true);
      } else if (object instanceof SearchResultObject) {
         DORef<?> ref = ((SearchResultObject) object).getDisplayObject().getReference();
         // Only references whose target class is a contact type are resolved; any other or null
         // reference makes the activation do nothing.
         if (ref != null && ContactBase.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
            // The contact is fetched asynchronously and the fetched object is fed back into this
            // method, which then takes the individual or organization branch. A failed fetch is
            // ignored.
            asyncUI.execute(() -> ref.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(N4ContactSelectionViewController.this, object1 -> {
                     handleItemActivation(collectionContent, object1);
                     return null;
                  }),
                  Promise.emptyFailureHandler()), null);
         }
      }
   }

   /**
    * Individual and organizational refs are re-checked for blocks after fetching their contacts.
    * Any other EntityRef is accepted as is.
    */
   private void handleSelectedEntityRef(EntityRef entityRef) {
      if (entityRef instanceof IndividualEntityRef) {
         handleIndividualEntityRef(entityRef);
      } else if (entityRef instanceof OrganizationalEntityRef) {
         handleOrganizationalEntityRef(entityRef);
      } else {
         m_selectedEntityRef = entityRef;
         normalExit();
      }
   }

   private void handleOrganizationalEntityRef(EntityRef entityRef) {
      OrganizationalEntityRef organizationalEntityRef = (OrganizationalEntityRef)entityRef;
      PDORef<OrganizationContact> organizationRef = organizationalEntityRef.getOrganizationContact();
      DataList<OrganizationRepresentative> representatives = organizationalEntityRef.getOrganizationRepresentatives();
      // Only the first listed representative is considered; with an empty list the organization
      // alone is checked.
      IDORef<IndividualContact, ProfessionalIdentity> representativeRef = representatives.size() > 0 ? representatives.get(0).getRepresentative() : null;
      PDORef<IndividualContact> representative = representativeRef != null ? representativeRef.getBaseReference() : null;
      // With no representative, the organization is fetched and checked on its own; on a block the
      // alert shows and nothing is selected.
      if (representative == null) {
         //  Only check organization, when there is no representative to check.
         organizationRef.getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(N4ContactSelectionViewController.this, object -> {
                  if (!checkForBlockedCustomer(null, object, getAction())) {
                     m_selectedEntityRef = entityRef;
                     normalExit();
                  }
                  return null;
               }),
               Promise.emptyFailureHandler());
      } else {
         // Both contacts are fetched together, so the check runs only after both fetches succeed.
         // If either fails, nothing is selected and the popup stays open.
         Promise.all(Arrays.asList(organizationRef.getOrFetchObject(), representative.getOrFetchObject()))
               .then(new N4UIControllerPromiseSuccessHandler<>(N4ContactSelectionViewController.this, list -> {
                        // getObject is read here because Promise.all has already fetched both
                        // objects; the representative and organization are checked in one call.
                        if (!checkForBlockedCustomer(representative.getObject(), organizationRef.getObject(), getAction())) {
                           m_selectedEntityRef = entityRef;
                           normalExit();
                        }
                        return null;
                     }),
                     Promise.emptyFailureHandler());
      }
   }

   /**
    * Returns true and shows a confirm-only alert when N4CustomerHelper returns a message for the
    * given contacts. A null message means not blocked and shows nothing.
    */
   private static boolean checkForBlockedCustomer(IndividualContact individualContact, OrganizationContact organizationContact, ActionBase action) {
      String alertMessage = N4CustomerHelper.checkForBlockedCustomer(individualContact, organizationContact);
      if (alertMessage == null) {
         return false;
      }
      PopupAlert.createWithMessage(alertMessage, PopupAlertActions.getActionsConfirm()).present(action);
      return true;
   }

   private void handleIndividualEntityRef(EntityRef entityRef) {
      IndividualEntityRef individualEntityRef = (IndividualEntityRef)entityRef;
      // The individual behind the ref is fetched before checking; a failed fetch leaves the
      // selection unset.
      individualEntityRef.getIndividualContact().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(N4ContactSelectionViewController.this, individualContact -> {
               if (!checkForBlockedCustomer(individualContact, null, getAction())) {
                  m_selectedEntityRef = entityRef;
                  normalExit();
               }
               return null;
            }),
            Promise.emptyFailureHandler());
   }

   /**
    * Presents a medium context popup on the top layer that accepts individuals and organizations
    * and shows no info message.
    */
   public static void presentSelectionController(Navigation navigation, Consumer<ValueEditorResult<EntityRef>> completionHandler) {
      N4ContactSelectionViewController selectionViewController = new N4ContactSelectionViewController(completionHandler, null, false);
      navigation.presentAsContextPopup(selectionViewController, navigation.getTopLayer(), LayerSize.M, false);
   }

   /**
    * Presents a small plain popup whose info message and individual-only mode the caller chooses.
    */
   public static void presentSelectionController(String maskInfo, boolean onlyIndividualContacts, Navigation navigation, Consumer<ValueEditorResult<EntityRef>> completionHandler) {
      N4ContactSelectionViewController selectionViewController = new N4ContactSelectionViewController(completionHandler, maskInfo, onlyIndividualContacts);
      navigation.presentAsPopup(selectionViewController, LayerSize.S, false);
   }

   @Override
   protected SearchableObject getSearchablePlaceholderCustomer() {
      // Returning null gives no placeholder customer filter, so this selection offers none.
      return null;
   }

   @Override
   protected boolean searchFilterDisabled() {
      // Always returns true, which reports the search filter as disabled to the base controller.
      return true;
   }
}
