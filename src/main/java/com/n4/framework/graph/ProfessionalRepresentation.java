/*
 * Models a professional representation in the graph space: an optional reference to a User plus
 * two string lists, e-mail addresses and verified e-mail addresses, on top of
 * AbstractProfessionalRepresentation. Instances are created empty, from an organization identity
 * reference, by copy through _createClone, or from an NFON map. The NFON constructor removes the
 * keys it reads, and serializeToNFON writes the same keys back before the superclass fields.
 * Equality checks the three own fields and then the superclass attributes. Display info and
 * display objects come from named JSONTransformator transforms, and references to the object are
 * ProfessionalRepresentationDORef instances.
 */
package com.n4.framework.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * A professional representation model.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class ProfessionalRepresentation
    extends AbstractProfessionalRepresentation
    implements SupportsNFON {

  /**
   * Property name definitions.
   **/
  protected final static String PROPERTY_BELONGSTOUSER = "belongsToUser";
  // These keys are shared by the NFON constructor, serializeToNFON, checkProperty and observation
  // calls, so renaming one changes the serialized format.
  protected final static String PROPERTY_EMAILADDRESSES = "emailAddresses";
  protected final static String PROPERTY_VERIFIEDEMAILADDRESSES = "verifiedEmailAddresses";

  // Changing this value makes previously Java-serialized instances fail to deserialize.
  private final static long serialVersionUID = 201706221755227823L;


  /**
   * Constructs a new ProfessionalRepresentation.
   */
  public ProfessionalRepresentation() {
    // _setupPropertyDefaults is empty, and the final list fields have to be assigned on every
    // constructor path, so both lists start out empty here.
    _setupPropertyDefaults();
    m_emailAddresses = new DataList<>();
    m_verifiedEmailAddresses = new DataList<>();
  }

  /**
   * Constructs a new ProfessionalRepresentation.
   */
  public ProfessionalRepresentation(PDORef<OrganizationIdentity> organizationIdentity) {
    // The superclass stores the organization identity before the lists are created.
    super(organizationIdentity);
    _setupPropertyDefaults();
    m_emailAddresses = new DataList<>();
    m_verifiedEmailAddresses = new DataList<>();
  }

  /**
   * Copy-Constructor
   */
  protected ProfessionalRepresentation(ProfessionalRepresentation objectToCloneFrom,
      int copyMode) {
    super(objectToCloneFrom, copyMode);
    // The user reference is assigned as is, so the clone and the source share the same PDORef
    // instance.
    this.m_belongsToUser = objectToCloneFrom.m_belongsToUser;
    // Unlike the user reference, the lists are copied with N4Object.cloneCopy using the same
    // copyMode and then passed through checkProperty with null as the old value.
    this.m_emailAddresses = checkProperty(PROPERTY_EMAILADDRESSES, null, N4Object.
        cloneCopy(objectToCloneFrom.m_emailAddresses, copyMode));
    this.m_verifiedEmailAddresses = checkProperty(PROPERTY_VERIFIEDEMAILADDRESSES, null, N4Object.
        cloneCopy(objectToCloneFrom.m_verifiedEmailAddresses, copyMode));
  }

  @Override
  protected N4Object _createClone(int copyMode) {
    // ProfessionalRepresentation.this is simply this; the copy constructor does all the work.
    return new ProfessionalRepresentation(ProfessionalRepresentation.this, copyMode);
  }

  /**
   * Constructor for NFON aware systems.
   */
  public ProfessionalRepresentation(Map<String, Object> nfonData) {
    // The superclass constructor runs first. Each key this class recognizes is then removed from
    // the map, so the entries left in nfonData are ones this class did not consume.
    super(nfonData);
    // An empty map falls back to the same defaults as the no-argument constructor.
    if (nfonData.isEmpty()) {
      _setupPropertyDefaults();
      m_emailAddresses = new DataList<>();
      m_verifiedEmailAddresses = new DataList<>();
      return;
    }
    // A missing or null belongsToUser leaves the field null. A value that is not a PDORef fails
    // here with a ClassCastException.
    Object nfonValue = nfonData.remove(PROPERTY_BELONGSTOUSER);
    if (nfonValue != null) {
      m_belongsToUser = checkProperty(PROPERTY_BELONGSTOUSER, null,
          (PDORef<User>) nfonValue);
    }
    // A missing list falls back to a new empty list, which keeps the final field assigned on every
    // path.
    nfonValue = nfonData.remove(PROPERTY_EMAILADDRESSES);
    if (nfonValue != null) {
      m_emailAddresses = checkProperty(PROPERTY_EMAILADDRESSES, null,
          (DataList<String>) nfonValue);
    } else {
      m_emailAddresses = new DataList<>();
    }
    nfonValue = nfonData.remove(PROPERTY_VERIFIEDEMAILADDRESSES);
    if (nfonValue != null) {
      m_verifiedEmailAddresses = checkProperty(PROPERTY_VERIFIEDEMAILADDRESSES,
          null, (DataList<String>) nfonValue);
    } else {
      m_verifiedEmailAddresses = new DataList<>();
    }
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also accepts subclasses; the comparison then runs in strict mode.
    if (other == null || !(other instanceof ProfessionalRepresentation)) {
      return false;
    }
    return attributesEquals((ProfessionalRepresentation) other, true);
  }

  /**
   * Compares an ProfessionalRepresentation to this object.
   */
  protected boolean attributesEquals(ProfessionalRepresentation other, boolean strict) {
    // Own fields are compared first and the superclass attributes last. The first mismatch returns
    // false.
    if (!CompareHelper.strictOrLooseEquals(m_belongsToUser, other.m_belongsToUser, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_emailAddresses, other.m_emailAddresses, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_verifiedEmailAddresses,
        other.m_verifiedEmailAddresses, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  /*********** property "belongsToUser" ***********/
  @NFON_READ private PDORef<User> m_belongsToUser;

  /**
   * Sets the PDORef of the User this representation belongs to.
   */
  public void setBelongsToUser(PDORef<User> value) {
    // The field is written only through the callback passed to checkAndSetChangedValue, which
    // receives both the old and the new value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_BELONGSTOUSER, this.m_belongsToUser, value, (newValue) -> {
      this.m_belongsToUser = newValue;
    });
  }

  /**
   * Gets the PDORef of the User this representation belongs to.
   */
  public PDORef<User> getBelongsToUser() {
    return this.m_belongsToUser;
  }


  /*********** property "emailAddresses" ***********/
  @NFON_READ
  private final DataList<String> m_emailAddresses;

  /**
   * Gets the e-mail addresses.
   */
  public DataList<String> getEmailAddresses() {
    // Returns the field itself rather than a copy. With no setter, callers change the addresses by
    // editing this list.
    return this.m_emailAddresses;
  }

  /*********** property "verifiedEmailAddresses" ***********/
  @NFON_READ
  private final DataList<String> m_verifiedEmailAddresses;

  /**
   * Gets the verified e-mail addresses.
   */
  public DataList<String> getVerifiedEmailAddresses() {
     return this.m_verifiedEmailAddresses;
  }


  @Override
  protected void observingChanged(boolean start) {
    // Both lists are registered under their property names, so edits made to them in place are
    // observed; the superclass handles its own properties after them.
    checkForObserving(start, PROPERTY_EMAILADDRESSES, m_emailAddresses);
    checkForObserving(start, PROPERTY_VERIFIEDEMAILADDRESSES, m_verifiedEmailAddresses);

    super.observingChanged(start);
  }

  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The transform name is the class name plus "##DisplayInfo". Its result is cast, so a
    // transform that yields another type throws a ClassCastException.
    return (DisplayInfo) JSONTransformator.transformWithName(
        "com.n4.framework.graph.ProfessionalRepresentation##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject() {
    return (DisplayObject) JSONTransformator.transformWithName(
        "com.n4.framework.graph.ProfessionalRepresentation##DisplayObject", this, true, null);
  }

  @Override
  public PDORef<ProfessionalRepresentation> getDOReference(boolean copyDisplayInfo) {
    // Both methods build the same ProfessionalRepresentationDORef; this one returns it through the
    // generic PDORef type.
    return _getDOReference(ProfessionalRepresentationDORef.class, copyDisplayInfo);
  }

  public ProfessionalRepresentationDORef getProfessionalRepresentationDOReference(
      boolean copyDisplayInfo) {
    return (ProfessionalRepresentationDORef) _getDOReference(ProfessionalRepresentationDORef.class,
        copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // The type segment "prof_representation" matches getTypeShortName and getN4URI, and the
    // object's ID completes the URI.
    return (new N4URI(SpaceType.GRAPH, null, "prof_representation", getID()));
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException {
    // belongsToUser is left out when null, while both lists are always written. This mirrors the
    // NFON constructor, which leaves a missing user null and replaces missing lists with empty
    // ones.
    if (m_belongsToUser != null) {
      output.serializeValue(PROPERTY_BELONGSTOUSER, m_belongsToUser);
    }
    output.serializeValue(PROPERTY_EMAILADDRESSES, m_emailAddresses);
    output.serializeValue(PROPERTY_VERIFIEDEMAILADDRESSES, m_verifiedEmailAddresses);
    super.serializeToNFON(output);
  }

  @Override
  public void toNFON(NFONSerializerAPI output) throws IOException {
    // The "@type" tag is written before any property so a reader can pick the class first.
    output.serializeValue("@type", "n4.graph.ProfessionalRepresentation");
    serializeToNFON(output);
  }

  // Empty, but every constructor except the copy constructor calls it.
  private final void _setupPropertyDefaults() {
  }
  
  public static String getN4URI() {
    return "n4://graph/prof_representation";
  }
  
  @Override
  protected String getTypeShortName() {
    return "prof_representation";
  }
  
 
}
