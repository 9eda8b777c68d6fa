/*
 * Ledger entry for income. It holds an optional keyword, name and profit element reference, plus
 * two lists of profit center and profit object references. Scalar properties change only through
 * setters that check immutability and report the change. The lists are never replaced after
 * construction and are edited in place through their getters, with observingChanged attaching or
 * detaching observation on them. The same fields drive strict comparison, cloning and NFON output,
 * so a new field must be added to each of these.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("nls")
public class IncomeEntry extends Entry implements SupportsNFON
{
    /**
     * Property names used for checkProperty and change reporting. They must match the map and NFON
     * keys read and written below.
     */
    protected static final String PROPERTY_KEYWORD        = "keyword";

    protected static final String PROPERTY_NAME           = "name";

    protected static final String PROPERTY_PROFITCENTERS  = "profitCenters";

    protected static final String PROPERTY_PROFITELEMENT  = "profitElement";

    protected static final String PROPERTY_PROFITOBJECTS  = "profitObjects";

    private static final long     serialVersionUID        = 201706221755236483L;

    /**
     * Both lists are final and assigned on every constructor path, which is why each branch below
     * creates or copies them.
     */
    @NFON_READ
    private final DataList<PDORef<ProfitCenter>> m_profitCenters;

    @NFON_READ
    private final DataList<PDORef<ProfitObject>> m_profitObjects;

    @NFON_READ
    private PDORef<IncomeKeyword> m_keyword;

    @NFON_READ
    private String             m_name;

    @NFON_READ
    private PDORef<ProfitElement> m_profitElement;

    /**
     * Starts with both lists empty and every scalar property null.
     */
    public IncomeEntry()
    {
        super();
        _setupPropertyDefaults();
        m_profitCenters = new DataList<PDORef<ProfitCenter>>();
        m_profitObjects = new DataList<PDORef<ProfitObject>>();
    }

    public IncomeEntry(final Money p_value)
    {
        super(p_value);
        _setupPropertyDefaults();
        m_profitCenters = new DataList<PDORef<ProfitCenter>>();
        m_profitObjects = new DataList<PDORef<ProfitObject>>();
    }

    /**
     * Clone constructor. Keyword, name and profit element references are shared with the original.
     * The two lists are cloned with the same clone mode.
     */
    protected IncomeEntry(final IncomeEntry p_original, final int p_cloneMode)
    {
        super(p_original, p_cloneMode);
        m_keyword = p_original.m_keyword;
        m_name = p_original.m_name;
        m_profitCenters = checkProperty(PROPERTY_PROFITCENTERS, null, N4Object.cloneCopy(p_original.m_profitCenters, p_cloneMode));
        m_profitElement = p_original.m_profitElement;
        m_profitObjects = checkProperty(PROPERTY_PROFITOBJECTS, null, N4Object.cloneCopy(p_original.m_profitObjects, p_cloneMode));
    }

    /**
     * Routes framework cloning through the clone constructor, so the lists are copied in the given
     * mode while the scalar references are shared.
     */
    @Override
    protected N4Object _createClone(final int p_cloneMode)
    {
        return new IncomeEntry(this, p_cloneMode);
    }

    /**
     * An empty map gives the same state as the no-argument constructor. Otherwise each key is
     * removed and validated through checkProperty. Missing list keys yield empty lists, so neither
     * list field is left unassigned. A value of the wrong type throws ClassCastException at its
     * cast.
     */
    public IncomeEntry(final Map<String, Object> p_data)
    {
        super(p_data);
        if (p_data.isEmpty())
        {
            _setupPropertyDefaults();
            m_profitCenters = new DataList<PDORef<ProfitCenter>>();
            m_profitObjects = new DataList<PDORef<ProfitObject>>();
            return;
        }
        Object value = p_data.remove("keyword");
        if (value != null)
        {
            m_keyword = checkProperty(PROPERTY_KEYWORD, null, (PDORef<IncomeKeyword>) value);
        }
        value = p_data.remove("name");
        if (value != null)
        {
            m_name = checkProperty(PROPERTY_NAME, null, (String) value);
        }
        value = p_data.remove("profitCenters");
        if (value != null)
        {
            m_profitCenters = checkProperty(PROPERTY_PROFITCENTERS, null, (DataList<PDORef<ProfitCenter>>) value);
        }
        else
        {
            m_profitCenters = new DataList<PDORef<ProfitCenter>>();
        }
        value = p_data.remove("profitElement");
        if (value != null)
        {
            m_profitElement = checkProperty(PROPERTY_PROFITELEMENT, null, (PDORef<ProfitElement>) value);
        }
        value = p_data.remove("profitObjects");
        if (value != null)
        {
            m_profitObjects = checkProperty(PROPERTY_PROFITOBJECTS, null, (DataList<PDORef<ProfitObject>>) value);
        }
        else
        {
            m_profitObjects = new DataList<PDORef<ProfitObject>>();
        }
    }

    /**
     * Identity short-circuits to true. Null and non-IncomeEntry arguments give false, and
     * everything else is compared in strict mode.
     */
    @Override
    public boolean strictEquals(final Object p_obj)
    {
        if (this == p_obj)
        {
            return true;
        }
        if ((p_obj == null) || !(p_obj instanceof IncomeEntry))
        {
            return false;
        }
        return attributesEquals((IncomeEntry) p_obj, true);
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false before
     * Entry's fields are checked.
     */
    protected boolean attributesEquals(final IncomeEntry p_other, final boolean p_strictComparison)
    {
        if (!CompareHelper.strictOrLooseEquals(m_keyword, p_other.m_keyword, p_strictComparison))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, p_other.m_name, p_strictComparison))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_profitCenters, p_other.m_profitCenters, p_strictComparison))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_profitElement, p_other.m_profitElement, p_strictComparison))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_profitObjects, p_other.m_profitObjects, p_strictComparison))
        {
            return false;
        }
        return super.attributesEquals(p_other, p_strictComparison);
    }

    /**
     * checkImmutable runs before the value is touched, so a frozen entry rejects the change.
     * checkAndSetChangedValue gets the old and new values and assigns through the lambda. The
     * other setters follow the same pattern.
     */
    public void setKeyword(final PDORef<IncomeKeyword> p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_KEYWORD, m_keyword, p_value, x -> m_keyword = x);
    }

    public PDORef<IncomeKeyword> getKeyword()
    {
        return m_keyword;
    }

    public void setName(final String p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, p_value, x -> m_name = x);
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * There is no list setter. Callers change the returned list in place, and observingChanged
     * decides whether those edits are tracked.
     */
    public DataList<PDORef<ProfitCenter>> getProfitCenters()
    {
        return m_profitCenters;
    }

    public void setProfitElement(final PDORef<ProfitElement> p_value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PROFITELEMENT, m_profitElement, p_value, x -> m_profitElement = x);
    }

    public PDORef<ProfitElement> getProfitElement()
    {
        return m_profitElement;
    }

    public DataList<PDORef<ProfitObject>> getProfitObjects()
    {
        return m_profitObjects;
    }

    /**
     * Switches observation of both lists on or off to match p_observing, then lets Entry handle
     * its own properties.
     */
    @Override
    protected void observingChanged(final boolean p_observing)
    {
        checkForObserving(p_observing, PROPERTY_PROFITCENTERS, m_profitCenters);
        checkForObserving(p_observing, PROPERTY_PROFITOBJECTS, m_profitObjects);
        super.observingChanged(p_observing);
    }

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.IncomeEntry##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.IncomeEntry##DisplayObject", this, true, null);
    }

    /**
     * The flag is forwarded to _getDOReference unchanged. Both getters build an IncomeEntryDORef,
     * and this one returns it under the generic IDORef type.
     */
    @Override
    public IDORef<? extends PersistableDataObject, IncomeEntry> getDOReference(final boolean p_reduced)
    {
        return _getDOReference(IncomeEntryDORef.class, p_reduced);
    }

    public IncomeEntryDORef getIncomeEntryDOReference(final boolean p_reduced)
    {
        return (IncomeEntryDORef) _getDOReference(IncomeEntryDORef.class, p_reduced);
    }

    @Override
    protected String getTypeShortName()
    {
        return "ledger_incomeentry";
    }

    /**
     * Optional scalar fields are skipped when null, while both lists are always written, even when
     * empty. This class's fields go out before Entry's.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI p_serializer) throws IOException
    {
        if (m_keyword != null)
        {
            p_serializer.serializeValue("keyword", m_keyword);
        }
        if (m_name != null)
        {
            p_serializer.serializeValue("name", m_name);
        }
        p_serializer.serializeValue("profitCenters", m_profitCenters);
        if (m_profitElement != null)
        {
            p_serializer.serializeValue("profitElement", m_profitElement);
        }
        p_serializer.serializeValue("profitObjects", m_profitObjects);
        super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI p_serializer) throws IOException
    {
        p_serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeEntry");
        this.serializeToNFON(p_serializer);
    }

    private final void _setupPropertyDefaults()
    {
        // there are no property values to setup
    }

}
