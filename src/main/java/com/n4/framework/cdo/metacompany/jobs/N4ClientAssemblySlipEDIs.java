package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.model.PDORef;

import java.util.List;

/**
 * This is a  wrapper class holding the assembly slip EDIs for a given order.
 */
public final class N4ClientAssemblySlipEDIs 
{
	
	/**
	 * Location the slips belong to. All four fields are set once in the constructor, and the list
	 * is kept as passed.
	 */
	public final PDORef<AssemblyLocation> assemblyLocation;
	
	/**
	 * Assembly slip EDIs per order.
	 */
	public final List<OrderAssemblySlipEDIFormat> assemblySlipEDIs;
	
	/**
	 * Refer to the order, associated with the data set.
	 */
	public final OrderDORef order;
	
	/**
	 * True, in case of takeaway orders.
	 */
	public final boolean isTakeAwaySlip;
	
	
	public N4ClientAssemblySlipEDIs(final PDORef<Order> order, final PDORef<AssemblyLocation> assemblyLocation
			, final List<OrderAssemblySlipEDIFormat> assemblySlipEDIs, final boolean isTakeAwaySlip)
	{
		super();
		this.assemblyLocation = assemblyLocation;		
		this.assemblySlipEDIs = assemblySlipEDIs;
		// The parameter is typed PDORef<Order> but stored as OrderDORef. Any other PDORef
		// implementation throws ClassCastException here.
		this.order = (OrderDORef)order;
		this.isTakeAwaySlip = isTakeAwaySlip; 
	}
	
	
	
	
}
