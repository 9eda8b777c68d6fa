/*
 * Turns a payment option into a one-line localized payment-terms text, either net due or due with
 * a cash discount, and wraps it in a single-line template value. The static formatter is public
 * and can also be called on its own.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

public class PaymentOptionTemplateConvertAPI implements
N4TemplateConvertAPIGetTemplateValue
{

	/**
	 * The object is cast without a check, so anything other than a PaymentOption throws
	 * ClassCastException.
	 */
	@Override
	public TemplateValue getTemplateValue(Object object)
	{
		SingleLineTemplateValue value = new SingleLineTemplateValue();

		PaymentOption option = (PaymentOption) object;

		value.setPrimaryInfo(localizedDescription(option));

		return value;
	}

	public static String localizedDescription(PaymentOption paymentOption)
	{
		// A null option or a null target gives an empty string, not an exception.
		if (paymentOption == null || paymentOption.getTarget() == null)
			return ("");

		// A missing duration gives the literal "0", and a null or zero value gives the
		// due-immediately text. Days, weeks, months and years pass their count as a double, so 14
		// days becomes count 14.0. Any other unit falls back to formatQuantity of the whole
		// duration.
		String dueIn;
		if (paymentOption.getTarget().getDuration() == null)
		{
			dueIn = "0";
		}
		else if (paymentOption.getTarget().getDuration().getValue() == null
				|| paymentOption.getTarget().getDuration().getValue().isZero())
			dueIn = I18N.translate("n4.ui.templates.templatevalues.sales.paymentOption.dueImmediately"); //$NON-NLS-1$
		else if (paymentOption.getTarget().getDuration().getUnit() == UnitOfTime.DAYS)
			dueIn = I18N
					.translateWithParams(
							"n4.ui.templates.templatevalues.sales.paymentOption.dueInDays", //$NON-NLS-1$
							I18N.asParameterMap("count", paymentOption.getTarget().getDuration().getValue().toDouble())); //$NON-NLS-1$
		else if (paymentOption.getTarget().getDuration().getUnit() == UnitOfTime.WEEKS)
			dueIn = I18N
					.translateWithParams(
							"n4.ui.templates.templatevalues.sales.paymentOption.dueInWeeks", //$NON-NLS-1$
							I18N.asParameterMap("count", paymentOption.getTarget().getDuration().getValue().toDouble())); //$NON-NLS-1$
		else if (paymentOption.getTarget().getDuration().getUnit() == UnitOfTime.MONTHS)
			dueIn = I18N
					.translateWithParams(
							"n4.ui.templates.templatevalues.sales.paymentOption.dueInMonths", //$NON-NLS-1$
							I18N.asParameterMap("count", paymentOption.getTarget().getDuration().getValue().toDouble())); //$NON-NLS-1$
		else if (paymentOption.getTarget().getDuration().getUnit() == UnitOfTime.YEARS)
			dueIn = I18N
					.translateWithParams(
							"n4.ui.templates.templatevalues.sales.paymentOption.dueInYears", //$NON-NLS-1$
							I18N.asParameterMap("count", paymentOption.getTarget().getDuration().getValue().toDouble())); //$NON-NLS-1$
		else
			dueIn = FormatHelper.formatQuantity(paymentOption.getTarget().getDuration());

		String result;
		// A null or zero rate gives the net text with only the duration. Otherwise the discount
		// text also receives the formatted rate as "discount".
		if (paymentOption.getCashDiscountRate() == null || paymentOption.getCashDiscountRate().isZero())
		{
			//no cash discount
			result = I18N.translateWithParams("n4.ui.templates.templatevalues.sales.paymentOption.dueNet",
											  I18N.asParameterMap("duration", dueIn));
		}
		else
		{
			result = I18N.translateWithParams("n4.ui.templates.templatevalues.sales.paymentOption.dueCashDiscount",
											  I18N.asParameterMap("duration", dueIn, "discount",
																  FormatHelper.formatNumber(paymentOption.getCashDiscountRate()))); //$NON-NLS-1$
		}
		
		return result;
	}
}
