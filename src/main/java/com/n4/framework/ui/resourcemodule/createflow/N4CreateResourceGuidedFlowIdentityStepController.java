/*
 * Builds the identity step of the resource-creation flow as a text-edit screen. Its input section
 * holds the resource's identity fields and additional identity fields, and a description text
 * block sits below them. getContent reads the resource PDO from the CDO given to the constructor
 * and builds both field sets through N4ResourceUIHelper. The description block is bound both ways
 * to the PDO, so edits are written straight onto that object. setup needs no preparation.
 */
package com.n4.framework.ui.resourcemodule.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

class N4CreateResourceGuidedFlowIdentityStepController extends GuidedFlowStepController
{
    private static final long serialVersionUID = -6366907103440795535L;

    private QuantityBasedResourceCDO m_cdo;

    N4CreateResourceGuidedFlowIdentityStepController(QuantityBasedResourceCDO cdo)
    {
        this.m_cdo = cdo;
        this.info = new GuidedFlowStepInfo(
                I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.identityStepController.info.label"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        PlainTextEditContent content = new PlainTextEditContent();

        QuantityBasedResource resource = m_cdo.getPdo();
        // Two separate field sets in a fixed order: the main identity fields first, then the
        // additional ones. Both are built from the same PDO instance read just above.
        InputSection inputSection = new InputSection(Arrays.asList(
                new InputFieldSet(N4ResourceUIHelper.getIdentityFields(resource)),
                new InputFieldSet(N4ResourceUIHelper.getAdditionalIdentityFields(resource))));
        content.setInputSection(inputSection);

        PlainTextEditBlock descriptionBlock = new PlainTextEditBlock();
        descriptionBlock.prompt = I18N.translate(
                "n4.ui.sharedappcomponents.resources.create.guidedflow.identityStepController.description.prompt");
        // The binding is by property name, so the block shows the resource's current description
        // and writes user edits back to the same object.
        descriptionBlock.binding = Bindings.bidiBind(resource, "description");
        content.textEditBlock = descriptionBlock;

        return content;
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing to prepare, so an already settled promise is returned.
        return Promise.when(null);
    }
}
