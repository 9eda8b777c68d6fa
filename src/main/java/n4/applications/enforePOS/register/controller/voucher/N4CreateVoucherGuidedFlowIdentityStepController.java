/*
 * Supplies the identity step of the voucher creation flow. It builds one input section of identity
 * fields and a free-text block, all bound to the resource object held by the N4VoucherCDO. The
 * controller keeps no state besides that CDO. setup loads nothing, so content can be built as soon
 * as the step exists.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4CreateVoucherGuidedFlowIdentityStepController extends GuidedFlowStepController {
  
  // **********************
  // Constructor
  // **********************

  public N4CreateVoucherGuidedFlowIdentityStepController(N4VoucherCDO cdo) {
    // The CDO holds the resource being created, and getContent reads its pdo on each call, so the
    // fields bind to whatever resource it holds at that moment.
    this.m_cdo = cdo;
    this.info  = getStepInfo();
  }

  // **********************
  // Statics
  // **********************

  public static final GuidedFlowStepInfo getStepInfo() {

    return new GuidedFlowStepInfo(
        I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.identityStepController.info.label"));
  }

  // **********************
  // Overrides
  // **********************

  @Override
  public Promise<Void, ?> setup() {

    // There is nothing to load before this step is shown, so the method returns Promise.when(null)
    // directly without doing any asynchronous work.
    return Promise.when(null);
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

    PlainTextEditContent content = new PlainTextEditContent();

    QuantityBasedResource pdo = m_cdo.getPdo();

    content.setInputSection(new InputSection(Collections.singletonList(new InputFieldSet(getIdentityFields(pdo)))));

    PlainTextEditBlock block = new PlainTextEditBlock();

    block.prompt  = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.identityStepController.description.prompt");
    // Two-way binding: text typed into the block is written to the pdo's description property, and
    // changes to that property show up in the block.
    block.binding = Bindings.bidiBind(pdo, "description");

    content.textEditBlock = block;

    return content;
  }

  // **********************
  // Private
  // **********************

  private static List<InputField> getIdentityFields(QuantityBasedResource pdo) {

    // Seven fields are always added. The capacity of eight leaves room for the optional
    // pre-printed field.
    List<InputField> fields = new ArrayList<InputField>(8);
    
    fields.add(N4ResourceUIHelper.createNameField(pdo));
    fields.add(N4ResourceUIHelper.createBrandField(pdo));
    fields.add(N4ResourceUIHelper.createSalesCategoryField(pdo));
    fields.add(N4ResourceUIHelper.createArticleIDField(pdo));
    fields.add(N4ResourceUIHelper.createEANField(pdo));
    fields.add(N4ResourceUIHelper.createSalesTypesField(pdo));
    fields.add(N4ResourceUIHelper.createAssemblyLocationsField(pdo));
    
    // Only gift cards get the pre-printed field, so for every other resource type the list holds
    // exactly seven fields.
    if (QuantityBasedResourceType.GIFT_CARD == pdo.getType()) {
      fields.add(N4ResourceUIHelper.createPrePrintedField(pdo, false));
    }
    
    return fields;
  }

  // **********************
  // Privates
  // **********************

  private static final long serialVersionUID = -7574210980390623468L;

  private N4VoucherCDO m_cdo;
}
