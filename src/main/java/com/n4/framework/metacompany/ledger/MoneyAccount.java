package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

/**
 * @N4Interface n4.metacompany.ledger.MoneyAccount
* @N4Webapplicationscope
 */
public abstract class MoneyAccount extends Account implements com.n4.framework.model.SupportsNFON
{
	protected static final String[] s_allowedSecondaryCommands_planPaymentTransaction = {
				"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
				"n4.metacompany.ledger.commands.PayCommand#pay"
		};
	protected static final String[] s_allowedSecondaryCommands_recordPaymentTransaction = {
				"n4.metacompany.ledger.commands.PayCommand#pay"
		};

	public MoneyAccount()
	{
		super();
	}

	public MoneyAccount(MoneyAccountPurpose a_purpose, Currency a_currency, String a_name,
						com.n4.framework.metacompany.ledger.AccountType a_type)
	{
		super(a_currency, a_name, a_type);

		if (a_purpose != null)
		{
			m_purpose = checkProperty(PROPERTY_PURPOSE, m_purpose, a_purpose);
		}
	}

	protected MoneyAccount(MoneyAccount a_source, int a_cloneMode)
	{
		super(a_source, a_cloneMode);

		m_purpose = a_source.m_purpose;
		m_supportedPaymentMethods = checkProperty(PROPERTY_SUPPORTEDPAYMENTMETHODS, null, com.n4.framework.model.N4Object.cloneCopy (a_source.m_supportedPaymentMethods, a_cloneMode));
	}

	public MoneyAccount(java.util.Map<String, Object> a_attributes)
	{
		super(a_attributes );
		if (a_attributes.isEmpty()) return;

		Object l_purpose_ = a_attributes.remove(PROPERTY_PURPOSE);
		if (l_purpose_ != null)
		{
			m_purpose = checkProperty(PROPERTY_PURPOSE, null, (MoneyAccountPurpose) l_purpose_);
		}
		Object l_supportedPaymentMethods_ = a_attributes.remove(PROPERTY_SUPPORTEDPAYMENTMETHODS);
		if (l_supportedPaymentMethods_ != null)
		{
			m_supportedPaymentMethods = checkProperty(PROPERTY_SUPPORTEDPAYMENTMETHODS, null, (com.n4.framework.lang.DataEnumSet<PaymentMethod>) l_supportedPaymentMethods_);
		}
	}


	@Override
	public boolean strictEquals(Object a_other)
	{
		if (this == a_other) return true;

		if ((a_other == null) || !(a_other instanceof MoneyAccount)) return false;

		return attributesEquals((MoneyAccount) a_other, true);
	}

	protected boolean attributesEquals(MoneyAccount a_other, boolean a_strictEquals)
	{
		if (!CompareHelper.strictOrLooseEquals(m_purpose, a_other.m_purpose, a_strictEquals))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_supportedPaymentMethods, a_other.m_supportedPaymentMethods, a_strictEquals))
		{
			return false;
		}

		return super.attributesEquals(a_other, a_strictEquals);
	}



	/**
	 * @generated
	 * @param a_purpose: null is not allowed for purpose.
	 * @N4IgnoreInMapping
	 */
	public void setPurpose(MoneyAccountPurpose a_purpose)
	{
		super.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PURPOSE, m_purpose, a_purpose, (p) -> m_purpose = p);
	}

	/**
	 * @generated
	 * @return MoneyAccountPurpose the value of the 'purpose' property of this MoneyAccount object.
	 * @N4IgnoreInMapping
	 */
	public MoneyAccountPurpose getPurpose()
	{
		return m_purpose;
	}

	/**
	 * @generated
	 * @param a_supportedPaymentMethods: null is allowed for supportedPaymentMethods.
	 * @N4IgnoreInMapping
	 */
	public void setSupportedPaymentMethods(com.n4.framework.lang.DataEnumSet<PaymentMethod> a_supportedPaymentMethods)
	{
		super.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_SUPPORTEDPAYMENTMETHODS, m_supportedPaymentMethods, a_supportedPaymentMethods, (p) -> m_supportedPaymentMethods = p);
	}

	/**
	 * @generated
	 * @return com.n4.framework.lang.DataEnumSet<PaymentMethod> the value of the 'supportedPaymentMethods' property of this MoneyAccount object.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.lang.DataEnumSet<PaymentMethod> getSupportedPaymentMethods()
	{
		return m_supportedPaymentMethods;
	}

	@Override
	protected void observingChanged(boolean a_newState)
	{
		checkForObserving(a_newState, PROPERTY_SUPPORTEDPAYMENTMETHODS, m_supportedPaymentMethods);
		super.observingChanged(a_newState);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.MoneyAccount##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.MoneyAccount##DisplayObject", this, true, null);
	}

	/**
	 * @generated
	 * @param a_transaction: null is not allowed for transaction.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getPlanPaymentTransactionCommand(PaymentTransaction a_transaction)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("transaction", a_transaction);

		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> l_command_ = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> (this, "n4.metacompany.ledger.commands.PlanPaymentTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "planPaymentTransaction", true, l_parameters_, s_allowedSecondaryCommands_planPaymentTransaction);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_transaction)
			});
		l_command_.applyCreateParameterToPersistenceCoordinator("transaction");
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_transaction: null is not allowed for transaction.
	 * @param a_valueDate: null is allowed for valueDate.
	 * @param a_transactionDate: null is allowed for transactionDate.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(PaymentTransaction a_transaction, 
			com.n4.framework.model.common.Date a_valueDate, 
			com.n4.framework.model.common.DateTime a_transactionDate)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("transaction", a_transaction);
		l_parameters_.put("valueDate", a_valueDate);
		l_parameters_.put("transactionDate", a_transactionDate);

		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> l_command_ = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> (this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentTransaction", true, l_parameters_, s_allowedSecondaryCommands_recordPaymentTransaction);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_transaction)
			});
		l_command_.applyCreateParameterToPersistenceCoordinator("transaction");
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_transaction: null is not allowed for transaction.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> getRecordPaymentTransactionCommand(PaymentTransaction a_transaction)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("transaction", a_transaction);

		com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> l_command_ = new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<PaymentTransaction, Void> (this, "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentTransaction", true, l_parameters_, s_allowedSecondaryCommands_recordPaymentTransaction);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_transaction)
			});
		l_command_.applyCreateParameterToPersistenceCoordinator("transaction");
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_transaction: null is not allowed for transaction.
	 * @param a_withContinuation: null is allowed for withContinuation.
	 * @param a_valueDate: null is allowed for valueDate.
	 * @param a_transactionDate: null is allowed for transactionDate.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(MoneyTransfer a_transaction, 
			Boolean a_withContinuation, 
			com.n4.framework.model.common.Date a_valueDate, 
			com.n4.framework.model.common.DateTime a_transactionDate)
	{
		if (a_withContinuation == null)
		{
			a_withContinuation = Boolean.FALSE;
		}

		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("transaction", a_transaction);
		l_parameters_.put("withContinuation", a_withContinuation);
		l_parameters_.put("valueDate", a_valueDate);
		l_parameters_.put("transactionDate", a_transactionDate);

		com.n4.framework.model.command.BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> l_command_ = new com.n4.framework.model.command.BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> (this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordMoneyTransfer", true, l_parameters_);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_transaction),
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_withContinuation)
			});
		l_command_.applyCreateParameterToPersistenceCoordinator("transaction");
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_transaction: null is not allowed for transaction.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> getRecordMoneyTransferCommand(MoneyTransfer a_transaction)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("transaction", a_transaction);
		l_parameters_.put("withContinuation", Boolean.FALSE);

		com.n4.framework.model.command.BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> l_command_ = new com.n4.framework.model.command.BatchableQueueableCommand<MoneyTransfer, MoneyTransfer> (this, "n4.metacompany.ledger.commands.RecordMoneyTransferCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordMoneyTransfer", true, l_parameters_);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_transaction)
			});
		l_command_.applyCreateParameterToPersistenceCoordinator("transaction");
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_paymentMethod: null is not allowed for paymentMethod.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddSupportedPaymentMethodCommand(PaymentMethod a_paymentMethod)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("paymentMethod", a_paymentMethod);

		com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> l_command_ = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> (this, "n4.metacompany.ledger.commands.AddSupportedPaymentMethodCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addSupportedPaymentMethod", true, l_parameters_);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_paymentMethod)
			});
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_paymentMethod: null is not allowed for paymentMethod.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveSupportedPaymentMethodCommand(PaymentMethod a_paymentMethod)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("paymentMethod", a_paymentMethod);

		com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> l_command_ = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> (this, "n4.metacompany.ledger.commands.RemoveSupportedPaymentMethodCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeSupportedPaymentMethod", true, l_parameters_);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_paymentMethod)
			});
		return l_command_;
	}

	/**
	 * @generated
	 * @param a_name: null is not allowed for name.
	 * @N4IgnoreInMapping
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetNameCommand(String a_name)
	{
		java.util.Map<String, Object> l_parameters_ = new java.util.HashMap<String, Object>();
		l_parameters_.put("name", a_name);

		com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> l_command_ = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> (this, "n4.metacompany.ledger.commands.SetNameCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setName", true, l_parameters_);
		l_command_.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]
			{
				new com.n4.framework.model.internal.ApplyCommandParameter(128, null, a_name)
			});
		return l_command_;
	}

	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_moneyaccount", getID());
	}

	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_moneyaccount";
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
	{
		MoneyAccountPurpose purpose_ = m_purpose;
		if (purpose_ != null)
		{
			a_serializer.serializeValue ("purpose", purpose_);
		}
		com.n4.framework.lang.DataEnumSet<PaymentMethod> supportedPaymentMethods_ = m_supportedPaymentMethods;
		if (supportedPaymentMethods_ != null)
		{
			a_serializer.serializeValue ("supportedPaymentMethods", supportedPaymentMethods_);
		}
		super.serializeToNFON (a_serializer);
	}



	/**
	 * @generated
	 * @N4IgnoreInMapping
	 */
	private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
	{
		return new com.n4.framework.model.commands.mapping.Mapping(new com.n4.framework.model.commands.mapping.MappingEntry[]
		{
		  // mapping entry for property Currency
		  new com.n4.framework.model.commands.mapping.MappingEntry("currency", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
		  {
		  	new com.n4.framework.model.commands.mapping.MappingCommandEntry(
	com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
	  new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]
	  {
	    new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
	"n4.metacompany.ledger.commands.SetCurrencyCommand",
		  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
		  {
		    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
	com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
	  "currency")
		  },
	com.n4.framework.model.commands.mapping.MappingCommandHint.MONEYACCOUNT_SETCURRENCY, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setCurrency", false, null, null
)
	  }, null, null
		 )
		  }),
		  // mapping entry for property Data
		  new com.n4.framework.model.commands.mapping.MappingEntry("data", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
		  {
		  	new com.n4.framework.model.commands.mapping.MappingCommandEntry(
	com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
	  new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]
	  {
	    new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
	"n4.metacompany.common.commands.DataBagModificationCommand",
		  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
		  {
		    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
	com.n4.framework.model.commands.mapping.MappingCommandParameterType.CHANGESET,
	  "changes")
		  },
	com.n4.framework.model.commands.mapping.MappingCommandHint.MONEYACCOUNT_UPDATEDATABAG, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null
)
	  }, null, null
		 )
		  }),
		  // mapping entry for property Description
		  new com.n4.framework.model.commands.mapping.MappingEntry("description", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
		  {
		  	new com.n4.framework.model.commands.mapping.MappingCommandEntry(
	com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
	  new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]
	  {
	    new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
	"n4.metacompany.ledger.commands.SetDescriptionCommand",
		  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
		  {
		    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
	com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
	  "description")
		  },
	com.n4.framework.model.commands.mapping.MappingCommandHint.MONEYACCOUNT_SETDESCRIPTION, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setDescription", false, null, null
)
	  }, null, null
		 )
		  }),
		  // mapping entry for property ManagedBy
		  new com.n4.framework.model.commands.mapping.MappingEntry("managedBy", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
		  {
		  	new com.n4.framework.model.commands.mapping.MappingCommandEntry(
	com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
	  new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]
	  {
	    new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
	"n4.metacompany.ledger.commands.SetManagedByCommand",
		  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
		  {
		    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
	com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
	  "managedBy")
		  },
	com.n4.framework.model.commands.mapping.MappingCommandHint.MONEYACCOUNT_SETMANAGEDBY, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setManagedBy", false, null, null
)
	  }, null, null
		 )
		  }),
		  // mapping entry for property Name
		  new com.n4.framework.model.commands.mapping.MappingEntry("name", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
		  {
		  	new com.n4.framework.model.commands.mapping.MappingCommandEntry(
	com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
	  new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]
	  {
	    new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
	"n4.metacompany.ledger.commands.SetNameCommand",
		  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
		  {
		    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
	com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
	  "name")
		  },
	com.n4.framework.model.commands.mapping.MappingCommandHint.MONEYACCOUNT_SETNAME, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setName", false, null, null
)
	  }, null, null
		 )
		  })
		});
	}


	/**
	 * @generated
	 * @N4IgnoreInMapping
	 */
	@Override
	protected String getTypeShortName()
	{
		return "ledger_moneyaccount";
	}

	/**
	 * @N4IgnoreInMapping
	 */
	private static final long serialVersionUID = 20181204122711966L;

	/**
	 * @generated
	 * @N4IgnoreInMapping
	 */
	@NFON_READ
	private MoneyAccountPurpose m_purpose;

	/**
	 * @N4IgnoreInMapping
	 */
	protected static final String PROPERTY_PURPOSE = "purpose";

	/**
	 * @generated
	 * @N4IgnoreInMapping
	 */
	@NFON_READ
	private com.n4.framework.lang.DataEnumSet<PaymentMethod> m_supportedPaymentMethods;

	/**
	 * @N4IgnoreInMapping
	 */
	protected static final String PROPERTY_SUPPORTEDPAYMENTMETHODS = "supportedPaymentMethods";
}
