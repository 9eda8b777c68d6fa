package com.n4.framework.metacompany.resources.conversions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Conversion rule from one source quantity to a list of ConversionRuleTarget entries, stored under
 * the "conversionrules_multitarget" type. The targets list is final and always exists.
 */
public class MultiTargetConversionRule extends AbstractConversionRule implements SupportsNFON {
  protected static final String PROPERTY_TARGETS = "targets";

private static final long serialVersionUID = 202001091004248153L;

  @NFON_READ
  private final ContentDataList<ConversionRuleTarget> m_targets;

  /**
    * Standard Constructor
    */
  public MultiTargetConversionRule() {
      super();
    this._setupPropertyDefaults();
    m_targets = new ContentDataList<>(this);
  }
  

  /**
    * Parameter Constructor - Creates a MultiTargetConversionRule with required arguments
    * 
    * @param targets Initialisation DataList or null for empty list
    * 
    */
  public MultiTargetConversionRule(DataList<ConversionRuleTarget> targets, PDORef<QuantityBasedResource> sourceQuantity) {
     // The source quantity goes to the superclass constructor. A null targets argument leaves the
     // list empty, and the given items are pushed into a new owned list.
     super(sourceQuantity);
    this._setupPropertyDefaults();
    m_targets = new ContentDataList<>(this);
    if (targets != null) {
        m_targets.pushAll(targets);
    }
  }

  /**
    * Parameter Constructor - Creates a MultiTargetConversionRule with required arguments
    * 
    * 
    */
  public MultiTargetConversionRule(PDORef<QuantityBasedResource> sourceQuantity) {
     super(sourceQuantity);
    this._setupPropertyDefaults();
    m_targets = new ContentDataList<>(this);
  }

  /**
    * Clone Constructor - Clones a MultiTargetConversionRule
    * 
    * @param source the MultiTargetConversionRule to clone
    * @param mode the cloned objects operation mode
    * 
    * @see #_createClone(int)
    */
  @SuppressWarnings("unchecked")
protected MultiTargetConversionRule(MultiTargetConversionRule source, int mode) {
    super(source, mode);
    // Only the targets list is cloned here. All inherited state, including the source quantity, is
    // copied by the superclass clone constructor.
    m_targets = checkProperty(PROPERTY_TARGETS, null, cloneCopy(source.m_targets, mode));
  }

  /**
    * {@inheritDoc}
    */
@Override
  protected N4Object _createClone(int mode) {
    return new MultiTargetConversionRule(this, mode);
  }

  /**
    * Constructor setting all Properties through a Property Map
    * 
    * @param p the MultiTargetConversionRule Properties
    */
  @SuppressWarnings("unchecked")
  public MultiTargetConversionRule(Map<String,Object> p) {
    super(p);
    if (p.isEmpty()) {
      this._setupPropertyDefaults();
      m_targets = new ContentDataList<>(this);
    } else {
      // The targets key is removed from p once read. A missing or null value gives an empty list.
      // A non-ContentDataList value makes the cast throw ClassCastException.
      Object targets = p.remove(PROPERTY_TARGETS);
      if (targets != null) {
        m_targets = (ContentDataList<ConversionRuleTarget>) checkProperty(PROPERTY_TARGETS, null, (DataList<ConversionRuleTarget>) targets);
      } else {
        m_targets = new ContentDataList<>(this);
      }
    }
  }

  /**
    * {@inheritDoc}
    */
@Override
  public boolean strictEquals(Object that) {
    // The identity check is the shortcut. Null or another type returns false, and subclasses are
    // compared by attributes.
    if (this == that) {
      return true;
    } else if ((that == null) || !(that instanceof MultiTargetConversionRule)) {
      return false;
    } else {
      return attributesEquals((MultiTargetConversionRule) that, true);
    }
  }

  /**
    * Standard Method - compares the Properties of this MultiTargetConversionRule against another
    * 
    * @param that the other MultiTargetConversionRule
    * @param strict flag indicating to perform a strict Compare 
    * 
    * @return equality flag indicating whether the object Properties and this Properties are equal
    *
    * @see #strictEquals(Object)
    * @see #looseEquals(Object)
    */
  protected boolean attributesEquals(MultiTargetConversionRule that, boolean strict) {
    // Targets are compared first. Inherited properties are compared only if the targets match.
    if (!CompareHelper.strictOrLooseEquals(m_targets, that.m_targets, strict)) return false;
    return super.attributesEquals(that, strict);
  }

  /**
    * Get method
    * 
    * @return targets DataList
    */
  public DataList<ConversionRuleTarget> getTargets() {
    // Returns the owned list itself, so edits through it change this rule directly.
    return m_targets;
  }

  /**
    * {@inheritDoc}
    */
@Override
  protected void observingChanged(boolean toggle) {
    // Observing is switched on the targets list before the superclass handles its own state.
    checkForObserving(toggle, PROPERTY_TARGETS, m_targets);
    super.observingChanged(toggle);
  }

  /**
    * Creates the DisplayInfo through the named JSON transformation
    */
  @Override
  protected DisplayInfo _createDisplayInfo() {
    // The transformation name is a fixed string built from the class name plus "##DisplayInfo", so
    // it does not follow a rename or a move of this class.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule##DisplayInfo",this,true, null);
  }

  /**
    * Creates the DisplayObject through the named JSON transformation
    */
  @Override
  public DisplayObject _createDisplayObject() {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule##DisplayObject",this,true, null);
  }

  /**
    * Command Method. Creates a QueueableCommand to create the Object
    * 
    * @return QueueableCommand to execute the command with arguments: 
    */
  public QueueableCommand<MultiTargetConversionRule,Void> getCreateCommand() {
    Map<String,Object> arguments = new HashMap<>();
    // The create command carries an empty argument map. The rule itself is passed as the command's
    // object, with operation CREATE and the N4_TOKEN_SCOPE permission group.
    return new QueueableCommand<MultiTargetConversionRule,Void>(this, "n4.metacompany.resources.conversions.commands.CreateMultiTargetConversionRuleCommand", PersistenceOperation.CREATE, "create", false, arguments, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
  }

  /**
    * Command Method. Creates a QueueableCommand to update the Object
    * 
    * @return QueueableCommand to execute the command with arguments: sourceQuantity, targets
    */
  public BatchableQueueableCommand<Void, Void> getUpdateCommand(Quantity<?> sourceQuantity, DataList<ConversionRuleTarget> targets) {
    // The argument keys "sourceQuantity" and "targets" match the paths used in
    // getClassCommandMappings. Null arguments are stored as null values, since HashMap accepts
    // them.
    Map<String,Object> arguments = new HashMap<>();
    arguments.put("sourceQuantity", sourceQuantity);
    arguments.put("targets", targets);
    return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.conversions.commands.UpdateMultiTargetConversionRuleCommand", PersistenceOperation.OTHER, "update", true, arguments, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
  }

  /**
    * Override Method to return the DOReference
    * 
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return this Objects Reference
    */
  @Override
  public PDORef<MultiTargetConversionRule> getDOReference(boolean copyDisplayInfo) {
    // The reference is built as a MultiTargetConversionRuleDORef, so the typed getter below can
    // cast the same call's result.
    return _getDOReference(MultiTargetConversionRuleDORef.class, copyDisplayInfo);
  }

  /**
    * Returns the typed DOReference
    * 
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return this Objects Reference
    */
  public MultiTargetConversionRuleDORef getMultiTargetConversionRuleDOReference(boolean copyDisplayInfo) {
    return (MultiTargetConversionRuleDORef) _getDOReference(MultiTargetConversionRuleDORef.class, copyDisplayInfo);
  }

  /**
    * {@inheritDoc}
    */
  @Override
  public N4URI getTargetURI() {
    // The URI uses this rule's own organization and ID. The type segment must match
    // getTypeShortName and getN4URI.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "conversionrules_multitarget", getID());
  }

  /**
    * Calculates the default N4URI (for loadByID) of this Type
    * 
    * @return String representing the N4URI
    */
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "conversionrules_multitarget";
  }

  /**
    * Loads the Object by ID
	* 
    * @param id the PDO id
    * @return Promise to execute the loading with arguments: id
    */
  public static Promise<MultiTargetConversionRule,?> loadByID(String id) {
          // The rule is loaded from the type URI of the current organization context.
          return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    s.serializeValue(PROPERTY_TARGETS, m_targets);
    super.serializeToNFON(s);
  }
  
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
    s.serializeValue("@type", "n4.metacompany.resources.conversions.MultiTargetConversionRule");
    serializeToNFON(s);
  }

  private final void _setupPropertyDefaults() {
  }

  @Override
  protected String getTypeShortName() {
    // Keep identical to the type segment in getTargetURI and getN4URI.
    return "conversionrules_multitarget";
  }

  private static Mapping getClassCommandMappings() {
      // Changes to sourceQuantity and to targets both map to the same update command. Each passes
      // its value by path under its own property name.
      return new Mapping(new MappingEntry[]{
          new MappingEntry("sourceQuantity", 
            new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, 
              new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.resources.conversions.commands.UpdateMultiTargetConversionRuleCommand", 
                new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "sourceQuantity")},
                MappingCommandHint.MULTITARGETCONVERSIONRULE_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)}, null, null)})
          , new MappingEntry(PROPERTY_TARGETS, 
            new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, 
              new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.resources.conversions.commands.UpdateMultiTargetConversionRuleCommand", 
                new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TARGETS)},
                MappingCommandHint.MULTITARGETCONVERSIONRULE_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null)}, null, null)})
      });
  }

}
