package com.n4.framework.model.constraint;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import java.util.function.Function;

/**
 * A rule on one or more properties of an object, added with N4Object.addCustomConstraint and run
 * by N4Object.validateConstraints. The check gets the values at the attribute paths, in the order
 * of the paths, and resolves to TRUE when the rule holds. Otherwise validate fails with a
 * ConstraintFailure that carries the error identifier (a translation key), its translation as the
 * developer hint (the text shown to the user) and the attribute paths.
 */
public class CustomConstraint
{
	private final String m_errorIdentifier;
	private final String[] m_attributes;
	private final Function<Object[], Promise<Boolean, ?>> m_check;

	public CustomConstraint(String errorIdentifier, String attribute, Function<Object[], Promise<Boolean, ?>> check)
	{
		this(errorIdentifier, new String[] { attribute }, check);
	}

	public CustomConstraint(String errorIdentifier, String[] attributes, Function<Object[], Promise<Boolean, ?>> check)
	{
		m_errorIdentifier = errorIdentifier;
		m_attributes = attributes;
		m_check = check;
	}

	/**
	 * Selects the values at the attribute paths of object and runs the check on them. Resolves with
	 * null when the check resolves to TRUE; fails with this constraint's ConstraintFailure when it
	 * resolves to anything else or fails itself.
	 */
	public Promise<Void, ConstraintFailure> validate(N4Object object)
	{
		Object[] values = new Object[m_attributes.length];
		for (int i = 0; i < m_attributes.length; i++)
		{
			values[i] = PathSelector.select(object, m_attributes[i]);
		}

		return m_check.apply(values).then(
			valid -> Boolean.TRUE.equals(valid) ? null : Promise.failure(createFailure()),
			error -> createFailure());
	}

	private ConstraintFailure createFailure()
	{
		return new ConstraintFailure(new DataList<String>(m_attributes), I18N.translate(m_errorIdentifier), m_errorIdentifier);
	}

	/**
	 * A constraint that the string at path is not empty, reported as a missing name.
	 */
	public static CustomConstraint createNameConstraint(String path)
	{
		return new CustomConstraint("n4.ui.constraints.requiresName", path, CustomConstraint::stringRequired);
	}

	/**
	 * A constraint on the "address" property of an Email reached through pathPrefix ("" for the
	 * Email itself): it must be a valid email address.
	 */
	public static CustomConstraint createEmailConstraint(String pathPrefix)
	{
		return new CustomConstraint("n4.ui.constraints.requiresEmail", pathPrefix + "address", CustomConstraint::emailRequired);
	}

	/**
	 * The first value is a non-empty string.
	 */
	public static Promise<Boolean, ?> stringRequired(Object[] values)
	{
		return Promise.when(values[0] instanceof String && !StringHelper.isEmpty((String) values[0]));
	}

	/**
	 * The first value is set.
	 */
	public static Promise<Boolean, ?> objectRequired(Object[] values)
	{
		return Promise.when(values[0] != null);
	}

	/**
	 * The first value is a number greater than zero.
	 */
	public static Promise<Boolean, ?> valueGreaterZeroRequired(Object[] values)
	{
		return Promise.when(values[0] instanceof Number && ((Number) values[0]).doubleValue() > 0);
	}

	/**
	 * The first value is unset or an amount that is not negative.
	 */
	public static Promise<Boolean, ?> moneyNotNegative(Object[] values)
	{
		return Promise.when(values[0] == null || (values[0] instanceof Money && !((Money) values[0]).isNegative()));
	}

	/**
	 * The first value is an amount greater than zero.
	 */
	public static Promise<Boolean, ?> moneyGreaterThanZero(Object[] values)
	{
		return Promise.when(values[0] instanceof Money && ((Money) values[0]).isPositive());
	}

	/**
	 * The first value is a quantity greater than zero.
	 */
	public static Promise<Boolean, ?> quantityGreaterThanZero(Object[] values)
	{
		if (!(values[0] instanceof Quantity) || ((Quantity<?>) values[0]).getValue() == null)
		{
			return Promise.when(false);
		}
		return Promise.when(!((Quantity<?>) values[0]).getValue().isZero() && !((Quantity<?>) values[0]).getValue().isNegative());
	}

	/**
	 * The first value is a valid email address (see validateEmail(String)).
	 */
	public static Promise<Boolean, ?> emailRequired(Object[] values)
	{
		return validateEmail(values);
	}

	/**
	 * The first value is a valid email address (see validateEmail(String)).
	 */
	public static Promise<Boolean, ?> validateEmail(Object[] values)
	{
		return Promise.when(values[0] instanceof String && validateEmail((String) values[0]));
	}

	/**
	 * True for an address with one '@', a non-empty part before it, a valid internet domain name
	 * after it and no spaces. Null and "" are not valid.
	 */
	public static boolean validateEmail(String email)
	{
		if (StringHelper.isEmpty(email) || email.indexOf(' ') >= 0)
		{
			return false;
		}
		int at = email.indexOf('@');
		return at > 0 && email.lastIndexOf('@') == at && StringHelper.isValidInternetDomainName(email.substring(at + 1));
	}
}
