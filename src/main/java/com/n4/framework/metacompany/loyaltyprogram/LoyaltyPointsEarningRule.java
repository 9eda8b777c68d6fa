/*
 * Models a loyalty points earning rule as a persistable rule whose state is a set of typed
 * properties: owner and reward-rule references, condition and limit expression lists, options,
 * target, value, references, tags and a tag usage count. An instance is built empty with defaults,
 * from a property map that the constructor consumes key by key, or as a flagged clone of another
 * rule. Changes other than the three setters are not applied to fields here; they are expressed as
 * command objects, and a static mapping ties property paths such as options.validity.to to the
 * command that updates them. The same property names drive NFON serialization, strict equality,
 * change observation and the organization-scoped URI used for loading by ID.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.N4Environment;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.rules.Rule;
import com.n4.framework.util.JSONTransformator;

import java.util.function.Supplier;

/**
 * Only options, target and value have setters. The other properties are filled by the
 * constructors, and the command builders below return commands bound to this instance without
 * altering any of its fields.
 */
public class LoyaltyPointsEarningRule extends Rule implements com.n4.framework.metacompany.common.HasTags, com.n4.framework.metacompany.common.Tagger, com.n4.framework.metacompany.common.HasReferences, com.n4.framework.metacompany.common.Deletable, com.n4.framework.metacompany.common.HasMCLocations, com.n4.framework.model.SupportsNFON {
	
	private static final long serialVersionUID = 20181204122712125L;

	// class fields for DirectPath processing of commands
	private static final com.n4.framework.model.commands.mapping.MappingCommandHint[] classDirectPathForMappings = {
			com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATEVALIDITY,
			com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATE
	};
	
	// constant values for property names
	protected static final String PROPERTY_BELONGSTO = "belongsTo";
	/**
	 * Each name serves as the key removed from the source map, the label given to checkProperty
	 * and checkAndSetChangedValue, and the label passed to checkForObserving. The serializer, the
	 * mapping and the static defaults use equal literal strings, so renaming only one side would
	 * split them.
	 */
	protected static final String PROPERTY_CONDITIONS = "conditions";
	protected static final String PROPERTY_EARNINGSTRATEGY = "earningStrategy";
	protected static final String PROPERTY_INTENDEDFOR = "intendedFor";
	protected static final String PROPERTY_LIMITS = "limits";
	protected static final String PROPERTY_OPTIONS = "options";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_TAGS = "tags";
	protected static final String PROPERTY_TARGET = "target";
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
	protected static final String PROPERTY_VALUE = "value";
	
	/**
	 * Reference to the owning program. It may stay null, and serialization then omits it. The
	 * clone constructor copies the same reference rather than cloning it.
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram> m_belongsTo;

	/**
	 * Final, so every constructor assigns it exactly once: from a cloneCopy of the source, from
	 * the source map, or as a new empty ContentDataList constructed with this instance.
	 */
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> m_conditions;

	/**
	 * Plain value with no default. The clone constructor assigns the source's object directly.
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramEarningStrategy m_earningStrategy;

	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule> m_intendedFor;

	/**
	 * Same element type and the same construction pattern as m_conditions. The two lists differ
	 * only in name and in the commands that target them.
	 */
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> m_limits;

	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions m_options;

	/**
	 * When no target is supplied, the platform default registered under "target" applies, and that
	 * default is of type ANY_ORDER.
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget m_target;

	/**
	 * Has no platform default. It stays null unless set by the two-argument constructor, the map,
	 * a clone source or setValue.
	 */
	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue m_value;

	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference> m_references;

	/**
	 * Unlike the three content lists, this list is constructed without passing this instance.
	 */
	@com.n4.framework.NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> m_tags;

	/**
	 * Boxed count. Every constructor except the clone starts it at 0 when no value is supplied;
	 * the clone copies the source's value.
	 */
	@com.n4.framework.NFON_READ
	private Long m_usedAsTagCount;



	/**
	 * platform defaults
	 */

	private static final java.util.Map<String, Object> s_platformDefaultValues = new java.util.HashMap<java.lang.String, java.lang.Object>();

	static {
		// Defaults are stored as suppliers keyed by property name. Each get() call constructs a
		// new options object, so defaults obtained by separate calls are distinct instances, not
		// one shared object.
		s_platformDefaultValues.put("options", new Supplier<LoyaltyPointsEarningRuleOptions>() {
			@Override
			public LoyaltyPointsEarningRuleOptions get() {
				return new LoyaltyPointsEarningRuleOptions();
			}
		});

		s_platformDefaultValues.put("target", new Supplier<LoyaltyPointsEarningRuleTarget>() {
			@Override
			public LoyaltyPointsEarningRuleTarget get() {
				// The default target is a new target of type ANY_ORDER, created on each get()
				// call.
				return new LoyaltyPointsEarningRuleTarget(LoyaltyPointsEarningRuleTargetType.ANY_ORDER);
			}
		});

	}

	/**
	 * Sets only the single-valued defaults: options and target from the platform defaults, whose
	 * keys equal PROPERTY_OPTIONS and PROPERTY_TARGET, and the count to 0. The lists are final, so
	 * Java requires them to be assigned in each constructor body rather than here. Called by the
	 * no-argument, two-argument and empty-map constructors; the clone and non-empty-map
	 * constructors set these fields themselves.
	 */
	private final void _setupPropertyDefaults() {

		m_options = (LoyaltyPointsEarningRuleOptions)_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS);
		m_target = (LoyaltyPointsEarningRuleTarget)_getPlatformDefaultAndUpdateState(PROPERTY_TARGET);

		m_usedAsTagCount = 0L;

	}



	/**
	 * java default constructor
	 */
	public LoyaltyPointsEarningRule() {

		// Runs after the implicit super() call. belongsTo, earningStrategy, intendedFor and value
		// are left null.
		_setupPropertyDefaults();

		// Each content list is constructed with this instance as its argument, while the tag list
		// below takes none.
		m_conditions = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);

		m_limits = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);

		m_references = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);

		m_tags = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>>();

	}

	// custom constructors

	/**
	 * constructs a new loyalty points earning rule with given values.
	 *
	 * @param value
	 *            the value
	 *
	 * @param name
	 *            the name
	 *
	 */
	public LoyaltyPointsEarningRule(
			com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue value, String name) {

		// super(name) runs first. The setup that follows matches the no-argument constructor
		// except for the value.
		super(name);

		_setupPropertyDefaults();

		m_conditions = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);

		m_limits = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);

		m_references = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);

		m_tags = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>>();

		// A null value leaves m_value null. m_value is still null when it is passed as the old
		// value, because nothing earlier assigns it. Example: new LoyaltyPointsEarningRule(null,
		// "Bonus") yields a named rule with an ANY_ORDER target, default options, count 0, empty
		// lists and no value.
		if (value != null) {
			m_value = checkProperty(PROPERTY_VALUE, m_value, value);
		}

	}



	/**
	 * java clone constructor
	 */
	protected LoyaltyPointsEarningRule(LoyaltyPointsEarningRule src, int flags) {

		// super(src, flags) handles the inherited state first. Below, belongsTo, earningStrategy,
		// intendedFor and the count are assigned from src as the same objects. Each list and the
		// options, target and value objects go through N4Object.cloneCopy with the same flags and
		// then through checkProperty with null as the old value.
		super(src, flags);

		m_belongsTo = src.m_belongsTo;

		m_conditions = checkProperty(PROPERTY_CONDITIONS, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_conditions, flags));

		m_earningStrategy = src.m_earningStrategy;

		m_intendedFor = src.m_intendedFor;

		m_limits = checkProperty(PROPERTY_LIMITS, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_limits, flags));

		m_options = checkProperty(PROPERTY_OPTIONS, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_options, flags));

		m_target = checkProperty(PROPERTY_TARGET, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_target, flags));

		m_value = checkProperty(PROPERTY_VALUE, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_value, flags));

		m_references = checkProperty(PROPERTY_REFERENCES, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_references, flags));

		m_tags = checkProperty(PROPERTY_TAGS, null,
				com.n4.framework.model.N4Object.cloneCopy(src.m_tags, flags));

		// Copied directly and not reset to defaults, so a clone carries the source's count rather
		// than 0.
		m_usedAsTagCount = src.m_usedAsTagCount;

	}

	/**
	 * Routes cloning through the protected copy constructor, so the flags given here reach every
	 * cloneCopy call in it.
	 */
	@Override
	protected com.n4.framework.model.N4Object _createClone(int flags) {
		return new LoyaltyPointsEarningRule(this, flags);
	}

	/**
	 * Builds the rule from a property map and consumes it: super(src) receives the map first, then
	 * each key read below is removed from src, so the caller's map loses those keys. Values are
	 * cast without checks, and a value of the wrong runtime type throws ClassCastException.
	 * Example: {"value": v, "tags": t} gives m_value from v, m_tags from t, default options and
	 * target, new empty conditions, limits and references, null belongsTo, earningStrategy and
	 * intendedFor, and count 0.
	 */
	@SuppressWarnings("unchecked")
	public LoyaltyPointsEarningRule(java.util.Map<java.lang.String, java.lang.Object> src) {

		super(src);

		// The check runs after super(src), so it sees whatever remains in the map. An empty map
		// takes the same path as the no-argument constructor and returns before any lookup. A
		// non-empty map, even one holding no key read here, takes the per-property path, where
		// missing properties get the same defaults one at a time.
		if (src.isEmpty() == true) {

			_setupPropertyDefaults();
			m_conditions = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
			m_limits = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
			m_references = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);
			m_tags = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>>();

			return;
		}

		{
			// remove both reads and deletes the key. A key mapped to null is treated the same as a
			// missing key.
			final Object tmp = src.remove(PROPERTY_BELONGSTO);

			if (tmp != null) {
				m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram>)tmp );
			}

		}

		{
			final Object tmp = src.remove(PROPERTY_CONDITIONS);

			 // A present list goes to checkProperty as a DataList, and the result is cast to
			 // ContentDataList. An absent list is replaced by a new empty one, so the final field
			 // is assigned on both branches.
			 m_conditions = tmp != null ? (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>)checkProperty(PROPERTY_CONDITIONS, null, (com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>)tmp ) : new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		}

		{
			final Object tmp = src.remove(PROPERTY_EARNINGSTRATEGY);

			if (tmp != null) {
				m_earningStrategy = checkProperty(PROPERTY_EARNINGSTRATEGY, null, (com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramEarningStrategy)tmp );
			}

		}

		{
			final Object tmp = src.remove(PROPERTY_INTENDEDFOR);

			if (tmp != null) {
				m_intendedFor = checkProperty(PROPERTY_INTENDEDFOR, null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule>)tmp );
			}

		}

		{
			final Object tmp = src.remove(PROPERTY_LIMITS);

			 // Same present-or-absent rule as conditions, so m_limits is always assigned.
			 m_limits = tmp != null ? (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>)checkProperty(PROPERTY_LIMITS, null, (com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>)tmp ) : new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>(this);
		}

		{
			final Object tmp = src.remove(PROPERTY_OPTIONS);

			if (tmp != null) {
				m_options = checkProperty(PROPERTY_OPTIONS, null, (com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions)tmp );
			}
			else {
				// Unlike the reference properties, options and target fall back to the platform
				// defaults when absent, the same values _setupPropertyDefaults would set.
				m_options = (LoyaltyPointsEarningRuleOptions)_getPlatformDefaultAndUpdateState(PROPERTY_OPTIONS);
			}

		}

		{
			final Object tmp = src.remove(PROPERTY_TARGET);

			if (tmp != null) {
				m_target = checkProperty(PROPERTY_TARGET, null, (com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget)tmp );
			}
			else {
				m_target = (LoyaltyPointsEarningRuleTarget)_getPlatformDefaultAndUpdateState(PROPERTY_TARGET);
			}

		}

		{
			final Object tmp = src.remove(PROPERTY_VALUE);

			if (tmp != null) {
				// value has no fallback, so a missing key leaves it null.
				m_value = checkProperty(PROPERTY_VALUE, null, (com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue)tmp );
			}

		}

		{
			final Object tmp = src.remove(PROPERTY_REFERENCES);

			 m_references = tmp != null ? (com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>)checkProperty(PROPERTY_REFERENCES, null, (com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference>)tmp ) : new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);
		}

		{
			final Object tmp = src.remove(PROPERTY_TAGS);

			 // The checkProperty result needs no cast here because the field has the plain
			 // DataList type. Missing tags become a new empty DataList.
			 m_tags = tmp != null ? checkProperty(PROPERTY_TAGS, null, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>>)tmp ) : new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>>();
		}

		{
			final Object tmp = src.remove(PROPERTY_USEDASTAGCOUNT);

			if (tmp != null) {
				m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)tmp );
			}
			else {
				// A missing count falls back to 0, as in the default constructors. A present count
				// must be a Long, so an Integer in the map fails the cast.
				m_usedAsTagCount = 0L;
			}

		}

	}



	/**
	 * Returns true for the same instance and false for null or any object that is not a
	 * LoyaltyPointsEarningRule. Otherwise it compares all properties in strict mode through
	 * attributesEquals. A subclass instance passes the instanceof test, so only the fields
	 * declared here and in the superclass decide equality.
	 */
	@Override
	public boolean strictEquals(Object o) {

		if (this == o) {
			return true;
		}

		if ((o == null) || (o instanceof LoyaltyPointsEarningRule == false)) {
			return false;
		}

		return attributesEquals((LoyaltyPointsEarningRule)o, true);

	}

	/**
	 * Compares this class's properties in declaration order and returns false at the first
	 * mismatch. super.attributesEquals runs last, so inherited attributes are compared only when
	 * every property here matches. strict is passed unchanged to CompareHelper for each field.
	 */
	protected boolean attributesEquals(LoyaltyPointsEarningRule other, boolean strict) {


		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_belongsTo, other.m_belongsTo, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_conditions, other.m_conditions, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_earningStrategy, other.m_earningStrategy, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_intendedFor, other.m_intendedFor, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_limits, other.m_limits, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_options, other.m_options, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_target, other.m_target, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strict) == false) {
			return false;
		}

		if (com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_usedAsTagCount, other.m_usedAsTagCount, strict) == false) {
			return false;
		}

		return super.attributesEquals(other, strict);
	}



	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram> getBelongsTo() {
		return m_belongsTo;
	}

	/**
	 * Returns the field itself, not a copy, so a caller's edits to the returned list are edits to
	 * this rule. There is no setter.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> getConditions() {
		return m_conditions;
	}

	public com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramEarningStrategy getEarningStrategy() {
		return m_earningStrategy;
	}

	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule> getIntendedFor() {
		return m_intendedFor;
	}

	/**
	 * Like getConditions, returns the live list field.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> getLimits() {
		return m_limits;
	}

	/**
	 * checkImmutable runs before anything else. checkAndSetChangedValue then gets the property
	 * name, the old and new values, and a lambda; that lambda is the only path by which this
	 * setter writes m_options.
	 */
	public void setOptions(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions options) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OPTIONS, m_options, options, (value) -> m_options = value);
	}
	public com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions getOptions() {
		return m_options;
	}

	/**
	 * Same pattern as setOptions. A null argument is passed on unchanged, so whether null is
	 * accepted depends on checkAndSetChangedValue.
	 */
	public void setTarget(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget target) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TARGET, m_target, target, (value) -> m_target = value);
	}
	public com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget getTarget() {
		return m_target;
	}

	/**
	 * Same pattern again; the lambda parameter is named v here, with the same effect.
	 */
	public void setValue(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, (v) -> m_value = v);
	}
	public com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue getValue() {
		return m_value;
	}



	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> getReferences() {
		return m_references;
	}

	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> getTags() {
		return m_tags;
	}

	/**
	 * Every constructor other than the clone starts the count at 0 when none is supplied.
	 */
	@Override
	public Long getUsedAsTagCount() {
		return m_usedAsTagCount;
	}



	/**
	 * Passes the adopt flag and each property name to checkForObserving for the condition, limit
	 * and reference lists, the options, target and value objects and the tags, then calls the
	 * superclass. belongsTo, intendedFor, earningStrategy and the count are not passed. A new
	 * property that should follow observation needs its own call here.
	 */
	@Override
	protected void observingChanged(boolean adopt) {

		checkForObserving(adopt, PROPERTY_CONDITIONS, m_conditions);
		checkForObserving(adopt, PROPERTY_LIMITS, m_limits);
		checkForObserving(adopt, PROPERTY_OPTIONS, m_options);
		checkForObserving(adopt, PROPERTY_TARGET, m_target);
		checkForObserving(adopt, PROPERTY_VALUE, m_value);
		checkForObserving(adopt, PROPERTY_REFERENCES, m_references);
		checkForObserving(adopt, PROPERTY_TAGS, m_tags);

		super.observingChanged(adopt);
	}

	// createDisplayInfo
	@Override
	protected DisplayInfo _createDisplayInfo() {

		// Looks up the transformation registered under the fully qualified class name plus
		// "##DisplayInfo", that is
		// "com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule##DisplayInfo", and
		// casts the result. A result of another type throws ClassCastException.
		return (DisplayInfo)JSONTransformator.transformWithName(LoyaltyPointsEarningRule.class.getName() + "##DisplayInfo", this, true, null);
	}

	// createDisplayObject
	@Override
	public DisplayObject _createDisplayObject() {

		// Same lookup with the "##DisplayObject" suffix. The name comes from the class literal, so
		// a subclass still uses this class's transformation name.
		return (DisplayObject)JSONTransformator.transformWithName(LoyaltyPointsEarningRule.class.getName() + "##DisplayObject", this, true, null);
	}

	// commands
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddConditionsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> conditions) {
		// Builds the command but does not run it. The parameter map holds the given list under
		// "conditions", the command names the AddEarningConditionsCommand type and the
		// "addConditions" operation, and the same list is attached as the single apply parameter.
		// Nothing here modifies m_conditions.
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("conditions", conditions);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.AddEarningConditionsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addConditions", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, conditions)});
		return cmd;
	}

	/**
	 * Same shape as the add builder, differing only in command type and operation name. The list
	 * is passed as given, with no copy made here.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateConditionsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> conditions) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("conditions", conditions);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.UpdateEarningConditionsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateConditions", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, conditions)});
		return cmd;
	}

	/**
	 * Removal takes IDORef references that address expressions within this rule, not the
	 * expressions themselves.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveConditionsCommand(com.n4.framework.lang.DataList<com.n4.framework.model.IDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule, com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>> conditions) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("conditions", conditions);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.RemoveEarningConditionsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeConditions", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, conditions)});
		return cmd;
	}

	/**
	 * The three limit builders mirror the condition builders, with "limits" as the parameter key
	 * and the earning-limits command types.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddLimitsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> limits) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("limits", limits);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.AddEarningLimitsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addLimits", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, limits)});
		return cmd;
	}

	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateLimitsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> limits) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("limits", limits);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.UpdateEarningLimitsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateLimits", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, limits)});
		return cmd;
	}

	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveLimitsCommand(com.n4.framework.lang.DataList<com.n4.framework.model.IDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule, com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression>> limits) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("limits", limits);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.RemoveEarningLimitsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeLimits", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, limits)});
		return cmd;
	}

	/**
	 * The date goes in under "validUntil", the same parameter name the options.validity.to mapping
	 * entry uses for UpdateEarningValidityCommand. A null date is stored in the map as is.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateValidityCommand(com.n4.framework.model.common.DateTime validUntil) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("validUntil", validUntil);
		final com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> cmd = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.loyaltyprogram.commands.UpdateEarningValidityCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateValidity", true, parameters);
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, validUntil)});
		return cmd;
	}

	/**
	 * Gathers name, value, options, target, conditions and limits into one parameter map for a
	 * single update command. Null arguments are stored as null entries rather than left out.
	 * Unlike the list and validity builders, it sets no apply parameters.
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateCommand(java.lang.String name, com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue value, com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions options, com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget target, com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> conditions, com.n4.framework.lang.DataList<com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression> limits) {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>(); parameters.put("name", name); parameters.put("value", value); parameters.put("options", options); parameters.put("target", target); parameters.put("conditions", conditions); parameters.put("limits", limits);
		return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyPointsEarningRuleCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "update", true, parameters);
	}

	/**
	 * Activation alone is built as a SecondaryBatchQueueCommand rather than a
	 * BatchableQueueableCommand. It carries an empty parameter map.
	 */
	public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getActivateCommand() {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>();
		return new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.ActivateLoyaltyPointsEarningRuleCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "activate", true, parameters);
	}

	public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getArchiveCommand() {
		java.util.Map<String, Object> parameters = new java.util.HashMap<>();
		// Archiving also takes no parameters, so the map stays empty.
		return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.loyaltyprogram.commands.ArchiveLoyaltyPointsEarningRuleCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "archive", true, parameters);
	}

	// direct management of refs 
	@Override
	public com.n4.framework.model.PDORef<LoyaltyPointsEarningRule> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters delegate to _getDOReference with LoyaltyPointsEarningRuleDORef as
		// the reference class. The typed variant below only casts the result.
		return _getDOReference(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleDORef.class, copyDisplayInfo);
	}

	public com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleDORef getLoyaltyPointsEarningRuleDOReference(boolean copyDisplayInfo) {
		return (LoyaltyPointsEarningRuleDORef)_getDOReference(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleDORef.class, copyDisplayInfo);
	}

	// get target uri
	@Override
	public com.n4.framework.model.common.uri.N4URI getTargetURI() {
		// Scopes the URI to this rule's own space organization and ID. getN4URI instead uses the
		// current organization context, so the two agree only when both name the same
		// organization.
		return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION, getSpaceOrg(), "loyaltyprogram_earningrule", getID());
	}

	// get space
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/loyaltyprogram_earningrule";
	}

	// load
	public static com.n4.framework.async.Promise<LoyaltyPointsEarningRule, ?> loadByID(java.lang.String id) {
		// Loads through the collection URI of the organization context current at call time. No
		// instance state is involved.
		return com.n4.framework.model.PersistableDataObject._loadByID(com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRule.getN4URI(), id);
	}



	/**
	 * Writes properties in a fixed order: belongsTo, conditions, earningStrategy, intendedFor,
	 * limits, options, target, value, references and tags, then the inherited ones via super.
	 * Single-valued properties are written only when non-null, while the four lists are written
	 * without a check. The tag count is not among the values written here.
	 */
	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI s) throws java.io.IOException {

		{
			// Reading the field into a local once keeps the null check and the write on the same
			// value.
			final com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram> tmp = m_belongsTo;

			if (tmp != null) {
				s.serializeValue("belongsTo", tmp);
			}

		}

		s.serializeValue("conditions", m_conditions);

		{
			final com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramEarningStrategy tmp = m_earningStrategy;

			if (tmp != null) {
				s.serializeValue("earningStrategy", tmp);
			}

		}

		{
			final com.n4.framework.model.PDORef<com.n4.framework.metacompany.loyaltyprogram.LoyaltyRewardRule> tmp = m_intendedFor;

			if (tmp != null) {
				s.serializeValue("intendedFor", tmp);
			}

		}

		s.serializeValue("limits", m_limits);

		{
			final com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleOptions tmp = m_options;

			if (tmp != null) {
				s.serializeValue("options", tmp);
			}

		}

		{
			final com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleTarget tmp = m_target;

			if (tmp != null) {
				s.serializeValue("target", tmp);
			}

		}

		{
			final com.n4.framework.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleValue tmp = m_value;

			if (tmp != null) {
				s.serializeValue("value", tmp);
			}

		}

		s.serializeValue("references", m_references);

		s.serializeValue("tags", m_tags);

		// Inherited properties follow this class's own, in the same serializer pass.
		super.serializeToNFON(s);
	}

	/**
	 * serialize with expanded @type
	 *
	 * @param s
	 *            serializer api
	 */
	@Override
	public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI s) throws java.io.IOException {
		// Writes @type and then the same body serializeToNFON writes. Calling serializeToNFON
		// directly produces the body without @type.
		s.serializeValue("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRule");
		serializeToNFON(s);
	}

	/**
	 * Maps property paths to the commands that change them. The VALUE entries for name, options,
	 * target and value all resolve to UpdateLoyaltyPointsEarningRuleCommand under the
	 * LOYALTYPOINTSEARNINGRULE_UPDATE hint, each passing its own path. options.validity.to
	 * resolves instead to UpdateEarningValidityCommand, passing validUntil. COLLECTION entries
	 * take three definition arrays: references has update, add and remove commands, with remove
	 * addressed by REFPATH. tags passes null as its first array, so it has only add and remove.
	 */
	private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings() {

		// A new Mapping is built on each call. Entries are listed alphabetically by path.
		return new com.n4.framework.model.commands.mapping.Mapping(
				new com.n4.framework.model.commands.mapping.MappingEntry[] {
					new com.n4.framework.model.commands.mapping.MappingEntry("name", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyPointsEarningRuleCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "name")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "update", false, null, null
										)
								}
								, null, null
								)
						}),
					new com.n4.framework.model.commands.mapping.MappingEntry("options", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyPointsEarningRuleCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "options")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "update", false, null, null
										)
								}
								, null, null
								)
						}),
					new com.n4.framework.model.commands.mapping.MappingEntry("options.validity.to", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.loyaltyprogram.commands.UpdateEarningValidityCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "validUntil")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATEVALIDITY, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateValidity", false, null, null
										)
								}
								, null, null
								)
						}),
					new com.n4.framework.model.commands.mapping.MappingEntry("references", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, 
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "reference")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATEREFERENCE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateReference", false, null, null
										)
								}
								,
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "references")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_ADDREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addReferences", true, null, null
										)
								}
								,
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH, "references")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_REMOVEREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null
										)
								}
								)
						}),
					new com.n4.framework.model.commands.mapping.MappingEntry("tags", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, 
								null
								,
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "tags")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_ADDTAGS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addTags", true, null, null
										)
								}
								,
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "tags")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_REMOVETAGS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeTags", true, null, null
										)
								}
								)
						}),
					new com.n4.framework.model.commands.mapping.MappingEntry("target", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyPointsEarningRuleCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "target")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "update", false, null, null
										)
								}
								, null, null
								)
						}),
					new com.n4.framework.model.commands.mapping.MappingEntry("value", 
								 
						new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
							new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
								new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
									new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.loyaltyprogram.commands.UpdateLoyaltyPointsEarningRuleCommand", 
										new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
											new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "value")
										}
										, com.n4.framework.model.commands.mapping.MappingCommandHint.LOYALTYPOINTSEARNINGRULE_UPDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "update", false, null, null
										)
								}
								, null, null
								)
						})
				}
				);
	}

	@Override
	protected java.lang.String getTypeShortName() {
		// Same segment that getTargetURI and getN4URI embed. Changing one without the others would
		// make addressing and loading use different segments.
		return "loyaltyprogram_earningrule";
	}

}
