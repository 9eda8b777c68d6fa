/*
 * Wraps a HumanResource persistent object, maps the resource accessors to it and supplies its
 * cloning and NFON output. A new human resource is persisted by building a contact with a
 * professional identity from this object's fields. That contact's creation is queued as a
 * secondary of the resource-creation command, and any further commands run with it. Changes to an
 * existing one are turned into a command batch measured against the edit set's immutable copy.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Phone;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class HumanResourceCDO extends HumanResourceCDO_gen  {

  private static final long serialVersionUID = -6254805614110113714L;

  public HumanResourceCDO() {
    super();
  }

  public HumanResourceCDO(HumanResource humanResource) {
    super(humanResource);
  }

  protected HumanResourceCDO(HumanResourceCDO source, int cloneMode) {
    super(source, cloneMode);
  }

  @Override
  protected void fromPDO() {
    // Both resource accessors below return the HumanResource object, typed as its Resource
    // supertype.
    super.fromPdo(getPdo());
  }

  @Override
  public Resource getResourcePDO() {
    return getPdo();
  }

  @Override
  public Resource getImmutableResourcePDO() {
    return getImmutablePdo();
  }

  @Override
  protected N4Object _createClone(int copyMode) {
    return new HumanResourceCDO(this, copyMode);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
    // The type tag is written before any property so a reader can pick the class before reading
    // the rest.
    nfon.serializeValue("@type", "n4.cdo.metacompany.resources.HumanResourceCDO");
    serializeToNFON(nfon);
  }

  @Override
  protected Promise<ResourceCDO, CDOCommandError> cmdPersistImpl() {
    // On success the promise resolves to this same CDO rather than the stored object; an error is
    // wrapped in a CDOCommandError.
    return super.persistImpl(getPdo(), false).then((pdo) -> { return (ResourceCDO)HumanResourceCDO.this; }, (error) -> { return new CDOCommandError(error); });
  }

  @Override
  protected Promise<Resource, ?> persistTransientVariant() {
    // Always throws, so there is no variant path for human resources.
    throw new IllegalArgumentException("HumanReesource do not support variants");
  }

  @Override
  protected Promise<Resource, ?> persistTransient() {
    // Needs the current organization file first, because the professional identity takes that
    // organization's contact and name.
    return N4Environment.getCurrentOrganizationFile().then((orgFile) -> {
      HumanResource hr = getPdo();
      IndividualContact individualContact = new IndividualContact();
      individualContact.setName(new Name(hr.getName()));
      individualContact.setBirthday(getBirthday());
      ProfessionalIdentity professionalIdentity = new ProfessionalIdentity();
      
      // A null department, and an email or phone whose address or number is empty, are left out
      // rather than added as blank entries.
      if(getDepartment() != null) {
        professionalIdentity.getDepartments().add(getDepartment());
      }
      Email email = getEmail();
      if (email != null && !StringHelper.isEmpty(email.getAddress()))
        professionalIdentity.getEmailSet().add(email);
      Phone phone = getPhone();
      if (phone != null && !StringHelper.isEmpty(phone.getPhoneNumber()))
        professionalIdentity.getPhoneSet().add(phone);
      professionalIdentity.setJobTitle(getJobTitle());
      professionalIdentity.setOrganizationContact(orgFile.getOrganizationContact());
      professionalIdentity.setOrganizationName(orgFile.getOrganizationName());
      individualContact.getProfessionalIdentitySet().add(professionalIdentity);
      
      // The resource is created against a reference to the new professional identity. Contact
      // creation is queued as its secondary command, with every optional argument null.
      PrimarySecondaryQueueCommand<HumanResource, Void> pdoCommand = hr.getCreateHumanResourceCommand((IDORef<IndividualContact, ProfessionalIdentity>) professionalIdentity.getDOReference(false));
      pdoCommand.addSecondaryCommand(individualContact.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null));
      
      List<Command<?, ?>> subCommands = new ArrayList<>();
      // subCommands starts empty and is checked only after that call's promise resolves; the
      // branch taken depends on whether it is still empty.
      return getSecondaryCommandsForCreateCommand(hr, false, pdoCommand, subCommands).then((v) -> {
        if (!subCommands.isEmpty()) {
          // Putting the resource command at index 0 makes results.get(0) its result, whose
          // primaryResult becomes the created resource.
          subCommands.add(0, pdoCommand);
          return Promise.all(subCommands.stream().map((c) -> CommandExecutor.executeCommand(c)).collect(Collectors.toList())).then((results) -> ((CommandResult) results.get(0)).primaryResult, Promise.<Resource, Object> emptyAllAnyFailureHandler());
        }
        else {
          // With no extra commands, only the resource command (with its queued contact creation)
          // is executed.
          return CommandExecutor.executeCommand(pdoCommand).then((r) -> (HumanResource) r.primaryResult, Promise.<Resource, Object> emptyFailureHandler());
        }
      }, Promise.<Resource, Object> emptyFailureHandler());
    }, Promise.<Resource, Object> emptyFailureHandler());
  }

  @Override
  protected CommandBatch getCommandsForChanges() {
    HumanResource pdo = getPdo();
    // The immutable copy from the edit set is the baseline the batch is built on. The overload
    // below fills the batch by comparing the current object with it.
    HumanResource imImmutablePdo = m_editSet.getImmutableObject(pdo);
    ArrayList<String> affectedProperties = new ArrayList<>();
    CommandBatch commandBatch = new CommandBatch(imImmutablePdo);

    getCommandsForChanges(pdo, commandBatch, affectedProperties);

    return commandBatch;
  }

}
