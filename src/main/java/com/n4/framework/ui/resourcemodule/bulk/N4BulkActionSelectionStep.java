/*
 * Provides the first guided-flow step, where the user chooses between changing the sales price and
 * changing the sales tax. getContent builds a list-style single selection with one two-line option
 * per action, bound two-way to the shared N4BulkActionCDO's bulkAction, and preselects the action
 * the CDO already holds. Choosing or confirming an option writes that action into the CDO and
 * moves the flow straight to the next step. The step needs no setup and is not final.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

class N4BulkActionSelectionStep
        extends GuidedFlowStepController
        implements GuidedFlowStepHandler
{
    /**
     * Shared with the later steps, which read the action chosen here.
     */
    private final N4BulkActionCDO m_cdo;

    N4BulkActionSelectionStep( N4BulkActionCDO cdo )
    {
        m_cdo = cdo;
    }

    @Override
    public GuidedFlowContent getContent( ContentUICapabilities contentUICapabilities )
    {
        SectionSingleSelection<N4BulkAction, DoubleLineTemplateValue> selection = new SectionSingleSelection<>();
        selection.title = I18N.translate( "n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.selectionStep.section.title" );

        // The delegate tells options apart by object identity, so these exact instances must be
        // the ones placed in options.
        final DoubleLineTemplateValue option1 = new DoubleLineTemplateValue();
        option1.setPrimaryInfo( N4BulkAction.CHANGE_SALES_PRICE.getLocalizedString() );
        option1.setSecondaryInfo( N4BulkAction.CHANGE_SALES_PRICE.getLocalizedDescription() );

        final DoubleLineTemplateValue option2 = new DoubleLineTemplateValue();
        option2.setPrimaryInfo( N4BulkAction.CHANGE_SALES_TAX.getLocalizedString() );
        option2.setSecondaryInfo( N4BulkAction.CHANGE_SALES_TAX.getLocalizedDescription() );

        selection.displayMode = new SelectionDisplayModeList();
        selection.options = Arrays.asList( option1, option2 );
        selection.binding = Bindings.bidiBind( m_cdo, "bulkAction" );
        selection.delegate = new SectionSelectionDelegate<N4BulkAction, DoubleLineTemplateValue>()
        {
            @Override
            public Promise<N4BulkAction, ?> convertToValue( SectionSelection<N4BulkAction, DoubleLineTemplateValue> selectionControl, DoubleLineTemplateValue option )
            {
                // Maps an option back to its action by identity; any option other than option1
                // yields CHANGE_SALES_TAX.
                return Promise.success( option == option1 ? N4BulkAction.CHANGE_SALES_PRICE : N4BulkAction.CHANGE_SALES_TAX );
            }

            @Override
            public boolean doesOptionMatchValue( SectionSelection<N4BulkAction, DoubleLineTemplateValue> selectionControl, DoubleLineTemplateValue option, N4BulkAction value )
            {
                // Marks which option shows a given value; a null action matches neither option, so
                // nothing is shown as selected.
                if( N4BulkAction.CHANGE_SALES_PRICE.equals( value ) && option == option1 ) {
                    return true;
                }
                if( N4BulkAction.CHANGE_SALES_TAX.equals( value ) && option == option2 ) {
                    return true;
                }

                return false;
            }
        };
        // Restores the earlier choice when the user returns to this step.
        selection.setSelectedValue( m_cdo.getBulkAction() );
        // Picking an option both stores it and advances, so no separate Next press is needed.
        selection.onSelectionChanged.add( ( selectionControl, action, eventCause ) -> {
            m_cdo.setBulkAction( action );
            getGuidedFlowController().nextStep();
        } );
        // Confirming an option stores it and advances in the same way as a change.
        selection.onSelectionConfirmed.add( ( selectionControl, action ) -> {
            m_cdo.setBulkAction( action );
            getGuidedFlowController().nextStep();
        } );

        SelectionSection section = new SelectionSection();
        section.addSelection( selection );

        DetailContent content = new DetailContent();
        content.addSection( section );

        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The options are fixed, so there is nothing to load and the promise succeeds at once.
        return Promise.success( null );
    }

    @Override
    public boolean nextEnabled()
    {
        // Next is enabled once an action is set, for example when the user returns with an action
        // already chosen.
        return( m_cdo.getBulkAction() != null );
    }

    @Override
    public boolean isFinal()
    {
        // Another step follows this one, such as the sales-tax step, which is final.
        return false;
    }

    private static final long serialVersionUID = 3989494329001601656L;
}
