/*
 * Holds an external base URL, a bucket name string and a list of PackageMapping entries for one
 * deployment. The list field is final, is created with this object as its owner and has no setter,
 * so callers change it only through the list returned by getMappings. Every constructor must
 * assign the list exactly once: a fresh empty list, one read from a property map, or a clone of a
 * source list. Equality, observing and serialization all include the list as well as the two
 * strings.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PackageMappings extends SimpleDataObject implements SupportsNFON {


    protected static final String PROPERTY_EXTERNALBASEURL = "externalBaseURL";
    protected static final String PROPERTY_MAPPINGS = "mappings";
    protected static final String PROPERTY_S3BUCKETNAME = "s3BucketName";



    private static final long serialVersionUID = 20170622175522528L;

    @NFON_READ
    private String m_externalBaseURL;

    /**
     * Final and never null after construction: every constructor path ends with either a new list
     * owned by this object or a list taken from a map or a source object.
     */
    @NFON_READ
    private final ContentDataList<PackageMapping> m_mappings;

    @NFON_READ
    private String m_s3BucketName;

    public PackageMappings() {
        _setupPropertyDefaults();
        m_mappings = new ContentDataList<PackageMapping>(this);    
    }


    /**
     * The list is created before the strings are checked, and it starts empty. A null argument
     * leaves its field null.
     */
    public PackageMappings(String externalBaseURL, String s3BucketName) {
        _setupPropertyDefaults();
        m_mappings = new ContentDataList<PackageMapping>(this);    
        if (externalBaseURL != null) {
            m_externalBaseURL = checkProperty(PROPERTY_EXTERNALBASEURL, m_externalBaseURL, externalBaseURL);
        }
        if (s3BucketName != null) {
            m_s3BucketName = checkProperty(PROPERTY_S3BUCKETNAME, m_s3BucketName, s3BucketName);
        }
    }


    /**
     * The strings are copied by reference, but the list is passed through N4Object.cloneCopy with
     * the same clone options and then through checkProperty, rather than sharing the source list.
     */
    protected PackageMappings(PackageMappings source, int cloneOptions) {
        super(source, cloneOptions);
        m_externalBaseURL = source.m_externalBaseURL;
            m_mappings = checkProperty(PROPERTY_MAPPINGS, null, N4Object.cloneCopy(source.m_mappings, cloneOptions));      
            m_s3BucketName = source.m_s3BucketName;
    }


    @Override
    protected N4Object _createClone(int cloneOptions) {
        return new PackageMappings(this, cloneOptions);
    }


    /**
     * An empty map takes the same path as the no-argument constructor: defaults are set and a new
     * owned list is created. Otherwise each recognised key is removed from the caller's map. When
     * "mappings" is absent, a new empty list is used, so the field is never left unassigned. The
     * mappings value must be a DataList, and the result of checkProperty is cast to
     * ContentDataList.
     */
    public PackageMappings(Map<String, Object> propertyDefinition) {
        super(propertyDefinition);

        if (propertyDefinition.isEmpty()) {
            _setupPropertyDefaults();
            m_mappings = new ContentDataList<PackageMapping>(this); 
            return;
        }

        String externalBaseURL_tmp = (String) propertyDefinition.remove(PROPERTY_EXTERNALBASEURL);
        if (externalBaseURL_tmp != null) {
            m_externalBaseURL = checkProperty(PROPERTY_EXTERNALBASEURL, null, externalBaseURL_tmp);
        }
        DataList<PackageMapping> mappings_tmp = (DataList<PackageMapping>) propertyDefinition.remove(PROPERTY_MAPPINGS);
        m_mappings = mappings_tmp != null ? (ContentDataList<PackageMapping>) checkProperty(PROPERTY_MAPPINGS, null, mappings_tmp) : new ContentDataList<PackageMapping>(this);    
        String s3BucketName_tmp = (String) propertyDefinition.remove(PROPERTY_S3BUCKETNAME);
        if (s3BucketName_tmp != null) {
            m_s3BucketName = checkProperty(PROPERTY_S3BUCKETNAME, null, s3BucketName_tmp);
        }
    }


    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof PackageMappings)) {
            return false;
        }
        PackageMappings other = (PackageMappings) o;
        return attributesEquals(other, true);
    }


    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof PackageMappings)) {
            return false;
        }
        PackageMappings other = (PackageMappings) o;
        return attributesEquals(other, false);
    }


    /**
     * The list is compared between the two strings, using the same strict flag. The superclass is
     * reached only if all three fields match.
     */
    protected boolean attributesEquals(PackageMappings other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_externalBaseURL, other.m_externalBaseURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_mappings, other.m_mappings, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_s3BucketName, other.m_s3BucketName, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }



    public void setExternalBaseURL(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EXTERNALBASEURL, m_externalBaseURL, value, (v) -> {m_externalBaseURL = v;});
    }


    public String getExternalBaseURL() {
        return m_externalBaseURL;
    }

    /**
     * Returns the live list itself, so changes made through it change this object.
     */
    public DataList<PackageMapping> getMappings() {
        return m_mappings;
    }

    public void setS3BucketName(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_S3BUCKETNAME, m_s3BucketName, value, (v) -> {m_s3BucketName = v;});
    }


    public String getS3BucketName() {
        return m_s3BucketName;
    }




    /**
     * Passes the new observing state on to the mappings list under its property name before the
     * superclass handles its own state, so the list's entries follow the observing state of their
     * owner.
     */
    @Override
    protected void observingChanged(boolean isObserved) {
        checkForObserving(isObserved, PROPERTY_MAPPINGS, m_mappings);
        super.observingChanged(isObserved);
    }


    /**
     * Unlike the two strings, the list is always written, even when it is empty.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        String externalBaseURL = m_externalBaseURL;
        if (externalBaseURL != null) {
            s.serializeValue(PROPERTY_EXTERNALBASEURL, externalBaseURL);
        }
            s.serializeValue(PROPERTY_MAPPINGS, m_mappings);
        String s3BucketName = m_s3BucketName;
        if (s3BucketName != null) {
            s.serializeValue(PROPERTY_S3BUCKETNAME, s3BucketName);
        }

        super.serializeToNFON(s);
    }



    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        s.serializeValue("@type", "n4.coreservices.graph.deployment.PackageMappings");
        serializeToNFON(s);
    }


    private final void _setupPropertyDefaults() {
    }
}
