/*
 * Describes the denominations of a currency for cash counting: for each one, whether it is a coin,
 * its display label, its image path and its face value. The factory builds the full denomination
 * table, and the lookup finds the label for a given coin flag and value.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;

public class CurrencySplitData {
	/**
	 * Keeps a coin and a note with the same face value apart; the lookup below matches on this
	 * flag as well as the value.
	 */
	public boolean isCoin;
	public String label;
	public String image;
	public FixedPoint6 value;

	public CurrencySplitData(boolean isCoin, String label, String image, FixedPoint6 value) {
		this.isCoin = isCoin;
		this.label = label;
		this.image = image;
		this.value = value;
	}

	/**
	 * Returns null for every currency except EUR. The EUR table has 15 entries ordered by
	 * ascending value, coins before notes. N4CashCountingCDO pairs its items with this array by
	 * index, so the order must stay stable.
	 */
	public static final CurrencySplitData[] getCurrencyData(Currency currency) {
		CurrencySplitData[] data = null;
		if (Currency.EUR.equals(currency)) {
			data = new CurrencySplitData[15];
			data[0] = new CurrencySplitData(true, "1 Cent", "Euro/1cent.png", FixedPoint6.fromDouble(0.01));
			data[1] = new CurrencySplitData(true, "2 Cent", "Euro/2cent.png", FixedPoint6.fromDouble(0.02));
			data[2] = new CurrencySplitData(true, "5 Cent", "Euro/5cent.png", FixedPoint6.fromDouble(0.05));
			data[3] = new CurrencySplitData(true, "10 Cent", "Euro/10cent.png", FixedPoint6.fromDouble(0.10));
			data[4] = new CurrencySplitData(true, "20 Cent", "Euro/20cent.png", FixedPoint6.fromDouble(0.20));
			data[5] = new CurrencySplitData(true, "50 Cent", "Euro/50cent.png", FixedPoint6.fromDouble(0.50));
			data[6] = new CurrencySplitData(true, "1 Euro", "Euro/1euro.png", FixedPoint6.fromInt(1));
			data[7] = new CurrencySplitData(true, "2 Euro", "Euro/2euro.png", FixedPoint6.fromInt(2));
			data[8] = new CurrencySplitData(false, "5 Euro", "Euro/5euro.png", FixedPoint6.fromInt(5));
			data[9] = new CurrencySplitData(false, "10 Euro", "Euro/10euro.png", FixedPoint6.fromInt(10));
			data[10] = new CurrencySplitData(false, "20 Euro", "Euro/20euro.png", FixedPoint6.fromInt(20));
			data[11] = new CurrencySplitData(false, "50 Euro", "Euro/50euro.png", FixedPoint6.fromInt(50));
			data[12] = new CurrencySplitData(false, "100 Euro", "Euro/100euro.png", FixedPoint6.fromInt(100));
			data[13] = new CurrencySplitData(false, "200 Euro", "Euro/200euro.png", FixedPoint6.fromInt(200));
			data[14] = new CurrencySplitData(false, "500 Euro", "Euro/500euro.png", FixedPoint6.fromInt(500));
		}
		return data;
	}

	/**
	 * Returns the label of the first entry whose coin flag and value both match, or null if none
	 * does. A null isCoin counts as false, so (null, 5) finds "5 Euro". The array must not be
	 * null, so a null result from getCurrencyData has to be handled before calling this.
	 */
	public static final String getCurrencySplitDataLabel(CurrencySplitData[] currencyData, Boolean isCoin, FixedPoint6 value) {
		String label = null;
		for (CurrencySplitData item : currencyData) {
			if (Boolean.TRUE.equals(isCoin) == item.isCoin
					&& item.value.equals(value)) {
				label = item.label;
				break;
			}
		}

		return label;
	}
}
