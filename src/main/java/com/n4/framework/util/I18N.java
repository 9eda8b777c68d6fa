package com.n4.framework.util;

import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.text.wrapper.N4MessageFormat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Helper class to get access to localisation of strings
*/
public class I18N {

	private static final int MESSAGE_FORMAT_CACHE_SIZE = 48;
	
	/** Key to retrieve the true text string from the boolean format.*/
	public static final String BOOLEANFORMAT_TRUE_KEY = "TRUE";
	/** Key to retrieve the false text string from the boolean format.*/
	public static final String BOOLEANFORMAT_FALSE_KEY = "FALSE";
	/** Key to retrieve the decimal number format.*/
	public static final String NUMBERFORMAT_DECIMAL_PATTERN_KEY = "DECIMAL_PATTERN";
	/** Key to retrieve the scientific format.*/
	public static final String NUMBERFORMAT_SCIENTIFIC_PATTERN_KEY = "SCIENTIFIC_PATTERN";
	/** Key to retrieve the percent number format.*/
	public static final String NUMBERFORMAT_PERCENT_PATTERN_KEY = "PERCENT_PATTERN";
	/** Key to retrieve the currency format.*/
	public static final String NUMBERFORMAT_CURRENCY_PATTERN_KEY = "CURRENCY_PATTERN";
	/** Key to retrieve the default currency code.*/
	public static final String NUMBERFORMAT_DEF_CURRENCY_CODE_KEY = "DEF_CURRENCY_CODE";
	/** Key to retrieve the Quantity number format.*/
	public static final String NUMBERFORMAT_QUANTITY_PATTERN_KEY = "QUANTITY_PATTERN";
	/** Key to retrieve the duration number format.*/
	public static final String NUMBERFORMAT_TIMESPAN_PATTERN_KEY = "DURATION_PATTERN";
	
	private static final String NUMBERFORMAT_KEYS[] = new String[] {
		NUMBERFORMAT_DECIMAL_PATTERN_KEY,NUMBERFORMAT_SCIENTIFIC_PATTERN_KEY,
		NUMBERFORMAT_PERCENT_PATTERN_KEY,NUMBERFORMAT_CURRENCY_PATTERN_KEY,
		NUMBERFORMAT_DEF_CURRENCY_CODE_KEY,NUMBERFORMAT_QUANTITY_PATTERN_KEY,
		NUMBERFORMAT_TIMESPAN_PATTERN_KEY
	};
	private static final String BOOLEANFORMAT_KEYS[] = new String[] { BOOLEANFORMAT_TRUE_KEY,BOOLEANFORMAT_FALSE_KEY };
	
	private static String s_cacheNumFmtLocale;
	private static Map<String,String> s_cacheNumFmtMap;
	
	private static String s_cacheUnitOfFmtLocale;
	private static Map<String,Map<String, String[]>> s_cacheUnitOfFmtMap;
	
	private static String s_cacheBoolFmtLocale;
	private static Map<String,String> s_cacheBoolFmtMap;
	
	private static Locale s_locale = null;
	
	private static HashMap<String, ResourceBundle> s_resourceBundleMap;
	private static CachedMessageFormatHashMap s_resourceMessageFormatMap;
	private static Locale s_resourceLocale;
	private static Currency s_currencyInstance;

	private static final String LOG_TAG = I18N.class.getSimpleName();
	
	public static final void setLocale(Locale l) {
		s_locale = l;
		synchronized (s_daysOfWeek) {
			s_daysOfWeek.clear();
		}
	}
	
	public static final Locale getLocale() {
		if(s_locale == null) {
			return Locale.getDefault();
		}
		
		return s_locale;
	}
	
	public static final Country getCountryFromCountryCode(String countryCode) {
		Country[] allCountries = Country.values();
		
		if(countryCode.length() == 2) {
			countryCode = StringHelper.toUpperCaseAscii(countryCode);
			for(Country c : allCountries) {
				if (StringHelper.equals(c.toString(),countryCode)) {
					return c;
				}
			}
		}
		return null;
	}

	public static final boolean is24HoursFormat(Locale l) {
		DateFormat df = DateFormat.getTimeInstance(DateFormat.LONG, l);
		if (df instanceof SimpleDateFormat) {
			SimpleDateFormat sdf = (SimpleDateFormat) df;
			if (sdf.toPattern().indexOf('H') >= 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return true; // return default value
		}
	}
	
	public static final Map<String,String> getNumberFormatOptions(Locale l) {
		if (l == null) {
			l = getLocale();
		}
		synchronized (s_resourceSync) {
			if (s_cacheNumFmtLocale != null 
					&& s_cacheNumFmtLocale.equals(l.toString())) {
				return s_cacheNumFmtMap;
			}
		}
		
		Map<String,String> fmtMap = new HashMap<String,String>();
		for(String k : NUMBERFORMAT_KEYS) {
			fmtMap.put(k, (String)getResourceBundle("n4.formats.number." + k,l));
		}
		synchronized (s_resourceSync) {
			s_cacheNumFmtLocale = l.toString();
			s_cacheNumFmtMap = fmtMap;
		}
		return fmtMap;
	}
	
	public static final Map<String, Map<String, String[]>> getUnitsOfFormatOptions(Locale l) {
		if (l == null) {
			l = getLocale();
		}
		synchronized (s_resourceSync) {
			if (s_cacheUnitOfFmtLocale != null 
					&& s_cacheUnitOfFmtLocale.equals(l.toString())) {
				return s_cacheUnitOfFmtMap;
			}
		}
		
		Map<String,Map<String,String[]>> unitMap = new HashMap<String,Map<String,String[]>>();

		Map<String,String[]> fmtMap = new HashMap<String,String[]>();
		unitMap.put("length", fmtMap);
		for(String k : UnitOfLength.getInstanceNames()) {
			fmtMap.put(k, (String[])getResourceBundle("n4.formats.unitOf.length." + k,l));
		}
		fmtMap = new HashMap<String,String[]>();
		unitMap.put("quantity", fmtMap);
		for(String k : UnitOfQuantity.getInstanceNames()) {
			fmtMap.put(k, (String[])getResourceBundle("n4.formats.unitOf.quantity." + k,l));
		}
		fmtMap = new HashMap<String,String[]>();
		unitMap.put("time", fmtMap);
		for(String k : UnitOfTime.getInstanceNames()) {
			fmtMap.put(k, (String[])getResourceBundle("n4.formats.unitOf.time." + k,l));
		}
		fmtMap = new HashMap<String,String[]>();
		unitMap.put("volume", fmtMap);
		for(String k : UnitOfVolume.getInstanceNames()) {
			fmtMap.put(k, (String[])getResourceBundle("n4.formats.unitOf.volume." + k,l));
		}
		fmtMap = new HashMap<String,String[]>();
		unitMap.put("mass", fmtMap);
		for(String k : UnitOfMass.getInstanceNames()) {
			fmtMap.put(k, (String[])getResourceBundle("n4.formats.unitOf.mass." + k,l));
		}

		synchronized (s_resourceSync) {
			s_cacheUnitOfFmtLocale = l.toString();
			s_cacheUnitOfFmtMap = unitMap;
		}
		return unitMap;
	}
	
	public static final Map<String,String> getBooleanFormatOptions(Locale l) {
		if (l == null) {
			l = getLocale();
		}
		synchronized (s_resourceSync) {
			if (s_cacheBoolFmtLocale != null 
					&& s_cacheBoolFmtLocale.equals(l.toString())) {
				return s_cacheBoolFmtMap;
			}
		}
		
		Map<String,String> fmtMap = new HashMap<String,String>();
		for(String k : BOOLEANFORMAT_KEYS) {
			fmtMap.put(k, (String)getResourceBundle("n4.formats.boolean." + k,l));
		}
		synchronized (s_resourceSync) {
			s_cacheBoolFmtLocale = l.toString();
			s_cacheBoolFmtMap = fmtMap;
		}
		return fmtMap;
	}

	public static final Map<String, String> getDateTimeFormatOptions(Locale l) {
		return null;
	}

	public static final String getCurrentCurrencyCode(Locale locale) {
		return (String)getResourceBundle("n4.formats.number." + NUMBERFORMAT_DEF_CURRENCY_CODE_KEY,locale == null ? getLocale() : locale);
	}
	
	private static Map<String,String> m_currencyCodeMap = new HashMap<String,String>();
	static {
		m_currencyCodeMap.put("AED", "\u062F.\u0625"); 	//	United Arab Emirates dirham	Arabic script	د.إ
		m_currencyCodeMap.put("ARS", "$");				//	Peso argentino	Argentine peso	$
		m_currencyCodeMap.put("AUD", "$"); 				//	Australian dollar	$
		m_currencyCodeMap.put("BDT", "\u09F3");			//	Bangladeshi taka	taka	৳
		m_currencyCodeMap.put("BRL", "R$");				//	Brazil Real	real	R$
		m_currencyCodeMap.put("CAD", "$"); 				//	Canada Dollar	Canadian Dollar	$
		m_currencyCodeMap.put("CHF", "Fr.");			//	Swiss franc	Swiss Confederation	Fr.
		m_currencyCodeMap.put("CLP", "$");				//	Peso chileno	Chilean peso	$
		m_currencyCodeMap.put("CNY", "\u00A5");			//	Chinese Renminbi	Chinese Yuan	¥
		m_currencyCodeMap.put("COP", "$");				//	Colombian peso	$
		m_currencyCodeMap.put("CRC", "\u20A1");			//	Costa Rican colon	Costa Rican colón	₡
		m_currencyCodeMap.put("CUP", "$");				//	Cuban peso	$
		m_currencyCodeMap.put("CZK", "K\u010D");		//	Česká koruna	Czech koruna	Kč
		m_currencyCodeMap.put("DKK", "kr");				//	Danish krone	kr
		m_currencyCodeMap.put("DOP", "$");				//	Peso dominicano	Dominican peso	$
		m_currencyCodeMap.put("EGP", "\u00A3");			//	Egyptian pound	£
		m_currencyCodeMap.put("EUR", "\u20AC");			//	Euro	Euro	€
		m_currencyCodeMap.put("GBP", "\u00A3");			//	Pound Sterling	Pound sterling	£
		m_currencyCodeMap.put("HKD", "$"); 				//	Hong Kong Dollar	$
		m_currencyCodeMap.put("HRK", "kn");				//	Croatian Kuna	Croatian Kuna	kn
		m_currencyCodeMap.put("HUF", "Ft");				//	Forint	Hungarian Forint	Ft
		m_currencyCodeMap.put("IDR", "Rp");				//	Indonesian Rupiah	Rp
		m_currencyCodeMap.put("ILS", "\u20AA");			//	Israeli Shekel	New Israeli Shekel	₪
		m_currencyCodeMap.put("INR", "Rs");				//	Indian rupee	Rs
		m_currencyCodeMap.put("IQD", "\u0639\u062F");	//	Dinar Iraqi	Iraqi dinar
		m_currencyCodeMap.put("ISK", "kr");				//	Icelandic Krona	Icelandic krona	kr
		m_currencyCodeMap.put("JMD", "$");				//	Jamaican Dollar	$
		m_currencyCodeMap.put("JPY", "\u00A5");			//	Japanese Yen	¥
		m_currencyCodeMap.put("KRW", "\u20A9");			//	South Korean Won	Korean won	₩
		m_currencyCodeMap.put("KWD", "\u062F.\u0643");	//	Dinar Kuwaiti	دينار كويتي	د.ك
		m_currencyCodeMap.put("LKR", "Rs");				//	Sri Lanka Rupee	Sri Lanka Rupee	Rs
		m_currencyCodeMap.put("LVL", "Ls");				//	Lats	Latvian lats	Ls
		m_currencyCodeMap.put("MNT", "\u20AE");			//	Mongolian tugrik	tögrög	₮
		m_currencyCodeMap.put("MXN", "$");				//	Peso Mexico	$
		m_currencyCodeMap.put("MYR", "RM");				//	Malaysian Ringgit	Ringgit	RM
		m_currencyCodeMap.put("NOK", "kr");				//	Norwegian krone	kr
		m_currencyCodeMap.put("NZD", "$");				//	Dollar de Nouvelle-Zélande	$
		m_currencyCodeMap.put("PAB", "B/.");			//	Balboa	balboa	B/.
		m_currencyCodeMap.put("PEN", "S/.");			//	Nuevo Sol	Peruvian Nuevo Sol	S/.
		m_currencyCodeMap.put("PHP", "P");				//	Peso filipino	Philippine peso	P
		m_currencyCodeMap.put("PKR", "Rs.");			//	Pakistan Rupee	Pakistan Rupee	Rs.
		m_currencyCodeMap.put("PLN", "z\u0142");			//	Złoty	polski zloty	zł
		m_currencyCodeMap.put("RON", "L");				//	Romanian Leu	Romanian leu	L
		m_currencyCodeMap.put("RUB", "руб");			//	Rublo ruso	rouble	руб
		m_currencyCodeMap.put("SAR", "\u0633.\u0631");	//	Riyal Saoudi	Saudi riyal	ﺱ.ﺭ
		m_currencyCodeMap.put("SEK", "kr");				//	Swedish	krona/kronor	kr
		m_currencyCodeMap.put("SGD", "$"); 				//	Dollar de Singapour	$
		m_currencyCodeMap.put("SKK", "Sk");				//	Slovak koruna	Slovak koruna	Sk
		m_currencyCodeMap.put("SYP", "SYP");			//	Syrian pound
		m_currencyCodeMap.put("THB", "\u0E3F");			//	Baht Thailand	Baht	฿
		m_currencyCodeMap.put("TRY", "TL");				//	Turkish Lira	Turkish lira	TL
		m_currencyCodeMap.put("TWD", "NT$");			//	Taiwan New Dollar	New Taiwan dollar	NT$
		m_currencyCodeMap.put("USD", "$"); 				//	Amerikanische Dollar	US-Dollar	$
		m_currencyCodeMap.put("UYU", "$");				//	Peso uruguayo	Peso uruguayo	$
		m_currencyCodeMap.put("VEF", "Bs.F");			//	Bolivar fuerte Venezolano	Venezuelan bolívar fuerte	Bs.F
		m_currencyCodeMap.put("VND", "\u20AB");			//	Vietnamese dong	₫
		m_currencyCodeMap.put("XAF", "FCFA");			//	Central African CFA franc	FCFA
		m_currencyCodeMap.put("XCD", "$"); 				//	East Caribbean dollar	$
		m_currencyCodeMap.put("YER", "YER");			//	Yemeni riyal
		m_currencyCodeMap.put("ZAR", "R"); 				//	South African Rand	R
	}
	
	public static final String getCurrencySymbol(String cc) {
		final String symbol = m_currencyCodeMap.get(cc);
		return symbol == null ? "\u00A4" : symbol;
	}
	
	public static String replaceToken(String text, String token, String replacement) {
		if (null != text) {
			String tokenStr = new StringBuilder(token).append('%').insert(0, '%').toString();
			StringBuilder ret = new StringBuilder(text);
			for (int i = ret.indexOf(tokenStr); -1 != i; i = ret.indexOf(tokenStr, i+replacement.length())) {
				ret.replace(i, i + tokenStr.length(), replacement);
			}
			text = ret.toString();
		}
		return text;
	}

	private static final Object s_resourceSync = new Object();
	private static final void checkResourceLocale(Locale l) {
		if (!l.equals(s_resourceLocale)) {
			s_resourceLocale = l;
			s_resourceBundleMap = null;
			s_resourceMessageFormatMap = null;
			s_currencyInstance = null;
		}
	}
	
	public static final Currency getCurrencyInstance(Locale l) {
		synchronized (s_resourceSync) {
			if (l == null) {
				l = getLocale();
			}
			checkResourceLocale(l);
			
			if (s_currencyInstance == null) {
				s_currencyInstance = Currency.getInstance(getCurrentCurrencyCode(l));
			}
			
			return s_currencyInstance;
		}		
	}

	
	private static final class CachedMessageFormatHashMap extends LinkedHashMap<String, N4MessageFormat> {
		private static final long serialVersionUID = 5705792241739227621L;
		public CachedMessageFormatHashMap() {
			super(MESSAGE_FORMAT_CACHE_SIZE*2,1.0f,true);
		}

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, N4MessageFormat> eldest) {
			return size() > MESSAGE_FORMAT_CACHE_SIZE;
		}
	}
	
	public static String translateWithParams(final String key, final Map<String, Object> params) {
		synchronized (s_resourceSync) {
			final Locale l = getLocale();
			checkResourceLocale(l);
			if (s_resourceMessageFormatMap == null) {
				s_resourceMessageFormatMap = new CachedMessageFormatHashMap();
			} else {
				N4MessageFormat msgFmt = s_resourceMessageFormatMap.get(key);
				if (null != msgFmt) {
					return msgFmt.format(params);
				}
			}
			Object obj = getResourceBundle(key,l);
			if (obj instanceof String) {
				String str = (String) obj;
				N4MessageFormat msgFmt = new N4MessageFormat(str,l);
				s_resourceMessageFormatMap.put(key, msgFmt);
				return msgFmt.format(params);
			}
			
			return null;
		}
	}
	
	public static String translate(final String key, String dflt) {
		Object obj = getResourceBundle(key,s_locale);
		if (obj instanceof String) {
			return (String) obj;
		} else if (dflt != null) {
			return dflt;
		} else {
			return key;
		}
	}
	
	public static String translate(final String key) {
		return translate(key,null);
	}
	
	
	public static Object getResourceBundle(final String key) {
		return getResourceBundle(key,s_locale,null);
	}

	public static Object getResourceBundle(final String key, Locale l) {
		return getResourceBundle(key,l,null);
	}

	public static Object getResourceBundle(final String key, String brand) {
		return getResourceBundle(key,s_locale,brand);
	}

	public static Object getResourceBundle(final String key, Locale l, String brand) {
		if (l == null) {
			l = getLocale();
		}

		int idxbeg = key.indexOf('.');
		if (-1 == idxbeg) {
			N4Log.w(LOG_TAG,"Key don't define any bundle identifier");
			return null;
		}
		int idxend = key.indexOf('.', idxbeg+1);
		if (-1 == idxend || idxend == idxbeg+1) {
			N4Log.w(LOG_TAG,"Key don't define any bundle identifier");
			return null;
		}
		
		StringBuilder bundlekey;
		if (brand != null) {
			// branded bundles are looked up below "brandings/<brand>/"
			bundlekey = new StringBuilder(11+brand.length()+idxend);
			bundlekey.append("brandings/");
			bundlekey.append(brand);
			bundlekey.append('/');
			idxbeg += bundlekey.length();
		} else {
			bundlekey = new StringBuilder(idxend);
		}
		
		bundlekey.append(key.substring(0, idxend));
		bundlekey.setCharAt(idxbeg, '_');
		final String k = bundlekey.toString();
		idxend++;

		ResourceBundle bundle;
		
		synchronized (s_resourceSync) {
			checkResourceLocale(l);
			if (s_resourceBundleMap == null) {
				s_resourceBundleMap = new HashMap<String,ResourceBundle>(12);
				bundle = null;
			} else {
				bundle = s_resourceBundleMap.get(k);
			}
			
			if (bundle == null) {
				try {
					bundle = ResourceBundle.getBundle(k,l,new ResourceBundle.Control() {
							@Override
							public Locale getFallbackLocale(String baseName, Locale locale) {
								return null;
							}
						});
					s_resourceBundleMap.put(k, bundle);
				} catch (MissingResourceException err) {
					N4Log.w(LOG_TAG,"Can't find bundle \"" + k + "\"");
				}
			}
		}
		
		if (bundle != null) {
			try {
				Object obj = bundle.getString(key.substring(idxend));
				String s = (String) obj;
				
				int l2 = s.length();

				if (l2 >= 2) {
					boolean isArray = s.charAt(0) == '[' && s.charAt(l2-1) == ']';
					
					if (isArray) {
						try {
							// escaped quotes are masked with BEL while splitting
							String s1 = StringHelper.replaceAll(s, "\\\"", "\u0007");
							String[] strings = s1.substring(s1.indexOf('"')+1,s1.lastIndexOf('"')).split("\"\\s*,\\s*\"");
							if (isArray) {
								for (int i=0; i<strings.length; ++i) {
									strings[i] = StringHelper.replaceAll(strings[i], "\u0007", "\"");
								}
								obj = strings;
							} else {
								Map<String,String> map = new HashMap<String,String>();
								for (int i=1; i<strings.length; i+=2) {
									map.put(StringHelper.replaceAll(strings[i-1], "\u0007", "\""), 
											StringHelper.replaceAll(strings[i], "\u0007", "\""));
								}
								obj = map;
							}
						} catch(Exception e) {
						}
					}
				}
				return obj;
			} catch(MissingResourceException e) {
				N4Log.w(LOG_TAG,"Can't fetch \"" + key.substring(idxend) + "\" from " + k);
			}
		}
		return null;
	}
	
	public static Map<String, Object> asParameterMap(Object ... params) {
		Map<String, Object> args = new HashMap<String, Object>();
		if (params != null && 1 < params.length) {
			for (int i=1; i < params.length; i+=2) {
				args.put(params[i-1].toString(), params[i]);
			}
		}
		return args;
	}
	
	private static DayOfWeek[] s_dayOfWeekMapping = {
		DayOfWeek.SUNDAY,
		DayOfWeek.MONDAY,
		DayOfWeek.TUESDAY,
		DayOfWeek.WEDNESDAY,
		DayOfWeek.THURSDAY,
		DayOfWeek.FRIDAY,
		DayOfWeek.SATURDAY
	};
	private static final Collection<DayOfWeek> s_daysOfWeek = new ArrayList<DayOfWeek>();
	public static Collection<DayOfWeek> getDaysOfWeek() {
		synchronized (s_daysOfWeek) {
			if (s_daysOfWeek.isEmpty()) {
				Calendar c = Calendar.getInstance(getLocale());
				for (int i=c.getFirstDayOfWeek()-1,j=0; j < 7; ++i, ++j) {
					s_daysOfWeek.add(s_dayOfWeekMapping[i % 7]);
				}
			}
			return new ArrayList<DayOfWeek>(s_daysOfWeek);
		}
	}
	
	
}
