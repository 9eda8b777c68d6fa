/*
 * Holds the settings of an assembly location as a mutable data object: five Boolean flags that the
 * no-argument and map constructors fill from platform defaults, a trackAssembly flag and a
 * trackAssemblyLevel with no default, and six DocumentDistribution values. Instances come from the
 * no-argument constructor, from a properties map whose recognised entries are removed as they are
 * read, or from the clone constructor reached through _createClone. Each setter calls
 * checkImmutable and then passes the property name, the old value, the new value and an assignment
 * lambda to checkAndSetChangedValue. Equality, observing propagation and NFON output each handle
 * this class's fields first and then delegate to the superclass.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Of the thirteen instance fields, only the five listed in s_platformDefaultValues get a starting
 * value in the no-argument constructor; trackAssembly, trackAssemblyLevel and the six document
 * fields start as null.
 */
public class AssemblyLocationConfiguration extends SimpleDataObject implements SupportsNFON
{


    /**
     * These names serve three roles at once: the keys the map constructor removes, the property
     * names passed to checkProperty and checkAndSetChangedValue, and the field names written by
     * serializeToNFON. Changing one string changes all three.
     */
    protected static final String PROPERTY_ALLOWPARTIALDELIVERY;
    protected static final String PROPERTY_ASSEMBLYLIST;
    protected static final String PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED;
    protected static final String PROPERTY_CONFIRMATION;
    protected static final String PROPERTY_DELIVERYADVICE;
    protected static final String PROPERTY_DELIVERYLABELS;
    protected static final String PROPERTY_DELIVERYNOTE;
    protected static final String PROPERTY_RETURNSHEET;
    protected static final String PROPERTY_TRACKASSEMBLY;
    protected static final String PROPERTY_TRACKASSEMBLYLEVEL;
    protected static final String PROPERTY_TRACKFULFILLMENTUNITS;
    protected static final String PROPERTY_TRACKPACKAGERESOURCE;
    protected static final String PROPERTY_WEIGHINGOFPACKAGESREQUIRED;

    /**
     * Maps property name to platform default. Only the five flag properties have an entry, each
     * Boolean.FALSE; there is no entry for trackAssembly, trackAssemblyLevel or any document
     * property.
     */
    private static final Map<String, Object> s_platformDefaultValues;
    static 
    {
        // The constants are assigned first because the puts below use them as keys, and Java
        // rejects reading a blank static final by simple name before it is assigned in this block.
        PROPERTY_ALLOWPARTIALDELIVERY = "allowPartialDelivery";
        PROPERTY_ASSEMBLYLIST = "assemblyList";
        PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED = "assignmentOfGoodsOutRequired";
        PROPERTY_CONFIRMATION = "confirmation";
        PROPERTY_DELIVERYADVICE = "deliveryAdvice";
        PROPERTY_DELIVERYLABELS = "deliveryLabels";
        PROPERTY_DELIVERYNOTE = "deliveryNote";
        PROPERTY_RETURNSHEET = "returnSheet";
        PROPERTY_TRACKASSEMBLY = "trackAssembly";
        PROPERTY_TRACKASSEMBLYLEVEL = "trackAssemblyLevel";
        PROPERTY_TRACKFULFILLMENTUNITS = "trackFulfillmentUnits";
        PROPERTY_TRACKPACKAGERESOURCE = "trackPackageResource";
        PROPERTY_WEIGHINGOFPACKAGESREQUIRED = "weighingOfPackagesRequired";
        s_platformDefaultValues = new HashMap<>();
        s_platformDefaultValues.put(PROPERTY_ALLOWPARTIALDELIVERY, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_TRACKFULFILLMENTUNITS, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_TRACKPACKAGERESOURCE, Boolean.FALSE);
        s_platformDefaultValues.put(PROPERTY_WEIGHINGOFPACKAGESREQUIRED, Boolean.FALSE);
    }
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize
     * through standard Java serialization.
     */
    private static final long serialVersionUID = 20200624085526208L;

    /**
     * Constructs empty object, configuring object properties with platform default values.
     */
    public AssemblyLocationConfiguration()
    {
        // Only the five flag fields are set here; the remaining eight fields keep their Java
        // default of null.
        _setupPropertyDefaults();
    }

    /**
     * Being private, this cannot be overridden, so calling it from constructors never dispatches
     * into a subclass whose fields are not yet initialised. Each call casts the result of
     * _getPlatformDefaultAndUpdateState to Boolean, so a non-Boolean default under one of these
     * names would throw ClassCastException.
     */
    private final void _setupPropertyDefaults()
    {
        m_allowPartialDelivery = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWPARTIALDELIVERY);
        m_assignmentOfGoodsOutRequired = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED);
        m_trackFulfillmentUnits = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TRACKFULFILLMENTUNITS);
        m_trackPackageResource = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TRACKPACKAGERESOURCE);
        m_weighingOfPackagesRequired = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_WEIGHINGOFPACKAGESREQUIRED);
    }

    /**
     * Clone constructor.
     *
     *
     * @param object instance to clone
     * @param cloneLevel number of levels to clone embedded objects
     */
    protected AssemblyLocationConfiguration(AssemblyLocationConfiguration object, int cloneLevel)
    {
        // The superclass copies its own state first. Boolean fields are shared directly because
        // Boolean is immutable, and trackAssemblyLevel is copied as the same reference. The six
        // DocumentDistribution fields go through N4Object.cloneCopy with the same cloneLevel and
        // then through checkProperty with a null old value, as in the map constructor.
        super(object, cloneLevel);
        m_allowPartialDelivery = object.m_allowPartialDelivery;
        m_assemblyList = checkProperty(PROPERTY_ASSEMBLYLIST, null, N4Object.cloneCopy(object.m_assemblyList, cloneLevel));
        m_assignmentOfGoodsOutRequired = object.m_assignmentOfGoodsOutRequired;
        m_confirmation = checkProperty(PROPERTY_CONFIRMATION, null, N4Object.cloneCopy(object.m_confirmation, cloneLevel));
        m_deliveryAdvice = checkProperty(PROPERTY_DELIVERYADVICE, null, N4Object.cloneCopy(object.m_deliveryAdvice, cloneLevel));
        m_deliveryLabels = checkProperty(PROPERTY_DELIVERYLABELS, null, N4Object.cloneCopy(object.m_deliveryLabels, cloneLevel));
        m_deliveryNote = checkProperty(PROPERTY_DELIVERYNOTE, null, N4Object.cloneCopy(object.m_deliveryNote, cloneLevel));
        m_returnSheet = checkProperty(PROPERTY_RETURNSHEET, null, N4Object.cloneCopy(object.m_returnSheet, cloneLevel));
        m_trackAssembly = object.m_trackAssembly;
        m_trackAssemblyLevel = object.m_trackAssemblyLevel;
        m_trackFulfillmentUnits = object.m_trackFulfillmentUnits;
        m_trackPackageResource = object.m_trackPackageResource;
        m_weighingOfPackagesRequired = object.m_weighingOfPackagesRequired;
    }

    /**
     * A subclass needs its own override; otherwise this method builds a plain
     * AssemblyLocationConfiguration from a subclass instance.
     */
    @Override
    protected N4Object _createClone(int cloneLevel)
    {
        return new AssemblyLocationConfiguration(this, cloneLevel);
    }

    /**
     * Construct instance from given properties map removing all processed properties
     * from the map.
     *
     * If argument map is an empty map, properties of the instance will be initialized
     *  with platform default values. Properties with a platform default that are missing from
     *  a non-empty map are initialized with their platform default as well.
     *
     * @param properties map of initialization values for properties
     *
     */
    public AssemblyLocationConfiguration(final Map<String, Object> properties)
    {
        // super(properties) runs first and may take entries from the map, so the emptiness test
        // below sees only what remains. Keys this class does not know are left in the map.
        super(properties);
        // An empty map gives the same state as a map holding none of the keys below: the five
        // flags get defaults and the rest stay null. The early return only skips the lookups.
        if (properties.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        // remove both reads and deletes the entry, so an absent key and a null value are treated
        // alike. Values are cast without a type check, so a String under this key throws
        // ClassCastException. Example: a map holding allowPartialDelivery=true and
        // trackAssembly=false yields allowPartialDelivery TRUE, trackAssembly FALSE, the other
        // four flags at their defaults and the document fields null, and both entries are gone
        // from the map afterwards.
        Object o = properties.remove(PROPERTY_ALLOWPARTIALDELIVERY);
        if (o != null)
        {
            // checkProperty receives null as the old value because the field has not been set yet;
            // the value it returns is what gets stored.
            m_allowPartialDelivery = checkProperty(PROPERTY_ALLOWPARTIALDELIVERY, null, (Boolean) o);
        }
        else
        {
            m_allowPartialDelivery = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ALLOWPARTIALDELIVERY);
        }
        // Document properties have no platform default, so when the key is absent or null the
        // field stays null; the same holds for each DocumentDistribution property below.
        o = properties.remove(PROPERTY_ASSEMBLYLIST);
        if (o != null)
        {
            m_assemblyList = checkProperty(PROPERTY_ASSEMBLYLIST, null, (DocumentDistribution) o);
        }
        o = properties.remove(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED);
        if (o != null)
        {
            m_assignmentOfGoodsOutRequired = checkProperty(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED, null, (Boolean) o);
        }
        else
        {
            m_assignmentOfGoodsOutRequired = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED);
        }
        o = properties.remove(PROPERTY_CONFIRMATION);
        if (o != null)
        {
            m_confirmation = checkProperty(PROPERTY_CONFIRMATION, null, (DocumentDistribution) o);
        }
        o = properties.remove(PROPERTY_DELIVERYADVICE);
        if (o != null)
        {
            m_deliveryAdvice = checkProperty(PROPERTY_DELIVERYADVICE, null, (DocumentDistribution) o);
        }
        o = properties.remove(PROPERTY_DELIVERYLABELS);
        if (o != null)
        {
            m_deliveryLabels = checkProperty(PROPERTY_DELIVERYLABELS, null, (DocumentDistribution) o);
        }
        o = properties.remove(PROPERTY_DELIVERYNOTE);
        if (o != null)
        {
            m_deliveryNote = checkProperty(PROPERTY_DELIVERYNOTE, null, (DocumentDistribution) o);
        }
        o = properties.remove(PROPERTY_RETURNSHEET);
        if (o != null)
        {
            m_returnSheet = checkProperty(PROPERTY_RETURNSHEET, null, (DocumentDistribution) o);
        }
        // Unlike the five flags, trackAssembly has no else branch and stays null when missing, so
        // getTrackAssembly can return null right after construction.
        o = properties.remove(PROPERTY_TRACKASSEMBLY);
        if (o != null)
        {
            m_trackAssembly = checkProperty(PROPERTY_TRACKASSEMBLY, null, (Boolean) o);
        }
        // trackAssemblyLevel likewise has no default. The cast requires a TrackAssemblyLevel
        // instance in the map, not its name as a string.
        o = properties.remove(PROPERTY_TRACKASSEMBLYLEVEL);
        if (o != null)
        {
            m_trackAssemblyLevel = checkProperty(PROPERTY_TRACKASSEMBLYLEVEL, null, (TrackAssemblyLevel) o);
        }
        // From here the default-backed form returns: a missing or null trackFulfillmentUnits gets
        // its platform default.
        o = properties.remove(PROPERTY_TRACKFULFILLMENTUNITS);
        if (o != null)
        {
            m_trackFulfillmentUnits = checkProperty(PROPERTY_TRACKFULFILLMENTUNITS, null, (Boolean) o);
        }
        else
        {
            m_trackFulfillmentUnits = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TRACKFULFILLMENTUNITS);
        }
        o = properties.remove(PROPERTY_TRACKPACKAGERESOURCE);
        if (o != null)
        {
            m_trackPackageResource = checkProperty(PROPERTY_TRACKPACKAGERESOURCE, null, (Boolean) o);
        }
        else
        {
            m_trackPackageResource = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_TRACKPACKAGERESOURCE);
        }
        o = properties.remove(PROPERTY_WEIGHINGOFPACKAGESREQUIRED);
        if (o != null)
        {
            m_weighingOfPackagesRequired = checkProperty(PROPERTY_WEIGHINGOFPACKAGESREQUIRED, null, (Boolean) o);
        }
        else
        {
            m_weighingOfPackagesRequired = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_WEIGHINGOFPACKAGESREQUIRED);
        }
    }

    /**
     * Checks if object is <i>strictly</i> equal to another given object
     * 
     *
     * @param object object to compare to
     * @return <code>true</code> if objects are equal.
     * @see Object#equals(Object)
     */
    @Override
    public boolean strictEquals(Object object)
    {
        // The identity check skips the field walk. instanceof admits subclasses, and the fields
        // compared are those of this class plus whatever super.attributesEquals checks.
        if (this == object) return true;
        if ((object == null) || (!(object instanceof AssemblyLocationConfiguration))) return false;
        return attributesEquals((AssemblyLocationConfiguration) object, true);
    }

    /**
     * Checks if object is <i>loosely</i> equal to another given object
     * 
     *
     * @param object object to compare to
     * @return <code>true</code> if objects are equal.
     * @see Object#equals(Object)
     */
    @Override
    public boolean looseEquals(Object object)
    {
        // Same path as strictEquals but with strict set to false, so CompareHelper applies its
        // loose comparison to every field.
        if (this == object) return true;
        if ((object == null) || (!(object instanceof AssemblyLocationConfiguration))) return false;
        return attributesEquals((AssemblyLocationConfiguration) object, false);
    }

    /**
     * Checks if values of object attributes match those of the given object
     * 
     * Each attribute is compared for <i>strict</i> or <i>loose</i> equality depending on the value
     *  of the <code>strict</code> argument, followed by the attributes of the superclass.
     */
    protected boolean attributesEquals(AssemblyLocationConfiguration object, boolean strict)
    {
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch before the superclass is consulted. A field added to the class must also be
        // added here, or both equality checks will ignore it.
        if (!(CompareHelper.strictOrLooseEquals(m_allowPartialDelivery, object.m_allowPartialDelivery, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_assemblyList, object.m_assemblyList, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_assignmentOfGoodsOutRequired, object.m_assignmentOfGoodsOutRequired, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_confirmation, object.m_confirmation, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_deliveryAdvice, object.m_deliveryAdvice, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_deliveryLabels, object.m_deliveryLabels, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_deliveryNote, object.m_deliveryNote, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_returnSheet, object.m_returnSheet, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_trackAssembly, object.m_trackAssembly, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_trackAssemblyLevel, object.m_trackAssemblyLevel, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_trackFulfillmentUnits, object.m_trackFulfillmentUnits, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_trackPackageResource, object.m_trackPackageResource, strict))) return false;
        if (!(CompareHelper.strictOrLooseEquals(m_weighingOfPackagesRequired, object.m_weighingOfPackagesRequired, strict))) return false;
        // Superclass attributes are compared only when every field of this class matched.
        return super.attributesEquals(object, strict);
    }


    /**
     * Setter for property <i>allowPartialDelivery</i>.
     * 
     *
     * @param allowPartialDelivery <i>allowPartialDelivery</i> attribute value.
     */
    public void setAllowPartialDelivery(Boolean allowPartialDelivery)
    {
        // checkImmutable runs before any comparison or assignment, so if it throws, the field is
        // left unchanged.
        checkImmutable();
        // The lambda is the only write to the field, and checkAndSetChangedValue decides whether
        // to call it. The lambda parameter shadows the field, hence the this. on the left side.
        checkAndSetChangedValue(PROPERTY_ALLOWPARTIALDELIVERY, m_allowPartialDelivery, allowPartialDelivery, (m_allowPartialDelivery) -> this.m_allowPartialDelivery = m_allowPartialDelivery);
    }

    /**
     * Getter for property <i>allowPartialDelivery</i>.
     * 
     *
     * @return value of <i>allowPartialDelivery</i> attribute.
     */
    public Boolean getAllowPartialDelivery()
    {
        return m_allowPartialDelivery;
    }


    /**
     * In the no-argument and map constructors this starts from _getPlatformDefaultAndUpdateState,
     * whose map entry is FALSE. A null value here is left out of NFON output.
     */
    @NFON_READ
    private Boolean m_allowPartialDelivery;

    /**
     * Setter for property <i>assemblyList</i>.
     * 
     *
     * @param assemblyList <i>assemblyList</i> attribute value.
     */
    public void setAssemblyList(DocumentDistribution assemblyList)
    {
        checkImmutable();
        // DocumentDistribution setters follow the same pattern; these six fields are the only ones
        // passed to checkForObserving in observingChanged.
        checkAndSetChangedValue(PROPERTY_ASSEMBLYLIST, m_assemblyList, assemblyList, (m_assemblyList) -> this.m_assemblyList = m_assemblyList);
    }

    /**
     * Getter for property <i>assemblyList</i>.
     * 
     *
     * @return value of <i>assemblyList</i> attribute.
     */
    public DocumentDistribution getAssemblyList()
    {
        return m_assemblyList;
    }


    @NFON_READ
    private DocumentDistribution m_assemblyList;

    /**
     * Setter for property <i>assignmentOfGoodsOutRequired</i>.
     * 
     *
     * @param assignmentOfGoodsOutRequired <i>assignmentOfGoodsOutRequired</i> attribute value.
     */
    public void setAssignmentOfGoodsOutRequired(Boolean assignmentOfGoodsOutRequired)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED, m_assignmentOfGoodsOutRequired, assignmentOfGoodsOutRequired, (m_assignmentOfGoodsOutRequired) -> this.m_assignmentOfGoodsOutRequired = m_assignmentOfGoodsOutRequired);
    }

    /**
     * Getter for property <i>assignmentOfGoodsOutRequired</i>.
     * 
     *
     * @return value of <i>assignmentOfGoodsOutRequired</i> attribute.
     */
    public Boolean getAssignmentOfGoodsOutRequired()
    {
        return m_assignmentOfGoodsOutRequired;
    }


    @NFON_READ
    private Boolean m_assignmentOfGoodsOutRequired;

    /**
     * Setter for property <i>confirmation</i>.
     * 
     *
     * @param confirmation <i>confirmation</i> attribute value.
     */
    public void setConfirmation(DocumentDistribution confirmation)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CONFIRMATION, m_confirmation, confirmation, (m_confirmation) -> this.m_confirmation = m_confirmation);
    }

    /**
     * Getter for property <i>confirmation</i>.
     * 
     *
     * @return value of <i>confirmation</i> attribute.
     */
    public DocumentDistribution getConfirmation()
    {
        return m_confirmation;
    }


    @NFON_READ
    private DocumentDistribution m_confirmation;

    /**
     * Setter for property <i>deliveryAdvice</i>.
     * 
     *
     * @param deliveryAdvice <i>deliveryAdvice</i> attribute value.
     */
    public void setDeliveryAdvice(DocumentDistribution deliveryAdvice)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYADVICE, m_deliveryAdvice, deliveryAdvice, (m_deliveryAdvice) -> this.m_deliveryAdvice = m_deliveryAdvice);
    }

    /**
     * Getter for property <i>deliveryAdvice</i>.
     * 
     *
     * @return value of <i>deliveryAdvice</i> attribute.
     */
    public DocumentDistribution getDeliveryAdvice()
    {
        return m_deliveryAdvice;
    }


    @NFON_READ
    private DocumentDistribution m_deliveryAdvice;

    /**
     * Setter for property <i>deliveryLabels</i>.
     * 
     *
     * @param deliveryLabels <i>deliveryLabels</i> attribute value.
     */
    public void setDeliveryLabels(DocumentDistribution deliveryLabels)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYLABELS, m_deliveryLabels, deliveryLabels, (m_deliveryLabels) -> this.m_deliveryLabels = m_deliveryLabels);
    }

    /**
     * Getter for property <i>deliveryLabels</i>.
     * 
     *
     * @return value of <i>deliveryLabels</i> attribute.
     */
    public DocumentDistribution getDeliveryLabels()
    {
        return m_deliveryLabels;
    }


    @NFON_READ
    private DocumentDistribution m_deliveryLabels;

    /**
     * Setter for property <i>deliveryNote</i>.
     * 
     *
     * @param deliveryNote <i>deliveryNote</i> attribute value.
     */
    public void setDeliveryNote(DocumentDistribution deliveryNote)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYNOTE, m_deliveryNote, deliveryNote, (m_deliveryNote) -> this.m_deliveryNote = m_deliveryNote);
    }

    /**
     * Getter for property <i>deliveryNote</i>.
     * 
     *
     * @return value of <i>deliveryNote</i> attribute.
     */
    public DocumentDistribution getDeliveryNote()
    {
        return m_deliveryNote;
    }


    @NFON_READ
    private DocumentDistribution m_deliveryNote;

    /**
     * Setter for property <i>returnSheet</i>.
     * 
     *
     * @param returnSheet <i>returnSheet</i> attribute value.
     */
    public void setReturnSheet(DocumentDistribution returnSheet)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RETURNSHEET, m_returnSheet, returnSheet, (m_returnSheet) -> this.m_returnSheet = m_returnSheet);
    }

    /**
     * Getter for property <i>returnSheet</i>.
     * 
     *
     * @return value of <i>returnSheet</i> attribute.
     */
    public DocumentDistribution getReturnSheet()
    {
        return m_returnSheet;
    }


    @NFON_READ
    private DocumentDistribution m_returnSheet;

    /**
     * Setter for property <i>trackAssembly</i>.
     * 
     *
     * @param trackAssembly <i>trackAssembly</i> attribute value.
     */
    public void setTrackAssembly(Boolean trackAssembly)
    {
        checkImmutable();
        // Same setter pattern, but no constructor gives this property a default, so it may be null
        // until set.
        checkAndSetChangedValue(PROPERTY_TRACKASSEMBLY, m_trackAssembly, trackAssembly, (m_trackAssembly) -> this.m_trackAssembly = m_trackAssembly);
    }

    /**
     * Getter for property <i>trackAssembly</i>.
     * 
     *
     * @return value of <i>trackAssembly</i> attribute.
     */
    public Boolean getTrackAssembly()
    {
        return m_trackAssembly;
    }


    /**
     * No platform default; null until set through the map constructor, the setter or a clone.
     */
    @NFON_READ
    private Boolean m_trackAssembly;

    /**
     * Setter for property <i>trackAssemblyLevel</i>.
     * 
     *
     * @param trackAssemblyLevel <i>trackAssemblyLevel</i> attribute value.
     */
    public void setTrackAssemblyLevel(TrackAssemblyLevel trackAssemblyLevel)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKASSEMBLYLEVEL, m_trackAssemblyLevel, trackAssemblyLevel, (m_trackAssemblyLevel) -> this.m_trackAssemblyLevel = m_trackAssemblyLevel);
    }

    /**
     * Getter for property <i>trackAssemblyLevel</i>.
     * 
     *
     * @return value of <i>trackAssemblyLevel</i> attribute.
     */
    public TrackAssemblyLevel getTrackAssemblyLevel()
    {
        return m_trackAssemblyLevel;
    }


    /**
     * Copied by reference in the clone constructor rather than through N4Object.cloneCopy, and not
     * passed to checkForObserving.
     */
    @NFON_READ
    private TrackAssemblyLevel m_trackAssemblyLevel;

    /**
     * Setter for property <i>trackFulfillmentUnits</i>.
     * 
     *
     * @param trackFulfillmentUnits <i>trackFulfillmentUnits</i> attribute value.
     */
    public void setTrackFulfillmentUnits(Boolean trackFulfillmentUnits)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKFULFILLMENTUNITS, m_trackFulfillmentUnits, trackFulfillmentUnits, (m_trackFulfillmentUnits) -> this.m_trackFulfillmentUnits = m_trackFulfillmentUnits);
    }

    /**
     * Getter for property <i>trackFulfillmentUnits</i>.
     * 
     *
     * @return value of <i>trackFulfillmentUnits</i> attribute.
     */
    public Boolean getTrackFulfillmentUnits()
    {
        return m_trackFulfillmentUnits;
    }


    @NFON_READ
    private Boolean m_trackFulfillmentUnits;

    /**
     * Setter for property <i>trackPackageResource</i>.
     * 
     *
     * @param trackPackageResource <i>trackPackageResource</i> attribute value.
     */
    public void setTrackPackageResource(Boolean trackPackageResource)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TRACKPACKAGERESOURCE, m_trackPackageResource, trackPackageResource, (m_trackPackageResource) -> this.m_trackPackageResource = m_trackPackageResource);
    }

    /**
     * Getter for property <i>trackPackageResource</i>.
     * 
     *
     * @return value of <i>trackPackageResource</i> attribute.
     */
    public Boolean getTrackPackageResource()
    {
        return m_trackPackageResource;
    }


    @NFON_READ
    private Boolean m_trackPackageResource;

    /**
     * Setter for property <i>weighingOfPackagesRequired</i>.
     * 
     *
     * @param weighingOfPackagesRequired <i>weighingOfPackagesRequired</i> attribute value.
     */
    public void setWeighingOfPackagesRequired(Boolean weighingOfPackagesRequired)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_WEIGHINGOFPACKAGESREQUIRED, m_weighingOfPackagesRequired, weighingOfPackagesRequired, (m_weighingOfPackagesRequired) -> this.m_weighingOfPackagesRequired = m_weighingOfPackagesRequired);
    }

    /**
     * Getter for property <i>weighingOfPackagesRequired</i>.
     * 
     *
     * @return value of <i>weighingOfPackagesRequired</i> attribute.
     */
    public Boolean getWeighingOfPackagesRequired()
    {
        return m_weighingOfPackagesRequired;
    }


    @NFON_READ
    private Boolean m_weighingOfPackagesRequired;

    /**
     * Passes the observing state, under its property name, to each of the six DocumentDistribution
     * fields before the superclass; the Boolean fields and trackAssemblyLevel are not passed. A
     * new embedded-object field would need its own line here.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, PROPERTY_ASSEMBLYLIST, m_assemblyList);
        checkForObserving(observing, PROPERTY_CONFIRMATION, m_confirmation);
        checkForObserving(observing, PROPERTY_DELIVERYADVICE, m_deliveryAdvice);
        checkForObserving(observing, PROPERTY_DELIVERYLABELS, m_deliveryLabels);
        checkForObserving(observing, PROPERTY_DELIVERYNOTE, m_deliveryNote);
        checkForObserving(observing, PROPERTY_RETURNSHEET, m_returnSheet);
        super.observingChanged(observing);
    }

    /**
     * Each field is read once into a final local and written only when non-null, so a null field
     * produces no entry at all. Example: with allowPartialDelivery null and
     * weighingOfPackagesRequired TRUE, only weighingOfPackagesRequired is written; if that output
     * were fed to the map constructor, allowPartialDelivery would come back as its platform
     * default, not null.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s)
        throws IOException
    {
        final Boolean allowPartialDelivery = m_allowPartialDelivery;
        if (allowPartialDelivery != null)
        {
            s.serializeValue(PROPERTY_ALLOWPARTIALDELIVERY, allowPartialDelivery);
        }
        final DocumentDistribution assemblyList = m_assemblyList;
        if (assemblyList != null)
        {
            s.serializeValue(PROPERTY_ASSEMBLYLIST, assemblyList);
        }
        final Boolean assignmentOfGoodsOutRequired = m_assignmentOfGoodsOutRequired;
        if (assignmentOfGoodsOutRequired != null)
        {
            s.serializeValue(PROPERTY_ASSIGNMENTOFGOODSOUTREQUIRED, assignmentOfGoodsOutRequired);
        }
        final DocumentDistribution confirmation = m_confirmation;
        if (confirmation != null)
        {
            s.serializeValue(PROPERTY_CONFIRMATION, confirmation);
        }
        final DocumentDistribution deliveryAdvice = m_deliveryAdvice;
        if (deliveryAdvice != null)
        {
            s.serializeValue(PROPERTY_DELIVERYADVICE, deliveryAdvice);
        }
        final DocumentDistribution deliveryLabels = m_deliveryLabels;
        if (deliveryLabels != null)
        {
            s.serializeValue(PROPERTY_DELIVERYLABELS, deliveryLabels);
        }
        final DocumentDistribution deliveryNote = m_deliveryNote;
        if (deliveryNote != null)
        {
            s.serializeValue(PROPERTY_DELIVERYNOTE, deliveryNote);
        }
        final DocumentDistribution returnSheet = m_returnSheet;
        if (returnSheet != null)
        {
            s.serializeValue(PROPERTY_RETURNSHEET, returnSheet);
        }
        final Boolean trackAssembly = m_trackAssembly;
        if (trackAssembly != null)
        {
            s.serializeValue(PROPERTY_TRACKASSEMBLY, trackAssembly);
        }
        final TrackAssemblyLevel trackAssemblyLevel = m_trackAssemblyLevel;
        if (trackAssemblyLevel != null)
        {
            s.serializeValue(PROPERTY_TRACKASSEMBLYLEVEL, trackAssemblyLevel);
        }
        final Boolean trackFulfillmentUnits = m_trackFulfillmentUnits;
        if (trackFulfillmentUnits != null)
        {
            s.serializeValue(PROPERTY_TRACKFULFILLMENTUNITS, trackFulfillmentUnits);
        }
        final Boolean trackPackageResource = m_trackPackageResource;
        if (trackPackageResource != null)
        {
            s.serializeValue(PROPERTY_TRACKPACKAGERESOURCE, trackPackageResource);
        }
        final Boolean weighingOfPackagesRequired = m_weighingOfPackagesRequired;
        if (weighingOfPackagesRequired != null)
        {
            s.serializeValue(PROPERTY_WEIGHINGOFPACKAGESREQUIRED, weighingOfPackagesRequired);
        }
        // Superclass fields are written after this class's fields, so the output follows this
        // class's declaration order and then the superclass's.
        super.serializeToNFON(s);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI s)
        throws IOException
    {
        // The type tag is written before any field, so the output starts with the identifier for
        // this class; serializeToNFON then adds the fields.
        s.serializeValue("@type", "n4.metacompany.resources.AssemblyLocationConfiguration");
        serializeToNFON(s);
    }
}
