/*
 * Typed reference to a Notification that Notification.getDOReference builds by naming this class;
 * the clone constructor and _createClone let the base class copy it with the same clone type.
 */
package com.n4.framework.metacompany.notifications;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class NotificationDORef extends PDORef<Notification>
{
   private static final long serialVersionUID = 20180427202524450L;

   public NotificationDORef()
   {
   }

   public NotificationDORef(Notification target, DisplayInfo di, N4URI uri)
   {
      super(target, di, uri);
   }

   protected NotificationDORef(NotificationDORef source, int cloneType)
   {
      super(source, cloneType);
   }

   @Override
   protected DORef<Notification> _createClone(int cloneType)
   {
      return new NotificationDORef(this, cloneType);
   }
}
