/*
 * Builds the purchasing step of the resource-creation flow as a light detail view with one input
 * section made of two field sets, both with values aligned to the right. The first set holds the
 * purchase unit and the purchase price, and the price uses the CDO's default currency. The second
 * holds the fields for purchasing availability, inventory tracking, tracking unit, display unit
 * and supplier. All fields come from N4ResourceUIHelper, working on the PDO as read at getContent
 * time. setup resolves at once.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4CreateResourceGuidedFlowPurchasingStepController extends GuidedFlowStepController
{
    private static final long serialVersionUID = 2176666347648813739L;

    private QuantityBasedResourceCDO m_cdo;

    N4CreateResourceGuidedFlowPurchasingStepController(QuantityBasedResourceCDO cdo)
    {
        this.m_cdo = cdo;
        this.info = new GuidedFlowStepInfo(I18N.translate(
                "n4.ui.sharedappcomponents.resources.create.guidedflow.purchasingStepController.info.label"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        InputSection inputSection = new InputSection();

        QuantityBasedResource resource = m_cdo.getPdo();

        InputFieldSet fieldSet = new InputFieldSet();
        fieldSet.addField(N4ResourceUIHelper.createPurchaseUnitField(resource, null));
        fieldSet.addField(N4ResourceUIHelper.createPurchasePriceField(resource, m_cdo.defaultCurrency));

        fieldSet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;
        inputSection.addFieldSet(fieldSet);

        // A new set is started so the availability and tracking fields are grouped apart from the
        // unit and price fields.
        fieldSet = new InputFieldSet();
        fieldSet.addField(N4ResourceUIHelper.createAvailableForPurchasingField(resource));
        fieldSet.addField(N4ResourceUIHelper.createInventoryTrackingField(resource));
        fieldSet.addField(N4ResourceUIHelper.createTrackingUnitField(resource));
        fieldSet.addField(N4ResourceUIHelper.createDisplayUnitField(resource, true));
        fieldSet.addField(N4ResourceUIHelper.createSupplierField(resource));

        fieldSet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;
        inputSection.addFieldSet(fieldSet);

        // The section is built fresh on each call, so the fields reflect the PDO as it stands when
        // the content is requested.
        return new LightDetailContent(Collections.singleton(inputSection));
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing to prepare, so an already settled promise is returned.
        return Promise.when(null);
    }
}
