/*
 * Builds a test screen for fields that carry extra values. Money, sales-price, time span and
 * discount fields show sub or derived values, while number and text fields show a related value.
 * Each related value comes from getRelatedValueConfig, which binds to the integer1 property of
 * this controller's own TestData. Activating the value increments that integer. TestData is a
 * small N4Object holding the integer, with a change-reporting setter and a clone path.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueDelegate;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.TitledSection;

import java.util.ArrayList;
import java.util.List;

public class N4TestFieldSubDerivedRelatedValueController extends ContentViewController {
	private static final long serialVersionUID = -5210776748448406111L;
	private final N4TestInputHelper helper;
	/**
	 * Separate from the helper's test data; only the related-value bindings read and write it, and
	 * the TestData constructor starts it at 0.
	 */
	private final TestData data;
	
	public N4TestFieldSubDerivedRelatedValueController() {
		this.helper = new N4TestInputHelper();
		this.data = new TestData();
		this.title = "Fields - sub/derived/related values";
	}
	
	// ----------------------------------------------------------------
	// fields
	// ----------------------------------------------------------------
	//
	private TitledSection createInputSection() {
		MoneyInputField moneyField1 = this.helper.createMoneyInputField("Money", "money1");
		moneyField1.currencyInputConfiguration = N4TestInputHelper.getCurrencyConfig();
		
		SalesPriceInputField salesPriceField = this.helper.createSalesPriceInputField(
				"Sales price", "money2", "boolean", "globalCategory");
		
		TimeSpanStartEndInputField timeSpanField1 = this.helper.createTimeSpanStartEndInputField("TimeSpan", "timeSpan1");
		timeSpanField1.durationLengthShown = true;
		// Both time span fields show the duration length of the same timeSpan1 property; this one
		// gets the helper's fixed start/end duration configuration and the next one gets null, so
		// the two cases sit side by side.
		timeSpanField1.durationLengthInputConfiguration = N4TestInputHelper.getFixedDurationStartEndConfig();
		
		TimeSpanStartEndInputField timeSpanField2 = this.helper.createTimeSpanStartEndInputField("TimeSpan", "timeSpan1");
		timeSpanField2.durationLengthShown = true;
		timeSpanField2.durationLengthInputConfiguration = null;
		
		DiscountInputField discountedMoneyField = this.helper.createDiscountInputField(
				"Discount", "discountedMoney1", "money1");
		// The base amount binding is replaced by a constant of 250 euros, so it does not follow
		// any property.
		discountedMoneyField.baseAmountBinding = Bindings.bindConstant(Money.euros(250));
		
		InputFieldSet subValues = new InputFieldSet();
		subValues.intro = StructuredText.fromPlainText("Fields with sub and/or derived values");
		subValues.addField(moneyField1);
		subValues.addField(salesPriceField);
		subValues.addField(timeSpanField1);
		subValues.addField(timeSpanField2);
		subValues.addField(discountedMoneyField);
		
		NumericInputField numberField = this.helper.createNumericInputField("Number", "number1");
		// Passing true makes canActivateRelatedValue return true, and activating the value
		// increments integer1.
		numberField.setRelatedValueConfig(this.getRelatedValueConfig(numberField, true));
		
		TextInputField textField = this.helper.createTextInputField("Text", "text");
		textField.setRelatedValueConfig(this.getRelatedValueConfig(textField, true));
		
		InputFieldSet relatedValues = new InputFieldSet();
		relatedValues.intro = StructuredText.fromPlainText("Fields with actionable related values");
		relatedValues.addField(numberField);
		relatedValues.addField(textField);
		
		NumericInputField numberFieldReadonly = this.helper.createNumericInputField("Number (r/o)", "number1");
		// Passing false makes canActivateRelatedValue return false. getRelatedValueConfig uses its
		// outerField argument only to fix the type T, so passing numberField here changes nothing
		// but the type.
		numberFieldReadonly.setRelatedValueConfig(this.getRelatedValueConfig(numberField, false));
		
		TextInputField textFieldReadonly = this.helper.createTextInputField("Text (r/o)", "text");
		textFieldReadonly.setRelatedValueConfig(this.getRelatedValueConfig(textField, false));
		
		InputFieldSet readonlyRelatedValues = new InputFieldSet();
		readonlyRelatedValues.intro = StructuredText.fromPlainText("Fields with non-actionable related values");
		readonlyRelatedValues.addField(numberFieldReadonly);
		readonlyRelatedValues.addField(textFieldReadonly);
		
		InputSection inputSection = new InputSection();
		inputSection.title = "Input";
		inputSection.addFieldSet(subValues);
		inputSection.addFieldSet(relatedValues);
		inputSection.addFieldSet(readonlyRelatedValues);
		
		return inputSection;
	}
	
	/**
	 * Every config built here binds to the same integer1 property of data, so all four number and
	 * text fields show one shared counter.
	 */
	private <T> RelatedValueConfig<T, ?> getRelatedValueConfig(T outerField, final boolean actionable) {
		final RelatedValueConfig<T, Integer> result = new RelatedValueConfig<T, Integer>();
		// The binding is by the name "integer1", the same string that TestData.setInteger1 passes
		// to checkAndSetChangedValue.
		result.binding = Bindings.bind(this.data, "integer1");
		result.delegate = new RelatedValueDelegate<T, Integer>() {
			
			@Override
			public String getLabelForRelatedValue(T outerField, Integer innerField) {
				// The label is the integer as text, or the literal NULL when the bound value is
				// null.
				return innerField == null ? "NULL" : innerField.toString();
			}
			
			@Override
			public boolean canActivateRelatedValue(T outerField, Integer innerField) {
				return actionable;
			}
			
			@Override
			public void handleRelatedValueActivation(T outerField, Integer innerField) {
				Integer oldValue = N4TestFieldSubDerivedRelatedValueController.this.data.getInteger1();
				// A null old value counts as 0, so the first activation stores 1; starting from
				// the initial 0 it also goes to 1, then 2, 3 and so on.
				int i = (oldValue != null) ? oldValue.intValue() : 0;
				// Writes through setInteger1, not the field, so the change goes through
				// checkAndSetChangedValue under the integer1 name.
				N4TestFieldSubDerivedRelatedValueController.this.data.setInteger1(new Integer(++i));
			}
		};
		return result;
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, final ContentSwitcherTab tab) {
		List sections = new ArrayList<>();

		sections.add(this.createInputSection());

		return new DetailContent(sections);
	}
	
	@Override
	public Promise<Void, ? > setup() {
		// There is nothing to load; the TestData constructor has already set integer1 to 0.
		return Promise.when((Void)null);
	}
	
	// ----------------------------------------------------------------
	// supporting types
	// ----------------------------------------------------------------
	public static final class TestData extends N4Object {
		/**
		 * TestData holds one Integer property; its copy constructor and _createClone together
		 * provide the clone path N4Object calls with a clone point.
		 */
		private static final long serialVersionUID = -3991398413323481650L;
		private Integer m_integer1;
		
		public TestData() {
			this.m_integer1 = Integer.valueOf(0);
		}
		
		protected TestData(TestData original, int clonePoint) {
			super(original, clonePoint);
			// Integer is immutable, so sharing the reference with the original is enough for the
			// copy.
			this.m_integer1 = original.m_integer1;
		}
		
		public void setInteger1(Integer value) {
			// Passes the name, the old value, the new value and a setter lambda; the name must
			// stay "integer1" to match the binding key used above.
			this.checkAndSetChangedValue("integer1", this.m_integer1, value, newValue -> this.m_integer1 = newValue);
		}
		
		public Integer getInteger1() {
			return this.m_integer1;
		}
		
		@Override
		protected N4Object _createClone(int clonePoint) {
			// Delegates to the copy constructor, so clones keep the current integer1 value.
			return new TestData(this, clonePoint);
		}
		
	}
}
