/*
 * Edits one wave card for a customer, on top of the card editor behaviour supplied by the base
 * class. The constructor fixes the card being edited and the title. getContent then lays out four
 * sections: general fields, a winding technique text, additional fields and a comments text. Every
 * input is bound both ways to the working copy m_editCard held by the base class, so user edits
 * land directly on that copy. The remaining overrides tell the base class which card list, header
 * template and product filter apply to wave cards.
 */
package com.n4.framework.ui.customerprofile.klier;

import com.n4.framework.async.Promise;
import com.n4.framework.custom.klier.KlierCardsDataBag;
import com.n4.framework.custom.klier.KlierWaveCard;
import com.n4.framework.custom.klier.KlierWaveHeatSupplyType;
import com.n4.framework.custom.klier.KlierWaveOrientationType;
import com.n4.framework.custom.klier.KlierWaveTKCareType;
import com.n4.framework.custom.klier.KlierWaveType;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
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

public class N4KlierWaveCardDetail extends N4KlierCardDetailBase<KlierWaveCard> {
   private static final long serialVersionUID = -2477601392800400549L;

   /**
    * Creates a view controller for the wave card editor.
    *
    * @param customerRef the customer reference.
    * @param dataBag     the cards data bag.
    * @param card        the element of interest, <code>null</code> if a new
    *                    instance should be created.
    * @param savingBlock the {@link Function} handed to the base class.
    */
   public N4KlierWaveCardDetail(PDORef<IndividualContact> customerRef, KlierCardsDataBag dataBag,
                                KlierWaveCard card, Function<KlierCardsDataBag, Promise<?, ?>> savingBlock) {
      // A null card means a new one is being created, so a fresh KlierWaveCard is passed up
      // instead and the base class always receives a non-null card from this constructor.
      super(customerRef, dataBag, card != null ? card : new KlierWaveCard(), savingBlock);
      // m_customerRef is read only after the super call has handed the customer reference to the
      // base class. The customer's display name fills the "customer" placeholder of the translated
      // title.
      title = I18N.translateWithParams("n4.applications.klier.cards.waveCardEditor.title",
            I18N.asParameterMap("customer", N4CoreHelper.nameFromDataObject(m_customerRef)));
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities forUIWithCapabilities, ContentSwitcherTab createdForTab) {
      // A new DetailContent is built on every call. Sections are added as general, winding
      // technique, additional, comments, so moving these calls changes that sequence.
      DetailContent content = new DetailContent();
      content.addSection(createGeneralFieldsSection());
      // The two free-text sections reuse the base class's text-edit section builder. Each gets its
      // own two-way binding plus a translated title and call-to-action label.
      content.addSection(createTextEditSection(
            Bindings.bidiBind(m_editCard, "windingTechnique"),
            I18N.translate("n4.applications.klier.cards.waveCardEditor.windingTechniqueSection.title"),
            I18N.translate("n4.applications.klier.cards.waveCardEditor.windingTechniqueSection.cta")
      ));
      content.addSection(createAdditionalFieldsSection());
      content.addSection(createTextEditSection(
            Bindings.bidiBind(m_editCard, "comments"),
            I18N.translate("n4.applications.klier.cards.waveCardEditor.commentsSection.title"),
            I18N.translate("n4.applications.klier.cards.waveCardEditor.commentsSection.cta")
      ));
      return content;
   }

   @Override
   protected HeaderDelegate<Header<KlierWaveCard>, KlierWaveCard> getHeaderDelegate() {
      return new HeaderDelegate<Header<KlierWaveCard>, KlierWaveCard>() {
         @Override
         public TemplateConfig<KlierWaveCard> getTemplateConfigForValue(Header<KlierWaveCard> header, KlierWaveCard element) {
            // The template is chosen per card by KlierHelper from the element passed in, so the
            // header follows the card being shown rather than one fixed layout.
            return new TemplateConfig<>(KlierHelper.getWaveCardTemplate(element));
         }
      };
   }

   @Override
   protected DataSet<KlierWaveCard> getCards() {
      // The base class works on this list from the shared data bag, which holds the wave cards.
      return m_dataBag.getWaveCards();
   }

   /**
    * Date and type are each wrapped in their own CompoundInputField, so each forms a separate
    * entry in the field set. This differs from the paired entries built in the additional section.
    */
   private InputSection createGeneralFieldsSection() {
      DateInputField dateField = new DateInputField();
      dateField.label = I18N.translate("n4.applications.klier.cards.waveCardEditor.generalSection.date.label");
      // The property name string has to match the card's date property; the binding is two-way, so
      // the field both shows and writes the card's value.
      dateField.binding = Bindings.bidiBind(m_editCard, "date");

      ElementInputField<KlierWaveType> typeField = new ElementInputField<>();
      typeField.label = I18N.translate("n4.applications.klier.cards.waveCardEditor.generalSection.type.label");
      typeField.binding = Bindings.bidiBind(m_editCard, "type");
      typeField.displayMode = ElementDisplayMode.TEXT;
      // Every KlierWaveType constant becomes a choice shown as text, so a constant added to that
      // enum appears here without changing this code.
      typeField.inputConfiguration = getEnumInputConfig(KlierWaveType.values());

      CompoundInputField dateCompound = new CompoundInputField();
      dateCompound.fields = new InputField[] {dateField};

      CompoundInputField typeCompound = new CompoundInputField();
      typeCompound.fields = new InputField[] {typeField};

      CompoundInputFieldSet set = new CompoundInputFieldSet();
      set.addField(dateCompound);
      set.addField(typeCompound);

      InputSection section = new InputSection();
      section.addFieldSet(set);
      return section;
   }

   /**
    * Five inputs are grouped into three compound entries: product alone, orientation with heat
    * supply, and TK care with reaction time. The product picker comes from the base class helper,
    * which receives the binding and label.
    */
   private InputSection createAdditionalFieldsSection() {
      ObjectInputField<PDORef<QuantityBasedResource>> productField = createProductSelectionField(
            Bindings.bidiBind(m_editCard, "product"),
            I18N.translate("n4.applications.klier.cards.waveCardEditor.additionalSection.product.label")
      );

      ElementInputField<KlierWaveOrientationType> orientationField = new ElementInputField<>();
      orientationField.label = I18N.translate("n4.applications.klier.cards.waveCardEditor.additionalSection.orientation.label");
      orientationField.binding = Bindings.bidiBind(m_editCard, "orientation");
      orientationField.displayMode = ElementDisplayMode.TEXT;
      // Like the type field, orientation offers all constants of its enum as text choices; heat
      // supply and TK care below follow the same pattern with their own enums.
      orientationField.inputConfiguration = getEnumInputConfig(KlierWaveOrientationType.values());

      ElementInputField<KlierWaveHeatSupplyType> heatSupplyField = new ElementInputField<>();
      heatSupplyField.label = I18N.translate("n4.applications.klier.cards.waveCardEditor.additionalSection.heatSupply.label");
      heatSupplyField.binding = Bindings.bidiBind(m_editCard, "heatSupply");
      heatSupplyField.displayMode = ElementDisplayMode.TEXT;
      heatSupplyField.inputConfiguration = getEnumInputConfig(KlierWaveHeatSupplyType.values());

      ElementInputField<KlierWaveTKCareType> tkCareField = new ElementInputField<>();
      tkCareField.label = I18N.translate("n4.applications.klier.cards.waveCardEditor.additionalSection.tkCare.label");
      tkCareField.binding = Bindings.bidiBind(m_editCard, "tkCare");
      tkCareField.displayMode = ElementDisplayMode.TEXT;
      tkCareField.inputConfiguration = getEnumInputConfig(KlierWaveTKCareType.values());

      QuantityInputField<UnitOfTime> reactionTimeField = new QuantityInputField<>();
      reactionTimeField.label = I18N.translate("n4.applications.klier.cards.waveCardEditor.additionalSection.reactionTime.label");
      reactionTimeField.binding = Bindings.bidiBind(m_editCard, "reactionTime");
      // Minutes are preset as the unit of the reaction time quantity.
      reactionTimeField.defaultUnit = UnitOfTime.MINUTES;

      CompoundInputField productCompound = new CompoundInputField();
      productCompound.fields = new InputField[] {productField};

      CompoundInputField orientationCompound = new CompoundInputField();
      // Orientation and heat supply share one compound entry, and TK care and reaction time share
      // the next; the array order sets their order inside each entry.
      orientationCompound.fields = new InputField[] {orientationField, heatSupplyField};

      CompoundInputField tkCareCompound = new CompoundInputField();
      tkCareCompound.fields = new InputField[] {tkCareField, reactionTimeField};

      CompoundInputFieldSet set = new CompoundInputFieldSet();
      set.addField(productCompound);
      set.addField(orientationCompound);
      set.addField(tkCareCompound);

      InputSection section = new InputSection();
      section.addFieldSet(set);
      return section;
   }

   @Override
   protected String getNameOfFilterCategory() {
      // Wave cards define no filter category, only the tag returned below.
      return null;
   }

   @Override
   protected String getNameOfFilterTag() {
      // A fixed tag name is handed to the base class for product filtering. Unlike the category,
      // it is never null.
      return "Dauerwellkartenprodukt";
   }
}
