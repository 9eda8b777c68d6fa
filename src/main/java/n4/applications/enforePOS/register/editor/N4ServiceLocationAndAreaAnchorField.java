/*
 * Shows a ServiceLocationAndArea property of a model object as an anchor field and lets the user
 * change it through one or two chained selection editors. The constructor binds the field both
 * ways to the property named by the selector on the given object and routes the anchor action to
 * the location picker. Picking works on a copy of the current value, or on a new empty one: the
 * user first chooses a service location, and if that location has several areas a second editor
 * asks for one, otherwise the single area or no area is taken directly. Only a confirmed choice is
 * written back to the object; cancelling either editor leaves the property as it was.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.query.ServiceLocationAllServiceLocationsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Comparator;

/**
 * Specialized AnchorField which can be used for ServiceLocationAndArea
 *
 * @param <T> the object to which the value property given by the value selector belongs
 */
public class N4ServiceLocationAndAreaAnchorField<T extends N4Object>
        extends TemplateAnchorField<ServiceLocationAndArea>
{
    // field members
    private String m_selector;
    /**
     * Object that owns the edited property; together with m_selector it is used both for the
     * field's binding and for writing results in updateValue, so both always address the same
     * property.
     */
    private T m_objectValue;
    /**
     * Supplies the navigation used to present the location and area editors.
     */
    private ActionBase m_action;

    public N4ServiceLocationAndAreaAnchorField(String i_selector, T i_objectValue, ActionBase i_action)
    {
        this.m_selector = i_selector;
        this.m_objectValue = i_objectValue;
        this.m_action = i_action;
        this.binding = Bindings.bidiBind(i_objectValue, i_selector);
        this.actionHandler = new AnchorField.N4ActionHandler<ServiceLocationAndArea>()
        {
            @Override
            public void handleAction(ServiceLocationAndArea i_value)
            {
                // Each activation passes the field's current value and starts the location picker.
                N4ServiceLocationAndAreaAnchorField.this.onPickUpLocationAction(i_value);
            }
        };
        this.actionType = AnchorFieldAction.INFO_POPOVER;
    }

    /**
     * Opens the location editor for a working copy of the current value and, on confirmation,
     * decides from the chosen location's areas whether to ask for an area or save at once.
     */
    private void onPickUpLocationAction(ServiceLocationAndArea i_currentValue)
    {
        // prepare wrapper object
        ServiceLocationAndArea l_editableValue;
        if (null != i_currentValue)
        {
            // Editing a clone keeps the bound object untouched while the user picks; only
            // updateValue publishes the copy, so a cancel needs no undo.
            l_editableValue = (ServiceLocationAndArea) i_currentValue.cloneObject();
        }
        else
        {
            l_editableValue = new ServiceLocationAndArea();
        }
        // prepare location selection
        ServiceLocationAllServiceLocationsScope l_options = new ServiceLocationAllServiceLocationsScope();
        SectionSingleSelection<PDORef<ServiceLocation>, ServiceLocation> l_locationSelection = new SectionSingleSelection<>();
        l_locationSelection.options = l_options;
        // The selection writes the chosen location reference straight into the copy's "location"
        // property, so by the time the editor closes the copy already carries the new location and
        // only the area remains to be set.
        l_locationSelection.binding = Bindings.bidiBind(l_editableValue, "location");
        l_locationSelection.displayMode = new SelectionDisplayModeList();
        l_locationSelection.delegate =
                new SectionSelectionDelegate<PDORef<ServiceLocation>, ServiceLocation>()
                {
                    @Override
                    public Promise<PDORef<ServiceLocation>, ?> convertToValue(
                            SectionSelection<PDORef<ServiceLocation>, ServiceLocation> i_selection,
                            ServiceLocation i_selectedOption)
                    {
                        // Options are full ServiceLocation objects while the bound value is a
                        // reference, so the chosen option is turned into its reference here.
                        return Promise.when(i_selectedOption.getDOReference(false));
                    }
        };
        SelectionEditor<PDORef<ServiceLocation>, ServiceLocation> l_locationEditor = new SelectionEditor<>();
        l_locationEditor.title = I18N.translate(
                "n4.applications.enforePOS.register.pickupEditor.locationField.selectLocation.title");
        l_locationEditor.selection = l_locationSelection;
        l_locationEditor.delegate =
                new EditorDelegate<SelectionEditor<PDORef<ServiceLocation>, ServiceLocation>, ServiceLocation>()
                {
                    @Override
                    public boolean canConfirm(SelectionEditor<PDORef<ServiceLocation>, ServiceLocation> i_editor)
                    {
                        // Confirmation stays disabled until a location is chosen, which confirm
                        // depends on because it dereferences the selected value without a null
                        // check.
                        return null != l_locationSelection.getSelectedValue();
                    }

                    @Override
                    public Promise<ServiceLocation, ?> confirm(
                            SelectionEditor<PDORef<ServiceLocation>, ServiceLocation> i_editor)
                    {
                        // Resolves the selected reference back to the full location, fetching it
                        // if needed, because the result handler reads its areas.
                        return l_locationSelection.getSelectedValue().getOrFetchObject();
                    }

                    @Override
                    public Promise<Void, ?> cancel(
                            SelectionEditor<PDORef<ServiceLocation>, ServiceLocation> i_editor)
                    {
                        return Promise.when(null);
                    }
        };
        l_locationEditor.dynamicHeight = true;
        l_locationEditor.size = EditorSize.SMALL;
        // present editor
        m_action.getNavigation().presentValueEditor(l_locationEditor).then(
                (ValueEditorResult<ServiceLocation> i_value) ->
                {
                    if (i_value.wasCanceled)
                        return null;
                    ServiceLocation l_selectedLocation = i_value.value;
                    // The area count picks the next step: with three areas the area editor opens,
                    // with exactly one that area is set and saved at once, and with none the area
                    // is cleared and only the location is saved.
                    if (l_selectedLocation.getAreas().size() > 1)
                    {
                        this.onPickAreaAction(l_editableValue, l_selectedLocation);
                    }
                    else if (l_selectedLocation.getAreas().size() == 1)
                    {
                        l_editableValue.setArea(
                                (IDORef) l_selectedLocation.getAreas().getFirstValue().getDOReference(false));
                        this.updateValue(l_editableValue);
                    }
                    else
                    {
                        // Clearing matters because the copy may still hold the area of the
                        // previously stored location, which would not belong to the new one.
                        l_editableValue.setArea(null);
                        this.updateValue(l_editableValue);
                    }
                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Lets the user choose one of the given location's areas and, on confirmation, stores it in
     * the shared working copy and saves that copy to the bound property.
     */
    private void onPickAreaAction(ServiceLocationAndArea i_editableValue, ServiceLocation i_location)
    {
        // prepare area selection
        DataList<ServiceArea> l_allAreas = new DataList<>();
        l_allAreas.pushAll(i_location.getAreas());
        // Areas are listed in name order; an area whose name is null makes this comparison throw.
        l_allAreas.sort((Comparator<ServiceArea>) (ServiceArea i_firstArea, ServiceArea i_secondArea) ->
                i_firstArea.getName().compareTo(i_secondArea.getName()));
        SectionSingleSelection<ServiceArea, ServiceArea> l_areaSelection = new SectionSingleSelection<>();
        l_areaSelection.options = l_allAreas;
        l_areaSelection.displayMode = new SelectionDisplayModeList();
        l_areaSelection.delegate = new SectionSelectionDelegate<ServiceArea, ServiceArea>()
        {
            @Override
            public Promise<ServiceArea, ?> convertToValue(SectionSelection<ServiceArea, ServiceArea> i_selection,
                    ServiceArea i_selectedOption)
            {
                // The options are already the values to bind, so the chosen area is passed through
                // unchanged.
                return Promise.when(i_selectedOption);
            }
        };
        SelectionEditor<ServiceArea, ServiceArea> l_areaEditor = new SelectionEditor<>();
        l_areaEditor.title =
                I18N.translate("n4.applications.enforePOS.register.pickupEditor.locationField.selectArea.title");
        l_areaEditor.selection = l_areaSelection;
        l_areaEditor.delegate = new EditorDelegate<SelectionEditor<ServiceArea, ServiceArea>, ServiceArea>()
        {
            @Override
            public Promise<ServiceArea, ?> confirm(SelectionEditor<ServiceArea, ServiceArea> i_editor)
            {
                return Promise.when(l_areaSelection.getSelectedValue());
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<ServiceArea, ServiceArea> i_editor)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(SelectionEditor<ServiceArea, ServiceArea> i_editor)
            {
                // Confirmation is always allowed, even with nothing selected, so confirm can yield
                // null and the result handler treats that like a cancel.
                return true;
            }
        };
        l_areaEditor.dynamicHeight = true;
        l_areaEditor.size = EditorSize.SMALL;
        // present editor
        m_action.getNavigation().presentValueEditor(l_areaEditor).then(
                (ValueEditorResult<ServiceArea> i_value) ->
                {
                    if (i_value.wasCanceled || null == i_value.value)
                        return null;
                    // The copy stores a reference to the area, matching how the single-area case
                    // sets it.
                    i_editableValue.setArea((IDORef) i_value.value.getDOReference(false));
                    this.updateValue(i_editableValue);
                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Writes the whole value through the named property of the bound object, the same property the
     * field's binding is attached to.
     */
    private void updateValue(ServiceLocationAndArea i_value)
    {
        this.m_objectValue.setPropertyValue(m_selector, i_value);
    }
}
