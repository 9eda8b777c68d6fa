/*
 * Opens a customer profile screen, first asking the user which party to show when a representative
 * or an alternative payer is involved. The public entry points reduce the input to a contact
 * reference plus an optional representative and payer. With neither present, the profile opens
 * directly. Otherwise a single-choice list editor is presented, and the chosen row decides which
 * profile opens. Rows are matched by object identity against the templates built for that call,
 * and the final dispatch reads the reference's target URI classes to pick the individual or
 * organization profile controller.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

public class N4CustomerProfileSelectionHelper {
  
  private N4CustomerProfileSelectionHelper() {
    // Only static functions
  }
  
  /**
   * Individual refs open the individual contact with no representative. Organizational refs pass
   * the first listed representative, or null when that list is empty, so only organizations with
   * representatives get the selection list. The payer is null on this path, and any other
   * EntityRef subtype, or null, opens nothing.
   */
  public static void showCustomerProfileSelection(final EntityRef customer,
      final Navigation navigation) {
    if (customer instanceof IndividualEntityRef) {
      final IndividualEntityRef ref = (IndividualEntityRef) customer;
      showCustomerProfileSelection(ref.getIndividualContact(), null, null, navigation);
    } else if (customer instanceof OrganizationalEntityRef) {
      final OrganizationalEntityRef ref = (OrganizationalEntityRef) customer;
      showCustomerProfileSelection(ref.getOrganizationContact(),
          ref.getOrganizationRepresentatives().size() > 0
              ? ref.getOrganizationRepresentatives().get(0).getRepresentative() : null,
          null, navigation);
    }
  }
  
  public static void showCustomerProfileSelection(
      final PDORef<? extends ContactBase> customer,
      final IDORef<IndividualContact, ProfessionalIdentity> representative,
      final EntityRef payer, final Navigation navigation) {
    // A missing customer is rejected with an exception instead of silently opening nothing.
    if (customer == null) {
      throw new IllegalStateException(
          "N4CustomerProfileSelectionHelper.showCustomerProfileSelection requires a customer");
    }
    // With no other party to choose, the profile opens directly and no one-row dialog is shown.
    if (representative == null && payer == null) {
      showCustomerProfile(customer, navigation);
    } else {
      doShowCustomerProfileSelection(customer, representative, payer, navigation);
    }
  }
  
  private static void doShowCustomerProfileSelection(
      final PDORef<? extends ContactBase> customerRef,
      final IDORef<IndividualContact, ProfessionalIdentity> representativeRef,
      final EntityRef payerRef, final Navigation navigation) {
    final DoubleLineWithIdentityImageTemplateValue customerOption =
        getCustomerOptionTemplate(customerRef);
    final DoubleLineWithIdentityImageTemplateValue representativeOption =
        representativeRef != null ? getRepresentativeOptionTemplate(representativeRef) : null;
    final DoubleLineWithIdentityImageTemplateValue payerOption =
        payerRef != null ? getPayerOptionTemplate(payerRef) : null;

    // The order of adding sets the display order: customer first, then representative and payer,
    // each only when its ref was given. The list holds one to three rows.
    final List<DoubleLineWithIdentityImageTemplateValue> options = new ArrayList<>(5);
    options.add(customerOption);
    if (representativeOption != null) {
      options.add(representativeOption);
    }
    if (payerOption != null) {
      options.add(payerOption);
    }
    final SectionSingleSelection<DoubleLineWithIdentityImageTemplateValue, DoubleLineWithIdentityImageTemplateValue> selection =
        new SectionSingleSelection<>();

    selection.displayMode = new SelectionDisplayModeList();
    selection.options = options;
    // The delegate accepts a tapped row unchanged, so the selected value is the very template
    // instance held in options. The identity checks after the editor closes depend on this.
    selection.delegate = (currentSelection, option) -> Promise.when(option);
    selection.intro = new StructuredText(
        I18N.translate(
            "n4.applications.enforePOS.customer.customerProfileSelectionHelper.intro"));

    final SelectionEditor<DoubleLineWithIdentityImageTemplateValue, DoubleLineWithIdentityImageTemplateValue> editor =
        new SelectionEditor<>();

    editor.title = I18N.translate(
        "n4.applications.enforePOS.customer.customerProfileSelectionHelper.title");
    editor.selection = selection;
    editor.dynamicHeight = true;
    // canConfirm is always true, so confirm can hand back a null selection. Null never equals
    // customerOption. It can only equal an absent option, whose ref is null, and both
    // showCustomerProfile overloads ignore a null ref, so no profile opens.
    editor.delegate = new EditorDelegate<SelectionEditor<DoubleLineWithIdentityImageTemplateValue, DoubleLineWithIdentityImageTemplateValue>, DoubleLineWithIdentityImageTemplateValue>() {

      @Override
      public Promise<DoubleLineWithIdentityImageTemplateValue, ?> confirm(
          SelectionEditor<DoubleLineWithIdentityImageTemplateValue, DoubleLineWithIdentityImageTemplateValue> currentEditor) {
        return Promise.when(selection.getSelectedValue());
      }

      @Override
      public Promise<Void, ?> cancel(
          SelectionEditor<DoubleLineWithIdentityImageTemplateValue, DoubleLineWithIdentityImageTemplateValue> editor) {
        return Promise.when(null);
      }

      @Override
      public boolean canConfirm(
          SelectionEditor<DoubleLineWithIdentityImageTemplateValue, DoubleLineWithIdentityImageTemplateValue> editor) {
        return true;
      }
    };
    navigation.presentValueEditor(editor).then((
        ValueEditorResult<DoubleLineWithIdentityImageTemplateValue> result) -> {
      // A cancelled editor ends the chain with a resolved promise and opens nothing.
      if (result.wasCanceled) {
        return Promise.when(null);
      }
      DoubleLineWithIdentityImageTemplateValue selectedValue = result.value;
      // These checks use reference equality, not equals, because each row is identified by the
      // template instance built above. Two rows with equal text still map to their own refs.
      if (selectedValue == customerOption) {
        showCustomerProfile(customerRef, navigation);
      } else if (selectedValue == representativeOption) {
        showCustomerProfile(representativeRef, navigation);
      } else if (selectedValue == payerOption) {
        showCustomerProfile(payerRef, navigation);
      }
      // The profile screens are opened without being awaited, so the chain resolves to null right
      // after dispatch.
      return null;
    }, Promise.emptyFailureHandler());

  }
  
  /**
   * The customer row shows the contact's identity image, the "customer" icon, the contact's name
   * as the first line, and a translated role label as the second line.
   */
  private static DoubleLineWithIdentityImageTemplateValue getCustomerOptionTemplate(
      final PDORef<? extends ContactBase> customerRef) {
    final DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
    value.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(customerRef));
    value.setIdentityIcon("customer");
    value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(customerRef));
    value.setSecondaryInfo(I18N.translate(
        "n4.applications.enforePOS.customer.customerProfileSelectionHelper.sublines.customer"));
    return value;
  }
  
  private static DoubleLineWithIdentityImageTemplateValue getRepresentativeOptionTemplate(
      final IDORef<IndividualContact, ProfessionalIdentity> representativeRef) {
    final DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
    // The image comes from the base individual contact reference, while the name shown is read
    // from the professional identity reference itself.
    value.setIdentityImageReference(N4TemplateConversionHelper
        .getIdentitiyImage(representativeRef.getBaseReference()));
    value.setIdentityIcon("identityplaceholdercontactsprofessionalidentity");
    value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(representativeRef));
    value.setSecondaryInfo(I18N.translate(
        "n4.applications.enforePOS.customer.customerProfileSelectionHelper.sublines.representative"));
    return value;
  }
  
  private static DoubleLineWithIdentityImageTemplateValue getPayerOptionTemplate(
      final EntityRef payerRef) {
    // The image lookup needs a contact reference, so the payer's EntityRef is first resolved
    // through ContactsHelper. The name is read from the EntityRef directly.
    final PDORef<? extends ContactBase> payerContact = ContactsHelper.getContactRef(payerRef);
    final DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
    value.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(payerContact));
    value.setIdentityIcon("alternativepayer");
    value.setPrimaryInfo(N4CoreHelper.nameFromDataObject(payerRef));
    value.setSecondaryInfo(I18N.translate(
        "n4.applications.enforePOS.customer.customerProfileSelectionHelper.sublines.alternativePayer"));
    return value;
  }
  
  /**
   * Unwraps an entity reference to its individual or organization contact before dispatching. Any
   * other type, or null, opens nothing.
   */
  private static void showCustomerProfile(final EntityRef customer, final Navigation navigation) {
    if (customer instanceof IndividualEntityRef) {
      final IndividualEntityRef ref = (IndividualEntityRef) customer;
      showCustomerProfile(ref.getIndividualContact(), navigation);
    } else if (customer instanceof OrganizationalEntityRef) {
      final OrganizationalEntityRef ref = (OrganizationalEntityRef) customer;
      showCustomerProfile(ref.getOrganizationContact(), navigation);
    }
  }
  
  /**
   * Dispatches on the target URI. An IndividualContact PDO class with no IDO class opens the plain
   * individual profile. With an IDO class, the ref is treated as a professional identity and
   * opened with its base contact. An OrganizationContact PDO opens the organization profile. Null
   * refs and other classes open nothing. The casts are unchecked and rely on the URI classes
   * matching the ref's real generic types.
   */
  private static void showCustomerProfile(final DORef<?> ref, final Navigation navigation) {
    if (ref != null) {
      final Class pdo = ref.getTargetURI().getPdoClass();
      final Class ido = ref.getTargetURI().getIdoClass();
      if (IndividualContact.class.isAssignableFrom(pdo)) {
        if (ido == null) {
          N4CustomerSelectionProfileViewController.presentForShowing(navigation,
              (PDORef<IndividualContact>) ref, null);
        } else {
          final IDORef<IndividualContact, ProfessionalIdentity> identity =
              (IDORef<IndividualContact, ProfessionalIdentity>) ref;
          N4CustomerSelectionProfileViewController.presentForShowing(navigation,
              identity.getBaseReference(), identity);
        }
      } else if (OrganizationContact.class.isAssignableFrom(pdo)) {
        N4OrganizationContactCustomerProfileViewController.presentForShowing(
            navigation, (PDORef<OrganizationContact>) ref);
      }
    }
  }
}
