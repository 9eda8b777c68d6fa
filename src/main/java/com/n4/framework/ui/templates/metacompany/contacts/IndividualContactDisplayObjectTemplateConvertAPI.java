/*
 * Turns an individual contact display object into a template value plus template ID for one of
 * several UI templates, picked by a variant ID string. convertInstanceForTemplate reads the
 * variant ID and calls one static builder. The customer and search-result builders fall back to
 * the generic collection builder when the contact has no customer role. Each collection builder
 * takes its info lines from getSecondaryInfos, puts an active-identity count in front when it is
 * nonzero, and keeps only the first two lines. The customer builders also add a VIP badge, money
 * values unless discreet, and placeholder-customer overrides. No state is kept between calls.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.metacompany.contacts.IndividualContactDisplayObject;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayObject;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayObject;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.ValueConfig;
import com.n4.framework.ui.templates.contacts.ContactCustomerCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactGenericCollectionTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class IndividualContactDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	/**
	 * Builds the generic collection value from name, image and info lines. With identities
	 * present, the count takes the secondary slot and the first contact detail moves to the
	 * additional slot. Example: two active identities, an address and a mobile give secondary =
	 * translated count, additional = address, and the mobile is dropped.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactGenericCollection(IndividualContactDisplayObject dynamicInstance)
	{
		ContactGenericCollectionTemplateValue value = new ContactGenericCollectionTemplateValue();
		value.setVariantID("IndividualContact");
		value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(dynamicInstance.getIdentityImage()));
		value.setName(dynamicInstance.getName());
		
		List<String> addlInfos = getSecondaryInfos(dynamicInstance);
		
		// Only identities whose flag is exactly TRUE are counted; a null flag counts as inactive
		// here.
		long numOfIdentities = dynamicInstance.getProfessionalIdentities().stream().filter(x -> Boolean.TRUE.equals(x.getIsActive())).count();
		if (numOfIdentities > 0)
		{
			// Inserting at index 0 shifts every contact detail down one slot, which is why the
			// count wins over the address.
			addlInfos.add(0, I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactGenericCollectionTemplateValue.identities", I18N.asParameterMap("count", numOfIdentities)));
		}
		
		// Entries after the second are dropped, and an empty list leaves both slots unset.
		if (addlInfos.size() > 0)
			value.setSecondaryInfo(addlInfos.get(0));
		
		if (addlInfos.size() > 1)
			value.setAdditionalInfo(addlInfos.get(1));
		
		
		return new N4TemplateValueWithTemplateID(value, "n4.ui.templates.contacts.ContactGenericCollectionTemplateValue.ContactGenericCollection");
	}
	
	/**
	 * Builds the customer collection value. Without a customer role the result comes from the
	 * generic builder, so the caller gets the generic template ID rather than the customer one.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateContactCustomerCollection(IndividualContactDisplayObject dynamicInstance, boolean isDiscreetVariant)
	{
		CustomerRoleForDisplayObject customerRole = dynamicInstance.getCustomerRole();
		if (customerRole == null)
		{
			return convertInstanceForTemplateContactGenericCollection(dynamicInstance);
		}
		
		ContactCustomerCollectionTemplateValue value = new ContactCustomerCollectionTemplateValue();
		// This variant ID can still be replaced by the placeholder branch further down.
		value.setVariantID(isDiscreetVariant ? "Discreet_IndividualContact" : "Generic_IndividualContact");
		value.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(dynamicInstance.getIdentityImage()));
		value.setName(dynamicInstance.getName());
		
		List<String> addlInfos = getSecondaryInfos(dynamicInstance);
		
		long numOfIdentities = dynamicInstance.getProfessionalIdentities().stream().filter(x -> Boolean.TRUE.equals(x.getIsActive())).count();
		if (numOfIdentities > 0)
		{
			addlInfos.add(0, I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.identities", I18N.asParameterMap("count", numOfIdentities)));
		}
		
		if (addlInfos.size() > 0)
			value.setSecondaryInfo(addlInfos.get(0));
		
		if (addlInfos.size() > 1)
			value.setAdditionalInfo(addlInfos.get(1));
		
		// The badge depends only on the customer's categories and is set for discreet and
		// non-discreet variants alike.
		if (GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories()))
		{
			value.setBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.badge.vip"));
		}
		
		
		// The discreet variant leaves out every money value.
		if (!isDiscreetVariant)
		{
			Money amountDue = customerRole.getAmountDue();
			Money balance = customerRole.getCustomerDepositBalance();
			
			List<ValueConfig> valueConfigs = new ArrayList<>();
			
			// Amount due is always added first and always red. The deposit balance comes second,
			// red when negative and green otherwise. Example: amount due zero and balance -50
			// makes the balance the primary value in red, and the secondary value stays unset.
			if (Money.isNotZero(amountDue))
			{
				ValueConfig config = new ValueConfig();
				config.text = FormatHelper.formatMoney(amountDue);
				config.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.amountDue.label");
				config.statusLevel = StatusLevel.RED;
				valueConfigs.add(config);
			}
			
			if (Money.isNotZero(balance))
			{
				ValueConfig config = new ValueConfig();
				config.text = FormatHelper.formatMoney(balance);
				config.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.balance.label");
				config.statusLevel = balance.isNegative() ? StatusLevel.RED : StatusLevel.GREEN;
				valueConfigs.add(config);
			}
			
			// Slots are filled in list order, so the first nonzero amount always becomes the
			// primary value.
			if (valueConfigs.size() > 0)
			{
				ValueConfig config = valueConfigs.get(0);
				value.setPrimaryValue(config.text);
				value.setPrimaryValueLabel(config.label);
				value.setPrimaryValueStatusLevel(config.statusLevel);
			}
			
			if (valueConfigs.size() > 1)
			{
				ValueConfig config = valueConfigs.get(1);
				value.setSecondaryValue(config.text);
				value.setSecondaryValueLabel(config.label);
				value.setSecondaryValueStatusLevel(config.statusLevel);
			}
		}
		
		// Runs last so the placeholder variant overrides both the discreet and generic IDs.
		// Customer number and revenue are then filled by the shared helper.
		if (Boolean.TRUE.equals(customerRole.getIsPlaceholderCustomer()))
		{
			value.setVariantID("Generic_PlaceholderCustomer");
			
			ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(value, customerRole);
		}
		
		return new N4TemplateValueWithTemplateID(value, "n4.ui.templates.contacts.ContactCustomerCollectionTemplateValue.ContactCustomerCollection");
	}
	
	/**
	 * Same flow as the customer collection builder, but it fills the search-result template value
	 * and template ID. The identity image is passed without the image-reference conversion.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultContactCustomer(IndividualContactDisplayObject dynamicInstance, boolean isDiscreetVariant)
	{
		CustomerRoleForDisplayObject customerRole = dynamicInstance.getCustomerRole();
		if (customerRole == null)
		{
			return convertInstanceForTemplateContactGenericCollection(dynamicInstance);
		}
		
		SearchResultContactCustomerTemplateValue value = new SearchResultContactCustomerTemplateValue();
		value.setVariantID(isDiscreetVariant ? "Discreet_IndividualContact" : "Generic_IndividualContact");
		value.setIdentityImage(dynamicInstance.getIdentityImage());
		value.setName(dynamicInstance.getName());
		
		List<String> addlInfos = getSecondaryInfos(dynamicInstance);
		
		// Unlike the collection builders, a null active flag counts as active here. The unboxing
		// call runs only when the flag is non-null, so it cannot throw.
		long numOfIdentities = dynamicInstance.getProfessionalIdentities().stream().filter(x -> x.getIsActive() == null || x.getIsActive()).count();
		if (numOfIdentities > 0)
		{
			addlInfos.add(0, I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.identities", I18N.asParameterMap("count", numOfIdentities)));
		}
		
		if (addlInfos.size() > 0)
			value.setSecondaryInfo(addlInfos.get(0));
		
		if (addlInfos.size() > 1)
			value.setAdditionalInfo(addlInfos.get(1));
		
		if (GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories()))
		{
			value.setBadgeInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.badge.vip"));
		}
		
		
		if (!isDiscreetVariant)
		{
			Money amountDue = customerRole.getAmountDue();
			Money balance = customerRole.getCustomerDepositBalance();
			
			List<ValueConfig> valueConfigs = new ArrayList<>();
			
			if (Money.isNotZero(amountDue))
			{
				ValueConfig config = new ValueConfig();
				config.text = FormatHelper.formatMoney(amountDue);
				config.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.amountDue.label");
				config.statusLevel = StatusLevel.RED;
				valueConfigs.add(config);
			}
			
			if (Money.isNotZero(balance))
			{
				ValueConfig config = new ValueConfig();
				config.text = FormatHelper.formatMoney(balance);
				config.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.balance.label");
				config.statusLevel = balance.isNegative() ? StatusLevel.RED : StatusLevel.GREEN;
				valueConfigs.add(config);
			}
			
			if (valueConfigs.size() > 0)
			{
				ValueConfig config = valueConfigs.get(0);
				value.setPrimaryValue(config.text);
				value.setPrimaryValueLabel(config.label);
				value.setPrimaryValueStatusLevel(config.statusLevel);
			}
			
			if (valueConfigs.size() > 1)
			{
				ValueConfig config = valueConfigs.get(1);
				value.setSecondaryValue(config.text);
				value.setSecondaryValueLabel(config.label);
				value.setSecondaryValueStatusLevel(config.statusLevel);
			}
		}
		
		if (Boolean.TRUE.equals(customerRole.getIsPlaceholderCustomer()))
		{
			value.setVariantID("Generic_PlaceholderCustomer");
			
			ContactBaseTemplateConvertAPI.fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(value, customerRole);
		}
		
		return new N4TemplateValueWithTemplateID(value, "n4.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue.SearchResultContactCustomer");
	}
	
	/**
	 * Collects the contact's details in a fixed order: address, mobile, email, fixed line. Null
	 * values are skipped, but empty strings are kept. A new mutable list is returned, so callers
	 * can insert at index 0.
	 */
	private static List<String> getSecondaryInfos(IndividualContactDisplayObject object)
	{
		Address address = object.getAddress();
		String addrString = null;
		if (address != null)
		{
			// The address is formatted only when present; otherwise the address entry is left out.
			addrString = N4TemplateConversionHelper.address2string(address);
		}
		
		String mobile = object.getMobile();
		String fixedLine = object.getFixedLine();
		String email = object.getEmail();
		
		List<String> strings = new ArrayList<>();
		if (addrString != null)
			strings.add(addrString);
		
		if (mobile != null)
			strings.add(mobile);
		
		if (email != null)
			strings.add(email);
		
		if (fixedLine != null)
			strings.add(fixedLine);
		
		return strings;
		
	}
	
	/**
	 * Builds a two-line entry for the staff selection filter. The secondary line is the
	 * organization name of the first professional identity, whether or not it is active.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchStaffSelectionFilter(IndividualContactDisplayObject dynamicInstance)
	{
		DoubleLineWithIdentityImageTemplateValue value = new DoubleLineWithIdentityImageTemplateValue();
		
		value.setPrimaryInfo(dynamicInstance.getName());
		value.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(dynamicInstance.getIdentityImage()));
		
		// Without this size check, get(0) would throw on a contact with no identities.
		if (dynamicInstance.getProfessionalIdentities().size() > 0)
			value.setSecondaryInfo(dynamicInstance.getProfessionalIdentities().get(0).getOrganizationName());
		
		// The template ID is null for this entry.
		return new N4TemplateValueWithTemplateID(value, null);
	}

	/**
	 * Routes by variant ID. Prefixed IDs take the text after the first underscore and compare it
	 * to "discreet" ignoring case. "ContactCustomerCollection_Discreet" is discreet, while any
	 * other suffix, such as "_Generic", is not. The bare names default to discreet. A null or
	 * unknown ID returns null, and an instance of another type fails at the cast.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String variantID, Object dynamicInstance)
	{
		// A null ID skips the prefix checks. The comparisons that follow call equals on the
		// literals, so null reaches the final return without an exception.
		if (variantID != null)
		{
			if (variantID.startsWith("ContactCustomerCollection_"))
			{
				// The first underscore is the one that ends the prefix, so a suffix with further
				// underscores is kept whole and will not match "discreet".
				String variant = variantID.substring(variantID.indexOf('_') + 1);
				
				return convertInstanceForTemplateContactCustomerCollection((IndividualContactDisplayObject) dynamicInstance, "discreet".equals(variant.toLowerCase()));
			}
			else if (variantID.startsWith("SearchResultContactCustomer_"))
			{
				String variant = variantID.substring(variantID.indexOf('_') + 1);
				
				return convertInstanceForTemplateSearchResultContactCustomer((IndividualContactDisplayObject) dynamicInstance, "discreet".equals(variant.toLowerCase()));
			}
		}
		
		if ("ContactGenericCollection".equals(variantID))
		{
			return convertInstanceForTemplateContactGenericCollection((IndividualContactDisplayObject) dynamicInstance);
		}
		else if ("ContactCustomerCollection".equals(variantID))
		{
			// With no suffix, the customer template uses the discreet variant and hides money
			// values.
			return convertInstanceForTemplateContactCustomerCollection((IndividualContactDisplayObject) dynamicInstance, true);
		}
		else if ("SearchResultContactCustomer".equals(variantID))
		{
			return convertInstanceForTemplateSearchResultContactCustomer((IndividualContactDisplayObject) dynamicInstance, true);
		}
		else if ("SearchStaffSelectionFilter".equals(variantID))
		{
			return convertInstanceForTemplateSearchStaffSelectionFilter((IndividualContactDisplayObject) dynamicInstance);
		}
		
		return null;
	}
}
