/*
 * A duration input for coupon expiry that offers seven preset periods, from 24 hours up to one
 * year, and lets the user add a custom duration. The parent class is given the presets and asks
 * getLabel for each option's text. getLabel picks a translation template by time unit and falls
 * back to generic quantity formatting.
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

public class N4ExpiresInputField extends N4CustomizeableDurationInputField
{
	/**
	 * Stored as 24 hours rather than one day, so it is labelled through the hours template with
	 * count 24.
	 */
	private final static Quantity<UnitOfTime> ONE_DAY = new Quantity<>(UnitOfTime.HOURS, FixedPoint6.fromInt(24));
	private final static Quantity<UnitOfTime> THREE_DAYS = new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(3));
	private final static Quantity<UnitOfTime> ONE_WEEK = new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(1));
	private final static Quantity<UnitOfTime> TWO_WEEKS = new Quantity<>(UnitOfTime.WEEKS, FixedPoint6.fromInt(2));
	private final static Quantity<UnitOfTime> ONE_MONTH = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(1));
	private final static Quantity<UnitOfTime> SIX_MONTHS = new Quantity<>(UnitOfTime.MONTHS, FixedPoint6.fromInt(6));
	private final static Quantity<UnitOfTime> ONE_YEAR = new Quantity<>(UnitOfTime.YEARS, FixedPoint6.fromInt(1));

	public N4ExpiresInputField(final N4Object parent, final String label)
	{
		// The list order sets the order in which the presets are offered, shortest first.
		super(Arrays.asList(ONE_DAY, THREE_DAYS, ONE_WEEK, TWO_WEEKS, ONE_MONTH, SIX_MONTHS, ONE_YEAR), label, parent);		

		// Set after super so the parent already exists when the custom-duration label is applied.
		setAddCustomDurationLabel(I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.couponExpirationPeriod.addCustomDuration.label"));
	}

	@Override
	protected String getLabel(Quantity<UnitOfTime> option)
	{
		// The count is the whole-number value of the quantity; for TWO_WEEKS it is 2, used with
		// the weeks template.
		final Map<String, Object> params = I18N.asParameterMap("count", option.getValue().toLong());
		final UnitOfTime unit = option.getUnit();
		if (UnitOfTime.YEARS == unit)
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.options.years", params);
		if (UnitOfTime.MONTHS == unit)
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.options.month", params);
		if (UnitOfTime.WEEKS == unit)
		                return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.options.weeks", params);
		if (UnitOfTime.HOURS == unit)
				return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.options.hours", params);

		if (UnitOfTime.DAYS == unit)
			return I18N.translateWithParams("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.options.days", params);

		// Units with no template above, for example from a custom duration, get the generic
		// quantity format.
		return FormatHelper.formatQuantity(option);
	}


	
}
