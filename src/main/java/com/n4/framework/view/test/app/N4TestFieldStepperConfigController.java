/*
 * Builds one test screen of numeric, money, quantity, discount and sales-price input fields, each
 * with a stepper configuration. createInputSection makes four fields per kind: no bounds, upper
 * bound only, lower bound only, and both bounds with a step of 3. It pairs them into two compound
 * rows and adds one compound field set per kind to an input section, which getContent wraps in
 * detail content. setup gives starting values to the properties those fields name in the helper's
 * test data.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.TitledSection;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class N4TestFieldStepperConfigController extends ContentViewController {
	private static final long serialVersionUID = -5210776748448406111L;
	/**
	 * Single source of field factories and of the test data that setup fills; every field built
	 * here and every seeded value goes through this one instance.
	 */
	private final N4TestInputHelper helper;
	
	public N4TestFieldStepperConfigController() {
		this.helper = new N4TestInputHelper();
		this.title = "Fields - stepper config";
	}
	
	// ----------------------------------------------------------------
	// fields
	// ----------------------------------------------------------------
	//
	private TitledSection createInputSection() {
		// Collects five compound field sets, one per value kind, in the order they are added
		// below.
		InputSection inputSection = new InputSection();
		inputSection.title = "Input";

		// All four numeric fields name the same property, number1, which setup seeds with ONE.
		NumericInputField numberField1 = this.helper.createNumericInputField("Numeric - unbound", "number1");
		// Only the step amount is given here; the bounded variants below use the longer overloads
		// with explicit bound arguments.
		numberField1.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE));
		
		NumericInputField numberField2 = this.helper.createNumericInputField("Numeric - with upper bound", "number1");
		// The middle argument is null and the last is TEN, the pattern the label calls an upper
		// bound: the lower side is left open and the upper side is set at 10.
		numberField2.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, null, BigDecimal.TEN));
		
		NumericInputField numberField3 = this.helper.createNumericInputField("Numeric - with lower bound", "number1");
		// Mirrors the previous field: ZERO goes in the lower position and null in the upper one,
		// so only the lower side is given.
		numberField3.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		
		NumericInputField numberField4 = this.helper.createNumericInputField(
				"Numeric - fully bounded, step amount 3, seed", "number1");
		// Step 3 with bounds 0 and 10, plus a fourth value, ONE, which the label calls the seed;
		// only the numeric fields use this four-argument form.
		numberField4.setStepperConfig(StepperConfig.createNumericStepper(
				BigDecimal.valueOf(3), BigDecimal.ZERO, BigDecimal.TEN, BigDecimal.ONE));
		
		CompoundInputField compoundField1 = new CompoundInputField();
		// Each compound field shows two inputs together: this row pairs the unbounded field with
		// the fully bounded one, and the next row pairs lower-bound with upper-bound.
		compoundField1.fields = new InputField[]{numberField1, numberField4};
		
		CompoundInputField compoundField2 = new CompoundInputField();
		compoundField2.fields = new InputField[]{numberField3, numberField2};
		
		CompoundInputFieldSet compoundFields = new CompoundInputFieldSet();
		// The intro text captions this group; the four groups after it repeat the same layout with
		// their own intro.
		compoundFields.intro = StructuredText.fromPlainText(
				"Numeric fields with stepper and different bounds and step amounts");
		compoundFields.addField(compoundField1);
		compoundFields.addField(compoundField2);
		inputSection.addFieldSet(compoundFields);
		
		
		MoneyInputField moneyField1 = this.helper.createMoneyInputField("Money - unbound", "money1");
		// Each money field gets the helper's currency configuration before its stepper; the
		// discount and sales-price fields below are not given one.
		moneyField1.currencyInputConfiguration = N4TestInputHelper.getCurrencyConfig();
		// Money steppers use the same step and bound values as the numeric block, so the kinds can
		// be compared side by side.
		moneyField1.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE));
		
		MoneyInputField moneyField2 = this.helper.createMoneyInputField("Money - with upper bound", "money1");
		moneyField2.currencyInputConfiguration = N4TestInputHelper.getCurrencyConfig();
		moneyField2.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE, null, BigDecimal.TEN));
		
		MoneyInputField moneyField3 = this.helper.createMoneyInputField("Money - with lower bound", "money1");
		moneyField3.currencyInputConfiguration = N4TestInputHelper.getCurrencyConfig();
		moneyField3.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		
		MoneyInputField moneyField4 = this.helper.createMoneyInputField(
				"Money - fully bounded, step amount 3", "money1");
		moneyField4.currencyInputConfiguration = N4TestInputHelper.getCurrencyConfig();
		// Same step of 3 and bounds of 0 and 10 as numberField4, but without the seed argument.
		moneyField4.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.valueOf(3), BigDecimal.ZERO, BigDecimal.TEN));
		
		CompoundInputField compoundField3 = new CompoundInputField();
		compoundField3.fields = new InputField[]{moneyField1, moneyField4};
		
		CompoundInputField compoundField4 = new CompoundInputField();
		compoundField4.fields = new InputField[]{moneyField3, moneyField2};
		
		CompoundInputFieldSet compoundFields2 = new CompoundInputFieldSet();
		compoundFields2.intro = StructuredText.fromPlainText(
				"Money fields with stepper and different bounds and step amounts");
		compoundFields2.addField(compoundField3);
		compoundFields2.addField(compoundField4);
		inputSection.addFieldSet(compoundFields2);
		
		
		// All four quantity fields share the quantity1 property, which setup seeds with one meter.
		QuantityInputField quantityField1 = this.helper.createQuantityInputField("Quantity - unbound", "quantity1");
		quantityField1.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE));
		
		QuantityInputField quantityField2 = this.helper.createQuantityInputField("Quantity - with upper bound", "quantity1");
		quantityField2.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, null, BigDecimal.TEN));
		
		QuantityInputField quantityField3 = this.helper.createQuantityInputField("Quantity - with lower bound", "quantity1");
		quantityField3.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		
		QuantityInputField quantityField4 = this.helper.createQuantityInputField(
				"Quantity - fully bounded, step amount 3", "quantity1");
		quantityField4.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.valueOf(3), BigDecimal.ZERO, BigDecimal.TEN));
		
		CompoundInputField compoundField5 = new CompoundInputField();
		compoundField5.fields = new InputField[]{quantityField1, quantityField4};
		
		CompoundInputField compoundField6 = new CompoundInputField();
		compoundField6.fields = new InputField[]{quantityField3, quantityField2};
		
		CompoundInputFieldSet compoundFields3 = new CompoundInputFieldSet();
		compoundFields3.intro = StructuredText.fromPlainText(
				"Quantity fields with stepper and different bounds and step amounts");
		compoundFields3.addField(compoundField5);
		compoundFields3.addField(compoundField6);
		inputSection.addFieldSet(compoundFields3);
		
		
		// Discount fields take two property names, discountedMoney1 and money1, which setup seeds
		// with 0 and 1 euro; their steppers reuse createMoneyStepper.
		DiscountInputField discountField1 = this.helper.createDiscountInputField(
				"Discount - unbound", "discountedMoney1", "money1");
		discountField1.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE));
		
		DiscountInputField discountField2 = this.helper.createDiscountInputField(
				"Money - with upper bound", "discountedMoney1", "money1");
		discountField2.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE, null, BigDecimal.TEN));
		
		DiscountInputField discountField3 = this.helper.createDiscountInputField(
				"Money - with lower bound", "discountedMoney1", "money1");
		discountField3.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		
		DiscountInputField discountField4 = this.helper.createDiscountInputField(
				"Money - fully bounded, step amount 3", "discountedMoney1", "money1");
		discountField4.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.valueOf(3), BigDecimal.ZERO, BigDecimal.TEN));
		
		CompoundInputField compoundField7 = new CompoundInputField();
		compoundField7.fields = new InputField[]{discountField1, discountField4};
		
		CompoundInputField compoundField8 = new CompoundInputField();
		compoundField8.fields = new InputField[]{discountField3, discountField2};
		
		CompoundInputFieldSet compoundFields4 = new CompoundInputFieldSet();
		compoundFields4.intro = StructuredText.fromPlainText(
				"Discount fields with stepper and different bounds and step amounts");
		compoundFields4.addField(compoundField7);
		compoundFields4.addField(compoundField8);
		inputSection.addFieldSet(compoundFields4);
		
		
		// Sales-price fields name money2, boolean and globalCategory; setup seeds money2 with 1
		// euro and boolean with true, and does not set globalCategory.
		SalesPriceInputField salesPriceField1 = this.helper.createSalesPriceInputField(
				"SalesPrice - unbound", "money2", "boolean", "globalCategory");
		salesPriceField1.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE));
		
		SalesPriceInputField salesPriceField2 = this.helper.createSalesPriceInputField(
				"SalesPrice - with upper bound", "money2", "boolean", "globalCategory");
		salesPriceField2.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE, null, BigDecimal.TEN));
		
		SalesPriceInputField salesPriceField3 = this.helper.createSalesPriceInputField(
				"SalesPrice - with lower bound", "money2", "boolean", "globalCategory");
		salesPriceField3.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		
		SalesPriceInputField salesPriceField4 = this.helper.createSalesPriceInputField(
				"SalesPrice - fully bounded, step amount 3", "money2", "boolean", "globalCategory");
		salesPriceField4.setStepperConfig(StepperConfig.createMoneyStepper(BigDecimal.valueOf(3), BigDecimal.ZERO, BigDecimal.TEN));
		
		CompoundInputField compoundField9 = new CompoundInputField();
		compoundField9.fields = new InputField[]{salesPriceField1, salesPriceField4};
		
		CompoundInputField compoundField10 = new CompoundInputField();
		compoundField10.fields = new InputField[]{salesPriceField3, salesPriceField2};
		
		CompoundInputFieldSet compoundFields5 = new CompoundInputFieldSet();
		compoundFields5.intro = StructuredText.fromPlainText(
				"SalesPrice fields with stepper and different bounds and step amounts");
		compoundFields5.addField(compoundField9);
		compoundFields5.addField(compoundField10);
		inputSection.addFieldSet(compoundFields5);
		
		// Returned as a TitledSection so getContent can put it straight into its section list.
		return inputSection;
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, final ContentSwitcherTab tab) {
		// Holds only the input section, which is built fresh on every call, so each getContent
		// call gets new field objects.
		List sections = new ArrayList<>();

		sections.add(this.createInputSection());

		return new DetailContent(sections);
	}
	
	@Override
	public Promise<Void, ? > setup() {
		// set some initial values
		this.helper.getTestData().setBoolean(true);
		// Each value matches one of the property names given to the fields above: number1, money1,
		// money2, discountedMoney1 and quantity1.
		this.helper.getTestData().setNumber1(BigDecimal.ONE);
		this.helper.getTestData().setMoney1(Money.euros(1));
		this.helper.getTestData().setMoney2(Money.euros(1));
		this.helper.getTestData().setDiscountedMoney1(Money.euros(0));
		// One meter: METERS as the unit and FixedPoint6.fromInt(1) as the amount.
		this.helper.getTestData().setQuantity1(new Quantity<UnitOfLength>(UnitOfLength.METERS, FixedPoint6.fromInt(1)));
		// Nothing in setup waits, so it returns a promise already resolved with a null Void.
		return Promise.when((Void)null);
	}

}
