/*
 * Builds the pricing step of the guided service creation flow, editing the service held by the
 * given CDO. setup joins two fetches with Promise.all. One records whether more than one sales
 * channel exists; the other loads all web shop channels and adds a reference to each one to the
 * service's sold-on set. getContent reads the stored flag, so it has to run after setup. It lays
 * out duration, sales price, sales category, an optional sales channel picker and an
 * available-for-sale field in one titled section.
 */
package n4.applications.enforePOS.service.controller.services.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

class N4CreateServiceGuidedFlowClassificationPricingStep extends GuidedFlowStepController
{

  private final static long serialVersionUID = -5449326979075986316L;

  /**
   * Its service receives every binding below, and its default currency and organisation country
   * configure the price field.
   */
  private ServiceCDO m_cdo;
  /**
   * Set by setup from the multiple-channel check. It is false until then, which keeps the sales
   * channel picker hidden.
   */
  private boolean m_hasMultipleSalesChannels;

  N4CreateServiceGuidedFlowClassificationPricingStep (ServiceCDO cdo)
  {
    m_cdo = cdo;
    info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.actions.service.createService.pricingStep.label"));
  }
  @Override
  public Promise<Void, ?> setup ()
  {
    SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
    // Narrows the channel query to web shop channels only.
    scope.type = Collections.singletonList(SalesChannelType.WEB_SHOP);
    // The combined promise waits for both fetches, and its result is then reduced to a plain void
    // success.
    return Promise.all(Arrays.asList(
            N4ResourceUIHelper.hasMultipleSalesChannels().then((Boolean hasMultiple) -> {
              m_hasMultipleSalesChannels = hasMultiple;
              return null;
            }, Promise.emptyFailureHandler())
          , scope.createDataSource().fetchAll().then((DataSource<SalesChannel> sc) -> {
              // every web shop channel is preselected for the new service
              DataSet channels = m_cdo.getPdo().getSoldOn();
              // Items are read by index from zero up to the count minus one; with 3 channels that
              // is indices 0, 1 and 2. A null item is skipped rather than added.
              long count = sc.getNumberOfItems();
              for (long i = 0; i < count; i++)
              {
                SalesChannel channel = sc.get(i);
                if (null != channel)
                  channels.add(channel.getDOReference(false));          
              }
              return null;
            }, Promise.emptyFailureHandler())
          )).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
  }

  @Override
  public GuidedFlowContent getContent (ContentUICapabilities capabilities)
  {
    Service service = m_cdo.getPdo();
    
    InputFieldSet pricingFieldSet = new InputFieldSet();
    
    QuantityInputField<UnitOfTime> durationField = new QuantityInputField<>();
    durationField.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.serviceDuration.label");
    durationField.binding = Bindings.bidiBind(service, "serviceDuration");
    durationField.format = NumberFormat.getQuantityFormat("### \u00a4", null);
    durationField.defaultUnit = UnitOfTime.MINUTES;
    pricingFieldSet.addField(durationField);
    
    // The field is given the property names pricePerUnit, priceIsGross and taxCategory together
    // with the CDO's currency and country.
    SalesPriceInputField priceField = N4ResourceUIHelper.createSalesPricePerUnitField(service, "pricePerUnit", "priceIsGross", "taxCategory",  m_cdo.defaultCurrency, m_cdo.orgCountry);
    priceField.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.price.label");
    // The placeholder shows zero in the CDO's default currency, formatted as money.
    priceField.callToAction = FormatHelper.formatMoney(Money.zero(m_cdo.defaultCurrency));
    pricingFieldSet.addField(priceField);
    
    InputField salesCategoryField = N4ResourceUIHelper.createSalesCategoryField(service);
    salesCategoryField.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.salesCategory.label");
    salesCategoryField.callToAction = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.salesCategory.cta");
    pricingFieldSet.addField(salesCategoryField);
    
    // The channel picker appears only when more than one sales channel exists. Otherwise the web
    // shop channels added in setup stay as they are.
    if(m_hasMultipleSalesChannels)
    {
      InputField field = 
              N4ResourceUIHelper.createSalesChannelField(service, false);
      field.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.salesChannel.label");
      pricingFieldSet.addField(field);
    }
    
    InputField field = N4ResourceUIHelper.createAvailableForSalesField(service);
    field.label = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.canBeOrdered.label");
    pricingFieldSet.addField(field);
    
    InputSection section = new InputSection();
    section.title = I18N.translate("n4.applications.enforePOS.actions.service.createService.pricing.section.title");
    section.addFieldSet(pricingFieldSet);
    LightDetailContent editor = new LightDetailContent();
    editor.addSection(section);
    return editor;
  }

}
