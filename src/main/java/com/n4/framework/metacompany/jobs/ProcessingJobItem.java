/*
 * Defines a persistable job item that adds a single type attribute to the duration-based job item
 * it extends. The type can be set by the constructors, read from an attribute map, changed through
 * setType, and compared by strictEquals. It is written to NFON under a fixed "@type" tag. The
 * class also builds display objects through named JSON transforms, creates typed references and
 * organization-scoped URIs, and loads items by ID asynchronously. A static table maps editable
 * property paths to the command classes that change them.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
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
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The only state this class adds to its superclass is m_type. Every constructor, the clone path,
 * equality, and serialization also pass through the superclass so that its attributes are handled
 * as well.
 */
public class ProcessingJobItem extends DurationBasedJobItem implements SupportsNFON
{
   /**
    * This key is shared by the map constructor, the constructors' checkProperty calls and setType.
    * The NFON writer uses the literal "type", which is the same text, so both must change
    * together.
    */
   protected static final String PROPERTY_TYPE = "type";

   /**
    * Java serialization compares this value, so changing it makes earlier serialized forms of this
    * class unreadable.
    */
   private static final long serialVersionUID = 20170622175523384L;

   /**
    * Default values keyed by attribute name. Most entries are plain constant values. The "status"
    * entry is a Supplier instead, so a fresh value is created on request.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

   
   static
   {
      s_platformDefaultValues.put("pkey", "");
      // Each call to get() builds a new Status set to PLANNED, so callers never share one mutable
      // Status instance through this map.
      s_platformDefaultValues.put("status", new Supplier<Status<JobStatusType>>() {
            /**
             * {@inheritDoc}
             */
            @Override
            public Status<JobStatusType> get()
            {
               return new Status<>(JobStatusType.PLANNED);
            }
         });
      s_platformDefaultValues.put("hasFYIRoleForAll", Boolean.FALSE);
      s_platformDefaultValues.put("hasPendingChanges", Boolean.FALSE);
      // The lowercase "l" makes this a boxed Long rather than an Integer, which matters to any
      // code that casts the default to Long.
      s_platformDefaultValues.put("numberOfPendingChanges", 0l);
   }

   
   /**
    * Holds the item type. It stays null when an item is built without a type, or from a map that
    * has no non-null "type" entry.
    */
   @NFON_READ
   private ProcessingJobItemType m_type;
   
   /**
    * Leaves m_type null; only the superclass's no-argument setup runs.
    */
   public ProcessingJobItem()
   {
      super();
   }
   
   /**
    * A null type is skipped, so m_type stays null instead of being passed to checkProperty. The
    * pkey goes unchanged to the superclass.
    */
   public ProcessingJobItem(ProcessingJobItemType type, String pkey)
   {
      super(pkey);
      if (type != null) {
         // checkProperty receives the current value, which is still null here, and the new type.
         // Its result is what is stored.
         m_type = checkProperty(PROPERTY_TYPE, m_type, type);
      }
   }
   
   /**
    * Behaves like the two-argument constructor but uses the superclass's no-argument constructor
    * instead of passing a pkey.
    */
   public ProcessingJobItem(ProcessingJobItemType type)
   {
      super();
      if (type != null) {
         m_type = checkProperty(PROPERTY_TYPE, m_type, type);
      }
   }
   
   /**
    * Copy constructor used by cloning. The clonestate flag is forwarded to the superclass
    * unchanged.
    */
   protected ProcessingJobItem(ProcessingJobItem base, int clonestate)
   {
      super(base, clonestate);
      // Assigns the same type reference as the source; no separate copy of the type is made here.
      m_type = base.m_type;
   }
   
   @Override
   protected N4Object _createClone(int clonestate)
   {
      // Routes cloning through the copy constructor, so a clone keeps this class's type and not
      // just the superclass fields.
      return new ProcessingJobItem(this, clonestate);
   }
   
   @Override
   protected String getTypeShortName()
   {
      // This string also appears in getTargetURI and getN4URI. All three must stay identical, or
      // URIs and the type name will disagree.
      return "jobs_processingjobitem";
   }
   
   /**
    * Builds an item from an attribute map. The superclass reads its own entries first, then this
    * constructor takes out "type".
    */
   public ProcessingJobItem(Map<String, Object> attributes)
   {
      super(attributes);
      // An empty map returns right away, leaving m_type null without looking up the key.
      if (attributes.isEmpty()) {
         return;
      }
      // remove() both reads and deletes the entry, so the caller's map loses "type" after this
      // call. A value that is not a ProcessingJobItemType fails the cast below with a
      // ClassCastException.
      Object v = attributes.remove(PROPERTY_TYPE);
      if (v != null) {
         // Passes null as the old value, since no type has been set yet during construction.
         m_type = checkProperty(PROPERTY_TYPE, null, (ProcessingJobItemType)v);
      }
   }
   
   /**
    * Returns true for the same instance. It returns false for null and for objects that are not
    * ProcessingJobItem. Otherwise it compares attributes in strict mode.
    */
   @Override
   public boolean strictEquals(Object obj)
   {
      if (this == obj) {
         return true;
      }
      if (obj == null || !(obj instanceof ProcessingJobItem)) {
         return false;
      }
      return attributesEquals((ProcessingJobItem)obj, true);
   }
   
   /**
    * Compares the type first and returns false on the first difference. Only when the types match
    * are the superclass attributes compared. The strict flag goes to both checks, so strict and
    * loose modes stay the same at each level.
    */
   protected boolean attributesEquals(ProcessingJobItem other, boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) {
         return false;
      }
      return super.attributesEquals(other, strict);
   }
   
   /**
    * Changes the type after construction. The immutability check runs first, so the value is never
    * assigned on an object that rejects changes.
    */
   public void setType(ProcessingJobItemType type)
   {
      checkImmutable();
      // The lambda is the only path by which a new value reaches m_type here. The old value is
      // passed so the helper can compare it with the new one under the "type" key.
      checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, v -> m_type = v);
   }
   
   /**
    * Returns the stored type as is, which may be null.
    */
   public ProcessingJobItemType getType()
   {
      return m_type;
   }
   
   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The transform is chosen by name, built from the class name plus a suffix. For example, it
      // becomes "com.n4.framework.metacompany.jobs.ProcessingJobItem##DisplayInfo". The result is
      // cast to DisplayInfo, so a transform that returns another type fails here with a
      // ClassCastException.
      return (DisplayInfo)JSONTransformator.transformWithName(ProcessingJobItem.class.getName() + "##DisplayInfo", this, true, null);
   }
   
   @Override
   public DisplayObject _createDisplayObject()
   {
      // Works the same way as _createDisplayInfo, but uses the "##DisplayObject" suffix and casts
      // the result to DisplayObject.
      return (DisplayObject)JSONTransformator.transformWithName(ProcessingJobItem.class.getName() + "##DisplayObject", this, true, null);
   }
   
   @Override
   public PDORef<ProcessingJobItem> getDOReference(
               boolean copyDisplayInfo)
   {
      // Both reference getters pass ProcessingJobItemDORef.class, so the reference object is
      // always of that class. This override exposes it only under the general PDORef type.
      return _getDOReference(ProcessingJobItemDORef.class, copyDisplayInfo);
   }

   public ProcessingJobItemDORef getProcessingJobItemDOReference(
               boolean copyDisplayInfo)
   {
      // Uses the same call as getDOReference but casts to the concrete reference class, so callers
      // need no cast of their own.
      return (ProcessingJobItemDORef)_getDOReference(ProcessingJobItemDORef.class, copyDisplayInfo);
   }
   
   @Override
   public N4URI getTargetURI()
   {
      // Builds the URI in the organization space from this item's own organization, the type short
      // name and the item's ID.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_processingjobitem", getID());

   }

   public static String getN4URI()
   {
      return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/jobs_processingjobitem";
   }

   public static Promise<ProcessingJobItem, ?> loadByID(String id)
   {
      // Loads from the collection named by getN4URI(), so the lookup uses the organization of the
      // current context. It returns a Promise instead of the item itself.
      return PersistableDataObject._loadByID(getN4URI(),id);
   }
   
   /**
    * Writes this class's field ahead of the superclass fields, so "type" comes before inherited
    * entries in the output.
    */
   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
              throws IOException
   {
      // A null type writes nothing at all, so readers must treat a missing "type" entry as no
      // type.
      if (m_type != null) {
         serializer.serializeValue("type", m_type);
      }
      super.serializeToNFON(serializer);
   }
   
   /**
    * {@inheritDoc}
    */
   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
              throws IOException
   {
      // The "@type" tag is written before any field, ahead of the attributes that serializeToNFON
      // adds.
      serializer.serializeValue("@type", "n4.metacompany.jobs.ProcessingJobItem");
      // Goes through the overridable serializeToNFON, so a subclass's extra fields are included
      // when it overrides that method.
      serializeToNFON(serializer);
   }
   
   /**
    * Builds the command mapping for this class. Each MappingEntry names a property path and the
    * command definitions that change it.
    */
   private static Mapping getClassCommandMappings()
   {
      // VALUE and SET entries pass one definition array and then two nulls. COLLECTION entries
      // pass null first, then add and remove arrays. "references" passes update, add and remove
      // arrays. The manual progress paths and their "progressKPIs." paths map to the same command
      // classes and hints. "removeReferences" uses REFPATH, "data" uses a CHANGESET parameter
      // named "changes", and all others use PATH. Only the scheduled duration and value
      // definitions pass false as their first boolean. Only addAttachments lists two further
      // command methods.
      return new Mapping(new MappingEntry[] { /* BEGIN mappings */
         new MappingEntry("attachments", new MappingCommandEntry[] { 
            new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "attachments") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_ADDATTACHMENTS,
                                                                               PersistenceOperation.OTHER, true, false, "addAttachments", true,
                                                                               null, new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                                                                                    "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "attachments") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_REMOVEATTACHMENTS,
                                                                               PersistenceOperation.OTHER, true, false, "removeAttachments", true,
                                                                               null, null) }) }), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
         new MappingEntry("data", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, //$NON-NLS-1$
                                                                                                                                                                        "changes") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_UPDATEDATABAG,
                                                                                                  PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("dependsOn", new MappingCommandEntry[] { 
            new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.AddDependencyCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "dependency") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_ADDDEPENDENCY, PersistenceOperation.OTHER,
                                                                               true, false, "addDependency", false,
                                                                               null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.RemoveDependencyCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "dependency") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_REMOVEDEPENDENCY,
                                                                               PersistenceOperation.OTHER, true, false, "removeDependency", false,
                                                                               null, null) }) }), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
         new MappingEntry("manualProgressIndicator", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "progressIndicator") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETPROGRESSINDICATOR,
                                                                                                  PersistenceOperation.OTHER, true, false, "setProgressIndicator", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("manualProgressPace", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "progressPace") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETPROGRESSPACE,
                                                                                                  PersistenceOperation.OTHER, true, false, "setProgressPace", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("manualRiskAssessment", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "riskAssessment") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETRISKASSESSMENT,
                                                                                                  PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("progressKPIs.progressIndicator", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressIndicatorCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "progressIndicator") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETPROGRESSINDICATOR,
                                                                                                  PersistenceOperation.OTHER, true, false, "setProgressIndicator", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("progressKPIs.progressPace", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetProgressPaceCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "progressPace") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETPROGRESSPACE,
                                                                                                  PersistenceOperation.OTHER, true, false, "setProgressPace", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("progressKPIs.riskAssessment", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRiskAssessmentCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "riskAssessment") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETRISKASSESSMENT,
                                                                                                  PersistenceOperation.OTHER, true, false, "setRiskAssessment", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("references", new MappingCommandEntry[] { 
            new MappingCommandEntry(MappingCommandType.COLLECTION, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "reference") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_UPDATEREFERENCE,
                                                                                                  PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "references") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_ADDREFERENCES,
                                                                               PersistenceOperation.OTHER, true, false, "addReferences", true,
                                                                               null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, //$NON-NLS-1$
                                                                                                                                                     "references") }, //$NON-NLS-1$
                                                          MappingCommandHint.PROCESSINGJOBITEM_REMOVEREFERENCES,
                                                          PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }) }), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
         new MappingEntry("resourceDependencies", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.SET, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.UpdateResourceDependenciesCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "operations") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_UPDATERESOURCEDEPENDENCIES,
                                                                                                  PersistenceOperation.OTHER, true, false, "updateResourceDependencies", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("responsibleContact", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetResponsibleCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "responsibleContact") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETRESPONSIBLE,
                                                                                                  PersistenceOperation.OTHER, true, false, "setResponsible", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("scheduledDuration", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledDurationCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "duration") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETSCHEDULEDDURATION,
                                                                                                  PersistenceOperation.OTHER, false, false, "setScheduledDuration", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("scheduledValue", new MappingCommandEntry[] { // BEGIN mappingitems
            new MappingCommandEntry(MappingCommandType.VALUE, 
                                    new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.jobs.commands.SetJobItemScheduledValueCommand", //$NON-NLS-1$
                                                                                                  new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                                        "value") }, //$NON-NLS-1$
                                                                                                  MappingCommandHint.PROCESSINGJOBITEM_SETSCHEDULEDVALUE,
                                                                                                  PersistenceOperation.OTHER, false, false, "setScheduledValue", false, null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
            null, null) }),
         new MappingEntry("tags", new MappingCommandEntry[] { 
            new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "tags") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_ADDTAGS, PersistenceOperation.OTHER,
                                                                               true, false, "addTags", true,
                                                                               null, null) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                 new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", 
                                                                               new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, //$NON-NLS-1$
                                                                                                                                                     "tags") }, //$NON-NLS-1$
                                                                               MappingCommandHint.PROCESSINGJOBITEM_REMOVETAGS, PersistenceOperation.OTHER,
                                                                               true, false, "removeTags", true,
                                                                               null, null) }) }) }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
   }
}
