/*
 * Builds the price-and-availability step of the resource-creation flow as a light detail view with
 * one input section, rebuilt when the user adds a reference price unit. The constructor records
 * whether the PDO already has a reference price unit. setup registers this controller as a change
 * listener on the CDO. Unless the resource is source material, setup also asks asynchronously
 * whether several sales channels exist, which decides whether a sales-channel field is shown.
 * While registered, changes to the PDO's unit set defaults for the tracking and display units, and
 * dispose removes the listener.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4CreateResourceGuidedFlowPriceAndAvailabilityStepController extends GuidedFlowStepController
{
    private static final long serialVersionUID = -663474375785470574L;

    /**
     * Set by setup from the asynchronous query. It stays false for source-material resources or
     * when the query fails, and then the sales-channel field is left out.
     */
    private boolean m_hasMultipleSalesChannels;
    private QuantityBasedResourceCDO m_cdo;
    /**
     * Content from the latest getContent call. addReferencePriceUnitField swaps its first section,
     * so getContent must have run before that action can be triggered.
     */
    private LightDetailContent m_content;
    /**
     * True if the PDO had a reference price unit at construction or the user has since confirmed
     * one. It decides both the field layout and whether the add-reference-unit action is offered.
     */
    private boolean m_hasReferencePriceUnitField;
    private OutputSection m_outputSection;

    public N4CreateResourceGuidedFlowPriceAndAvailabilityStepController(QuantityBasedResourceCDO cdo)
    {
        this.m_cdo = cdo;
        this.info = new GuidedFlowStepInfo(I18N.translate(
                "n4.ui.sharedappcomponents.resources.create.guidedflow.priceAvailabilityStepController.info.label"));

        QuantityBasedResource pdo = m_cdo.getPdo();
        if (pdo.getReferencePriceUnit() != null)
        {
            m_hasReferencePriceUnitField = true;
        }
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        m_content = new LightDetailContent(Collections.singleton(
            createInputSection()
        ));

        return m_content;
    }

    /**
     * Builds the section from the PDO's current state each time, which is why it is reused to
     * rebuild after a reference unit is added. With a reference unit, the first set holds sales
     * unit and price, a value-anchor set with the reference unit follows, and
     * exclude-from-discounts starts a third set. Without one, all three fields share the first
     * set.
     */
    private InputSection createInputSection()
    {
        QuantityBasedResource resource = m_cdo.getPdo();
        Currency defaultCurrency = m_cdo.defaultCurrency;

        InputSection inputSection = new InputSection();

        InputField salesUnitField = N4ResourceUIHelper.createSalesUnitField(resource);
        // Build-to-order resources show the sales unit but do not allow it to be edited.
        if (QuantityBasedResourceType.BUILD_TO_ORDER == resource.getType())
        {
            salesUnitField.accessLimitation = AccessLimitation.READ_ONLY;
        }

        InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
                salesUnitField,
                N4ResourceUIHelper.createSalesPricePerUnitField(resource, defaultCurrency, m_cdo.orgCountry)));
        fieldSet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;

        if (m_hasReferencePriceUnitField)
        {
            inputSection.addFieldSet(fieldSet);
            inputSection.addFieldSet(createReferencePriceUnitFieldSet());
            // A fresh set is started so that exclude-from-discounts comes after the reference-unit
            // set rather than beside sales unit and price.
            fieldSet = new InputFieldSet();
        }
        fieldSet.addField(N4ResourceUIHelper.createExcludeFromDiscountsField(resource));
        inputSection.addFieldSet(fieldSet);

        if (resource.getIntendedUse() != IntendedUse.SOURCE_MATERIAL)
        {
            InputFieldSet availableForSalesFieldSet = new InputFieldSet();
            availableForSalesFieldSet.addField(N4ResourceUIHelper.createAvailableForSalesField(resource));
            // Read from the value setup stores; it is false until the channel query has succeeded.
            if (m_hasMultipleSalesChannels)
            {
                availableForSalesFieldSet.addField(N4ResourceUIHelper.createSalesChannelField(resource, false));
            }
            inputSection.addFieldSet(availableForSalesFieldSet);
        }
        return inputSection;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // The listener is added in setup and removed in dispose, so unit changes are caught for as
        // long as the step is set up.
        m_cdo.addChangeListener(this);

        List tasks = new ArrayList<>();
        if (m_cdo.getPdo().getIntendedUse() != IntendedUse.SOURCE_MATERIAL)
        {
            // On success the flag records the answer; on failure the empty handler leaves it
            // false.
            tasks.add(N4ResourceUIHelper.hasMultipleSalesChannels().then(r -> {
                m_hasMultipleSalesChannels = r;
                return null;
            }, Promise.emptyFailureHandler()));
        }

        // For source material the task list is empty. The combined result is mapped to a Void
        // success, and failures are passed to the empty all/any failure handler.
        return Promise.all(tasks).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // Paired with the addChangeListener in setup so that this controller no longer receives
        // the CDO's change events.
        m_cdo.removeChangeListener(this);
        return super.dispose();
    }

    @Override
    public void onChanged(Event event)
    {
        if (event instanceof ChangeEvent)
        {
            ChangeEvent change = (ChangeEvent) event;
            // Prefix match: any selector that starts with pdo.unit counts, including ones naming
            // nested paths under it.
            if (change.selector != null && change.selector.startsWith("pdo.unit"))
            {
                QuantityBasedResource resource = m_cdo.getPdo();
                if (resource.getUnit() != null)
                {
                    UnitOfMeasure measure = resource.getUnit().getUnit();
                    // Example: a unit in kilograms gives a tracking default of 1 gram and a
                    // display default of kilograms. Any other unit gives 1 of that same unit for
                    // tracking and that unit for display.
                    if (measure == UnitOfMass.KILOGRAMS)
                    {
                        // default tracking unit is grams 
                        measure = UnitOfMass.GRAMS;
                    }

                    resource.setDefaultFor("trackingUnit", new Quantity(measure, FixedPoint6.fromInt(1)));
                    resource.setDefaultFor("displayUnit", resource.getUnit().getUnit());
                }
            }
        }

        // Always passed on to the superclass, whether or not the event was handled above.
        super.onChanged(event);
    }

    @Override
    public Iterable<ActionItem> getAdditionalActions()
    {
        List<ActionItem> result = new ArrayList<>(2);
        // Once a reference unit exists the list is empty, so the add action is no longer offered.
        // addReferencePriceUnitField calls invalidateActions after adding one so the list can be
        // refreshed.
        if (!m_hasReferencePriceUnitField)
        {
            ActionItem addReferenceUnitActionItem = new ActionItem();
            addReferenceUnitActionItem.title = I18N.translate(
                    "n4.ui.sharedappcomponents.resources.create.guidedflow.priceAvailabilityStepController.addReferenceUnitAction.title");
            addReferenceUnitActionItem.icon = "add";
            addReferenceUnitActionItem.onTriggered.add(evt -> addReferencePriceUnitField());
            result.add(addReferenceUnitActionItem);
        }

        return result;
    }

    private ValueAnchorFieldSet createReferencePriceUnitFieldSet()
    {
        ValueAnchorFieldSet fieldSet = new ValueAnchorFieldSet(
        Collections.singletonList(N4ResourceUIHelper.createReferencePriceUnitField(m_cdo))
        );
        return fieldSet;
    }

    /**
     * Opens a value editor for the reference price unit. On confirmation it sets the flag,
     * rebuilds the input section so the value-anchor set appears, and invalidates the flow's
     * actions. A cancel changes nothing, and failures go to the empty handler.
     */
    private void addReferencePriceUnitField()
    {
        getAction().getNavigation().presentValueEditor(N4ResourceUIHelper.createValueEditorForReferencePriceUnit(
                m_cdo.getPdo()))
                .then(result -> {
                    if (!result.wasCanceled)
                    {
                        m_hasReferencePriceUnitField = true;

                        // Removing and then adding at index 0 keeps the rebuilt section in first
                        // place; it relies on m_content having been set by getContent.
                        m_content.removeSection(0);
                        m_content.addSection(createInputSection(), 0);
                        getGuidedFlowController().invalidateActions();
                    }

                    return null;
                }, Promise.emptyFailureHandler());
    }

    private void updateOutputSection()
    {
        OutputSection outputSection = m_outputSection;

        DataList<PriceRule> priceRules = m_cdo.getTransientPriceRules();

        if (outputSection != null)
        {
            for (int i = outputSection.getFieldSets().size(); i > 0;)
            {
                i--;
                outputSection.removeFieldSet(i);
            }
        }
        else
        {
            if (priceRules.size() > 0)
            {
                m_outputSection = new OutputSection();
            }
        }

        if (priceRules.size() == 0)
        {

        }
    }
}
