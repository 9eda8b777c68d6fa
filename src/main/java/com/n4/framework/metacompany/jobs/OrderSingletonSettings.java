/*
 * Gives a typed view over the settings data held by SettingsDataObject, built from org object
 * settings and a map of string data. Each getter and setter pair reads or writes one fixed key
 * through getSettingValue and setSettingValue, and each getter casts what it gets back to the
 * expected type. Equality checks the type first and then compares only what the superclass
 * compares. Cloning goes through _createClone into the copy constructor, which passes the clone
 * mode on to the superclass.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.settings.SettingsDataObject;

public class OrderSingletonSettings extends SettingsDataObject
{
	private static final long serialVersionUID = 6222348993378383142L;

	public OrderSingletonSettings(final OrgObjectSettings a_orgObjectSettings, final DataMap<String, String> a_settingData)
	{
		super(a_orgObjectSettings, a_settingData);
	}

	protected OrderSingletonSettings(final OrderSingletonSettings a_original, final int a_cloneMode)
	{
		super(a_original, a_cloneMode);
	}

	@Override
	protected N4Object _createClone(final int a_cloneMode)
	{
		return new OrderSingletonSettings(this, a_cloneMode);
	}

	@Override
	public boolean strictEquals(final Object a_object)
	{
		if (this == a_object)
		{
			return true;
		}
		if (a_object != null && a_object instanceof OrderSingletonSettings)
		{
			// Passes true for strict comparison, while looseEquals passes false; both compare
			// nothing beyond the superclass attributes.
			return attributesEquals((OrderSingletonSettings)a_object, true);
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean looseEquals(final Object a_object)
	{
		if (this == a_object)
		{
			return true;
		}
		if (a_object != null && a_object instanceof OrderSingletonSettings)
		{
			return attributesEquals((OrderSingletonSettings)a_object, false);
		}
		else
		{
			return false;
		}
	}

	/**
	 * This class adds no attributes of its own, so strict or loose equality is decided entirely by
	 * the superclass.
	 */
	protected boolean attributesEquals(final OrderSingletonSettings a_object, final boolean a_strict)
	{
		return super.attributesEquals(a_object, a_strict);
	}

	/**
	 * @return The settings for default payment methods
	 */
	@SuppressWarnings("unchecked")
	public DataList<PaymentOption> getDefaultPaymentOptions()
	{
		// The generic cast is unchecked: a stored value that is not a DataList fails here, but the
		// element type is not checked until elements are used.
		return (DataList<PaymentOption>)super.getSettingValue("defaultPaymentOptions");
	}

	/**
	 * Sets the default payment methods.
	 * 
	 * @param a_paymentOptions the default payment options to set
	 */
	public void setDefaultPaymentOptions(final DataList<PaymentOption> a_paymentOptions)
	{
		// The same key string as the getter must be used, or the value written here is never read
		// back.
		super.setSettingValue("defaultPaymentOptions", a_paymentOptions);
	}

	/**
	 * @return the documentDistribution
	 */
	public DocumentDistribution getSalesEstimateDocumentDistribution()
	{
		// A value of another type under this key throws ClassCastException here, while an unset
		// key that yields null stays null.
		return (DocumentDistribution)super.getSettingValue("salesEstimateDocumentDistribution");
	}

	/**
	 * @param a_DocumentDistribution the sales estimate document distribution to set
	 */
	public void setSalesEstimateDocumentDistribution(final DocumentDistribution a_DocumentDistribution)
	{
		super.setSettingValue("salesEstimateDocumentDistribution", a_DocumentDistribution);
	}
	
	/**
	 * Uses the same DocumentDistribution type as the sales estimate, but under its own key, so the
	 * two settings are independent.
	 */
	public DocumentDistribution getSalesCreditMemoDocumentDistribution()
	{
		return (DocumentDistribution)super.getSettingValue("salesCreditMemoDocumentDistribution");
	}
	
	public void setSalesCreditMemoDocumentDistribution(final DocumentDistribution a_DocumentDistribution)
	{
		super.setSettingValue("salesCreditMemoDocumentDistribution", a_DocumentDistribution);
	}

	/**
	 * @return the purchaseConfiguration
	 */
	public PurchaseConfiguration getPurchaseConfiguration()
	{
		// Same casting rule as the other getters: the stored object must be a
		// PurchaseConfiguration or null.
		return (PurchaseConfiguration)super.getSettingValue("purchaseConfiguration");
	}

	/**
	 * @param a_PurchaseConfiguration the purchaseConfiguration to set
	 */
	public void setPurchaseConfiguration(final PurchaseConfiguration a_PurchaseConfiguration)
	{
		super.setSettingValue("purchaseConfiguration", a_PurchaseConfiguration);
	}

	/**
	 * @return the reportConfiguration
	 */
	public ReportConfiguration getReportConfiguration()
	{
		return (ReportConfiguration)super.getSettingValue("reportConfiguration");
	}

	/**
	 * @param a_ReportConfiguration the reportConfiguration to set
	 */
	public void setReportConfiguration(final ReportConfiguration a_ReportConfiguration)
	{
		super.setSettingValue("reportConfiguration", a_ReportConfiguration);
	}

}
