/*
 * Builds the price-and-availability step of the escrow creation flow for the resource in the
 * N4EscrowCDO it is given. setup asks the helper whether more than one sales channel exists and
 * stores the answer in a field. getContent then builds one input section whose contents depend on
 * that flag, so the sales channel field only appears if setup has finished with a true result. The
 * section holds a read-only sales unit, the unit price in the CDO's default currency and
 * organisation country, availability and discount-exclusion fields, the optional sales channel
 * field and an escrow supplier field.
 */
package n4.applications.enforePOS.register.controller.escrow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Currency;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4CreateEscrowGuidedFlowPriceAndAvailabilityStepController extends GuidedFlowStepController
{
  private static final long	serialVersionUID	= -9108917509059485235L;

  /**
   * Written by setup's callback; until then it keeps the Java default false, which leaves out the
   * sales channel field.
   */
  private boolean		m_hasMultipleSalesChannels;
  private N4EscrowCDO	m_cdo;

  /**
   * Creates a new N4CreateEscrowGuidedFlowPriceAndAvailabilityStepController instance.
   * 
   * @param cdo the CDO to edit
   */
  public N4CreateEscrowGuidedFlowPriceAndAvailabilityStepController (N4EscrowCDO cdo)
  {
    m_cdo = cdo;

    this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.priceAvailabilityStepController.info.label"));
  }

  @Override
  public Promise<Void, ?> setup ()
  {
    // Raw list, so promises of any result type can be gathered and handed to Promise.all.
    List promises = new ArrayList<>();

    // The success callback records the boolean answer in the field; it returns null because only
    // the side effect matters.
    promises.add(N4ResourceUIHelper.hasMultipleSalesChannels().then(result -> {
        m_hasMultipleSalesChannels = result;
        return null;
      }, Promise.emptyFailureHandler()));

    // Joins the gathered lookups into the single Promise<Void> the flow expects, discarding their
    // results.
    return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
  }

  @Override
  public GuidedFlowContent getContent (ContentUICapabilities uiCapabilities)
  {
    return new LightDetailContent(Collections.singleton(createInputSection()));
  }

  private InputSection createInputSection ()
  {
    QuantityBasedResource pdo = m_cdo.getPdo();
    // Both values go to the price field, which is built with the CDO's default currency and
    // organisation country.
    Currency currency = m_cdo.defaultCurrency;

    InputSection section = new InputSection();

    /* unit */
    InputField salesUnitField = N4ResourceUIHelper.createSalesUnitField(pdo);
    // The unit is shown in this step but cannot be edited here.
    salesUnitField.accessLimitation = AccessLimitation.READ_ONLY;

    /* price and availability */
    InputFieldSet fieldSet = new InputFieldSet(
      Arrays.asList(
        salesUnitField,
        N4ResourceUIHelper.createSalesPricePerUnitField(pdo, currency, m_cdo.orgCountry)
      )
    );
    // Values in this field set are aligned to the right.
    fieldSet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;
    fieldSet.addField(N4ResourceUIHelper.createAvailableForSalesField(pdo));
    fieldSet.addField(N4ResourceUIHelper.createExcludeFromDiscountsField(pdo));
    section.addFieldSet(fieldSet);

    /* sales channel if needed */
    if (m_hasMultipleSalesChannels)
    {
      // Gets its own field set, and is only added when setup found more than one sales channel.
      section.addFieldSet(new InputFieldSet(Collections.<InputField> singletonList(N4ResourceUIHelper.createSalesChannelField(pdo, false))));
    }

    // The supplier field is always added, last, in its own field set.
    section.addFieldSet(new InputFieldSet(Collections.<InputField> singletonList(N4ResourceUIHelper.createEscrowSupplierField(pdo))));

    return section;
  }
}
