/*
 * Drives the product identity step of the voucher flow. The user picks a product and edits unit,
 * price and quantity, all bound to properties of the N4VoucherCDO. setup subscribes to the CDO's
 * changes and dispose unsubscribes. When productResource changes, executeCode runs through the
 * UI-thread sync. It copies the product's price, unit and tax category into the CDO and voucher,
 * or resets them, and unlocks or locks the unit and price fields. getContent also runs executeCode
 * once, so the fields match the product already chosen.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4CreateVoucherGuidedFlowProductIdentityStepController extends GuidedFlowStepController implements N4UISyncWithUIThread.UICode {
  
  // **********************
  // Constructor
  // **********************

  public N4CreateVoucherGuidedFlowProductIdentityStepController(N4VoucherCDO cdo) {
    this.m_cdo = cdo;
    this.info            = getStepInfo();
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

    // This registration must be balanced by the removal in dispose. It lets onChanged react to a
    // product picked through the bound product field.
    m_cdo.addChangeListener(this);
    
    return Promise.when(null);
  } 

  @Override
  public Promise<Void, ?> dispose() {

    m_cdo.removeChangeListener(this);
    
    return super.dispose();
  }

  // **********************

  @Override
  public void onChanged(Event event) {

    // Only changes whose selector is productResource matter here; all other CDO changes are
    // ignored.
    if (event instanceof ChangeEvent) {
      
      ChangeEvent changeEvent = (ChangeEvent) event;
      
      if ("productResource".equals(changeEvent.selector)) {
        
        // Field access is UI state, so this controller is handed to syncWithUIThread as the code
        // to run, which calls executeCode.
        com.n4.framework.ui.controller.util.N4UISyncWithUIThread.syncWithUIThread(this, this);
      }
    }
  }

  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

    LightDetailContent content = new LightDetailContent();

    QuantityBasedResource pdo      = this.m_cdo.getPdo();
    Currency              currency = this.m_cdo.defaultCurrency;

    content.addSection(new InputSection(Collections.singletonList(new InputFieldSet(getIdentityFields(pdo, currency)))));
    
    // Runs after getIdentityFields has created the unit and price fields, so their access
    // limitation can be set to match the current product.
    executeCode();

    return content;
  }

  // **********************

  @Override
  public void executeCode() {

    // Example: picking a product with price P, unit U and tax category T sets the CDO's
    // productPricePerUnit to P and productUnit to U, and the voucher's tax category to T. Both
    // fields are then unlocked. Clearing the product sets all three to null and makes the fields
    // read-only.
    Resource productResource = this.m_cdo.getProductResource();
    
    if (productResource != null) {
      
      // copy price and unit
      this.m_cdo.setProductPricePerUnit(productResource.getPricePerUnit());
      this.m_cdo.setProductUnit(productResource.getUnit());
      
      // copy tax category
      PDORef taxCategory = productResource.getTaxCategory();
      
      QuantityBasedResource pdo = this.m_cdo.getPdo(); 
      pdo.setTaxCategory(taxCategory);
            
      // Both fields are null until getContent has built them. In that case only the CDO and the
      // voucher are updated.
      if (this.m_productQuantityPerUnit != null) {
        this.m_productQuantityPerUnit.setAccessLimitation(AccessLimitation.NO);
      }
      
      if (this.m_productMoneyInputField != null) {
        this.m_productMoneyInputField.setAccessLimitation(AccessLimitation.NO);
      }
      
    } else {
    
      // reset price and unit
      this.m_cdo.setProductPricePerUnit(null);
      this.m_cdo.setProductUnit(null);

      this.m_cdo.getPdo().setTaxCategory(null);

      if (this.m_productQuantityPerUnit != null) {
        this.m_productQuantityPerUnit.setAccessLimitation(AccessLimitation.READ_ONLY);
      }
      
      if (this.m_productMoneyInputField != null) {
        this.m_productMoneyInputField.setAccessLimitation(AccessLimitation.READ_ONLY);
      }
    }
  }
  
  // **********************
  // Private
  // **********************
  
  private List<InputField> getIdentityFields(QuantityBasedResource pdo, Currency currency) {

    List<InputField> fields = new ArrayList<InputField>(8);

    fields.add(createProductInputField());

    this.m_productQuantityPerUnit = N4ResourceUIHelper.createSalesUnitField(pdo);
    // The helper builds the field for the voucher, but its binding is replaced so that the unit is
    // read and written through the CDO's productUnit, which executeCode fills from the chosen
    // product.
    this.m_productQuantityPerUnit.binding = Bindings.bidiBind(
        this.m_cdo, 
        "productUnit");    
    fields.add(this.m_productQuantityPerUnit);
    
    this.m_productMoneyInputField = N4ResourceUIHelper.createSalesPricePerUnitMoneyField(pdo, currency);
    // Likewise, the price binding is moved from the voucher to the CDO's productPricePerUnit,
    // which executeCode sets or clears.
    this.m_productMoneyInputField.binding = Bindings.bidiBind(
        this.m_cdo,
        "productPricePerUnit");                   
    fields.add(this.m_productMoneyInputField);
    
    fields.add(createQuantityInputField());
                
    return fields;
  }
  
  // **********************
  
  private ObjectInputField<Resource> createProductInputField() {
    
    // The same delegate serves both the input field and its picker, so both work from the same
    // action and CDO.
    N4VoucherProductObjectPickerDelegate delegate = new N4VoucherProductObjectPickerDelegate(this.getAction(), this.m_cdo);
    
    delegate.setAllowServices(true);

    ObjectInputField inputField = new ObjectInputField();

    inputField.label          = I18N.translate("n4.applications.enforePOS.sales.voucher.productInputField.label");
    inputField.callToAction   = I18N.translate("n4.applications.enforePOS.sales.voucher.productInputField.callToAction");
    inputField.prompt         = I18N.translate("n4.applications.enforePOS.sales.voucher.productInputField.prompt");
    inputField.delegate       = delegate;    
    inputField.displayMode    = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;    
    // A selection is written to the CDO's productResource, which is the property that onChanged
    // watches.
    inputField.binding        = Bindings.bidiBind(
        this.m_cdo, 
        "productResource");

    ObjectPicker picker = new ObjectPicker<Resource, Object>();
    
    picker.delegate = delegate;
    
    inputField.picker = picker;
    
    return inputField;
  }
  
  private NumericInputField createQuantityInputField() {
    
    NumericInputField inputField = new NumericInputField();

    inputField.label          = I18N.translate("n4.applications.enforePOS.sales.voucher.identity.product.quantity.label");    
    // The quantity is bound to the CDO rather than to the voucher, like the unit and price fields.
    inputField.binding        = Bindings.bidiBind(
        this.m_cdo, 
        "productQuantity");
    inputField.numericInputMode = NumericInputMode.FIXED;
    inputField.setStepperConfig(StepperConfig.createNumericStepper(
        BigDecimal.ONE,
        BigDecimal.ONE,
        null));
    inputField.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
    
    return inputField;
  }
  
  
  // **********************
  // Private
  // **********************

  private static final long serialVersionUID = 2933857340602585391L;

  /**
   * Kept so that executeCode can lock or unlock the unit and price fields. Both stay null until
   * getContent runs.
   */
  private QuantityInputField<?> m_productQuantityPerUnit;
  private MoneyInputField       m_productMoneyInputField;
  
  private N4VoucherCDO m_cdo;
}
