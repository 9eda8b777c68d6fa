package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableJobItem, like SearchableTask and SearchableTimeSlip, and adds no conditions of
 * its own.
 */
public class SearchableTicketWorkItem extends SearchableJobItem {

  /**
   * Version Identifier for Serializing
   */
  private static final long serialVersionUID = 20181130130146943L;

  /**
   * SearchableTicketWorkItem constructor used to create an instance of
   * SearchableTicketWorkItem.
   */
  public SearchableTicketWorkItem() {
    // Supplies this type's qualified name to SearchableJobItem. A subclass would use the protected
    // constructor to substitute its own.
    super("n4.search.globalsearchindex.SearchableTicketWorkItem"); //$NON-NLS-1$
  }

  /**
   * SearchableTicketWorkItem constructor used to create an instance of
   * SearchableTicketWorkItem with a particular <tt>className</tt>.
   */
  protected SearchableTicketWorkItem(final String className) {
    super(className);
  }

  /**
   * Creates a copy of the given object.
   *
   * @param searchableTicketWorkItem - The object to copy.
   * @param copyMode - The {@link int} copy mode describes the type of copy
   *                 operation that will be performed by each searchable value
   *                 created by this searchable object.
   */
  protected SearchableTicketWorkItem(final SearchableTicketWorkItem searchableTicketWorkItem, final int copyMode) {
    // Copy constructor used by _createClone. copyMode is passed to the superclass as is.
    super(searchableTicketWorkItem, copyMode);
  }

  /**
   * Creates a clone of this object.
   *
   * @param copyMode - The {@link int} copy mode describes the type of copy
   *                 operation that will be performed by each searchable value
   *                 created by this searchable object.
   * @return {@link SearchableObject} - The clone of this object.
   */
  @Override
  protected SearchableObject _createClone(int copyMode) {
    // Keeps the clone typed as SearchableTicketWorkItem. Without this override it would be built
    // as the parent type.
    return new SearchableTicketWorkItem(this, copyMode);
  }

}
