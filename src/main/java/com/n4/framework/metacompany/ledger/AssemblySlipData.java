/*
 * Assembly slip data: references to an assembly location and an order, plus an order assembly slip
 * EDI payload. Each of the three fields is optional and may be set by constructor, setter or a
 * parsed attribute map. Cloning shares the two references but copies the EDI payload, and only
 * that payload is passed on for observing. Every non-null field takes part in equality and in NFON
 * output, after which the superclass adds its own state.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AssemblySlipData extends SimpleDataObject implements SupportsNFON
{
   protected static final String PROPERTY_ASSEMBLYLOCATION = "assemblyLocation";

   protected static final String PROPERTY_EDIDATA = "ediData";

   protected static final String PROPERTY_ORDER = "order";

	private static final long serialVersionUID = 20190607142529552L;

   @NFON_READ
   private PDORef<AssemblyLocation> m_assemblyLocation;

   @NFON_READ
   private OrderAssemblySlipEDIFormat m_ediData;

	@NFON_READ
	private PDORef<Order> m_order;

	public AssemblySlipData()
	{
		super();
	}

	public AssemblySlipData(
			PDORef<AssemblyLocation> assemblyLocation,
			OrderAssemblySlipEDIFormat ediData,
	      PDORef<Order> order)
	{
      super();
		// Null arguments are skipped, so those fields stay null.
		if(assemblyLocation != null)
		{
			m_assemblyLocation = checkProperty(PROPERTY_ASSEMBLYLOCATION, m_assemblyLocation, assemblyLocation);
		}
		if(ediData != null)
		{
			m_ediData = checkProperty(PROPERTY_EDIDATA, m_ediData, ediData);
		}
		if(order != null)
		{
			m_order = checkProperty(PROPERTY_ORDER, m_order, order);
		}
	}

	protected AssemblySlipData(AssemblySlipData cloneFrom, int cloneMode)
	{
		super(cloneFrom, cloneMode);
		// The location and order references are shared with the source, while the EDI payload is
		// copied with cloneCopy using the same clone mode.
		m_assemblyLocation = cloneFrom.m_assemblyLocation;
		m_ediData = checkProperty(PROPERTY_EDIDATA, null, N4Object.cloneCopy(cloneFrom.m_ediData, cloneMode));
		m_order = cloneFrom.m_order;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new AssemblySlipData(this, cloneMode);
	}

	public AssemblySlipData(Map<String, Object> attributes)
	{
		super(attributes);
		// An empty map means there is nothing to parse, and all three fields stay null.
		if(attributes.isEmpty())
		{
			return;
		}
		// Each key is removed from the caller's map as it is read; unchecked casts assume the
		// parsed values already have the field types.
		Object tmpassemblyLocation = attributes.remove(PROPERTY_ASSEMBLYLOCATION);
		if(tmpassemblyLocation != null)
		{	
			m_assemblyLocation = checkProperty(PROPERTY_ASSEMBLYLOCATION, null, (PDORef<AssemblyLocation>)tmpassemblyLocation);
		}
		Object tmpediData = attributes.remove(PROPERTY_EDIDATA);
		if(tmpediData != null)
		{	
			m_ediData = checkProperty(PROPERTY_EDIDATA, null, (OrderAssemblySlipEDIFormat)tmpediData);
		}
		Object tmporder = attributes.remove(PROPERTY_ORDER);
		if(tmporder != null)
		{	
			m_order = checkProperty(PROPERTY_ORDER, null, (PDORef<Order>)tmporder);
		}
	}

   @Override
   public boolean strictEquals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || !(o instanceof AssemblySlipData))
         return false;

      return attributesEquals((AssemblySlipData) o, true);
   }

   @Override
   public boolean looseEquals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || !(o instanceof AssemblySlipData))
         return false;

      return attributesEquals((AssemblySlipData) o, false);
   }

   protected boolean attributesEquals(AssemblySlipData o, boolean strict)
   {
      // Fields are compared in declaration order, and the first mismatch stops the comparison;
      // strict or loose mode comes from the calling method.
      if (!CompareHelper.strictOrLooseEquals(m_assemblyLocation, o.m_assemblyLocation, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_ediData, o.m_ediData, strict))
         return false;

      if (!CompareHelper.strictOrLooseEquals(m_order, o.m_order, strict))
         return false;

      return super.attributesEquals(o, strict);
   }

	public void setAssemblyLocation(PDORef<AssemblyLocation> assemblyLocation)
	{
		// Each setter checks mutability first and then assigns the field through a lambda passed
		// to checkAndSetChangedValue.
		checkImmutable();

      checkAndSetChangedValue(PROPERTY_ASSEMBLYLOCATION, m_assemblyLocation, assemblyLocation, v -> m_assemblyLocation = v );
	}

	public PDORef<AssemblyLocation> getAssemblyLocation() 
	{
		return m_assemblyLocation;
	}
            
	public void setEdiData(OrderAssemblySlipEDIFormat ediData)
	{
		checkImmutable();

      checkAndSetChangedValue(PROPERTY_EDIDATA, m_ediData, ediData, v -> m_ediData = v );
	}

	public OrderAssemblySlipEDIFormat getEdiData() 
	{
		return m_ediData;
	}
            
	public void setOrder(PDORef<Order> order)
	{
		checkImmutable();

      checkAndSetChangedValue(PROPERTY_ORDER, m_order, order, v -> m_order = v );
	}

	public PDORef<Order> getOrder() 
	{
		return m_order;
	}
            
	
	@Override
	protected void observingChanged(boolean active) 
	{
		// Only the EDI payload is passed to checkForObserving; the two references are not.
		checkForObserving(active, PROPERTY_EDIDATA, m_ediData);
		super.observingChanged(active);
	}
	@Override
	protected void serializeToNFON(NFONSerializerAPI w) throws IOException
	{
  
		// Null fields are left out, and the rest are written in declaration order before the
		// superclass fields.
		if (m_assemblyLocation != null)
			w.serializeValue(PROPERTY_ASSEMBLYLOCATION, m_assemblyLocation);
            
		if (m_ediData != null)
			w.serializeValue(PROPERTY_EDIDATA, m_ediData);
            
		if (m_order != null)
			w.serializeValue(PROPERTY_ORDER, m_order);
            
		super.serializeToNFON(w);
	}

	@Override
	public void toNFON(NFONSerializerAPI w) throws IOException
	{
		// The type tag is written before any field.
		w.serializeValue("@type", "n4.metacompany.ledger.AssemblySlipData");

		serializeToNFON(w);
	}


	}
