/*
 * Lets the user pick a product or service for an option group and turns the choice into a
 * ResourceOption. The constructor stores the default currency in a fresh CDO and binds the CDO's
 * "resource" property to a picker field driven by one picker delegate. The editor then registers
 * itself as its own delegate. On confirm, a missing option is first built from the picked
 * resource's price, gross flag and unit. A transient resource then runs a guided creation flow
 * whose completion handler settles the returned promise, while a persisted resource resolves at
 * once.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.metacompany.resources.CompositeResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

import java.io.Serializable;
import java.util.function.Consumer;

public class N4ResourceOptionInlineEditor extends InlineFieldEditor<N4ResourceOptionCDO, ResourceOption>
    implements EditorDelegate<InlineFieldEditor<N4ResourceOptionCDO, ResourceOption>, ResourceOption> {

  private static final long serialVersionUID = -6695762447513618843L;
  /**
   * Kept only so that confirm can present the guided creation flow for a new product or service.
   */
  private Navigation m_navigation;

  public N4ResourceOptionInlineEditor(Resource resource, ResourceOptionGroup optionGroup, Currency defaultCurrency, Navigation navigation) {
    m_navigation = navigation;

    N4ResourceOptionCDO n4ResourceOptionCDO = new N4ResourceOptionCDO();
    n4ResourceOptionCDO.setDefaultCurrency(defaultCurrency);
    // The same CDO object is both the editor value and the binding target at the field below, so
    // whatever the user picks is what getValue() returns in canConfirm and confirm.
    setValue(n4ResourceOptionCDO);

    // One delegate instance serves the input field, the picker and the picker's relevant-items
    // list, so all three draw from the same resource and option group.
    N4QuantityBasedResourceOrServiceOptionPickerDelegate pickerDelegate =
        new N4QuantityBasedResourceOrServiceOptionPickerDelegate<>(resource, optionGroup);

    ObjectInputField<Serializable> resourcePickerField = new ObjectInputField<>();
    resourcePickerField.callToAction =
        I18N.translate("n4.ui.sharedappcomponents.resources.options.resourceOptionInlineEditor.field.callToAction");
    resourcePickerField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    resourcePickerField.delegate = pickerDelegate;

    resourcePickerField.binding = Bindings.bidiBind(n4ResourceOptionCDO, "resource");

    ObjectPickerWithRelevantItems<Serializable, N4ResourceOptionCDO, ?> picker = new ObjectPickerWithRelevantItems<>();
    picker.delegate = pickerDelegate;
    picker.relevantItemsDelegate = pickerDelegate;
    resourcePickerField.picker = picker;

    // Registering itself as delegate is what routes canConfirm, confirm and cancel below to this
    // object.
    delegate = this;
    field = resourcePickerField;
  }

  @Override
  public boolean canConfirm(InlineFieldEditor<N4ResourceOptionCDO, ResourceOption> inlineFieldEditor) {
    // Confirm needs a picked resource, and an existing option that has a price also needs its
    // gross or net flag. For example, an option priced 5 with priceIsGross null blocks confirm
    // until the flag is set.
    N4ResourceOptionCDO cdo = getValue();
    ResourceOption resourceOption = cdo.getOption();
    if (cdo.getResource() == null) {
      return false;
    }
    if (resourceOption != null && resourceOption.getPricePerUnit() != null && resourceOption.getPriceIsGross() == null) {
      return false;
    }
    return true;
  }

  @Override
  public Promise<ResourceOption, ?> confirm(InlineFieldEditor<N4ResourceOptionCDO, ResourceOption> inlineFieldEditor) {
    N4ResourceOptionCDO cdo = getValue();
    Resource productOrService = cdo.getResource();

    // Only a missing option is built from the resource. An option that already exists keeps its
    // own price, flag and unit in the persisted branch.
    if (cdo.getOption() == null) {
      ResourceOption option = new ResourceOption(productOrService.getDOReference(false));
      option.setPriceIsGross(productOrService.getPriceIsGross());
      option.setPricePerUnit(productOrService.getPricePerUnit());
      option.setUnit(productOrService.getUnit());

      cdo.setOption(option);
    }

    // A transient resource has not been saved yet, so it goes through the creation flow before an
    // option can point at it.
    if (ObjectState.TRANSIENT == productOrService.getObjectState()) {
      // product/service creation flow
      // it defaults to gross
      if (productOrService.getPriceIsGross() == null) {
        // The gross flag is set before the controller is built, so the flow starts with a value.
        productOrService.setPriceIsGross(true);
      }
      PromiseHolder<ResourceOption, Object> promise = new PromiseHolder<>();
      Consumer<ValueEditorResult<Resource>> completionHandler = (result) -> {

        Resource productOrService1 = productOrService;

        // On cancel the option built above is dropped, so the next confirm rebuilds it from
        // scratch, and the caller receives a rejection.
        if (result.wasCanceled) {
          cdo.setOption(null);
          promise.reject("canceled");
        }
        else {
          Resource fixedProductOrService = result.value;
          // The flow may return no value, in which case the original resource is used.
          if (fixedProductOrService != null) {
            productOrService1 = fixedProductOrService;
          }

          // The option is refilled from the final resource because the creation flow may have
          // changed its price, gross flag or unit.
          ResourceOption option = cdo.getOption();
          option.setResource(productOrService1.getDOReference(false));
          option.setPriceIsGross(productOrService1.getPriceIsGross());
          option.setPricePerUnit(productOrService1.getPricePerUnit());
          option.setUnit(productOrService1.getUnit());

          promise.resolve(option);
        }
      };

      N4CreateResourceOptionGuidedFlowController controller = new N4CreateResourceOptionGuidedFlowController(productOrService, false);
      controller.setCompletionHandler(completionHandler);
      controller.present(m_navigation);

      // This promise stays pending until the completion handler runs.
      return promise.promise;
    }
    else {
      // select product/service flow
      ResourceOption option = cdo.getOption();
      // Only the resource reference is refreshed here, and the option's price data stays as it
      // was.
      option.setResource(productOrService.getDOReference(false));
      return Promise.when(option);
    }

  }

  @Override
  public Promise<Void, ?> cancel(InlineFieldEditor<N4ResourceOptionCDO, ResourceOption> inlineFieldEditor) {
    // Nothing was created before confirm, so cancel has nothing to undo and resolves at once.
    return Promise.when(null);
  }

}
