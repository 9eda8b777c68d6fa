/*
 * Holds a user's stored session data (ID, reference URI, last application and module, failed PIN
 * count) and moves it to and from a JSON object with Android's JsonReader and JsonWriter. The
 * contact reference is not part of that JSON: fetchUserInfo resolves it from refURI on demand and
 * caches it in contactRef. fetchContact and fetchPINHash chain on that promise to reach the
 * contact and its staff role's PIN hash. The PIN counter allows PIN checks until three failures.
 */
package com.n4.framework.factory;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.model.common.ContactRefTemplateConvertAPI;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.io.IOException;

public class N4UserData implements N4TemplateConvertAPIConvertInstanceForTemplate
{
	public String	userID;
	public String	refURI;
	public String	lastApplication;
	public String	lastModule;
	public int		invalidPINCount;
	
	/**
	 * Cache filled by fetchUserInfo; it is never read from or written to JSON.
	 */
	public ContactRef	contactRef;

	/**
	 * Unknown names are skipped, and fields absent from the JSON keep their current values; only
	 * userID accepts an explicit JSON null.
	 */
	public void read(JsonReader reader)
	throws IOException
	{
		reader.beginObject();
		while (reader.hasNext())
		{
			String		name;
			
			name = reader.nextName();
			if (StringHelper.equals(name, "userID"))
			{
				if (reader.peek() == JsonToken.NULL)
				{
					reader.nextNull();
					userID = null;
				}
				else
					userID = reader.nextString();
			}
			else if (StringHelper.equals(name, "refURI"))
				refURI = reader.nextString();
			else if (StringHelper.equals(name, "lastApplication"))
				lastApplication = reader.nextString();
			else if (StringHelper.equals(name, "lastModule"))
				lastModule = reader.nextString();
			else if (StringHelper.equals(name, "invalidPINCount"))
				invalidPINCount = reader.nextInt();
			else
				reader.skipValue();
		}
		reader.endObject();
	}

	/**
	 * userID is always written, null included, while null strings and a zero count are left out,
	 * so reading the output into a fresh instance gives the same values.
	 */
	public void write(JsonWriter writer)
	throws IOException
	{
		writer.beginObject();
        writer.name("userID").value(userID);
		if (refURI != null)
			writer.name("refURI").value(refURI);
		if (lastApplication != null)
			writer.name("lastApplication").value(lastApplication);
		if (lastModule != null)
			writer.name("lastModule").value(lastModule);
		if (invalidPINCount>0)
			writer.name("invalidPINCount").value(invalidPINCount);
		writer.endObject();
	}
	
	public Promise<ContactRef,?> fetchUserInfo() 
	{
		// Fetches only when nothing is cached and a refURI exists; the result is stored, so later
		// calls resolve at once. With both fields null it resolves with null.
		if (contactRef == null && refURI != null)
		{
			return N4DefaultUserConfig.fetchUserInfoFromRef(refURI)
				.then((ContactRef ref) -> {
					this.contactRef = ref;
					return this.contactRef;
				}, Promise.emptyFailureHandler());
		}
		return Promise.when(contactRef);
	}

	public void increaseInvalidPINCount()
	{
		invalidPINCount++;
	}
	public boolean resetInvalidPINCount()
	{
	    // Returning false when the count is already zero tells the caller that nothing changed.
	    if (invalidPINCount == 0) return false;
		invalidPINCount = 0;
		return true;
	}
	public boolean isPINCheckAllowed()
	{
		// After three increaseInvalidPINCount calls the count is 3 and this returns false until a
		// reset.
		return invalidPINCount < 3; 
	}
	
	
	public Promise<IndividualContact,?> fetchContact()
	{
		return fetchUserInfo().then((ContactRef userRef) -> 
			N4DefaultUserConfig.fetchContact(userRef),
			Promise.emptyFailureHandler()
		);
	}
	
	public Promise<String,?> fetchPINHash()
	{
		return fetchContact().then((IndividualContact contact) -> {
			StaffRole		sRole;
			
			sRole = contact.getStaffRole();
			// A contact with no staff role yields a null hash rather than a failure.
			return sRole != null ? sRole.getSerializedPinHash() : null;
		}, Promise.emptyFailureHandler());
	}
	
	
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String nfonTypeName, Object context)
	{
		// Uses the contactRef of the context object, not this one, and never fetches it, so a
		// value comes back only for "StaffMember" with an already resolved ref; otherwise null.
		if ("StaffMember".equals(nfonTypeName) && context instanceof N4UserData)
		{
			ContactRef		ref = ((N4UserData)context).contactRef;
			
			if (ref != null)
				return new N4TemplateValueWithTemplateID(ContactRefTemplateConvertAPI.convertToTemplateValueForStaff(ref),null);
		}
		return null;
	}
}
