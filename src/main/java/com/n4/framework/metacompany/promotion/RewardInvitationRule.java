/*
 * Defines a persistable promotion rule that links a reward promotion and a discount price rule to
 * lists of condition and limit expressions, options, references and tags. Instances are built in
 * one of three ways: from scratch, by cloning, or from a keyed data map. Each path must assign all
 * four final list fields and apply the same defaults. Changes to the rule are expressed as
 * queueable commands rather than direct setters; only options has a setter. The rule serializes
 * itself to NFON and resolves its own organization-space URI for loading by ID.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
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

public class RewardInvitationRule extends Rule implements HasTags, Tagger, HasReferences, Deletable, HasMCLocations, SupportsNFON
{
	private static final long serialVersionUID = 20181204122712338L;

	protected static final String PROPERTY_BELONGSTO = "belongsTo";
	protected static final String PROPERTY_CONDITIONS = "conditions";
	protected static final String PROPERTY_DISCOUNTRULE = "discountRule";
	protected static final String PROPERTY_LIMITS = "limits";
	protected static final String PROPERTY_OPTIONS = "options";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_TAGS = "tags";
	
	/**
	 * Key for the tag usage counter; it is read from the data map and compared in equality, but
	 * has no command or setter in this class.
	 */
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

	@NFON_READ
	private PDORef<RewardPromotion> m_belongsTo;

	@NFON_READ
	private final ContentDataList<RewardInvitationRuleExpression> m_conditions;

	@NFON_READ
	private PDORef<PriceRule> m_discountRule;

	@NFON_READ
	private final ContentDataList<RewardInvitationRuleExpression> m_limits;

	@NFON_READ
	private RewardInvitationRuleOptions m_options;

	@NFON_READ
	private final ContentDataList<Reference> m_references;

	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
	
	@NFON_READ
	private Long m_usedAsTagCount;


	/**
	 * Holds per-property default factories; the options entry is a Supplier so each get() yields a
	 * new RewardInvitationRuleOptions instead of one instance shared by every rule.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	
	static
	{
		s_platformDefaultValues.put(PROPERTY_OPTIONS, new Supplier<RewardInvitationRuleOptions>() 
			{
				@Override
				public RewardInvitationRuleOptions get()
				{
					return new RewardInvitationRuleOptions();
				}
			});
	}
	
	/**
	 * Shared by the no-arg, name and empty-map constructors; it sets only the non-final defaults,
	 * so each caller still has to create the four final lists itself.
	 */
	private final void _setupPropertyDefaults()
	{

		m_options = (RewardInvitationRuleOptions)(_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS));

		// The tag counter starts at zero rather than null, matching the map constructor when the
		// key is absent.
		m_usedAsTagCount = (Long)0L;
	}
	/**
	 * Every constructor must assign the four final lists exactly once; a new constructor that
	 * skips one will not compile.
	 */
	public RewardInvitationRule()
	{
		_setupPropertyDefaults();

		m_conditions =
				new ContentDataList<RewardInvitationRuleExpression>(this);

		m_limits =
				new ContentDataList<RewardInvitationRuleExpression>(this);

		m_references =
				new ContentDataList<Reference>(this);

		m_tags =
				new DataList<PDORef<? extends PersistableDataObject>>();

	}
	public RewardInvitationRule(String name)
	{
		super(name);

		_setupPropertyDefaults();

		m_conditions =
				new ContentDataList<RewardInvitationRuleExpression>(this);

		m_limits =
				new ContentDataList<RewardInvitationRuleExpression>(this);

		m_references =
				new ContentDataList<Reference>(this);

		m_tags =
				new DataList<PDORef<? extends PersistableDataObject>>();

	}

	/**
	 * The belongsTo and discountRule references and the Long counter are shared with the original,
	 * while the lists and options go through cloneCopy with the same cloneMode.
	 */
	protected RewardInvitationRule(RewardInvitationRule original, int cloneMode)
	{
		super(original, cloneMode);

		m_belongsTo =
				original.m_belongsTo;

		m_conditions =
				checkProperty(PROPERTY_CONDITIONS, null,
						N4Object.<ContentDataList<RewardInvitationRuleExpression>>cloneCopy(original.m_conditions,
								cloneMode));

		m_discountRule =
				original.m_discountRule;

		m_limits =
				checkProperty(PROPERTY_LIMITS, null,
						N4Object.<ContentDataList<RewardInvitationRuleExpression>>cloneCopy(original.m_limits,
								cloneMode));

		m_options =
				checkProperty(PROPERTY_OPTIONS, null,
						N4Object.cloneCopy(original.m_options,
								cloneMode));

		m_references =
				checkProperty(PROPERTY_REFERENCES, null,
						N4Object.<ContentDataList<Reference>>cloneCopy(original.m_references,
								cloneMode));

		m_tags =
				checkProperty(PROPERTY_TAGS, null,
						N4Object.<DataList<PDORef<? extends PersistableDataObject>>>cloneCopy(original.m_tags,
								cloneMode));

		m_usedAsTagCount = original.m_usedAsTagCount;

	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new RewardInvitationRule(this, cloneMode);
	}

	/**
	 * super(dataMap) sees the full map first; this constructor then removes its own keys, so the
	 * caller's map keeps only keys neither level consumed. An empty map takes the same defaults as
	 * the no-arg constructor and returns early.
	 */
	public RewardInvitationRule(Map<String, Object> dataMap)
	{
		super(dataMap);

		if (dataMap.isEmpty()) {
			_setupPropertyDefaults();

			m_conditions =
					new ContentDataList<RewardInvitationRuleExpression>(this);

			m_limits =
					new ContentDataList<RewardInvitationRuleExpression>(this);

			m_references =
					new ContentDataList<Reference>(this);

			m_tags =
					new DataList<PDORef<? extends PersistableDataObject>>();

			return;
		}

		Object o = null;

		// A missing or null belongsTo leaves the field null; a value of the wrong type fails the
		// cast with ClassCastException.
		o = dataMap.remove(PROPERTY_BELONGSTO);
		if (o != null) {
			m_belongsTo =
					checkProperty(PROPERTY_BELONGSTO, null,
							(PDORef<RewardPromotion>)o);
		}

		o = dataMap.remove(PROPERTY_CONDITIONS);
		// Absent lists become new empty lists owned by this rule, so getConditions, getLimits,
		// getReferences and getTags never return null after construction.
		m_conditions = o != null ?
				(ContentDataList<RewardInvitationRuleExpression>)checkProperty(PROPERTY_CONDITIONS, null,
						(DataList<RewardInvitationRuleExpression>)o) :
				new ContentDataList<RewardInvitationRuleExpression>(this);

		o = dataMap.remove(PROPERTY_DISCOUNTRULE);
		if (o != null) {
			m_discountRule =
					checkProperty(PROPERTY_DISCOUNTRULE, null,
							(PDORef<PriceRule>)o);
		}

		o = dataMap.remove(PROPERTY_LIMITS);
		m_limits = o != null ?
				(ContentDataList<RewardInvitationRuleExpression>)checkProperty(PROPERTY_LIMITS, null,
						(DataList<RewardInvitationRuleExpression>)o) :
				new ContentDataList<RewardInvitationRuleExpression>(this);

		o = dataMap.remove(PROPERTY_OPTIONS);
		if (o != null) {
			m_options =
					checkProperty(PROPERTY_OPTIONS, null,
							(RewardInvitationRuleOptions)o);
		}
		else {
			// With a non-empty map that lacks options, the platform default is used just as in the
			// no-arg case, so options is filled the same way on both paths.
			m_options = (RewardInvitationRuleOptions)(_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS));
		}
		o = dataMap.remove(PROPERTY_REFERENCES);
		m_references = o != null ?
				(ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null,
						(DataList<Reference>)o) :
				new ContentDataList<Reference>(this);

		o = dataMap.remove(PROPERTY_TAGS);
		m_tags = o != null ?
				checkProperty(PROPERTY_TAGS, null,
						(DataList<PDORef<? extends PersistableDataObject>>)o) :
				new DataList<PDORef<? extends PersistableDataObject>>();

		o = dataMap.remove(PROPERTY_USEDASTAGCOUNT);
		if (o != null) {
			m_usedAsTagCount =
					checkProperty(PROPERTY_USEDASTAGCOUNT, null,
							(Long)o);
		}
		else {
			// Example: a map holding only belongsTo gives empty conditions, limits, references and
			// tags, default options, a null discountRule and a usedAsTagCount of 0.
			m_usedAsTagCount = (Long)0L;
		}
	}

	/**
	 * Two rules are strictly equal when they are the same object, or when every attribute here and
	 * in the superclass matches under strict comparison.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof RewardInvitationRule))
			return false;

		return attributesEquals((RewardInvitationRule)o, true);
	}

	/**
	 * Fields are compared in declaration order and the first mismatch returns false; the
	 * superclass attributes are checked only after all of these fields match.
	 */
	protected boolean attributesEquals(RewardInvitationRule that, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_belongsTo, that.m_belongsTo, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_conditions, that.m_conditions, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_discountRule, that.m_discountRule, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_limits, that.m_limits, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_options, that.m_options, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_references, that.m_references, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_tags, that.m_tags, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount, that.m_usedAsTagCount, strict))
			return false;

		return super.attributesEquals(that, strict);
	}

	public PDORef<RewardPromotion> getBelongsTo()
	{
		return m_belongsTo;
	}

	/**
	 * Returns the live list, not a copy, so any change a caller makes acts directly on this rule's
	 * conditions.
	 */
	public DataList<RewardInvitationRuleExpression> getConditions()
	{
		return m_conditions;
	}

	public PDORef<PriceRule> getDiscountRule()
	{
		return m_discountRule;
	}

	public DataList<RewardInvitationRuleExpression> getLimits()
	{
		return m_limits;
	}

	/**
	 * checkImmutable runs first so that a frozen rule is rejected before any change is recorded.
	 * The new value is stored only through the lambda passed to checkAndSetChangedValue.
	 */
	public void setOptions(RewardInvitationRuleOptions options)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_OPTIONS, m_options, options, 
			newValue -> { m_options = newValue; });
	}

	public RewardInvitationRuleOptions getOptions()
	{
		return m_options;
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

	@Override
	public Long getUsedAsTagCount()
	{
		return m_usedAsTagCount;
	}
	
	/**
	 * Only the owned containers (conditions, limits, options, references, tags) have their
	 * observation toggled; the two PDORef fields and the counter are not included. The superclass
	 * is notified afterwards.
	 */
	@Override
	protected void observingChanged(boolean becameObserved)
	{
		checkForObserving(becameObserved, PROPERTY_CONDITIONS, m_conditions);
		checkForObserving(becameObserved, PROPERTY_LIMITS, m_limits);
		checkForObserving(becameObserved, PROPERTY_OPTIONS, m_options);
		checkForObserving(becameObserved, PROPERTY_REFERENCES, m_references);
		checkForObserving(becameObserved, PROPERTY_TAGS, m_tags);

		super.observingChanged(becameObserved);
	}


	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The display info is built from a named transform template, and the result is cast to
		// DisplayInfo.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.RewardInvitationRule##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.RewardInvitationRule##DisplayObject", this, true, null);
	}
	
	/**
	 * Each collection command has the same shape: the argument goes into the map under the
	 * property key, a command with PersistenceOperation.OTHER is built, and the same argument is
	 * registered as an apply parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getAddConditionsCommand(DataList<RewardInvitationRuleExpression> conditions)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PROPERTY_CONDITIONS, conditions);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.AddConditionsCommand", PersistenceOperation.OTHER, "addConditions",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, conditions) });
		return result;
	}
	public BatchableQueueableCommand<Void,Void> getUpdateConditionsCommand(DataList<RewardInvitationRuleExpression> conditions)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PROPERTY_CONDITIONS, conditions);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.UpdateConditionsCommand", PersistenceOperation.OTHER, "updateConditions",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, conditions) });
		return result;
	}
	/**
	 * Removal takes IDORef handles to existing expressions rather than the expressions themselves,
	 * so callers must refer to entries that are already in the list.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveConditionsCommand(DataList<IDORef<RewardInvitationRule, RewardInvitationRuleExpression>> conditions)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PROPERTY_CONDITIONS, conditions);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.RemoveConditionsCommand", PersistenceOperation.OTHER, "removeConditions",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, conditions) });
		return result;
	}
	public BatchableQueueableCommand<Void,Void> getAddLimitsCommand(DataList<RewardInvitationRuleExpression> limits)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PROPERTY_LIMITS, limits);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.AddLimitsCommand", PersistenceOperation.OTHER, "addLimits",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, limits) });
		return result;
	}
	public BatchableQueueableCommand<Void,Void> getUpdateLimitsCommand(DataList<RewardInvitationRuleExpression> limits)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PROPERTY_LIMITS, limits);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.UpdateLimitsCommand", PersistenceOperation.OTHER, "updateLimits",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, limits) });
		return result;
	}
	public BatchableQueueableCommand<Void,Void> getRemoveLimitsCommand(DataList<IDORef<RewardInvitationRule, RewardInvitationRuleExpression>> limits)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(PROPERTY_LIMITS, limits);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.RemoveLimitsCommand", PersistenceOperation.OTHER, "removeLimits",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, limits) });
		return result;
	}
	/**
	 * The map key here is the literal "validUntil" rather than a property constant, because this
	 * class has no field by that name.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateValidityCommand(DateTime validUntil)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("validUntil", validUntil);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.UpdateValidityCommand", PersistenceOperation.OTHER, "updateValidity",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, validUntil) });
		return result;
	}
	/**
	 * Unlike the collection commands, this one and the activate and archive commands below
	 * register no apply parameters. All four values, including null ones, are still put into the
	 * map.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateCommand(String name, RewardInvitationRuleOptions options, DataList<RewardInvitationRuleExpression> conditions, DataList<RewardInvitationRuleExpression> limits)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put(RewardInvitationRule.PROPERTY_OPTIONS, options);
		map.put(RewardInvitationRule.PROPERTY_CONDITIONS, conditions);
		map.put(RewardInvitationRule.PROPERTY_LIMITS, limits);



		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.UpdateRewardInvitationRuleCommand", PersistenceOperation.OTHER, "update",
				true, map);


		return result;
	}
	/**
	 * Carries an empty map, so the command's identity and target object are its only input.
	 */
	public BatchableQueueableCommand<Void,Void> getActivateCommand()
	{
		Map<String, Object> map = new HashMap<String, Object>();




		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.ActivateRewardInvitationRuleCommand", PersistenceOperation.OTHER, "activate",
				true, map);


		return result;
	}
	public BatchableQueueableCommand<Void,Void> getArchiveCommand()
	{
		Map<String, Object> map = new HashMap<String, Object>();




		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.promotion.commands.ArchiveRewardInvitationRuleCommand", PersistenceOperation.OTHER, "archive",
				true, map);


		return result;
	}

	/**
	 * Both reference getters build a RewardInvitationRuleDORef through _getDOReference; this one
	 * only narrows the declared type to PDORef for the overridden signature.
	 */
	@Override
	public PDORef<RewardInvitationRule> getDOReference(boolean copyDisplayInfo)
	{
		return (PDORef<RewardInvitationRule>)_getDOReference(RewardInvitationRuleDORef.class, copyDisplayInfo);
	}

	public RewardInvitationRuleDORef getRewardInvitationRuleDOReference(boolean copyDisplayInfo)
	{
		return (RewardInvitationRuleDORef)_getDOReference(RewardInvitationRuleDORef.class, copyDisplayInfo);
	}

	/**
	 * Uses the rule's own space organization, whereas getN4URI uses the current organization
	 * context. The type segment must match getTypeShortName.
	 */
	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION,
				getSpaceOrg(),
				"promotion_rewardinvitationrule",
				this.getID());
	}

	public static String getN4URI()
	{
		// Because this is built from N4Environment's current context, loadByID looks up IDs in
		// whichever organization is current at the time of the call.
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/promotion_rewardinvitationrule";
	}

	public static Promise<RewardInvitationRule, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected String getTypeShortName()
	{
		return "promotion_rewardinvitationrule";
	}
		
	/**
	 * Null references and null options are left out; the lists are written unconditionally, since
	 * construction never leaves them null. m_usedAsTagCount is not written by this method.
	 * Superclass fields follow after these.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfs)
			throws IOException
	{
		Object d = null;

		d = m_belongsTo;
		if (d != null) {
			nfs.serializeValue(PROPERTY_BELONGSTO, (PDORef<?>)d);
		}

		d = m_conditions;
		nfs.serializeValue(PROPERTY_CONDITIONS, (DataList<?>)d);

		d = m_discountRule;
		if (d != null) {
			nfs.serializeValue(PROPERTY_DISCOUNTRULE, (PDORef<?>)d);
		}

		d = m_limits;
		nfs.serializeValue(PROPERTY_LIMITS, (DataList<?>)d);

		d = m_options;
		if (d != null) {
			nfs.serializeValue(PROPERTY_OPTIONS, (RewardInvitationRuleOptions)d);
		}

		d = m_references;
		nfs.serializeValue(PROPERTY_REFERENCES, (DataList<?>)d);

		d = m_tags;
		nfs.serializeValue(PROPERTY_TAGS, (DataList<?>)d);

		super.serializeToNFON(nfs);
	}
	@Override
	public void toNFON(NFONSerializerAPI nfs)
			throws IOException
	{
		// The type marker is written before any field, so it leads the serialized output.
		nfs.serializeValue("@type", "n4.metacompany.promotion.RewardInvitationRule");
		this.serializeToNFON(nfs);
	}

	// Command mappings for the references and tags collections.
	private static Mapping getClassCommandMappings()
	{
		// The references entry lists three definition groups in turn: update (path "reference"),
		// add and remove. The remove group addresses entries by REFPATH. The tags entry passes
		// null for the first group, so it maps only add and remove, both by PATH.
		return new Mapping(new MappingEntry[]
			{
		new MappingEntry("references",
				new MappingCommandEntry[]
					{
		new MappingCommandEntry(MappingCommandType.COLLECTION,
				new MappingCommandDefinition[]
					{
				new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
					new MappingCommandParameterEntry[]
						{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
						},
					MappingCommandHint.REWARDINVITATIONRULE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)

					},
				new MappingCommandDefinition[]
					{
				new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
					new MappingCommandParameterEntry[]
						{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
						},
					MappingCommandHint.REWARDINVITATIONRULE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)

					},
				new MappingCommandDefinition[]
					{
				new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
					new MappingCommandParameterEntry[]
						{
						new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
						},
					MappingCommandHint.REWARDINVITATIONRULE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)

					})
		}),
		new MappingEntry("tags",
				new MappingCommandEntry[]
					{
		new MappingCommandEntry(MappingCommandType.COLLECTION,
				null,
				new MappingCommandDefinition[]
					{
				new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
					new MappingCommandParameterEntry[]
						{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
						},
					MappingCommandHint.REWARDINVITATIONRULE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)

					},
				new MappingCommandDefinition[]
					{
				new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
					new MappingCommandParameterEntry[]
						{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
						},
					MappingCommandHint.REWARDINVITATIONRULE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)

					})
		})
			});
	}

}
