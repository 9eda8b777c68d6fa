package com.n4.framework.graph.taxrules;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings({ "PMD.FinalFieldCouldBeStatic", "PMD.LongVariable", "PMD.AvoidPrintStackTrace", "PMD.ShortMethodName" })
public class TaxRuleDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 201702231549528633L;

  @NFON_READ
  private TaxRuleTarget m_target;

  @NFON_READ
  private TaxRuleValue  m_value;

  @NFON_READ
  private TaxRuleOptions m_options;

  /**
   * Status
   */
  @NFON_READ
  private Status<RuleStatusType> m_status;

  /**
   * Default constructor.
   */
  public TaxRuleDisplayObject()
  {
  }

/**
 * Creating from properties.
 * 
 * @param properties
 *          The properties used for this object. If a property is not
 *          specified, no default value is set, thus <code>null</code> is
 *          valid.
 */

  @SuppressWarnings({ "unchecked" })
  public TaxRuleDisplayObject(Map<String, Object> properties)
  {
    // The map is consumed: every key this class recognises is removed from the caller's map.
    super(properties);

    // An empty map leaves all four fields null; this class sets no platform defaults.
    if (properties.isEmpty())
    {
      return;
    }

    Object val;

    // A null entry counts as absent, and an entry of another type fails the cast with
    // ClassCastException.
    val = properties.remove("target");
    if(val != null)
    {
      m_target = (TaxRuleTarget) val;
    }

    val = properties.remove("value");
    if(val != null)
    {
      m_value = (TaxRuleValue) val;
    }

    val = properties.remove("options");
    if(val != null)
    {
      m_options = (TaxRuleOptions) val;
    }

    val = properties.remove("status");
    if(val != null)
    {
      // Raw cast: the RuleStatusType argument is not checked at runtime, hence the unchecked
      // suppression.
      m_status = (Status) val;
    }
  }

  /**
   * @param target
   *          the target to set
   */
  public void setTarget(TaxRuleTarget target)
  {
    m_target = target;
  }

  /**
   * @return the target
   */
  public TaxRuleTarget getTarget()
  {
    return m_target;
  }

  /**
   * @param value
   *          the value to set
   */
  public void setValue(TaxRuleValue value)
  {
    m_value = value;
  }

  /**
   * @return the value
   */
  public TaxRuleValue getValue()
  {
    return m_value;
  }

  /**
   * @param taxruleoptions
   *          the options to set
   */
public void setOptions(TaxRuleOptions taxruleoptions)
  {
    m_options = taxruleoptions;
  }

  /**
   * @return the options
   */
  public TaxRuleOptions getOptions()
  {
    return m_options;
  }

  /**
   * @param status
   *          the status to set
   */
  public void setStatus(Status<RuleStatusType> status)
  {
    m_status = status;
  }

  /**
   * @return the status
   */
  public Status<RuleStatusType> getStatus()
  {
    return m_status;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException
  {

    // Null fields are left out of the output rather than written as null.
    if (m_target != null)
    {
      api.serializeValue("target", m_target);
    }
    if (m_value != null)
    {
      api.serializeValue("value", m_value);
    }
    if (m_options != null)
    {
      api.serializeValue("options", m_options);
    }
    if (m_status != null)
    {
      api.serializeValue("status", m_status);
    }
    // This object's fields are written before the parent's.
    super.serializeToNFON(api);
  }

  /** {@inheritDoc} */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // Serialize the constant type for reference
    api.serializeValue("@type", "n4.graph.taxrules.TaxRuleDisplayObject");
    // Let this type serialize itself
    serializeToNFON(api);
  }
}
