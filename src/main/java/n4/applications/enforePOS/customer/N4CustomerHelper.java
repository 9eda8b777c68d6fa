package n4.applications.enforePOS.customer;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

/**
 * Static checks for the stopped-delivery flag on a customer's role.
 */
public class N4CustomerHelper
{
    /**
     * This method checks if the given contact (CustomerRole) is blocked for
     * delivery.
     *
     * @param individual The {@link IndividualContact} object.
     * @param org The {@link OrganizationContact} object.
     *
     * @return If the contact is blocked, then this method will return a localized string
     *         describing this contact, otherwise null.
     */
    public static String checkForBlockedCustomer(IndividualContact individual, OrganizationContact org)
    {
        // Individual only: the individual's own customer role decides.
        if (individual != null && org == null)
        {
            CustomerRole customerRole = individual.getCustomerRole();
            // Boolean.TRUE.equals treats a null flag as not blocked.
            if (customerRole != null && Boolean.TRUE.equals(customerRole.getIsDeliveryStopped()))
            {
                return I18N.translateWithParams("n4.applications.enforePOS.customer.selection.blocked.individual", I18N.asParameterMap("individualName", N4CoreHelper.nameFromDataObject(individual)));
            }
        }
        else if (individual == null && org != null)
        {
            CustomerRole customerRole = org.getCustomerRole();
            if (customerRole != null && Boolean.TRUE.equals(customerRole.getIsDeliveryStopped()))
            {
                return I18N.translateWithParams("n4.applications.enforePOS.customer.selection.blocked.organization", I18N.asParameterMap("organizationName", N4CoreHelper.nameFromDataObject(org)));
            }
        }
        else if (individual != null && org != null)
        {
            // With both contacts given, only the organization's role is checked. The individual's
            // flag is ignored and the individual is only named in the message.
            CustomerRole customerRole = org.getCustomerRole();
            if (customerRole != null && Boolean.TRUE.equals(customerRole.getIsDeliveryStopped()))
            {
                return I18N.translateWithParams("n4.applications.enforePOS.customer.selection.blocked.organizationRepresentative", I18N.asParameterMap("individualName", N4CoreHelper.nameFromDataObject(individual), "organizationName", N4CoreHelper.nameFromDataObject(org)));
            }
        }

        // Both arguments null, no customer role, or flag not set: no message.
        return null;
    }

    /**
     * This method checks if the given contact (CustomerRole) is blocked for delivery.
     *
     * @param contact The {@link IndividualContact} or {@link OrganizationContact} object.
     *
     * @return If the contact is blocked, then this method will return a localized string
     *         describing this contact, otherwise null.
     */
    public static String checkForBlockedCustomer(ContactBase contact)
    {
        // Any other ContactBase subtype gives null, and so does null, since instanceof is false
        // for null.
        if (contact instanceof IndividualContact)
        {
            return checkForBlockedCustomer((IndividualContact)contact, null);
        }
        else if (contact instanceof OrganizationContact)
        {
            return checkForBlockedCustomer(null, (OrganizationContact)contact);
        }

        return null;
    }

    /**
     * This method checks if the customer contained in the {@link EntityRef} is
     * a "stop delivery" customer.<br>
     * If the customer is a "stop delivery" returns a failed promise with the
     * localized string.
     *
     * @param entityReference An {@link EntityRef}.
     * @param action An {@link ActionBase} object.
     *
     * @return A Promise with the containing EntityRef.
     */
    public static Promise<EntityRef, Object> checkForBlockedCustomer(EntityRef entityReference, ActionBase action)
    {
        if (entityReference instanceof IndividualEntityRef)
        {
            return checkIndividualEntityRefForBlockedCustomer(entityReference, action);
        }
        else if (entityReference instanceof OrganizationalEntityRef)
        {
            return checkOrganizationalEntityRefForBlockedCustomer(entityReference, action);
        }

        // Other EntityRef types and null fail with a null reason instead of a message.
        return Promise.failure(null);
    }

    /**
     * Handles the case when the contact is just an individual.
     *
     * @param entityReference The EntityRef containing an IndividualEntityRef
     * @param action The current action
     * @return Promise of the EntityRef when the customer is NOT (!) blocked for
     *         deliverance. Promise as failure when it is blocked AND contains the error message.
     */
    private static Promise<EntityRef, Object> checkIndividualEntityRefForBlockedCustomer(final EntityRef entityReference, final ActionBase action)
    {
        final IndividualEntityRef individualEntityRef = (IndividualEntityRef)entityReference;

        PDORef<IndividualContact> individualRef = individualEntityRef.getIndividualContact();
        // The contact may need fetching first. Returning Promise.failure from the handler turns
        // the result into a failure carrying the message. Otherwise the promise resolves with the
        // unchanged entityReference.
        return individualRef.getOrFetchObject().then(new N4UIActionPromiseSuccessHandler<>(action, (contact) ->
                {
                    String errorMessage = N4CustomerHelper.checkForBlockedCustomer(contact, null);
                    if (errorMessage != null)
                    {
                        return Promise.failure(errorMessage);
                    }
                    return entityReference;
                }), Promise.emptyFailureHandler());
    }

    /**
     * Handles the case when the contact is an organization, optionally with a representative
     * (only the first representative is taken into account).
     *
     * @param entityReference The EntityRef containing an OrganizationalEntityRef
     * @param action The current action
     * @return Promise of the EntityRef when the customer is NOT (!) blocked for
     *         deliverance. Promise as failure when it is blocked AND contains the error message.
     */
    private static Promise<EntityRef, Object> checkOrganizationalEntityRefForBlockedCustomer(final EntityRef entityReference, final ActionBase action)
    {
        final OrganizationalEntityRef organizationEntityRef = (OrganizationalEntityRef)entityReference;

        final PDORef<OrganizationContact> organizationRef = organizationEntityRef.getOrganizationContact();
        DataList<OrganizationRepresentative> reps = organizationEntityRef.getOrganizationRepresentatives();
        // Only the first representative is considered. An empty list means the organization is
        // checked alone.
        IDORef<IndividualContact, ProfessionalIdentity> representative = reps.size() > 0 ? reps.get(0).getRepresentative() : null;
        // A representative without a base reference also falls back to the organization-only
        // check.
        PDORef<IndividualContact> representativeRef = representative != null ? representative.getBaseReference() : null;
        if (representativeRef == null)
        {
            return organizationRef.getOrFetchObject().then(new N4UIActionPromiseSuccessHandler<>(action, (orgCon) ->
                    {
                        String errorMessage = N4CustomerHelper.checkForBlockedCustomer(null, orgCon);
                        if (errorMessage != null)
                        {
                            return Promise.failure(errorMessage);
                        }
                        return entityReference;
                    }), Promise.emptyFailureHandler());
        }
        else
        {
            // Both contacts are fetched together. The handler ignores objs and reads the objects
            // back through getObject(), relying on both fetches having completed once Promise.all
            // succeeds.
            return Promise.all(Arrays.asList(new Promise[] { organizationRef.getOrFetchObject(), representativeRef.getOrFetchObject() })).then(new N4UIActionPromiseSuccessHandler<>(action,
                            (objs) ->
                            {
                                // Both arguments are non-null here, so only the organization's
                                // flag decides. The representative appears only in the message.
                                String errorMessage = N4CustomerHelper.checkForBlockedCustomer(representativeRef.getObject(), organizationRef.getObject());
                                if (errorMessage != null)
                                {
                                    return Promise.failure(errorMessage);
                                }
                                return entityReference;
                            }), Promise.emptyFailureHandler());
        }
    }
}
