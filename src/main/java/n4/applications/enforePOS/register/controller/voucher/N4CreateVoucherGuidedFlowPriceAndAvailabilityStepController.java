/*
 * Drives the price-and-availability step of the voucher creation flow. setup starts two lookups at
 * the same time: whether several sales channels exist, and the global tax categories for the
 * country of the organization's first address. It sorts the results into fields. getContent reads
 * those fields, so it depends on setup's promise having resolved. It builds the price, tax,
 * availability, discount and optional sales-channel fields. It then sets the voucher's tax
 * category and each field's access from the voucher type and the chosen product.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.graph.taxes.TaxHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.resourcemodule.tools.N4VoucherTaxCategoryInputField;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController extends GuidedFlowStepController {
  
  // **********************
  // Constructor
  // **********************

  public N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController(N4VoucherCDO cdo) {
    this.m_cdo = cdo;
    this.info  = getStepInfo();
  }

  // **********************
  // Statics
  // **********************

  public static final GuidedFlowStepInfo getStepInfo() {

    return new GuidedFlowStepInfo(
        I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.priceAvailabilityStepController.info.label"));
  }

  // **********************
  // Overrides
  // **********************

  @Override
  public Promise<Void, ?> setup() {

    // The list is raw so that promises with different result types can be collected and passed to
    // Promise.all.
    final List promises = new ArrayList<>();
    
    // determine number of sales channels
    {
      // The result lands in m_hasMultipleSalesChannels, which decides whether createInputSection
      // adds the sales-channel field set. The flag keeps its default of false unless this success
      // handler runs.
      Promise<?, ?> promise = N4ResourceUIHelper.hasMultipleSalesChannels()
          .then(hasMultipleSalesChannels -> {
          
            m_hasMultipleSalesChannels = hasMultipleSalesChannels;            
            return null;
            
          }, Promise.emptyFailureHandler());
  
      promises.add(promise);
    }
    
    // determine tax categories
    {
      Promise<?, ?> promise = N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then(
          
          (final OrganizationFile organizationFile) -> {
              
            // take the first address's country
            Country country = organizationFile.getAddresses().get(0).getCountry();
                
            // The categories are fetched inside the organization-file callback because the country
            // taken from that file is needed to request them.
            return N4ResourceUIHelper.getSortedGlobalTaxCategories(country)
                .then(taxCategories -> {

                  // Any of these IDs may be null for a country. A null check then makes that role
                  // never match, and such categories fall through to the option list.
                  String standardTaxCategoryID            = TaxHelper.getPlatformStandardTaxGlobalCategoryID(country);
                  String reducedTakeAwayTaxCategoryID     = TaxHelper.getPlatformReducedTakeAwayTaxGlobalCategoryID(country);
                  String noTaxCategoryID                  = TaxHelper.getPlatformNullTaxGlobalCategoryID(country);
                  
                  // add tax categories
                  for (GlobalCategory category : taxCategories) {
  
                    final String categoryID = category.getID();
                    
                    // Example: take four categories, one matching the take-away ID and one
                    // matching the no-tax ID. Those two are kept only in their own fields. The
                    // other two become options in m_taxCategories, and if one of them matches the
                    // standard ID it is also kept in m_standardTaxCategory.
                    if ((reducedTakeAwayTaxCategoryID != null) && categoryID.equals(reducedTakeAwayTaxCategoryID)) {
  
                      this.m_reducedTakeAwayCategory = category;
                      
                    } else if ((noTaxCategoryID != null) && categoryID.equals(noTaxCategoryID)) {
  
                      this.m_noTaxCategory = category;
                      
                    } else {
                      
                      if ((standardTaxCategoryID != null) && (categoryID.equals(standardTaxCategoryID))) {
                        
                        this.m_standardTaxCategory = category;                        
                      }

                      this.m_taxCategories.push(category);
                    } 
                  }
                  
                  return null;
                  
                }, Promise.emptyFailureHandler());
            
          }, Promise.emptyFailureHandler());

      promises.add(promise);
    }
    
    // Combines both lookups and maps the combined result to a void success, so the step's promise
    // carries no value.
    return Promise.all(promises)
        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
  }
  
  @Override
  public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

    // The section is built first so that m_priceField and m_taxCategoryField exist when
    // updateAccessLimitationAndTax sets their access. In the reverse order its null checks would
    // skip both fields on the first call.
    LightDetailContent content = new LightDetailContent(Collections.singleton(createInputSection()));

    updateAccessLimitationAndTax();

    return content;
  }

  // **********************
  // Private
  // **********************

  private InputSection createInputSection() {
    
    QuantityBasedResource    pdo      = this.m_cdo.getPdo();
    Currency                 currency = this.m_cdo.defaultCurrency;
        
    InputSection section = new InputSection();
    
    {
      InputFieldSet fieldSet = new InputFieldSet();
      fieldSet.fieldAlignment = InputFieldAlignment.VALUE_RIGHT;

      // Kept in a field so that updateAccessLimitationAndTax can make the price read-only for
      // product vouchers and editable for other types.
      m_priceField = N4ResourceUIHelper.createSalesPricePerUnitMoneyField(pdo, currency);
      
      m_priceField.label         = I18N.translate("n4.applications.enforePOS.sales.voucher.salesPricePerUnitInputField.label");
      m_priceField.callToAction  = I18N.translate("n4.applications.enforePOS.sales.voucher.salesPricePerUnitInputField.callToAction");
      
      fieldSet.addField(m_priceField);
      fieldSet.addField(createTaxSelectionInputField());
      fieldSet.addField(N4ResourceUIHelper.createAvailableForSalesField(pdo));      
      fieldSet.addField(N4ResourceUIHelper.createExcludeFromDiscountsField(pdo));

      section.addFieldSet(fieldSet);
    }
    
    // Set by setup. When there is only one sales channel, no channel field set is added.
    if (m_hasMultipleSalesChannels) {
      
      InputFieldSet fieldSet = new InputFieldSet(Collections.singletonList(
          N4ResourceUIHelper.createSalesChannelField(pdo, false)
          ));
      
      section.addFieldSet(fieldSet);
    }

    return section;
  }

  private N4VoucherTaxCategoryInputField createTaxSelectionInputField() {
    
    QuantityBasedResource pdo = this.m_cdo.getPdo();

    // tax selection field
    m_taxCategoryField = N4ResourceUIHelper.createVoucherTaxCategoryField(pdo, pdo.getType() == QuantityBasedResourceType.PRODUCT_VOUCHER);   
        
    // The no-tax category is passed separately because setup keeps it out of the option list.
    m_taxCategoryField.setNoTaxValue(m_noTaxCategory);
    
    // the loaded tax categories serve as options
    m_taxCategoryField.options = this.m_taxCategories;
    
    return m_taxCategoryField;
  }

  /**
   * Applies tax defaults and field access by voucher type. For a product voucher, the product's
   * tax category is taken over, except that a missing category or the reduced take-away category
   * is replaced by the standard one when it is known. The result also becomes the default for
   * taxCategory. Without a product, the category and its default are cleared. Other voucher types
   * default to the no-tax category.
   */
  private void updateAccessLimitationAndTax() {
    
    final QuantityBasedResource pdo = this.m_cdo.getPdo();
              
    if (this.m_cdo.getPdo().getType() == QuantityBasedResourceType.PRODUCT_VOUCHER) {
      
      final Resource productResource = this.m_cdo.getProductResource();
      
      if (productResource != null) {
        
        PDORef taxCategoryRef = productResource.getTaxCategory();
        
        // looseEqualsDOOrRef compares the loaded category object with the product's reference.
        // Example: a product in the reduced take-away category gives the voucher the standard
        // category, and further down its tax field gets AccessLimitation.NO.
        if ((m_reducedTakeAwayCategory != null) && (CompareHelper.looseEqualsDOOrRef(m_reducedTakeAwayCategory, taxCategoryRef))) {
          // set standard category for reduced take away category
          if (this.m_standardTaxCategory != null) {
            
            pdo.setTaxCategory(this.m_standardTaxCategory.getDOReference(false));
            
          } else {
            
            // When no standard category is known, the take-away reference is kept unchanged.
            pdo.setTaxCategory(taxCategoryRef);
          }
            
        } else if (taxCategoryRef == null) {
          // set standard category when no category was assigned
          if (this.m_standardTaxCategory != null) {
            
            pdo.setTaxCategory(this.m_standardTaxCategory.getDOReference(false));
            
          } else {
            
            // Here taxCategoryRef is null, so the voucher's tax category stays empty.
            pdo.setTaxCategory(taxCategoryRef);
          }
          
        } else {
          // take over tax category
          pdo.setTaxCategory(taxCategoryRef);
        }
        
        // Records the category chosen by the branches above as the default for the taxCategory
        // property.
        pdo.setDefaultFor("taxCategory", pdo.getTaxCategory());
        
      } else {
        // no product selected, clear tax category
        pdo.setDefaultFor("taxCategory", null);
        pdo.setTaxCategory(null);
      }
        
      if (this.m_priceField != null) {
        // For product vouchers, the price is read-only in this step.
        this.m_priceField.setAccessLimitation(AccessLimitation.READ_ONLY);
      }
        
      if (this.m_taxCategoryField != null) {
              
        if (productResource != null) {
                
          PDORef taxCategoryRef = productResource.getTaxCategory();
          
          // Only a product in the reduced take-away category leaves the tax field unrestricted.
          // For every other product the field is READ_ONLY, showing the category taken over from
          // the product.
          if ((m_reducedTakeAwayCategory != null) && (CompareHelper.looseEqualsDOOrRef(m_reducedTakeAwayCategory, taxCategoryRef))) {
            
            m_taxCategoryField.setAccessLimitation(AccessLimitation.NO);
            
          } else {
            
            m_taxCategoryField.setAccessLimitation(AccessLimitation.READ_ONLY);
          }
          
        } else {
          // no product selected, disable tax field
          m_taxCategoryField.setAccessLimitation(AccessLimitation.READ_ONLY);
        }
      }
      
    } else {
      
      // set no tax category by default for other voucher types
      pdo.setDefaultFor("taxCategory", 
          this.m_noTaxCategory != null ? 
              this.m_noTaxCategory.getDOReference(false) : null);     
      
      // Voucher types other than product vouchers keep both price and tax editable in this step.
      if (this.m_priceField != null) {
        this.m_priceField.setAccessLimitation(AccessLimitation.NO);
      }
                    
      if (this.m_taxCategoryField != null) {
        this.m_taxCategoryField.setAccessLimitation(AccessLimitation.NO);
      }
    }
  }    
  
  private static final long serialVersionUID = -1041772448653128511L;

  /**
   * Filled by setup. These stay null until the tax lookup succeeds, or when the country has no
   * matching category ID.
   */
  private GlobalCategory m_noTaxCategory;
  private GlobalCategory m_reducedTakeAwayCategory;
  private GlobalCategory m_standardTaxCategory;
  
  /**
   * Options for the tax field. The list excludes the no-tax and reduced take-away categories but
   * includes the standard one.
   */
  private DataList<GlobalCategory> m_taxCategories = new DataList<GlobalCategory>();

  /**
   * Defaults to false, which hides the sales-channel field set.
   */
  private boolean                          m_hasMultipleSalesChannels;
  private N4VoucherTaxCategoryInputField   m_taxCategoryField;
  private MoneyInputField                  m_priceField;

  private N4VoucherCDO m_cdo;
}
