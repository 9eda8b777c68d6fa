package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reference to an AssemblyLocation. It also builds the commands that act on the referenced
 * location.
 */
public class AssemblyLocationDORef extends PDORef<AssemblyLocation> 
{


    private static final long serialVersionUID = 20181204122712444L;

    /**
     * Constructs empty instance of the {@link AssemblyLocationDORef} class. 
     * 
     */
    public AssemblyLocationDORef()
    {
    }

    /**
     * Constructs instance of the {@link AssemblyLocationDORef} class initialized with values given as arguments.
     * 
     *
     * @param dataObject referenced object
     * @param displayInfo display information of the referenced object
     * @param digest URI of the referenced object
     */
    public AssemblyLocationDORef(AssemblyLocation dataObject, DisplayInfo displayInfo, N4URI digest)
    {
        super(dataObject, displayInfo, digest);
    }

    /**
     * Clone constructor.
     *
     *
     * @param ref Cloning instance
     * @param cloneLevel Number of clone levels
     */
    protected AssemblyLocationDORef(AssemblyLocationDORef ref, int cloneLevel)
    {
        super(ref, cloneLevel);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AssemblyLocationDisplayInfo getDisplayInfo()
    {
        // Relies on the stored display information being an AssemblyLocationDisplayInfo. Any other
        // type fails the cast with ClassCastException.
        return (AssemblyLocationDisplayInfo) super.getDisplayInfo();
    }




    /**
     * Returns {@link BatchableQueueableCommand} which allows to assign/unassign all sales items.
     * 
     *
     * @param assign Truthy value assigns all sales items to referenced assembly location. 
     *
     * @return Returns {@link BatchableQueueableCommand} which allows to assign/unassign all sales items.
     */
    public BatchableQueueableCommand<Void, Void> getAssignAllSalesItemsCommand(Boolean assign)
    {
        // The assign value is passed twice: by name in the parameter map and in the apply-command
        // parameters. Both must carry the same value. A null assign is passed on unchanged.
        final Map<String, Object> parameters = new HashMap<>();
        parameters.put("assign", assign);
        final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.resources.commands.AssignAllSalesItemsAssemblyCommand", PersistenceOperation.OTHER, "assignAllSalesItems", true, parameters);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, assign)});
        return command;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected DORef<AssemblyLocation> _createClone(int cloneLevel)
    {
        // Builds this concrete type so that a clone remains an AssemblyLocationDORef.
        return new AssemblyLocationDORef(this, cloneLevel);
    }
}
