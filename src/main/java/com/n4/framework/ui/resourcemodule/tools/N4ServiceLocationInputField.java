/*
 * A single-choice field for picking a ServiceLocation, whose options come from a scope over all
 * service locations while the stored value is a PDORef rather than the location itself. The field
 * is its own selection delegate: an option matches the value by loose equality of object or
 * reference, and choosing an option stores that option's reference. New locations are made through
 * the complex value editor, which already runs the create command, so adding an option needs no
 * further work and no option can be removed. The second constructor binds the field to a
 * time-based resource and keeps its service areas consistent with the chosen location.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

public class N4ServiceLocationInputField
	extends SingleSelectionInputField<PDORef<ServiceLocation>, ServiceLocation>
    implements SelectionInputFieldDelegate<SelectionInputField<PDORef<ServiceLocation>, ServiceLocation>, PDORef<ServiceLocation>, ServiceLocation>,
    		   OptionSetModificationDelegate<SelectionInputField<PDORef<ServiceLocation>, ServiceLocation>, ServiceLocation>
{
	public N4ServiceLocationInputField()
	{
		ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
		scope.setAnticipatePDOs(true);
		label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationField.label");
		callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.serviceLocationField.callToAction");
		options = scope;
		delegate = this;
		optionSetModificationDelegate = this;
	}

	/**
	 * Calls this() first so the label, options and delegates are in place before the binding is
	 * attached.
	 */
	N4ServiceLocationInputField(AbstractTimeBasedResource resource)
	{
		this();
		binding = Bindings.bidiBindComputed(
			resource,
			c -> {
				c.get("serviceAreas");
				return (PDORef) c.get("serviceLocation");
			},
			(WriteContext c, PDORef<ServiceLocation> location) -> {
				// Before storing the new location, the resource's areas are cleared when the first
				// area ref does not loosely equal it; with areas under location A, choosing B
				// clears them all, choosing A again keeps them, and with no first area (null)
				// nothing is cleared.
				DataSet<IDORef<ServiceLocation, ServiceArea>> areas = resource.getServiceAreas();
				IDORef<ServiceLocation, ServiceArea> area = areas.getFirstValue();
				if (area != null && !area.looseEquals(location))
				{
					areas.clear();
				}
				// Set after the clearing, so the resource never keeps areas from the previous
				// location alongside the new one.
				resource.setServiceLocation(location);
				return true;
			}
		);
	}

	@Override
	public boolean doesOptionMatchValue(
		SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field,
		ServiceLocation option, 
		PDORef<ServiceLocation> value
	)
	{
		// Accepts either the loaded object or a reference on each side, so an option matches the
		// stored PDORef without loading it.
		return CompareHelper.looseEqualsDOOrRef(option, value);
	}

	@Override
	public Promise<PDORef<ServiceLocation>, ?> convertToValue(
		SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field,
		ServiceLocation option
	)
	{
		return Promise.when(option.getDOReference(false));
	}

	@Override
	public String getOptionListLabel(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field)
	{
		// The option list reuses the field's own label.
		return label;
	}

	@Override
	public ValueEditor<?, ServiceLocation> getEditorForAddOption(
		SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field,
		AddItemOption option
	)
	{
		// A new editor per request, so each added location starts from an empty Place.
		return new N4ServiceLocationComplexValueEditor();
	}

	@Override
	public Promise<Void, ?> handleAddOption(
		SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field,
		ServiceLocation option
	)
	{
		// Resolves at once without touching the options, since the editor's confirm has already
		// created the location.
		return Promise.when(null);
	}

	@Override
	public boolean canRemoveOption(
		SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field,
		ServiceLocation option
	)
	{
		// No option can be removed.
		return false;
	}

	@Override
	public AddItemAction getAddOptionAction(
		SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field
	)
	{
		return null;
	}
}
