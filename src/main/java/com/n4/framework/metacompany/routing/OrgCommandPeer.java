/*
 * Defines a deletable, persistable command peer whose only own property is a mutable GUID string,
 * held alongside the inherited peer state. It is built empty, from an attributes map, or by
 * cloning; setGuid goes through the immutability check and the change-tracking setter, so edits
 * follow the object's frozen or editable state. Equality and NFON output cover the GUID before
 * delegating to the superclass. One command factory builds a create command aimed at this
 * instance, another a static command that carries a routing list to the organization-scoped
 * orgpeer URI; the remaining static helpers build that URI and load peers by ID.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractCommandPeer;
import com.n4.framework.routing.CommandPeerAugmentation;
import com.n4.framework.routing.Routing;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OrgCommandPeer extends AbstractCommandPeer implements Deletable, CommandPeerAugmentation, SupportsNFON {
  /**
   * Shared key for the attributes map, the change-tracking setter and NFON output; all three must
   * agree for the GUID to round-trip.
   */
  protected static final String PROPERTY_GUID = "guid";
  private static final long serialVersionUID = 201902141001467323L;
  @NFON_READ
  private String m_guid;

  /**
   * Copy constructor for cloning; the GUID is an immutable String, so sharing the reference is
   * enough.
   */
  protected OrgCommandPeer(OrgCommandPeer source, int maxDepth) {
    super(source, maxDepth);

    m_guid = source.m_guid;
  }

  @Override
  protected N4Object _createClone(int maxDepth) {
    return new OrgCommandPeer(this, maxDepth);
  }

  public OrgCommandPeer() {
  }

  @Override
  protected String getTypeShortName() {
    return "orgpeer";
  }

  public OrgCommandPeer(Map<String, Object> attributesMap) {
    super(attributesMap);

    // An empty map has nothing to read, leaving the GUID null.
    if (attributesMap.isEmpty()) return;

    Object val;

    // The entry is removed from the caller's map; a value that is not a String throws
    // ClassCastException at the cast.
    val = attributesMap.remove(PROPERTY_GUID);
    if (val != null) {
      m_guid = checkProperty(PROPERTY_GUID, null, (String) val);
    }
  }

  /**
   * The GUID is compared first, then the inherited attributes; the first mismatch returns false.
   */
  protected boolean attributesEquals(OrgCommandPeer other, boolean strictCompare) {
    if (!CompareHelper.strictOrLooseEquals(m_guid, other.m_guid, strictCompare)) return false;

    return super.attributesEquals(other, strictCompare);
  }

  @Override
  public boolean strictEquals(Object otherObject) {
    if (this == otherObject) return true;
    if (otherObject == null) return false;
    // instanceof also accepts subclasses, which are then compared on their attributes.
    if (otherObject instanceof OrgCommandPeer) {
      return attributesEquals(((OrgCommandPeer)otherObject), true);
    } else {
      return false;
    }
  }

  public void setGuid(String guid) {

    // Runs before any change so that a frozen object rejects the edit; the assignment itself
    // happens inside the lambda handed to checkAndSetChangedValue together with the old and new
    // values.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_GUID, m_guid, guid, newGuid -> m_guid = newGuid);
  }

  public String getGuid() {
    return m_guid;
  }

  /**
   * Builds a create command with this instance as receiver and an empty parameter map, without
   * running it; each call returns a new command object.
   */
  public QueueableCommand<OrgCommandPeer, Void> getCreateCommand() {
    final Map<String, Object> methodParametersMap = new HashMap<String, Object>();

    return new QueueableCommand<OrgCommandPeer, Void>(this, "n4.metacompany.routing.CreateCommandPeerCommand",
                                                      PersistenceOperation.CREATE,
                                                      "create", false, methodParametersMap
    );
  }

  /**
   * Builds a static command addressed to the orgpeer collection of the current organization
   * context, placing the routing list in the parameter map under routingList.
   */
  public static Command<Void, Void> getUpdateLocalNetworkRoutingsCommand(final DataList<Routing> data) {
    final Map<String, Object> methodParametersMap = new HashMap<String, Object>();
    methodParametersMap.put("routingList", data);

    final Command<Void, Void> cmd =
      new Command<Void, Void>(new StaticCommandReceiver(), "n4.metacompany.routing.UpdateLocalNetworkRoutings",
                              PersistenceOperation.OTHER,
                              "updateLocalNetworkRoutings", false, methodParametersMap,
                              "n4://organization:" +
                              N4Environment.getCurrentOrganizationContext() +
                              "/orgpeer"
      );
    // The same DataList object is attached a second time, as apply-parameter data, next to its
    // entry in the parameter map.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, data)});
    return cmd;
  }

  /**
   * Builds the command for data and executes it at once, returning the promise of its result.
   */
  public static Promise<CommandResult<Void, Void>, CommandError> updateLocalNetworkRoutings(
    final DataList<Routing> data) {
    return CommandExecutor.executeCommand(getUpdateLocalNetworkRoutingsCommand(data));
  }

  @Override
  public PDORef<OrgCommandPeer> getDOReference(boolean copyDisplayInfo) {
    return _getDOReference(OrgCommandPeerDORef.class, copyDisplayInfo);
  }

  public OrgCommandPeerDORef getOrgCommandPeerDOReference(boolean copyDisplayInfo) {
    // The class literal passed to the inherited helper decides the reference type, which is why
    // this cast to OrgCommandPeerDORef holds.
    return (OrgCommandPeerDORef)_getDOReference(OrgCommandPeerDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Uses the stored space organization and this object's ID, so it names this instance rather
    // than the collection given by getN4URI.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "orgpeer", getID());
  }

  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/orgpeer";
  }

  public static Promise<OrgCommandPeer, ?> loadByID(String id) {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
    // Read once into a local so the check and the write agree; a null GUID is left out rather than
    // written.
    final String guid = m_guid;
    if (guid != null) {
      nfonSerializer.serializeValue(PROPERTY_GUID, guid);
    }

    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
    // The type tag goes first, then the GUID and the inherited properties.
    nfonSerializer.serializeValue("@type", "n4.metacompany.routing.OrgCommandPeer");

    serializeToNFON(nfonSerializer);
  }
}
