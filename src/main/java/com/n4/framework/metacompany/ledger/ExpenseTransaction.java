/*
 * Models an expense entry in the ledger on top of Transaction, holding the creditor reference, due
 * tracking, dunning level, identifiers, expense items, line-item references, payments, per-key tax
 * amounts, net and gross totals and a type. An instance is built empty, copied through the clone
 * hook, or filled from a parameter map whose known keys are removed one by one and passed through
 * checkProperty. Five scalar properties have setters that first call checkImmutable and then route
 * the write through checkAndSetChangedValue. Most other changes are expressed as command objects
 * that name a server-side command class and method and carry a parameter map. A static mapping
 * ties property paths to those commands. Equality, observation and NFON serialization each handle
 * this class's fields first and then delegate to Transaction.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.PersistableDataObject;

/**
 * Every instance field declared here is annotated NFON_READ, and serializeToNFON writes them
 * before the fields handled by Transaction.
 */
public class ExpenseTransaction extends Transaction implements com.n4.framework.model.SupportsNFON
{
    /**
     * These names are the keys used in the parameter map, in change tracking, in observation and
     * in NFON output. The copy constructor and _setupPropertyDefaults repeat some of them as
     * literals, such as "due" and "type", so renaming a constant means changing those literals as
     * well.
     */
    protected final static String PROPERTY_CREDITORACCOUNT			= "creditorAccount";
    protected final static String PROPERTY_DUE						= "due";
    protected final static String PROPERTY_DUNNINGLEVEL				= "dunningLevel";
    protected final static String PROPERTY_EXTERNALID				= "externalID";
    protected final static String PROPERTY_INVOICENUMBER			= "invoiceNumber";
    protected final static String PROPERTY_ITEMS					= "items";
    protected final static String PROPERTY_LINEITEMREFERENCES		= "lineItemReferences";
    protected final static String PROPERTY_NUMBER					= "number";
    protected final static String PROPERTY_PAYMENTS					= "payments";
    protected final static String PROPERTY_TAXAMOUNTS				= "taxAmounts";
    protected final static String PROPERTY_TOTALGROSSAMOUNT			= "totalGrossAmount";
    protected final static String PROPERTY_TOTALNETAMOUNT			= "totalNetAmount";
    protected final static String PROPERTY_TYPE						= "type";
    /**
     * This is the standard Java serialization version; changing it makes streams written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 20190802191623617L;
/**
 * Each entry is a command class name and a method name joined by '#'. The whole array is passed as
 * the last argument when getCreateCommand builds the create command. The first entry is the same
 * pair that getProcessExpenseTransactionCommand targets.
 */
protected static final String[] s_allowedSecondaryCommands_create={ "n4.metacompany.ledger.commands.ProcessExpenseTransactionCommand#processExpenseTransaction", "n4.metacompany.ledger.commands.RecordNewPaymentTransactionCommand#recordPaymentTransaction", "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.AddAttachmentsCommand#addAttachments", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddReferencesCommand#addReferences", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"};
    /**
     * This array holds the hints for the five mapping entries in getClassCommandMappings that use
     * ledger expense commands: due date, amount, items, external ID and invoice number. It leaves
     * out the shared update, data-bag, tag, attachment, reference, recordedFor and
     * sourceDocumentDate hints.
     */
    private static final com.n4.framework.model.commands.mapping.MappingCommandHint[] classDirectPathForMappings =
    {
        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETDUEDATE, com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATEAMOUNT, com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATEEXPENSEITEMS, com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETEXTERNALID, com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETINVOICENUMBER
    };


    /**
     * The no-argument constructor and the empty-map branch of the map constructor both call this
     * helper, so both start with the same due and type values. The static default table is filled
     * during class initialization, which finishes before any constructor runs, so the lookup by
     * "type" can see its entry even though the table is declared further down.
     */
    private final void _setupPropertyDefaults()
    {
        m_due=new DueTracking();
        // The key "type" matches the single key registered in s_platformDefaultValues, whose value
        // is EXPENSE_DEBIT. The lookup is inherited, and its result is cast to
        // ExpenseTransactionType.
        m_type=(ExpenseTransactionType)_getPlatformDefaultAndUpdateState("type");
    }


    /**
     * The three lists and the tax map are final, so every constructor must assign them exactly
     * once. All other fields except due and type stay null here.
     */
    public ExpenseTransaction()
    {
        super();
        _setupPropertyDefaults();
        // The three content lists receive this transaction as their constructor argument, while
        // the tax map is created without one.
        m_items=new com.n4.framework.model.content.ContentDataList<ExpenseItem>(this);
        m_lineItemReferences=new com.n4.framework.model.content.ContentDataList<ExpensedLineItemAmount>(this);
        m_payments=new com.n4.framework.model.content.ContentDataList<Payment>(this);
        m_taxAmounts=new com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money>();
    }

    /**
     * The cloning constructor takes one of two approaches per field. Strings, enums, Money values
     * and the creditor reference are assigned by reference. The due tracking, the three lists and
     * the tax map go through N4Object.cloneCopy with the same mode and then through checkProperty
     * with a null old value.
     */
    protected ExpenseTransaction(ExpenseTransaction src, int mode)
    {
        super(src,mode);
        m_creditorAccount=src.m_creditorAccount;
        // checkProperty is called with the literal "due", which must stay equal to PROPERTY_DUE.
        m_due=checkProperty("due",null,com.n4.framework.model.N4Object.cloneCopy(src.m_due,mode));
        m_dunningLevel=src.m_dunningLevel;
        m_externalID=src.m_externalID;
        m_invoiceNumber=src.m_invoiceNumber;
        m_items=checkProperty("items",null,com.n4.framework.model.N4Object.cloneCopy(src.m_items,mode));
        m_lineItemReferences=checkProperty("lineItemReferences",null,com.n4.framework.model.N4Object.cloneCopy(src.m_lineItemReferences,mode));
        m_number=src.m_number;
        m_payments=checkProperty("payments",null,com.n4.framework.model.N4Object.cloneCopy(src.m_payments,mode));
        m_taxAmounts=checkProperty("taxAmounts",null,com.n4.framework.model.N4Object.cloneCopy(src.m_taxAmounts,mode));
        m_totalGrossAmount=src.m_totalGrossAmount;
        m_totalNetAmount=src.m_totalNetAmount;
        m_type=src.m_type;
    }


    /**
     * The inherited clone path calls this hook so that the copy is an ExpenseTransaction built by
     * the constructor above. A subclass that does not override it would get copies of this class
     * instead of its own type.
     */
    @Override
    protected com.n4.framework.model.N4Object _createClone(int mode)
    {
        return new ExpenseTransaction(this,mode);
    }


    /**
     * The map is changed in place: each known key is removed as it is read. A wrong value type
     * fails with ClassCastException at the cast. A non-empty map that has none of these keys ends
     * with the same state as an empty one: new due tracking, empty lists and map, the default
     * type, and everything else null.
     */
    public ExpenseTransaction(java.util.Map<String,Object> params)
    {
        super(params);
        // This check runs after super(params) has returned, on the map as Transaction left it.
        if (params.isEmpty())
        {
            _setupPropertyDefaults();
            m_items=new com.n4.framework.model.content.ContentDataList<ExpenseItem>(this);
            m_lineItemReferences=new com.n4.framework.model.content.ContentDataList<ExpensedLineItemAmount>(this);
            m_payments=new com.n4.framework.model.content.ContentDataList<Payment>(this);
            m_taxAmounts=new com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money>();
        }
        else
        {
            // For optional scalars, a missing or null value leaves the field null, and
            // checkProperty is never called for it.
            Object creditorAccount=params.remove(PROPERTY_CREDITORACCOUNT);
            if(creditorAccount!=null)
            {
                // The cast to PDORef<CreditorAccount> is checked at runtime only against PDORef,
                // because generic arguments are erased. A reference to another type therefore gets
                // through here.
                m_creditorAccount=checkProperty(PROPERTY_CREDITORACCOUNT,null,(com.n4.framework.model.PDORef<CreditorAccount>)creditorAccount);
            }
            Object due=params.remove(PROPERTY_DUE);
            if(due!=null)
            {
                m_due=checkProperty(PROPERTY_DUE,null,(DueTracking)due);
            }
            else
            {
                // Unlike the other scalar fields, due never stays null in this branch; an absent
                // key gives a fresh DueTracking, as in the default path.
                m_due=new DueTracking();
            }
            Object dunningLevel=params.remove(PROPERTY_DUNNINGLEVEL);
            if(dunningLevel!=null)
            {
                m_dunningLevel=checkProperty(PROPERTY_DUNNINGLEVEL,null,(DunningLevel)dunningLevel);
            }
            Object externalID=params.remove(PROPERTY_EXTERNALID);
            if(externalID!=null)
            {
                m_externalID=checkProperty(PROPERTY_EXTERNALID,null,(String)externalID);
            }
            Object invoiceNumber=params.remove(PROPERTY_INVOICENUMBER);
            if(invoiceNumber!=null)
            {
                m_invoiceNumber=checkProperty(PROPERTY_INVOICENUMBER,null,(String)invoiceNumber);
            }
            Object items=params.remove(PROPERTY_ITEMS);
            // A supplied list is cast to DataList, passed through checkProperty, and its result is
            // cast to ContentDataList. The final field type means checkProperty must return a
            // ContentDataList here, or this line throws. If the key is missing, an empty list tied
            // to this transaction is used.
            m_items=(items!=null)?(com.n4.framework.model.content.ContentDataList<ExpenseItem>)checkProperty(PROPERTY_ITEMS,null,(com.n4.framework.lang.DataList<ExpenseItem>)items):new com.n4.framework.model.content.ContentDataList<ExpenseItem>(this);
            Object lineItemReferences=params.remove(PROPERTY_LINEITEMREFERENCES);
            // This follows the same pattern as items: the value is checked, then narrowed to
            // ContentDataList, with an empty list when the key is absent.
            m_lineItemReferences=(lineItemReferences!=null)?(com.n4.framework.model.content.ContentDataList<ExpensedLineItemAmount>)checkProperty(PROPERTY_LINEITEMREFERENCES,null,(com.n4.framework.lang.DataList<ExpensedLineItemAmount>)lineItemReferences):new com.n4.framework.model.content.ContentDataList<ExpensedLineItemAmount>(this);
            Object number=params.remove(PROPERTY_NUMBER);
            if(number!=null)
            {
                m_number=checkProperty(PROPERTY_NUMBER,null,(String)number);
            }
            Object payments=params.remove(PROPERTY_PAYMENTS);
            // Payments follow the same cast and default rules as items.
            m_payments=(payments!=null)?(com.n4.framework.model.content.ContentDataList<Payment>)checkProperty(PROPERTY_PAYMENTS,null,(com.n4.framework.lang.DataList<Payment>)payments):new com.n4.framework.model.content.ContentDataList<Payment>(this);
            Object taxAmounts=params.remove(PROPERTY_TAXAMOUNTS);
            // No outer cast is needed here, because the field is declared as DataMap. An absent
            // key gives an empty map, never null.
            m_taxAmounts=(taxAmounts!=null)?checkProperty(PROPERTY_TAXAMOUNTS,null,(com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money>)taxAmounts):new com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money>();
            Object totalGrossAmount=params.remove(PROPERTY_TOTALGROSSAMOUNT);
            if(totalGrossAmount!=null)
            {
                m_totalGrossAmount=checkProperty(PROPERTY_TOTALGROSSAMOUNT,null,(com.n4.framework.model.common.Money)totalGrossAmount);
            }
            Object totalNetAmount=params.remove(PROPERTY_TOTALNETAMOUNT);
            if(totalNetAmount!=null)
            {
                m_totalNetAmount=checkProperty(PROPERTY_TOTALNETAMOUNT,null,(com.n4.framework.model.common.Money)totalNetAmount);
            }
            // Like due, type is never left null in this branch.
            Object type=params.remove(PROPERTY_TYPE);
            if(type!=null)
            {
                m_type=checkProperty(PROPERTY_TYPE,null,(ExpenseTransactionType)type);
            }
            else
            {
                // The result is the same as _setupPropertyDefaults for type, so with no "type" key
                // an instance starts as EXPENSE_DEBIT.
                m_type=(ExpenseTransactionType)_getPlatformDefaultAndUpdateState("type");
            }
        }
    }


    /**
     * The table is static and shared by all instances. It holds a single entry, filled once by the
     * static initializer below.
     */
    private static final java.util.Map<String,Object> s_platformDefaultValues=new java.util.HashMap<String,Object>();
    static
    {
        s_platformDefaultValues.put("type",ExpenseTransactionType.EXPENSE_DEBIT);
    }


    /**
     * Any subclass instance passes the instanceof test. The field comparison is then done by this
     * object's attributesEquals with strict set to true.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this==obj)
        {
            return true;
        }
        if ((obj==null) || (!(obj instanceof ExpenseTransaction)))
        {
            return false;
        }
        return attributesEquals((ExpenseTransaction)obj,true);
    }

    /**
     * Fields are compared in alphabetical property order, and the first mismatch returns false
     * right away. For example, two transactions that differ only in invoiceNumber fail at the
     * fifth check, and Transaction's fields are never compared. The strict flag is passed
     * unchanged to each CompareHelper call and to the superclass.
     */
    protected boolean attributesEquals(ExpenseTransaction other, boolean strict)
    {
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_creditorAccount,other.m_creditorAccount,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_due,other.m_due,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_dunningLevel,other.m_dunningLevel,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_externalID,other.m_externalID,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_invoiceNumber,other.m_invoiceNumber,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_items,other.m_items,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_lineItemReferences,other.m_lineItemReferences,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_number,other.m_number,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_payments,other.m_payments,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_taxAmounts,other.m_taxAmounts,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalGrossAmount,other.m_totalGrossAmount,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_totalNetAmount,other.m_totalNetAmount,strict))
        {
            return false;
        }
        if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_type,other.m_type,strict))
        {
            return false;
        }
        return super.attributesEquals(other,strict);
    }

    /**
     * checkImmutable runs before anything is written. The field is assigned only by the lambda
     * handed to the inherited helper, which also receives the property name and the old value. The
     * other setters in this class follow the same two steps.
     */
    public void setCreditorAccount(com.n4.framework.model.PDORef<CreditorAccount> value)
    {
        ExpenseTransaction.this.checkImmutable();
        ExpenseTransaction.this.checkAndSetChangedValue(PROPERTY_CREDITORACCOUNT,m_creditorAccount,value,(nv)->m_creditorAccount=nv);
    }

    public com.n4.framework.model.PDORef<CreditorAccount> getCreditorAccount()
    {
        return m_creditorAccount;
    }
    /**
     * This returns the held DueTracking itself. The class has no setter for it;
     * getSetDueDateCommand builds the command that changes the due date.
     */
    public DueTracking getDue()
    {
        return m_due;
    }

    public void setDunningLevel(DunningLevel value)
    {
        ExpenseTransaction.this.checkImmutable();
        ExpenseTransaction.this.checkAndSetChangedValue(PROPERTY_DUNNINGLEVEL,m_dunningLevel,value,(nv)->m_dunningLevel=nv);
    }

    public DunningLevel getDunningLevel()
    {
        return m_dunningLevel;
    }

    public void setExternalID(String value)
    {
        ExpenseTransaction.this.checkImmutable();
        ExpenseTransaction.this.checkAndSetChangedValue(PROPERTY_EXTERNALID,m_externalID,value,(nv)->m_externalID=nv);
    }

    public String getExternalID()
    {
        return m_externalID;
    }

    public void setInvoiceNumber(String value)
    {
        ExpenseTransaction.this.checkImmutable();
        ExpenseTransaction.this.checkAndSetChangedValue(PROPERTY_INVOICENUMBER,m_invoiceNumber,value,(nv)->m_invoiceNumber=nv);
    }

    public String getInvoiceNumber()
    {
        return m_invoiceNumber;
    }
    /**
     * This returns the live list typed as DataList. The field is final and has no setter; item
     * changes are sent as add, update or remove commands built further down.
     */
    public com.n4.framework.lang.DataList<ExpenseItem> getItems()
    {
        return m_items;
    }

    public com.n4.framework.lang.DataList<ExpensedLineItemAmount> getLineItemReferences()
    {
        return m_lineItemReferences;
    }
    /**
     * Among the shown members, nothing but the map constructor and the copy constructor assigns
     * this field; there is no setter or command for it.
     */
    public String getNumber()
    {
        return m_number;
    }
    public com.n4.framework.lang.DataList<Payment> getPayments()
    {
        return m_payments;
    }

    public com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money> getTaxAmounts()
    {
        return m_taxAmounts;
    }

    /**
     * The totals have no setters. getUpdateAmountCommand and the three-argument
     * getUpdateExpenseItemsCommand are the commands here that carry an amount.
     */
    public com.n4.framework.model.common.Money getTotalGrossAmount()
    {
        return m_totalGrossAmount;
    }
    public com.n4.framework.model.common.Money getTotalNetAmount()
    {
        return m_totalNetAmount;
    }
    public void setType(ExpenseTransactionType value)
    {
        ExpenseTransaction.this.checkImmutable();
        ExpenseTransaction.this.checkAndSetChangedValue(PROPERTY_TYPE,m_type,value,(nv)->m_type=nv);
    }

    public ExpenseTransactionType getType()
    {
        return m_type;
    }


    /**
     * Only the five composite fields are passed to checkForObserving, each under its property
     * name, before Transaction handles its own. A new composite property would need its own line
     * here to be included when observation is switched on or off.
     */
    @Override
    protected void observingChanged(boolean isObserved)
    {
        checkForObserving(isObserved,PROPERTY_DUE,m_due);
        checkForObserving(isObserved,PROPERTY_ITEMS,m_items);
        checkForObserving(isObserved,PROPERTY_LINEITEMREFERENCES,m_lineItemReferences);
        checkForObserving(isObserved,PROPERTY_PAYMENTS,m_payments);
        checkForObserving(isObserved,PROPERTY_TAXAMOUNTS,m_taxAmounts);
        super.observingChanged(isObserved);
    }


    @Override
    protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
    {
        // The transformation is looked up by a name built from the fully qualified class name plus
        // "##DisplayInfo", so moving or renaming the class means updating this literal.
        return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ExpenseTransaction##DisplayInfo",this,true,null);
    }


    @Override
    public com.n4.framework.model.DisplayObject _createDisplayObject()
    {
        // This uses the same naming scheme as _createDisplayInfo, with the suffix
        // "##DisplayObject".
        return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.ExpenseTransaction##DisplayObject",this,true,null);
    }

    /**
     * Every command builder below follows the same pattern. It fills a map whose keys are the
     * parameter names the target command expects, then wraps this object, the command class name,
     * PersistenceOperation.OTHER, the method name, true and the map. The key "dueDate" matches the
     * parameter that the "due.date" mapping entry uses.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getSetDueDateCommand(com.n4.framework.model.common.Date dueDate)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("dueDate",dueDate);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.SetExpenseDueDateCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"setDueDate",true,params);
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getChangeCreditorCommand(com.n4.framework.model.PDORef<CreditorAccount> creditorAccount)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("creditorAccount",creditorAccount);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.ChangeCreditorCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"changeCreditor",true,params);
        // The builders that take an object-valued argument register one ApplyCommandParameter per
        // argument, built from the same value placed in the map. The due date, external ID and
        // invoice number builders do not register any.
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,creditorAccount)});
        return cmd;
    }

    /**
     * This sends the whole replacement list under "lineItemReferences" and names the internal
     * references command.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getSetLineItemReferencesCommand(com.n4.framework.lang.DataList<ExpensedLineItemAmount> references)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("lineItemReferences",references);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.InternalSetExpenseLineItemReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"setLineItemReferences",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,references)});
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getSetExternalIDCommand(String externalID)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("externalID",externalID);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.SetExpenseExternalIDCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"setExternalID",true,params);
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getSetInvoiceNumberCommand(String invoiceNumber)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("invoiceNumber",invoiceNumber);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.SetInvoiceNumberCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"setInvoiceNumber",true,params);
        return cmd;
    }

    /**
     * This is the only builder here that makes a SecondaryBatchQueueCommand. Its command and
     * method pair is listed in s_allowedSecondaryCommands_create.
     */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void,Void> getProcessExpenseTransactionCommand()
    {
        java.util.HashMap<String,Object> params=new java.util.HashMap<String,Object>();
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void,Void> cmd=new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this,"n4.metacompany.ledger.commands.ProcessExpenseTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"processExpenseTransaction",true,params);
        return cmd;
    }

    /**
     * The hold, release, cancel and book builders take no arguments; each sends an empty map.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getHoldExpenseTransactionCommand()
    {
        java.util.HashMap<String,Object> params=new java.util.HashMap<String,Object>();
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.HoldExpenseTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"holdExpenseTransaction",true,params);
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getReleaseHeldExpenseTransactionCommand()
    {
        java.util.HashMap<String,Object> params=new java.util.HashMap<String,Object>();
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.ReleaseHeldExpenseTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"releaseHeldExpenseTransaction",true,params);
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getCancelExpenseTransactionCommand()
    {
        java.util.HashMap<String,Object> params=new java.util.HashMap<String,Object>();
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.CancelExpenseTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"cancelExpenseTransaction",true,params);
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getBookExpenseTransactionCommand()
    {
        java.util.HashMap<String,Object> params=new java.util.HashMap<String,Object>();
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.BookExpenseTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"bookExpenseTransaction",true,params);
        return cmd;
    }

    /**
     * The amount goes under "amount", which is the same parameter the "amount" mapping entry
     * supplies to UpdateExpenseAmountCommand.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getUpdateAmountCommand(com.n4.framework.model.common.Money amount)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("amount",amount);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.UpdateExpenseAmountCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"updateAmount",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,amount)});
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getAddItemsCommand(com.n4.framework.lang.DataList<ExpenseItem> items)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("items",items);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.AddExpenseItemsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"addItems",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,items)});
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getUpdateItemsCommand(com.n4.framework.lang.DataList<ExpenseItem> items)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("items",items);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.UpdateExpenseItemsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"updateItems",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,items)});
        return cmd;
    }

    /**
     * Removal is by item ID strings, not ExpenseItem objects, so callers must pass the IDs of
     * items already in the list.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getRemoveItemsCommand(com.n4.framework.lang.DataList<String> itemIDs)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("itemIDs",itemIDs);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.RemoveExpenseItemsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"removeItems",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,itemIDs)});
        return cmd;
    }

    /**
     * This overload also sends the amount and the tax map, keyed "taxAmounts" even though the
     * argument is named taxamounts. Its apply parameters still list only the items.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getUpdateExpenseItemsCommand(com.n4.framework.lang.DataList<ExpenseItem> items, com.n4.framework.model.common.Money amount, com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money> taxamounts)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("items",items);
        params.put("amount",amount);
        params.put("taxAmounts",taxamounts);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.UpdateAllExpenseItemsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"updateExpenseItems",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,items)});
        return cmd;
    }

    /**
     * The single-argument overload sends only "items". That matches the one parameter the "items"
     * mapping entry passes to the same command and method.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getUpdateExpenseItemsCommand(com.n4.framework.lang.DataList<ExpenseItem> items)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("items",items);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.UpdateAllExpenseItemsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"updateExpenseItems",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,items)});
        return cmd;
    }

    /**
     * Offset payments are keyed by the other transaction's reference. Add and change send the
     * reference and the amount, and remove sends only the reference.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getAddOffsetPaymentCommand(com.n4.framework.model.PDORef<Transaction> transaction, com.n4.framework.model.common.Money amount)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("transaction",transaction);
        params.put("amount",amount);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.AddExpenseOffsetPaymentCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"addOffsetPayment",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,transaction),new com.n4.framework.model.internal.ApplyCommandParameter(128,null,amount)});
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getChangeOffsetPaymentCommand(com.n4.framework.model.PDORef<Transaction> transaction, com.n4.framework.model.common.Money amount)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("transaction",transaction);
        params.put("amount",amount);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.ChangeExpenseOffsetPaymentCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"changeOffsetPayment",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,transaction),new com.n4.framework.model.internal.ApplyCommandParameter(128,null,amount)});
        return cmd;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> getRemoveOffsetPaymentCommand(com.n4.framework.model.PDORef<Transaction> transaction)
    {
        java.util.Map<String,Object> params=new java.util.HashMap<String,Object>();
        params.put("transaction",transaction);
        com.n4.framework.model.command.BatchableQueueableCommand<Void,Void> cmd=new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,"n4.metacompany.ledger.commands.RemoveExpenseOffsetPaymentCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER,"removeOffsetPayment",true,params);
        cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[]{new com.n4.framework.model.internal.ApplyCommandParameter(128,null,transaction)});
        return cmd;
    }

    /**
     * This is the only builder using PersistenceOperation.CREATE and PrimarySecondaryQueueCommand,
     * whose result type is ExpenseTransaction. It passes false where every other builder passes
     * true, and it adds the allowed secondary command list as its final argument.
     */
    public com.n4.framework.model.command.PrimarySecondaryQueueCommand<ExpenseTransaction,Void> getCreateCommand()
    {
        java.util.HashMap<String,Object> params=new java.util.HashMap<String,Object>();
        com.n4.framework.model.command.PrimarySecondaryQueueCommand<ExpenseTransaction,Void> cmd=new com.n4.framework.model.command.PrimarySecondaryQueueCommand<ExpenseTransaction, Void>(this,"n4.metacompany.ledger.commands.CreateExpenseTransactionCommand", com.n4.framework.model.persistence.PersistenceOperation.CREATE,"create",false,params,s_allowedSecondaryCommands_create);
        return cmd;
    }


    /**
     * This builds the reference through the inherited helper, asking for ExpenseTransactionDORef
     * as the concrete class.
     */
    @Override
    public com.n4.framework.model.PDORef<ExpenseTransaction> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(ExpenseTransactionDORef.class,copyDisplayInfo);
    }

    /**
     * This makes the same call as getDOReference. The cast succeeds only because the helper
     * returns an instance of the class it is given.
     */
    public ExpenseTransactionDORef getExpenseTransactionDOReference(boolean copyDisplayInfo)
    {
        return (ExpenseTransactionDORef)_getDOReference(ExpenseTransactionDORef.class,copyDisplayInfo);
    }


    @Override
    public com.n4.framework.model.common.uri.N4URI getTargetURI()
    {
        // The URI combines the organization space type, the object's own space organization, the
        // type name "ledger_expense" and the object's ID. That type name must stay identical to
        // the one in getTypeShortName and getN4URI.
        return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION,getSpaceOrg(),"ledger_expense",getID());
    }

    @Override
    protected String getTypeShortName()
    {
        return "ledger_expense";
    }

    public static String getN4URI()
    {
        return "n4://organization:"+com.n4.framework.N4Environment.getCurrentOrganizationContext()+"/ledger_expense";
    }

    /**
     * Because the URI comes from getN4URI, an ID is looked up only within the organization of the
     * current context. The result arrives asynchronously as a Promise.
     */
    public static com.n4.framework.async.Promise<ExpenseTransaction, ?> loadByID(String id)
    {
        return PersistableDataObject._loadByID(ExpenseTransaction.getN4URI(),id);
    }



    /**
     * The four collection fields are final and are created or copied in every constructor path, so
     * serializeToNFON writes them without a null check.
     */
    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<ExpenseItem> m_items;

    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<ExpensedLineItemAmount> m_lineItemReferences;

    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<Payment> m_payments;

    @NFON_READ
    private final com.n4.framework.lang.DataMap<String,com.n4.framework.model.common.Money> m_taxAmounts;


    /**
     * The remaining fields are not final. The five that have setters change through
     * checkAndSetChangedValue; the others are assigned only in constructors.
     */
    @NFON_READ
    private com.n4.framework.model.PDORef<CreditorAccount> m_creditorAccount;

    @NFON_READ
    private DueTracking m_due;

    @NFON_READ
    private DunningLevel m_dunningLevel;

    @NFON_READ
    private String m_externalID;

    @NFON_READ
    private String m_invoiceNumber;

    /**
     * This field is serialized when non-null but has no setter in this class.
     */
    @NFON_READ
    private String m_number;

    @NFON_READ
    private com.n4.framework.model.common.Money m_totalGrossAmount;

    @NFON_READ
    private com.n4.framework.model.common.Money m_totalNetAmount;

    @NFON_READ
    private ExpenseTransactionType m_type;

    /**
     * This builds a new Mapping on every call, with entries keyed by property path in alphabetical
     * order. VALUE entries put a single definition in the first array. COLLECTION entries use up
     * to three arrays, where the first may be null; as the command names show, the second holds
     * add commands and the third remove commands. Several paths, such as batchID, description,
     * tags and sourceDocumentDate, are not fields declared in this class.
     */
    private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
    {
        // Some entries pass a parameter name that differs from the path: "due.date" sends
        // "dueDate", and "sourceDocumentDate" sends "date". batchID and description both map to
        // UpdateTransactionCommand "update" with the same hint. The "data" entry sends a CHANGESET
        // under "changes". Removing references uses REFPATH rather than PATH. Adding attachments
        // also lists two document commands in the last argument.
        return new com.n4.framework.model.commands.mapping.Mapping(new com.n4.framework.model.commands.mapping.MappingEntry[]
        {
            new com.n4.framework.model.commands.mapping.MappingEntry("amount",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateExpenseAmountCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "amount")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATEAMOUNT,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"updateAmount",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("attachments",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                    null,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "attachments")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_ADDATTACHMENTS,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"addAttachments",true,null,new String[]{"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "attachments")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_REMOVEATTACHMENTS,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"removeAttachments",true,null,null) }
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("batchID",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "batchID")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATE,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"update",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("data",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.CHANGESET, "changes")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATEDATABAG,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"updateDataBag",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("description",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "description")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATE,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"update",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("due.date",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetExpenseDueDateCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "dueDate")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETDUEDATE,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"setDueDate",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("externalID",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetExpenseExternalIDCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "externalID")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETEXTERNALID,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"setExternalID",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("invoiceNumber",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetInvoiceNumberCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "invoiceNumber")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETINVOICENUMBER,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"setInvoiceNumber",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("items",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateAllExpenseItemsCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "items")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATEEXPENSEITEMS,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"updateExpenseItems",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("recordedFor",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetRecordedForCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "recordedFor")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETRECORDEDFOR,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"setRecordedFor",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("references",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "reference")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_UPDATEREFERENCE,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"updateReference",false,null,null) },
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "references")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_ADDREFERENCES,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"addReferences",true,null,null) },
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH, "references")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_REMOVEREFERENCES,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"removeReferences",true,null,null) }
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("sourceDocumentDate",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetSourceDocumentDateCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "date")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_SETSOURCEDOCUMENTDATE,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"setSourceDocumentDate",false,null,null) },
                    null,
                    null
                    )
                }
            ),
    
            new com.n4.framework.model.commands.mapping.MappingEntry("tags",
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
                {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                    null,
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "tags")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_ADDTAGS,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"addTags",true,null,null) },
                    new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{ new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                        new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{ new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "tags")},
                        com.n4.framework.model.commands.mapping.MappingCommandHint.EXPENSETRANSACTION_REMOVETAGS,
                        com.n4.framework.model.persistence.PersistenceOperation.OTHER,true,false,"removeTags",true,null,null) }
                    )
                }
            )
        });
    }


    /**
     * Nullable fields are written only when set, so an absent key in the output means null. The
     * four collections are always written, even when empty. m_due is null-checked although every
     * constructor path here assigns it, because the copy constructor takes whatever cloneCopy
     * returns. Transaction's fields are written last.
     */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
    {
        if (m_creditorAccount != null)
        {
            serializer.serializeValue(PROPERTY_CREDITORACCOUNT,m_creditorAccount);
        }
        if (m_due != null)
        {
            serializer.serializeValue(PROPERTY_DUE,m_due);
        }
        if (m_dunningLevel != null)
        {
            serializer.serializeValue(PROPERTY_DUNNINGLEVEL,m_dunningLevel);
        }
        if (m_externalID != null)
        {
            serializer.serializeValue(PROPERTY_EXTERNALID,m_externalID);
        }
        if (m_invoiceNumber != null)
        {
            serializer.serializeValue(PROPERTY_INVOICENUMBER,m_invoiceNumber);
        }
        serializer.serializeValue(PROPERTY_ITEMS,m_items);
        serializer.serializeValue(PROPERTY_LINEITEMREFERENCES,m_lineItemReferences);
        if (m_number != null)
        {
            serializer.serializeValue(PROPERTY_NUMBER,m_number);
        }
        serializer.serializeValue(PROPERTY_PAYMENTS,m_payments);
        serializer.serializeValue(PROPERTY_TAXAMOUNTS,m_taxAmounts);
        if (m_totalGrossAmount != null)
        {
            serializer.serializeValue(PROPERTY_TOTALGROSSAMOUNT,m_totalGrossAmount);
        }
        if (m_totalNetAmount != null)
        {
            serializer.serializeValue(PROPERTY_TOTALNETAMOUNT,m_totalNetAmount);
        }
        if (m_type != null)
        {
            serializer.serializeValue(PROPERTY_TYPE,m_type);
        }
        super.serializeToNFON(serializer);
    }


    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
    {
        // The type tag is written before any field. It is a fixed literal, not the Java class
        // name, which starts with com.n4.framework.
        serializer.serializeValue("@type","n4.metacompany.ledger.ExpenseTransaction");
        serializeToNFON(serializer);
    }
}
