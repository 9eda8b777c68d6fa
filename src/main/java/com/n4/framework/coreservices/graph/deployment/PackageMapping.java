/*
 * Holds five optional string properties of one package mapping: three set by the argument
 * constructor and all five readable from a property map. Each property has a getter and a setter
 * that passes the name, old value and an assigning lambda to checkAndSetChangedValue. Strict and
 * loose equality compare the five fields in order and then defer to the superclass. Serialization
 * writes only non-null fields, then the superclass fields; toNFON puts a type tag before all of
 * them. Cloning goes from _createClone through the copy constructor.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PackageMapping extends SimpleDataObject implements SupportsNFON {


    protected static final String PROPERTY_ALLJAVASCRIPTURL = "allJavaScriptURL";
    protected static final String PROPERTY_ALLMINJAVASCRIPTURL = "allMinJavaScriptURL";
    protected static final String PROPERTY_BASEURL = "baseURL";
    protected static final String PROPERTY_SOURCEPACKAGEID = "sourcePackageId";
    protected static final String PROPERTY_TARGETNAME = "targetName";



    private static final long serialVersionUID = 20170622175522526L;

    @NFON_READ
    private String m_allJavaScriptURL;

    @NFON_READ
    private String m_allMinJavaScriptURL;

    @NFON_READ
    private String m_baseURL;

    @NFON_READ
    private String m_sourcePackageId;

    @NFON_READ
    private String m_targetName;

    public PackageMapping() {
    }


    /**
     * Sets only base URL, source package id and target name; the two JavaScript URL fields stay
     * null. A null argument is skipped, so its field also stays null. The old value passed to
     * checkProperty is the field itself, still null at this point in construction.
     */
    public PackageMapping(String baseURL, String sourcePackageId, String targetName) {

        if (baseURL != null) {
            m_baseURL = checkProperty(PROPERTY_BASEURL, m_baseURL, baseURL);
        }
        if (sourcePackageId != null) {
            m_sourcePackageId = checkProperty(PROPERTY_SOURCEPACKAGEID, m_sourcePackageId, sourcePackageId);
        }
        if (targetName != null) {
            m_targetName = checkProperty(PROPERTY_TARGETNAME, m_targetName, targetName);
        }
    }


    /**
     * Strings are immutable, so copying the five references gives the clone its own values. The
     * superclass copy runs first with the same clone options.
     */
    protected PackageMapping(PackageMapping source, int cloneOptions) {
        super(source, cloneOptions);
        m_allJavaScriptURL = source.m_allJavaScriptURL;
        m_allMinJavaScriptURL = source.m_allMinJavaScriptURL;
        m_baseURL = source.m_baseURL;
        m_sourcePackageId = source.m_sourcePackageId;
        m_targetName = source.m_targetName;
    }


    @Override
    protected N4Object _createClone(int cloneOptions) {
        // Cloning is routed here so the copy constructor receives the caller's clone options
        // unchanged.
        return new PackageMapping(this, cloneOptions);
    }


    /**
     * The superclass reads the map first. An empty map returns early and leaves every field null.
     * Each recognised key is taken out with remove, so the caller's map loses those entries. Each
     * value is cast to String, so a value of another type under one of these keys throws
     * ClassCastException.
     */
    public PackageMapping(Map<String, Object> propertyDefinition) {
        super(propertyDefinition);

        if (propertyDefinition.isEmpty()) {
            return;
        }

        String allJavaScriptURL_tmp = (String) propertyDefinition.remove(PROPERTY_ALLJAVASCRIPTURL);
        if (allJavaScriptURL_tmp != null) {
            m_allJavaScriptURL = checkProperty(PROPERTY_ALLJAVASCRIPTURL, null, allJavaScriptURL_tmp);
        }
        String allMinJavaScriptURL_tmp = (String) propertyDefinition.remove(PROPERTY_ALLMINJAVASCRIPTURL);
        if (allMinJavaScriptURL_tmp != null) {
            m_allMinJavaScriptURL = checkProperty(PROPERTY_ALLMINJAVASCRIPTURL, null, allMinJavaScriptURL_tmp);
        }
        String baseURL_tmp = (String) propertyDefinition.remove(PROPERTY_BASEURL);
        if (baseURL_tmp != null) {
            m_baseURL = checkProperty(PROPERTY_BASEURL, null, baseURL_tmp);
        }
        String sourcePackageId_tmp = (String) propertyDefinition.remove(PROPERTY_SOURCEPACKAGEID);
        if (sourcePackageId_tmp != null) {
            m_sourcePackageId = checkProperty(PROPERTY_SOURCEPACKAGEID, null, sourcePackageId_tmp);
        }
        String targetName_tmp = (String) propertyDefinition.remove(PROPERTY_TARGETNAME);
        if (targetName_tmp != null) {
            m_targetName = checkProperty(PROPERTY_TARGETNAME, null, targetName_tmp);
        }
    }


    @Override
    public boolean strictEquals(Object o) {
        // An identity match returns true without comparing any fields.
        if (this == o) {
            return true;
        }
        // The instanceof test also accepts subclasses of PackageMapping; their extra fields are
        // compared only if they override attributesEquals.
        if (o == null || !(o instanceof PackageMapping)) {
            return false;
        }
        PackageMapping other = (PackageMapping) o;
        // True selects strict comparison for every field; looseEquals passes false instead.
        return attributesEquals(other, true);
    }


    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof PackageMapping)) {
            return false;
        }
        PackageMapping other = (PackageMapping) o;
        return attributesEquals(other, false);
    }


    /**
     * Stops at the first field that differs, so the superclass attributes are compared only when
     * all five fields match. For example, mappings that differ only in target name fail on the
     * last check here and never reach the superclass.
     */
    protected boolean attributesEquals(PackageMapping other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_allJavaScriptURL, other.m_allJavaScriptURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_allMinJavaScriptURL, other.m_allMinJavaScriptURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_baseURL, other.m_baseURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sourcePackageId, other.m_sourcePackageId, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_targetName, other.m_targetName, strict)) {
            return false;
        }

        return super.attributesEquals(other, strict);
    }



    public void setAllJavaScriptURL(String value) {
        // The immutability check runs before any change is recorded. The lambda is the only place
        // the field is written, so the assignment happens inside checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ALLJAVASCRIPTURL, m_allJavaScriptURL, value, (v) -> {m_allJavaScriptURL = v;});
    }


    public String getAllJavaScriptURL() {
        return m_allJavaScriptURL;
    }

    public void setAllMinJavaScriptURL(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ALLMINJAVASCRIPTURL, m_allMinJavaScriptURL, value, (v) -> {m_allMinJavaScriptURL = v;});
    }


    public String getAllMinJavaScriptURL() {
        return m_allMinJavaScriptURL;
    }

    public void setBaseURL(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BASEURL, m_baseURL, value, (v) -> {m_baseURL = v;});
    }


    public String getBaseURL() {
        return m_baseURL;
    }

    public void setSourcePackageId(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SOURCEPACKAGEID, m_sourcePackageId, value, (v) -> {m_sourcePackageId = v;});
    }


    public String getSourcePackageId() {
        return m_sourcePackageId;
    }

    public void setTargetName(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TARGETNAME, m_targetName, value, (v) -> {m_targetName = v;});
    }


    public String getTargetName() {
        return m_targetName;
    }




    /**
     * Each field is read once into a local and written only when non-null. A round trip through
     * the map constructor therefore leaves omitted fields null. Subclass fields come before the
     * superclass ones.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        String allJavaScriptURL = m_allJavaScriptURL;
        if (allJavaScriptURL != null) {
            s.serializeValue(PROPERTY_ALLJAVASCRIPTURL, allJavaScriptURL);
        }
        String allMinJavaScriptURL = m_allMinJavaScriptURL;
        if (allMinJavaScriptURL != null) {
            s.serializeValue(PROPERTY_ALLMINJAVASCRIPTURL, allMinJavaScriptURL);
        }
        String baseURL = m_baseURL;
        if (baseURL != null) {
            s.serializeValue(PROPERTY_BASEURL, baseURL);
        }
        String sourcePackageId = m_sourcePackageId;
        if (sourcePackageId != null) {
            s.serializeValue(PROPERTY_SOURCEPACKAGEID, sourcePackageId);
        }
        String targetName = m_targetName;
        if (targetName != null) {
            s.serializeValue(PROPERTY_TARGETNAME, targetName);
        }

        super.serializeToNFON(s);
    }



    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        // The "@type" entry is written before any property, so it precedes all field values in the
        // output.
        s.serializeValue("@type", "n4.coreservices.graph.deployment.PackageMapping");
        serializeToNFON(s);
    }
}
