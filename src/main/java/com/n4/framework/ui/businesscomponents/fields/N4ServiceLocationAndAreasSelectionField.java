/*
 * Provides a single-selection field over all service locations whose value pairs a chosen location
 * with some of its service areas. Choosing a location with zero areas or exactly one area resolves
 * at once. With several areas, it opens an area selection editor through the navigation of the
 * action passed in. That editor is seeded from the current value when the same location is chosen
 * again. The singleAreaSelection flag sets whether the editor allows one area or many, and how the
 * seed is taken.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.ui.businesscomponents.editors.N4ServiceAreaSelectionEditor;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.List;
import java.util.stream.Collectors;

public class N4ServiceLocationAndAreasSelectionField
		extends SingleSelectionInputField<ServiceLocationAndAreas, ServiceLocation>
		implements SelectionInputFieldDelegate<SelectionInputField<ServiceLocationAndAreas, ServiceLocation>, ServiceLocationAndAreas, ServiceLocation>,
		           ObjectValueDisplayDelegate<SingleSelectionInputField<ServiceLocationAndAreas, ServiceLocation>, ServiceLocationAndAreas> {


	/**
	 * Supplies the navigation that presents the area editor; it is used only when the chosen
	 * location has more than one area.
	 */
	private ActionBase m_actionBase;
	/**
	 * True limits the area editor to one area and seeds it with at most the first area chosen
	 * before.
	 */
	private boolean m_singleAreaSelection;

	private TemplateConfig<ServiceLocationAndAreas> m_valueTmplCfg;
	private TemplateConfig<ServiceLocation> m_optionTmplCfg;

	public N4ServiceLocationAndAreasSelectionField(boolean singleAreaSelection, ActionBase actionBase) {

		this.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.pos.field.label");

		this.m_actionBase = actionBase;
		this.m_singleAreaSelection = singleAreaSelection;

		this.m_valueTmplCfg = new TemplateConfig<>("SalesSettings");
		this.m_optionTmplCfg = new TemplateConfig<>("SalesSettings");

		options = new ServiceLocationAllServiceLocationsScope();
		displayModeDelegate = this;
		delegate = this;
	}

	@Override
	public TemplateConfig<ServiceLocation> getTemplateConfigForOption(SelectionInputField<ServiceLocationAndAreas, ServiceLocation> selectionInputField,
																	  ServiceLocation serviceLocation) {
		return this.m_optionTmplCfg;
	}

	@Override
	public boolean doesOptionMatchValue(SelectionInputField<ServiceLocationAndAreas, ServiceLocation> selectionInputField, ServiceLocation option, ServiceLocationAndAreas value) {
		// A value without a location never matches. Otherwise option and value match when their
		// location IDs are equal, so a fresh value object for the same location still matches.
		if (value.getLocation() == null) {
			return false;
		}
		return StringHelper.equals(option.getID(), value.getLocation().getID());
	}

	@Override
	public Promise<ServiceLocationAndAreas, ?> convertToValue(SelectionInputField<ServiceLocationAndAreas, ServiceLocation> selectionInputField, ServiceLocation serviceLocation) {

		// The new value starts with only the location reference; areas are added below depending
		// on how many the location has.
		ServiceLocationAndAreas location = new ServiceLocationAndAreas(serviceLocation.getDOReference(false));
		DataSet<ServiceArea> areas = serviceLocation.getAreas();
		if (areas.size() == 0) {
			return Promise.when(location);
		}

		// Example: a location with exactly one area gets that area added without asking the user.
		if (1 == areas.size()) {
			IDORef<ServiceLocation, ServiceArea> areaRef = (IDORef<ServiceLocation, ServiceArea>) areas.getFirstValue().getDOReference(false);
			location.getAreas().push(areaRef);
			return Promise.when(location);
		}

		// The current binding value is read so that reselecting the same location keeps earlier
		// area choices; choosing a different location ignores them.
		ServiceLocationAndAreas currentValue = binding.getValue();
		if (!m_singleAreaSelection) {

			// Multi-area mode: reselecting the same location carries over all areas chosen before;
			// otherwise every area is preselected. For example, a newly chosen location with areas
			// X, Y and Z starts as [X, Y, Z].
			if (currentValue != null && doesOptionMatchValue(selectionInputField, serviceLocation, currentValue)) {
				location.getAreas().pushAll(currentValue.getAreas());
			} else {
				List<IDORef<ServiceLocation, ServiceArea>> collect = areas.stream().map(sa -> (IDORef<ServiceLocation, ServiceArea>) sa.getDOReference(false))
														 .collect(Collectors.toList());
				location.getAreas().pushAll(collect);
			}

		} else {

			// Single-area mode keeps only the first earlier area, and only for the same location;
			// otherwise the editor starts with no area.
			if (currentValue != null && currentValue.getAreas().size() != 0
				&& doesOptionMatchValue(selectionInputField, serviceLocation, currentValue)) {
				location.getAreas().push(currentValue.getAreas().get(0));
			}

		}

		// The editor is seeded with the area list of the value being built.
		N4ServiceAreaSelectionEditor editor = new N4ServiceAreaSelectionEditor(m_singleAreaSelection, serviceLocation);
		editor.setValue(location.getAreas());

		return m_actionBase.getNavigation()
							  .presentValueEditor(editor).then(result->{
				   // Cancelling resolves to the current binding value, so the selection stays as
				   // it was; otherwise the location value built above is returned.
				   if (result.wasCanceled) {
					   return Promise.when(binding.getValue());
				   } else {
					   return location;
				   }
			   }, Promise.emptyFailureHandler());

	}

	@Override
	public String getOptionListLabel(SelectionInputField<ServiceLocationAndAreas, ServiceLocation> selectionInputField) {
		// Uses this field's own label for the option list.
		return label;
	}

	@Override
	public TemplateConfig<ServiceLocationAndAreas> getTemplateConfigForObject(SingleSelectionInputField<ServiceLocationAndAreas, ServiceLocation> multiSelectionInputField,
																			  ServiceLocationAndAreas object) {
		return m_valueTmplCfg;
	}

}
