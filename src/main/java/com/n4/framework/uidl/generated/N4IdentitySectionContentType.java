package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * 
 * The view part for an IdentitySection
 *
 */
public class N4IdentitySectionContentType extends N4FlowBoxType implements N4DockableTrait {

    /**
     * key index for "dockable" resource object (required) 
     */
    public static final int KEY_dockable = 13;

    /**
     * key index for "identityToggleIcon" property 
     */
    public static final int KEY_identityToggleIcon = 14;

    /**
     * key index for "IdentitySectionAnchor" resource object 
     */
    public static final int KEY_IdentitySectionAnchor = 15;

    /**
     * key index for "SimpleIdentitySectionContent" resource object 
     */
    public static final int KEY_SimpleIdentitySectionContent = 16;

    /**
     * key index for "Tags" resource object 
     */
    public static final int KEY_Tags = 17;

    /**
     * Get required resource object "dockable".
     * 
     * @return resource object dockable
     */
    @Override
    public N4dockable get_dockable() {
        // The cast expects the object under key 13 to be an N4dockable; a different stored type
        // throws ClassCastException.
        return (N4dockable)getResourceObject(KEY_dockable);
    }

    /**
     * Get value of "identityToggleIcon" property (default).
     */
    public String get_identityToggleIcon() {
        return getString(KEY_identityToggleIcon);
    }

    /**
     * Get required resource object "IdentitySectionAnchor".
     * 
     * @return resource object IdentitySectionAnchor
     */
    public N4IdentitySectionAnchorType get_IdentitySectionAnchor() {
        return (N4IdentitySectionAnchorType)getResourceObject(KEY_IdentitySectionAnchor);
    }

    /**
     * Get required resource object "SimpleIdentitySectionContent".
     * 
     * @return resource object SimpleIdentitySectionContent
     */
    public N4SimpleIdentitySectionContentType get_SimpleIdentitySectionContent() {
        return (N4SimpleIdentitySectionContentType)getResourceObject(KEY_SimpleIdentitySectionContent);
    }

    /**
     * Get optional resource object "Tags".
     * 
     * @return resource object Tags
     *         or null if not present
     */
    public N4ObjectEnumerationValueType opt_Tags() {
        // Returns null when Tags is absent, so callers must check before use.
        return (N4ObjectEnumerationValueType)optResourceObject(KEY_Tags);
    }

    /**
     * Check if required states are set.
     * 
     * @param __states which state masks to check
     * @throws N4ResourceStateException if some required states are not set
     */
    @Override
    public void checkStates(long __states) throws N4ResourceStateException {
        // 12288 is 4096 + 8192, which covers bits 12 and 13. The dockable group is checked before
        // the parent's own checks run.
        checkRequiredState("dockable", __states, 12288);
        super.checkStates(__states);
    }

    /**
     * 
     * Reads the state map.
     */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        readStateMap(reader);
    }

    /**
     * 
     * @return <code>this</code>
     */
    @Override
    public N4IdentitySectionContentType applyStates(N4States __states) throws N4ResourceStateException {
        // The cast relies on the base applyStates returning this object.
        return (N4IdentitySectionContentType)super.applyStates(__states);
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Reflection on the runtime class needs a public no-argument constructor in every
        // subclass.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "IdentitySectionContent";
    }

    @Override
    public String getKeyName(int i) {
        // Keys 13 to 17 are named here; other indices go to the parent, so these must stay clear
        // of the parent's indices.
        switch(i) {
            case KEY_dockable: return "dockable"; 
            case KEY_identityToggleIcon: return "identityToggleIcon"; 
            case KEY_IdentitySectionAnchor: return "IdentitySectionAnchor"; 
            case KEY_SimpleIdentitySectionContent: return "SimpleIdentitySectionContent"; 
            case KEY_Tags: return "Tags"; 
            default: return super.getKeyName(i);
        }
    }

    @Override
    public boolean hasStates() {
        // Always true; this type reads a state map and checks the dockable state group.
        return true;
    }
}
