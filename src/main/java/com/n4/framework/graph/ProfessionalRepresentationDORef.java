/*
 * A typed reference to a ProfessionalRepresentation, built by that class's getDOReference methods.
 * It narrows the display info and clone results to this model's own types, and fetching through it
 * never yields the object.
 */
package com.n4.framework.graph;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Model DOReference for the ProfessionalRepresentation Model.
 */
@SuppressWarnings({"serial", "unused", "RedundantSuppression"})
public class ProfessionalRepresentationDORef extends PDORef<ProfessionalRepresentation> {

  private final static long serialVersionUID = 20170214175652634L;

  /**
   * Constructs a new ProfessionalRepresentationDORef.
   */
  public ProfessionalRepresentationDORef() {
    super();
  }

  /**
   * Constructs a new ProfessionalRepresentationDORef.
   */
  public ProfessionalRepresentationDORef(ProfessionalRepresentation objectToReference,
      DisplayInfo displayInfo, N4URI id) {
    super(objectToReference, displayInfo, id);
  }

  /**
   * Copy constructor
   */
  protected ProfessionalRepresentationDORef(ProfessionalRepresentationDORef original,
      int copyMode) {
    super(original, copyMode);
  }

  @Override
  public Promise<ProfessionalRepresentation, ?> fetch() {
    // No loading takes place: the promise is already failed with the message "PDO has no read
    // access", so callers must handle the failure path.
    return Promise.failure("PDO has no read access");
  }

  @Override
  public ProfessionalRepresentationDisplayInfo getDisplayInfo() {
    // The cast assumes the stored display info is a ProfessionalRepresentationDisplayInfo; any
    // other type throws a ClassCastException.
    return (ProfessionalRepresentationDisplayInfo) super.getDisplayInfo();
  }

  @Override
  protected DORef<ProfessionalRepresentation> _createClone(int copyMode) {
    // Clones go through the copy constructor, which hands copyMode to PDORef.
    return new ProfessionalRepresentationDORef(this, copyMode);
  }

}
