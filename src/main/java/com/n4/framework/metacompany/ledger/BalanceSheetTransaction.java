/*
 * A persistable ledger transaction that books against a balance-sheet account and a contact
 * account, with an optional tracking account, payment info and type. It also owns three content
 * lists: additional items, payments and referenced transactions. An instance can be built empty,
 * from explicit accounts and type, from a decoded property map, or as a clone; each route passes
 * incoming values through checkProperty and leaves every list field non-null. Setters call
 * checkImmutable and then checkAndSetChangedValue, and observingChanged passes observation down to
 * the nested values. NFON output writes this class's properties before the inherited ones, and a
 * static mapping ties editable property paths to server commands.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * A transaction booked against a {@link BalanceSheetAccount}, with a contact account and an optional tracking
 * account.
 * </p>
 */
public class BalanceSheetTransaction extends Transaction implements HasBusinessDocuments, SupportsNFON
{
    private static final long serialVersionUID = 20191010171023310L;

    /**
     * These keys are used three ways: to read values from the map constructor's input, as the
     * property names given to checkProperty and checkAndSetChangedValue, and as the field names
     * written by serializeToNFON. Renaming one changes all three uses together.
     */
    protected final static String PROPERTY_ADDITIONALITEMS = "additionalItems";
    protected final static String PROPERTY_BALANCESHEETACCOUNT = "balanceSheetAccount";
    protected final static String PROPERTY_CONTACTACCOUNT = "contactAccount";
    protected final static String PROPERTY_PAYMENTINFO = "paymentInfo";
    protected final static String PROPERTY_PAYMENTS = "payments";
    protected final static String PROPERTY_REFERENCEDTRANSACTIONS = "referencedTransactions";
    protected final static String PROPERTY_TRACKINGACCOUNT = "trackingAccount";
    protected final static String PROPERTY_TYPE = "type";

    /**
     * This field is final and is assigned exactly once on every constructor path. The map
     * constructor may take a list from its input; every other path creates a new one. It is
     * therefore never reassigned, and its contents are changed in place through the list returned
     * by getAdditionalItems.
     */
    @NFON_READ
    private final ContentDataList<? extends TransactionItem> m_additionalItems;

    @NFON_READ
    private PDORef<BalanceSheetAccount> m_balanceSheetAccount;

    /**
     * The wildcard lets the contact reference point at any Account subtype. The field stays null
     * unless a constructor or the setter supplies a value.
     */
    @NFON_READ
    private PDORef<? extends Account> m_contactAccount;

    /**
     * This field may be null. When it is, serializeToNFON leaves it out and observingChanged
     * receives null for it.
     */
    @NFON_READ
    private PaymentInfo m_paymentInfo;

    /**
     * Like the other list fields, this one is final and is never replaced after construction.
     * There is no setter, so callers edit payments through getPayments.
     */
    @NFON_READ
    private final ContentDataList<Payment> m_payments;

    @NFON_READ
    private final ContentDataList<LinkedReferencedTransaction> m_referencedTransactions;

    /**
     * This reference is optional. It is not passed to checkForObserving, and serializeToNFON
     * writes it only when it is set.
     */
    @NFON_READ
    private PDORef<? extends Account> m_trackingAccount;

    @NFON_READ
    private BalanceSheetTransactionType m_type;

    /**
     * The no-argument constructor leaves every reference, the payment info and the type null, and
     * gives each of the three lists a fresh empty instance.
     */
    public BalanceSheetTransaction()
    {
        super ();

        _setupPropertyDefaults();

        // Each list is constructed with this transaction as its argument, so each instance gets
        // its own list and never shares one with another transaction.
        m_additionalItems = new ContentDataList<TransactionItem> (this);

        m_payments = new ContentDataList<Payment> (this);

        m_referencedTransactions = new ContentDataList<LinkedReferencedTransaction> (this);
    }

    /**
     * A null argument skips its checkProperty call, so that field stays null, exactly as with the
     * no-argument constructor. The tracking account and payment info can only be set afterwards
     * through their setters.
     */
    public BalanceSheetTransaction(final PDORef<BalanceSheetAccount> balanceSheetAccount,
                                   final PDORef<? extends Account> contactAccount, final BalanceSheetTransactionType type)
    {
        super ();

        _setupPropertyDefaults();

        m_additionalItems = new ContentDataList<TransactionItem> (this);

        m_payments = new ContentDataList<Payment> (this);

        m_referencedTransactions = new ContentDataList<LinkedReferencedTransaction> (this);

        // checkProperty receives the field's current value as the old value. At this point that
        // value is still null, since nothing has been assigned yet.
        if (balanceSheetAccount != null)
        {
            m_balanceSheetAccount =
                checkProperty(PROPERTY_BALANCESHEETACCOUNT, m_balanceSheetAccount, balanceSheetAccount);
        }

        if (contactAccount != null)
        {
            m_contactAccount = checkProperty(PROPERTY_CONTACTACCOUNT, m_contactAccount, contactAccount);
        }

        if (type != null)
        {
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }

    /**
     * To create a <em>copy</em> of a <code>BalanceSheetTransaction</code>.
     * 
     * @param original
     *            The original <code>BalanceSheetTransaction</code> to work with.
     * @param cloneMode
     *            The clone mode flags to use.
     */
    protected BalanceSheetTransaction(final BalanceSheetTransaction original, final int cloneMode)
    {
        // Copy used by _createClone. The lists and the payment info are cloned with the same
        // clone mode. The account references and the type are assigned as they are, so the copy shares
        // those objects with the original. checkProperty gets null as the old value because the
        // copy's fields start empty.
        super (original, cloneMode);

        m_additionalItems =
            checkProperty(PROPERTY_ADDITIONALITEMS, null,
                N4Object.cloneCopy(original.m_additionalItems, cloneMode));

        m_balanceSheetAccount = original.m_balanceSheetAccount;
        m_contactAccount = original.m_contactAccount;

        m_paymentInfo =
            checkProperty(PROPERTY_PAYMENTINFO, null, N4Object.cloneCopy(original.m_paymentInfo, cloneMode));

        m_payments =
            checkProperty(PROPERTY_PAYMENTS, null, N4Object.cloneCopy(original.m_payments, cloneMode));

        m_referencedTransactions =
            checkProperty(PROPERTY_REFERENCEDTRANSACTIONS, null,
                N4Object.cloneCopy(original.m_referencedTransactions, cloneMode));

        m_trackingAccount = original.m_trackingAccount;

        m_type = original.m_type;
    }

    /**
     * Creates a new <em>clone</em> of this PDO.
     * 
     * @param cloneMode
     *            The clone mode flags to use.
     * 
     * @return A new <em>clone</em> of this PDO.
     */
    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        // The copy is made through the protected copy constructor. This keeps the clone's runtime
        // type BalanceSheetTransaction and applies the same cloneMode to the nested lists and
        // payment info.
        return new BalanceSheetTransaction (this, cloneMode);
    }

    // ---------------------------------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public BalanceSheetTransaction(final Map<String, Object> data)
    {
        // The superclass reads the map first. After that, each block below removes its own key
        // from the caller's map, so the map loses these entries once construction finishes.
        super (data);

        // An empty map gives the same state as the no-argument constructor. All three final list
        // fields are assigned before the early return, because Java requires every final field to
        // be set on each path.
        if (data.isEmpty())
        {
            _setupPropertyDefaults();

            m_additionalItems = new ContentDataList<TransactionItem> (this);

            m_payments = new ContentDataList<Payment> (this);

            m_referencedTransactions = new ContentDataList<LinkedReferencedTransaction> (this);

            return;
        }

        {
            // If the key is absent or mapped to null, a new empty list is used, so
            // m_additionalItems is never null. Otherwise the value must be a DataList, and the
            // result of checkProperty is cast to ContentDataList. Either cast failing throws
            // ClassCastException and aborts construction.
            final Object _value = data.remove(PROPERTY_ADDITIONALITEMS);
            if (_value != null)
            {
                m_additionalItems =
                    (ContentDataList<? extends TransactionItem>) checkProperty(PROPERTY_ADDITIONALITEMS, null,
                        (DataList<TransactionItem>) _value);
            }
            else
            {
                m_additionalItems = new ContentDataList<TransactionItem> (this);
            }
        }

        {
            // Unlike the list properties, a missing or null account reference is not replaced with
            // a default. The field stays null, and serializeToNFON later omits it.
            final Object _value = data.remove(PROPERTY_BALANCESHEETACCOUNT);
            if (_value != null)
            {
                m_balanceSheetAccount =
                    checkProperty(PROPERTY_BALANCESHEETACCOUNT, null, (PDORef<BalanceSheetAccount>) _value);
            }
        }

        {
            final Object _value = data.remove(PROPERTY_CONTACTACCOUNT);
            if (_value != null)
            {
                m_contactAccount = checkProperty(PROPERTY_CONTACTACCOUNT, null, (PDORef<? extends Account>) _value);
            }
        }

        {
            // The payment info is taken as given through checkProperty. It is not cloned here,
            // unlike the copy constructor, which clones it with cloneMode.
            final Object _value = data.remove(PROPERTY_PAYMENTINFO);
            if (_value != null)
            {
                m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO, null, (PaymentInfo) _value);
            }
        }

        {
            // The payments list follows the same pattern as the additional items. A missing value
            // yields a new empty list, and a present value must survive the DataList and
            // ContentDataList casts.
            final Object _value = data.remove(PROPERTY_PAYMENTS);
            if (_value != null)
            {
                m_payments = (ContentDataList<Payment>) checkProperty(PROPERTY_PAYMENTS, null, (DataList<Payment>) _value);
            }
            else
            {
                m_payments = new ContentDataList<Payment> (this);
            }
        }

        {
            // Referenced transactions are handled the same way, so all three final list fields end
            // up assigned whatever keys the map holds.
            final Object _value = data.remove(PROPERTY_REFERENCEDTRANSACTIONS);
            if (_value != null)
            {
                m_referencedTransactions =
                    (ContentDataList<LinkedReferencedTransaction>) checkProperty(PROPERTY_REFERENCEDTRANSACTIONS, null,
                        (DataList<LinkedReferencedTransaction>) _value);
            }
            else
            {
                m_referencedTransactions = new ContentDataList<LinkedReferencedTransaction> (this);
            }
        }

        {
            final Object _value = data.remove(PROPERTY_TRACKINGACCOUNT);
            if (_value != null)
            {
                m_trackingAccount = checkProperty(PROPERTY_TRACKINGACCOUNT, null, (PDORef<? extends Account>) _value);
            }
        }

        {
            // The type is cast directly to BalanceSheetTransactionType. A value of any other class
            // in the map throws ClassCastException here, and a missing value leaves m_type null.
            final Object _value = data.remove(PROPERTY_TYPE);
            if (_value != null)
            {
                m_type = checkProperty(PROPERTY_TYPE, null, (BalanceSheetTransactionType) _value);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     * Checks the strict equality of all attributes.
     * 
     * @param other
     *            The object to compare with.
     * 
     * @return {@code true} if instances are equal, {@code false} otherwise.
     */
    @Override
    public boolean strictEquals(final Object other)
    {
        // The identity check returns early. Otherwise any BalanceSheetTransaction, including a
        // subclass instance, goes on to a strict attribute comparison.
        if (this == other)
        {
            return true;
        }
        if ((other == null) || !(other instanceof BalanceSheetTransaction))
        {
            return false;
        }

        return attributesEquals((BalanceSheetTransaction) other, true);
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     * Compares all attributes, strictly or loosely.
     * 
     * @param that
     *            The <code>BalanceSheetTransaction</code> to compare with.
     * @param strict
     *            Whether to compare strictly.
     * 
     * @return {@code true} if attributes are equal, {@code false} otherwise.
     */
    protected boolean attributesEquals(final BalanceSheetTransaction that, final boolean strict)
    {
        // Fields are compared in declaration order, and the first difference returns false. For
        // example, two transactions with equal lists but different contact accounts stop at the
        // third check and never reach the superclass. Only when all eight fields match does the
        // comparison continue with the inherited attributes.
        if (! CompareHelper.strictOrLooseEquals(m_additionalItems, that.m_additionalItems, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_balanceSheetAccount, that.m_balanceSheetAccount, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_contactAccount, that.m_contactAccount, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_paymentInfo, that.m_paymentInfo, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_payments, that.m_payments, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_referencedTransactions, that.m_referencedTransactions, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_trackingAccount, that.m_trackingAccount, strict))
        {
            return false;
        }
        if (! CompareHelper.strictOrLooseEquals(m_type, that.m_type, strict))
        {
            return false;
        }

        // The strict flag is passed through unchanged, so the inherited attributes are compared
        // with the same strictness as this class's own.
        return super.attributesEquals(that, strict);
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     * @return additionalItems (list of additional {@link TransactionItem} entries).
     */
    public DataList<? extends TransactionItem> getAdditionalItems()
    {
        // This returns the live field, not a copy. Adding or removing items through the result
        // changes this transaction directly.
        return m_additionalItems;
    }

    public void setBalanceSheetAccount(final PDORef<BalanceSheetAccount> balanceSheetAccount)
    {
        // checkImmutable runs before any change is attempted. checkAndSetChangedValue then gets
        // the property name, the old value, the new value and a lambda that performs the write.
        // The lambda is needed because the field is private to this class.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_BALANCESHEETACCOUNT, m_balanceSheetAccount, balanceSheetAccount,
            property -> m_balanceSheetAccount = property);
    }

    /**
     * @return balanceSheetAccount (the involved {@link BalanceSheetAccount}).
     */
    public PDORef<BalanceSheetAccount> getBalanceSheetAccount()
    {
        return m_balanceSheetAccount;
    }

    public void setContactAccount(final PDORef<? extends Account> contactAccount)
    {
        // This setter uses the same guard-then-set order as the other setters. A null argument is
        // passed on as is, so it may clear the contact reference.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CONTACTACCOUNT, m_contactAccount, contactAccount,
            property -> m_contactAccount = property);
    }

    /**
     * @return contactAccount (the corresponding {@link Account}).
     */
    public PDORef<? extends Account> getContactAccount()
    {
        return m_contactAccount;
    }

    public void setPaymentInfo(final PaymentInfo paymentInfo)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PAYMENTINFO, m_paymentInfo, paymentInfo, property -> m_paymentInfo = property);
    }

    /**
     * @return paymentInfo (the {@link PaymentInfo}).
     */
    public PaymentInfo getPaymentInfo()
    {
        return m_paymentInfo;
    }

    /**
     * @return payments (the list of {@link Payment}s).
     */
    public DataList<Payment> getPayments()
    {
        // This also returns the live list. Payments are only ever changed through this reference,
        // because the field is final and has no setter.
        return m_payments;
    }

    /**
     * @return referencedTransactions (the list of {@link LinkedReferencedTransaction}s).
     */
    public DataList<LinkedReferencedTransaction> getReferencedTransactions()
    {
        return m_referencedTransactions;
    }

    public void setTrackingAccount(final PDORef<? extends Account> trackingAccount)
    {
        // The tracking account can be set or replaced here after construction. It is one of the
        // two properties that no constructor except the map constructor accepts.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TRACKINGACCOUNT, m_trackingAccount, trackingAccount,
            property -> m_trackingAccount = property);
    }

    /**
     * @return trackingAccount (the tracking {@link Account}).
     */
    public PDORef<? extends Account> getTrackingAccount()
    {
        return m_trackingAccount;
    }

    /**
     * The type can be changed after construction through the same immutability check and change
     * tracking.
     */
    public void setType(final BalanceSheetTransactionType type)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, property -> m_type = property);
    }

    /**
     * @return type (the {@link BalanceSheetTransactionType}).
     */
    public BalanceSheetTransactionType getType()
    {
        return m_type;
    }

    /**
     * Only the four nested values are registered or unregistered, under their own property names:
     * the three lists and the payment info. The account references and the type are not passed to
     * checkForObserving. The superclass is notified last.
     */
    @Override
    protected void observingChanged(final boolean observing)
    {
        checkForObserving(observing, PROPERTY_ADDITIONALITEMS, m_additionalItems);
        checkForObserving(observing, PROPERTY_PAYMENTINFO, m_paymentInfo);
        checkForObserving(observing, PROPERTY_PAYMENTS, m_payments);
        checkForObserving(observing, PROPERTY_REFERENCEDTRANSACTIONS, m_referencedTransactions);

        super.observingChanged(observing);
    }

    // ---------------------------------------------------------------------------------------------------------------

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The display info comes from a named transformation template applied to this object, and
        // the result is cast to DisplayInfo. The display-object method below follows the same
        // pattern with its own template name.
        return (DisplayInfo) JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.ledger.BalanceSheetTransaction##DisplayInfo", this, true, null);
    }

    // ---------------------------------------------------------------------------------------------------------------

    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.ledger.BalanceSheetTransaction##DisplayObject", this, true, null);
    }

    // ---------------------------------------------------------------------------------------------------------------

    public BatchableQueueableCommand<Void, Void> getPayCommand(final PDORef<Transaction> transaction, final Money amount)
    {
        // The transaction to pay and the amount go into the command parameter map under the names
        // "transaction" and "amount". The command is only built here, not run, and this
        // transaction is the command's target.
        final Map<String, Object> commandParams = new HashMap<> ();
        commandParams.put("transaction", transaction);
        commandParams.put("amount", amount);

        final BatchableQueueableCommand<Void, Void> command =
            new BatchableQueueableCommand<> (this, "n4.metacompany.ledger.commands.BalanceSheetPayCommand",
                PersistenceOperation.OTHER, "pay", true, commandParams);
        // The same two values are also supplied as apply parameters, in the same order as in the
        // parameter map and with the same flag value for each.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
            new ApplyCommandParameter(128, null, transaction),
            new ApplyCommandParameter(128, null, amount)
        });
        return command;
    }

    @Override
    public PDORef<BalanceSheetTransaction> getDOReference(final boolean copyDisplayInfo)
    {
        // Both reference methods call _getDOReference with BalanceSheetTransactionDORef. This one
        // returns it through the generic PDORef type, and the method below casts it to the
        // concrete reference class.
        return _getDOReference(BalanceSheetTransactionDORef.class, copyDisplayInfo);
    }

    public BalanceSheetTransactionDORef getBalanceSheetTransactionDOReference(final boolean copyDisplayInfo)
    {
        return (BalanceSheetTransactionDORef) _getDOReference(BalanceSheetTransactionDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // The target URI uses this object's own organization and ID, together with the short type
        // name that getTypeShortName returns.
        return new N4URI (SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_balancesheettransaction", getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_balancesheettransaction";
    }

    public static Promise<BalanceSheetTransaction, ?> loadByID(final String id)
    {
        // Loading uses the static collection URI, so the lookup runs in the current organization
        // context. The result arrives asynchronously through the returned Promise.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }
    // ---------------------------------------------------------------------------------------------------------------

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // The three lists are always written, even when empty. The references, the payment info
        // and the type are written only when they are non-null. Each nullable field is read once
        // into a local variable, so the null check and the write see the same value.
        serializer.serializeValue(PROPERTY_ADDITIONALITEMS, m_additionalItems);
        final PDORef<BalanceSheetAccount> balanceSheetAccount = m_balanceSheetAccount;
        if (balanceSheetAccount != null)
        {
            serializer.serializeValue(PROPERTY_BALANCESHEETACCOUNT, balanceSheetAccount);
        }
        final PDORef<? extends Account> contactAccount = m_contactAccount;
        if (contactAccount != null)
        {
            serializer.serializeValue(PROPERTY_CONTACTACCOUNT, contactAccount);
        }
        final PaymentInfo paymentInfo = m_paymentInfo;
        if (paymentInfo != null)
        {
            serializer.serializeValue(PROPERTY_PAYMENTINFO, paymentInfo);
        }
        serializer.serializeValue(PROPERTY_PAYMENTS, m_payments);
        serializer.serializeValue(PROPERTY_REFERENCEDTRANSACTIONS, m_referencedTransactions);
        final PDORef<? extends Account> trackingAccount = m_trackingAccount;
        if (trackingAccount != null)
        {
            serializer.serializeValue(PROPERTY_TRACKINGACCOUNT, trackingAccount);
        }
        final BalanceSheetTransactionType type = m_type;
        if (type != null)
        {
            serializer.serializeValue(PROPERTY_TYPE, type);
        }

        // The inherited properties are written after this class's own, so they follow them in the
        // output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written first and then the properties, so the output carries its type
        // before any data.
        serializer.serializeValue("@type", "n4.metacompany.ledger.BalanceSheetTransaction");
        serializeToNFON(serializer);
    }

    private static Mapping getClassCommandMappings()
    {
        // The mapping ties editable property paths to the commands that change them. Each entry
        // holds three definition slots, in this order: update, add and remove, with null where
        // there is none. Value paths such as batchID and description share
        // UpdateTransactionCommand. The data path sends a changeset named "changes", and removing
        // references uses a REFPATH parameter. Adding attachments also names a create-document and
        // an upload command. None of these paths are among this class's own property names.
        return new Mapping(new MappingEntry[] {
            new MappingEntry("attachments", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "attachments")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_ADDATTACHMENTS,
                            PersistenceOperation.OTHER, true, false, "addAttachments", true, null,
                            new String[] {
                                "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                            })
                    },
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "attachments")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_REMOVEATTACHMENTS,
                            PersistenceOperation.OTHER, true, false, "removeAttachments", true, null,
                            null)
                    })
            }),
            new MappingEntry("batchID", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.UpdateTransactionCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "batchID")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_UPDATE,
                            PersistenceOperation.OTHER, true, false, "update", false, null,
                            null)
                    }, null, null)
            }),
            new MappingEntry("data", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.common.commands.DataBagModificationCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.CHANGESET, "changes")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_UPDATEDATABAG,
                            PersistenceOperation.OTHER, true, false, "updateDataBag", false, null,
                            null)
                    }, null, null)
            }),
            new MappingEntry("description", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.UpdateTransactionCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "description")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_UPDATE,
                            PersistenceOperation.OTHER, true, false, "update", false, null,
                            null)
                    }, null, null)
            }),
            new MappingEntry("recordedFor", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetRecordedForCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "recordedFor")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_SETRECORDEDFOR,
                            PersistenceOperation.OTHER, true, false, "setRecordedFor", false,
                            null, null)
                    }, null, null)
            }),
            new MappingEntry("references", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.common.commands.UpdateReferenceCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "reference")
                            },
                            MappingCommandHint.BALANCESHEETTRANSACTION_UPDATEREFERENCE,
                            PersistenceOperation.OTHER, true, false, "updateReference",
                            false, null, null)
                    },
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "references")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_ADDREFERENCES,
                            PersistenceOperation.OTHER, true, false, "addReferences", true,
                            null, null)
                    },
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.REFPATH, "references")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_REMOVEREFERENCES,
                            PersistenceOperation.OTHER, true, false, "removeReferences", true,
                            null, null)
                    })
            }),
            new MappingEntry("sourceDocumentDate", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.ledger.commands.SetSourceDocumentDateCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "date")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_SETSOURCEDOCUMENTDATE,
                            PersistenceOperation.OTHER, true, false,
                            "setSourceDocumentDate", false, null, null)
                    }, null, null)
            }),
            new MappingEntry("tags", new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                            "n4.metacompany.common.commands.AddTagsCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "tags")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_ADDTAGS,
                            PersistenceOperation.OTHER, true, false, "addTags", true, null,
                            null)
                    },
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(
                                    MappingCommandParameterType.PATH, "tags")
                            }, MappingCommandHint.BALANCESHEETTRANSACTION_REMOVETAGS,
                            PersistenceOperation.OTHER, true, false, "removeTags", true, null,
                            null)
                    })
            })
        });
    }

    // ---------------------------------------------------------------------------------------------------------------

    private final void _setupPropertyDefaults()
    {}

    // ---------------------------------------------------------------------------------------------------------------

    @Override
    protected String getTypeShortName()
    {
        // This string must stay identical to the segment used in getTargetURI and getN4URI.
        // Otherwise the object's URI, the collection URI and the short name would disagree.
        return "ledger_balancesheettransaction";
    }
    // ---------------------------------------------------------------------------------------------------------------
}
