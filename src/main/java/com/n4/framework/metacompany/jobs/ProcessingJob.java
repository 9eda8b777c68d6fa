/*
 * Models a processing job as a persistable domain object built on DurationBasedJob, and it
 * declares no instance fields of its own, so cloning, equality and NFON field output all defer to
 * the superclass. Most of its work is building command objects: each builder wraps this job, a
 * server command class name, a persistence operation, a method name and a parameter map, and some
 * also attach apply parameters that pair a code, an optional path and a value. The create builder
 * also hands over an allowlist of secondary commands that may accompany creation. A job is
 * addressed by an organization-scoped URI whose type segment, jobs_processingjob, is repeated in
 * getTargetURI, getN4URI and getTypeShortName, and loadByID builds its lookup URI from the current
 * organization context. A private static method builds a table naming the command class that
 * handles a change to each property path, and a private static map holds defaults for the
 * processing settings, status and pending-change counters.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * @mappings
 * <map name="default">
 * <command mode="value"  path="adjustTimeline"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="adjustTimeline"  type="path"/>
 * </command>
 * <command mode="value"  path="data"  target="n4.metacompany.common.commands.DataBagModificationCommand#updateDataBag"  hint="processingjob_updatedatabag">
 * <parameter path="changes"  type="changeset"/>
 * </command>
 * <command mode="collection"  path="dependsOn">
 * <insert target="n4.metacompany.jobs.commands.AddJobDependencyCommand#addDependency"  hint="processingjob_adddependency">
 * <parameter path="dependency"  type="path"/>
 * </insert>
 * <delete target="n4.metacompany.jobs.commands.RemoveJobDependencyCommand#removeDependency"  hint="processingjob_removedependency">
 * <parameter path="dependency"  type="path"/>
 * </delete>
 * </command>
 * <command mode="value"  path="hasCancelledItems"  target="n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand#setHasCancelledItems"  hint="processingjob_sethascancelleditems">
 * <parameter path="hasCancelledItems"  type="path"/>
 * </command>
 * <command mode="value"  path="manualProgressIndicator"  target="n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand#setProgressIndicator"  hint="processingjob_setprogressindicator">
 * <parameter path="progressIndicator"  type="path"/>
 * </command>
 * <command mode="value"  path="manualProgressPace"  target="n4.metacompany.jobs.commands.SetProgressPaceJobCommand#setProgressPace"  hint="processingjob_setprogresspace">
 * <parameter path="progressPace"  type="path"/>
 * </command>
 * <command mode="value"  path="manualRiskAssessment"  target="n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand#setRiskAssessment"  hint="processingjob_setriskassessment">
 * <parameter path="riskAssessment"  type="path"/>
 * </command>
 * <command mode="value"  path="progressKPIs.progressIndicator"  target="n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand#setProgressIndicator"  hint="processingjob_setprogressindicator">
 * <parameter path="progressIndicator"  type="path"/>
 * </command>
 * <command mode="value"  path="progressKPIs.progressPace"  target="n4.metacompany.jobs.commands.SetProgressPaceJobCommand#setProgressPace"  hint="processingjob_setprogresspace">
 * <parameter path="progressPace"  type="path"/>
 * </command>
 * <command mode="value"  path="progressKPIs.riskAssessment"  target="n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand#setRiskAssessment"  hint="processingjob_setriskassessment">
 * <parameter path="riskAssessment"  type="path"/>
 * </command>
 * <command mode="value"  path="recordedFor"  target="n4.metacompany.jobs.commands.SetRecordedForCommand#setRecordedFor"  hint="processingjob_setrecordedfor">
 * <parameter path="recordedFor"  type="path"/>
 * </command>
 * <command mode="collection"  path="references">
 * <replace target="n4.metacompany.common.commands.UpdateReferenceCommand#updateReference"  hint="processingjob_updatereference">
 * <parameter path="reference"  type="path"/>
 * </replace>
 * <insert target="n4.metacompany.common.commands.AddReferencesCommand#addReferences"  hint="processingjob_addreferences">
 * <parameter path="references"  type="path"/>
 * </insert>
 * <delete target="n4.metacompany.common.commands.RemoveReferencesCommand#removeReferences"  hint="processingjob_removereferences">
 * <parameter path="references"  type="refpath"/>
 * </delete>
 * </command>
 * <command mode="value"  path="scheduledDuration"  target="n4.metacompany.jobs.commands.SetJobScheduledDurationCommand#setScheduledDuration"  hint="processingjob_setscheduledduration">
 * <parameter path="duration"  type="path"/>
 * </command>
 * <command mode="value"  path="scheduledValue"  target="n4.metacompany.jobs.commands.SetJobScheduledValueCommand#setScheduledValue"  hint="processingjob_setscheduledvalue">
 * <parameter path="value"  type="path"/>
 * </command>
 * <command mode="value"  path="startAutomatically"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="startAutomatically"  type="path"/>
 * </command>
 * <command mode="value"  path="strictProcess"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="strictProcess"  type="path"/>
 * </command>
 * <command mode="collection"  path="tags">
 * <insert target="n4.metacompany.common.commands.AddTagsCommand#addTags"  hint="processingjob_addtags">
 * <parameter path="tags"  type="path"/>
 * </insert>
 * <delete target="n4.metacompany.common.commands.RemoveTagsCommand#removeTags"  hint="processingjob_removetags">
 * <parameter path="tags"  type="path"/>
 * </delete>
 * </command>
 * <command mode="value"  path="trackAvailabilityOfResources"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackAvailabilityOfResources"  type="path"/>
 * </command>
 * <command mode="value"  path="trackBudget"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackBudget"  type="path"/>
 * </command>
 * <command mode="value"  path="trackMilestoneCompletion"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackMilestoneCompletion"  type="path"/>
 * </command>
 * <command mode="value"  path="trackMilestoneQuality"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackMilestoneQuality"  type="path"/>
 * </command>
 * <command mode="value"  path="trackProgress"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackProgress"  type="path"/>
 * </command>
 * <command mode="value"  path="trackResources"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackResources"  type="path"/>
 * </command>
 * <command mode="value"  path="trackStepCompletion"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackStepCompletion"  type="path"/>
 * </command>
 * <command mode="value"  path="trackStepQuality"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackStepQuality"  type="path"/>
 * </command>
 * <command mode="value"  path="trackTimeLine"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackTimeLine"  type="path"/>
 * </command>
 * <command mode="value"  path="trackToDos"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackToDos"  type="path"/>
 * </command>
 * <command mode="value"  path="trackToDos"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackToDos"  type="path"/>
 * </command>
 * <command mode="value"  path="trackValues"  target="n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand#updateProcessingSettings"  hint="processingjob_updateprocessingsettings">
 * <parameter path="trackValues"  type="path"/>
 * </command>
 * </map>
 */

public class ProcessingJob extends DurationBasedJob implements SupportsNFON
{
    /**
     * Creates a job without setting anything here; all initialization is left to the
     * DurationBasedJob no-argument constructor.
     */
    public ProcessingJob()
    {
    }

    /**
     * Copy constructor used by _createClone. The flags value is forwarded untouched, so any
     * selective-copy behavior it controls is decided by the superclass chain. Because this class
     * declares no instance fields, there is nothing further to copy here; any field added later
     * has to be copied in this constructor or clones will not carry it.
     */
    protected ProcessingJob( ProcessingJob copy, int flags )
    {
        super( copy, flags );
    }

    /**
     * Clone factory hook that returns a new ProcessingJob built from this one with the given
     * flags.
     */
    @Override
    protected N4Object _createClone( int flags )
    {
        // Calling this class's own copy constructor makes the clone's runtime type ProcessingJob
        // rather than a superclass type.
        return new ProcessingJob( this, flags );
    }

    /**
     * Builds a job from an attribute map. The map goes straight to DurationBasedJob, which does
     * all interpretation, so this class adds no checks of its own on the keys or values.
     */
    public ProcessingJob( Map<String, Object> attr )
    {
        super( attr );
    }

    /**
     * Strict equality gives true for the same reference and false for anything that is not a
     * ProcessingJob. Otherwise it returns the result of a strict attribute comparison.
     */
    @Override
    public boolean strictEquals( Object o )
    {
        // The identity check avoids a full attribute comparison when an object is compared with
        // itself.
        if ( this == o ) {return true;}
        // The instanceof test also accepts subclasses of ProcessingJob, so strict equality is
        // decided by attributes rather than by exact runtime class.
        if ( o == null || !(o instanceof ProcessingJob) ) {return false;}
        ProcessingJob copy = (ProcessingJob) o;
        // Passing true selects the strict mode of the attribute comparison. Callers that want the
        // other mode call attributesEquals directly with false.
        return attributesEquals( copy, true );
    }
    
    /**
     * Attribute comparison hook that subclasses can override to compare their own fields. The
     * strict flag is passed through unchanged.
     */
    protected boolean attributesEquals( ProcessingJob copy, boolean strict )
    {
        // ProcessingJob has no instance fields, so the result is exactly the DurationBasedJob
        // comparison of the same two objects under the same flag.
        return super.attributesEquals( copy, strict );
    }
    
    
    
    /**
     * Builds the DisplayInfo by running the named JSON transformation over this job. The lookup
     * key is a string literal made of the class name followed by ##DisplayInfo, so renaming or
     * moving the class does not update it, and the registered transformation and this literal must
     * be kept in step. The result is cast, so a transformation that yields another type fails here
     * with ClassCastException.
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        //noinspection unchecked
        return (DisplayInfo) JSONTransformator.transformWithName( "com.n4.framework.metacompany.jobs.ProcessingJob##DisplayInfo", this, true, null );
    }

    /**
     * Uses the same mechanism as _createDisplayInfo, but with the ##DisplayObject transformation
     * name. All other arguments are identical, so the two outputs differ only in which registered
     * transformation runs. The cast has the same failure mode.
     */
    @Override
    public DisplayObject _createDisplayObject()
    {
        //noinspection unchecked
        return (DisplayObject) JSONTransformator.transformWithName( "com.n4.framework.metacompany.jobs.ProcessingJob##DisplayObject", this, true, null );
    }

    
    /**
     * Builds the primary command with server class CreateProcessingJobAndItemsCommand, operation
     * CREATE and method name createProcessingJob. The item list goes into two places: the named
     * parameter map sent with the command, and an apply parameter. The parameter's name is then
     * registered with the persistence coordinator as a create parameter. Secondary commands
     * allowed alongside this one come from s_allowedSecondaryCommands_createProcessingJob.
     */
    public PrimaryQueueCommand<ProcessingJob,Void> getCreateProcessingJobCommand(DataList<ProcessingJobItem> processingJobItems )
    {
        // A null list is replaced with an empty DataList, so the command always carries a list
        // object and a job can be created with zero items. The same list instance is used for both
        // the parameter map and the apply parameter below.
        if( processingJobItems == null )
        {
            processingJobItems = new DataList<ProcessingJobItem>();
        }
        
        // Named parameters for the server command. The key processingJobItems is referenced again
        // by name in the applyCreateParameterToPersistenceCoordinator call.
        Map<String, Object> parameters = new HashMap<>( );
        parameters.put( "processingJobItems", processingJobItems );

        // Constructor arguments in order are the target job, the server command class, the
        // persistence operation, the method name, a boolean flag, the parameter map and the
        // secondary-command allowlist. The flag is false here, as in every builder except
        // getStartCommand.
        final PrimaryQueueCommand<ProcessingJob,Void> result = new PrimaryQueueCommand<>
        (
            this,
            "n4.metacompany.jobs.commands.CreateProcessingJobAndItemsCommand",
            PersistenceOperation.CREATE,
            "createProcessingJob",
            false,
            parameters,
            s_allowedSecondaryCommands_createProcessingJob
        );
        
        // Adds one apply parameter with code 128, no path and the item list as its value.
        // getAddProcessingJobItemsCommand uses the same code and shape, while the fail, cancel and
        // hold builders use code 256 with a path.
        result.setApplyCommandParameters( new ApplyCommandParameter[]
        {
            new ApplyCommandParameter( 128, null, processingJobItems )
        });
        
        // Registers the processingJobItems entry as a create parameter with the persistence
        // coordinator. The string must match the key put into the parameter map above.
        result.applyCreateParameterToPersistenceCoordinator( "processingJobItems" );
        
        return result;
    }
    
    /**
     * Allowlist of secondary commands that may accompany the create command, grouped by module
     * with comments. Each entry is the fully qualified command class name, a '#', and the method
     * name. This is the same class#method form used by the target attributes in the class Javadoc
     * mappings.
     */
    protected static final String[] s_allowedSecondaryCommands_createProcessingJob = 
    {
            // Commands from coreservices/userenrichment module
            "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
            "n4.coreservices.userenrichments.commands.LikeCommand#like",
            "n4.coreservices.userenrichments.commands.MuteCommand#mute",
            "n4.coreservices.userenrichments.commands.StarCommand#star",

            // Commands from alerts module
            "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
            
            // Commands from common module
            "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
            "n4.metacompany.common.commands.RecordExpensesCommand#recordExpense",
            "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
            "n4.metacompany.common.commands.RecordIncomeCommand#recordIncome",
            "n4.metacompany.common.commands.AddPollCommand#addPoll",
            "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
            "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
            "n4.metacompany.common.commands.AddTagsCommand#addTags",
            "n4.metacompany.common.commands.RecordTimeCommand#recordTime",
            "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
            
            // Commands from conversations module
            "n4.metacompany.conversations.commands.AddCommentCommand#addComment",

            // Commands from jobs module
            "n4.metacompany.jobs.commands.AddTodoCommand#addTodo",
    };    
    
    
    /**
     * Builds a batchable command that adds items through AddProcessingJobItemsCommand. It uses
     * operation OTHER rather than CREATE and passes no secondary-command allowlist. Unlike the
     * create builder, it uses the list exactly as passed, with no substitution.
     */
    public BatchableQueueableCommand<Void,Void> getAddProcessingJobItemsCommand(DataList<ProcessingJobItem> processingJobItems )
    {
        
        // Uses the same key, processingJobItems, as the create builder. The
        // applyCreateParameterToPersistenceCoordinator call below depends on this exact key.
        Map<String, Object> parameters = new HashMap<>( );
        parameters.put( "processingJobItems", processingJobItems );
        
        // Argument order matches the primary-command constructor without the allowlist: target,
        // command class, operation, method name addProcessingJobItems, boolean flag false, and
        // parameter map.
        BatchableQueueableCommand<Void, Void> result =  
            new BatchableQueueableCommand<>
            (
                this,
                "n4.metacompany.jobs.commands.AddProcessingJobItemsCommand",
                PersistenceOperation.OTHER,
                "addProcessingJobItems",
                false,
                parameters
            );
        
        // Same apply-parameter shape as the create builder: code 128, a null path, and the item
        // list as the value.
        result.setApplyCommandParameters( new ApplyCommandParameter[]
        {
            new ApplyCommandParameter( 128, null, processingJobItems )
        });
        
        // The item list is registered as a create parameter here too, matching the create builder.
        // The name passed must equal the parameter map key.
        result.applyCreateParameterToPersistenceCoordinator( "processingJobItems" );
        
        return result;
    }
    
    /**
     * Builds the start command for StartProcessingJobCommand with an empty parameter map and no
     * apply parameters. Unlike fail, cancel and hold, it carries no status value. It is the only
     * builder here that passes true as the fifth constructor argument.
     */
    public BatchableQueueableCommand<Void,Void> getStartCommand()
    {
        // A fresh empty map is created on each call, so no two commands built here share parameter
        // state.
        final HashMap<String, Object> parameters = new HashMap<>();
        
        return new BatchableQueueableCommand<>( 
                this, 
                "n4.metacompany.jobs.commands.StartProcessingJobCommand", 
                PersistenceOperation.OTHER, 
                "start", 
                true, 
                parameters 
        );
    }
    
    /**
     * Builds the fail command for FailProcessingJobCommand with method name fail. It also attaches
     * an apply parameter that pairs the path THIS.status.type with JobStatusType.FAILED.
     */
    public BatchableQueueableCommand<Void,Void> getFailCommand()
    {
        // The parameter map stays empty. The only payload is the status value in the apply
        // parameter below.
        final HashMap<String, Object> parameters = new HashMap<>();
        
        final BatchableQueueableCommand<Void,Void> result =  new BatchableQueueableCommand<>( 
                this, 
                "n4.metacompany.jobs.commands.FailProcessingJobCommand", 
                PersistenceOperation.OTHER, 
                "fail", 
                false, 
                parameters 
        );
        
        // Uses code 256 with a path string and a status value, in contrast to code 128 with a null
        // path used by the two item builders.
        result.setApplyCommandParameters( new ApplyCommandParameter[]
        {
            new ApplyCommandParameter( 256, "THIS.status.type", JobStatusType.FAILED )
        });
        
        return result;
    }   
    
    /**
     * Cancel variant of getFailCommand with the same structure: CancelProcessingJobCommand, method
     * name cancel, and JobStatusType.CANCELLED.
     */
    public BatchableQueueableCommand<Void,Void> getCancelCommand()
    {
        final HashMap<String, Object> parameters = new HashMap<>();
        
        final BatchableQueueableCommand<Void,Void> result =  new BatchableQueueableCommand<>( 
                this, 
                "n4.metacompany.jobs.commands.CancelProcessingJobCommand", 
                PersistenceOperation.OTHER, 
                "cancel", 
                false, 
                parameters 
        );
        
        // Uses the same path as fail and hold; only the JobStatusType value differs.
        result.setApplyCommandParameters( new ApplyCommandParameter[]
        {
            new ApplyCommandParameter( 256, "THIS.status.type", JobStatusType.CANCELLED )
        });
        
        return result;
    }    
    
    /**
     * Hold variant with the same structure: HoldProcessingJobCommand, method name hold, and status
     * value JobStatusType.ON_HOLD.
     */
    public BatchableQueueableCommand<Void,Void> getHoldCommand()
    {
        final HashMap<String, Object> parameters = new HashMap<>();
        
        final BatchableQueueableCommand<Void,Void> result =  new BatchableQueueableCommand<>( 
                this, 
                "n4.metacompany.jobs.commands.HoldProcessingJobCommand", 
                PersistenceOperation.OTHER, 
                "hold", 
                false, 
                parameters
        );
        
        // A new array and ApplyCommandParameter are created per call, so commands built one after
        // another never share apply-parameter objects.
        result.setApplyCommandParameters( new ApplyCommandParameter[]
        {
            new ApplyCommandParameter( 256, "THIS.status.type", JobStatusType.ON_HOLD )
        });
        
        return result;
    }   
    
    // Link to the DO
    @Override
    public PDORef<ProcessingJob> getDOReference(boolean copyDisplayInfo)
    {
        // Asks the helper for a reference of class ProcessingJobDORef and assigns it to the
        // generic PDORef<ProcessingJob> type. The compiler cannot check that assignment, hence the
        // unchecked suppression. copyDisplayInfo is forwarded as is.
        @SuppressWarnings("unchecked")
        PDORef<ProcessingJob> result = _getDOReference(ProcessingJobDORef.class, copyDisplayInfo);
        
        return result;
    }

    /**
     * Makes the same helper call as getDOReference, but casts to ProcessingJobDORef so callers get
     * the concrete reference type. The cast relies on the helper returning an instance of the
     * class it is given.
     */
    public ProcessingJobDORef getProcessingJobDOReference(boolean copyDisplayInfo)
    {
        ProcessingJobDORef result = (ProcessingJobDORef) _getDOReference(ProcessingJobDORef.class, copyDisplayInfo);
        
        return result;
    }

    /**
     * URI that identifies this particular job.
     */
    @Override
    public N4URI getTargetURI()
    {
        // Built from the organization the job belongs to (getSpaceOrg), not the current context,
        // plus the type segment jobs_processingjob and this job's ID. The type segment must stay
        // equal to getTypeShortName and the segment in getN4URI.
        return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_processingjob", getID() );
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_processingjob";
    }

    /**
     * Loads a job by ID and returns a Promise rather than the object itself. The lookup URI comes
     * from getN4URI, so it is built for the organization context current at the moment of the
     * call.
     */
    public static Promise<ProcessingJob,?> loadByID( String id )
    {
        return PersistableDataObject._loadByID( getN4URI(), id );
    }

    /**
     * Writes this job's fields to NFON. ProcessingJob has none of its own, so the method delegates
     * entirely to DurationBasedJob. Subclasses add fields by overriding this method and calling
     * super, which keeps the type tag written once by toNFON.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The type tag n4.metacompany.jobs.ProcessingJob is a literal, not derived from the Java
        // class or package name, so it does not follow renames of either. Changing it changes the
        // tag in every document written afterwards.
        serializer.serializeValue("@type","n4.metacompany.jobs.ProcessingJob");
        // Called after the tag, so the tag comes before all field values in the output.
        serializeToNFON( serializer );
    }
    
    
    /**
     * Short type name. The same literal appears in getTargetURI and getN4URI, and all three must
     * be changed together.
     */
    @Override
    protected String getTypeShortName() 
    {
        return "jobs_processingjob";
    }
    
    
    @SuppressWarnings("unchecked") 
    private static Mapping getClassCommandMappings()
    {
    	// Every definition uses PersistenceOperation.OTHER, and every parameter type is PATH
    	// except CHANGESET for the data entry and REFPATH for removing references.
    	// scheduledDuration and scheduledValue pass false in the first boolean slot, where all
    	// others pass true. Only the add and remove definitions for references and tags pass true
    	// in the later boolean slot. One command can serve several paths:
    	// SetProgressIndicatorJobCommand handles both manualProgressIndicator and
    	// progressKPIs.progressIndicator, and fourteen setting paths map to
    	// UpdateProcessingSettingsCommand.
    	return new Mapping(
    		new MappingEntry[]
    		{
    			new MappingEntry
    			(
    				"adjustTimeline",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "adjustTimeline" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"data",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.common.commands.DataBagModificationCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.CHANGESET, "changes" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEDATABAG,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateDataBag",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"dependsOn",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.COLLECTION,
    						null,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.AddJobDependencyCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "dependency" )
    								},
    								MappingCommandHint.PROCESSINGJOB_ADDDEPENDENCY,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"addDependency",
    								false,
    								null,
    								null
    							)
    						},
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.RemoveJobDependencyCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "dependency" )
    								},
    								MappingCommandHint.PROCESSINGJOB_REMOVEDEPENDENCY,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"removeDependency",
    								false,
    								null,
    								null
    							)
    						}
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"hasCancelledItems",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "hasCancelledItems" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETHASCANCELLEDITEMS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setHasCancelledItems",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"manualProgressIndicator",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "progressIndicator" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETPROGRESSINDICATOR,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setProgressIndicator",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"manualProgressPace",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetProgressPaceJobCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "progressPace" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETPROGRESSPACE,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setProgressPace",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"manualRiskAssessment",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "riskAssessment" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETRISKASSESSMENT,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setRiskAssessment",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"progressKPIs.progressIndicator",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetProgressIndicatorJobCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "progressIndicator" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETPROGRESSINDICATOR,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setProgressIndicator",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"progressKPIs.progressPace",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetProgressPaceJobCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "progressPace" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETPROGRESSPACE,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setProgressPace",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"progressKPIs.riskAssessment",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetRiskAssessmentJobCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "riskAssessment" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETRISKASSESSMENT,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setRiskAssessment",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"recordedFor",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetRecordedForCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "recordedFor" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETRECORDEDFOR,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"setRecordedFor",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"references",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.COLLECTION,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.common.commands.UpdateReferenceCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "reference" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEREFERENCE,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateReference",
    								false,
    								null,
    								null
    							)
    						},
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.common.commands.AddReferencesCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "references" )
    								},
    								MappingCommandHint.PROCESSINGJOB_ADDREFERENCES,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"addReferences",
    								true,
    								null,
    								null
    							)
    						},
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.common.commands.RemoveReferencesCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.REFPATH, "references" )
    								},
    								MappingCommandHint.PROCESSINGJOB_REMOVEREFERENCES,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"removeReferences",
    								true,
    								null,
    								null
    							)
    						}
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"scheduledDuration",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetJobScheduledDurationCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "duration" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETSCHEDULEDDURATION,
    								PersistenceOperation.OTHER,
    								false,
    								false,
    								"setScheduledDuration",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"scheduledValue",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.SetJobScheduledValueCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "value" )
    								},
    								MappingCommandHint.PROCESSINGJOB_SETSCHEDULEDVALUE,
    								PersistenceOperation.OTHER,
    								false,
    								false,
    								"setScheduledValue",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"startAutomatically",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "startAutomatically" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"strictProcess",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "strictProcess" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"tags",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.COLLECTION,
    						null,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.common.commands.AddTagsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "tags" )
    								},
    								MappingCommandHint.PROCESSINGJOB_ADDTAGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"addTags",
    								true,
    								null,
    								null
    							)
    						},
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.common.commands.RemoveTagsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "tags" )
    								},
    								MappingCommandHint.PROCESSINGJOB_REMOVETAGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"removeTags",
    								true,
    								null,
    								null
    							)
    						}
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackAvailabilityOfResources",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackAvailabilityOfResources" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackBudget",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackBudget" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackMilestoneCompletion",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackMilestoneCompletion" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackMilestoneQuality",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackMilestoneQuality" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackProgress",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackProgress" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackResources",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackResources" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackStepCompletion",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackStepCompletion" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackStepQuality",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackStepQuality" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackTimeLine",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackTimeLine" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackToDos",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackToDos" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							),
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackToDos" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							),
    						},
    						null,
    						null
    					)
    				}
    			),
    			new MappingEntry
    			(
    				"trackValues",
    				new MappingCommandEntry[]
    				{
    					new MappingCommandEntry
    					(
    						MappingCommandType.VALUE,
    						new MappingCommandDefinition[]
    						{
    							new MappingCommandDefinition
    							(
    								"n4.metacompany.jobs.commands.UpdateProcessingSettingsCommand",
    								new MappingCommandParameterEntry[]
    								{
    									new MappingCommandParameterEntry( MappingCommandParameterType.PATH, "trackValues" )
    								},
    								MappingCommandHint.PROCESSINGJOB_UPDATEPROCESSINGSETTINGS,
    								PersistenceOperation.OTHER,
    								true,
    								false,
    								"updateProcessingSettings",
    								false,
    								null,
    								null
    							)
    						},
    						null,
    						null
    					)
    				}
    			)
    		}
    	);
    }
    
    
    
    /**
     * Platform default values by property name. Plain values are stored directly, while status is
     * stored as a Supplier. The fourteen processing-setting keys are exactly the paths mapped to
     * UpdateProcessingSettingsCommand.
     */
    private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
    
    /**
     * Populated once, in this static initializer, when the class is initialized.
     */
    static
    {
        // Each processing-setting key defaults to Boolean false and keeps it until changed.
        s_platformDefaultValues.put( "adjustTimeline", false );
        s_platformDefaultValues.put( "startAutomatically", false );
        s_platformDefaultValues.put( "strictProcess", false );
        s_platformDefaultValues.put( "trackAvailabilityOfResources", false );
        s_platformDefaultValues.put( "trackBudget", false );
        s_platformDefaultValues.put( "trackMilestoneCompletion", false );
        s_platformDefaultValues.put( "trackMilestoneQuality", false );
        s_platformDefaultValues.put( "trackProgress", false );
        s_platformDefaultValues.put( "trackResources", false );
        s_platformDefaultValues.put( "trackStepCompletion", false );
        s_platformDefaultValues.put( "trackStepQuality", false );
        s_platformDefaultValues.put( "trackTimeLine", false );
        s_platformDefaultValues.put( "trackToDos", false );
        s_platformDefaultValues.put( "trackValues", false );
        
        // status is stored as a Supplier, so each get() call creates a new Status rather than one
        // Status instance being kept in this static map.
        s_platformDefaultValues.put( "status", new Supplier<Status<JobStatusType>>()
        {

            @Override
            public Status<JobStatusType> get()
            {
                // New jobs default to PLANNED. The fail, cancel and hold builders carry FAILED,
                // CANCELLED and ON_HOLD for the same status type.
                return new Status<JobStatusType>(JobStatusType.PLANNED);
            }
        
        });
        
        // These last three keys have no mapping entry in this class, unlike the settings above.
        s_platformDefaultValues.put( "hasFYIRoleForAll", false );
        s_platformDefaultValues.put( "hasPendingChanges", false );
        // Written as 0L, not 0, so the default is boxed as Long; code that casts this value to
        // Long would fail on an Integer.
        s_platformDefaultValues.put( "numberOfPendingChanges", 0L );
    
    }


    /**
     * Serialization version identifier. Java serialization rejects a stream whose stored value
     * differs, so changing it makes earlier serialized ProcessingJob instances unreadable.
     */
    private static final long serialVersionUID = 20181204122711559L;
    
}
