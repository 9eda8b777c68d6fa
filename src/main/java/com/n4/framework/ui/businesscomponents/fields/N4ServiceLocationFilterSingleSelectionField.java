package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

/**
 * This field may be used as a generic single selection field for selecting a service location,
 * e.g. as one of the filter criteria in browsing scenarios.
 * Either all service locations or a given list of options are offered.
 */
public class N4ServiceLocationFilterSingleSelectionField extends SingleSelectionInputField<PDORef<ServiceLocation>, Object> implements
    SelectionInputFieldDelegate<SelectionInputField<PDORef<ServiceLocation>, Object>, PDORef<ServiceLocation>, Object> {

    /**
     * Creates the service locations single selection field with all service locations available as in the company.
     * The field allows deselection.
     */
    public N4ServiceLocationFilterSingleSelectionField() {
        // init() sets the shared configuration. Each constructor then sets the options.
        init();

        ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
        // Options are listed alphabetically by the name of their place.
        scope.addSort("place.name");
        options = scope;
    }

    /**
     * Creates the service locations single selection field with given options as single selection options.
     * The field allows deselection.
     * @param options the options to be offered. These should only be service locations, not strings.
     */
    public N4ServiceLocationFilterSingleSelectionField(DataList<PDORef<ServiceLocation>> options) {
        init();
        this.options = options;
    }

    private void init() {
        this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.prompt");
        this.label = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.label");
        this.labelIcon = "location";
        this.delegate = this;
        // The user may clear the selection again.
        this.deselectionEnabled = true;
    }

    @Override
    public Promise<PDORef<ServiceLocation>, ?> convertToValue(SelectionInputField<PDORef<ServiceLocation>, Object> field, Object option) {
        // Both a loaded ServiceLocation and a reference to one become a reference. Any other
        // option, null included, fails with a message naming its class.
        if (option instanceof ServiceLocation) {
            return Promise.when(((ServiceLocation)option).getDOReference(false));
        }
        else if (option instanceof PDORef && ServiceLocation.class.isAssignableFrom(((PDORef)option).getTargetURI().getPdoClass())) {
            return Promise.when(option);
        }
        else {
            return Promise.failure("unknown option class: " + (option != null ? option.getClass().getName() : "null"));
        }
    }

    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<ServiceLocation>, Object> field) {
        return field.label;
    }

    @Override
    public TemplateConfig<Object> getTemplateConfigForOption(SelectionInputField<PDORef<ServiceLocation>, Object> field, Object option) {
        // A loaded location shows its place name, with its location ID in the value column. A
        // reference shows only its display name, and gets null when it has no display info.
        if (option instanceof ServiceLocation) {
            ServiceLocation serviceLocation = (ServiceLocation)option;
            SingleLineTemplateValueWithValueColumn template = new SingleLineTemplateValueWithValueColumn();
            template.setPrimaryInfo(serviceLocation.getPlace().getName());
            template.setPrimaryValue(serviceLocation.getLocationID());
            return new TemplateConfig<>(template);
        }
        else if (option instanceof PDORef) {
            PDORef ref = (PDORef)option;
            if (ref.getDisplayInfo() != null) {
                return new TemplateConfig<>(new SingleLineTemplateValue(ref.getDisplayInfo().getName()));
            }
        }
        return null;
    }
}
