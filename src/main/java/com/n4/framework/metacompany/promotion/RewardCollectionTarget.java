package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Unlike Reward, this class is concrete and clones itself. The references list is final and is
 * assigned on every constructor path, so it is never null after construction.
 */
public class RewardCollectionTarget extends SimpleDataObject implements SupportsNFON {

	/*
	 * Property names.
	 */
	protected static final String PROPERTY_REF = "ref";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_TYPE = "type";

	/*
	 * Property variables for attributes and references.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_ref;
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_references;
	@NFON_READ
	private RewardCollectionTargetType m_type;

	/*
	 * Serial version UID
	 */
	private static final long serialVersionUID = 20180405112524117L;

	/**
	 * Creates a new instance of RewardCollectionTarget.
	 */
	public RewardCollectionTarget() {
		super();
		this._setupPropertyDefaults();
		m_references = new DataList<>();
	}

	/**
	 * Creates a new instance of RewardCollectionTarget with a type.
	 * 
	 * @param p_type type
	 */
	public RewardCollectionTarget(RewardCollectionTargetType p_type) {
		super();
		this._setupPropertyDefaults();
		m_references = new DataList<>();
		if (p_type != null) {
			m_type = checkProperty(PROPERTY_TYPE, m_type, p_type);
		}
	}

	/*
	 * Copy constructor.
	 */
	protected RewardCollectionTarget(RewardCollectionTarget p_rewardCollectionTarget,
		int p_clonedObjects) {
		super(p_rewardCollectionTarget, p_clonedObjects);
		m_ref = p_rewardCollectionTarget.m_ref;
		// Only the references list goes through cloneCopy. The ref and the type are assigned, so
		// the copy shares them with the original.
		m_references =
			checkProperty(
				PROPERTY_REFERENCES,
				null,
				N4Object.cloneCopy(p_rewardCollectionTarget.m_references, p_clonedObjects));
		m_type = p_rewardCollectionTarget.m_type;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected N4Object _createClone(int p_clonedObjects) {
		return new RewardCollectionTarget(this, p_clonedObjects);
	}

	/**
	 * Creates a new instance of RewardCollectionTarget by initialization values.
	 * 
	 * @param p_attributes initialization values
	 * @see RewardCollectionTarget
	 */
	@SuppressWarnings("unchecked")
	public RewardCollectionTarget(Map<String, Object> p_attributes) {
		super(p_attributes);

		// Nothing more to read from an empty map
		if (p_attributes.isEmpty()) {
			this._setupPropertyDefaults();
			// The list field is final and must be assigned before the early return. Without this
			// line the class would not compile.
			m_references = new DataList<>();
			return;
		}

		/*
		 * Reference can be PDORef<? extends PersistableDataObject>
		 */
		Object refValue = p_attributes.remove(PROPERTY_REF);
		if (refValue != null) {
			m_ref =
				checkProperty(
					PROPERTY_REF,
					null,
					(PDORef<? extends PersistableDataObject>) refValue);
		}

		/*
		 * References can be DataList<PDORef<? extends PersistableDataObject>>
		 */
		Object referencesValue = p_attributes.remove(PROPERTY_REFERENCES);
		// A missing or null references entry falls back to an empty list, so getReferences never
		// returns null.
		if (referencesValue != null) {
			m_references =
				checkProperty(
					PROPERTY_REFERENCES,
					null,
					(DataList<PDORef<? extends PersistableDataObject>>) referencesValue);
		}
		else {
			m_references = new DataList<>();
		}

		/*
		 * Type can be RewardCollectionTargetType
		 */
		Object typeValue = p_attributes.remove(PROPERTY_TYPE);
		if (typeValue != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (RewardCollectionTargetType) typeValue);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean strictEquals(Object p_compare) {
		if (this == p_compare) {
			return true;
		}
		if (p_compare == null || !(p_compare instanceof RewardCollectionTarget)) {
			return false;
		}
		return attributesEquals((RewardCollectionTarget) p_compare, true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean looseEquals(Object p_compare) {
		if (this == p_compare) {
			return true;
		}
		if (p_compare == null || !(p_compare instanceof RewardCollectionTarget)) {
			return false;
		}
		return attributesEquals((RewardCollectionTarget) p_compare, false);
	}

	/**
	 * Compares the attributes of this RewardCollectionTarget with another one.
	 */
	protected boolean attributesEquals(RewardCollectionTarget p_compare, boolean p_strictCompare) {
		if (!CompareHelper.strictOrLooseEquals(m_ref, p_compare.m_ref, p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
			m_references,
			p_compare.m_references,
			p_strictCompare)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, p_compare.m_type, p_strictCompare)) {
			return false;
		}
		return super.attributesEquals(p_compare, p_strictCompare);
	}

	/**
	 * Sets the reference.
	 * 
	 * @param p_ref reference
	 */
	public void setRef(PDORef<? extends PersistableDataObject> p_ref) {
		// Immutability is checked before the value changes.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REF, m_ref, p_ref, (v) -> m_ref = v);
	}

	/**
	 * Returns the reference.
	 * 
	 * @return reference or null
	 */
	public PDORef<? extends PersistableDataObject> getRef() {
		return m_ref;
	}

	/**
	 * Returns the mutable list of references.
	 * 
	 * @return list of references
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getReferences() {
		// Returns the live list, not a copy, so changes to it go straight into this object without
		// a checkImmutable call.
		return m_references;
	}

	/**
	 * Sets the type.
	 * 
	 * @param p_type type
	 */
	public void setType(RewardCollectionTargetType p_type) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, p_type, (v) -> m_type = v);
	}

	/**
	 * Returns the type.
	 * 
	 * @return type or null
	 */
	public RewardCollectionTargetType getType() {
		return m_type;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void observingChanged(boolean p_added) {
		// Only the references list is observed. The ref and the type are not.
		checkForObserving(p_added, PROPERTY_REFERENCES, m_references);
		super.observingChanged(p_added);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI p_api) throws IOException {
		if (m_ref != null) {
			p_api.serializeValue(PROPERTY_REF, m_ref);
		}
		// Always written, even when the list is empty. The ref and the type are left out when
		// null.
		p_api.serializeValue(PROPERTY_REFERENCES, m_references);
		if (m_type != null) {
			p_api.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(p_api);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void toNFON(NFONSerializerAPI p_api) throws IOException {
		// The type marker is written before any property, so it comes first in the output.
		p_api.serializeValue("@type", "n4.metacompany.promotion.RewardCollectionTarget");
		serializeToNFON(p_api);
	}

	private final void _setupPropertyDefaults() {
	}

}
