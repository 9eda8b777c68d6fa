/*
 * Models a ledger transaction that records a valuation of a managed asset and can be an occurrence
 * generated from a recurring object. It adds three properties to the inherited transaction state:
 * an asset reference, a recurring-object reference and an active-occurrence flag. Instances are
 * built empty, from an asset reference, from a JSON property map, or by cloning. Each path ends
 * with the same three fields, which are then compared in equality checks and written to NFON.
 * Static helpers build the collection URI for the current organization and load stored instances
 * by ID through it.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.HasOccurrences;
import com.n4.framework.metacompany.recurrences.RecurringObject;
import com.n4.framework.metacompany.resources.ManagedAsset;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Ledger transaction tied to one asset; every constructor except cloning starts the
 * active-occurrence flag at FALSE, so code that reads it through the occurrence interface does not
 * get null from a fresh object.
 */
@SuppressWarnings("serial")
public class AssetValuationTransaction extends Transaction implements HasOccurrences, SupportsNFON {

	// region property names
	protected static final String PROPERTY_BASEDONRECURRINGOBJECT = "basedOnRecurringObject";
	/**
	 * These key strings are shared by the JSON constructor and by serializeToNFON, so renaming one
	 * breaks round-tripping of stored data under the old key.
	 */
	protected static final String PROPERTY_ISACTIVEOCCURRENCE = "isActiveOccurrence";
	protected static final String PROPERTY_MANAGEDASSET = "managedAsset";
	// endregion

	// region static ID
	private static final long serialVersionUID = 20180914135230478L;
	// endregion

	// region members
	@NFON_READ
	private PDORef<ManagedAsset> m_managedAsset;

	/**
	 * Set only by the JSON constructor or by cloning; no constructor argument or setter here
	 * assigns it.
	 */
	@NFON_READ
	private PDORef<RecurringObject> m_basedOnRecurringObject;

	/**
	 * Boxed Boolean, so it can in principle be null, which serializeToNFON handles by omitting the
	 * key.
	 */
	@NFON_READ
	private Boolean m_isActiveOccurrence;
	// endregion

	// region _setupPropertyDefaults
	private final void _setupPropertyDefaults(){
		// The only default this class needs; both reference fields are left null.
		m_isActiveOccurrence = Boolean.FALSE;
	}
	// endregion

	// region constructors
	public AssetValuationTransaction() {
		super();
		// Defaults are applied after super() so the superclass constructor cannot overwrite them.
		_setupPropertyDefaults();
	}

	public AssetValuationTransaction(PDORef<ManagedAsset> managedAsset) {
		super();
		_setupPropertyDefaults();
		// A null argument leaves the asset unset rather than passing null through checkProperty,
		// making this constructor behave like the no-argument one.
		if (managedAsset != null) {
			// The current field value, still null at this point, is passed as the old value and
			// the returned value is what gets stored.
			m_managedAsset = checkProperty(PROPERTY_MANAGEDASSET, m_managedAsset, managedAsset);
		}
	}
	// endregion

	// region clone
	protected AssetValuationTransaction(AssetValuationTransaction origin, int cloneMode) {
		// The field copies are plain reference assignments, so the clone and its origin share the
		// same PDORef and Boolean instances.
		super(origin, cloneMode);
		m_managedAsset = origin.m_managedAsset;
		m_basedOnRecurringObject = origin.m_basedOnRecurringObject;
		m_isActiveOccurrence = origin.m_isActiveOccurrence;
	}
	@Override
	protected N4Object _createClone(int cloneMode) {
		// Used by the inherited cloning machinery so clones keep this concrete type and its three
		// extra fields.
		return new AssetValuationTransaction(this, cloneMode);
	}
	// endregion

	// region constructor for JSON
	public AssetValuationTransaction(Map<String, Object> properties) {
		// The superclass consumes its own properties first; this constructor then removes its
		// three keys from the same map, so the caller's map is changed.
		super(properties);
		// An empty map means a blank object: defaults are applied and no keys are read.
		if (properties.isEmpty()){
			_setupPropertyDefaults();
			return;
		}
		Object managedAsset = properties.remove(PROPERTY_MANAGEDASSET);
		if (managedAsset != null) {
			// The cast is unchecked, so a value of another type in the map fails with
			// ClassCastException wherever it is first used as a PDORef, not here; null is passed
			// as old value because nothing was set yet.
			m_managedAsset = checkProperty(PROPERTY_MANAGEDASSET, null, (PDORef<ManagedAsset>) managedAsset);
		}
		Object basedOnRecurringObject = properties.remove(PROPERTY_BASEDONRECURRINGOBJECT);
		if (basedOnRecurringObject != null) {
			m_basedOnRecurringObject = checkProperty(PROPERTY_BASEDONRECURRINGOBJECT, null, (PDORef<RecurringObject>) basedOnRecurringObject);
		}
		Object isActiveOccurrence = properties.remove(PROPERTY_ISACTIVEOCCURRENCE);
		if (isActiveOccurrence != null) {
			m_isActiveOccurrence = checkProperty(PROPERTY_ISACTIVEOCCURRENCE, null, (Boolean) isActiveOccurrence);
		} else {
			// A missing or null flag yields FALSE, matching the default of the other constructors;
			// for example a map holding only managedAsset gives an inactive occurrence.
			m_isActiveOccurrence = Boolean.FALSE;
		}
	}
	// endregion

	// region strictEquals()
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		// The instanceof test also accepts subclasses, which are then compared on this class's
		// fields plus the inherited ones.
		if (obj != null && obj instanceof AssetValuationTransaction) {
			// Strict mode is fixed to true here; loose comparisons reach attributesEquals from
			// elsewhere with strict false.
			return this.attributesEquals((AssetValuationTransaction) obj, true);
		}
		return false;
	}
	// endregion

	// region attributesEquals()
	protected boolean attributesEquals(AssetValuationTransaction other, boolean strict) {
		// Checks short-circuit in declaration order, so the first differing field ends the
		// comparison before the superclass fields are examined.
		if (!CompareHelper.strictOrLooseEquals(m_managedAsset, other.m_managedAsset, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_basedOnRecurringObject, other.m_basedOnRecurringObject, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_isActiveOccurrence, other.m_isActiveOccurrence, strict))
			return false;
		// Superclass attributes are compared last, after the cheaper checks on this class's three
		// fields.
		return super.attributesEquals(other, strict);
	}
	// endregion

	// region getters
	public PDORef<ManagedAsset> getManagedAsset() {
		return m_managedAsset;
	}

	@Override
	public PDORef<RecurringObject> getBasedOnRecurringObject() {
		// May be null when the transaction was not created from a recurring object.
		return m_basedOnRecurringObject;
	}

	@Override
	public Boolean getIsActiveOccurrence() {
		// FALSE unless a JSON map or a clone origin supplied another value.
		return m_isActiveOccurrence;
	}
	// endregion

	// region transform DisplayInfo and DisplayObject
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transformation is looked up by name, here
		// "com.n4.framework.metacompany.ledger.AssetValuationTransaction##DisplayInfo"; a renamed
		// or moved class changes this key.
		return (DisplayInfo) JSONTransformator.transformWithName(AssetValuationTransaction.class.getName() + "##" + DisplayInfo.class.getSimpleName(), this, true, null);
	}
	@Override
	public DisplayObject _createDisplayObject() {
		// Same naming scheme with the DisplayObject suffix, giving a second, separate
		// transformation for the same object.
		return (DisplayObject) JSONTransformator.transformWithName(AssetValuationTransaction.class.getName() + "##" + DisplayObject.class.getSimpleName(), this, true, null);
	}
	// endregion

	// region getDOReference()
	@Override
	public PDORef<AssetValuationTransaction> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters build an AssetValuationTransactionDORef; this one returns it
		// under the generic type the override requires.
		return _getDOReference(AssetValuationTransactionDORef.class, copyDisplayInfo);
	}
	public AssetValuationTransactionDORef getAssetValuationTransactionDOReference(boolean copyDisplayInfo) {
		// The cast holds because the reference class passed in is exactly the one being cast to.
		return (AssetValuationTransactionDORef) _getDOReference(AssetValuationTransactionDORef.class, copyDisplayInfo);
	}
	// endregion

	// region getTargetURI()
	@Override
	public N4URI getTargetURI() {
		// Uses the object's own organization from getSpaceOrg(), which can differ from the current
		// context used by getN4URI; the type segment matches getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_assetvaluationtransaction", getID());
	}
	// endregion

	// region getN4URI()
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_assetvaluationtransaction";
	}
	// endregion

	// region loadByID()
	public static Promise<AssetValuationTransaction, ?> loadByID(String ID) {
		// Returns a promise rather than the object, and the lookup always goes to the current
		// organization's collection, not to a given one.
		return PersistableDataObject._loadByID(getN4URI(), ID);
	}
	// endregion

	// region toNFON
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		// Each field is read into a local once, then written only when non-null, so absent values
		// are left out of the output instead of being written as null.
		PDORef<ManagedAsset> managedAsset = m_managedAsset;
		if (managedAsset != null) {
			nfon.serializeValue(PROPERTY_MANAGEDASSET, managedAsset);
		}
		PDORef<RecurringObject> basedOnRecurringObject = m_basedOnRecurringObject;
		if (basedOnRecurringObject != null) {
			nfon.serializeValue(PROPERTY_BASEDONRECURRINGOBJECT, basedOnRecurringObject);
		}
		Boolean isActiveOccurrence = m_isActiveOccurrence;
		if (isActiveOccurrence != null) {
			nfon.serializeValue(PROPERTY_ISACTIVEOCCURRENCE, isActiveOccurrence);
		}
		// Subclass fields are written before inherited ones, giving the order managedAsset,
		// basedOnRecurringObject, isActiveOccurrence, then the superclass properties.
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
		// The type tag is written before any property so readers can pick the class before reading
		// fields.
		nfon.serializeValue("@type", "n4.metacompany.ledger.AssetValuationTransaction");
		// Calls the overridable serializeToNFON, so a subclass overriding it changes the body
		// written after this tag.
		serializeToNFON(nfon);
	}
	// endregion

	// region class mapping definition
	private static Mapping getClassCommandMappings() {
		// Maps eight property paths, listed alphabetically, to command class names with their
		// hints, method names and flags. VALUE entries (batchID, data, description, recordedFor,
		// sourceDocumentDate) supply one definition list followed by two nulls. attachments and
		// tags are collections whose first slot is null and which carry add and remove lists.
		// references alone fills all three slots: update, add and remove. The parameter kind
		// varies: data passes a CHANGESET named changes, and removing references uses REFPATH
		// where every other entry uses PATH.
		return new Mapping(
				new MappingEntry[] {
						new MappingEntry("attachments", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.COLLECTION,
										null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddAttachmentsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"attachments")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_ADDATTACHMENTS,
														PersistenceOperation.OTHER, true, false, "addAttachments", true, null,
														new String[] {
																"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
																"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
														}
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveAttachmentsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"attachments")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_REMOVEATTACHMENTS,
														PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null
												)
										})
						}),
						new MappingEntry("batchID", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.ledger.commands.UpdateTransactionCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"batchID")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_UPDATE,
														PersistenceOperation.OTHER, true, false, "update", false, null, null
												)
										},
										null, null)
						}),
						new MappingEntry("data", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.DataBagModificationCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.CHANGESET, "changes")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_UPDATEDATABAG,
														PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null
												)
										},
										null, null)
						}),
						new MappingEntry("description", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.ledger.commands.UpdateTransactionCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"description")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_UPDATE,
														PersistenceOperation.OTHER, true, false, "update", false, null, null
												)
										},
										null, null)
						}),
						new MappingEntry("recordedFor", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.ledger.commands.SetRecordedForCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"recordedFor")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_SETRECORDEDFOR,
														PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null
												)
										},
										null, null)
						}),
						new MappingEntry("references", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.COLLECTION,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.UpdateReferenceCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"reference")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_UPDATEREFERENCE,
														PersistenceOperation.OTHER, true, false, "updateReference", false, null, null
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"references")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_ADDREFERENCES,
														PersistenceOperation.OTHER, true, false, "addReferences", true, null, null
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.REFPATH,
																		"references")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_REMOVEREFERENCES,
														PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null
												)
										})
						}),
						new MappingEntry("sourceDocumentDate", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.ledger.commands.SetSourceDocumentDateCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH, "date")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_SETSOURCEDOCUMENTDATE,
														PersistenceOperation.OTHER, true, false, "setSourceDocumentDate", false, null, null
												)
										},
										null, null)
						}),
						new MappingEntry("tags", new MappingCommandEntry[] {
								new MappingCommandEntry(
										MappingCommandType.COLLECTION,
										null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddTagsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"tags")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_ADDTAGS,
														PersistenceOperation.OTHER, true, false, "addTags", true, null, null
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveTagsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"tags")
														},
														MappingCommandHint.ASSETVALUATIONTRANSACTION_REMOVETAGS,
														PersistenceOperation.OTHER, true, false, "removeTags", true, null, null
												)
										})
						})
				});
	}
	// endregion

	@Override
	protected String getTypeShortName() {
		// Must stay equal to the type segment used in getTargetURI and getN4URI so short names and
		// URIs refer to the same collection.
		return "ledger_assetvaluationtransaction";
	}
}
