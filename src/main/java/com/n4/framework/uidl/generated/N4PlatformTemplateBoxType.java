/*
 * Declares the platform template box resource, a template box subtype that only supplies a
 * reflective factory for its own runtime class and the UIDL name PlatformTemplateBox.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * <p>
 *   Platform Template Box.
 * </p>
 */
public class N4PlatformTemplateBoxType extends N4TemplateBoxType
{
   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new N4ResourceException(ex);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "PlatformTemplateBox";
   }
}
