/*
 * Holds seven counters for one email action (sent, delivered, opened, unique opens, clicks, unique
 * clicks, unsubscribes) plus companionOf, a reference to that action, as a persistable record.
 * Counters start at zero and are set only through the constructors, because companionOf is the
 * only property with a setter. Records are read back by ID through loadByID, or per action through
 * getForAction, which builds a command and hands it to CommandExecutor. serializeToNFON writes the
 * same keys that the Map constructor reads, so a written record can be rebuilt from its map.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EmailActionKPIs extends PersistableDataObject implements SupportsNFON {
   /**
    * These key constants are not used by the constructors or serializeToNFON, which repeat the
    * strings as literals, so changing a constant alone does not change any stored key.
    */
   protected static final String PROPERTY_CLICKSCOUNT = "clicksCount";
   protected static final String PROPERTY_COMPANIONOF = "companionOf";
   protected static final String PROPERTY_DELIVEREDCOUNT = "deliveredCount";
   protected static final String PROPERTY_OPENEDCOUNT = "openedCount";
   protected static final String PROPERTY_SENTCOUNT = "sentCount";
   protected static final String PROPERTY_UNIQUECLICKSCOUNT = "uniqueClicksCount";
   protected static final String PROPERTY_UNIQUEOPENSCOUNT = "uniqueOpensCount";
   protected static final String PROPERTY_UNSUBSCRIBECOUNT = "unsubscribeCount";
   @NFON_READ
   private Long m_clicksCount;
   /**
    * companionOf is the only property with no default, so it stays null until a constructor or
    * setCompanionOf supplies it.
    */
   @NFON_READ
   private PDORef<EmailAction> m_companionOf;
   @NFON_READ
   private Long m_deliveredCount;
   @NFON_READ
   private Long m_openedCount;
   @NFON_READ
   private Long m_sentCount;
   @NFON_READ
   private Long m_uniqueClicksCount;
   @NFON_READ
   private Long m_uniqueOpensCount;
   @NFON_READ
   private Long m_unsubscribeCount;
   private static final long serialVersionUID = 20200701141029233L;

   /**
    * A single boxed zero is shared by all seven counters, which works because Long values are
    * immutable. companionOf is not touched here.
    */
   private final void _setupPropertyDefaults() {
      Long l0L = Long.valueOf(0L);
      this.m_clicksCount = l0L;
      this.m_deliveredCount = l0L;
      this.m_openedCount = l0L;
      this.m_sentCount = l0L;
      this.m_uniqueClicksCount = l0L;
      this.m_uniqueOpensCount = l0L;
      this.m_unsubscribeCount = l0L;
   }

   public EmailActionKPIs() {
      this._setupPropertyDefaults();
   }

   /**
    * Defaults are applied first, so a null argument keeps its counter at zero, or companionOf at
    * null. Each non-null argument goes through checkProperty with the default as the old value.
    * Example: passing 5L for clicks and null for everything else gives clicksCount 5 and every
    * other counter 0.
    */
   public EmailActionKPIs(Long m_clicksCount, PDORef<EmailAction> m_companionOf, Long m_deliveredCount, Long m_openedCount, Long m_sentCount, Long m_uniqueClicksCount, Long m_uniqueOpensCount, Long m_unsubscribeCount) {
      this._setupPropertyDefaults();
      if(m_clicksCount != null) {
         this.m_clicksCount = this.checkProperty("clicksCount", this.m_clicksCount, m_clicksCount);
      }

      if(m_companionOf != null) {
         this.m_companionOf = this.checkProperty("companionOf", this.m_companionOf, m_companionOf);
      }

      if(m_deliveredCount != null) {
         this.m_deliveredCount = this.checkProperty("deliveredCount", this.m_deliveredCount, m_deliveredCount);
      }

      if(m_openedCount != null) {
         this.m_openedCount = this.checkProperty("openedCount", this.m_openedCount, m_openedCount);
      }

      if(m_sentCount != null) {
         this.m_sentCount = this.checkProperty("sentCount", this.m_sentCount, m_sentCount);
      }

      if(m_uniqueClicksCount != null) {
         this.m_uniqueClicksCount = this.checkProperty("uniqueClicksCount", this.m_uniqueClicksCount, m_uniqueClicksCount);
      }

      if(m_uniqueOpensCount != null) {
         this.m_uniqueOpensCount = this.checkProperty("uniqueOpensCount", this.m_uniqueOpensCount, m_uniqueOpensCount);
      }

      if(m_unsubscribeCount != null) {
         this.m_unsubscribeCount = this.checkProperty("unsubscribeCount", this.m_unsubscribeCount, m_unsubscribeCount);
      }

   }

   /**
    * Binds a new record to an action with every counter at zero; a null action leaves companionOf
    * null.
    */
   public EmailActionKPIs(PDORef<EmailAction> m_companionOf) {
      this._setupPropertyDefaults();
      if(m_companionOf != null) {
         this.m_companionOf = this.checkProperty("companionOf", this.m_companionOf, m_companionOf);
      }

   }

   /**
    * Used by _createClone. Plain assignment means the copy holds the same companionOf reference
    * object as the original, not a new one.
    */
   protected EmailActionKPIs(EmailActionKPIs d_original, int d_level) {
      super(d_original, d_level);
      this.m_clicksCount = d_original.m_clicksCount;
      this.m_companionOf = d_original.m_companionOf;
      this.m_deliveredCount = d_original.m_deliveredCount;
      this.m_openedCount = d_original.m_openedCount;
      this.m_sentCount = d_original.m_sentCount;
      this.m_uniqueClicksCount = d_original.m_uniqueClicksCount;
      this.m_uniqueOpensCount = d_original.m_uniqueOpensCount;
      this.m_unsubscribeCount = d_original.m_unsubscribeCount;
   }

   protected N4Object _createClone(int d_level) {
      return new EmailActionKPIs(this, d_level);
   }

   /**
    * Rebuilds a record from its serialized map. The map goes to the superclass first. After that,
    * each known key is removed from the map as it is read, so the caller's map is changed. An
    * empty map gives plain defaults. Otherwise a missing or null counter becomes zero and a
    * missing companionOf stays null. Counter values must already be Long objects; an Integer value
    * fails its cast with ClassCastException.
    */
   public EmailActionKPIs(Map<String, Object> d_serialized) {
      super(d_serialized);
      if(d_serialized.isEmpty()) {
         this._setupPropertyDefaults();
      } else {
         Object o0Object = d_serialized.remove("clicksCount");
         if(o0Object != null) {
            this.m_clicksCount = this.checkProperty("clicksCount", (Long)null, (Long)o0Object);
         } else {
            this.m_clicksCount = Long.valueOf(0L);
         }

         Object o1Object = d_serialized.remove("companionOf");
         if(o1Object != null) {
            this.m_companionOf = this.checkProperty("companionOf", (PDORef)null, (PDORef)o1Object);
         }

         Object o2Object = d_serialized.remove("deliveredCount");
         if(o2Object != null) {
            this.m_deliveredCount = this.checkProperty("deliveredCount", (Long)null, (Long)o2Object);
         } else {
            this.m_deliveredCount = Long.valueOf(0L);
         }

         Object o3Object = d_serialized.remove("openedCount");
         if(o3Object != null) {
            this.m_openedCount = this.checkProperty("openedCount", (Long)null, (Long)o3Object);
         } else {
            this.m_openedCount = Long.valueOf(0L);
         }

         Object o4Object = d_serialized.remove("sentCount");
         if(o4Object != null) {
            this.m_sentCount = this.checkProperty("sentCount", (Long)null, (Long)o4Object);
         } else {
            this.m_sentCount = Long.valueOf(0L);
         }

         Object o5Object = d_serialized.remove("uniqueClicksCount");
         if(o5Object != null) {
            this.m_uniqueClicksCount = this.checkProperty("uniqueClicksCount", (Long)null, (Long)o5Object);
         } else {
            this.m_uniqueClicksCount = Long.valueOf(0L);
         }

         Object o6Object = d_serialized.remove("uniqueOpensCount");
         if(o6Object != null) {
            this.m_uniqueOpensCount = this.checkProperty("uniqueOpensCount", (Long)null, (Long)o6Object);
         } else {
            this.m_uniqueOpensCount = Long.valueOf(0L);
         }

         Object o7Object = d_serialized.remove("unsubscribeCount");
         if(o7Object != null) {
            this.m_unsubscribeCount = this.checkProperty("unsubscribeCount", (Long)null, (Long)o7Object);
         } else {
            this.m_unsubscribeCount = Long.valueOf(0L);
         }

      }
   }

   /**
    * Returns true for the same instance, otherwise only for another EmailActionKPIs whose
    * attributes all match under strict comparison. The instanceof test alone already rejects null.
    */
   public boolean strictEquals(Object d_object) {
      if(this == d_object) {
         return true;
      } else {
         return d_object != null && d_object instanceof EmailActionKPIs?this.attributesEquals((EmailActionKPIs)d_object, true):false;
      }
   }

   /**
    * Compares the eight properties in declaration order and returns false at the first difference.
    * Only when all match does it defer to the superclass comparison, passing the same strictness
    * flag.
    */
   protected boolean attributesEquals(EmailActionKPIs d_object, boolean d_strict) {
      return !CompareHelper.strictOrLooseEquals(this.m_clicksCount, d_object.m_clicksCount, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_companionOf, d_object.m_companionOf, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_deliveredCount, d_object.m_deliveredCount, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_openedCount, d_object.m_openedCount, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_sentCount, d_object.m_sentCount, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_uniqueClicksCount, d_object.m_uniqueClicksCount, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_uniqueOpensCount, d_object.m_uniqueOpensCount, d_strict)?false:(!CompareHelper.strictOrLooseEquals(this.m_unsubscribeCount, d_object.m_unsubscribeCount, d_strict)?false:super.attributesEquals(d_object, d_strict))))))));
   }

   public Long getClicksCount() {
      return this.m_clicksCount;
   }

   /**
    * checkImmutable runs before anything else. The field is written only through the lambda passed
    * to checkAndSetChangedValue, which also receives the property key and the old and new values.
    */
   public void setCompanionOf(PDORef<EmailAction> d_companionOf) {
      this.checkImmutable();
      this.checkAndSetChangedValue("companionOf", this.m_companionOf, d_companionOf, (d_value) -> {
         this.m_companionOf = d_value;
      });
   }

   public PDORef<EmailAction> getCompanionOf() {
      return this.m_companionOf;
   }

   public Long getDeliveredCount() {
      return this.m_deliveredCount;
   }

   public Long getOpenedCount() {
      return this.m_openedCount;
   }

   public Long getSentCount() {
      return this.m_sentCount;
   }

   public Long getUniqueClicksCount() {
      return this.m_uniqueClicksCount;
   }

   public Long getUniqueOpensCount() {
      return this.m_uniqueOpensCount;
   }

   public Long getUnsubscribeCount() {
      return this.m_unsubscribeCount;
   }

   /**
    * The display info is produced by a named JSONTransformator transformation of this object, not
    * assembled field by field here.
    */
   protected DisplayInfo _createDisplayInfo() {
      return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailActionKPIs##DisplayInfo", this, true, null);
   }

   /**
    * Builds the command that fetches the KPI record for one action but does not run it. The action
    * is placed both in the parameter map under "action" and in an ApplyCommandParameter. The
    * target URI is the same collection URI that getN4URI returns, so it depends on the
    * organization context current at build time.
    */
   public static Command<EmailActionKPIs, Void> getGetForActionCommand(PDORef<EmailAction> action) {
      HashMap<String,Object> parameters = new HashMap<String,Object>();
      parameters.put("action", action);
      Command<EmailActionKPIs, Void> command = new Command<EmailActionKPIs, Void>(new StaticCommandReceiver(), "n4.metacompany.marketing.campaigns.actions.commands.GetEmailActionKPIsForActionCommand", PersistenceOperation.OTHER, "getForAction", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_emailactionkpis", new AuthPermissionGroup[]{AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE});
      command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, action)});
      return command;
   }
   /**
    * Builds the command through getGetForActionCommand and executes it at once; success or error
    * arrives through the returned promise.
    */
   public static Promise<CommandResult<EmailActionKPIs, Void>, CommandError> getForAction(PDORef<EmailAction> action) {
      Command<EmailActionKPIs, Void> command = EmailActionKPIs.getGetForActionCommand(action);
      return CommandExecutor.executeCommand(command);
   }

   /**
    * Both reference getters call _getDOReference with EmailActionKPIsDORef. This one returns the
    * result as the generic PDORef, and the next one returns it as its own class.
    */
   public PDORef<EmailActionKPIs> getDOReference(boolean d_copyDisplayInfo) {
      return this._getDOReference(EmailActionKPIsDORef.class, d_copyDisplayInfo);
   }

   public EmailActionKPIsDORef getEmailActionKPIsDOReference(boolean d_copyDisplayInfo) {
      return (EmailActionKPIsDORef)this._getDOReference(EmailActionKPIsDORef.class, d_copyDisplayInfo);
   }

   /**
    * Addresses this one record, using the record's own space organization and its ID. getN4URI
    * below instead names the whole collection in the current organization context and carries no
    * ID.
    */
   public N4URI getTargetURI() {
      return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "marketing_emailactionkpis", this.getID());
   }

   public static String getN4URI() {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_emailactionkpis";
   }

   /**
    * The lookup URI comes from getN4URI, so it uses the current organization context rather than
    * any record's own space.
    */
   public static Promise<EmailActionKPIs, ?> loadByID(String id) {
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   /**
    * Writes each non-null property under its key in declaration order, then lets the superclass
    * write its fields. A record with no companionOf simply has no such key, and the Map
    * constructor reads that back as null.
    */
   protected void serializeToNFON(NFONSerializerAPI d_serializer) throws IOException {
      Long m_clicksCount = this.m_clicksCount;
      if(m_clicksCount != null) {
         d_serializer.serializeValue("clicksCount", m_clicksCount);
      }

      PDORef m_companionOf = this.m_companionOf;
      if(m_companionOf != null) {
         d_serializer.serializeValue("companionOf", m_companionOf);
      }

      Long m_deliveredCount = this.m_deliveredCount;
      if(m_deliveredCount != null) {
         d_serializer.serializeValue("deliveredCount", m_deliveredCount);
      }

      Long m_openedCount = this.m_openedCount;
      if(m_openedCount != null) {
         d_serializer.serializeValue("openedCount", m_openedCount);
      }

      Long m_sentCount = this.m_sentCount;
      if(m_sentCount != null) {
         d_serializer.serializeValue("sentCount", m_sentCount);
      }

      Long m_uniqueClicksCount = this.m_uniqueClicksCount;
      if(m_uniqueClicksCount != null) {
         d_serializer.serializeValue("uniqueClicksCount", m_uniqueClicksCount);
      }

      Long m_uniqueOpensCount = this.m_uniqueOpensCount;
      if(m_uniqueOpensCount != null) {
         d_serializer.serializeValue("uniqueOpensCount", m_uniqueOpensCount);
      }

      Long m_unsubscribeCount = this.m_unsubscribeCount;
      if(m_unsubscribeCount != null) {
         d_serializer.serializeValue("unsubscribeCount", m_unsubscribeCount);
      }

      super.serializeToNFON(d_serializer);
   }

   public void toNFON(NFONSerializerAPI d_serializer) throws IOException {
      d_serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.email.EmailActionKPIs");
      this.serializeToNFON(d_serializer);
   }

   /**
    * This is the same collection segment that getTargetURI, getN4URI and the command target URI
    * use.
    */
   protected String getTypeShortName() {
      return "marketing_emailactionkpis";
   }
}
