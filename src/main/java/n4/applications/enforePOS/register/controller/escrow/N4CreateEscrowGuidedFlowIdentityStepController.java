/*
 * Builds the identity step of a guided flow that creates an escrow resource, editing the resource
 * held by the N4EscrowCDO it is given. The constructor stores the CDO and sets the step's label,
 * and setup has nothing to load. getContent reads the CDO's resource and returns one input section
 * of eight helper-made fields, plus a free-text block bound both ways to the resource's
 * description, so edits are written straight onto that resource.
 */
package n4.applications.enforePOS.register.controller.escrow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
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

public class N4CreateEscrowGuidedFlowIdentityStepController extends GuidedFlowStepController
{
  private static final long	serialVersionUID	= -1801962053995642529L;

  /**
   * CDO whose resource this step edits; getContent asks it for the resource on each call instead
   * of keeping its own copy.
   */
  private N4EscrowCDO	m_cdo;

  /**
   * Creates a new N4CreateEscrowGuidedFlowIdentityStepController instance.
   * 
   * @param cdo the CDO to edit
   */
  public N4CreateEscrowGuidedFlowIdentityStepController (N4EscrowCDO cdo)
  {
    m_cdo = cdo;

    // Sets the inherited step info, whose label is looked up by translation key.
    this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.identityStepController.info.label"));
  }

  @Override
  public Promise<Void, ?> setup ()
  {
    // Nothing has to be prepared before getContent, so a promise of null is returned.
    return Promise.when(null);
  }

  @Override
  public GuidedFlowContent getContent (ContentUICapabilities uiCapabilities)
  {
    PlainTextEditContent content = new PlainTextEditContent();

    // Read on every getContent call, so the fields bind to whatever resource the CDO holds at that
    // moment.
    QuantityBasedResource pdo = m_cdo.getPdo();

    // All identity fields go into a single field set inside a single input section.
    content.setInputSection(new InputSection(
      Collections.<InputFieldSet> singletonList(
        new InputFieldSet(
          getIdentityFields(pdo)))
    ));

    PlainTextEditBlock descriptionBlock = new PlainTextEditBlock();
    descriptionBlock.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.identityStepController.description.prompt");
    // The two-way binding names the property by string, so this text must match the resource's
    // description property for edits to reach it.
    descriptionBlock.binding = Bindings.bidiBind(pdo, "description");

    content.textEditBlock = descriptionBlock;

    return content;
  }

  private static List<InputField> getIdentityFields (QuantityBasedResource pdo)
  {
    // Capacity 8 matches the eight fields added below, and the order of the adds sets their order
    // in the list.
    List<InputField> fields = new ArrayList<InputField>(8);

    fields.add(N4ResourceUIHelper.createNameField(pdo));
    fields.add(N4ResourceUIHelper.createBrandField(pdo));
    fields.add(N4ResourceUIHelper.createSalesCategoryField(pdo));
    fields.add(N4ResourceUIHelper.createArticleIDField(pdo));
    fields.add(N4ResourceUIHelper.createEANField(pdo));
    fields.add(N4ResourceUIHelper.createManufacturerField(pdo));
    fields.add(N4ResourceUIHelper.createSalesTypesField(pdo));
    fields.add(N4ResourceUIHelper.createAssemblyLocationsField(pdo));

    return fields;
  }
}
