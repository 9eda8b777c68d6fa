/*
 * A reference that carries a URI string instead of a persisted object's ID. fetch resolves
 * immediately with null, and getID and getShortName both return null. Serialization writes only a
 * type tag and the URI, which fromNFON reads back. Cloning copies the URI and ignores the mode.
 */
package com.n4.framework.model;

import com.n4.framework.async.Promise;

import java.io.IOException;
import java.util.Map;

public class N4IdentityImageDORef extends PDORef<PersistableDataObject> {

  private static final long serialVersionUID = -8907182283234053635L;

  private String m_uri;

  public N4IdentityImageDORef(String in_uri) {
    super();
    m_uri = in_uri;
  }
  
  /**
   * clone constructor
   * @param in_clone source instance to clone from
   */
  protected N4IdentityImageDORef(N4IdentityImageDORef in_clone, int in_mode) {
    super();
    m_uri = in_clone.m_uri;
  }
  
  public String getURI() {
    return m_uri;
  }
  
  @Override
  public Promise<PersistableDataObject, ?> fetch() {
    // Nothing is loaded; the returned promise is already resolved with null.
    return Promise.when(null);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI out) throws IOException {
    out.serializeValue("@type", "n4.model.N4IdentityImageDORef");
    out.serializeValue("uri", m_uri);
  }
  
  public static N4IdentityImageDORef fromNFON(Map<String, Object> in_props) {
    // A missing "uri" property gives a reference with a null URI, and a non-string value fails the
    // cast.
    N4IdentityImageDORef result = new N4IdentityImageDORef((String) in_props.get("uri"));
    return result;
  }

  @Override
  protected DORef<PersistableDataObject> _createClone(int in_mode) {
    return new N4IdentityImageDORef(this, in_mode);
  }

  @Override
  public String getID() {
    return null;
  }

  @Override
  public String getShortName() {
    return null;
  }
}
