/*
 * Describes point-to-point shipping time based on a minutes-per-kilometre value, on top of the
 * pickup time range and slot rounding that the constructors pass to the superclass. Instances are
 * built from arguments, cloned, or read from a parsed NFON map, and written back through toNFON.
 * Persistent changes are expressed as queueable commands: getCreateCommand covers the whole object
 * and getSetMinutesPerKmCommand covers the single value. The static mapping ties each property
 * path to its set command. The object is addressed in organization space under the
 * "distance_shipping_config" segment.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DistanceBasedShippingTimeConfig extends AbstractPointToPointShippingTimeConfig implements SupportsNFON {

  private static final long serialVersionUID = 20190219103122608L;

  // define list of platform default values
  private final static Map<String, Object> s_platformDefaultValues =
      new HashMap<String, Object>();
  static{
    s_platformDefaultValues.put("slotRounding", new java.util.function.Supplier<com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime>>(){@java.lang.Override public com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime>get() { return new com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime>(com.n4.framework.model.common.UnitOfTime.MINUTES,com.n4.framework.lang.FixedPoint6.fromInt(5));}});
  };

  @NFON_READ
  private Long m_minutesPerKm;

  public DistanceBasedShippingTimeConfig() {
  }

  public DistanceBasedShippingTimeConfig(java.lang.Long minutesPerKm,
      com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime>> pickupTimeRange,
      com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime> slotRounding) {
    super(pickupTimeRange, slotRounding);

    // A null minutesPerKm leaves the field null. Otherwise the value goes through checkProperty
    // together with the current value, which is still null at this point.
    if (minutesPerKm != null) {
      m_minutesPerKm = checkProperty(PROPERTY_MINUTESPERKM, m_minutesPerKm,
          minutesPerKm);
    }
  }

  public DistanceBasedShippingTimeConfig(java.lang.Long minutesPerKm,
      com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfTime>> pickupTimeRange) {
    super(pickupTimeRange);

    if (minutesPerKm != null) {
      m_minutesPerKm = checkProperty(PROPERTY_MINUTESPERKM, m_minutesPerKm,
          minutesPerKm);
    }
  }

  protected DistanceBasedShippingTimeConfig(
    DistanceBasedShippingTimeConfig other,
    int depth
  ) {
    super(other, depth);

    // Long is immutable, so sharing the reference is enough and depth plays no part for this
    // field.
    m_minutesPerKm = other.m_minutesPerKm;
  }

  @Override
  protected N4Object _createClone(int depth) {
    return new DistanceBasedShippingTimeConfig(this, depth);
  }

  public DistanceBasedShippingTimeConfig(Map<String, Object> parsedNFON) {
    super(parsedNFON);

    // An empty map returns at once and leaves minutesPerKm null; the superclass has already read
    // its own keys by now.
    if (parsedNFON.isEmpty()) {
      return;
    }

    Object nfon;

    nfon = parsedNFON.remove(PROPERTY_MINUTESPERKM);
    if (nfon != null) {
      // The entry must be a java.lang.Long; any other type makes this cast throw
      // ClassCastException.
      m_minutesPerKm =
          checkProperty(PROPERTY_MINUTESPERKM, null, (java.lang.Long) nfon);
    }
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null
        || !(other instanceof DistanceBasedShippingTimeConfig)) {
      return false;
    }
    return attributesEquals((DistanceBasedShippingTimeConfig) other, true);
  }

  protected boolean attributesEquals(
    DistanceBasedShippingTimeConfig other,
    boolean strict
  ) {
    // minutesPerKm is compared first, so a mismatch returns false without checking the superclass
    // fields.
    if (!CompareHelper.strictOrLooseEquals(m_minutesPerKm, other.m_minutesPerKm, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  protected final static String PROPERTY_MINUTESPERKM = "minutesPerKm";
  public void setMinutesPerKm(java.lang.Long newValue) {
    // Immutability is checked before any change is attempted. The lambda is the only place that
    // writes the field after construction.
    checkImmutable();

    checkAndSetChangedValue(PROPERTY_MINUTESPERKM, m_minutesPerKm, newValue,
        value -> {
      m_minutesPerKm = value;
    });
  }

  public java.lang.Long getMinutesPerKm() {
    return m_minutesPerKm;
  }

  public QueueableCommand<DistanceBasedShippingTimeConfig, Void> getCreateCommand(
  ) {
    // The create command carries no parameters, and the object itself is passed as its first
    // argument.
    Map<String, Object> parameters = new HashMap<String, Object>();

    return new QueueableCommand<DistanceBasedShippingTimeConfig, Void>(
      this,
      "n4.metacompany.shipping.commands.CreateDistanceBasedShippingTimeConfigCommand",
      PersistenceOperation.CREATE,
      "create",
      false,
      parameters
    );
  }

  public BatchableQueueableCommand<Void, Void> getSetMinutesPerKmCommand(
      java.lang.Long minutesPerKm) {
    // This method only builds a command and does not change m_minutesPerKm on this object;
    // setMinutesPerKm does that. The new value goes both into the named parameter map and into one
    // ApplyCommandParameter, and it may be null because HashMap accepts null values.
    Map<String, Object> parameters = new HashMap<String, Object>();

    parameters.put("minutesPerKm", minutesPerKm);

    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
        this,
        "n4.metacompany.shipping.commands.SetMinutesPerKmCommand",
        PersistenceOperation.OTHER,
        "setMinutesPerKm",
        false,
        parameters);
    command.setApplyCommandParameters(new ApplyCommandParameter[] {
        new ApplyCommandParameter(128,
            null, minutesPerKm),
    });
    return command;
  }

  @Override
  public PDORef<DistanceBasedShippingTimeConfig> getDOReference(boolean copyDisplayInfo) {
    return _getDOReference(DistanceBasedShippingTimeConfigDORef.class, copyDisplayInfo);
  }

  public DistanceBasedShippingTimeConfigDORef getDistanceBasedShippingTimeConfigDOReference(
      boolean copyDisplayInfo) {
    return (DistanceBasedShippingTimeConfigDORef) _getDOReference(DistanceBasedShippingTimeConfigDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Built from this object's own space organization and ID. getN4URI instead uses the
    // organization of the current environment context.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(),
        "distance_shipping_config", getID());
  }

  /**
   * Get an n4 URI fragment for use with this shipping time configs class as it is only per Tenant/Organization
   *
   * @return String an shipping time configs specific n4:URI base fragment
   */
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext()
        + "/distance_shipping_config";
  }

  /**
   * Load an DistanceBasedShippingTimeConfig by its ID/URI
   *
   * @param uriFragment the uri fragment
   * @return an Promise to the loaded object
   */

  public static Promise<DistanceBasedShippingTimeConfig, ?> loadByID(
      String uriFragment) {
    // The base comes from getN4URI, so the lookup is scoped to the organization that is current at
    // call time. The result arrives asynchronously through the Promise.
    return PersistableDataObject._loadByID(getN4URI(), uriFragment);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI builder) throws IOException {
    // A null minutesPerKm is left out of the output, and the NFON constructor leaves a missing key
    // null, so a round trip keeps the null.
    if (m_minutesPerKm != null) {
      builder.serializeValue(PROPERTY_MINUTESPERKM, m_minutesPerKm);
    }

    super.serializeToNFON(builder);
  }

  @Override
  public void toNFON(NFONSerializerAPI builder) throws IOException {
    builder.serializeValue("@type", "n4.metacompany.shipping.times.DistanceBasedShippingTimeConfig");
    serializeToNFON(builder);
  }

  /**
   * Each entry maps a property path to a VALUE command whose single PATH parameter has the same
   * name: minutesPerKm goes to SetMinutesPerKmCommand, pickupTimeRange to
   * SetPickupTimeRangeCommand and slotRounding to SetSlotRoundingCommand. The last two are the
   * properties this class passes to its superclass constructors.
   */
  private static Mapping getClassCommandMappings() {
    return new Mapping(new MappingEntry[] {
        new MappingEntry("minutesPerKm",
            new MappingCommandEntry[] {
            new MappingCommandEntry(
                MappingCommandType.VALUE,
                new MappingCommandDefinition[] {
                new MappingCommandDefinition(
                    "n4.metacompany.shipping.commands.SetMinutesPerKmCommand",
                    new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, "minutesPerKm"
                        )
                    },
                    MappingCommandHint.DISTANCEBASEDSHIPPINGTIMECONFIG_SETMINUTESPERKM,
                    PersistenceOperation.OTHER,
                    false,
                    false,
                    "setMinutesPerKm",
                    false,
                    null, null)},
                null, null)}),
            new MappingEntry("pickupTimeRange",
            new MappingCommandEntry[] {
            new MappingCommandEntry(
                MappingCommandType.VALUE,
                new MappingCommandDefinition[] {
                new MappingCommandDefinition(
                    "n4.metacompany.shipping.commands.SetPickupTimeRangeCommand",
                    new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, "pickupTimeRange"
                        )
                    },
                    MappingCommandHint.DISTANCEBASEDSHIPPINGTIMECONFIG_SETPICKUPTIMERANGE,
                    PersistenceOperation.OTHER,
                    false,
                    false,
                    "setPickupTimeRange",
                    false,
                    null, null)},
                null, null)}),
            new MappingEntry("slotRounding",
            new MappingCommandEntry[] {
            new MappingCommandEntry(
                MappingCommandType.VALUE,
                new MappingCommandDefinition[] {
                new MappingCommandDefinition(
                    "n4.metacompany.shipping.commands.SetSlotRoundingCommand",
                    new MappingCommandParameterEntry[] {
                        new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, "slotRounding"
                        )
                    },
                    MappingCommandHint.DISTANCEBASEDSHIPPINGTIMECONFIG_SETSLOTROUNDING,
                    PersistenceOperation.OTHER,
                    false,
                    false,
                    "setSlotRounding",
                    false,
                    null, null)},
                null, null)}),
  });
  }


  /**
   * @return SHORT NAME FOR THIS TYPE USED IN VARIOUS REF CLASSES
   */
  @Override
  protected String getTypeShortName() {
    // Matches the path segment used in getTargetURI and getN4URI, so the three strings must change
    // together.
    return "distance_shipping_config";
  }
}
