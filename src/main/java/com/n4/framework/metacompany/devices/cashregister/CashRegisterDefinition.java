/*
 * Models a cash register definition: a display mode, a name, a relative screen size and a set of
 * tabs. An instance can be built empty, from a property map whose entries are removed as they are
 * read, or as a clone through _createClone. The three scalar fields change only through setters.
 * The tab set is a final field with a getter and no setter, and getUpdateTabsSetCommand builds the
 * command that changes it. The PROPERTY_ key strings are shared by map loading, change tracking,
 * command parameters and NFON output.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * CashRegisterDefinition
 * <p>
 * IdentifiableDataObject representing an cash register definition
 */
@SuppressWarnings("unchecked")
public class CashRegisterDefinition extends IdentifiableDataObject implements SupportsNFON {

  // ==================================================================================================
  // CONSTANTS

  private static final long serialVersionUID = 201812041227112133L;
  /**
   * These keys name the map entries read by the map constructor, the properties passed to
   * checkAndSetChangedValue and checkProperty, and the NFON field names. Changing one changes all
   * of these together.
   */
  protected static final String PROPERTY_DISPLAYMODE = "displayMode";
  protected static final String PROPERTY_NAME = "name";
  protected static final String PROPERTY_RELATIVESCREENSIZE = "relativeScreenSize";
  protected static final String PROPERTY_TABS = "tabs";

  // ==================================================================================================
  // MEMBER Properties
  @NFON_READ
  private CashRegisterTabSwitcherDisplayMode m_displayMode;
  @NFON_READ
  private String m_name;
  @NFON_READ
  private RelativeScreenSize m_relativeScreenSize;
  /**
   * The field is final, so each constructor path must assign it exactly once. The no-arg
   * constructor and the empty-map branch create a new ContentDataSet with this object as owner.
   * The clone constructor uses a clone copy of the source's set. A non-empty map supplies the set
   * or falls back to a new one.
   */
  @NFON_READ
  private final ContentDataSet<? extends CashRegisterAbstractTab> m_tabs;

  // ==================================================================================================
  // CONSTRUCTOR

  public CashRegisterDefinition() {
    super();
    // The defaults method has an empty body, so a definition built here starts with null display
    // mode, name and screen size, and an empty tab set.
    _setupPropertyDefaults();
    m_tabs = new ContentDataSet(this);
  }

  // ==================================================================================================
  protected CashRegisterDefinition(CashRegisterDefinition source, int cloneMode) {
    // The superclass copies its state first. The three scalar fields are then assigned from the
    // source as they are, and only the tab set goes through N4Object.cloneCopy with the same
    // cloneMode.
    super(source, cloneMode);
    m_displayMode = source.m_displayMode;
    m_name = source.m_name;
    m_relativeScreenSize = source.m_relativeScreenSize;
    m_tabs = checkProperty(PROPERTY_TABS, null, N4Object.cloneCopy(source.m_tabs, cloneMode));
  }

  @Override
  protected N4Object _createClone(int cloneMode) {
    return new CashRegisterDefinition(this, cloneMode);
  }

  // ==================================================================================================
  public CashRegisterDefinition(Map<String, Object> map) {
    // The emptiness check runs after super(map) has run. An empty map at that point gives the same
    // start state as the no-arg constructor.
    super(map);
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      m_tabs = new ContentDataSet(this);
    }
    else {
      Object val;
      // Each key is removed from the caller's map when it is read. A value of the wrong type fails
      // its cast with a ClassCastException. An absent key leaves its field null, because no
      // default is looked up here.
      val = map.remove(PROPERTY_DISPLAYMODE);
      if (val != null) {
        m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, null, (CashRegisterTabSwitcherDisplayMode) val);
      }
      val = map.remove(PROPERTY_NAME);
      if (val != null) {
        m_name = checkProperty(PROPERTY_NAME, null, (String) val);
      }
      val = map.remove(PROPERTY_RELATIVESCREENSIZE);
      if (val != null) {
        m_relativeScreenSize = checkProperty(PROPERTY_RELATIVESCREENSIZE, null, (RelativeScreenSize) val);
      }
      val = map.remove(PROPERTY_TABS);
      if (val != null) {
        // The checked value is cast to ContentDataSet, so a result of another DataSet type fails
        // at this cast.
        m_tabs = (ContentDataSet) checkProperty(PROPERTY_TABS, null, (DataSet) val);
      }
      else {
        m_tabs = new ContentDataSet(this);
      }
    }
  }

  // ==================================================================================================
  // EQUALS
  // ==================================================================================================

  @Override
  public boolean strictEquals(Object obj) {
    // Identity gives true at once. Anything that is not a CashRegisterDefinition, null included,
    // is unequal. Otherwise fields are compared in strict mode.
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof CashRegisterDefinition)) {
      return false;
    }
    return attributesEquals((CashRegisterDefinition) obj, true);
  }

  /**
   * Compares display mode, name, screen size and tabs in that order and returns false at the first
   * mismatch. Only after all four match does it defer to the superclass attributes.
   */
  protected boolean attributesEquals(CashRegisterDefinition obj, boolean strict) {
    if (!CompareHelper.strictOrLooseEquals(m_displayMode, obj.m_displayMode, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_relativeScreenSize, obj.m_relativeScreenSize, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_tabs, obj.m_tabs, strict)) {
      return false;
    }

    return super.attributesEquals(obj, strict);
  }

  // ==================================================================================================
  // PROPERTY ACCESSORS

  // DISPLAYMODE
  public void setDisplayMode(CashRegisterTabSwitcherDisplayMode displayMode) {
    // Each setter calls checkImmutable first. It then passes the key, old value, new value and a
    // field-writing lambda to checkAndSetChangedValue, so the field is written only through that
    // lambda.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DISPLAYMODE, m_displayMode, displayMode, value -> m_displayMode = value);
  }

  public CashRegisterTabSwitcherDisplayMode getDisplayMode() {
    return m_displayMode;
  }

  // NAME
  public void setName(String name) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, name, value -> m_name = value);
  }

  public String getName() {
    return m_name;
  }

  // RELATIVESCREENSIZE
  public void setRelativeScreenSize(RelativeScreenSize relativeScreenSize) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RELATIVESCREENSIZE, m_relativeScreenSize, relativeScreenSize, value -> m_relativeScreenSize = value);
  }

  public RelativeScreenSize getRelativeScreenSize() {
    return m_relativeScreenSize;
  }

  // TABS
  public DataSet<? extends CashRegisterAbstractTab> getTabs() {
    // Returns the field itself, the same set instance this object observes and serializes.
    return m_tabs;
  }

  // ==================================================================================================
  // OTHER METHODS

  @Override
  protected void observingChanged(boolean observing) {
    // The tab set is passed to checkForObserving under the tabs key before the superclass handles
    // its own observation state.
    checkForObserving(observing, PROPERTY_TABS, m_tabs);
    super.observingChanged(observing);
  }

  // ==================================================================================================
  // COMMANDS

  public BatchableQueueableCommand<Void, Void> getRenameCommand(String name) {
    // The new name goes into the params map under the name key and also into a literal apply
    // parameter with 128. A second apply parameter, built with withDynamicValue and 256, pairs the
    // expression THIS.name with the name key. Only this command passes the N4_TOKEN_SCOPE
    // permission group.
    Map<String, Object> params = new HashMap<>();
    params.put(PROPERTY_NAME, name);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.devices.RenameCashRegisterDefinitionCommand",
        PersistenceOperation.OTHER, "rename", true, params, new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, name),
        ApplyCommandParameter.withDynamicValue(256, "THIS.name", PROPERTY_NAME)});
    return cmd;
  }

  public BatchableQueueableCommand<Void, Void> getUpdateTabsSetCommand(DataList<SetOperation<? extends CashRegisterAbstractTab>> operations) {
    // The operations list is stored under "operations" and as the single literal apply parameter.
    // The command identifier, "updateTabsSet" label and parameter name match the SET mapping for
    // tabs in getClassCommandMappings.
    Map<String, Object> params = new HashMap<>();
    params.put("operations", operations);
    BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<>(this, "n4.metacompany.devices.UpdateCashRegisterDefinitionTabsSetCommand",
        PersistenceOperation.OTHER, "updateTabsSet", true, params);
    cmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, operations)});
    return cmd;
  }

  // ==================================================================================================
  // DOREFERENCE GETTERS

  @SuppressWarnings("rawtypes")
  @Override
  public IDORef<? extends PersistableDataObject, CashRegisterDefinition> getDOReference(boolean reduced) {
    // Both reference getters call _getDOReference with CashRegisterDefinitionDORef.class. The
    // typed variant casts that same result.
    return _getDOReference(CashRegisterDefinitionDORef.class, reduced);
  }

  public CashRegisterDefinitionDORef getCashRegisterDefinitionDOReference(boolean reduced) {
    return (CashRegisterDefinitionDORef) _getDOReference(CashRegisterDefinitionDORef.class, reduced);
  }

  // ==================================================================================================
  // FROM NFONSerializable

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
    // A null display mode, name or screen size is left out of the output, but the tab set is
    // written every time. This class's fields are written before the superclass fields.
    if (m_displayMode != null) {
      serializer.serializeValue(PROPERTY_DISPLAYMODE, m_displayMode);
    }
    if (m_name != null) {
      serializer.serializeValue(PROPERTY_NAME, m_name);
    }
    if (m_relativeScreenSize != null) {
      serializer.serializeValue(PROPERTY_RELATIVESCREENSIZE, m_relativeScreenSize);
    }
    serializer.serializeValue(PROPERTY_TABS, m_tabs);
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
    // The full type name is written as @type ahead of every field.
    serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.CashRegisterDefinition");
    serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName() {
    return "devices_cashregisterdefinition";
  }

  // Static Mapping Commands
  private static Mapping getClassCommandMappings() {
    // The only mapping entry is a SET on the tabs property, routed to the tabs-set update command.
    // That command's single "operations" parameter is of PATH type and it is labelled
    // "updateTabsSet".
    return new Mapping(new MappingEntry[] {new MappingEntry(PROPERTY_TABS,
        new MappingCommandEntry[] {
            new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
                new MappingCommandDefinition("n4.metacompany.devices.UpdateCashRegisterDefinitionTabsSetCommand",
                    new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
                    MappingCommandHint.CASHREGISTERDEFINITION_UPDATETABSSET, PersistenceOperation.OTHER, true, false, "updateTabsSet", false, null, null)},
                null, null)})});
  }

  // ==================================================================================================
  // PLATFORM DEFAULT VALUES
  private final void _setupPropertyDefaults() {
    // no platform default values
  }

}
