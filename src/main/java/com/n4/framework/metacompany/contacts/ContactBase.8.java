package com.n4.framework.metacompany.contacts;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.PriceList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;
import java.util.HashMap;
import java.util.Map;

/**
 * Contact object; among others it has factory methods that build batchable
 * commands for contact operations such as deposits, customer and supplier
 * categories, loyalty programs, coupons, rewards and price lists.
 */
public abstract class ContactBase extends PersistableDataObject implements Starrable, Muteable, 
	Likeable, Archiveable, HasHighlightColor,
	ExternalActivityPostable, Alertable, HasIdentityImages, Commentable,
	HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries, 
	HasTags, Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates, Quotable, 
	IsEntityObject, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment, SupportsNFON
{
	
	/**
	 * Builds the deposit-order command for this contact with an explicit device account. Both
	 * arguments go into the parameter map, but only the amount becomes an apply parameter, so the
	 * device account reaches the command through the map alone.
	 */
	public BatchableQueueableCommand<Order,Void> getCreateCustomerDepositOrderCommand( final Money amount, final PDORef<DeviceAccount> deviceAccount  )
	{
		// A fresh map is built on every call, so no two commands from this class share a parameter
		// map.
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "amount", amount );
		parameters.put( "deviceAccount", deviceAccount );
		
		// The command class and method are named by plain strings that the compiler does not
		// check, so renaming the command class or the method leaves this string pointing at the
		// old name.
		final BatchableQueueableCommand<Order,Void> queuedCommand = 
			new BatchableQueueableCommand<Order,Void>( this, "n4.metacompany.contacts.commands.CreateCustomerDepositOrderCommand", PersistenceOperation.OTHER, "createCustomerDepositOrder", true, parameters );
		
		// The apply parameters follow the argument order. Every entry in this class uses the same
		// 128 and null for its first two arguments, and only the last argument changes.
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, amount );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * This overload leaves the "deviceAccount" key out of the map entirely rather than storing
	 * null, so a check for the key tells the two overloads apart.
	 */
	public BatchableQueueableCommand<Order,Void> getCreateCustomerDepositOrderCommand( final Money amount  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "amount", amount );
		
		final BatchableQueueableCommand<Order,Void> queuedCommand = 
			new BatchableQueueableCommand<Order,Void>( this, "n4.metacompany.contacts.commands.CreateCustomerDepositOrderCommand", PersistenceOperation.OTHER, "createCustomerDepositOrder", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, amount );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Unlike most factories here, the four category commands pass false for the boolean
	 * constructor flag. Keep that flag in step with the matching Remove and Supplier variants.
	 */
	public BatchableQueueableCommand<Void,Void> getAddCustomerCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> customerCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		// The whole DataList goes in as one value under a single key, and the same list object is
		// also the apply parameter.
		parameters.put( "customerCategories", customerCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.AddCustomerCategoriesCommand", PersistenceOperation.OTHER, "addCustomerCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, customerCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Mirrors the add command and differs only in the class string and the method name. An empty
	 * list is passed through unchanged.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveCustomerCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> customerCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "customerCategories", customerCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.RemoveCustomerCategoriesCommand", PersistenceOperation.OTHER, "removeCustomerCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, customerCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * No apply parameters are set here, so the credit limit is carried only by the "creditLimit"
	 * map entry.
	 */
	public BatchableQueueableCommand<Void,Void> getSetSupplierCreditLimitCommand( final Money creditLimit  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "creditLimit", creditLimit );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SetSupplierCreditLimitCommand", PersistenceOperation.OTHER, "setSupplierCreditLimit", true, parameters );
		
		return( queuedCommand );
	}

	public BatchableQueueableCommand<Void,Void> getAddSupplierCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> supplierCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "supplierCategories", supplierCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.AddSupplierCategoriesCommand", PersistenceOperation.OTHER, "addSupplierCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, supplierCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	public BatchableQueueableCommand<Void,Void> getRemoveSupplierCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> supplierCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "supplierCategories", supplierCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.RemoveSupplierCategoriesCommand", PersistenceOperation.OTHER, "removeSupplierCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, supplierCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Full subscribe form. The start date, email and phone are stored even when null, so their
	 * keys are always present in the map.
	 */
	public BatchableQueueableCommand<Void,Void> getSubscribeToLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program, final DateTime startDate, final String email, final String phone  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		parameters.put( "startDate", startDate );
		parameters.put( "email", email );
		parameters.put( "phone", phone );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SubscribeToLoyaltyProgramCommand", PersistenceOperation.OTHER, "subscribeToLoyaltyProgram", true, parameters );
		
		// Only the program becomes an apply parameter. The date and contact details travel in the
		// map alone.
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Short form. The "startDate", "email" and "phone" keys are absent, not null, but the apply
	 * parameters match the full form.
	 */
	public BatchableQueueableCommand<Void,Void> getSubscribeToLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SubscribeToLoyaltyProgramCommand", PersistenceOperation.OTHER, "subscribeToLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The end date is put in the map but is not an apply parameter, so both overloads produce the
	 * same apply parameters.
	 */
	public BatchableQueueableCommand<Void,Void> getUnsubscribeFromLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program, final DateTime endDate  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		parameters.put( "endDate", endDate );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.UnsubscribeFromLoyaltyProgramCommand", PersistenceOperation.OTHER, "unsubscribeFromLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Short form with no "endDate" key.
	 */
	public BatchableQueueableCommand<Void,Void> getUnsubscribeFromLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.UnsubscribeFromLoyaltyProgramCommand", PersistenceOperation.OTHER, "unsubscribeFromLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The Boolean is boxed and stored as given, so null, true and false are three distinct values
	 * in both the map and the apply parameters.
	 */
	public BatchableQueueableCommand<Void,Void> getSetPaymentsEnabledCommand( final PDORef<LoyaltyProgram> program, final Boolean paymentsEnabled  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		parameters.put( "paymentsEnabled", paymentsEnabled );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SetPaymentsEnabledCommand", PersistenceOperation.OTHER, "setPaymentsEnabled", true, parameters );
		
		// Two apply parameters, program first and flag second. Swapping them changes what index 0
		// and index 1 carry.
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, paymentsEnabled );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The full coupon form stores promotion, email and phone in the map. Its result type pairs a
	 * DORef with a RewardEDIFormat.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> getIssueCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod, final PDORef<CouponPromotion> promotion, final String couponEmail, final String couponPhone  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		parameters.put( "promotion", promotion );
		parameters.put( "couponEmail", couponEmail );
		parameters.put( "couponPhone", couponPhone );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat>( this, "n4.metacompany.contacts.commands.IssueCouponCommand", PersistenceOperation.OTHER, "issueCoupon", true, parameters );
		
		// Only the discount rule and the expiration period become apply parameters, in that order.
		// Both overloads produce the same apply parameters.
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Short form with no "promotion", "couponEmail" or "couponPhone" keys.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> getIssueCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat>( this, "n4.metacompany.contacts.commands.IssueCouponCommand", PersistenceOperation.OTHER, "issueCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Same inputs as issueCoupon plus a printer, but this one targets IssueCustomerCouponCommand
	 * and its second result type is a DataList of persistable objects, not a RewardEDIFormat.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> getIssueCustomerCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod, final PDORef<CouponPromotion> promotion, final String couponEmail, final String couponPhone, final IDORef<Device2,PrintingService> printer  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		parameters.put( "promotion", promotion );
		parameters.put( "couponEmail", couponEmail );
		parameters.put( "couponPhone", couponPhone );
		// The printer is stored only in the map and never appears among the apply parameters.
		parameters.put( "printer", printer );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>>( this, "n4.metacompany.contacts.commands.IssueCustomerCouponCommand", PersistenceOperation.OTHER, "issueCustomerCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Short form. It has no printer key either, so only the rule and the period are in the map.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> getIssueCustomerCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>>( this, "n4.metacompany.contacts.commands.IssueCustomerCouponCommand", PersistenceOperation.OTHER, "issueCustomerCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * This one builds a SecondaryBatchQueueCommand instead of a BatchableQueueableCommand. Its
	 * first result type is an IDORef from a ContactBase subtype to a Coupon.
	 */
	public SecondaryBatchQueueCommand<IDORef<? extends ContactBase,Coupon>,Void > getAssignCouponCommand( final PDORef<PreIssuedCoupon> coupon  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "coupon", coupon );
		
		final SecondaryBatchQueueCommand<IDORef<? extends ContactBase,Coupon>,Void > queuedCommand = 
			new SecondaryBatchQueueCommand<IDORef<? extends ContactBase,Coupon>,Void >( this, "n4.metacompany.contacts.commands.AssignCouponCommand", PersistenceOperation.OTHER, "assignCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, coupon );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The promotion here is a RewardPromotion, not a CouponPromotion. It is stored in the map
	 * only, and the second result type is Void.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > getInviteRewardCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod, final PDORef<RewardPromotion> promotion  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		parameters.put( "promotion", promotion );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void >( this, "n4.metacompany.contacts.commands.InviteRewardCommand", PersistenceOperation.OTHER, "inviteReward", true, parameters );
		
		// The apply parameters are the same pair as in the coupon factories, rule first and period
		// second.
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Short form with no "promotion" key.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > getInviteRewardCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void >( this, "n4.metacompany.contacts.commands.InviteRewardCommand", PersistenceOperation.OTHER, "inviteReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The reward ID is a plain String passed as given, null included, to both the map and the
	 * single apply parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getIssueRewardCommand( final String rewardID  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "rewardID", rewardID );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.IssueRewardCommand", PersistenceOperation.OTHER, "issueReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, rewardID );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Like assignCoupon, this is a SecondaryBatchQueueCommand. It takes a PreIssuedReward and its
	 * first result type is typed on PromotionReward.
	 */
	public SecondaryBatchQueueCommand<IDORef<? extends ContactBase,PromotionReward>,Void > getAssignRewardCommand( final PDORef<PreIssuedReward> reward  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "reward", reward );
		
		final SecondaryBatchQueueCommand<IDORef<? extends ContactBase,PromotionReward>,Void > queuedCommand = 
			new SecondaryBatchQueueCommand<IDORef<? extends ContactBase,PromotionReward>,Void >( this, "n4.metacompany.contacts.commands.AssignRewardCommand", PersistenceOperation.OTHER, "assignReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, reward );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The command class string here carries a "ContactBase" prefix, unlike most others in this
	 * class. No apply parameters are set, so email and phone reach the command only through the
	 * map.
	 */
	public BatchableQueueableCommand<Void,Void> getIssueCustomerCardCommand( final String email, final String phone  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "email", email );
		parameters.put( "phone", phone );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.ContactBaseIssueCustomerCardCommand", PersistenceOperation.OTHER, "issueCustomerCard", true, parameters );
		
		return( queuedCommand );
	}

	/**
	 * Takes no arguments. The map stays empty and no apply parameters are set.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveIssuedCustomerCardCommand(  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.ContactBaseRemoveIssuedCustomerCardCommand", PersistenceOperation.OTHER, "removeIssuedCustomerCard", true, parameters );
		
		return( queuedCommand );
	}

	/**
	 * The resources parameter is not final because it is reassigned when null.
	 */
	public BatchableQueueableCommand<Void,Void> getCreatePriceListCommand( final PriceList priceList, DataList<? extends Resource> resources  )
	{
		// A null resources argument becomes an empty DataList before use, so neither the map entry
		// nor the second apply parameter is ever null here.
		if (resources == null){ resources = new DataList<Resource>(); }
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "priceList", priceList );
		parameters.put( "resources", resources );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.CreatePriceListCommand", PersistenceOperation.OTHER, "createPriceList", true, parameters );
		
		// Two apply parameters, the price list first and the resources second.
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, priceList );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, resources );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Short form. It puts an empty resource list into the map, so the "resources" key is always
	 * present, but it sets only one apply parameter, unlike the two-argument form with an empty
	 * list.
	 */
	public BatchableQueueableCommand<Void,Void> getCreatePriceListCommand( final PriceList priceList  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "priceList", priceList );
		parameters.put( "resources", new DataList<Resource>() );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.CreatePriceListCommand", PersistenceOperation.OTHER, "createPriceList", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, priceList );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	
}
