/*
 * Defines 25 Currency constants and three lookup tables over them: a name array, an instance array
 * in the same order, and a code-to-instance map. The constants are declared before the tables, and
 * static initializers run in text order, so every table entry refers to an instance that is
 * already built. Each constant is made through the Currency constructor, which takes code, minor
 * units and numeric code and passes the numeric code and minor units on here as Longs. Both
 * equality checks compare identity, and serialization writes a name resolver in place of the
 * object.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public abstract class Currency_gen extends AccountingUnit implements N4NamedInstance
{
  public final String code;
  public final Long numCode;
  /**
   * Note the parameter order: numCode comes before minorUnits, the reverse of the Currency
   * constructor. Minor units go to the AccountingUnit constructor, and code and numCode are kept
   * as public finals.
   */
  public Currency_gen(String code, Long numCode, Long minorUnits)
  {
    super(minorUnits);
    this.code = code;
    this.numCode = numCode;
  }

  /**
   * Looks the code up in s_nameToInstance; matching is exact and case-sensitive, so an unknown or
   * lower-case code gives null, and so does a null name, since no null key is stored.
   */
  public static Currency getInstance(String name)
  {
    return s_nameToInstance.get(name);
  }

  public static String[] getInstanceNames()
  {
    return s_instanceNames;
  }

  public static Currency[] getAllInstances()
  {
    return s_allInstances;
  }

  /**
   * Both equalities are identity checks, so two Currency objects with the same code that are not
   * the same instance are unequal here, unlike Currency.equals, which compares codes.
   */
  @Override
  public boolean looseEquals(Object object)
  {
    return this == object;
  }

  @Override
  public boolean strictEquals(Object object)
  {
    return this == object;
  }

  /**
   * Serialization replaces the instance with a resolver holding the class and name(), which
   * Currency defines as the code.
   */
  private Object writeReplace()
  {
    return new N4NamedInstanceNameResolver(getClass(), this.name());
  }

  /**
   * Arguments are code, minor units, then numeric code; JPY and KRW have 0 minor units and the
   * others 2. Currency.getInstance(int) finds a constant by reflecting over these static fields
   * and matching numCode, so 978 gives EUR.
   */
  public static final Currency AUD = new Currency("AUD", 2, 36);
  public static final Currency BRL = new Currency("BRL", 2, 986);
  public static final Currency CHF = new Currency("CHF", 2, 756);
  public static final Currency DKK = new Currency("DKK", 2, 208);
  public static final Currency EUR = new Currency("EUR", 2, 978);
  public static final Currency GBP = new Currency("GBP", 2, 826);
  public static final Currency HKD = new Currency("HKD", 2, 344);
  public static final Currency INR = new Currency("INR", 2, 356);
  public static final Currency JPY = new Currency("JPY", 0, 392);
  public static final Currency KRW = new Currency("KRW", 0, 410);
  public static final Currency MXN = new Currency("MXN", 2, 484);
  public static final Currency MYR = new Currency("MYR", 2, 458);
  public static final Currency NOK = new Currency("NOK", 2, 578);
  public static final Currency NZD = new Currency("NZD", 2, 554);
  public static final Currency PHP = new Currency("PHP", 2, 608);
  public static final Currency SGD = new Currency("SGD", 2, 702);
  public static final Currency SEK = new Currency("SEK", 2, 752);
  public static final Currency TWD = new Currency("TWD", 2, 901);
  public static final Currency USD = new Currency("USD", 2, 840);
  public static final Currency ZAR = new Currency("ZAR", 2, 710);
  public static final Currency IDR = new Currency("IDR", 2, 360);
  public static final Currency TRY = new Currency("TRY", 2, 949);
  public static final Currency CNY = new Currency("CNY", 2, 156);
  public static final Currency RUB = new Currency("RUB", 2, 643);
  public static final Currency CAD = new Currency("CAD", 2, 124);

  /**
   * Names and instances share one order, so index i of each array describes the same currency; a
   * new constant must be added to both arrays and to the map below.
   */
  private static final String[] s_instanceNames = new String[]{ "AUD", "BRL", "CHF", "DKK", "EUR", "GBP", "HKD", "INR", "JPY", "KRW", "MXN", "MYR", "NOK", "NZD", "PHP", "SGD", "SEK", "TWD", "USD", "ZAR", "IDR", "TRY", "CNY", "RUB", "CAD" };
  private static final Currency[] s_allInstances = new Currency[]{ AUD, BRL, CHF, DKK, EUR, GBP, HKD, INR, JPY, KRW, MXN, MYR, NOK, NZD, PHP, SGD, SEK, TWD, USD, ZAR, IDR, TRY, CNY, RUB, CAD };
  /**
   * Capacity 50 with the default 0.75 load factor allows 37 entries before resizing, so the 25
   * puts below never trigger a rehash.
   */
  private static final Map<String,Currency> s_nameToInstance = new HashMap<>(50);
  static
  {
    s_nameToInstance.put("AUD", AUD);
    s_nameToInstance.put("BRL", BRL);
    s_nameToInstance.put("CHF", CHF);
    s_nameToInstance.put("DKK", DKK);
    s_nameToInstance.put("EUR", EUR);
    s_nameToInstance.put("GBP", GBP);
    s_nameToInstance.put("HKD", HKD);
    s_nameToInstance.put("INR", INR);
    s_nameToInstance.put("JPY", JPY);
    s_nameToInstance.put("KRW", KRW);
    s_nameToInstance.put("MXN", MXN);
    s_nameToInstance.put("MYR", MYR);
    s_nameToInstance.put("NOK", NOK);
    s_nameToInstance.put("NZD", NZD);
    s_nameToInstance.put("PHP", PHP);
    s_nameToInstance.put("SGD", SGD);
    s_nameToInstance.put("SEK", SEK);
    s_nameToInstance.put("TWD", TWD);
    s_nameToInstance.put("USD", USD);
    s_nameToInstance.put("ZAR", ZAR);
    s_nameToInstance.put("IDR", IDR);
    s_nameToInstance.put("TRY", TRY);
    s_nameToInstance.put("CNY", CNY);
    s_nameToInstance.put("RUB", RUB);
    s_nameToInstance.put("CAD", CAD);
  }

  private static final long serialVersionUID = 20180524114027447L;
}
