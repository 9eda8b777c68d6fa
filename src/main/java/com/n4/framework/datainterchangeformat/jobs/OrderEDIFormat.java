package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.LinkEDIFormat;
import com.n4.framework.datainterchangeformat.ReferenceEDIFormat;
import com.n4.framework.datainterchangeformat.common.AddressEDIFormat;
import com.n4.framework.datainterchangeformat.common.CashRegisterSecurityEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIImage;
import com.n4.framework.datainterchangeformat.common.EntityEDIFormat;
import com.n4.framework.datainterchangeformat.common.PlaceEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.CancelationInfoForOrder;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.FulfillmentProvider;
import com.n4.framework.metacompany.jobs.FulfillmentServiceLevel;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.RecipientClassification;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.DeliveryTerms;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.metacompany.ledger.CardTransactionProcessingData;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Represents the transfer format for a customer order.
 */
public class OrderEDIFormat extends CompanyIdentEDIFormat implements SupportsNFON
{
	/**
	 * Changing this value makes instances serialized earlier with Java serialization fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 20200512152826035L;

	/**
	 * These names are the keys used both by the map constructor and by serializeToNFON. Renaming
	 * one changes what is written and also means data carrying the old key is no longer read into
	 * that field. Each name must match its field in both places.
	 */
	protected static final String PROPERTY_ACCEPTOR = "acceptor";
	protected static final String PROPERTY_ADDITIONALINVOICEINFORMATION = "additionalInvoiceInformation";
	protected static final String PROPERTY_ADDRESS = "address";
	protected static final String PROPERTY_ALTERNATIVEPAYER = "alternativePayer";
	protected static final String PROPERTY_ATTACHMENTS = "attachments";
	protected static final String PROPERTY_CANCELATIONINFO = "cancelationInfo";
	protected static final String PROPERTY_CORRESPONDENCEADDRESS = "correspondenceAddress";
	protected static final String PROPERTY_CUSTOMSNEEDED = "customsNeeded";
	protected static final String PROPERTY_DELIVERYADDRESS = "deliveryAddress";
	protected static final String PROPERTY_DELIVERYDATE = "deliveryDate";
	protected static final String PROPERTY_DELIVERYTERMS = "deliveryTerms";
	protected static final String PROPERTY_DELIVERYTIMERANGE = "deliveryTimeRange";
	protected static final String PROPERTY_DELIVERYTYPE = "deliveryType";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DESTINATIONSTORAGELOCATION = "destinationStorageLocation";
	protected static final String PROPERTY_DIGITALRECEIPTQRCODE = "digitalReceiptQRCode";
	protected static final String PROPERTY_DISCOUNT = "discount";
	protected static final String PROPERTY_DISCOUNTPERCENTAGE = "discountPercentage";
	protected static final String PROPERTY_DISCOUNTS = "discounts";
	protected static final String PROPERTY_DUEDATE = "dueDate";
	protected static final String PROPERTY_ENTERTAINMENTEXPENSERECEIPT = "entertainmentExpenseReceipt";
	protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
	protected static final String PROPERTY_ESTIMATEDARRIVALDATE = "estimatedArrivalDate";
	protected static final String PROPERTY_ESTIMATEDFARE = "estimatedFare";
	protected static final String PROPERTY_EXTERNALDATA = "externalData";
	protected static final String PROPERTY_EXTERNALORDERID = "externalOrderID";
	protected static final String PROPERTY_EXTERNALSHIPMENTID = "externalShipmentID";
	protected static final String PROPERTY_FORMALINVOICE = "formalInvoice";
	protected static final String PROPERTY_FULFILLMENTPROVIDER = "fulfillmentProvider";
	protected static final String PROPERTY_FULFILLMENTSERVICELEVEL = "fulfillmentServiceLevel";
	protected static final String PROPERTY_FULFILLMENTSTATUS = "fulfillmentStatus";
	protected static final String PROPERTY_FULFILLMENTUNITS = "fulfillmentUnits";
	protected static final String PROPERTY_INSUREDAMOUNT = "insuredAmount";
	protected static final String PROPERTY_INVOICEADDRESS = "invoiceAddress";
	protected static final String PROPERTY_INVOICEDATE = "invoiceDate";
	protected static final String PROPERTY_INVOICENETAMOUNTS = "invoiceNetAmounts";
	protected static final String PROPERTY_INVOICENUMBER = "invoiceNumber";
	protected static final String PROPERTY_JOBSTATUS = "jobStatus";
	protected static final String PROPERTY_LINEITEMGROSSAMOUNT = "lineItemGrossAmount";
	protected static final String PROPERTY_LINEITEMNETAMOUNT = "lineItemNetAmount";
	protected static final String PROPERTY_LINEITEMS = "lineItems";
	protected static final String PROPERTY_LINKS = "links";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_NETAMOUNT = "netAmount";
	protected static final String PROPERTY_NUMBEROFREFERENCEDINVOICE = "numberOfReferencedInvoice";
	protected static final String PROPERTY_ORDERDATE = "orderDate";
	protected static final String PROPERTY_ORDERDISCOUNTS = "orderDiscounts";
	protected static final String PROPERTY_ORDERID = "orderID";
	protected static final String PROPERTY_ORDERMARKUPS = "orderMarkups";
	protected static final String PROPERTY_ORDERNUMBER = "orderNumber";
	protected static final String PROPERTY_ORIGINATOR = "originator";
	protected static final String PROPERTY_PACKINGSLIP = "packingSlip";
	protected static final String PROPERTY_PARTIALDELIVERYALLOWED = "partialDeliveryAllowed";
	protected static final String PROPERTY_PAYABLEAMOUNT = "payableAmount";
	protected static final String PROPERTY_PAYMENTACCOUNTINFO = "paymentAccountInfo";
	protected static final String PROPERTY_PAYMENTGRACEPERIOD = "paymentGracePeriod";
	protected static final String PROPERTY_PAYMENTMETHOD = "paymentMethod";
	protected static final String PROPERTY_PAYMENTOPTIONS = "paymentOptions";
	protected static final String PROPERTY_PAYMENTPROCESSINGDATA = "paymentProcessingData";
	protected static final String PROPERTY_PAYMENTS = "payments";
	protected static final String PROPERTY_PAYMENTTARGETTYPE = "paymentTargetType";
	protected static final String PROPERTY_PICKUPCONTACT = "pickupContact";
	protected static final String PROPERTY_PICKUPLOCATION = "pickupLocation";
	protected static final String PROPERTY_PICKUPTIMERANGE = "pickupTimeRange";
	protected static final String PROPERTY_RECIPIENTCLASSIFICATION = "recipientClassification";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_REGISTERSERIALNUMBER = "registerSerialNumber";
	protected static final String PROPERTY_RELATEDRESOURCE = "relatedResource";
	protected static final String PROPERTY_RETURNADDRESS = "returnAddress";
	protected static final String PROPERTY_SALESANNOTATIONS = "salesAnnotations";
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	protected static final String PROPERTY_SALESTYPES = "salesTypes";
	protected static final String PROPERTY_SECURITYDATA = "securityData";
	protected static final String PROPERTY_SHIPCARBONNEUTRAL = "shipCarbonNeutral";
	protected static final String PROPERTY_SHIPMENTID = "shipmentID";
	protected static final String PROPERTY_SHIPPINGLABEL = "shippingLabel";
	protected static final String PROPERTY_SHIPUNFREE = "shipUnFree";
	protected static final String PROPERTY_SLOTS = "slots";
	protected static final String PROPERTY_STORAGELOCATION = "storageLocation";
	protected static final String PROPERTY_TAXES = "taxes";
	protected static final String PROPERTY_TAXFREEAMOUNT = "taxFreeAmount";
	protected static final String PROPERTY_TIP = "tip";
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_VOUCHERPAYMENTS = "voucherPayments";
	protected static final String PROPERTY_WAITERNAME = "waiterName";

	/**
	 * Addresses the line items to an external acceptor outside the enterprise.
	 */
	@NFON_READ
	private EntityEDIFormat m_acceptor;

	/**
	 * The additional invoice information.
	 */
	@NFON_READ
	private final DataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

	/**
	 * Address information of the order.
	 */
	@NFON_READ
	private AddressEDIFormat m_address;

	/**
	 * Possible payer of the order.
	 */
	@NFON_READ
	private EntityEDIFormat m_alternativePayer;

	/**
	 * Attachments of the order, i.e. client satisfaction documents, fiscal cash register receipts.
	 */
	@NFON_READ
	private final DataList<? extends EDIFormat> m_attachments;

	/**
	 * Optional cancelation information
	 */
	@NFON_READ
	private CancelationInfoForOrder m_cancelationInfo;

	/**
	 * Correspondence address.
	 */
	@NFON_READ
	private PlaceEDIFormat m_correspondenceAddress;

	/**
	 * Whether or not customs duties are owed on orders.
	 */
	@NFON_READ
	private Boolean m_customsNeeded;

	/**
	 * The address where the order is supposed to be delivered to.
	 */
	@NFON_READ
	private PlaceEDIFormat m_deliveryAddress;
	/**
	 * Delivery date.
	 */
	@NFON_READ
	private DateTime m_deliveryDate;

	/**
	 * Describes any specific agreements or services that are included as part of the delivery.
	 */
	@NFON_READ
	private final DataList<DeliveryTerms> m_deliveryTerms;

	/**
	 * Requested time of delivery.
	 */
	@NFON_READ
	private TimeSpan m_deliveryTimeRange;

	/**
	 * The delivery type.
	 */
	@NFON_READ
	private DeliveryType m_deliveryType;

	/**
	 * Text informing about the job.
	 */
	@NFON_READ
	private String m_description;

	/**
	 * Location for which a goods receipt is expected.
	 */
	@NFON_READ
	private PlaceEDIFormat m_destinationStorageLocation;

	/**
	 * A digital receipt QR code.
	 */
	@NFON_READ
	private EDIImage m_digitalReceiptQRCode;

	/**
	 * Defines a job-relevant discount, with the monetary amount.
	 */
	@NFON_READ
	private Money m_discount;

	/**
	 * Defines a job-relevant discount, with a percentage-based amount.
	 */
	@NFON_READ
	private Double m_discountPercentage;

	/**
	 * Definition of several discounts which have been granted on the total bill.
	 */
	@NFON_READ
	private final DataList<DiscountEDIFormat> m_discounts;

	/**
	 * Due date shown on an invoice by which the invoice must be paid.
	 */
	@NFON_READ
	private DateTime m_dueDate;

	/**
	 * Indicator for whether the customer will receive an entertainment expense receipt after the payment has been carried out.
	 */
	@NFON_READ
	private Boolean m_entertainmentExpenseReceipt;

	/**
	 * Error messages of the order.
	 */
	@NFON_READ
	private final DataList<String> m_errorMessage;

	/**
	 * The estimated arrival date of a resource.
	 */
	@NFON_READ
	private DateTime m_estimatedArrivalDate;

	/**
	 * The fare information that has been calculated as part of the order.
	 */
	@NFON_READ
	private Money m_estimatedFare;

	/**
	 * Additional external data of the order.
	 */
	@NFON_READ
	private String m_externalData;

	/**
	 * The external identification reference which supports the process of continuously processing a job within the same
	 * external service provider in use.
	 */
	@NFON_READ
	private String m_externalOrderID;

	/**
	 * The identifier (ID) issued by the order management of a related external service provider.
	 */
	@NFON_READ
	private String m_externalShipmentID;

	/**
	 * Indicates whether or not an invoice is formal or not.
	 */
	@NFON_READ
	private Boolean m_formalInvoice;

	/**
	 * The information of the fulfillment provider that is in charge of the delivery.
	 */
	@NFON_READ
	private FulfillmentProvider m_fulfillmentProvider;

	/**
	 * The information about the service level which is offered by the fulfillment provider.
	 */
	@NFON_READ
	private FulfillmentServiceLevel m_fulfillmentServiceLevel;

	/**
	 * The information about the status reflecting the progress of the delivery.
	 */
	@NFON_READ
	private Status<FulfillmentStatusType> m_fulfillmentStatus;

	/**
	 * Units for delivery provided by a vendor.
	 */
	@NFON_READ
	private final DataList<FulfillmentUnitEDIFormat> m_fulfillmentUnits;

	/**
	 * Amount insured for goods transport.
	 */
	@NFON_READ
	private Money m_insuredAmount;

	/**
	 * Address of the party that receives the invoice and that is not necessarily the same as the actual payer.
	 */
	@NFON_READ
	private PlaceEDIFormat m_invoiceAddress;

	/**
	 * An invoice date is the date on which a invoice was created.
	 */
	@NFON_READ
	private DateTime m_invoiceDate;

	/**
	 * Which of both net or gross amounts has been invoiced.
	 */
	@NFON_READ
	private Boolean m_invoiceNetAmounts;

	/**
	 * The invoice number as printed on an invoice.
	 */
	@NFON_READ
	private String m_invoiceNumber;

	/**
	 * Defines the status of the job.
	 */
	@NFON_READ
	private Status<JobStatusType> m_jobStatus;

	/**
	 * Total amount of the line item with gross price.
	 */
	@NFON_READ
	private Money m_lineItemGrossAmount;

	/**
	 * Total amount of the line item with net price.
	 */
	@NFON_READ
	private Money m_lineItemNetAmount;

	/**
	 * Defines all line items and their attributes.
	 */
	@NFON_READ
	private final DataList<LineItemEDIFormat> m_lineItems;

	/**
	 * Associated resources of a resource like images.
	 */
	@NFON_READ
	private final DataList<LinkEDIFormat> m_links;

	/**
	 * The human-readable name of the order.
	 */
	@NFON_READ
	private String m_name;

	/**
	 * Net total amount of the order.
	 */
	@NFON_READ
	private Money m_netAmount;

	/**
	 * A unique number which identifies an invoice and by which it is clearly referenced.
	 */
	@NFON_READ
	private String m_numberOfReferencedInvoice;

	/**
	 * The date on which the order was written.
	 */
	@NFON_READ
	private DateTime m_orderDate;

	/**
	 * Collection of order-specific discounts which apply to the whole order.
	 */
	@NFON_READ
	private final DataList<DiscountOrMarkupEDIFormat> m_orderDiscounts;

	/**
	 * Identification number of the order.
	 */
	@NFON_READ
	private String m_orderID;

	/**
	 * Collection of order-specific markups which apply to the whole order.
	 */
	@NFON_READ
	private final DataList<DiscountOrMarkupEDIFormat> m_orderMarkups;

	/**
	 * The number of the order- taken from the order form.
	 */
	@NFON_READ
	private String m_orderNumber;

	/**
	 * The person responsible for the job.
	 */
	@NFON_READ
	private EntityEDIFormat m_originator;

	/**
	 * The delivery note which contains information concerning the orders of the delivered articles.
	 */
	@NFON_READ
	private String m_packingSlip;

	/**
	 * Boolean value about whether a partial delivery is allowed or an order has to be delivered as a whole.
	 */
	@NFON_READ
	private Boolean m_partialDeliveryAllowed;

	/**
	 * The remaining payable amount of the order.
	 */
	@NFON_READ
	private Money m_payableAmount;

	/**
	 * Defines the payment account information.
	 */
	@NFON_READ
	private PaymentAccountInfo m_paymentAccountInfo;

	/**
	 * Defines the amount of time the payer has before the payment is due.
	 */
	@NFON_READ
	private Quantity<UnitOfTime> m_paymentGracePeriod;

	/**
	 * Payment method.
	 */
	@NFON_READ
	private PaymentMethod m_paymentMethod;

	/**
	 * Concretely defined payment options for this order's payment.
	 */
	@NFON_READ
	private final DataList<PaymentOption> m_paymentOptions;

	/**
	 * Custom data concerning payment processing needed for this payment.
	 */
	@NFON_READ
	private CardTransactionProcessingData m_paymentProcessingData;

	/**
	 * The party which is to be paid.
	 */
	@NFON_READ
	private PaymentTargetType m_paymentTargetType;

	/**
	 * All payments that have been carried out, including changes and tip.
	 */
	@NFON_READ
	private final DataList<PaymentDataEDIFormat> m_payments;

	/**
	 * Defines the pickup point of contact, how the pickup is arranged and to which unit of the enterprise it is assigned.
	 * Furthermore, it contains a description about the point of contact as free text which includes, for example, a location description.
	 */
	@NFON_READ
	private EntityEDIFormat m_pickupContact;

	/**
	 * A reference to the location (of the vendor) whereby the goods/services are picked up.
	 */
	@NFON_READ
	private PlaceEDIFormat m_pickupLocation;

	/**
	 * The time range within which the pickup is expected.
	 */
	@NFON_READ
	private TimeSpan m_pickupTimeRange;

	/**
	 * Identification property which indicates the classification of the recipient. A recipient of the job.
	 */
	@NFON_READ
	private RecipientClassification m_recipientClassification;

	/**
	 * Defines all the unique references
	 */
	@NFON_READ
	private final DataList<ReferenceEDIFormat> m_references;

	/**
	 * Serial number of the register.
	 */
	@NFON_READ
	private String m_registerSerialNumber;

	/**
	 * Reference to a resource relevant for a job, i.e. Table in restaurant
	 */
	@NFON_READ
	private String m_relatedResource;

	/**
	 * Customer return information holding the address where an item is returned to.
	 */
	@NFON_READ
	private PlaceEDIFormat m_returnAddress;

	/**
	 * Sales annotations for a job.
	 */
	@NFON_READ
	private final DataList<SalesAnnotationEDIFormat> m_salesAnnotations;

	/**
	 * Identifies the 'channel' where the sale took place, e.g. "POS", "Online" or "MobileApp"; empty by default.
	 */
	@NFON_READ
	private String m_salesChannel;

	/**
	 * Sales types defined for a resource.
	 */
	@NFON_READ
	private final DataList<SalesType> m_salesTypes;

	/**
	 * Cash register security data.
	 */
	@NFON_READ
	private CashRegisterSecurityEDIFormat m_securityData;

	/**
	 * Hint whether the item should be shipped carbon neutral.
	 */
	@NFON_READ
	private Boolean m_shipCarbonNeutral;

	/**
	 * Hint whether the item should be shipped "unfree".
	 */
	@NFON_READ
	private Boolean m_shipUnFree;

	/**
	 * Defines a unique identifier for a shipment.
	 */
	@NFON_READ
	private String m_shipmentID;

	/**
	 * Defines what the shipping label of the shipment shall be.
	 */
	@NFON_READ
	private String m_shippingLabel;

	/**
	 * Defines several slots for a job. Slots allow for different quantities of a line item at different points in time to be
	 * defined.
	 */
	@NFON_READ
	private final DataList<OrderSlotEDIFormat> m_slots;

	/**
	 * Storage location's reference.
	 */
	@NFON_READ
	private PlaceEDIFormat m_storageLocation;

	/**
	 * The sum of all tax-free amounts of the order.
	 */
	@NFON_READ
	private Money m_taxFreeAmount;

	/**
	 * All applied taxes.
	 */
	@NFON_READ
	private final DataList<AppliedTaxEDIFormat> m_taxes;

	/**
	 * Tip entered by customer for services rendered.
	 */
	@NFON_READ
	private Tip m_tip;

	/**
	 * The total amount, i.e. all line items' gross amounts plus all amounts of order discounts and markups plus all fees.
	 */
	@NFON_READ
	private Money m_totalAmount;

	/**
	 * Definition of type of order.
	 */
	@NFON_READ
	private OrderType m_type;

	/**
	 * Specialized payment data for prepayment/collect order.
	 */
	@NFON_READ
	private final DataList<PaymentDataEDIFormat> m_voucherPayments;

	/**
	 * The waiter's name.
	 */
	@NFON_READ
	private String m_waiterName;

	/**
	 * Sets the default values of the properties. Call it before any other field initialization.
	 */
	private final void _setupPropertyDefaults()
	{
		// m_salesChannel is the only property with a non-null default; every other single value
		// starts as null. Each constructor runs this before anything else, so a later assignment,
		// such as the channel argument of the String constructor, replaces the default.
		m_salesChannel = "";
	}

	/**
	 * Creates an empty {@code OrderEDIFormat}.
	 */
	public OrderEDIFormat()
	{ 
		// Runs before the lists are created. Order only matters for m_salesChannel, which nothing
		// further down this constructor touches.
		_setupPropertyDefaults();

		// All collection fields are final and have no setters. Each constructor therefore has to
		// create them, and callers change their contents only through the getters. Leaving one out
		// here is a compile error, because a final field must be assigned on every constructor
		// path.
		this.m_additionalInvoiceInformation = new DataList<AdditionalInvoiceInformation>();
		this.m_attachments = new DataList<>();
		this.m_deliveryTerms = new DataList<DeliveryTerms>();
		this.m_discounts = new DataList<DiscountEDIFormat>();
		this.m_errorMessage = new DataList<String>();
		this.m_fulfillmentUnits = new DataList<FulfillmentUnitEDIFormat>();
		this.m_lineItems = new DataList<LineItemEDIFormat>();
		this.m_links = new DataList<LinkEDIFormat>();
		this.m_orderDiscounts = new DataList<DiscountOrMarkupEDIFormat>();
		this.m_orderMarkups = new DataList<DiscountOrMarkupEDIFormat>();
		this.m_paymentOptions = new DataList<PaymentOption>();
		this.m_payments = new DataList<PaymentDataEDIFormat>();
		this.m_references = new DataList<ReferenceEDIFormat>();
		this.m_salesAnnotations = new DataList<SalesAnnotationEDIFormat>();
		this.m_salesTypes = new DataList<SalesType>();
		this.m_slots = new DataList<OrderSlotEDIFormat>();
		this.m_taxes = new DataList<AppliedTaxEDIFormat>();
		this.m_voucherPayments = new DataList<PaymentDataEDIFormat>();
	}

	/**
	 * Creates a new {@code OrderEDIFormat}.
	 *
	 * @param salesChannel
	 *           Identifies the 'channel' where the sale took place, e.g. "POS", "Online" or "MobileApp". If null, the
	 *           sales channel stays empty.
	 */
	public OrderEDIFormat(final String salesChannel)
	{ 
		// Defaults come first so that the channel argument checked below can replace the empty
		// string.
		_setupPropertyDefaults();

		// These are the same eighteen lists as in the no-argument constructor and in both paths of
		// the map constructor. A new collection property must be created in all of these places.
		this.m_additionalInvoiceInformation = new DataList<AdditionalInvoiceInformation>();
		this.m_attachments = new DataList<>();
		this.m_deliveryTerms = new DataList<DeliveryTerms>();
		this.m_discounts = new DataList<DiscountEDIFormat>();
		this.m_errorMessage = new DataList<String>();
		this.m_fulfillmentUnits = new DataList<FulfillmentUnitEDIFormat>();
		this.m_lineItems = new DataList<LineItemEDIFormat>();
		this.m_links = new DataList<LinkEDIFormat>();
		this.m_orderDiscounts = new DataList<DiscountOrMarkupEDIFormat>();
		this.m_orderMarkups = new DataList<DiscountOrMarkupEDIFormat>();
		this.m_paymentOptions = new DataList<PaymentOption>();
		this.m_payments = new DataList<PaymentDataEDIFormat>();
		this.m_references = new DataList<ReferenceEDIFormat>();
		this.m_salesAnnotations = new DataList<SalesAnnotationEDIFormat>();
		this.m_salesTypes = new DataList<SalesType>();
		this.m_slots = new DataList<OrderSlotEDIFormat>();
		this.m_taxes = new DataList<AppliedTaxEDIFormat>();
		this.m_voucherPayments = new DataList<PaymentDataEDIFormat>();

		// A null argument keeps the empty-string default. An empty string argument is stored as
		// given and ends in the same value, so the two cannot be told apart afterwards.
		if (salesChannel != null)
		{
			this.m_salesChannel = salesChannel;
		}
	}


	/**
	 * Creates a new {@code OrderEDIFormat} from a generic map of values.
	 */
	@SuppressWarnings({ "unchecked" })
	public OrderEDIFormat(final Map<String, Object> map)
	{
		// Java requires this call first. The superclass therefore gets the map while it still
		// holds every key of this class, because the removals below only start after super
		// returns. A null map throws a NullPointerException no later than the isEmpty check.
		super(map);
		// Only a completely empty map takes this shortcut. A map that holds nothing but superclass
		// keys still runs every remove below, which ends in the same defaults, only more slowly.
		// The return is required, because the final lists below may be assigned only once and Java
		// rejects a second assignment on the same path.
		if(map.isEmpty()) // fast initialization
		{
			_setupPropertyDefaults();

			// These are the same eighteen lists as in the other constructors. Without them the
			// final fields would stay unassigned on this early-return path.
			this.m_additionalInvoiceInformation = new DataList<AdditionalInvoiceInformation>();
			this.m_attachments = new DataList<>();
			this.m_deliveryTerms = new DataList<DeliveryTerms>();
			this.m_discounts = new DataList<DiscountEDIFormat>();
			this.m_errorMessage = new DataList<String>();
			this.m_fulfillmentUnits = new DataList<FulfillmentUnitEDIFormat>();
			this.m_lineItems = new DataList<LineItemEDIFormat>();
			this.m_links = new DataList<LinkEDIFormat>();
			this.m_orderDiscounts = new DataList<DiscountOrMarkupEDIFormat>();
			this.m_orderMarkups = new DataList<DiscountOrMarkupEDIFormat>();
			this.m_paymentOptions = new DataList<PaymentOption>();
			this.m_payments = new DataList<PaymentDataEDIFormat>();
			this.m_references = new DataList<ReferenceEDIFormat>();
			this.m_salesAnnotations = new DataList<SalesAnnotationEDIFormat>();
			this.m_salesTypes = new DataList<SalesType>();
			this.m_slots = new DataList<OrderSlotEDIFormat>();
			this.m_taxes = new DataList<AppliedTaxEDIFormat>();
			this.m_voucherPayments = new DataList<PaymentDataEDIFormat>();
			return;
		}

		// Each key is taken out of the caller's map with remove, so this constructor changes the
		// map it is given. Afterwards the map holds none of the keys listed in the constants
		// above. An absent key and an explicit null value cannot be told apart here, and the field
		// keeps its Java default of null. A value of the wrong runtime type throws
		// ClassCastException and aborts construction part way, with some keys already removed from
		// the map.
		Object obj = map.remove(PROPERTY_ACCEPTOR);
		if(obj != null) this.m_acceptor = (EntityEDIFormat)obj;

		obj = map.remove(PROPERTY_ADDITIONALINVOICEINFORMATION);
		// Collection properties never end up null: a missing key gives a fresh empty list. A
		// supplied list is stored as the very instance found in the map, so changes made through
		// any other reference to that list show up in this order. The generic cast is unchecked.
		// Elements of another type pass here and fail only when they are read as
		// AdditionalInvoiceInformation.
		this.m_additionalInvoiceInformation = obj != null ? (DataList<AdditionalInvoiceInformation>)obj : new DataList<AdditionalInvoiceInformation>();

		obj = map.remove(PROPERTY_ADDRESS);
		if(obj != null) this.m_address = (AddressEDIFormat)obj;

		obj = map.remove(PROPERTY_ALTERNATIVEPAYER);
		if(obj != null) this.m_alternativePayer = (EntityEDIFormat)obj;

		obj = map.remove(PROPERTY_ATTACHMENTS);
		// The stored list keeps whatever element type its creator gave it. The wildcard cast
		// checks only that the value is a DataList and says nothing about its elements.
		this.m_attachments = obj != null ? (DataList<? extends EDIFormat>)obj : new DataList<>();

		obj = map.remove(PROPERTY_CANCELATIONINFO);
		if(obj != null) this.m_cancelationInfo = (CancelationInfoForOrder)obj;

		obj = map.remove(PROPERTY_CORRESPONDENCEADDRESS);
		if(obj != null) this.m_correspondenceAddress = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_CUSTOMSNEEDED);
		// A Boolean object is required here. Text such as "true" fails the cast instead of being
		// parsed, and so does a number.
		if(obj != null) this.m_customsNeeded = (Boolean)obj;

		obj = map.remove(PROPERTY_DELIVERYADDRESS);
		if(obj != null) this.m_deliveryAddress = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_DELIVERYDATE);
		if(obj != null) this.m_deliveryDate = (DateTime)obj;

		obj = map.remove(PROPERTY_DELIVERYTERMS);
		this.m_deliveryTerms = obj != null ? (DataList<DeliveryTerms>)obj : new DataList<DeliveryTerms>();

		obj = map.remove(PROPERTY_DELIVERYTIMERANGE);
		if(obj != null) this.m_deliveryTimeRange = (TimeSpan)obj;

		obj = map.remove(PROPERTY_DELIVERYTYPE);
		if(obj != null) this.m_deliveryType = (DeliveryType)obj;

		obj = map.remove(PROPERTY_DESCRIPTION);
		if(obj != null) this.m_description = (String)obj;

		obj = map.remove(PROPERTY_DESTINATIONSTORAGELOCATION);
		if(obj != null) this.m_destinationStorageLocation = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_DIGITALRECEIPTQRCODE);
		if(obj != null) this.m_digitalReceiptQRCode = (EDIImage)obj;

		obj = map.remove(PROPERTY_DISCOUNT);
		if(obj != null) this.m_discount = (Money)obj;

		obj = map.remove(PROPERTY_DISCOUNTPERCENTAGE);
		// The value must be a Double. An Integer or another Number fails the cast, even for a
		// whole percentage such as 30.
		if(obj != null) this.m_discountPercentage = (Double)obj;

		obj = map.remove(PROPERTY_DISCOUNTS);
		this.m_discounts = obj != null ? (DataList<DiscountEDIFormat>)obj : new DataList<DiscountEDIFormat>();

		obj = map.remove(PROPERTY_DUEDATE);
		if(obj != null) this.m_dueDate = (DateTime)obj;

		obj = map.remove(PROPERTY_ENTERTAINMENTEXPENSERECEIPT);
		if(obj != null) this.m_entertainmentExpenseReceipt = (Boolean)obj;

		obj = map.remove(PROPERTY_ERRORMESSAGE);
		this.m_errorMessage = obj != null ? (DataList<String>)obj : new DataList<String>();

		obj = map.remove(PROPERTY_ESTIMATEDARRIVALDATE);
		if(obj != null) this.m_estimatedArrivalDate = (DateTime)obj;

		obj = map.remove(PROPERTY_ESTIMATEDFARE);
		if(obj != null) this.m_estimatedFare = (Money)obj;

		obj = map.remove(PROPERTY_EXTERNALDATA);
		if(obj != null) this.m_externalData = (String)obj;

		obj = map.remove(PROPERTY_EXTERNALORDERID);
		if(obj != null) this.m_externalOrderID = (String)obj;

		obj = map.remove(PROPERTY_EXTERNALSHIPMENTID);
		if(obj != null) this.m_externalShipmentID = (String)obj;

		obj = map.remove(PROPERTY_FORMALINVOICE);
		if(obj != null) this.m_formalInvoice = (Boolean)obj;

		obj = map.remove(PROPERTY_FULFILLMENTPROVIDER);
		if(obj != null) this.m_fulfillmentProvider = (FulfillmentProvider)obj;

		obj = map.remove(PROPERTY_FULFILLMENTSERVICELEVEL);
		if(obj != null) this.m_fulfillmentServiceLevel = (FulfillmentServiceLevel)obj;

		obj = map.remove(PROPERTY_FULFILLMENTSTATUS);
		// The cast to Status<FulfillmentStatusType> is unchecked. A Status with another type
		// argument passes here and fails only where its value is used as a FulfillmentStatusType.
		if(obj != null) this.m_fulfillmentStatus = (Status<FulfillmentStatusType>)obj;

		obj = map.remove(PROPERTY_FULFILLMENTUNITS);
		this.m_fulfillmentUnits = obj != null ? (DataList<FulfillmentUnitEDIFormat>)obj : new DataList<FulfillmentUnitEDIFormat>();

		obj = map.remove(PROPERTY_INSUREDAMOUNT);
		if(obj != null) this.m_insuredAmount = (Money)obj;

		obj = map.remove(PROPERTY_INVOICEADDRESS);
		if(obj != null) this.m_invoiceAddress = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_INVOICEDATE);
		if(obj != null) this.m_invoiceDate = (DateTime)obj;

		obj = map.remove(PROPERTY_INVOICENETAMOUNTS);
		if(obj != null) this.m_invoiceNetAmounts = (Boolean)obj;

		obj = map.remove(PROPERTY_INVOICENUMBER);
		if(obj != null) this.m_invoiceNumber = (String)obj;

		obj = map.remove(PROPERTY_JOBSTATUS);
		// The cast to Status<JobStatusType> is unchecked, in the same way as the fulfillment
		// status above.
		if(obj != null) this.m_jobStatus = (Status<JobStatusType>)obj;

		obj = map.remove(PROPERTY_LINEITEMGROSSAMOUNT);
		if(obj != null) this.m_lineItemGrossAmount = (Money)obj;

		obj = map.remove(PROPERTY_LINEITEMNETAMOUNT);
		if(obj != null) this.m_lineItemNetAmount = (Money)obj;

		obj = map.remove(PROPERTY_LINEITEMS);
		this.m_lineItems = obj != null ? (DataList<LineItemEDIFormat>)obj : new DataList<LineItemEDIFormat>();

		obj = map.remove(PROPERTY_LINKS);
		this.m_links = obj != null ? (DataList<LinkEDIFormat>)obj : new DataList<LinkEDIFormat>();

		obj = map.remove(PROPERTY_NAME);
		if(obj != null) this.m_name = (String)obj;

		obj = map.remove(PROPERTY_NETAMOUNT);
		if(obj != null) this.m_netAmount = (Money)obj;

		obj = map.remove(PROPERTY_NUMBEROFREFERENCEDINVOICE);
		if(obj != null) this.m_numberOfReferencedInvoice = (String)obj;

		obj = map.remove(PROPERTY_ORDERDATE);
		if(obj != null) this.m_orderDate = (DateTime)obj;

		obj = map.remove(PROPERTY_ORDERDISCOUNTS);
		this.m_orderDiscounts = obj != null ? (DataList<DiscountOrMarkupEDIFormat>)obj : new DataList<DiscountOrMarkupEDIFormat>();

		obj = map.remove(PROPERTY_ORDERID);
		if(obj != null) this.m_orderID = (String)obj;

		obj = map.remove(PROPERTY_ORDERMARKUPS);
		this.m_orderMarkups = obj != null ? (DataList<DiscountOrMarkupEDIFormat>)obj : new DataList<DiscountOrMarkupEDIFormat>();

		obj = map.remove(PROPERTY_ORDERNUMBER);
		if(obj != null) this.m_orderNumber = (String)obj;

		obj = map.remove(PROPERTY_ORIGINATOR);
		if(obj != null) this.m_originator = (EntityEDIFormat)obj;

		obj = map.remove(PROPERTY_PACKINGSLIP);
		if(obj != null) this.m_packingSlip = (String)obj;

		obj = map.remove(PROPERTY_PARTIALDELIVERYALLOWED);
		if(obj != null) this.m_partialDeliveryAllowed = (Boolean)obj;

		obj = map.remove(PROPERTY_PAYABLEAMOUNT);
		if(obj != null) this.m_payableAmount = (Money)obj;

		obj = map.remove(PROPERTY_PAYMENTACCOUNTINFO);
		if(obj != null) this.m_paymentAccountInfo = (PaymentAccountInfo)obj;

		obj = map.remove(PROPERTY_PAYMENTGRACEPERIOD);
		// The cast to Quantity<UnitOfTime> is unchecked. A Quantity of another unit type is
		// accepted here and fails only when its unit is read as UnitOfTime.
		if(obj != null) this.m_paymentGracePeriod = (Quantity<UnitOfTime>)obj;

		obj = map.remove(PROPERTY_PAYMENTMETHOD);
		if(obj != null) this.m_paymentMethod = (PaymentMethod)obj;

		obj = map.remove(PROPERTY_PAYMENTOPTIONS);
		this.m_paymentOptions = obj != null ? (DataList<PaymentOption>)obj : new DataList<PaymentOption>();

		obj = map.remove(PROPERTY_PAYMENTPROCESSINGDATA);
		if(obj != null) this.m_paymentProcessingData = (CardTransactionProcessingData)obj;

		obj = map.remove(PROPERTY_PAYMENTTARGETTYPE);
		if(obj != null) this.m_paymentTargetType = (PaymentTargetType)obj;

		obj = map.remove(PROPERTY_PAYMENTS);
		this.m_payments = obj != null ? (DataList<PaymentDataEDIFormat>)obj : new DataList<PaymentDataEDIFormat>();

		obj = map.remove(PROPERTY_PICKUPCONTACT);
		if(obj != null) this.m_pickupContact = (EntityEDIFormat)obj;

		obj = map.remove(PROPERTY_PICKUPLOCATION);
		if(obj != null) this.m_pickupLocation = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_PICKUPTIMERANGE);
		if(obj != null) this.m_pickupTimeRange = (TimeSpan)obj;

		obj = map.remove(PROPERTY_RECIPIENTCLASSIFICATION);
		if(obj != null) this.m_recipientClassification = (RecipientClassification)obj;

		obj = map.remove(PROPERTY_REFERENCES);
		this.m_references = obj != null ? (DataList<ReferenceEDIFormat>)obj : new DataList<ReferenceEDIFormat>();

		obj = map.remove(PROPERTY_REGISTERSERIALNUMBER);
		if(obj != null) this.m_registerSerialNumber = (String)obj;

		obj = map.remove(PROPERTY_RELATEDRESOURCE);
		if(obj != null) this.m_relatedResource = (String)obj;

		obj = map.remove(PROPERTY_RETURNADDRESS);
		if(obj != null) this.m_returnAddress = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_SALESANNOTATIONS);
		this.m_salesAnnotations = obj != null ? (DataList<SalesAnnotationEDIFormat>)obj : new DataList<SalesAnnotationEDIFormat>();

		obj = map.remove(PROPERTY_SALESCHANNEL);
		// This branch never runs _setupPropertyDefaults, so the else has to restore the
		// empty-string default itself. An absent key and a key mapped to null both land here and
		// give "". Any default added to _setupPropertyDefaults later also needs its own handling
		// in this branch. Otherwise orders built from a non-empty map would hold null for that
		// property while orders built any other way hold the default.
		if(obj != null) this.m_salesChannel = (String)obj; else this.m_salesChannel = "";

		obj = map.remove(PROPERTY_SALESTYPES);
		this.m_salesTypes = obj != null ? (DataList<SalesType>)obj : new DataList<SalesType>();

		obj = map.remove(PROPERTY_SECURITYDATA);
		if(obj != null) this.m_securityData = (CashRegisterSecurityEDIFormat)obj;

		obj = map.remove(PROPERTY_SHIPCARBONNEUTRAL);
		if(obj != null) this.m_shipCarbonNeutral = (Boolean)obj;

		obj = map.remove(PROPERTY_SHIPUNFREE);
		if(obj != null) this.m_shipUnFree = (Boolean)obj;

		obj = map.remove(PROPERTY_SHIPMENTID);
		if(obj != null) this.m_shipmentID = (String)obj;

		obj = map.remove(PROPERTY_SHIPPINGLABEL);
		if(obj != null) this.m_shippingLabel = (String)obj;

		obj = map.remove(PROPERTY_SLOTS);
		this.m_slots = obj != null ? (DataList<OrderSlotEDIFormat>)obj : new DataList<OrderSlotEDIFormat>();

		obj = map.remove(PROPERTY_STORAGELOCATION);
		if(obj != null) this.m_storageLocation = (PlaceEDIFormat)obj;

		obj = map.remove(PROPERTY_TAXFREEAMOUNT);
		if(obj != null) this.m_taxFreeAmount = (Money)obj;

		obj = map.remove(PROPERTY_TAXES);
		this.m_taxes = obj != null ? (DataList<AppliedTaxEDIFormat>)obj : new DataList<AppliedTaxEDIFormat>();

		obj = map.remove(PROPERTY_TIP);
		if(obj != null) this.m_tip = (Tip)obj;

		obj = map.remove(PROPERTY_TOTALAMOUNT);
		// The total is taken as given, like every amount in this constructor. It is not checked
		// against the line items, discounts or markups read above.
		if(obj != null) this.m_totalAmount = (Money)obj;

		obj = map.remove(PROPERTY_TYPE);
		if(obj != null) this.m_type = (OrderType)obj;

		obj = map.remove(PROPERTY_VOUCHERPAYMENTS);
		// Voucher payments use the same element type as m_payments. The key an entry arrived under
		// is the only thing that decides which list it lands in.
		this.m_voucherPayments = obj != null ? (DataList<PaymentDataEDIFormat>)obj : new DataList<PaymentDataEDIFormat>();

		// After this last removal, any keys still left in the map are not read by this class.
		obj = map.remove(PROPERTY_WAITERNAME);
		if(obj != null) this.m_waiterName = (String)obj;
	}

	/**
	 * A strict equality comparison of two Java objects which returns whether or not all attributes are strictly equal.
	 *
	 * @param obj Other instance to compare against.
	 * @return True if all attributes of the two instances are strictly equal, otherwise false (or if not an {@code OrderEDIFormat}).
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		// The identity shortcut returns before walking the more than eighty properties below.
		if(this == obj) return true;
		// Any subclass instance also passes this check. When called on a plain OrderEDIFormat, a
		// subclass instance whose values here and in the superclasses match compares equal.
		if(obj == null || !(obj instanceof OrderEDIFormat)) return false;
		// The cast cannot fail after the instanceof check above.
		return attributesEquals((OrderEDIFormat)obj, true);
	}

	/**
	 * A loose equality comparison of two Java objects which returns whether or not all attributes are loosely equal.
	 *
	 * @param obj Other instance to compare against.
	 * @return True if all attributes of the two instances are loosely equal, otherwise false (or if not an {@code OrderEDIFormat}).
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		// This runs the same checks as strictEquals. Only the flag handed to attributesEquals
		// differs.
		if(this == obj) return true;
		if(obj == null || !(obj instanceof OrderEDIFormat)) return false;
		return attributesEquals((OrderEDIFormat)obj, false);
	}

	/**
	 * The attribute comparison helper method to be called recursively up the inheritance hierarchy for every type with attributes.
	 *
	 * @param other
	 *           Other instance to compare against.
	 * @param strict
	 *           Whether to perform strict comparison (true) or loose comparison (false).
	 * @return True if all attributes of the two instances are equal, otherwise false.
	 */
	protected boolean attributesEquals(OrderEDIFormat other, boolean strict)
	{
		// Every property of this class must appear in this chain. One that is left out is ignored
		// by both strict and loose equality. The strict flag is handed unchanged to each
		// comparison, including those of the lists.
		if(!CompareHelper.strictOrLooseEquals(this.m_acceptor, other.m_acceptor, strict)) return false;
		// Lists are never null after construction. An order whose list is empty and one built from
		// a map without this key are therefore compared on two empty lists rather than on null.
		if(!CompareHelper.strictOrLooseEquals(this.m_additionalInvoiceInformation, other.m_additionalInvoiceInformation, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_address, other.m_address, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_alternativePayer, other.m_alternativePayer, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_attachments, other.m_attachments, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_cancelationInfo, other.m_cancelationInfo, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_correspondenceAddress, other.m_correspondenceAddress, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_customsNeeded, other.m_customsNeeded, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryAddress, other.m_deliveryAddress, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryDate, other.m_deliveryDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryTerms, other.m_deliveryTerms, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryTimeRange, other.m_deliveryTimeRange, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_deliveryType, other.m_deliveryType, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_description, other.m_description, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_destinationStorageLocation, other.m_destinationStorageLocation, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_digitalReceiptQRCode, other.m_digitalReceiptQRCode, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_discount, other.m_discount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_discountPercentage, other.m_discountPercentage, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_discounts, other.m_discounts, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_dueDate, other.m_dueDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_entertainmentExpenseReceipt, other.m_entertainmentExpenseReceipt, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_errorMessage, other.m_errorMessage, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_estimatedArrivalDate, other.m_estimatedArrivalDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_estimatedFare, other.m_estimatedFare, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_externalData, other.m_externalData, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_externalOrderID, other.m_externalOrderID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_externalShipmentID, other.m_externalShipmentID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_formalInvoice, other.m_formalInvoice, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentProvider, other.m_fulfillmentProvider, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentServiceLevel, other.m_fulfillmentServiceLevel, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentStatus, other.m_fulfillmentStatus, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_fulfillmentUnits, other.m_fulfillmentUnits, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_insuredAmount, other.m_insuredAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_invoiceAddress, other.m_invoiceAddress, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_invoiceDate, other.m_invoiceDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_invoiceNetAmounts, other.m_invoiceNetAmounts, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_invoiceNumber, other.m_invoiceNumber, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_jobStatus, other.m_jobStatus, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_lineItemGrossAmount, other.m_lineItemGrossAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_lineItemNetAmount, other.m_lineItemNetAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_lineItems, other.m_lineItems, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_links, other.m_links, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_netAmount, other.m_netAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_numberOfReferencedInvoice, other.m_numberOfReferencedInvoice, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_orderDate, other.m_orderDate, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_orderDiscounts, other.m_orderDiscounts, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_orderID, other.m_orderID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_orderMarkups, other.m_orderMarkups, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_orderNumber, other.m_orderNumber, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_originator, other.m_originator, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_packingSlip, other.m_packingSlip, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_partialDeliveryAllowed, other.m_partialDeliveryAllowed, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_payableAmount, other.m_payableAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_paymentAccountInfo, other.m_paymentAccountInfo, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_paymentGracePeriod, other.m_paymentGracePeriod, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_paymentMethod, other.m_paymentMethod, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_paymentOptions, other.m_paymentOptions, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_paymentProcessingData, other.m_paymentProcessingData, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_paymentTargetType, other.m_paymentTargetType, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_payments, other.m_payments, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_pickupContact, other.m_pickupContact, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_pickupLocation, other.m_pickupLocation, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_pickupTimeRange, other.m_pickupTimeRange, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_recipientClassification, other.m_recipientClassification, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_references, other.m_references, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_registerSerialNumber, other.m_registerSerialNumber, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_relatedResource, other.m_relatedResource, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_returnAddress, other.m_returnAddress, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_salesAnnotations, other.m_salesAnnotations, strict)) return false;
		// Orders built by the constructors hold "" here. An order whose channel was set to null
		// through the setter is compared on null instead.
		if(!CompareHelper.strictOrLooseEquals(this.m_salesChannel, other.m_salesChannel, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_salesTypes, other.m_salesTypes, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_securityData, other.m_securityData, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_shipCarbonNeutral, other.m_shipCarbonNeutral, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_shipUnFree, other.m_shipUnFree, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_shipmentID, other.m_shipmentID, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_shippingLabel, other.m_shippingLabel, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_slots, other.m_slots, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_storageLocation, other.m_storageLocation, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_taxFreeAmount, other.m_taxFreeAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_taxes, other.m_taxes, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_tip, other.m_tip, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_totalAmount, other.m_totalAmount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_voucherPayments, other.m_voucherPayments, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(this.m_waiterName, other.m_waiterName, strict)) return false;

		// Superclass attributes are checked last, only after every property of this class matched.
		// The first mismatch anywhere returns false without comparing the rest.
		return super.attributesEquals(other, strict);
	}

	/**
	 * Set the property for the line items to an external acceptor outside the enterprise.
	 *
	 * @param acceptor
	 *           The acceptor of the performed job.
	 */
	public void setAcceptor(final EntityEDIFormat acceptor)
	{
		this.m_acceptor = acceptor;
	}

	/**
	 * Get the property for the line items to an external acceptor outside the enterprise.
	 *
	 * @return The acceptor of the performed job.
	 */
	public EntityEDIFormat getAcceptor()
	{
		return this.m_acceptor;
	}

	/**
	 * Get the property for the additional invoice information.
	 *
	 * @return The additional invoice information.
	 */
	public DataList<AdditionalInvoiceInformation> getAdditionalInvoiceInformation()
	{
		// Returns the live list, not a copy. Adding to it changes this order. It is never null for
		// an instance built by the constructors here.
		return this.m_additionalInvoiceInformation;
	}

	/**
	 * Set the address property of the order.
	 *
	 * @param address
	 *           Address part of the order.
	 */
	public void setAddress(final AddressEDIFormat address)
	{
		this.m_address = address;
	}

	/**
	 * Get the address property of the order.
	 *
	 * @return Address part of the order.
	 */
	public AddressEDIFormat getAddress()
	{
		return this.m_address;
	}

	/**
	 * Set the property for the possible payer of the orders.
	 *
	 * @param alternativePayer
	 *           The alternative payer of the order.
	 */
	public void setAlternativePayer(final EntityEDIFormat alternativePayer)
	{
		this.m_alternativePayer = alternativePayer;
	}

	/**
	 * Get the property for the possible payer of the orders.
	 *
	 * @return The alternative payer of the order.
	 */
	public EntityEDIFormat getAlternativePayer()
	{
		return this.m_alternativePayer;
	}

	/**
	 * Get the collection of the orders enhanced by file attachments, i.e. such documents like a customer's satisfaction survey
	 * or a fiscal cash register receipt.
	 *
	 * @return The list of attachments
	 */
	public DataList<? extends EDIFormat> getAttachments()
	{
		// The wildcard type lets callers read elements as EDIFormat. Methods that take the element
		// type accept only null, however, so adding an attachment through this getter needs a cast
		// by the caller.
		return this.m_attachments;
	}

	/**
	 * Set the property for optional cancelation information
	 *
	 * @param info
	 *           information regarding the cancelation of an order
	 */
	public void setCancelationInfo(final CancelationInfoForOrder info)
	{
		this.m_cancelationInfo = info;
	}

	/**
	 * Get the property for optional cancelation info
	 *
	 * @return information regarding the cancelation of an order
	 */
	public CancelationInfoForOrder getCancelationInfo()
	{
		return this.m_cancelationInfo;
	}

	/**
	 * Set the property for the correspondence address. When there is a need to send some information of a job to some corresponding place.
	 *
	 * @param correspondenceAddress
	 *           The correspondence address where some information would be sent to.
	 */
	public void setCorrespondenceAddress(final PlaceEDIFormat correspondenceAddress)
	{
		this.m_correspondenceAddress = correspondenceAddress;
	}

	/**
	 * Get the correspondence address of a job.
	 *
	 * @return The correspondence address where some information would be sent to.
	 */
	public PlaceEDIFormat getCorrespondenceAddress()
	{
		return this.m_correspondenceAddress;
	}

	/**
	 * Set the property for whether or not customs duties are owed on orders.
	 *
	 * @param customsNeeded
	 *           Whether or not customs duties are owed on orders.
	 */
	public void setCustomsNeeded(final Boolean customsNeeded)
	{
		this.m_customsNeeded = customsNeeded;
	}

	/**
	 * Get the property for whether or not customs duties are owed on orders.
	 *
	 * @return Whether or not customs duties are owed on orders.
	 */
	public Boolean getCustomsNeeded()
	{
		// Null means the flag was never set and is left out of the output. Unboxing it to boolean
		// without a check throws a NullPointerException.
		return this.m_customsNeeded;
	}

	/**
	 * Set the property for the address where the order is supposed to be delivered to.
	 *
	 * @param deliveryAddress
	 *           The address where the order is supposed to be delivered to.
	 */
	public void setDeliveryAddress(final PlaceEDIFormat deliveryAddress)
	{
		this.m_deliveryAddress = deliveryAddress;
	}

	/**
	 * Get the property for the address where the order is supposed to be delivered to.
	 *
	 * @return The address where the order is supposed to be delivered to.
	 */
	public PlaceEDIFormat getDeliveryAddress()
	{
		return this.m_deliveryAddress;
	}

	/**
	 * Set the date and time of the object's delivery.
	 *
	 * @param deliveryDate
	 *           Delivery date and time for the object.
	 */
	public void setDeliveryDate(final DateTime deliveryDate)
	{
		this.m_deliveryDate = deliveryDate;
	}

	/**
	 * Get the date and time of the object's delivery.
	 *
	 * @return Delivery date and time for the object.
	 */
	public DateTime getDeliveryDate()
	{
		return this.m_deliveryDate;
	}

	/**
	 * Get a collection of the specific agreements and/or services that are included as part of the delivery.
	 *
	 * @return The term for delivery
	 */
	public DataList<DeliveryTerms> getDeliveryTerms()
	{
		// Returns the live list. Entries added here are written by serializeToNFON and compared by
		// attributesEquals.
		return this.m_deliveryTerms;
	}

	/**
	 * Set a property for the time frame in which a shipment is expected to be delivered. The time range by which a shipment is
	 * expected to be delivered spans from 'not before time' until 'not later time'.
	 *
	 * @param deliveryTimeRange
	 *           The time frame in which a shipment is expected to be delivered.
	 */
	public void setDeliveryTimeRange(final TimeSpan deliveryTimeRange)
	{
		this.m_deliveryTimeRange = deliveryTimeRange;
	}

	/**
	 * Get a property of a time frame in which a shipment is expected to be delivered. The time range by which a shipment is
	 * expected to be delivered spans from 'not before time' until 'not later time'.
	 *
	 * @return The time frame in which a shipment is expected to be delivered.
	 */
	public TimeSpan getDeliveryTimeRange()
	{
		return this.m_deliveryTimeRange;
	}

	/**
	 * Set the property for the delivery type.
	 *
	 * @param deliveryType
	 *           The delivery type.
	 */
	public void setDeliveryType(final DeliveryType deliveryType)
	{
		this.m_deliveryType = deliveryType;
	}

	/**
	 * Get the property for the delivery type.
	 *
	 * @return The delivery type.
	 */
	public DeliveryType getDeliveryType()
	{
		return this.m_deliveryType;
	}

	/**
	 * Set the property for the free text which contains information concerning the order.
	 *
	 * @param description
	 *           Text informing about the job.
	 */
	public void setDescription(final String description)
	{
		this.m_description = description;
	}

	/**
	 * Get the text concerning the description of a job.
	 *
	 * @return Text informing about the job.
	 */
	public String getDescription()
	{
		return this.m_description;
	}

	/**
	 * Set the reference to the location for which a goods receipt is expected to be received.
	 *
	 * @param destinationStorageLocation
	 *           Storage location where the goods are being delivered to.
	 */
	public void setDestinationStorageLocation(final PlaceEDIFormat destinationStorageLocation)
	{
		this.m_destinationStorageLocation = destinationStorageLocation;
	}

	/**
	 * Get the reference to the location for which a goods receipt is expected to be received.
	 *
	 * @return Storage location where the goods are being delivered to.
	 */
	public PlaceEDIFormat getDestinationStorageLocation()
	{
		return this.m_destinationStorageLocation;
	}

	/**
	 * Set the image containing the digital receipt QR code.
	 *
	 * @param digitalReceiptQRCode
	 *           An image containing a digital receipt QR code.
	 */
	public void setDigitalReceiptQRCode(final EDIImage digitalReceiptQRCode)
	{
		this.m_digitalReceiptQRCode = digitalReceiptQRCode;
	}

	/**
	 * Get the digital receipt QR code image.
	 *
	 * @return An image containing a digital receipt QR code.
	 */
	public EDIImage getDigitalReceiptQRCode()
	{
		return this.m_digitalReceiptQRCode;
	}

	/**
	 * A monetary discount. This may be applied to an entire job.
	 *
	 * @param discount
	 *           A monetary discount.
	 */
	public void setDiscount(final Money discount)
	{
		// Held independently of m_discounts, m_orderDiscounts and m_discountPercentage. None of
		// these is derived from another in this class.
		this.m_discount = discount;
	}

	/**
	 * A monetary discount. This may be applied to an entire job.
	 *
	 * @return A monetary discount.
	 */
	public Money getDiscount()
	{
		return this.m_discount;
	}

	/**
	 * A discount, given as a percentage. This may be applied to an entire job, where a percentage of
	 * the ordered goods and services are discounted as a whole.
	 *
	 * @param discountPercentage
	 *           A discount, given as a percentage such as 30.5%.
	 */
	public void setDiscountPercentage(final Double discountPercentage)
	{
		// Stored as given with no range check. Nothing here relates it to m_discount, so both may
		// be set at the same time.
		this.m_discountPercentage = discountPercentage;
	}

	/**
	 * A discount, given as a percentage. This may be applied to an entire job, where a percentage of
	 * the ordered goods and services are discounted as a whole.
	 *
	 * @return A discount, given as a percentage such as 30.5%.
	 */
	public Double getDiscountPercentage()
	{
		// Null when no percentage was set. Unboxing it to double without a check throws a
		// NullPointerException.
		return this.m_discountPercentage;
	}

	/**
	 * Get the list of the several discounts which have been granted on an order.
	 *
	 * @return The list of discounts.
	 */
	public DataList<DiscountEDIFormat> getDiscounts()
	{
		// This list is separate from m_orderDiscounts and has a different element type. Entries in
		// one never appear in the other.
		return this.m_discounts;
	}

	/**
	 * Set the property for the payment's due date shown on an invoice by which the invoice must be paid.
	 *
	 * @param dueDate
	 *           Due date shown on an invoice.
	 */
	public void setDueDate(final DateTime dueDate)
	{
		this.m_dueDate = dueDate;
	}

	/**
	 * Get the property for the payment's due date shown on an invoice by which the invoice must be paid.
	 *
	 * @return Due date shown on an invoice.
	 */
	public DateTime getDueDate()
	{
		return this.m_dueDate;
	}

	/**
	 * Set the property for information concerning the receipts after the payment has been carried out.
	 *
	 * @param entertainmentExpenseReceipt
	 *           Indicator whether an entertainment expense receipt shall be produced by the cash register or not.
	 */
	public void setEntertainmentExpenseReceipt(final Boolean entertainmentExpenseReceipt)
	{
		this.m_entertainmentExpenseReceipt = entertainmentExpenseReceipt;
	}

	/**
	 * Get the property for information concerning the processing of a receipt for which the entertainment expense is shown which
	 * was eaten or drunk on the restaurant visit.
	 *
	 * @return Indicator whether an entertainment expense receipt shall be produced by the cash register or not.
	 */
	public Boolean getEntertainmentExpenseReceipt()
	{
		return this.m_entertainmentExpenseReceipt;
	}

	/**
	 * Get the list of error messages.
	 *
	 * @return The list of error messages.
	 */
	public DataList<String> getErrorMessage()
	{
		// Despite the singular name, this is a list that can hold several messages. It is never
		// null and is written even when empty.
		return this.m_errorMessage;
	}

	/**
	 * Set the property for the estimated Arrival time.
	 *
	 * @param estimatedArrivalDate
	 *           The Estimated Arrival Date.
	 */
	public void setEstimatedArrivalDate(final DateTime estimatedArrivalDate)
	{
		this.m_estimatedArrivalDate = estimatedArrivalDate;
	}

	/**
	 * Get the calculated Estimated Arrival Date.
	 *
	 * @return The Estimated Arrival Date.
	 */
	public  DateTime getEstimatedArrivalDate()
	{
		return this.m_estimatedArrivalDate;
	}

	/**
	 * Set the property for the estimated fare of an order.
	 *
	 * @param estimatedFare
	 *           The estimated fare to be paid by a customer.
	 */
	public void setEstimatedFare(final Money estimatedFare)
	{
		this.m_estimatedFare = estimatedFare;
	}

	/**
	 * Get the property for the estimated fare of an order that was calculated within its creation.
	 *
	 * @return The estimated fare to be paid by a customer.
	 */
	public Money getEstimatedFare()
	{
		return this.m_estimatedFare;
	}

	/**
	 * Set the property for additional external data of the order.
	 *
	 * @param externalData
	 *           Additional external data.
	 */
	public void setExternalData(final String externalData)
	{
		this.m_externalData = externalData;
	}

	/**
	 * Get the additional external data of the order.
	 *
	 * @return Additional external data.
	 */
	public String getExternalData()
	{
		return this.m_externalData;
	}

	/**
	 * Set the property for the external identification reference which supports the process of continuously processing a job within the same
	 * external service provider in use.
	 *
	 * @param externalOrderID
	 *           External Job ID originated from an external service provider.
	 */
	public void setExternalOrderID(final String externalOrderID)
	{
		this.m_externalOrderID = externalOrderID;
	}

	/**
	 * Get the property for the external identification reference which supports the process of continuously processing a job within the same
	 * external service provider in use.
	 *
	 * @return External Job ID originated from an external service provider.
	 */
	public String getExternalOrderID()
	{
		return this.m_externalOrderID;
	}

	/**
	 * Set the property which contains the identifier of a shipment issued by a related external service provider.
	 *
	 * @param externalShipmentID
	 *           The identifier (ID) issued by the order management of a related external service provider.
	 */
	public void setExternalShipmentID(final String externalShipmentID)
	{
		this.m_externalShipmentID = externalShipmentID;
	}

	/**
	 * Get the property which contains the identifier of a shipment issued by a related external service provider.
	 *
	 * @return The identifier (ID) issued by the order management of a related external service provider.
	 */
	public String getExternalShipmentID()
	{
		return this.m_externalShipmentID;
	}

	/**
	 * Set for the information regarding whether or not an invoice is formal or not.
	 *
	 * @param formalInvoice
	 *           Boolean parameter for an invoice to show formality.
	 */
	public void setFormalInvoice(final Boolean formalInvoice)
	{
		this.m_formalInvoice = formalInvoice;
	}

	/**
	 * Get the information regarding whether or not an invoice is formal or not.
	 *
	 * @return Boolean parameter for an invoice to show formality.
	 */
	public Boolean getFormalInvoice()
	{
		return this.m_formalInvoice;
	}

	/**
	 * Set the property for the information regarding the fulfillment provider that is in charge of the delivery.
	 *
	 * @param fulfillmentProvider
	 *           information about the fulfillment provider that is responsible for the delivery.
	 */
	public void setFulfillmentProvider(final FulfillmentProvider fulfillmentProvider)
	{
		this.m_fulfillmentProvider = fulfillmentProvider;
	}

	/**
	 * Get the property for the information regarding the fulfillment provider that is in charge of the delivery.
	 *
	 * @return information about the fulfillment provider that is responsible for the delivery.
	 */
	public FulfillmentProvider getFulfillmentProvider()
	{
		return this.m_fulfillmentProvider;
	}

	/**
	 * Set the property of a fulfillment service level which is offered by a fulfillment provider.
	 *
	 * @param fulfillmentServiceLevel
	 *           The information about a fulfillment service level.
	 */
	public void setFulfillmentServiceLevel(final FulfillmentServiceLevel fulfillmentServiceLevel)
	{
		this.m_fulfillmentServiceLevel = fulfillmentServiceLevel;
	}

	/**
	 * Get the property of a fulfillment service level which is offered by a fulfillment provider.
	 *
	 * @return The information about a fulfillment service level.
	 */
	public FulfillmentServiceLevel getFulfillmentServiceLevel()
	{
		return this.m_fulfillmentServiceLevel;
	}

	/**
	 * Set the property of an order for the information about the status reflecting the progress of the delivery.
	 *
	 * @param fulfillmentStatus
	 *           The information about the status reflecting the progress of the delivery.
	 */
	public void setFulfillmentStatus(final Status<FulfillmentStatusType> fulfillmentStatus)
	{
		this.m_fulfillmentStatus = fulfillmentStatus;
	}

	/**
	 * Get the property of an order for the information about the status reflecting the progress of the delivery.
	 *
	 * @return The information about the status reflecting the progress of the delivery.
	 */
	public Status<FulfillmentStatusType> getFulfillmentStatus()
	{
		return this.m_fulfillmentStatus;
	}

	/**
	 * Get the list of units for the delivery provided by a vendor.
	 *
	 * @return The list of units for delivery.
	 */
	public DataList<FulfillmentUnitEDIFormat> getFulfillmentUnits()
	{
		return this.m_fulfillmentUnits;
	}

	/**
	 * Set the amount of money insured for the goods transportation.
	 *
	 * @param insuredAmount
	 *           The insured amount.
	 */
	public void setInsuredAmount(final Money insuredAmount)
	{
		this.m_insuredAmount = insuredAmount;
	}

	/**
	 * Get the amount of money insured for the goods transportation.
	 *
	 * @return The insured amount.
	 */
	public Money getInsuredAmount()
	{
		return this.m_insuredAmount;
	}

	/**
	 * Set the property for the address where an invoice is issued to.
	 *
	 * @param invoiceAddress
	 *           Address where an invoice is issued to.
	 */
	public void setInvoiceAddress(final PlaceEDIFormat invoiceAddress)
	{
		this.m_invoiceAddress = invoiceAddress;
	}

	/**
	 * Get the property for the address where an invoice is issued to.
	 *
	 * @return Address where an invoice is issued to.
	 */
	public PlaceEDIFormat getInvoiceAddress()
	{
		return this.m_invoiceAddress;
	}

	/**
	 * Set the property for the date on which the invoice was created.
	 *
	 * @param invoiceDate
	 *           The date on which the issued invoice was created.
	 */
	public void setInvoiceDate(final DateTime invoiceDate)
	{
		this.m_invoiceDate = invoiceDate;
	}

	/**
	 * Get the property for the date on which the invoice was created.
	 *
	 * @return The date on which the issued invoice was created.
	 */
	public DateTime getInvoiceDate()
	{
		return this.m_invoiceDate;
	}

	/**
	 * Set the property that reflects whether or not an invoice has been issued in line with the net or gross amounts.
	 *
	 * @param invoiceNetAmounts
	 *           net from or gross from the amount of an invoice.
	 */
	public void setInvoiceNetAmounts(final Boolean invoiceNetAmounts)
	{
		this.m_invoiceNetAmounts = invoiceNetAmounts;
	}

	/**
	 * Get the property that reflects whether or not an invoice has been issued in line with the net or gross amounts.
	 *
	 * @return net from or gross from the amount of an invoice.
	 */
	public Boolean getInvoiceNetAmounts()
	{
		return this.m_invoiceNetAmounts;
	}

	/**
	 * Set the property for the invoice number that is placed on an invoice.
	 *
	 * @param invoiceNumber
	 *           The invoice number that is placed on an invoice.
	 */
	public void setInvoiceNumber(final String invoiceNumber)
	{
		this.m_invoiceNumber = invoiceNumber;
	}

	/**
	 * Get the property for the invoice number that is placed on an invoice.
	 *
	 * @return The invoice number that is placed on an invoice.
	 */
	public String getInvoiceNumber()
	{
		return this.m_invoiceNumber;
	}

	/**
	 * Sets the property for the job which currently runs that can be identified by its status.
	 *
	 * @param jobStatus
	 *           The status of the job.
	 */
	public void setJobStatus(final Status<JobStatusType> jobStatus)
	{
		this.m_jobStatus = jobStatus;
	}

	/**
	 * Get the property for the job which currently runs that can be identified by its status.
	 *
	 * @return The status of the job.
	 */
	public Status<JobStatusType> getJobStatus()
	{
		return this.m_jobStatus;
	}

	/**
	 * Set the property for the line item gross amount.
	 *
	 * @param lineItemGrossAmount
	 *           The property for the gross amount.
	 */
	public void setLineItemGrossAmount(final Money lineItemGrossAmount)
	{
		// Stored as given. It is not recomputed when entries in m_lineItems change.
		this.m_lineItemGrossAmount = lineItemGrossAmount;
	}

	/**
	 * Get the property for the line item gross amount.
	 *
	 * @return The gross amount.
	 */
	public Money getLineItemGrossAmount()
	{
		return this.m_lineItemGrossAmount;
	}

	/**
	 * Set the property for the line item net amount.
	 *
	 * @param lineItemNetAmount
	 *           The property for the net amount.
	 */
	public void setLineItemNetAmount(final Money lineItemNetAmount)
	{
		// Stored as given, like the gross amount. It is not recomputed from m_lineItems.
		this.m_lineItemNetAmount = lineItemNetAmount;
	}

	/**
	 * Get the property for the line item net amount.
	 *
	 * @return The net amount.
	 */
	public Money getLineItemNetAmount()
	{
		return this.m_lineItemNetAmount;
	}

	/**
	 * Get the list of line items of the order.
	 *
	 * @return The list of line items.
	 */
	public DataList<LineItemEDIFormat> getLineItems()
	{
		// Returns the live list. Adding or removing items here does not update
		// m_lineItemGrossAmount, m_lineItemNetAmount, m_netAmount or m_totalAmount.
		return this.m_lineItems;
	}

	/**
	 * Get the list of associated resources with a resource e.g. "Images".
	 *
	 * @return The list of associated Resources of a job.
	 */
	public DataList<LinkEDIFormat> getLinks()
	{
		return this.m_links;
	}

	/**
	 * Set the human-readable name of the order.
	 *
	 * @param name
	 *           The identification name of an order.
	 */
	public void setName(final String name)
	{
		this.m_name = name;
	}

	/**
	 * Get the human-readable name of the order.
	 *
	 * @return The identification name of an order.
	 */
	public String getName()
	{
		return this.m_name;
	}

	/**
	 * Set the property for the net total amount of an order.
	 *
	 * @param netAmount
	 *           The net total amount of an order.
	 */
	public void setNetAmount(final Money netAmount)
	{
		// Stored as given. Nothing in this class derives it from the line item amounts or the
		// taxes.
		this.m_netAmount = netAmount;
	}

	/**
	 * Get the net total amount of an order.
	 *
	 * @return The net total amount of an order.
	 */
	public Money getNetAmount()
	{
		return this.m_netAmount;
	}

	/**
	 * Set the property for the number of the referenced invoice.
	 *
	 * @param numberOfInvoice
	 *           A unique number which identifies an invoice and by which it is clearly referenced.
	 */
	public void setNumberOfReferencedInvoice(final String numberOfInvoice)
	{
		this.m_numberOfReferencedInvoice = numberOfInvoice;
	}

	/**
	 * Get the property for the number of the referenced invoice.
	 *
	 * @return A unique number which identifies an invoice and by which it is clearly referenced.
	 */
	public String getNumberOfReferencedInvoice()
	{
		return this.m_numberOfReferencedInvoice;
	}

	/**
	 * Set the property for the date when an order in its entirety was written by the customer.
	 *
	 * @param orderDate
	 *           The date on which the order was written.
	 */
	public void setOrderDate(final DateTime orderDate)
	{
		this.m_orderDate = orderDate;
	}

	/**
	 * Get the property for the date when an order in its entirety was written by the customer.
	 *
	 * @return The date on which the order was written.
	 */
	public DateTime getOrderDate()
	{
		return this.m_orderDate;
	}

	/**
	 * Get the property which gives the information about the list of discounts which have been granted on the order level.
	 *
	 * @return The list of order discounts.
	 */
	public DataList<DiscountOrMarkupEDIFormat> getOrderDiscounts()
	{
		// This list and m_orderMarkups both hold DiscountOrMarkupEDIFormat. The list an entry sits
		// in is the only thing that tells the two apart.
		return this.m_orderDiscounts;
	}

	/**
	 * Set the property for an order ID.
	 *
	 * @param orderID
	 *           The order identification number.
	 */
	public void setOrderID(final String orderID)
	{
		this.m_orderID = orderID;
	}

	/**
	 * Get the property for an order ID which uniquely identifies a job.
	 *
	 * @return The order identification number.
	 */
	public String getOrderID()
	{
		return this.m_orderID;
	}

	/**
	 * Get the property which gives the information about the list of markups which have been granted on the order level.
	 *
	 * @return The list of order markups.
	 */
	public DataList<DiscountOrMarkupEDIFormat> getOrderMarkups()
	{
		// Returns the live list. It uses the same element type as m_orderDiscounts, so an entry
		// added to the wrong list is not rejected.
		return this.m_orderMarkups;
	}

	/**
	 * Set the property for the order number that can be found on orders within a human-readable form.
	 *
	 * @param orderNumber
	 *           The number of the order- taken from the order form.
	 */
	public void setOrderNumber(final String orderNumber)
	{
		this.m_orderNumber = orderNumber;
	}

	/**
	 * Gets the property for the order number that can be found on orders within a human-readable form.
	 *
	 * @return The number of the order- taken from the order form.
	 */
	public String getOrderNumber()
	{
		return this.m_orderNumber;
	}

	/**
	 * Set the property for the originator or the contact person to whom the responsibility of the order is appointed.
	 *
	 * @param originator
	 *           The person responsible for the job.
	 */
	public void setOriginator(final EntityEDIFormat originator)
	{
		this.m_originator = originator;
	}

	/**
	 * Get the property for the originator or the contact person to whom the responsibility of the order is appointed.
	 *
	 * @return The person responsible for the job.
	 */
	public EntityEDIFormat getOriginator()
	{
		return this.m_originator;
	}

	/**
	 * Set the property for the delivery note which contains several information concerning the orders of the articles delivered.
	 *
	 * @param packingSlip
	 *           A packing slip of a job.
	 */
	public void setPackingSlip(final String packingSlip)
	{
		this.m_packingSlip = packingSlip;
	}

	/**
	 * Get the property for the delivery note which contains several information concerning the orders of the articles delivered.
	 *
	 * @return A packing slip of a job.
	 */
	public String getPackingSlip()
	{
		return this.m_packingSlip;
	}

	/**
	 * Set for the Boolean value which indicates whether a partial delivery of an order is allowed or an order is required to be delivered as a whole.
	 *
	 * @param partialDeliveryAllowed
	 *           Indicates whether a partial delivery is allowed or not.
	 */
	public void setPartialDeliveryAllowed(final Boolean partialDeliveryAllowed)
	{
		// Null means the flag was never set, which is different from false. Only non-null values
		// are written.
		this.m_partialDeliveryAllowed = partialDeliveryAllowed;
	}

	/**
	 * Get the Boolean value which indicates whether a partial delivery of an order is allowed or an order is required to be delivered as a whole.
	 *
	 * @return Indicates whether a partial delivery is allowed or not.
	 */
	public Boolean getPartialDeliveryAllowed()
	{
		return this.m_partialDeliveryAllowed;
	}

	/**
	 * Payable amount of the job.
	 *
	 * @param payableAmount
	 *           The remaining payable amount.
	 */
	public void setPayableAmount(final Money payableAmount)
	{
		// Holds the remaining amount exactly as given. It is not reduced when entries are added to
		// m_payments or m_voucherPayments.
		this.m_payableAmount = payableAmount;
	}

	/**
	 * Payable amount of the job.
	 *
	 * @return The remaining payable amount.
	 */
	public Money getPayableAmount()
	{
		return this.m_payableAmount;
	}

	/**
	 * The property of payment account information.
	 *
	 * @param paymentAccountInfo
	 *           The payment account info.
	 */
	public void setPaymentAccountInfo(final PaymentAccountInfo paymentAccountInfo)
	{
		this.m_paymentAccountInfo = paymentAccountInfo;
	}

	/**
	 * Get the property for payment account information.
	 *
	 * @return The payment account info.
	 */
	public PaymentAccountInfo getPaymentAccountInfo()
	{
		return this.m_paymentAccountInfo;
	}

	/**
	 * Set the property for the payment grace period. The payment grace period defines
	 * the amount of time the payer has before the payment is due.
	 *
	 * @param paymentGracePeriod
	 *           How much time the payer has before the payment is due.
	 */
	public void setPaymentGracePeriod(final Quantity<UnitOfTime> paymentGracePeriod)
	{
		// The unit travels with the amount inside the Quantity. Nothing here converts between
		// units or checks that the amount is positive.
		this.m_paymentGracePeriod = paymentGracePeriod;
	}

	/**
	 * Get the property for the payment's grace period. The payment grace period defines
	 * the amount of time the payer has before the payment is due.
	 *
	 * @return How much time the payer has before the payment is due.
	 */
	public Quantity<UnitOfTime> getPaymentGracePeriod()
	{
		return this.m_paymentGracePeriod;
	}

	/**
	 * Set the property for the payment of an order which provides a description of the payment method.
	 *
	 * @param paymentMethod
	 *           Payment method
	 */
	public void setPaymentMethod(final PaymentMethod paymentMethod)
	{
		this.m_paymentMethod = paymentMethod;
	}

	/**
	 * Get the property for the payment of an order which provides a description of the payment method.
	 *
	 * @return Payment method
	 */
	public PaymentMethod getPaymentMethod()
	{
		return this.m_paymentMethod;
	}

	/**
	 * Get the property for the payment options of this order.
	 *
	 * @return The payment options of this order.
	 */
	public DataList<PaymentOption> getPaymentOptions()
	{
		// Returns the live list. It is written on every serialization, even when empty.
		return this.m_paymentOptions;
	}

	/**
	 * Set the property for the payment processing data.
	 *
	 * @param paymentProcessingData
	 *           The processing data for a possible payment option when paying by card.
	 */
	public void setPaymentProcessingData(final CardTransactionProcessingData paymentProcessingData)
	{
		this.m_paymentProcessingData = paymentProcessingData;
	}

	/**
	 * Get the property for the processing data regarding the payment when paying by card.
	 *
	 * @return The processing data for a possible payment option when paying by card.
	 */
	public CardTransactionProcessingData getPaymentProcessingData()
	{
		return this.m_paymentProcessingData;
	}

	/**
	 * Set the property for the payment target type that represents a party to be paid.
	 *
	 * @param paymentTargetType
	 *           The party which is supposed to receive the payment.
	 */
	public void setPaymentTargetType(final PaymentTargetType paymentTargetType)
	{
		this.m_paymentTargetType = paymentTargetType;
	}

	/**
	 * Get the property for the payment target type that represents a party to be paid.
	 *
	 * @return The party which is to be paid.
	 */
	public PaymentTargetType getPaymentTargetType()
	{
		return this.m_paymentTargetType;
	}

	/**
	 * Get the collection of payments that have been carried out with various payment methods for the order.
	 *
	 * @return The list of payments.
	 */
	public DataList<PaymentDataEDIFormat> getPayments()
	{
		// Returns the live list. Adding a payment here does not change m_payableAmount.
		return this.m_payments;
	}

	/**
	 * Set the property for the pickup point of contact, how the pickup is arranged to take place and to which unit of the enterprise it is assigned. Furthermore, it contains a description about the point of contact as free text which includes, for example, a location description.
	 *
	 * @param pickupContact
	 *           The point of contact at which the pickup is arranged.
	 */
	public void setPickupContact(final EntityEDIFormat pickupContact)
	{
		this.m_pickupContact = pickupContact;
	}

	/**
	 * Get the property for the pickup contact.
	 *
	 * @return The point of contact at which the pickup is arranged.
	 */
	public EntityEDIFormat getPickupContact()
	{
		return this.m_pickupContact;
	}

	/**
	 * Set the property for the reference to the location (of the vendor) whereby the goods/services are picked up.
	 *
	 * @param pickupLocation
	 *           The location at which the goods/services are picked up.
	 */
	public void setPickupLocation(final PlaceEDIFormat pickupLocation)
	{
		this.m_pickupLocation = pickupLocation;
	}

	/**
	 * Get the location (of the vendor) whereby the goods/services are picked up.
	 *
	 * @return The location at which the goods/services are picked up.
	 */
	public PlaceEDIFormat getPickupLocation()
	{
		return this.m_pickupLocation;
	}

	/**
	 * Set the property for the time range within which the pickup is expected.
	 *
	 * @param pickupTimeRange
	 *           The time range within which the pickup is expected.
	 */
	public void setPickupTimeRange(final TimeSpan pickupTimeRange)
	{
		this.m_pickupTimeRange = pickupTimeRange;
	}

	/**
	 * Get the time range within which the pickup is expected.
	 *
	 * @return The time range within which the pickup is expected.
	 */
	public TimeSpan getPickupTimeRange()
	{
		return this.m_pickupTimeRange;
	}

	/**
	 * Set the property of a classification of a legal or physical entity who is an addressee of the job.
	 *
	 * @param recipientClassification
	 *           The classification of recipient.
	 */
	public void setRecipientClassification(final RecipientClassification recipientClassification)
	{
		this.m_recipientClassification = recipientClassification;
	}

	/**
	 * Get the property of a classification of a legal or physical entity who is an addressee of the job.
	 *
	 * @return The classification of recipient.
	 */
	public RecipientClassification getRecipientClassification()
	{
		return this.m_recipientClassification;
	}

	/**
	 * Get the unique references of an order.
	 *
	 * @return A list of the references which match this order.
	 */
	public DataList<ReferenceEDIFormat> getReferences()
	{
		// Returns the live list. It is never null.
		return this.m_references;
	}

	/**
	 * Set the property for the register serial number.
	 *
	 * @param registerSerialNumber
	 *           The serial number of the cash register used for a job.
	 */
	public void setRegisterSerialNumber(final String registerSerialNumber)
	{
		this.m_registerSerialNumber = registerSerialNumber;
	}

	/**
	 * Get the register serial number.
	 *
	 * @return The serial number of the cash register used for a job.
	 */
	public String getRegisterSerialNumber()
	{
		return this.m_registerSerialNumber;
	}

	/**
	 * Set the property for the related resource such as a table in the restaurant.
	 *
	 * @param relatedResource
	 *           The resource used for a job.
	 */
	public void setRelatedResource(final String relatedResource)
	{
		this.m_relatedResource = relatedResource;
	}

	/**
	 * Get the related resource such as a table in the restaurant.
	 *
	 * @return The resource used for a job.
	 */
	public String getRelatedResource()
	{
		return this.m_relatedResource;
	}

	/**
	 * Set the property for customer return information holding the address where an item is returned to.
	 *
	 * @param returnAddress
	 *           The address where an order's item is returned to.
	 */
	public void setReturnAddress(final PlaceEDIFormat returnAddress)
	{
		this.m_returnAddress = returnAddress;
	}

	/**
	 * Get a property for the customer return information holding the address where an item is returned to.
	 *
	 * @return The address where an order's item is returned to.
	 */
	public PlaceEDIFormat getReturnAddress()
	{
		return this.m_returnAddress;
	}

	/**
	 * Get the collection of additional information concerning the sales of an order.
	 *
	 * @return The list of sales annotations of a job.
	 */
	public DataList<SalesAnnotationEDIFormat> getSalesAnnotations()
	{
		return this.m_salesAnnotations;
	}

	/**
	 * Set a property for identification of the 'channel' where the sale took place, e.g. "POS", "Online" or "MobileApp".
	 *
	 * @param salesChannel
	 *           The 'channel' where the sale took place.
	 */
	public void setSalesChannel(final String salesChannel)
	{
		// Unlike the String constructor, this setter stores null as given. serializeToNFON then
		// drops the key, so a null channel does not survive a round trip through a map and comes
		// back as "".
		this.m_salesChannel = salesChannel;
	}

	/**
	 * Get the sales channel that defines where the order was taken from, e.g. "POS", "Online" or "MobileApp".
	 *
	 * @return The identifier for the sales channel.
	 */
	public String getSalesChannel()
	{
		return this.m_salesChannel;
	}

	/**
	 * Get the sales types defined for an order.
	 *
	 * @return The list of sales types of a job.
	 */
	public DataList<SalesType> getSalesTypes()
	{
		return this.m_salesTypes;
	}

	/**
	 * Set the property for the cash register security data.
	 *
	 * @param securityData
	 *           Defines the security data for the order.
	 */
	public void setSecurityData(final CashRegisterSecurityEDIFormat securityData)
	{
		this.m_securityData = securityData;
	}

	/**
	 * Get the property for the cash register security data.
	 *
	 * @return Defines the security data for the order.
	 */
	public CashRegisterSecurityEDIFormat getSecurityData()
	{
		return this.m_securityData;
	}

	/**
	 * Set the property for a Boolean which hints whether a delivered item should be shipped carbon neutral.
	 *
	 * @param shipCarbonNeutral
	 *           Whether the item should be shipped carbon neutral.
	 */
	public void setShipCarbonNeutral(final Boolean shipCarbonNeutral)
	{
		this.m_shipCarbonNeutral = shipCarbonNeutral;
	}

	/**
	 * Get the property for a Boolean which hints whether a delivered item should be shipped carbon neutral.
	 *
	 * @return Whether the item should be shipped carbon neutral.
	 */
	public Boolean getShipCarbonNeutral()
	{
		return this.m_shipCarbonNeutral;
	}

	/**
	 * Set the property for a Boolean which hints whether a delivered item should be shipped "unfree".
	 *
	 * @param shipUnFree
	 *           Whether the item should be shipped "unfree".
	 */
	public void setShipUnFree(final Boolean shipUnFree)
	{
		this.m_shipUnFree = shipUnFree;
	}

	/**
	 * Get the property for a Boolean which hints whether a delivered item should be shipped "unfree".
	 *
	 * @return Whether the item should be shipped "unfree".
	 */
	public Boolean getShipUnFree()
	{
		return this.m_shipUnFree;
	}

	/**
	 * Set the property for the identifier of a shipment.
	 *
	 * @param shipmentID
	 *           A unique shipment ID.
	 */
	public void setShipmentID(final String shipmentID)
	{
		this.m_shipmentID = shipmentID;
	}

	/**
	 * Get the identifier of a shipment.
	 *
	 * @return A unique shipment ID.
	 */
	public String getShipmentID()
	{
		return this.m_shipmentID;
	}

	/**
	 * Set the property for the shipping label of the shipment.
	 *
	 * @param shippingLabel
	 *           The shipping label of a shipment.
	 */
	public void setShippingLabel(final String shippingLabel)
	{
		this.m_shippingLabel = shippingLabel;
	}

	/**
	 * Get the property for the shipping label of the shipment.
	 *
	 * @return The shipping label of a shipment.
	 */
	public String getShippingLabel()
	{
		return this.m_shippingLabel;
	}

	/**
	 * Get the list of several slots defined for a job. A Slot allows for different quantities of an ordered line item at different points in time to be predefined.
	 *
	 * @return The list of slots of an order.
	 */
	public DataList<OrderSlotEDIFormat> getSlots()
	{
		// Returns the live list. It is never null for an instance built by the constructors.
		return this.m_slots;
	}

	/**
	 * Set the location property where the goods are stored.
	 *
	 * @param storageLocation
	 *           Storage location where goods are to be dispatched from.
	 */
	public void setStorageLocation(final PlaceEDIFormat storageLocation)
	{
		this.m_storageLocation = storageLocation;
	}

	/**
	 * Location at which the goods are stored.
	 *
	 * @return Storage location where goods are to be dispatched from.
	 */
	public PlaceEDIFormat getStorageLocation()
	{
		return this.m_storageLocation;
	}

	/**
	 * Set the property for the sum of all tax-free amounts of an order.
	 *
	 * @param taxFreeAmount
	 *           The sum of all tax-free amounts of an order.
	 */
	public void setTaxFreeAmount(final Money taxFreeAmount)
	{
		this.m_taxFreeAmount = taxFreeAmount;
	}

	/**
	 * Get the property for the sum of all tax-free amounts of an order.
	 *
	 * @return The sum of all tax-free amounts of an order.
	 */
	public Money getTaxFreeAmount()
	{
		return this.m_taxFreeAmount;
	}

	/**
	 * Get the list of all applied taxes for an order.
	 *
	 * @return All applied taxes.
	 */
	public DataList<AppliedTaxEDIFormat> getTaxes()
	{
		// Returns the live list. Adding a tax here does not change m_netAmount, m_totalAmount or
		// m_taxFreeAmount.
		return this.m_taxes;
	}

	/**
	 * Set a property for a tip entered by a customer for services rendered.
	 *
	 * @param tip
	 *           The tip entered by a customer for services rendered.
	 */
	public void setTip(final Tip tip)
	{
		this.m_tip = tip;
	}

	/**
	 * Get a tip entered by a customer for services rendered.
	 *
	 * @return The tip entered by a customer for services rendered.
	 */
	public Tip getTip()
	{
		return this.m_tip;
	}

	/**
	 * Set a property for the total amount of an order - i.e. all line items' gross amounts plus all amounts of order discounts and markups plus all fees.
	 *
	 * @param totalAmount
	 *           The total amount, i.e. all line items' gross amounts plus all amounts of order discounts and markups plus all fees.
	 */
	public void setTotalAmount(final Money totalAmount)
	{
		// Stored as given. The class never computes the total or checks it against m_lineItems,
		// m_orderDiscounts or m_orderMarkups, so these only agree if the caller keeps them in
		// step. Example by the stated rule: line items grossing 40.00 and 60.00, an order markup
		// of 5.00 and a fee of 2.50 give 107.50.
		this.m_totalAmount = totalAmount;
	}

	/**
	 * Get the property for the total amount of an order - i.e. all line items' gross amounts plus all amounts of order discounts and markups plus all fees.
	 *
	 * @return The total amount, i.e. all line items' gross amounts plus all amounts of order discounts and markups plus all fees.
	 */
	public Money getTotalAmount()
	{
		return this.m_totalAmount;
	}

	/**
	 * Set the property for the type of the order.
	 *
	 * @param type
	 *           The order type.
	 */
	public void setType(final OrderType type)
	{
		this.m_type = type;
	}

	/**
	 * Get the property for the type of the order.
	 *
	 * @return The order type.
	 */
	public OrderType getType()
	{
		return this.m_type;
	}

	/**
	 * Get the list of the specialized payment data for a prepayment/collect order.
	 *
	 * @return The list of voucher payments.
	 */
	public DataList<PaymentDataEDIFormat> getVoucherPayments()
	{
		// Returns the live list. It is kept apart from getPayments, even though both use the same
		// element type.
		return this.m_voucherPayments;
	}

	/**
	 * Set the property for the name of a waiter who has taken an order.
	 *
	 * @param waiterName
	 *           The name of a waiter who has taken a job.
	 */
	public void setWaiterName(final String waiterName)
	{
		this.m_waiterName = waiterName;
	}

	/**
	 * Get the property for a waiter name who has taken an order from a customer.
	 *
	 * @return The name of a job's taker.
	 */
	public String getWaiterName()
	{
		return this.m_waiterName;
	}

	/**
	 * The EDIFormat-specific NFON serialization method that can be called by the given implementation of the {@link #toNFON(NFONSerializerAPI)}.
	 * This is the part that differentiates the polymorphic serialization from normal bean serialization.
	 *
	 * @param api The API which provides the current NFON functionality.
	 * @throws IOException Potential exception reading/writing the NFON.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
	{
		// Each field is read once into a local, so the null check and the written value use the
		// same reference. A null single value is left out of the output entirely rather than
		// written as null. Reading it back through the map constructor gives null again, except
		// for the sales channel, which comes back as "".
		EntityEDIFormat acceptor = this.m_acceptor;
		if(acceptor != null) api.serializeValue(PROPERTY_ACCEPTOR, acceptor);
		// Collection properties are written on every call, even when empty, while single values
		// are written only when non-null. Readers therefore always find these keys. The map
		// constructor still accepts their absence and creates an empty list in that case.
		api.serializeValue(PROPERTY_ADDITIONALINVOICEINFORMATION, this.m_additionalInvoiceInformation);
		AddressEDIFormat address = this.m_address;
		if(address != null) api.serializeValue(PROPERTY_ADDRESS, address);
		EntityEDIFormat alternativePayer = this.m_alternativePayer;
		if(alternativePayer != null) api.serializeValue(PROPERTY_ALTERNATIVEPAYER, alternativePayer);
		api.serializeValue(PROPERTY_ATTACHMENTS, this.m_attachments);
		CancelationInfoForOrder cancelationInfo = this.m_cancelationInfo;
		if(cancelationInfo != null) api.serializeValue(PROPERTY_CANCELATIONINFO, cancelationInfo);
		PlaceEDIFormat correspondenceAddress = this.m_correspondenceAddress;
		if(correspondenceAddress != null) api.serializeValue(PROPERTY_CORRESPONDENCEADDRESS, correspondenceAddress);
		Boolean customsNeeded = this.m_customsNeeded;
		if(customsNeeded != null) api.serializeValue(PROPERTY_CUSTOMSNEEDED, customsNeeded);
		PlaceEDIFormat deliveryAddress = this.m_deliveryAddress;
		if(deliveryAddress != null) api.serializeValue(PROPERTY_DELIVERYADDRESS, deliveryAddress);
		DateTime deliveryDate = this.m_deliveryDate;
		if(deliveryDate != null) api.serializeValue(PROPERTY_DELIVERYDATE, deliveryDate);
		api.serializeValue(PROPERTY_DELIVERYTERMS, this.m_deliveryTerms);
		TimeSpan deliveryTimeRange = this.m_deliveryTimeRange;
		if(deliveryTimeRange != null) api.serializeValue(PROPERTY_DELIVERYTIMERANGE, deliveryTimeRange);
		DeliveryType deliveryType = this.m_deliveryType;
		if(deliveryType != null) api.serializeValue(PROPERTY_DELIVERYTYPE, deliveryType);
		String description = this.m_description;
		if(description != null) api.serializeValue(PROPERTY_DESCRIPTION, description);
		PlaceEDIFormat destinationStorageLocation = this.m_destinationStorageLocation;
		if(destinationStorageLocation != null) api.serializeValue(PROPERTY_DESTINATIONSTORAGELOCATION, destinationStorageLocation);
		EDIImage digitalReceiptQRCode = this.m_digitalReceiptQRCode;
		if(digitalReceiptQRCode != null) api.serializeValue(PROPERTY_DIGITALRECEIPTQRCODE, digitalReceiptQRCode);
		Money discount = this.m_discount;
		if(discount != null) api.serializeValue(PROPERTY_DISCOUNT, discount);
		Double discountPercentage = this.m_discountPercentage;
		if(discountPercentage != null) api.serializeValue(PROPERTY_DISCOUNTPERCENTAGE, discountPercentage);
		api.serializeValue(PROPERTY_DISCOUNTS, this.m_discounts);
		DateTime dueDate = this.m_dueDate;
		if(dueDate != null) api.serializeValue(PROPERTY_DUEDATE, dueDate);
		Boolean entertainmentExpenseReceipt = this.m_entertainmentExpenseReceipt;
		if(entertainmentExpenseReceipt != null) api.serializeValue(PROPERTY_ENTERTAINMENTEXPENSERECEIPT, entertainmentExpenseReceipt);
		api.serializeValue(PROPERTY_ERRORMESSAGE, this.m_errorMessage);
		DateTime estimatedArrivalDate = this.m_estimatedArrivalDate;
		if(estimatedArrivalDate != null) api.serializeValue(PROPERTY_ESTIMATEDARRIVALDATE, estimatedArrivalDate);
		Money estimatedFare = this.m_estimatedFare;
		if(estimatedFare != null) api.serializeValue(PROPERTY_ESTIMATEDFARE, estimatedFare);
		String externalData = this.m_externalData;
		if(externalData != null) api.serializeValue(PROPERTY_EXTERNALDATA, externalData);
		String externalOrderID = this.m_externalOrderID;
		if(externalOrderID != null) api.serializeValue(PROPERTY_EXTERNALORDERID, externalOrderID);
		String externalShipmentID = this.m_externalShipmentID;
		if(externalShipmentID != null) api.serializeValue(PROPERTY_EXTERNALSHIPMENTID, externalShipmentID);
		Boolean formalInvoice = this.m_formalInvoice;
		if(formalInvoice != null) api.serializeValue(PROPERTY_FORMALINVOICE, formalInvoice);
		FulfillmentProvider fulfillmentProvider = this.m_fulfillmentProvider;
		if(fulfillmentProvider != null) api.serializeValue(PROPERTY_FULFILLMENTPROVIDER, fulfillmentProvider);
		FulfillmentServiceLevel fulfillmentServiceLevel = this.m_fulfillmentServiceLevel;
		if(fulfillmentServiceLevel != null) api.serializeValue(PROPERTY_FULFILLMENTSERVICELEVEL, fulfillmentServiceLevel);
		Status<FulfillmentStatusType> fulfillmentStatus = this.m_fulfillmentStatus;
		if(fulfillmentStatus != null) api.serializeValue(PROPERTY_FULFILLMENTSTATUS, fulfillmentStatus);
		api.serializeValue(PROPERTY_FULFILLMENTUNITS, this.m_fulfillmentUnits);
		Money insuredAmount = this.m_insuredAmount;
		if(insuredAmount != null) api.serializeValue(PROPERTY_INSUREDAMOUNT, insuredAmount);
		PlaceEDIFormat invoiceAddress = this.m_invoiceAddress;
		if(invoiceAddress != null) api.serializeValue(PROPERTY_INVOICEADDRESS, invoiceAddress);
		DateTime invoiceDate = this.m_invoiceDate;
		if(invoiceDate != null) api.serializeValue(PROPERTY_INVOICEDATE, invoiceDate);
		Boolean invoiceNetAmounts = this.m_invoiceNetAmounts;
		if(invoiceNetAmounts != null) api.serializeValue(PROPERTY_INVOICENETAMOUNTS, invoiceNetAmounts);
		String invoiceNumber = this.m_invoiceNumber;
		if(invoiceNumber != null) api.serializeValue(PROPERTY_INVOICENUMBER, invoiceNumber);
		Status<JobStatusType> jobStatus = this.m_jobStatus;
		if(jobStatus != null) api.serializeValue(PROPERTY_JOBSTATUS, jobStatus);
		Money lineItemGrossAmount = this.m_lineItemGrossAmount;
		if(lineItemGrossAmount != null) api.serializeValue(PROPERTY_LINEITEMGROSSAMOUNT, lineItemGrossAmount);
		Money lineItemNetAmount = this.m_lineItemNetAmount;
		if(lineItemNetAmount != null) api.serializeValue(PROPERTY_LINEITEMNETAMOUNT, lineItemNetAmount);
		api.serializeValue(PROPERTY_LINEITEMS, this.m_lineItems);
		api.serializeValue(PROPERTY_LINKS, this.m_links);
		String nameStr = this.m_name;
		if(nameStr != null) api.serializeValue(PROPERTY_NAME, nameStr);
		Money netAmount = this.m_netAmount;
		if(netAmount != null) api.serializeValue(PROPERTY_NETAMOUNT, netAmount);
		String numberOfReferencedInvoice = this.m_numberOfReferencedInvoice;
		if(numberOfReferencedInvoice != null) api.serializeValue(PROPERTY_NUMBEROFREFERENCEDINVOICE, numberOfReferencedInvoice);
		DateTime orderDate = this.m_orderDate;
		if(orderDate != null) api.serializeValue(PROPERTY_ORDERDATE, orderDate);
		api.serializeValue(PROPERTY_ORDERDISCOUNTS, this.m_orderDiscounts);
		String orderID = this.m_orderID;
		if(orderID != null) api.serializeValue(PROPERTY_ORDERID, orderID);
		api.serializeValue(PROPERTY_ORDERMARKUPS, this.m_orderMarkups);
		String orderNumber = this.m_orderNumber;
		if(orderNumber != null) api.serializeValue(PROPERTY_ORDERNUMBER, orderNumber);
		EntityEDIFormat originator = this.m_originator;
		if(originator != null) api.serializeValue(PROPERTY_ORIGINATOR, originator);
		String packingSlip = this.m_packingSlip;
		if(packingSlip != null) api.serializeValue(PROPERTY_PACKINGSLIP, packingSlip);
		Boolean partialDeliveryAllowed = this.m_partialDeliveryAllowed;
		if(partialDeliveryAllowed != null) api.serializeValue(PROPERTY_PARTIALDELIVERYALLOWED, partialDeliveryAllowed);
		Money payableAmount = this.m_payableAmount;
		if(payableAmount != null) api.serializeValue(PROPERTY_PAYABLEAMOUNT, payableAmount);
		PaymentAccountInfo paymentAccountInfo = this.m_paymentAccountInfo;
		if(paymentAccountInfo != null) api.serializeValue(PROPERTY_PAYMENTACCOUNTINFO, paymentAccountInfo);
		Quantity<UnitOfTime> paymentGracePeriod = this.m_paymentGracePeriod;
		if(paymentGracePeriod != null) api.serializeValue(PROPERTY_PAYMENTGRACEPERIOD, paymentGracePeriod);
		PaymentMethod paymentMethod = this.m_paymentMethod;
		if(paymentMethod != null) api.serializeValue(PROPERTY_PAYMENTMETHOD, paymentMethod);
		api.serializeValue(PROPERTY_PAYMENTOPTIONS, this.m_paymentOptions);
		CardTransactionProcessingData paymentProcessingData = this.m_paymentProcessingData;
		if(paymentProcessingData != null) api.serializeValue(PROPERTY_PAYMENTPROCESSINGDATA, paymentProcessingData);
		PaymentTargetType paymentTargetType = this.m_paymentTargetType;
		if(paymentTargetType != null) api.serializeValue(PROPERTY_PAYMENTTARGETTYPE, paymentTargetType);
		api.serializeValue(PROPERTY_PAYMENTS, this.m_payments);
		EntityEDIFormat pickupContact = this.m_pickupContact;
		if(pickupContact != null) api.serializeValue(PROPERTY_PICKUPCONTACT, pickupContact);
		PlaceEDIFormat pickupLocation = this.m_pickupLocation;
		if(pickupLocation != null) api.serializeValue(PROPERTY_PICKUPLOCATION, pickupLocation);
		TimeSpan pickupTimeRange = this.m_pickupTimeRange;
		if(pickupTimeRange != null) api.serializeValue(PROPERTY_PICKUPTIMERANGE, pickupTimeRange);
		RecipientClassification recipientClassification = this.m_recipientClassification;
		if(recipientClassification != null) api.serializeValue(PROPERTY_RECIPIENTCLASSIFICATION, recipientClassification);
		api.serializeValue(PROPERTY_REFERENCES, this.m_references);
		String registerSerialNumber = this.m_registerSerialNumber;
		if(registerSerialNumber != null) api.serializeValue(PROPERTY_REGISTERSERIALNUMBER, registerSerialNumber);
		String relatedResource = this.m_relatedResource;
		if(relatedResource != null) api.serializeValue(PROPERTY_RELATEDRESOURCE, relatedResource);
		PlaceEDIFormat returnAddress = this.m_returnAddress;
		if(returnAddress != null) api.serializeValue(PROPERTY_RETURNADDRESS, returnAddress);
		api.serializeValue(PROPERTY_SALESANNOTATIONS, this.m_salesAnnotations);
		// m_salesChannel is "" unless setSalesChannel was given null, so this key is normally
		// written even when no channel was ever set. Example: after setSalesChannel(null) the key
		// is omitted here. An order later built from a map that lacks the key gets "" instead of
		// null.
		String salesChannel = this.m_salesChannel;
		if(salesChannel != null) api.serializeValue(PROPERTY_SALESCHANNEL, salesChannel);
		api.serializeValue(PROPERTY_SALESTYPES, this.m_salesTypes);
		CashRegisterSecurityEDIFormat securityData = this.m_securityData;
		if(securityData != null) api.serializeValue(PROPERTY_SECURITYDATA, securityData);
		Boolean shipCarbonNeutral = this.m_shipCarbonNeutral;
		// Properties are written in case-sensitive order of their names, which puts shipUnFree
		// before shipmentID and, further down, taxFreeAmount before taxes. The map constructor and
		// attributesEquals use the same order. A new property must be inserted at its matching
		// place in all three to keep them aligned.
		if(shipCarbonNeutral != null) api.serializeValue(PROPERTY_SHIPCARBONNEUTRAL, shipCarbonNeutral);
		Boolean shipUnFree = this.m_shipUnFree;
		if(shipUnFree != null) api.serializeValue(PROPERTY_SHIPUNFREE, shipUnFree);
		String shipmentID = this.m_shipmentID;
		if(shipmentID != null) api.serializeValue(PROPERTY_SHIPMENTID, shipmentID);
		String shippingLabel = this.m_shippingLabel;
		if(shippingLabel != null) api.serializeValue(PROPERTY_SHIPPINGLABEL, shippingLabel);
		api.serializeValue(PROPERTY_SLOTS, this.m_slots);
		PlaceEDIFormat storageLocation = this.m_storageLocation;
		if(storageLocation != null) api.serializeValue(PROPERTY_STORAGELOCATION, storageLocation);
		Money taxFreeAmount = this.m_taxFreeAmount;
		if(taxFreeAmount != null) api.serializeValue(PROPERTY_TAXFREEAMOUNT, taxFreeAmount);
		api.serializeValue(PROPERTY_TAXES, this.m_taxes);
		Tip tip = this.m_tip;
		if(tip != null) api.serializeValue(PROPERTY_TIP, tip);
		Money totalAmount = this.m_totalAmount;
		if(totalAmount != null) api.serializeValue(PROPERTY_TOTALAMOUNT, totalAmount);
		OrderType type = this.m_type;
		if(type != null) api.serializeValue(PROPERTY_TYPE, type);
		api.serializeValue(PROPERTY_VOUCHERPAYMENTS, this.m_voucherPayments);
		String waiterName = this.m_waiterName;
		if(waiterName != null) api.serializeValue(PROPERTY_WAITERNAME, waiterName);

		// The superclass properties are written after this class's own, so they follow the order
		// properties in the output. Moving this call changes the order of keys in what is written.
		super.serializeToNFON(api);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final NFONSerializerAPI api) throws IOException
	{
		// The type marker is written before any property. It is fixed text, not derived from the
		// class, so renaming or moving the class leaves it unchanged. It already differs from the
		// Java package, lacking the com. and framework. segments.
		api.serializeValue("@type", "n4.datainterchangeformat.jobs.OrderEDIFormat");
		// This call is virtual. For a subclass that overrides serializeToNFON but not toNFON, the
		// subclass properties are written under this class's @type value.
		this.serializeToNFON(api);
	}
}
