/*
 * Ledger entry for an expense that adds cost centers, cost objects, a cost element, a keyword and
 * a name to an Entry with an amount. The two lists are final, so only the single references and
 * the name have setters, and list edits happen on the instances the getters return.
 * observingChanged hands both lists to checkForObserving. Copies deep-clone the lists but share
 * the single references. Equality, NFON output and display data cover all five properties before
 * delegating to Entry.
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

public class ExpenseEntry extends Entry implements SupportsNFON
{
    
    /**
     * Property names passed to checkProperty and checkAndSetChangedValue; they equal the map keys
     * the constructor reads and the NFON keys serializeToNFON writes.
     */
    protected static final String PROPERTY_COSTCENTERS = "costCenters";
    protected static final String PROPERTY_COSTELEMENT = "costElement";
    protected static final String PROPERTY_COSTOBJECTS = "costObjects";
    protected static final String PROPERTY_KEYWORD = "keyword";
    protected static final String PROPERTY_NAME = "name";
    private static final long serialVersionUID = 20170622175523620L;

    @NFON_READ 
    private final DataList<PDORef<CostCenter>> m_costCenters;
    
    @NFON_READ 
    private PDORef<CostElement> m_costElement;
    
    @NFON_READ 
    private final DataList<PDORef<CostObject>> m_costObjects;
    
    @NFON_READ 
    private PDORef<ExpenseKeyword> m_keyword;
    
    @NFON_READ 
    private String m_name;

    private final void _setupPropertyDefaults() {
    }

    /**
     * This and the amount constructor differ only in the parent call; both leave the single
     * references and the name null.
     */
    public ExpenseEntry() {
        _setupPropertyDefaults();
        m_costCenters = new DataList();
        m_costObjects = new DataList();
    }
    
    public ExpenseEntry( Money amount) {
        super(amount);
        _setupPropertyDefaults();
        m_costCenters = new DataList();
        m_costObjects = new DataList();
    }
    
    protected ExpenseEntry(final ExpenseEntry orig, final int flags) {
        super(orig, flags);
        // Lists are copied with cloneCopy under the same flags and passed through checkProperty;
        // the reference and name fields are assigned directly, so the copy points at the same
        // PDORef objects as orig.
        m_costCenters = checkProperty(PROPERTY_COSTCENTERS, null, N4Object.cloneCopy(orig.m_costCenters, flags));
        m_costElement = orig.m_costElement;
        m_costObjects = checkProperty(PROPERTY_COSTOBJECTS, null, N4Object.cloneCopy(orig.m_costObjects, flags));
        m_keyword = orig.m_keyword;
        m_name = orig.m_name;
    }
    
    @Override
    protected N4Object _createClone(int flags) {
        return new ExpenseEntry(this, flags);
    }
    
    public ExpenseEntry(Map<String, Object> _m) {
        super(_m);
        // An empty map has nothing to read, so it gets the same state as the no-argument
        // constructor.
        if(_m.isEmpty()) {
            _setupPropertyDefaults();
            m_costCenters = new DataList();
            m_costObjects = new DataList();
            return;
        }
        java.lang.Object oCostCenters = _m.remove(PROPERTY_COSTCENTERS);
        // A missing or null "costCenters" gives a new empty list, which keeps the final field
        // non-null; a value that is not a DataList fails at the cast.
        m_costCenters = (oCostCenters != null) ? checkProperty(PROPERTY_COSTCENTERS, null, (DataList<PDORef<CostCenter>>)oCostCenters) : new DataList();
        java.lang.Object oCostElement = _m.remove(PROPERTY_COSTELEMENT);
        // Single references and the name stay null when absent; each present value is removed from
        // the map and passed through checkProperty.
        if(oCostElement != null) {
            m_costElement = checkProperty(PROPERTY_COSTELEMENT, null, (PDORef<CostElement>)oCostElement);
        }
        java.lang.Object oCostObjects = _m.remove(PROPERTY_COSTOBJECTS);
        m_costObjects = (oCostObjects != null) ? checkProperty(PROPERTY_COSTOBJECTS, null, (DataList<PDORef<CostObject>>)oCostObjects) : new DataList();
        java.lang.Object oKeyword = _m.remove(PROPERTY_KEYWORD);
        if(oKeyword != null) {
            m_keyword = checkProperty(PROPERTY_KEYWORD, null, (PDORef<ExpenseKeyword>)oKeyword);
        }
        java.lang.Object oName = _m.remove(PROPERTY_NAME);
        if(oName != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String)oName);
        }
    }
    
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof ExpenseEntry)) return false;
        return attributesEquals((ExpenseEntry)o, true);
    }
    
    protected boolean attributesEquals(ExpenseEntry o, boolean isStrict) {
        // Fields are compared in declaration order, and the first mismatch returns false before
        // Entry's fields are checked.
        if(!CompareHelper.strictOrLooseEquals(m_costCenters, o.m_costCenters, isStrict)) return false;
        if(!CompareHelper.strictOrLooseEquals(m_costElement, o.m_costElement, isStrict)) return false;
        if(!CompareHelper.strictOrLooseEquals(m_costObjects, o.m_costObjects, isStrict)) return false;
        if(!CompareHelper.strictOrLooseEquals(m_keyword, o.m_keyword, isStrict)) return false;
        if(!CompareHelper.strictOrLooseEquals(m_name, o.m_name, isStrict)) return false;
        return super.attributesEquals(o, isStrict);
    }
    
    /**
     * This list has no setter; callers change its contents through the returned instance.
     */
    public DataList<PDORef<CostCenter>> getCostCenters() {
        return m_costCenters;
    }
    public void setCostElement(PDORef<CostElement> p) {
        // Each setter calls checkImmutable before checkAndSetChangedValue, which gets the property
        // name, the old value, the new value and a lambda that stores it.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COSTELEMENT, m_costElement, p, (newV) -> m_costElement = newV);
    }
    
    public PDORef<CostElement> getCostElement() {
        return m_costElement;
    }
    
    public DataList<PDORef<CostObject>> getCostObjects() {
        return m_costObjects;
    }
    
    public void setKeyword(PDORef<ExpenseKeyword> p) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_KEYWORD, m_keyword, p, (newV) -> m_keyword = newV);
    }
    
    public PDORef<ExpenseKeyword> getKeyword() {
        return m_keyword;
    }
    
    public void setName(String p) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, p, (newV) -> m_name = newV);
    }
    
    public String getName() {
        return m_name;
    }
    
    
    @Override
    protected void observingChanged(boolean isObserved) {
        // Both lists are registered under their property names before the parent handles its own
        // state.
        checkForObserving(isObserved, PROPERTY_COSTCENTERS, m_costCenters);
        checkForObserving(isObserved, PROPERTY_COSTOBJECTS, m_costObjects);
        super.observingChanged(isObserved);
    }
    
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The transform name here is
        // "com.n4.framework.metacompany.ledger.ExpenseEntry##DisplayInfo".
        return (DisplayInfo)JSONTransformator.transformWithName(ExpenseEntry.class.getName() + "##" + DisplayInfo.class.getSimpleName(), this, true, null);
    }
    
    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject)JSONTransformator.transformWithName(ExpenseEntry.class.getName() + "##" + DisplayObject.class.getSimpleName(), this, true, null);
    }
    
    
    @Override
    public IDORef<? extends PersistableDataObject, ExpenseEntry> getDOReference(boolean reduced) {
            // Returns an IDORef with a PersistableDataObject parent type rather than a PDORef;
            // getExpenseEntryDOReference returns the same result cast to ExpenseEntryDORef.
            return _getDOReference(ExpenseEntryDORef.class, reduced);
    }
    
    public ExpenseEntryDORef getExpenseEntryDOReference(boolean reduced) {
            return (ExpenseEntryDORef)_getDOReference(ExpenseEntryDORef.class, reduced);
    }
    
    
    
    
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // Both lists are always written, empty or not, while the single references and the name
        // are written only when non-null.
        api.serializeValue("costCenters", m_costCenters);
        if(m_costElement != null)
            api.serializeValue("costElement", m_costElement);
        api.serializeValue("costObjects", m_costObjects);
        if(m_keyword != null)
            api.serializeValue("keyword", m_keyword);
        if(m_name != null)
            api.serializeValue("name", m_name);

        
        super.serializeToNFON(api);
    }
    
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.ExpenseEntry");
        this.serializeToNFON(api);
    }

    @Override
    protected String getTypeShortName() {
        return "ledger_expenseentry";
    }
}
