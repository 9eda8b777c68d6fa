/*
 * A typed reference to a ProfessionalRepresentationOtherOrg, built by that class's getDOReference
 * methods. It casts display info and clones to this model's own types, and its fetch always fails
 * instead of loading the object.
 */
package com.n4.framework.graph;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DOReference for the ProfessionalRepresentationOtherOrg Model.
 */
@SuppressWarnings("serial")
public class ProfessionalRepresentationOtherOrgDORef extends PDORef<ProfessionalRepresentationOtherOrg> {

  private final static long serialVersionUID = 20170214175652637L;

  /**
   * Constructs a new ProfessionalRepresentationOtherOrgDORef.
   */
  public ProfessionalRepresentationOtherOrgDORef() {
    super();
  }

  /**
   * Constructs a new ProfessionalRepresentationOtherOrgDORef.
   */
  public ProfessionalRepresentationOtherOrgDORef(
      ProfessionalRepresentationOtherOrg objectToReference,
      DisplayInfo displayInfo, N4URI id) {
    super(objectToReference, displayInfo, id);
  }

  /**
   * Copy constructor
   */
  protected ProfessionalRepresentationOtherOrgDORef(
      ProfessionalRepresentationOtherOrgDORef original, int copyMode) {
    super(original, copyMode);
  }

  @Override
  public Promise<ProfessionalRepresentationOtherOrg, ?> fetch() {
    // The returned promise is already failed with "PDO has no read access", so code that follows
    // this reference gets an error rather than the object.
    return Promise.failure("PDO has no read access");
  }

  @Override
  public ProfessionalRepresentationOtherOrgDisplayInfo getDisplayInfo() {
    // The cast expects a ProfessionalRepresentationOtherOrgDisplayInfo; a reference built with any
    // other DisplayInfo type throws a ClassCastException here.
    return (ProfessionalRepresentationOtherOrgDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<ProfessionalRepresentationOtherOrg> _createClone(int copyMode) {
    // Cloning uses the copy constructor, which passes copyMode on to PDORef.
    return new ProfessionalRepresentationOtherOrgDORef(this, copyMode);
  }

}
