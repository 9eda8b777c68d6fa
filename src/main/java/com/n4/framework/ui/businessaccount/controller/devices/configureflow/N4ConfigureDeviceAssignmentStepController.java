package com.n4.framework.ui.businessaccount.controller.devices.configureflow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * {@link GuidedFlowStepController} for the {@link N4ConfigureDeviceCDO}'s assignment step, assigning the device to the different
 * entities printers are available for, grouped by {@link SalesType} (e.g. BTO, Take-Away, Delivery).
 *
 */
public class N4ConfigureDeviceAssignmentStepController extends GuidedFlowStepController {

    /** Serial version UID */
    private static final long serialVersionUID = -8712012486380312493L;

    /** Reference to the flow's {@link N4ConfigureDeviceCDO}, given through the constructor. */
    private N4ConfigureDeviceCDO m_cdo;

    /**
     * Creates a new {@link N4ConfigureDeviceAssignmentStepController}.
     *
     * @param cdo The controller data object holding the input and mediating the context between the configuration steps.
     */
    public N4ConfigureDeviceAssignmentStepController(N4ConfigureDeviceCDO cdo) {

        m_cdo = cdo;
        // The step is titled with the device's name.
        info = new GuidedFlowStepInfo(cdo.getDevice().getName());
    }

    /**
     * Helper method to create a selection for the given {@link Device2}.
     *
     * @param device The {@link Device2} to create the selection for.
     * @return The newly created {@link SectionSelection}.
     */
    private SectionSelection<?, ?> createDeviceSelection(Device2 device) {

        // Compute options and hand this to the generic selection creator
        N4ConfigureDeviceContextOption receiptPrinterOption = new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(device, N4ConfigureDeviceContextType.RECEIPT_PRINTER, null));
        N4ConfigureDeviceContextOption pickupslipOption = new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(device, N4ConfigureDeviceContextType.PICKUPSLIP_PRINTER, null));

        // Both options carry a null sales type, so this selection is never grouped.
        return createSelection(
                I18N.translate("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.selections.device.title"),
                Arrays.asList(receiptPrinterOption, pickupslipOption));
    }

    /**
     * Helper method to create a selection for the given {@link AssemblyLocation}.
     *
     * @param assemblyLocation The {@link AssemblyLocation} to create the selection for.
     * @return The newly created {@link SectionSelection}.
     */
    private SectionSelection<?, ?> createAssemblyLocationSelection(AssemblyLocation assemblyLocation) {

        // Compute options and hand this to the generic selection creator
        List<N4ConfigureDeviceContextOption> options = new ArrayList<>(8);

        // Create BTO options
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.BTO_ASSEMBLY_SLIP_PRINTER, SalesType.OTC)));
        // An assembly location always gets all eight options, whatever sales types exist. The BTO
        // options use SalesType.OTC, which puts them under the BTO group label.
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.BTO_TAKE_AWAY_ASSEMBLY_SLIP_PRINTER, SalesType.OTC)));

        // Create Take-Away options
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.TAKE_AWAY_PACKING_SLIP_PRINTER, SalesType.PICKUP)));
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.TAKE_AWAY_DELIVERY_NOTE_PRINTER, SalesType.PICKUP)));
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.TAKE_AWAY_INVOICE_PRINTER, SalesType.PICKUP)));

        // Create Delivery options
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.DELIVERY_PACKING_SLIP_PRINTER, SalesType.DELIVERY)));
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.DELIVERY_DELVIERY_NOTE_PRINTER, SalesType.DELIVERY)));
        options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(assemblyLocation, N4ConfigureDeviceContextType.DELIVERY_INVOICE_PRINTER, SalesType.DELIVERY)));

        // The assembly location's name fills the "name" parameter of the title.
        return createSelection(I18N.translateWithParams("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.selections.assemblyLocation.title",
                I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(assemblyLocation))), options);
    }

    /**
     * Helper method to create a selection for the given {@link SalesChannel}.
     *
     * @param salesChannel The {@link SalesChannel} to create the selection for.
     * @return The newly created {@link SectionSelection}.
     */
    private SectionSelection<?, ?> createSalesChannelSelection(SalesChannel salesChannel) {

        // Compute options and hand this to the generic selection creator
        List<N4ConfigureDeviceContextOption> options = new ArrayList<>(8);

        // Add options based on sales types for the given sales channel
        if (salesChannel.getSalesTypes().has(SalesType.PICKUP)) {

            // A sales channel only gets options for the sales types it offers. It never gets
            // OTC/BTO options, so the list holds zero, three or six entries.
            options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(salesChannel, N4ConfigureDeviceContextType.TAKE_AWAY_PACKING_SLIP_PRINTER, SalesType.PICKUP)));
            options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(salesChannel, N4ConfigureDeviceContextType.TAKE_AWAY_DELIVERY_NOTE_PRINTER, SalesType.PICKUP)));
            options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(salesChannel, N4ConfigureDeviceContextType.TAKE_AWAY_INVOICE_PRINTER, SalesType.PICKUP)));
        }

        // This is checked separately from PICKUP, so a channel with both sales types gets all six
        // options.
        if (salesChannel.getSalesTypes().has(SalesType.DELIVERY)) {

            options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(salesChannel, N4ConfigureDeviceContextType.DELIVERY_PACKING_SLIP_PRINTER, SalesType.DELIVERY)));
            options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(salesChannel, N4ConfigureDeviceContextType.DELIVERY_DELVIERY_NOTE_PRINTER, SalesType.DELIVERY)));
            options.add(new N4ConfigureDeviceContextOption(new N4ConfigureDeviceContext(salesChannel, N4ConfigureDeviceContextType.DELIVERY_INVOICE_PRINTER, SalesType.DELIVERY)));
        }

        // If there are no applicable options we return null
        if (options.size() == 0)
            return null;
        else

            return createSelection(I18N.translateWithParams("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.selections.saleschannel.title",
                    I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(salesChannel))), options);
    }

    /**
     * Generic helper method to create a {@link SectionSelection} for the given options and displaying it with given title. Depending on given options
     * grouping by the group labels of the options will be applied.
     *
     * @param title The title of the selection to be displayed.
     * @param options The options to be displayed and to be selectable.
     * @return The newly created {@link SectionSelection}.
     */
    private SectionSelection<?, ?> createSelection(String title, List<N4ConfigureDeviceContextOption> options) {

        // If context options are to be grouped we determine this by grouping value, null grouping values will denote that no grouping shall be applied
        final boolean shouldGroupSelectionToMap = options.size() > 0 && options.get(0).getGroupValue() != null;

        // Build selection from given parameters
        SectionMultiSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> selection = new SectionMultiSelection<>();

        // The options list is used by reference. The bindings and the group action filter this
        // same list, so it must not change after the selection is built.
        selection.title = title;
        selection.options = options;
        selection.displayMode = new SelectionDisplayModeList();

        // Bind selection computed data list
        selection.binding = Bindings.bindComputedDataList(m_cdo, readContext ->
        {
            // The data list references the selected contexts from the CDO by ID mapping to the options these can be selected from
            DataSet<N4ConfigureDeviceContext> selectedContexts = (DataSet<N4ConfigureDeviceContext>) readContext.get("selectedContexts");

            // The read side lists only the selected contexts that belong to this selection's own
            // options, in the order of the options rather than the order they were picked. The
            // removal callback below relies on this same order for its index.
            return options.stream()
                    .filter(option -> selectedContexts.hasByID(option.getContext().getID()))
                    .map(N4ConfigureDeviceContextOption::getContext)
                    .collect(DataList.toDataList());
        }, (writeContext, candidate, index) -> {
            System.out.println("idx:" + index);
            // When selecting we add the candidate to the selected contexts unless it is already included
            DataSet<N4ConfigureDeviceContext> selectedContexts = (DataSet<N4ConfigureDeviceContext>) writeContext.get("selectedContexts");

            // Contexts are matched by ID, so picking one that is already selected adds nothing and
            // returns false to report that no change was made.
            if (!selectedContexts.hasByID(candidate.getID()))
            {
                selectedContexts.add(candidate);
                return true;
            }

            return false;
        }, (writeContext, index) ->
        {
            DataSet<N4ConfigureDeviceContext> selectedContexts = (DataSet<N4ConfigureDeviceContext>) writeContext.get("selectedContexts");

            // This rebuilds exactly the list the read binding returns, so that the index passed
            // for removal points at the same entry shown to the user. An index outside that list
            // makes get throw instead of returning null.
            N4ConfigureDeviceContext selectedContext = options.stream()
                    .filter(option -> selectedContexts.hasByID(option.getContext().getID()))
                    .map(N4ConfigureDeviceContextOption::getContext)
                    .collect(Collectors.toList())
                    .get(index);

            if (selectedContext != null) {

                selectedContexts.delete(selectedContext);
                return true;

            }

            return false;
        });

        // Without this the removal callback of the binding cannot be reached from the UI.
        selection.deselectionEnabled = true;

        // The delegate provides the grouping, the group labels and a group action selecting all options of a group
        selection.delegate = new SectionSelectionDelegate<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption>() {

            // The value is available at once, so the promise is resolved immediately.
            @Override
            public Promise<N4ConfigureDeviceContext, ?> convertToValue(
                    SectionSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> selection,
                    N4ConfigureDeviceContextOption option) {

                // The option only wraps the context
                return Promise.when(option.getContext());
            }

            @Override
            public boolean doesOptionMatchValue(
                    SectionSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> selection,
                    N4ConfigureDeviceContextOption option, N4ConfigureDeviceContext val) {

                // The shown value is matched to its option through the context's equals, while the
                // binding above compares by ID.
                return option.getContext().equals(val);
            }

            @Override
            public boolean shouldPerformCustomGrouping(
                    SectionSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> sectionSelection) {
                // Grouping is decided once, from the first option only. Device selections have no
                // sales type and therefore no group value, so they stay ungrouped. Assembly
                // location and sales channel selections are grouped by sales type.
                return shouldGroupSelectionToMap;
            }

            @Override
            public String getGroupValueForItem(
                    SectionSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> selection,
                    N4ConfigureDeviceContextOption option) {

                return option.getGroupValue();
            }

            @Override
            public String getGroupLabel(
                    SectionSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> selection, Object groupId) {

                // Group ids are already the translated labels returned by getGroupValue, so they
                // are shown as they are.
                return (String) groupId;
            }

            @Override
            public ActionItem getGroupAction(
                    SectionSelection<N4ConfigureDeviceContext, N4ConfigureDeviceContextOption> sectionSelection,
                    Object groupId) {

                ActionItem action = new ActionItem();

                action.icon = "checkmark";
                action.title = I18N.translate("n4.ui.generic.icons.all");
                action.onTriggered.add(context ->
                {
                    // The group action writes straight into the CDO's selected contexts instead of
                    // going through the binding. The read binding above reads the same set through
                    // "selectedContexts", so the newly added entries appear as selected.
                    DataSet<N4ConfigureDeviceContext> selectedContexts = m_cdo.getSelectedContexts();

                    for (N4ConfigureDeviceContextOption option : options) {

                        // The group id is the translated group label from getGroupValue, so
                        // options match by label. Options already selected by ID are skipped, so
                        // pressing the action twice adds no duplicates.
                        if (groupId.equals(option.getGroupValue()) && !selectedContexts.hasByID(option.getContext().getID()))
                            selectedContexts.add(option.getContext());
                    }
                });

                return action;
            }
        };

        return selection;
    }

    @Override
    public Promise<Void, ?> setup() {
        // This step has nothing to load before showing its content.
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities caps) {
        DetailContent content = new DetailContent();

        // One section holding a selection for each target
        SelectionSection targetsSection = new SelectionSection();
        targetsSection.title = I18N.translate("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.section.title");

        // Targets that are not a Device2, AssemblyLocation or SalesChannel get no selection.
        for (N4Object target : m_cdo.getTargets()) {

            SectionSelection<?, ?> selection = null;

            // We create separate selections based on the entity types and the applicable print configuration items
            if (target instanceof Device2) {
                selection = createDeviceSelection((Device2) target);
            } else if (target instanceof AssemblyLocation) {
                selection = createAssemblyLocationSelection((AssemblyLocation) target);
            } else if (target instanceof SalesChannel) {
                selection = createSalesChannelSelection((SalesChannel) target);
            }

            // A sales channel offering neither PICKUP nor DELIVERY yields no selection and is left
            // out of the section rather than shown empty.
            if (selection != null)
                targetsSection.addSelection(selection);
        }

        // Add section to content and return content
        content.addSection(targetsSection);

        return content;
    }

    /**
     * Helper data object class for selection options for configuring {@link N4ConfigureDeviceContext}s.
     */
    private class N4ConfigureDeviceContextOption extends DoubleLineTemplateValue {

        /** Serial version UID */
        private static final long serialVersionUID = 7095640171850903692L;

        /** The configuration context for that option */
        private N4ConfigureDeviceContext m_context;

        /**
         * Creates the option based on the given context.
         *
         * @param context The {@link N4ConfigureDeviceContext} to create the selection option for.
         */
        N4ConfigureDeviceContextOption(N4ConfigureDeviceContext context) {

            m_context = context;

            // Title and description depend on the context type
            switch (context.getType())
            {
            case RECEIPT_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.RECEIPT_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.RECEIPT_PRINTER.description"));
                break;
            case PICKUPSLIP_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.PICKUPSLIP_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.PICKUPSLIP_PRINTER.description"));
                break;
            case BTO_ASSEMBLY_SLIP_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.BTO_ASSEMBLY_SLIP_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.BTO_ASSEMBLY_SLIP_PRINTER.description"));
                break;
            case BTO_TAKE_AWAY_ASSEMBLY_SLIP_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.BTO_TAKE_AWAY_ASSEMBLY_SLIP_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.BTO_TAKE_AWAY_ASSEMBLY_SLIP_PRINTER.description"));
                break;
            case TAKE_AWAY_PACKING_SLIP_PRINTER:
            // Take-away and delivery variants share one title and description. They are told apart
            // only by the sales type group they are listed under.
            case DELIVERY_PACKING_SLIP_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.PACKING_SLIP_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.PACKING_SLIP_PRINTER.description"));
                break;
            case TAKE_AWAY_DELIVERY_NOTE_PRINTER:
            case DELIVERY_DELVIERY_NOTE_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.DELIVERY_NOTE_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.DELIVERY_NOTE_PRINTER.description"));
                break;
            case TAKE_AWAY_INVOICE_PRINTER:
            case DELIVERY_INVOICE_PRINTER:
                setPrimaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.INVOICE_PRINTER.title"));
                setSecondaryInfo(I18N.translate(
                        "n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.options.INVOICE_PRINTER.description"));
                break;
            // Any other context type leaves the primary and secondary info unset, so its option
            // shows no text.
            default:
                break;
            }
        }

        /**
         * Gets the context this option configures.
         *
         * @return The context.
         */
        N4ConfigureDeviceContext getContext() {

            return m_context;
        }

        /**
         * Determines the value to use to group the given option based on the contexts {@link SalesType}.
         *
         * @return The group value or <code>null</code>.
         */
        String getGroupValue() {

            // The returned text is already translated and serves both as group key and as group
            // label. Any other sales type, or none, gives null, which means no group.
            if (m_context.getSalesType() == SalesType.OTC)
                return I18N.translate("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.groups.bto.title");
            else if (m_context.getSalesType() == SalesType.DELIVERY)
                return I18N.translate("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.groups.delivery.title");
            else if (m_context.getSalesType() == SalesType.PICKUP)
                return I18N.translate("n4.applications.businessAccount.action.devices.actions.configureDevice.assignmentStep.groups.pickup.title");

            return null;
        }
    }
}
