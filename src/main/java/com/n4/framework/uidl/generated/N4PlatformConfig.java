/*
 * Exposes the platform configuration as typed reads over integer keys: two string arrays and one
 * int, each getter reading the slot named by its KEY constant. getKeyName turns the same keys 0 to
 * 2 back into names and passes any other key to the superclass, so the constants and the switch
 * must change together.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

/**
 * <p>
 *   The Platform configuration: supported devices, supported content sizes
 *   and a platform size reference.
 * </p>
 */
public class N4PlatformConfig extends N4UIDLResourceElement
{

   public static final int KEY_supportedDevices = 0;
   public static final int KEY_supportedContentSizes = 1;
   public static final int KEY_platformSizeRef = 2;

   /**
    * The list of supported devices.
    */
   public String[] get_supportedDevices()
   {
      return getStringArray(KEY_supportedDevices);
   }
   /**
    * The list of supported content sizes.
    */
   public String[] get_supportedContentSizes()
   {
      return getStringArray(KEY_supportedContentSizes);
   }
   /**
    * The platform size reference.
    */
   public int get_platformSizeRef()
   {
      return getInt(KEY_platformSizeRef);
   }

   @Override
   protected N4ResourceObjectBase createNewInstance()
   {
      try
      {
         // getClass() makes a subclass copy itself as the subclass; this needs a public
         // no-argument constructor, and any reflection failure is rethrown wrapped in
         // N4ResourceException.
         return getClass().getConstructor().newInstance();
      }
      catch (Exception ex)
      {
         throw new N4ResourceException(ex);
      }
   }

   @Override
   public String getKeyName(int nKey)
   {
      switch(nKey)
      {
         case 0:
            return "supportedDevices";
         case 1:
            return "supportedContentSizes";
         case 2:
            return "platformSizeRef";
         default:
            return super.getKeyName(nKey);
      }
   }

   @Override
   public String getUIDLName()
   {
      return "Platform";
   }
}
