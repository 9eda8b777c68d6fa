/*
 * Runs a one-step guided flow where the user chooses whether a sales price is gross and which tax
 * category applies. The choices live in a TaxCategoryCDO seeded by the constructor. The gross
 * option writes to it through a selection listener, and the tax category writes through a two-way
 * binding. On completion, the handler receives both values once. The header shows the field label
 * and the formatted price per unit through the "TaxesHeader" template, which
 * convertInstanceForTemplate converts.
 */
package com.n4.framework.view.fields.input;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.expenses.ExpensesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;
import java.util.Collections;
import java.util.function.BiConsumer;

class N4TaxInputViewController extends StaticGuidedFlowController implements N4TemplateConvertAPIConvertInstanceForTemplate, HeaderDelegate<Header<N4TaxInputViewController>, N4TaxInputViewController> {

	private static final long serialVersionUID = -4073584808291230090L;

	/**
	 * Data object holding the two choices. Its setters pass a property name, the old value, the
	 * new value and an assigning lambda to checkAndSetChangedValue instead of writing the field
	 * directly.
	 */
	private static class TaxCategoryCDO extends CustomDataObject {

		private static final long serialVersionUID = -7504353307442234033L;

		TaxCategoryCDO() {
			super();
		}

		/**
		 * Copy constructor used by _createClone; it copies both choice fields after the superclass
		 * copy with the same flags.
		 */
		protected TaxCategoryCDO(TaxCategoryCDO toCloneFrom, int flags) {
			super(toCloneFrom, flags);
			this.m_priceIsGross = toCloneFrom.m_priceIsGross;
			this.m_taxCategory = toCloneFrom.m_taxCategory;
		}

		private String m_headerTitle;

		private Boolean m_priceIsGross;

		public void setPriceIsGross(Boolean value) {
			this.checkAndSetChangedValue("priceIsGross", this.m_priceIsGross, value, replacementValue -> this.m_priceIsGross = replacementValue);
		}

		public Boolean getPriceIsGross() {
			return this.m_priceIsGross;
		}

		private PDORef<GlobalCategory> m_taxCategory;

		public void setTaxCategory(PDORef<GlobalCategory> value) {
			// The name "taxCategory" is the property that Bindings.bidiBind uses in SelectionStep,
			// so the two strings must match.
			this.checkAndSetChangedValue("taxCategory", this.m_taxCategory, value, replacementValue -> this.m_taxCategory = replacementValue);
		}

		public PDORef<GlobalCategory> getTaxCategory() {
			return this.m_taxCategory;
		}

		@Override
		public boolean strictEquals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || !(obj instanceof TaxCategoryCDO))
				return false;
			return this.attributesEquals((TaxCategoryCDO) obj, true);
		}

		@Override
		public boolean looseEquals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null || !(obj instanceof TaxCategoryCDO))
				return false;
			return this.attributesEquals((TaxCategoryCDO) obj, false);
		}

		/**
		 * Compares the two own fields first and returns false at the first mismatch; only then
		 * does it compare the base attributes.
		 */
		protected boolean attributesEquals(TaxCategoryCDO other, boolean strict) {
			if (!CompareHelper.strictOrLooseEquals(this.m_priceIsGross, other.m_priceIsGross, strict))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_taxCategory, other.m_taxCategory, strict))
				return false;
			return super.attributesEquals(other, strict);
		}

		@Override
		protected N4Object _createClone(int flags) {
			// Cloning goes through the copy constructor, so the clone is still a TaxCategoryCDO.
			return new TaxCategoryCDO(this, flags);
		}

		@Override
		public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		}
	}

	private SalesPriceInputField m_salesPriceApi;
	private TaxCategoryCDO m_cdo;
	/**
	 * Set to null after its first call in handleCompleteFlow, so it fires at most once per
	 * controller.
	 */
	private BiConsumer<Boolean, PDORef<GlobalCategory>> m_completeHandler;
	/**
	 * May be null, in which case the header shows a zero amount.
	 */
	private Money m_pricePerUnit;

	/**
	 * The seed values go through the data object's setters, so they take the same path as later
	 * edits.
	 */
	N4TaxInputViewController(SalesPriceInputField api, Money pricePerUnit, Boolean priceIsGross, PDORef<GlobalCategory> taxCategory, BiConsumer<Boolean, PDORef<GlobalCategory>> completeHandler) {
		super();
		this.m_salesPriceApi = api;
		this.m_cdo = new TaxCategoryCDO();
		this.m_cdo.setPriceIsGross(priceIsGross);
		this.m_cdo.setTaxCategory(taxCategory);
		this.m_completeHandler = completeHandler;
		this.m_pricePerUnit = pricePerUnit;
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// A new SelectionStep is created on each call.
		return Collections.singleton(new SelectionStep());
	}

	@Override
	public Promise<Void, ?> setup() {
		Header<N4TaxInputViewController> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header value is the controller itself, so convertInstanceForTemplate receives this
		// controller as its value.
		header.value = Bindings.bindConstant(N4TaxInputViewController.this);
		header.delegate = N4TaxInputViewController.this;
		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setHeader(header);
		headerArea.setStyle(HeaderStyle.NEUTRAL);
		// Resolves at once; setup only configures the header and loads nothing.
		return Promise.when(null);
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		// Passes the current choices, either of which may be null, then drops the handler, so a
		// second completion only resolves TRUE. For example, seeded with FALSE and a category, if
		// the user selects the gross option the handler gets TRUE and that category.
		BiConsumer<Boolean, PDORef<GlobalCategory>> handler = this.m_completeHandler;
		if (handler != null) {
			handler.accept(this.m_cdo.getPriceIsGross(), this.m_cdo.getTaxCategory());
			this.m_completeHandler = null;
		}
		return Promise.when(Boolean.TRUE);
	}

	/**
	 * The template ID must equal the string checked in convertInstanceForTemplate, or the header
	 * value is converted to null.
	 */
	private static final TemplateConfig<N4TaxInputViewController> s_templateConfig = new TemplateConfig<>("TaxesHeader");

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTaxesHeader(N4TaxInputViewController value) {
		ExpensesTemplateValue result = new ExpensesTemplateValue();
		result.setPrimaryInfo(value.m_salesPriceApi.label);
		Money pricePerUnit = value.m_pricePerUnit;
		// A null price is formatted as Money.zero().
		result.setPrimaryValue(FormatHelper.formatMoney(pricePerUnit == null ? Money.zero() : pricePerUnit));
		return new N4TemplateValueWithTemplateID(result, "n4.ui.expenses.ExpensesTemplateValue.taxesHeader");
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object value) {
		if ("TaxesHeader".equals(templateID))
			return convertInstanceForTemplateTaxesHeader((N4TaxInputViewController) value);
		// Any template ID other than "TaxesHeader" gives null.
		return null;
	}

	@Override
	public TemplateConfig<N4TaxInputViewController> getTemplateConfigForValue(Header<N4TaxInputViewController> header, N4TaxInputViewController value) {
		// Returns the same config whatever header or value is passed.
		return s_templateConfig;
	}

	private static class SelectionStep extends GuidedFlowStepController {

		private static final long serialVersionUID = -4205414231284435860L;

		/**
		 * Created in getContent and returned by the tax-category delegate for every option.
		 */
		private TemplateConfig<GlobalCategory> m_templateConfig;

		SelectionStep() {
			this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.generic.fields.basic.price.N4TaxInputTaxCategoryFlowStep.label"));
		}

		@Override
		public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
			N4TaxInputViewController guidedFlowController = (N4TaxInputViewController) this.getGuidedFlowController();
			// Replaced on each getContent call before the delegate that reads it is created.
			this.m_templateConfig = new TemplateConfig<>("AsSingleLine");
			DetailContent content = new DetailContent();
			SectionSingleSelection<String,String> priceIsGrossOption = new SectionSingleSelection<>();
			String text = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.priceIsGrossInputField.label");
			// A single option whose label also serves as its value: selected means gross, and
			// deselected, which deselectionEnabled allows, means not gross.
			priceIsGrossOption.options = Collections.singleton(text);
			priceIsGrossOption.deselectionEnabled = true;
			priceIsGrossOption.displayMode = new SelectionDisplayModeList();
			// The option starts selected only when priceIsGross is exactly TRUE, so null and FALSE
			// both start unselected.
			if (Boolean.TRUE.equals(guidedFlowController.m_cdo.getPriceIsGross())) {
				priceIsGrossOption.setSelectedValue(text);
			}
			priceIsGrossOption.onSelectionChanged.add((sectionOption, value, causedBy) -> {
				// Only user-caused changes are written back. Deselecting, which gives a null
				// value, stores FALSE; any selected value stores TRUE.
				if (UIEventCause.USER_INTERACTION == causedBy) {
					guidedFlowController.m_cdo.setPriceIsGross(value != null ? Boolean.TRUE : Boolean.FALSE);
				}
			});
			priceIsGrossOption.delegate = new SectionSelectionDelegate<String, String>() {
				@Override
				public Promise<String, ?> convertToValue(SectionSelection<String, String> sectionOption, String option) {
					return Promise.when(option == null ? null : option);
				}
			};
			content.addSection(new SelectionSection(Collections.singleton(priceIsGrossOption)));
			// The tax-category section appears only when the API supplies selectable categories.
			// Without them, the seeded tax category is passed through unchanged.
			if (guidedFlowController.m_salesPriceApi.selectableTaxCategories != null) {
				SectionSingleSelection<PDORef<GlobalCategory>, GlobalCategory> taxCategoryOption = new SectionSingleSelection<>();
				// Two-way binding to the "taxCategory" property, so the seeded category is the
				// starting selection and a new choice is written into the data object.
				taxCategoryOption.binding = Bindings.bidiBind(guidedFlowController.m_cdo, "taxCategory");
				taxCategoryOption.options = guidedFlowController.m_salesPriceApi.selectableTaxCategories;
				taxCategoryOption.displayMode = new SelectionDisplayModeList();
				taxCategoryOption.delegate = new SectionSelectionDelegate<PDORef<GlobalCategory>, GlobalCategory>() {
					@Override
					public TemplateConfig<GlobalCategory> getTemplateConfigForOption(SectionSelection<PDORef<GlobalCategory>, GlobalCategory> sectionOption, GlobalCategory option) {
						return SelectionStep.this.m_templateConfig;
					}
					@Override
					public Promise<PDORef<GlobalCategory>, ?> convertToValue(SectionSelection<PDORef<GlobalCategory>, GlobalCategory> sectionOption, GlobalCategory option) {
						// A chosen category is turned into a reference with getDOReference(false),
						// and a null option becomes a null reference.
						return Promise.when(option != null ? option.getDOReference(false) : null);
					}
				};
				SelectionSection taxCategorySection = new SelectionSection(Collections.singleton(taxCategoryOption));
				taxCategorySection.title = I18N.translate("n4.ui.generic.fields.basic.price.N4TaxInputTaxCategoryFlowStep.categoriesSectionTitle");
				content.addSection(taxCategorySection);
			}
			return content;
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}
	}

}
