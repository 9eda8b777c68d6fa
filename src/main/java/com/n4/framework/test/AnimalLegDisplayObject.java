/*
 * Display object that adds one desc string to DisplayObject. It reads desc from an internal map
 * and writes it back under the "desc" key when serializing to NFON.
 */
package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class AnimalLegDisplayObject extends DisplayObject{
	private static final long serialVersionUID = 20170223154954519L;
	@NFON_READ
	private String m_desc;

	public AnimalLegDisplayObject(){
		super();
	}

    /**
     * The superclass reads the map first; "desc" is then removed from the caller's map, and a
     * missing or null entry leaves desc null.
     */
    public AnimalLegDisplayObject(Map<String, Object> internalMap) {
        super(internalMap);
        if (internalMap.isEmpty()) {
            return;
        }
        Object desc = internalMap.remove("desc");
        if (null != desc) {
            m_desc = (String) desc;
        }
    }

	/**
	 * Plain assignment with no immutability or change check.
	 */
	public void setDesc(String desc){
		m_desc = desc;
	}

	public String getDesc(){
		return m_desc;
	}


    /**
     * Skips desc when it is null, then delegates to the superclass.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		if (null != m_desc) {
			s.serializeValue("desc", m_desc);
		}
		super.serializeToNFON(s);
	}

	/**
	 * The type tag comes first, followed by desc and the superclass fields.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		s.serializeValue("@type", "n4.test.AnimalLegDisplayObject");
		this.serializeToNFON(s);
	}

}
