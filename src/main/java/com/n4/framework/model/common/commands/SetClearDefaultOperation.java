/*
 * Extends SetOperation with an item identifier and a list of token strings, and supports cloning
 * and NFON serialization of both on top of the superclass state. An instance is built either empty
 * through the no-argument constructor and filled through setters, or from a property map during
 * deserialization. The tokens list starts empty on both of those paths, so a freshly built or
 * deserialized instance does not hold a null tokens list.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * public class SetClearDefaultOperation<T> extends SetOperation<T> 'n4.model.common.commands.SetClearDefaultOperation'
 */
public class SetClearDefaultOperation<T> extends SetOperation<T> implements SupportsNFON, Serializable {

    protected static final String PROPERTY_ITEMID = "itemID";

    protected static final String PROPERTY_TOKENS = "tokens";

    private static final long serialVersionUID = 20170405132224551L;

    @NFON_READ private String m_itemID;

    @NFON_READ private DataList<String> m_tokens;

    private final void _setupPropertyDefaults() {
        // Shared default for the two constructors that build a fresh instance; the copy
        // constructor assigns the tokens itself.
        this.m_tokens = new DataList<String>();
    }

    public SetClearDefaultOperation() {
        super();
        _setupPropertyDefaults();
    }

    protected SetClearDefaultOperation(SetClearDefaultOperation<T> other, int clonePolicy) {
        super(other, clonePolicy);
        // The identifier is an immutable String, so sharing it is enough; the token list goes
        // through cloneCopy with the caller's policy.
        this.m_itemID = other.m_itemID;
        this.m_tokens = N4Object.cloneCopy(other.m_tokens, clonePolicy);
    }

    /** This constructor is used in the execution phase of the deserialization process of
        a class. Not suitable for public usage.*/
    @SuppressWarnings({"unchecked"})
    public SetClearDefaultOperation(Map<String, Object> initParams) {
        super(initParams);
        // Both the empty-map path and a missing "tokens" entry end with an empty list, while a
        // missing "itemID" leaves the identifier null; an itemID value that is not a String throws
        // ClassCastException.
        if(initParams.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object tmp1 = initParams.remove(PROPERTY_ITEMID);
        if(tmp1 != null) {
            this.m_itemID = (String)tmp1;
        }
        Object tmp2 = initParams.remove(PROPERTY_TOKENS);
        if(tmp2 != null) {
            this.m_tokens = (DataList<String>)tmp2;
        } else {
            this.m_tokens = new DataList<String>();
        }
    }

    public void setItemID(String itemID) {
        this.m_itemID = itemID;
    }

    public String getItemID() {
        return this.m_itemID;
    }

    public void setTokens(DataList<String> tokens) {
        this.m_tokens = tokens;
    }

    public DataList<String> getTokens() {
        return this.m_tokens;
    }

    @Override protected Object _createClone(int clonePolicy) {
        return new SetClearDefaultOperation<T>(this, clonePolicy);
    }

    /**
     * The identifier and tokens are written before the superclass properties; an empty token list
     * is still written, because only null is skipped.
     */
    @Override protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        String tmp1 = this.m_itemID;
        if(tmp1 != null) {
            api.serializeValue(PROPERTY_ITEMID, tmp1);
        }
        DataList<String> tmp2 = this.m_tokens;
        if(tmp2 != null) {
            api.serializeValue(PROPERTY_TOKENS, tmp2);
        }
        super.serializeToNFON(api);
    }

    @Override public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.model.common.commands.SetClearDefaultOperation");
        serializeToNFON(api);
    }
}
