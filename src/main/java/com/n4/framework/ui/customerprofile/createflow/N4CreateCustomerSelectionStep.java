/*
 * Shows two tiles, private and professional, bound to the CDO's type. A user's pick stores the
 * type and advances the flow, and a confirmation also advances it. Resuming the step calls
 * clearData on the shared CDO before the flow continues. The step is its own selection delegate:
 * it supplies each option's image path and localized label, and passes the chosen enum value
 * through unchanged as the value.
 */
package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

/**
 * First step in the create customer workflow presenting the various type of customers to create.
 */
class N4CreateCustomerSelectionStep extends GuidedFlowStepController
        implements SectionSelectionDelegate<N4CreateContactType, N4CreateContactType> {

    private static final long serialVersionUID = 7813238700415169883L;

    /**
     * The N4CreateCustomerCDO where to store data shared between flows.
     */
    private N4CreateCustomerCDO m_cdo;

    /**
     * Constructor, create the first step in the workflow.
     *
     * @param cdo the N4CreateCustomerCDO to store data shared between flows
     */
    N4CreateCustomerSelectionStep(final N4CreateCustomerCDO cdo) {
        m_cdo = cdo;
        // The step info is given a fixed placeholder title.
        info = new GuidedFlowStepInfo("not used");
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities contentUICapabilities) {
        // Section
        SelectionSection section = new SelectionSection();
        section.title = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.selectionStep.selection.title");

        // Options - one selection
        SectionSingleSelection<N4CreateContactType, N4CreateContactType> selection = new SectionSingleSelection<>();
        // The order of this list sets the order of the tiles: private first, then professional.
        selection.options = Arrays.asList(N4CreateContactType.PRIVATE,  N4CreateContactType.PROFESSIONAL );
        selection.binding = Bindings.bidiBind(m_cdo, "type");
        // For a user interaction, the type is set on the CDO directly before nextStep is called,
        // so the value is in place as the flow advances. Changes caused by binding updates or by
        // opening the content are ignored here.
        selection.onSelectionChanged.add((s, newSelection, cause) -> {
            // Only interested in USER_INTERACTION (i.e. not the ones triggerd by bindings being updated or opening content).
            if (UIEventCause.USER_INTERACTION == cause) {
                // Save the selection
                m_cdo.setType(newSelection);
                // Jump to next step
                getGuidedFlowController().nextStep();
            }
        });
        // Confirmation advances with no check of the cause and no explicit setType, so the type
        // comes only from the binding.
        selection.onSelectionConfirmed.add((s, newSelection) -> {
            // Jump to next step
            getGuidedFlowController().nextStep();
        });

        // Display mode
        selection.delegate = this;
        ItemSize5 itemSize = ItemSize5.M;
        SelectionDisplayModeTiles tilesDisplayMode = new SelectionDisplayModeTiles();
        tilesDisplayMode.itemSize = itemSize;
        // The label reserves one line for additional info, although getLabelForOption sets only
        // the primary info.
        tilesDisplayMode.labelConfig.numberOfLinesForAdditionalInfo = 1;
        selection.displayMode = tilesDisplayMode;

        // Add selection to section
        section.addSelection(selection);

        // Assemble content
        return new DetailContent(Collections.singleton(section));
    }

    @Override
    public Promise<Void, ?> setup() {
        // Nothing is prepared, so setup resolves at once.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> resume() {
        // Whatever clearData resets in the shared CDO is reset each time the flow comes back to
        // this step, before the promise resolves.
        m_cdo.clearData();
        return Promise.when(null);
    }

    @Override
    public Promise<N4CreateContactType, ?> convertToValue(final SectionSelection<N4CreateContactType, N4CreateContactType> selection,
            final N4CreateContactType selectionString) {
        // Options and values are the same enum, so each selection resolves immediately to itself.
        return Promise.when(selectionString);
    }

    @Override
    public Object getImageForOption(final SectionSelection<N4CreateContactType, N4CreateContactType> selection,
            final N4CreateContactType view) {
        return view.getImagePath();
    }

    @Override
    public ComplexLabel getLabelForOption(final SectionSelection<N4CreateContactType, N4CreateContactType> selection,
            final N4CreateContactType view) {
        ComplexLabel label = new ComplexLabel();
        label.primaryInfo = view.getLocalizedString();
        return label;
    }
}
