/*
 * Multi-select input that offers every assembly location from
 * AssemblyLocationAllAssemblyLocationsScope and keeps each pick as a ResourceAssemblyArea in a
 * data set of the given PDO. The field is its own selection delegate and display delegate.
 * convertToValue wraps a chosen location into a new area, and doesOptionMatchValue links stored
 * areas back to their options by target URI.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ResourceAssemblyArea;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * Field to select multiple assembly locations.
 *
 */
public class N4AssemblyLocationsInputField extends MultiSelectionInputField<ResourceAssemblyArea, AssemblyLocation> implements SelectionInputFieldDelegate<SelectionInputField<ResourceAssemblyArea, AssemblyLocation>, ResourceAssemblyArea, AssemblyLocation>, CollectionValueDisplayDelegate<MultiSelectionInputField<ResourceAssemblyArea, AssemblyLocation>, ResourceAssemblyArea> {
	
	/**
	 * Constructor
	 * 
	 * @param __pdo PDO where the data set is stored
	 * @param __dataSetName Name of the data set in the PDO
	 */
	public N4AssemblyLocationsInputField(PersistableDataObject __pdo, String __dataSetName) {
		label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.assemblyLocationsField.label");
		callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.assemblyLocationsField.callToAction");
		prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.assemblyLocationsField.prompt");

		AssemblyLocationAllAssemblyLocationsScope scope = new AssemblyLocationAllAssemblyLocationsScope();

		delegate = this;
		options = scope;

        // Binds the selected areas to the data set named __dataSetName on __pdo.
        binding = BindingsHelper.dataSet2DataListBinding(__pdo, __dataSetName);

        displayModeDelegate = this;
	}
	
	@Override
	public Promise<ResourceAssemblyArea, ?> convertToValue(final SelectionInputField<ResourceAssemblyArea, AssemblyLocation> __selectionInputField, final AssemblyLocation __option) {
        ResourceAssemblyArea area = new ResourceAssemblyArea();
        // Each pick produces a fresh area that holds only a reference to the location, obtained
        // with getDOReference(false).
        area.setAssemblyLocation(__option.getDOReference(false));

        return Promise.when(area);
	}

	@Override
	public boolean doesOptionMatchValue(SelectionInputField<ResourceAssemblyArea, AssemblyLocation> __selectionInputField, AssemblyLocation __option, ResourceAssemblyArea __value) {
		// Matching compares the target URI strings of the area's location reference and of the
		// option, so a stored area matches its option even when they are different objects. Each
		// value must carry an assembly location reference.
		return StringHelper.equals(__value.getAssemblyLocation().getTargetURI().toString(), __option.getTargetURI().toString());
	}
}
