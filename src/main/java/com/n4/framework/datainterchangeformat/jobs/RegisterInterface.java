/*
 * Holds a persistable object with a single name property, plus factory methods for commands that
 * act on it. Instances are built empty, from a property map, or by copying through _createClone,
 * and are compared and serialized to NFON using that one field on top of the base class state.
 * Each getXCommand method only builds and returns a new BatchableQueueableCommand that targets
 * this object, with a fully qualified command name, PersistenceOperation.OTHER, a method name and
 * a parameter map; nothing is run here. Display data comes from named JSONTransformator
 * transformations, and references and URIs come from the shared type short name
 * "datainterchangeformat_registerinterface".
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.resources.QuantityBasedResourceEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterInterface extends PersistableDataObject implements SupportsNFON
{
   /**
    * Property key used in three places: the map constructor, the change tracking in setName, and
    * serializeToNFON. Changing it changes all three together.
    */
   protected static final String PROPERTY_NAME = "name";
   private static final long serialVersionUID = 20181204122713836L;

   /**
    * The only state this class adds. It stays null until it is set, and while it is null
    * serializeToNFON writes no entry for it.
    */
   @NFON_READ
   private String m_name;

   public RegisterInterface()
   {

   }

   /**
    * Used by _createClone. The base class copies its own state according to copyMode, then the
    * name String reference is shared; this is harmless because String is immutable.
    */
   protected RegisterInterface( RegisterInterface other, int copyMode )
   {
      super( other, copyMode );
      m_name = other.m_name;
   }

   @Override
   protected N4Object _createClone( int copyMode )
   {
      return new RegisterInterface( this, copyMode );
   }

   /**
    * The base constructor reads the map first, then this constructor takes the name entry out of
    * the same map, so the caller's map no longer has that key afterwards. A value under "name"
    * that is not a String throws ClassCastException at the cast.
    */
   public RegisterInterface( Map<String,Object> map )
   {
      super( map );
      // An empty map leaves the name null and skips the lookup.
      if(map.isEmpty()) return;
      Object val = null;

      val = map.remove( PROPERTY_NAME );
      // A missing or null entry leaves m_name untouched. Otherwise the value passes through
      // checkProperty before it is stored.
      if ( val != null ) m_name = checkProperty( PROPERTY_NAME, null, (String)val );
   }

   /**
    * Checks identity first, then null and type with instanceof, so a subclass instance can still
    * compare equal. The rest of the work goes to attributesEquals in strict mode.
    */
   @Override
   public boolean strictEquals( Object obj )
   {
      if( this==obj ) return( true );
      if( obj==null || !( obj instanceof RegisterInterface ) ) return( false );

      return( attributesEquals( (RegisterInterface)obj,true ) );
   }

   /**
    * The names are compared first and a mismatch returns false right away. Only when they match
    * are the base class attributes compared, using the same strict flag.
    */
   protected boolean attributesEquals(RegisterInterface other, boolean strict)
   {
      if( !CompareHelper.strictOrLooseEquals( m_name, other.m_name, strict ) ) return( false );

      return (super.attributesEquals(other, strict));
   }

   public void setName(String value)
   {
      // The immutability check runs before any value is compared or assigned.
      checkImmutable();
      // The lambda is the only path by which the new value reaches m_name, so the assignment
      // happens inside checkAndSetChangedValue together with its change tracking for "name".
      checkAndSetChangedValue(PROPERTY_NAME, m_name, value, value2 -> m_name = value2);
   }

   public String getName()
   {
      return ( m_name );
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The transformation is looked up by the fully qualified class name plus "##DisplayInfo". If
      // the transformation returns another type, the cast throws ClassCastException.
      return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.datainterchangeformat.jobs.RegisterInterface##DisplayInfo",
            this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      // Same lookup as _createDisplayInfo, with the "##DisplayObject" suffix.
      return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.datainterchangeformat.jobs.RegisterInterface##DisplayObject",
            this, true, null);
   }

   public BatchableQueueableCommand<DataList<QuantityBasedResourceEDIFormat>, Void> getGetResourcesCommand()
   {
      // Commands with no arguments still pass a new, empty parameter map.
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<DataList<QuantityBasedResourceEDIFormat>, Void> command = new BatchableQueueableCommand(
            this, "n4.datainterchangeformat.jobs.RegisterInterface.getResourcesCommand", PersistenceOperation.OTHER,
            "getResources", false, params);
      return command;
   }

   public BatchableQueueableCommand<DataList<Object>, Void> getGetLayoutCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<DataList<Object>, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getLayoutCommand", PersistenceOperation.OTHER,
            "getLayout", false, params);
      return command;
   }

   /**
    * Both arguments go into the parameter map under "order" and "process", while the
    * ApplyCommandParameter array holds only the order. Each entry in that array is built with the
    * same constant 128 and a null second argument.
    */
   public BatchableQueueableCommand<Void, Void> getPersistOrderCommand(OrderEDIFormat order, Boolean process)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("order", order);
      params.put("process", process);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.persistOrderCommand", PersistenceOperation.OTHER,
            "persistOrder", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] { new ApplyCommandParameter(128, null,
                  order) });
      return command;
   }

   /**
    * Same command name and method name as the two-argument overload, but the parameter map has no
    * "process" key at all.
    */
   public BatchableQueueableCommand<Void, Void> getPersistOrderCommand(OrderEDIFormat order)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("order", order);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.persistOrderCommand", PersistenceOperation.OTHER,
            "persistOrder", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] { new ApplyCommandParameter(128, null,
                  order) });
      return command;
   }

   /**
    * Sends the given order under the "order" key to the "setCurrentOrder" method and registers it
    * as the single apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getSetCurrentOrderCommand(OrderEDIFormat order)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("order", order);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.setCurrentOrderCommand", PersistenceOperation.OTHER,
            "setCurrentOrder", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] { new ApplyCommandParameter(128, null,
                  order) });
      return command;
   }

   /**
    * Takes no arguments; the command's result type is the current OrderEDIFormat.
    */
   public BatchableQueueableCommand<OrderEDIFormat, Void> getGetCurrentOrderCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<OrderEDIFormat, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getCurrentOrderCommand", PersistenceOperation.OTHER,
            "getCurrentOrder", false, params);
      return command;
   }

   public BatchableQueueableCommand<OrderEDIFormat, Void> getEvaluateOrderCommand(OrderEDIFormat order)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("order", order);
      BatchableQueueableCommand<OrderEDIFormat, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.evaluateOrderCommand", PersistenceOperation.OTHER,
            "evaluateOrder", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] { new ApplyCommandParameter(128, null,
                  order) });
      return command;
   }

   /**
    * The ID string is stored under the key "order", the same key the order-taking commands use for
    * an OrderEDIFormat, and it is also the single apply parameter.
    */
   public BatchableQueueableCommand<OrderEDIFormat, Void> getGetOrderCommand(String ID)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("order", ID);
      BatchableQueueableCommand<OrderEDIFormat, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getOrderCommand", PersistenceOperation.OTHER,
            "getOrder", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, ID) });
      return command;
   }

   /**
    * ID and name go into the map under their own keys. They appear in the apply parameter array in
    * that order, ID first and then name.
    */
   public BatchableQueueableCommand<String, Void> getGetImageForResourceCommand(String ID, String name)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("ID", ID);
      params.put("name", name);
      BatchableQueueableCommand<String, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getImageForResourceCommand", PersistenceOperation.OTHER,
            "getImageForResource", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] {
                  new ApplyCommandParameter(128, null, ID),
                  new ApplyCommandParameter(128, null, name) });
      return command;
   }

   /**
    * Same layout as getGetImageForResourceCommand; only the command name and method name differ.
    */
   public BatchableQueueableCommand<String, Void> getGetImageForContactCommand(String ID, String name)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("ID", ID);
      params.put("name", name);
      BatchableQueueableCommand<String, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getImageForContactCommand", PersistenceOperation.OTHER,
            "getImageForContact", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] {
                  new ApplyCommandParameter(128, null, ID),
                  new ApplyCommandParameter(128, null, name) });
      return command;
   }

   /**
    * Takes no parameters and returns a list of EntityRef subtypes. getGetStaffCommand below has
    * the same shape, differing only in names.
    */
   public BatchableQueueableCommand<DataList<? extends EntityRef>, Void> getGetCustomersCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<DataList<? extends EntityRef>, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getCustomersCommand", PersistenceOperation.OTHER,
            "getCustomers", false, params);
      return command;
   }

   public BatchableQueueableCommand<DataList<? extends EntityRef>, Void> getGetStaffCommand()
   {
      Map<String, Object> params = new HashMap<>();
      BatchableQueueableCommand<DataList<? extends EntityRef>, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getStaffCommand", PersistenceOperation.OTHER, "getStaff",
            false, params);
      return command;
   }

   /**
    * The boxed Boolean goes into the map as given, null included. Unlike the commands that carry
    * an order, no ApplyCommandParameter is registered.
    */
   public BatchableQueueableCommand<DataList<String>, Void> getGetIncompleteOrdersCommand(Boolean filterCurrentUser)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("filterCurrentUser", filterCurrentUser);
      BatchableQueueableCommand<DataList<String>, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getIncompleteOrdersCommand", PersistenceOperation.OTHER,
            "getIncompleteOrders", false, params);
      return command;
   }

   /**
    * Same layout as getGetIncompleteOrdersCommand; only the command name and method name differ.
    */
   public BatchableQueueableCommand<DataList<String>, Void> getGetOrderHistoryCommand(Boolean filterCurrentUser)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("filterCurrentUser", filterCurrentUser);
      BatchableQueueableCommand<DataList<String>, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.getOrderHistoryCommand", PersistenceOperation.OTHER,
            "getOrderHistory", false, params);
      return command;
   }

   /**
    * The user string is both a map entry and the single apply parameter.
    */
   public BatchableQueueableCommand<Void, Void> getSetCurrentUserCommand(String user)
   {
      Map<String, Object> params = new HashMap<>();
      params.put("user", user);
      BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand(this,
            "n4.datainterchangeformat.jobs.RegisterInterface.setCurrentUserCommand", PersistenceOperation.OTHER,
            "setCurrentUser", false, params);
      command.setApplyCommandParameters(
            new ApplyCommandParameter[] {
                  new ApplyCommandParameter(128, null, user) });
      return command;
   }

   @Override
   public PDORef<RegisterInterface> getDOReference(boolean copyDisplayInfo)
   {
      // Passes RegisterInterfaceDORef.class so that _getDOReference builds the typed reference.
      // getRegisterInterfaceDOReference relies on this to make its cast work.
      return _getDOReference(RegisterInterfaceDORef.class, copyDisplayInfo);
   }

   public RegisterInterfaceDORef getRegisterInterfaceDOReference(boolean copyDisplayInfo)
   {
      return (RegisterInterfaceDORef) _getDOReference(RegisterInterfaceDORef.class, copyDisplayInfo);
   }

   @Override
   public N4URI getTargetURI()
   {
      // Built from this instance's space organization and ID, with the same type segment that
      // getTypeShortName returns.
      return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(),
            "datainterchangeformat_registerinterface",
            this.getID());
   }

   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext()
            + "/datainterchangeformat_registerinterface";
   }

   @Override
   protected String getTypeShortName()
      {
         // Must stay identical to the type segment in getTargetURI and getN4URI.
         return("datainterchangeformat_registerinterface");
      }

   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      String value = null;
      value = m_name;
      // The name is written before the base class properties, and only when it is non-null.
      if( value != null ) serializer.serializeValue(PROPERTY_NAME, value);

      super.serializeToNFON(serializer);
   }

   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      // The "@type" tag is written before any property, so it leads the serialized output.
      serializer.serializeValue("@type", "n4.datainterchangeformat.jobs.RegisterInterface");
      serializeToNFON(serializer);
   }

}
