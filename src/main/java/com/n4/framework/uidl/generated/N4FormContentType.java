/*
 * Models a form's content area as seven required children: identity, input, text, collection and
 * action sections, plus Editors and Pickers, each at its own key from 13 to 19. It also carries a
 * state map with two independent single-bit flags. readStateMapData reads that map from the binary
 * stream, and applyStates returns the inherited result typed as this class. getKeyName names the
 * seven keys and hands every other key to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4FormContentType extends N4FlowBoxType
{
    
    
    // States
    
    public static final long STATE_contextColumnPresent = 2199023255552L;
    /**
     * Each flag is a single bit whose mask equals itself: invalidAttemptedCommit is bit 40
     * (1099511627776) and contextColumnPresent is bit 41 (2199023255552). Both can be set at once,
     * and each is tested with its own mask.
     */
    public static final long STATE_contextColumnPresent_MASK = 2199023255552L;
    public static final long STATE_invalidAttemptedCommit = 1099511627776L;
    public static final long STATE_invalidAttemptedCommit_MASK = 1099511627776L;
    
    
    // Fields
    
    public static final int
        KEY_ActionSection = 17,
        KEY_CollectionSection = 16,
        KEY_Editors = 18,
        KEY_IdentitySection = 13,
        KEY_InputSection = 14,
        KEY_Pickers = 19,
        KEY_TextSection = 15;
    
    
    
    
    /**
     * Required element "IdentitySection", see {@link #KEY_IdentitySection}.
     * 
     * @return the required element
     */
    public N4IdentitySectionType get_IdentitySection()
    {
        return (N4IdentitySectionType)getResourceObject(KEY_IdentitySection);
    }
    
    /**
     * Required element "InputSection", see {@link #KEY_InputSection}.
     * 
     * @return the required element
     */
    public N4InputSectionType get_InputSection()
    {
        return (N4InputSectionType)getResourceObject(KEY_InputSection);
    }
    
    /**
     * Required element "TextSection", see {@link #KEY_TextSection}.
     * 
     * @return the required element
     */
    public N4TextSectionType get_TextSection()
    {
        return (N4TextSectionType)getResourceObject(KEY_TextSection);
    }
    
    /**
     * Required element "CollectionSection", see {@link #KEY_CollectionSection}.
     * 
     * @return the required element
     */
    public N4CollectionSectionType get_CollectionSection()
    {
        return (N4CollectionSectionType)getResourceObject(KEY_CollectionSection);
    }
    
    /**
     * Required element "ActionSection", see {@link #KEY_ActionSection}.
     * 
     * @return the required element
     */
    public N4ActionSectionType get_ActionSection()
    {
        return (N4ActionSectionType)getResourceObject(KEY_ActionSection);
    }
    
    /**
     * Required element "Editors", see {@link #KEY_Editors}.
     * 
     * @return the required element
     */
    public N4EditorsType get_Editors()
    {
        return (N4EditorsType)getResourceObject(KEY_Editors);
    }
    
    /**
     * Required element "Pickers", see {@link #KEY_Pickers}.
     * 
     * @return the required element
     */
    public N4PickersType get_Pickers()
    {
        return (N4PickersType)getResourceObject(KEY_Pickers);
    }
    
    /**
     * Delegates to the inherited readStateMap with the same stream and adds nothing of its own.
     */
    @Override
    public void readStateMapData(BinaryReaderWriter dataStream) throws N4ResourceException
    {
        readStateMap(dataStream);
    }
    
    /**
     * Casts the inherited result to N4FormContentType so callers keep the specific accessors. The
     * cast throws ClassCastException on any other class.
     */
    @Override
    public N4FormContentType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4FormContentType)super.applyStates(states);
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    /**
     * Keys run from 13 to 19 without gaps; for example 18 gives "Editors". Any other number is
     * named by N4FlowBoxType.
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_ActionSection: result = "ActionSection"; break;
            case KEY_CollectionSection: result = "CollectionSection"; break;
            case KEY_Editors: result = "Editors"; break;
            case KEY_IdentitySection: result = "IdentitySection"; break;
            case KEY_InputSection: result = "InputSection"; break;
            case KEY_Pickers: result = "Pickers"; break;
            case KEY_TextSection: result = "TextSection"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FormContent";
    }
    
    /**
     * Returning true marks this type as carrying states, matching the state constants and
     * readStateMapData above.
     */
    @Override
    public boolean hasStates()
    {
        return true;
    }
}
