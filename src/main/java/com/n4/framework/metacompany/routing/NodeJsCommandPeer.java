/*
 * Defines a persistable command peer that is also a singleton, carrying a SingletonID as its only
 * own property on top of the inherited peer state. Instances are built empty, from a SingletonID,
 * from an attributes map read property by property, or by cloning to a given depth. Equality,
 * cloning and NFON output each handle the singleton ID first and then defer to the superclass.
 * Static helpers build the organization-scoped nodejspeer URI from the current organization
 * context, load an instance by ID through that URI, and build and execute a getSingleton command
 * addressed to the same URI.
 */
package com.n4.framework.metacompany.routing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractCommandPeer;
import com.n4.framework.routing.CommandPeerAugmentation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NodeJsCommandPeer extends AbstractCommandPeer implements CommandPeerAugmentation, Singleton, SupportsNFON {
  /**
   * Key used to read the singleton ID from attribute maps and to write it to NFON; the map
   * constructor and serializeToNFON must use the same key for the value to survive a round trip.
   */
  protected static final String PROPERTY_SINGLETONID = "singletonID";
  private static final long serialVersionUID = 201902141001467293L;
  /**
   * Stays null when no ID is supplied, and serializeToNFON then writes no entry for it.
   */
  @NFON_READ
  private SingletonID m_singletonID;

  public NodeJsCommandPeer(SingletonID id) {


    // A null id leaves the field unset rather than passing null to checkProperty; the old value
    // handed over is the field itself, which is still null at this point.
    if (id != null) {

      m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, id);
    }
  }

  /**
   * Copy constructor used by cloning; the singleton ID reference is assigned as is and does not go
   * through cloneCopy.
   */
  protected NodeJsCommandPeer(NodeJsCommandPeer source, int maxDepth) {
    super(source, maxDepth);

    m_singletonID = source.m_singletonID;
  }

  @Override
  protected N4Object _createClone(int maxDepth) {
    return new NodeJsCommandPeer(this, maxDepth);
  }

  /**
   * Leaves the singleton ID null, so it is omitted when serialized.
   */
  public NodeJsCommandPeer() {
  }

  @Override
  protected String getTypeShortName() {
    return "nodejspeer";
  }

  public NodeJsCommandPeer(Map<String, Object> attributesMap) {
    super(attributesMap);

    // An empty map has nothing to read, so construction ends with the singleton ID still null.
    if (attributesMap.isEmpty()) return;

    Object val;

    // The entry is removed from the caller's map, not just read, so the map shrinks as properties
    // are taken; a value that is not a SingletonID fails the cast with ClassCastException.
    val = attributesMap.remove(PROPERTY_SINGLETONID);
    if (val != null) {
      m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) val);
    }
  }

  /**
   * Compares the singleton ID under strict or loose rules, as strictCompare selects, before the
   * inherited attributes, and returns false at the first difference.
   */
  protected boolean attributesEquals(NodeJsCommandPeer other, boolean strictCompare) {
    if (!CompareHelper.strictOrLooseEquals(m_singletonID, other.m_singletonID, strictCompare)) return false;

    return super.attributesEquals(other, strictCompare);
  }

  @Override
  public boolean strictEquals(Object otherObject) {
    if (this == otherObject) return true;
    if (otherObject == null) return false;
    // instanceof also accepts subclasses, so the comparison then rests on attributes alone.
    if (otherObject instanceof NodeJsCommandPeer) {
      return attributesEquals(((NodeJsCommandPeer)otherObject), true);
    } else {
      return false;
    }
  }

  @Override
  public SingletonID getSingletonID() {
    return m_singletonID;
  }

  /**
   * Builds a command without running it; it has a static receiver instead of an instance, an empty
   * parameter map, and is addressed to the nodejspeer URI of the organization context current at
   * build time.
   */
  public static Command<Singleton, Void> getGetSingletonCommand() {
    final Map<String, Object> methodParametersMap = new HashMap<String, Object>();

    return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand",
                                        PersistenceOperation.OTHER,
                                        "getSingleton", false, methodParametersMap,
                                        "n4://organization:" +
                                        N4Environment.getCurrentOrganizationContext() +
                                        "/nodejspeer"
    );
  }

  /**
   * Each call builds a fresh command, so its address follows the organization context at the
   * moment of the call.
   */
  public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
    return CommandExecutor.executeCommand(getGetSingletonCommand());
  }

  @Override
  public PDORef<NodeJsCommandPeer> getDOReference(boolean copyDisplayInfo) {
    // The class literal tells the inherited helper which reference type to create, which is what
    // lets the next method cast the result to NodeJsCommandPeerDORef.
    return _getDOReference(NodeJsCommandPeerDORef.class, copyDisplayInfo);
  }

  public NodeJsCommandPeerDORef getNodeJsCommandPeerDOReference(boolean copyDisplayInfo) {
    return (NodeJsCommandPeerDORef)_getDOReference(NodeJsCommandPeerDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Unlike getN4URI, this uses the space organization stored on the object and adds its ID, so
    // it names this instance rather than the collection.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "nodejspeer", getID());
  }

  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/nodejspeer";
  }

  public static Promise<NodeJsCommandPeer, ?> loadByID(String id) {
    // Loads from the collection URI of the current organization context; the element type comes
    // from this method's return type.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
    // The field is read once into a local, so the null check and the write see the same value.
    final SingletonID singletonID = m_singletonID;
    if (singletonID != null) {
      nfonSerializer.serializeValue(PROPERTY_SINGLETONID, singletonID);
    }

    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
    // The type tag is written before any property; serializeToNFON then adds the singleton ID and
    // the inherited properties.
    nfonSerializer.serializeValue("@type", "n4.metacompany.routing.NodeJsCommandPeer");

    serializeToNFON(nfonSerializer);
  }
}
