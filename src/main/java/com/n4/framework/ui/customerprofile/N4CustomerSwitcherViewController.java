/*
 * Builds the tabs of a customer view switcher for a given contact reference. Setup only proceeds
 * inside the POS application, where it takes the shared application data and the sales module's
 * register data; anywhere else it returns a failed promise. For an individual reference it first
 * fetches the contact. An active customer with a placeholder customer gets only profile and
 * history tabs. Every other contact, including organizations, gets profile, history, dunning and
 * promotions tabs.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.controller.dunning.N4DunningViewController;
import n4.applications.enforePOS.register.controller.N4RegisterSalesHistoryViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4CustomerSwitcherViewController extends ViewSwitcherController {

    private static final long serialVersionUID = -865000568742547009L;

    private PDORef<? extends ContactBase> m_customer;

    public N4CustomerSwitcherViewController(PDORef<? extends ContactBase> customer) {

        m_customer = customer;
    }

    @Override
    public Promise<Void, ?> setup() {
        N4ApplicationData appData = null;
        N4RegisterData registerData = null;

        // Outside the POS application both data objects stay null, which leads to the failure
        // returned at the end.
        Application application = getAction().getApplication();
        if (application instanceof N4EnforePOSApplication) {
            appData = N4ApplicationData.getInstance();
            registerData = ((N4EnforePOSApplication) application).getSalesModule().getRegisterData();
        }

        if(appData != null && registerData != null) {
            // Final copies so the lambda below can capture them.
            final N4ApplicationData finalAppData = appData;
            final N4RegisterData finalRegisterData = registerData;
            PDORef<? extends ContactBase> target = m_customer;
            // A reference that is not an individual resolves to null at once, so organizations
            // always reach the four-tab branch.
            Promise<IndividualContact, ?> promise = (target instanceof IndividualContactDORef) ? ((IndividualContactDORef)target).getOrFetchObject() : Promise.success(null);
            return promise.then(individual -> {
                CustomerRole customer = individual != null ? individual.getCustomerRole() : null;
                // All three conditions must hold: a role, a placeholder customer, and an active
                // flag of exactly TRUE; a null flag counts as inactive. This short layout leaves
                // out dunning and promotions, and its profile tab uses a reference taken from the
                // fetched individual.
                if (customer != null && customer.getPlaceholderCustomer() != null && Boolean.TRUE.equals(customer.getIsActiveCustomer())) {
                    setTabs(new ViewSwitcherTab[]{
                        new ViewSwitcherTab(
                            "profile",
                            "customer",
                            I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.profile.label"),
                            new N4IndividualCustomerProfileViewController(individual.getDOReference(false))),
                        new ViewSwitcherTab(
                            "history",
                            "order",
                            I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.history.label"),
                            new N4RegisterSalesHistoryViewController(finalAppData,finalRegisterData, m_customer)),
                    });
                }
                else {
                    // The profile controller depends on the reference type: an organization
                    // reference gets the organization profile, and any other reference is cast to
                    // an individual reference.
                    ViewSwitcherTab[] tabArray = new ViewSwitcherTab[] {
                            new ViewSwitcherTab("profile", "customer", I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.profile.label"),
                                    m_customer instanceof OrganizationContactDORef?
                                            new N4OrganizationCustomerProfileViewController((OrganizationContactDORef)m_customer) :
                                            new N4IndividualCustomerProfileViewController((IndividualContactDORef) m_customer)),
                            new ViewSwitcherTab("history", "order", I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.history.label"),
                                    new N4RegisterSalesHistoryViewController(finalAppData,finalRegisterData, m_customer)),
                            new ViewSwitcherTab("dunning", "dunning", I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.dunning.label"),
                                    new N4DunningViewController(finalRegisterData, m_customer)),
                            new ViewSwitcherTab("promotions", "promotion", I18N.translate("n4.applications.enforePOS.customer.viewSwitcher.promotionsAndPricing.label"),
                                    new N4CustomerPromotionsAndPricingViewController(m_customer))
                    };
                    setTabs(tabArray);
                }

                return null;
            }, Promise.emptyFailureHandler());
        }

        // Reached only when the application is not the POS application.
        return Promise.failure("No N4RegisterData available");
    }
}
