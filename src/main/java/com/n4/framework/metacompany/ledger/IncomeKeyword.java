/*
 * Represents a persistable ledger record that ties together an account number, an optional account
 * alias, a name, a profit element number and an IncomeKeywordType, kept under the short name
 * ledger_inkeyword in an organization space. Objects come from the field constructor, the
 * value-map constructor, cloning or loadByID, which builds the collection address from the current
 * organization context. Each setter runs checkImmutable and then checkAndSetChangedValue, passing
 * it a lambda that writes the field. The same short name appears in getTargetURI, getN4URI and
 * getTypeShortName. Display info and display objects are produced by named transforms, and
 * references are built as IncomeKeywordDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class IncomeKeyword extends PersistableDataObject implements SupportsNFON{
    protected static final String PROPERTY_ACCOUNTALIAS = "accountAlias";
    protected static final String PROPERTY_ACCOUNTNR = "accountNr";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_PROFITELEMENTNR = "profitElementNr";
    protected static final String PROPERTY_TYPE = "type";
    private static final long serialVersionUID = 201901221807033853L;
    @NFON_READ
    private String m_accountAlias;
    @NFON_READ
    private Long m_accountNr;
    @NFON_READ
    private String m_name;
    @NFON_READ
    private Long m_profitElementNr;
    @NFON_READ
    private IncomeKeywordType m_type;

    public IncomeKeyword() {
    }

    /**
     * Each non-null argument goes to checkProperty with the current field, still null at this
     * point, as the old value. A null argument leaves its field unset, and alias and profit
     * element number always start null here.
     */
    public IncomeKeyword(Long accountNr, 
                         String name, 
                         IncomeKeywordType type) {
        if (accountNr != null) {
            m_accountNr = this.<Long>checkProperty(PROPERTY_ACCOUNTNR, m_accountNr, accountNr);
        }
        
        if (name != null) {
            m_name = this.<String>checkProperty(PROPERTY_NAME, m_name, name);
        }

        if (type != null) {
            m_type = this.<IncomeKeywordType>checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }

    /**
     * After the parent has copied its state, all five fields are copied by reference. They are
     * Strings, Longs and an enum constant, all immutable in Java, so sharing them between
     * prototype and clone cannot leak changes.
     */
    protected IncomeKeyword(IncomeKeyword prototype, int cloneMode) {
        super(prototype, cloneMode);
        m_accountAlias = prototype.m_accountAlias;
        m_accountNr = prototype.m_accountNr;
        m_name = prototype.m_name;
        m_profitElementNr = prototype.m_profitElementNr;
        m_type = prototype.m_type;
    }

    protected N4Object _createClone(int cloneMode) {
        return new IncomeKeyword(this, cloneMode);
    }

    /**
     * Known keys are removed from the caller's map in a fixed order: alias, account number, name,
     * profit element number, type. Values must already be String, Long and IncomeKeywordType
     * instances. For example, an Integer 42 under accountNr fails the Long cast with
     * ClassCastException instead of being widened.
     */
    public IncomeKeyword(Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }


        Object valueAccountalias = values.remove(PROPERTY_ACCOUNTALIAS);
        if (valueAccountalias != null) {
            m_accountAlias = this.<String>checkProperty(PROPERTY_ACCOUNTALIAS, null, ((String)valueAccountalias));
        }

        Object valueAccountnr = values.remove(PROPERTY_ACCOUNTNR);
        if (valueAccountnr != null) {
            m_accountNr = this.<Long>checkProperty(PROPERTY_ACCOUNTNR, null, ((Long)valueAccountnr));
        }

        Object valueName = values.remove(PROPERTY_NAME);
        if (valueName != null) {
            m_name = this.<String>checkProperty(PROPERTY_NAME, null, ((String)valueName));
        }

        Object valueProfitelementnr = values.remove(PROPERTY_PROFITELEMENTNR);
        if (valueProfitelementnr != null) {
            m_profitElementNr = this.<Long>checkProperty(PROPERTY_PROFITELEMENTNR, null, ((Long)valueProfitelementnr));
        }

        Object valueType = values.remove(PROPERTY_TYPE);
        if (valueType != null) {
            m_type = this.<IncomeKeywordType>checkProperty(PROPERTY_TYPE, null, ((IncomeKeywordType)valueType));
        }
    }
    
    
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof lets subclass instances through, and they are then judged by their fields.
        if (other == null || !(other instanceof IncomeKeyword)) {
            return false;
        }

        return attributesEquals((IncomeKeyword)other , true);
    }

    /**
     * Compares the five fields in declaration order, returns false at the first mismatch, and only
     * then defers to the parent's comparison.
     */
    protected boolean attributesEquals(IncomeKeyword other, boolean isStrict) {
        if (!CompareHelper.<String>strictOrLooseEquals(m_accountAlias, other.m_accountAlias, isStrict)) {
            return false;
        }
        if (!CompareHelper.<Long>strictOrLooseEquals(m_accountNr, other.m_accountNr, isStrict)) {
            return false;
        }
        if (!CompareHelper.<String>strictOrLooseEquals(m_name, other.m_name, isStrict)) {
            return false;
        }
        if (!CompareHelper.<Long>strictOrLooseEquals(m_profitElementNr, other.m_profitElementNr, isStrict)) {
            return false;
        }
        if (!CompareHelper.<IncomeKeywordType>strictOrLooseEquals(m_type, other.m_type, isStrict)) {
            return false;
        }
        return super.attributesEquals(other, isStrict);
    }


    
    public void setAccountAlias(String accountAlias) {
        // The immutability check runs before the change call, so nothing is handed on until it has
        // returned.
        this.checkImmutable();        
        checkAndSetChangedValue(PROPERTY_ACCOUNTALIAS, m_accountAlias, accountAlias,
                                (m_accountAlias) -> {
                                    this.m_accountAlias = m_accountAlias;
                                });
    }

    
    public String getAccountAlias() {
        return m_accountAlias;
    }

    
    /**
     * Follows the same pattern as setAccountAlias: an immutability check, then a change call given
     * the property name, the old value, the new value and a writer.
     */
    public void setAccountNr(Long accountNr) {
        this.checkImmutable();        
        checkAndSetChangedValue(PROPERTY_ACCOUNTNR, m_accountNr, accountNr,
                                (m_accountNr) -> {
                                    this.m_accountNr = m_accountNr;
                                });
    }

    
    public Long getAccountNr() {
        return m_accountNr;
    }

    
    public void setName(String name) {
        this.checkImmutable();        
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name,
                                (m_name) -> {
                                    this.m_name = m_name;
                                });
    }

    
    public String getName() {
        return m_name;
    }

    
    public void setProfitElementNr(Long profitElementNr) {
        this.checkImmutable();        
        checkAndSetChangedValue(PROPERTY_PROFITELEMENTNR, m_profitElementNr, profitElementNr,
                                (m_profitElementNr) -> {
                                    this.m_profitElementNr = m_profitElementNr;
                                });
    }

    
    public Long getProfitElementNr() {
        return m_profitElementNr;
    }

    
    /**
     * A null type is passed through like any other value. Unlike the constructors, there is no
     * null guard in front of the change call.
     */
    public void setType(IncomeKeywordType type) {
        this.checkImmutable();        
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type,
                                (m_type) -> {
                                    this.m_type = m_type;
                                });
    }

    
    public IncomeKeywordType getType() {
        return m_type;
    }


    /**
     * Looks up the transformation registered under this class's name with the "##DisplayInfo"
     * suffix and casts its result. A result that is not a DisplayInfo throws ClassCastException.
     */
    protected DisplayInfo _createDisplayInfo() {
        return ((DisplayInfo)(com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.IncomeKeyword##DisplayInfo", this, true, null)));
    }

    /**
     * Uses the same lookup as _createDisplayInfo with the "##DisplayObject" suffix.
     */
    public DisplayObject _createDisplayObject() {
        return ((DisplayObject)(com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.IncomeKeyword##DisplayObject", this, true, null)));
    }

    /**
     * Both reference getters request an IncomeKeywordDORef. This one returns it under the generic
     * PDORef type, and the next one under its concrete type.
     */
    public PDORef<IncomeKeyword> getDOReference(boolean copyDisplayInfo) {
        return ((PDORef<IncomeKeyword>)_getDOReference(IncomeKeywordDORef.class, copyDisplayInfo));
    }

    public IncomeKeywordDORef getIncomeKeywordDOReference(boolean copyDisplayInfo) {
        return ((IncomeKeywordDORef)_getDOReference(IncomeKeywordDORef.class, copyDisplayInfo));
    }

    /**
     * Addresses the object inside its own organization space, taken from getSpaceOrg, with getID
     * as the final part.
     */
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_inkeyword", getID());
    }

    public static String getN4URI() {
   return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "ledger_inkeyword";
    }

    /**
     * The collection searched depends on which organization context is current when this is
     * called.
     */
    public static Promise<IncomeKeyword, ?> loadByID(String id) {
        return _loadByID(getN4URI(), id);
    }

    /**
     * Writes only non-null fields, in declaration order, and then the parent's fields.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_accountAlias != null) {
            api.serializeValue(PROPERTY_ACCOUNTALIAS, m_accountAlias);
        }
        if (m_accountNr != null) {
            api.serializeValue(PROPERTY_ACCOUNTNR, m_accountNr);
        }
        if (m_name != null) {
            api.serializeValue(PROPERTY_NAME, m_name);
        }
        if (m_profitElementNr != null) {
            api.serializeValue(PROPERTY_PROFITELEMENTNR, m_profitElementNr);
        }
        if (m_type != null) {
            api.serializeValue(PROPERTY_TYPE, m_type);
        }
        super.serializeToNFON(api);
    }

    /**
     * The type tag is written first, ahead of every field.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.ledger.IncomeKeyword");
        serializeToNFON(api);
    }

    /**
     * Matches the collection segment used by getTargetURI and getN4URI.
     */
    protected String getTypeShortName() {
   return "ledger_inkeyword";
    }

}
