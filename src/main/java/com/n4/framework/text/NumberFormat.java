/*
 * Formats numbers, money, quantities with units and time spans as locale-aware text, and parses
 * such text back into the matching value object. Static factories fix each instance's kind,
 * locale, pattern and flags. Formatting and parsing then get a java.text.NumberFormat for the
 * pattern from a static, lock-guarded cache keyed by pattern, and also by currency code when a
 * currency is given. Formatting rewrites the pattern for the value, inserting unit text or
 * adjusting currency fraction digits, and keeps the result until the currency or unit text
 * changes. Parsing finds a unit name beside the number, rebuilds the pattern with it, and wraps
 * the parsed amount.
 */
package com.n4.framework.text;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.NFONClassMapper;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The kind chosen at construction decides which values applyValueFormat accepts and which object
 * parse returns; an unknown kind falls back to plain numbers.
 */
public class NumberFormat extends Format {

	/**
	 * Prefix of the unit class simple names; the lowercase rest, e.g. "length" for UnitOfLength,
	 * is the key into the unit name tables.
	 */
	private static final String UNIT_PREFIX = "UnitOf";
	
	private static final int FORMAT_TYPE_NUMBER = 0;
	private static final int FORMAT_TYPE_CURRENCY = 1;
	private static final int FORMAT_TYPE_QUANTITY = 2;
	private static final int FORMAT_TYPE_TIMESPAN = 3;
	
  /**
   * Unit classes searched for a unit name when parsing a time span.
   */
  private static Class<? extends UnitOfMeasure>[] TIME_UNITS = new Class[] {
  UnitOfTime.class
  };
  
  /**
   * Unit classes searched for a unit name when parsing a quantity.
   */
  private static Class<? extends UnitOfMeasure>[] ALL_UNITS = new Class[] {
  UnitOfLength.class,
  UnitOfMass.class,
  UnitOfQuantity.class,
  UnitOfVolume.class,
  UnitOfTime.class
  };
	
	/**
	 * Bit flags that may be OR-ed into the options argument; OptionsNoUnit is tested before
	 * OptionsUseCurrencyCode, so with both set the currency marker is removed rather than doubled.
	 */
	public static final int OptionsDefault = 0x0;
	public static final int OptionsNoGrouping = 0x1;
	public static final int OptionsNoUnit = 0x2;
	
	/**
	 * OptionsNoSubPattern drops everything from the first ';' on, i.e. the negative subpattern;
	 * OptionsUseCurrencyCode turns a single currency marker into a doubled one, which
	 * DecimalFormat renders as the international currency code.
	 */
	public static final int OptionsNoSubPattern = 0x4;
	public static final int OptionsUseCurrencyCode = 0x8;

	/**
	 * Only one locale is cached at a time, so alternating between two locales rebuilds every
	 * cached format on each switch.
	 */
	private static Locale s_cacheLocale;  // Locale the caches were built for
  
	/**
	 * Base formats for the cached locale; each pattern-specific format is cloned from one of
	 * these, so it inherits the locale's symbols and the BigDecimal parsing switch.
	 */
	private static java.text.NumberFormat s_cachedCurrencyFormat;
	private static java.text.NumberFormat s_cachedNumericFormat;
	/**
	 * Currency formats by pattern, then by currency code; numeric formats by pattern. Instances
	 * handed out without a copy are shared, which is why format and parse lock them before use.
	 */
	private static HashMap<String, HashMap<String, java.text.NumberFormat>> s_cachedCurrencyFormats = new HashMap<String, HashMap<String, java.text.NumberFormat>>(48);
	private static HashMap<String, java.text.NumberFormat> s_cachedNumericFormats = new HashMap<String, java.text.NumberFormat>(48);
	/**
	 * Guards all static cache fields; they are only touched inside getNumberFormat while this lock
	 * is held.
	 */
	private static final Object s_cacheSync = new Object();
	
	/**
	 * Drops every cached format when a different locale is asked for; the maps can be null
	 * afterwards because the null base formats force the creation branch, which rebuilds them.
	 * Must be called with s_cacheSync held.
	 */
	private static void checkLocale(Locale locale) {
		if (!locale.equals(s_cacheLocale)) {
			s_cacheLocale = locale;
			s_cachedCurrencyFormat = null;
			s_cachedNumericFormat = null;
			s_cachedCurrencyFormats = null;
			s_cachedNumericFormats = null;
		}
	}

	/*
	 * Get a java.text.NumberFormat from the internal cache. If required it will be copied.
	 */
	private static final java.text.NumberFormat getNumberFormat(Locale locale, String pattern,
	    Currency currency, boolean asCopy) {
		synchronized (s_cacheSync) {
			checkLocale(locale);
			java.text.NumberFormat nf = null;
			if (currency != null) {
				// Currency
				HashMap<String, java.text.NumberFormat> mapOfFormats;
				// A null base format means the caches were just reset or never filled, so a fresh
				// map is started and the lookup is skipped.
				if (s_cachedCurrencyFormat == null) {
					// Reset caches
					s_cachedCurrencyFormat = java.text.NumberFormat.getCurrencyInstance(locale);
					if (s_cachedCurrencyFormat instanceof DecimalFormat) {
						((DecimalFormat) s_cachedCurrencyFormat).setParseBigDecimal(true); // Parse not only as double
					}
					s_cachedCurrencyFormats = new HashMap<String, HashMap<String, java.text.NumberFormat>>(36);
					mapOfFormats = null;
				} else {
					mapOfFormats = s_cachedCurrencyFormats.get(pattern);
				}
				String cid = currency.code;
				if (mapOfFormats == null) {
					mapOfFormats = new HashMap<String, java.text.NumberFormat>(16);
					s_cachedCurrencyFormats.put(pattern, mapOfFormats);
				}
				else {
					nf = mapOfFormats.get(cid);
				}
				if (nf == null) {
					// A miss clones the base so locale settings carry over, applies the pattern,
					// then sets the code as international symbol and the localized symbol from
					// I18N; a non-DecimalFormat gets the JDK currency for that code instead.
					nf = (java.text.NumberFormat) s_cachedCurrencyFormat.clone();
					if (nf instanceof DecimalFormat) {
						DecimalFormat df = (DecimalFormat) nf;
						df.applyPattern(pattern);
					}
					if (nf instanceof DecimalFormat) {
						DecimalFormat decFormat = (DecimalFormat) nf;
						DecimalFormatSymbols symbols = decFormat.getDecimalFormatSymbols();
						symbols.setInternationalCurrencySymbol(cid);
						symbols.setCurrencySymbol(I18N.getCurrencySymbol(cid));
						decFormat.setDecimalFormatSymbols(symbols);
					}
					else {
						nf.setCurrency(java.util.Currency.getInstance(cid));
					}
					mapOfFormats.put(cid, nf);
				}
			} 
			else {  
				// Numeric value
				if (s_cachedNumericFormat == null) {
					// Reset caches
					s_cachedNumericFormat = java.text.NumberFormat.getNumberInstance(locale);
					if (s_cachedNumericFormat instanceof DecimalFormat) {
						((DecimalFormat) s_cachedNumericFormat).setParseBigDecimal(true); // Parse not only as double
					}
					s_cachedNumericFormats = new HashMap<String, java.text.NumberFormat>(48);
				}
				else {
					nf = s_cachedNumericFormats.get(pattern);
				}
				if (nf == null) {
					nf = (java.text.NumberFormat) s_cachedNumericFormat.clone();
					if (nf instanceof DecimalFormat) {
						DecimalFormat df = (DecimalFormat) nf;
						df.applyPattern(pattern);
					}
					s_cachedNumericFormats.put(pattern, nf);
				}
			}
			// Callers that change the format's settings ask for a copy so the shared cached
			// instance stays untouched; without one they get the cached object itself.
			if (asCopy) {
				nf = (java.text.NumberFormat) nf.clone();
			}
			return nf;
		}
	}

	private Locale m_locale;
	
	/**
	 * Locale settings from I18N; this class reads the DECIMAL_PATTERN, CURRENCY_PATTERN,
	 * QUANTITY_PATTERN, DURATION_PATTERN and DEF_CURRENCY_CODE entries.
	 */
	private Map<String, String> m_formats;
	
	/**
	 * Set only for the quantity and time span kinds. Maps a lowercase unit class key to unit field
	 * names to localized names; formatting falls back to the first name, parsing tries them all.
	 */
	private Map<String, Map<String, String[]>> m_unitsOf;
	
	private int m_type;
	
	private Currency m_defaultCurrency;
	private UnitOfMeasure m_defaultUnit;
	
	private String m_pattern;
	
	/**
	 * Format prepared by the last applyValueFormat call, reused while currency and unit text stay
	 * the same and set to null to force a new lookup when they change.
	 */
	private java.text.NumberFormat m_valueNumberFormat;
	
	/**
	 * Input index the last parse reached; zero means nothing was parsed and convertRes returns
	 * null.
	 */
	private int m_parsedTo;
	
	/**
	 * Currency and unit text the current m_valueNumberFormat was built for.
	 */
	private Currency m_valueCurrency;
	/**
	 * True only for the currency kind built without explicit fraction digits; the pattern's
	 * fraction part then follows the currency's own digit count.
	 */
	private boolean m_adjustCurrencyFractionDigits;
	private String m_valueUnit;
	
  /**
   * Resolves the locale and the kind's default pattern, applies the unit and subpattern flags and
   * stores the result in m_pattern; both constructors call it first because all later steps read
   * m_locale, m_formats and m_pattern.
   */
  private void initPattern(int type, String pattern, String strLocale, int optionFlags) {
    m_locale = detectLocale(strLocale);
    m_formats = I18N.getNumberFormatOptions(m_locale);
    
    m_type = type;
    switch (m_type) 
    {
    case FORMAT_TYPE_CURRENCY:
      if (pattern == null) {
        pattern = m_formats.get("CURRENCY_PATTERN");
      }

      // Removes the marker with surrounding whitespace, e.g. "#,##0.00 ¤" becomes "#,##0.00".
      if ((optionFlags & OptionsNoUnit) != 0) {
        // remove legacy unit indicators
        pattern = pattern.replaceAll("\\s*\\u00A4\\s*", "");
      }
      else if ((optionFlags & OptionsUseCurrencyCode) != 0) {
        // Each lone marker is doubled and any run of two or more is collapsed to one, e.g. "¤
        // #,##0.00" becomes "¤¤ #,##0.00" while "¤¤#" becomes "¤#".
        int len = pattern.length();
        StringBuilder fixed = new StringBuilder(len);
        char c;
        for (int i = 0; i < len; ++i) {
          c = pattern.charAt(i);
          fixed.append(c);
          if (c == '\u00A4') {  /*CURRENCY_MARKER*/
            // skip additional currency markers
            boolean dbl = true;
            while (i + 1 < len && pattern.charAt(i + 1) == '\u00A4') { /*CURRENCY_MARKER*/
              dbl = false;
              ++i;
            }
            if (dbl) {
              // append cloned currency marker
              fixed.append(c);
            }
          }
        }
        pattern = fixed.toString();
      }

      // Used when a plain number is formatted or parsed; setDefaultCurrency can replace it.
      m_defaultCurrency = I18N.getCurrencyInstance(m_locale);
      m_adjustCurrencyFractionDigits = true;
      break;

    case FORMAT_TYPE_QUANTITY:
      if (pattern == null) {
        pattern = m_formats.get("QUANTITY_PATTERN");
      }

      if ((optionFlags & OptionsNoUnit) != 0) {
        // remove legacy unit indicators
        pattern = pattern.replaceAll("\\s*\\u00A4\\s*", "");
      }

      m_unitsOf = I18N.getUnitsOfFormatOptions(m_locale);
      break;

    case FORMAT_TYPE_TIMESPAN:
      if (pattern == null) {
        pattern = m_formats.get("DURATION_PATTERN");
      }

      if ((optionFlags & OptionsNoUnit) != 0) {
        // remove legacy unit indicators
        pattern = pattern.replaceAll("\\s*\\u00A4\\s*", "");
      }

      m_unitsOf = I18N.getUnitsOfFormatOptions(m_locale);
      break;

    case FORMAT_TYPE_NUMBER:
    default:
      if (pattern == null) {
        pattern = m_formats.get("DECIMAL_PATTERN");
      }

      // Normalizes an unknown kind so later switches treat it as a plain number.
      m_type = FORMAT_TYPE_NUMBER;
      break;
    }

    // E.g. "#,##0.00;(#,##0.00)" becomes "#,##0.00".
    m_pattern = (optionFlags & OptionsNoSubPattern) != 0 ? pattern.replaceAll(";.*$", "") : pattern;
  }
	
	private NumberFormat(int type, String pattern, String strLocale, int optionFlags) {
    initPattern(type, pattern, strLocale, optionFlags);
    
		boolean disableGrouping = (optionFlags & OptionsNoGrouping) != 0;
		if (disableGrouping) {
			// compose a single pattern to sort out internal caching when there are different instances
			// of NumberFormat creation with unit strings that will be replace later on.
			// It is essential that unit placeholders stayed in when getting the java.text.NumberFormat object.
			java.text.NumberFormat nf = getNumberFormat(m_locale, m_pattern, m_defaultCurrency, disableGrouping);
			nf.setGroupingUsed(false); // disable grouping
			if (nf instanceof DecimalFormat) {
				// DecimalFormat if not a snapshot
				m_pattern = ((DecimalFormat) nf).toPattern();
			}
		}		
	}
	
  /**
   * Used by the enhanced factories. Rejects negative digit counts or a minimum above the maximum,
   * e.g. 3 and 2, then applies digits and grouping to a copied format and keeps its regenerated
   * pattern, so later cache lookups use a pattern that already carries these settings.
   */
  private NumberFormat(int type, String pattern, String strLocale, int optionFlags,
      int mininmumNumberOfFractionDigits, int maximumNumberOfFractionDigits) {
    if (mininmumNumberOfFractionDigits < 0 || maximumNumberOfFractionDigits < 0) {
      throw new IllegalArgumentException("NumberOfFractionDigits can't be negative numbers");
    }
    if (mininmumNumberOfFractionDigits > maximumNumberOfFractionDigits) {
      throw new IllegalArgumentException(
          "minNumberOfFractionDigits must be less or equal minNumberOfFractionDigits");
    }

    initPattern(type, pattern, strLocale, optionFlags);
    
    // Only the currency type reads this flag. Currency patterns keep the fraction digits
    // requested here instead of the currency's own.
    m_adjustCurrencyFractionDigits = false;

    // A copy, since the setters below would otherwise change the instance other formatters share.
    java.text.NumberFormat nf = getNumberFormat(m_locale, m_pattern, m_defaultCurrency, true);
    nf.setMinimumFractionDigits(mininmumNumberOfFractionDigits);
    nf.setMaximumFractionDigits(maximumNumberOfFractionDigits);
    nf.setGroupingUsed((optionFlags & OptionsNoGrouping) == 0);
		if (nf instanceof DecimalFormat) {
			// DecimalFormat if not a snapshot
			m_pattern = ((DecimalFormat) nf).toPattern();
		}
  }	
	
	/**
	 * Accepts "de", "de_CH" or "de-CH"; only the first two parts count, so "de_CH_x" gives
	 * language "de" and country "CH". Null falls back to the I18N locale.
	 */
	private Locale detectLocale(String localeStr) {
		Locale locale;
		
		if (localeStr != null) {
			String[] a = localeStr.split("[-_]");
			if (1 < a.length) {
				locale = new Locale(a[0], a[1]);
			}
			else {
				locale = new Locale(localeStr);
			}
		}
		else {
			locale = I18N.getLocale();
		}

		return locale;
	}
	
	/**
	 * Looks up the short symbol under a key built from the NFON type name with dots turned into
	 * underscores plus the unit's name, passing the quantity as "count" for plural forms; if that
	 * yields null it takes the first localized name from m_unitsOf, else returns the empty string.
	 */
	private String getUnitEntry(UnitOfMeasure unit, long quantity) {
    String code = StringHelper.replaceAll(
    NFONClassMapper.toNFONTypeName(unit.getClass()), ".",  "_");
		String s = I18N.translateWithParams(
        "n4.stdlib.unitsymbols." + code + "." + unit.getName() + ".short", I18N.asParameterMap("count", quantity));
		if (s != null) {
		  return s;
		}
		String suo;
		if (m_unitsOf != null) {
			suo = getUnitKeyName(unit);
			Map<String, String[]> m = m_unitsOf.get(suo);
			if (m != null) {
				String[] as = m.get(unit.getName());
				if (as != null) {
					return as[0];
				}
			}
		}
		
		return "";		
	}

	/**
	 * Returns the lowercase rest after "UnitOf" in the simple class name, e.g. "volume" for
	 * UnitOfVolume; a class without that prefix throws IllegalArgumentException.
	 */
	private String getUnitKeyName(Class<? extends UnitOfMeasure> unitClass) {
    String cn = unitClass.getSimpleName();
    int i = cn.indexOf(UNIT_PREFIX);
		if (-1 == i) {
			throw new IllegalArgumentException("Unexpected UnitOf... class");
		}
		String suo = cn.substring(i + UNIT_PREFIX.length()).toLowerCase();
		return suo;
	}
	
	private String getUnitKeyName(UnitOfMeasure unit) {
		return getUnitKeyName(unit.getClass());
	}
	
	/**
	 * Turns a parsed amount into the kind's value type, or null when the last parse consumed
	 * nothing. BigDecimal amounts convert directly; other Number types go through their decimal
	 * string, e.g. Long 12 via "12". A non-number amount gives null for the three typed kinds.
	 */
	private Object convertRes(Object amount, UnitOfMeasure unit) {
		Object res = null;
		
		if (0 != m_parsedTo) {
			if (FORMAT_TYPE_CURRENCY == m_type) {
				// Without a default currency, the locale's DEF_CURRENCY_CODE entry supplies one.
				Currency currency = (m_defaultCurrency != null) ? m_defaultCurrency : Currency.getInstance(m_formats.get("DEF_CURRENCY_CODE"));
				FixedPoint6 amount6 = null;
				if (amount instanceof BigDecimal) {
					amount6 = FixedPoint6.fromBigDecimal((BigDecimal) amount);
				}
				else if (amount instanceof Number) {
					amount6 = FixedPoint6.fromBigDecimal(new BigDecimal(amount.toString()));
				}
				if (amount6 != null) {
				  res = new Money(amount6, currency);
				}
			}
			else 
				if (FORMAT_TYPE_QUANTITY == m_type) {
					FixedPoint6 amount6 = null;
					if (amount instanceof BigDecimal) {
						amount6 = FixedPoint6.fromBigDecimal((BigDecimal) amount);
					}
					else if (amount instanceof Number) {
						amount6 = FixedPoint6.fromBigDecimal(new BigDecimal(amount.toString()));
					}
					if (amount6 != null) {
					  // A quantity with no detected unit is counted in PIECES.
					  res = new Quantity<UnitOfMeasure>((unit != null) ? unit : UnitOfQuantity.PIECES, amount6);
					}
			}
			else if (FORMAT_TYPE_TIMESPAN == m_type) {
	      FixedPoint6 amount6 = null;
        if (amount instanceof BigDecimal) {
          amount6 = FixedPoint6.fromBigDecimal((BigDecimal) amount);
        }
        else if (amount instanceof Number) {
          amount6 = FixedPoint6.fromBigDecimal(new BigDecimal(amount.toString()));
        }
        if (amount6 != null) {
          // A duration with no detected unit is taken as SECONDS; a detected unit is cast to
          // UnitOfTime, the only class searched for this kind.
          res = new TimeSpan(null, 
              new Quantity<UnitOfTime>((unit != null) ? (UnitOfTime) unit : UnitOfTime.SECONDS, amount6));
        }
      }
			else {
				// plain numbers are returned as parsed
				res = amount;
			}
		}
		
		return res;
	}
	
	/*
	 * @param input	String to analyze
	 * @param pattern pattern to substitute unit string against
	 * @param startPos flag if pattern is starting at left (FALSE -> position is from right)
	 * @return On success result delivers unitOf Field obtained by parsing the unit string,
	 * and a pattern where unit string is replaced by parsed unit string.
	 */
	private Object[] detectNewPattern(String input, String pattern, boolean startPos) {
		// The affix is split at the marker text into the parts before and after it; both, like the
		// input, have spaces turned into non-breaking spaces so either kind of space matches.
		int keypos = pattern.indexOf("\\u00A4");  /*CURRENCY_PATTERN*/
		if (-1 != keypos) {
			// Comparing in lowercase lets unit names match regardless of case; the original input
			// is still used to cut out the unit text.
			String lowerInput = input.replace(' ', '\u00A0');
			lowerInput = lowerInput.toLowerCase();
			int n = lowerInput.length();
			String prefix = pattern.substring(0, keypos).replace(' ', '\u00A0');
			String suffix = pattern.substring(keypos + UNIT_PREFIX.length()).replace(' ', '\u00A0');
			Class<? extends UnitOfMeasure>[] units;
			if (FORMAT_TYPE_TIMESPAN == m_type) {
				units = TIME_UNITS;
			}
			else {
				units = ALL_UNITS;
			}
			String unitClassName;
			for (Class<? extends UnitOfMeasure> unitClass: units) {
				unitClassName = getUnitKeyName(unitClass);
				Map<String, String[]> unitMap = m_unitsOf.get(unitClassName);
				if (unitMap != null) {
					// Each declared field is tried by name against the localized table; the first
					// name whose combined text fits wins, and the field's static value becomes the
					// parsed unit.
					Field[] ufa = unitClass.getDeclaredFields();
					for (Field unitNameVar : ufa) {
						String[] unitNames = unitMap.get(unitNameVar.getName());
						if (unitNames == null) {
							continue;
						}
						String unitName;
						unit:
						for (int i = 0, imax = unitNames.length; i < imax; ++i) {
						  unitName = unitNames[i];
						  String unitPattern;
              unitPattern = (prefix + unitName + suffix).toLowerCase();
			        // The combined text must be shorter than the input, leaving at least one
			        // character for the number.
			        if (unitPattern.length() < n) {
			          if (startPos) {
			            if (!unitPattern.equals(lowerInput.substring(0, unitPattern.length()))) {
			              continue unit;
			            }
			          }
			          else {
			            if (!unitPattern.equals(lowerInput.substring(n - unitPattern.length()))) {
			              continue unit;
			            }
			          } 
			          try {
			            // Example with a space before the marker and nothing after it: input "12
			            // kg", name "kg" gives a three-character text matching the input's end,
			            // and startPattern is 5 - 0 - 2 = 3, so "kg" is cut out as typed.
			            int startPattern = (startPos) ? prefix.length() : n - suffix.length() - unitName.length();
			            // If the field's static value can't be read the exception is caught below
			            // and the search goes on.
			            Object [] ao = { 
			                m_pattern.replaceAll("\\u00A4",    /*CURRENCY_PATTERN*/
			                    input.substring(startPattern, startPattern + unitName.length())),unitNameVar.get(null)
			            };
			            return ao;
			          }
			          catch (Exception ex) {
			            // should never happen;
			          }
			        }
						} // for unit:
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Prepares m_valueNumberFormat for the value and returns the Number to format, or null when
	 * the value doesn't suit the kind. The pattern is rewritten only when the currency or unit
	 * text changed; otherwise the kept format is reused.
	 */
	private Object applyValueFormat(Object value) {
		Object n = null;
		Currency currency = null;
		String pattern = m_pattern;
		long quantity = 0;
		String unitStr = "";
		
		switch (m_type) 
		{
		case FORMAT_TYPE_NUMBER:
			if (value instanceof Number) {
			  n = value;
			}
			else if (value instanceof FixedPoint6) {
			  n = ((FixedPoint6) value).toBigDecimal();
			}
			break;
		case FORMAT_TYPE_CURRENCY:
			currency = m_defaultCurrency;
			if (value instanceof Number) {
				n = value;
			}
			else if (value instanceof Money) {
				Money m = (Money) value;
				if (m.getUnit() instanceof Currency) {
					currency = (Currency) m.getUnit();
					n = m.getAmount().toBigDecimal();
				}
			}
			// Compared by reference, so an equal but distinct Currency object also forces a new
			// format.
			if (currency != m_valueCurrency) {
				m_valueCurrency = currency;
				m_valueNumberFormat = null;
				// Replaces a fraction part such as ".00##" with a dot and zeros for the currency's
				// fraction digits, e.g. ".00" for 2; with 0 digits it is removed, since unitStr is
				// still empty here.
				if (currency != null && m_adjustCurrencyFractionDigits) {
					// Switch fraction digits according currency configuration in properties
					pattern = pattern.replaceAll("\\.0+\\#*", (0 < currency.getFractionDigits()) 
							? StringHelper.padRight(".", (int) (currency.getFractionDigits() + 1), '0') 
									: unitStr);
				}
			}
			break;
		case FORMAT_TYPE_QUANTITY:
			UnitOfMeasure unit = m_defaultUnit;
			// A plain number uses the default unit, if any; quantity is its integer part, used to
			// pick the plural form of the unit name.
			if (value instanceof Number) {
				n = value;
				quantity = ((Number) value).longValue();
			}
			else if (value instanceof Quantity) {
				Quantity<?> q = (Quantity<?>) value;
				n = q.getValue().toBigDecimal();
				unit = q.getUnit();
				quantity = ((BigDecimal) n).longValue();
			}
			if (unit != null) {
				unitStr = getUnitEntry(unit, quantity);
			}
			
			// On a changed unit text the marker is replaced by it, e.g. "#,##0.## ¤" with "kg"
			// gives "#,##0.## kg"; with no unit the marker simply disappears.
			if (!StringHelper.equals(unitStr, m_valueUnit)) {
				m_valueUnit = unitStr;
				m_valueNumberFormat = null;
				pattern = pattern.replaceAll("\\u00A4", unitStr); /*CURRENCY_PATTERN*/ 
			}
			break;
		case FORMAT_TYPE_TIMESPAN:
			// Only TimeSpan values are accepted; anything else leaves n null so format throws.
			if (value instanceof TimeSpan) {
				final TimeSpan value1 = (TimeSpan) value;
				n = value1.getDuration().getValue().toBigDecimal();
				quantity = ((BigDecimal) n).longValue();
				@SuppressWarnings("unchecked")
        UnitOfTime unitTime = value1.getDuration().getUnit();
				if (unitTime != null) {
				  unitStr = getUnitEntry(unitTime, quantity);
				}
				if (!StringHelper.equals(unitStr, m_valueUnit)) {
					m_valueUnit = unitStr;
					m_valueNumberFormat = null;
					pattern = pattern.replaceAll("\\u00A4", unitStr); /*CURRENCY_PATTERN*/ 
				}
			}
			break;
		}
		// Fetched without a copy, so this can be the shared cached instance; the currency kind
		// passes its currency and uses the currency cache, the others pass null.
		if (null == m_valueNumberFormat) {
			m_valueNumberFormat = getNumberFormat(m_locale, pattern, currency, false);
		}
		
		return n;
	}

	/**
	 * Throws IllegalArgumentException for null or for a value applyValueFormat can't turn into a
	 * number, e.g. a String or a Money whose unit isn't a Currency.
	 */
	@Override
	public String format(Object object) {
		String res;
		Object input = null;
		
		if (null != object) {
			input = applyValueFormat(object);
		}
		if (input != null) {
			// Locked because m_valueNumberFormat can be the cached instance other formatters use
			// concurrently, and java.text formats aren't thread-safe.
			synchronized (m_valueNumberFormat) {
				res = m_valueNumberFormat.format(input);
			}
		}
		else {
			throw new IllegalArgumentException("No valid object given to format");
		}
		
		return res;
	}

	/**
	 * Input without a leading number doesn't throw: parseObject leaves the position at 0, so
	 * convertRes returns null. Non-breaking spaces in the pattern become spaces before the lookup.
	 */
	@Override
	public Object parse(String input) { 
    String pattern = m_pattern.replace('\u00A0', ' ');
		java.text.NumberFormat numberFormat = getNumberFormat(m_locale, pattern, m_defaultCurrency, false);
		UnitOfMeasure unitOfMeasure = null;
		
    if (numberFormat instanceof DecimalFormat) {
    	DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
    	Object[] unitPatternResult = null;
    	
      // Check if unit of quantity is placed in pattern
    	if (FORMAT_TYPE_TIMESPAN == m_type || FORMAT_TYPE_QUANTITY == m_type) {
  			String prefix = decimalFormat.getPositivePrefix();
        if (prefix != null && !prefix.isEmpty()) {
  				unitPatternResult = detectNewPattern(input, prefix, true);
  			}
	      if (null == unitPatternResult) {
	  			prefix = decimalFormat.getNegativePrefix();
	  			if (prefix != null && !prefix.isEmpty()) {
	  				unitPatternResult = detectNewPattern(input, prefix, true);
	  			}
	  		}
	  		
	  		if (null == unitPatternResult) {
	  			String suffix = decimalFormat.getPositiveSuffix();
	  			if (suffix != null && !suffix.isEmpty()) {
	  				unitPatternResult = detectNewPattern(input, suffix, false);
	  			}
  			}
	  		
	  		if (null == unitPatternResult) {
	  			String suffix = decimalFormat.getNegativeSuffix();
	  			if (suffix != null && !suffix.isEmpty()) {
	  				unitPatternResult = detectNewPattern(input, suffix, false);
	  			}
  			}
    	}
  		
  		// The unit text found in the input now replaces the marker, so the new format expects
  		// exactly that text and can parse past it.
  		if (null != unitPatternResult) {
  			unitOfMeasure  = (UnitOfMeasure)unitPatternResult[1];
  			pattern = ((String) unitPatternResult[0]).replace('\u00A0', ' ');
  			
  			// if pattern has changed determine new java.text.NumberFormat
  			numberFormat = getNumberFormat(m_locale, pattern, m_defaultCurrency, false);
  		}
    }
    
		Object amount = null;
		// Parsing starts at the input's beginning; the stop index goes to m_parsedTo, which
		// convertRes reads, so these steps must run in this order.
		ParsePosition pos = new ParsePosition(0);
		synchronized (numberFormat) {
		  amount = numberFormat.parseObject(input, pos);
		}
		m_parsedTo = pos.getIndex();
		Object res = convertRes(amount, unitOfMeasure);

		return res;
	}

  /**
   * Prepares the format for the object as format would and returns a clone, so the caller may
   * change its settings without touching the cached instance. A value the kind doesn't accept
   * still gets a format prepared.
   */
  public java.text.NumberFormat createSystemNumberFormat(Object object) {
    applyValueFormat(object);
    synchronized (m_valueNumberFormat) {
      java.text.NumberFormat nf = (java.text.NumberFormat)m_valueNumberFormat.clone();
      return nf;
    }
  }
	
	public Locale getLocale() {
		return m_locale;
	}
	
	/**
	 * Read by applyValueFormat for plain numbers of the quantity kind; parse doesn't use it.
	 */
	public void setDefaultUnit(UnitOfMeasure unit) {
		m_defaultUnit = unit;
	}
	
	public UnitOfMeasure getDefaultUnit() {
		return m_defaultUnit;
	}
	
	/**
	 * Read when formatting plain numbers of the currency kind, and by parse for the format lookup
	 * and the Money it returns.
	 */
	public void setDefaultCurrency(Currency currency) {
		m_defaultCurrency = currency;
	}
	
	public Currency getDefaultCurrency() {
		return m_defaultCurrency;
	}
	
	public String getPattern() {
		return m_pattern;
	}
	
	/**
	 * A null pattern takes the locale's DECIMAL_PATTERN, a null locale string the I18N locale.
	 */
	public static final NumberFormat getNumberFormat(String pattern, String strLocale) {
		return new NumberFormat(FORMAT_TYPE_NUMBER, pattern, strLocale, OptionsDefault);
	}
	
	public static final NumberFormat getEnhancedNumberFormat(int mininmumNumberOfFractionDigits,
			int maximumNumberOfFractionDigits, boolean disableGrouping, String strLocale) {
		return new NumberFormat(FORMAT_TYPE_NUMBER, null, strLocale, 
		    (disableGrouping ? OptionsNoGrouping : OptionsDefault), 
				mininmumNumberOfFractionDigits, maximumNumberOfFractionDigits);
	}
	
	public static NumberFormat getCurrencyFormat(String pattern, String strLocale) {
		return new NumberFormat(FORMAT_TYPE_CURRENCY, pattern, strLocale, OptionsDefault);
	}

	/**
	 * With useCurrencyCode the currency code is shown instead of the symbol.
	 */
	public static NumberFormat getCurrencyFormat(String pattern, String strLocale, boolean useCurrencyCode) {
	  return new NumberFormat(FORMAT_TYPE_CURRENCY, pattern, strLocale, 
	      useCurrencyCode ? OptionsUseCurrencyCode : OptionsDefault);
	}
	
	/**
	 * options takes the Options flags; the given fraction digits win over the currency's own.
	 */
	public static final NumberFormat getEnhancedCurrencyFormat(int mininmumNumberOfFractionDigits,
			int maximumNumberOfFractionDigits, int options, String strLocale) {
		return new NumberFormat(FORMAT_TYPE_CURRENCY, null, strLocale, options, 
				mininmumNumberOfFractionDigits, maximumNumberOfFractionDigits);
	}
	
	public static final NumberFormat getQuantityFormat(String pattern, String strLocale) {
		return new NumberFormat(FORMAT_TYPE_QUANTITY, pattern, strLocale, OptionsDefault);
	}

  public static final NumberFormat getEnhancedQuantityFormat(int mininmumNumberOfFractionDigits,
      int maximumNumberOfFractionDigits, int options, String strLocale) {
    return new NumberFormat(FORMAT_TYPE_QUANTITY, null, strLocale, options, 
        mininmumNumberOfFractionDigits, maximumNumberOfFractionDigits);
  }
  
  public static final NumberFormat getDurationFormat(String pattern, String strLocale) {
    return new NumberFormat(FORMAT_TYPE_TIMESPAN, pattern, strLocale, OptionsDefault);
  }

  public static final NumberFormat getEnhancedDurationFormat(int mininmumNumberOfFractionDigits,
      int maximumNumberOfFractionDigits, int options, String strLocale) {
    return new NumberFormat(FORMAT_TYPE_TIMESPAN, null, strLocale, options, 
        mininmumNumberOfFractionDigits, maximumNumberOfFractionDigits);
  }
  
  /**
   * Builds a throwaway formatter for the I18N locale's default decimal pattern and returns its
   * pattern after the digit range and grouping are applied.
   */
  public static final String getDecimalPattern(int mininmumNumberOfFractionDigits,
      int maximumNumberOfFractionDigits, boolean disableGrouping) {
    NumberFormat nf = new NumberFormat(FORMAT_TYPE_NUMBER, null, null, 
            (disableGrouping ? OptionsNoGrouping : OptionsDefault), 
        mininmumNumberOfFractionDigits, maximumNumberOfFractionDigits);
    return nf.getPattern();
  }
  
  /** Get number of required decimal digits for given multiplier
   * @param displayMultiplier   e.g. FixedPoint6 1000 gives 3
   */
  public static int getFractionsForMultiplier(FixedPoint6 displayMultiplier) {
  	// Counts the characters before the decimal point of the multiplier's text, or the whole length
  	// if there is none, minus one; e.g. "100" or "100.5" gives 2 and "1" gives 0.
  	String ss = displayMultiplier.toString();
  	int i = ss.indexOf('.');
  	if (i < 0) {
  		i = ss.length();
  	}
  	// Nothing before the point would give -1, so 0 is returned instead.
  	if (--i < 0) {
  		return 0;
  	}
  	return i;
  }  
}
