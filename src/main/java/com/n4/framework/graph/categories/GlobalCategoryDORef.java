/*
 * Typed reference to a GlobalCategory that adds only two things to PDORef: display info is
 * returned as GlobalCategoryDisplayInfo, and clones stay of this class.
 * GlobalCategory.getDOReference requests this class.
 */
package com.n4.framework.graph.categories;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class GlobalCategoryDORef extends PDORef<GlobalCategory> {

   private static final long serialVersionUID = 20170214175652724L;

   public GlobalCategoryDORef()
   {

   }

   public GlobalCategoryDORef(final GlobalCategory rhsObject, final DisplayInfo rhsDisplayInfo, final N4URI n4uri)
   {
      super(rhsObject, rhsDisplayInfo, n4uri);
   }

   protected GlobalCategoryDORef(final GlobalCategoryDORef source, final int cloneMode)
   {
      super(source, cloneMode);
   }

   @Override
   public GlobalCategoryDisplayInfo getDisplayInfo()
   {
      // A null display info passes the cast; display info of any other type throws
      // ClassCastException.
      return (GlobalCategoryDisplayInfo) super.getDisplayInfo();
   }

   @Override
   protected DORef<GlobalCategory> _createClone(final int cloneMode)
   {
      return new GlobalCategoryDORef(this, cloneMode);
   }

}
