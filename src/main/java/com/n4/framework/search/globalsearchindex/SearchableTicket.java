package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Extends SearchableJob and adds no match methods. All of its conditions come from the parent.
 */
public class SearchableTicket extends SearchableJob {

  /**
   * Version Identifier for Serializing
   */
  private static final long serialVersionUID = 20181130130146942L;

  /**
   * SearchableTicket constructor used to create an instance of
   * SearchableTicket.
   */
  public SearchableTicket() {
    // Passes this type's own qualified name. Subclasses use the protected constructor so their own
    // name replaces this one.
    super("n4.search.globalsearchindex.SearchableTicket"); //$NON-NLS-1$
  }

  /**
   * SearchableTicket constructor used to create an instance of
   * SearchableTicket with a particular <tt>className</tt>.
   */
  protected SearchableTicket(final String className) {
    super(className);
  }

  /**
   * Creates a copy of the given object.
   *
   * @param searchableTicket - The object to copy.
   * @param copyMode - The {@link int} copy mode describes the type of copy
   *                 operation that will be performed by each searchable value
   *                 created by this searchable object.
   */
  protected SearchableTicket(final SearchableTicket searchableTicket, final int copyMode) {
    // Copy constructor reached through _createClone. copyMode is forwarded up the chain unchanged.
    super(searchableTicket, copyMode);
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
    // Returns this exact type so a clone is not downgraded to SearchableJob.
    return new SearchableTicket(this, copyMode);
  }

}
