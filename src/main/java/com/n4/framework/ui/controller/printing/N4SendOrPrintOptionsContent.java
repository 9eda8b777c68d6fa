/*
 * Builds the detail content of the send-or-print options view. An optional read-only section shows
 * the customer or supplier, followed by the selectable options section, whose current selection
 * the content exposes.
 */
package com.n4.framework.ui.controller.printing;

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

public class N4SendOrPrintOptionsContent extends DetailContent {

	private ContactBase m_customer;
	private N4SendOrPrintOptionsSection m_section;

	/**
	 * The customer section is added only when a customer is given and showCustomerTitle is true,
	 * and isSupplier only switches its label. The options section is always added last and
	 * receives selectChangeHandler, so selection changes reach the controller.
	 */
	public N4SendOrPrintOptionsContent(String objectName, ContactBase customer, boolean showCustomerTitle, boolean isSupplier, String groupTitle, EnumSet<N4SendOrPrintDistributeOptions> options, Function<Iterable<IdentifiableDataObject>, Void> selectChangeHandler) {
		m_customer = customer;

		if (customer != null && showCustomerTitle) {
			ObjectOutputField customerField = new ObjectOutputField();
			customerField.label = I18N.translate(isSupplier ? "n4.applications.enforePOS.register.payment.supplier.label" : "n4.applications.enforePOS.register.payment.customer.label");
			customerField.binding = Bindings.bindConstant(m_customer);
			OutputFieldSet customerFieldSet = new OutputFieldSet();
			customerFieldSet.numberOfColumns = 1;
			customerFieldSet.addField(customerField);
			addSection(new OutputSection(Collections.singleton(customerFieldSet)));
		}

		m_section = new N4SendOrPrintOptionsSection(objectName, customer, groupTitle, options, selectChangeHandler);
		addSection(m_section);
	}

	/**
	 * Delegates to the options section, which the constructor always creates.
	 */
	public DataList<IdentifiableDataObject> getSelectedOptions() {
		return m_section.getSelectedOptions();
	}

	public ContactBase getCustomer() {
		return m_customer;
	}
}
