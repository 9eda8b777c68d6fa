/*
 * Abstract mutable data object whose default delegate does nothing and whose containment and
 * observation hooks are no-ops, so setupValueForContainment returns values unchanged.
 */
package com.n4.framework.model;

import java.util.Map;

public abstract class CustomDataObject extends MutableDataObject
{
   private static final long serialVersionUID = 9059210562234671774L;
   private static PersistableDataObjectDelegate s_defaultDelegate = object -> {
   };

   protected CustomDataObject()
   {
   }

   protected CustomDataObject( CustomDataObject original, int cloningLevel )
   {
      super( original, cloningLevel );

   }

   /**
    * The attribute map is ignored, so this builds the same object as the no-argument constructor.
    */
   protected CustomDataObject( Map<String, Object> attributes )
   {
      super();
   }

   public PersistableDataObjectDelegate getDefaultDelegate()
   {
      return s_defaultDelegate;
   }

   @Override
   public void clearContainment( ITechnicalContentAware container )
   {
   }

   @Override
   protected void observingChanged( boolean observingEnabled )
   {
   }

   @Override
   public <T> T setupValueForContainment( T value )
   {
      return value;
   }

}
