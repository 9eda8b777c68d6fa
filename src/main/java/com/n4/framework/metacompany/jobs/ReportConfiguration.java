/*
 * Holds one nullable report option, showSalesReportsWithGrossAmounts, set through the attribute
 * map, the setter, or a clone. The PROPERTY_ constant is both the key consumed from the map and
 * the name written by serializeToNFON. Unlike RegisterConfiguration, no defaults are applied, so a
 * new or empty-map instance leaves the property null.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A Java-Beans bean class.
 */
public class ReportConfiguration extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_SHOWSALESREPORTSWITHGROSSAMOUNTS =
      "showSalesReportsWithGrossAmounts";

  private static final long serialVersionUID = 20191014163724785L;

  @NFON_READ
  private Boolean m_showSalesReportsWithGrossAmounts;

  /** Constructs a new instance of {@link ReportConfiguration}. */
  public ReportConfiguration()
  {
    super();
  }

  protected ReportConfiguration(ReportConfiguration prototype, int cloneKind)
  {
    super(prototype, cloneKind);
    // Copies the Boolean reference from the prototype once super(prototype, cloneKind) returns.
    m_showSalesReportsWithGrossAmounts = prototype.m_showSalesReportsWithGrossAmounts;
  }

  @Override
  protected N4Object _createClone(int cloneKind)
  {
    return new ReportConfiguration(this, cloneKind);
  }

  /**
   * Removes the property key from the caller's map after super(attributes) has seen it. A missing
   * or null entry leaves the field null, and a non-Boolean value fails the cast.
   */
  public ReportConfiguration(Map<String, Object> attributes)
  {
    super(attributes);
    if (attributes.isEmpty())
    {
      return;
    }
    Object o = attributes.remove(PROPERTY_SHOWSALESREPORTSWITHGROSSAMOUNTS);
    if (o != null)
    {
      Boolean value = (Boolean) o;
      // checkProperty receives null as the old value, and its return value becomes the field.
      m_showSalesReportsWithGrossAmounts =
          checkProperty(PROPERTY_SHOWSALESREPORTSWITHGROSSAMOUNTS, null, value);
    }
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    return (obj != null) && (obj instanceof ReportConfiguration)
        && attributesEquals((ReportConfiguration) obj, true);
  }

  @Override
  public boolean looseEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    return (obj != null) && (obj instanceof ReportConfiguration)
        && attributesEquals((ReportConfiguration) obj, false);
  }

  protected boolean attributesEquals(ReportConfiguration other, boolean strict)
  {
    // A mismatch here returns false before the superclass attributes are compared; strict selects
    // the CompareHelper mode.
    if (!CompareHelper.strictOrLooseEquals(m_showSalesReportsWithGrossAmounts,
        other.m_showSalesReportsWithGrossAmounts, strict))
      return false;
    return super.attributesEquals(other, strict);
  }

  /** Sets the value of property 'showSalesReportsWithGrossAmounts'. */
  public void setShowSalesReportsWithGrossAmounts(Boolean showSalesReportsWithGrossAmounts)
  {
    // checkImmutable runs first; the field changes only through the lambda passed to
    // checkAndSetChangedValue.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHOWSALESREPORTSWITHGROSSAMOUNTS,
        m_showSalesReportsWithGrossAmounts, showSalesReportsWithGrossAmounts,
        backingField ->
          m_showSalesReportsWithGrossAmounts = backingField);
  }

  /** Gets the value of property 'showSalesReportsWithGrossAmounts'. */
  public Boolean getShowSalesReportsWithGrossAmounts()
  {
    return m_showSalesReportsWithGrossAmounts;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
  {
    // An unset property is omitted, and this class's value comes before the superclass output.
    if (m_showSalesReportsWithGrossAmounts != null)
    {
      nfonSerializer.serializeValue(PROPERTY_SHOWSALESREPORTSWITHGROSSAMOUNTS,
          m_showSalesReportsWithGrossAmounts);
    }
    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
  {
    // Writes the type tag before the property values.
    nfonSerializer.serializeValue("@type",
        "n4.metacompany.jobs.ReportConfiguration");
    serializeToNFON(nfonSerializer);
  }

}
