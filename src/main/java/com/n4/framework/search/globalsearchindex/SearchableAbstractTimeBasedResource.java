package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

/**
 * <p>Searchable resource type "n4.search.globalsearchindex.SearchableAbstractTimeBasedResource".</p> */
public class SearchableAbstractTimeBasedResource extends SearchableResource {
   /**
    * Used for serialization/deserialization only.
    * 
    */
   private static final long serialVersionUID = 20181130130146926L;

   /**
    * Uses this class's own type name; subclasses pass theirs through the protected constructor
    * instead.
    */
   public SearchableAbstractTimeBasedResource() {
      super("n4.search.globalsearchindex.SearchableAbstractTimeBasedResource");
   }

   /**
    * <p>Used by subclasses to pass their own type name.</p> */
   protected SearchableAbstractTimeBasedResource(final String a_subclassType) {
      super(a_subclassType);
   }

   /**
    * <p>Copy constructor used by _createClone().</p> */
   protected SearchableAbstractTimeBasedResource(final SearchableAbstractTimeBasedResource a_object, final int a_cloneDepth) {
      super(a_object, a_cloneDepth);
   }

   /**
    * Creates a copy of this object with the given clone depth.
    *
    * @param a_cloneDepth The clone depth passed to the copy constructor.
    * */
   @Override
   protected SearchableObject _createClone(final int a_cloneDepth) {
      // A subclass that does not override this method is cloned as this class, not as itself.
      return new SearchableAbstractTimeBasedResource(this, a_cloneDepth);
   }
}
