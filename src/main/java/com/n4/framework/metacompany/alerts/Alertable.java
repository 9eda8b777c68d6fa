/*
 * Gives each implementing type a default way to build, but not run, a command that adds an alert
 * with the given trigger, timing, description, handler and payload. The implementer itself becomes
 * the command's receiver, so it must also be a CommandReceiver or the cast throws
 * ClassCastException when the method is called.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.RelativeTimeTrigger;
import com.n4.framework.model.common.StatusTrigger;
import com.n4.framework.model.common.TimeTrigger;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public abstract interface Alertable
{
  public default SecondaryBatchQueueCommand<Alert, Void> getAddAlertCommand(StatusTrigger trigger, Boolean repeat, TimeTrigger fixedTime, RelativeTimeTrigger relativeTime, String description, PDORef<? extends PersistableDataObject> handler, Object payload)
  {
    
    // A null repeat becomes false, so both the property map and the apply parameter get a non-null
    // Boolean; every other null argument is stored as a null map value.
    if (repeat == null)
    {
      repeat = Boolean.FALSE;
    }
    Map<String, Object> baseProperties = new HashMap();
    baseProperties.put("condition", trigger);
    baseProperties.put("repeat", repeat);
    baseProperties.put("fixedTime", fixedTime);
    baseProperties.put("relativeTime", relativeTime);
    baseProperties.put("description", description);
    baseProperties.put("handler", handler);
    baseProperties.put("payload", payload);
    


    SecondaryBatchQueueCommand<Alert, Void> cmd = new SecondaryBatchQueueCommand((CommandReceiver)this, "n4.metacompany.alerts.commands.AddAlertCommand", PersistenceOperation.OTHER, "addAlert", false, baseProperties);
    



    // The repeat flag is passed a second time here as an apply parameter, alongside its entry in
    // the property map.
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, repeat) });
    



    return cmd;
  }
}
