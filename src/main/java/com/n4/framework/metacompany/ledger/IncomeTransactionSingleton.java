package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.HasSingleIdentifierFormat;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that holds some settings for the <code>IncomeTransaction</code> of the <b>ledger</b> module.
 * 
 **/
public class IncomeTransactionSingleton extends PersistableDataObject implements Singleton , HasSingleIdentifierFormat,
   HasOrgSettings, HasOrgDefaults, SupportsNFON {
   /**
    * These names serve as map keys in the constructor, as NFON keys in serializeToNFON and as
    * property names for change tracking. Renaming one breaks all three unless every use changes
    * together.
    */
   protected static final String PROPERTY_DATEVCONFIGURATION = "datevConfiguration";
   protected static final String PROPERTY_IDENTIFIERFORMAT = "identifierFormat";
   protected static final String PROPERTY_SINGLETONID = "singletonID";
   /**
    * Changing this value makes instances serialized under the current value fail to deserialize.
    */
   private static final long serialVersionUID = 201902141001459503L;

   /**
    * The configuration which specifies data to export to the datev format.
    **/
   @NFON_READ
   private com.n4.framework.metacompany.ledger.DatevExportConfiguration m_datevConfiguration;
   /**
    * The format used to generate identifiers.
    **/
   @NFON_READ
   private com.n4.framework.model.common.IdentifierFormat m_identifierFormat;

   @NFON_READ
   private com.n4.framework.model.SingletonID m_singletonID;

   public IncomeTransactionSingleton() {
   }

   /**
    * A null id skips checkProperty and leaves the field null. At this point the old value passed
    * in is always null.
    */
   public IncomeTransactionSingleton(SingletonID singletonID) {
      if (singletonID != null) {
         m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected N4Object _createClone(int deepMode) {
      // Cloning goes through the copy constructor, so deepMode controls how the nested objects are
      // copied.
      return new IncomeTransactionSingleton(this, deepMode);
   }

   /**
    * Copy constructor used by {@link #_createClone(int)}.
    **/
   protected IncomeTransactionSingleton(IncomeTransactionSingleton source, int deepMode) {
      super(source, deepMode);
      // Each nested object is copied according to deepMode and registered through checkProperty
      // with no old value.
      m_datevConfiguration = checkProperty(PROPERTY_DATEVCONFIGURATION, null,
         N4Object.cloneCopy(source.m_datevConfiguration, deepMode));
      m_identifierFormat = checkProperty(PROPERTY_IDENTIFIERFORMAT, null,
         N4Object.cloneCopy(source.m_identifierFormat, deepMode));
      // The singleton id is shared with the source, not cloned, and is not passed through
      // checkProperty.
      m_singletonID = source.m_singletonID;
   }

   /**
    * Key handling matches the display object: an empty map returns early, and each key read here
    * is removed from the caller's map. Unlike there, each value also passes through checkProperty.
    */
   public IncomeTransactionSingleton(Map<String, Object> valueMap) {
      super(valueMap);
      if (valueMap.isEmpty()) {
         return;
      }

      Object tmp_datevConfiguration = valueMap.remove(PROPERTY_DATEVCONFIGURATION);
      if (tmp_datevConfiguration != null) {
         m_datevConfiguration = checkProperty(PROPERTY_DATEVCONFIGURATION, null,
            (DatevExportConfiguration)tmp_datevConfiguration);
      }

      Object tmp_identifierFormat = valueMap.remove(PROPERTY_IDENTIFIERFORMAT);
      if (tmp_identifierFormat != null) {
         m_identifierFormat = checkProperty(PROPERTY_IDENTIFIERFORMAT, null,
            (IdentifierFormat)tmp_identifierFormat);
      }

      Object tmp_singletonID = valueMap.remove(PROPERTY_SINGLETONID);
      if (tmp_singletonID != null) {
         m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID)tmp_singletonID);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean strictEquals(Object otherObject) {
      if (this == otherObject) {
         return true;
      }
      if ((otherObject != null) && (otherObject instanceof IncomeTransactionSingleton)) {
         // Strict equality compares every attribute, including the base class's attributes.
         return attributesEquals((IncomeTransactionSingleton)otherObject, true);
      }
      return false;
   }

   /**
    * Compares all attributes.
    * @param checkStrictly
    *           Specifies if the attributes are compared strictly or loosely. A call of {@link #strictEquals(Object)}
    *           uses true.
    **/
   protected boolean attributesEquals(IncomeTransactionSingleton otherObject, boolean checkStrictly) {
      // Comparison stops at the first attribute that differs. The base class attributes are
      // compared last.
      if (!CompareHelper.strictOrLooseEquals(m_datevConfiguration, otherObject.m_datevConfiguration, checkStrictly)) {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_identifierFormat, otherObject.m_identifierFormat, checkStrictly)) {
         return false;
      }

      if (!CompareHelper.strictOrLooseEquals(m_singletonID, otherObject.m_singletonID, checkStrictly)) {
         return false;
      }

      return super.attributesEquals(otherObject, checkStrictly);
   }

   public void setDatevConfiguration(DatevExportConfiguration datevConfiguration) {
      // The immutability check runs before any change, so a failing call leaves the field
      // untouched. The lambda is the only place the field is written.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_DATEVCONFIGURATION, m_datevConfiguration, datevConfiguration,
         value -> m_datevConfiguration = value);
   }

   public DatevExportConfiguration getDatevConfiguration() {
      return m_datevConfiguration;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setIdentifierFormat(IdentifierFormat identifierFormat) {
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_IDENTIFIERFORMAT, m_identifierFormat, identifierFormat,
         value -> m_identifierFormat = value);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public IdentifierFormat getIdentifierFormat() {
      return m_identifierFormat;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public com.n4.framework.model.SingletonID getSingletonID() {
      return m_singletonID;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void observingChanged(boolean observing) {
      // Only the two nested objects are registered for observing. The singleton id has no setter
      // here.
      checkForObserving(observing, PROPERTY_DATEVCONFIGURATION, m_datevConfiguration);
      checkForObserving(observing, PROPERTY_IDENTIFIERFORMAT, m_identifierFormat);
      super.observingChanged(observing);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected com.n4.framework.model.DisplayInfo _createDisplayInfo() {
      // The transform is looked up by this name string, so renaming the class requires changing
      // the string.
      return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator
         .transformWithName("com.n4.framework.metacompany.ledger.IncomeTransactionSingleton##DisplayInfo", this, true,
            null);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public com.n4.framework.model.DisplayObject _createDisplayObject() {
      return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator
         .transformWithName("com.n4.framework.metacompany.ledger.IncomeTransactionSingleton##DisplayObject", this, true,
            null);
   }

   /**
    * Command for setting the {@link DatevExportConfiguration} on the <code>IncomeTransactionSingleton</code>.
    * 
    * @param datevConfiguration
    *           the configuration to set
    * 
    * @return N4 command
    * @see DatevExportConfiguration
    **/
   public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetDatevConfigurationCommand(
      DatevExportConfiguration datevConfiguration) {
      // The parameter key is the property constant, the same name used for NFON and change
      // tracking.
      Map parameter = new HashMap();
      parameter.put(PROPERTY_DATEVCONFIGURATION, datevConfiguration);
      return new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this,
         "n4.metacompany.ledger.commands.SetDatevConfigurationCommand",
         com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setDatevConfiguration", true, parameter);
   }

   /**
    * Command for loading a <code>Singleton</code> instance. Returns <code>Singleton</code>
    * 
    * @return N4 command
    * @see Singleton
    **/
   public static com.n4.framework.model.command.Command<com.n4.framework.model.Singleton, Void> getGetSingletonCommand() {
      HashMap parameter = new HashMap();

      return new com.n4.framework.model.command.Command<com.n4.framework.model.Singleton, Void>(
         new com.n4.framework.model.internal.StaticCommandReceiver(), "n4.model.GetSingletonCommand",
         com.n4.framework.model.persistence.PersistenceOperation.OTHER, "getSingleton", false, parameter,
         "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "ledger_incomesingleton");
   }

   /**
    * Gets a <code>Singleton</code> instance.
    * <p>
    * The method is asynchronous. The resulting promise can be resolved using {@link Promise#andThen}.
    *
    * @return The Promise resolves to a {@link CommandResult} holding the <code>Singleton</code>.
    **/
   public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
      // A new command is built on every call, so each call targets the organization context
      // current at that moment.
      return CommandExecutor.executeCommand(getGetSingletonCommand());
   }

   /**
    * Command for getting the <code>com.n4.framework.metacompany.settings.OrgObjectDefaults</code> of the current
    * organization. Returns <code>OrgObjectDefaults</code>.
    * 
    * @return N4 command
    * @see com.n4.framework.metacompany.settings.OrgObjectDefaults
    **/
   public static com.n4.framework.model.command.Command<com.n4.framework.metacompany.settings.OrgObjectDefaults, Void> getGetDefaultsCommand() {
      HashMap parameter = new HashMap();

      // Defaults are requested against the same singleton URI as getGetSingletonCommand.
      return new com.n4.framework.model.command.Command<com.n4.framework.metacompany.settings.OrgObjectDefaults, Void>(
         new com.n4.framework.model.internal.StaticCommandReceiver(),
         "n4.metacompany.settings.commands.GetDefaultsCommand",
         com.n4.framework.model.persistence.PersistenceOperation.OTHER, "getDefaults", false, parameter,
         "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "ledger_incomesingleton");
   }

   /**
    * Gets the <code>com.n4.framework.metacompany.settings.OrgObjectDefaults</code> of the current organization.
    * <p>
    * The method is asynchronous. The resulting promise can be resolved using {@link Promise#andThen}.
    *
    * @return The Promise resolves to a {@link CommandResult} holding the
    *         {@link com.n4.framework.metacompany.settings.OrgObjectDefaults}.
    * 
    * @see com.n4.framework.metacompany.settings.OrgObjectDefaults
    **/
   public static Promise<CommandResult<OrgObjectDefaults, Void>, CommandError> getDefaults() {
      return CommandExecutor.executeCommand(getGetDefaultsCommand());
   }

   /**
    * Returns the human readable short name of the type.
    * @return <tt>String</tt> with short name
    **/
   @Override
   protected String getTypeShortName() {
      // This literal must match the one used in the command URIs, getTargetURI and getN4URI.
      return "ledger_incomesingleton";
   }

   /**
    * {@inheritDoc}
    **/
   @Override
   public PDORef<IncomeTransactionSingleton> getDOReference(boolean copyDisplayInfo) {
      // Both reference methods call _getDOReference with the same class. The typed variant only
      // adds a cast.
      return _getDOReference(IncomeTransactionSingletonDORef.class, copyDisplayInfo);
   }

   /**
    * Returns a reference to this object.
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return a pdo reference
    **/
   public IncomeTransactionSingletonDORef getIncomeTransactionSingletonDOReference(boolean copyDisplayInfo) {
      return (IncomeTransactionSingletonDORef)_getDOReference(IncomeTransactionSingletonDORef.class, copyDisplayInfo);
   }

   /**
    * {@inheritDoc}
    **/
   @Override
   public N4URI getTargetURI() {
      // This URI uses the instance's own space organization, not the current context, so it can
      // differ from getN4URI when the two organizations differ.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_incomesingleton", getID());
   }

   public static String getN4URI() {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "ledger_incomesingleton";
   }

   /**
    * Loads the {@link com.n4.framework.metacompany.ledger.IncomeTransactionSingleton} object with the given id.
    * <p>
    * The method is asynchronous. The resulting promise can be resolved using {@link Promise#andThen}.
    *
    * @param id
    *           the id of the object that should be loaded
    * @return The Promise resolves to {@link com.n4.framework.metacompany.ledger.IncomeTransactionSingleton} if an
    *         object with the id exists; otherwise an error will be thrown.
    * @see Promise#andThen
    **/
   public static Promise<IncomeTransactionSingleton, ?> loadByID(String id) {
      // The id is resolved under the organization context current at the time of the call.
      return PersistableDataObject._loadByID(IncomeTransactionSingleton.getN4URI(), id);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
      // A null field is left out of the output, so reading it back leaves that field null.
      if (m_datevConfiguration != null) {
         serializer.serializeValue(PROPERTY_DATEVCONFIGURATION, m_datevConfiguration);
      }

      if (m_identifierFormat != null) {
         serializer.serializeValue(PROPERTY_IDENTIFIERFORMAT, m_identifierFormat);
      }

      if (m_singletonID != null) {
         serializer.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
      }

      super.serializeToNFON(serializer);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException {
      // The type tag is written before any property, including the base class's properties.
      serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeTransactionSingleton");
      serializeToNFON(serializer);
   }
}
