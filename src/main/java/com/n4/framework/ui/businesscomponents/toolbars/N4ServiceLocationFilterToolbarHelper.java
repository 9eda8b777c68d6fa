/*
 * Builds toolbar component groups that each hold one filter input field, for either service
 * locations or internal sales channels, in single or multi selection form. The ForCurrentStaff
 * variants first inspect the logged-in staff from N4Factory's user config and return null when no
 * toolbar should be built. Single selection fields are then bound and wired to a listener by the
 * private getToolbarComponentGroup overloads. Every path ends in the InputField overload, which
 * wraps the field in an N4InputFieldComponent sized by N4GlobalConfig.USE_MOBILE_MODE, and
 * listeners fire only for changes caused by user interaction.
 */
package com.n4.framework.ui.businesscomponents.toolbars;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.fields.N4InternalSalesChannelFilterMultiSelectionField;
import com.n4.framework.ui.businesscomponents.fields.N4InternalSalesChannelFilterSingleSelectionField;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationFilterMultiSelectionField;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationFilterSingleSelectionField;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.view.N4GlobalConfig;

import java.util.function.Consumer;

/**
 * Holds only static factories and keeps no state, so each call creates a new field and a new
 * component.
 */
public class N4ServiceLocationFilterToolbarHelper {

    /**
     * The field is built with its no-argument constructor, so no service location list is passed
     * to it.
     */
    public static ToolbarComponentGroup getServiceLocationToolbarComponentGroupWithSingleSelection(BidirectionalBinding<PDORef<ServiceLocation>> binding, Consumer<PDORef<ServiceLocation>> onSelectListener) {
        return getToolbarComponentGroup(new N4ServiceLocationFilterSingleSelectionField(), binding, onSelectListener);
    }

    /**
     * Same as the binding-only overload, except that the field is constructed from the given
     * service location list.
     */
    public static ToolbarComponentGroup getServiceLocationToolbarComponentGroupWithSingleSelection(DataList<PDORef<ServiceLocation>> serviceLocations, BidirectionalBinding<PDORef<ServiceLocation>> binding, Consumer<PDORef<ServiceLocation>> onSelectListener) {
        return getToolbarComponentGroup(new N4ServiceLocationFilterSingleSelectionField(serviceLocations), binding, onSelectListener);
    }

    // TODO: check if we really need to not shown ToolbarItems if no ServiceLocation for the current Staff is found
    public static ToolbarComponentGroup getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(BidirectionalBinding<PDORef<ServiceLocation>> binding, Consumer<PDORef<ServiceLocation>> onSelectListener) {
        // Delegates with deselectionEnabled set to true.
        return getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(binding, onSelectListener, true);
    }

    // TODO: check if we really need to not shown ToolbarItems if no ServiceLocation for the current Staff is found
    public static ToolbarComponentGroup getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(BidirectionalBinding<PDORef<ServiceLocation>> binding, Consumer<PDORef<ServiceLocation>> onSelectListener, boolean deselectionEnabled) {
        // Callers must handle a null return. It comes back when the current staff has no object,
        // has no staff role, has an inactive role, or is a non-owner with exactly one additional
        // service location.
        PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaff.getObject() == null) {
            return null;
        }

        StaffRole staffRole = currentStaff.getObject().getStaffRole();
        if (staffRole == null || !Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
            return null;
        }

        // Owners skip the additional locations entirely. An owner with one additional location
        // gets null here and then the no-argument field, while a non-owner with that same single
        // entry gets a null return below.
        DataList<PDORef<ServiceLocation>> additionalServiceLocations = Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole()) ? null : staffRole.getAdditionalServiceLocations();
        // A non-owner with exactly one additional location gets no toolbar group; a null list, an
        // empty list, or two or more entries go on to build a field.
        if (additionalServiceLocations != null && 1 == additionalServiceLocations.size()) {
            return null;
        }


        // Null and empty lists both fall back to the no-argument constructor. A list of three
        // locations, for example, is passed to the field, while an empty list is not.
        N4ServiceLocationFilterSingleSelectionField field = additionalServiceLocations == null ||
                        additionalServiceLocations.size() == 0 ?
                        new N4ServiceLocationFilterSingleSelectionField() :
                        new N4ServiceLocationFilterSingleSelectionField(additionalServiceLocations);
        // Only the single selection variants set this flag; the multi selection factories leave it
        // untouched.
        field.deselectionEnabled = deselectionEnabled;
        return getToolbarComponentGroup(field, binding, onSelectListener);
    }

    /**
     * Applies the same staff checks as the single selection variant. The caller's service location
     * list is always passed to the field, with the additional locations as a second argument only
     * when there are any. No binding is assigned.
     */
    public static ToolbarComponentGroup getServiceLocationToolbarComponentGroupWithMultiSelectionForCurrentStaff(DataList<PDORef<ServiceLocation>> serviceLocations, Consumer<Void> listener) {
        PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaff.getObject() == null) {
            return null;
        }

        StaffRole staffRole = currentStaff.getObject().getStaffRole();
        if (staffRole == null || !Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
            return null;
        }

        DataList<PDORef<ServiceLocation>> additionalServiceLocations = Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole()) ? null : staffRole.getAdditionalServiceLocations();
        if (additionalServiceLocations != null && 1 == additionalServiceLocations.size()) {
            return null;
        }

        N4ServiceLocationFilterMultiSelectionField field = additionalServiceLocations == null ||
                        additionalServiceLocations.size() == 0 ?
                        new N4ServiceLocationFilterMultiSelectionField(serviceLocations) :
                        new N4ServiceLocationFilterMultiSelectionField(serviceLocations, additionalServiceLocations);

        // A null listener leaves the field without a selection handler.
        if (listener != null) {
            field.onSelectionChanged.add((its, pdoRefs, uiEventCause) -> {
                if (UIEventCause.USER_INTERACTION == uiEventCause) {
                    // The listener only learns that the selection changed through user
                    // interaction; it receives null, not the selected values.
                    listener.accept(null);
                }
            });
        }
        // Unlike the single selection variants, no binding is assigned on this path.
        return getToolbarComponentGroup(field);
    }

    /**
     * Sales channel counterpart of the no-argument service location factory; the binding carries
     * an InternalSalesChannel rather than a PDORef.
     */
    public static ToolbarComponentGroup getInternalSalesChannelToolbarComponentGroupWithSingleSelection(BidirectionalBinding<InternalSalesChannel> binding, Consumer<InternalSalesChannel> onSelectListener) {
        return getToolbarComponentGroup(new N4InternalSalesChannelFilterSingleSelectionField(), binding, onSelectListener);
    }

    /**
     * The service location list is handed to the sales channel field's constructor.
     */
    public static ToolbarComponentGroup getInternalSalesChannelToolbarComponentGroupWithSingleSelection(DataList<PDORef<ServiceLocation>> serviceLocations, BidirectionalBinding<InternalSalesChannel> binding, Consumer<InternalSalesChannel> onSelectListener) {
        return getToolbarComponentGroup(new N4InternalSalesChannelFilterSingleSelectionField(serviceLocations), binding, onSelectListener);
    }

    // TODO: check if we really need to not shown ToolbarItems if no ServiceLocation for the current Staff is found
    public static ToolbarComponentGroup getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(BidirectionalBinding<InternalSalesChannel> binding, Consumer<InternalSalesChannel> onSelectListener) {
        // Also defaults deselectionEnabled to true.
        return getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(binding, onSelectListener, true);
    }

    // TODO: check if we really need to not shown ToolbarItems if no ServiceLocation for the current Staff is found
    public static ToolbarComponentGroup getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(BidirectionalBinding<InternalSalesChannel> binding, Consumer<InternalSalesChannel> onSelectListener, boolean deselectionEnabled) {
        // Uses the same staff checks and null returns as the service location single selection
        // variant, so for the same user config both factories return null under the same
        // conditions.
        PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaff.getObject() == null) {
            return null;
        }

        StaffRole staffRole = currentStaff.getObject().getStaffRole();

        if (staffRole == null || !Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
            return null;
        }

        DataList<PDORef<ServiceLocation>> additionalServiceLocations = Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole()) ? null : staffRole.getAdditionalServiceLocations();
        if (additionalServiceLocations != null && 1 == additionalServiceLocations.size()) {
            return null;
        }

        N4InternalSalesChannelFilterSingleSelectionField field = additionalServiceLocations == null ||
                additionalServiceLocations.size() == 0 ?
                new N4InternalSalesChannelFilterSingleSelectionField() :
                new N4InternalSalesChannelFilterSingleSelectionField(additionalServiceLocations);
        field.deselectionEnabled = deselectionEnabled;
        return getToolbarComponentGroup(field, binding, onSelectListener);
    }

    /**
     * Mirrors the service location multi selection factory, passing the caller's sales channels
     * plus the staff's additional service locations when there are any.
     */
    public static ToolbarComponentGroup getInternalSalesChannelToolbarComponentGroupWithMultiSelectionForCurrentStaff(DataList<InternalSalesChannel> internalSalesChannels, Consumer<Void> listener) {
        PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
        if (currentStaff.getObject() == null) {
            return null;
        }

        StaffRole staffRole = currentStaff.getObject().getStaffRole();
        if (staffRole == null || !Boolean.TRUE.equals(staffRole.getIsActiveStaff())) {
            return null;
        }

        DataList<PDORef<ServiceLocation>> additionalServiceLocations = Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole()) ? null : staffRole.getAdditionalServiceLocations();
        if (additionalServiceLocations != null && 1 == additionalServiceLocations.size()) {
            return null;
        }

        N4InternalSalesChannelFilterMultiSelectionField field = additionalServiceLocations == null ||
                                                                additionalServiceLocations.size() == 0 ?
                                                                new N4InternalSalesChannelFilterMultiSelectionField(internalSalesChannels) :
                                                                new N4InternalSalesChannelFilterMultiSelectionField(internalSalesChannels, additionalServiceLocations);
        // Same user-interaction filter as above, and the listener again receives null.
        if (listener != null) {
            field.onSelectionChanged.add((its, pdoRefs, uiEventCause) -> {
                if (UIEventCause.USER_INTERACTION == uiEventCause) {
                    listener.accept(null);
                }
            });
        }
        return getToolbarComponentGroup(field);
    }


    // HELPER
    //--------------------------------------------------------------------------------------------------------------------------------------------------

    private static ToolbarComponentGroup getToolbarComponentGroup (N4ServiceLocationFilterSingleSelectionField field, BidirectionalBinding<PDORef<ServiceLocation>> binding, Consumer<PDORef<ServiceLocation>> onSelectListener) {
        field.binding = binding;

        if (onSelectListener != null) {
            field.onSelectionChanged.add((its, pdoRef, uiEventCause) -> {
                // Any cause other than USER_INTERACTION is ignored, so selection changes made by
                // code do not call onSelectListener.
                if (UIEventCause.USER_INTERACTION == uiEventCause) {
                    onSelectListener.accept(pdoRef);
                }
            });
        }

        // Hands the configured field to the common wrapper.
        return getToolbarComponentGroup(field);
    }

    /**
     * Same wiring as the service location overload, with InternalSalesChannel as the selected
     * value type, so the listener gets the channel itself.
     */
    private static ToolbarComponentGroup getToolbarComponentGroup(N4InternalSalesChannelFilterSingleSelectionField field, BidirectionalBinding<InternalSalesChannel> binding, Consumer<InternalSalesChannel> onSelectListener) {
        field.binding = binding;

        if (onSelectListener != null) {
            field.onSelectionChanged.add((its, internalSalesChannel, uiEventCause) -> {
                if (UIEventCause.USER_INTERACTION == uiEventCause) {
                    onSelectListener.accept(internalSalesChannel);
                }
            });
        }

        return getToolbarComponentGroup(field);
    }

    /**
     * Shared end point of every factory: it builds a group of exactly one N4InputFieldComponent
     * holding the field.
     */
    private static ToolbarComponentGroup getToolbarComponentGroup (InputField inputField) {
        N4InputFieldComponent inputFieldComponent = new N4InputFieldComponent();
        inputFieldComponent.inputField = inputField;

        // The global flag is read on each call, so the size matches its value when the group is
        // built: M in mobile mode and L otherwise.
        if (N4GlobalConfig.USE_MOBILE_MODE) {
            inputFieldComponent.inputSize = ItemSize5.M;
        } else {
            inputFieldComponent.inputSize = ItemSize5.L;
        }

        return new ToolbarComponentGroup(new AbstractToolbarComponent[]{inputFieldComponent});
    }
}
