/*
 * Models a price rule that belongs to a promotion. It holds condition and limit expression lists,
 * options, a target, a type, a value, references, tags and a usage counter. Each constructor fills
 * every field, taking defaults or empty lists where no value is given. Setters check immutability
 * and record changes through the superclass's change tracking. Factory methods build queued
 * persistence commands, keyed by command name and by the same property constants used for
 * construction and serialization. NFON output writes this class's fields and then defers to the
 * superclass for the inherited ones.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.rules.Rule;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A rule entity that supports tagging, references, deletion, locations and NFON serialization; its
 * field state is set by the constructors and changed afterwards only through the setters or the
 * content of the four list fields.
 */
public class PriceRule
    extends Rule
    implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations, com.n4.framework.model.SupportsNFON
{

    /**
     * Empty constructor: options, target and the tag count get their defaults. The lists start
     * empty, while belongsTo, type and value stay null.
     */
    public PriceRule()
    {
        // Defaults are applied before the lists are created, so this constructor and the typed one
        // share the same starting options, target and zero tag count.
        _setupPropertyDefaults();

        // The three content lists get this rule as their owner argument, while the tags list below
        // is a plain DataList created without an owner.
        m_conditions = new ContentDataList<PriceRuleExpression>(this);
        m_limits = new ContentDataList<PriceRuleExpression>(this);
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
    }

    /**
     * Passes the name to Rule, then builds the same default state as the empty constructor before
     * applying type and value.
     */
    public PriceRule(
        PriceRuleType type,
        PriceRuleValue value, 
        String name)
    {
        super(name);
        _setupPropertyDefaults();

        m_conditions = new ContentDataList<PriceRuleExpression>(this);
        m_limits = new ContentDataList<PriceRuleExpression>(this);
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();

        // A null type or value is skipped, so the field keeps its null default instead of going
        // through checkProperty with a null argument.
        if (type != null) { m_type = this.checkProperty(PROPERTY_TYPE, m_type, type); }
        if (value != null) { m_value = this.checkProperty(PROPERTY_VALUE, m_value, value); }
    }

    /**
     * Copy constructor used by _createClone. belongsTo, type and the tag count are assigned from
     * the source as they stand. All other fields go through cloneCopy with the same cloneMode and
     * are registered with checkProperty, with null as the previous value.
     */
    protected PriceRule(
        PriceRule pricerule,
        int cloneMode)
    {
        super(pricerule, cloneMode);
        m_belongsTo = pricerule.m_belongsTo;
        m_conditions = this.checkProperty(PROPERTY_CONDITIONS, null, cloneCopy(pricerule.m_conditions, cloneMode));
        m_limits = this.checkProperty(PROPERTY_LIMITS, null, cloneCopy(pricerule.m_limits, cloneMode));
        m_options = this.checkProperty(PROPERTY_OPTIONS, null, cloneCopy(pricerule.m_options, cloneMode));
        m_target = this.checkProperty(PROPERTY_TARGET, null, cloneCopy(pricerule.m_target, cloneMode));
        m_type = pricerule.m_type;
        m_value = this.checkProperty(PROPERTY_VALUE, null, cloneCopy(pricerule.m_value, cloneMode));
        m_references = this.checkProperty(PROPERTY_REFERENCES, null, cloneCopy(pricerule.m_references, cloneMode));
        m_tags = this.checkProperty(PROPERTY_TAGS, null, cloneCopy(pricerule.m_tags, cloneMode));
        m_usedAsTagCount = pricerule.m_usedAsTagCount;
    }

    /**
     * Routes the superclass's cloning to the copy constructor, so a clone of a PriceRule is always
     * a PriceRule.
     */
    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new PriceRule(this, cloneMode);
    }

    /**
     * Builds a rule from a property map, as from deserialized data. Each known key is taken out of
     * the map with remove, so the caller's map is changed and keeps only keys this class does not
     * handle. The casts are unchecked: a value of the wrong type under a key fails with
     * ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    public PriceRule(Map<String, Object> values)
    {
        super(values);
        // The emptiness test runs after super(values), so the superclass saw the full map; an
        // empty map yields the same state as the no-arg constructor.
        if (values.isEmpty())
        {
            _setupPropertyDefaults();

            m_conditions = new ContentDataList<PriceRuleExpression>(this);
            m_limits = new ContentDataList<PriceRuleExpression>(this);
            m_references = new ContentDataList<Reference>(this);
            m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        }
        else
        {
            // Reused for each key in turn; each value is consumed before the next key is read.
            Object propertyValue;

            // Belongs to
            propertyValue = values.remove(PROPERTY_BELONGSTO);
            if (propertyValue != null) 
            { 
                m_belongsTo = this.checkProperty(PROPERTY_BELONGSTO, null, (PDORef<? extends  Promotion>)propertyValue); 
            }

            // Conditions
            propertyValue = values.remove(PROPERTY_CONDITIONS);
            // A missing conditions entry gives a fresh empty owned list. A supplied DataList is
            // passed through checkProperty, whose result is cast to ContentDataList.
            m_conditions = (propertyValue != null) ? (ContentDataList<PriceRuleExpression>)this.checkProperty(PROPERTY_CONDITIONS, null, (DataList<PriceRuleExpression>)propertyValue) : new ContentDataList<PriceRuleExpression>(this);

            // Limits
            propertyValue = values.remove(PROPERTY_LIMITS);
            // Limits follow the same rule as conditions: the supplied list goes through
            // checkProperty, otherwise a new empty list owned by this rule is created.
            m_limits = (propertyValue != null) ? (ContentDataList<PriceRuleExpression>)this.checkProperty(PROPERTY_LIMITS, null, (DataList<PriceRuleExpression>)propertyValue) : new ContentDataList<PriceRuleExpression>(this);

            // Options 
            propertyValue = values.remove(PROPERTY_OPTIONS);
            if (propertyValue != null)
            {
                m_options = this.checkProperty(PROPERTY_OPTIONS, null, (PriceRuleOptions)propertyValue);
            }
            else
            {
                // Without an options entry the platform default from s_platformDefaultValues is
                // used, the same source _setupPropertyDefaults uses.
                m_options = (PriceRuleOptions)_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS);
            }

            // Target 
            propertyValue = values.remove(PROPERTY_TARGET);
            if (propertyValue != null)
            {
                m_target = this.checkProperty(PROPERTY_TARGET, null, (PriceRuleTarget)propertyValue);
            }
            else
            {
                // Without a target entry the platform default is used, which is a target of type
                // ANY_ORDER.
                m_target = (PriceRuleTarget)_getPlatformDefaultAndUpdateState(PROPERTY_TARGET);
            }

            // Type  
            propertyValue = values.remove(PROPERTY_TYPE);
            if (propertyValue != null) 
            { 
                // Type and value have no platform default, so a missing entry leaves them null.
                m_type = this.checkProperty(PROPERTY_TYPE, null, (PriceRuleType)propertyValue); 
            }

            // Value  
            propertyValue = values.remove(PROPERTY_VALUE);
            if (propertyValue != null) 
            { 
                m_value = this.checkProperty(PROPERTY_VALUE, null, (PriceRuleValue)propertyValue); 
            }

            // References
            propertyValue = values.remove(PROPERTY_REFERENCES);
            // References fall back to an empty list owned by this rule, matching the other
            // constructors.
            m_references = (propertyValue != null) ? (ContentDataList<Reference>)this.checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)propertyValue) : new ContentDataList<Reference>( this);

            // Tags
            propertyValue = values.remove(PROPERTY_TAGS);
            // Tags fall back to an unowned DataList, the same kind the other constructors create.
            m_tags = (propertyValue != null) ? this.checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>)propertyValue) : new DataList<PDORef<? extends PersistableDataObject>>();

            // Used as tag count 
            propertyValue = values.remove(PROPERTY_USEDASTAGCOUNT);
            if (propertyValue != null)
            {
                // The count must arrive as a Long; any other number type fails the cast.
                m_usedAsTagCount = this.checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)propertyValue); 
            }
            else
            {
                // Zero matches the default set in _setupPropertyDefaults, so a map without this
                // key counts as never used as a tag.
                m_usedAsTagCount = 0L;
            }
        }
    }

    /**
     * True for the same instance. Otherwise it requires a PriceRule and compares every attribute
     * in strict mode.
     */
    @Override
    public boolean strictEquals(Object anObject)
    {
        if (this == anObject)
        {
            return true;
        }
        if ((anObject == null) || (!(anObject instanceof PriceRule)))
        {
            return false;
        }

        return this.attributesEquals((PriceRule)anObject, true);
    }

    /**
     * Compares each field of this class in declaration order and returns false at the first
     * difference. Only when all of them match does it defer to the superclass for inherited
     * attributes. The strict flag is handed unchanged to CompareHelper for every field.
     */
    protected boolean attributesEquals(PriceRule anObject, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_belongsTo, anObject.m_belongsTo, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_conditions, anObject.m_conditions, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_limits, anObject.m_limits, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_options, anObject.m_options, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_target, anObject.m_target, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_type, anObject.m_type, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_value, anObject.m_value, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_references, anObject.m_references, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_tags, anObject.m_tags, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, anObject.m_usedAsTagCount, strict)) return false;

        return super.attributesEquals(anObject, strict);
    }

    public PDORef<? extends Promotion> getBelongsTo()
    {
        return m_belongsTo;
    }

    /**
     * Returns the list itself rather than a copy, so changes made through it act on this rule's
     * conditions directly.
     */
    public DataList<PriceRuleExpression> getConditions()
    {
        return m_conditions;
    }

    /**
     * Returns the live limits list, as getConditions does for conditions.
     */
    public DataList<PriceRuleExpression> getLimits()
    {
        return m_limits;
    }

    /**
     * checkImmutable runs before any change. checkAndSetChangedValue receives the old and new
     * value plus a callback that stores the new one. The lambda parameter shadows the field name,
     * so the assignment must go through this to reach the field.
     */
    public void setOptions(PriceRuleOptions options)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_OPTIONS, this.m_options, options, (m_options) -> { this.m_options = m_options; });
    }

    public PriceRuleOptions getOptions()
    {
        return m_options;
    }

    /**
     * Same guarded set-and-track pattern as setOptions, applied to the target.
     */
    public void setTarget(PriceRuleTarget target)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_TARGET, this.m_target, target, (m_target) -> { this.m_target = m_target; });
    }

    public PriceRuleTarget getTarget()
    {
        return m_target;
    }

    /**
     * Same guarded set-and-track pattern, applied to the type.
     */
    public void setType(PriceRuleType type)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, (m_type) -> { this.m_type = m_type;; });
    }

    public PriceRuleType getType()
    {
        return m_type;
    }

    /**
     * Same guarded set-and-track pattern, applied to the value.
     */
    public void setValue(PriceRuleValue value)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value, (m_value) -> { this.m_value = m_value;; });
    }

    public PriceRuleValue getValue()
    {
        return m_value;
    }

    @Override
    public DataList<Reference> getReferences()
    {
        return m_references;
    }

    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getTags()
    {
        return m_tags;
    }

    /**
     * Reports the counter set at construction or copied from the source rule; no method here
     * changes it.
     */
    @Override
    public Long getUsedAsTagCount()
    {
        return m_usedAsTagCount;
    }

    /**
     * Passes the new observing state to each property that holds nested content: the lists,
     * options, target and value. belongsTo, type and the tag count are not included. The
     * superclass is notified last.
     */
    @Override
    protected void observingChanged(boolean newObserving)
    {
        checkForObserving(newObserving, PROPERTY_CONDITIONS, m_conditions);
        checkForObserving(newObserving, PROPERTY_LIMITS, m_limits);
        checkForObserving(newObserving, PROPERTY_OPTIONS, m_options);
        checkForObserving(newObserving, PROPERTY_TARGET, m_target);
        checkForObserving(newObserving, PROPERTY_VALUE, m_value);
        checkForObserving(newObserving, PROPERTY_REFERENCES, m_references);
        checkForObserving(newObserving, PROPERTY_TAGS, m_tags);

        super.observingChanged(newObserving);
    }

    /**
     * Builds the display info through a named JSON transformation of this object instead of
     * assembling it field by field.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.pricerules.PriceRule##DisplayInfo", this, true, null);
    }

    /**
     * Same mechanism as _createDisplayInfo, using the transformation named for the display object.
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.pricerules.PriceRule##DisplayObject", this, true, null);
    }

    /**
     * Creates the command to create a {@link PriceRule}.
     * 
     * @return the command for persistence
     */
    public PrimarySecondaryQueueCommand<PriceRule, Void> getCreateCommand()
    {
        // The create command carries no parameters of its own. It is built with the list of
        // secondary commands that may be attached to it, which allows only adding references and
        // adding tags.
        HashMap<String, Object> parameters = new HashMap<>();
        PrimarySecondaryQueueCommand<PriceRule, Void> command = new PrimarySecondaryQueueCommand<PriceRule, Void>(this, "n4.metacompany.pricerules.commands.CreatePriceRuleCommand", PersistenceOperation.CREATE, "create", false, parameters, s_allowedSecondaryCommands_create);
        return (command);
    }

    /**
     * Creates the command to add new expressions to the conditions of a {@link PriceRule}.
     * 
     * @param conditions the expressions to add
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getAddConditionsCommand(DataList<PriceRuleExpression> conditions)
    {
        // The list is placed in the parameter map under the conditions key and also wrapped as the
        // command's single apply parameter. Both paths carry the same list object.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_CONDITIONS, conditions);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.AddConditionsCommand", PersistenceOperation.OTHER, "addConditions", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, conditions);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to update the existing expressions of the conditions of a {@link PriceRule}.
     * 
     * @param conditions the expressions to update
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getUpdateConditionsCommand(DataList<PriceRuleExpression> conditions)
    {
        // Built the same way as the add command, under the update command name; the expressions
        // passed in are the versions to store.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_CONDITIONS, conditions);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.UpdateConditionsCommand", PersistenceOperation.OTHER, "updateConditions", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, conditions);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to remove expressions from the conditions of a {@link PriceRule}.
     * 
     * @param conditions {@link IDORef}s of the expressions to remove
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getRemoveConditionsCommand(DataList<IDORef<PriceRule, PriceRuleExpression>> conditions)
    {
        // Takes IDORefs to the expressions rather than the expressions, and still uses the
        // conditions key for them.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_CONDITIONS, conditions);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.RemoveConditionsCommand", PersistenceOperation.OTHER, "removeConditions", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, conditions);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to add new expressions to the limits of a {@link PriceRule}.
     * 
     * @param limits the expressions to add
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getAddLimitsCommand(DataList<PriceRuleExpression> limits)
    {
        // Mirrors getAddConditionsCommand, using the limits key and the add-limits command name.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_LIMITS, limits);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.AddLimitsCommand", PersistenceOperation.OTHER, "addLimits", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, limits);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to update the existing expressions of the limits of a {@link PriceRule}.
     * 
     * @param limits the expressions to update
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLimitsCommand(DataList<PriceRuleExpression> limits)
    {
        // Mirrors getUpdateConditionsCommand for the limits list.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_LIMITS, limits);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.UpdateLimitsCommand", PersistenceOperation.OTHER, "updateLimits", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, limits);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to remove expressions from the limits of a {@link PriceRule}.
     * 
     * @param limits {@link IDORef}s of the expressions to remove
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLimitsCommand(DataList<IDORef<PriceRule, PriceRuleExpression>> limits)
    {
        // Mirrors getRemoveConditionsCommand for limits, identifying the expressions by IDORef.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_LIMITS, limits);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.RemoveLimitsCommand", PersistenceOperation.OTHER, "removeLimits", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, limits);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to update the validity of a {@link PriceRule}.
     * 
     * @param validUntil {@link DateTime} until which the {@link PriceRule} is valid
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getUpdateValidityCommand(DateTime validUntil)
    {
        // Uses the literal key validUntil, since no property constant of this class covers
        // validity. The same value is also the command's apply parameter.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("validUntil", validUntil);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.UpdateValidityCommand", PersistenceOperation.OTHER, "updateValidity", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, validUntil);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to update the preselection of a {@link PriceRule}.
     * 
     * @param preselection True, if the {@link PriceRule} is preselected
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getUpdatePreselectionCommand(Boolean preselection)
    {
        // Uses the literal key preselection and passes the same Boolean as the apply parameter.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("preselection", preselection);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.UpdatePreselectionCommand", PersistenceOperation.OTHER, "updatePreselection", true, parameters);
        ApplyCommandParameter commandApplyParameter = new ApplyCommandParameter(128, null, preselection);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { commandApplyParameter });
        return (command);
    }

    /**
     * Creates the command to update a {@link PriceRule}.
     * 
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String newName, PriceRuleValue newValue, PriceRuleOptions newOptions, PriceRuleType newType, PriceRuleTarget newTarget, DataList<PriceRuleExpression> newConditions, DataList<PriceRuleExpression> newLimits)
    {
        // Puts all seven values into the map, even null ones, which HashMap accepts. Unlike the
        // single-field commands, it sets no apply parameters.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("name", newName);
        parameters.put(PROPERTY_VALUE, newValue);
        parameters.put(PROPERTY_OPTIONS, newOptions);
        parameters.put(PROPERTY_TYPE, newType);
        parameters.put(PROPERTY_TARGET, newTarget);
        parameters.put(PROPERTY_CONDITIONS, newConditions);
        parameters.put(PROPERTY_LIMITS, newLimits);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.UpdatePriceRuleCommand", PersistenceOperation.OTHER, "update", true, parameters);
        return (command);
    }

    /**
     * Creates the command to activate a {@link PriceRule}.
     * 
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getActivateCommand()
    {
        // Activation needs no arguments, so the parameter map is left empty.
        HashMap<String, Object> parameters = new HashMap<>();
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.ActivatePriceRuleCommand", PersistenceOperation.OTHER, "activate", true, parameters);
        return (command);
    }

    /**
     * Creates the command to archive a {@link PriceRule}.
     * 
     * @return the command for persistence
     */
    public BatchableQueueableCommand<Void, Void> getArchiveCommand()
    {
        // Archiving, like activation, sends an empty parameter map.
        HashMap<String, Object> parameters = new HashMap<>();
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.pricerules.commands.ArchivePriceRuleCommand", PersistenceOperation.OTHER, "archive", true, parameters);
        return (command);
    }

    /**
     * Both reference getters build the reference through the PriceRuleDORef class. This one
     * returns it under the generic PDORef type the override requires.
     */
    @Override
    public PDORef<PriceRule> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(PriceRuleDORef.class, copyDisplayInfo);
    }

    /**
     * Typed variant of getDOReference; the cast matches the class passed to _getDOReference.
     */
    public PriceRuleDORef getPriceRuleDOReference(boolean copyDisplayInfo)
    {
        return (PriceRuleDORef)_getDOReference(PriceRuleDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // Addresses this particular rule: organization space, the rule's own organization, the
        // type short name and its ID.
        N4URI targetURI = new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "pricerules_pricerule", getID());
        return targetURI;
    }

    @Override
    protected String getTypeShortName()
    {
        // The same type name appears in getTargetURI and getN4URI, so all three must change
        // together.
        return "pricerules_pricerule";
    }

    /**
     * Returns the {@link N4URI} of a {@link PriceRule}.
     * 
     * @return N4URI of a {@link PriceRule}
     */
    public static String getN4URI()
    {
        String n4uri = "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/pricerules_pricerule";
        return (n4uri);
    }

    /**
     * Tries to load a {@link PriceRule} by its id
     * 
     * @param id The id of the {@link PriceRule}
     * @return A {@link Promise} of the {@link PriceRule} to load
     */
    public static Promise<PriceRule, ?> loadByID(String id)
    {
        // Resolves the ID against the current context's collection URI, so the lookup depends on
        // the active organization when called.
        return PersistableDataObject._loadByID(PriceRule.getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // Each nullable field is read into a local once and written only when non-null, so absent
        // values leave no key in the output at all.
        PDORef<? extends Promotion> belongsTo = m_belongsTo;
        if (belongsTo != null)
        {
            api.serializeValue(PROPERTY_BELONGSTO, belongsTo);
        }

        // Conditions and limits are written with no null check, since every constructor assigns
        // both final lists.
        api.serializeValue(PROPERTY_CONDITIONS, m_conditions);
        api.serializeValue(PROPERTY_LIMITS, m_limits);
        PriceRuleOptions options = m_options;
        if (options != null)
        {
            api.serializeValue(PROPERTY_OPTIONS, options);
        }

        PriceRuleTarget target = m_target;
        if (target != null)
        {
            api.serializeValue(PROPERTY_TARGET, target);
        }

        PriceRuleType type = m_type;
        if (type != null)
        {
            api.serializeValue(PROPERTY_TYPE, type);
        }

        PriceRuleValue value = m_value;
        if (value != null)
        {
            api.serializeValue(PROPERTY_VALUE, value);
        }

        // References and tags are likewise always assigned, so they are written unconditionally.
        api.serializeValue(PROPERTY_REFERENCES, m_references);
        api.serializeValue(PROPERTY_TAGS, m_tags);

        // Inherited fields are written after this class's own fields.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The @type is the original type name and not the mapped java type
        api.serializeValue("@type", "n4.metacompany.pricerules.PriceRule");
        
        // The type marker is written before the fields, so it leads the serialized object.
        this.serializeToNFON(api);
    }

    /**
     * Shared by the no-arg, typed and empty-map constructors. It fills options and target from the
     * platform defaults and zeroes the tag count; the remaining fields are left to the caller.
     */
    private final void _setupPropertyDefaults()
    {

        m_options = (PriceRuleOptions)_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS);

        m_target = (PriceRuleTarget)_getPlatformDefaultAndUpdateState(PROPERTY_TARGET);

        m_usedAsTagCount = 0L;
    }

    /**
     * Property keys shared by the map constructor, checkProperty, change tracking, command
     * parameters and NFON output; renaming one affects all of these paths.
     */
    protected static final String PROPERTY_BELONGSTO = "belongsTo";
    protected static final String PROPERTY_CONDITIONS = "conditions";
    protected static final String PROPERTY_LIMITS = "limits";
    protected static final String PROPERTY_OPTIONS = "options";
    protected static final String PROPERTY_TARGET = "target";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_VALUE = "value";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

    /**
     * Secondary commands that may be queued with the create command, each written as command name,
     * a hash sign and the operation name.
     */
    protected static final String[] s_allowedSecondaryCommands_create;

    private static final long serialVersionUID = 20181204122712249L;

    /**
     * Assigns the allowed secondary commands once, when the class is loaded.
     */
    static
    {
        s_allowedSecondaryCommands_create = new String[] {
        "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
        "n4.metacompany.common.commands.AddTagsCommand#addTags", };
    }

    @NFON_READ
    private PDORef<? extends  Promotion> m_belongsTo;
    @NFON_READ
    private final ContentDataList<PriceRuleExpression> m_conditions;
    @NFON_READ
    private final ContentDataList<PriceRuleExpression> m_limits;
    @NFON_READ
    private PriceRuleOptions m_options;
    @NFON_READ
    private PriceRuleTarget m_target;
    @NFON_READ
    private PriceRuleType m_type;
    @NFON_READ
    private PriceRuleValue m_value;
    @NFON_READ
    private final ContentDataList<Reference> m_references;
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
    /**
     * Boxed Long; every constructor in this class gives it a value.
     */
    @NFON_READ
    private Long m_usedAsTagCount;

    /**
     * Property name to Supplier map. Each get call builds a new object, so separate rules never
     * share a default options or target instance.
     */
    static final private Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static
    {
        s_platformDefaultValues.put(PROPERTY_OPTIONS, new Supplier<PriceRuleOptions>()
        {
            @Override
            public PriceRuleOptions get()
            {
                return new PriceRuleOptions();
            }
        });
        s_platformDefaultValues.put(PROPERTY_TARGET, new Supplier<PriceRuleTarget>()
        {
            @Override
            public PriceRuleTarget get()
            {
                // The default target applies the rule to any order.
                return new PriceRuleTarget(PriceRuleTargetType.ANY_ORDER);
            }
        });
    }

    /**
     * Describes how changes to the two collection properties turn into commands. References map to
     * an update command for a single item at path reference, plus add and remove commands, where
     * remove addresses items by REFPATH. Tags have a null first definition slot, so no per-item
     * update, and only add and remove commands. Each definition carries its command name,
     * parameter path, hint, operation and operation name.
     */
    private static Mapping getClassCommandMappings()
    {
        Mapping mapping =
                new Mapping(new MappingEntry[] { new MappingEntry("references",
                                                                  new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                                                                                                                                                                                                   new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, MappingCommandHint.PRICERULE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, MappingCommandHint.PRICERULE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                         new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, MappingCommandHint.PRICERULE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }) }),
                                        new MappingEntry("tags",
                                                         new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                                                                                                                                                                                                                          new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.PRICERULE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.PRICERULE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }) }), });

        return (mapping);
    }
}
