/*
 * Carries a list of VariantDefiningFeatureDefinition objects. It declares no superclass, but uses
 * N4Object's cloneCopy helper for copying. Three public clone methods each pass a different copy
 * flag to _createClone, which calls the copy constructor. The map constructor and serializeToNFON
 * read and write a single key. No superclass serialization is invoked, so that one property is all
 * that is written.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GetFeatureDefinitionsForCategoryResult
    implements N4Cloneable, SupportsNFON, Serializable
{

    @NFON_READ
    private DataList<VariantDefiningFeatureDefinition> m_variantDefiningFeatureDefinitions;

    /**
     * Called by the no-arg constructor and by the map constructor for an empty map, so both start
     * with an empty list.
     */
    private final void _setupPropertyDefaults()
    {
        m_variantDefiningFeatureDefinitions = new DataList<VariantDefiningFeatureDefinition>();
        return;
    }

    public GetFeatureDefinitionsForCategoryResult()
    {
        super();
        _setupPropertyDefaults();
        return;
    }

    /**
     * Copies the list through cloneCopy with the given mode. Unlike the other constructors, it
     * does not run _setupPropertyDefaults.
     */
    protected GetFeatureDefinitionsForCategoryResult(
        final GetFeatureDefinitionsForCategoryResult a_that,
        final int a_copyMode)
    {
        m_variantDefiningFeatureDefinitions = N4Object
            .cloneCopy(a_that.m_variantDefiningFeatureDefinitions, a_copyMode);
        return;
    }

    /**
     * An empty map gives an empty list. Otherwise the key is removed, and a missing key also gives
     * an empty list, so this constructor never leaves the field null.
     */
    public GetFeatureDefinitionsForCategoryResult(final Map<String, Object> nfonObject)
    {
        if (nfonObject.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        final Object value = nfonObject.remove("variantDefiningFeatureDefinitions");
        m_variantDefiningFeatureDefinitions = value != null ? (DataList<VariantDefiningFeatureDefinition>) value
            : new DataList<VariantDefiningFeatureDefinition>();
        return;
    }

    protected static final String PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS = "variantDefiningFeatureDefinitions";

    /**
     * Stores the given list as it is, null included; serializeToNFON then omits the key.
     */
    public void setVariantDefiningFeatureDefinitions(
        final DataList<VariantDefiningFeatureDefinition> a_variantDefiningFeatureDefinitions)
    {
        m_variantDefiningFeatureDefinitions = a_variantDefiningFeatureDefinitions;
        return;
    }

    public DataList<VariantDefiningFeatureDefinition> getVariantDefiningFeatureDefinitions()
    {
        return m_variantDefiningFeatureDefinitions;
    }

    /**
     * The three clone methods differ only in the CLONECOPYFLAGS constant they pass on. The caller
     * chooses CLONE_T, and a wrong choice fails with ClassCastException where the result is
     * assigned.
     */
    public <CLONE_T> CLONE_T createMutableClone()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    protected Object _createClone(final int copyMode)
    {
        return new GetFeatureDefinitionsForCategoryResult(this, copyMode);
    }

    /**
     * Skips a null list, so a null stored by the setter produces no key at all.
     */
    protected void serializeToNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        final DataList variantDefiningFeatureDefinitions = m_variantDefiningFeatureDefinitions;
        if (variantDefiningFeatureDefinitions != null)
        {
            serializer.serializeValue("variantDefiningFeatureDefinitions", variantDefiningFeatureDefinitions);
        }
        return;
    }

    public void toNFON(final NFONSerializerAPI serializer)
        throws IOException
    {
        serializer.serializeValue("@type", "n4.metacompany.resources.features.GetFeatureDefinitionsForCategoryResult");
        serializeToNFON(serializer);
        return;
    }

    private static final long serialVersionUID = 20170405132224299L;
}
