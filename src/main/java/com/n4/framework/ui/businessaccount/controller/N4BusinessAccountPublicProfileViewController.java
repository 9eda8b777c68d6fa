/*
 * Edits an organization's public profile texts: an "about" text stored on the organization file,
 * and mission, introduction and four legal texts stored on the organization profile. setup loads
 * the file and then the profile, and copies their values into local fields. getContent binds each
 * UI section to a getter/setter pair by property name. Each setter, when it fires its change
 * callback, flags the batch updater, which is built with persist as its action. persist compares
 * local values with the models and sends only the differences, as at most two command batches, one
 * per model object. dispose also calls persist so pending edits are saved. A flag set during
 * persist stops onChanged from scheduling another save while one is running.
 */
package com.n4.framework.ui.businessaccount.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationprofiles.LegalInformation;
import com.n4.framework.metacompany.organizationprofiles.OrganizationProfile;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

public class N4BusinessAccountPublicProfileViewController extends ContentViewController {
	/**
	 * Loaded in setup; persist uses their current values as the baseline for detecting edits and
	 * as the targets of its command batches.
	 */
	private OrganizationProfile m_orgProfile;
	private OrganizationFile m_orgFile;
	private static final long serialVersionUID = 357169139920550163L;
	/** the sync object */
	private Object m_syncObj = new Object();

	/** the about */
	private String m_about;
	/** the mission */
	private String m_mission;
	/** the introduction */
	private String m_introduction;
	/** the termsOfService */
	private String m_termsOfService;
	/** the privacyPolicy */
	private String m_privacyPolicy;
	/** the imprint */
	private String m_imprint;
	/** the revocationDeclaration */
	private String m_revocationDeclaration;

	/** used in persist method */
	private boolean m_ingnoreChangesInPersist;

	/** the batch updater */
	private N4BatchUpdater m_batchUpdater;


	/**
	 * @param about
	 *            Sets the about value.
	 */
	public void setAbout(String about) {
		// The callback assigns the field and flags the batch updater. The name string must match
		// the one bound in getContent, so "about" pairs with getAbout/setAbout. The other five
		// setters follow the same pattern.
		checkAndSetChangedValue("about", m_about, about, v -> {
			m_about = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the about value.
	 */
	public String getAbout() {
		return m_about;
	}

	/**
	 * @param mission
	 *            Sets the mission value.
	 */
	public void setMission(String mission) {
		checkAndSetChangedValue("mission", m_mission, mission, v -> {
			m_mission = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the mission value.
	 */
	public String getMission() {
		return m_mission;
	}

	/**
	 * @param introduction
	 *            Sets the introduction value.
	 */
	public void setIntroduction(String introduction) {
		checkAndSetChangedValue("introduction", m_introduction, introduction, v -> {
			m_introduction = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the introduction value.
	 */
	public String getIntroduction() {
		return m_introduction;
	}

	/**
	 * @param termsOfService
	 *            Sets the termsOfService value.
	 */
	public void setTermsOfService(String termsOfService) {
		// The four legal texts live on the profile's LegalInformation, but each is saved through
		// its own profile command in persist.
		checkAndSetChangedValue("termsOfService", m_termsOfService, termsOfService, v -> {
			m_termsOfService = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the termsOfService value.
	 */
	public String getTermsOfService() {
		return m_termsOfService;
	}

	/**
	 * @param privacyPolicy
	 *            Sets the privacyPolicy value.
	 */
	public void setPrivacyPolicy(String privacyPolicy) {
		checkAndSetChangedValue("privacyPolicy", m_privacyPolicy, privacyPolicy, v -> {
			m_privacyPolicy = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the privacyPolicy value.
	 */
	public String getPrivacyPolicy() {
		return m_privacyPolicy;
	}

	/**
	 * @param imprint
	 *            Sets the imprint value.
	 */
	public void setImprint(String imprint) {
		checkAndSetChangedValue("imprint", m_imprint, imprint, v -> {
			m_imprint = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the imprint value.
	 */
	public String getImprint() {
		return m_imprint;
	}

	/**
	 * @param revocationDeclaration
	 *            Sets the revocationDeclaration value.
	 */
	public void setRevocationDeclaration(String revocationDeclaration) {
		checkAndSetChangedValue("revocationDeclaration", m_revocationDeclaration, revocationDeclaration, v -> {
			m_revocationDeclaration = v;
			m_batchUpdater.setNeedsUpdate();
		});
	}

	/**
	 * @return Gets the revocationDeclaration value.
	 */
	public String getRevocationDeclaration() {
		return m_revocationDeclaration;
	}

	/**
	 * Constructor
	 */
	public N4BusinessAccountPublicProfileViewController() {
		// The updater must exist before any setter runs, because every setter calls setNeedsUpdate
		// on it.
		title = I18N.translate("n4.applications.businessAccount.BusinessAccountPublicProfileViewController.title");
		m_batchUpdater = new N4BatchUpdater(this, () -> persist());
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Loads the organization file first, then chains the profile singleton by returning its
		// promise; "about" is read only from the file.
		return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(true).then(orgFile -> {
			m_orgFile = orgFile;
			m_about = m_orgFile.getAbout();
			return OrganizationProfile.getSingleton();
		}, Promise.emptyFailureHandler()).then(result -> {
			// The profile comes out of the command result's primaryResult, so the cast assumes the
			// singleton call resolves to a CommandResult holding an OrganizationProfile.
			m_orgProfile = (OrganizationProfile) ((CommandResult<?, ?>)result).primaryResult;

			// Fields are assigned directly rather than through setters, so loading never flags the
			// batch updater.
			m_mission = m_orgProfile.getMission();
			m_introduction = m_orgProfile.getIntroduction();
			LegalInformation legal = m_orgProfile.getLegal();
			m_termsOfService = legal.getTermsOfService();
			m_privacyPolicy = legal.getPrivacyPolicy();
			m_imprint = legal.getImprint();
			m_revocationDeclaration = legal.getRevocationDeclaration();
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Both handlers hand back what they receive, so dispose's promise follows the outcome of
		// the final save.
		return persist().then(result -> result, result -> result);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab selectedContentSwitcherTab) {
		// Section order here is the display order: one input field for "about", then six in-place
		// editable text sections.
		DetailContent content = new DetailContent();

		// about section
		InputSection formSection = new InputSection();
		InputFieldSet fieldSet = new InputFieldSet();
		TextInputField textInputField = new TextInputField();

		textInputField.label = I18N.translate("n4.applications.businessAccount.aboutField.label");
		textInputField.callToAction = I18N.translate("n4.applications.businessAccount.aboutField.cta");
		// Two-way binding reads the value through the getter and writes edits back through the
		// setter, which schedules the save.
		textInputField.binding = Bindings.bidiBind(this, "about");
		fieldSet.addField(textInputField);
		formSection.addFieldSet(fieldSet);
		content.addSection(formSection);

		// mission section
		PlainTextSection section = new PlainTextSection();
		section.title = I18N.translate("n4.applications.businessAccount.missionSection.label");
		section.callToAction = I18N.translate("n4.applications.businessAccount.missionSection.cta");
		section.binding = Bindings.bidiBind(this, "mission");
		section.canEditInPlace = true;
		content.addSection(section);

		// introduction section
		section = new PlainTextSection();
		section.title = I18N.translate("n4.applications.businessAccount.introductionSection.label");
		section.callToAction = I18N.translate("n4.applications.businessAccount.introductionSection.cta");
		section.binding = Bindings.bidiBind(this, "introduction");
		section.canEditInPlace = true;
		content.addSection(section);

		// termsOfService section
		section = new PlainTextSection();
		section.title = I18N.translate("n4.applications.businessAccount.termsOfServiceSection.label");
		section.callToAction = I18N.translate("n4.applications.businessAccount.termsOfServiceSection.cta");
		section.binding = Bindings.bidiBind(this, "termsOfService");
		section.canEditInPlace = true;
		content.addSection(section);

		// privacyPolicy section
		section = new PlainTextSection();
		section.title = I18N.translate("n4.applications.businessAccount.privacyPolicySection.label");
		section.callToAction = I18N.translate("n4.applications.businessAccount.privacyPolicySection.cta");
		section.binding = Bindings.bidiBind(this, "privacyPolicy");
		section.canEditInPlace = true;
		content.addSection(section);

		// imprint section
		section = new PlainTextSection();
		section.title = I18N.translate("n4.applications.businessAccount.imprintSection.label");
		section.callToAction = I18N.translate("n4.applications.businessAccount.imprintSection.cta");
		section.binding = Bindings.bidiBind(this, "imprint");
		section.canEditInPlace = true;
		content.addSection(section);

		// revocationDeclaration
		section = new PlainTextSection();
		section.title = I18N.translate("n4.applications.businessAccount.revocationDeclarationSection.label");
		section.callToAction = I18N.translate("n4.applications.businessAccount.revocationDeclarationSection.cta");
		section.binding = Bindings.bidiBind(this, "revocationDeclaration");
		section.canEditInPlace = true;
		content.addSection(section);

		return content;
	}
	
	/**
	 * saves the changes
	 */
	private Promise<Void, ?> persist() {
		// The flag stays set from here until the batch commands finish, so change events raised by
		// updating the models do not queue another persist.
		synchronized(m_syncObj) {
			m_ingnoreChangesInPersist = true;

			// create the batch commands
			CommandBatch profileBatchCmd = new CommandBatch(m_orgProfile);
			// Two batches are needed because "about" belongs to the organization file, while the
			// other six texts belong to the profile.
			CommandBatch fileBatchCmd = new CommandBatch(m_orgFile);
			// set about
			if (!StringHelper.equals(m_orgFile.getAbout(), m_about))
				fileBatchCmd.addCommand(m_orgFile.getSetAboutCommand(m_about));
			// set mission
			if (!StringHelper.equals(m_orgProfile.getMission(), m_mission))
				profileBatchCmd.addCommand(m_orgProfile.getSetMissionCommand(m_mission));
			// set introduction
			if (!StringHelper.equals(m_orgProfile.getIntroduction(), m_introduction))
				profileBatchCmd.addCommand(m_orgProfile.getSetIntroductionCommand(m_introduction));
			// set terms of service
			if (!StringHelper.equals(m_orgProfile.getLegal().getTermsOfService(), m_termsOfService))
				profileBatchCmd.addCommand(m_orgProfile.getSetTermsOfServiceCommand(m_termsOfService));
			// set privacy policy
			if (!StringHelper.equals(m_orgProfile.getLegal().getPrivacyPolicy(), m_privacyPolicy))
				profileBatchCmd.addCommand(m_orgProfile.getSetPrivacyPolicyCommand(m_privacyPolicy));
			// set imprint
			if (!StringHelper.equals(m_orgProfile.getLegal().getImprint(), m_imprint))
				profileBatchCmd.addCommand(m_orgProfile.getSetImprintCommand(m_imprint));
			// set revocationDeclaration
			if (!StringHelper.equals(m_orgProfile.getLegal().getRevocationDeclaration(), m_revocationDeclaration))
				profileBatchCmd.addCommand(m_orgProfile.getSetRevocationDeclarationCommand(m_revocationDeclaration));

			// execute the batch (if necessary)
			if (fileBatchCmd.isEmpty() && profileBatchCmd.isEmpty()) {
				// When nothing differs from the models, the flag is cleared at once and an
				// already-resolved promise is returned, without executing anything.
				m_ingnoreChangesInPersist = false;
				return Promise.when(null);
			}
			else {
				// The list always has two entries, with a resolved null promise for an empty
				// batch. For example, if only the mission changed, the file slot resolves
				// immediately while the profile batch runs a single command.
				return Promise.all(
										Arrays.asList(
														 !fileBatchCmd.isEmpty() ? CommandExecutor.
														 executeCommand(fileBatchCmd) : Promise.
														 when(null),
														 !profileBatchCmd.isEmpty() ? CommandExecutor.
														 executeCommand(profileBatchCmd) : Promise.
														 when(null)
													 )
									).
					then(results -> {
						// The flag is cleared only after both results arrive, on success and on
						// failure alike, so a failed save does not leave later edits ignored.
						m_ingnoreChangesInPersist = false;
						return null;
					}, failure -> {
						m_ingnoreChangesInPersist = false;
						// The failure is passed on through the all/any failure handler, so callers
						// such as dispose still see it.
						return Promise.emptyAllAnyFailureHandler().failure(failure);
					});
			}
		}	
	}

	/**
	 * Only property-change events arriving outside persist schedule a save; other event types, and
	 * any event while the flag is set, are ignored.
	 */
	@Override
	public void onChanged(Event e) {
		// property changes made outside of persist trigger a new save
		if (!m_ingnoreChangesInPersist && e instanceof PropertyChangeEvent)
			m_batchUpdater.setNeedsUpdate();
	}
}
