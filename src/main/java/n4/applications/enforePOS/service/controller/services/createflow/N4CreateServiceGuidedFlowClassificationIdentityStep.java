/*
 * Builds the identity step of the guided service creation flow, and its fields bind straight to
 * the service held by the given CDO. setup runs first. For table and consultation space
 * reservations it fetches or creates a capacity feature template for the matching resource type
 * and appends it to the service's depending features; other classifications resolve at once.
 * getContent then picks one of three field layouts by classification (table, consultation space,
 * or the staff fallback) and places a free-text description block below the fields.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.metacompany.resources.FeatureRequiringValueWithConstraints;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceClassificationType;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.textedit.PlainTextEditContent;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditBlock;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;

class N4CreateServiceGuidedFlowClassificationIdentityStep extends GuidedFlowStepController
{

  private final static long serialVersionUID = -5449326979075986316L;

  /**
   * Wrapper whose getPdo yields the service that every binding and feature change in this step
   * writes to; it is read again on each call rather than kept as a field.
   */
  private ServiceCDO m_cdo;

  N4CreateServiceGuidedFlowClassificationIdentityStep (ServiceCDO cdo)
  {
    m_cdo = cdo;
    info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.identityStep.label"));
  }

  @Override
  public Promise<Void, ?> setup ()
  {
      // Preparing the step is only the feature lookup. The returned promise completes once the
      // depending feature is attached, or at once when none is needed.
      return fetchOrCreateFeatureValue();
  }

  private Promise<Void, ?> fetchOrCreateFeatureValue ()
  {
    Service service = m_cdo.getPdo();
    ServiceClassificationType classification = service.getClassification();
    // Only the two reservation classifications get a capacity feature. Any other classification,
    // including null, makes setup succeed without touching the service.
    if (ServiceClassificationType.CONSULTATION_SPACE_RESERVATION != classification
            && ServiceClassificationType.TABLE_RESERVATION != classification)
      return Promise.success(null);

    // Table reservations map to the seating table resource type. Consultation space reservations,
    // the only other case reaching here, map to the consultation space type.
    return FeaturesHelper.fetchOrCreateCapacityFeatureTemplateValueForClassification(ServiceClassificationType.TABLE_RESERVATION == classification
            ? TimeBasedResourceClassificationType.SEATING_TABLE
            : TimeBasedResourceClassificationType.CONSULTATION_SPACE, null).then(ref -> {

            // The template reference delivered by the fetch is wrapped in a new depending feature
            // entry, and its scale type is set to capacity by property path through PathSelector.
            final FeatureRequiringValueWithConstraints dependingFeature = new FeatureRequiringValueWithConstraints();
            dependingFeature.setFeature(ref);
            PathSelector.set(dependingFeature, "scaleType", ScaleType.CAPACITY);
            // Adding to the list changes the service itself, so the feature travels with the
            // service the rest of the flow works on.
            service.getDependingFeatures().add(dependingFeature);
            return null;
    }, Promise.emptyFailureHandler());
  }

  @Override
  public GuidedFlowContent getContent (ContentUICapabilities capabilities)
  {
    Service service = m_cdo.getPdo();
    ServiceClassificationType classification = service.getClassification();
    
    String descriptionCallToActionKey = null;
    InputFieldSet fieldSet = new InputFieldSet();
    InputSection mainSection = new InputSection();
    mainSection.addFieldSet(fieldSet);
    // One location selector is created for the service and reused by whichever layout is chosen;
    // each branch adds it right after the ID field.
    InputField locationField =
            N4ResourceUIHelper.createServiceLocationsField(service);
    locationField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.location.label");
    locationField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.location.cta");
    // With zero or one location there is nothing to choose, so the field is read-only. From two
    // locations on it stays editable.
    if(1 >= service.getServiceLocations().size())
    {
       locationField.accessLimitation = AccessLimitation.READ_ONLY;
    }

    // The layout is chosen by classification. Table and consultation space reservations get name,
    // ID, location and duration. Every other classification falls into the staff layout, which has
    // no duration field.
    if (ServiceClassificationType.TABLE_RESERVATION == classification)
    {
      mainSection.title = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.table.section.title");
      
      TextInputField nameField = new TextInputField();
      nameField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.table.name.label");
      nameField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.table.name.cta");
      nameField.binding = Bindings.bidiBind(service, "name");
      fieldSet.addField(nameField);
      
      TextInputField serviceIDField = new TextInputField();
      serviceIDField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.table.serviceID.label");
      serviceIDField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.table.serviceID.cta");
      serviceIDField.binding = Bindings.bidiBind(service, "serviceID");
      fieldSet.addField(serviceIDField);
      if(locationField != null)
      {
        fieldSet.addField(locationField);
      }
      
      // Duration binds to serviceDuration with minutes as the default unit. The consultation
      // branch and the pricing step bind the same property.
      QuantityInputField<UnitOfTime> durationField = new QuantityInputField<>();
      durationField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.table.duration.label");
      durationField.binding = Bindings.bidiBind(service, "serviceDuration");
      durationField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
      durationField.defaultUnit = UnitOfTime.MINUTES;
      fieldSet.addField(durationField);
      
      // Only the key is stored here; it is translated once, after the branches, when the
      // description block is built.
      descriptionCallToActionKey = "n4.applications.enforePOS.actions.service.create.identityStep.table.description.cta";
    }
    else if (ServiceClassificationType.CONSULTATION_SPACE_RESERVATION == classification)
    {
      mainSection.title = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.section.title");
      
      TextInputField nameField = new TextInputField();
      nameField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.name.label");
      nameField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.name.cta");
      nameField.binding = Bindings.bidiBind(service, "name");
      fieldSet.addField(nameField);
      
      TextInputField serviceIDField = new TextInputField();
      serviceIDField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.serviceID.label");
      serviceIDField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.serviceID.cta");
      serviceIDField.binding = Bindings.bidiBind(service, "serviceID");
      fieldSet.addField(serviceIDField);
      if(locationField != null)
      {
        fieldSet.addField(locationField);
      }
      
      QuantityInputField<UnitOfTime> durationField = new QuantityInputField<>();
      durationField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.duration.label");
      durationField.binding = Bindings.bidiBind(service, "serviceDuration");
      durationField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
      durationField.defaultUnit = UnitOfTime.MINUTES;
      fieldSet.addField(durationField);
      
      descriptionCallToActionKey = "n4.applications.enforePOS.actions.service.create.identityStep.consultingSpace.description.cta";
    }
    else
    {
      mainSection.title = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.staff.section.title");
      
      TextInputField nameField = new TextInputField();
      nameField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.staff.name.label");
      nameField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.staff.name.cta");
      nameField.binding = Bindings.bidiBind(service, "name");
      fieldSet.addField(nameField);
      
      TextInputField serviceIDField = new TextInputField();
      serviceIDField.label = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.staff.serviceID.label");
      serviceIDField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.create.identityStep.staff.serviceID.cta");
      serviceIDField.binding = Bindings.bidiBind(service, "serviceID");
      fieldSet.addField(serviceIDField);
      if(locationField != null)
      {
        fieldSet.addField(locationField);
      }
      
      // The fallback sets its own prompt key too, so every path reaches the translation below with
      // a non-null key.
      descriptionCallToActionKey = "n4.applications.enforePOS.actions.service.create.identityStep.staff.description.cta";
    }
    
    // The input section sits in the editor, and the description text block is attached to it and
    // bound to the service's description.
    PlainTextEditContent editor = new PlainTextEditContent();
    editor.setInputSection(mainSection);

    PlainTextEditBlock block = new PlainTextEditBlock();
    block.prompt = I18N.translate(descriptionCallToActionKey);
    block.binding = Bindings.bidiBind(service, "description");
    editor.textEditBlock = block;
    
    return editor;
  }

}
