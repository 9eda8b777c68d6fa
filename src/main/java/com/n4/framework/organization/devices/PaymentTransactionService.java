package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.devices.PaymentTransactionResult;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.TimezoneRegion;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * A service for access to point of sale devices.
 */
public class PaymentTransactionService
	extends AbstractPaymentTransactionService
	implements SupportsNFON
{
	//
	// Statics
	//	
	/**
	 * Cash account of the organization to credit or debit payments.
	 */
	protected static final String PROPERTY_CASHACCOUNT = "cashAccount";

	// NQA: ignore:NamingConventionCheck
	/**
	 * The language of the android/ios OS on the device
	 */
	protected static final String PROPERTY_DEVICELANGUAGE = "deviceLanguage";
	
	/**
	 * Disables AMEX for the device.
	 */
	protected static final String PROPERTY_DISABLEAMEX = "disableAmex";
	
	/**
	 * Disables tip UI from the checkout screen even if def sb posh tip ui enabled is false 
	 * This property is used for tip UI disabling
	 */
	protected static final String PROPERTY_DISABLETIPUI = "disableTipUI";

	/**
	 * Disables cashback from the checkout screen even if def sb posh cashback enabled is true 
	 * This property is used for cashback disabling.
	 */
	protected static final String PROPERTY_DISABLECASHBACK = "disableCashback";
	
	// NQA: ignore:NamingConventionCheck
	/**
	 * Disables Diners Club from the checkout screen even if def sb posh Diners Club enabled is true 
	 * This property is used for Diners Club disabling.
	 */
	protected static final String PROPERTY_DISABLEDINERSCLUB = "disableDinersClub";
	
	// NQA: ignore:NamingConventionCheck
	/**
	 * Disables loyalty program from the checkout screen even if global loyalty program policy is enabled.
	 * This property is used for loyalty program status disabling.
	 */
	protected static final String PROPERTY_DISABLELOYALTYPROGRAM = "disableLoyaltyProgram";

	// NQA: ignore:NamingConventionCheck
	/**
	 * Disables MasterCard from the checkout screen even if def sb posh MasterCard enabled is true
	 * This property is used for MasterCard disabling.
	 */
	protected static final String PROPERTY_DISABLEMASTERCARD = "disableMasterCard";

	// NQA: ignore:NamingConventionCheck
	/**
	 * Disables Visa from the checkout screen even if def sb posh Visa enabled is true
	 * This property is used for Visa disabling.
	 */
	protected static final String PROPERTY_DISABLEVISA = "disableVisa";


	/**
	 * timezone for terminal
	 */
	protected static final String PROPERTY_TIMEZONEREGION = "timezoneRegion";

	/**
	 * The language of the POS OS on the device
	 */
	protected static final String PROPERTY_TERMINALLANGUAGE = "terminalLanguage";


	// constant serial version UID
	private static final long serialVersionUID = 201812041227132743L;

	// platform default values
	private static final Map<String, Object> s_platformDefaultValues =
		new HashMap<String, Object>();
	/**
	 * This block runs once at class load and sets deviceServiceType to UNDEFINED as the platform
	 * default.
	 */
	static
	{
		s_platformDefaultValues.put("deviceServiceType",
			DeviceServiceType.UNDEFINED);
	}

	//
	// Attributes
	//
	/**
	 * The cash account to credit or debit payments
	 */
	@NFON_READ
	private PDORef<CashAccount> m_cashAccount = null;

	// NQA: ignore:NamingConventionCheck
	/**
	 * The language of the android/ios OS on the device
	 */
	@NFON_READ
	private String m_deviceLanguage = null;

	/**
	 * If this property is null or "false" the device can use AMEX for the payment, otherwise AMEX is disabled 
	 */
	@NFON_READ
	private Boolean m_disableAmex = null;

	/**
	 * If this property is null or "false" the device can use cashback for the payment, otherwise cashback is disabled 
	 */
	@NFON_READ
	private Boolean m_disableCashback = null;

	// NQA: ignore:NamingConventionCheck
	/**
	 * If this property is null or "false" the device can use Diners Club for the payment, otherwise Diners Club is disabled 
	 */
	@NFON_READ
	private Boolean m_disableDinersClub = null;

	// NQA: ignore:NamingConventionCheck
	/**
	 * If this property is null or "false" the loyalty program status is set from global policy, otherwise loyalty program status is disabled
	 */
	@NFON_READ
	private Boolean m_disableLoyaltyProgram = null;


	// NQA: ignore:NamingConventionCheck
	/**
	 * If this property is null or "false" the device can use MasterCard for the payment, otherwise MasterCard is disabled
	 */
	@NFON_READ
	private Boolean m_disableMasterCard = null;

	// NQA: ignore:NamingConventionCheck
	/**
	 * If this property is null or "false" the device can use Visa for the payment, otherwise Visa is disabled
	 */
	@NFON_READ
	private Boolean m_disableVisa = null;

	// NQA: ignore:NamingConventionCheck
	/**
	 * If this property is true tip UI will be hidden forcibly
	 */
	@NFON_READ
	private Boolean m_disableTipUI = null;

	/**
	 * terminal timezone
	 */
	@NFON_READ
	private TimezoneRegion m_timezoneRegion = null;

	/**
	 * The language of the POS java OS on the device
	 */
	@NFON_READ
	private Country m_terminalLanguage = null;


	//
	// Constructors
	//

	/**
	 * Standard constructor with default values
	 */
	public PaymentTransactionService()
	{
		super();
	}

	/**
	 * Standard constructor with default values for the given deviceServiceType
	 *
	 * @param deviceServiceTypeIn the deviceServiceType to use as initial values for the new object
	 */
	public PaymentTransactionService(DeviceServiceType deviceServiceTypeIn)
	{
		// Initial values for this service type come from the superclass, while every field of this
		// class starts null.
		super(deviceServiceTypeIn);
	}

	/**
	 * Protected copy constructor
	 */
	protected PaymentTransactionService(PaymentTransactionService copyService,
		int copyMode)
	{
		super(copyService, copyMode);
		m_cashAccount = copyService.m_cashAccount;
		m_deviceLanguage = copyService.m_deviceLanguage;
		m_disableAmex = copyService.m_disableAmex;
		m_disableCashback = copyService.m_disableCashback;
		m_disableDinersClub = copyService.m_disableDinersClub;
		m_disableLoyaltyProgram = copyService.m_disableLoyaltyProgram;
		m_disableMasterCard = copyService.m_disableMasterCard;
		m_disableTipUI = copyService.m_disableTipUI;
		m_disableVisa = copyService.m_disableVisa;
		m_terminalLanguage = copyService.m_terminalLanguage;
		// Only the timezone region is passed through cloneCopy with the copy mode and then
		// rechecked with checkProperty. Every other field is assigned straight from the source, so
		// the copy and the source refer to the same objects for those fields.
		m_timezoneRegion = checkProperty(PROPERTY_TIMEZONEREGION, null, N4Object.cloneCopy(copyService.m_timezoneRegion, copyMode));
	}

	@Override
	protected N4Object _createClone(int mode)
	{
		// Cloning goes through the copy constructor so that the copy mode reaches the timezone
		// region.
		return new PaymentTransactionService(this, mode);
	}

	/**
	 * Constructs a PaymentTransactionService from map representation to enable loading from file
	 * 
	 * @param values the self-describing map that will fill the object
	 */
	public PaymentTransactionService(Map<String, Object> values)
	{
		super(values);

		// An empty map returns right after the superclass constructor, so every field of this
		// class stays null.
		if (values.isEmpty())
		{
			return;
		}

		// Each key is taken out of the caller's map with remove, so the map shrinks as this
		// constructor reads it. A missing or null value leaves the field null. A value of the
		// wrong type fails its cast with a ClassCastException.
		Object pCashAccount = values.remove(PROPERTY_CASHACCOUNT);
		if (pCashAccount != null)
		{
			m_cashAccount = checkProperty(PROPERTY_CASHACCOUNT, null,
				(PDORef<CashAccount>)pCashAccount);
		}
		Object pDeviceLanguage = values.remove(PROPERTY_DEVICELANGUAGE);
		if (pDeviceLanguage != null)
		{
			m_deviceLanguage = checkProperty(PROPERTY_DEVICELANGUAGE, null,
				(String)pDeviceLanguage);
		}
		Object pDisableAmex = values.remove(PROPERTY_DISABLEAMEX);
		if (pDisableAmex != null)
		{
			m_disableAmex = checkProperty(PROPERTY_DISABLEAMEX, null,
				(Boolean)pDisableAmex);
		}

		Object pDisableCashback = values.remove(PROPERTY_DISABLECASHBACK);
		if (pDisableCashback != null)
		{
			m_disableCashback = checkProperty(PROPERTY_DISABLECASHBACK, null,
				(Boolean)pDisableCashback);
		}
		
		Object pDisableDinersClub = values.remove(PROPERTY_DISABLEDINERSCLUB);
		if (pDisableDinersClub != null)
		{
			m_disableDinersClub = checkProperty(PROPERTY_DISABLEDINERSCLUB, null,
				(Boolean)pDisableDinersClub);
		}
		
		Object pDisableLoyaltyProgram = values.remove(PROPERTY_DISABLELOYALTYPROGRAM);
		if (pDisableLoyaltyProgram != null)
		{
			m_disableLoyaltyProgram = checkProperty(PROPERTY_DISABLELOYALTYPROGRAM, null,
				(Boolean)pDisableLoyaltyProgram);
		}
		
		Object pDisableMasterCard = values.remove(PROPERTY_DISABLEMASTERCARD);
		if (pDisableMasterCard != null)
		{
			m_disableMasterCard = checkProperty(PROPERTY_DISABLEMASTERCARD, null, (Boolean)pDisableMasterCard);
		}

		Object pDisableTipUI = values.remove(PROPERTY_DISABLETIPUI);
		if (pDisableTipUI != null)
		{
			m_disableTipUI = checkProperty(PROPERTY_DISABLETIPUI, null,
				(Boolean)pDisableTipUI);
		}

		Object pDisableVisa = values.remove(PROPERTY_DISABLEVISA);
		if (pDisableVisa != null)
		{
			m_disableVisa = checkProperty(PROPERTY_DISABLEVISA, null, (Boolean) pDisableVisa);
		}
		
		Object pTerminalCountry = values.remove(PROPERTY_TERMINALLANGUAGE);
		if (pTerminalCountry != null)
		{
			m_terminalLanguage = checkProperty(PROPERTY_TERMINALLANGUAGE, null,
				(Country)pTerminalCountry);
		}
		

		Object pTimezoneRegion = values.remove(PROPERTY_TIMEZONEREGION);
		if (pTimezoneRegion != null)
		{
			m_timezoneRegion = checkProperty(PROPERTY_TIMEZONEREGION, null,
				(TimezoneRegion)pTimezoneRegion);
		}
	}


	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		// A subclass instance also passes this check. The comparison here is always made with
		// strict set to true.
		if ((obj != null) && (obj instanceof PaymentTransactionService))
		{
			return attributesEquals((PaymentTransactionService)obj, true);
		}
		return false;
	}

	/**
	 * This internal API is for use of the platform; clients should not use it.
	 */
	protected boolean attributesEquals(PaymentTransactionService obj,
		boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_cashAccount, obj.m_cashAccount, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_deviceLanguage, obj.m_deviceLanguage,
			strict))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_disableAmex, obj.m_disableAmex, strict))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_disableCashback, obj.m_disableCashback, strict))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_disableDinersClub, obj.m_disableDinersClub, strict))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_disableLoyaltyProgram, obj.m_disableLoyaltyProgram, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_disableMasterCard, obj.m_disableMasterCard, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_disableTipUI, obj.m_disableTipUI, strict))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_disableVisa, obj.m_disableVisa, strict))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_terminalLanguage, obj.m_terminalLanguage, strict))
		{
			return false;
		}
		
		// The superclass comparison runs only after every field here has matched, because the &&
		// short-circuits. The strict flag is passed unchanged to each field comparison and to the
		// superclass.
		return CompareHelper.strictOrLooseEquals(m_timezoneRegion, obj.m_timezoneRegion, strict) && 	super.attributesEquals(obj, strict);
	}

	/**
	 * Sets the cash account
	 */
	public void setCashAccount(PDORef<CashAccount> cashAccountIn)
	{
		// The immutability check runs before any value is compared or assigned.
		checkImmutable();
		// The current value is passed along with the new one, and the field is written only inside
		// the lambda.
		checkAndSetChangedValue(PROPERTY_CASHACCOUNT, m_cashAccount,
			cashAccountIn, (cashAccount) -> {
				m_cashAccount = cashAccount;
			});
	}

	/**
	 * @return the cash account
	 */
	public PDORef<CashAccount> getCashAccount()
	{
		return m_cashAccount;
	}

	/**
	 * Device language is kept as a free String, whereas terminal language is a Country.
	 */
	public void setDeviceLanguage(String deviceLanguageIn)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DEVICELANGUAGE, m_deviceLanguage,
			deviceLanguageIn, (deviceLanguage) -> {
				m_deviceLanguage = deviceLanguage;
			});
	}

	/**
	 * @return The language of the android/ios OS on the device
	 */
	public String getDeviceLanguage()
	{
		return m_deviceLanguage;
	}
	
	/**
	 * sets if AMEX is disabled for the device
	 * @param disableAmex true the device is not allowed to use amex. False or null the device can use for the payment
	 */
	public void setDisableAmex(Boolean disableAmex)
	{
		// Null, false and true can all be stored, and null is kept distinct from false.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLEAMEX, m_disableAmex,
			disableAmex, (disableAmex1) -> {
				m_disableAmex = disableAmex1;
			});
	}

	/**
	 * @return true the device is not allowed to use amex. False or null the device can use for the payment
	 */
	public Boolean getDisableAmex()
	{
		return m_disableAmex;
	}
	
	/**
	 * sets if cashback is disabled for the device
	 * @param disableCashback true cashback is set off for the device. False or null does not set anything
	 */
	public void setDisableCashback(Boolean disableCashback)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLECASHBACK, m_disableCashback,
			disableCashback, (disableCashback1) -> {
				m_disableCashback = disableCashback1;
			});
	}

	/**
	 * @return true cashback is set off for the device. False or null does not set anything
	 */
	public Boolean getDisableCashback()
	{
		return m_disableCashback;
	}
	
	/**
	 * sets if Diners Club is disabled for the device
	 * @param disableDinersClub true the device is not allowed to use Diners Club. False or null the device can use for the payment
	 */
	public void setDisableDinersClub(Boolean disableDinersClub)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLEDINERSCLUB, m_disableDinersClub,
			disableDinersClub, (disableDinersClub1) -> {
				m_disableDinersClub = disableDinersClub1;
			});
	}

	/**
	 * @return true the device is not allowed to use Diners Club. False or null the device can use for the payment
	 */
	public Boolean getDisableDinersClub()
	{
		return m_disableDinersClub;
	}
	
	/**
	 * sets if loyalty program status is disabled for the device
	 * @param disableLoyaltyProgram true the loyalty program status will be disabled. False or null the loyalty program status will be used from global loyalty program policy
	 */
	public void setDisableLoyaltyProgram(Boolean disableLoyaltyProgram)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLELOYALTYPROGRAM, m_disableLoyaltyProgram,
			disableLoyaltyProgram, (disableLoyaltyProgram1) -> {
				m_disableLoyaltyProgram = disableLoyaltyProgram1;
			});
	}

	/**
	 * @return true the loyalty program status will be disabled. False or null the loyalty program status will be used from global loyalty program policy
	 */
	public Boolean getDisableLoyaltyProgram()
	{
		return m_disableLoyaltyProgram;
	}

	/**
	 * sets if MasterCard is disabled for the device
	 * @param disableMasterCard true: the device is not allowed to use MasterCard. False or null: the device can use MasterCard for a payment
	 */
	public void setDisableMasterCard(Boolean disableMasterCard)
	{

		checkImmutable();
		// This uses the same pattern as the other setters, with an expression lambda in place of a
		// block.
		checkAndSetChangedValue(PROPERTY_DISABLEMASTERCARD,
			m_disableMasterCard, disableMasterCard,
			(disableMasterCard1) -> m_disableMasterCard = disableMasterCard1);
	}

	/**
	 * @return true: the device is not allowed to use MasterCard. False or null: the device can use MasterCard for a payment
	 */
	public Boolean getDisableMasterCard()
	{
		return m_disableMasterCard;
	}

	/**
	 * Sets whether Tip UI has been disabled from the checkout screen even if def sb posh tip ui enabled is false.
	 * 
	 * @param disableTipUI true: tip ui disabled. False or null: does not set anything
	 */
	public void setDisableTipUI(Boolean disableTipUI)
	{

		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLETIPUI, m_disableTipUI,
			disableTipUI, (disableTipUI1) -> {
				m_disableTipUI = disableTipUI1;
			});
	}

	/**
	 * @return true: tip ui disabled. False or null: does not set anything
	 */
	public Boolean getDisableTipUI()
	{
		return m_disableTipUI;
	}

	/**
	 * sets if Visa is disabled for the device
	 * @param disableVisa true: the device is not allowed to use Visa. False or null: the device can use Visa for a payment
	 */
	public void setDisableVisa(Boolean disableVisa)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISABLEVISA, m_disableVisa,
				disableVisa, (disableVisa1) -> m_disableVisa = disableVisa1);
	}

	/**
	 * @return true: the device is not allowed to use Visa. False or null: the device can use Visa for a payment
	 */
	public Boolean getDisableVisa()
	{
		return m_disableVisa;
	}

	/**
	 * Terminal language is typed as Country, so a plain language String cannot be set here.
	 */
	public void setTerminalLanguage(Country terminalLanguageIn)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TERMINALLANGUAGE, m_terminalLanguage,
			terminalLanguageIn, (terminalLanguage) -> {
				m_terminalLanguage = terminalLanguage;
			});
	}

	public Country getTerminalLanguage()
	{
		return m_terminalLanguage;
	}

	/**
	 * This setter only assigns the field, while observing of the region is handled in
	 * observingChanged.
	 */
	public void setTimezoneRegion(TimezoneRegion timezoneRegionIn)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMEZONEREGION, m_timezoneRegion,
			timezoneRegionIn, (timezoneRegion) -> {
				m_timezoneRegion = timezoneRegion;
			});
	}

	/**
	 * @return the timezoneRegion
	 */
	public TimezoneRegion getTimezoneRegion()
	{
		return m_timezoneRegion;
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#observingChanged(boolean)
	 */
	@Override
	protected void observingChanged(boolean start)
	{
		// The timezone region is the only property of this class registered or unregistered for
		// observing. Any new property that has to be observed must be added here before the call
		// to super.
		checkForObserving(start, PROPERTY_TIMEZONEREGION, m_timezoneRegion);
		super.observingChanged(start);
	}	

	
	/**
	 * Creates a sale payment transaction command on the device associated with this service.
	 *
	 * @param order The order to book the payment.
	 * @param amount The payment amount.
	 * @param incomeTransaction The income transaction to book the payment.
	 * @param cashbackAmount The desired cashback amount.
	 * @param maxCashbackAmount The maximum cashback amount that may be selected.
	 * @param cashForCashbackIn The cash account for the cashback.
	 * @param tipAmount The tip amount.
	 * @param tipPercentage The tip percentage.
	 * @return The sale command.
	 */
	public BatchableQueueableCommand<PaymentTransactionResult, Void>
		getSaleCommand(PDORef<Order> order, Money amount,
			PDORef<IncomeTransaction> incomeTransaction, Money cashbackAmount,
			Money maxCashbackAmount, PDORef<CashAccount> cashForCashbackIn, Money tipAmount, Long tipPercentage)
	{
		// HashMap accepts null values, so all eight keys are present even when an argument is
		// null. A caller that leaves out cashback or tip still sends those keys, each with a null
		// value.
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("order", order); //$NON-NLS-1$
		parameters.put("amount", amount); //$NON-NLS-1$
		parameters.put("incomeTransaction", incomeTransaction); //$NON-NLS-1$
		parameters.put("cashbackAmount", cashbackAmount); //$NON-NLS-1$
		parameters.put("maxCashbackAmount", maxCashbackAmount); //$NON-NLS-1$
		parameters.put("cashbackAccount", cashForCashbackIn); //$NON-NLS-1$
		parameters.put("tipAmount", tipAmount); //$NON-NLS-1$
		parameters.put("tipPercentage", tipPercentage); //$NON-NLS-1$

		// Both sale overloads build a command with the same name and the "sale" operation. They
		// differ only in which keys are in the map.
		BatchableQueueableCommand<PaymentTransactionResult, Void> cmd = //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new BatchableQueueableCommand<PaymentTransactionResult, Void>(this,
				"n4.metacompany.devices.PaymentTransactionService.SaleCommand", //$NON-NLS-1$
				PersistenceOperation.OTHER, "sale", false, parameters, //$NON-NLS-1$
				new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		// Only order and amount are listed as apply parameters, both with the flag 128. Cashback,
		// tip and the income transaction travel in the parameters map alone.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, order), //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new ApplyCommandParameter(128, null, amount)}); //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops

		return cmd;
	}

	/**
	 * Creates a sale payment transaction command on the device associated with this service.
	 *
	 * @param order The order to book the payment.
	 * @param amount The payment amount.
	 * @return The sale command.
	 */
	public BatchableQueueableCommand<PaymentTransactionResult, Void>
	getSaleCommand(PDORef<Order> order, Money amount)
	{
		// Only order and amount are put here, so the cashback, tip and income transaction keys are
		// absent rather than null.
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("order", order); //$NON-NLS-1$
		parameters.put("amount", amount); //$NON-NLS-1$

		BatchableQueueableCommand<PaymentTransactionResult, Void> cmd = //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
				new BatchableQueueableCommand<PaymentTransactionResult, Void>(this,
						"n4.metacompany.devices.PaymentTransactionService.SaleCommand", //$NON-NLS-1$
						PersistenceOperation.OTHER, "sale", false, parameters, //$NON-NLS-1$
						new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, order), //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
				new ApplyCommandParameter(128, null, amount)}); //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops

		return cmd;
	}

	/**
	 * Creates a refund command on the device associated with this service.
	 *
	 * @param order The order that was paid.
	 * @param amount The refund amount.
	 * @param incomeTransaction The income transaction from the original payment.
	 * @return The refund command.
	 */
	public BatchableQueueableCommand<PaymentTransactionResult, Void>
		getRefundCommand(PDORef<Order> order, Money amount,
			PDORef<IncomeTransaction> incomeTransaction)
	{
		// The income transaction is given from the original payment, unlike in the shorter refund
		// overload.
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("order", order); //$NON-NLS-1$
		parameters.put("amount", amount); //$NON-NLS-1$
		parameters.put("incomeTransaction", incomeTransaction); //$NON-NLS-1$

		// Both refund overloads share the command name and the "refund" operation and list the
		// same two apply parameters.
		BatchableQueueableCommand<PaymentTransactionResult, Void> cmd = //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new BatchableQueueableCommand<PaymentTransactionResult, Void>(this,
				"n4.metacompany.devices.PaymentTransactionService.RefundCommand", //$NON-NLS-1$
				PersistenceOperation.OTHER, "refund", false, parameters, //$NON-NLS-1$
				new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, order), //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new ApplyCommandParameter(128, null, amount)}); //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops

		return cmd;
	}

	/**
	 * Creates a refund command on the device associated with this service.
	 *
	 * @param order The order that was paid.
	 * @param amount The refund amount.
	 * @return The refund command.
	 */
	public BatchableQueueableCommand<PaymentTransactionResult, Void>
	getRefundCommand(PDORef<Order> order, Money amount)
	{
		// Only order and amount are put here, so no income transaction key is present.
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("order", order); //$NON-NLS-1$
		parameters.put("amount", amount); //$NON-NLS-1$

		BatchableQueueableCommand<PaymentTransactionResult, Void> cmd = //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
				new BatchableQueueableCommand<PaymentTransactionResult, Void>(this,
						"n4.metacompany.devices.PaymentTransactionService.RefundCommand", //$NON-NLS-1$
						PersistenceOperation.OTHER, "refund", false, parameters, //$NON-NLS-1$
						new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, order), //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
				new ApplyCommandParameter(128, null, amount)}); //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops

		return cmd;
	}

	/**
	 * Provide information for continuing of a pending payment.
	 *
	 * @param transactionRequestID The internal id of the transaction.
	 *
	 * @param data The serialized answer data.
	 */
	public BatchableQueueableCommand<PaymentTransactionResult, Void>
		getContinuePaymentTransactionCommand(Long transactionRequestID, ByteBuffer data)
	{

		// The transaction request ID identifies the pending payment, and data carries the
		// serialized answer that lets it continue.
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("transactionRequestID", transactionRequestID); //$NON-NLS-1$
		parameters.put("data", data); //$NON-NLS-1$

		BatchableQueueableCommand<PaymentTransactionResult, Void> cmd = //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new BatchableQueueableCommand<PaymentTransactionResult, Void>(this,
				"n4.metacompany.devices.PaymentTransactionService.ContinuePaymentTransactionCommand", //$NON-NLS-1$
				PersistenceOperation.OTHER, "continuePaymentTransaction", false, parameters, //$NON-NLS-1$
				new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		// Both the request ID and the data buffer are listed as apply parameters with the flag
		// 128.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, transactionRequestID), //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new ApplyCommandParameter(128, null, data)}); //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops

		return cmd;
	}

	/**
	 * Declines a pending payment.
	 *
	 * @param transactionRequestID The internal id of the transaction.
	 */
	public BatchableQueueableCommand<PaymentTransactionResult, Void>
		getDeclinePaymentTransactionCommand(Long transactionRequestID)
	{

		// Declining needs only the request ID, so the map holds a single key.
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("transactionRequestID", transactionRequestID); //$NON-NLS-1$

		BatchableQueueableCommand<PaymentTransactionResult, Void> cmd = //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops
			new BatchableQueueableCommand<PaymentTransactionResult, Void>(this,
				"n4.metacompany.devices.PaymentTransactionService.DeclinePaymentTransactionCommand", //$NON-NLS-1$
				PersistenceOperation.OTHER, "declinePaymentTransaction", false, parameters, //$NON-NLS-1$
				new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});

		// The request ID is the only apply parameter here.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, transactionRequestID)}); //NSA: ignore:PMD.AvoidInstantiatingObjectsInLoops

		return cmd;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.n4.framework.model.PersistableDataObject#getDOReference(boolean)
	 */
	@Override
	public IDORef<Device2, PaymentTransactionService> getDOReference(
		boolean reduced)
	{
		// This requests the same reference class as getPaymentTransactionServiceDOReference.
		return _getDOReference(PaymentTransactionServiceDORef.class,
			reduced);
	}

	/**
	 * Creates a PaymentTransactionServiceDORef reference for this object.
	 * This internal API is for use of the platform; clients should not use it.
	 *
	 * @param reduced true to create the reference without display infos
	 * @return new reference for this object.
	 */
	public PaymentTransactionServiceDORef getPaymentTransactionServiceDOReference(
		boolean reduced)
	{
		// The cast matches the class passed to _getDOReference, so the returned reference is typed
		// to this service.
		return (PaymentTransactionServiceDORef)_getDOReference(
			PaymentTransactionServiceDORef.class, reduced);
	}

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		// Null fields are left out of the output entirely. Reading that output back through the
		// map constructor therefore leaves them null, which the Boolean flags treat the same as
		// false.
		if (m_cashAccount != null)
		{
			serializer.serializeValue(PROPERTY_CASHACCOUNT, m_cashAccount);
		}

		if (m_deviceLanguage != null)
		{
			serializer.serializeValue(PROPERTY_DEVICELANGUAGE, m_deviceLanguage);
		}

		if (m_disableAmex != null)
		{
			serializer.serializeValue(PROPERTY_DISABLEAMEX, m_disableAmex);
		}

		if (m_disableCashback != null)
		{
			serializer.serializeValue(PROPERTY_DISABLECASHBACK, m_disableCashback);
		}

		if (m_disableDinersClub != null)
		{
			serializer.serializeValue(PROPERTY_DISABLEDINERSCLUB, m_disableDinersClub);
		}

		if (m_disableLoyaltyProgram != null)
		{
			serializer.serializeValue(PROPERTY_DISABLELOYALTYPROGRAM, m_disableLoyaltyProgram);
		}

		if (m_disableMasterCard != null)
		{
			serializer.serializeValue(PROPERTY_DISABLEMASTERCARD, m_disableMasterCard);
		}

		if (m_disableTipUI != null)
		{
			serializer.serializeValue(PROPERTY_DISABLETIPUI, m_disableTipUI);
		}

		if (m_disableVisa != null)
		{
			serializer.serializeValue(PROPERTY_DISABLEVISA, m_disableVisa);
		}

		if (m_terminalLanguage != null)
		{
			serializer.serializeValue(PROPERTY_TERMINALLANGUAGE, m_terminalLanguage);
		}

		if (m_timezoneRegion != null)
		{
			serializer.serializeValue(PROPERTY_TIMEZONEREGION, m_timezoneRegion);
		}
		// Inherited properties are written after this class's own properties.
		super.serializeToNFON(serializer);
    }

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type entry is written ahead of every property that serializeToNFON writes.
        serializer.serializeValue("@type", "n4.organization.devices.PaymentTransactionService");
        serializeToNFON(serializer);
    }

	@Override
	protected String getTypeShortName()
	{
		// This short name is a fixed literal, separate from the type string written by toNFON.
		return "devices_paymenttransactionservice"; //$NON-NLS-1$
	}

}
