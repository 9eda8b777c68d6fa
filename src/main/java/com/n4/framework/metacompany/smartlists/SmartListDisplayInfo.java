/*
 * Holds the display data for a smart list: six optional fields on top of the base DisplayInfo, set
 * through setters or taken from a property map, and written out through the NFON serializer. The
 * map constructor removes each key it recognises, so the caller's map shrinks, and a missing or
 * null value leaves the matching field null. On output, toNFON writes the @type tag, and
 * serializeToNFON then writes each non-null field here followed by the superclass's fields.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

public class SmartListDisplayInfo extends com.n4.framework.model.DisplayInfo {
	private static final long serialVersionUID = 20200428165526642L;
	@NFON_READ
	private java.lang.Boolean m_isCrossedOut;
	@NFON_READ
	private com.n4.framework.metacompany.smartlists.SmartListType m_type;
	@NFON_READ
	private com.n4.framework.metacompany.smartlists.SmartListPurpose m_purpose;
	@NFON_READ
	private com.n4.framework.lang.DataList<com.n4.framework.model.common.ObjectType> m_restrictElementsTo;
	@NFON_READ
	private com.n4.framework.metacompany.smartlists.SmartListKPI m_kpi;
	@NFON_READ
	private java.lang.String m_icon;

	public SmartListDisplayInfo() {}
	/**
	 * super(p) runs first, so the base class sees the map before these keys are taken out. An
	 * empty map returns at once with all six fields null. Each value is cast without a check, so
	 * for example an Integer stored under icon throws ClassCastException.
	 */
	public SmartListDisplayInfo(java.util.Map<String, Object> p) {
			super(p);
			if (p.isEmpty())
				return;

			 Object o;

			o = p.remove("isCrossedOut");
			if (o != null)
			m_isCrossedOut = (java.lang.Boolean)o;

			o = p.remove("type");
			if (o != null)
			m_type = (com.n4.framework.metacompany.smartlists.SmartListType)o;

			o = p.remove("purpose");
			if (o != null)
			m_purpose = (com.n4.framework.metacompany.smartlists.SmartListPurpose)o;

			o = p.remove("restrictElementsTo");
			if (o != null)
			m_restrictElementsTo = (com.n4.framework.lang.DataList<com.n4.framework.model.common.ObjectType>)o;

			o = p.remove("kpi");
			if (o != null)
			m_kpi = (com.n4.framework.metacompany.smartlists.SmartListKPI)o;

			o = p.remove("icon");
			if (o != null)
			m_icon = (java.lang.String)o;

				}
	public void setIsCrossedOut(java.lang.Boolean pIsCrossedOut) { m_isCrossedOut = pIsCrossedOut; }
	public java.lang.Boolean getIsCrossedOut() { return m_isCrossedOut; }
	public void setType(com.n4.framework.metacompany.smartlists.SmartListType pType) { m_type = pType; }
	public com.n4.framework.metacompany.smartlists.SmartListType getType() { return m_type; }
	public void setPurpose(com.n4.framework.metacompany.smartlists.SmartListPurpose pPurpose) { m_purpose = pPurpose; }
	public com.n4.framework.metacompany.smartlists.SmartListPurpose getPurpose() { return m_purpose; }
	public void setRestrictElementsTo(com.n4.framework.lang.DataList<com.n4.framework.model.common.ObjectType> pRestrictElementsTo) { m_restrictElementsTo=pRestrictElementsTo; }
	public com.n4.framework.lang.DataList<com.n4.framework.model.common.ObjectType> getRestrictElementsTo() { return m_restrictElementsTo; }
	public void setKpi(com.n4.framework.metacompany.smartlists.SmartListKPI pKpi) { m_kpi = pKpi; }
	public com.n4.framework.metacompany.smartlists.SmartListKPI getKpi() { return m_kpi; }
	public void setIcon(java.lang.String pIcon) { m_icon = pIcon; }
	public java.lang.String getIcon() { return m_icon; }
	
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException{
		if(m_isCrossedOut != null){
	           serializer.serializeValue("isCrossedOut", m_isCrossedOut); 
	        }
		if(m_type != null){
	           serializer.serializeValue("type", m_type); 
	        }
		if(m_purpose != null){
	           serializer.serializeValue("purpose", m_purpose); 
	        }
		if(m_restrictElementsTo != null){
	           serializer.serializeValue("restrictElementsTo", m_restrictElementsTo); 
	        }
		if(m_kpi != null){
	           serializer.serializeValue("kpi", m_kpi); 
	        }
		if(m_icon != null){
	           serializer.serializeValue("icon", m_icon); 
	        }
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException{
		// The @type entry is written first, ahead of every field that serializeToNFON writes.
		serializer.serializeValue("@type", "n4.metacompany.smartlists.SmartListDisplayInfo");
		serializeToNFON(serializer);
	}

}
