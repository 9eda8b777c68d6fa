/*
 * Models a professional representation in another organization as a link to a
 * ProfessionalRepresentation, stored as an optional PDORef on top of
 * AbstractProfessionalRepresentation. It is created empty, from the link plus an organization
 * identity, by copy through _createClone, or from an NFON map whose otherRepresentation key is
 * consumed. The same key is written back before the superclass fields. Equality compares the link
 * and then the superclass attributes. Display info and display objects come from named
 * JSONTransformator transforms, and references use ProfessionalRepresentationOtherOrgDORef.
 */
package com.n4.framework.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.OrganizationIdentity;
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
 * A professional representation model for other organizations.
 */
public class ProfessionalRepresentationOtherOrg
    extends AbstractProfessionalRepresentation implements SupportsNFON {

  /**
   * Property name definitions.
   **/
  protected final static String PROPERTY_OTHERREPRESENTATION = "otherRepresentation";

  private final static long serialVersionUID = 201706221755227853L;


  /**
   * Constructs a new ProfessionalRepresentationOtherOrg.
   */
  public ProfessionalRepresentationOtherOrg() {
    // NOOP
  }

  /**
   * Constructs a new ProfessionalRepresentationOtherOrg.
   */
  public ProfessionalRepresentationOtherOrg(PDORef<ProfessionalRepresentation>
      otherRepresentation, PDORef<OrganizationIdentity> organizationIdentity) {
    // The organization identity goes to the superclass. A null otherRepresentation leaves the link
    // null.
    super(organizationIdentity);
    if (otherRepresentation != null) {
      // The current field is passed as the old value, and here it is still null.
      m_otherRepresentation = checkProperty(PROPERTY_OTHERREPRESENTATION, m_otherRepresentation,
          otherRepresentation);
    }
  }

  /**
   * Copy-Constructor
   */
  protected ProfessionalRepresentationOtherOrg(ProfessionalRepresentationOtherOrg
      objectToCloneFrom, int copyMode) {
    super(objectToCloneFrom, copyMode);
    // The link is shared, not cloned, so the copy and the source point to the same PDORef
    // instance.
    this.m_otherRepresentation = objectToCloneFrom.m_otherRepresentation;
  }

  @Override
  protected N4Object _createClone(int copyMode) {
    // ProfessionalRepresentationOtherOrg.this is just this.
    return new ProfessionalRepresentationOtherOrg(ProfessionalRepresentationOtherOrg
        .this, copyMode);
  }

  /**
   * Constructor for NFON aware systems.
   */
  public ProfessionalRepresentationOtherOrg(Map<String, Object> nfonData) {
    super(nfonData);
    // An empty map leaves the link null, the same as the no-argument constructor.
    if (nfonData.isEmpty()) {
      return;
    }
    // The key is removed from the map once it is read, and a value that is not a PDORef fails with
    // a ClassCastException.
    Object nfonValue = nfonData.remove(PROPERTY_OTHERREPRESENTATION);
    if (nfonValue != null) {
      m_otherRepresentation = checkProperty(PROPERTY_OTHERREPRESENTATION, null, 
          (PDORef<ProfessionalRepresentation>) nfonValue);
    }
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also accepts subclasses, which are then compared in strict mode.
    if (other == null || !(other instanceof ProfessionalRepresentationOtherOrg)) {
      return false;
    }
    return attributesEquals((ProfessionalRepresentationOtherOrg) other, true);
  }

  /**
   * Compares an ProfessionalRepresentationOtherOrg to this object.
   */
  protected boolean attributesEquals(ProfessionalRepresentationOtherOrg other,
      boolean strict) {
    // The link is compared first and the superclass attributes after it. A mismatch returns false
    // without comparing the rest.
    if (!CompareHelper.strictOrLooseEquals(m_otherRepresentation, other.m_otherRepresentation, 
        strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  /*********** property "otherRepresentation" ***********/
  @NFON_READ private PDORef<ProfessionalRepresentation> m_otherRepresentation;

  /**
   * Sets the PDORef of the other organization's representation.
   */
  public void setOtherRepresentation(PDORef<ProfessionalRepresentation> value) {
    // The field changes only through the callback given to checkAndSetChangedValue, after
    // checkImmutable.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_OTHERREPRESENTATION, this.m_otherRepresentation, value, 
        (newValue) -> {
      this.m_otherRepresentation = newValue;
    });
  }

  /**
   * Gets the PDORef of the other organization's representation.
   */
  public PDORef<ProfessionalRepresentation> getOtherRepresentation() {
    return this.m_otherRepresentation;
  }


  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The transform name is the class name plus "##DisplayInfo", and its result is cast to
    // DisplayInfo.
    return (DisplayInfo) JSONTransformator.transformWithName(
        "com.n4.framework.graph.ProfessionalRepresentationOtherOrg##DisplayInfo", this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject() {
    return (DisplayObject) JSONTransformator.transformWithName(
        "com.n4.framework.graph.ProfessionalRepresentationOtherOrg##DisplayObject", this, true, 
        null);
  }

  @Override
  public PDORef<ProfessionalRepresentationOtherOrg> getDOReference(boolean copyDisplayInfo) {
    // Both reference methods build a ProfessionalRepresentationOtherOrgDORef; the second returns
    // the concrete type.
    return _getDOReference(ProfessionalRepresentationOtherOrgDORef.class, copyDisplayInfo);
  }

  public ProfessionalRepresentationOtherOrgDORef getProfessionalRepresentationOtherOrgDOReference(
      boolean copyDisplayInfo) {
    return (ProfessionalRepresentationOtherOrgDORef) _getDOReference(
        ProfessionalRepresentationOtherOrgDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // The type segment "prof_representation_oo" matches getTypeShortName and getN4URI and keeps
    // these URIs apart from those of ProfessionalRepresentation.
    return new N4URI(SpaceType.GRAPH, null, "prof_representation_oo", getID());
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException {
    // A null link is left out, which the NFON constructor reads back as null.
    if (m_otherRepresentation != null) {
      output.serializeValue(PROPERTY_OTHERREPRESENTATION, m_otherRepresentation);
    }
    super.serializeToNFON(output);
  }

  @Override
  public void toNFON(NFONSerializerAPI output) throws IOException {
    // The type tag goes first, then the link, then the superclass fields.
    output.serializeValue("@type", "n4.graph.ProfessionalRepresentationOtherOrg");
    serializeToNFON(output);
  }
  
 
  /**
   * get the N4URI of ProfessionalRepresentationOtherOrg Model.
   * @return the N4URI of the Model.
   */
  public static String getN4URI() {
    return "n4://graph/prof_representation_oo";
  }
  
  /**
   * Get the ShortName of the Model.
   * @return short name.
   */
  @Override
  protected String getTypeShortName() {
    return "prof_representation_oo";
  }
}
