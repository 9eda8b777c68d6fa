/*
 * A split view for one channel reference, given at construction. Each request for the source side
 * builds a new N4CommunicationSourceViewController for that stored channel. The source side uses
 * the large width, and setup finishes at once.
 */
package n4.applications.connectedCustomer.controller.communication;

import com.n4.framework.async.Promise;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewController;
import com.n4.framework.ui_api.app.controllers.views.split.SplitViewSourceWidth;
import com.n4.framework.ui_api.app.controllers.views.split.UsableInSplitViewTarget;

public class N4CommunicationViewController extends SplitViewController {
	
	private static final long serialVersionUID = 1772025410283113550L;
	
	private PDORef<? extends PersistableDataObject> m_channel;
	
	public N4CommunicationViewController(PDORef<? extends PersistableDataObject> channel) {
		super();
		
		this.m_channel = channel;
	}

	@Override
	public UsableInSplitViewTarget getTargetViewController() {
		// Nothing to show
		return null;
	}

	@Override
	public N4CommunicationSourceViewController getSourceViewController() {
		// A new source controller is built on every call rather than cached, so each one gets the
		// channel stored by the constructor.
		return new N4CommunicationSourceViewController(m_channel);
	}

	@Override
	public SplitViewSourceWidth getSourceWidth() {
		return SplitViewSourceWidth.L;
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}
	
}
