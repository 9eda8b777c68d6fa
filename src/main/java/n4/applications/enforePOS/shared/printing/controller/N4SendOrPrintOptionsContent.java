/*
 * Builds the detail content of the send-or-print popup: an optional read-only section showing the
 * customer or supplier, followed by an N4SendOrPrintOptionsSection where the user picks channels.
 * Selection changes are reported through the passed function, and getSelectedOptions reads the
 * current choice from that section.
 */
package n4.applications.enforePOS.shared.printing.controller;

import com.n4.framework.ui.controller.printing.N4SendOrPrintDistributeOptions;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsSection;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.output.ObjectOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.EnumSet;
import java.util.function.Function;

public class N4SendOrPrintOptionsContent extends DetailContent
{

    private ContactBase m_customer;
    private N4SendOrPrintOptionsSection m_section;

    public N4SendOrPrintOptionsContent(String subtitle, ContactBase customer, boolean showCustomer, boolean isSupplier, String multiSelectLabel, EnumSet<N4SendOrPrintDistributeOptions> options, Function<Iterable<IdentifiableDataObject>, Void> selectionChangedFunction)
    {
        m_customer = customer;

        // The customer section is shown only when a customer is given and showCustomer is true;
        // isSupplier only changes its label. It is added before the options section, so it appears
        // above it.
        if (m_customer != null && showCustomer)
        {
            ObjectOutputField customerNameField = new ObjectOutputField<>();
            customerNameField.label = I18N.translate(isSupplier ? "n4.applications.enforePOS.register.payment.supplier.label" : "n4.applications.enforePOS.register.payment.customer.label");
            customerNameField.binding = Bindings.bindConstant(m_customer);

            OutputFieldSet customerFieldSet = new OutputFieldSet();
            customerFieldSet.numberOfColumns = 1;
            customerFieldSet.addField(customerNameField);

            addSection(new OutputSection(Collections.singleton(customerFieldSet)));
        }
        m_section = new N4SendOrPrintOptionsSection(subtitle, m_customer, multiSelectLabel, options, selectionChangedFunction);
        addSection(m_section);
    }

    /**
     * Delegates to the options section, which the constructor always creates.
     */
    public DataList<IdentifiableDataObject> getSelectedOptions()
    {
        return m_section.getSelectedOptions();
    }

    /**
     * Returns the customer as passed in, even when it was not shown.
     */
    public ContactBase getCustomer()
    {
        return m_customer;
    }
}
