package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Report data object with six optional properties, all marked NFON_READ. Any property may be null,
 * and null properties are left out of NFON output.
 */
public class SalesReportPreview extends IdentifiableDataObject implements SupportsNFON
{

   /**
    * Constant for the "salesAmountGross" property.
    */
   protected static final String PROPERTY_SALESAMOUNTGROSS = "salesAmountGross";

   /**
    * Constant for the "salesAmountNet" property.
    */
   protected static final String PROPERTY_SALESAMOUNTNET = "salesAmountNet";

   /**
    * Constant for the "salesTotalGross" property.
    */
   protected static final String PROPERTY_SALESTOTALGROSS = "salesTotalGross";

   /**
    * Constant for the "salesTotalNet" property.
    */
   protected static final String PROPERTY_SALESTOTALNET = "salesTotalNet";

   /**
    * Constant for the "timePeriodStart" property.
    */
   protected static final String PROPERTY_TIMEPERIODSTART = "timePeriodStart";

   /**
    * Constant for the "timePeriodType" property.
    */
   protected static final String PROPERTY_TIMEPERIODTYPE = "timePeriodType";

   private static final long serialVersionUID = 201810251108497913L;

   @NFON_READ
   private Money m_salesAmountGross;

   @NFON_READ
   private Money m_salesAmountNet;

   @NFON_READ
   private Money m_salesTotalGross;

   @NFON_READ
   private Money m_salesTotalNet;

   @NFON_READ
   private Date m_timePeriodStart;

   @NFON_READ
   private SalesReportTimePeriodType m_timePeriodType;


   /**
    * Constructor for initialization.
    */
   public SalesReportPreview()
   {
      // Empty default constructor
   }

   /**
    * Constructs an instance of SalesReportPreview.
    *
    * @param salesAmountGross Optional parameter
    * @param salesAmountNet Optional parameter
    * @param salesTotalGross Optional parameter
    * @param salesTotalNet Optional parameter
    * @param timePeriodStart Optional parameter
    * @param timePeriodType Optional parameter
    */
   public SalesReportPreview(Money salesAmountGross, Money salesAmountNet, Money salesTotalGross, Money salesTotalNet, Date timePeriodStart, SalesReportTimePeriodType timePeriodType)
   {
      // Optional parameter
      if (salesAmountGross != null)
      {
         // The field is still null here, so checkProperty receives null as the old value. A null
         // argument skips the call entirely and leaves the field null. The same rule applies to
         // all six parameters.
         m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, salesAmountGross);
      }

      // Optional parameter
      if (salesAmountNet != null)
      {
         m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, salesAmountNet);
      }

      // Optional parameter
      if (salesTotalGross != null)
      {
         m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, salesTotalGross);
      }

      // Optional parameter
      if (salesTotalNet != null)
      {
         m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, m_salesTotalNet, salesTotalNet);
      }

      // Optional parameter
      if (timePeriodStart != null)
      {
         m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, m_timePeriodStart, timePeriodStart);
      }

      // Optional parameter
      if (timePeriodType != null)
      {
         m_timePeriodType = checkProperty(PROPERTY_TIMEPERIODTYPE, m_timePeriodType, timePeriodType);
      }
   }

   /**
    * Constructor for clones.
    *
    * @param original The instance of this class which was cloned
    * @param depth The clone depth
    */
   protected SalesReportPreview(SalesReportPreview original, int depth)
   {
      super(original, depth);

      // Money fields and the time period type are assigned by reference from the original.
      m_salesAmountGross = original.m_salesAmountGross;
      m_salesAmountNet = original.m_salesAmountNet;
      m_salesTotalGross = original.m_salesTotalGross;
      m_salesTotalNet = original.m_salesTotalNet;
      // timePeriodStart is the only property passed through cloneCopy with the depth and
      // checkProperty. It is also the only property that observingChanged watches.
      m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, null, N4Object.cloneCopy(original.m_timePeriodStart, depth));
      m_timePeriodType = original.m_timePeriodType;
   }

   protected N4Object _createClone(int depth)
   {
      return new SalesReportPreview(this, depth);
   }


   /**
    * Constructor for JSON parsing.
    *
    * @param values The parsed attribute values; known properties are removed from it
    */
   public SalesReportPreview(Map<String, Object> values)
   {
      super(values);

      // super(values) runs first and may consume entries. If nothing remains, every field stays
      // null.
      if (values.isEmpty())
      {
         return;
      }

      // Mandatory or optional parameter salesAmountGross
      Object salesAmountGross = values.remove(PROPERTY_SALESAMOUNTGROSS);
      if (salesAmountGross != null)
      {
         m_salesAmountGross = checkProperty(PROPERTY_SALESAMOUNTGROSS, null, (Money) salesAmountGross);
      }

      // Mandatory or optional parameter salesAmountNet
      Object salesAmountNet = values.remove(PROPERTY_SALESAMOUNTNET);
      if (salesAmountNet != null)
      {
         m_salesAmountNet = checkProperty(PROPERTY_SALESAMOUNTNET, null, (Money) salesAmountNet);
      }

      // Mandatory or optional parameter salesTotalGross
      Object salesTotalGross = values.remove(PROPERTY_SALESTOTALGROSS);
      if (salesTotalGross != null)
      {
         m_salesTotalGross = checkProperty(PROPERTY_SALESTOTALGROSS, null, (Money) salesTotalGross);
      }

      // Mandatory or optional parameter salesTotalNet
      Object salesTotalNet = values.remove(PROPERTY_SALESTOTALNET);
      if (salesTotalNet != null)
      {
         m_salesTotalNet = checkProperty(PROPERTY_SALESTOTALNET, null, (Money) salesTotalNet);
      }

      // Mandatory or optional parameter timePeriodStart
      Object timePeriodStart = values.remove(PROPERTY_TIMEPERIODSTART);
      if (timePeriodStart != null)
      {
         m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, null, (Date) timePeriodStart);
      }

      // Mandatory or optional parameter timePeriodType
      Object timePeriodType = values.remove(PROPERTY_TIMEPERIODTYPE);
      if (timePeriodType != null)
      {
         m_timePeriodType = checkProperty(PROPERTY_TIMEPERIODTYPE, null, (SalesReportTimePeriodType) timePeriodType);
      }
   }

   /**
    * Identity short-cut first. The instanceof check admits subclasses, and the comparison then
    * runs in strict mode.
    */
   public boolean strictEquals(Object o)
   {
      if (this == o)
      {
         return true;
      }
      if (o == null || !(o instanceof SalesReportPreview))
      {
         return false;
      }

      return attributesEquals((SalesReportPreview) o, true);
   }

   /**
    * Own properties are compared first and the superclass attributes last. The strict flag is
    * passed through, so a loose comparison uses CompareHelper's loose rule for every field.
    */
   protected boolean attributesEquals(SalesReportPreview other, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_salesAmountGross, other.m_salesAmountGross, strict))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_salesAmountNet, other.m_salesAmountNet, strict))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_salesTotalGross, other.m_salesTotalGross, strict))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_salesTotalNet, other.m_salesTotalNet, strict))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_timePeriodStart, other.m_timePeriodStart, strict))
      {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_timePeriodType, other.m_timePeriodType, strict))
      {
         return false;
      }
      return super.attributesEquals(other, strict);
   }


   /**
    * Sets the value of the "salesAmountGross" property.
    *
    * @param value The new value for the property. Optional parameter
    */
   public void setSalesAmountGross(Money value)
   {
      // Every setter calls checkImmutable before any change. checkAndSetChangedValue receives the
      // old value and applies the new one through the lambda.
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross, value, newValue -> m_salesAmountGross = newValue);
   }

   /**
    * Returns the current value of the "salesAmountGross" property.
    *
    * @return The value for the property which might be null
    */
   public Money getSalesAmountGross()
   {
      return m_salesAmountGross;
   }

   /**
    * Sets the value of the "salesAmountNet" property.
    *
    * @param value The new value for the property. Optional parameter
    */
   public void setSalesAmountNet(Money value)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet, value, newValue -> m_salesAmountNet = newValue);
   }

   /**
    * Returns the current value of the "salesAmountNet" property.
    *
    * @return The value for the property which might be null
    */
   public Money getSalesAmountNet()
   {
      return m_salesAmountNet;
   }

   /**
    * Sets the value of the "salesTotalGross" property.
    *
    * @param value The new value for the property. Optional parameter
    */
   public void setSalesTotalGross(Money value)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross, value, newValue -> m_salesTotalGross = newValue);
   }

   /**
    * Returns the current value of the "salesTotalGross" property.
    *
    * @return The value for the property which might be null
    */
   public Money getSalesTotalGross()
   {
      return m_salesTotalGross;
   }

   /**
    * Sets the value of the "salesTotalNet" property.
    *
    * @param value The new value for the property. Optional parameter
    */
   public void setSalesTotalNet(Money value)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_SALESTOTALNET, m_salesTotalNet, value, newValue -> m_salesTotalNet = newValue);
   }

   /**
    * Returns the current value of the "salesTotalNet" property.
    *
    * @return The value for the property which might be null
    */
   public Money getSalesTotalNet()
   {
      return m_salesTotalNet;
   }

   /**
    * Sets the value of the "timePeriodStart" property.
    *
    * @param value The new value for the property. Optional parameter
    */
   public void setTimePeriodStart(Date value)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_TIMEPERIODSTART, m_timePeriodStart, value, newValue -> m_timePeriodStart = newValue);
   }

   /**
    * Returns the current value of the "timePeriodStart" property.
    *
    * @return The value for the property which might be null
    */
   public Date getTimePeriodStart()
   {
      return m_timePeriodStart;
   }

   /**
    * Sets the value of the "timePeriodType" property.
    *
    * @param value The new value for the property. Optional parameter
    */
   public void setTimePeriodType(SalesReportTimePeriodType value)
   {
      checkImmutable();

      checkAndSetChangedValue(PROPERTY_TIMEPERIODTYPE, m_timePeriodType, value, newValue -> m_timePeriodType = newValue);
   }

   /**
    * Returns the current value of the "timePeriodType" property.
    *
    * @return The value for the property which might be null
    */
   public SalesReportTimePeriodType getTimePeriodType()
   {
      return m_timePeriodType;
   }

   protected void observingChanged(boolean set)
   {
      // Only timePeriodStart is registered for observing. The other properties are not passed to
      // checkForObserving.
      checkForObserving(set, PROPERTY_TIMEPERIODSTART, m_timePeriodStart);

      super.observingChanged(set);
   }

   public IDORef<? extends PersistableDataObject, SalesReportPreview> getDOReference(boolean reduced)
   {
      // Same reference as getSalesReportPreviewDOReference, returned with the generic type.
      return _getDOReference(SalesReportPreviewDORef.class, reduced);
   }

   public SalesReportPreviewDORef getSalesReportPreviewDOReference(boolean reduced)
   {
      return (SalesReportPreviewDORef) _getDOReference(SalesReportPreviewDORef.class, reduced);
   }


   /**
    * Null properties are skipped. Superclass values are written after this class's properties.
    */
   protected void serializeToNFON(NFONSerializerAPI api) throws IOException
   {
      if (m_salesAmountGross != null)
      {
         api.serializeValue(PROPERTY_SALESAMOUNTGROSS, m_salesAmountGross);
      }

      if (m_salesAmountNet != null)
      {
         api.serializeValue(PROPERTY_SALESAMOUNTNET, m_salesAmountNet);
      }

      if (m_salesTotalGross != null)
      {
         api.serializeValue(PROPERTY_SALESTOTALGROSS, m_salesTotalGross);
      }

      if (m_salesTotalNet != null)
      {
         api.serializeValue(PROPERTY_SALESTOTALNET, m_salesTotalNet);
      }

      if (m_timePeriodStart != null)
      {
         api.serializeValue(PROPERTY_TIMEPERIODSTART, m_timePeriodStart);
      }

      if (m_timePeriodType != null)
      {
         api.serializeValue(PROPERTY_TIMEPERIODTYPE, m_timePeriodType);
      }

      super.serializeToNFON(api);
   }

   public void toNFON(NFONSerializerAPI api) throws IOException
   {
      // The type name is written before any property value.
      api.serializeValue("@type", "n4.metacompany.reports.sales.query.SalesReportPreview");

      serializeToNFON(api);
   }

   protected String getTypeShortName()
   {
      return "salesreports_preview";
   }
}
