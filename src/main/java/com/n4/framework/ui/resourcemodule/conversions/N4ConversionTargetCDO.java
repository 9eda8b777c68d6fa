/*
 * A change-observed holder for one conversion target: a quantity-based resource, a quantity, a
 * factor and a percent, each with a setter that reports changes under its own property name. The
 * factor starts at one, while resource, quantity and percent start null. The public work fields
 * sit outside that change tracking and are not carried over when the object is cloned.
 */
package com.n4.framework.ui.resourcemodule.conversions;

import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;

import java.math.BigDecimal;

public class N4ConversionTargetCDO extends N4Object
{
	private static final long serialVersionUID = -2897216071632452552L;

	/* fields */

	private QuantityBasedResource m_resource;

	private Quantity<?> m_quantity;

	private BigDecimal m_factor;
	
	private BigDecimal m_percent;
	
	/* work fields */
	public PDORef<QuantityBasedResource> requestedResource;
	
	/**
	 * Work fields are plain public fields, so writing them goes through no setter and reports no
	 * change.
	 */
	public QuantityInputField<UnitOfMeasure> quantityField;
	
	public QuantityBasedResource lastResource; 
	
	public N4ConversionTargetCDO()
	{
		super();
		// The default factor of one is assigned directly, before observation starts, so it is not
		// reported as a change.
		m_factor = BigDecimal.ONE;
		observe(true);
	}
	
	public N4ConversionTargetCDO(N4ConversionTargetCDO cdo, int cloneMode)
	{
		super(cdo, cloneMode);
		this.observe(false);

		// copy members
		this.m_resource = cdo.m_resource;
		// The four members are copied by reference, and the work fields requestedResource,
		// quantityField and lastResource are not copied, so a clone starts with them null.
		this.m_quantity = cdo.m_quantity;
		this.m_factor = cdo.m_factor;
		this.m_percent = cdo.m_percent;
	}
	
	public void setResource(QuantityBasedResource resource)
	{
		// Each setter passes the old and new value with a property name, and the lambda performs
		// the store.
		this.checkAndSetChangedValue("resource", this.m_resource, resource, value -> N4ConversionTargetCDO.this.m_resource = value);
	}
	
	public QuantityBasedResource getResource()
	{
		return this.m_resource;
	}
	
	public void setQuantity(Quantity<?> quantity)
	{
		this.checkAndSetChangedValue("quantity", this.m_quantity, quantity, value -> N4ConversionTargetCDO.this.m_quantity = value);
	}
	
	public Quantity<?> getQuantity()
	{
		return this.m_quantity;
	}
	
	public void setFactor(BigDecimal factor)
	{
		this.checkAndSetChangedValue("factor", this.m_factor, factor, value -> N4ConversionTargetCDO.this.m_factor = value);
	}
	
	public BigDecimal getFactor()
	{
		return this.m_factor;
	}
	
	public void setPercent(BigDecimal percent)
	{
		this.checkAndSetChangedValue("percent", this.m_percent, percent, value -> N4ConversionTargetCDO.this.m_percent = value);
	}
	
	public BigDecimal getPercent()
	{
		return this.m_percent;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new N4ConversionTargetCDO(this, cloneMode);
	}
}
