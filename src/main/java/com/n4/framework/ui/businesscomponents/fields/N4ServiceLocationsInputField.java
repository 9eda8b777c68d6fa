/*
 * Lets the user pick several service locations from all service locations and binds the picks as a
 * list of references. The field is its own selection delegate and display-mode delegate. Every
 * option row uses one shared template, each picked ServiceLocation is converted into its
 * reference, and the selection is shown as a single-line text enumeration.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

/**
 * This field may be used as a generic service location list selection field in N4 - e.g. as multiple service locations configuration.
 * The field returns a list of {@link PDORef} objects.
 */
public class N4ServiceLocationsInputField extends MultiSelectionInputField<PDORef<ServiceLocation>, ServiceLocation> implements
    SelectionInputFieldDelegate<SelectionInputField<PDORef<ServiceLocation>, ServiceLocation>, PDORef<ServiceLocation>, ServiceLocation>,
    CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<ServiceLocation>, ServiceLocation>, PDORef<ServiceLocation>> {

    /**
     * Shared by every option and every instance; it is built from a fixed name alone, so no part
     * of it depends on the individual location.
     */
    private final static TemplateConfig<ServiceLocation> TEMPLATE_ID_OPTION = new TemplateConfig<>("Picker");

    /**
     * Creates the service locations multi selection field with the scope
     */
    public N4ServiceLocationsInputField() {
        // This scope is given no sort, so the options keep whatever order the scope returns.
        ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
        this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        this.delegate = this;
        this.displayModeDelegate = this;
        this.options = scope;
    }

    /**
     * Options are typed as full ServiceLocation objects, so conversion only needs to take the
     * reference with getDOReference(false).
     */
    @Override
    public Promise<PDORef<ServiceLocation>, ?> convertToValue(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field, ServiceLocation option) {
        return Promise.when(option.getDOReference(false));
    }

    @Override
    public TemplateConfig<ServiceLocation> getTemplateConfigForOption(SelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field,
        ServiceLocation option) {
        return TEMPLATE_ID_OPTION;
    }

    /**
     * A new config is built on each call: the picked locations are listed on a single line with
     * normal strength.
     */
    @Override
    public ObjectEnumerationConfig getObjectEnumerationConfig(
        MultiSelectionInputField<PDORef<ServiceLocation>, ServiceLocation> field) {
        ObjectEnumerationConfig enumerationConfig = new ObjectEnumerationConfig();
        enumerationConfig.style = ObjectEnumerationStyle.SINGLE_LINE;
        enumerationConfig.strength = ObjectEnumerationStrength.NORMAL;

        return enumerationConfig;
    }

}
