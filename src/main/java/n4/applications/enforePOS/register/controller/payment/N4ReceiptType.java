/*
 * Describes how a receipt is delivered, as an int type constant plus a data payload. The payload
 * given at construction is also kept as the original data. Setters fire N4Object change
 * notifications only when the value actually changes. Cloning deep-copies both payloads at the
 * requested copy level, and equals compares the type and both payloads.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

public final class N4ReceiptType extends N4Object
{
	private static final long serialVersionUID = -751079177457717077L;
	public static final int RECEIPT_TYPE_PHONE = 1;
	public static final int RECEIPT_TYPE_EMAIL = 2;
	public static final int RECEIPT_TYPE_PRINT = 3;
	
	private int m_type;
	private Object m_data;
	/**
	 * Set only by the two-argument constructor and by copying, so setData changes leave it at the
	 * construction value.
	 */
	private Object m_originalData;
	
	/**
	 * Leaves both data and original data null.
	 */
	public N4ReceiptType(int type)
	{
		m_type = type;
	}
	
	public N4ReceiptType(int type,Object data)
	{
		m_type = type;
		m_data = data;
		m_originalData = data;
	}
	
	protected N4ReceiptType(N4ReceiptType original,int copyLevel)
	{
		super(original, copyLevel);
		m_type = original.m_type;
		m_data = N4Object.cloneCopy(original.m_data, copyLevel);
		m_originalData = N4Object.cloneCopy(original.m_originalData, copyLevel);
	}
	
	public void setType(int type)
	{
		int oldType = m_type;
		
		// An unchanged type returns without firing a notification.
		if(type!=oldType)
		{
			m_type = type;
			checkForObservingAndFireChangeNotification("type", oldType, type);
		}
	}
	
	public int getType()
	{
		return m_type;
	}
	
	public void setData(Object data)
	{
		checkAndSetChangedValue("data",m_data, data, newData -> m_data = newData);
	}
	
	public Object getData()
	{
		return m_data;
	}
	
	public Object getOriginalData()
	{
		return m_originalData;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		
		if(obj == null)
		{
			return false;
		}
		
		// Subclass instances pass this check, but the class is final, so only N4ReceiptType
		// instances reach the comparison.
		if(!(obj instanceof N4ReceiptType))
		{
			return false;
		}
		
		N4ReceiptType other = (N4ReceiptType) obj;
		
		if(m_type != other.m_type)
		{
			return false;
		}
		
		// Compares both current and original data through CompareHelper with the flag set to true.
		return CompareHelper.strictOrLooseEquals(m_data, other.m_data, true) && 
			   CompareHelper.strictOrLooseEquals(m_originalData, other.m_originalData, true);
	}
	
	@Override
	protected N4Object _createClone(int copyLevel)
	{
		return new N4ReceiptType(this, copyLevel);
	}
}
