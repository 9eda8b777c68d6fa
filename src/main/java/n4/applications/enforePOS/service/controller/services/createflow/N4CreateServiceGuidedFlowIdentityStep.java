/*
 * Step that edits the new service's basic identity: the name, a service ID and a free-text
 * description, all bound both ways to the shared PDO. Sales items additionally show a sales
 * category field and a requires-reservation field, which other services do not get. The content is
 * rebuilt on every getContent call, and setup resolves at once.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4CreateServiceGuidedFlowIdentityStep extends GuidedFlowStepController
{
    private static final long serialVersionUID = -3991230242610495403L;
    
    private ServiceCDO m_cdo;
    
    N4CreateServiceGuidedFlowIdentityStep(ServiceCDO cdo)
    {
        m_cdo = cdo;
        
        info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.identityStep.label"));
    }

    /**
     * Builds a single field set in this order: name, sales category, service ID, requires
     * reservation. It wraps the set in an input section and attaches a description editor beneath
     * it.
     */
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        Service resource = m_cdo.getPdo();

        // A null sales flag counts as not a sales item, so only the name and service ID fields
        // appear.
        boolean isSalesItem = Boolean.TRUE.equals(resource.getIsSalesItem());
                
        InputFieldSet fieldSet = new InputFieldSet();
        fieldSet.addField(N4ResourceUIHelper.createNameField(resource));
        
        if (isSalesItem)
        {
            fieldSet.addField(N4ResourceUIHelper.createSalesCategoryField(resource));
        }

        TextInputField serviceIdField = new TextInputField();
        serviceIdField.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.identityStep.fields.serviceID.label");
        // A bidirectional binding writes the typed value straight into the PDO's "serviceID"
        // property, with no separate save step.
        serviceIdField.binding = Bindings.bidiBind(resource, "serviceID");
        fieldSet.addField(serviceIdField);

        // Non-sales services have reservation forced on in the flow's setup, so they get no field
        // to change it.
        if (isSalesItem)
        {
            fieldSet.addField(N4ResourceUIHelper.createRequiresReservationField(resource));
        }
        
        InputSection inputSection = new InputSection(Collections.singleton(fieldSet));
        PlainTextEditContent content = new PlainTextEditContent();
        content.setInputSection(inputSection);
                
        PlainTextEditBlock textEditBlock = new PlainTextEditBlock();
        textEditBlock.prompt = I18N.translate("n4.applications.enforePOS.actions.service.createService.identityStep.text.prompt");
        // The description typed here is also copied from a clone, since the flow's setup prefills
        // "description" on the PDO.
        textEditBlock.binding = Bindings.bidiBind(resource, "description");
        
        content.textEditBlock = textEditBlock;
        
        return content;
    }
    
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.when(null);
    }
}
