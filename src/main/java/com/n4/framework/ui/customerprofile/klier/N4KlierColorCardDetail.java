/*
 * Edits one colour card of a customer by plugging colour card specifics into the shared card
 * editor. It builds four sections in order: general fields, mixture text, additional measurements
 * and comments, all bound to the edit copy. The header is rendered with the colour card template,
 * and saves go into the data bag's colour cards. Product choice for the colour field is limited by
 * a tag only.
 */
package com.n4.framework.ui.customerprofile.klier;

import com.n4.framework.async.Promise;
import com.n4.framework.custom.klier.KlierCardsDataBag;
import com.n4.framework.custom.klier.KlierColorCard;
import com.n4.framework.custom.klier.KlierColorizationMethod;
import com.n4.framework.custom.klier.KlierColorizationType;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.function.Function;

public class N4KlierColorCardDetail extends N4KlierCardDetailBase<KlierColorCard>
{
	private static final long serialVersionUID = 295805180092906457L;

	public N4KlierColorCardDetail(PDORef<IndividualContact> customerRef, KlierCardsDataBag dataBag,
			KlierColorCard editCard, Function<KlierCardsDataBag, Promise<?, ?>> persistHandler)
	{
		// A null card starts a new, empty colour card, so the same screen both creates and edits
		// cards. On save, a new card is set into the colour card set just like an existing one.
		super(customerRef, dataBag, editCard != null ? editCard : new KlierColorCard(), persistHandler);

		// Takes the customer name from m_customerRef, because the customer object is only loaded
		// later in setup.
		title = I18N.translateWithParams("n4.applications.klier.cards.colorCardEditor.title",
				I18N.asParameterMap("customer", N4CoreHelper.nameFromDataObject(m_customerRef)));
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// The order of sections here is their order on screen. Each binding names a property of
		// the edit copy, so edits stay in m_editCard until save.
		DetailContent detailContent = new DetailContent();
		detailContent.addSection(createGeneralFieldsSection());
		detailContent.addSection(createTextEditSection(Bindings.bidiBind(m_editCard, "mixture"),
				I18N.translate("n4.applications.klier.cards.colorCardEditor.mixtureSection.title"),
				I18N.translate("n4.applications.klier.cards.colorCardEditor.mixtureSection.cta")));
		detailContent.addSection(createAdditionalFieldsSection());
		detailContent.addSection(createTextEditSection(Bindings.bidiBind(m_editCard, "comments"),
				I18N.translate("n4.applications.klier.cards.colorCardEditor.commentsSection.title"),
				I18N.translate("n4.applications.klier.cards.colorCardEditor.commentsSection.cta")));
		return detailContent;
	}

	@Override
	protected HeaderDelegate<Header<KlierColorCard>, KlierColorCard> getHeaderDelegate()
	{
		return new HeaderDelegate<Header<KlierColorCard>, KlierColorCard>()
		{
			@Override
			public TemplateConfig<KlierColorCard> getTemplateConfigForValue(Header<KlierColorCard> header,
					KlierColorCard value)
			{
				// Built from the edit copy, so the header reflects the edited type, colour, method
				// and date.
				return new TemplateConfig<>(KlierHelper.getColorCardTemplate(value));
			}
		};
	}

	@Override
	protected DataSet<KlierColorCard> getCards()
	{
		// The set into which handleSave writes the edited card.
		return m_dataBag.getColorCards();
	}

	/**
	 * Lays out three rows: the date alone, colorization type and method side by side, and the
	 * colour product picker, which writes a product reference into the card's colour property.
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	private InputSection createGeneralFieldsSection()
	{
		DateInputField dateField = new DateInputField();
		dateField.label = I18N.translate("n4.applications.klier.cards.colorCardEditor.generalSection.date.label");
		dateField.binding = Bindings.bidiBind(m_editCard, "date");

		ElementInputField colorizationTypeField = new ElementInputField<>();
		colorizationTypeField.label = I18N
				.translate("n4.applications.klier.cards.colorCardEditor.generalSection.type.label");
		colorizationTypeField.binding = Bindings.bidiBind(m_editCard, "colorizationType");
		// Only the type field sets a text display mode; the method field keeps the field's
		// default.
		colorizationTypeField.displayMode = ElementDisplayMode.TEXT;
		colorizationTypeField.inputConfiguration = getEnumInputConfig(KlierColorizationType.values());

		ElementInputField colorizationMethodField = new ElementInputField<>();
		colorizationMethodField.label = I18N
				.translate("n4.applications.klier.cards.colorCardEditor.generalSection.method.label");
		colorizationMethodField.binding = Bindings.bidiBind(m_editCard, "colorizationMethod");
		colorizationMethodField.inputConfiguration = getEnumInputConfig(KlierColorizationMethod.values());

		ObjectInputField<PDORef<QuantityBasedResource>> productSelectionField = createProductSelectionField(
				Bindings.bidiBind(m_editCard, "color"),
				I18N.translate("n4.applications.klier.cards.colorCardEditor.generalSection.color.label"));

		CompoundInputField dateCompoundField = new CompoundInputField();
		dateCompoundField.fields = new InputField[]
		{ dateField };

		CompoundInputField typeCompoundField = new CompoundInputField();
		typeCompoundField.fields = new InputField[]
		{ colorizationTypeField, colorizationMethodField };

		CompoundInputField colorCompoundField = new CompoundInputField();
		colorCompoundField.fields = new InputField[]
		{ productSelectionField };

		CompoundInputFieldSet generalFieldSet = new CompoundInputFieldSet();
		generalFieldSet.addField(dateCompoundField);
		generalFieldSet.addField(typeCompoundField);
		generalFieldSet.addField(colorCompoundField);

		InputSection generalSection = new InputSection();
		generalSection.addFieldSet(generalFieldSet);
		return generalSection;
	}

	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	private InputSection createAdditionalFieldsSection()
	{
		// The oxidation number pattern comes from a translation key, so each locale can set its
		// own display format.
		NumberFormat oxidationFormat = NumberFormat
				.getNumberFormat(I18N.translate("n4.applications.klier.cards.colorCardEditor.additionalSection.oxidation.format"), null);

		NumericInputField oxidationField = new NumericInputField();
		oxidationField.label = I18N.translate("n4.applications.klier.cards.colorCardEditor.additionalSection.oxidation.label");
		// Oxidation goes through the fixed-point decimal binding helper instead of a plain
		// bidirectional binding like the other fields.
		oxidationField.binding = BindingsHelper.fixedPoint62BigDecimalBinding(m_editCard, "oxidation",
				true);
		oxidationField.format = oxidationFormat;

		QuantityInputField quantityField = new QuantityInputField<>();
		quantityField.label = I18N.translate("n4.applications.klier.cards.colorCardEditor.additionalSection.quantity.label");
		quantityField.binding = Bindings.bidiBind(m_editCard, "quantity");
		// Preset units for the quantity fields: milliliters for quantity here, and minutes for
		// both exposure time fields below.
		quantityField.defaultUnit = UnitOfVolume.MILLILITERS;

		QuantityInputField exposureTimeField = new QuantityInputField<>();
		exposureTimeField.label = I18N
				.translate("n4.applications.klier.cards.colorCardEditor.additionalSection.exposureTime.label");
		exposureTimeField.binding = Bindings.bidiBind(m_editCard, "exposureTime");
		exposureTimeField.defaultUnit = UnitOfTime.MINUTES;

		QuantityInputField exposureTimeExtensionField = new QuantityInputField<>();
		exposureTimeExtensionField.label = I18N
				.translate("n4.applications.klier.cards.colorCardEditor.additionalSection.exposureTimeExtension.label");
		exposureTimeExtensionField.binding = Bindings.bidiBind(m_editCard, "exposureTimeExtension");
		exposureTimeExtensionField.defaultUnit = UnitOfTime.MINUTES;

		// Two rows: oxidation next to quantity, then exposure time next to its extension.
		CompoundInputField oxQuantCompoundField = new CompoundInputField();
		oxQuantCompoundField.fields = new InputField[]
		{ oxidationField, quantityField };

		CompoundInputField timeCompoundField = new CompoundInputField();
		timeCompoundField.fields = new InputField[]
		{ exposureTimeField, exposureTimeExtensionField };

		CompoundInputFieldSet additionalFieldSet = new CompoundInputFieldSet();
		additionalFieldSet.addField(oxQuantCompoundField);
		additionalFieldSet.addField(timeCompoundField);

		InputSection inputSection = new InputSection();
		inputSection.addFieldSet(additionalFieldSet);
		return inputSection;
	}

	/**
	 * A null name makes the base class skip the category lookup, so no category filter applies.
	 */
	@Override
	protected String getNameOfFilterCategory()
	{
		return null;
	}

	/**
	 * Limits the product picker to the first category whose name matches this filter, if setup
	 * finds one; otherwise the picker is not filtered by tag.
	 */
	@Override
	protected String getNameOfFilterTag()
	{
		return "Farbkartenprodukt";
	}

}
