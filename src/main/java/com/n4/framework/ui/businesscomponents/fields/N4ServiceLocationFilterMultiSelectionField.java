/*
 * Offers service locations as a multi-selection filter and keeps the caller's list of location
 * references as the selected value. The field acts as its own selection, none-option, display-mode
 * and search-filter delegate. Options are converted by convertToValue, drawn by
 * getTemplateConfigForOption and narrowed by getFilteredCollection. The binding built in init
 * reads and changes the shared m_locations list. It shows a single none option while the list is
 * empty, appends picked references, clears the list when the none option is picked and deletes
 * entries by index.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.CollectionFilterDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Locale;
import java.util.stream.Collectors;

/**
 * This field may be used as a generic filter field for filtering things by their business location (=service location).
 */
public class N4ServiceLocationFilterMultiSelectionField extends MultiSelectionInputField<PDORef<ServiceLocation>, Object> implements
    SelectionInputFieldDelegate<SelectionInputField<PDORef<ServiceLocation>, Object>, PDORef<ServiceLocation>, Object>,
    NoneOptionDelegate<SelectionInputField<PDORef<ServiceLocation>, Object>, Object>,
    CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<ServiceLocation>, Object>, PDORef<ServiceLocation>>,
    CollectionFilterDelegate<SelectionInputField<PDORef<ServiceLocation>, Object>, Object> {

    private Object m_noneOption; //shown as the only value while no location is selected; selecting it clears the selection
    /**
     * The caller's list, which is the field's value; the binding pushes into it, deletes from it
     * and clears it in place, so the caller sees every change to the selection.
     */
    private DataList<PDORef<ServiceLocation>> m_locations;

    /**
     * Creates the service locations multi selection field with all service locations available as in the current company.
     * @param m_locations the list of pre-selected locations. NOTE: This list will be mutated by the field!
     */
    public N4ServiceLocationFilterMultiSelectionField(final DataList<PDORef<ServiceLocation>> m_locations) {
        init();

        // The binding lambdas read the m_locations field each time they run, so this assigned list
        // is the one they work on from then on.
        this.m_locations = m_locations;

        // Default options are every service location, sorted by the name of each location's place.
        ServiceLocationAllServiceLocationsScope scope = new ServiceLocationAllServiceLocationsScope();
        scope.addSort("place.name");
        options = scope;
    }

    /**
     * Creates the service locations multi selection field with given options as selection options.
     * @param m_locations the list of pre-selected locations. NOTE: This list will be mutated by the field!
     * @param options the options to be offered. These should only be service locations, not strings.
     */
    public N4ServiceLocationFilterMultiSelectionField(DataList<PDORef<ServiceLocation>> m_locations, DataList<PDORef<ServiceLocation>> options) {
        init();
        this.m_locations = m_locations;
        // Only the given list is offered; no scope is built, so the options keep the order they
        // come in.
        this.options = options;
    }

    private void init() {
        this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.prompt");
        this.label = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.label");
        this.m_noneOption = I18N.translate("n4.ui.generic.fields.preconfigured.filter.servicelocation.noneOption.label");
        this.labelIcon = "location";
        // Registering this object as all four delegates routes value conversion, none-option
        // handling, display configuration and search filtering to the methods below.
        this.delegate = this;
        this.noneOptionDelegate = this;
        this.displayModeDelegate = this;
        this.optionSetFilterDelegate = this;
        // Getter, inserter and remover over the shared list. For example, with an empty list the
        // getter returns a one-element list holding the none option, so the field shows that label
        // rather than nothing; once a location is pushed, the getter returns m_locations itself.
        this.binding = Bindings.bindComputedDataList(this, (ctx) -> {
            if (m_locations.size() == 0) {
                return new DataList(m_noneOption);
            }
            return m_locations;
        }, (ctx, ref, before) -> {
            // This is an identity check, so only the very object handed out by getNoneOption
            // matches; picking it empties the whole selection and reports success.
            if (ref == m_noneOption) {
                m_locations.clear();
                return true;
            }
            // Any other value is appended, and the result of the push is reported back as the
            // result of the insert.
            return m_locations.push(ref);
        }, (ctx, index) -> {
            //with an empty selection only the none option is shown at index 0
            return index == 0 && m_locations.size() == 0 ? true : m_locations.delete(index) != null;
        });
    }


    /**
     * A loaded ServiceLocation becomes its reference through getDOReference(false), and a PDORef
     * whose target class is ServiceLocation or a subclass passes through unchanged. The none
     * option yields a null value. Anything else, including null, ends in a failed promise that
     * names the class.
     */
    @Override
    public Promise<PDORef<ServiceLocation>, ?> convertToValue(SelectionInputField<PDORef<ServiceLocation>, Object> field, Object option) {
        if (option instanceof ServiceLocation) {
            return Promise.when(((ServiceLocation)option).getDOReference(false));
        }
        else if (option instanceof PDORef && ServiceLocation.class.isAssignableFrom(((PDORef)option).getTargetURI().getPdoClass())) {
            return Promise.when(option);
        }
        else if (option == m_noneOption) {
            return Promise.when(null);
        }
        else {
            return Promise.failure("unknown option class: " + (option != null ? option.getClass().getName() : "null"));
        }
    }

    /**
     * The option list is headed by the field's own translated label.
     */
    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<ServiceLocation>, Object> field) {
        return field.label;
    }

    /**
     * A loaded ServiceLocation gets a two-column row with its place name and its location ID. A
     * reference with display info gets one line with its name. Any other option, including a
     * reference without display info, gets null.
     */
    @Override
    public TemplateConfig<Object> getTemplateConfigForOption(SelectionInputField<PDORef<ServiceLocation>, Object> field, Object option) {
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

    /**
     * The same translated label object is handed out on every call, which the binding's identity
     * check relies on.
     */
    @Override
    public Object getNoneOption(SelectionInputField<PDORef<ServiceLocation>, Object> field) {
        return m_noneOption;
    }

    /**
     * The none option is the translated label itself, so it is cast back and used as its own text.
     */
    @Override
    public String getLabelForNoneOption(SelectionInputField<PDORef<ServiceLocation>, Object> field, Object option) {
        return (String)option;
    }

    @Override
    public String getIconForNoneOption(SelectionInputField<PDORef<ServiceLocation>, Object> field, Object option) {
        return null;
    }

    /**
     * Keeps only the options whose display name contains the search term, ignoring case under the
     * default locale. For example, the term "mit" matches a location named "Berlin Mitte", while
     * references without display info are always dropped. The result is a new List built by the
     * stream.
     */
    @Override
    public Object getFilteredCollection(SelectionInputField<PDORef<ServiceLocation>, Object> field, String searchTerm,
        Object col) {
        return ((DataList<PDORef<ServiceLocation>>)col).stream()
        .filter(sl -> {
            String slName = (sl.getDisplayInfo() != null ? sl.getDisplayInfo().getName() : null);
            return slName == null ? false : slName.toLowerCase(Locale.getDefault()).indexOf(searchTerm.toLowerCase(Locale.getDefault())) != -1;
        })
        .collect(Collectors.toList());
    }
}
