/*
 * Holds the fuller display form of an organization contact: membership, department and location
 * lists, e-mail, mobile, fixed-line and fax numbers, a web address, an address, the customer,
 * supplier and alternative-payer roles, an identity image reference and two Long values. Values
 * arrive through setters or through the map constructor. That constructor lets the superclass read
 * the map first, then removes each of its fifteen keys and casts every non-null value to the
 * field's type. serializeToNFON writes the set fields in declaration order before the superclass
 * fields, and toNFON puts the type tag in front. Getters and setters hand over the stored
 * references themselves, so a list passed in or returned is shared with this object.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.display.AlternativePayerRoleForDisplayObject;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayObject;
import com.n4.framework.metacompany.contacts.display.SupplierRoleForDisplayObject;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.WebAddress;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class OrganizationContactDisplayObject extends DisplayObject {

	/**
	 * Java serialization compares this value when reading, so changing it makes previously
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 202003021416232403L;

	@NFON_READ
	private DataList<String> m_memberOf;

	@NFON_READ
	private DataList<String> m_departments;

	@NFON_READ
	private DataList<String> m_locations;

	@NFON_READ
	private String m_email;

	@NFON_READ
	private String m_mobile;

	@NFON_READ
	private String m_fixedLine;

	@NFON_READ
	private String m_faxLine;

	@NFON_READ
	private WebAddress m_webAddress;

	@NFON_READ
	private Address m_address;

	@NFON_READ
	private CustomerRoleForDisplayObject m_customerRole;

	@NFON_READ
	private SupplierRoleForDisplayObject m_supplierRole;

	@NFON_READ
	private AlternativePayerRoleForDisplayObject m_alternativePayerRole;

	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private Long m_previewHint;

	@NFON_READ
	private Long m_representativeCount;

	public OrganizationContactDisplayObject() {
	}

	/**
	 * Reading starts after super(dataSource), so the superclass sees the full map. Every key
	 * handled here is then removed, leaving the caller's map with only the entries neither class
	 * consumed. Absent keys and null values leave fields null; for example, a map carrying only
	 * email yields an object whose other fourteen fields are null.
	 */
	public OrganizationContactDisplayObject(Map<String, Object> dataSource) {
		super(dataSource);
		// Skips all fifteen lookups when nothing remains in the map.
		if (dataSource.isEmpty()) {
			return;
		}

		// Because of erasure, the cast to DataList<String> is checked at run time only against
		// DataList, and the element type is taken as given. A value of another class throws
		// ClassCastException.
		final Object memberOf = dataSource.remove("memberOf");
		if (memberOf != null) {
			m_memberOf = (DataList<String>) memberOf;
		}

		final Object departments = dataSource.remove("departments");
		if (departments != null) {
			m_departments = (DataList<String>) departments;
		}

		final Object locations = dataSource.remove("locations");
		if (locations != null) {
			m_locations = (DataList<String>) locations;
		}

		final Object email = dataSource.remove("email");
		if (email != null) {
			m_email = (String) email;
		}

		final Object mobile = dataSource.remove("mobile");
		if (mobile != null) {
			m_mobile = (String) mobile;
		}

		final Object fixedLine = dataSource.remove("fixedLine");
		if (fixedLine != null) {
			m_fixedLine = (String) fixedLine;
		}

		final Object faxLine = dataSource.remove("faxLine");
		if (faxLine != null) {
			m_faxLine = (String) faxLine;
		}

		final Object webAddress = dataSource.remove("webAddress");
		if (webAddress != null) {
			m_webAddress = (WebAddress) webAddress;
		}

		final Object address = dataSource.remove("address");
		if (address != null) {
			m_address = (Address) address;
		}

		final Object customerRole = dataSource.remove("customerRole");
		if (customerRole != null) {
			m_customerRole = (CustomerRoleForDisplayObject) customerRole;
		}

		final Object supplierRole = dataSource.remove("supplierRole");
		if (supplierRole != null) {
			m_supplierRole = (SupplierRoleForDisplayObject) supplierRole;
		}

		final Object alternativePayerRole = dataSource.remove("alternativePayerRole");
		if (alternativePayerRole != null) {
			m_alternativePayerRole = (AlternativePayerRoleForDisplayObject) alternativePayerRole;
		}

		// Stores a PDORef<Document> reference, not the document itself; as with the lists, only
		// PDORef is checked by the cast.
		final Object identityImage = dataSource.remove("identityImage");
		if (identityImage != null) {
			m_identityImage = (PDORef<Document>) identityImage;
		}

		// previewHint and representativeCount must arrive as Long objects. An Integer in the map
		// fails this cast rather than being widened.
		final Object previewHint = dataSource.remove("previewHint");
		if (previewHint != null) {
			m_previewHint = (Long) previewHint;
		}

		final Object representativeCount = dataSource.remove("representativeCount");
		if (representativeCount != null) {
			m_representativeCount = (Long) representativeCount;
		}
	}

	/**
	 * Stores the list reference as given, without copying. Null clears the value, so it is left
	 * out of serialization.
	 */
	public void setMemberOf(DataList<String> memberOf) {
		m_memberOf = memberOf;
	}

	public DataList<String> getMemberOf() {
		return m_memberOf;
	}

	public void setDepartments(DataList<String> departments) {
		m_departments = departments;
	}

	public DataList<String> getDepartments() {
		return m_departments;
	}

	public void setLocations(DataList<String> locations) {
		m_locations = locations;
	}

	public DataList<String> getLocations() {
		return m_locations;
	}

	public void setEmail(String email) {
		m_email = email;
	}

	public String getEmail() {
		return m_email;
	}

	public void setMobile(String mobile) {
		m_mobile = mobile;
	}

	public String getMobile() {
		return m_mobile;
	}

	public void setFixedLine(String fixedLine) {
		m_fixedLine = fixedLine;
	}

	public String getFixedLine() {
		return m_fixedLine;
	}

	public void setFaxLine(String faxLine) {
		m_faxLine = faxLine;
	}

	public String getFaxLine() {
		return m_faxLine;
	}

	public void setWebAddress(WebAddress webAddress) {
		m_webAddress = webAddress;
	}

	public WebAddress getWebAddress() {
		return m_webAddress;
	}

	public void setAddress(Address address) {
		m_address = address;
	}

	public Address getAddress() {
		return m_address;
	}

	public void setCustomerRole(CustomerRoleForDisplayObject customerRole) {
		m_customerRole = customerRole;
	}

	public CustomerRoleForDisplayObject getCustomerRole() {
		return m_customerRole;
	}

	public void setSupplierRole(SupplierRoleForDisplayObject supplierRole) {
		m_supplierRole = supplierRole;
	}

	public SupplierRoleForDisplayObject getSupplierRole() {
		return m_supplierRole;
	}

	public void setAlternativePayerRole(AlternativePayerRoleForDisplayObject alternativePayerRole) {
		m_alternativePayerRole = alternativePayerRole;
	}

	public AlternativePayerRoleForDisplayObject getAlternativePayerRole() {
		return m_alternativePayerRole;
	}

	public void setIdentityImage(PDORef<Document> identityImage) {
		m_identityImage = identityImage;
	}

	public PDORef<Document> getIdentityImage() {
		return m_identityImage;
	}

	public void setPreviewHint(Long previewHint) {
		m_previewHint = previewHint;
	}

	public Long getPreviewHint() {
		return m_previewHint;
	}

	public void setRepresentativeCount(Long representativeCount) {
		m_representativeCount = representativeCount;
	}

	public Long getRepresentativeCount() {
		return m_representativeCount;
	}

	/**
	 * Each field is written under the same key the map constructor reads. Null fields produce no
	 * entry at all rather than an explicit null value.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		if (m_memberOf != null) {
			nfonSerializer.serializeValue("memberOf", m_memberOf);
		}
		if (m_departments != null) {
			nfonSerializer.serializeValue("departments", m_departments);
		}
		if (m_locations != null) {
			nfonSerializer.serializeValue("locations", m_locations);
		}
		if (m_email != null) {
			nfonSerializer.serializeValue("email", m_email);
		}
		if (m_mobile != null) {
			nfonSerializer.serializeValue("mobile", m_mobile);
		}
		if (m_fixedLine != null) {
			nfonSerializer.serializeValue("fixedLine", m_fixedLine);
		}
		if (m_faxLine != null) {
			nfonSerializer.serializeValue("faxLine", m_faxLine);
		}
		if (m_webAddress != null) {
			nfonSerializer.serializeValue("webAddress", m_webAddress);
		}
		if (m_address != null) {
			nfonSerializer.serializeValue("address", m_address);
		}
		if (m_customerRole != null) {
			nfonSerializer.serializeValue("customerRole", m_customerRole);
		}
		if (m_supplierRole != null) {
			nfonSerializer.serializeValue("supplierRole", m_supplierRole);
		}
		if (m_alternativePayerRole != null) {
			nfonSerializer.serializeValue("alternativePayerRole", m_alternativePayerRole);
		}
		if (m_identityImage != null) {
			nfonSerializer.serializeValue("identityImage", m_identityImage);
		}
		if (m_previewHint != null) {
			nfonSerializer.serializeValue("previewHint", m_previewHint);
		}
		if (m_representativeCount != null) {
			nfonSerializer.serializeValue("representativeCount", m_representativeCount);
		}
		// Superclass fields follow this class's fields, so they appear last in the output.
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// The type tag is a literal written ahead of every field, so renaming or moving the class
		// does not change it.
		nfonSerializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationContactDisplayObject");
		serializeToNFON(nfonSerializer);
	}

}
