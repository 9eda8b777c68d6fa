/*
 * Pairs a smart list reference with a one-line template, labelled with the list's name and the
 * "allcustomers" icon, to form a menu entry. Cloning goes through the copy constructor: the
 * reference is shared, and the template is cloned with the requested copy mode. Loose and strict
 * equality both check the reference and then the template, at the same strictness.
 */
package n4.applications.enforePOS.customer;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

public class N4CustomListMenuEntry extends ReferenceableDataObject
{   
    private static final long serialVersionUID = -3999480213085529919L;
    
    /**
     * Label for the entry, made at construction from the icon key and the smart list's name as it
     * was then.
     */
    private SingleLineTemplateValueWithIcon m_templateValue;
    
    /**
     * Reference taken from the smart list, shared as the same instance between an entry and its
     * clones.
     */
    private PDORef<SmartList> m_smartList;
    
    @SuppressWarnings("unchecked")
    public N4CustomListMenuEntry(SmartList smartlist)
    {
        m_templateValue = new SingleLineTemplateValueWithIcon("allcustomers", smartlist.getName());
        // Requests the reference with the binary flag set to false.
        m_smartList = smartlist.getDOReference(false);
    }

    /**
     * Used by _createClone. Only the template is cloned with copyMode, so a copy and its source
     * hold the same reference object.
     */
    protected N4CustomListMenuEntry(N4CustomListMenuEntry entry, int copyMode)
    {
        m_smartList = entry.m_smartList;
        m_templateValue = N4Object.cloneCopy(entry.m_templateValue, copyMode);
    }
    
    public SingleLineTemplateValueWithIcon getTemplateValue()
    {
        return m_templateValue;
    }
    
    public PDORef<SmartList> getSmartList()
    {
        return m_smartList;
    }

    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || !(other instanceof N4CustomListMenuEntry))
            return false;

        // looseEquals and strictEquals differ only in the strict flag they pass on to
        // attributesEquals.
        return attributesEquals((N4CustomListMenuEntry)other, false);
    }
    
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;

        if (other == null || !(other instanceof N4CustomListMenuEntry))
            return false;

        return attributesEquals((N4CustomListMenuEntry)other, true);
    }
    
    protected boolean attributesEquals(N4CustomListMenuEntry other, boolean strict)
    {
        // Both fields must match under the same strictness. The template is compared only if the
        // references already match.
        return CompareHelper.strictOrLooseEquals(m_smartList, other.m_smartList, strict)
                && CompareHelper.strictOrLooseEquals(m_templateValue, other.m_templateValue, strict);
    }

    @Override
    protected N4Object _createClone(int mode)
    {
        // A clone takes the mode given here, which the copy constructor applies to the template.
        return new N4CustomListMenuEntry(this, mode);
    }

    @Override
    protected String getTypeShortName()
    {
        return null;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
    }

    @Override
    public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject command)
    {
        return null;
    }

    @Override
    public N4URI getTargetURI()
    {
        return null;
    }

    @Override
    public DORef<? extends ReferenceableDataObject> getDOReference(boolean binary)
    {
        return null;
    }

    @Override
    public long getRevision()
    {
        return 0;
    }

    @Override
    public long getMinorRevision()
    {
        return 0;
    }
}
