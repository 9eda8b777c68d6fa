/*
 * Wraps a Phone together with the contacts it belongs to, so the UI can edit it and write it back.
 * The object listens to its own change events and notes whether any property or collection change
 * has happened. persist writes the phone only in that case. Writes go as commands to the contact
 * chosen by the phone's usage context, either adding a new phone or updating an existing one.
 * remove deletes the phone from that contact's set. Equality compares the phone plus the identity
 * of the three contacts. For display, the object renders as the phone number on a single line.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableCustomDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

public class N4PhoneCDO extends ReferenceableCustomDataObject implements N4TemplateConvertAPIGetTemplateValue
{
   private static final long serialVersionUID = 2549960482028857883L;
   
   /**
    * Set to the individual contact when one is given, otherwise to the organization contact. It
    * may be null, and persist does nothing when it is.
    */
   private ContactBase m_contact;
   private Phone m_phone;   
   
   private IndividualContact m_individualContact;
   private ProfessionalIdentity m_profIdentity;
   private OrganizationContact m_organizationContact;
   /**
    * Set to true by onChanged on the first qualifying change. The shown code never resets it.
    */
   private boolean m_hasChanges;
   
   public N4PhoneCDO(IndividualContact individualContact, OrganizationContact organizationContact, Phone phone)
   {
      // Passes a null professional identity, so init derives one when both contacts are present.
      this.init(individualContact, null, organizationContact, phone);
   }
   
   public N4PhoneCDO(IndividualContact individualContact, ProfessionalIdentity professionalIdentity, OrganizationContact organizationContact, Phone phone)
   {
      this.init(individualContact, professionalIdentity, organizationContact, phone);
   }
   
   private void init(IndividualContact individualContact, ProfessionalIdentity professionalIdentity, OrganizationContact organizationContact, Phone phone)
   {
      // Without an individual contact, the individual and professional-identity fields stay null,
      // and only the organization contact is kept.
      if(individualContact != null)
      {
         ProfessionalIdentity tmpProfessionalIdentity = (professionalIdentity == null) && (organizationContact != null) ?
         ContactsHelper.getProfessionalIdentityForOrganizationContact(individualContact, organizationContact) : professionalIdentity;
         this.m_contact = individualContact;
         this.m_individualContact = individualContact;
         this.m_profIdentity = tmpProfessionalIdentity;
      }
      else
      {
         this.m_contact = organizationContact;
      }
      this.m_organizationContact = organizationContact;
      
      this.m_phone = phone;
      
      // Observing is turned on before the object registers itself as listener. Through
      // observingChanged this includes the wrapped phone, so edits to the phone reach onChanged.
      observe(true);
      this.addChangeListener(this);
   }
   
   protected N4PhoneCDO(N4PhoneCDO toCopy, int copyMode)
   {
      super(toCopy, copyMode);
      // The phone is cloned with the given copy mode, while the contacts are shared by reference.
      this.m_phone = cloneCopy(toCopy.m_phone, copyMode);
      
      this.m_individualContact = toCopy.m_individualContact;      
      this.m_profIdentity = toCopy.m_profIdentity;
      this.m_organizationContact = toCopy.m_organizationContact;
   }
   
   public ContactBase getContact()
   {
      return this.m_contact;
   }
   
   public IndividualContact getIndividualContact()
   {
      return this.m_individualContact;
   }
  
   public ProfessionalIdentity getProfessionalIdentity()
   {
      return this.m_profIdentity;
   }
   
   public OrganizationContact getOrganizationContact()
   {
      return this.m_organizationContact;
   }
   
   public void setPhone(Phone phone)
   {
      this.checkAndSetChangedValue("phone", this.m_phone, phone, (v) -> this.m_phone = v);
   }
   
   public Phone getPhone()
   {
      return this.m_phone;
   }

   public boolean isNewPhone()
   {
      // A phone counts as new when it has no DO reference or no usage context. Either one alone is
      // enough.
      return ((this.m_phone.getDOReference(true) == null) || (this.m_phone.getUsage() == null));
   }

   @Override
   public boolean strictEquals(Object o)
   {
      if(this == o)
      {
         return true;
      }
      else if(!(o instanceof N4PhoneCDO))
      {
         return false;
      }
      return attributesEquals((N4PhoneCDO) o, true);
   }

   @Override
   public boolean looseEquals(Object o)
   {
      if (this == o)
      {
         return true;
      }
      else if(!(o instanceof N4PhoneCDO))
      {
         return false;
      }

      return attributesEquals((N4PhoneCDO) o, false);
   }

   protected boolean attributesEquals(N4PhoneCDO other, boolean strict)
   {
      // The phone is compared strictly or loosely according to the flag. The contacts are always
      // compared by reference identity, whatever the flag.
      if (!CompareHelper.strictOrLooseEquals(this.m_phone, other.m_phone, strict))
      {
         return false;
      }
      if(this.m_individualContact != other.m_individualContact)
      {
         return false;
      }
      if(this.m_profIdentity != other.m_profIdentity)
      {
         return false;
      }
      if(this.m_organizationContact != other.m_organizationContact)
      {
         return false;
      }
      return super.attributesEquals(other, strict);
   }

   @Override
   protected N4Object _createClone(int copyMode)
   {
      return new N4PhoneCDO(this, copyMode);
   }

   @Override
   protected void observingChanged(boolean observing)
   {
      // Keeps observation of the current phone in step with this object's observing state.
      checkForObserving(observing, "phone", this.m_phone);
      super.observingChanged(observing);
   }
   
   @Override
   public void onChanged(Event changedEvent)
   {
      // Only property or collection change events with a non-null selector count. Once the flag is
      // true, later events are ignored.
      if ((!m_hasChanges) && ((changedEvent instanceof PropertyChangeEvent) || (changedEvent instanceof CollectionChangeEvent)))
      {
         if (((ChangeEvent) changedEvent).selector != null)
         {
            m_hasChanges = true;
         }
      }
   }
   
   @Override
   public TemplateValue getTemplateValue(Object context)
   {
      // Assumes a phone is set. Only its number is shown.
      return new SingleLineTemplateValue(getPhone().getPhoneNumber());
   }

   public boolean isSimiliarPhone(N4PhoneCDO otherPhoneCDO)
   {
      Phone phone = this.getPhone();
      Phone otherPhone = otherPhoneCDO.getPhone();
      // Two phones are similar when their numbers match by StringHelper.equals. Type, usage and
      // other fields are not compared.
      if(   !StringHelper.equals(phone.getPhoneNumber(), otherPhone.getPhoneNumber())) 
      {
         return false;
      }
      return true;
   }
   
   public Promise<Void, ?> remove()
   {
      Phone phone = this.m_phone;
      
      UsageContext usageContext = phone.getUsage();
      
      // PERSONAL and PROFESSIONAL both remove from the individual contact, and ORGANIZATION
      // removes from the organization contact. Any other usage, including null, issues no command
      // and resolves at once.
      ContactBase contact = usageContext == UsageContext.PERSONAL ? this.m_individualContact : 
                                    usageContext == UsageContext.PROFESSIONAL ? this.m_individualContact :
                                    usageContext == UsageContext.ORGANIZATION ? this.m_organizationContact : null;
            
      if(contact != null) 
      {
         // The phone is removed by its ID. The command's result is reduced to a void success, or
         // to an empty failure.
         return CommandExecutor.executeCommand(contact.getRemovePhonesFromSetCommand(new DataList<String>(phone.getID())))
                               .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
      }
      return Promise.when(null);      
   }
      
   public static final Promise<Void, ?> persistPhone(IndividualContact individualContact, ProfessionalIdentity professionalIdentity, OrganizationContact organizationContact, Phone phone)
   {
      // For PROFESSIONAL, the contact stays the individual contact and the professional identity's
      // ID is passed as subContactID, so professionalIdentity must then be non-null. For example,
      // ORGANIZATION gives contact = organizationContact and subContactID = null.
      ContactBase contact = individualContact;
      String subContactID = null;
      
      UsageContext usageContext = phone.getUsage();
      if(usageContext == UsageContext.PERSONAL)
      {
         contact = individualContact;         
      }
      else if(usageContext == UsageContext.PROFESSIONAL)
      {
         subContactID = professionalIdentity.getID();
      }
      else if(usageContext == UsageContext.ORGANIZATION)
      {
         contact = organizationContact;
      }
      else
      {
         contact = null;
      }      

      // A phone without a DO reference is added at the end of the contact's phone set. Otherwise
      // it is sent as an update operation.
      if (phone.getDOReference(true) == null)
      {
         if(phone.getPhoneType() == null)
         {
            // Defaults the type on the passed phone itself before adding it.
            phone.setPhoneType(PhoneType.NOT_QUALIFIED);
         }
         
         if(contact != null)
         {
            return CommandExecutor.executeCommand(contact.getAddPhonesToSetCommand(new DataList<PositionedItems<Phone>>(new PositionedItems<Phone>(new DataList<Phone>(phone), new NewPosition(PositionType.AT_END))), null, subContactID))
                                  .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
         }
      }
      else
      {
         if(contact != null)
         {
            return CommandExecutor.executeCommand(contact.getUpdatePhoneSetCommand(new DataList<SetOperation<Phone>>(new SetUpdateOperation<Phone>(new DataList<Phone>(phone))), subContactID))
                                  .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
         }
      }
      // Reached when no contact was chosen: an unknown or null usage, or a null contact for the
      // matching usage.
      return Promise.failure("Phone couldn't be saved");
   }

   public Promise<Void, ?> persist()
   {
      // Resolves without writing when nothing has changed since construction or when there is no
      // contact.
      if(!this.m_hasChanges)
      {
         return Promise.when(null);
      }
      else if(this.m_contact == null)
      {
         return Promise.when(null);
      }

      return persistPhone(this.m_individualContact, this.m_profIdentity, this.m_organizationContact, this.m_phone);            
   }

   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
   {
      //Nothing to do
   }
  
   
}
