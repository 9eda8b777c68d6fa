/*
 * Builds the input form for the four dunning levels of the invoice settings. For each level the
 * constructor takes a clone of the stored level settings, or of a matching default, or a new
 * object, makes it observable, and attaches a listener that writes the whole clone back into the
 * invoice settings on each property change. The fields are bound two-way to these clones, so edits
 * reach the invoice settings only through those listeners. Levels 1 and 2 show label, grace period
 * and interval; level 3 adds surcharge and interest rate; level 4 shows label, grace period,
 * surcharge and interest rate but no interval.
 */
package n4.applications.enforePOS.controller.dunning;

import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.metacompany.ledger.DunningLevelSettings;
import com.n4.framework.metacompany.ledger.IncomeTransactionSingletonSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

public class N4DunningSection extends InputSection
{
    /**
     * Receives the write-backs from all four level listeners.
     */
    private IncomeTransactionSingletonSettings m_invoicesSettings;
    
    /**
     * Clones edited by the form fields; each one is written back to m_invoicesSettings by its own
     * listener.
     */
    private DunningLevelSettings m_level1Settings;
    private DunningLevelSettings m_level2Settings;
    private DunningLevelSettings m_level3Settings;
    private DunningLevelSettings m_level4Settings;
    

    public N4DunningSection(IncomeTransactionSingletonSettings settings, OrgObjectDefaults defaults,
            Currency defaultCurrency)
    {
        m_invoicesSettings = settings;
        
        // create a clone for each level-settings and make it observable
        m_level1Settings = setupDunningLevel(settings.getDunningLevel1Settings(), (event) ->
        {
            // Only property changes trigger the write-back, and the setter receives the whole
            // clone object, not just the changed property.
            if (event instanceof PropertyChangeEvent)
            {
                m_invoicesSettings.setDunningLevel1Settings(m_level1Settings);
            }
        }, defaults, "dunningLevel1Settings");
        
        // Same pattern for level 2, using its own field and setter so the levels never overwrite
        // each other.
        m_level2Settings = setupDunningLevel(settings.getDunningLevel2Settings(), (event) ->
        {
            if (event instanceof PropertyChangeEvent)
            {
                m_invoicesSettings.setDunningLevel2Settings(m_level2Settings);
            }
        }, defaults, "dunningLevel2Settings");
        
        // Same pattern for level 3.
        m_level3Settings = setupDunningLevel(settings.getDunningLevel3Settings(), (event) ->
        {
            if (event instanceof PropertyChangeEvent)
            {
                m_invoicesSettings.setDunningLevel3Settings(m_level3Settings);
            }
        }, defaults, "dunningLevel3Settings");
        
        // Same pattern for level 4.
        m_level4Settings = setupDunningLevel(settings.getDunningLevel4Settings(), (event) ->
        {
            if (event instanceof PropertyChangeEvent)
            {
                m_invoicesSettings.setDunningLevel4Settings(m_level4Settings);
            }
        }, defaults, "dunningLevel4Settings");
        
        InputFieldSet fieldSet = new InputFieldSet();
        // The field set is registered before it is filled; it is the same object, so fields added
        // later still appear.
        addFieldSet(fieldSet);
        fieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.dunning.level1.title");
        
        TextInputField labelField = createLabelField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.labelField.label", null,
                null, m_level1Settings, "label");
        // The label is shown but cannot be edited.
        labelField.accessLimitation = AccessLimitation.READ_ONLY;
        fieldSet.addField(labelField);
        
        QuantityInputField<UnitOfTime> gracePeriodField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.gracePeriodField.label", null,
                null, m_level1Settings, "gracePeriod");
        fieldSet.addField(gracePeriodField);
        
        QuantityInputField<UnitOfTime> intervalField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.intervalField.label", null, null,
                m_level1Settings, "interval");
        fieldSet.addField(intervalField);
        
        // ---- level 2
        fieldSet = new InputFieldSet();
        addFieldSet(fieldSet);
        fieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.dunning.level2.title");
        
        labelField = createLabelField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.labelField.label", null, null,
                m_level2Settings, "label");
        labelField.accessLimitation = AccessLimitation.READ_ONLY;
        fieldSet.addField(labelField);
        
        gracePeriodField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.gracePeriodField.label", null,
                null, m_level2Settings, "gracePeriod");
        fieldSet.addField(gracePeriodField);
        
        intervalField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.intervalField.label", null, null,
                m_level2Settings, "interval");
        fieldSet.addField(intervalField);
        
        // ---- level 3
        fieldSet = new InputFieldSet();
        addFieldSet(fieldSet);
        fieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.dunning.level3.title");
        
        labelField = createLabelField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.labelField." + "label", null, null,
                m_level3Settings, "label");
        labelField.accessLimitation = AccessLimitation.READ_ONLY;
        fieldSet.addField(labelField);
        
        gracePeriodField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.gracePeriodField.label", null,
                null, m_level3Settings, "gracePeriod");
        fieldSet.addField(gracePeriodField);
        
        // Levels 3 and 4 carry a surcharge, entered in the given default currency.
        MoneyInputField surchargeField = createMoneyField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.surchargeField.label", null, null,
                m_level3Settings, "surcharge", defaultCurrency);
        fieldSet.addField(surchargeField);
        
        // Interest rate is edited as a percentage through the fixed-point binding built in
        // createPercentField.
        NumericInputField interestField = createPercentField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.interestRateField.label", null,
                null, m_level3Settings, "interestRate");
        fieldSet.addField(interestField);
        
        intervalField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.intervalField.label", null, null,
                m_level3Settings, "interval");
        fieldSet.addField(intervalField);
        
        // ---- level 4
        fieldSet = new InputFieldSet();
        addFieldSet(fieldSet);
        fieldSet.title = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.dunning.level4.title");
        
        labelField = createLabelField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.labelField.label", null, null,
                m_level4Settings, "label");
        labelField.accessLimitation = AccessLimitation.READ_ONLY;
        fieldSet.addField(labelField);
        
        gracePeriodField = createDaysField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.gracePeriodField.label", null,
                null, m_level4Settings, "gracePeriod");
        fieldSet.addField(gracePeriodField);
        
        surchargeField = createMoneyField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.surchargeField.label", null, null,
                m_level4Settings, "surcharge", defaultCurrency);
        fieldSet.addField(surchargeField);
        
        interestField = createPercentField(
                "n4.applications.enforePOS.sales.settings.invoicing.dunning.level.interestRateField.label", null,
                null, m_level4Settings, "interestRate");
        fieldSet.addField(interestField);
    }
    
    /**
     * Picks the source in this order: a clone of the stored value; else a clone of the first value
     * of a default whose name equals settingName (findAny takes any match if names repeat), but
     * only when that value is a DunningLevelSettings; else a new empty object. The stored or
     * default object is never edited directly, only its clone.
     */
    private static DunningLevelSettings setupDunningLevel(DunningLevelSettings in, ChangeListener listener,
            OrgObjectDefaults defaults, String settingName)
    {
        DunningLevelSettings settings = null;
        if (in == null)
        {
            SettingValues dunningLevelSetting = defaults.getDefaults().stream()
                    .filter((sValues) -> StringHelper.equals(settingName, sValues.getName()))
                    .findAny().orElse(null);
            
            // A default with no values, or whose first value has another type, falls through to
            // the new empty object below.
            if (dunningLevelSetting != null && dunningLevelSetting.getValues().size() > 0)
            {
                Object settingObject = dunningLevelSetting.getValues().get(0).getValue();
                if (settingObject instanceof DunningLevelSettings)
                {
                    settings = (DunningLevelSettings)((DunningLevelSettings)settingObject).cloneObject();
                }
            }
            
            if (settings == null)
            {
                settings = new DunningLevelSettings();
            }
        }
        else
        {
            settings = (DunningLevelSettings)in.cloneObject();
        }
        // Observing is switched on before the listener is attached, so the listener only sees
        // changes made after setup returns.
        settings.observe(true);
        settings.addChangeListener(listener);
        
        return settings;
    }
    
    /**
     * Builds a text field bound two-way to propName on the level settings; a null call-to-action
     * or prompt key leaves that text unset.
     */
    private static TextInputField createLabelField(String labelKey, String callToActionKey,
            String promptKey, DunningLevelSettings data, String propName)
    {
        TextInputField fld = new TextInputField();
        fld.label = I18N.translate(labelKey);
        if (callToActionKey != null)
        {
            fld.callToAction = I18N.translate(callToActionKey);
        }
        if (promptKey != null)
        {
            fld.prompt = I18N.translate(promptKey);
        }
        
        // Two-way binding: field edits go into the clone, which raises the property change that
        // triggers the write-back listener.
        fld.binding = Bindings.bidiBind(data, propName);
        
        return fld;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static QuantityInputField<UnitOfTime> createDaysField(String labelKey,
            String callToActionKey, String promptKey, DunningLevelSettings data, String propName)
    {
        QuantityInputField<UnitOfTime> fld = new QuantityInputField<UnitOfTime>();
        fld.label = I18N.translate(labelKey);
        if (callToActionKey != null)
        {
            fld.callToAction = I18N.translate(callToActionKey);
        }
        if (promptKey != null)
        {
            fld.prompt = I18N.translate(promptKey);
        }
        
        fld.binding = Bindings.bidiBind(data, propName);
        
        // Days, weeks and months are offered as a flat list, so a stored period may come back in
        // any of these units.
        fld.unitInputConfiguration = new SelectionInputConfiguration(new FlatSelectionInputMethod(
                new ArrayBasedFlatInputDataSource(Arrays.asList(
                        new InputOption<UnitOfTime>(UnitOfTime.DAYS.getLocalizedString(), UnitOfTime.DAYS),
                        new InputOption<UnitOfTime>(UnitOfTime.WEEKS.getLocalizedString(),
                                UnitOfTime.WEEKS),
                        new InputOption<UnitOfTime>(UnitOfTime.MONTHS.getLocalizedString(),
                                UnitOfTime.MONTHS))),
                FlatSelectionInputDisplayMode.LIST));
        
        // Input with no explicit unit is taken as days.
        fld.defaultUnit = UnitOfTime.DAYS;
        
        return fld;
    }
    
    /**
     * Builds a money field bound two-way to propName, using the given currency as default and
     * accounting-style numeric input.
     */
    private static MoneyInputField createMoneyField(String labelKey, String callToActionKey,
            String promptKey, DunningLevelSettings data, String propName, Currency defaultCurrency)
    {
        MoneyInputField fld = new MoneyInputField();
        fld.label = I18N.translate(labelKey);
        if (callToActionKey != null)
        {
            fld.callToAction = I18N.translate(callToActionKey);
        }
        if (promptKey != null)
        {
            fld.prompt = I18N.translate(promptKey);
        }
        
        fld.binding = Bindings.bidiBind(data, propName);
        fld.defaultCurrency = defaultCurrency;
        fld.numericInputMode = NumericInputMode.ACCOUNTING;
        return fld;
    }
    
    /**
     * Binds through the fixed-point BigDecimal helper instead of a plain two-way binding, since
     * the property is stored in fixed-point form.
     */
    private static NumericInputField createPercentField(String labelKey, String callToActionKey,
            String promptKey, DunningLevelSettings data, String propName)
    {
        NumericInputField fld = new NumericInputField();
        fld.label = I18N.translate(labelKey);
        if (callToActionKey != null)
        {
            fld.callToAction = I18N.translate(callToActionKey);
        }
        if (promptKey != null)
        {
            fld.prompt = I18N.translate(promptKey);
        }
        
        fld.binding = BindingsHelper.fixedPoint62BigDecimalBinding(data, propName, true);
        // Displays a whole number followed by a non-breaking space and a percent sign, so the
        // number and sign never wrap apart.
        fld.format = NumberFormat.getNumberFormat("0\u00A0%", null);
        
        return fld;
    }
}
