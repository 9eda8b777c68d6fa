/*
 * Builds a detail view for a contact from a details section followed by a shipping address section
 * and an invoice address section. updateIdentity tears these down and rebuilds them for a new
 * identity, keeping only the first section already present. The two address sections are
 * registered as related to each other. dispose and updateIdentity both release the details section
 * before it is dropped.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.ui.customerprofile.address.N4AddressSection;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.content.DetailContent;

import java.util.Collections;

public class N4ContactDetailsContent extends DetailContent {

    private N4CustomerProfileContactDetailsSection m_detailsSection;
    private N4AddressSection m_deliveryAddressSecion;
    private N4AddressSection m_invoiceAddressSecion;
    private ActionBase m_action;
    
    public N4ContactDetailsContent(ActionBase action, IndividualContact individual, ProfessionalIdentity professionalIdentity,
            OrganizationContact employer) {
        m_action = action;
        createSections(individual, professionalIdentity, employer);
    }

    /**
     * Called from the constructor after m_action is set; an override that skips updateIdentity
     * leaves the address sections null for updateAddressSections.
     */
    protected void createSections(IndividualContact individual, ProfessionalIdentity professionalIdentity, OrganizationContact employer) {
        updateIdentity(individual, professionalIdentity, employer);
    }

    public void updateIdentity(IndividualContact individual, ProfessionalIdentity professionalIdentity, OrganizationContact employer) {
        // The old details section is disposed before being replaced, so calling updateIdentity
        // repeatedly does not leave it undisposed.
        if (m_detailsSection != null) {
            m_detailsSection.dispose();
            m_detailsSection = null;
        }
        IDataList<Object> sections = getSections();
        //Remove all but the first section.
        int startIndex = 1;
        // The index stays at 1. Each removal must shift the next section into slot 1 and shrink
        // the list, until only section 0 remains. Example: with 4 sections, removeSection(1) runs
        // three times.
        while (startIndex < sections.size()) {
             removeSection(startIndex);
        } 

        m_detailsSection = new N4CustomerProfileContactDetailsSection(individual, professionalIdentity, employer, m_action);
        addSection(m_detailsSection);
        
        m_deliveryAddressSecion = new N4AddressSection(m_action, individual, professionalIdentity, employer, AddressUseFor.SHIPPING);
        m_invoiceAddressSecion = new N4AddressSection(m_action, individual, professionalIdentity, employer, AddressUseFor.INVOICES);
        // Each address section gets the other as its only related section, so the shipping and
        // invoice editors can refer to one another's addresses.
        m_deliveryAddressSecion.setRelatedAddressSections(Collections.singletonList(m_invoiceAddressSecion));
        m_invoiceAddressSecion.setRelatedAddressSections(Collections.singletonList(m_deliveryAddressSecion));
        
        addSection(m_deliveryAddressSecion);
        addSection(m_invoiceAddressSecion);
    }
    
    /**
     * Refreshes both address collections; depends on updateIdentity having created the sections.
     */
    public void updateAddressSections(){
        m_deliveryAddressSecion.updateCollection();
        m_invoiceAddressSecion.updateCollection();
    }

    /**
     * Clearing the reference makes a second dispose, or a later updateIdentity, skip the already
     * disposed section.
     */
    public void dispose() {
        if (m_detailsSection != null) {
            m_detailsSection.dispose();
            m_detailsSection = null;
        }
    }
}
