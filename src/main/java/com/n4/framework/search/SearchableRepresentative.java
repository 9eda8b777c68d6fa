package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The search-optimized form of an n4.common.Representative.
 * <p>
 * Direct properties:
 * <ul>
 * <li>name : String sortBy autocompleteWith</li>
 * <li>professionalIdentity : IDORef&lt;IndividualContact,ProfessionalIdentity&gt;</li>
 * </ul>
 */
public class SearchableRepresentative implements N4Cloneable, SupportsNFON, Serializable
{
	/**
	 * Keys shared by the map constructor and serializeToNFON.
	 */
	protected final static String PROPERTY_NAME = "name";
	protected final static String PROPERTY_PROFESSIONALIDENTITY = "professionalIdentity";

	private static final long serialVersionUID = 20170405132225553L;

	@NFON_READ
	private String				m_name;
	@NFON_READ
	private IDORef<IndividualContact,ProfessionalIdentity>	m_professionalIdentity;

	/** Creates a SearchableRepresentative instance. */
	public SearchableRepresentative()
	{
		super();
	}

	protected SearchableRepresentative(SearchableRepresentative other,int opId)
	{
		super();
		m_name = other.m_name;
		// The clone shares the same IDORef instance; only the reference is copied.
		m_professionalIdentity = other.m_professionalIdentity;
	}

	/**
	 * Creates a SearchableRepresentative instance.
	 * @param properties properties to initialize instance from, NOTE: the map will be destructively
	 * 		  modified to remove entries that have been transfered to the new instance
	 */
	@SuppressWarnings("unchecked")
	public SearchableRepresentative(Map<String,Object> properties)
	{
		// An empty map returns at once, leaving both fields null.
		super();
		if (properties.isEmpty())
			return;
		Object p;
		if ((p = properties.remove(PROPERTY_NAME)) != null)
			m_name = (String)p;
		// The cast is unchecked: a wrongly typed value is only detected when it is later used, and
		// by then the entry has already been removed from the caller's map.
		if ((p = properties.remove(PROPERTY_PROFESSIONALIDENTITY)) != null)
			m_professionalIdentity = (IDORef<IndividualContact,ProfessionalIdentity>)p;
	}

	/**
	 * Sets property name.
	 * @param name [sort:[]][autocomplete:[autocompleteWith]]
	 *        String - the name of the representative and of the organization they represent; used for display, searching, sorting and validation
	 */
	public void setName(String name)
	{
		// A value CompareHelper treats as equal does not replace the stored name.
		if (!CompareHelper.strictOrLooseEquals(m_name,name,true)) {
			m_name = name;
		}
	}

	/** Gets property name. */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Sets property professionalIdentity.
	 * @param professionalIdentity IDORef&lt;IndividualContact,ProfessionalIdentity&gt; - The related Professional Identity
	 */
	public void setProfessionalIdentity(IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity)
	{
		if (!CompareHelper.strictOrLooseEquals(m_professionalIdentity,professionalIdentity,true)) {
			m_professionalIdentity = professionalIdentity;
		}
	}

	/** Gets property professionalIdentity. */
	public IDORef<IndividualContact,ProfessionalIdentity> getProfessionalIdentity()
	{
		return m_professionalIdentity;
	}

	/**
	 * The clone variants differ only in opId; the copy constructor copies the same two fields for
	 * each of them.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int opId)
	{
		return new SearchableRepresentative(this,opId);
	}

	/**
	 * Null fields are omitted from the output, matching the map constructor, which skips absent
	 * keys.
	 */
	protected void serializeToNFON(NFONSerializerAPI nfon)
		throws IOException
	{
		String name = m_name;
		if (name != null)
			nfon.serializeValue(PROPERTY_NAME,name);
		IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity = m_professionalIdentity;
		if (professionalIdentity != null)
			nfon.serializeValue(PROPERTY_PROFESSIONALIDENTITY,professionalIdentity);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon)
		throws IOException
	{
		// The type tag is written before the field values.
		nfon.serializeValue("@type","n4.search.SearchableRepresentative");
		serializeToNFON(nfon);
	}
}
