/*
 * Provides the guided-flow step where the user picks a global tax category for a bulk action.
 * setup loads the sorted tax categories for the organization's country into m_categories. When the
 * platform standard category is in that list, setup also presets it as the default taxCategory on
 * the shared N4BulkActionCDO. getContent then builds a single-selection field over those
 * categories, bound two-way to the CDO's taxCategory, which stores a reference rather than the
 * category object. Next is enabled once the CDO holds a category, and this step reports itself as
 * final.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Country;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;

class N4BulkActionSalesTaxStep
        extends GuidedFlowStepController
        implements GuidedFlowStepHandler
{
    /**
     * Shared with the other steps of the flow; the choice made here reaches it through the field
     * binding, not through a return value.
     */
    private final N4BulkActionCDO m_cdo;

    /**
     * Null until the promise from setup succeeds; getContent reads it directly, so setup must
     * complete before content is built or the field has no options.
     */
    private List<GlobalCategory> m_categories;

    N4BulkActionSalesTaxStep( N4BulkActionCDO cdo )
    {
        m_cdo = cdo;
    }

    @Override
    public GuidedFlowContent getContent( ContentUICapabilities contentUICapabilities )
    {
        DetailContent content = new DetailContent();

        InputSection section = new InputSection();
        section.title = I18N.translate( "n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesTaxStep.section.changeTax.title" );
        content.addSection( section );

        InputFieldSet fieldSet = new InputFieldSet();
        section.addFieldSet( fieldSet );

        SingleSelectionInputField<PDORef<GlobalCategory>, GlobalCategory> taxCategoryField = new SingleSelectionInputField<>();
        taxCategoryField.label = I18N.translate( "n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesTaxStep.taxCategory.label" );
        // Options are GlobalCategory objects while the bound value is a PDORef, so the delegate
        // below converts between the two.
        taxCategoryField.options = m_categories;
        taxCategoryField.binding = Bindings.bidiBind( m_cdo, "taxCategory" );
        taxCategoryField.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<GlobalCategory>, GlobalCategory>, PDORef<GlobalCategory>, GlobalCategory>()
        {
            @Override
            public Promise<PDORef<GlobalCategory>, ?> convertToValue( SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> selectionControl, GlobalCategory value )
            {
                // Turns the chosen category into its reference, which is the type the CDO's
                // taxCategory holds.
                return Promise.success( value.getDOReference( false) );
            }

            @Override
            public TemplateConfig<GlobalCategory> getTemplateConfigForOption( SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> selectionControl, GlobalCategory option )
            {
                // Each option is shown as a single line carrying the category's name.
                return new TemplateConfig<>( new SingleLineTemplateValue( N4CoreHelper.nameFromDataObject( option ) ) );
            }

            @Override
            public String getOptionListLabel( SelectionInputField<PDORef<GlobalCategory>, GlobalCategory> selectionControl )
            {
                // Reuses the field label as the heading of the option list.
                return selectionControl.label;
            }
        };

        fieldSet.addField( taxCategoryField );

        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The category list and the standard category ID are both resolved for this same country.
        Country country = N4ApplicationData.getInstance().getOrganizationCountry();
        return N4ResourceUIHelper
                .getSortedGlobalTaxCategories( country )
                .then(
                        categories -> {
                            // Copied into a new list that getContent later hands to the field as
                            // its options.
                            m_categories = new ArrayList<>( categories );
                            // Scans for the category whose ID equals the platform standard ID and
                            // sets its reference as the default taxCategory; the loop stops at the
                            // first match, and if nothing matches no default is set.
                            String standardTaxCategory = TaxHelper.getPlatformStandardTaxGlobalCategoryID( country );
                            for( GlobalCategory c : m_categories ) {
                                if( standardTaxCategory.equals( c.getID() ) ) {
                                    m_cdo.setDefaultFor( "taxCategory", c.getDOReference( false ) );
                                    break;
                                }
                            }
                            // The promise carries no value; only its completion matters to the
                            // flow.
                            return null;
                        },
                        Promise.emptyFailureHandler()
                );
    }

    @Override
    public boolean nextEnabled()
    {
        // Next stays disabled until a tax category, chosen or defaulted, is in the CDO.
        return( m_cdo.getTaxCategory() != null );
    }

    @Override
    public boolean isFinal()
    {
        // Unlike the selection step, this step ends the flow.
        return true;
    }

    private static final long serialVersionUID = 3989494329001601656L;
}
