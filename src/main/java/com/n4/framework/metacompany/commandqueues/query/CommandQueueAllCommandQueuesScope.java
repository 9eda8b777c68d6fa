/*
 * Defines the allCommandQueues query scope over CommandQueue objects. The constructor passes the
 * scope name, its type name and five column paths. Public fields carry a static base sort on
 * createdOn, a default sort by context object name and four condition lists.
 * _getConditionAttributes builds, on first call, a map from each condition list's name to flags
 * that allow zero or multiple conditions. Cloning goes through the protected copy constructor.
 */
package com.n4.framework.metacompany.commandqueues.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.commandqueues.CommandQueueStatus;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandQueueAllCommandQueuesScope extends Scope<CommandQueue> implements Serializable
{
  private static final long serialVersionUID = 20190618174020622L;

  public CommandQueueAllCommandQueuesScope()
  {
    super("allCommandQueues", "allCommandQueues",
        "n4.metacompany.commandqueues.query.CommandQueueAllCommandQueuesScope",
        new String[] { "contextObject.#d:name", "createdFromDevice.#d:name", "displayObject.name", "status", "createdOn" });
  }

  /**QName for Java Type Library lookups*/
  public final String _jtlModuleName = "com.n4.framework.metacompany.commandqueues.CommandQueue";
  /**Target Data Object class*/
  public final Class<?> appliesTo = CommandQueue.class;
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

  /**Base sort definitions*/
  public static final String[] baseSorts = { "+createdOn" };
  /**
   * Unlike the static baseSorts, this sort is per instance and is carried over to clones.
   */
  public String defaultSort = "+contextObject.#d:name";

  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  /**
   * Built lazily and then cached. Each key names one of the public condition lists below, and all
   * four get the same pair of flags.
   */
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    if (conditionAttributes == null)
    {
      conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
      conditionAttributes.put("conditionsUsageIdentifier", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {
          ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsContextObject", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {
          ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsCreatedFromDevice", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {
          ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
      conditionAttributes.put("conditionsStatus", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] {
          ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }
    return conditionAttributes;
  }
  public List<String> conditionsUsageIdentifier;
  public List<DORef<? extends ReferenceableDataObject>> conditionsContextObject;
  public List<PDORef<Device2>> conditionsCreatedFromDevice;
  public List<CommandQueueStatus> conditionsStatus;


  /**
   * The flag map is copied shallowly: the new HashMap shares its DataEnumSet values with the
   * original. The condition lists are assigned, not copied, so adding to one in a clone also
   * changes the original. _conditionFlags, _jtlModuleName and appliesTo are not copied; their
   * initializers set them.
   */
  protected CommandQueueAllCommandQueuesScope(CommandQueueAllCommandQueuesScope original, int opts)
  {
    super(original, opts);
    this.defaultSort = original.defaultSort;
    {
      Map<String, DataEnumSet<ScopeAndFilterFlags>> tmp = original.conditionAttributes;
      if(tmp != null)
      {
        this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(tmp);
      }
    }
    this.conditionsUsageIdentifier = original.conditionsUsageIdentifier;
    this.conditionsContextObject = original.conditionsContextObject;
    this.conditionsCreatedFromDevice = original.conditionsCreatedFromDevice;
    this.conditionsStatus = original.conditionsStatus;
  }

  protected Scope<CommandQueue> _createClone(int opts)
  {
      return new CommandQueueAllCommandQueuesScope(this, opts);
  }
}
