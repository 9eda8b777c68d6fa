/*
 * Builds the campaign page of the promotion editor as four sections in this order: a name field, a
 * customer-list audience field, a multiple-choice list of channels, and two date fields side by
 * side for the active period. Every field binds by property name to a private holder object.
 * Single values use two-way bindings, and list values use data-list bindings. So whatever the user
 * enters is kept in that holder's fields.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.promotions.customerlists.N4CustomerListsInputField;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;

public class N4PromotionCampaignContent extends DetailContent
{
	public N4PromotionCampaignContent(PromotionCDO promotionCDO)
	{
		/*
		 * ============= name part =============
		 */
		//just some dummy data
		InputSection promptSection = new InputSection();
		TextInputField promptNameField = new TextInputField();
		promptNameField.label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.name.label");
		promptNameField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.name.callToAction");
		// Binds both ways to the holder's name field. The holder already exists here because field
		// initializers run before the constructor body, even though the field is declared below.
		promptNameField.binding = Bindings.bidiBind(this.m_dummyBindings, "name");
		
		// Fields reach a section through a field set, here one holding just this field.
		promptSection.addFieldSet(new InputFieldSet(Collections.<InputField>singleton(promptNameField)));
		addSection(promptSection);
		
		/*
		 * ============= audience part =============
		 */
		InputSection audienceSection = new InputSection();
		audienceSection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.audience.title");
		
		//audience custom list
		N4CustomerListsInputField audienceNameField = new N4CustomerListsInputField();
		audienceNameField.label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.audience.customer.label");
		audienceNameField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.audience.customer.callToAction");
		// The customer property is a DataList of contact references, so it uses a data-list
		// binding rather than a two-way one.
		audienceNameField.binding = Bindings.bindDataList(this.m_dummyBindings, "customer");
		
		audienceSection.addFieldSet(new InputFieldSet(Collections.<InputField>singleton(audienceNameField)));
		addSection(audienceSection);
		
		/*
		 * ============= channels part =============
		 */
		SelectionSection channelSection = new SelectionSection();
		channelSection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.channels.title");
		channelSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.channels.offer.intro"));
		
		// The options are the four translated channel labels, so the stored values are display
		// text and depend on the active language.
		SectionMultiSelection<String, String> percentageSelection = new SectionMultiSelection<>();
		percentageSelection.options = Arrays.asList(new String[] 
		{
			I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.channels.options.checkout.label"),
			I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.channels.options.receipt.label"),
			I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.channels.options.email.label"),
			I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.channels.options.sms.label")
		});
		percentageSelection.displayMode = new SelectionDisplayModeList();
		percentageSelection.delegate = new SectionSelectionDelegate<String, String>()
		{

			@Override
			public Promise<String, ?> convertToValue(SectionSelection<String, String> section, String option) 
			{
				// Each option is its own value. For example, picking the email label stores that
				// exact label string in the channels list.
				return Promise.when(option);
			}
		
		};
		// Selected labels collect in the holder's channels DataList.
		percentageSelection.binding = Bindings.bindDataList(this.m_dummyBindings, "channels");
		
		channelSection.addSelection(percentageSelection);
		addSection(channelSection);
		
		
		/*
		 * ============= validity part =============
		 */
		
		InputSection validityPeriodSection = new InputSection();
		validityPeriodSection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaing.lifeSpan.title");
		
		DateInputField activeFromField = new DateInputField();
		activeFromField.label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.lifeSpan.activeFrom.label");
		activeFromField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.lifeSpan.activeFrom.callToAction");
		activeFromField.binding = Bindings.bidiBind(this.m_dummyBindings, "from");
				
		DateInputField activeEndField = new DateInputField();
		activeEndField.label = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.lifeSpan.expires.label");
		activeEndField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.campaign.lifeSpan.expires.callToAction");
		activeEndField.binding = Bindings.bidiBind(this.m_dummyBindings, "expires");
				
		CompoundInputFieldSet fieldSet = new CompoundInputFieldSet();
		// With two columns, the start and expiry dates sit side by side inside one compound field.
		fieldSet.numberOfColumns = 2;
		CompoundInputField field = new CompoundInputField();
		// Array order sets the display order: the start date first, then the expiry date.
		field.fields = new InputField[] { activeFromField, activeEndField };
		fieldSet.addField(field);
		validityPeriodSection.addFieldSet(fieldSet);
		addSection(validityPeriodSection);
	}
	
	/**
	 * Field initializers run before the constructor body, so this holder is ready when the
	 * bindings above are created.
	 */
	private DummyBindings m_dummyBindings = new DummyBindings();
	//just an arbitrary dummy bindings which simulates a promotion type object, like the promotion cdo
	private static class DummyBindings
	{
		/**
		 * Bindings find these fields by the string names given above, so renaming a field means
		 * changing the matching binding name too.
		 */
		String name;
		/**
		 * Both lists start empty rather than null, so the list bindings always get a collection.
		 */
		DataList<PDORef<IndividualContact>> customer = new DataList<PDORef<IndividualContact>>();
		DataList<String> channels = new DataList<String>();
		
		DateTime from;
		DateTime expires;
	}

}
