package com.n4.framework.graph;

import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for representation PDO objects.
 */
public abstract class Representation extends PersistableDataObject implements SupportsNFON {

  /**
   * Changing this value breaks deserialization of existing serialized subclasses.
   */
  private static final long serialVersionUID = 20170613144325296L;
 
  public Representation() {
    super();
  }

  protected Representation(Representation object2CloneFrom, int copyMode) {
    super(object2CloneFrom, copyMode);
  }

  public Representation(Map<String, Object> nfonData) {
    super(nfonData);
  }
  
  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    // Any subclass instance passes this check. Only base attributes are compared unless a subclass
    // overrides strictEquals.
    if (other == null || !(other instanceof Representation)) {
      return false;
    }
    return attributesEquals((Representation) other, true);
  }

  /**
   * Compares a Representation to this object.
   * 
   * @param other Object to be compared against this.
   * @param strict It uses strict compare
   * @return true, if all attributes are equal.
   */
  protected boolean attributesEquals(Representation other, boolean strict) {
    // This class has no properties of its own, so comparison is left to the superclass.
    return super.attributesEquals(other, strict);
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI output) throws IOException {
    super.serializeToNFON(output);
  }
 

  @Override
  protected String getTypeShortName() {
    // This returns null, so each concrete subclass supplies its own short name.
    return null;
  }
}
