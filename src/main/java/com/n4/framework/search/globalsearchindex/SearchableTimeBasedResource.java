package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableAbstractTimeBasedResource and adds nothing. Only the class name it passes
 * upward distinguishes it.
 */
public class SearchableTimeBasedResource extends SearchableAbstractTimeBasedResource {

  /**
   * Version Identifier for Serializing
   */
  private static final long serialVersionUID = 20181130130146927L;

  /**
   * SearchableTimeBasedResource constructor used to create an instance of SearchableTimeBasedResource.
   */
  public SearchableTimeBasedResource() {
    // Passes this type's own qualified name up the chain. Subclasses override it through the
    // protected constructor.
    super("n4.search.globalsearchindex.SearchableTimeBasedResource"); //$NON-NLS-1$
  }

  /**
   * SearchableTimeBasedResource constructor used to create an instance of SearchableTimeBasedResource with
   * a particalar <tt>className</tt>.
   */
  protected SearchableTimeBasedResource(final String className) {
    super(className);
  }

  /**
   * Creates a copy of the given object.
   *
   * @param searchableTimeBasedResource - The object to copy.
   * @param copyMode - The {@link int} copy mode describes the type of
   *          copy operation that will be performed by each searchable value
   *          created by this searchable object.
   */
  protected SearchableTimeBasedResource(final SearchableTimeBasedResource searchableTimeBasedResource, final int copyMode) {
    // Copy constructor used only by _createClone. copyMode is handed to the superclass unchanged.
    super(searchableTimeBasedResource, copyMode);
  }

  /**
   * Creates a clone of this object.
   *
   * @param copyMode - The {@link int} copy mode describes the type of
   *          copy operation that will be performed by each searchable value
   *          created by this searchable object.
   *
   * @return {@link SearchableObject} - The clone of this object.
   */
  @Override
  protected SearchableObject _createClone(int copyMode) {
    // Returns this concrete type so a cloned query keeps its class rather than the abstract
    // parent's.
    return new SearchableTimeBasedResource(this, copyMode);
  }

}
