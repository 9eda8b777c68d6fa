/*
 * Adapts assembly locations for the controller's location switcher. Each option is already the
 * value to store, so conversion resolves at once with the same item. Each option shows only its
 * place name on one line. Options are grouped under the name of their grouping object, or under a
 * translated no-assignment label when that object is null.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

class AssemblyLocationFieldDelegate implements SelectionInputFieldDelegate<SelectionInputField<AssemblyLocation, AssemblyLocation>, AssemblyLocation, AssemblyLocation> {
	final N4AssemblyViewViewController controller;

	AssemblyLocationFieldDelegate(N4AssemblyViewViewController controller) {
		this.controller = controller;
	}

	@Override
	public Promise<AssemblyLocation, ?> convertToValue(SelectionInputField<AssemblyLocation, AssemblyLocation> field, AssemblyLocation item) {
		// Options and values share the AssemblyLocation type, so the chosen item is returned
		// unchanged in an already resolved promise.
		return Promise.when(item);
	}

	@Override
	public String getOptionListLabel(SelectionInputField<AssemblyLocation, AssemblyLocation> field) {
		return field.label;
	}

	@Override
	public TemplateConfig<AssemblyLocation> getTemplateConfigForOption(SelectionInputField<AssemblyLocation, AssemblyLocation> field, AssemblyLocation item) {
		// Requires item.getPlace() to be non-null, because the place name is the option's only
		// text.
		return new TemplateConfig<>(new SingleLineTemplateValue(item.getPlace().getName()));
	}

	@Override
	public String getGroupLabel(SelectionInputField<AssemblyLocation, AssemblyLocation> field, Object item) {
		// A null grouping object means the location has no grouped value, so it gets the shared
		// translated label instead of a name.
		if (item == null) {
			return I18N.translate("n4.applications.enforePOS.ordermanagement.kitchenkanban.assemblySwitcher.groupLabel.noAssignment");
		} else {
			return N4CoreHelper.nameFromDataObject(item);
		}
	}
}
