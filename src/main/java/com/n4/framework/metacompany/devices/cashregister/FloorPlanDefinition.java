/*
 * A persistable, identifiable floor plan with a name and a set of FloorPlanTab entries kept in a
 * ContentDataSet created with this object as its constructor argument. The name changes through
 * setName or through a rename command. The tab set has no setter and changes in place through
 * getTabs or through the updateTabs command. getClassCommandMappings maps SET changes on the tabs
 * path to that same command id. References to instances are built as FloorPlanDefinitionDORef, and
 * display info comes from a named JSON transform.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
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
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The type Floor plan definition.
 */
public class FloorPlanDefinition extends IdentifiableDataObject implements SupportsNFON {
    
    private static final long serialVersionUID = 20181204122711222L;
    
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_TABS = "tabs";
    
    /**
     * Final and without a setter. Every constructor path assigns it once, either as a new set
     * built with this or from a clone or a map value.
     */
    @NFON_READ
    private final ContentDataSet<FloorPlanTab> m_tabs;
    @NFON_READ
    private String m_name;
    
    /**
     * Has no body, so neither property gets a default and the name starts null.
     */
    private final void _setupPropertyDefaults() {
    }
    
    /**
     * Instantiates a new Floor plan definition.
     */
    public FloorPlanDefinition() {
        super();
        _setupPropertyDefaults();
        m_tabs=new ContentDataSet<FloorPlanTab>(this);
    }
    
    /**
     * Instantiates a new Floor plan definition.
     *
     * @param name the name
     */
    public FloorPlanDefinition(java.lang.String name) {
        super();
        _setupPropertyDefaults();
        m_tabs=new ContentDataSet<FloorPlanTab>(this);
        // A null name skips checkProperty and leaves the field null.
        if (name!=null) {
            m_name=checkProperty(PROPERTY_NAME, m_name, name);
        }
    }
    
    /**
     * The name is copied by reference; the tab set is cloned with the same clonecopy mode via
     * N4Object.cloneCopy and then passed through checkProperty.
     */
    protected FloorPlanDefinition(FloorPlanDefinition orig, final int clonecopy) {
        super(orig, clonecopy);
        m_name=orig.m_name;
        m_tabs=checkProperty(PROPERTY_TABS, null, N4Object.cloneCopy(orig.m_tabs, clonecopy));
    }
    
    @Override
    protected N4Object _createClone(int clonecopy) {
        return new FloorPlanDefinition(this, clonecopy);
    }
    
    public FloorPlanDefinition(Map<String,Object> values) {
        super(values);
        // With an empty map there is nothing to read, so a fresh empty tab set built with this is
        // created and the method returns early.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_tabs=new ContentDataSet<FloorPlanTab>(this);
            return;
        }
        Object prop;
        prop=values.remove(PROPERTY_NAME);
        if (prop!=null)
            m_name=checkProperty(PROPERTY_NAME, null, ((String)prop));
        prop=values.remove(PROPERTY_TABS);
        // The value is cast to DataSet for checkProperty and the result to ContentDataSet. A set
        // of another DataSet type would throw ClassCastException here, and an absent or null entry
        // gets a fresh empty set.
        if (prop!=null)
            m_tabs=(ContentDataSet<FloorPlanTab>)checkProperty(PROPERTY_TABS, null, ((DataSet<FloorPlanTab>)prop));
        else m_tabs=new ContentDataSet<FloorPlanTab>(this);
    }
    
    /**
     * Only strict equality is overridden here; looseEquals is whatever the superclass provides.
     */
    @Override
    public boolean strictEquals(Object arg) {
        if (this==arg) return true;
        if (arg==null || !(arg instanceof FloorPlanDefinition)) return false;
        return attributesEquals((FloorPlanDefinition)arg, true);
    }
    
    protected boolean attributesEquals(FloorPlanDefinition arg, boolean strictTest) {
        if (!CompareHelper.strictOrLooseEquals(m_name, arg.m_name, strictTest)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_tabs, arg.m_tabs, strictTest)) return false;
        if (!super.attributesEquals(arg, strictTest)) return false;
        return true;
    }
    
    /**
     * Sets name
     * @param name
     */
    public void setName(final String name) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, param -> m_name=param);
    }
    
    /**
     * Return name
     * @return name
     */
    public String getName() {
        return m_name;
    }
    
    /**
     * Return tabs
     * @return tabs
     */
    public DataSet<FloorPlanTab> getTabs() {
        // Returns the field itself, typed as DataSet, so tab changes made through it act on this
        // object.
        return m_tabs;
    }
    
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_TABS, m_tabs);
        super.observingChanged(observing);
    }
    
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The transform is looked up by the class name with the suffix "##DisplayInfo"; the result
        // is cast to DisplayInfo, which fails if the transform yields another type.
        DisplayInfo info=(DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition##DisplayInfo", this, true, null);
        return info;
    }

    
  	/**
  	 * Creates the command that renames this floor plan definition.
  	 * @param param the new name
  	 * @return the rename command
  	 */
  	public BatchableQueueableCommand<Void, Void> getRenameCommand(java.lang.String param) {
  		// The new name is carried under the key "name". The command targets this object with the
  		// rename command id, PersistenceOperation.OTHER, the action name "rename" and the
  		// N4_TOKEN_SCOPE permission group.
  		Map<String, Object> cmdparams=new HashMap<String,Object>();
  		cmdparams.put("name", param);
  		BatchableQueueableCommand<Void, Void> cmd=new BatchableQueueableCommand<Void, Void>(this,
  			"n4.metacompany.devices.cashregister.commands.FloorPlanDefinition_rename",
  			PersistenceOperation.OTHER,
  			"rename",
  			true,
  			cmdparams,
  			new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
  		// Two apply parameters: code 128 with the literal new name, and code 256 with a dynamic
  		// value read from "THIS.name" under the key "name".
  		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
  			new ApplyCommandParameter(128, null, param),
  			ApplyCommandParameter.withDynamicValue(256, "THIS.name", "name")
  			});
  		return (cmd);
  	}
    /**
     * Creates the command that applies the given set operations to the tabs.
     * @param param the set operations
     * @return the update tabs command
     */
    public BatchableQueueableCommand<Void, Void> getUpdateTabsSetCommand(DataList<SetOperation<FloorPlanTab>> param) {
        Map<String,Object> cmdparams=new HashMap<String,Object>();
        // The operations list goes under "operations", the same name that getClassCommandMappings
        // declares as the PATH parameter of this command id.
        cmdparams.put("operations", param);
        BatchableQueueableCommand<Void, Void> cmd=new BatchableQueueableCommand<Void, Void>(this,
            "n4.metacompany.devices.cashregister.commands.FloorPlanDefinition_updateTabs",
            PersistenceOperation.OTHER,
            "updateTabs",
            true,
            cmdparams,
            new AuthPermissionGroup[] {AuthPermissionGroup.N4_TOKEN_SCOPE});
        // A single apply parameter with code 128 carries the operations list.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, param),
        });
        return (cmd);
    }
    @Override
    public IDORef<? extends PersistableDataObject, FloorPlanDefinition> getDOReference(boolean reduced) {
        // Both this method and the next ask _getDOReference for a FloorPlanDefinitionDORef. This
        // override returns it typed as IDORef to match the superclass signature, and the next
        // returns the concrete type.
        return  (IDORef<? extends PersistableDataObject, FloorPlanDefinition>) _getDOReference(FloorPlanDefinitionDORef.class, reduced);
    }
    
    public FloorPlanDefinitionDORef getFloorPlanDefinitionDOReference(boolean reduced) {
        return  (FloorPlanDefinitionDORef) _getDOReference(FloorPlanDefinitionDORef.class, reduced);
    }
    
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_name!=null) {
            serializer.serializeValue(PROPERTY_NAME, m_name);
        }
        // The tab set is written without a null check, while the name is written only when
        // non-null; the superclass writes its attributes last.
        serializer.serializeValue(PROPERTY_TABS, m_tabs);
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.FloorPlanDefinition");
        serializeToNFON(serializer);
    }
    
    /**
     * Creates the command mappings of this class.
     *
     * @return Object of Mapping class.
     */
    private static Mapping getClassCommandMappings(){
        // One mapping entry for the "tabs" path. Its SET command type points to the updateTabs
        // command id with a single PATH parameter named "operations" and the
        // FLOORPLANDEFINITION_UPDATETABS hint, matching the command built by
        // getUpdateTabsSetCommand.
        return new Mapping(new MappingEntry[]{
            new MappingEntry("tabs", new MappingCommandEntry[] {
                    new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
                    new MappingCommandDefinition("n4.metacompany.devices.cashregister.commands.FloorPlanDefinition_updateTabs", new MappingCommandParameterEntry[]{
                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                    },
                    MappingCommandHint.FLOORPLANDEFINITION_UPDATETABS, PersistenceOperation.OTHER, true , false, "updateTabs", false, null, null)
                },
                null, null)
            })
        });
    }
    
    @Override
    protected String getTypeShortName() {
        return "devices_floorplandefinition";
    }
}
