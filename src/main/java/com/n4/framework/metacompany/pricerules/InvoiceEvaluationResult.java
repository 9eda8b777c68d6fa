/*
 * Carries the outcome of evaluating an invoice: applicable sales voucher adjustments, earned
 * promotion rewards and a change set. The two list fields start as empty DataLists from the
 * no-argument, change-set and map constructors, while the change set has no default and may stay
 * null. The map constructor reads the same keys serializeToNFON writes. Cloning goes through
 * _createClone into the copy constructor with the requested mode.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class InvoiceEvaluationResult implements N4Cloneable, SupportsNFON, Serializable
{
	protected static final String PROPERTY_APPLICABLESALESVOUCHERS = "applicableSalesVouchers";
	protected static final String PROPERTY_CHANGES = "changes";
	protected static final String PROPERTY_EARNEDREWARDS = "earnedRewards";
	
	private static final long serialVersionUID = 20190528193122664L;
	
	@NFON_READ
	private DataList<SalesVoucherAdjustment> m_applicableSalesVouchers;
	
	@NFON_READ
	private ChangeSet m_changes;
	
	@NFON_READ
	private DataList<PromotionReward> m_earnedRewards;

	/**
	 * Only the two lists get defaults; m_changes is left for the caller to supply or stays null.
	 */
	private final void _setupPropertyDefaults()
	{

		m_applicableSalesVouchers = new DataList<SalesVoucherAdjustment>();

		m_earnedRewards = new DataList<PromotionReward>();

	}

	public InvoiceEvaluationResult()
	{

		_setupPropertyDefaults();
	}
	
	public InvoiceEvaluationResult(ChangeSet changes)
	{

		_setupPropertyDefaults();
		
		if(changes != null)
		{
			m_changes = changes;
		}
		
	}
	
	protected InvoiceEvaluationResult(InvoiceEvaluationResult source, int cloneMode)
	{
		
		// All three fields, lists and change set alike, are passed through cloneCopy with the
		// caller's mode rather than assigned directly.
		m_applicableSalesVouchers = N4Object.<DataList<SalesVoucherAdjustment>>cloneCopy(source.m_applicableSalesVouchers, cloneMode);
		m_changes = N4Object.<ChangeSet>cloneCopy(source.m_changes, cloneMode);
		m_earnedRewards = N4Object.<DataList<PromotionReward>>cloneCopy(source.m_earnedRewards, cloneMode);
		
	}
	
	public InvoiceEvaluationResult(Map<String, Object> values)
	{
	
		// An empty map yields the same state as the no-argument constructor. For a non-empty map,
		// each missing list still becomes a new empty DataList, so both lists are non-null after
		// this constructor either way.
		if( values.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		
		// remove takes the key out of the caller's map. A present list is stored as is, not
		// copied, so the caller's list and this result share it.
		Object _applicableSalesVouchersValue = values.remove(PROPERTY_APPLICABLESALESVOUCHERS);
		
		if( _applicableSalesVouchersValue != null )
		{
			m_applicableSalesVouchers = (DataList<SalesVoucherAdjustment>) _applicableSalesVouchersValue;
		}

		else
		{
			m_applicableSalesVouchers = new DataList<SalesVoucherAdjustment>();
		}
		
		Object _changesValue = values.remove(PROPERTY_CHANGES);
		
		if( _changesValue != null )
		{
			m_changes = (ChangeSet) _changesValue;
		}
		
		Object _earnedRewardsValue = values.remove(PROPERTY_EARNEDREWARDS);
		
		if( _earnedRewardsValue != null )
		{
			m_earnedRewards = (DataList<PromotionReward>) _earnedRewardsValue;
		}

		else
		{
			m_earnedRewards = new DataList<PromotionReward>();
		}
		
	}
	
	public void setApplicableSalesVouchers(DataList<SalesVoucherAdjustment> value)
	{
		
		// No null check here. After setApplicableSalesVouchers(null) or setEarnedRewards(null),
		// the getter returns null and serializeToNFON omits the key, which the map constructor
		// reads back as an empty list.
		m_applicableSalesVouchers = value;
		
	}
	
	public DataList<SalesVoucherAdjustment> getApplicableSalesVouchers()
	{
		
		// Returns the stored list itself, so changes made through it are seen by this result.
		return m_applicableSalesVouchers;
		
	}
	
	public void setChanges(ChangeSet value)
	{
		
		m_changes = value;
		
	}
	
	public ChangeSet getChanges()
	{
		
		return m_changes;
		
	}
	
	public void setEarnedRewards(DataList<PromotionReward> value)
	{
		
		m_earnedRewards = value;
		
	}
	
	public DataList<PromotionReward> getEarnedRewards()
	{
		
		return m_earnedRewards;
		
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T createMutableClone()
	{
		
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T copyObject()
	{
		
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <CLONE_T> CLONE_T cloneObject()
	{
		
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}
	
	protected Object _createClone(int cloneMode)
	{
		
		return new InvoiceEvaluationResult(this, cloneMode);
	}
	
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		
		if( m_applicableSalesVouchers != null )
		{
			api.serializeValue(PROPERTY_APPLICABLESALESVOUCHERS, m_applicableSalesVouchers);
		}
		
		if( m_changes != null )
		{
			api.serializeValue(PROPERTY_CHANGES, m_changes);
		}
		
		if( m_earnedRewards != null )
		{
			api.serializeValue(PROPERTY_EARNEDREWARDS, m_earnedRewards);
		}
		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		
		api.serializeValue("@type", "n4.metacompany.pricerules.InvoiceEvaluationResult");
		
		serializeToNFON(api);
		
	}
	
}
