package com.n4.framework.ui.templates;

import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.payment.N4ReceiptType;

/**
 * Convert type-safe from the model <code>N4ReceiptType</code> instances to
 * instances of <code>RegisterReceiptOptionTemplateValue</code>.
 */
@SuppressWarnings("unused")
public class RegisterReceiptOptionTemplateValueTemplateConvertAPI implements N4TemplateConvertAPIConvertToTemplateValue
{

    /**
     * The method gets a model objects and the task is to create suitable class
     * instances.
     */
    @Override
    public Object convertToTemplateValue(Object value)
    {

        // Any other input, including null, gives null instead of a template value.
        if (value instanceof N4ReceiptType)
        {

            N4ReceiptType receipt = (N4ReceiptType) value;
            RegisterReceiptOptionTemplateValue valueForTemplate = new RegisterReceiptOptionTemplateValue();

            Object data = receipt.getData();
            String stringValue = null;

            // The data must match the type: a Phone for 1 and an Email for 2, or the cast throws
            // ClassCastException. Any type outside 1 to 3 sets no icon and leaves the value null.
            switch (receipt.getType())
            {

                case 1:
                    valueForTemplate.setIconIdentifier("textmessage");
                    // Data is the selected Phone Number
                    stringValue = data == null ? I18N.translate("n4.applications.enforePOS.register.payment.receipt.phone") : ((Phone) data).getPhoneNumber();
                    break;

                case 2:
                    valueForTemplate.setIconIdentifier("email");
                    // Data is the selected E-Mail Address
                    stringValue = data == null ? I18N.translate("n4.applications.enforePOS.register.payment.receipt.email") : ((Email) data).getAddress();
                    break;

                case 3:
                    valueForTemplate.setIconIdentifier("print");
                    // without data, just display the caption
                    if (data == null)
                    {
                        // Without data the print option shows the translated caption. With data,
                        // its value stays null.
                        stringValue = I18N.translate("n4.applications.enforePOS.register.payment.receipt.printout");
                    }
                    break;
            }

            // This is set even when null, so the template always gets an explicit value field.
            valueForTemplate.setValue(stringValue);

            return valueForTemplate;
        }

        return null;

    }
}
