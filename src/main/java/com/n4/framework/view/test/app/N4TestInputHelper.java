/*
 * Builds demonstration forms of input and output fields, all bound by property name to one shared
 * TestData model that holds a value of each edited type. Input fields are collected through a
 * cursor of one open section and one open field set: each start call closes the previously open
 * container, each added field goes into a pending list, and getInputSections closes whatever is
 * still open and hands over the finished sections. Output sections bypass this cursor and are
 * assembled and returned directly. A list of 100 tag categories and a small category set are
 * filled lazily before any collection field is built.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectEnumerationConfig;
import com.n4.framework.ui_api.ui.ObjectEnumerationStrength;
import com.n4.framework.ui_api.ui.ObjectEnumerationStyle;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.ValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.PinInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanInputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.output.MultiSelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.CalendarInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One helper instance owns one model and one build cursor, so every field it creates, in any
 * section, reads and writes the same TestData values.
 */
public class N4TestInputHelper {

	/**
	 * Model behind every binding. Each scalar property has a getter and a setter keyed by a
	 * property name. The three category collections have getters only and are changed in place, so
	 * the container instances the bindings see never change.
	 */
	public static final class TestData extends N4Object {
		private static final long serialVersionUID = 838775908867209041L;

		/**
		 * Four tax categories built once for the class. The first one supplies the default of
		 * m_globalCategory, and the whole list is offered as the selectable tax categories of the
		 * sales price field, so reordering it changes that default.
		 */
		private static final List<GlobalCategory> mockedTaxCategories = Arrays.asList(new GlobalCategory("test NoTax", CategoryType.TAX), new GlobalCategory("test DefaultTax", CategoryType.TAX),
				new GlobalCategory("test ReducedTakeAway", CategoryType.TAX), new GlobalCategory("test ReducedTax", CategoryType.TAX));

		private String m_text1;
		private String m_text2;
		/**
		 * Prefilled so that the "Text Prefilled" fields start with text running past several
		 * lines, which is the case the soft-wrap field sets are built to show.
		 */
		private String m_text3 = "This is very long prefilled text with a lot of text content to test how text is shown and formatted if the text is much longer than one or two or three lines of text.";
		private String m_specialText1;
		private String m_specialText2;
		private String m_specialText3;
		private String m_specialText4;
		private String m_pin;
		private BigDecimal m_number1;
		private BigDecimal m_number2;
		private Money m_money1;
		private Money m_money2;
		private Money m_discountedMoney1;
		private Quantity<UnitOfLength> m_quantity1;
		private Time m_time1;
		private Date m_date1;
		private DateTime m_dateTime1;
		private TimeSpan m_timeSpan1;
		/**
		 * Starts as a reference obtained from the first mocked tax category rather than null, so a
		 * field bound to it begins with a selection.
		 */
		private PDORef<GlobalCategory> m_globalCategory = mockedTaxCategories.get(0).getDOReference(false);
		/**
		 * Starts as true rather than null.
		 */
		private Boolean m_boolean = true;
		/**
		 * Created eagerly and never reassigned after construction, so bindings made with
		 * bindDataList and the options of the multi-selection fields can hold on to these exact
		 * instances.
		 */
		private DataList<Category> m_categoryList = new DataList<Category>();
		private DataSet<Category> m_categorySet = new DataSet<Category>();
		private DataList<Category> m_categorySelectionList = new DataList<Category>();

		/**
		 * Turns observing on at once; observingChanged then passes each of the three collections
		 * to checkForObserving before the superclass hook runs.
		 */
		public TestData() {
			observingChanged(true);
		}

		/**
		 * Scalar fields take the source's references as they are. Each collection gets a new
		 * DataList or DataSet constructed from the source's container, so the clone and the source
		 * never share container instances.
		 */
		protected TestData(TestData copyFrom, int copyType) {
			super(copyFrom, copyType);
			m_text1 = copyFrom.m_text1;
			m_text2 = copyFrom.m_text2;
			m_text3 = copyFrom.m_text3;
			m_specialText1 = copyFrom.m_specialText1;
			m_specialText2 = copyFrom.m_specialText2;
			m_specialText3 = copyFrom.m_specialText3;
			m_specialText4 = copyFrom.m_specialText4;
			m_pin = copyFrom.m_pin;
			m_number1 = copyFrom.m_number1;
			m_number2 = copyFrom.m_number2;
			m_money1 = copyFrom.m_money1;
			m_money2 = copyFrom.m_money2;
			m_discountedMoney1 = copyFrom.m_discountedMoney1;
			m_quantity1 = copyFrom.m_quantity1;
			m_time1 = copyFrom.m_time1;
			m_date1 = copyFrom.m_date1;
			m_dateTime1 = copyFrom.m_dateTime1;
			m_timeSpan1 = copyFrom.m_timeSpan1;
			m_globalCategory = copyFrom.m_globalCategory;
			m_boolean = copyFrom.m_boolean;
			m_categoryList = new DataList<Category>(copyFrom.m_categoryList);
			m_categorySet = new DataSet<Category>(copyFrom.m_categorySet);
			m_categorySelectionList = new DataList<Category>(copyFrom.m_categorySelectionList);
		}

		/**
		 * Passes each collection with the same property name the helper uses in bindDataList
		 * ("categoryList", "categorySelectionList"); renaming one side without the other breaks
		 * that match. The collections are handled before delegating to the superclass.
		 */
		@Override
		protected void observingChanged(boolean observing) {
			checkForObserving(observing, "categoryList", m_categoryList);
			checkForObserving(observing, "categorySet", m_categorySet);
			checkForObserving(observing, "categorySelectionList", m_categorySelectionList);
			super.observingChanged(observing);
		}

		/**
		 * Each setter hands the property name, the current value, the new value and a lambda that
		 * writes the field to checkAndSetChangedValue, so the field is written only through that
		 * lambda. The name must match the string the helper binds, e.g. "text1" here and in
		 * createTextInputField("Text", "text1").
		 */
		public void setText1(String text) {
			checkAndSetChangedValue("text1", m_text1, text, newValue -> m_text1 = newValue);
		}

		public String getText1() {
			return m_text1;
		}

		public void setText2(String text) {
			checkAndSetChangedValue("text2", m_text2, text, newValue -> m_text2 = newValue);
		}

		public String getText2() {
			return m_text2;
		}

		public void setText3(String text) {
			checkAndSetChangedValue("text3", m_text3, text, newValue -> m_text3 = newValue);
		}

		public String getText3() {
			return m_text3;
		}

		public void setSpecialText1(String text) {
			checkAndSetChangedValue("specialText1", m_specialText1, text, newValue -> m_specialText1 = newValue);
		}

		public String getSpecialText1() {
			return m_specialText1;
		}

		public void setSpecialText2(String text) {
			checkAndSetChangedValue("specialText2", m_specialText2, text, newValue -> m_specialText2 = newValue);
		}

		public String getSpecialText2() {
			return m_specialText2;
		}

		public void setSpecialText3(String text) {
			checkAndSetChangedValue("specialText3", m_specialText3, text, newValue -> m_specialText3 = newValue);
		}

		public String getSpecialText3() {
			return m_specialText3;
		}

		public void setSpecialText4(String text) {
			checkAndSetChangedValue("specialText4", m_specialText4, text, newValue -> m_specialText4 = newValue);
		}

		public String getSpecialText4() {
			return m_specialText4;
		}

		/**
		 * Same pattern under the name "pin", which createPinInputField binds in the numeric
		 * section.
		 */
		public void setPin(String pin) {
			checkAndSetChangedValue("pin", m_pin, pin, newValue -> m_pin = newValue);
		}

		public String getPin() {
			return m_pin;
		}

		public void setNumber1(BigDecimal number) {
			checkAndSetChangedValue("number1", m_number1, number, newValue -> m_number1 = newValue);
		}

		public BigDecimal getNumber1() {
			return m_number1;
		}

		public void setNumber2(BigDecimal number) {
			checkAndSetChangedValue("number2", m_number2, number, newValue -> m_number2 = newValue);
		}

		public BigDecimal getNumber2() {
			return m_number2;
		}

		public void setMoney1(Money money) {
			checkAndSetChangedValue("money1", m_money1, money, newValue -> m_money1 = newValue);
		}

		public Money getMoney1() {
			return m_money1;
		}

		public void setMoney2(Money money) {
			checkAndSetChangedValue("money2", m_money2, money, newValue -> m_money2 = newValue);
		}

		public Money getMoney2() {
			return m_money2;
		}

		/**
		 * Written by the discount field's two-way binding, while money1 only serves as that
		 * field's base amount.
		 */
		public void setDiscountedMoney1(Money value) {
			checkAndSetChangedValue("discountedMoney1", m_discountedMoney1, value, newValue -> m_discountedMoney1 = newValue);
		}

		public Money getDiscountedMoney1() {
			return m_discountedMoney1;
		}

		/**
		 * The unit type matches QuantityInputField<UnitOfLength>, which the numeric section binds
		 * to "quantity1" with meters as its default unit.
		 */
		public void setQuantity1(Quantity<UnitOfLength> quantity) {
			checkAndSetChangedValue("quantity1", m_quantity1, quantity, newValue -> m_quantity1 = newValue);
		}

		public Quantity<UnitOfLength> getQuantity1() {
			return m_quantity1;
		}

		public void setTime1(Time time) {
			checkAndSetChangedValue("time1", m_time1, time, newValue -> m_time1 = newValue);
		}

		public Time getTime1() {
			return m_time1;
		}

		public void setDate1(Date date) {
			checkAndSetChangedValue("date1", m_date1, date, newValue -> m_date1 = newValue);
		}

		public Date getDate1() {
			return m_date1;
		}

		public void setDateTime1(DateTime time) {
			checkAndSetChangedValue("dateTime1", m_dateTime1, time, newValue -> m_dateTime1 = newValue);
		}

		public DateTime getDateTime1() {
			return m_dateTime1;
		}

		/**
		 * One property edited by all three fields of the time span section, so each of them shows
		 * the value entered in any other.
		 */
		public void setTimeSpan1(TimeSpan time) {
			checkAndSetChangedValue("timeSpan1", m_timeSpan1, time, newValue -> m_timeSpan1 = newValue);
		}

		public TimeSpan getTimeSpan1() {
			return m_timeSpan1;
		}

		public void setGlobalCategory(PDORef<GlobalCategory> globalCategory) {
			checkAndSetChangedValue("globalCategory", m_globalCategory, globalCategory, newValue -> m_globalCategory = newValue);
		}

		public PDORef<GlobalCategory> getGlobalCategory() {
			return m_globalCategory;
		}

		public void setBoolean(Boolean booleanValue) {
			checkAndSetChangedValue("boolean", m_boolean, booleanValue, newValue -> m_boolean = newValue);
		}

		public Boolean getBoolean() {
			return m_boolean;
		}

		/**
		 * Returns the live list. The collection fields and the multi-selection options all work on
		 * this instance, and setupCategoryListAndSet fills it in place.
		 */
		public DataList<Category> getCategoryList() {
			return m_categoryList;
		}

		public DataSet<Category> getCategorySet() {
			return m_categorySet;
		}

		/**
		 * Returns the live selection list that the multi-selection fields bind to; the helper
		 * clears it each time it builds a multi-selection section.
		 */
		public DataList<Category> getCategorySelectionList() {
			return m_categorySelectionList;
		}

		/**
		 * Clones go through the copy constructor with the same copyType.
		 */
		@Override
		protected N4Object _createClone(int copyType) {
			return new TestData(this, copyType);
		}
	}

	/**
	 * The one model every binding in this helper points at; getTestData hands it out.
	 */
	private TestData m_testData = new TestData();
	/**
	 * The open section and the open field set of the build cursor, each null while nothing of that
	 * kind is open.
	 */
	private InputSection m_currInputSection;
	private InputFieldSet m_currInputFieldSet;
	/**
	 * Pending children: fields for the open field set, finished field sets for the open section,
	 * and finished sections waiting for getInputSections. Each list is null until its first add
	 * and is set back to null when its contents are handed on.
	 */
	private ArrayList<InputField> m_inputFields;
	private ArrayList<InputFieldSet> m_inputFieldSets;
	private ArrayList<InputSection> m_inputSections;

	/**
	 * Creates the pending list on first use with an initial capacity of 16; the three add helpers
	 * follow the same lazy pattern.
	 */
	private void addInputSection(InputSection section) {
		if (m_inputSections == null) {
			m_inputSections = new ArrayList<InputSection>(16);
		}
		m_inputSections.add(section);
	}

	private void addInputFieldSet(InputFieldSet set) {
		if (m_inputFieldSets == null) {
			m_inputFieldSets = new ArrayList<InputFieldSet>(16);
		}
		m_inputFieldSets.add(set);
	}

	private void addInputField(InputField field) {
		if (m_inputFields == null) {
			m_inputFields = new ArrayList<InputField>(16);
		}
		m_inputFields.add(field);
	}

	/**
	 * Closes the open section first, which also closes its open field set, and then hands over the
	 * accumulated list and clears it. A second call with nothing built in between returns null,
	 * and so does a call before any section was started.
	 */
	public Iterable<InputSection> getInputSections() {
		if (m_currInputSection != null) {
			addCurrInputSection();
		}
		ArrayList<InputSection> sections = m_inputSections;
		if (sections != null) {
			m_inputSections = null;
			return sections;
		} else {
			return null;
		}
	}

	/**
	 * Closes the previous section before opening this one, so sections come out in the order they
	 * were started. The returned section can still be configured by the caller.
	 */
	public InputSection startNewInputSection(String title, StructuredText description) {
		if (m_currInputSection != null) {
			addCurrInputSection();
		}
		InputSection section = new InputSection();
		section.title = title;
		section.description = description;
		m_currInputSection = section;
		// Any field sets closed while no section was open are dropped here; field sets of the
		// previous section were already attached by addCurrInputSection.
		m_inputFieldSets = null;
		return section;
	}

	/**
	 * Attaches the pending field sets to the open section in the order they were closed and moves
	 * the section to the finished list. Does nothing when no section is open, though it still
	 * closes an open field set first.
	 */
	public void addCurrInputSection() {
		// The open field set must be closed before the section is, otherwise its fields would not
		// be in m_inputFieldSets when they are attached below.
		if (m_currInputFieldSet != null) {
			addCurrInputFieldSet();
		}
		if (m_currInputSection != null) {
			ArrayList<InputFieldSet> fieldSets = m_inputFieldSets;
			if (fieldSets != null) {
				for (InputFieldSet set : fieldSets) {
					m_currInputSection.addFieldSet(set);
				}
				m_inputFieldSets = null;
			}
			addInputSection(m_currInputSection);
			m_currInputSection = null;
		}
	}

	/**
	 * Closes the previous field set, then opens a new one with the given alignment. Fields must be
	 * added after this call to land in this set.
	 */
	public InputFieldSet startNewInputFieldSet(String title, StructuredText description, InputFieldAlignment fieldAlignment) {
		if (m_currInputFieldSet != null) {
			addCurrInputFieldSet();
		}
		InputFieldSet set = new InputFieldSet();
		set.title = title;
		set.description = description;
		set.fieldAlignment = fieldAlignment;
		m_currInputFieldSet = set;
		// Fields added while no field set was open are dropped here; those of the previous set
		// were already attached by addCurrInputFieldSet.
		m_inputFields = null;
		return set;
	}

	/**
	 * Attaches the pending fields to the open field set and queues the set for the open section.
	 * If no section is open, the set waits in m_inputFieldSets until the next startNewInputSection
	 * drops it.
	 */
	public void addCurrInputFieldSet() {
		if (m_currInputFieldSet != null) {
			ArrayList<InputField> fields = m_inputFields;
			if (fields != null) {
				for (InputField field : fields) {
					m_currInputFieldSet.addField(field);
				}
				m_inputFields = null;
			}
			addInputFieldSet(m_currInputFieldSet);
			m_currInputFieldSet = null;
		}
	}

	/**
	 * Derives all three texts from the title: "Text" gives the label "Text", the prompt "Enter
	 * Text" and the call to action "Add Text".
	 */
	public void initInputField(InputField field, String title) {
		field.label = title;
		field.prompt = "Enter " + title;
		field.callToAction = "Add " + title;
	}

	/**
	 * Binds two-way to the named TestData property; the password, numeric, money, quantity, PIN,
	 * date, time and time span factories below follow the same pattern and differ only in the
	 * field class they create.
	 */
	public TextInputField createTextInputField(String title, String textPropertyName) {
		TextInputField field = new TextInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, textPropertyName);
		return field;
	}

	public PasswordInputField createPasswordInputField(String title, String textPropertyName) {
		PasswordInputField field = new PasswordInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, textPropertyName);
		return field;
	}

	/**
	 * Builds the single-line text fields in display order: a locked field on text2, plain and
	 * prefilled fields on text1 and text3, three fields on specialText1 to specialText3 that
	 * differ only in keyboard mode, and a password field.
	 */
	public void addTestTextSingleLineInputFields() {
		TextInputField field;
		field = createTextInputField("Text Locked", "text2");
		field.accessLimitation = AccessLimitation.LOCKED;
		addInputField(field);
		addInputField(createTextInputField("Text", "text1"));
		addInputField(createTextInputField("Text Prefilled", "text3"));
		field = createTextInputField("Phone Number", "specialText1");
		// Each keyboard-mode field gets its own configuration instance, so changing one field's
		// configuration does not affect the others.
		TextInputConfiguration phoneConfig = new TextInputConfiguration();
		phoneConfig.keyboardMode = KeyboardMode.PHONE_NUMBER;
		field.inputConfiguration = phoneConfig;

		addInputField(field);
		field = createTextInputField("Email Address", "specialText2");
		TextInputConfiguration emailConfig = new TextInputConfiguration();
		emailConfig.keyboardMode = KeyboardMode.EMAIL;
		field.inputConfiguration = emailConfig;
		addInputField(field);
		field = createTextInputField("URL", "specialText3");
		TextInputConfiguration urlConfig = new TextInputConfiguration();
		urlConfig.keyboardMode = KeyboardMode.URL;
		field.inputConfiguration = urlConfig;
		addInputField(field);
		addInputField(createPasswordInputField("Password", "specialText4"));
	}

	/**
	 * Binds the same text1 and text3 properties as the single-line set, so the soft-wrap fields
	 * show the same values wrapped in every mode.
	 */
	public void addTestTextSoftWrapInputFields() {
		TextInputField field;
		field = createTextInputField("Text", "text1");
		field.softWrapMode = SoftWrapMode.ON;
		addInputField(field);
		field = createTextInputField("Text Prefilled", "text3");
		field.softWrapMode = SoftWrapMode.ON;
		addInputField(field);
	}

	/**
	 * Same two properties again, with wrapping limited to the EDIT_ONLY mode, so this set differs
	 * from the previous one only in that mode.
	 */
	public void addTestTextSoftWrapEditOnlyInputFields() {
		TextInputField field;
		field = createTextInputField("Text", "text1");
		field.softWrapMode = SoftWrapMode.EDIT_ONLY;
		addInputField(field);
		field = createTextInputField("Text Prefilled", "text3");
		field.softWrapMode = SoftWrapMode.EDIT_ONLY;
		addInputField(field);
	}

	/**
	 * Opens the section and three field sets in turn; each startNewInputFieldSet closes the set
	 * before it. The last set and the section stay open until the next start call or
	 * getInputSections.
	 */
	public void addTestTextInputSection() {
		startNewInputSection("Text Input", new StructuredText("Different Text Input Fields showing text input functionality."));
		startNewInputFieldSet("SingleLine Input", new StructuredText("Shows different Text Input Fields without Softwrapping"), InputFieldAlignment.DEFAULT);
		addTestTextSingleLineInputFields();
		startNewInputFieldSet("SoftWrap Input", new StructuredText("Shows different Text Input Fields with Softwrapping mode on"), InputFieldAlignment.DEFAULT);
		addTestTextSoftWrapInputFields();
		startNewInputFieldSet("SoftWrap EditOnly Input", new StructuredText("Shows different Text Input Fields with Softwrapping mode on in edit mode"),
				InputFieldAlignment.DEFAULT);
		addTestTextSoftWrapEditOnlyInputFields();
	}

	public NumericInputField createNumericInputField(String title, String numberPropertyName) {
		NumericInputField field = new NumericInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, numberPropertyName);
		return field;
	}

	public MoneyInputField createMoneyInputField(String title, String moneyPropertyName) {
		MoneyInputField field = new MoneyInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, moneyPropertyName);
		return field;
	}

	public QuantityInputField<UnitOfLength> createQuantityInputField(String title, String quantityPropertyName) {
		QuantityInputField<UnitOfLength> field = new QuantityInputField<UnitOfLength>();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, quantityPropertyName);
		return field;
	}

	/**
	 * The discounted amount is bound two-way and the base amount one-way, so the field edits
	 * discountedMoney1 and only reads the base price.
	 */
	public DiscountInputField createDiscountInputField(String title, String discountedPricePropertyName, String basePricePropertyName) {
		DiscountInputField field = new DiscountInputField();
		initInputField(field, title);
		field.discountedAmountBinding = Bindings.bidiBind(m_testData, discountedPricePropertyName);
		field.baseAmountBinding = Bindings.bind(m_testData, basePricePropertyName);
		return field;
	}

	public PinInputField createPinInputField(String title, String pinPropertyName) {
		PinInputField field = new PinInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, pinPropertyName);
		return field;
	}

	/**
	 * Sets only the label instead of calling initInputField, so this field gets no prompt or call
	 * to action. Amount, gross flag and tax category are bound two-way to three separate
	 * properties, and the tax choices are the mocked tax categories.
	 */
	public SalesPriceInputField createSalesPriceInputField(String title, String amountPropertyName, String amountIsGrossPropertyName, String taxCategoryPropertyName) {
		SalesPriceInputField field = new SalesPriceInputField();
		field.label = title;
		field.amountBinding = Bindings.bidiBind(m_testData, amountPropertyName);
		field.amountIsGrossBinding = Bindings.bidiBind(m_testData, amountIsGrossPropertyName);
		field.taxCategoryBinding = Bindings.bidiBind(m_testData, taxCategoryPropertyName);
		field.selectableTaxCategories = TestData.mockedTaxCategories;
		field.defaultCurrency = Currency.getInstance("EUR");
		field.displayMode = PriceDisplayMode.DOUBLE_LINE;
		field.numericInputMode = NumericInputMode.ACCOUNTING;
		return field;
	}

	/**
	 * The three numeric fields share number1, the same display format and the same stepper built
	 * with 3, and differ only in numericInputMode, so the modes can be compared on one value. The
	 * section and its second field set are left open, like the text section.
	 */
	public void addTestNumericInputSection() {
		startNewInputSection("Numeric Input", new StructuredText("Different Numeric Input Fields showing numeric input functionality."));
		startNewInputFieldSet("Numeric Input", new StructuredText("Shows different Numeric Input Fields"), InputFieldAlignment.DEFAULT);
		{
			NumericInputField field;
			field = createNumericInputField("Numeric Default", "number1");
			field.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
			field.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
			field.numericInputMode = NumericInputMode.DEFAULT;
			addInputField(field);
			field = createNumericInputField("Numeric Fixed", "number1");
			field.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
			field.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
			field.numericInputMode = NumericInputMode.FIXED;
			addInputField(field);
			field = createNumericInputField("Numeric Accounting", "number1");
			field.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
			field.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
			field.numericInputMode = NumericInputMode.ACCOUNTING;
			addInputField(field);
		}
		startNewInputFieldSet("Special Numeric Input", new StructuredText("Shows other Numeric Input Fields"), InputFieldAlignment.DEFAULT);
		{
			MoneyInputField field;
			field = createMoneyInputField("Money", "money1");
			field.numericInputMode = NumericInputMode.ACCOUNTING;
			addInputField(field);
			// Same money1 property as the field above, plus the currency selection from
			// getCurrencyConfig; money1 is also the base amount of the discount field below.
			field = createMoneyInputField("Money (Currency)", "money1");
			field.numericInputMode = NumericInputMode.ACCOUNTING;
			field.currencyInputConfiguration = getCurrencyConfig();
			addInputField(field);
			QuantityInputField<UnitOfLength> field2;
			field2 = createQuantityInputField("Quantity", "quantity1");
			field2.numericInputMode = NumericInputMode.DEFAULT;
			field2.defaultUnit = UnitOfLength.METERS;
			addInputField(field2);
			DiscountInputField field3 = createDiscountInputField("Discount", "discountedMoney1", "money1");
			field3.numericInputMode = NumericInputMode.ACCOUNTING;
			addInputField(field3);
			addInputField(createPinInputField("PIN", "pin"));
		}
	}

	/**
	 * Builds a list-style single selection over four currencies whose labels are the I18N currency
	 * symbols. A new data source and configuration are created on every call.
	 */
	static final SelectionInputConfiguration<Currency> getCurrencyConfig() {
		final IndexBasedFlatInputDataSource<Currency> options = new IndexBasedFlatInputDataSource<Currency>() {
			// This field shadows the enclosing local variable of the same name, so inside the
			// anonymous class options means the list of InputOption values, not the data source.
			private List<InputOption<Currency>> options = Arrays.asList(new InputOption<Currency>(I18N.getCurrencySymbol("EUR"), Currency.getInstance("EUR")),
					new InputOption<Currency>(I18N.getCurrencySymbol("USD"), Currency.getInstance("USD")), new InputOption<Currency>(I18N.getCurrencySymbol("JPY"), Currency.getInstance("JPY")),
					new InputOption<Currency>(I18N.getCurrencySymbol("GBP"), Currency.getInstance("GBP")));

			// Looks only for an exact equals match and never compares order: for USD it returns
			// the option at index 1, while for null or a currency missing from the list it falls
			// back to the first option, EUR.
			@Override
			public InputOption<Currency> getNearestOptionLessThanOrEqualTo(Currency currency) {
				if (currency != null) {
					int i = 0, size = options.size();
					while (i < size) {
						InputOption<Currency> option = options.get(i);
						if (option.value.equals(currency))
							return option;
						i++;
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<Currency> getOptionFor(int index) {
				return options.get(index);
			}

			// Linear search by equals; returns -1 for a currency missing from the list and for
			// null, since equals with a null argument is false.
			@Override
			public int getIndexForValue(Currency value) {
				for (int i = 0, size = options.size(); i < size; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		};
		FlatSelectionInputMethod<Currency> method = new FlatSelectionInputMethod<Currency>(options, FlatSelectionInputDisplayMode.LIST);
		SelectionInputConfiguration<Currency> config = new SelectionInputConfiguration<Currency>(method);
		return config;
	}

	public DateTimeInputField createDateTimeInputField(String title, String dateTimePropertyName){
		DateTimeInputField field = new DateTimeInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, dateTimePropertyName);
		return field;
	}

	public DateInputField createDateInputField(String title, String datePropertyName){
		DateInputField field = new DateInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, datePropertyName);
		return field;
	}
	
	public TimeInputField createTimeInputField(String title, String timePropertyName){
		TimeInputField field = new TimeInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, timePropertyName);
		return field;
	}
	
	/**
	 * Adds two date-time fields on dateTime1, one single-line and one DOUBLE_LINE, then a date
	 * field and a time field. The date field is configured after it has been added, which works
	 * because the set holds the same object.
	 */
	public void addTestDateTimeInputSection(){
		startNewInputSection("DateTime Input", new StructuredText("Different DateTime Input Fields showing date and time input functionality."));
			startNewInputFieldSet("DateTime Input", new StructuredText("Shows different Date and Time Input Fields"), InputFieldAlignment.DEFAULT);
			{
				DateTimeInputField dateTimeField = createDateTimeInputField("DateTime", "dateTime1");
				addInputField(dateTimeField);
				dateTimeField = createDateTimeInputField("DateTime Double", "dateTime1");
				dateTimeField.displayMode = ValueDisplayMode.DOUBLE_LINE;
				addInputField(dateTimeField);
				DateInputField dateField = createDateInputField("Date", "date1");
				addInputField(dateField);
				// A third date input method with the day-of-week info and month names turned off,
				// so the mixed configuration offers a calendar, a default date method and this
				// reduced one.
				DateInputMethod dateInputMethod = new DateInputMethod();
				dateInputMethod.showDayOfWeekInfo = false;
				dateInputMethod.showMonthsAsText = false;
				dateField.inputConfiguration = new MixedInputConfiguration<Date>(
					Arrays.asList((InputMethod<Date>)new CalendarInputMethod(),
							new DateInputMethod(), dateInputMethod));
				TimeInputField timeField = createTimeInputField("Time", "time1");
				addInputField(timeField);
			}
	}
	
	public TimeSpanInputField createTimeSpanInputField(String title, String timeSpanPropertyName){
		TimeSpanInputField field = new TimeSpanInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, timeSpanPropertyName);
		return field;
	}

	public TimeSpanStartEndInputField createTimeSpanStartEndInputField(String title, String timeSpanPropertyName){
		TimeSpanStartEndInputField field = new TimeSpanStartEndInputField();
		initInputField(field, title);
		field.binding = Bindings.bidiBind(m_testData, timeSpanPropertyName);
		return field;
	}
	
	/**
	 * Builds a list selection of four fixed durations. "1:30 hour" is stored as 1.5 HOURS through
	 * fromString rather than as 90 minutes.
	 */
	static final SelectionInputConfiguration<Quantity<UnitOfTime>> getFixedDurationStartEndConfig() {
		final IndexBasedFlatInputDataSource<Quantity<UnitOfTime>> options = new IndexBasedFlatInputDataSource<Quantity<UnitOfTime>>() {
			private List<InputOption<Quantity<UnitOfTime>>> options = Arrays.asList(
					new InputOption<Quantity<UnitOfTime>>("15 min", new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(15))), 
					new InputOption<Quantity<UnitOfTime>>("30 min", new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30))),
					new InputOption<Quantity<UnitOfTime>>("1 hour", new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1))),
					new InputOption<Quantity<UnitOfTime>>("1:30 hour", new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromString("1.5"))));

			// Returns an exact equals match, or the first option (15 min) for null or any duration
			// missing from the list; no ordering is applied.
			@Override
			public InputOption<Quantity<UnitOfTime>> getNearestOptionLessThanOrEqualTo(Quantity<UnitOfTime> value) {
				if (value != null) {
					for (int i = 0, size = options.size(); i < size; i++) {
						InputOption<Quantity<UnitOfTime>> option = options.get(i);
						if (option.value.equals(value))
							return option;
					}
				}
				return options.get(0);
			}

			@Override
			public int getNumberOfOptions() {
				return options.size();
			}

			@Override
			public InputOption<Quantity<UnitOfTime>> getOptionFor(int index) {
				return options.get(index);
			}

			// Same linear equals search as the currency source, returning -1 when no option
			// matches.
			@Override
			public int getIndexForValue(Quantity<UnitOfTime> value) {
				for (int i = 0, size = options.size(); i < size; i++) {
					if (options.get(i).value.equals(value)) {
						return i;
					}
				}
				return -1;
			}
		};
		FlatSelectionInputMethod<Quantity<UnitOfTime>> method = new FlatSelectionInputMethod<Quantity<UnitOfTime>>(options, FlatSelectionInputDisplayMode.LIST);
		SelectionInputConfiguration<Quantity<UnitOfTime>> config = new SelectionInputConfiguration<Quantity<UnitOfTime>>(method);
		return config;
	}

	/**
	 * All three fields edit timeSpan1. The last one shows the duration length and uses the fixed
	 * durations of getFixedDurationStartEndConfig as its input choices.
	 */
	public void addTestTimeSpanInputSection(){
		startNewInputSection("TimeSpan Input", new StructuredText("Different TimeSpan Input Fields for testing time span input functionality."));
		{
			startNewInputFieldSet("TimeSpan Input", new StructuredText("Shows different TimeSpan Input Fields"), InputFieldAlignment.DEFAULT);
			{
				TimeSpanInputField timeSpanField = createTimeSpanInputField("TimeSpan", "timeSpan1");
				addInputField(timeSpanField);
				TimeSpanStartEndInputField timeSpanStartEndField = createTimeSpanStartEndInputField("TimeSpanStartEnd", "timeSpan1");
				addInputField(timeSpanStartEndField);
				timeSpanStartEndField = createTimeSpanStartEndInputField("StartEnd Duration", "timeSpan1");
				timeSpanStartEndField.durationLengthShown = true;
				timeSpanStartEndField.durationLengthInputConfiguration = getFixedDurationStartEndConfig();
				addInputField(timeSpanStartEndField);
			}
		}
	}
	
	/**
	 * Fills the categories first so the fields start with content, then adds one list field per
	 * collection display mode, all bound to categoryList. Two more fields in the object
	 * enumeration modes use a delegate that supplies icon, image and secondary text.
	 */
	public void addTestCollectionInputSection() {
		startNewInputSection("Collection Input", new StructuredText("Different Collection Input Fields for testing display functionality."));
		startNewInputFieldSet("Collection Input", new StructuredText("Shows different Collection Input Fields"), InputFieldAlignment.DEFAULT);
		{
			setupCategoryListAndSet();
			CollectionInputFieldDelegate<Category> sharedDelegate; 
			// Renders each item as a single line with its name and allows every item to be
			// removed. It offers no add action (null), and the add and remove handlers do nothing.
			sharedDelegate = new CollectionInputFieldDelegate<Category>() {
				@Override
				public TemplateConfig<Category> getTemplateConfigForItem(CollectionInputField<Category> field, Category item) {
					TemplateConfig<Category> config = new TemplateConfig<Category>();
					config.templateValue = new SingleLineTemplateValue(item.getName());
					return config;
				}
				@Override
				public boolean canRemoveItem(CollectionInputField<Category> field, Category item) {
					return true;
				}
				@Override
				public AddItemAction getAddItemAction(CollectionInputField<Category> field) {
					return null;
				}
				@Override
				public void handleAddItem(CollectionInputField<Category> field, Category item) {
				}
				@Override
				public void handleRemoveItem(CollectionInputField<Category> field, Category item) {
				}
			};
			CollectionValueDisplayDelegate<CollectionInputField<Category>,Category> sharedDisplayModeDelegate;
			// Turns a whole collection into one line by joining its items with
			// N4TemplateConversionHelper.joinedStringFor.
			sharedDisplayModeDelegate = new CollectionValueDisplayDelegate<CollectionInputField<Category>,Category>() {
				@Override
				public Object getTemplateValueForCollection(CollectionInputField<Category> field, Iterable<Category> value) {
					return new SingleLineTemplateValue(N4TemplateConversionHelper.joinedStringFor(value.iterator()));
				}
			};
			ListInputField<Category> field;
			field = new ListInputField<Category>();
			initInputField(field, "SingleLineTextEnumeration");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new ListInputField<Category>();
			initInputField(field, "SoftWrappedTextEnumeration");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new ListInputField<Category>();
			initInputField(field, "ItemCount");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new ListInputField<Category>();
			initInputField(field, "Template");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.TEMPLATE;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new ListInputField<Category>();
			initInputField(field, "SingleLineObjectEnumeration");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new ListInputField<Category>();
			initInputField(field, "SoftWrappedObjectEnumeration");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			CollectionValueDisplayDelegate<CollectionInputField<Category>,Category> displayModeDelegate;
			// Gives every item the same clipart image, the icon name "tag" and the secondary text
			// "secondLine", with the single-line-with-object-icon style, so the object enumeration
			// modes can be compared with the shared delegate above.
			displayModeDelegate = new CollectionValueDisplayDelegate<CollectionInputField<Category>,Category>() {
				@Override
				public String getImageForValue(CollectionInputField<Category> field, Category item) {
					return N4ResourceBitmapCache.getClipartResourceName("RatingGood.png");
				}
				@Override
				public ObjectEnumerationConfig getObjectEnumerationConfig(CollectionInputField<Category> field) {
					ObjectEnumerationConfig config = new ObjectEnumerationConfig();
					config.style = ObjectEnumerationStyle.SINGLE_LINE_WITH_OBJECT_ICON;
					config.strength = ObjectEnumerationStrength.NORMAL;
					return config;
				}
				@Override
				public String getIconForValue(CollectionInputField<Category> field, Category item) {
					return "tag";
				}
				@Override
				public String getSecondaryTextForValue(CollectionInputField<Category> field, Category item) {
					return "secondLine";
				}
			};
			field = new ListInputField<Category>();
			initInputField(field, "(1) SingleLineObjectEnumeration");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			addInputField(field);
			field = new ListInputField<Category>();
			initInputField(field, "(1) SoftWrappedObjectEnumeration");
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			addInputField(field);
		}
	}

	/**
	 * Builds and returns a one-column output section straight away without touching the input
	 * cursor, so it can be called between input section calls without closing them. Its fields
	 * mirror the collection input fields and read the same categoryList.
	 */
	public OutputSection getTestCollectionOutputSection() {
		OutputSection section;
		OutputFieldSet fieldSet;
		fieldSet = new OutputFieldSet();
		fieldSet.numberOfColumns = 1;
		section = new OutputSection();
		section.title = "Collection Output";
		section.description = new StructuredText("Different Collection Output Fields for testing display functionality.");
		section.addFieldSet(fieldSet);
		{
			// Fills the categories here too, so this section shows content even when no input
			// section was built first.
			setupCategoryListAndSet();
			CollectionOutputFieldDelegate<Category> sharedDelegate; 
			sharedDelegate = new CollectionOutputFieldDelegate<Category>() {
				@Override
				public TemplateConfig<Category> getTemplateConfigForItem(CollectionOutputField<Category> field, Category item) {
					TemplateConfig<Category> config = new TemplateConfig<Category>();
					config.templateValue = new SingleLineTemplateValue(item.getName());
					return config;
				}
			};
			CollectionValueDisplayDelegate<CollectionOutputField<Category>,Category> sharedDisplayModeDelegate;
			sharedDisplayModeDelegate = new CollectionValueDisplayDelegate<CollectionOutputField<Category>,Category>() {
				@Override
				public Object getTemplateValueForCollection(CollectionOutputField<Category> field, Iterable<Category> value) {
					return new SingleLineTemplateValue(N4TemplateConversionHelper.joinedStringFor(value.iterator()));
				}
			};
			CollectionOutputField<Category> field;
			field = new CollectionOutputField<Category>();
			field.label = "SingleLineTextEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new CollectionOutputField<Category>();
			field.label = "SoftWrappedTextEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new CollectionOutputField<Category>();
			field.label = "ItemCount";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new CollectionOutputField<Category>();
			field.label = "Template";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.TEMPLATE;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new CollectionOutputField<Category>();
			field.label = "SingleLineObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new CollectionOutputField<Category>();
			field.label = "SoftWrappedObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			CollectionValueDisplayDelegate<CollectionOutputField<Category>,Category> displayModeDelegate;
			displayModeDelegate = new CollectionValueDisplayDelegate<CollectionOutputField<Category>,Category>() {
				@Override
				public String getImageForValue(CollectionOutputField<Category> field, Category item) {
					return N4ResourceBitmapCache.getClipartResourceName("RatingGood.png");
				}
				@Override
				public ObjectEnumerationConfig getObjectEnumerationConfig(CollectionOutputField<Category> field) {
					ObjectEnumerationConfig config = new ObjectEnumerationConfig();
					config.style = ObjectEnumerationStyle.SINGLE_LINE_WITH_OBJECT_ICON;
					config.strength = ObjectEnumerationStrength.NORMAL;
					return config;
				}
				@Override
				public String getIconForValue(CollectionOutputField<Category> field, Category item) {
					return "tag";
				}
				@Override
				public String getSecondaryTextForValue(CollectionOutputField<Category> field, Category item) {
					return "secondLine";
				}
			};
			field = new CollectionOutputField<Category>();
			field.label = "(1) SingleLineObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			fieldSet.addField(field);
			field = new CollectionOutputField<Category>();
			field.label = "(1) SoftWrappedObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categoryList");
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			fieldSet.addField(field);
		}
		return section;
	}

	/**
	 * Builds multi-selection fields whose options are the category list and whose selections are
	 * stored in categorySelectionList. The six display modes use a shared delegate; two object
	 * enumeration fields use a delegate with a double-line style.
	 */
	public void addTestMultiSelectionInputSection() {
		startNewInputSection("Mult-Selection Input", new StructuredText("Different Multi Selection Input Fields for testing display functionality; mainly Object- and SoftwrapObject-Enumeration."));
		startNewInputFieldSet("Mult-Selection Input", new StructuredText("Shows different Mult-Selection Input Fields"), InputFieldAlignment.DEFAULT);
		{
			setupCategoryListAndSet();
			// Clears the shared selection list on every call, so each build starts with nothing
			// selected, including in the output fields bound to the same list.
			m_testData.getCategorySelectionList().clear();
			SelectionInputFieldDelegate<SelectionInputField<Category, Category>, Category, Category> sharedDelegate; 
			sharedDelegate = new SelectionInputFieldDelegate<SelectionInputField<Category, Category>, Category, Category>() {
				@Override
				public TemplateConfig<Category> getTemplateConfigForOption(SelectionInputField<Category, Category> field, Category option) {
					TemplateConfig<Category> config = new TemplateConfig<Category>();
					config.templateValue = new SingleLineTemplateValue(option.getName());
					return config;
				}
				@Override
				public Promise<Category, ?> convertToValue(SelectionInputField<Category, Category> field, Category option) {
					return Promise.when(option);
				}
			};
			CollectionValueDisplayDelegate<MultiSelectionInputField<Category,Category>,Category> sharedDisplayModeDelegate;
			sharedDisplayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<Category,Category>,Category>() {
				@Override
				public Object getTemplateValueForCollection(MultiSelectionInputField<Category,Category> field, Iterable<Category> value) {
					return new SingleLineTemplateValue(N4TemplateConversionHelper.joinedStringFor(value.iterator()));
				}
			};
			MultiSelectionInputField<Category,Category> field;
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "SingleLineTextEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			// Each field takes the live category list as its options, the same instance that
			// setupCategoryListAndSet filled.
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "SoftWrappedTextEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "ItemCount";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "Template";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.TEMPLATE;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "SingleLineObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "SoftWrappedObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			addInputField(field);
			// "DoubleLine" fields
			CollectionValueDisplayDelegate<MultiSelectionInputField<Category,Category>,Category> displayModeDelegate;
			// Differs from the collection sections' icon delegate only in its
			// DOUBLE_LINE_WITH_OBJECT_ICON style, which puts the secondary text "secondLine" on
			// its own line.
			displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<Category,Category>,Category>() {
				@Override
				public String getImageForValue(MultiSelectionInputField<Category,Category> field, Category item) {
					return N4ResourceBitmapCache.getClipartResourceName("RatingGood.png");
				}
				@Override
				public ObjectEnumerationConfig getObjectEnumerationConfig(MultiSelectionInputField<Category,Category> field) {
					ObjectEnumerationConfig config = new ObjectEnumerationConfig();
					config.style = ObjectEnumerationStyle.DOUBLE_LINE_WITH_OBJECT_ICON;
					config.strength = ObjectEnumerationStrength.NORMAL;
					return config;
				}
				@Override
				public String getIconForValue(MultiSelectionInputField<Category,Category> field, Category item) {
					return "tag";
				}
				@Override
				public String getSecondaryTextForValue(MultiSelectionInputField<Category,Category> field, Category item) {
					return "secondLine";
				}
			};
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "(1) SingleLineObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			addInputField(field);
			field = new MultiSelectionInputField<Category,Category>();
			field.label = "(1) SoftWrappedObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.deselectionEnabled = true;
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			addInputField(field);
		}
	}

	/**
	 * Output counterpart of the multi-selection input section, built and returned directly like
	 * getTestCollectionOutputSection. Its fields have no deselection flag.
	 */
	public OutputSection getTestMultiSelectionOutputSection() {
		OutputSection section;
		OutputFieldSet fieldSet;
		fieldSet = new OutputFieldSet();
		fieldSet.numberOfColumns = 1;
		section = new OutputSection();
		section.title = "Multi-Selection Output";
		section.description = new StructuredText("Different Multi-Selection Output Fields for testing display functionality.");
		section.addFieldSet(fieldSet);
		{
			setupCategoryListAndSet();
			// Clears the selection list shared with the multi-selection input fields, so calling
			// this after the user has selected items resets those fields too.
			m_testData.getCategorySelectionList().clear();
			SelectionOutputFieldDelegate<SelectionOutputField<Category, Category>, Category, Category> sharedDelegate; 
			sharedDelegate = new SelectionOutputFieldDelegate<SelectionOutputField<Category, Category>, Category, Category>() {
				@Override
				public TemplateConfig<Category> getTemplateConfigForOption(SelectionOutputField<Category, Category> field, Category option) {
					TemplateConfig<Category> config = new TemplateConfig<Category>();
					config.templateValue = new SingleLineTemplateValue(option.getName());
					return config;
				}
				@Override
				public Promise<Category, ?> convertToValue(SelectionOutputField<Category, Category> field, Category option) {
					return Promise.when(option);
				}
			};
			CollectionValueDisplayDelegate<MultiSelectionOutputField<Category,Category>,Category> sharedDisplayModeDelegate;
			sharedDisplayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionOutputField<Category,Category>,Category>() {
				@Override
				public Object getTemplateValueForCollection(MultiSelectionOutputField<Category,Category> field, Iterable<Category> value) {
					return new SingleLineTemplateValue(N4TemplateConversionHelper.joinedStringFor(value.iterator()));
				}
			};
			MultiSelectionOutputField<Category,Category> field;
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "SingleLineTextEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "SoftWrappedTextEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "ItemCount";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "Template";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.TEMPLATE;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "SingleLineObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "SoftWrappedObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = sharedDisplayModeDelegate;
			fieldSet.addField(field);
			// "DoubleLine" fields
			CollectionValueDisplayDelegate<MultiSelectionOutputField<Category,Category>,Category> displayModeDelegate;
			displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionOutputField<Category,Category>,Category>() {
				@Override
				public String getImageForValue(MultiSelectionOutputField<Category,Category> field, Category item) {
					return N4ResourceBitmapCache.getClipartResourceName("RatingGood.png");
				}
				@Override
				public ObjectEnumerationConfig getObjectEnumerationConfig(MultiSelectionOutputField<Category,Category> field) {
					ObjectEnumerationConfig config = new ObjectEnumerationConfig();
					config.style = ObjectEnumerationStyle.DOUBLE_LINE_WITH_OBJECT_ICON;
					config.strength = ObjectEnumerationStrength.NORMAL;
					return config;
				}
				@Override
				public String getIconForValue(MultiSelectionOutputField<Category,Category> field, Category item) {
					return "tag";
				}
				@Override
				public String getSecondaryTextForValue(MultiSelectionOutputField<Category,Category> field, Category item) {
					return "secondLine";
				}
			};
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "(1) SingleLineObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			fieldSet.addField(field);
			field = new MultiSelectionOutputField<Category,Category>();
			field.label = "(1) SoftWrappedObjectEnumeration";
			field.binding = Bindings.bindDataList(m_testData, "categorySelectionList");
			field.options = m_testData.getCategoryList();
			field.displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
			field.delegate = sharedDelegate;
			field.displayModeDelegate = displayModeDelegate;
			fieldSet.addField(field);
		}
		return section;
	}

	/**
	 * Fills each collection only while it is empty, so repeated calls by the section builders keep
	 * what is already there. The list and the set are filled independently.
	 */
	private void setupCategoryListAndSet() {
		if (m_testData.getCategoryList() == null || m_testData.getCategoryList().size() == 0) {
			DataList<Category> categories = m_testData.getCategoryList();
			categories.clear();
			// The counter is incremented inside the body before use, so the names run from
			// Category1 to Category100 with no Category0.
			for (int i = 0; i < 100;) {
				Category category = new Category("Category" + (++i), CategoryType.TAG);
				categories.push(category);
			}
		}
		// The set gets four categories of its own, created here as new instances rather than taken
		// from the list, added in the order Category9 down to Category6.
		if (m_testData.getCategorySet() == null || m_testData.getCategorySet().size() == 0) {
			DataSet<Category> categorySet = m_testData.getCategorySet();
			categorySet.clear();
			categorySet.add(new Category("Category9", CategoryType.TAG));
			categorySet.add(new Category("Category8", CategoryType.TAG));
			categorySet.add(new Category("Category7", CategoryType.TAG));
			categorySet.add(new Category("Category6", CategoryType.TAG));
		}
	}

	/**
	 * Returns the shared model that every field of this helper is bound to, for reading values
	 * back after editing.
	 */
	public TestData getTestData() {
		return m_testData;
	}
}
