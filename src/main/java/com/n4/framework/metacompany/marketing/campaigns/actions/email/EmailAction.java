/*
 * Models one email step of a marketing campaign. It holds the audience, the body page data, the
 * subject, preview and boilerplate texts, a From override, scheduled and actual send dates, and a
 * reference to KPIs. Instances come from the field constructor, the clone constructor or the
 * unmarshalling constructor, which drains a property map; after that only the setters change
 * state, each checking immutability before reporting the change through the inherited change
 * tracking. The same property-name constants key the unmarshalling map, the NFON output, the
 * update command parameters and the command mappings. The class builds queueable create, update,
 * send and test-mail commands that name server-side command classes and carry their parameters.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.email;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.messaging.audiences.Audience;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction;
import com.n4.framework.metacompany.marketing.campaigns.actions.SpecialIntent;
import com.n4.framework.metacompany.marketing.campaigns.actions.data.PageData;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * EmailAction encapsulates the recipient's {@link Audience}, the mail's {@link PageData} and KPI {@link EmailActionKPIs} and the send date.
 */
public class EmailAction extends MarketingCampaignAction implements SupportsNFON
{

	/**
	 * These property names are shared by the map constructor, serializeToNFON, the checkProperty
	 * and change-tracking calls, the update command parameters and the command mappings. Renaming
	 * one changes the key everywhere at once, so data written under the old name would no longer
	 * be read back by the map constructor.
	 */
	protected static final String PROPERTY_ACTUALSENDDATE = "actualSendDate";
	protected static final String PROPERTY_AUDIENCE = "audience";
	protected static final String PROPERTY_BODYDATA = "bodyData";
	protected static final String PROPERTY_BOILERPLATEINFOTEXTOVERRIDE = "boilerplateInfoTextOverride";
	protected static final String PROPERTY_FROMADDRESSOVERRIDE = "fromAddressOverride";
	protected static final String PROPERTY_KPIS = "kpis";
	protected static final String PROPERTY_PREVIEWTEXT = "previewText";
	protected static final String PROPERTY_SCHEDULEDSENDDATE = "scheduledSendDate";
	protected static final String PROPERTY_SUBJECTTEXT = "subjectText";

	/**
	 * Assigned only by the unmarshalling and clone constructors; no setter exists, so code in this
	 * class never changes the actual send date after construction.
	 */
	@NFON_READ
	private DateTime m_actualSendDate;

	@NFON_READ
	private Audience m_audience;

	@NFON_READ
	private PageData m_bodyData;

	@NFON_READ
	private String m_boilerplateInfoTextOverride;

	@NFON_READ
	private String m_fromAddressOverride;

	/**
	 * Like the actual send date, this is filled only from the unmarshalling map or taken from the
	 * original on cloning, since no setter exists here.
	 */
	@NFON_READ
	private PDORef<EmailActionKPIs> m_kpis;

	@NFON_READ
	private String m_previewText;

	@NFON_READ
	private DateTime m_scheduledSendDate;

	@NFON_READ
	private String m_subjectText;

	private static final long serialVersionUID = 202007171128253483L;

	/**
	 * Leaves every field of this class null; the state is expected to arrive later through the
	 * setters.
	 */
	public EmailAction()
	{
		super();
	}

	/**
	 * Creates an action without KPI reference and additional information.
	 * 
	 * @param audience
	 * @param bodyData
	 * @param subjectText
	 * @param marketingCampaignRef
	 * @param specialIntent
	 */
	public EmailAction(final Audience audience, final PageData bodyData, final String subjectText, final PDORef<MarketingCampaign> marketingCampaignRef, SpecialIntent specialIntent)
	{
		// The superclass gets the campaign reference and special intent before any field here is
		// set. Each argument goes through checkProperty only when it is non-null, so a null
		// argument leaves its field null. The other six fields, including the KPI reference,
		// always start null on this path.
		super(marketingCampaignRef, specialIntent);
		if (audience != null)
			m_audience = checkProperty(PROPERTY_AUDIENCE, m_audience, audience);
		if (bodyData != null)
			m_bodyData = checkProperty(PROPERTY_BODYDATA, m_bodyData, bodyData);
		if (subjectText != null)
			m_subjectText = checkProperty(PROPERTY_SUBJECTTEXT, m_subjectText, subjectText);
	}

	/**
	 * clone copy constructor
	 */
	protected EmailAction(final EmailAction orig, int depth)
	{
		// The dates, audience and body data are copied with cloneCopy to the given depth and
		// registered through checkProperty with a null previous value. The four strings and the
		// KPI reference are assigned directly without checkProperty, so the clone holds the very
		// same String and PDORef objects as orig.
		super(orig, depth);
		m_actualSendDate = checkProperty(PROPERTY_ACTUALSENDDATE, null, N4Object.cloneCopy(orig.m_actualSendDate, depth));
		m_audience = checkProperty(PROPERTY_AUDIENCE, null, N4Object.cloneCopy(orig.m_audience, depth));
		m_bodyData = checkProperty(PROPERTY_BODYDATA, null, N4Object.cloneCopy(orig.m_bodyData, depth));
		m_boilerplateInfoTextOverride = orig.m_boilerplateInfoTextOverride;
		m_fromAddressOverride = orig.m_fromAddressOverride;
		m_kpis = orig.m_kpis;
		m_previewText = orig.m_previewText;
		m_scheduledSendDate = checkProperty(PROPERTY_SCHEDULEDSENDDATE, null, N4Object.cloneCopy(orig.m_scheduledSendDate, depth));
		m_subjectText = orig.m_subjectText;
	}

	@Override
	protected N4Object _createClone(int depth)
	{
		// Delegates to the copy constructor, which is how depth reaches cloneCopy for each nested
		// field; a subclass that does not override this gets a plain EmailAction back.
		return (N4Object) new EmailAction(this, depth);
	}

	/**
	 * Constructor used when unmarshalling data.
	 * 
	 * @param data
	 */
	@SuppressWarnings("unchecked")
	public EmailAction(Map<String, Object> data)
	{
		// The superclass constructor handles data first. If the map is empty when it returns, this
		// constructor returns at once and every field of this class stays null.
		super(data);
		if (data.isEmpty())
			return;
		Object obj = null;
		// Each key is removed from the caller's map as it is read, so the map is modified and
		// afterwards holds only keys that neither class consumed. A missing key and a null value
		// both leave the field null. A value of the wrong type fails with ClassCastException at
		// its cast.
		obj = data.remove(PROPERTY_ACTUALSENDDATE);
		if (obj != null)
			m_actualSendDate = checkProperty(PROPERTY_ACTUALSENDDATE, null, (DateTime) obj);
		obj = data.remove(PROPERTY_AUDIENCE);
		if (obj != null)
			m_audience = checkProperty(PROPERTY_AUDIENCE, null, (Audience) obj);
		obj = data.remove(PROPERTY_BODYDATA);
		if (obj != null)
			m_bodyData = checkProperty(PROPERTY_BODYDATA, null, (PageData) obj);
		obj = data.remove(PROPERTY_BOILERPLATEINFOTEXTOVERRIDE);
		if (obj != null)
			m_boilerplateInfoTextOverride = checkProperty(PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, null, (String) obj);
		obj = data.remove(PROPERTY_FROMADDRESSOVERRIDE);
		if (obj != null)
			m_fromAddressOverride = checkProperty(PROPERTY_FROMADDRESSOVERRIDE, null, (String) obj);
		obj = data.remove(PROPERTY_KPIS);
		// The cast is unchecked: at runtime only PDORef is verified, not its type argument, which
		// is why the constructor suppresses unchecked warnings.
		if (obj != null)
			m_kpis = checkProperty(PROPERTY_KPIS, null, (PDORef<EmailActionKPIs>) obj);
		obj = data.remove(PROPERTY_PREVIEWTEXT);
		if (obj != null)
			m_previewText = checkProperty(PROPERTY_PREVIEWTEXT, null, (String) obj);
		obj = data.remove(PROPERTY_SCHEDULEDSENDDATE);
		if (obj != null)
			m_scheduledSendDate = checkProperty(PROPERTY_SCHEDULEDSENDDATE, null, (DateTime) obj);
		obj = data.remove(PROPERTY_SUBJECTTEXT);
		if (obj != null)
			m_subjectText = checkProperty(PROPERTY_SUBJECTTEXT, null, (String) obj);
	}

	/**
	 * Does the same as the equals function but it requires a N4Object of the same class (not a derivate). The
	 * comparison goes deeper than the equals member function. It checks the values of all attributes.
	 * 
	 * @param o
	 * @return true if all attributes are strictly equal
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		// Identity returns true at once without comparing any field.
		if (this == o)
			return true;
		// Only an instance of exactly the same class passes this check. The comparison
		// then runs this object's attributesEquals.
		if (o == null || getClass() != o.getClass())
			return false;
		return attributesEquals((EmailAction) o, true);
	}

	/**
	 * Compares the nine fields in declaration order and returns false at the first mismatch, so
	 * later fields and the superclass part are never consulted. Only when all nine match does the
	 * superclass decide. The strict flag reaches CompareHelper unchanged for every field. Example:
	 * two actions that differ only in subjectText pass eight checks, fail the ninth, and never
	 * reach super.
	 */
	protected boolean attributesEquals(final EmailAction o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_actualSendDate, o.m_actualSendDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_audience, o.m_audience, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_bodyData, o.m_bodyData, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_boilerplateInfoTextOverride, o.m_boilerplateInfoTextOverride, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_fromAddressOverride, o.m_fromAddressOverride, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_kpis, o.m_kpis, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_previewText, o.m_previewText, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_scheduledSendDate, o.m_scheduledSendDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_subjectText, o.m_subjectText, strict))
			return false;
		return super.attributesEquals(o, strict);
	}

	/**
	 * @return the actual send date of the email action
	 */
	public DateTime getActualSendDate()
	{
		return m_actualSendDate;
	}

	/**
	 * Sets a new Audience instance.
	 * 
	 * @param audience the new Audience instance (or null)
	 */
	public void setAudience(final Audience audience)
	{
		// checkImmutable runs before anything is recorded. checkAndSetChangedValue receives the
		// property name, the old value, the new value and a lambda that writes the field. A null
		// argument is passed through unchanged.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AUDIENCE, m_audience, audience, av -> m_audience = av);
	}

	/**
	 * @return the email's audience or null.
	 */
	public Audience getAudience()
	{
		return m_audience;
	}

	/**
	 * Sets the main mail data.
	 * 
	 * @param bodyData the new mail data (or null)
	 */
	public void setBodyData(final PageData bodyData)
	{
		// Same order as setAudience: the immutability check first, then the change-tracked write,
		// keyed by the bodyData name.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BODYDATA, m_bodyData, bodyData, av -> m_bodyData = av);
	}

	/**
	 * @return the main mail data or null.
	 */
	public PageData getBodyData()
	{
		return m_bodyData;
	}

	/**
	 * Sets the override for the boilerplate info text.
	 * 
	 * @param boilerplateInfoTextOverride the new boilerplate info text (or null)
	 */
	public void setBoilerplateInfoTextOverride(final String boilerplateInfoTextOverride)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, m_boilerplateInfoTextOverride, boilerplateInfoTextOverride, av -> m_boilerplateInfoTextOverride = av);
	}

	/**
	 * @return the boilerplate info text override or null.
	 */
	public String getBoilerplateInfoTextOverride()
	{
		return m_boilerplateInfoTextOverride;
	}

	/**
	 * Sets a new From address.
	 * 
	 * @param fromAddress the new fromAddress (or null)
	 */
	public void setFromAddressOverride(final String fromAddress)
	{
		// The parameter name differs from the field, but the tracked property is
		// fromAddressOverride. It is the only setter whose property has no entry in
		// getClassCommandMappings.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FROMADDRESSOVERRIDE, m_fromAddressOverride, fromAddress, av -> m_fromAddressOverride = av);
	}

	/**
	 * @return the From address override for the mail or null.
	 */
	public String getFromAddressOverride()
	{
		return m_fromAddressOverride;
	}

	/**
	 * @return the reference to the KPIs of the email action or null.
	 */
	public PDORef<EmailActionKPIs> getKpis()
	{
		return m_kpis;
	}

	/**
	 * Sets the preview text of the mail.
	 * 
	 * @param previewText the new preview text (or null)
	 */
	public void setPreviewText(final String previewText)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PREVIEWTEXT, m_previewText, previewText, av -> m_previewText = av);
	}

	/**
	 * @return the preview text of the mail or null.
	 */
	public String getPreviewText()
	{
		return m_previewText;
	}

	/**
	 * Replaces the planned send time through the same immutability check and change-tracked write
	 * as the other setters; a null argument is passed through unchanged.
	 */
	public void setScheduledSendDate(final DateTime scheduledSendDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SCHEDULEDSENDDATE, m_scheduledSendDate, scheduledSendDate, av -> m_scheduledSendDate = av);
	}

	/**
	 * Returns the planned time or null. It is separate from getActualSendDate, whose value has no
	 * setter in this class.
	 */
	public DateTime getScheduledSendDate()
	{
		return m_scheduledSendDate;
	}

	/**
	 * Sets the subject of the mail.
	 * 
	 * @param subjectText the new subject (or null)
	 */
	public void setSubjectText(final String subjectText)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUBJECTTEXT, m_subjectText, subjectText, av -> m_subjectText = av);
	}

	/**
	 * @return the subject of the mail or null.
	 */
	public String getSubjectText()
	{
		return m_subjectText;
	}

	@Override
	protected void observingChanged(boolean observed)
	{
		// Only the four object-typed fields are passed to checkForObserving; the String fields and
		// the KPI reference are left out. The superclass is notified last, after this class's
		// fields.
		checkForObserving(observed, PROPERTY_ACTUALSENDDATE, m_actualSendDate);
		checkForObserving(observed, PROPERTY_AUDIENCE, m_audience);
		checkForObserving(observed, PROPERTY_BODYDATA, m_bodyData);
		checkForObserving(observed, PROPERTY_SCHEDULEDSENDDATE, m_scheduledSendDate);
		super.observingChanged(observed);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The transform name is built from EmailAction.class rather than getClass(), so a subclass
		// that does not override this method uses the EmailAction transform.
		return (DisplayInfo) JSONTransformator.transformWithName(EmailAction.class.getName() + "##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same lookup as _createDisplayInfo, with a different suffix selecting the display object
		// transform.
		return (DisplayObject) JSONTransformator.transformWithName(EmailAction.class.getName() + "##DisplayObject", this, true, null);
	}

	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_emailaction";
	}

	/**
	 * @param ID
	 * @return
	 */
	public static Promise<EmailAction, ?> loadByID(final String ID)
	{
		// The organization comes from getN4URI and therefore from the current context; only the ID
		// is supplied by the caller.
		return PersistableDataObject._loadByID(EmailAction.getN4URI(), ID);
	}

	@Override
	public N4URI getTargetURI()
	{
		// Unlike getN4URI, the organization here comes from this object's own space through
		// getSpaceOrg, and the last part comes from getID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_emailaction", getID());
	}

	/**
	 * Returns a {@link QueueableCommand} to create the email action on the server
	 * 
	 * @return {@link QueueableCommand} to create the email action on the server
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	public QueueableCommand<EmailAction, Void> getCreateCommand()
	{
		// The create command passes this object as its subject and an empty parameter map. It is
		// marked CREATE with the fifth argument false, while update, send and test mail use OTHER
		// and pass true.
		Map parameters = new HashMap();
		return new QueueableCommand<EmailAction, Void>(this, "n4.metacompany.marketing.campaigns.actions.email.commands.CreateEmailActionCommand", PersistenceOperation.CREATE, "create", false, parameters, new AuthPermissionGroup[]
		{ AuthPermissionGroup.N4_TOKEN_SCOPE });
	}

	/**
	 * Creates an update command for the email action.
	 * 
	 * @param audience
	 * @param subject
	 * @param bodyData
	 * @param previewText
	 * @param boilerplateInfoTextOverride
	 * @param scheduledSendDate
	 * @return
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand(final Audience audience, final String subject, final PageData bodyData, final String previewText, final String boilerplateInfoTextOverride, final DateTime scheduledSendDate)
	{
		// All six keys are put even when an argument is null, since HashMap stores null values, so
		// the map always has six entries. The apply parameters cover only audience, subject and
		// body data, in that order, each built with 128 and null. Preview text, boilerplate text
		// and scheduled date appear only in the parameter map.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_AUDIENCE, audience);
		parameters.put(PROPERTY_SUBJECTTEXT, subject);
		parameters.put(PROPERTY_BODYDATA, bodyData);
		parameters.put(PROPERTY_PREVIEWTEXT, previewText);
		parameters.put(PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, boilerplateInfoTextOverride);
		parameters.put(PROPERTY_SCHEDULEDSENDDATE, scheduledSendDate);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", PersistenceOperation.OTHER, "update", true, parameters, new AuthPermissionGroup[]
		{ AuthPermissionGroup.N4_TOKEN_SCOPE });
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(128, null, audience), new ApplyCommandParameter(128, null, subject), new ApplyCommandParameter(128, null, bodyData) });
		return command;
	}

	/**
	 * Creates an update command for the email action.
	 * 
	 * @param audience
	 * @param subject
	 * @param bodyData
	 * @return
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand(final Audience audience, final String subject, final PageData bodyData)
	{
		// Shorter form of the update command. Only audience, subject and body data enter the map,
		// so the preview, boilerplate and scheduled-date keys are absent rather than null. The
		// apply parameters are the same three as in the six-argument form.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(PROPERTY_AUDIENCE, audience);
		parameters.put(PROPERTY_SUBJECTTEXT, subject);
		parameters.put(PROPERTY_BODYDATA, bodyData);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", PersistenceOperation.OTHER, "update", true, parameters, new AuthPermissionGroup[]
		{ AuthPermissionGroup.N4_TOKEN_SCOPE });
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(128, null, audience), new ApplyCommandParameter(128, null, subject), new ApplyCommandParameter(128, null, bodyData) });
		return command;
	}

	/**
	 * Creates a send command for the email action.
	 * 
	 * @return
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	public BatchableQueueableCommand<Void, Void> getSendCommand()
	{
		// The send command carries no parameters; the action to send is given only by this object
		// being the command's subject.
		Map parameters = new HashMap();
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.email.commands.EmailActionSendCommand", PersistenceOperation.OTHER, "send", true, parameters, new AuthPermissionGroup[]
		{ AuthPermissionGroup.N4_TOKEN_SCOPE });
	}

	/**
	 * Creates a send test mail command for the email action.
	 * 
	 * @param recipients
	 * @return
	 */
	public BatchableQueueableCommand<Void, Void> getSendTestMailCommand(final DataList<ContactRef> recipients)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		// recipients is a literal key, not one of the property constants, because it names a
		// command argument rather than a field. The list is stored as given, and it is also the
		// single apply parameter.
		parameters.put("recipients", recipients);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.marketing.campaigns.actions.email.commands.EmailActionSendTestMailCommand", PersistenceOperation.OTHER, "sendTestMail", true, parameters, new AuthPermissionGroup[]
		{ AuthPermissionGroup.N4_TOKEN_SCOPE });
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{ new ApplyCommandParameter(128, null, recipients) });
		return command;
	}

	/**
	 * Returns a {@link PDORef} object pointing to the email action.
	 * 
	 * @return
	 */
	@Override
	public PDORef<EmailAction> getDOReference(boolean copyDisplayInfo)
	{
		// Builds the reference from EmailActionDORef.class and returns it under the inherited
		// PDORef<EmailAction> signature.
		return _getDOReference(EmailActionDORef.class, copyDisplayInfo);
	}

	/**
	 * Returns a {@link PDORef} object pointing to the email action.
	 * 
	 * @return
	 */
	public EmailActionDORef getEmailActionDOReference(boolean copyDisplayInfo)
	{
		// Same call as getDOReference, cast to EmailActionDORef for callers that need the specific
		// reference type.
		return (EmailActionDORef) _getDOReference(EmailActionDORef.class, copyDisplayInfo);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are skipped, so the output holds only set properties. The map constructor
		// treats an absent key like a null one, so each field round-trips. This class's fields are
		// written in the order the map constructor reads them, and the superclass fields follow.
		if (m_actualSendDate != null)
			serializer.serializeValue(PROPERTY_ACTUALSENDDATE, m_actualSendDate);
		if (m_audience != null)
			serializer.serializeValue(PROPERTY_AUDIENCE, m_audience);
		if (m_bodyData != null)
			serializer.serializeValue(PROPERTY_BODYDATA, m_bodyData);
		if (m_boilerplateInfoTextOverride != null)
			serializer.serializeValue(PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, m_boilerplateInfoTextOverride);
		if (m_fromAddressOverride != null)
			serializer.serializeValue(PROPERTY_FROMADDRESSOVERRIDE, m_fromAddressOverride);
		if (m_kpis != null)
			serializer.serializeValue(PROPERTY_KPIS, m_kpis);
		if (m_previewText != null)
			serializer.serializeValue(PROPERTY_PREVIEWTEXT, m_previewText);
		if (m_scheduledSendDate != null)
			serializer.serializeValue(PROPERTY_SCHEDULEDSENDDATE, m_scheduledSendDate);
		if (m_subjectText != null)
			serializer.serializeValue(PROPERTY_SUBJECTTEXT, m_subjectText);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		// The @type marker is written before any property. Because the name is a fixed string, a
		// subclass that does not override toNFON is tagged as EmailAction.
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.email.EmailAction");
		serializeToNFON(serializer);
	}

	private static Mapping getClassCommandMappings()
	{
		// Six entries cover audience, bodyData, boilerplateInfoTextOverride, previewText,
		// scheduledSendDate and subjectText. fromAddressOverride, actualSendDate and kpis have no
		// entry. Each entry maps a VALUE change to UpdateEmailActionCommand with the same six PATH
		// parameters and the EMAILACTION_UPDATE hint. Within an entry, the changed property itself
		// is listed with one name and the other five with the name given twice.
		Mapping commandMappings = new Mapping(new MappingEntry[]
		{ new MappingEntry(PROPERTY_AUDIENCE, new MappingCommandEntry[]
		{ new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
		{ new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", new MappingCommandParameterEntry[]
		{ new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUDIENCE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SUBJECTTEXT, PROPERTY_SUBJECTTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PREVIEWTEXT, PROPERTY_PREVIEWTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BODYDATA, PROPERTY_BODYDATA), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SCHEDULEDSENDDATE, PROPERTY_SCHEDULEDSENDDATE) }, MappingCommandHint.EMAILACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null)
		}), new MappingEntry(PROPERTY_BODYDATA, new MappingCommandEntry[]
		{ new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
		{ new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", new MappingCommandParameterEntry[]
		{ new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUDIENCE, PROPERTY_AUDIENCE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SUBJECTTEXT, PROPERTY_SUBJECTTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PREVIEWTEXT, PROPERTY_PREVIEWTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BODYDATA), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SCHEDULEDSENDDATE, PROPERTY_SCHEDULEDSENDDATE) }, MappingCommandHint.EMAILACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null)
		}), new MappingEntry(PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, new MappingCommandEntry[]
		{ new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
		{ new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", new MappingCommandParameterEntry[]
		{ new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUDIENCE, PROPERTY_AUDIENCE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SUBJECTTEXT, PROPERTY_SUBJECTTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PREVIEWTEXT, PROPERTY_PREVIEWTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BODYDATA, PROPERTY_BODYDATA), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SCHEDULEDSENDDATE, PROPERTY_SCHEDULEDSENDDATE) }, MappingCommandHint.EMAILACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null)
		}), new MappingEntry(PROPERTY_PREVIEWTEXT, new MappingCommandEntry[]
		{ new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
		{ new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", new MappingCommandParameterEntry[]
		{ new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUDIENCE, PROPERTY_AUDIENCE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SUBJECTTEXT, PROPERTY_SUBJECTTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PREVIEWTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BODYDATA, PROPERTY_BODYDATA), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SCHEDULEDSENDDATE, PROPERTY_SCHEDULEDSENDDATE) }, MappingCommandHint.EMAILACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null)
		}), new MappingEntry(PROPERTY_SCHEDULEDSENDDATE, new MappingCommandEntry[]
		{ new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
		{ new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", new MappingCommandParameterEntry[]
		{ new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUDIENCE, PROPERTY_AUDIENCE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SUBJECTTEXT, PROPERTY_SUBJECTTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PREVIEWTEXT, PROPERTY_PREVIEWTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BODYDATA, PROPERTY_BODYDATA), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SCHEDULEDSENDDATE) }, MappingCommandHint.EMAILACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null)
		}), new MappingEntry(PROPERTY_SUBJECTTEXT, new MappingCommandEntry[]
		{ new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
		{ new MappingCommandDefinition("n4.metacompany.marketing.campaigns.actions.email.commands.UpdateEmailActionCommand", new MappingCommandParameterEntry[]
		{ new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AUDIENCE, PROPERTY_AUDIENCE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SUBJECTTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PREVIEWTEXT, PROPERTY_PREVIEWTEXT), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE, PROPERTY_BOILERPLATEINFOTEXTOVERRIDE), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_BODYDATA, PROPERTY_BODYDATA), new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SCHEDULEDSENDDATE, PROPERTY_SCHEDULEDSENDDATE) }, MappingCommandHint.EMAILACTION_UPDATE, PersistenceOperation.OTHER, true, false, "update", false, null, null) }, null, null)
		}) });

		return commandMappings;
	}

	@Override
	protected String getTypeShortName()
	{
		// Same literal as the type segment in getN4URI and getTargetURI. The three are kept
		// separately, so a change to one has to be repeated in the other two.
		return "marketing_emailaction";
	}
}
