/*
 * Builds the three-line list templates that show colour cards and wave cards. Each method fills a
 * fresh template value with an icon name, the localized card type and the name of the linked
 * colour or product, and the colour card template also shows the colorization method. The colour
 * card editor's header wraps the colour card template in a TemplateConfig.
 */
package com.n4.framework.ui.customerprofile.klier;

import com.n4.framework.custom.klier.KlierColorCard;
import com.n4.framework.custom.klier.KlierWaveCard;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

public class KlierHelper
{

	public static final String KLIER_CARDS_DATABAG_ID = "core";

	public static TripleLineWithIdentityImageTemplateValue getColorCardTemplate(KlierColorCard card)
	{
		TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
		value.setIdentityIcon("haircolorshade");
		value.setPrimaryInfo(card.getColorizationType().getLocalizedString());
		value.setSecondaryInfo(N4CoreHelper.nameFromDataObject(card.getColor()));
		value.setAdditionalInfo(card.getColorizationMethod().getLocalizedString());
		// The date label and value are set together, and only when a date exists, so an undated
		// card shows no empty date row.
		if (card.getDate() != null)
		{
			value.setPrimaryValueLabel(I18N.translate("n4.applications.klier.cards.colorCardTemplate.date.label"));
			value.setPrimaryValue(FormatHelper.formatShortDate(card.getDate()));
		}
		return value;
	}

	public static TripleLineWithIdentityImageTemplateValue getWaveCardTemplate(KlierWaveCard card)
	{
		TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
		value.setIdentityIcon("hairpermanentwave");
		value.setPrimaryInfo(card.getType().getLocalizedString());
		value.setSecondaryInfo(N4CoreHelper.nameFromDataObject(card.getProduct()));
		// Wave cards follow the same date rule as colour cards but leave the additional info line
		// unset.
		if (card.getDate() != null)
		{
			value.setPrimaryValueLabel(I18N.translate("n4.applications.klier.cards.waveCardTemplate.date.label"));
			value.setPrimaryValue(FormatHelper.formatShortDate(card.getDate()));
		}
		return value;
	}
}
