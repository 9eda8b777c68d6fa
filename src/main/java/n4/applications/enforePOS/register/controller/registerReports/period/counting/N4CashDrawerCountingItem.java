/*
 * A counting item pairs one denomination with how many of it were counted and an optional upper
 * limit on that count. Both counting controllers change the count directly on these objects.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.model.N4Object;

import java.math.BigDecimal;

public class N4CashDrawerCountingItem extends N4Object
{
	private static final long					      serialVersionUID	  	 = -5326614843484616499L;
	
	/**
	 * The denomination's data. Clones share this same object, because only the reference is
	 * copied.
	 */
	public CurrencySplitData                          currencySplitData	 = null;
	/**
	 * A null count means not yet counted; the controllers treat it as zero.
	 */
	private BigDecimal           					  m_count;
	/**
	 * The upper limit for increments; null means there is no limit.
	 */
	private BigDecimal           					  m_maxCount;

	
	public N4CashDrawerCountingItem( final CurrencySplitData currencySplitData )
	{
		super( false );
		
		this.currencySplitData = currencySplitData;
	}
	
	/**
	 * Used by _createClone to copy the denomination data, the count and the upper bound.
	 */
	private N4CashDrawerCountingItem( final N4CashDrawerCountingItem cdo , int mode )
	{
		super( cdo , mode );
		
		this.currencySplitData = cdo.currencySplitData;
		this.m_count = cdo.m_count;
		this.m_maxCount = cdo.m_maxCount;
	}
	
	public void setCount( final BigDecimal count )
	{
		// Count changes go through checkAndSetChangedValue under the key "count", passing the old
		// and new values and a setter for the field.
		checkAndSetChangedValue( "count" , m_count , count , ( o ) -> { m_count = o; } );
	}
	
	public BigDecimal getCount()
	{
		return m_count;
	}
	
	public void setMaxCount( final BigDecimal maxCount )
	{
		// Unlike the count, maxCount is assigned directly without going through
		// checkAndSetChangedValue.
		m_maxCount = maxCount;
	}
	
	public BigDecimal getMaxCount()
	{
		return m_maxCount;
	}
	
	@Override
	protected N4Object _createClone( int mode )
	{
		// The clone mode is passed on to the superclass copy constructor.
		return new N4CashDrawerCountingItem( this , mode );
	}
}
