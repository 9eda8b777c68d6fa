package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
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
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A FloorPlanTab describes a grid with individual size and FloorPlanItems.
 */
@SuppressWarnings("CollectionsContainingModifiableInstances")
public class FloorPlanTab
    extends IdentifiableDataObject
    implements SupportsNFON
{
    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_GRIDHEIGHT = "gridHeight";

    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_GRIDITEMS = "gridItems";

    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_GRIDWIDTH = "gridWidth";

    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_ICON = "icon";

    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_ISVISIBLE = "isVisible";

    @SuppressWarnings("UnusedDeclaration")
    protected static final String PROPERTY_NAME = "name";

    private static final long serialVersionUID = 201812041227112313L;

    /**
     * Platform defaults keyed by property name. Only isVisible has one, and it is TRUE.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
    static {
        s_platformDefaultValues.put(PROPERTY_ISVISIBLE, Boolean.TRUE);
    }

    /**************************
     * Member-Variables       *
     **************************/

    @NFON_READ
    private Long m_gridHeight;

    /**
     * Final and assigned exactly once on every constructor path. The list is created with this tab
     * as its owner.
     */
    @NFON_READ
    private final ContentDataList<? extends FloorPlanItem> m_gridItems;

    @NFON_READ
    private Long m_gridWidth;

    @NFON_READ
    private String m_icon;

    @NFON_READ
    private Boolean m_isVisible;

    @NFON_READ
    private String m_name;

    /*******************
     * Initializations *
     *******************/


    /**
     * Sets the properties that have a platform default value to that default.
     */
    private final void _setupPropertyDefaults()
    {
        // property isVisible
        m_isVisible = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISVISIBLE);
    }

    /**
     * Creates a new FloorPlanTab.
     */
    public FloorPlanTab()
    {
        super();

        // Defaults are applied before the grid items list exists.
        _setupPropertyDefaults();
        m_gridItems = new ContentDataList<>(this);
    }

    /**
     * Creates a new FloorPlanTab with given properties.
     *
     * @param gridHeight sets {@link #getGridHeight() gridHeight}
     * @param gridItems  sets {@link #getGridItems() gridItems}
     * @param gridWidth  sets {@link #getGridWidth() gridWidth}
     * @param icon       sets {@link #getIcon() icon}
     * @param isVisible  sets {@link #getIsVisible() isVisible}
     * @param name       sets {@link #getName() name}
     */
    public FloorPlanTab(
        final Long gridHeight, final DataList<? extends FloorPlanItem> gridItems,
        final Long gridWidth, final String icon, final Boolean isVisible, final String name)
    {
        super();

        _setupPropertyDefaults();
        m_gridItems = new ContentDataList<>(this);
        if (gridHeight != null) {
            // The current value is always null at this point, because no default covers
            // gridHeight.
            m_gridHeight = checkProperty(PROPERTY_GRIDHEIGHT, m_gridHeight, gridHeight);
        }
        if (gridItems != null) {
            // Items are pushed into this tab's own list; the caller's list object is not kept.
            ((ContentDataList<FloorPlanItem>) m_gridItems).pushAll(gridItems);
        }
        if (gridWidth != null) {
            m_gridWidth = checkProperty(PROPERTY_GRIDWIDTH, m_gridWidth, gridWidth);
        }
        if (icon != null) {
            m_icon = checkProperty(PROPERTY_ICON, m_icon, icon);
        }
        if (isVisible != null) {
            // A null isVisible keeps the platform default TRUE.
            m_isVisible = checkProperty(PROPERTY_ISVISIBLE, m_isVisible, isVisible);
        }
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
    }

    /**
     * Creates a new FloorPlanTab with given properties.
     *
     * @param gridHeight     sets {@link #getGridHeight() gridHeight}
     * @param gridWidth      sets {@link #getGridWidth() gridWidth}
     * @param icon           sets {@link #getIcon() icon}
     * @param name           sets {@link #getName() name}
     */
    public FloorPlanTab(
        final Long gridHeight, final Long gridWidth, final String icon, final String name)
    {
        // This constructor takes no isVisible, so that property always starts at the platform
        // default TRUE.
        super();

        _setupPropertyDefaults();
        m_gridItems = new ContentDataList<>(this);
        if (gridHeight != null) {
            m_gridHeight = checkProperty(PROPERTY_GRIDHEIGHT, m_gridHeight, gridHeight);
        }
        if (gridWidth != null) {
            m_gridWidth = checkProperty(PROPERTY_GRIDWIDTH, m_gridWidth, gridWidth);
        }
        if (icon != null) {
            m_icon = checkProperty(PROPERTY_ICON, m_icon, icon);
        }
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
    }

    /**
     * Clone constructor.
     */
    protected FloorPlanTab(final FloorPlanTab src, final int cloneDepth)
    {
        super(src, cloneDepth);

        m_gridHeight = src.m_gridHeight;
        // Only the item list is cloned to the given depth. The other fields are immutable Long,
        // String and Boolean values and are shared.
        m_gridItems =
            checkProperty(PROPERTY_GRIDITEMS, null, N4Object.cloneCopy(src.m_gridItems, cloneDepth));
        m_gridWidth = src.m_gridWidth;
        m_icon = src.m_icon;
        m_isVisible = src.m_isVisible;
        m_name = src.m_name;
    }

    @Override
    protected N4Object _createClone(final int cloneDepth)
    {
        return new FloorPlanTab(this, cloneDepth);
    }

    /**
     * Creates a new FloorPlanTab from the given property map.
     */
    public FloorPlanTab(final Map<String, Object> initMap)
    {
        super(initMap);
        // The final list must be assigned before the early return. Defaults are applied only on
        // this path, so the non-empty path below sets isVisible itself.
        if (initMap.isEmpty()) {
            // setup defaults and initial objects
            _setupPropertyDefaults();
            m_gridItems = new ContentDataList<>(this);

            return;
        }

        Object valObj;

        valObj = initMap.remove("gridHeight");
        if (valObj != null) {
            m_gridHeight = checkProperty(PROPERTY_GRIDHEIGHT, null, (Long) valObj);
        }

        // A missing gridItems entry yields an empty list owned by this tab, so the field is never
        // null after construction.
        valObj = initMap.remove("gridItems");
        //noinspection unchecked
        m_gridItems = (valObj != null) ? (ContentDataList<? extends FloorPlanItem>) checkProperty(
            PROPERTY_GRIDITEMS, null, (DataList<? extends FloorPlanItem>) valObj)
                                       : new ContentDataList<>(this);

        valObj = initMap.remove("gridWidth");
        if (valObj != null) {
            m_gridWidth = checkProperty(PROPERTY_GRIDWIDTH, null, (Long) valObj);
        }

        valObj = initMap.remove("icon");
        if (valObj != null) {
            m_icon = checkProperty(PROPERTY_ICON, null, (String) valObj);
        }

        valObj = initMap.remove("isVisible");
        if (valObj != null) {
            // This explicit fallback is needed because the non-empty path never calls
            // _setupPropertyDefaults. A map without isVisible still gives TRUE.
            m_isVisible = checkProperty(PROPERTY_ISVISIBLE, null, (Boolean) valObj);
        } else {
            // initialize the value with the default value
            m_isVisible = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISVISIBLE);
        }

        valObj = initMap.remove("name");
        if (valObj != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String) valObj);
        }
    }

    /**********
     * Equals *
     **********/


    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FloorPlanTab)) {
            return false;
        }
        return attributesEquals((FloorPlanTab) obj, true);
    }

    protected boolean attributesEquals(final FloorPlanTab obj, final boolean strict)
    {
        // Properties are compared in alphabetical order, and the first mismatch returns before the
        // inherited attributes are checked.
        if (!CompareHelper.strictOrLooseEquals(m_gridHeight, obj.m_gridHeight, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_gridItems, obj.m_gridItems, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_gridWidth, obj.m_gridWidth, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_icon, obj.m_icon, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isVisible, obj.m_isVisible, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    /*********
     * Setup *
     *********/


    @Override
    protected void observingChanged(final boolean start)
    {
        // Only the item list is registered for observing; the scalar properties are not.
        checkForObserving(start, PROPERTY_GRIDITEMS, m_gridItems);

        super.observingChanged(start);
    }

    /**************************
     * Property setter/getter *
     **************************/


    /**
     * Non-managed method to set gridHeight: Set exactly this value for property gridHeight.
     *
     * @param argGridHeight value to set
     */
    public void setGridHeight(final Long argGridHeight)
    {
        // Called before the value is touched, as in every setter of this class.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_GRIDHEIGHT, m_gridHeight, argGridHeight, value -> m_gridHeight = value);
    }

    /**
     * @return height of the FloorPlanTab's grid in pixels
     */
    public Long getGridHeight()
    {
        return m_gridHeight;
    }

    /**
     * In order to modify the content of the gridItems property please proceed as follows:<br>
     * Call getGridItems() to get a {@link DataList} object that represents the
     * content of this property. Then use the {@link DataList} interface to modify the
     * content of the property.
     *
     * @return all FloorPlanItems on this tab
     */
    public DataList<? extends FloorPlanItem> getGridItems()
    {
        // Returns the live list rather than a copy. Edits made through it change this tab
        // directly.
        return m_gridItems;
    }

    /**
     * Non-managed method to set gridWidth: Set exactly this value for property gridWidth.
     *
     * @param argGridWidth value to set
     */
    public void setGridWidth(final Long argGridWidth)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_GRIDWIDTH, m_gridWidth, argGridWidth, value -> m_gridWidth = value);
    }

    /**
     * @return width of the FloorPlanTab's grid in pixels
     */
    public Long getGridWidth()
    {
        return m_gridWidth;
    }

    /**
     * Non-managed method to set icon: Set exactly this value for property icon.
     *
     * @param argIcon value to set
     */
    public void setIcon(final String argIcon)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ICON, m_icon, argIcon, value -> m_icon = value);
    }

    /**
     * @return core icon name
     */
    public String getIcon()
    {
        return m_icon;
    }

    /**
     * Non-managed method to set isVisible: Set exactly this value for property isVisible.
     *
     * @param argIsVisible value to set
     */
    public void setIsVisible(final Boolean argIsVisible)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ISVISIBLE, m_isVisible, argIsVisible, value -> m_isVisible = value);
    }

    /**
     * @return is the tab visible on the POS
     */
    public Boolean getIsVisible()
    {
        return m_isVisible;
    }

    /**
     * Non-managed method to set name: Set exactly this value for property name.
     *
     * @param argName value to set
     */
    public void setName(final String argName)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, argName, value -> m_name = value);
    }

    /**
     * @return tab name
     */
    public String getName()
    {
        return m_name;
    }

    /**************
     * Structured *
     **************/


    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The display info is built by a named transformation of this object, with DORef support
        // enabled.
        return (DisplayInfo) JSONTransformator.transformWithName(
            "com.n4.framework.metacompany.devices.cashregister.FloorPlanTab##DisplayInfo",
            this/*source*/, true/*supportDORef*/, null/*validator*/);
    }

    /**
     * Returns a queueable command to call
     * <code>FloorPlanTab.updateNameAndIcon</code> with corresponding
     * property values.
     *
     * <p>The order of parameters is as follows:</p>
     *
     * <ol> Properties of the FloorPlanTab: <ul> <li>{@link #getName() name}
     * - type: String</li> <li>{@link #getIcon() icon} - type:
     * String</li> </ul> </ol>
     * @param name sets value for property name
     * @param icon sets value for property icon
     */
    public BatchableQueueableCommand<Void, Void> getUpdateNameAndIconCommand(
        final String name, final String icon)
    {
        // Keys are the property names. A null name or icon is stored as is, since HashMap accepts
        // null values.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_NAME, name);
        parameters.put(PROPERTY_ICON, icon);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateNameAndIcon",
            PersistenceOperation.OTHER, "updateNameAndIcon", true, parameters,
            new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
        // Binds the command parameters to this tab's name and icon, in the same order as the
        // documented parameter list.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
            ApplyCommandParameter.withDynamicValue(256, "THIS." + PROPERTY_NAME, PROPERTY_NAME),
            ApplyCommandParameter.withDynamicValue(256, "THIS." + PROPERTY_ICON, PROPERTY_ICON)});
        return cmd;
    }

    /**
     * Returns a queueable command to call
     * <code>FloorPlanTab.updateGrid</code> with corresponding
     * property values.
     *
     * <p>The order of parameters is as follows:</p>
     *
     * <ol> Properties of the FloorPlanTab: <ul> <li>{@link #getGridWidth() gridWidth}
     * - type: Long</li> <li>{@link #getGridHeight() gridHeight}
     * - type: Long</li> <li>{@link #getGridItems() gridItems}
     * - type: ? extends FloorPlanItem</li> </ul> </ol>
     * @param gridWidth sets value for property gridWidth
     * @param gridHeight sets value for property gridHeight
     * @param gridItems sets value for property gridItems
     */
    public BatchableQueueableCommand<Void, Void> getUpdateGridCommand(
        final Long gridWidth, final Long gridHeight, final DataList<? extends FloorPlanItem> gridItems)
    {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_GRIDWIDTH, gridWidth);
        parameters.put(PROPERTY_GRIDHEIGHT, gridHeight);
        parameters.put(PROPERTY_GRIDITEMS, gridItems);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateGrid",
            PersistenceOperation.OTHER, "updateGrid", true, parameters,
            new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
        // Parameter order gridWidth, gridHeight, gridItems matches the documented order, which is
        // not the order the parameters map is filled.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
            ApplyCommandParameter.withDynamicValue(256, "THIS." + PROPERTY_GRIDWIDTH, PROPERTY_GRIDWIDTH),
            ApplyCommandParameter.withDynamicValue(256, "THIS." + PROPERTY_GRIDHEIGHT, PROPERTY_GRIDHEIGHT),
            ApplyCommandParameter.withDynamicValue(256, "THIS." + PROPERTY_GRIDITEMS, PROPERTY_GRIDITEMS)});
        return cmd;
    }

    /**
     * Returns a queueable command to call
     * <code>FloorPlanTab.setIsVisible</code> with corresponding
     * property values.
     *
     * <p>The order of parameters is as follows:</p>
     *
     * <ol> Properties of the FloorPlanTab: <ul> <li>{@link #getIsVisible() isVisible}
     * - type: Boolean</li> </ul> </ol>
     * @param isVisible sets value for property isVisible
     */
    public BatchableQueueableCommand<Void, Void> getSetIsVisibleCommand(
        final Boolean isVisible)
    {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(PROPERTY_ISVISIBLE, isVisible);
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(
            this, "n4.metacompany.devices.cashregister.commands.FloorPlanTab_setIsVisible",
            PersistenceOperation.OTHER, "setIsVisible", true, parameters,
            new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
        // Unlike the other commands, an extra first entry of kind 128 carries the given isVisible
        // value directly, ahead of the dynamic THIS.isVisible binding.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, isVisible),
            ApplyCommandParameter.withDynamicValue(256, "THIS." + PROPERTY_ISVISIBLE, PROPERTY_ISVISIBLE)});
        return cmd;
    }

    @Override
    public IDORef<? extends PersistableDataObject, FloorPlanTab> getDOReference(
        final boolean reduced)
    {
        return _getDOReference(FloorPlanTabDORef.class, reduced);
    }

    /**
     * Returns a strongly typed reference to this DataObject.
     *
     * @param reduced true to create the reference without display infos
     * @return DORef to referenced DO
     */
    public FloorPlanTabDORef getFloorPlanTabDOReference(final boolean reduced)
    {
        // The cast relies on _getDOReference returning an instance of the class passed to it.
        return (FloorPlanTabDORef) _getDOReference(FloorPlanTabDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI api)
        throws IOException
    {
        if (m_gridHeight != null) {
            api.serializeValue("gridHeight", m_gridHeight);
        }
        // gridItems is always written, even when empty, while the other properties are left out
        // when null.
        api.serializeValue("gridItems", m_gridItems);
        if (m_gridWidth != null) {
            api.serializeValue("gridWidth", m_gridWidth);
        }
        if (m_icon != null) {
            api.serializeValue("icon", m_icon);
        }
        if (m_isVisible != null) {
            api.serializeValue("isVisible", m_isVisible);
        }
        if (m_name != null) {
            api.serializeValue("name", m_name);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final NFONSerializerAPI api)
        throws IOException
    {
        // The type tag is written before the properties and the inherited fields.
        api.serializeValue("@type", "n4.metacompany.devices.cashregister.FloorPlanTab");
        serializeToNFON(api);
    }

    /**
     * Returns command mappings for this DO class and its properties.
     */
    private static Mapping getClassCommandMappings()
    {
        // gridHeight, gridItems and gridWidth map to updateGrid, and icon and name map to
        // updateNameAndIcon. isVisible has no entry, so it maps to no command. Every definition is
        // marked as not mandatory.
        return new Mapping(new MappingEntry[]{
            new MappingEntry(
                PROPERTY_GRIDHEIGHT,
                new MappingCommandEntry[]{new MappingCommandEntry(
                    MappingCommandType.VALUE, new MappingCommandDefinition[]{
                    new MappingCommandDefinition(
                        "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateGrid",
                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, PROPERTY_GRIDHEIGHT)},
                        MappingCommandHint.FLOORPLANTAB_UPDATEGRID,
                        PersistenceOperation.OTHER, true, false, "updateGrid", false/*mandatory*/,
                        null/*parameterDisplayRestrictions*/,
                        null/*oreEntityCreationConfiguration*/)},
                    null/*domainRef*/, null/*valueValueProviderGroup*/)}),
            new MappingEntry(
                PROPERTY_GRIDITEMS,
                new MappingCommandEntry[]{new MappingCommandEntry(
                    MappingCommandType.VALUE, new MappingCommandDefinition[]{
                    new MappingCommandDefinition(
                        "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateGrid",
                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, PROPERTY_GRIDITEMS)},
                        MappingCommandHint.FLOORPLANTAB_UPDATEGRID,
                        PersistenceOperation.OTHER, true, false, "updateGrid", false/*mandatory*/,
                        null/*parameterDisplayRestrictions*/,
                        null/*oreEntityCreationConfiguration*/)},
                    null/*domainRef*/, null/*valueValueProviderGroup*/)}),
            new MappingEntry(
                PROPERTY_GRIDWIDTH,
                new MappingCommandEntry[]{new MappingCommandEntry(
                    MappingCommandType.VALUE, new MappingCommandDefinition[]{
                    new MappingCommandDefinition(
                        "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateGrid",
                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, PROPERTY_GRIDWIDTH)},
                        MappingCommandHint.FLOORPLANTAB_UPDATEGRID,
                        PersistenceOperation.OTHER, true, false, "updateGrid", false/*mandatory*/,
                        null/*parameterDisplayRestrictions*/,
                        null/*oreEntityCreationConfiguration*/)},
                    null/*domainRef*/, null/*valueValueProviderGroup*/)}),
            new MappingEntry(
                PROPERTY_ICON,
                new MappingCommandEntry[]{new MappingCommandEntry(
                    MappingCommandType.VALUE, new MappingCommandDefinition[]{
                    new MappingCommandDefinition(
                        "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateNameAndIcon",
                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                            MappingCommandParameterType.PATH, PROPERTY_ICON)},
                        MappingCommandHint.FLOORPLANTAB_UPDATENAMEANDICON,
                        PersistenceOperation.OTHER, true, false, "updateNameAndIcon",
                        false/*mandatory*/,
                        null/*parameterDisplayRestrictions*/,
                        null/*oreEntityCreationConfiguration*/)},
                    null/*domainRef*/, null/*valueValueProviderGroup*/)}),
            new MappingEntry(PROPERTY_NAME, new MappingCommandEntry[]{new MappingCommandEntry(
                MappingCommandType.VALUE, new MappingCommandDefinition[]{
                new MappingCommandDefinition(
                    "n4.metacompany.devices.cashregister.commands.FloorPlanTab_updateNameAndIcon",
                    new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                        MappingCommandParameterType.PATH, PROPERTY_NAME)},
                    MappingCommandHint.FLOORPLANTAB_UPDATENAMEANDICON,
                    PersistenceOperation.OTHER, true, false, "updateNameAndIcon", false/*mandatory*/,
                    null/*parameterDisplayRestrictions*/,
                    null/*oreEntityCreationConfiguration*/)},
                null/*domainRef*/, null/*valueValueProviderGroup*/)}),});
    }

    @Override
    protected String getTypeShortName()
    {
        return "devices_floorplantab";
    }

}
