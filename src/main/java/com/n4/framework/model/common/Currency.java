package com.n4.framework.model.common;

import com.n4.framework.util.I18N;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.io.ObjectStreamException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Currency extends Currency_gen
{
  /**
   * The argument order differs from the superclass: here it is code, minorUnits, numericCode. For
   * example, ("JPY", 0, 392) stores minorUnits 0 and numCode 392.
   */
  Currency(String code, int minorUnits, int numericCode)
  {
    super(code, Long.valueOf(numericCode), Long.valueOf(minorUnits));
  }

  /**
   * Returns the Currency instance for a currency ISO-4217 alphabetic code.
   *
   * @param isoCode The ISO-4217 three letter code.
   * @return the matching Currency or <code>null</code>
   */
  public static Currency getInstance(String isoCode)
  {
    return Currency_gen.getInstance(isoCode);
  }

  /**
   * Returns the Currency instance for a currency ISO-4217 numeric code.
   *
   * @param numericCode the ISO-4217 numeric code
   * @return <code>null</code> if no Currency exists for the ISO-4217 numeric code
   */
  public static Currency getInstance(int numericCode)
  {
    // Scans the static fields of Currency_gen by reflection and returns the first Currency whose
    // numCode matches, so 978 gives EUR. Any reflection exception yields null.
    try
    {
      Field[] declaredFields = Currency_gen.class.getDeclaredFields();
      for (Field field : declaredFields)
      {
        int modifiers = field.getModifiers();
        if ((modifiers & Modifier.STATIC) != 0)
        {
          field.setAccessible(true);
          Object object = field.get(null);
          if (object instanceof Currency)
          {
            Currency currency = (Currency) object;
            if (currency != null && currency.numCode.longValue() == numericCode)
            {
              return currency;
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Ignore
    }
    return null;
  }

  /**
   * Equality depends only on the alphabetic code.
   */
  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof Currency))
    {
      return false;
    }
    Currency otherCurrency = (Currency) other;
    return code.equals(otherCurrency.code);
  }

  @Override
  public String name()
  {
    return code;
  }

  /**
   * Returns the symbol of the currency.
   * @return the symbol of the currency
   */
  public String getSymbol()
  {
    return I18N.getCurrencySymbol(code);
  }

  /**
   * Serialization writes a resolver holding the class and code in place of the fields.
   */
  private Object writeReplace() throws ObjectStreamException
  {
    return new N4NamedInstanceNameResolver(getClass(), name());
  }

  private static final long serialVersionUID = -8523711971277202640L;
}
