/*
 * Typed reference to a LoyaltyRewardApplication. LoyaltyRewardApplication.getDOReference passes
 * this class to _getDOReference, and its typed getter casts the result back to it. Every
 * constructor only delegates to the superclass, and cloning goes through _createClone so that a
 * copy keeps this subclass type.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * class
 * name: LoyaltyRewardApplicationDORef
 * 
 * 
 */
public class LoyaltyRewardApplicationDORef extends IDORef<PersistableDataObject, LoyaltyRewardApplication>
{
   private static final long serialVersionUID = 2_01_70_2_14_175656845L;

   /**
    * Constructor:
    */
   public LoyaltyRewardApplicationDORef()
   {
      super();
   }

   /**
    * Create a LoyaltyRewardApplicationDORef
    */
   public LoyaltyRewardApplicationDORef(LoyaltyRewardApplication value, DisplayInfo displayInfo, DisplayInfo originalValueDisplayInfo, N4URI uri)
   {
      super(value, displayInfo, originalValueDisplayInfo, uri);
   }

   /**
    * Clone constructor
    * @param source LoyaltyRewardApplicationDORef
    * @param depth int
    */
   protected LoyaltyRewardApplicationDORef(LoyaltyRewardApplicationDORef source, int depth)
   {
      super(source, depth);
   }

   @Override
   protected DORef<LoyaltyRewardApplication> _createClone(int depth)
   {
      // Passes depth unchanged to the clone constructor, which hands it to the superclass to copy
      // the reference.
      return new LoyaltyRewardApplicationDORef(this, depth);
   }
}
