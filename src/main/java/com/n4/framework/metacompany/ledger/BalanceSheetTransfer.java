/*
 * A ledger transaction that ties an account reference to a balance-sheet account reference and a
 * transfer type, on top of the fields it inherits from Transaction. Instances are filled by a
 * plain constructor, a cloning copy constructor or a map constructor, and changed afterwards
 * through setters that check immutability and record the change. They are written to NFON with a
 * type tag, then their own three fields, then the inherited ones. Equality checks the three fields
 * in turn before asking the superclass. Static helpers build the organization-scoped URI, load
 * instances by ID and describe which command handles each editable property path.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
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

@SuppressWarnings("all")
public class BalanceSheetTransfer extends Transaction implements SupportsNFON {
  /**
   * Each key is used in three places: as the property name for checkProperty and change tracking,
   * as the map key read by the map constructor, and as the field name in serializeToNFON, so
   * renaming one changes all three.
   */
  protected static final String PROPERTY_ACCOUNT = "account";
  
  protected static final String PROPERTY_BALANCESHEETACCOUNT = "balanceSheetAccount";
  
  protected static final String PROPERTY_TYPE = "type";
  
  private static final long serialVersionUID = 20180914135230499L;
  
  /**
   * The wildcard type lets this hold a reference to Account or any of its subtypes, unlike the
   * balance-sheet reference below, which is fixed to one class.
   */
  @NFON_READ
  private PDORef<? extends Account> m_account;
  
  @NFON_READ
  private PDORef<BalanceSheetAccount> m_balanceSheetAccount;
  
  @NFON_READ
  private BalanceSheetTransferType m_type;
  
  public BalanceSheetTransfer() {
    super();
  }
  
  /**
   * A null argument leaves its field at null rather than passing it to checkProperty; each field
   * is still null here, so checkProperty always receives null as the old value.
   */
  public BalanceSheetTransfer(final PDORef<? extends Account> account, final PDORef<BalanceSheetAccount> balanceSheetAccount, final BalanceSheetTransferType type) {
    if (account!=null) {
      m_account = checkProperty(PROPERTY_ACCOUNT, m_account, account);
    }
    if (balanceSheetAccount!=null) {
      m_balanceSheetAccount = checkProperty(PROPERTY_BALANCESHEETACCOUNT, m_balanceSheetAccount, balanceSheetAccount);
    }
    if (type!=null) {
      m_type = checkProperty(PROPERTY_TYPE, m_type, type);
    }
  }
  
  /**
   * @param source  the object that is to be copied
   */
  protected BalanceSheetTransfer(final BalanceSheetTransfer source, final int cloneMode) {
    super(source, cloneMode);
    if(source.m_account != null) {
      m_account = source.m_account;
    }
    if(source.m_balanceSheetAccount != null) {
      m_balanceSheetAccount = source.m_balanceSheetAccount;
    }
    if(source.m_type != null) {
      m_type = source.m_type;
    }
  }
  
  @Override
  protected N4Object _createClone(final int cloneMode) {
    // Cloning is routed through the protected copy constructor, so each cloneMode value reaches
    // Transaction unchanged.
    return new BalanceSheetTransfer(this, cloneMode);
  }
  
  public BalanceSheetTransfer(final Map<String,Object> ___map) {
    super(___map);
    // The superclass reads the map first; an empty map skips all further work and leaves the three
    // fields null.
    if(___map.isEmpty()) {
      return;
    }
    // remove rather than get takes each consumed entry out of the caller's map, so after
    // construction the map no longer holds these three keys.
    final Object account = ___map.remove(PROPERTY_ACCOUNT);
    if(account != null) {
      // The cast to a generic PDORef checks only the raw PDORef class at run time; the cast to
      // BalanceSheetTransferType below is fully checked and throws ClassCastException on any other
      // type.
      m_account = checkProperty(PROPERTY_ACCOUNT, null, (PDORef<? extends Account>) account);
    }
    final Object balanceSheetAccount = ___map.remove(PROPERTY_BALANCESHEETACCOUNT);
    if(balanceSheetAccount != null) {
      m_balanceSheetAccount = checkProperty(PROPERTY_BALANCESHEETACCOUNT, null, (PDORef<BalanceSheetAccount>) balanceSheetAccount);
    }
    final Object type = ___map.remove(PROPERTY_TYPE);
    if(type != null) {
      m_type = checkProperty(PROPERTY_TYPE, null, (BalanceSheetTransferType) type);
    }
  }
  
  @Override
  public boolean strictEquals(final Object obj) {
    // Same instance is always equal; the instanceof test also admits subclass instances, which are
    // then compared only on the fields known here and above.
    if (this == obj)
      return true;
    if (null == obj  ||  !(obj instanceof BalanceSheetTransfer))
      return false;
    return attributesEquals((BalanceSheetTransfer)obj, true);
  }
  
  /**
   * Fields are compared in the order account, balance-sheet account, type, and the first mismatch
   * returns false without consulting the superclass; strict is passed through to every
   * CompareHelper call and to the superclass.
   */
  protected boolean attributesEquals(final BalanceSheetTransfer other, final boolean strict) 
  {
    if (!CompareHelper.strictOrLooseEquals(m_account, other.m_account, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_balanceSheetAccount, other.m_balanceSheetAccount, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  public void setAccount(final PDORef<? extends Account> account) {
    // The immutability check runs before any change is recorded, so a rejected call leaves both
    // the field and the change record untouched.
    checkImmutable();
    // The lambda is the only place the setter writes the field; checkAndSetChangedValue receives
    // the old value, the new value and the property key.
    checkAndSetChangedValue(PROPERTY_ACCOUNT, m_account, account, (account_) -> m_account = account_);
  }
  
  public PDORef<? extends Account> getAccount() {
    return m_account;
  }
  
  public void setBalanceSheetAccount(final PDORef<BalanceSheetAccount> balanceSheetAccount) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BALANCESHEETACCOUNT, m_balanceSheetAccount, balanceSheetAccount, (balanceSheetAccount_) -> m_balanceSheetAccount = balanceSheetAccount_);
  }
  
  public PDORef<BalanceSheetAccount> getBalanceSheetAccount() {
    return m_balanceSheetAccount;
  }
  
  public void setType(final BalanceSheetTransferType type) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (type_) -> m_type = type_);
  }
  
  public BalanceSheetTransferType getType() {
    return m_type;
  }
  
  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The transform is selected by the class name plus the suffix, so renaming the class without
    // renaming this string selects a different transform.
    return JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.BalanceSheetTransfer##DisplayInfo" ,this, true, null);
  }
  
  @Override
  public DisplayObject _createDisplayObject() {
    return JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.BalanceSheetTransfer##DisplayObject" ,this, true, null);
  }
  
  @Override
  public PDORef<BalanceSheetTransfer> getDOReference(final boolean copyDisplayInfo) {
    // Both reference getters build a BalanceSheetTransferDORef; this one returns it through the
    // generic override type.
    return _getDOReference(BalanceSheetTransferDORef.class, copyDisplayInfo);
  }
  
  public BalanceSheetTransferDORef getBalanceSheetTransferDOReference(final boolean copyDisplayInfo) {
    // The cast is needed because _getDOReference is declared with the generic reference type even
    // though the class argument fixes the concrete type.
    return (BalanceSheetTransferDORef)_getDOReference(BalanceSheetTransferDORef.class, copyDisplayInfo);
  }
  
  @Override
  public N4URI getTargetURI() {
    // The collection segment "ledger_balancesheettransfer" must stay equal to the one in getN4URI
    // and getTypeShortName, or an object's own URI and the load path would disagree.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_balancesheettransfer", getID());
  }
  
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_balancesheettransfer";
  }
  
  public static Promise<BalanceSheetTransfer,?> loadByID(final String id) {
    // The returned promise is built against the collection URI of the current organization
    // context, so loading happens within that organization.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }
  
  @Override
  protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
    // Each field is read once into a local so the null check and the write see the same value;
    // null fields are omitted from the output entirely.
    final PDORef<? extends Account> account = m_account;
    if (account!=null) {
      serializer.serializeValue(PROPERTY_ACCOUNT, account);
    }
    final PDORef<BalanceSheetAccount> balanceSheetAccount = m_balanceSheetAccount;
    if (balanceSheetAccount!=null) {
      serializer.serializeValue(PROPERTY_BALANCESHEETACCOUNT, balanceSheetAccount);
    }
    final BalanceSheetTransferType type = m_type;
    if (type!=null) {
      serializer.serializeValue(PROPERTY_TYPE, type);
    }
    // This class's fields are written before the inherited ones.
    super.serializeToNFON(serializer);
  }
  
  @Override
  public void toNFON(final NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any field, then serializeToNFON adds the fields.
    serializer.serializeValue("@type", "n4.metacompany.ledger.BalanceSheetTransfer");
    serializeToNFON(serializer);
  }
  
  /**
   * Builds the table that maps each editable property path to the commands that change it.
   */
  private static Mapping getClassCommandMappings() {
    // In each MappingCommandEntry the type is followed by three definition arrays; VALUE entries
    // fill only the first and leave the other two null, while COLLECTION entries put update
    // commands in the first slot (null for attachments and tags), add commands in the second and
    // remove commands in the third.
    MappingEntry[] entrys = new MappingEntry[]
      {
        new MappingEntry("attachments", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") }, MappingCommandHint.BALANCESHEETTRANSFER_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null, 
                    new String[] { 
                      "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) }, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") }, MappingCommandHint.BALANCESHEETTRANSFER_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null) }) }), 
        new MappingEntry("batchID", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "batchID") }, MappingCommandHint.BALANCESHEETTRANSFER_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null) }), 
        new MappingEntry("data", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, MappingCommandHint.BALANCESHEETTRANSFER_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }), 
        new MappingEntry("description", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") }, MappingCommandHint.BALANCESHEETTRANSFER_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null) }), 
        new MappingEntry("recordedFor", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetRecordedForCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor") }, MappingCommandHint.BALANCESHEETTRANSFER_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null) }, null, null) }), 
        new MappingEntry("references", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, MappingCommandHint.BALANCESHEETTRANSFER_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) }, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, MappingCommandHint.BALANCESHEETTRANSFER_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) }, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, MappingCommandHint.BALANCESHEETTRANSFER_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }) }), 
        new MappingEntry("sourceDocumentDate", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.ledger.commands.SetSourceDocumentDateCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "date") }, MappingCommandHint.BALANCESHEETTRANSFER_SETSOURCEDOCUMENTDATE, PersistenceOperation.OTHER, true, false, "setSourceDocumentDate", false, null, null) }, null, null) }), 
        new MappingEntry("tags", new MappingCommandEntry[] { 
              new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.BALANCESHEETTRANSFER_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null) }, new MappingCommandDefinition[] { 
                  new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] { 
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, MappingCommandHint.BALANCESHEETTRANSFER_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }) })
      };
    // batchID and description map to the same update command and hint; only the attachments add
    // command lists further command references, given as an array of strings.
    return new Mapping(entrys);
  }
  
  @Override
  protected String getTypeShortName() {
    // Must match the collection segment used in getTargetURI and getN4URI.
    return "ledger_balancesheettransfer";
  }
}
