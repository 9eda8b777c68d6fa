/*
 * Defines the allCommandQueueEntries query scope over CommandQueueEntry objects, with no column
 * list passed to the superclass. It has one target list, targetsQueue, holding queue references,
 * and one condition list of statuses that allows zero or multiple values. The target name set and
 * the condition flag map are each built on first request and then cached.
 */
package com.n4.framework.metacompany.commandqueues.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueEntry;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandQueueEntryAllCommandQueueEntriesScope extends Scope<CommandQueueEntry> implements Serializable
{
  private static final long serialVersionUID = 20170321201553891L;

  public CommandQueueEntryAllCommandQueueEntriesScope()
  {
    super("allCommandQueueEntries", "allCommandQueueEntries",
        "n4.metacompany.commandqueues.query.CommandQueueEntryAllCommandQueueEntriesScope");
  }

  /**QName for Java Type Library lookups*/
  public final String _jtlModuleName = "com.n4.framework.metacompany.commandqueues.CommandQueueEntry";
  /**Target Data Object class*/
  public final Class<?> appliesTo = CommandQueueEntry.class;
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
  private Set<String> targetAttributes;
  /**
   * The set holds only the name of the targetsQueue field and is created once per instance.
   */
  protected Set<String> _getTargetAttributes()
  {
    if (targetAttributes == null)
    {
      targetAttributes = new HashSet<>();
      targetAttributes.add("targetsQueue");
    }
    return targetAttributes;
  }
  public List<PDORef<CommandQueue>> targetsQueue;

  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (conditionAttributes == null)
    {
      conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
      conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {
          ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }
    return conditionAttributes;
  }
  public List<CommandQueueStatus> conditionsStatus;


  /**
   * The name set and flag map are copied into new collections only when the original has already
   * built them; otherwise the clone builds its own on first request. targetsQueue and
   * conditionsStatus are shared with the original, not copied.
   */
  protected CommandQueueEntryAllCommandQueueEntriesScope(CommandQueueEntryAllCommandQueueEntriesScope original, int opts)
  {
    super(original, opts);
    {
      Set<String> tmp = original.targetAttributes;
      if(tmp != null)
      {
        this.targetAttributes = new HashSet<String>(tmp);
      }
    }
    this.targetsQueue = original.targetsQueue;
    {
      Map<String, DataEnumSet<ScopeAndFilterFlags>> tmp = original.conditionAttributes;
      if(tmp != null)
      {
        this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(tmp);
      }
    }
    this.conditionsStatus = original.conditionsStatus;
  }

  protected Scope<CommandQueueEntry> _createClone(int opts)
  {
      return new CommandQueueEntryAllCommandQueueEntriesScope(this, opts);
  }
}
