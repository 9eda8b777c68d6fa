/*
 * Holds one configuration record and moves it through the framework's map-based construction,
 * cloning, equality, change observation and NFON serialization. The record has feature values for
 * gender, colours, material, neckline and pattern, three free-text strings, and an owned list of
 * TreeSimple entries. The no-argument, field and map constructors each fill the final simpleNodes
 * list exactly once, and each gives details its platform default unless a value is supplied.
 * Setters route through checkImmutable and checkAndSetChangedValue. The list has no setter and is
 * changed through the object returned by getSimpleNodes. Serialization writes the type tag, then
 * the non-null fields in declaration order, then the inherited fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.features.ColorFeatureValue;
import com.n4.framework.metacompany.resources.features.GenderFeatureValue;
import com.n4.framework.metacompany.resources.features.MaterialFeatureValue;
import com.n4.framework.metacompany.resources.features.NecklineFeatureValue;
import com.n4.framework.metacompany.resources.features.PatternFeatureValue;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TreeConfig extends IdentifiableDataObject
    implements
        SupportsNFON
    {

    /**
     * Java serialization stream version; changing it makes instances serialized with the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = 201706221755240523L;
    /**
     * Property names used as map keys in the params constructor and as names passed to
     * checkProperty, checkAndSetChangedValue, checkForObserving and the platform default lookup.
     * serializeToNFON writes the same names as separate literals, so renaming a constant alone
     * does not change the serialized form.
     */
    protected static final String PROPERTY_DETAILS = "details";
    protected static final String PROPERTY_GENDER = "gender";
    protected static final String PROPERTY_IMAGEURL = "imageURL";
    protected static final String PROPERTY_MAINCOLOR = "mainColor";
    protected static final String PROPERTY_MAINMATERIAL = "mainMaterial";
    protected static final String PROPERTY_NECKLINE = "neckLine";
    protected static final String PROPERTY_PATTERN = "pattern";
    protected static final String PROPERTY_SECONDARYCOLOR = "secondaryColor";
    protected static final String PROPERTY_SIMPLENODES = "simpleNodes";
    protected static final String PROPERTY_SUPPLIERCOLOR = "supplierColor";
    protected static final String PROPERTY_THIRDCOLOR = "thirdColor";

    /**
     * Platform defaults keyed by property name and shared by all instances. Only details has an
     * entry, so every other property starts as null.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static
        {
        s_platformDefaultValues.put(PROPERTY_DETAILS, "");
        }

    /**
     * Runs before any supplied value is applied, so a non-null details argument overrides the
     * default instead of being overwritten by it.
     */
    private final void _setupPropertyDefaults()
        {
        m_details = (String)_getPlatformDefaultAndUpdateState(PROPERTY_DETAILS);
        }


    @NFON_READ
    private String m_details;
    @NFON_READ
    private GenderFeatureValue m_gender;
    @NFON_READ
    private String m_imageURL;
    @NFON_READ
    private ColorFeatureValue m_mainColor;
    @NFON_READ
    private MaterialFeatureValue m_mainMaterial;
    @NFON_READ
    private NecklineFeatureValue m_neckLine;
    @NFON_READ
    private PatternFeatureValue m_pattern;
    @NFON_READ
    private ColorFeatureValue m_secondaryColor;
    /**
     * Final and created with this object as its constructor argument. The list object is never
     * replaced after construction; only its contents change.
     */
    @NFON_READ
    private final ContentDataList<TreeSimple> m_simpleNodes;
    @NFON_READ
    private String m_supplierColor;
    @NFON_READ
    private ColorFeatureValue m_thirdColor;

    /**
     * Defaults are applied first, and the list must be assigned here because the field is final.
     */
    public TreeConfig()
        {
        super();
        _setupPropertyDefaults();
        m_simpleNodes = new ContentDataList<TreeSimple>(this);
        }

    /**
     * Null arguments are skipped, so details keeps its platform default and the other fields stay
     * null. Material, neckline, pattern, secondary and third colour are always left null, and the
     * list starts empty.
     */
    public TreeConfig(String details, GenderFeatureValue gender, String imageURL, ColorFeatureValue mainColor, String supplierColor)
        {
        super();
        _setupPropertyDefaults();
        m_simpleNodes = new ContentDataList<TreeSimple>(this);
        if (details != null)
            {
            // checkProperty receives the already defaulted field as the old value, whereas the map
            // constructor passes null.
            m_details = checkProperty(PROPERTY_DETAILS, m_details, details);
            }
        if (gender != null)
            {
            m_gender = checkProperty(PROPERTY_GENDER, m_gender, gender);
            }
        if (imageURL != null)
            {
            m_imageURL = checkProperty(PROPERTY_IMAGEURL, m_imageURL, imageURL);
            }
        if (mainColor != null)
            {
            m_mainColor = checkProperty(PROPERTY_MAINCOLOR, m_mainColor, mainColor);
            }
        if (supplierColor != null)
            {
            m_supplierColor = checkProperty(PROPERTY_SUPPLIERCOLOR, m_supplierColor, supplierColor);
            }
        }

    /**
     * Same as the previous constructor without a details argument, so details always keeps its
     * platform default here.
     */
    public TreeConfig(GenderFeatureValue gender, String imageURL, ColorFeatureValue mainColor, String supplierColor)
        {
        super();
        _setupPropertyDefaults();
        m_simpleNodes = new ContentDataList<TreeSimple>(this);
        if (gender != null)
            {
            m_gender = checkProperty(PROPERTY_GENDER, m_gender, gender);
            }
        if (imageURL != null)
            {
            m_imageURL = checkProperty(PROPERTY_IMAGEURL, m_imageURL, imageURL);
            }
        if (mainColor != null)
            {
            m_mainColor = checkProperty(PROPERTY_MAINCOLOR, m_mainColor, mainColor);
            }
        if (supplierColor != null)
            {
            m_supplierColor = checkProperty(PROPERTY_SUPPLIERCOLOR, m_supplierColor, supplierColor);
            }
        }

    /**
     * Copy constructor behind _createClone. Strings are shared as they are, since Java strings are
     * immutable. Feature values and the node list go through N4Object.cloneCopy with the same
     * deepThreshold and then through checkProperty with null as the old value. Platform defaults
     * are not applied, so a null details in orig stays null in the copy.
     */
    protected TreeConfig(TreeConfig orig, int deepThreshold)
        {
        super(orig, deepThreshold);
        m_details = orig.m_details;
        m_gender = checkProperty(PROPERTY_GENDER, null, N4Object.cloneCopy(orig.m_gender, deepThreshold));
        m_imageURL = orig.m_imageURL;
        m_mainColor = checkProperty(PROPERTY_MAINCOLOR, null, N4Object.cloneCopy(orig.m_mainColor, deepThreshold));
        m_mainMaterial = checkProperty(PROPERTY_MAINMATERIAL, null, N4Object.cloneCopy(orig.m_mainMaterial, deepThreshold));
        m_neckLine = checkProperty(PROPERTY_NECKLINE, null, N4Object.cloneCopy(orig.m_neckLine, deepThreshold));
        m_pattern = checkProperty(PROPERTY_PATTERN, null, N4Object.cloneCopy(orig.m_pattern, deepThreshold));
        m_secondaryColor = checkProperty(PROPERTY_SECONDARYCOLOR, null, N4Object.cloneCopy(orig.m_secondaryColor, deepThreshold));
        m_simpleNodes = checkProperty(PROPERTY_SIMPLENODES, null, N4Object.cloneCopy(orig.m_simpleNodes, deepThreshold));
        m_supplierColor = orig.m_supplierColor;
        m_thirdColor = checkProperty(PROPERTY_THIRDCOLOR, null, N4Object.cloneCopy(orig.m_thirdColor, deepThreshold));
        }

    /**
     * Builds the copy with the copy constructor, so a clone is a TreeConfig and carries every
     * property.
     */
    @Override
    protected N4Object _createClone(int deepThreshold)
        {
        return new TreeConfig(this, deepThreshold);
        }
    /**
     * Builds the object from a map of property names. Each key read here is removed, so the
     * caller's map is changed and afterwards holds only the entries not consumed. Values are cast
     * to the field type, so a value of the wrong type throws ClassCastException. Example: {gender:
     * g, imageURL: "x"} yields details at its default, gender g, imageURL "x", an empty list, and
     * every other field null.
     */
    public TreeConfig(Map<String,Object> params)
        {
        super(params);
        // The empty check runs after super(params), and an empty map gives the same state as the
        // no-argument constructor. The early return still assigns the final list, as every path
        // must.
        if (params.isEmpty())
            {
            _setupPropertyDefaults();
            m_simpleNodes = new ContentDataList<TreeSimple>(this);
            return;
            }
        // details is read first; an absent or null entry falls back to the platform default, as in
        // the other public constructors.
        Object detailsVal = params.remove(PROPERTY_DETAILS);
        if (detailsVal != null)
            {
            m_details = checkProperty(PROPERTY_DETAILS, null, (String)detailsVal);
            }
        else
            {
            m_details = (String)_getPlatformDefaultAndUpdateState(PROPERTY_DETAILS);
            }
        // From here on an absent or null entry leaves its field null, except the node list.
        Object genderVal = params.remove(PROPERTY_GENDER);
        if (genderVal != null)
            {
            m_gender = checkProperty(PROPERTY_GENDER, null, (GenderFeatureValue)genderVal);
            }
        Object imageURLVal = params.remove(PROPERTY_IMAGEURL);
        if (imageURLVal != null)
            {
            m_imageURL = checkProperty(PROPERTY_IMAGEURL, null, (String)imageURLVal);
            }
        Object mainColorVal = params.remove(PROPERTY_MAINCOLOR);
        if (mainColorVal != null)
            {
            m_mainColor = checkProperty(PROPERTY_MAINCOLOR, null, (ColorFeatureValue)mainColorVal);
            }
        Object mainMaterialVal = params.remove(PROPERTY_MAINMATERIAL);
        if (mainMaterialVal != null)
            {
            m_mainMaterial = checkProperty(PROPERTY_MAINMATERIAL, null, (MaterialFeatureValue)mainMaterialVal);
            }
        Object neckLineVal = params.remove(PROPERTY_NECKLINE);
        if (neckLineVal != null)
            {
            m_neckLine = checkProperty(PROPERTY_NECKLINE, null, (NecklineFeatureValue)neckLineVal);
            }
        Object patternVal = params.remove(PROPERTY_PATTERN);
        if (patternVal != null)
            {
            m_pattern = checkProperty(PROPERTY_PATTERN, null, (PatternFeatureValue)patternVal);
            }
        Object secondaryColorVal = params.remove(PROPERTY_SECONDARYCOLOR);
        if (secondaryColorVal != null)
            {
            m_secondaryColor = checkProperty(PROPERTY_SECONDARYCOLOR, null, (ColorFeatureValue)secondaryColorVal);
            }
        Object simpleNodesVal = params.remove(PROPERTY_SIMPLENODES);
        if (simpleNodesVal != null)
            {
            // checkProperty is called with the DataList type, but its result is cast to
            // ContentDataList. A returned list of another DataList type therefore throws
            // ClassCastException.
            m_simpleNodes = (ContentDataList<TreeSimple>)checkProperty(PROPERTY_SIMPLENODES, null, (DataList<TreeSimple>)simpleNodesVal);
            }
        else
             {
             // With no list in the map, a new empty list is created so that the final field is
             // assigned.
             m_simpleNodes = new ContentDataList<TreeSimple>(this);
             }
        Object supplierColorVal = params.remove(PROPERTY_SUPPLIERCOLOR);
        if (supplierColorVal != null)
            {
            m_supplierColor = checkProperty(PROPERTY_SUPPLIERCOLOR, null, (String)supplierColorVal);
            }
        Object thirdColorVal = params.remove(PROPERTY_THIRDCOLOR);
        if (thirdColorVal != null)
            {
            m_thirdColor = checkProperty(PROPERTY_THIRDCOLOR, null, (ColorFeatureValue)thirdColorVal);
            }
        }

    /**
     * Returns true at once for the same instance. Because of the instanceof test, an instance of a
     * subclass can compare equal. All remaining checks are strict field comparisons.
     */
    @Override
    public boolean strictEquals(Object object)
        {
        if (this == object)
            {
            return true;
            }
        if (object == null || !(object instanceof TreeConfig))
            {
            return false;
            }
        return attributesEquals((TreeConfig)object, true);
        }
    /**
     * Compares the fields in declaration order, stops at the first mismatch, then defers to the
     * superclass. strict selects the mode passed to CompareHelper.strictOrLooseEquals. A new field
     * must be added here too, or two objects differing only in that field would compare equal.
     */
    protected boolean attributesEquals(TreeConfig other, boolean strict)
        {
        if (!CompareHelper.strictOrLooseEquals(m_details,other.m_details,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_gender,other.m_gender,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_imageURL,other.m_imageURL,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_mainColor,other.m_mainColor,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_mainMaterial,other.m_mainMaterial,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_neckLine,other.m_neckLine,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_pattern,other.m_pattern,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_secondaryColor,other.m_secondaryColor,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_simpleNodes,other.m_simpleNodes,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_supplierColor,other.m_supplierColor,strict))
            {
            return false;
            }
        if (!CompareHelper.strictOrLooseEquals(m_thirdColor,other.m_thirdColor,strict))
            {
            return false;
            }
        return super.attributesEquals(other, strict);
        }

    /**
     * Each setter calls checkImmutable first, then passes the property name, old value, new value
     * and a lambda to checkAndSetChangedValue. The field is assigned only through that lambda,
     * never directly here. Null is passed on like any other value.
     */
    public void setDetails(String details)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DETAILS,this.m_details,details, v -> this.m_details=v);
        }

    public String getDetails()
        {
        return m_details;
        }

    public void setGender(GenderFeatureValue gender)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GENDER,this.m_gender,gender, v -> this.m_gender=v);
        }

    public GenderFeatureValue getGender()
        {
        return m_gender;
        }

    public void setImageURL(String imageURL)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_IMAGEURL,this.m_imageURL,imageURL, v -> this.m_imageURL=v);
        }

    public String getImageURL()
        {
        return m_imageURL;
        }

    public void setMainColor(ColorFeatureValue mainColor)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MAINCOLOR,this.m_mainColor,mainColor, v -> this.m_mainColor=v);
        }

    public ColorFeatureValue getMainColor()
        {
        return m_mainColor;
        }

    public void setMainMaterial(MaterialFeatureValue mainMaterial)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MAINMATERIAL,this.m_mainMaterial,mainMaterial, v -> this.m_mainMaterial=v);
        }

    public MaterialFeatureValue getMainMaterial()
        {
        return m_mainMaterial;
        }

    public void setNeckLine(NecklineFeatureValue neckLine)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NECKLINE,this.m_neckLine,neckLine, v -> this.m_neckLine=v);
        }

    public NecklineFeatureValue getNeckLine()
        {
        return m_neckLine;
        }

    public void setPattern(PatternFeatureValue pattern)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PATTERN,this.m_pattern,pattern, v -> this.m_pattern=v);
        }

    public PatternFeatureValue getPattern()
        {
        return m_pattern;
        }

    public void setSecondaryColor(ColorFeatureValue secondaryColor)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SECONDARYCOLOR,this.m_secondaryColor,secondaryColor, v -> this.m_secondaryColor=v);
        }

    public ColorFeatureValue getSecondaryColor()
        {
        return m_secondaryColor;
        }

    /**
     * The list has no setter because the field is final, so callers add or remove TreeSimple
     * entries on the returned list itself. The declared return type is DataList, although the
     * field is a ContentDataList.
     */
    public DataList<TreeSimple> getSimpleNodes()
        {
        return m_simpleNodes;
        }

    public void setSupplierColor(String supplierColor)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUPPLIERCOLOR,this.m_supplierColor,supplierColor, v -> this.m_supplierColor=v);
        }

    public String getSupplierColor()
        {
        return m_supplierColor;
        }

    public void setThirdColor(ColorFeatureValue thirdColor)
        {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_THIRDCOLOR,this.m_thirdColor,thirdColor, v -> this.m_thirdColor=v);
        }

    public ColorFeatureValue getThirdColor()
        {
        return m_thirdColor;
        }

    /**
     * Passes the new observing state for each non-String property under its property name,
     * including null fields. The three String properties are not passed. The superclass is called
     * last.
     */
    @Override
    protected void observingChanged(boolean newObserving)
        {
        checkForObserving(newObserving, PROPERTY_GENDER, m_gender);
        checkForObserving(newObserving, PROPERTY_MAINCOLOR, m_mainColor);
        checkForObserving(newObserving, PROPERTY_MAINMATERIAL, m_mainMaterial);
        checkForObserving(newObserving, PROPERTY_NECKLINE, m_neckLine);
        checkForObserving(newObserving, PROPERTY_PATTERN, m_pattern);
        checkForObserving(newObserving, PROPERTY_SECONDARYCOLOR, m_secondaryColor);
        checkForObserving(newObserving, PROPERTY_SIMPLENODES, m_simpleNodes);
        checkForObserving(newObserving, PROPERTY_THIRDCOLOR, m_thirdColor);
        super.observingChanged(newObserving);
        }

    /**
     * Requests a TreeConfigDORef from _getDOReference, with reduced passed through unchanged.
     */
    @Override
    public IDORef<? extends PersistableDataObject, TreeConfig> getDOReference(boolean reduced)
        {
        return _getDOReference(TreeConfigDORef.class,reduced);
        }

    /**
     * Same lookup as getDOReference, narrowed to the concrete reference type by a cast.
     */
    public TreeConfigDORef getTreeConfigDOReference(boolean reduced)
        {
        return (TreeConfigDORef)_getDOReference(TreeConfigDORef.class,reduced);
        }

    /**
     * Each nullable property is written only when non-null, so a null property is absent from the
     * output rather than written as null. The inner blocks only scope the local copies.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
        throws
            IOException
        {
        {
        String detailsVal = m_details;
        if (detailsVal != null)
            {
            api.serializeValue("details", detailsVal);
            }
        }
        {
        GenderFeatureValue genderVal = m_gender;
        if (genderVal != null)
            {
            api.serializeValue("gender", genderVal);
            }
        }
        {
        String imageURLVal = m_imageURL;
        if (imageURLVal != null)
            {
            api.serializeValue("imageURL", imageURLVal);
            }
        }
        {
        ColorFeatureValue mainColorVal = m_mainColor;
        if (mainColorVal != null)
            {
            api.serializeValue("mainColor", mainColorVal);
            }
        }
        {
        MaterialFeatureValue mainMaterialVal = m_mainMaterial;
        if (mainMaterialVal != null)
            {
            api.serializeValue("mainMaterial", mainMaterialVal);
            }
        }
        {
        NecklineFeatureValue neckLineVal = m_neckLine;
        if (neckLineVal != null)
            {
            api.serializeValue("neckLine", neckLineVal);
            }
        }
        {
        PatternFeatureValue patternVal = m_pattern;
        if (patternVal != null)
            {
            api.serializeValue("pattern", patternVal);
            }
        }
        {
        ColorFeatureValue secondaryColorVal = m_secondaryColor;
        if (secondaryColorVal != null)
            {
            api.serializeValue("secondaryColor", secondaryColorVal);
            }
        }
        // Written without the null check that the other properties have.
        api.serializeValue("simpleNodes", m_simpleNodes);
        {
        String supplierColorVal = m_supplierColor;
        if (supplierColorVal != null)
            {
            api.serializeValue("supplierColor", supplierColorVal);
            }
        }
        {
        ColorFeatureValue thirdColorVal = m_thirdColor;
        if (thirdColorVal != null)
            {
            api.serializeValue("thirdColor", thirdColorVal);
            }
        }
        // Inherited properties follow after all of this class's properties.
        super.serializeToNFON(api);
        }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api)
        throws
            IOException
        {
        // The type tag is emitted before any property, then serializeToNFON writes the values.
        api.serializeValue("@type", "n4.metacompany.resources.TreeConfig");
        serializeToNFON(api);
        }

    @Override
    protected String getTypeShortName()
        {
        // Short type identifier for the framework; it differs from the type tag written by toNFON.
        return "resource_treeconfig";
        }

    }
