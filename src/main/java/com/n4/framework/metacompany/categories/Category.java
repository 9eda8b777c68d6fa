/*
 * Models one category in a graph of categories. Each instance holds references to its parent and
 * child categories, a list of identity-image documents, an optional long description and two Long
 * counters, on top of what AbstractCategory stores. Instances are built empty, from constructor
 * arguments, as clones, or from a property map whose known keys are removed one at a time. The
 * long description changes locally through checkImmutable and change tracking, while the other
 * changes are built as command objects that bundle a command class name, a method name and a
 * parameter map. The class also writes itself as NFON, builds display transforms and URIs, and
 * declares which command each editable property maps to.
 */
package com.n4.framework.metacompany.categories;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Category extends AbstractCategory implements Tagger, HasMCLocations, HasIdentityImages, SupportsNFON
{
  private static final long serialVersionUID = 20200430134922602L;

  /**
   * Property keys used by the property-map constructor, the clone checks, change observation and
   * NFON output, so renaming one changes the key on all of these paths at once.
   */
  protected static final String PROPERTY_CHILDREN="children";
  protected static final String PROPERTY_IDENTITYIMAGES="identityImages";
  protected static final String PROPERTY_LONGDESCRIPTION="longDescription";
  protected static final String PROPERTY_PARENTS="parents";
  protected static final String PROPERTY_PREVIEWHINT="previewHint";
  protected static final String PROPERTY_USEDASTAGCOUNT="usedAsTagCount";
  
  /**
   * Secondary command allowed to travel with the command from getCreateCategoryCommand, written as
   * command class name, a hash sign and method name.
   */
  protected static final String[] s_allowedSecondaryCommands_createCategory = new String[] {"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages"};
  
  /**
   * The two link sets and the image list are final, so each constructor must assign them exactly
   * once, and later changes go into these same instances, which observingChanged registers.
   */
  @NFON_READ private final DataSet<PDORef<Category>> m_children;
  @NFON_READ private String m_longDescription;
  @NFON_READ private final DataSet<PDORef<Category>> m_parents;
  @NFON_READ private final DataList<PDORef<Document>> m_identityImages;
  /**
   * Both counters start at 0 in each constructor except the clone constructor, which copies the
   * source's values.
   */
  @NFON_READ private Long m_previewHint;
  @NFON_READ private Long m_usedAsTagCount;
  
  /**
   * Default values for the inherited isActive and readOnly properties, filled once when the class
   * is loaded.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>(); 

  /**
   * Static initializer with the platform default values
   */
  static
  {
    s_platformDefaultValues.put("isActive",Boolean.TRUE);
    s_platformDefaultValues.put("readOnly",Boolean.FALSE);
  }
  
  
  private final void _setupPropertyDefaults()
  {
    // The chained assignment stores the same boxed 0L in both fields, which cannot leak changes
    // between them because Long is immutable.
    m_previewHint=m_usedAsTagCount=0L;
  }
  
  
  public Category()
  {
    super();
    _setupPropertyDefaults();
    
    // Collections start empty, so the getters never return null for a category built this way.
    m_children = new DataSet<PDORef<Category>>();
    m_parents = new DataSet<PDORef<Category>>();
    m_identityImages = new DataList<PDORef<Document>>();
  }

  public Category(final Boolean isActive, final String name, final Boolean readOnly, final CategoryType type)
  {
    super(isActive, name, readOnly, type);
    _setupPropertyDefaults();
    
    m_children = new DataSet<PDORef<Category>>();
    m_parents = new DataSet<PDORef<Category>>();
    m_identityImages = new DataList<PDORef<Document>>();
  }

  public Category(final String name, final CategoryType type)
  {
    super(name, type);
    _setupPropertyDefaults();
    
    m_children = new DataSet<PDORef<Category>>();
    m_parents = new DataSet<PDORef<Category>>();
    m_identityImages = new DataList<PDORef<Document>>();
  }

  /**
   * Copy constructor behind _createClone: collections go through cloneCopy with the given
   * cloneMode and then checkProperty, while the String and the two Longs are assigned directly, as
   * both types are immutable.
   */
  protected Category(final Category object, final int cloneMode)
  {
    super(object, cloneMode);
    // _setupPropertyDefaults is not called here because both counters are copied from the source
    // just below.
    m_children = checkProperty(PROPERTY_CHILDREN,null,cloneCopy(object.m_children,cloneMode));
    m_longDescription = object.m_longDescription;
    m_parents = checkProperty(PROPERTY_PARENTS,null,cloneCopy(object.m_parents,cloneMode));
    m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES,null,cloneCopy(object.m_identityImages,cloneMode));
    m_previewHint = object.m_previewHint;
    m_usedAsTagCount = object.m_usedAsTagCount;
    
  }

  @Override
  protected N4Object _createClone(final int cloneMode)
  {
    // Lets the inherited cloning produce a Category, so the copy keeps the link sets, images and
    // counters.
    return new Category(this, cloneMode);
  }

  /**
   * The superclass reads the full map first; this constructor then removes its own six keys, so on
   * return the caller's map no longer holds any of them.
   */
  public Category(Map<String,Object> propertyMap)
  {
    super(propertyMap);
    // An empty map gives the same state as the no-argument constructor; every final field still
    // has to be set before the early return.
    if (propertyMap.isEmpty())
    {
      _setupPropertyDefaults();
      m_children = new DataSet<PDORef<Category>>();
      m_parents = new DataSet<PDORef<Category>>();
      m_identityImages = new DataList<PDORef<Document>>();
      return;
    }
    // A missing or null entry yields an empty set. The generic casts are checked only against the
    // raw type, so a DataSet with wrong element types passes here.
    Object value = propertyMap.remove(PROPERTY_CHILDREN);
	  m_children = value != null ? checkProperty(PROPERTY_CHILDREN,null,(DataSet<PDORef<Category>>) value) : new DataSet<PDORef<Category>>();
    value = propertyMap.remove(PROPERTY_LONGDESCRIPTION);
	  // Unlike the collections and counters, the long description stays null when the key is
	  // absent.
	  if (value!=null)
	  {
      m_longDescription = checkProperty(PROPERTY_LONGDESCRIPTION,null,(String) value);
	  }
    value = propertyMap.remove(PROPERTY_PARENTS);
	  m_parents = value != null ? checkProperty(PROPERTY_PARENTS,null,(DataSet<PDORef<Category>>) value) : new DataSet<PDORef<Category>>();
    value = propertyMap.remove(PROPERTY_IDENTITYIMAGES);
	  m_identityImages = value != null ? checkProperty(PROPERTY_IDENTITYIMAGES,null,(DataList<PDORef<Document>>) value) : new DataList<PDORef<Document>>();
    // The Long cast is strict: a map value of Integer 5 throws ClassCastException here instead of
    // becoming 5L.
    value = propertyMap.remove(PROPERTY_PREVIEWHINT);
	  if (value!=null)
	  {
      m_previewHint = checkProperty(PROPERTY_PREVIEWHINT,null,(Long) value);
	  }
	  else
	  {
	    m_previewHint=(Long) 0L;
	  }
    value = propertyMap.remove(PROPERTY_USEDASTAGCOUNT);
	  if (value!=null)
	  {
      m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT,null,(Long) value);
	  }
	  else
	  {
	    m_usedAsTagCount=(Long) 0L;
	  }
  }

  @Override
  public boolean strictEquals(final Object obj)
  {
    // Identity check spares the field-by-field comparison when both sides are one object.
    if (this == obj)
    {
      return true;
    }
    // instanceof also accepts subclasses, which are then compared only on the fields checked in
    // attributesEquals.
    if (obj == null || !(obj instanceof Category))
    {
      return false;
    }
    return attributesEquals((Category) obj,true);
  }

  /**
   * Compares own fields in a fixed order and returns false at the first mismatch; only when all
   * six match does it hand over to the superclass. isStrict selects strict or loose comparison in
   * CompareHelper for every field.
   */
  protected boolean attributesEquals(final Category object, final boolean isStrict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_children, object.m_children, isStrict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_longDescription, object.m_longDescription, isStrict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_parents, object.m_parents, isStrict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_identityImages, object.m_identityImages, isStrict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_previewHint, object.m_previewHint, isStrict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, object.m_usedAsTagCount, isStrict))
    {
      return false;
    }
    
    return super.attributesEquals(object, isStrict);
  }

  /**
   * Returns the live set itself, so edits through it change this category directly and are seen by
   * any observers attached in observingChanged.
   */
  public DataSet<PDORef<Category>> getChildren()
  {
    return m_children;
  }

  public void setLongDescription(String longDescription)
  {
    // checkImmutable runs before any state changes; the field is then written only inside
    // checkAndSetChangedValue through the lambda, together with the old and new value.
    checkImmutable();
    checkAndSetChangedValue("longDescription", this.m_longDescription, longDescription,(String longDescription1) -> {this.m_longDescription=longDescription1;});
  }

  public String getLongDescription()
  {
    return m_longDescription;
  }

  public DataSet<PDORef<Category>> getParents()
  {
    return m_parents;
  }

  @Override
  public DataList<PDORef<Document>> getIdentityImages()
  {
    return m_identityImages;
  }

  @Override
  public Long getPreviewHint()
  {
    return m_previewHint;
  }

  @Override
  public Long getUsedAsTagCount()
  {
    return m_usedAsTagCount;
  }

  @Override
  protected void observingChanged(boolean isObserving)
  {
    // Switches observation of the three collections on or off together, then lets the superclass
    // handle its own properties.
    checkForObserving(isObserving,PROPERTY_CHILDREN,m_children);
    checkForObserving(isObserving,PROPERTY_PARENTS,m_parents);
    checkForObserving(isObserving,PROPERTY_IDENTITYIMAGES,m_identityImages);
    super.observingChanged(isObserving);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The name string selects a registered transform; the result is cast, so a transform returning
    // another type throws ClassCastException.
    return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.categories.Category##DisplayInfo", this,true,null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.categories.Category##DisplayObject", this,true,null);
  }

  public BatchableQueueableCommand<Void,Void> getRenameCommand(String name)
  {
    // Each factory below puts its arguments into a parameter map under fixed keys and names the
    // command class and method; the instance itself is passed as the command's target.
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("name", name);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.RenameCategoryCommand", PersistenceOperation.OTHER, "rename", false, parameterMap );
    
    // The apply parameters repeat the map value; 128 is the flag used by every literal-value apply
    // parameter in this class.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,name)});
    
    return command;
  }
  
  public BatchableQueueableCommand<Void,Void> getAddToParentsCommand(DataList<PDORef<Category>> parents, DataList<Category> additionalCategories, DataMap<String,NewPosition> positions)
  {
    // Null extras are replaced by empty collections so neither the map nor the apply parameters
    // hold null for them; parents itself is passed on unchecked.
    if (additionalCategories==null)
    {
      additionalCategories=new DataList<Category>();
    }
    if (positions==null)
    {
      positions=new DataMap<String,NewPosition>();
    }
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("parents", parents);
    parameterMap.put("additionalCategories", additionalCategories);
    parameterMap.put("positions", positions);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.AddToParentsCommand", PersistenceOperation.OTHER, "addToParents", false, parameterMap );
    
    // Apply parameters follow the order parents, additionalCategories, positions.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,parents),
                                                                   new ApplyCommandParameter(128,null,additionalCategories),
                                                                   new ApplyCommandParameter(128,null,positions)});
    
    return command;
  }
  
  /**
   * Short form: the map still gets fresh empty extras, but only one apply parameter, for parents,
   * is set instead of three.
   */
  public BatchableQueueableCommand<Void,Void> getAddToParentsCommand(DataList<PDORef<Category>> parents)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("parents", parents);
    parameterMap.put("additionalCategories", new DataList<Category>());
    parameterMap.put("positions", new DataMap<String,NewPosition>());
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.AddToParentsCommand", PersistenceOperation.OTHER, "addToParents", false, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,parents)});
    
    return command;
  }

  /**
   * Takes only the parents to remove; no extras or positions are sent.
   */
  public BatchableQueueableCommand<Void,Void> getRemoveFromParentsCommand(DataList<PDORef<Category>> parents)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("parents", parents);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.RemoveFromParentsCommand", PersistenceOperation.OTHER, "removeFromParents", false, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,parents)});
    
    return command;
  }

  /**
   * Mirror of the three-argument parents overload, with children as the first value and the same
   * null handling for the extras.
   */
  public BatchableQueueableCommand<Void,Void> getAddToChildrenCommand(DataList<PDORef<Category>> children, DataList<Category> additionalCategories, DataMap<String,NewPosition> positions)
  {
    if (additionalCategories==null)
    {
      additionalCategories=new DataList<Category>();
    }
    if (positions==null)
    {
      positions=new DataMap<String,NewPosition>();
    }
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("children", children);
    parameterMap.put("additionalCategories", additionalCategories);
    parameterMap.put("positions", positions);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.AddToChildrenCommand", PersistenceOperation.OTHER, "addToChildren", false, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,children),
                                                                   new ApplyCommandParameter(128,null,additionalCategories),
                                                                   new ApplyCommandParameter(128,null,positions)});
    
    return command;
  }
  
  /**
   * Short form: empty extras go into the map, but only the children become an apply parameter.
   */
  public BatchableQueueableCommand<Void,Void> getAddToChildrenCommand(DataList<PDORef<Category>> children)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("children", children);
    parameterMap.put("additionalCategories", new DataList<Category>());
    parameterMap.put("positions", new DataMap<String,NewPosition>());
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.AddToChildrenCommand", PersistenceOperation.OTHER, "addToChildren", false, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,children)});
    
    return command;
  }
  
  public BatchableQueueableCommand<Void,Void> getRemoveFromChildrenCommand(DataList<PDORef<Category>> children)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("children", children);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.RemoveFromChildrenCommand", PersistenceOperation.OTHER, "removeFromChildren", false, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,children)});
    
    return command;
  }

  public BatchableQueueableCommand<Void,Void> getMoveChildrenCommand(DataList<PositionedItems<String>> moveItems)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    // The items go in under the key positions, and the fifth constructor argument is true here
    // while every other factory in this class passes false.
    parameterMap.put("positions", moveItems);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.MoveChildrenCommand", PersistenceOperation.OTHER, "moveChildren", true, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,moveItems)});
    
    return command;
  }

  /**
   * Builds a CREATE command of the primary/secondary kind, carrying the allowed secondary list
   * from s_allowedSecondaryCommands_createCategory; nulls are replaced as in the add overloads.
   */
  public PrimarySecondaryQueueCommand<Category,Void> getCreateCategoryCommand(DataList<Category> additionalCategories, DataMap<String,NewPosition> positions)
  {
    if (additionalCategories==null)
    {
      additionalCategories=new DataList<Category>();
    }
    if (positions==null)
    {
      positions=new DataMap<String,NewPosition>();
    }
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("additionalCategories", additionalCategories);
    parameterMap.put("positions", positions);
    PrimarySecondaryQueueCommand<Category,Void> command = new PrimarySecondaryQueueCommand<Category,Void>(this, "n4.metacompany.categories.commands.CreateNewCategoryCommand", PersistenceOperation.CREATE, "createCategory", false, parameterMap, s_allowedSecondaryCommands_createCategory );
    
    // Only the extras and positions become apply parameters; the new category is the command's
    // target, not a parameter.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,additionalCategories),
                                                                   new ApplyCommandParameter(128,null,positions)});
    
    return command;
  }

  public BatchableQueueableCommand<Void,Void> getSetActiveCommand(Boolean isActive)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    // Boolean is passed boxed, so a null isActive goes into the map and the apply parameter as
    // null.
    parameterMap.put("isActive", isActive);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.SetCategoryActiveCommand", PersistenceOperation.OTHER, "setActive", false, parameterMap );
    
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,null,isActive)});
    
    return command;
  }
  
  /**
   * This factory and the next two set no apply parameters, unlike rename and setActive.
   */
  public BatchableQueueableCommand<Void,Void> getSetDescriptionCommand(String description)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("description", description);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.SetCategoryDescriptionCommand", PersistenceOperation.OTHER, "setDescription", false, parameterMap );
    return command;
  }
  
  public BatchableQueueableCommand<Void,Void> getSetLongDescriptionCommand(String longDescription)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("longDescription", longDescription);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.SetCategoryLongDescriptionCommand", PersistenceOperation.OTHER, "setLongDescription", false, parameterMap );
    return command;
  }

  public BatchableQueueableCommand<Void,Void> getSetIconCommand(String icon)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("icon", icon);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.SetCategoryIconCommand", PersistenceOperation.OTHER, "setIcon", false, parameterMap );
    return command;
  }

  public BatchableQueueableCommand<Void,Void> getUpdateColorCommand(HighlightColor color)
  {
    Map<String,Object> parameterMap = new HashMap<String,Object>();
    parameterMap.put("color", color);
    BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.categories.commands.UpdateColorCommand", PersistenceOperation.OTHER, "updateColor", false, parameterMap );
    // Instead of a literal value, the apply parameter names the path THIS.color and the key color,
    // with flag 256 rather than 128.
    command.setApplyCommandParameters(new ApplyCommandParameter[] { ApplyCommandParameter.withDynamicValue(256, "THIS.color", "color")});
    
    return command;
  }

  @Override
  public PDORef<Category> getDOReference(final boolean copyDisplayInfo)
  {
    // Both reference getters request a CategoryDORef; this one is typed as PDORef to match the
    // overridden signature.
    return (PDORef<Category>)_getDOReference(CategoryDORef.class, copyDisplayInfo);
  }

  /**
   * Same reference as getDOReference but typed as CategoryDORef, so callers need no cast.
   */
  public CategoryDORef getCategoryDOReference(final boolean copyDisplayInfo)
  {
    return (CategoryDORef)_getDOReference(CategoryDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI()
  {
    // Built from this object's own space organization and ID, whereas getN4URI uses the
    // organization current in N4Environment.
    return new N4URI(SpaceType.ORGANIZATION,getSpaceOrg(),"categories_category",getID());
  }
  
  public static String getN4URI()
  {
    return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/categories_category"; 
  }
  
  public static Promise<Category,?> loadByID(String id)
  {
    // The lookup runs against the organization current at call time, not one stored in any
    // category.
    return PersistableDataObject._loadByID(getN4URI(),id);
  }  

  @Override
  protected String getTypeShortName()
  {
    // Matches the type segment used in both getTargetURI and getN4URI.
    return "categories_category";
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    // Collections are always written, even when empty; the long description only when not null;
    // the two counters are not written in this method. The superclass fields follow last.
    api.serializeValue(PROPERTY_CHILDREN, m_children);
    if(m_longDescription != null) {
    api.serializeValue(PROPERTY_LONGDESCRIPTION, m_longDescription);
    }
    api.serializeValue(PROPERTY_PARENTS, m_parents);
    api.serializeValue(PROPERTY_IDENTITYIMAGES, m_identityImages);
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // The type tag is written before any field.
    api.serializeValue("@type", "n4.metacompany.categories.Category");
    serializeToNFON(api);
  }

  /**
   * Maps six properties (color, description, icon, identityImages, longDescription, name) to
   * commands; each value entry names the same command class and method as the matching factory
   * above, with a PATH parameter named after the property. identityImages is a COLLECTION entry
   * with separate add and remove definitions, the add one listing the create and upload document
   * commands in its last argument. Changing a command name in a factory without changing it here
   * makes the two disagree.
   */
  private static Mapping getClassCommandMappings() { return new Mapping(new MappingEntry[] { new MappingEntry("color",new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.categories.commands.UpdateColorCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "color")},MappingCommandHint.CATEGORY_UPDATECOLOR,PersistenceOperation.OTHER,false,false,"updateColor",false,null,null)},null,null)}),new MappingEntry("description",new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.categories.commands.SetCategoryDescriptionCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},MappingCommandHint.CATEGORY_SETDESCRIPTION,PersistenceOperation.OTHER,false,false,"setDescription",false,null,null)},null,null)}),new MappingEntry("icon",new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.categories.commands.SetCategoryIconCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "icon")},MappingCommandHint.CATEGORY_SETICON,PersistenceOperation.OTHER,false,false,"setIcon",false,null,null)},null,null)}),new MappingEntry("identityImages",new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION,null,new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")},MappingCommandHint.CATEGORY_ADDIDENTITYIMAGES,PersistenceOperation.OTHER,true,false,"addIdentityImages",true,null,new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument","n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")},MappingCommandHint.CATEGORY_REMOVEIDENTITYIMAGES,PersistenceOperation.OTHER,true,false,"removeIdentityImages",true,null,null)})}),new MappingEntry("longDescription",new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.categories.commands.SetCategoryLongDescriptionCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")},MappingCommandHint.CATEGORY_SETLONGDESCRIPTION,PersistenceOperation.OTHER,false,false,"setLongDescription",false,null,null)},null,null)}),new MappingEntry("name",new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.categories.commands.RenameCategoryCommand",new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},MappingCommandHint.CATEGORY_RENAME,PersistenceOperation.OTHER,false,false,"rename",false,null,null)},null,null)})}); }  
}
