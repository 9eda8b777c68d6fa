/*
 * Finds Currency objects by numeric code from a map built once at class load, returning null for
 * unknown codes, and converts minor-unit amounts into major units.
 */
package eu.quavaro.util;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

public class CurrencyHelper {
    private static Map<Integer, Currency> currencies = new HashMap<>();
    static {
        for(Currency currency: Currency.getAvailableCurrencies()) {
            currencies.put(currency.getNumericCode(), currency);
        }
    }

    public static Currency getInstance(Integer numericCode) {
        return currencies.get(numericCode);
    }

    public static double getAmountFromCents(long amountInCents, Currency currency) {
        int divisor = 1;
        // Divisor is ten to the power of the fraction digits, so 1234 gives 12.34 with 2 digits
        // and 1234 with 0.
        for(int digits = currency.getDefaultFractionDigits(); digits > 0; digits--) {
            divisor *= 10;
        }
        return (double)amountInCents/divisor;
    }
}
