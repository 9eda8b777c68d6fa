/*
 * Models an organization contact on top of ContactBase, holding eleven own properties:
 * departments, locations, memberships, founders, leaders, representatives, a founding date, two
 * name fields, a graph identity reference and a template path. An instance is filled by the
 * no-argument constructor, by a constructor that takes a JSON property map, or by the copy
 * constructor used for cloning. The five scalar properties change through setters that pass each
 * write to checkAndSetChangedValue, while the six containers are final and exposed only through
 * getters. Many get...Command factories pack parameters into a fresh HashMap and wrap them in
 * framework command objects bound to this contact, and static import and load helpers target the
 * collection URI of the current organization context. Equality and NFON serialization visit all
 * eleven properties, and a mapping table ties property paths to the commands that change them.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.commands.IDOAddition;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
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
 * Adds organization-specific state to ContactBase and implements SupportsNFON, with toNFON writing
 * a type tag before the fields. The copy constructor, the Map constructor, attributesEquals and
 * serializeToNFON each list the fields by hand, so a new property has to be added to all four or
 * it is silently skipped by cloning, loading, comparison or output.
 */
public class OrganizationContact extends ContactBase implements SupportsNFON
{
      /**
       * Fixed stream version for Java serialization: if it changes, instances written under the
       * old value fail to deserialize with InvalidClassException instead of loading.
       */
      private static final long serialVersionUID = 20200518160720760L;

      /**
       * Seven mapping hints, one for each mapping entry that belongs to a property this class
       * declares and that a command can change: organizationName, founded through the update
       * command, and the membership, department, location, founder and leader sets. They equal the
       * hints those entries carry in getClassCommandMappings, so renaming or replacing a hint
       * means changing both places.
       */
      private static final MappingCommandHint[] classDirectPathForMappings =
      {
          MappingCommandHint.ORGANIZATIONCONTACT_SETORGANIZATIONNAME,
          MappingCommandHint.ORGANIZATIONCONTACT_UPDATEORGANIZATIONCONTACT,
          MappingCommandHint.ORGANIZATIONCONTACT_UPDATEMEMBERSHIPSET,
          MappingCommandHint.ORGANIZATIONCONTACT_UPDATEDEPARTMENTSET,
          MappingCommandHint.ORGANIZATIONCONTACT_UPDATELOCATIONSET,
          MappingCommandHint.ORGANIZATIONCONTACT_UPDATEFOUNDERSET,
          MappingCommandHint.ORGANIZATIONCONTACT_UPDATELEADERSET
      };

      /**
       * Platform defaults keyed by property name. The static initializer below fills it once
       * during class initialization, and nothing in this class writes to it afterwards.
       */
      private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

      /**
       * Runs once when the class is initialized, before any constructor can ask for a default. The
       * organizationName default is stored as a Supplier rather than an object, so each call to
       * get() yields a new OrganizationName instead of one instance shared by every contact. The
       * other three values are a Boolean and two enum constants, and none of those three keys
       * names a field declared in this class.
       */
      static
      {
        s_platformDefaultValues.put("organizationName", new Supplier<OrganizationName>() {
              @Override
              public OrganizationName get() {
                // A new object on every call, so two contacts that both receive the default never
                // hold the same OrganizationName instance.
                return new OrganizationName("");
              }
            });
        // Plain values need no Supplier: false is autoboxed to Boolean, and enum constants are
        // single shared instances anyway.
        s_platformDefaultValues.put("advertisementOptIn", false);
        s_platformDefaultValues.put("assignmentStatus", AssignmentStatus.UNASSIGNED);
        s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
      }
      /**
       * Sets only organizationName, because the six final containers may be assigned only inside a
       * constructor and cannot be filled from a method. Called by the no-argument constructor and
       * by the Map constructor when the map is empty. The cast means the helper must hand back an
       * OrganizationName for this key, or construction fails with ClassCastException.
       */
      private final void _setupPropertyDefaults()
      {
        m_organizationName = (OrganizationName) _getPlatformDefaultAndUpdateState("organizationName");
      }

    /**
     * Copy constructor reached through _createClone. The superclass copies inherited state first,
     * then each of the eleven fields is filled from original. Every final container must be
     * assigned here, or the class does not compile. cloneFlags is passed unchanged to each
     * N4Object.cloneCopy call.
     */
    protected OrganizationContact( OrganizationContact original, int cloneFlags )
    {
        super( original, cloneFlags );
        
        // Each property that goes through cloneCopy is then passed through checkProperty under its
        // property name with null as the second argument. The Map constructor uses the same
        // pattern, so values from both construction paths pass the same check.
        m_departmentSet = checkProperty("departmentSet", null, N4Object.cloneCopy(original.m_departmentSet, cloneFlags));
        m_founded = checkProperty("founded", null, N4Object.cloneCopy(original.m_founded, cloneFlags));
        m_founders = checkProperty("founders", null, N4Object.cloneCopy(original.m_founders, cloneFlags));
        // Assigned directly rather than through cloneCopy, so the clone holds the very same PDORef
        // instance as the original, and any change made inside that reference object is seen from
        // both contacts.
        m_graphOrganizationIdentity = original.m_graphOrganizationIdentity;
        m_leaders = checkProperty("leaders", null, N4Object.cloneCopy(original.m_leaders, cloneFlags));
        m_locations = checkProperty("locations", null, N4Object.cloneCopy(original.m_locations, cloneFlags));
        m_membershipSet = checkProperty("membershipSet", null, N4Object.cloneCopy(original.m_membershipSet, cloneFlags));
        // name and templatePath are Strings, which cannot be changed in place, so the clone and
        // the original can hold the same instances without one affecting the other.
        m_name = original.m_name;
        m_organizationName = checkProperty("organizationName", null, N4Object.cloneCopy(original.m_organizationName, cloneFlags));
        m_representatives = checkProperty("representatives", null, N4Object.cloneCopy(original.m_representatives, cloneFlags));
        m_templatePath = original.m_templatePath;
    }

    /**
     * Hook for the framework's clone machinery. It calls the copy constructor so that a clone is
     * an OrganizationContact and not a base-class object. A subclass has to override this again,
     * otherwise its clones come out as plain OrganizationContact instances.
     */
    @Override
    protected N4Object _createClone( int cloneFlags )
    {
        return new OrganizationContact( this, cloneFlags );
    }
    /**
     * Builds a contact from a property map read from JSON, and the superclass constructor sees the
     * whole map first. Each own property is then taken out with remove(), so the caller's map
     * loses these keys and has to be modifiable: an unmodifiable map makes remove() throw
     * UnsupportedOperationException. A missing key and a key mapped to null behave the same,
     * because remove() returns null in both cases.
     */
    public OrganizationContact( final java.util.Map<String, Object> jsonProperties )
    {
        super( jsonProperties );
        // Checked after super(jsonProperties) has run, so it sees the map as the superclass left
        // it. The per-key blocks below would assign the same kinds of defaults to an empty map, so
        // the early return only skips eleven lookups.
        if (jsonProperties.isEmpty())
        {
          _setupPropertyDefaults();
          // The ContentDataSet and ContentDataList containers receive this contact as a
          // constructor argument, while founders and leaders are plain DataSets created without
          // it, both here and in the no-argument constructor.
          m_departmentSet = new com.n4.framework.model.content.ContentDataSet(this);
          m_founders = new com.n4.framework.lang.DataSet();
          m_leaders = new com.n4.framework.lang.DataSet();
          m_locations = new com.n4.framework.model.content.ContentDataSet(this);
          m_membershipSet = new com.n4.framework.model.content.ContentDataSet(this);
          m_representatives = new com.n4.framework.model.content.ContentDataList(this);
          // Required: by this point every final field is already assigned, and falling through to
          // the blocks below would assign them a second time, which Java rejects at compile time.
          return;
        }

        {
          // Each property sits in its own block so that each block can declare its own jsonTemp.
          // The value is first cast to DataSet and then, after checkProperty, to ContentDataSet. A
          // value that is not a DataSet fails the first cast with ClassCastException, and a
          // DataSet that is not a ContentDataSet fails the second.
          final Object jsonTemp = jsonProperties.remove("departmentSet");
          if(jsonTemp != null)
          {
            m_departmentSet = (com.n4.framework.model.content.ContentDataSet<com.n4.framework.metacompany.contacts.OrganizationDepartment>)checkProperty("departmentSet", null, (com.n4.framework.lang.DataSet<com.n4.framework.metacompany.contacts.OrganizationDepartment>)jsonTemp);
          }
          else
          {
            // Absent or null departmentSet becomes an empty set owned by this contact, the same
            // default as in the no-argument constructor, so the final field is assigned on every
            // path.
            m_departmentSet = new com.n4.framework.model.content.ContentDataSet(this);
          }
        }
        {
          // founded has no default. Without the key it stays null, and serializeToNFON then leaves
          // it out of the output.
          final Object jsonTemp = jsonProperties.remove("founded");
          if(jsonTemp != null)
          {
            m_founded = checkProperty("founded", null, (com.n4.framework.model.common.Date)jsonTemp);
          }
        }
        {
          // The cast to the parameterized DataSet type is checked only against the DataSet class
          // at runtime, so a set holding other element types passes here and fails only later,
          // when an element is read as an IDORef.
          final Object jsonTemp = jsonProperties.remove("founders");
          if(jsonTemp != null)
          {
            m_founders = checkProperty("founders", null, (com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>>)jsonTemp);
          }
          else
          {
            // Absent or null founders become an empty plain DataSet. departmentSet, locations and
            // membershipSet instead get an owned ContentDataSet.
            m_founders = new com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>>();
          }
        }
        {
          // graphOrganizationIdentity has no default. It stays null when the key is missing, and
          // serializeToNFON skips it while it is null.
          final Object jsonTemp = jsonProperties.remove("graphOrganizationIdentity");
          if(jsonTemp != null)
          {
            m_graphOrganizationIdentity = checkProperty("graphOrganizationIdentity", null, (com.n4.framework.model.PDORef<com.n4.framework.coreservices.graph.OrganizationIdentity>)jsonTemp);
          }
        }
        {
          // leaders is handled exactly like founders: cast, then checkProperty, or an empty plain
          // DataSet when the key is absent.
          final Object jsonTemp = jsonProperties.remove("leaders");
          if(jsonTemp != null)
          {
            m_leaders = checkProperty("leaders", null, (com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>>)jsonTemp);
          }
          else
          {
            m_leaders = new com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>>();
          }
        }
        {
          // locations uses the same two-step cast as departmentSet, so an incoming value must
          // really be a ContentDataSet. When it is absent, the default is an owned empty set.
          final Object jsonTemp = jsonProperties.remove("locations");
          if(jsonTemp != null)
          {
            m_locations = (com.n4.framework.model.content.ContentDataSet<com.n4.framework.metacompany.contacts.OrganizationLocation>)checkProperty("locations", null, (com.n4.framework.lang.DataSet<com.n4.framework.metacompany.contacts.OrganizationLocation>)jsonTemp);
          }
          else
          {
            m_locations = new com.n4.framework.model.content.ContentDataSet(this);
          }
        }
        {
          // membershipSet follows the same rule: the value goes through a two-step cast when
          // present, and becomes an owned empty ContentDataSet when absent.
          final Object jsonTemp = jsonProperties.remove("membershipSet");
          if(jsonTemp != null)
          {
            m_membershipSet = (com.n4.framework.model.content.ContentDataSet<com.n4.framework.metacompany.contacts.OrganizationContactMembership>)checkProperty("membershipSet", null, (com.n4.framework.lang.DataSet<com.n4.framework.metacompany.contacts.OrganizationContactMembership>)jsonTemp);
          }
          else
          {
            m_membershipSet = new com.n4.framework.model.content.ContentDataSet(this);
          }
        }
        {
          // name has no default and may remain null. It is read from its own key and is
          // independent of organizationName.
          final Object jsonTemp = jsonProperties.remove("name");
          if(jsonTemp != null)
          {
            m_name = checkProperty("name", null, (String)jsonTemp);
          }
        }
        {
          // Unlike the other four scalar properties, organizationName does not stay null when
          // absent. It takes the same platform default that _setupPropertyDefaults uses, so the
          // empty-map path and the non-empty path agree on this field.
          final Object jsonTemp = jsonProperties.remove("organizationName");
          if(jsonTemp != null)
          {
            m_organizationName = checkProperty("organizationName", null, (com.n4.framework.model.common.OrganizationName)jsonTemp);
          }
          else
          {
            m_organizationName = (OrganizationName) _getPlatformDefaultAndUpdateState("organizationName");
          }
        }
        {
          // representatives is the one list among the containers. The cast goes from DataList to
          // ContentDataList, and an absent key yields an owned empty ContentDataList.
          final Object jsonTemp = jsonProperties.remove("representatives");
          if(jsonTemp != null)
          {
            m_representatives = (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.contacts.Representative>)checkProperty("representatives", null, (com.n4.framework.lang.DataList<com.n4.framework.metacompany.contacts.Representative>)jsonTemp);
          }
          else
          {
            m_representatives = new com.n4.framework.model.content.ContentDataList(this);
          }
        }
        {
          // templatePath has no default and stays null when the key is missing.
          final Object jsonTemp = jsonProperties.remove("templatePath");
          if(jsonTemp != null)
          {
            m_templatePath = checkProperty("templatePath", null, (String)jsonTemp);
          }
        }
    }

    /**
     * Strict equality. The same reference is equal at once. Otherwise the argument must be an
     * OrganizationContact, and it is then compared field by field in strict mode. Null and every
     * other type give false.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else
        {
            if( obj != null && obj instanceof OrganizationContact )
            {
                // strict is always true on this path. The loose comparison is reached only by
                // calling attributesEquals directly with false.
                return attributesEquals((OrganizationContact)obj, true);
            }
            else
            {
                return false;
            }
        }
    }
    /**
     * Tests if each attribute is equal with each other one.
     * <p>
     * All attributes of this object are compared with the attributes of the given object,
     * either strictly or loosely.
     * 
     * @param obj a {@link OrganizationContact} object with attributes to compare
     * @param strict if true, attributes are compared strictly, otherwise loosely
     * 
     * @return if each attribute is equal with its one in the given object
     */
    protected boolean attributesEquals( OrganizationContact obj, boolean strict )
    {
        // Fields are compared in alphabetical order, and the first difference returns false at
        // once, so the order changes only how much work is done, not the outcome. CompareHelper
        // applies strict or loose rules to each pair according to the flag.
        if (!CompareHelper.strictOrLooseEquals(m_departmentSet, obj.m_departmentSet, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_founded, obj.m_founded, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_founders, obj.m_founders, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_graphOrganizationIdentity, obj.m_graphOrganizationIdentity, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_leaders, obj.m_leaders, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_locations, obj.m_locations, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_membershipSet, obj.m_membershipSet, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_organizationName, obj.m_organizationName, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_representatives, obj.m_representatives, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_templatePath, obj.m_templatePath, strict))
        {
            return false;
        }
        // Inherited attributes are compared last, and only after all eleven own fields have
        // matched.
        return super.attributesEquals(obj, strict);
    }
        /**
         * Just default constructor.
         */
        public OrganizationContact()
        {
            // Java requires super() to come first. After it, the defaults mirror the empty-map
            // branch of the Map constructor, so a contact created here and one built from an empty
            // map start with the same own property values.
            super();
            _setupPropertyDefaults();
            // All six final containers are assigned here. Leaving one out, or moving an assignment
            // into a helper method, is a compile error.
            m_departmentSet = new com.n4.framework.model.content.ContentDataSet(this);
            m_founders = new com.n4.framework.lang.DataSet();
            m_leaders = new com.n4.framework.lang.DataSet();
            m_locations = new com.n4.framework.model.content.ContentDataSet(this);
            m_membershipSet = new com.n4.framework.model.content.ContentDataSet(this);
            m_representatives = new com.n4.framework.model.content.ContentDataList(this);
        }

          /**
           * Property names used as keys by the setters, observingChanged and serializeToNFON. The
           * Map constructor and the copy constructor spell the same names as string literals, so
           * renaming a property means changing both the constant and those literals.
           */
          protected static final String PROPERTY_DEPARTMENTSET  = "departmentSet";
          protected static final String PROPERTY_FOUNDED  = "founded";
          protected static final String PROPERTY_FOUNDERS  = "founders";
          protected static final String PROPERTY_GRAPHORGANIZATIONIDENTITY  = "graphOrganizationIdentity";
          protected static final String PROPERTY_LEADERS  = "leaders";
          protected static final String PROPERTY_LOCATIONS  = "locations";
          protected static final String PROPERTY_MEMBERSHIPSET  = "membershipSet";
          protected static final String PROPERTY_NAME  = "name";
          protected static final String PROPERTY_ORGANIZATIONNAME  = "organizationName";
          protected static final String PROPERTY_REPRESENTATIVES  = "representatives";
          protected static final String PROPERTY_TEMPLATEPATH  = "templatePath";

        /**
         * Set of departments owned by this contact. It is final, so only its contents can change
         * after construction, never the reference. There is no setter: changes go through the
         * department command factories or through the set returned by the getter.
         */
        @NFON_READ
        private final com.n4.framework.model.content.ContentDataSet<com.n4.framework.metacompany.contacts.OrganizationDepartment> m_departmentSet;
        /**
         * Founding date. It may be null, and is then omitted from NFON output.
         */
        @NFON_READ
        private Date m_founded;
        /**
         * Founders as IDORef values whose type arguments are IndividualContact and
         * ProfessionalIdentity. The field is final and assigned once in each constructor.
         */
        @NFON_READ
        private final com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>> m_founders;
        /**
         * Reference to a graph OrganizationIdentity. It may be null, and the copy constructor
         * shares the reference rather than passing it through cloneCopy.
         */
        @NFON_READ
        private PDORef<com.n4.framework.coreservices.graph.OrganizationIdentity> m_graphOrganizationIdentity;
        /**
         * Leaders, with the same element type, defaults and handling as founders.
         */
        @NFON_READ
        private final com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>> m_leaders;
        /**
         * Set of locations owned by this contact. It is final, like departmentSet, and changed
         * through the location command factories or the returned set.
         */
        @NFON_READ
        private final com.n4.framework.model.content.ContentDataSet<com.n4.framework.metacompany.contacts.OrganizationLocation> m_locations;
        /**
         * Set of memberships owned by this contact. It is final and changed through the membership
         * command factories or the returned set.
         */
        @NFON_READ
        private final com.n4.framework.model.content.ContentDataSet<com.n4.framework.metacompany.contacts.OrganizationContactMembership> m_membershipSet;
        /**
         * Plain name string that may be null. It is kept apart from organizationName, with its own
         * setter and key.
         */
        @NFON_READ
        private String m_name;
        /**
         * Structured organization name. The constructors set it from the platform default when
         * they receive no value.
         */
        @NFON_READ
        private OrganizationName m_organizationName;
        /**
         * Ordered list of representatives owned by this contact. It is the only list among the six
         * containers, and no command factory in this class targets it.
         */
        @NFON_READ
        private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.contacts.Representative> m_representatives;
        /**
         * Template path string that may be null, with no default in any constructor.
         */
        @NFON_READ
        private String m_templatePath;
         /**
         * Get attribute value departmentSet
         *
         * @return attribute value departmentSet
         */
        public com.n4.framework.lang.DataSet<com.n4.framework.metacompany.contacts.OrganizationDepartment> getDepartmentSet()
        {
            // Returns the live owned set, widened to its DataSet supertype. No copy is made here,
            // so edits made through the returned set act directly on this contact's departments.
            return m_departmentSet;
        }
        /**
         * checkImmutable runs before anything else, so a contact it rejects is left untouched. The
         * field is written only inside the lambda, which is handed to checkAndSetChangedValue
         * together with the property name and the old value, so that helper decides whether and
         * when the assignment happens.
         */
        public void setFounded(Date founded)
        {
            checkImmutable();
            checkAndSetChangedValue( PROPERTY_FOUNDED
                                     , m_founded
                                     , founded
                                     , ( val ) -> { m_founded = val; } );
        }
         /**
         * Get attribute value founded
         *
         * @return attribute value founded
         */
        public Date getFounded()
        {
            // Returns the stored reference, which is null when no founding date was given.
            return m_founded;
        }
         /**
         * Get attribute value founders
         *
         * @return attribute value founders
         */
        public com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>> getFounders()
        {
            // Returns the same final set instance on every call, so edits through it change this
            // contact's founders.
            return m_founders;
        }
        /**
         * The same guarded write as setFounded: checkImmutable first, then an assignment through a
         * lambda that receives the value chosen by checkAndSetChangedValue.
         */
        public void setGraphOrganizationIdentity(PDORef<com.n4.framework.coreservices.graph.OrganizationIdentity> graphOrganizationIdentity)
        {
            checkImmutable();
            checkAndSetChangedValue( PROPERTY_GRAPHORGANIZATIONIDENTITY
                                     , m_graphOrganizationIdentity
                                     , graphOrganizationIdentity
                                     , ( val ) -> { m_graphOrganizationIdentity = val; } );
        }
         /**
         * Get attribute value graphOrganizationIdentity
         *
         * @return attribute value graphOrganizationIdentity
         */
        public PDORef<com.n4.framework.coreservices.graph.OrganizationIdentity> getGraphOrganizationIdentity()
        {
            // May return null when the contact was built without a graph identity or one was never
            // set.
            return m_graphOrganizationIdentity;
        }
         /**
         * Get attribute value leaders
         *
         * @return attribute value leaders
         */
        public com.n4.framework.lang.DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>> getLeaders()
        {
            // Returns the live final set of leaders. Edits through it act on this contact.
            return m_leaders;
        }
         /**
         * Get attribute value locations
         *
         * @return attribute value locations
         */
        public com.n4.framework.lang.DataSet<com.n4.framework.metacompany.contacts.OrganizationLocation> getLocations()
        {
            // Returns the owned location set widened to DataSet. It is the same instance on every
            // call.
            return m_locations;
        }
         /**
         * Get attribute value membershipSet
         *
         * @return attribute value membershipSet
         */
        public com.n4.framework.lang.DataSet<com.n4.framework.metacompany.contacts.OrganizationContactMembership> getMembershipSet()
        {
            // Returns the owned membership set widened to DataSet. Edits through it act on this
            // contact directly.
            return m_membershipSet;
        }
        /**
         * Guarded write of the plain name. Null is passed on to checkAndSetChangedValue like any
         * other value.
         */
        public void setName(String name)
        {
            checkImmutable();
            checkAndSetChangedValue( PROPERTY_NAME
                                     , m_name
                                     , name
                                     , ( val ) -> { m_name = val; } );
        }
         /**
         * Get attribute value name
         *
         * @return attribute value name
         */
        public String getName()
        {
            // May return null, because no constructor gives name a default.
            return m_name;
        }
        /**
         * Guarded write of the structured name. The command-based path to the same property is
         * getSetOrganizationNameCommand.
         */
        public void setOrganizationName(OrganizationName organizationName)
        {
            checkImmutable();
            checkAndSetChangedValue( PROPERTY_ORGANIZATIONNAME
                                     , m_organizationName
                                     , organizationName
                                     , ( val ) -> { m_organizationName = val; } );
        }
         /**
         * Get attribute value organizationName
         *
         * @return attribute value organizationName
         */
        public OrganizationName getOrganizationName()
        {
            // Not null after construction unless the platform-default helper or an incoming value
            // supplied null.
            return m_organizationName;
        }
         /**
         * Get attribute value representatives
         *
         * @return attribute value representatives
         */
        public com.n4.framework.lang.DataList<com.n4.framework.metacompany.contacts.Representative> getRepresentatives()
        {
            // Returns the live owned list widened to DataList. It is the same instance on every
            // call.
            return m_representatives;
        }
        /**
         * Guarded write of templatePath, following the same checkImmutable-then-lambda sequence as
         * the other setters.
         */
        public void setTemplatePath(String templatePath)
        {
            checkImmutable();
            checkAndSetChangedValue( PROPERTY_TEMPLATEPATH
                                     , m_templatePath
                                     , templatePath
                                     , ( val ) -> { m_templatePath = val; } );
        }
         /**
         * Get attribute value templatePath
         *
         * @return attribute value templatePath
         */
        public String getTemplatePath()
        {
            // May return null, because no constructor gives templatePath a default.
            return m_templatePath;
        }

        /**
         * Called with the new observing state. Each of eight property values, the six containers
         * plus founded and organizationName, is passed to checkForObserving under its property
         * name, and the superclass then handles the inherited properties. The values passed are
         * the fields as they are at the moment of the call.
         */
        @Override
        protected void observingChanged(boolean newValue)
        {
          checkForObserving( newValue, PROPERTY_DEPARTMENTSET, m_departmentSet );
          checkForObserving( newValue, PROPERTY_FOUNDED, m_founded );
          checkForObserving( newValue, PROPERTY_FOUNDERS, m_founders );
          checkForObserving( newValue, PROPERTY_LEADERS, m_leaders );
          checkForObserving( newValue, PROPERTY_LOCATIONS, m_locations );
          checkForObserving( newValue, PROPERTY_MEMBERSHIPSET, m_membershipSet );
          checkForObserving( newValue, PROPERTY_ORGANIZATIONNAME, m_organizationName );
          checkForObserving( newValue, PROPERTY_REPRESENTATIVES, m_representatives );
          super.observingChanged(newValue);
        }

        /**
         * Builds display metadata through the JSON transformation named by this class's full name
         * plus the ##DisplayInfo suffix. If that transformation produces anything other than a
         * DisplayInfo, the cast throws ClassCastException.
         */
        @Override
        protected DisplayInfo _createDisplayInfo()
        {
            return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.OrganizationContact##DisplayInfo", this, true, null);
        }

        /**
         * Public counterpart for the display object. It uses the ##DisplayObject suffix under the
         * same class name, and the result is likewise cast.
         */
        @Override
        public DisplayObject _createDisplayObject()
        {
            return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.OrganizationContact##DisplayObject", this, true, null);
        }

        protected static final String[] s_allowedSecondaryCommands_create =
        {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities", "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial", "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.RecordTimeCommand#recordTime", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.common.commands.AddQuoteCommand#addQuote", "n4.metacompany.conversations.commands.AddCommentCommand#addComment", "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
        };
        /**
         * Returns the create command for this contact for the caller to run. Null
         * individualContacts or professionalIdentities become empty lists, so the map never holds
         * null for them, while the two account IDs are stored exactly as given, null included. The
         * command uses PersistenceOperation.CREATE, the method name create and the
         * allowed-secondaries list above. Only the two contact lists become apply parameters, and
         * individualContacts is also named for the persistence coordinator.
         */
        public PrimarySecondaryQueueCommand<com.n4.framework.metacompany.contacts.OrganizationContact,Void> getCreateCommand(String customerAccountID,String supplierAccountID,DataList<IndividualContact> individualContacts,DataList<IDOAddition<ProfessionalIdentity>> professionalIdentities)
        {
            if( individualContacts == null ) 
            {
                individualContacts = new DataList<>();
            }
            if( professionalIdentities == null ) 
            {
                professionalIdentities = new DataList<>();
            }
            // A new map is built per call, so commands made from the same contact never share a
            // parameter map, although they may share the list objects passed in.
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("customerAccountID", customerAccountID);
            commandParams.put("supplierAccountID", supplierAccountID);
            commandParams.put("individualContacts", individualContacts);
            commandParams.put("professionalIdentities", professionalIdentities);
            // The receiver is this contact. Its boolean argument is false, whereas the
            // update-style factories below pass true.
            PrimarySecondaryQueueCommand<com.n4.framework.metacompany.contacts.OrganizationContact,Void> command = new PrimarySecondaryQueueCommand<com.n4.framework.metacompany.contacts.OrganizationContact,Void>(this, "n4.metacompany.contacts.commands.CreateOrganizationContactCommand", PersistenceOperation.CREATE, "create", false, commandParams, s_allowedSecondaryCommands_create);
            // Every ApplyCommandParameter in this class uses the same code and a null second
            // argument. These wrap the same list objects that were put into commandParams, so the
            // map and the apply parameters refer to identical lists.
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, individualContacts),new ApplyCommandParameter(128, null, professionalIdentities)});
            // The string must equal the map key used for the list above. A mismatch compiles
            // without complaint.
            command.applyCreateParameterToPersistenceCoordinator("individualContacts");
            return command;
        }
        /**
         * Carries only the founded date, which may be null. Unlike most factories here, it
         * registers no apply parameters, and its method name updateOrganizationContact is the one
         * the mapping table gives for the founded path.
         */
        public BatchableQueueableCommand<Void,Void> getUpdateCommand(Date founded)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("founded", founded);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateOrganizationContactCommand", PersistenceOperation.OTHER, "updateOrganizationContact", true, commandParams);
            return command;
        }
        /**
         * Carries the new OrganizationName both as a command parameter and as the single apply
         * parameter. The mapping entry for organizationName names the same command type and method
         * name.
         */
        public BatchableQueueableCommand<Void,Void> getSetOrganizationNameCommand(OrganizationName organizationName)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("organizationName", organizationName);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetOrganizationContactNameCommand", PersistenceOperation.OTHER, "setOrganizationName", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, organizationName)});
            return command;
        }
        /**
         * The five membership factories share one shape: one parameter in a fresh map, a
         * BatchableQueueableCommand bound to this contact with true as its flag, and that
         * parameter registered as the only apply parameter. Adds take positioned memberships,
         * updates take full memberships, removes take ID strings, and moves take positioned IDs.
         */
        public BatchableQueueableCommand<Void,Void> getAddMembershipsToSetCommand(DataList<PositionedItems<OrganizationContactMembership>> memberships)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("memberships", memberships);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetAddMembershipsCommand", PersistenceOperation.OTHER, "addMembershipsToSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, memberships)});
            return command;
        }
        /**
         * Updates existing memberships by passing complete OrganizationContactMembership values
         * rather than IDs.
         */
        public BatchableQueueableCommand<Void,Void> getUpdateMembershipsInSetCommand(DataList<OrganizationContactMembership> memberships)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("memberships", memberships);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetUpdateMembershipsCommand", PersistenceOperation.OTHER, "updateMembershipsInSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, memberships)});
            return command;
        }
        /**
         * Removes memberships by ID string. The list is stored as given, so a null list is stored
         * as null.
         */
        public BatchableQueueableCommand<Void,Void> getRemoveMembershipsFromSetCommand(DataList<String> ids)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("ids", ids);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetRemoveMembershipsCommand", PersistenceOperation.OTHER, "removeMembershipsFromSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ids)});
            return command;
        }
        /**
         * Reorders memberships. Each PositionedItems entry pairs IDs with a position, rather than
         * carrying the memberships themselves.
         */
        public BatchableQueueableCommand<Void,Void> getMoveMembershipsCommand(DataList<PositionedItems<String>> positions)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("positions", positions);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.MoveMembershipsCommand", PersistenceOperation.OTHER, "moveMemberships", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, positions)});
            return command;
        }
        /**
         * Applies a list of SetOperation entries in one command. The mapping entry for
         * membershipSet names the same command and method, so edits through the mapping and
         * through this factory arrive as the same kind of command.
         */
        public BatchableQueueableCommand<Void,Void> getUpdateMembershipSetCommand(DataList<SetOperation<OrganizationContactMembership>> operations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateMembershipSetCommand", PersistenceOperation.OTHER, "updateMembershipSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
            return command;
        }
        /**
         * Department adds use a SecondaryBatchQueueCommand and can carry new individual contacts
         * and professional identities along with the departments. A null for either of those two
         * lists becomes an empty list. All three lists become apply parameters, and
         * individualContacts is named for the persistence coordinator.
         */
        public SecondaryBatchQueueCommand<Void,Void> getAddDepartmentsToSetCommand(DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationDepartment>> departments,DataList<IndividualContact> individualContacts,DataList<IDOAddition<ProfessionalIdentity>> professionalIdentities)
        {
            if( individualContacts == null ) 
            {
                individualContacts = new DataList<>();
            }
            if( professionalIdentities == null ) 
            {
                professionalIdentities = new DataList<>();
            }
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("departments", departments);
            commandParams.put("individualContacts", individualContacts);
            commandParams.put("professionalIdentities", professionalIdentities);
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetAddDepartmentsCommand", PersistenceOperation.OTHER, "addDepartmentsToSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, departments),new ApplyCommandParameter(128, null, individualContacts),new ApplyCommandParameter(128, null, professionalIdentities)});
            // Same persistence-coordinator key as in getCreateCommand. It must match the map key
            // used a few lines above.
            command.applyCreateParameterToPersistenceCoordinator("individualContacts");
            return command;
        }
        /**
         * Short form. Fresh empty contact lists go into the map, but only departments is
         * registered as an apply parameter and the persistence-coordinator call is skipped, so
         * this is not identical to calling the long form with two nulls.
         */
        public SecondaryBatchQueueCommand<Void,Void> getAddDepartmentsToSetCommand(DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationDepartment>> departments)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("departments", departments);
            commandParams.put("individualContacts", new DataList<IndividualContact>());
            commandParams.put("professionalIdentities", new DataList<IDOAddition<ProfessionalIdentity>>());
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetAddDepartmentsCommand", PersistenceOperation.OTHER, "addDepartmentsToSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, departments)});
            return command;
        }
        /**
         * Removes departments by ID. It uses the secondary command type, like department adds and
         * set updates.
         */
        public SecondaryBatchQueueCommand<Void,Void> getRemoveDepartmentsFromSetCommand(DataList<String> ids)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("ids", ids);
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.SetRemoveDepartmentsCommand", PersistenceOperation.OTHER, "removeDepartmentsFromSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ids)});
            return command;
        }
        /**
         * Reorders departments with a BatchableQueueableCommand, not the secondary type used for
         * adding, removing and updating departments.
         */
        public BatchableQueueableCommand<Void,Void> getMoveDepartmentsCommand(DataList<PositionedItems<String>> positions)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("positions", positions);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.MoveDepartmentsCommand", PersistenceOperation.OTHER, "moveDepartments", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, positions)});
            return command;
        }
        /**
         * Long form of the department set update. It has the same null handling, three apply
         * parameters and coordinator key as the long add, and the same command and method as the
         * departmentSet mapping entry.
         */
        public SecondaryBatchQueueCommand<Void,Void> getUpdateDepartmentSetCommand(DataList<SetOperation<com.n4.framework.metacompany.contacts.OrganizationDepartment>> operations,DataList<IndividualContact> individualContacts,DataList<IDOAddition<ProfessionalIdentity>> professionalIdentities)
        {
            if( individualContacts == null ) 
            {
                individualContacts = new DataList<>();
            }
            if( professionalIdentities == null ) 
            {
                professionalIdentities = new DataList<>();
            }
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            commandParams.put("individualContacts", individualContacts);
            commandParams.put("professionalIdentities", professionalIdentities);
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateDepartmentSetCommand", PersistenceOperation.OTHER, "updateDepartmentSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations),new ApplyCommandParameter(128, null, individualContacts),new ApplyCommandParameter(128, null, professionalIdentities)});
            command.applyCreateParameterToPersistenceCoordinator("individualContacts");
            return command;
        }
        /**
         * Short form of the set update. The empty contact lists are placed in the map, but only
         * the operations list is registered as an apply parameter.
         */
        public SecondaryBatchQueueCommand<Void,Void> getUpdateDepartmentSetCommand(DataList<SetOperation<com.n4.framework.metacompany.contacts.OrganizationDepartment>> operations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            commandParams.put("individualContacts", new DataList<IndividualContact>());
            commandParams.put("professionalIdentities", new DataList<IDOAddition<ProfessionalIdentity>>());
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateDepartmentSetCommand", PersistenceOperation.OTHER, "updateDepartmentSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
            return command;
        }
        /**
         * Location adds mirror department adds: the command type, optional contact lists, null
         * handling and coordinator key are all the same, and only the item type and command name
         * differ.
         */
        public SecondaryBatchQueueCommand<Void,Void> getAddLocationsCommand(DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationLocation>> locations,DataList<IndividualContact> individualContacts,DataList<IDOAddition<ProfessionalIdentity>> professionalIdentities)
        {
            if( individualContacts == null ) 
            {
                individualContacts = new DataList<>();
            }
            if( professionalIdentities == null ) 
            {
                professionalIdentities = new DataList<>();
            }
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("locations", locations);
            commandParams.put("individualContacts", individualContacts);
            commandParams.put("professionalIdentities", professionalIdentities);
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.AddLocationsCommand", PersistenceOperation.OTHER, "addLocations", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, locations),new ApplyCommandParameter(128, null, individualContacts),new ApplyCommandParameter(128, null, professionalIdentities)});
            command.applyCreateParameterToPersistenceCoordinator("individualContacts");
            return command;
        }
        /**
         * Short location add. The empty contact lists are in the map only, and locations is the
         * single apply parameter.
         */
        public SecondaryBatchQueueCommand<Void,Void> getAddLocationsCommand(DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationLocation>> locations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("locations", locations);
            commandParams.put("individualContacts", new DataList<IndividualContact>());
            commandParams.put("professionalIdentities", new DataList<IDOAddition<ProfessionalIdentity>>());
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.AddLocationsCommand", PersistenceOperation.OTHER, "addLocations", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, locations)});
            return command;
        }
        /**
         * Removes locations by ID with the secondary command type.
         */
        public SecondaryBatchQueueCommand<Void,Void> getRemoveLocationsCommand(DataList<String> ids)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("ids", ids);
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.RemoveLocationsCommand", PersistenceOperation.OTHER, "removeLocations", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ids)});
            return command;
        }
        /**
         * Reorders locations with a BatchableQueueableCommand, matching the move factories for
         * departments and memberships.
         */
        public BatchableQueueableCommand<Void,Void> getMoveLocationsCommand(DataList<PositionedItems<String>> positions)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("positions", positions);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.MoveLocationsCommand", PersistenceOperation.OTHER, "moveLocations", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, positions)});
            return command;
        }
        /**
         * Long form of the location set update, matching the command and method named by the
         * locations mapping entry.
         */
        public SecondaryBatchQueueCommand<Void,Void> getUpdateLocationSetCommand(DataList<SetOperation<com.n4.framework.metacompany.contacts.OrganizationLocation>> operations,DataList<IndividualContact> individualContacts,DataList<IDOAddition<ProfessionalIdentity>> professionalIdentities)
        {
            if( individualContacts == null ) 
            {
                individualContacts = new DataList<>();
            }
            if( professionalIdentities == null ) 
            {
                professionalIdentities = new DataList<>();
            }
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            commandParams.put("individualContacts", individualContacts);
            commandParams.put("professionalIdentities", professionalIdentities);
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateLocationSetCommand", PersistenceOperation.OTHER, "updateLocationSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations),new ApplyCommandParameter(128, null, individualContacts),new ApplyCommandParameter(128, null, professionalIdentities)});
            command.applyCreateParameterToPersistenceCoordinator("individualContacts");
            return command;
        }
        /**
         * Short form of the location set update. The operations list is the only apply parameter.
         */
        public SecondaryBatchQueueCommand<Void,Void> getUpdateLocationSetCommand(DataList<SetOperation<com.n4.framework.metacompany.contacts.OrganizationLocation>> operations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            commandParams.put("individualContacts", new DataList<IndividualContact>());
            commandParams.put("professionalIdentities", new DataList<IDOAddition<ProfessionalIdentity>>());
            SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateLocationSetCommand", PersistenceOperation.OTHER, "updateLocationSet", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
            return command;
        }
        /**
         * Adds departments and locations in one BatchableQueueableCommand, rather than the
         * secondary type the separate add factories use. It has the same optional contact lists
         * and null defaults, four apply parameters, and individualContacts named for the
         * coordinator.
         */
        public BatchableQueueableCommand<Void,Void> getAddDepartmentsAndLocationsCommand(DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationDepartment>> departments,DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationLocation>> locations,DataList<IndividualContact> individualContacts,DataList<IDOAddition<ProfessionalIdentity>> professionalIdentities)
        {
            if( individualContacts == null ) 
            {
                individualContacts = new DataList<>();
            }
            if( professionalIdentities == null ) 
            {
                professionalIdentities = new DataList<>();
            }
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("departments", departments);
            commandParams.put("locations", locations);
            commandParams.put("individualContacts", individualContacts);
            commandParams.put("professionalIdentities", professionalIdentities);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.AddDepartmentsAndLocationsCommand", PersistenceOperation.OTHER, "addDepartmentsAndLocations", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, departments),new ApplyCommandParameter(128, null, locations),new ApplyCommandParameter(128, null, individualContacts),new ApplyCommandParameter(128, null, professionalIdentities)});
            command.applyCreateParameterToPersistenceCoordinator("individualContacts");
            return command;
        }
        /**
         * Short combined form. Both item lists are apply parameters, but the empty contact lists
         * are not, and no coordinator key is set.
         */
        public BatchableQueueableCommand<Void,Void> getAddDepartmentsAndLocationsCommand(DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationDepartment>> departments,DataList<PositionedItems<com.n4.framework.metacompany.contacts.OrganizationLocation>> locations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("departments", departments);
            commandParams.put("locations", locations);
            commandParams.put("individualContacts", new DataList<IndividualContact>());
            commandParams.put("professionalIdentities", new DataList<IDOAddition<ProfessionalIdentity>>());
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.AddDepartmentsAndLocationsCommand", PersistenceOperation.OTHER, "addDepartmentsAndLocations", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, departments),new ApplyCommandParameter(128, null, locations)});
            return command;
        }
        /**
         * Secondaries allowed with addFounders: creating an individual contact and adding
         * professional identities. The arrays for the founder set update, addLeaders and the
         * leader set update hold the same two entries, but each factory references its own array.
         */
        protected static final String[] s_allowedSecondaryCommands_addFounders =
        {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
        };
        /**
         * Uses a PrimarySecondaryBatchQueueCommand with the array above. Founders arrive as
         * positioned IDORef items, and that single list is the only parameter and the only apply
         * parameter.
         */
        public PrimarySecondaryBatchQueueCommand<Void,Void> getAddFoundersCommand(DataList<PositionedItems<IDORef<IndividualContact,ProfessionalIdentity>>> founders)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("founders", founders);
            PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.AddFoundersCommand", PersistenceOperation.OTHER, "addFounders", true, commandParams, s_allowedSecondaryCommands_addFounders);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, founders)});
            return command;
        }
        /**
         * Removes founders by ID with a plain BatchableQueueableCommand, with no allowed
         * secondaries.
         */
        public BatchableQueueableCommand<Void,Void> getRemoveFoundersCommand(DataList<String> ids)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("ids", ids);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.RemoveFoundersCommand", PersistenceOperation.OTHER, "removeFounders", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ids)});
            return command;
        }
        /**
         * Reorders founders by positioned IDs, in the same shape as the other move factories.
         */
        public BatchableQueueableCommand<Void,Void> getMoveFoundersCommand(DataList<PositionedItems<String>> positions)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("positions", positions);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.MoveFoundersCommand", PersistenceOperation.OTHER, "moveFounders", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, positions)});
            return command;
        }
        /**
         * Allowed secondaries for the founder set update. The mapping entry for founders
         * references this same array.
         */
        protected static final String[] s_allowedSecondaryCommands_updateFounderSet =
        {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
        };
        /**
         * A PrimaryBatchQueueCommand carrying set operations on founder references. Its command
         * name, method name and allowed array match the founders mapping entry.
         */
        public PrimaryBatchQueueCommand<Void,Void> getUpdateFounderSetCommand(DataList<SetOperation<IDORef<IndividualContact,ProfessionalIdentity>>> operations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateFounderSetCommand", PersistenceOperation.OTHER, "updateFounderSet", true, commandParams, s_allowedSecondaryCommands_updateFounderSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
            return command;
        }
        /**
         * Allowed secondaries for addLeaders, with the same two entries as the founder arrays.
         */
        protected static final String[] s_allowedSecondaryCommands_addLeaders =
        {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
        };
        /**
         * Leader adds mirror founder adds: the same command type, the same parameter shape and the
         * same kind of allowed list.
         */
        public PrimarySecondaryBatchQueueCommand<Void,Void> getAddLeadersCommand(DataList<PositionedItems<IDORef<IndividualContact,ProfessionalIdentity>>> leaders)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("leaders", leaders);
            PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.AddLeadersCommand", PersistenceOperation.OTHER, "addLeaders", true, commandParams, s_allowedSecondaryCommands_addLeaders);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, leaders)});
            return command;
        }
        /**
         * Removes leaders by ID with a plain BatchableQueueableCommand.
         */
        public BatchableQueueableCommand<Void,Void> getRemoveLeadersCommand(DataList<String> ids)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("ids", ids);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.RemoveLeadersCommand", PersistenceOperation.OTHER, "removeLeaders", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, ids)});
            return command;
        }
        /**
         * Reorders leaders by positioned IDs.
         */
        public BatchableQueueableCommand<Void,Void> getMoveLeadersCommand(DataList<PositionedItems<String>> positions)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("positions", positions);
            BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.contacts.commands.MoveLeadersCommand", PersistenceOperation.OTHER, "moveLeaders", true, commandParams);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, positions)});
            return command;
        }
        /**
         * Allowed secondaries for the leader set update. The mapping entry for leaders references
         * this same array.
         */
        protected static final String[] s_allowedSecondaryCommands_updateLeaderSet =
        {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
        };
        /**
         * A PrimaryBatchQueueCommand with set operations on leader references, matching the
         * leaders mapping entry.
         */
        public PrimaryBatchQueueCommand<Void,Void> getUpdateLeaderSetCommand(DataList<SetOperation<IDORef<IndividualContact,ProfessionalIdentity>>> operations)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("operations", operations);
            PrimaryBatchQueueCommand<Void,Void> command = new PrimaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.contacts.commands.UpdateLeaderSetCommand", PersistenceOperation.OTHER, "updateLeaderSet", true, commandParams, s_allowedSecondaryCommands_updateLeaderSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, operations)});
            return command;
        }
        public static Command<DataList<PDORef<OrganizationContact>>,Void> getImportOrganizationContactsCommand(Long schemaVersion,String content,String delimiter,DataList<ContactRef> recipients)
        {
            if( delimiter == null ) 
            {
                // The same comma that the two-argument overload puts into its map directly.
                delimiter=",";
            }
            if( recipients == null ) 
            {
                recipients = new DataList<>();
            }
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("schemaVersion", schemaVersion);
            commandParams.put("content", content);
            commandParams.put("delimiter", delimiter);
            commandParams.put("recipients", recipients);
            // The declared result is a list of references to the imported contacts. The URI string
            // repeats the expression in getN4URI instead of calling it, so the two must change
            // together.
            Command<DataList<PDORef<OrganizationContact>>,Void> command = new Command<DataList<PDORef<OrganizationContact>>,Void>(new StaticCommandReceiver(), "n4.metacompany.contacts.commands.ImportOrganizationContactsCommand", PersistenceOperation.OTHER, "importOrganizationContacts", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/contacts_organizationcontact");
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),new ApplyCommandParameter(128, null, content),new ApplyCommandParameter(128, null, delimiter),new ApplyCommandParameter(128, null, recipients)});
            return command;
        }
        /**
         * Builds the import command and passes it straight to CommandExecutor.executeCommand,
         * returning that Promise with a CommandResult or CommandError type. A new command is built
         * on every call.
         */
        public static Promise<CommandResult<DataList<PDORef<OrganizationContact>>,Void>,CommandError> importOrganizationContacts(Long schemaVersion,String content,String delimiter,DataList<ContactRef> recipients)
        {
              return com.n4.framework.model.command.CommandExecutor.executeCommand( getImportOrganizationContactsCommand(schemaVersion,content,delimiter,recipients) );
        }
        /**
         * Puts a comma delimiter and an empty recipient list into the map itself, but registers
         * only schemaVersion and content as apply parameters, unlike the four-argument form.
         */
        public static Command<DataList<PDORef<OrganizationContact>>,Void> getImportOrganizationContactsCommand(Long schemaVersion,String content)
        {
            Map<String,Object> commandParams = new HashMap<>();
            commandParams.put("schemaVersion", schemaVersion);
            commandParams.put("content", content);
            commandParams.put("delimiter", ",");
            commandParams.put("recipients", new DataList<ContactRef>());
            Command<DataList<PDORef<OrganizationContact>>,Void> command = new Command<DataList<PDORef<OrganizationContact>>,Void>(new StaticCommandReceiver(), "n4.metacompany.contacts.commands.ImportOrganizationContactsCommand", PersistenceOperation.OTHER, "importOrganizationContacts", false, commandParams, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/contacts_organizationcontact");
            command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, schemaVersion),new ApplyCommandParameter(128, null, content)});
            return command;
        }
        /**
         * Two-argument shortcut for the import. It differs from passing null delimiter and
         * recipients to the four-argument call only in which values become apply parameters.
         */
        public static Promise<CommandResult<DataList<PDORef<OrganizationContact>>,Void>,CommandError> importOrganizationContacts(Long schemaVersion,String content)
        {
              return com.n4.framework.model.command.CommandExecutor.executeCommand( getImportOrganizationContactsCommand(schemaVersion,content) );
        }

      /**
       * Delegates to _getDOReference with the concrete reference class, so the result is created
       * as an OrganizationContactDORef but typed as PDORef.
       */
      @Override
      public PDORef<OrganizationContact> getDOReference( boolean copyDisplayInfo )
      {
          return _getDOReference( OrganizationContactDORef.class, copyDisplayInfo );
      }
      /**
       * The same call with the cast made here, for callers that need the concrete reference type.
       * Anything else coming back from _getDOReference throws ClassCastException.
       */
      public OrganizationContactDORef getOrganizationContactDOReference( boolean copyDisplayInfo )
      {
          return (OrganizationContactDORef) _getDOReference( OrganizationContactDORef.class, copyDisplayInfo );
      }

        /**
         * Address of this particular object, built from the organization space of its own space
         * org, the type short name and its ID. getN4URI, by contrast, uses the current
         * organization context and carries no ID.
         */
        @Override
        public N4URI getTargetURI()
        {
            return new N4URI(SpaceType.ORGANIZATION,getSpaceOrg(),"contacts_organizationcontact",getID());
        }
        /**
         * Collection address for the current organization context. It is rebuilt on every call, so
         * it follows any change of that context.
         */
        public static String getN4URI()
        {
          return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/contacts_organizationcontact";
        }
        /**
         * Looks up the ID in the collection of whatever organization context is current when it is
         * called. The Promise leaves its error type as a wildcard.
         */
        public static Promise<OrganizationContact,?> loadByID( String id )
        {
          return com.n4.framework.model.PersistableDataObject._loadByID( getN4URI(), id );
        }

        /**
         * Writes the six containers unconditionally and the five scalar properties only when
         * non-null, in alphabetical order, then the inherited properties. If the output is read
         * back through the Map constructor, a missing scalar becomes null again, except
         * organizationName, which becomes the platform default. So a null organizationName does
         * not survive that round trip as null.
         */
        @Override
        protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
        {
            serializer.serializeValue(PROPERTY_DEPARTMENTSET, m_departmentSet);
            if (m_founded != null)
            {
                serializer.serializeValue(PROPERTY_FOUNDED, m_founded);
            }
            serializer.serializeValue(PROPERTY_FOUNDERS, m_founders);
            if (m_graphOrganizationIdentity != null)
            {
                serializer.serializeValue(PROPERTY_GRAPHORGANIZATIONIDENTITY, m_graphOrganizationIdentity);
            }
            serializer.serializeValue(PROPERTY_LEADERS, m_leaders);
            serializer.serializeValue(PROPERTY_LOCATIONS, m_locations);
            serializer.serializeValue(PROPERTY_MEMBERSHIPSET, m_membershipSet);
            if (m_name != null)
            {
                serializer.serializeValue(PROPERTY_NAME, m_name);
            }
            if (m_organizationName != null)
            {
                serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, m_organizationName);
            }
            serializer.serializeValue(PROPERTY_REPRESENTATIVES, m_representatives);
            if (m_templatePath != null)
            {
                serializer.serializeValue(PROPERTY_TEMPLATEPATH, m_templatePath);
            }
            // Superclass properties are written after this class's own, so in the output they
            // follow them.
            super.serializeToNFON(serializer);
        }

        @Override
        public void toNFON(NFONSerializerAPI serializer) throws IOException
        {
            serializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationContact");
            serializeToNFON(serializer);
        }
    // Maps property paths to the commands that change them.
    private static Mapping getClassCommandMappings()
    {
      // Each MappingEntry ties a property path, listed alphabetically, to how a change there
      // becomes a command. VALUE paths send one parameter read from the named PATH, SET paths send
      // a PATH parameter named operations, and COLLECTION paths put null where the others put
      // their definitions and instead give separate add and remove definitions. The data path
      // sends a CHANGESET parameter called changes. Paths under professionalIdentitySet[*] add a
      // second parameter, professionalIdentityID, read from professionalIdentitySet[*].id of the
      // same element.
      Mapping _tmpMapping = new Mapping(new MappingEntry[]{
          new MappingEntry("addressExtensions"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressExtensionSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEADDRESSEXTENSIONSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateAddressExtensionSet", false, null, null)}
                  , null, null)}),
          new MappingEntry("addressSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEADDRESSSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateAddressSet", false, null, s_allowedSecondaryCommands_updateAddressSet)}
                  , null, null)}),
          new MappingEntry("advertisementOptIn"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetAdvertisementOptInCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "advertisementOptIn")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETADVERTISEMENTOPTIN
                      , PersistenceOperation.OTHER
                      , false, false, "setAdvertisementOptIn", false, null, null)}
                  , null, null)}),
          new MappingEntry("alternativePayerRole.alternativePayerID"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "alternativePayerID")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEALTERNATIVEPAYERROLE
                      , PersistenceOperation.OTHER
                      , true, false, "updateAlternativePayerRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("alternativePayerRole.isActive"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isActive")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEALTERNATIVEPAYERROLE
                      , PersistenceOperation.OTHER
                      , true, false, "updateAlternativePayerRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("alternativePayerRole.since"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "since")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEALTERNATIVEPAYERROLE
                      , PersistenceOperation.OTHER
                      , true, false, "updateAlternativePayerRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.cardNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerCardNumberCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "cardNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERCARDNUMBER
                      , PersistenceOperation.OTHER
                      , false, false, "setCustomerCardNumber", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.creditLimit"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerCreditLimitCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "creditLimit")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERCREDITLIMIT
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerCreditLimit", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.customerID"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIDCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerID")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERID
                      , PersistenceOperation.OTHER
                      , false, false, "setCustomerID", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.customerSince"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerSinceCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerSince")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERSINCE
                      , PersistenceOperation.OTHER
                      , false, false, "setCustomerSince", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.eligibleForAccountPayments"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForAccountPaymentsCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "eligibleForAccountPayments")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETELIGIBLEFORACCOUNTPAYMENTS
                      , PersistenceOperation.OTHER
                      , true, false, "setEligibleForAccountPayments", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.eligibleForPayLater"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForPayLaterCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "eligibleForPayLater")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETELIGIBLEFORPAYLATER
                      , PersistenceOperation.OTHER
                      , true, false, "setEligibleForPayLater", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.euVatNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "euVatNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERTAXINFO
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerTaxInfo", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.externalCardNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetExternalCustomerCardNumberCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "externalCardNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETEXTERNALCUSTOMERCARDNUMBER
                      , PersistenceOperation.OTHER
                      , false, false, "setExternalCustomerCardNumber", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.globalLocationNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerGlobalLocationNumberCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "globalLocationNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERGLOBALLOCATIONNUMBER
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerGlobalLocationNumber", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.isDeliveryStopped"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIsDeliveryStoppedCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerIsDeliveryStopped")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERISDELIVERYSTOPPED
                      , PersistenceOperation.OTHER
                      , false, false, "setCustomerIsDeliveryStopped", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.requiresFormalInvoice"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerRequiresFormalInvoiceCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requiresFormalInvoice")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERREQUIRESFORMALINVOICE
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerRequiresFormalInvoice", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.taxExempt"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExempt")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERTAXINFO
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerTaxInfo", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.taxExemptions"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemptions")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERTAXINFO
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerTaxInfo", false, null, null)}
                  , null, null)}),
          new MappingEntry("customerRole.taxNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETCUSTOMERTAXINFO
                      , PersistenceOperation.OTHER
                      , true, false, "setCustomerTaxInfo", false, null, null)}
                  , null, null)}),
          new MappingEntry("data"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEDATABAG
                      , PersistenceOperation.OTHER
                      , true, false, "updateDataBag", false, null, null)}
                  , null, null)}),
          new MappingEntry("departmentSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateDepartmentSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEDEPARTMENTSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateDepartmentSet", false, null, null)}
                  , null, null)}),
          new MappingEntry("emailSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEEMAILSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateEmailSet", false, null, s_allowedSecondaryCommands_updateEmailSet)}
                  , null, null)}),
          new MappingEntry("founded"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateOrganizationContactCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "founded")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEORGANIZATIONCONTACT
                      , PersistenceOperation.OTHER
                      , true, false, "updateOrganizationContact", false, null, null)}
                  , null, null)}),
          new MappingEntry("founders"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateFounderSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEFOUNDERSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateFounderSet", false, null, s_allowedSecondaryCommands_updateFounderSet)}
                  , null, null)}),
          new MappingEntry("identityImages"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION
                  , null
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_ADDIDENTITYIMAGES
                      , PersistenceOperation.OTHER
                      , true, false, "addIdentityImages", true, null
                      , new String[]{"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"})}
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_REMOVEIDENTITYIMAGES
                      , PersistenceOperation.OTHER
                      , true, false, "removeIdentityImages", true, null, null)})}),
          new MappingEntry("leaders"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLeaderSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATELEADERSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateLeaderSet", false, null, s_allowedSecondaryCommands_updateLeaderSet)}
                  , null, null)}),
          new MappingEntry("locations"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLocationSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATELOCATIONSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateLocationSet", false, null, null)}
                  , null, null)}),
          new MappingEntry("membershipSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateMembershipSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEMEMBERSHIPSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateMembershipSet", false, null, null)}
                  , null, null)}),
          new MappingEntry("notes"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetNotesCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "notes")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETNOTES
                      , PersistenceOperation.OTHER
                      , false, false, "setNotes", false, null, null)}
                  , null, null)}),
          new MappingEntry("organizationName"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetOrganizationContactNameCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "organizationName")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETORGANIZATIONNAME
                      , PersistenceOperation.OTHER
                      , true, false, "setOrganizationName", false, null, null)}
                  , null, null)}),
          new MappingEntry("phoneSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEPHONESET
                      , PersistenceOperation.OTHER
                      , true, false, "updatePhoneSet", false, null, s_allowedSecondaryCommands_updatePhoneSet)}
                  , null, null)}),
          new MappingEntry("professionalIdentitySet[*].addressSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                          , new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID", "professionalIdentitySet[*].id")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEADDRESSSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateAddressSet", false, null, s_allowedSecondaryCommands_updateAddressSet)}
                  , null, null)}),
          new MappingEntry("professionalIdentitySet[*].emailSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                          , new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID", "professionalIdentitySet[*].id")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEEMAILSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateEmailSet", false, null, s_allowedSecondaryCommands_updateEmailSet)}
                  , null, null)}),
          new MappingEntry("professionalIdentitySet[*].phoneSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                          , new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID", "professionalIdentitySet[*].id")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEPHONESET
                      , PersistenceOperation.OTHER
                      , true, false, "updatePhoneSet", false, null, s_allowedSecondaryCommands_updatePhoneSet)}
                  , null, null)}),
          new MappingEntry("professionalIdentitySet[*].verifiedEmails"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "emails")
                          , new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID", "professionalIdentitySet[*].id")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEVERIFIEDEMAILS
                      , PersistenceOperation.OTHER
                      , true, false, "updateVerifiedEmails", false, null, null)}
                  , null, null)}),
          new MappingEntry("professionalIdentitySet[*].webAddressSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
                          , new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID", "professionalIdentitySet[*].id")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEWEBADDRESSSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateWebAddressSet", false, null, s_allowedSecondaryCommands_updateWebAddressSet)}
                  , null, null)}),
          new MappingEntry("supplierRole.escrowInvoicingData"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "escrowInvoicingData")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATESUPPLIERROLE
                      , PersistenceOperation.OTHER
                      , false, false, "updateSupplierRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.euVatNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "euVatNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATESUPPLIERROLE
                      , PersistenceOperation.OTHER
                      , false, false, "updateSupplierRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.globalLocationNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "globalLocationNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATESUPPLIERROLE
                      , PersistenceOperation.OTHER
                      , false, false, "updateSupplierRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.isEscrowSupplier"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isEscrowSupplier")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATESUPPLIERROLE
                      , PersistenceOperation.OTHER
                      , false, false, "updateSupplierRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.isMarketplaceSupplier"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetIsMarketplaceSupplierCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isMarketplaceSupplier")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETISMARKETPLACESUPPLIER
                      , PersistenceOperation.OTHER
                      , false, false, "setIsMarketplaceSupplier", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.marketplaceID"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMarketplaceIDCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "marketplaceID")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETMARKETPLACEID
                      , PersistenceOperation.OTHER
                      , false, false, "setMarketplaceID", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.myCustomerID"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMyCustomerIDCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "myCustomerID")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETMYCUSTOMERID
                      , PersistenceOperation.OTHER
                      , false, false, "setMyCustomerID", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.separateInvoiceRequired"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "separateInvoiceRequired")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATESUPPLIERROLE
                      , PersistenceOperation.OTHER
                      , false, false, "updateSupplierRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.supplierID"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierIDCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supplierID")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETSUPPLIERID
                      , PersistenceOperation.OTHER
                      , false, false, "setSupplierID", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.supplierSince"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierSinceCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supplierSince")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_SETSUPPLIERSINCE
                      , PersistenceOperation.OTHER
                      , false, false, "setSupplierSince", false, null, null)}
                  , null, null)}),
          new MappingEntry("supplierRole.taxRegistrationNumber"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxRegistrationNumber")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATESUPPLIERROLE
                      , PersistenceOperation.OTHER
                      , false, false, "updateSupplierRole", false, null, null)}
                  , null, null)}),
          new MappingEntry("tags"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION
                  , null
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_ADDTAGS
                      , PersistenceOperation.OTHER
                      , true, false, "addTags", true, null, null)}
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_REMOVETAGS
                      , PersistenceOperation.OTHER
                      , true, false, "removeTags", true, null, null)})}),
          new MappingEntry("verifiedEmails"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "emails")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEVERIFIEDEMAILS
                      , PersistenceOperation.OTHER
                      , true, false, "updateVerifiedEmails", false, null, null)}
                  , null, null)}),
          new MappingEntry("webAddressSet"
              , new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET
                  , new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand"
                      , new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}
                      , MappingCommandHint.ORGANIZATIONCONTACT_UPDATEWEBADDRESSSET
                      , PersistenceOperation.OTHER
                      , true, false, "updateWebAddressSet", false, null, s_allowedSecondaryCommands_updateWebAddressSet)}
                  , null, null)})
      });
      // A new Mapping is built on every call. Several paths share one command: the four
      // customerRole tax fields all go to SetCustomerTaxInfoCommand, and six of the eleven
      // supplierRole fields go to ContactBaseUpdateSupplierRoleCommand, each sending only its own
      // field. Parameter names can differ from paths: customerRole.isDeliveryStopped sends
      // customerIsDeliveryStopped, and verifiedEmails sends emails. Only the identityImages add
      // definition lists secondary commands inline, and name, templatePath,
      // graphOrganizationIdentity and representatives have no entry.
      return _tmpMapping;
    }
      /**
       * The same short type name that getTargetURI, getN4URI and both import factories spell as
       * literals. A change here has to be repeated in each of them.
       */
      @Override
      protected String getTypeShortName()
      {
        return "contacts_organizationcontact";
      }
}
