/*
 * Models a persisted tax rule: two owned lists of RuleExpression (conditions and limits) plus
 * options, target and value. An instance is built in one of four ways: empty, from
 * target/value/name, as a clone, or from a map keyed by the PROPERTY_ names. Setters pass through
 * the immutability and change-tracking checks. Each mutation command is a queueable command object
 * that carries its arguments in a map. Every new property must be added in the same way to the
 * clone and map constructors, attributesEquals, observingChanged and serializeToNFON.
 */
package com.n4.framework.graph.taxrules;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A TaxRule is a rule used to manage how a tax is calculated if specific conditions are met.
 */
public class TaxRule
        extends com.n4.framework.rules.Rule
        implements SupportsNFON {

    private static final long serialVersionUID = 20181204122710835L;

    /**
     * This list is evaluated to check if the set of conditions matches the current situation.
     */
    @com.n4.framework.NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.rules.RuleExpression> m_conditions;
    protected static final String PROPERTY_CONDITIONS = "conditions";

    /**
     * This list is evaluated to check if a set of limits has not been reached to apply this rule.
     */
    @com.n4.framework.NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.rules.RuleExpression> m_limits;
    protected static final String PROPERTY_LIMITS = "limits";

    /**
     * Several options are maintained in this attribute.
     */
    @com.n4.framework.NFON_READ
    private TaxRuleOptions m_options;
    protected static final String PROPERTY_OPTIONS = "options";

    /**
     * This attribute is used to describe the target to which the calculated tax is applied.
     */
    @com.n4.framework.NFON_READ
    private TaxRuleTarget m_target;
    protected static final String PROPERTY_TARGET = "target";

    /**
     * This attribute defines how the tax is calculated.
     */
    @com.n4.framework.NFON_READ
    private TaxRuleValue m_value;
    protected static final String PROPERTY_VALUE = "value";

    /**
     * Maps property names to default-value factories. The only entry is for options, and it is a
     * Supplier so that every call produces a new TaxRuleOptions instead of a single shared
     * instance.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<> ();

    static {

        // default for options
        s_platformDefaultValues.put (PROPERTY_OPTIONS,
                new Supplier<TaxRuleOptions> () {
                    public TaxRuleOptions get() {
                        return new TaxRuleOptions ();
                    }
                });
    }

    /**
     * Fills m_options with the platform default. Every constructor except the clone constructor
     * runs this first, so a new rule starts with options set while target and value start as null.
     */
    private final void _setupPropertyDefaults() {
        m_options = (TaxRuleOptions) _getPlatformDefaultAndUpdateState (PROPERTY_OPTIONS);
    }

    /**
     * Creates a blank rule. The conditions and limits lists are final and receive this rule as
     * their owner.
     */
    public TaxRule() {
        _setupPropertyDefaults();
        m_conditions = new ContentDataList<> (this);

        m_limits = new ContentDataList<> (this);

    }

    /**
     * Target and value are applied only when they are non-null. A null argument leaves that field
     * null rather than passing null to checkProperty. The old value given to checkProperty is
     * always null, because nothing has been assigned yet at this point.
     */
    public TaxRule(TaxRuleTarget target,
                   TaxRuleValue value,
                   String name) {
        super (name);

        _setupPropertyDefaults();
        m_conditions = new ContentDataList<> (this);

        m_limits = new ContentDataList<> (this);

        if(target != null) {
            m_target = checkProperty (PROPERTY_TARGET,
                    m_target,
                    target);
        }
        if(value != null) {
            m_value = checkProperty (PROPERTY_VALUE,
                    m_value,
                    value);
        }
    }

    /**
     * Every property, including options, is cloned from the source with the same mode through
     * N4Object.cloneCopy. The platform default is not used here, so a clone's options come only
     * from the source.
     */
    protected TaxRule(TaxRule src,
                      int mode) {
        super (src, mode);

        m_conditions = checkProperty (PROPERTY_CONDITIONS,
                null,
                N4Object.cloneCopy (src.m_conditions, mode));

        m_limits = checkProperty (PROPERTY_LIMITS,
                null,
                N4Object.cloneCopy (src.m_limits, mode));

        m_options = checkProperty (PROPERTY_OPTIONS,
                null,
                N4Object.cloneCopy (src.m_options, mode));

        m_target = checkProperty (PROPERTY_TARGET,
                null,
                N4Object.cloneCopy (src.m_target, mode));

        m_value = checkProperty (PROPERTY_VALUE,
                null,
                N4Object.cloneCopy (src.m_value, mode));
    }

    protected N4Object _createClone(int mode) {
        return new TaxRule (this, mode);
    }

    /**
     * Builds a rule from a map keyed by the PROPERTY_ names, such as decoded NFON. Each key is
     * removed as it is read, so the caller's map loses these entries.
     */
    public TaxRule(Map<String, Object> src) {
        super (src);
        // An empty map produces the same state as the no-argument constructor: default options,
        // empty lists, and null target and value.
        if(src.isEmpty()) {
            _setupPropertyDefaults();
            m_conditions = new ContentDataList<> (this);

            m_limits = new ContentDataList<> (this);

            return;
        }

        // When a key is present, its value is cast to the expected type, so a value of the wrong
        // type throws ClassCastException.
        Object tmp = src.remove (PROPERTY_CONDITIONS);
        if(tmp != null) {
            m_conditions = (ContentDataList) checkProperty (PROPERTY_CONDITIONS,
                    null,
                    (DataList) tmp);
        } else {
            // A missing conditions entry gives an empty owned list, never null. Limits below are
            // handled the same way, so serializeToNFON can always write both.
            m_conditions = new ContentDataList<> (this);
        }

        tmp = src.remove (PROPERTY_LIMITS);
        if(tmp != null) {
            m_limits = (ContentDataList) checkProperty (PROPERTY_LIMITS,
                    null,
                    (DataList) tmp);
        } else {
            m_limits = new ContentDataList<> (this);
        }

        // Missing options fall back to the platform default, as the constructors do. Missing
        // target and value are left null.
        tmp = src.remove (PROPERTY_OPTIONS);
        if(tmp != null) {
            m_options = checkProperty (PROPERTY_OPTIONS,
                    null,
                    (TaxRuleOptions) tmp);
        } else {
            m_options = (TaxRuleOptions) _getPlatformDefaultAndUpdateState (PROPERTY_OPTIONS);
        }

        tmp = src.remove (PROPERTY_TARGET);
        if(tmp != null) {
            m_target = checkProperty (PROPERTY_TARGET,
                    null,
                    (TaxRuleTarget) tmp);
        }

        tmp = src.remove (PROPERTY_VALUE);
        if(tmp != null) {
            m_value = checkProperty (PROPERTY_VALUE,
                    null,
                    (TaxRuleValue) tmp);
        }

    }

    /**
     * Strict equality means the same type check followed by attributesEquals with strict set to
     * true.
     */
    public boolean strictEquals(Object obj) {
        if(this == obj) {
            return true;
        }

        // The instanceof check accepts subclasses, so a subclass instance can compare equal here
        // as long as the compared attributes match.
        if(obj == null || !((obj instanceof TaxRule))) {
            return false;
        }

        return attributesEquals ((TaxRule) obj,
                true);
    }

    /**
     * Compares the five properties in declaration order and returns false at the first difference.
     * CompareHelper chooses strict or loose comparison for each property according to the strict
     * argument.
     */
    protected boolean attributesEquals(TaxRule other,
                                       boolean strict) {

        if(!(CompareHelper.strictOrLooseEquals (m_conditions, other.m_conditions, strict))) {
            return false;
        }

        if(!(CompareHelper.strictOrLooseEquals (m_limits, other.m_limits, strict))) {
            return false;
        }

        if(!(CompareHelper.strictOrLooseEquals (m_options, other.m_options, strict))) {
            return false;
        }

        if(!(CompareHelper.strictOrLooseEquals (m_target, other.m_target, strict))) {
            return false;
        }

        if(!(CompareHelper.strictOrLooseEquals (m_value, other.m_value, strict))) {
            return false;
        }

        // Inherited attributes are compared only after all five of this class's properties have
        // matched.
        return super.attributesEquals (other,
                strict);
    }

    /**
     * This list is evaluated to check if the set of conditions matches the current situation.
     */
    public DataList<RuleExpression> getConditions() {
        // Returns the owned list itself rather than a copy, so changes made through it change this
        // rule. There is no setter, so the list object is never replaced.
        return m_conditions;
    }

    /**
     * This list is evaluated to check if a set of limits has not been reached to apply this rule.
     */
    public DataList<RuleExpression> getLimits() {
        return m_limits;
    }

    /**
     * Several options are maintained in this attribute.
     */
    public void setOptions(TaxRuleOptions options) {
        // The immutability check runs before anything else, so a rejected call changes nothing.
        // The setters for target and value below follow the same pattern.
        checkImmutable();

        // Receives the old and new values along with a lambda that writes the field. The field is
        // assigned only through that lambda.
        checkAndSetChangedValue (PROPERTY_OPTIONS,
                m_options,
                options,
                o -> this.m_options = o);
    }

    /**
     * Several options are maintained in this attribute.
     */
    public TaxRuleOptions getOptions() {
        return m_options;
    }

    /**
     * This attribute is used to describe the target to which the calculated tax is applied.
     */
    public void setTarget(TaxRuleTarget target) {
        checkImmutable();

        checkAndSetChangedValue (PROPERTY_TARGET,
                m_target,
                target,
                t -> this.m_target = t);
    }

    /**
     * This attribute is used to describe the target to which the calculated tax is applied.
     */
    public TaxRuleTarget getTarget() {
        return m_target;
    }

    /**
     * This attribute defines how the tax is calculated.
     */
    public void setValue(TaxRuleValue value) {
        checkImmutable();

        checkAndSetChangedValue (PROPERTY_VALUE,
                m_value,
                value,
                t -> this.m_value = t);
    }

    /**
     * This attribute defines how the tax is calculated.
     */
    public TaxRuleValue getValue() {
        return m_value;
    }

    /**
     * Passes the start or stop of observation on to each owned property, then to the parent class.
     * A property left out here would not be observed together with this rule.
     */
    protected void observingChanged(boolean start) {
        checkForObserving (start,
                PROPERTY_CONDITIONS,
                m_conditions);
        checkForObserving (start,
                PROPERTY_LIMITS,
                m_limits);

        checkForObserving (start,
                PROPERTY_OPTIONS,
                m_options);
        checkForObserving (start,
                PROPERTY_TARGET,
                m_target);
        checkForObserving (start,
                PROPERTY_VALUE,
                m_value);

        super.observingChanged (start);
    }

    /**
     * The result comes from a named JSON transformation and is cast to DisplayInfo. The cast
     * throws if the transformation returns some other type.
     */
    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo) JSONTransformator.transformWithName ("com.n4.framework.graph.taxrules.TaxRule##DisplayInfo",
                this,
                true,
                null);
    }

    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName ("com.n4.framework.graph.taxrules.TaxRule##DisplayObject",
                this,
                true,
                null);
    }

    /**
     * Creates a new TaxRule
     *
     * @return QueueableCommand<TaxRule,Void>
     */
    public QueueableCommand<TaxRule, Void> getCreateCommand() {
        // Creation takes no arguments, so the map stays empty. Unlike the other commands, this one
        // is a plain QueueableCommand with PersistenceOperation.CREATE, and it passes false where
        // the others pass true.
        Map<String, Object> m = new HashMap<> ();

        return new QueueableCommand<> (this,
                "n4.graph.taxrules.commands.CreateTaxRuleCommand",
                PersistenceOperation.CREATE,
                "create",
                false,
                m);
    }

    /**
     * Adds conditions to the TaxRule
     *
     * @param conditions   conditionsdata
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getAddConditionsCommand(DataList<RuleExpression> conditions) {
        // The conditions are placed in the command's argument map and are also attached, as the
        // same object, as the command's single ApplyCommandParameter. The update and remove
        // variants and the three limit commands follow the same pattern.
        Map<String, Object> m = new HashMap<> ();
        m.put ("conditions",
                conditions);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.AddConditionsCommand",
                PersistenceOperation.OTHER,
                "addConditions",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                conditions)});
        return cmd;
    }

    /**
     * Update conditions of the TaxRule
     *
     * @param conditions   conditionsdata
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateConditionsCommand(DataList<RuleExpression> conditions) {
        Map<String, Object> m = new HashMap<> ();
        m.put ("conditions",
                conditions);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.UpdateConditionsCommand",
                PersistenceOperation.OTHER,
                "updateConditions",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                conditions)});
        return cmd;
    }

    /**
     * Removes conditions from the TaxRule
     *
     * @param toRemove   references to the conditions to remove
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getRemoveConditionsCommand(DataList<IDORef<TaxRule, RuleExpression>> toRemove) {
        // The parameter key is "conditions", as in the add and update commands, but here the value
        // is a list of references to existing expressions rather than new expressions.
        Map<String, Object> m = new HashMap<> ();
        m.put ("conditions",
                toRemove);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.RemoveConditionsCommand",
                PersistenceOperation.OTHER,
                "removeConditions",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                toRemove)});
        return cmd;
    }

    /**
     * Adds limits to the TaxRule
     *
     * @param limitsData   limitsData
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getAddLimitsCommand(DataList<RuleExpression> limitsData) {
        // Uses the "limits" key and the limit command names. Apart from that, it has the same
        // structure as the conditions commands.
        Map<String, Object> m = new HashMap<> ();
        m.put ("limits",
                limitsData);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.AddLimitsCommand",
                PersistenceOperation.OTHER,
                "addLimits",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                limitsData)});
        return cmd;
    }

    /**
     * Update limits of the TaxRule
     *
     * @param toUpdate   List<RuleExpression>
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLimitsCommand(DataList<RuleExpression> toUpdate) {
        Map<String, Object> m = new HashMap<> ();
        m.put ("limits",
                toUpdate);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.UpdateLimitsCommand",
                PersistenceOperation.OTHER,
                "updateLimits",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                toUpdate)});
        return cmd;
    }

    /**
     * Removes limits from the TaxRule
     *
     * @param toRemove   references to the limits to remove
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLimitsCommand(DataList<IDORef<TaxRule, RuleExpression>> toRemove) {
        Map<String, Object> m = new HashMap<> ();
        m.put ("limits",
                toRemove);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.RemoveLimitsCommand",
                PersistenceOperation.OTHER,
                "removeLimits",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                toRemove)});
        return cmd;
    }

    /**
     * updates the validUntil date
     *
     * @param validUntil   validUntil
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateValidityCommand(DateTime validUntil) {
        // Carries a single DateTime under "validUntil", which is also attached as the apply
        // parameter.
        Map<String, Object> m = new HashMap<> ();
        m.put ("validUntil",
                validUntil);

        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.UpdateValidityCommand",
                PersistenceOperation.OTHER,
                "updateValidity",
                true,
                m);
        cmd.setApplyCommandParameters (new ApplyCommandParameter[]{new ApplyCommandParameter (128,
                null,
                validUntil)});
        return cmd;
    }

    /**
     * Update the taxrule
     *
     * @param name   taxrule name
     * @param value   Value
     * @param options   Options
     * @param target   Target
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getUpdateCommand(String name,
                                                                  TaxRuleValue value,
                                                                  TaxRuleOptions options,
                                                                  TaxRuleTarget target) {
        // All four values are put into the map even when they are null. No apply-command
        // parameters are set, unlike the condition, limit and validity commands.
        Map<String, Object> m = new HashMap<> ();
        m.put ("name",
                name);
        m.put ("value",
                value);
        m.put ("options",
                options);
        m.put ("target",
                target);

        return new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.UpdateTaxRuleCommand",
                PersistenceOperation.OTHER,
                "update",
                true,
                m);
    }

    /**
     * Activates the TaxRule
     *
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getActivateCommand() {
        // Activation and archiving take no arguments and differ only in command name and action
        // string.
        Map<String, Object> m = new HashMap<> ();

        return new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.ActivateTaxRuleCommand",
                PersistenceOperation.OTHER,
                "activate",
                true,
                m);
    }

    /**
     * Archives the TaxRule
     *
     * @return BatchableQueueableCommand<Void, Void>
     */
    public BatchableQueueableCommand<Void, Void> getArchiveCommand() {
        Map<String, Object> m = new HashMap<> ();

        return new BatchableQueueableCommand<> (this,
                "n4.graph.taxrules.commands.ArchiveTaxRuleCommand",
                PersistenceOperation.OTHER,
                "archive",
                true,
                m);
    }

    /**
     * Both reference getters request TaxRuleDORef. This one returns it through the generic PDORef
     * type, while getTaxRuleDOReference casts it to the concrete class.
     */
    public PDORef<TaxRule> getDOReference(boolean copyDisplayInfo) {
        return _getDOReference (TaxRuleDORef.class,
                copyDisplayInfo);
    }

    public TaxRuleDORef getTaxRuleDOReference(boolean copyDisplayInfo) {
        return (TaxRuleDORef) _getDOReference (TaxRuleDORef.class,
                copyDisplayInfo);
    }

    /**
     * Built from the GRAPH space, the type name "taxrules_taxrule" and this rule's ID. That type
     * name must stay the same as the one in getN4URI and getTypeShortName.
     */
    public N4URI getTargetURI() {
        return new N4URI (SpaceType.GRAPH,
                null,
                "taxrules_taxrule",
                getID());
    }

    public static String getN4URI() {
        return "n4://graph/taxrules_taxrule";
    }

    /**
     * Loads a rule asynchronously by looking up the class URI from getN4URI together with the
     * given ID.
     */
    public static com.n4.framework.async.Promise<TaxRule, ?> loadByID(String withID) {
        return PersistableDataObject._loadByID (TaxRule.getN4URI(),
                withID);
    }

    protected String getTypeShortName() {
        return "taxrules_taxrule";
    }

    /**
     * Writes this class's fields before the inherited ones. The literal keys must stay equal to
     * the PROPERTY_ constants so that the map constructor can read them back.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {

        // Conditions and limits are always written, even when empty, because every constructor
        // guarantees they are non-null.
        serializer.serializeValue ("conditions",
                m_conditions);
        serializer.serializeValue ("limits",
                m_limits);

        // Options, target and value are written only when non-null. On reading, a missing options
        // entry becomes the platform default, while missing target and value stay null.
        if(m_options != null) {
            serializer.serializeValue ("options",
                    m_options);
        }
        if(m_target != null) {
            serializer.serializeValue ("target",
                    m_target);
        }
        if(m_value != null) {
            serializer.serializeValue ("value",
                    m_value);
        }
        super.serializeToNFON (serializer);
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Writes the "@type" tag before any field, then the fields of this class and of the parent
        // classes.
        serializer.serializeValue ("@type",
                "n4.graph.taxrules.TaxRule");
        serializeToNFON (serializer);
    }
}
