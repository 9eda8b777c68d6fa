package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.metacompany.pricerules.PriceRulesHelper;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringScanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import com.n4.framework.metacompany.saleschannel.SalesChannel;

/**
 * The Class PromotionCDO is the abstract base class for promotion CDO classes that represent promotions for any given purpose. It contains the attributes that are
 * common to all promotions.
 */
@SuppressWarnings("unchecked")
public abstract class PromotionCDO extends PromotionCDO_gen
{

    /** Constant for getChanges() result - property targetTags */
    protected static final String PROPERTY_TARGETTAGS = "targetTags";

    /** Generated serial version UID. */
    private static final long serialVersionUID = -2663509655147473362L;

    /**
     * {@link Consumer} to update the condition description, value description and quantity of an promotion
     */
    private Consumer<Void> m_updateConditionAndValueDescriptionUpdater;

    /**
     * generated getter for refence targetTags
     *
     * @return reference targetTags
     */
    public DataList<PDORef<? extends AbstractCategory>> getTargetTags()
    {
        // Returns the live list; callers such as _newFrom push into it directly.
        return m_targetTags;
    }

    /**
     * List of target tag references
     */

    private DataList<PDORef<? extends AbstractCategory>> m_targetTags;

    /**
     * Constructor for transient <code>PromotionCDO</code> objects.
     */
    protected PromotionCDO()
    {
        super();

        // The list is created in every constructor, so m_targetTags is never null.
        m_targetTags = new DataList<PDORef<? extends AbstractCategory>>();
    }

    /**
     * Constructor for <code>PromotionCDO</code> objects. Overrides PromotionCDO_gen constructor.
     *
     * @param ctorArgs
     *                    The key/value map passed on to the PromotionCDO_gen constructor.
     */
    protected PromotionCDO( Map<String, Object> ctorArgs )
    {
        super( ctorArgs );

        m_targetTags = new DataList<PDORef<? extends AbstractCategory>>();
    }

    /**
     * Clone constructor.
     *
     * @param source
     *                   The source <code>PromotionCDO</code> to clone.
     * @param cloneMode
     *                   The clone parameter passed on to the super class and to the copy of nested objects.
     */
    @SuppressWarnings("deprecation")
    protected PromotionCDO( PromotionCDO source, int cloneMode )
    {
        super( source, cloneMode );

        // The clone gets its target tags through N4Object.cloneCopy with the same cloneMode.
        m_targetTags = N4Object.cloneCopy( source.m_targetTags, cloneMode );
    }

    /**
     * Implements attribute-by-attribute comparison of two PromotionCDO objects.
     *
     * @param compareTo
     *                   The second PromotionCDO object to compare with.
     * @param strict
     *                   If true, equivalency is interpreted strictly; otherwise it is interpreted loosely.
     * @return Returns true if the two objects are equivalent in all the attributes that comprise their state.
     */
    @Override
    protected boolean attributesEquals( PromotionCDO_gen compareTo, boolean strict )
    {
        // compareTo must be a PromotionCDO, or the cast throws ClassCastException.
        PromotionCDO cdo_compareTo = (PromotionCDO) compareTo;

        // Target tags are compared here; all other attributes are compared by the superclass.
        if ( !CompareHelper.strictOrLooseEquals( this.m_targetTags, cdo_compareTo.m_targetTags, strict ) ) {
            return false;
        }

        return super.attributesEquals( cdo_compareTo, strict );
    }

    /**
     * Method will be called, when this instance is set to observe or not to observe the model.
     */
    @Override
    protected void observingChanged( final boolean doObserve )
    {
        // Target tags are observed under the PROPERTY_TARGETTAGS name, which getChanges() results
        // use.
        checkForObserving( doObserve, PROPERTY_TARGETTAGS, m_targetTags );

        super.observingChanged( doObserve );
    }

    /**
     * Initializes this CDO from the given PDO instance.
     *
     * @param pdo
     *                The PDO to be used for initialization
     */
    protected void fromPdo( Promotion pdo )
    {
        // create custom constraints
        addCustomConstraint( new CustomConstraint( "n4.applications.enforePOS.promotions.constraints.nameRequired.text", "pdo.name", CustomConstraint::stringRequired ) );

        addCustomConstraint( new CustomConstraint( "n4.applications.enforePOS.promotions.constraints.endDateGreaterStartDateRequired.text", new String[] {
            "pdo.startDate", "pdo.endDate" }, objects -> {
                DateTime start = (DateTime) objects[0];
                DateTime end = (DateTime) objects[1];
                // A missing start or end date passes. The check fails only when start is on or
                // after end, so equal dates also fail.
                final boolean res = start != null && end != null && start.compareTo( end ) >= 0;
                // The constraint result is inverted here: FALSE marks a violation.
                return Promise.when( res ? Boolean.FALSE : Boolean.TRUE );
            } ) );

        addCustomConstraint( new CustomConstraint( "n4.applications.enforePOS.promotions.constraints.endDateGreaterNowRequired.text", new String[] {
            "pdo.endDate", "pdo.status" }, objects -> {
                Status status = (Status) objects[1];
                Boolean res = null;

                // Archived promotions always pass, whatever their end date.
                if ( PromotionStatusType.ARCHIVED == StatusHelper.toStatusType( status ) ) {
                    // Archived promotion
                    res = Boolean.TRUE;
                }
                else {
                    // Active or Future promotion must have an endDate that is greater than today
                    DateTime now = new DateTime();
                    DateTime endDate = (DateTime) objects[0];
                    // A null end date passes. An end date at or before the current time fails.
                    res = endDate != null && now.compareTo( endDate ) >= 0 ? Boolean.FALSE : Boolean.TRUE;
                }

                return Promise.when( res );
            } ) );

        // Transient PDOs have no stored values, so derived state is refreshed only for existing
        // ones.
        if ( ObjectState.TRANSIENT != pdo.getObjectState() ) {
            // derived values must be updated for existing PDOs
            updateFromPDO();
        }
    }

    /**
     * Resolves transient state of this (promotion) CDO by creating a new promotion.
     *
     * @return a {@link Promise} to resolve this transient CDO via a new Promotion
     */
    protected Promise<Promotion, ?> persistTransient()
    {
        // This base form resolves immediately with null and creates nothing.
        return Promise.when( (Promotion) null );
    }

    /**
     * Resolves persistent state of this (promotion) CDO, which includes common and special promotion changes
     *
     * @return a {@link Promise} that resolves via the Promotion or rejects if the command execution fails
     */
    protected Promise<?, ?> persistChanges()
    {
        Promise<?, ?> ret = null;

        final CommandBatch updateBatch;
        try {
            updateBatch = getCommandsForChanges();
        }
        catch ( final IllegalStateException e ) {
            // A mapping error of the edit set fails the persist; the changes stay in the edit set.
            return Promise.failure( e );
        }

        if ( updateBatch.isEmpty() ) {
            // With no commands, nothing is executed and the promise resolves at once with the
            // current PDO.
            ret = Promise.when( getPromotionPDO() );
        }
        else {
            ret = CommandExecutor.executeCommand( updateBatch ).then( result -> {
                return getPromotionPDO();
            }, Promise.emptyFailureHandler() );
        }

        return ret;
    }

    /**
     * Retrieves the commands for all the changes of the promotion for which this CDO is the AugmentableCDO. This includes the changes made by this and its derived
     * CDOs
     *
     * @return a {@link CommandBatch} of commands needed to persist the changes made for this promotion
     */
    protected CommandBatch getCommandsForChanges()
    {
        final Promotion promotion = getPromotionPDO();
        // Commands are built on the immutable object mapped to the edited promotion, while change
        // detection and the new values come from the mutable promotion.
        final Promotion pdoForCommands = m_editSet.getImmutableObject( promotion );
        final CommandBatch updateBatch = new CommandBatch( pdoForCommands );

        // Runs the description updater before the change checks so regenerated condition and value
        // descriptions count as edits in the batch below.
        updateDescriptions();

        final PromotionStatusType promotionStatusType = StatusHelper.toStatusType( promotion.getStatus() );

        final boolean endDateChanged = m_editSet.hasChangesForPrefix( promotion, "endDate" );
        final boolean descriptionChanged = m_editSet.hasChangesForPrefix( promotion, "description" );
        final boolean shortDescriptionChanged = m_editSet.hasChangesForPrefix( promotion, "shortDescription" );
        final boolean conditionChanged = m_editSet.hasChangesForPrefix( promotion, "conditionDescription" );
        final boolean valueChanged = m_editSet.hasChangesForPrefix( promotion, "valueDescription" );

        // For a draft, all editable fields go into one update command. Fields without a change are
        // passed as null.
        if ( PromotionStatusType.DRAFT == promotionStatusType ) {
            final boolean nameChanged = m_editSet.hasChangesForPrefix( promotion, "name" );
            final boolean startDateChanged = m_editSet.hasChangesForPrefix( promotion, "startDate" );

            // the editable properties of a draft promotion
            if ( nameChanged || descriptionChanged || shortDescriptionChanged || startDateChanged || endDateChanged || conditionChanged || valueChanged ) {
                final DateTime startDate = startDateChanged ? promotion.getStartDate() : null;
                final DateTime endDate = endDateChanged ? promotion.getEndDate() : null;
                final String sDescription = descriptionChanged ? promotion.getDescription() : null;
                final String sShortDescription = shortDescriptionChanged ? promotion.getShortDescription() : null;
                final String sName = nameChanged ? promotion.getName() : null;
                final String sConditionDescription = conditionChanged ? promotion.getConditionDescription() : null;
                final String sValueDescription = valueChanged ? promotion.getValueDescription() : null;

                updateBatch.addCommand( pdoForCommands.getUpdateCommand( sName, sDescription, sShortDescription, startDate, endDate, sConditionDescription, sValueDescription ) );
            }
        }
        else {
            // the editable properties of an active/archived Promotion

            if ( endDateChanged ) {
                // Outside draft status only the end date and the two descriptions are written.
                // Changes to name, start date, condition or value description are not turned into
                // commands here.
                updateBatch.addCommand( pdoForCommands.getSetEndDateCommand( promotion.getEndDate() ) );
            }

            if ( descriptionChanged || shortDescriptionChanged ) {
                // Both descriptions are sent together even when only one of them changed.
                updateBatch.addCommand( pdoForCommands.getUpdateDescriptionCommand( promotion.getDescription(), promotion.getShortDescription() ) );
            }
        }

        // add the commands for all the changes made for any (nested) derived promotion CDO
        List<CommandBatch> dependentBatches;
        try {
            // Only the commands of the first returned batch are appended to updateBatch. Any
            // further batches are not added.
            dependentBatches = m_editSet.getCommands( null, null );
            if ( !dependentBatches.isEmpty() ) {
                // just use the first command batch as a "carrier" for subsequent commands
                updateBatch.addAllCommands( dependentBatches.get( 0 ) );
            }
        }
        catch ( final EditSetMultipleMappingException e ) {
            // On a mapping error no batch is returned; persistChanges fails, so nothing is
            // persisted and the edit set keeps its changes.
            throw new IllegalStateException( e );
        }

        return updateBatch;
    }

    /**
     * Adds the promotion PDO's augmentation commands as secondary commands of the given create
     * command, passing null as the last argument.
     */
    protected void getSecondaryCommandsForCreateCommand( IPrimaryCommand primaryCommand, List<Command<?, ?>> secondaryCommands )
    {
        getPromotionPDO().addAugmentationCommandsAsSecondaryToCreateCommand( primaryCommand, secondaryCommands, null );
    }

    /**
     * Persists this CDO by calling {@link #cmdPersistImpl(Function)} without a command builder.
     *
     * @return the created/persisted CDO.
     */
    @Override
    protected Promise<PromotionCDO, CDOCommandError> cmdPersistImpl()
    {
        // Persists without a command builder, so only the create or update commands run.
        return cmdPersistImpl( null );
    }

    /**
     * Persists this CDO by calling {@link #cmdPersistImpl(Function)}.
     *
     * @param commandListBuilder
     *                               a function that builds a list of commands, may return null
     * @return the created/persisted CDO.
     */
    public Promise<PromotionCDO, CDOCommandError> cmdPersist( final Function<Promotion, List<IBatchableCommand>> commandListBuilder )
    {
        return cmdPersistImpl( commandListBuilder );
    }

    /**
     * Persists this CDO. The commands of the command builder are executed after the standard create or update command.
     *
     * @param commandListBuilder
     *                               a function that builds a list of commands, may return null
     * @return the created/persisted CDO.
     */
    private Promise<PromotionCDO, CDOCommandError> cmdPersistImpl( final Function<Promotion, List<IBatchableCommand>> commandListBuilder )
    {
        final Promotion currentPdo = getPromotionPDO();
        final boolean transientState = ObjectState.TRANSIENT == currentPdo.getObjectState();
        // The persist path is chosen from the object state captured before persisting. The
        // callback below relies on this captured flag, not on the state at resolve time.
        final Promise persistPromise = transientState ? persistTransient() : persistChanges();

        // copy the current changes to remove them once they are persisted
        final List allChanges = new ArrayList<>( m_editSet.getChanges() );

        // final result/completion of command execution and commit of any changes
        final Promise<PromotionCDO, CDOCommandError> ret = persistPromise.then( resolvedPdo -> {
            Promotion pdoToUse = null;

            // drop the persisted changes from the edit set
            m_editSet.removeChanges( allChanges );

            if ( transientState ) {
                // In the transient path the resolved value is taken as the newly created Promotion
                // and is dereferenced below.
                pdoToUse = (Promotion) resolvedPdo;

                // change from transient to persistent mode (for whole editing dependency tree)
                m_editSet.transientMutablePersisted( currentPdo, pdoToUse ); // change all affected mappings from transient to persistent PDO/CDO
                pdoToUse.setCDOMutablePdo( currentPdo ); // change backPointer of resolved transient PDO to the CDO
                // The resolved PDO is switched to the default delegate.
                pdoToUse.setDelegate( getDefaultDelegate() );
            }
            else {
                // For an existing promotion the command builder receives the immutable PDO.
                pdoToUse = getImmutablePDO();
            }

            // execute the commands of the command builder as a batch if there are any
            if ( commandListBuilder != null ) {
                // A null or empty list from the builder skips the extra batch, and the promise
                // resolves with this CDO immediately.
                final List<IBatchableCommand> cmds = commandListBuilder.apply( pdoToUse );
                if ( cmds != null && !cmds.isEmpty() ) {
                    final CommandBatch batch = new CommandBatch( pdoToUse );
                    cmds.forEach( cmd -> batch.addCommand( cmd ) );
                    // The builder commands run only after the create or update has resolved. Their
                    // result is discarded, and the promise resolves with this CDO.
                    return CommandExecutor.executeCommand( batch ).then( result -> this, Promise.emptyFailureHandler() );
                }
            }

            // no command builder - no specific after insert or update command
            return this;

        }, cmdExecError -> new CDOCommandError( cmdExecError ) );

        return ret;
    }

    /**
     * Called by newFrom() to handle the type specific fields.
     * <p>
     * This implementation handles the properties of {@link PromotionCDO} only.
     * </p>
     *
     * @param source
     *                   the <code>PromotionCDO</code> source object to copy properties from.
     */
    protected void _newFrom( PromotionCDO source )
    {
        // copy the known properties

        setAmount( source.getAmount() );
        // The lists below are appended to the target's existing entries and are not replaced.
        setAmountIncludesTaxes( source.getAmountIncludesTaxes() );

        getApplicableCustomer().pushAll( source.getApplicableCustomer() );
        getApplicableSalesChannel().pushAll( source.getApplicableSalesChannel() );
        getApplicableTags().pushAll( source.getApplicableTags() );

        setDiscount( source.getDiscount() );
        setFreeResource( source.getFreeResource() );
        setFreeCategory( source.getFreeCategory() );
        setOldPrice( source.getOldPrice() );
        setQuantity( source.getQuantity() );

        setRequiredAmount( source.getRequiredAmount() );
        setRequiredQuantity( source.getRequiredQuantity() );
        setTargetCategory( source.getTargetCategory() );

        getTargetTags().pushAll( source.getTargetTags() );

        Promotion targetPromotion = getPromotionPDO();
        Promotion sourcePromotion = source.getPromotionPDO();

        targetPromotion.setDescription( sourcePromotion.getDescription() );

        PromotionStatusType statusType = StatusHelper.toStatusType( sourcePromotion.getStatus() );
        // The end date of an archived source is not copied, so the copy keeps its own end date.
        if ( PromotionStatusType.ARCHIVED != statusType ) {
            targetPromotion.setEndDate( sourcePromotion.getEndDate() );
        }

        // copy image references
        targetPromotion.getIdentityImages().pushAll( sourcePromotion.getIdentityImages() );

        final String sourceName = sourcePromotion.getName();
        // A source without a name leaves the copy's name unset. Otherwise the copy gets a
        // translated name built from the source name.
        if ( sourceName != null ) {
            // the copy gets a translated name derived from the source name
            targetPromotion.setName( I18N.translateWithParams( "n4.applications.enforePOS.promotions.copiedPromotionName", I18N.asParameterMap( "name", sourceName ) ) );
        }

        // The remaining promotion fields are copied as they are.
        targetPromotion.setShortDescription( sourcePromotion.getShortDescription() );
        targetPromotion.setStartDate( sourcePromotion.getStartDate() );
        targetPromotion.setConditionDescription( sourcePromotion.getConditionDescription() );
        targetPromotion.setValueDescription( sourcePromotion.getValueDescription() );

        // copy updater
        setUpdateConditionAndValueDescriptionUpdater( source.m_updateConditionAndValueDescriptionUpdater );
    }

    /**
     * Converts the PromotionCDO properties to a list of {@link PriceRuleExpression}s
     *
     * @param expressions
     *                        the list that is cleared and filled with the expressions
     */
    protected void setLimitations( DataList<PriceRuleExpression> expressions )
    {
        PriceRuleExpression expr;

        // The list is cleared first, so it only ever holds expressions built from the current
        // state.
        expressions.clear();

        // The order is customer, tag, then sales channel. An empty source list produces no
        // expression.
        if ( getApplicableCustomer().size() > 0 ) {
            // The expression is created without references and then filled from the list.
            expr = PriceRulesHelper.createPriceRuleExpression( PriceRuleExpressionType.CUSTOMER_COLLECTION, (Iterable) null );

            expr.getReferences().pushAll( getApplicableCustomer() );

            expressions.push( expr );
        }

        if ( getApplicableTags().size() > 0 ) {
            expr = PriceRulesHelper.createPriceRuleExpression( PriceRuleExpressionType.TAG, (Iterable) null );

            for ( PDORef<? extends PersistableDataObject> ref : getApplicableTags() ) {
                expr.getReferences().push( ref );
            }

            expressions.push( expr );
        }

        if ( getApplicableSalesChannel().size() > 0 ) {
            expr = PriceRulesHelper.createPriceRuleExpression( PriceRuleExpressionType.SALES_CHANNEL, (Iterable) null );

            for ( PDORef<? extends PersistableDataObject> ref : getApplicableSalesChannel() ) {
                expr.getReferences().push( ref );
            }

            expressions.push( expr );
        }
    }

    /**
     * Updates the corresponding fields from a list of {@link PriceRuleExpression}s
     *
     * @param expressions
     *                        the expressions to read the fields from
     */
    protected void updateFromLimitations( DataList<PriceRuleExpression> expressions )
    {
        // Applicable customers, tags and sales channels are rebuilt, so repeated calls add no
        // duplicates.
        getApplicableCustomer().clear();
        getApplicableTags().clear();
        getApplicableSalesChannel().clear();
        for ( PriceRuleExpression expression : expressions ) {
            final PriceRuleExpressionType type = expression.getType();
            // Expressions without a type are skipped.
            if ( type != null ) {
                switch ( type ) {
                    case RESOURCE:
                        // target resource: getRef() or first entry in getReferences()
                        PDORef<? extends PersistableDataObject> expressionRef = expression.getRef();
                        // getRef() takes precedence. Without it the first reference is used, and
                        // with no references the target resource is set to null.
                        if ( expressionRef == null ) {
                            if ( expression.getReferences().size() > 0 ) {
                                // the first in the references will be used
                                expressionRef = expression.getReferences().get( 0 );
                            }
                        }
                        setTargetResource( toResourceRef( expressionRef ) );
                        break;

                    case RESOURCE_CATEGORY:
                        // target resource category
                        expressionRef = expression.getRef();
                        // Same precedence as for resources. No ref and no references sets the
                        // target category to null.
                        if ( expressionRef == null ) {
                            if ( expression.getReferences().size() > 0 ) {
                                // the first in the references will be used
                                expressionRef = expression.getReferences().get( 0 );
                            }
                        }
                        setTargetCategory( toCategoryRef( expressionRef ) );
                        break;

                    case CUSTOMER_COLLECTION:
                        // all references ("for all these customers")
                        getApplicableCustomer().pushAll( expression.getReferences() );
                        break;

                    case TAG:
                        // all references ("only if any of this tags is present")
                        expression.getReferences().forEach( ref -> getApplicableTags().push( toCategoryRef( ref ) ) );
                        break;

                    case SALES_CHANNEL:
                        // all references ("only for these sales channels")
                        expression.getReferences().forEach( ref -> getApplicableSalesChannel().push( (PDORef<SalesChannel>) ref ) );
                        break;

                    // Other expression types are ignored.
                    default:
                        break;

                }
            }
        }
    }

    /************************************************************************************************
     * {@link RuleExpression#getExpression()} parsing
     ************************************************************************************************/

    /**
     * Updates the corresponding fields from a list of {@link RuleExpression}s. Expressions that don't match a supported form are ignored.
     *
     * @param expressions
     *                        the expressions to read the fields from
     */
    protected void updateFromConditions( DataList<? extends RuleExpression> expressions )
    {
        for ( RuleExpression ruleExpression : expressions ) {
            // Each expression sets at most one field, except the order branch, which also sets
            // amountIncludesTaxes. A later expression overwrites values set by an earlier one.
            StringScanner scanner = new StringScanner( ruleExpression.getExpression() );

            // Supported forms:
            // - "resourceQty(...) >= quantity", "categoryQty(...) >= quantity", "tagQty(...) >= quantity": sets the required quantity
            // - "categoryTotalAmount(...) >= money(amount, currency)": sets the required amount
            // - "order.totalAmount >= money(amount, currency)": sets the required amount including taxes
            // - "order.netAmount >= money(amount, currency)": sets the required amount excluding taxes
            // - "numberOfItems() >= number": sets the required quantity in pieces

            if ( scanner.scanString( "resourceQty(", null ) || scanner.scanString( "categoryQty(", null ) || scanner.scanString( "tagQty(", null ) ) {

                // Everything up to ">=" is skipped, so the function arguments are not checked. For
                // example, "resourceQty(x) >= quantity(2)" sets 2 pieces.
                if ( scanner.scanUpToString( ">=", null ) && scanner.scanString( ">=", null ) ) {
                    Quantity<? extends UnitOfMeasure> quantity = scanQuantity( scanner );
                    if ( null != quantity ) {
                        setRequiredQuantity( quantity );
                    }
                }

            }
            else if ( scanner.scanString( "categoryTotalAmount(", null ) ) {
                if ( scanner.scanUpToString( ">=", null ) && scanner.scanString( ">=", null ) ) {
                    Money money = scanMoney( scanner );
                    if ( null != money ) {
                        setRequiredAmount( money );
                    }
                }

            }
            else if ( scanner.scanString( "order.", null ) ) {
                // amountIncludesTaxes is set as soon as "order." matches. Anything other than
                // "totalAmount", including text that is not "netAmount", sets it to FALSE even
                // when no amount is parsed.
                final boolean isTotalAmount = scanner.scanString( "totalAmount", null );
                setAmountIncludesTaxes( isTotalAmount ? Boolean.TRUE : Boolean.FALSE );
                if ( isTotalAmount || scanner.scanString( "netAmount", null ) ) {
                    // Unlike the quantity and category branches, no text is skipped before ">="
                    // here.
                    if ( scanner.scanString( ">=", null ) ) {
                        Money money = scanMoney( scanner );
                        if ( null != money ) {
                            setRequiredAmount( money );
                        }
                    }
                }

            }
            else if ( scanner.scanString( "numberOfItems()", null ) ) {
                StringBuilder sb = new StringBuilder();
                // Only an integer count is accepted here. For example, "numberOfItems() >= 3"
                // gives 3 pieces.
                if ( scanner.scanString( ">=", null ) && scanner.scanLong( sb ) ) {
                    setRequiredQuantity( new Quantity<UnitOfQuantity>( UnitOfQuantity.PIECES, FixedPoint6.fromString( sb.toString() ) ) );
                }

            }
        }
    }

    /**
     * Export the RequiredAmount as string to be used in {@link RuleExpression#getExpression()}
     *
     * @return the required amount represented as a string or null if required amount is null or contains no realistic data
     */
    public String getRequiredAmountAsString()
    {
        String result = null;

        final Money requiredAmount = getRequiredAmount();

        if ( requiredAmount != null ) {

            // Only currency units are exported, as money(<amount>, "<currency name>"), which
            // scanMoney reads back. Any other unit gives null.
            if ( requiredAmount.getUnit() instanceof Currency ) {
                result = new StringBuilder( 30 ).append( "money(" ).append( FormatHelper.formatMoneyLocaleIndependent( requiredAmount ) ).append( ", \"" ).append( ((Currency) requiredAmount.getUnit()).name() ).append( "\")" ).toString();
            }

        }

        return result;
    }

    /**
     * Export the RequiredQuantity as a string to be used in {@link RuleExpression#getExpression()}
     *
     * @return the required quantity represented as a string or null if required quantity is null or contains no realistic data
     */
    public String getRequiredQuantityAsString()
    {
        String result = null;

        final Quantity<? extends UnitOfMeasure> requiredQty = getRequiredQuantity();

        if ( requiredQty != null ) {
            final UnitOfMeasure requiredQtyUnit = requiredQty.getUnit();

            if ( requiredQtyUnit instanceof UnitOfQuantity ) {

                // Pieces are written without a unit as quantity(<value>). Mass, length and volume
                // use the unit symbol, and any other unit gives null.
                result = new StringBuilder( 20 ).append( "quantity(" ).append( requiredQty.getValue().toString() ).append( ')' ).toString();

            }
            else if ( requiredQtyUnit instanceof UnitOfMass ) {

                result = new StringBuilder( 30 ).append( "weight(" ).append( requiredQty.getValue().toString() ).append( ", \"" ).append( ((UnitOfMass) requiredQtyUnit).getSymbol() ).append( "\")" ).toString();

            }
            else if ( requiredQtyUnit instanceof UnitOfLength ) {

                result = new StringBuilder( 30 ).append( "length(" ).append( requiredQty.getValue().toString() ).append( ", \"" ).append( ((UnitOfLength) requiredQtyUnit).getSymbol() ).append( "\")" ).toString();

            }
            else if ( requiredQtyUnit instanceof UnitOfVolume ) {

                result = new StringBuilder( 30 ).append( "volume(" ).append( requiredQty.getValue().toString() ).append( ", \"" ).append( ((UnitOfVolume) requiredQtyUnit).getSymbol() ).append( "\")" ).toString();

            }
        }
        return result;
    }

    /**
     * Sets the consumer for updating the condition/value description and quantity
     */
    public void setUpdateConditionAndValueDescriptionUpdater( Consumer<Void> updateConditionAndValueDescriptionUpdater )
    {
        m_updateConditionAndValueDescriptionUpdater = updateConditionAndValueDescriptionUpdater;
    }

    /**
     * Calls the consumer to update the condition and value description.
     */
    protected void updateDescriptions()
    {
        // implicitly update condition and value description
        final Consumer<Void> conditionAndValueDescriptionUpdater = m_updateConditionAndValueDescriptionUpdater;
        // A null updater leaves the descriptions unchanged.
        if ( conditionAndValueDescriptionUpdater != null ) {
            conditionAndValueDescriptionUpdater.accept( null );
        }
    }

    /************************************************************************************************
     * Static methods
     ************************************************************************************************/

    /**
     * Simple scanner for Quantity strings in {@link RuleExpression#getExpression()}.
     *
     * @param scanner
     *                    the source scanner
     * @return the scanned Quantity or null when scanning fails
     */
    public static Quantity<? extends UnitOfMeasure> scanQuantity( StringScanner scanner )
    {
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();

        // "quantity(n)" is always read as pieces. This is the form written by
        // getRequiredQuantityAsString for UnitOfQuantity.
        if ( scanner.scanString( "quantity(", null ) ) {
            if ( !scanner.scanDecimal( sb1 ) ) {
                return null;
            }
            if ( !scanner.scanString( ")", null ) ) {
                return null;
            }
            return new Quantity<UnitOfQuantity>( UnitOfQuantity.PIECES, FixedPoint6.fromString( sb1.toString() ) );
        }

        UnitOfMeasure[] uoms = null;

        // The function name before "(" is collected into sb2 and selects the unit family below.
        if ( !scanner.scanUpToString( "(", sb2 ) ) {
            return null;
        }

        if ( !scanner.scanString( "(", null ) ) {
            return null;
        }

        if ( !scanner.scanDecimal( sb1 ) ) {
            return null;
        }

        if ( !scanner.scanString( ",", null ) ) {
            return null;
        }

        if ( !scanner.scanString( "\"", null ) ) {
            return null;
        }

        StringBuilder sb3 = new StringBuilder();

        if ( !scanner.scanUpToString( "\"", sb3 ) ) {
            return null;
        }

        if ( !scanner.scanString( "\"", null ) ) {
            return null;
        }

        if ( !scanner.scanString( ")", null ) ) {
            return null;
        }

        // Only weight, length and volume names are known. Any other name returns null, even after
        // the whole string has parsed.
        if ( "weight".equals( sb2.toString() ) ) {
            uoms = UnitOfMass.getAllInstances();
        }

        else if ( "length".equals( sb2.toString() ) ) {
            uoms = UnitOfLength.getAllInstances();
        }

        else if ( "volume".equals( sb2.toString() ) ) {
            uoms = UnitOfVolume.getAllInstances();
        }

        if ( uoms == null ) {
            return null;
        }

        String unitName = sb3.toString();
        // The first unit whose name or symbol equals the quoted text wins. This accepts the symbol
        // written by getRequiredQuantityAsString.
        for ( UnitOfMeasure uom : uoms ) {
            if ( unitName.equals( uom.getName() ) || unitName.equals( uom.getSymbol() ) ) {
                return new Quantity<UnitOfMeasure>( uom, FixedPoint6.fromString( sb1.toString() ) );
            }
        }

        // no matching unit
        return null;
    }

    /**
     * Simple scanner for Money strings in {@link RuleExpression#getExpression()}.
     *
     * @param scanner
     *                    the source scanner
     * @return the scanned Money or null when scanning fails
     */
    public static Money scanMoney( StringScanner scanner )
    {
        if ( !scanner.scanString( "money(", null ) ) {
            return null;
        }

        StringBuilder sb1 = new StringBuilder();
        if ( !scanner.scanDecimal( sb1 ) ) {
            return null;
        }

        if ( !scanner.scanString( ",", null ) ) {
            return null;
        }

        if ( !scanner.scanString( "\"", null ) ) {
            return null;
        }

        StringBuilder sb2 = new StringBuilder();
        if ( !scanner.scanUpToString( "\"", sb2 ) ) {
            return null;
        }

        if ( !scanner.scanString( "\"", null ) ) {
            return null;
        }

        if ( !scanner.scanString( ")", null ) ) {
            return null;
        }

        String currencyValueName = sb2.toString();
        // The currency is matched by name() only, which is the form written by
        // getRequiredAmountAsString.
        for ( Currency c : Currency.getAllInstances() ) {

            if ( currencyValueName.equals( c.name() ) ) {
                return new Money( FixedPoint6.fromString( sb1.toString() ), c );
            }
        }

        // no money found
        return null;
    }

    /**
     * General utility method to merge a list of references to AbstractCategory objects with another one while minimizing list accesses (target items whose ref is not
     * in the source list are deleted, source items not yet in the target list are added).
     *
     * @param src
     *                  The source list with references to AbstractCategory objects
     * @param target
     *                  The target list with references
     */
    public static void updateTargetReferences( final DataList<PDORef<? extends AbstractCategory>> src, final DataList<PDORef<? extends PersistableDataObject>> target )
    {
        // use a map to avoid multiple structural list modifications
        final Map<Object, PDORef<? extends PersistableDataObject>> refsToUse = new HashMap<Object, PDORef<? extends PersistableDataObject>>();

        src.forEach( sItem -> {
            // Refs are keyed by getRef(); with duplicate keys in src the last one wins.
            refsToUse.put( sItem.getRef(), sItem );
        } );

        // A target item whose key is absent from the source is deleted. Matched items are removed
        // from the map so they are not added again, and they stay unchanged even if the source ref
        // object differs.
        target.deleteByPredicate( ( dItem, i ) -> refsToUse.remove( dItem.getRef() ) == null );

        if ( !refsToUse.isEmpty() ) {
            // Remaining source refs are appended in HashMap order, so their order is unspecified.
            target.pushAll( refsToUse.values() );
        }
    }

    /**
     * General utility method to merge a single reference to a Resource or a list of reference to Resource objects with a set of references while minimizing list accesses
     * (a target item is only replaced if it differs from the source item).
     *
     * @param srcResource
     *                  The single source reference to a Resource, used if the source list is empty
     * @param srcResources
     *                  The source list with references to Resource objects
     * @param target
     *                  The current single target reference, used if the target set is empty
     * @param changeListener
     *                  The listener that is triggered if the single target reference is pushed to the empty target set
     * @param targetSet
     *                  The target set with references
     */
    public static void updateTargetReferences( final PDORef<? extends Resource> srcResource, final DataList<PDORef<? extends Resource>> srcResources,
        final PDORef<? extends PersistableDataObject> target, final Consumer<PDORef<? extends PersistableDataObject>> changeListener, final DataList<PDORef<? extends PersistableDataObject>> targetSet )
    {
        // use a map to avoid multiple structural list modifications
        final Map<Object, PDORef<? extends PersistableDataObject>> refsToUse = new HashMap<Object, PDORef<? extends PersistableDataObject>>();

        // fill map either from list or from single ref values
        final int srcRefsCount = srcResources.size();
        // Source refs come from srcResources when it holds any entries; srcResource is used only
        // when the list is empty. If both are empty or null, every target item is removed.
        if ( 1 == srcRefsCount ) {
            final PDORef<? extends PersistableDataObject> sItem = srcResources.get( 0 );
            refsToUse.put( sItem.getRef(), sItem );
        }
        else if ( 0 == srcRefsCount ) {
            if ( srcResource != null ) {
                refsToUse.put( srcResource.getRef(), srcResource );
            }
        }
        else {
            srcResources.forEach( sItem -> {
                refsToUse.put( sItem.getRef(), sItem );
            } );
        }

        // process map and target set
        final int targetCount = targetSet.size();
        // A single target item is kept, replaced at index 0, or deleted by the same rule as the
        // multi-item case below.
        if ( 1 == targetCount ) {
            final PDORef<? extends PersistableDataObject> tItem = targetSet.get( 0 );
            final PDORef<? extends PersistableDataObject> sItem = refsToUse.remove( tItem.getRef() );
            if ( !CompareHelper.looseEqualsDOOrRef( sItem, tItem ) ) {
                if ( null == sItem ) {
                    targetSet.delete( 0 );
                }
                else {
                    targetSet.set( 0, sItem );
                }
            }

        }
        else if ( 0 == targetCount ) {
            // this list had no values so far and shall now have one
            if ( target != null ) {

                PDORef<? extends PersistableDataObject> tItem = refsToUse.remove( target.getRef() );
                // When the target set is empty, the matching source ref is pushed only if it
                // differs from the single target or other source refs remain, and only then is
                // changeListener called, always with null. A lone source ref loosely equal to
                // target is dropped and the set stays empty.
                if ( tItem != null && (!CompareHelper.looseEqualsDOOrRef( tItem, target ) || !refsToUse.isEmpty()) ) {
                    targetSet.push( tItem );
                    changeListener.accept( null );
                }
            }
        }
        else {
            // With several target items, each item is kept if loosely equal to its source ref,
            // replaced in place at index i if it differs, and deleted if the source set has no ref
            // with the same key.
            targetSet.deleteByPredicate( ( tItem, i ) -> {
                final PDORef<? extends PersistableDataObject> sItem = refsToUse.remove( tItem.getRef() );
                if ( !CompareHelper.looseEqualsDOOrRef( sItem, tItem ) ) {
                    if ( null == sItem ) {
                        return true; // delete by predicate
                    }
                    else {
                        targetSet.set( i, sItem );
                    }
                }
                return false;
            } );
        }
        // Source refs not consumed above are appended in HashMap iteration order, so their order
        // is unspecified. When the empty-target branch pushed nothing, this append happens without
        // calling changeListener.
        if ( !refsToUse.isEmpty() ) {
            targetSet.pushAll( refsToUse.values() );
        }
    }

    /**
     * Casts a reference, which may be mutable or immutable, to a category reference.
     *
     * @param ref may be mutable or immutable
     * @return the category ref representing the argument, null if the argument is null
     */
    protected static PDORef<? extends AbstractCategory> toCategoryRef( final PDORef<? extends PersistableDataObject> ref )
    {
        // the reference is expected to point to a category
        return (PDORef<? extends AbstractCategory>) ref;
    }

    /**
     * Casts a reference, which may be mutable or immutable, to a resource reference.
     *
     * @param ref may be mutable or immutable
     * @return the resource ref representing the argument, null if the argument is null
     */
    protected static PDORef<? extends Resource> toResourceRef( final PDORef<? extends PersistableDataObject> ref )
    {
        // the reference is expected to point to a resource
        return (PDORef<? extends Resource>) ref;
    }

    /************************************************************************************************
     * CDO abstract methods
     ************************************************************************************************/

    /**
     * Extract the associated PDO in immutable form
     *
     * @return the immutable form of the wrapped PDO
     */
    public abstract Promotion getImmutablePDO();

    /**
     * Extract the associated PDO in mutable form represented by an CDO
     *
     * @return the mutable form of the wrapped PDO
     */
    public abstract Promotion getPromotionPDO();

    /**
     * Creates a new CDO as a copy of this one.
     *
     * @return a new transient <code>CDO</code> that is an exact copy of this one.
     */
    public abstract PromotionCDO newFromThis();

    /**
    * Updates local state from PDO
    */
    protected abstract void updateFromPDO();

}
