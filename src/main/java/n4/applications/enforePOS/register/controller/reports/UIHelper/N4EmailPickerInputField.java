package n4.applications.enforePOS.register.controller.reports.UIHelper;

import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;

/**
 * Input field based on N4EmailInputField
 */

public class N4EmailPickerInputField extends N4EmailInputField
{
}
