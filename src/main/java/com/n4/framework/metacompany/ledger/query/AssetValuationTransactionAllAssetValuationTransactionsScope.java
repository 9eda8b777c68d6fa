/*
 * Defines the "allAssetValuationTransactions" scope over AssetValuationTransaction objects. It has
 * an objectState list, one target field for managed assets, and two condition fields: a
 * processing-status list and a reconciled flag. Scope reaches the class through three hooks:
 * _createClone for copies, _getTargetAttributes for the names of the target fields, and
 * _getConditionAttributes for condition names mapped to their allowed flags. Both name collections
 * are built on the first call and cached in private fields. _conditionFlags is empty here, unlike
 * the account scopes, which carry a type list.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.AssetValuationTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.resources.ManagedAsset;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssetValuationTransactionAllAssetValuationTransactionsScope extends Scope<AssetValuationTransaction> implements Serializable
{
    private static final long serialVersionUID = 20170321201556816L;
    public final Class<?> appliesTo = AssetValuationTransaction.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.AssetValuationTransaction";
    public List<ObjectState> objectState;
    private Set<String> targetAttributes;
    public List<PDORef<ManagedAsset>> targetsManagedAsset;
    
    // Condition attributes
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<TransactionProcessingStatusType> conditionsProcessingStatus;
    public Boolean conditionsReconciled;
    
    // Default constructor
    public AssetValuationTransactionAllAssetValuationTransactionsScope()
    {
        // The one-element array names the sourceDocumentDate attribute.
        super("allAssetValuationTransactions", "allAssetValuationTransactions", "n4.metacompany.ledger.query.AssetValuationTransactionAllAssetValuationTransactionsScope", new String[] { "sourceDocumentDate" });
    }
    
    // Cloning constructor (for copies)
    protected AssetValuationTransactionAllAssetValuationTransactionsScope(AssetValuationTransactionAllAssetValuationTransactionsScope other, final int cloneMode)
    {
        super(other, cloneMode);
        // objectState and targetAttributes get fresh collections, so adding to the clone's list or
        // set leaves the source unchanged. targetsManagedAsset and both condition values are
        // shared by reference, and the copied condition map still shares its DataEnumSet values.
        if (other.objectState != null) this.objectState = new ArrayList<ObjectState>(other.objectState);
        if (other.targetAttributes != null) this.targetAttributes = new HashSet<String>(other.targetAttributes);
        this.targetsManagedAsset = other.targetsManagedAsset;
        if (other.conditionAttributes != null) this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
        this.conditionsProcessingStatus = other.conditionsProcessingStatus;
        this.conditionsReconciled = other.conditionsReconciled;
    }
    
    // Creates a copy via the cloning constructor
    @Override
    protected Scope<AssetValuationTransaction> _createClone(final int cloneMode)
    {
        return new AssetValuationTransactionAllAssetValuationTransactionsScope(this, cloneMode);
    }
    
    // Attribute setup for targets
    @Override
    protected Set<String> _getTargetAttributes()
    {
        // A null set means it has not been built yet. After the first call the same set instance
        // is returned, and its one entry must spell the targetsManagedAsset field name exactly.
        if (targetAttributes == null)
        {
            this.targetAttributes = new HashSet<String>();
            
            this.targetAttributes.add("targetsManagedAsset");
        }
        return targetAttributes;
    }
    
    // Attribute setup for conditions
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // conditionsProcessingStatus is a list, so it takes both zero and multiple conditions.
        // conditionsReconciled is a single Boolean and takes only SUPPORTS_ZERO_CONDITIONS.
        if (conditionAttributes == null)
        {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            
            this.conditionAttributes.put("conditionsProcessingStatus", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsReconciled", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
        }
        return conditionAttributes;
    }
}
