/*
 * Splits or scales a Money amount by an integer. Without the percent flag, calcAmount divides the
 * amount by the number. With the flag, it takes the number as a percentage of the amount. Both
 * paths keep the original accounting unit and round half-up to that unit's fraction digits.
 * Instances only pair an amount with a number and a percent flag, and calcAmount never reads them.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Money;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class N4MoneyWithNumber
{
	public Money amount;
	public int number;
	public boolean percent = false;
	
	public N4MoneyWithNumber(Money amount,int number)
	{
		this.amount = amount;
		this.number = number;
	}
	
	public static Money calcAmount(Money amount,int number)
	{
		return calcAmount(amount, number, false);
	}
	
	public static Money calcAmount(Money amount,int number,boolean percent)
	{
		AccountingUnit unit = amount.getUnit();
		long numberOfFractionDigits = unit.getFractionDigits();
		
		BigDecimal money = amount.getAmount().toBigDecimal();
		BigDecimal numberBigDecimal = BigDecimal.valueOf(number);
		BigDecimal result;
		
		if(percent)
		{
			// The percent path rounds HALF_UP to the unit's fraction
			// digits, e.g. 19.99 * 15 / 100 gives 3.00.
			result = money.multiply(numberBigDecimal).divide(BigDecimal.valueOf(100l),(int) numberOfFractionDigits,RoundingMode.HALF_UP);
		}
		else
		{
			// With two fraction digits, 10.00 split by 3 gives 3.33 and 10.00 split by 6 gives
			// 1.67. A number of zero makes BigDecimal.divide throw ArithmeticException.
			result = money.divide(numberBigDecimal,(int) numberOfFractionDigits,RoundingMode.HALF_UP);
		}
		
		return new Money(FixedPoint6.fromBigDecimal(result),unit);
	}
}
