/*
 * Bundles the inputs for evaluating an order: the order, its customer, line items, resources,
 * resource categories, and references to coupons and rewards. The five list fields start as empty
 * DataLists from the no-argument and map constructors, while the order and customer have no
 * default and stay null until set. Setters store the given object without copying or null checks,
 * and getters return the stored object itself. The map constructor reads the same keys
 * serializeToNFON writes. Cloning goes through _createClone into the copy constructor, which
 * passes each of the seven fields through cloneCopy with the requested mode.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class OrderEvaluationContext implements N4Cloneable, SupportsNFON, Serializable
{
	/**
	 * Keys shared by the map constructor and serializeToNFON; renaming one breaks reading back
	 * what was written under it.
	 */
	protected static final String PROPERTY_COUPONREFS = "couponRefs";
	protected static final String PROPERTY_CUSTOMER = "customer";
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	protected static final String PROPERTY_ORDER = "order";
	protected static final String PROPERTY_RESOURCECATEGORIES = "resourceCategories";
	protected static final String PROPERTY_RESOURCES = "resources";
	protected static final String PROPERTY_REWARDREFS = "rewardRefs";
	
	private static final long serialVersionUID = 20191209191323190L;
	
	@NFON_READ
	private DataList<DORef<? extends ReferenceableDataObject>> m_couponRefs;
	
	@NFON_READ
	private ContactBase m_customer;
	
	@NFON_READ
	private DataList<LineItem> m_lineItems;
	
	@NFON_READ
	private Order m_order;
	
	/**
	 * The wildcard types let a DataList of any category or resource subtype be stored. Through the
	 * getters, callers can read elements, but the compiler rejects adding anything except null.
	 */
	@NFON_READ
	private DataList<? extends AbstractCategory> m_resourceCategories;
	
	@NFON_READ
	private DataList<? extends Resource> m_resources;
	
	@NFON_READ
	private DataList<DORef<? extends ReferenceableDataObject>> m_rewardRefs;

	/**
	 * Each call creates fresh lists, so instances built this way do not share a default list;
	 * order and customer are left null.
	 */
	private final void _setupPropertyDefaults()
	{

		m_couponRefs = new DataList<DORef<? extends ReferenceableDataObject>>();

		m_lineItems = new DataList<LineItem>();

		// The default list uses the wildcard's bound, AbstractCategory, as its element type.
		m_resourceCategories = new DataList<AbstractCategory>();

		m_resources = new DataList<Resource>();

		m_rewardRefs = new DataList<DORef<? extends ReferenceableDataObject>>();

	}

	public OrderEvaluationContext()
	{

		_setupPropertyDefaults();
	}
	
	protected OrderEvaluationContext(OrderEvaluationContext source, int cloneMode)
	{
		
		// Every field, including the single order and customer objects, is passed through
		// cloneCopy with the caller's mode.
		m_couponRefs = N4Object.<DataList<DORef<? extends ReferenceableDataObject>>>cloneCopy(source.m_couponRefs, cloneMode);
		m_customer = N4Object.<ContactBase>cloneCopy(source.m_customer, cloneMode);
		m_lineItems = N4Object.<DataList<LineItem>>cloneCopy(source.m_lineItems, cloneMode);
		m_order = N4Object.<Order>cloneCopy(source.m_order, cloneMode);
		m_resourceCategories = N4Object.<DataList<? extends AbstractCategory>>cloneCopy(source.m_resourceCategories, cloneMode);
		m_resources = N4Object.<DataList<? extends Resource>>cloneCopy(source.m_resources, cloneMode);
		m_rewardRefs = N4Object.<DataList<DORef<? extends ReferenceableDataObject>>>cloneCopy(source.m_rewardRefs, cloneMode);
		
	}
	
	public OrderEvaluationContext(Map<String, Object> values)
	{
	
		// An empty map yields the same state as the no-argument constructor.
		if( values.isEmpty() )
		{
			_setupPropertyDefaults();
			return;
		}
		
		// Each key is removed from the caller's map, so entries left afterwards are ones this
		// constructor did not read. A missing list becomes a new empty DataList, while a missing
		// order or customer stays null.
		Object _couponRefsValue = values.remove(PROPERTY_COUPONREFS);
		
		if( _couponRefsValue != null )
		{
			// The cast checks only that the value is a DataList, not its element type, so a wrong
			// element type surfaces only when an element is later read as a DORef.
			m_couponRefs = (DataList<DORef<? extends ReferenceableDataObject>>) _couponRefsValue;
		}

		else
		{
			m_couponRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
		}
		
		Object _customerValue = values.remove(PROPERTY_CUSTOMER);
		
		if( _customerValue != null )
		{
			m_customer = (ContactBase) _customerValue;
		}
		
		Object _lineItemsValue = values.remove(PROPERTY_LINEITEMS);
		
		if( _lineItemsValue != null )
		{
			m_lineItems = (DataList<LineItem>) _lineItemsValue;
		}

		else
		{
			m_lineItems = new DataList<LineItem>();
		}
		
		Object _orderValue = values.remove(PROPERTY_ORDER);
		
		if( _orderValue != null )
		{
			m_order = (Order) _orderValue;
		}
		
		Object _resourceCategoriesValue = values.remove(PROPERTY_RESOURCECATEGORIES);
		
		if( _resourceCategoriesValue != null )
		{
			m_resourceCategories = (DataList<? extends AbstractCategory>) _resourceCategoriesValue;
		}

		else
		{
			m_resourceCategories = new DataList<AbstractCategory>();
		}
		
		Object _resourcesValue = values.remove(PROPERTY_RESOURCES);
		
		if( _resourcesValue != null )
		{
			m_resources = (DataList<? extends Resource>) _resourcesValue;
		}

		else
		{
			m_resources = new DataList<Resource>();
		}
		
		Object _rewardRefsValue = values.remove(PROPERTY_REWARDREFS);
		
		if( _rewardRefsValue != null )
		{
			m_rewardRefs = (DataList<DORef<? extends ReferenceableDataObject>>) _rewardRefsValue;
		}

		else
		{
			m_rewardRefs = new DataList<DORef<? extends ReferenceableDataObject>>();
		}
		
	}
	
	public void setCouponRefs(DataList<DORef<? extends ReferenceableDataObject>> value)
	{
		
		m_couponRefs = value;
		
	}
	
	public DataList<DORef<? extends ReferenceableDataObject>> getCouponRefs()
	{
		
		return m_couponRefs;
		
	}
	
	public void setCustomer(ContactBase value)
	{
		
		m_customer = value;
		
	}
	
	public ContactBase getCustomer()
	{
		
		return m_customer;
		
	}
	
	public void setLineItems(DataList<LineItem> value)
	{
		
		m_lineItems = value;
		
	}
	
	public DataList<LineItem> getLineItems()
	{
		
		return m_lineItems;
		
	}
	
	public void setOrder(Order value)
	{
		
		m_order = value;
		
	}
	
	public Order getOrder()
	{
		
		return m_order;
		
	}
	
	public void setResourceCategories(DataList<? extends AbstractCategory> value)
	{
		
		// A null here makes getResourceCategories return null and serializeToNFON omit the key;
		// reading that back through the map constructor gives an empty list rather than null.
		m_resourceCategories = value;
		
	}
	
	public DataList<? extends AbstractCategory> getResourceCategories()
	{
		
		return m_resourceCategories;
		
	}
	
	public void setResources(DataList<? extends Resource> value)
	{
		
		m_resources = value;
		
	}
	
	public DataList<? extends Resource> getResources()
	{
		
		return m_resources;
		
	}
	
	public void setRewardRefs(DataList<DORef<? extends ReferenceableDataObject>> value)
	{
		
		m_rewardRefs = value;
		
	}
	
	public DataList<DORef<? extends ReferenceableDataObject>> getRewardRefs()
	{
		
		return m_rewardRefs;
		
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
		
		return new OrderEvaluationContext(this, cloneMode);
	}
	
	/**
	 * Fields are written in the order of the key constants and only when non-null, so an order or
	 * customer that was never set produces no key at all.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		
		if( m_couponRefs != null )
		{
			api.serializeValue(PROPERTY_COUPONREFS, m_couponRefs);
		}
		
		if( m_customer != null )
		{
			api.serializeValue(PROPERTY_CUSTOMER, m_customer);
		}
		
		if( m_lineItems != null )
		{
			api.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
		}
		
		if( m_order != null )
		{
			api.serializeValue(PROPERTY_ORDER, m_order);
		}
		
		if( m_resourceCategories != null )
		{
			api.serializeValue(PROPERTY_RESOURCECATEGORIES, m_resourceCategories);
		}
		
		if( m_resources != null )
		{
			api.serializeValue(PROPERTY_RESOURCES, m_resources);
		}
		
		if( m_rewardRefs != null )
		{
			api.serializeValue(PROPERTY_REWARDREFS, m_rewardRefs);
		}
		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		
		api.serializeValue("@type", "n4.metacompany.pricerules.OrderEvaluationContext");
		
		serializeToNFON(api);
		
	}
	
}
