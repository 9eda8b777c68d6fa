/*
 * Holds the data behind one communication channel entry in a menu: a two-line display value with
 * an icon, a group label, a location reference and a set of conversation types. An entry is built
 * either from an explicit title, group and icon, located at the organization contact of the
 * current access info, or from a Site, grouped under "Sites". Cloning and both equality checks
 * work over the same four fields.
 */
package n4.applications.connectedCustomer.communication;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

/**
 * Menu entry for a communication channel.
 */
public class N4ChannelMenuEntry extends ReferenceableDataObject {

	/** Serial ID */
	private static final long serialVersionUID = -6946367410816239731L;

	private DoubleLineTemplateValueWithIcon m_templateValue;
	private String m_groupValue;
	private PDORef<? extends PersistableDataObject> m_mcLocation;
	/**
	 * Starts empty in both public constructors, and the getter returns this same set rather than a
	 * copy.
	 */
	private DataEnumSet<ConversationType> m_conversationTypes;

	public N4ChannelMenuEntry(String _title, String _groupValue, String _icon) {
		// The third argument is null here, whereas the Site constructor fills it with the site
		// description.
		m_templateValue = new DoubleLineTemplateValueWithIcon(_icon, _title, null);
		m_groupValue = _groupValue;

		// The organization contact is read from the current access info at construction time, so
		// the entry keeps that location even if the access info changes later.
		m_mcLocation = N4Environment.getCurrentAccessInfo().getOrganizationContact();
		m_conversationTypes = new DataEnumSet<>();
	}

	public N4ChannelMenuEntry(Site site) {
		m_templateValue = new DoubleLineTemplateValueWithIcon("sites", site.getTitle(), site.getDescription());
		m_groupValue = "Sites";
		m_mcLocation = site.getDOReference(false);
		m_conversationTypes = new DataEnumSet<>();
	}

	/**
	 * The location reference is shared with the source entry, while the conversation types and the
	 * template value are copied through N4Object.cloneCopy using the given flags.
	 */
	protected N4ChannelMenuEntry(N4ChannelMenuEntry _toClone, int flags) {
		this.m_mcLocation = _toClone.m_mcLocation;
		this.m_conversationTypes = N4Object.cloneCopy(_toClone.m_conversationTypes, flags);
		this.m_groupValue = _toClone.m_groupValue;
		this.m_templateValue = N4Object.cloneCopy(_toClone.m_templateValue, flags);
	}

	public DoubleLineTemplateValueWithIcon getTemplateValue(){
		return this.m_templateValue;
	}

	public PDORef<? extends PersistableDataObject> getMCLocation(){
		return this.m_mcLocation;
	}

	public DataEnumSet<ConversationType> getConversationTypes(){
		return this.m_conversationTypes;
	}

	public String getGroupValue(){
		return this.m_groupValue;
	}

	@Override public DORef<? extends ReferenceableDataObject> getDOReference(boolean _createDepedency) {
		return null;
	}

	@Override public boolean looseEquals(Object _obj) {
		if (this == _obj) {
			return true;
		}
		if (_obj == null || !(_obj instanceof N4ChannelMenuEntry)) {
			return false;
		}
		// Reached only after the identity and type checks pass; the loose variant compares each
		// field with strict set to false.
		return attributesEquals((N4ChannelMenuEntry)_obj, false);
	}

	@Override public boolean strictEquals(Object _obj) {
		if (this == _obj) {
			return true;
		}
		if (_obj == null || !(_obj instanceof N4ChannelMenuEntry)) {
			return false;
		}
		return attributesEquals((N4ChannelMenuEntry)_obj, true);
	}

	/**
	 * Compares group, conversation types, location and template value in that order, and stops at
	 * the first mismatch.
	 */
	protected boolean attributesEquals(N4ChannelMenuEntry _other, boolean _strict) {
		return CompareHelper.strictOrLooseEquals(m_groupValue, _other.m_groupValue, _strict) &&
			CompareHelper.strictOrLooseEquals(m_conversationTypes, _other.m_conversationTypes, _strict) &&
			CompareHelper.strictOrLooseEquals(m_mcLocation, _other.m_mcLocation, _strict) &&
			CompareHelper.strictOrLooseEquals(m_templateValue, _other.m_templateValue, _strict);
	}

	@Override protected N4Object _createClone(int flags) {
		return new N4ChannelMenuEntry(this, flags);
	}

	@Override protected String getTypeShortName() {
		return null;
	}

	@Override public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(
			CommandObject _commandObject) {
		return null;
	}

	@Override public long getRevision() {
		return 0;
	}

	@Override public long getMinorRevision() {
		return 0;
	}

	@Override public N4URI getTargetURI() {
		return null;
	}

	@Override public void toNFON(SupportsNFON.NFONSerializerAPI _nfonGenerator) throws IOException {
	}

}
