package com.n4.framework.user.routing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.user.routing.UserCommandPeer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This represents a query scope for UserCommandPeer
 */
public class UserCommandPeerAllCommandPeersScope extends Scope<UserCommandPeer> implements Serializable {
  private static final long serialVersionUID = 20170321201601918L;
  /* Condition flags of this scope */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
  /* Name of the module this scope belongs to */
  public final String _jtlModuleName = "com.n4.framework.user.routing.UserCommandPeer";
  /* Target type of this scope */
  public final Class<?> appliesTo = UserCommandPeer.class;
  /**
   * Object states of this scope
   */
  public List<ObjectState> objectState;
  /**
   * This holds the value for the local condition with the same name
   */
  public String conditionsGuid;
  /**
   * This holds all condition attributes that belong to this scope
   */
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

  public UserCommandPeerAllCommandPeersScope() {
    super("allCommandPeers", "allCommandPeers", "n4.user.routing.query.UserCommandPeerAllCommandPeersScope");
  }

  /**
   * Copies objectState and conditionAttributes into new collections, so the clone can change them
   * without touching the original. The map copy is shallow: both scopes share the same DataEnumSet
   * values.
   */
  protected UserCommandPeerAllCommandPeersScope(UserCommandPeerAllCommandPeersScope other, int cloneMode) {
    super(other, cloneMode);
    if (other.objectState != null) {
      objectState = new ArrayList<>(other.objectState);
    }
    if (other.conditionAttributes != null) {
      conditionAttributes = new HashMap<>(other.conditionAttributes);
    }
    conditionsGuid = other.conditionsGuid;
  }

  @Override
  protected Scope<UserCommandPeer> _createClone(int cloneMode) {
    return new UserCommandPeerAllCommandPeersScope(this, cloneMode);
  }

  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
    // Built on first request. A clone taken before this runs starts with null and builds its own
    // map here. The key has to stay "conditionsGuid" to match the field of that name.
    if (conditionAttributes == null) {
      conditionAttributes = new HashMap<>();
      conditionAttributes.put("conditionsGuid", new DataEnumSet<>(new ScopeAndFilterFlags[0]));
    }
    return conditionAttributes;
  }
}
