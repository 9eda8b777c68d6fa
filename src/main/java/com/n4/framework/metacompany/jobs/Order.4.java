package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.LoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ServiceSurcharge;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;

/**
 * Every collection field is final and created empty in the constructor, so none is null once
 * construction returns. Contents can change, but the collection instances are never replaced.
 */
public class Order
		extends Job
		implements HasAttachments, HasOrgDefaults, HasBusinessDocuments, SupportsNFON
{


	@NFON_READ
	private final DataMap<String, Money> m_netAmounts;


	/**
	 * Held in a DataSet rather than a list, as are m_processingSlotStatus and m_escrowSuppliers.
	 * All other collections here are lists or maps.
	 */
	@NFON_READ
	private final ContentDataSet<FulfillmentUnit> m_fulfillmentUnits;

	@NFON_READ
	private final ContentDataList<DeliveryTerms> m_deliveryTerms;
	@NFON_READ
	private final ContentDataList<LoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;
	@NFON_READ
	private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;
	@NFON_READ
	private final DataList<PDORef<IncomeTransaction>> m_invoices;
	@NFON_READ
	private final ContentDataSet<ProcessingSlotStatusInformation> m_processingSlotStatus;

	@NFON_READ
	private final ContentDataList<PaymentOption> m_paymentOptions;

	@NFON_READ
	private final DataList<PDORef<AssemblyLocation>> m_assemblyLocations;
	@NFON_READ
	private final DataSet<PDORef<? extends ContactBase>> m_escrowSuppliers;
	@NFON_READ
	private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedCoupons;
	@NFON_READ
	private final DataList<DORef<? extends ReferenceableDataObject>> m_appliedRewards;
	@NFON_READ
	private final ContentDataList<SalesVoucherAdjustment> m_applicableSalesVouchers;
	@NFON_READ
	private final DataMap<String, Money> m_taxAmounts;
	@NFON_READ
	private final ContentDataList<ServiceSurcharge> m_serviceSurcharges;
	@NFON_READ
	private final ContentDataList<PromotionReward> m_rewardInvitations;
	/**
	 * Selected and deselected price rules are two independent lists, and this class does nothing
	 * to keep one rule out of both.
	 */
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;
	@NFON_READ
	private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;
	@NFON_READ
	private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons;
	@NFON_READ
	private final DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards;
	@NFON_READ
	private final DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers;
	@NFON_READ
	private final ContentDataList<Attachment> m_attachments;


	public Order()
	{
		// Runs before any field below is assigned, so every collection is still null during this
		// call; whatever it touches must not read or write them.
		_setupPropertyDefaults();

		// The Content* collections are built with this order as their owner. The plain DataList,
		// DataSet and DataMap fields take no owner argument.
		m_additionalInvoiceInformation = new ContentDataList<>(this);
		m_applicableSalesVouchers = new ContentDataList<>(this);
		m_appliedCoupons = new DataList<>();
		m_appliedRewards = new DataList<>();
		m_assemblyLocations = new DataList<>();
		m_deliveryTerms = new ContentDataList<>(this);
		m_entityCategories = new DataList<>();
		m_escrowSuppliers = new DataSet<>();
		m_fulfillmentUnits = new ContentDataSet<>(this);
		m_invoices = new DataList<>();
		m_loyaltyProgramsAdjustments = new ContentDataList<>(this);
		m_netAmounts = new DataMap<>();
		m_paymentOptions = new ContentDataList<>(this);
		m_processingSlotStatus = new ContentDataSet<>(this);
		m_rewardInvitations = new ContentDataList<>(this);
		m_serviceSurcharges = new ContentDataList<>(this);
		m_taxAmounts = new DataMap<>();
		m_userDeselectedPriceRules = new DataList<>();
		m_userSelectedCoupons = new DataList<>();
		m_userSelectedPriceRules = new DataList<>();
		m_userSelectedRewards = new DataList<>();
		m_userSelectedSalesVouchers = new DataList<>();
		m_attachments = new ContentDataList<>(this);
	}

}
