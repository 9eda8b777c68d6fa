/*
 * Models a category node in a graph of categories: each category holds reference sets to its
 * parent and child categories, an optional set of countries it is blacklisted in, and a count of
 * its uses as a tag. Instances are built empty, from a display name and type, from a property map,
 * or by cloning, and every constructor assigns the two final relation sets. Apart from the
 * blacklist setter, this class offers edits as command objects aimed at the category, which
 * callers must execute themselves. The static import command runs against the type URI instead of
 * an instance, and NFON output, display objects and typed references complete the persistence
 * side.
 */
package com.n4.framework.graph.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class GlobalCategory extends AbstractCategory implements Tagger, SupportsNFON
{

   private static final long serialVersionUID = 20200430134922359L;

   /**
    * A static map shared by all instances, holding platform defaults for the isActive and readOnly
    * properties; it is filled once when the class loads.
    */
   private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

   /**
    * References to child categories. The field is final, so the set object is never replaced after
    * construction and only its contents can change; the non-cloning constructors create an empty
    * set when no value is supplied.
    */
   @NFON_READ
   private final DataSet<PDORef<GlobalCategory>> m_children;
   /**
    * References to parent categories, with the same construction rules as the children set.
    */
   @NFON_READ
   private final DataSet<PDORef<GlobalCategory>> m_parents;
   /**
    * One name per property, used alike by the map constructor, checkProperty, observation and NFON
    * output, which keeps reading and writing in step.
    */
   protected static final String PROPERTY_BLACKLISTEDIN = "blacklistedIn";
   protected static final String PROPERTY_CHILDREN = "children";
   protected static final String PROPERTY_PARENTS = "parents";
   protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
   /**
    * No constructor gives this a default, so it stays null until set, and serializeToNFON skips it
    * while null.
    */
   @NFON_READ
   private DataEnumSet<Country> m_blacklistedIn;
   /**
    * Starts at 0 unless a property map or a clone source supplies a value.
    */
   @NFON_READ
   private Long m_usedAsTagCount;

   /**
    * Fills the shared defaults map once at class load; the lambda cast to Runnable and run at once
    * has the same effect as two direct puts.
    */
   static
   {
      ((Runnable)() -> {
      s_platformDefaultValues.put("isActive", Boolean.TRUE);
      s_platformDefaultValues.put("readOnly", Boolean.FALSE);
      ;}).run();
   }


   /**
    * Shared by the non-cloning constructors so each new instance starts with a tag count of 0; the
    * clone constructor copies the source count instead.
    */
   private final void _setupPropertyDefaults()
   {
      m_usedAsTagCount = 0L;
   }


   /**
    * Creates an empty category: count 0, empty parent and child sets, no blacklist.
    */
   public GlobalCategory()
   {
      this._setupPropertyDefaults();
      m_children = new DataSet<PDORef<GlobalCategory>>();
      m_parents = new DataSet<PDORef<GlobalCategory>>();
   }


   /**
    * Passes the basic attributes to the superclass, then sets up the same defaults as the
    * no-argument constructor.
    */
   public GlobalCategory(final Boolean isActive, final String displayname, final Boolean readonly, final CategoryType type)
   {
      super(isActive, displayname, readonly, type);
      this._setupPropertyDefaults();
      m_children = new DataSet<PDORef<GlobalCategory>>();
      m_parents = new DataSet<PDORef<GlobalCategory>>();
   }


   /**
    * Display-name-and-type variant; the remaining state starts as in the no-argument constructor.
    */
   public GlobalCategory(final String displayname, final CategoryType type)
   {
      super(displayname, type);
      this._setupPropertyDefaults();
      m_children = new DataSet<PDORef<GlobalCategory>>();
      m_parents = new DataSet<PDORef<GlobalCategory>>();
   }


   /**
    * Collections are cloned with cloneMode. The count is an immutable Long, so sharing the
    * reference with the original is enough.
    */
   protected GlobalCategory(final GlobalCategory source, final int cloneMode)
   {
      super(source, cloneMode);
      // Each collection is copied according to cloneMode and passed through checkProperty with
      // null as the previous value.
      m_blacklistedIn = checkProperty(PROPERTY_BLACKLISTEDIN, null, N4Object.cloneCopy(source.m_blacklistedIn, cloneMode));
      m_children = checkProperty(PROPERTY_CHILDREN, null, N4Object.cloneCopy(source.m_children, cloneMode));
      m_parents = checkProperty(PROPERTY_PARENTS, null, N4Object.cloneCopy(source.m_parents, cloneMode));
      m_usedAsTagCount = source.m_usedAsTagCount;
   }


   @Override
   protected N4Object _createClone(final int cloneMode)
   {
      // Lets the inherited cloning code produce a GlobalCategory rather than the base type by
      // delegating to the copy constructor.
      return new GlobalCategory(this, cloneMode);
   }


   /**
    * Consumed keys are removed from the map as they are read, so the caller's map is changed. For
    * example, a map holding only usedAsTagCount=5L yields a count of 5, empty parent and child
    * sets and a null blacklist.
    */
   public GlobalCategory(final Map<String, Object> propertyMap)
   {
      super(propertyMap);
      // The emptiness check runs after the superclass constructor has received the map; both final
      // sets must be assigned before the early return.
      if (propertyMap.isEmpty())
      {
         this._setupPropertyDefaults();
         m_children = new DataSet<PDORef<GlobalCategory>>();
         m_parents = new DataSet<PDORef<GlobalCategory>>();
         return;
      }

      // Optional values
      Object value = propertyMap.remove(PROPERTY_BLACKLISTEDIN);
      // Values are cast without a type check, so a wrong type in the map raises
      // ClassCastException.
      if (value != null)
         m_blacklistedIn = checkProperty(PROPERTY_BLACKLISTEDIN, null, (DataEnumSet<Country>)value);
      value = propertyMap.remove(PROPERTY_CHILDREN);
      // A missing key yields an empty set rather than null.
      m_children = value != null ? checkProperty(PROPERTY_CHILDREN, null, (DataSet<PDORef<GlobalCategory>>)value) : new DataSet<PDORef<GlobalCategory>>();
      value = propertyMap.remove(PROPERTY_PARENTS);
      m_parents = value != null ? checkProperty(PROPERTY_PARENTS, null, (DataSet<PDORef<GlobalCategory>>)value) : new DataSet<PDORef<GlobalCategory>>();
      value = propertyMap.remove(PROPERTY_USEDASTAGCOUNT);
      // A missing count falls back to 0, matching the default helper, which this path does not
      // call.
      if (value != null)
         m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)value);
      else
         m_usedAsTagCount = 0L;
   }


   /**
    * Identical references match at once. Any other GlobalCategory, subclasses included, is
    * compared field by field in strict mode, and anything else is unequal.
    */
   @Override
   public boolean strictEquals(final Object obj)
   {
      if (this == obj)
      {
         return true;
      }
      else if (obj == null || !(obj instanceof GlobalCategory))
      {
         return false;
      }
      return attributesEquals((GlobalCategory)obj, true);
   }


   /**
    * Compares blacklist, children, parents and tag count in that order and returns false at the
    * first mismatch. Only then does it defer to the superclass for the inherited attributes,
    * passing the strict flag through to every comparison.
    */
   protected boolean attributesEquals(final GlobalCategory that, final boolean strict)
   {
      if (!CompareHelper.strictOrLooseEquals(m_blacklistedIn, that.m_blacklistedIn, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_children, that.m_children, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_parents, that.m_parents, strict))
         return false;
      if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, that.m_usedAsTagCount, strict))
         return false;
      return super.attributesEquals(that, strict);
   }


   /**
    * checkImmutable runs before any assignment. checkAndSetChangedValue receives the old and new
    * values plus a lambda that does the actual field write.
    */
   public void setBlacklistedIn(final DataEnumSet<Country> val)
   {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_BLACKLISTEDIN, m_blacklistedIn, val, (p_val) -> m_blacklistedIn = p_val);
   }


   public DataEnumSet<Country> getBlacklistedIn()
   {
      return m_blacklistedIn;
   }


   /**
    * Returns the live set held by this object, not a copy, so changes by the caller alter this
    * category directly.
    */
   public DataSet<PDORef<GlobalCategory>> getChildren()
   {
      return m_children;
   }


   /**
    * Live set, as with getChildren.
    */
   public DataSet<PDORef<GlobalCategory>> getParents()
   {
      return m_parents;
   }


   @Override
   public Long getUsedAsTagCount()
   {
      return m_usedAsTagCount;
   }


   /**
    * Switches observation on or off for the three collection-valued properties, then lets the
    * superclass do the same for its own; the Long count is not registered.
    */
   @Override
   protected void observingChanged(final boolean observing)
   {
      checkForObserving(observing, PROPERTY_BLACKLISTEDIN, m_blacklistedIn);
      checkForObserving(observing, PROPERTY_CHILDREN, m_children);
      checkForObserving(observing, PROPERTY_PARENTS, m_parents);
      super.observingChanged(observing);
   }


   /**
    * Builds display info through the named JSON transformation for this class, and the cast
    * requires that transformation to yield a DisplayInfo. GlobalCategoryDORef casts its display
    * info further to GlobalCategoryDisplayInfo.
    */
   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.graph.categories.GlobalCategory##DisplayInfo", this, true, null);
   }


   /**
    * Same named-transformation approach as the display info, applied to the full display object.
    */
   @Override
   public DisplayObject _createDisplayObject()
   {
      return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.graph.categories.GlobalCategory##DisplayObject", this, true, null);
   }


   /**
    * Builds, but does not run, a rename command aimed at this category. The new name goes into the
    * parameter map under name and is also listed as an apply parameter; the other instance
    * builders follow this same pattern.
    */
   public BatchableQueueableCommand<Void, Void> getRenameCommand(final String displayname)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("name", displayname);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.RenameCategoryCommand", PersistenceOperation.OTHER, "rename", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, displayname)//
      );
      return command;
   }


   /**
    * A null additionalCategories list is replaced by an empty one, so both the parameter map and
    * the apply parameters carry a list. The parents argument is used as given.
    */
   public BatchableQueueableCommand<Void, Void> getAddToParentsCommand(final DataList<PDORef<GlobalCategory>> parents, DataList<GlobalCategory> additionalCategories)
   {
      if (additionalCategories == null)
         additionalCategories = new DataList<GlobalCategory>();
      final Map<String, Object> params = new HashMap<>();
      params.put("parents", parents);
      params.put("additionalCategories", additionalCategories);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.AddToParentsCommand", PersistenceOperation.OTHER, "addToParents", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, parents),//
         new ApplyCommandParameter(128, null, additionalCategories)//
      );
      return command;
   }


   /**
    * Single-argument variant: the map still gets an empty additionalCategories list, but only
    * parents is listed as an apply parameter, unlike the two-argument form.
    */
   public BatchableQueueableCommand<Void, Void> getAddToParentsCommand(final DataList<PDORef<GlobalCategory>> parents)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("parents", parents);
      params.put("additionalCategories", new DataList<GlobalCategory>());

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.AddToParentsCommand", PersistenceOperation.OTHER, "addToParents", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, parents)//
      );
      return command;
   }


   /**
    * Removal command; unlike the add commands it takes no additional categories.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveFromParentsCommand(final DataList<PDORef<GlobalCategory>> parents)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("parents", parents);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.RemoveFromParentsCommand", PersistenceOperation.OTHER, "removeFromParents", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, parents)//
      );
      return command;
   }


   /**
    * Mirror of the two-argument getAddToParentsCommand for children, with the same null-to-empty
    * rule for additionalCategories.
    */
   public BatchableQueueableCommand<Void, Void> getAddToChildrenCommand(final DataList<PDORef<GlobalCategory>> children, DataList<GlobalCategory> additionalCategories)
   {
      if (additionalCategories == null)
         additionalCategories = new DataList<GlobalCategory>();
      final Map<String, Object> params = new HashMap<>();
      params.put("children", children);
      params.put("additionalCategories", additionalCategories);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.AddToChildrenCommand", PersistenceOperation.OTHER, "addToChildren", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, children),//
         new ApplyCommandParameter(128, null, additionalCategories)//
      );
      return command;
   }


   /**
    * Mirror of the single-argument add-to-parents variant: an empty additionalCategories list in
    * the map and only children as an apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getAddToChildrenCommand(final DataList<PDORef<GlobalCategory>> children)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("children", children);
      params.put("additionalCategories", new DataList<GlobalCategory>());

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.AddToChildrenCommand", PersistenceOperation.OTHER, "addToChildren", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, children)//
      );
      return command;
   }


   /**
    * Counterpart of getRemoveFromParentsCommand for child references.
    */
   public BatchableQueueableCommand<Void, Void> getRemoveFromChildrenCommand(final DataList<PDORef<GlobalCategory>> children)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("children", children);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.RemoveFromChildrenCommand", PersistenceOperation.OTHER, "removeFromChildren", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, children)//
      );
      return command;
   }


   /**
    * Carries the countries under blacklistedCountries; unlike setBlacklistedIn, building this
    * command leaves the local field untouched.
    */
   public BatchableQueueableCommand<Void, Void> getSetBlacklistedCountriesCommand(final DataEnumSet<Country> blacklistedCountries)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("blacklistedCountries", blacklistedCountries);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.SetBlacklistedCountriesCommand", PersistenceOperation.OTHER, "setBlacklistedCountries", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, blacklistedCountries)//
      );
      return command;
   }


   /**
    * Carries the flag under the key enable; getSetActiveCommand sends a flag under isActive to a
    * different command.
    */
   public BatchableQueueableCommand<Void, Void> getEnableCommand(final Boolean enable)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("enable", enable);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.EnableCategoryCommand", PersistenceOperation.OTHER, "enable", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, enable)//
      );
      return command;
   }


   /**
    * Unlike the other builders, this returns a SecondaryQueueCommand with a GlobalCategory result
    * type and a CREATE persistence operation; a null additionalCategories becomes an empty list.
    */
   public SecondaryQueueCommand<GlobalCategory, Void> getCreateGlobalCategoryCommand(DataList<GlobalCategory> additionalCategories)
   {
      if (additionalCategories == null)
         additionalCategories = new DataList<GlobalCategory>();
      final Map<String, Object> params = new HashMap<>();
      params.put("additionalCategories", additionalCategories);

      final SecondaryQueueCommand<GlobalCategory, Void> command = new SecondaryQueueCommand<>(this, "n4.graph.categories.commands.CreateNewGlobalCategoryCommand", PersistenceOperation.CREATE, "createGlobalCategory", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, additionalCategories)//
      );
      return command;
   }


   public BatchableQueueableCommand<Void, Void> getSetActiveCommand(final Boolean isActive)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("isActive", isActive);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.SetGlobalCategoryActiveCommand", PersistenceOperation.OTHER, "setActive", false, params);
      command.setApplyCommandParameters(//
         new ApplyCommandParameter(128, null, isActive)//
      );
      return command;
   }


   /**
    * The color goes into the parameter map, but the apply parameter is a dynamic value named by
    * the path THIS.color with key color, not the literal argument. getClassCommandMappings ties
    * the color property to this same command.
    */
   public BatchableQueueableCommand<Void, Void> getUpdateColorCommand(final HighlightColor color)
   {
      final Map<String, Object> params = new HashMap<>();
      params.put("color", color);

      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.graph.categories.commands.UpdateColorCommand", PersistenceOperation.OTHER, "updateColor", false, params);
      command.setApplyCommandParameters(//
         ApplyCommandParameter.withDynamicValue(256, "THIS.color", "color")//
      );
      return command;
   }


   /**
    * Builds a static command with no target instance: a fresh StaticCommandReceiver receives it,
    * the parameter map is empty, and the URI string passed is the same literal getN4URI returns.
    */
   public static Command<Void, Void> getImportGlobalCategoriesCommand()
   {
      final StaticCommandReceiver receiver = new StaticCommandReceiver();
      final Map<String, Object> params = new HashMap<>();

      final Command<Void, Void> command = new Command<>(receiver, "n4.graph.categories.commands.ImportGlobalCategoriesCommand", PersistenceOperation.OTHER, "importGlobalCategories", false, params, "n4://graph/categories_globalcategory");
      return command;
   }


   /**
    * Builds the import command and hands it straight to CommandExecutor, returning the promise for
    * its result.
    */
   public static Promise<CommandResult<Void, Void>, CommandError> importGlobalCategories()
   {
      return CommandExecutor.executeCommand(getImportGlobalCategoriesCommand());
   }


   /**
    * Both reference getters ask _getDOReference for a GlobalCategoryDORef; this one returns it
    * under the general PDORef type, which is how GlobalCategoryCache stores it.
    */
   @Override
   public PDORef<GlobalCategory> getDOReference(final boolean copyDisplayInfo)
   {
      return _getDOReference(GlobalCategoryDORef.class, copyDisplayInfo);
   }


   /**
    * Typed variant; the cast relies on _getDOReference returning an instance of the class it is
    * given.
    */
   public GlobalCategoryDORef getGlobalCategoryDOReference(final boolean copyDisplayInfo)
   {
      return (GlobalCategoryDORef)_getDOReference(GlobalCategoryDORef.class, copyDisplayInfo);
   }


   /**
    * For example, a category with ID x gets a GRAPH-space URI with type segment
    * categories_globalcategory and ID x. The segment must stay equal to getTypeShortName and
    * getN4URI.
    */
   @Override
   public N4URI getTargetURI()
   {
      return new N4URI(SpaceType.GRAPH,null, "categories_globalcategory", getID());
   }


   /**
    * Delegates to the inherited static loader with this type's URI string.
    */
   public static Promise<GlobalCategory, ?> loadByID(final String id)
   {
      return PersistableDataObject._loadByID(getN4URI(), id);
   }


   /**
    * Writes the blacklist only when set, always writes both relation sets, then the superclass
    * properties; the tag count is not written by this method.
    */
   @Override
   protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
   {
      if (m_blacklistedIn != null)
         serializer.serializeValue(PROPERTY_BLACKLISTEDIN, m_blacklistedIn);
      serializer.serializeValue(PROPERTY_CHILDREN, m_children);
      serializer.serializeValue(PROPERTY_PARENTS, m_parents);
      super.serializeToNFON(serializer);
   }


   /**
    * The type name is written before any property.
    */
   @Override
   public void toNFON(final NFONSerializerAPI serializer) throws IOException
   {
      serializer.serializeValue("@type", "n4.graph.categories.GlobalCategory");
      serializeToNFON(serializer);
   }


   /**
    * Command mapping for the class: the color property maps to a VALUE entry that runs
    * UpdateColorCommand with the path parameter color, the same command getUpdateColorCommand
    * builds.
    */
   private static Mapping getClassCommandMappings()
   {
      return //
               new Mapping(new MappingEntry[] {//
                  new MappingEntry("color", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.graph.categories.commands.UpdateColorCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "color")}, MappingCommandHint.GLOBALCATEGORY_UPDATECOLOR, PersistenceOperation.OTHER, false, false, "updateColor", false, null, null)}, null, null)})//
               });
   }


   /**
    * Keep equal to the literal in getImportGlobalCategoriesCommand and the type segment in
    * getTargetURI.
    */
   public static String getN4URI()
   {
      return "n4://graph/categories_globalcategory";
   }

   @Override
   protected String getTypeShortName()
   {
      return "categories_globalcategory";
   }
}
