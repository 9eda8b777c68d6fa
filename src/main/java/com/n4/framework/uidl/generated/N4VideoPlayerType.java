/*
 * Sets up the VideoPlayer resource type on N4StyledBoxType, adding only its UIDL name and a
 * reflective createNewInstance that wraps any construction failure in N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * UIDL type VideoPlayer.
 */
public class N4VideoPlayerType extends N4StyledBoxType {

   @Override
   protected N4ResourceObjectBase createNewInstance()  {
      try {
         return getClass()
                   .getConstructor()
                   .newInstance();
      }
      catch (Exception e) {
         throw new N4ResourceException(e);
      }
   }

   @Override
   public String getUIDLName() { return "VideoPlayer"; }
}
