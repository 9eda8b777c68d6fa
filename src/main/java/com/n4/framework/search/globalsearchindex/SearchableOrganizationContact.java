package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * Searchable.
 * <p>Represents an organization contact object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableOrganizationContact extends SearchableContactBase
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469373L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableOrganizationContact() {
      // Fixed name for organization contact searches. It is passed up through
      // SearchableContactBase, whose match methods apply to this type.
      super("n4.search.globalsearchindex.SearchableOrganizationContact");
   }

   protected SearchableOrganizationContact(final String p_class) {
      super(p_class);
   }

   protected SearchableOrganizationContact(final SearchableOrganizationContact p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone stays an organization contact rather than becoming the base contact
    * type.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableOrganizationContact(this, p_mode);
   }
}
