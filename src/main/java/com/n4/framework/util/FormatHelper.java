package com.n4.framework.util;

import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.resources.ResourceFeatureDisplayInfo;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.wrapper.N4DateTimePatternGenerator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class FormatHelper
{
	/**
	 * The locale the cached formats were built for. It starts as null, so the first checkLocale
	 * always resets the caches.
	 */
	private static Locale s_locale;

	private static NumberFormat s_currencyFormat;
	private static NumberFormat s_currencyCodeFormat;
	private static NumberFormat s_quantityFormat;
	private static NumberFormat s_quantityFormatWithX4Pieces;
	private static NumberFormat s_numberFormat;
	private static NumberFormat s_numberformatTax;
	private static DateFormat<Time> s_shortTimeFormat;
	private static DateFormat<Date> s_shortDateFormat;
	private static DateFormat<Date> s_longDateFormat;
	private static DateFormat<DateTime> s_shortDateTimeFormat;
	private static DateFormat<DateTime> s_shortDateTimeNoTimeFormat;
	private static DateFormat<DateTime> s_shortDateTimeNoDateFormat;
	private static DateFormat<DateTime> s_shortDateTimeNoYearNoTimeFormat;
	private static DateFormat<DateTime> s_longDateTimeFormat;
	private static DateFormat<DateTime> s_longDateTimeNoTimeFormat;
	private static DateFormat<DateTime> s_longDateTimeNoDateFormat;
    private static DateFormat<Date> s_monthAndYearDateFormat;

	/**
	 * Created lazily and shared by the hours and minutes branches of formatQuantity. It is never
	 * cleared.
	 */
	private static BigDecimal s_60;

	/**
	 * Synchronized target object for synchronized access.
	 */
	private static final Object s_sync = new Object();

	/**
	 * Must be called while holding s_sync. When the locale from I18N differs from the one the
	 * caches were built for, every cached format is dropped so the next call rebuilds it for the
	 * new locale. s_60 is not dropped because it does not depend on the locale.
	 */
	private static final void checkLocale()
	{
		Locale thisLocale = I18N.getLocale();

		if (!thisLocale.equals(s_locale))
		{
			s_locale = thisLocale;
			s_currencyFormat = null;
            s_currencyCodeFormat = null;
			s_quantityFormat = null;
			s_quantityFormatWithX4Pieces = null;
			s_numberFormat = null;
			s_shortTimeFormat = null;
			s_shortDateFormat = null;
            s_longDateFormat = null;
            s_monthAndYearDateFormat = null;
			s_shortDateTimeFormat = null;
			s_shortDateTimeNoTimeFormat = null;
			s_shortDateTimeNoDateFormat = null;
			s_shortDateTimeNoYearNoTimeFormat = null;
			s_longDateTimeFormat = null;
			s_longDateTimeNoTimeFormat = null;
			s_longDateTimeNoDateFormat = null;
			s_numberformatTax = null;
		}
	}

	/**
	 * Formats a Money value according to the current locale.
	 * 
	 * @param money the money value to format
	 * @return the formatted money value
	 */
	public static final String formatMoney(Money money)
	{
	    if(money == null)
	        return null;
	    
		// The format call stays inside the lock, so a cached instance is used by one thread at a
		// time and checkLocale cannot replace it in the middle of a call. The other cached
		// formatters follow the same pattern.
		synchronized (s_sync)
		{
			checkLocale();

			if (s_currencyFormat == null)
			{
				s_currencyFormat = NumberFormat.getCurrencyFormat(null, null);
			}

			return s_currencyFormat.format(money);
		}
	}
    
    /**
     * Formats a Money value according to the current locale, but also displays the currency code  
     * 
     * @param money the money value to format
     * @return the formatted money value
     */
    public static final String formatMoneyWithCurrencyCode(Money money)
    {
        if(money == null)
            return null;
        
        synchronized (s_sync)
        {
            checkLocale();
            
            if (s_currencyCodeFormat == null)
            {
                s_currencyCodeFormat = NumberFormat.getCurrencyFormat(null, null, true);
            }
            
            return s_currencyCodeFormat.format(money);
        }
    }
    
    /**
     * Formats a Money value as a language independent String. Decimals are removed or expanded
     * depending on the fractionDigits property of the Currency amount. The decimal separator is always a '.'.
     * No grouping symbol is used. A formatted Money will never end with the unit symbol.
     * 
     * @param money the money value to format
     * @return the formatted money value
     */
    public static final String formatMoneyLocaleIndependent(Money money)
    {
        // A null money gives null. The other Money and Quantity formatters do the same.
        if(money == null)
            return null;
        
        BigDecimal bigDecimal = money.getAmount().toBigDecimal();
        
        AccountingUnit accountingUnit = money.getUnit();
        
        if(accountingUnit instanceof Currency)
        {
            Currency currency = (Currency) accountingUnit;
            // Rounds to the currency's fraction digits with HALF_DOWN. With 2 digits, 1.005
            // becomes 1.00 and 1.006 becomes 1.01.
            bigDecimal = bigDecimal.setScale((int) currency.getFractionDigits().longValue(), RoundingMode.HALF_DOWN);
        }
        else
        {
            // no currency: remove trailing zeros
            bigDecimal = bigDecimal.stripTrailingZeros();
        }
        
        // toPlainString prevents exponent notation. After stripTrailingZeros, 100 is 1E+2, yet it
        // prints as "100".
        return bigDecimal.toPlainString();
    }
    
    /**
     * Returns the short unit symbol of the passed UnitOfMeasure for a count of 1
     * and prints the symbol and its translation key to standard output.
     * @param unit the unit
     * @return the short unit string
     */
    public static final String formatShortUnitSymbol(UnitOfMeasure unit)
    {
        // The translation key is built from the NFON type name with dots replaced by underscores,
        // followed by the unit name and ".short". The count is fixed at 1.
        String formattedString = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", Integer.valueOf(1)));
        // Writes to standard output on every call.
        System.out.println(unit.getSymbol() + " = " + formattedString + " [" + "n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short" + "]");
        return formattedString;
    }
    
    /**
     * Returns the long unit symbol of the passed UnitOfMeasure for a count of 1.
     * @param unit the unit
     * @return the long unit string
     */
    public static final String formatLongUnitSymbol(UnitOfMeasure unit)
    {
        return I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".long", I18N.asParameterMap("count", Integer.valueOf(1)));
    }

	/**
	 * Formats a Quantity according to the current locale.
	 * 
	 * @param qty The quantity value to format
	 * @return The formatted quantity value
	 */
	public static final String formatQuantity(Quantity<?> qty)
	{
	    if(qty == null)
	        return null;
	    
	    UnitOfMeasure unit = qty.getUnit();
	    
		if (UnitOfTime.HOURS == unit)
		{
			synchronized (s_sync)
			{
				if (s_60 == null)
				{
					s_60 = new BigDecimal(60);
				}
			}

			BigDecimal bdHours = qty.getValue().toBigDecimal();

			// Minutes are taken from the full value and truncated toward zero, then the whole
			// hours are subtracted below. Example: 1.5 h gives 90 minutes, 1 hour, 30 minutes
			// left; -1.25 h gives -75, flipped to 75, 1 whole hour removed, 15 minutes left.
			long minutes = bdHours.multiply(s_60).longValue();

			if (minutes < 0)
			{
				minutes = -minutes;
			}

			long hours = bdHours.longValue();

			// Subtracting the absolute hour count keeps the remainder in 0..59 for both signs,
			// because minutes was already made positive above.
			minutes -= (hours >= 0 ? hours : -hours) * 60;
			
            // A positive value under one minute (0.01 h is 0.6 min, truncated to 0) is shown as
            // one minute so it never reads as zero. Values of zero or below are left as they are.
            if (hours == 0 && minutes == 0 && bdHours.compareTo(BigDecimal.ZERO) > 0)
                minutes = 1;

            // Stays null when there are no leftover minutes, so the translation can leave out the
            // minutes part. Otherwise it is padded to two digits, so 5 becomes "05".
            String minutesString = null;
            
            if (0 < minutes)
            {
                minutesString = Long.toString(minutes);

                if (10 > minutes)
                {
                    minutesString = "0".concat(minutesString);
                }
            }
            
            // The symbol is translated with the whole hour count so the text can use the right
            // plural form. If the translation is empty, the unit name is used instead.
            String symbol = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", hours));

			return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.quantity.hours", 
				I18N.asParameterMap("hours", hours, "add_minutes", minutes, "minutes", minutesString, "symbol", StringHelper.isEmpty(symbol)?unit.getName():symbol));
		}
		else if (UnitOfTime.MINUTES == unit)
		{
			synchronized (s_sync)
			{
				if (s_60 == null)
				{
					s_60 = new BigDecimal(60);
				}
			}

			BigDecimal bdMinutes = qty.getValue().toBigDecimal();

			long minutes = bdMinutes.longValue();

			// Seconds come from the full value and the whole minutes are then removed. Example:
			// 2.5 min gives 150 seconds, 2 minutes, 30 seconds left.
			long seconds = bdMinutes.multiply(s_60).longValue();

			seconds -= 60 * minutes;

			if (seconds < 0)
			{
				seconds = -seconds;
			}
			
            // A positive value under one second is shown as one second, the same as the one-minute
            // rule for hours.
            if (minutes == 0 && seconds == 0 && bdMinutes.compareTo(BigDecimal.ZERO) > 0)
                seconds = 1;

			String secondsString = null;

			if (0 < seconds)
			{
				secondsString = Long.toString(seconds);

				if (10 > seconds)
				{
					secondsString = "0".concat(secondsString);
				}
			}
			
            String symbol = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", minutes));

			return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.quantity.minutes", 
				I18N.asParameterMap("minutes", minutes, "add_seconds", seconds, "seconds", secondsString, "symbol", StringHelper.isEmpty(symbol)?unit.getName():symbol));
		}
		else if (UnitOfTime.DAYS == unit)
		{
			// The fraction is truncated toward zero, so 2.7 days is shown as 2. Weeks, months and
			// years below work the same way.
			long days = qty.getValue().toBigDecimal().longValue();

            String symbol = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", days));

			return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.quantity.days", 
				I18N.asParameterMap("days", days, "symbol", StringHelper.isEmpty(symbol)?unit.getName():symbol));
		}
		else if (UnitOfTime.WEEKS == unit)
		{
			long weeks = qty.getValue().toBigDecimal().longValue();

            String symbol = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", weeks));

			return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.quantity.weeks", 
				I18N.asParameterMap("weeks", weeks, "symbol", StringHelper.isEmpty(symbol)?unit.getName():symbol));
		}
		else if (UnitOfTime.MONTHS == unit)
		{
			long months = qty.getValue().toBigDecimal().longValue();

            String symbol = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", months));

			return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.quantity.months", 
				I18N.asParameterMap("months", months, "symbol", StringHelper.isEmpty(symbol)?unit.getName():symbol));
		}
		else if (UnitOfTime.YEARS == unit)
		{
			long years = qty.getValue().toBigDecimal().longValue();

            String symbol = I18N.translateWithParams("n4.stdlib.unitsymbols." + StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_") + "." + unit.getName() + ".short", I18N.asParameterMap("count", years));

			return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.quantity.years", 
				I18N.asParameterMap("years", years, "symbol", StringHelper.isEmpty(symbol)?unit.getName():symbol));
		}

		// Units not handled above use the locale quantity format.
		synchronized (s_sync)
		{
			checkLocale();

			if (s_quantityFormat == null)
			{
				s_quantityFormat = NumberFormat.getQuantityFormat(null, null);
			}

			return s_quantityFormat.format(qty);
		}
	}
	
	public static final String formatQuantityWithXForPieces(Quantity<?> qty)
	{
		if (qty == null)
	        return null;
		
		if (UnitOfQuantity.PIECES != qty.getUnit())
		{
			return formatQuantity(qty);
		}
		
		synchronized (s_sync)
        {
            checkLocale();

            if (s_quantityFormatWithX4Pieces == null)
            {
                // The "x" suffix pattern is used only for pieces. Other units are sent to
                // formatQuantity before this point.
                s_quantityFormatWithX4Pieces = NumberFormat.getQuantityFormat("#,##0.###x", null);
            }

            return s_quantityFormatWithX4Pieces.format(qty);
        }
	}
	
	public static final String formatQuantityWithOnlyNumberForPieces(Quantity<?> qty)
	{
		if (qty == null)
	        return null;
		
		if (UnitOfQuantity.PIECES != qty.getUnit())
		{
			return formatQuantity(qty);
		}
		
		// For pieces only the number is returned, without a unit.
		return formatNumber(qty.getValue());
	}
    
    /**
     * Formats a Quantity according to the current locale, with special case for value 1
     * In this case we just return the short unit symbol (e.g. 1 BOT), else: just return the number (e.g. 1.2 or 4 or 8.45)
     * 
     * @param qty The quantity value to format
     * @return The formatted quantity value
     */
	public static final String formatQuantityWithNoNumberForValueOne(Quantity<?> qty)
    {
	    if (qty == null)
	        return null;
	    
	    // Uses compareTo rather than equals, so 1.000 also counts as one even though its scale
	    // differs.
	    if (BigDecimal.ONE.compareTo(qty.getValue().toBigDecimal()) == 0)
	    {
	        // For a value of exactly one, only the unit symbol is returned and the number is left
	        // out.
	        return formatShortUnitSymbol(qty.getUnit(), Integer.valueOf(1));
	    }
	    else
	    {
	        return formatNumber(qty.getValue());
	    }
    }

    /**
     * Returns the short unit symbol of the passed UnitOfMeasure for the given count.
     * @param unit the unit
     * @param period the count used for the translation, 1 if null
     * @return the short unit string
     */
    public static final String formatShortUnitSymbol(UnitOfMeasure unit, Number period) {
        StringBuilder sb = new StringBuilder(90);
        sb.append("n4.stdlib.unitsymbols.").append(StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_")).append('.').append(unit.getName()).append(".short");
        String key = sb.toString();
        // A null period is translated as a count of 1.
        String value = I18N.translateWithParams(key, I18N.asParameterMap("count", period == null ? Integer.valueOf(1):period));
        return value;
    }
    
    /**
     * Returns the long unit symbol of the passed UnitOfMeasure for the given count.
     * @param unit the unit
     * @param period the count used for the translation, 1 if null
     * @return the long unit string
     */
    public static final String formatLongUnitSymbol(UnitOfMeasure unit, Number period) {
        StringBuilder sb = new StringBuilder(90);
        sb.append("n4.stdlib.unitsymbols.").append(StringHelper.replaceAll(NFONClassMapper.toNFONTypeName(unit.getClass()), ".", "_")).append('.').append(unit.getName()).append(".long");
        String key = sb.toString();
        String value = I18N.translateWithParams(key, I18N.asParameterMap("count", period == null ? Integer.valueOf(1):period));
        return value;
    }

	/**
	 * Formats a Number with the current locale
	 * 
	 * @param number The number value
	 * @return The formatted number value
	 */
	public static final String formatNumber(FixedPoint6 number)
	{
	    if(number == null)
	        return null;
	    
		synchronized (s_sync)
		{
			checkLocale();

			if (s_numberFormat == null)
			{
				s_numberFormat = NumberFormat.getNumberFormat(null, null);
			}

			return s_numberFormat.format(number);
		}
	}
	
	/**
	 * Shares the cached s_numberFormat with the FixedPoint6 overload.
	 */
	public static final String formatNumber(Long number)
    {
	    if(number == null)
	        return null;
	    
        synchronized (s_sync)
        {
            checkLocale();

            if (s_numberFormat == null)
            {
                s_numberFormat = NumberFormat.getNumberFormat(null, null);
            }

            return s_numberFormat.format(number);
        }
    }

	/**
	 * Format a Time in short format with the current locale
	 * 
	 * @param time The time value
	 * @return The formatted time value
	 */
	public static final String formatShortTime(Time time)
	{
		synchronized (s_sync)
		{
			checkLocale();

			if (s_shortTimeFormat == null)
			{
				s_shortTimeFormat = DateFormat.getTimeFormat(DateFormat.FORMAT.SHORT, null);
			}

			return s_shortTimeFormat.format(time);
		}
	}
	
    /**
     * Format a Date in short format with the current locale
     * 
     * @param date The date value
     * @return The formatted date value
     */
	public static final String formatShortDate(Date date)
	{
		synchronized (s_sync)
		{
			checkLocale();

			if (s_shortDateFormat == null)
			{
				s_shortDateFormat = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null);
			}

			return s_shortDateFormat.format(date);
		}
	}


	/**
	 * Format a DateTime in short format with the current locale
	 * 
	 * @param dateTime The date/time value
	 * @return The formatted date value
	 */
	public static final String formatShortDateTime(DateTime dateTime)
	{
	    synchronized (s_sync)
        {
            checkLocale();

            if (s_shortDateTimeFormat == null)
            {
                s_shortDateTimeFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null);
            }

            return s_shortDateTimeFormat.format(dateTime);
        }
	}

	/**
	 * Format a DateTime in short format with the current locale
	 * without the Time
	 * 
	 * @param dateTime The date/time value
	 * @return The formatted date value
	 */
	public static final String formatShortDateTimeNoTime(DateTime dateTime)
	{
	    synchronized (s_sync)
        {
            checkLocale();

            if (s_shortDateTimeNoTimeFormat == null)
            {
                s_shortDateTimeNoTimeFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.NONE, null);
            }

            return s_shortDateTimeNoTimeFormat.format(dateTime);
        }
	}
	
    /**
     * Format a DateTime in short format with the current locale
     * without the Date
     * 
     * @param dateTime The date/time value
     * @return The formatted date value
     */
    public static final String formatShortDateTimeNoDate(DateTime dateTime)
    {
        synchronized (s_sync)
        {
            checkLocale();

            if (s_shortDateTimeNoDateFormat == null)
            {
                s_shortDateTimeNoDateFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.SHORT, null);
            }

            return s_shortDateTimeNoDateFormat.format(dateTime);
        }
    }
    
    /**
     * Format a DateTime in short format with the current locale
     * without the Year and without Time
     * 
     * @param dateTime The date/time value
     * @return The formatted date value
     */
    public static final String formatShortDateTimeNoYearNoTime(DateTime dateTime)
    {
        synchronized (s_sync)
        {
            checkLocale();

            if (s_shortDateTimeNoYearNoTimeFormat == null)
            {
                // The pattern comes from a translation and is read once per locale, because the
                // result is cached until checkLocale clears it.
                String pattern = I18N.translate("n4.ui.templates.templatevalues.ui.templates.reservationTemplateValue.date.pattern");
                s_shortDateTimeNoYearNoTimeFormat = DateFormat.getDateTimeFormat(pattern, null);
            }

            return s_shortDateTimeNoYearNoTimeFormat.format(dateTime);
        }
    }
	
    /**
     * Format a Date in long format with the current locale
     * 
     * @param date The date value
     * @return The formatted date value
     */
	public static final String formatLongDate(Date date)
	{
	    synchronized (s_sync)
        {
            checkLocale();

            if (s_longDateFormat == null)
            {
                s_longDateFormat = DateFormat.getDateFormat(DateFormat.FORMAT.LONG, null);
            }

            return s_longDateFormat.format(date);
        }
	}

	/**
	 * Format a DateTime in long format with the current locale
	 * 
	 * @param dateTime The date/time value
	 * @return The formatted date value
	 */
	public static final String formatLongDateTime(DateTime dateTime)
	{
	    synchronized (s_sync)
        {
            checkLocale();

            if (s_longDateTimeFormat == null)
            {
                s_longDateTimeFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.LONG, DateFormat.FORMAT.LONG, null);
            }

            return s_longDateTimeFormat.format(dateTime);
        }
	}

	/**
	 * Format a DateTime in long format with the current locale
	 * without the Time
	 * 
	 * @param dateTime The date/time value
	 * @return The formatted date value
	 */
	public static final String formatLongDateTimeNoTime(DateTime dateTime)
	{
	    synchronized (s_sync)
        {
            checkLocale();

            if (s_longDateTimeNoTimeFormat == null)
            {
                s_longDateTimeNoTimeFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.LONG, DateFormat.FORMAT.NONE, null);
            }

            return s_longDateTimeNoTimeFormat.format(dateTime);
        }
	}
	
    /**
     * Format a DateTime in long format with the current locale
     * without the Date
     * 
     * @param dateTime The date/time value
     * @return The formatted date value
     */
    public static final String formatLongDateTimeNoDate(DateTime dateTime)
    {
        synchronized (s_sync)
        {
            checkLocale();

            if (s_longDateTimeNoDateFormat == null)
            {
                s_longDateTimeNoDateFormat = DateFormat.getDateTimeFormat(DateFormat.FORMAT.NONE, DateFormat.FORMAT.LONG, null);
            }

            return s_longDateTimeNoDateFormat.format(dateTime);
        }
    }

	public static String formatResourceFeatureDisplayInfos(DataList<ResourceFeatureDisplayInfo> featureDisplayInfos) 
	{
		// Values are joined with ", ". An empty list gives an empty string.
		String displayText = featureDisplayInfos.stream().map(fdi -> FormatHelper.formatAbstractFeatureValue(fdi.getFeatureValue())).collect(Collectors.joining(", ")); 
		return displayText;
	}
	
	public static String formatAbstractFeatureValue(AbstractFeatureValue featureValue) 
	{
		// A null feature value matches neither branch and is shown as "<??>", the same as an
		// unsupported type.
		if(featureValue instanceof QuantityFeatureValue)
		{
			return FormatHelper.formatQuantity(((QuantityFeatureValue)featureValue).getValue());
		}
		else if(featureValue instanceof StringFeatureValue)
		{
			StringFeatureValue stringFeatureValue = (StringFeatureValue)featureValue;
			String customName = stringFeatureValue.getCustomName();
			// The custom name, when set, takes precedence over the stored value.
			return customName == null ? stringFeatureValue.getValue() : customName;
		}
		else
		{
			return "<??>";
		}
	}
	
	public static String formatGoodsPickup(GoodsPickup pickup)
    {
        // A missing pickup gives an empty string rather than null.
        if(pickup == null)
            return "";
        
        TimeSpan pickupRange = pickup.getPickupTimeRange();
        
        String formattedDate;
        
        if(pickupRange != null)
            formattedDate = formatTimeSpanInternal(pickupRange, true, false);
        else
            formattedDate = I18N.translate("n4.applications.enforePOS.register.pickup.groupLabel.immediately");
        
        String pagerPhoneNumber = null;
        
        if(pickup.getCollector() != null && pickup.getCollector().getPager() != null)
        {
            pagerPhoneNumber = pickup.getCollector().getPager().getPhoneNumber();
        }
        
        // The collector's pager number is preferred. The pickup code is used only when there is no
        // pager number.
        if(StringHelper.isEmpty(pagerPhoneNumber))
        {
            pagerPhoneNumber = pickup.getPickupCode();
        }
        
        Map<String, Object> parameterMap = I18N.asParameterMap("date", formattedDate);
        
        // With neither a pager number nor a pickup code, the label without a code is used.
        if(StringHelper.isEmpty(pagerPhoneNumber))
        {
            return I18N.translateWithParams("n4.applications.enforePOS.register.pickup.groupLabel", parameterMap);
        }
        else
        {
            // Adding the code depends on asParameterMap returning a map that can be changed.
            parameterMap.put("code", pagerPhoneNumber);
            
            return I18N.translateWithParams("n4.applications.enforePOS.register.pickup.withCode.groupLabel", parameterMap);
        }
    }
    
    public static String formatGoodsDelivery(GoodsDelivery delivery)
    {
        String formattedDate = null;
        
        if(delivery.getDeliveryTimeRange() != null)
        {
            formattedDate = formatTimeSpanInternal(delivery.getDeliveryTimeRange(), true, false);
        }
        
        // Falls back to the no-date text when the delivery has no time range.
        if(formattedDate == null)
            formattedDate = I18N.translate("n4.applications.enforePOS.register.delivery.noDate.text");
        
        return I18N.translateWithParams("n4.applications.enforePOS.register.delivery.groupLabel",
                I18N.asParameterMap("date", formattedDate)
                );
    }
    
    public static String formatTimeSpan(TimeSpan timeSpan)
	{
		return formatTimeSpanInternal(timeSpan, false, false);
	}
	
	public static String formatShortTimeSpan(TimeSpan timeSpan)
	{
		return formatTimeSpanInternal(timeSpan, true, false);
	}
	
	public static String formatTimeSpanNoDateWhenToday(TimeSpan timeSpan)
	{
		return formatTimeSpanInternal(timeSpan, false, true);
	}
	
	public static String formatShortTimeSpanNoDateWhenToday(TimeSpan timeSpan)
	{
		return formatTimeSpanInternal(timeSpan, true, true);
	}
	
	private static String formatTimeSpanInternal(TimeSpan timeSpan, boolean shortDate, boolean noDateWhenToday)
	{
		// Set to true only when the start falls in the current year. In that case the "thisYear"
		// date pattern is chosen below.
		boolean showYear = false;
		// Set only when year, month and day of month all match the current date in the default
		// calendar.
		boolean isToday = false;
		
		DateTime dateTimeStart = timeSpan.getStart();
		// Without a start there is no date to show.
		if (dateTimeStart == null)
			return null;
		java.util.Date startDate = dateTimeStart.toDate();
		
		if(dateTimeStart != null)
		{
			Calendar nowCalendar = Calendar.getInstance();
			
			Calendar resourceCalendar = dateTimeStart.toCalendar();
			
			int currentYear = nowCalendar.get(Calendar.YEAR);
			int startYear = resourceCalendar.get(Calendar.YEAR);
			
			if(currentYear == startYear)
			{
				showYear = true;
				
				if(nowCalendar.get(Calendar.MONTH) == resourceCalendar.get(Calendar.MONTH))
				{
					if(nowCalendar.get(Calendar.DAY_OF_MONTH) == resourceCalendar.get(Calendar.DAY_OF_MONTH))
					{
						isToday = true;
					}
				}
			}
		}
		
		DateTime dateTimeEnd = timeSpan.getEnd();
		
		// For a span that starts today, only the times are shown: the start alone, or start and
		// end.
		if(noDateWhenToday && isToday)
		{
			String startDateTimeShortNoDateAsString = FormatHelper.formatShortDateTimeNoDate(dateTimeStart);
			
			// The end is left out when it is null or equal to the start, so a single moment is
			// shown once.
			boolean useEndDateTime = dateTimeEnd != null && !dateTimeEnd.equals(dateTimeStart);
			
			if(useEndDateTime)
			{
				String endDateTimeShortNoDateAsString = FormatHelper.formatShortDateTimeNoDate(dateTimeEnd);
				
				return I18N.translateWithParams("n4.stdlib.defaultstringrepresentations.timespan.startend",
						I18N.asParameterMap("start", startDateTimeShortNoDateAsString, "end", endDateTimeShortNoDateAsString));
			}
			
			return startDateTimeShortNoDateAsString;
		}
		
		String formattedDate = null;
		
		// A short date takes precedence over the this-year and other-year patterns. These date
		// formats are built on each call and are not cached.
		if(shortDate)
		{
			formattedDate = DateFormat.getDateFormat(DateFormat.FORMAT.SHORT, null).format(startDate);
		}
		else if(showYear)
		{
			formattedDate = DateFormat.getDateFormat(I18N.translate("n4.applications.enforePOS.register.timespanAnchorField.dateFormat.thisYear"), null).format(startDate);
		}
		else
		{
			formattedDate = DateFormat.getDateFormat(I18N.translate("n4.applications.enforePOS.register.timespanAnchorField.dateFormat.otherYear"), null).format(startDate);
		}
		
		// A time range is added only when the end exists and differs from the start. Otherwise
		// only the date is returned.
		boolean useEndDateTime = dateTimeEnd != null && !dateTimeEnd.equals(dateTimeStart);
		
		if(useEndDateTime)
		{
			String startTimeAsString = FormatHelper.formatShortDateTimeNoDate(dateTimeStart);
			String endTimeAsString = FormatHelper.formatShortDateTimeNoDate(dateTimeEnd);
			
			return I18N.translateWithParams("n4.applications.enforePOS.register.timespanAnchorField.valueWithTimePeriod",
			I18N.asParameterMap("date", formattedDate, "start", startTimeAsString, "end", endTimeAsString));
		}
		
		return formattedDate;
	}

    public static String formatMonthAndYear(Date date)
    {
        synchronized (s_sync)
        {
            checkLocale();

            if (s_monthAndYearDateFormat == null)
            {
                // Reads s_locale after checkLocale, so the localized month-and-year pattern
                // matches the locale the cache belongs to.
                s_monthAndYearDateFormat = DateFormat.getDateFormat(N4DateTimePatternGenerator.getPattern("MMMMyyyy", s_locale), null);
            }

            return s_monthAndYearDateFormat.format(date);
        }
    }

	public static final String formatTaxRateWithoutPercent(FixedPoint6 taxRate)
	{
		synchronized (s_sync)
		{
			checkLocale();

			if (s_numberformatTax == null)
			{
				// Prints at most two decimals and no trailing zeros, so 19.5 prints as "19.5" and
				// 7 as "7".
				s_numberformatTax = NumberFormat.getNumberFormat("0.##", null);
			}

			return s_numberformatTax.format(taxRate);
		}
	}
	
	public static final String formatTaxRateWithPercent(FixedPoint6 taxRate)
	{
		// The percent sign is appended directly, with no space, whatever the locale.
		return formatTaxRateWithoutPercent(taxRate) + '%';
	}
}
