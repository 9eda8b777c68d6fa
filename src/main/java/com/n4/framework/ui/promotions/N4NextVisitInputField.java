/*
 * Offers a duration picker for a promotion's required next visit, with five presets from 24 hours
 * to one year plus a custom entry. The constructor hands the presets, name and holder to the base
 * field and sets the custom-entry text. The getLabel override turns a duration into a translated
 * "within" phrase chosen by its unit, with the whole amount as the count. Units without a phrase
 * fall back to the generic quantity format.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.businesscomponents.fields.N4CustomizeableDurationInputField;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Map;

public class N4NextVisitInputField extends N4CustomizeableDurationInputField
{
	/**
	 * Stored as 24 hours, not 1 day, so this preset is labelled through the hours key with count
	 * 24.
	 */
	private static final Quantity<UnitOfTime> ONE_DAY = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(24));
	private static final Quantity<UnitOfTime> ONE_WEEK = new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(1));
	private static final Quantity<UnitOfTime> ONE_MONTH = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(1));
	private static final Quantity<UnitOfTime> SIX_MONTHS = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(6));
	private static final Quantity<UnitOfTime> ONE_YEAR = new Quantity<>(UnitOfTime.YEARS, FixedPoint6.fromInt(1));
	
	public N4NextVisitInputField(N4Object holder, String name)
	{
		// The list order is the order the presets are offered. Note that the base constructor
		// takes name, then holder.
		super(Arrays.asList(ONE_DAY, ONE_WEEK, ONE_MONTH, SIX_MONTHS, ONE_YEAR), name, holder);
		setAddCustomDurationLabel(I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.addCustomDuration.label"));
	}

	@Override
	protected String getLabel(Quantity<UnitOfTime> value) 
	{
		// The count is the amount as a long. For example, ONE_MONTH gives count 1 and SIX_MONTHS
		// gives count 6, both under the months key.
		Map<String, Object> params = I18N.asParameterMap("count", value.getValue().toLong());
		// Only one branch can match a given unit, so only one key is ever used per value.
		if (UnitOfTime.YEARS == value.getUnit())
		{
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.withinYears", params);
		}
		else if (UnitOfTime.MONTHS == value.getUnit())
		{
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.withinMonth", params);
		}
		else if (UnitOfTime.WEEKS == value.getUnit())
		{
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.withinWeeks", params);
		}
		else if (UnitOfTime.HOURS == value.getUnit())
		{
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.withinHours", params);
		}
		else if (UnitOfTime.DAYS == value.getUnit())
		{
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.withinDays", params);
		}
		else
		{
			// Units with no "within" phrase are shown with the generic quantity format.
			return FormatHelper.formatQuantity(value);
		}
	}

}
