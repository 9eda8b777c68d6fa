/*
 * Models a brand as a persistable data object: an owner reference, nested business, contact and
 * color records, text fields, a default-brand flag and a list of social media link references.
 * Values come in through the plain, argument, clone and property-map constructors. They change
 * through setters that call checkImmutable before checkAndSetChangedValue, and go out through NFON
 * serialization, display transforms and equality checks. Remote work is done by building create,
 * update and get-default-brand command objects, and by loading instances through a type URI built
 * from the current organization context.
 */
package com.n4.framework.metacompany.marketing.brands;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.WebAddress;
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
import java.util.function.Supplier;

/**
 * Base-class attributes are handled after Brand's own fields: attributesEquals compares them last
 * and serializeToNFON writes them last. toNFON is the public NFON entry point that this class
 * declares.
 */
public class Brand extends PersistableDataObject implements Deletable, SupportsNFON {
   /**
    * Fixed version for Java serialization; changing it makes Brand instances serialized earlier
    * fail to deserialize with InvalidClassException.
    */
   private static final long serialVersionUID = 20200707175527218L;
   /**
    * These property keys are used by the map constructor, checkProperty, checkAndSetChangedValue,
    * checkForObserving and the update command maps. serializeToNFON and getClassCommandMappings
    * spell the same names as string literals, so renaming a constant means editing those literals
    * as well.
    */
   protected static final String PROPERTY_BELONGSTO = "belongsTo";
   protected static final String PROPERTY_BRANDCOLORS = "brandColors";
   protected static final String PROPERTY_BUSINESSINFORMATION = "businessInformation";
   protected static final String PROPERTY_CONTACTINFORMATION = "contactInformation";
   protected static final String PROPERTY_DESCRIPTION = "description";
   protected static final String PROPERTY_EMAILBOILERPLATEINFOTEXT = "emailBoilerplateInfoText";
   protected static final String PROPERTY_ISORGANIZATIONDEFAULTBRAND = "isOrganizationDefaultBrand";
   protected static final String PROPERTY_NAME = "name";
   protected static final String PROPERTY_SOCIALMEDIALINKS = "socialMediaLinks";
   /**
    * Stores suppliers rather than instances, so each call to a supplier builds a new
    * BusinessInformation or ContactInformation instead of sharing one object among brands. The two
    * keys are the same two properties that are passed to _getPlatformDefaultAndUpdateState.
    */
   private static final Map<String, Object> s_platformDefaultValues;
   /**
    * Final, so every constructor path assigns it exactly once, including both branches of the map
    * constructor. Each element is a reference to a WebAddress, not the address itself. It is the
    * only property serializeToNFON writes without a null check.
    */
   @NFON_READ
   private final DataList<IDORef<?, WebAddress>> m_socialMediaLinks;
   /**
    * Owner reference. The clone constructor copies this reference directly instead of cloning it,
    * so a clone and its source share it. It has no command mapping entry and is not an argument of
    * either update command.
    */
   @NFON_READ
   private PDORef<?> m_belongsTo;
   /**
    * Set only by the clone constructor, the map constructor or setBrandColors. After new Brand()
    * or either argument constructor it stays null until setBrandColors is called.
    */
   @NFON_READ
   private BrandColors m_brandColors;
   /**
    * Every constructor path except cloning starts this at the platform default for its key, and a
    * caller-supplied non-null value then replaces it. The clone constructor instead takes a
    * deep-copy-flag clone of the source's value.
    */
   @NFON_READ
   private BusinessInformation m_businessInformation;
   /**
    * Defaulted, cloned and replaced exactly like businessInformation, using its own key in the
    * default lookup.
    */
   @NFON_READ
   private ContactInformation m_contactInformation;
   /**
    * Null unless supplied through the property map, the clone source or setDescription. While
    * null, serializeToNFON leaves the key out.
    */
   @NFON_READ
   private String m_description;
   /**
    * Follows the same rules as description: no argument constructor sets it, and a null value is
    * omitted from NFON output.
    */
   @NFON_READ
   private String m_emailBoilerplateInfoText;
   /**
    * Boxed Boolean that the plain, argument and map constructors default to FALSE, never null.
    * This class has no setter for it, so its value comes from a constructor argument, a map entry
    * or a clone source.
    */
   @NFON_READ
   private Boolean m_isOrganizationDefaultBrand;
   /**
    * Set by the argument constructors, the map constructor or setName; otherwise null.
    */
   @NFON_READ
   private String m_name;

   static {
      // Filled once during class initialization; nothing else in this class writes to the map
      // afterwards.
      s_platformDefaultValues = new HashMap<String, Object>();
      // The cast to Supplier gives the lambda a functional-interface target type. A lambda passed
      // where the map expects an Object would not compile without it.
      s_platformDefaultValues.put(PROPERTY_BUSINESSINFORMATION, (Supplier<BusinessInformation>) () -> new BusinessInformation());
      s_platformDefaultValues.put(PROPERTY_CONTACTINFORMATION, (Supplier<ContactInformation>) () -> new ContactInformation());
   }

   /**
    * Shared by the plain, argument and empty-map constructors so they all start from the same
    * defaults. The final list field cannot be assigned in a method, so each constructor creates it
    * itself. belongsTo, brandColors, description, emailBoilerplateInfoText and name are left null
    * here.
    */
   private final void _setupPropertyDefaults() {
      // Both nested records go through _getPlatformDefaultAndUpdateState with their property key.
      // The map constructor makes the same call as its fallback when a key is missing.
      m_businessInformation = _getPlatformDefaultAndUpdateState(PROPERTY_BUSINESSINFORMATION);
      m_contactInformation = _getPlatformDefaultAndUpdateState(PROPERTY_CONTACTINFORMATION);
      // FALSE rather than null, so a freshly built brand has a definite answer for the
      // default-brand flag.
      m_isOrganizationDefaultBrand = Boolean.FALSE;
   }

   /**
    * All defaults come from _setupPropertyDefaults and the social media list starts empty; every
    * field without a default stays null.
    */
   public Brand() {
      _setupPropertyDefaults();
      m_socialMediaLinks = new DataList<IDORef<?, WebAddress>>();
   }

   /**
    * A null argument means "keep the default". For example, new Brand(ref, null, null, null,
    * "Main", null) ends up with default business and contact information, flag FALSE, name "Main"
    * and an empty list. description, brandColors and emailBoilerplateInfoText have no parameter
    * here and stay null.
    */
   public Brand(final PDORef<?> belongsTo,
                final BusinessInformation businessInformation,
                final ContactInformation contactInformation,
                final Boolean isOrganizationDefaultBrand,
                final String name,
                final DataList<IDORef<?, WebAddress>> socialMediaLinks) {
      // Defaults must be in place before the checks below, because each checkProperty call
      // receives the current field as its old value. A supplied businessInformation is therefore
      // checked against the default it replaces, not against null.
      _setupPropertyDefaults();
      m_socialMediaLinks = new DataList<IDORef<?, WebAddress>>();
      if (belongsTo != null) {
         m_belongsTo = checkProperty(PROPERTY_BELONGSTO, m_belongsTo, belongsTo);
      }
      if (businessInformation != null) {
         m_businessInformation = checkProperty(PROPERTY_BUSINESSINFORMATION, m_businessInformation, businessInformation);
      }
      if (contactInformation != null) {
         m_contactInformation = checkProperty(PROPERTY_CONTACTINFORMATION, m_contactInformation, contactInformation);
      }
      if (isOrganizationDefaultBrand != null) {
         m_isOrganizationDefaultBrand = checkProperty(PROPERTY_ISORGANIZATIONDEFAULTBRAND, m_isOrganizationDefaultBrand, isOrganizationDefaultBrand);
      }
      if (name != null) {
         m_name = checkProperty(PROPERTY_NAME, m_name, name);
      }
      if (socialMediaLinks != null) {
         // The caller's list is read, not adopted: pushAll adds its elements to the list created
         // above, and the field keeps pointing at that new list.
         m_socialMediaLinks.pushAll(socialMediaLinks);
      }
   }

   /**
    * Sets only the owner and the name; every other field ends up as it would after new Brand().
    */
   public Brand(final PDORef<?> belongsTo,
                final String name) {
      _setupPropertyDefaults();
      m_socialMediaLinks = new DataList<IDORef<?, WebAddress>>();
      if (belongsTo != null) {
         m_belongsTo = checkProperty(PROPERTY_BELONGSTO, m_belongsTo, belongsTo);
      }
      if (name != null) {
         m_name = checkProperty(PROPERTY_NAME, m_name, name);
      }
   }

   /* ***************************************************************************** */

   /*
    * Copy constructor used for cloning
    */
   protected Brand(final Brand src,
                   final int deepCopyFlags) {
      // The superclass copy runs first with the same deep-copy flags, so base attributes are
      // copied before Brand's fields.
      super(src, deepCopyFlags);
      // Copied by reference, so the clone points at the same owner reference object as the source.
      m_belongsTo = src.m_belongsTo;
      // Each nested record is cloned with the caller's deep-copy flags. It then goes through
      // checkProperty with a null old value, as if the property were being set for the first time
      // on the new object.
      m_brandColors = checkProperty(PROPERTY_BRANDCOLORS,
                                    null,
                                    N4Object.<BrandColors> cloneCopy(src.m_brandColors, deepCopyFlags));
      m_businessInformation = checkProperty(PROPERTY_BUSINESSINFORMATION,
                                            null,
                                            N4Object.<BusinessInformation> cloneCopy(src.m_businessInformation, deepCopyFlags));
      m_contactInformation = checkProperty(PROPERTY_CONTACTINFORMATION,
                                           null,
                                           N4Object.<ContactInformation> cloneCopy(src.m_contactInformation, deepCopyFlags));
      // Strings and Boolean are immutable in Java, so sharing these references has the same effect
      // as copying the values.
      m_description = src.m_description;
      m_emailBoilerplateInfoText = src.m_emailBoilerplateInfoText;
      m_isOrganizationDefaultBrand = src.m_isOrganizationDefaultBrand;
      m_name = src.m_name;
      // The social media list is cloned as well, and this single assignment satisfies the final
      // field in the clone path.
      m_socialMediaLinks = checkProperty(PROPERTY_SOCIALMEDIALINKS,
                                         null,
                                         N4Object.<DataList<IDORef<?, WebAddress>>> cloneCopy(src.m_socialMediaLinks, deepCopyFlags));
   }

   /**
    * Gives the cloning machinery a Brand built by the copy constructor above, so a clone gets all
    * of Brand's fields copied by those rules.
    */
   @Override
   protected N4Object _createClone(final int deepCopyFlags) {
      return new Brand(this, deepCopyFlags);
   }

   /**
    * The suppression covers the unchecked cast to the generic DataList type further down.
    */
   @SuppressWarnings("unchecked")
   public Brand(final Map<String, Object> props) {
      // The superclass receives the full map first, before this constructor removes any of Brand's
      // own keys from it.
      super(props);
      // An empty map gives the same state as new Brand(), and the early return skips all key
      // handling. In the non-empty branch the same defaults are applied key by key instead.
      if (props.isEmpty()) {
         _setupPropertyDefaults();
         m_socialMediaLinks = new DataList<IDORef<?, WebAddress>>();
         return;
      } else {
         //
         // Each handled property is removed from the map
         Object propValue;
         // remove both reads and deletes the key, so the caller's map is changed by this
         // constructor. A missing key and a key mapped to null both produce null here and are
         // handled the same way.
         propValue = props.remove(PROPERTY_BELONGSTO);
         if (propValue != null) {
            // The value is cast without any conversion, so a map value of the wrong type throws
            // ClassCastException at this cast.
            m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<?>) propValue);
         }
         propValue = props.remove(PROPERTY_BRANDCOLORS);
         if (propValue != null) {
            m_brandColors = checkProperty(PROPERTY_BRANDCOLORS, null, (BrandColors) propValue);
         }
         // For defaulted properties, an absent or null value falls back to the same default that
         // _setupPropertyDefaults uses. For example, a map holding only "name" ends with default
         // business and contact information, flag FALSE and an empty list, the same as the short
         // constructor with that name.
         propValue = props.remove(PROPERTY_BUSINESSINFORMATION);
         if (propValue != null) {
            m_businessInformation = checkProperty(PROPERTY_BUSINESSINFORMATION, null, (BusinessInformation) propValue);
         } else {
            m_businessInformation = _getPlatformDefaultAndUpdateState(PROPERTY_BUSINESSINFORMATION);
         }
         propValue = props.remove(PROPERTY_CONTACTINFORMATION);
         if (propValue != null) {
            m_contactInformation = checkProperty(PROPERTY_CONTACTINFORMATION, null, (ContactInformation) propValue);
         } else {
            m_contactInformation = _getPlatformDefaultAndUpdateState(PROPERTY_CONTACTINFORMATION);
         }
         propValue = props.remove(PROPERTY_DESCRIPTION);
         if (propValue != null) {
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) propValue);
         }
         propValue = props.remove(PROPERTY_EMAILBOILERPLATEINFOTEXT);
         if (propValue != null) {
            m_emailBoilerplateInfoText = checkProperty(PROPERTY_EMAILBOILERPLATEINFOTEXT, null, (String) propValue);
         }
         // An explicit FALSE or TRUE in the map is kept; only an absent or null entry gives the
         // FALSE default below.
         propValue = props.remove(PROPERTY_ISORGANIZATIONDEFAULTBRAND);
         if (propValue != null) {
            m_isOrganizationDefaultBrand = checkProperty(PROPERTY_ISORGANIZATIONDEFAULTBRAND, null, (Boolean) propValue);
         } else {
            m_isOrganizationDefaultBrand = Boolean.FALSE;
         }
         propValue = props.remove(PROPERTY_NAME);
         if (propValue != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String) propValue);
         }
         propValue = props.remove(PROPERTY_SOCIALMEDIALINKS);
         if (propValue != null) {
            // A supplied list goes through checkProperty and the result is assigned directly. The
            // argument constructor, by contrast, pushes the elements into a fresh list.
            m_socialMediaLinks = checkProperty(PROPERTY_SOCIALMEDIALINKS, null, (DataList<IDORef<?, WebAddress>>) propValue);
         } else {
            // When the key is absent, a new empty list is created so the final field is always
            // assigned on this path too.
            m_socialMediaLinks = new DataList<IDORef<?, WebAddress>>();
         }
      }
   }

   /**
    * @param otherObject
    *           the comparison object
    * @return whether given object has the same value
    */
   @Override
   public boolean strictEquals(final Object otherObject) {
      // The same instance is always equal to itself, without comparing any fields.
      if (this == otherObject) {
         return true;
      }
      if (otherObject == null) {
         return false;
      }
      // Uses instanceof, so an instance of a Brand subclass can also be equal if all compared
      // fields match.
      if (!(otherObject instanceof Brand)) {
         return false;
      }
      // matchRefs is true, so every field comparison in attributesEquals is made in strict mode.
      return attributesEquals((Brand) otherObject, true);
   }

   /**
    * @param otherObject
    *           the comparison object
    * @return whether given object has the same value
    */
   protected boolean attributesEquals(final Brand otherObject,
                                      final boolean matchRefs) {
      // Fields are compared in a fixed order and the method returns false at the first mismatch.
      // Each comparison goes through CompareHelper.strictOrLooseEquals with the same matchRefs
      // flag, which selects the strict or loose variant for every field.
      if (!CompareHelper.strictOrLooseEquals(m_belongsTo, otherObject.m_belongsTo, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_brandColors, otherObject.m_brandColors, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_businessInformation, otherObject.m_businessInformation, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_contactInformation, otherObject.m_contactInformation, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_description, otherObject.m_description, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_emailBoilerplateInfoText, otherObject.m_emailBoilerplateInfoText, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_isOrganizationDefaultBrand, otherObject.m_isOrganizationDefaultBrand, matchRefs)) {
         return false;
      }
      if (!CompareHelper.strictOrLooseEquals(m_name, otherObject.m_name, matchRefs)) {
         return false;
      }
      // The list is compared as one value through the same helper, so element handling follows
      // CompareHelper's rules for DataList values.
      if (!CompareHelper.strictOrLooseEquals(m_socialMediaLinks, otherObject.m_socialMediaLinks, matchRefs)) {
         return false;
      }
      // Base-class attributes are checked last, and only once every Brand field has matched.
      return super.attributesEquals((PersistableDataObject) otherObject, matchRefs);
   }

   /**
    * set the belongsTo value if different
    */
   public void setBelongsTo(PDORef<?> value) {
      // checkImmutable runs before any comparison, so whatever it enforces applies even when the
      // new value equals the current one.
      checkImmutable();
      // The property key, current value and candidate value go to checkAndSetChangedValue. The
      // field is written only through the lambda, which receives the value to store.
      checkAndSetChangedValue(PROPERTY_BELONGSTO,
                              m_belongsTo,
                              value,
                              (result) -> m_belongsTo = result);
   }

   /**
    * @return the belongsTo
    */
   public PDORef<?> getBelongsTo() {
      // Returns the stored reference itself; no copy is made.
      return m_belongsTo;
   }

   /**
    * set the brandColors value if different
    */
   public void setBrandColors(BrandColors value) {
      // Uses the same check-then-set pattern as setBelongsTo, keyed by PROPERTY_BRANDCOLORS.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_BRANDCOLORS,
                              m_brandColors,
                              value,
                              (result) -> m_brandColors = result);
   }

   /**
    * @return the brandColors
    */
   public BrandColors getBrandColors() {
      // Returns the live nested object, so if BrandColors is mutable, changes made through it
      // alter this brand without going through setBrandColors.
      return m_brandColors;
   }

   /**
    * set the businessInformation value if different
    */
   public void setBusinessInformation(BusinessInformation value) {
      // Replaces the whole nested record through the same check-then-set pattern; to change parts
      // of it, call the record's own methods on the object from the getter.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_BUSINESSINFORMATION,
                              m_businessInformation,
                              value,
                              (result) -> m_businessInformation = result);
   }

   /**
    * @return the businessInformation
    */
   public BusinessInformation getBusinessInformation() {
      // Returns the live nested record, normally the platform default unless a caller replaced it.
      return m_businessInformation;
   }

   /**
    * set the contactInformation value if different
    */
   public void setContactInformation(ContactInformation value) {
      // Same pattern, keyed by PROPERTY_CONTACTINFORMATION; a null value is passed on to
      // checkAndSetChangedValue like any other value.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_CONTACTINFORMATION,
                              m_contactInformation,
                              value,
                              (result) -> m_contactInformation = result);
   }

   /**
    * @return the contactInformation
    */
   public ContactInformation getContactInformation() {
      return m_contactInformation;
   }

   /**
    * set the description value if different
    */
   public void setDescription(String value) {
      // Same pattern for the plain description text.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_DESCRIPTION,
                              m_description,
                              value,
                              (result) -> m_description = result);
   }

   /**
    * @return the description
    */
   public String getDescription() {
      return m_description;
   }

   /**
    * set the emailBoilerplateInfoText value if different
    */
   public void setEmailBoilerplateInfoText(String value) {
      // Same pattern for the email boilerplate text, which is otherwise set only through the map
      // or clone constructors.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_EMAILBOILERPLATEINFOTEXT,
                              m_emailBoilerplateInfoText,
                              value,
                              (result) -> m_emailBoilerplateInfoText = result);
   }

   /**
    * @return the emailBoilerplateInfoText
    */
   public String getEmailBoilerplateInfoText() {
      return m_emailBoilerplateInfoText;
   }

   /**
    * @return the isOrganizationDefaultBrand
    */
   public Boolean getIsOrganizationDefaultBrand() {
      // This class has only a getter for this flag; its value comes from a constructor or a clone
      // source and is FALSE by default.
      return m_isOrganizationDefaultBrand;
   }

   /**
    * set the name value if different
    */
   public void setName(String value) {
      // Same check-then-set pattern for the name.
      checkImmutable();
      checkAndSetChangedValue(PROPERTY_NAME,
                              m_name,
                              value,
                              (result) -> m_name = result);
   }

   /**
    * @return the name
    */
   public String getName() {
      return m_name;
   }

   /**
    * @return the socialMediaLinks without cloning
    */
   public DataList<IDORef<?, WebAddress>> getSocialMediaLinks() {
      // Returns the live list, so adding or removing elements through it changes this brand
      // directly and does not pass through checkImmutable in this class.
      return m_socialMediaLinks;
   }

   /**
    * Sets up observer handling
    */
   @SuppressWarnings("unchecked")
   @Override
   protected void observingChanged(final boolean observing) {
      // Only the four properties that hold nested objects are passed to checkForObserving, each
      // with the on or off flag. The string, Boolean and owner-reference fields are not.
      checkForObserving(observing, PROPERTY_BRANDCOLORS, m_brandColors);
      checkForObserving(observing, PROPERTY_BUSINESSINFORMATION, m_businessInformation);
      checkForObserving(observing, PROPERTY_CONTACTINFORMATION, m_contactInformation);
      checkForObserving(observing, PROPERTY_SOCIALMEDIALINKS, m_socialMediaLinks);
      // Base-class observing is updated after Brand's own nested properties.
      super.observingChanged(observing);
   }

   /**
    * Set up displayInfo record on a newly loaded or created object
    */
   @Override
   protected DisplayInfo _createDisplayInfo() {
      // The transform is chosen by a name string built from this class's fully qualified name plus
      // "##DisplayInfo". Moving or renaming the class leaves this key unchanged unless it is
      // edited by hand.
      return JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.brands.Brand##DisplayInfo",
                                                 this,
                                                 true,
                                                 null);
   }

   @Override
   public DisplayObject _createDisplayObject() {
      // Same named-transform approach with the "##DisplayObject" suffix; unlike
      // _createDisplayInfo, this method is public.
      return JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.brands.Brand##DisplayObject",
                                                 this,
                                                 true,
                                                 null);
   }

   /**
    * Generate CreateBrandCommand command
    */
   public QueueableCommand<Brand, Void> getCreateCommand() {
      // The create command gets an empty property map; the brand itself is passed as the receiver.
      final Map<String, Object> props = new HashMap<String, Object>();
      // Uses PersistenceOperation.CREATE and the false flag, where both update overloads use OTHER
      // and true.
      return new QueueableCommand<Brand, Void>(this,
                                               "n4.metacompany.marketing.brands.commands.CreateBrandCommand",
                                               PersistenceOperation.CREATE,
                                               "create",
                                               false,
                                               props,
                                               AuthPermissionGroup.N4_TOKEN_SCOPE);
   }

   /**
    * Generate UpdateBrandCommand command
    */
   public BatchableQueueableCommand<Void, Void> getUpdateCommand(final String name,
                                                                 final BusinessInformation businessInformation,
                                                                 final ContactInformation contactInformation,
                                                                 final DataList<IDORef<?, WebAddress>> socialMediaLinks,
                                                                 final String description,
                                                                 final BrandColors brandColors,
                                                                 final String emailBoilerplateInfoText) {
      // Every argument is put into the map even when null, because HashMap accepts null values. A
      // null name therefore appears as a key with a null value rather than being left out.
      final Map<String, Object> props = new HashMap<String, Object>();
      props.put(PROPERTY_NAME, name);
      props.put(PROPERTY_BUSINESSINFORMATION, businessInformation);
      props.put(PROPERTY_CONTACTINFORMATION, contactInformation);
      props.put(PROPERTY_SOCIALMEDIALINKS, socialMediaLinks);
      props.put(PROPERTY_DESCRIPTION, description);
      props.put(PROPERTY_BRANDCOLORS, brandColors);
      props.put(PROPERTY_EMAILBOILERPLATEINFOTEXT, emailBoilerplateInfoText);
      // Receiver is this brand, operation OTHER, verb "update", with the same command name, flag
      // and permission scope as the four-argument overload.
      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                                                                      "n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                      PersistenceOperation.OTHER,
                                                                                                      "update",
                                                                                                      true,
                                                                                                      props,
                                                                                                      AuthPermissionGroup.N4_TOKEN_SCOPE);
      // Only four apply parameters are built, for name, businessInformation, contactInformation
      // and socialMediaLinks in that order. description, brandColors and emailBoilerplateInfoText
      // travel only in props.
      final ApplyCommandParameter parameters[] = new ApplyCommandParameter[4];
      // All four parameters use the same 128 value and a null second argument; only the carried
      // value differs.
      parameters[0] = new ApplyCommandParameter(128, null, name);
      parameters[1] = new ApplyCommandParameter(128, null, businessInformation);
      parameters[2] = new ApplyCommandParameter(128, null, contactInformation);
      parameters[3] = new ApplyCommandParameter(128, null, socialMediaLinks);
      // The parameters are attached after the command is built, so the returned command holds both
      // the property map and this array.
      command.setApplyCommandParameters(parameters);
      return command;
   }

   /**
    * Generate UpdateBrandCommand command without description, brand colors and email boilerplate text
    */
   public BatchableQueueableCommand<Void, Void> getUpdateCommand(final String name,
                                                                 final BusinessInformation businessInformation,
                                                                 final ContactInformation contactInformation,
                                                                 final DataList<IDORef<?, WebAddress>> socialMediaLinks) {
      // The map has only four keys, so description, brandColors and emailBoilerplateInfoText are
      // absent from it rather than mapped to null. The apply parameters below are identical to
      // those of the seven-argument overload.
      final Map<String, Object> props = new HashMap<String, Object>();
      props.put(PROPERTY_NAME, name);
      props.put(PROPERTY_BUSINESSINFORMATION, businessInformation);
      props.put(PROPERTY_CONTACTINFORMATION, contactInformation);
      props.put(PROPERTY_SOCIALMEDIALINKS, socialMediaLinks);
      final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
                                                                                                      "n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                      PersistenceOperation.OTHER,
                                                                                                      "update",
                                                                                                      true,
                                                                                                      props,
                                                                                                      AuthPermissionGroup.N4_TOKEN_SCOPE);
      final ApplyCommandParameter parameters[] = new ApplyCommandParameter[4];
      parameters[0] = new ApplyCommandParameter(128, null, name);
      parameters[1] = new ApplyCommandParameter(128, null, businessInformation);
      parameters[2] = new ApplyCommandParameter(128, null, contactInformation);
      parameters[3] = new ApplyCommandParameter(128, null, socialMediaLinks);
      command.setApplyCommandParameters(parameters);
      return command;
   }

   /**
    * @return the command
    */
   public static Command<Brand, Void> getGetDefaultBrandCommand() {
      // Static because no instance is needed: the command uses a StaticCommandReceiver and an
      // empty property map.
      final Map<String, Object> props = new HashMap<String, Object>();
      // The target string is built at call time from the current organization context and equals
      // what getN4URI returns. A command built under one context keeps that organization even if
      // the context changes later.
      return new Command<Brand, Void>(new StaticCommandReceiver(),
                                      "n4.metacompany.marketing.brands.commands.GetDefaultBrandCommand",
                                      PersistenceOperation.OTHER,
                                      "getDefaultBrand",
                                      false,
                                      props,
                                      "n4://organization:" + N4Environment.getCurrentOrganizationContext()
                                                             + "/marketing_brand",
                                      AuthPermissionGroup.N4_REFERENCE_PERMISSIONS,
                                      AuthPermissionGroup.READ_ALL,
                                      AuthPermissionGroup.N4_TOKEN_SCOPE);
   }

   /**
    * @return the promise
    */
   public static Promise<CommandResult<Brand, Void>, CommandError> getDefaultBrand() {
      // Builds a new command on each call and hands it straight to CommandExecutor.executeCommand.
      // The returned promise is typed to resolve with a CommandResult or reject with a
      // CommandError.
      final Command<Brand, Void> command = getGetDefaultBrandCommand();
      return CommandExecutor.executeCommand(command);
   }

   /**
    * Returns a reference to this object.
    *
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return a pdo reference
    */
   @Override
   public PDORef<Brand> getDOReference(final boolean copyDisplayInfo) {
      // Builds the same BrandDORef class as getBrandDOReference, but returns it as the general
      // PDORef<Brand> type that the overridden signature requires.
      return _getDOReference(BrandDORef.class, copyDisplayInfo);
   }

   /**
    * Returns a typed reference to this object.
    *
    * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
    * @return a pdo reference
    */
   public BrandDORef getBrandDOReference(final boolean copyDisplayInfo) {
      // Typed variant of getDOReference, so callers get a BrandDORef without casting.
      return _getDOReference(BrandDORef.class, copyDisplayInfo);
   }

   /**
    * @return an n4 uri reference to this instance
    */
   @Override
   public N4URI getTargetURI() {
      // Uses the organization of this object's own space from getSpaceOrg, not the current context
      // that getN4URI uses. The type segment matches the literal returned by getTypeShortName.
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_brand", getID());
   }

   /**
    * @return the n4 uri of this type in the current organization
    */
   public static String getN4URI() {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_brand";
   }

   /**
    * Loads a pdo instance by id
    *
    * @param id
    *           the pdo id
    * @return a promise to object
    */
   public static Promise<Brand, ?> loadByID(final String id) {
      // The type URI is computed from the current context at the moment of the call and combined
      // with the caller's id; the loading itself is done by the base class.
      return PersistableDataObject._loadByID(getN4URI(), id);
   }

   /**
    * Serialize this object into NFON
    *
    * @param api
    *           the API that provides utilities to the method to create the output
    * @throws IOException
    */
   @Override
   protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
      // Each field is read into a local once before being written. A null field is left out
      // entirely rather than written as null. The keys are literals with the same values as the
      // PROPERTY_ constants.
      PDORef<?> belongsTo = m_belongsTo;
      if (belongsTo != null) {
         api.serializeValue("belongsTo", belongsTo);
      }
      BrandColors brandColors = m_brandColors;
      if (brandColors != null) {
         api.serializeValue("brandColors", brandColors);
      }
      BusinessInformation businessInformation = m_businessInformation;
      if (businessInformation != null) {
         api.serializeValue("businessInformation", businessInformation);
      }
      ContactInformation contactInformation = m_contactInformation;
      if (contactInformation != null) {
         api.serializeValue("contactInformation", contactInformation);
      }
      String description = m_description;
      if (description != null) {
         api.serializeValue("description", description);
      }
      String emailBoilerplateInfoText = m_emailBoilerplateInfoText;
      if (emailBoilerplateInfoText != null) {
         api.serializeValue("emailBoilerplateInfoText", emailBoilerplateInfoText);
      }
      // The non-clone constructors default this flag to FALSE, so brands built by them normally
      // include it in the output.
      Boolean isOrganizationDefaultBrand = m_isOrganizationDefaultBrand;
      if (isOrganizationDefaultBrand != null) {
         api.serializeValue("isOrganizationDefaultBrand", isOrganizationDefaultBrand);
      }
      String name = m_name;
      if (name != null) {
         api.serializeValue("name", name);
      }
      DataList<IDORef<?, WebAddress>> socialMediaLinks = m_socialMediaLinks;
      // Written with no null check, unlike every other property here.
      api.serializeValue("socialMediaLinks", socialMediaLinks);
      // Base-class fields are written after all of Brand's own properties.
      super.serializeToNFON(api);
   }

   /**
    * Serialize this object into NFON starting with @type line
    *
    * @param api
    *           the API that provides utilities to the method to create the output
    * @throws IOException
    */
   @Override
   public void toNFON(final NFONSerializerAPI api) throws IOException {
      // The type key is written first, then the property body, so NFON output from this method
      // always begins with the type entry.
      api.serializeValue("@type", "n4.metacompany.marketing.brands.Brand");
      serializeToNFON(api);
   }

   /**
    * Return the command mappings for the properties of this class.
    */
   private static Mapping getClassCommandMappings() {
      // Builds one mapping entry for each of seven properties; belongsTo and
      // isOrganizationDefaultBrand have none. Every entry maps a value change to
      // UpdateBrandCommand with seven PATH parameters, in the same order as the seven-argument
      // getUpdateCommand: name, businessInformation, contactInformation, socialMediaLinks,
      // description, brandColors, emailBoilerplateInfoText. In each entry, the parameter for that
      // entry's own property uses the one-string constructor, and the other six use the two-string
      // form. All entries share the BRAND_UPDATE hint, OTHER operation and "update" verb.
      final Mapping mapping = new Mapping(new MappingEntry[] {
            new MappingEntry("brandColors",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name",
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation",
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation",
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks",
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description",
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText",
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             }),
            new MappingEntry("businessInformation",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name",
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation",
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks",
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description",
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors",
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText",
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             }),
            new MappingEntry("contactInformation",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name",
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation",
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks",
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description",
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors",
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText",
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             }),
            new MappingEntry("description",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name",
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation",
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation",
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks",
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors",
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText",
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             }),
            new MappingEntry("emailBoilerplateInfoText",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name",
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation",
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation",
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks",
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description",
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors",
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             }),
            new MappingEntry("name",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation",
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation",
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks",
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description",
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors",
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText",
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             }),
            new MappingEntry("socialMediaLinks",
                             new MappingCommandEntry[] {
                                   new MappingCommandEntry(MappingCommandType.VALUE,
                                                           new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.marketing.brands.commands.UpdateBrandCommand",
                                                                                                                         new MappingCommandParameterEntry[] {
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "name",
                                                                                                                                                                "name"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "businessInformation",
                                                                                                                                                                "businessInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "contactInformation",
                                                                                                                                                                "contactInformation"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "socialMediaLinks"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "description",
                                                                                                                                                                "description"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "brandColors",
                                                                                                                                                                "brandColors"),
                                                                                                                               new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                                                                                                "emailBoilerplateInfoText",
                                                                                                                                                                "emailBoilerplateInfoText")
                                                                                                                         },
                                                                                                                         MappingCommandHint.BRAND_UPDATE,
                                                                                                                         PersistenceOperation.OTHER,
                                                                                                                         true,
                                                                                                                         false,
                                                                                                                         "update",
                                                                                                                         false,
                                                                                                                         null,
                                                                                                                         null) },
                                                           null,
                                                           null),
                             })
      });
      // A new Mapping is built on every call; nothing is cached between calls.
      return mapping;
   }

   /**
    * @return the type short name
    */
   @Override
   protected String getTypeShortName() {
      // Must match the "marketing_brand" segment used in getTargetURI, getN4URI and the
      // default-brand command's target string.
      return "marketing_brand";
   }
}
