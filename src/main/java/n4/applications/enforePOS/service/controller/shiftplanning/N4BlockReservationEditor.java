/*
 * Wraps the block-reservation editor controller in an edit action. The constructor builds the
 * controller from the resource, the existing entry (or null for a new one), a time span and a time
 * zone. setup pushes the controller onto the navigation's top layer and resolves with this action.
 * The other lifecycle methods resolve at once with null or this, the identifier, description and
 * value getters return null, and setValue ignores its argument.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import java.util.TimeZone;

public class N4BlockReservationEditor extends EditAction<TimeLogEntry, TimeLogEntry>
{
   public N4BlockReservationEditor(AbstractTimeBasedResource resource, TimeLogEntry timeLogEntry, 
      TimeSpan timeSpan, TimeZone timeZone)
   {
      // The controller is created once, here, so the same instance is the one setup pushes.
      m_controller = new N4BlockReservationEditorController(resource, timeLogEntry, timeSpan, timeZone);      
   }

   @Override
   public Promise<ActionBase, ?> setup()
   {
      // The editing itself runs in the pushed controller; this action only starts it.
      getNavigation().getTopLayer().push(m_controller);
      
      return Promise.when(this);
   }

   @Override
   public Promise<Void, ?> dispose()
   {
      return Promise.when(null);
   }

   @Override
   public Promise<Void, ?> suspend()
   {
      return Promise.when(null);
   }

   @Override
   public Promise<ActionBase, ?> resume(ActionResult result)
   {
      return Promise.when(this);
   }

   @Override
   public Promise<SerializedActionState, ?> persist()
   {
      return Promise.when(null);
   }

   @Override
   public Promise<ActionBase, ?> restore(SerializedActionState state)
   {
      return Promise.when(this);
   }

   @Override
   public String getIdentifier()
   {
      return null;
   }

   @Override
   public String getOperationDescription()
   {
      return null;
   }

   @Override
   public TimeLogEntry getValue()
   {
      return null;
   }

   @Override
   public void setValue(TimeLogEntry value)
   {
   }
   
   private N4BlockReservationEditorController m_controller;
}
