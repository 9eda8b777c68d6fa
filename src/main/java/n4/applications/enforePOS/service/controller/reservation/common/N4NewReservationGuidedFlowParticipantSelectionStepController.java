/*
 * Forms the closing step of the new-reservation flow, where participants are chosen. The
 * constructor builds one participant content from the CDO's participants and its location, so the
 * location must already be set when this controller is created. getContent always returns that
 * same instance, and setup delegates to it.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;

class N4NewReservationGuidedFlowParticipantSelectionStepController extends GuidedFlowStepController
	implements GuidedFlowStepHandler
{
	private static final long serialVersionUID = 5268390233383343677L;

	N4NewReservationGuidedFlowParticipantSelectionStepController
	(
		N4NewReservationGuidedFlowData	p_data
	)
	{
		m_data = p_data;

		
		
		TimeBasedResourceReservationCDO cdo = m_data.cdo;
		
		// Passing this hands the step to the content, which uses it as its handler.
		m_content = new N4ReservationParticipantCollectionContent
		(
			null, 
			cdo.getParticipants(), 
			cdo.getReservationLocation().getObject(), 
			false, 
			this
		);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities caps) 
	{
		return m_content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		return m_content.setup();
	}

	@Override public boolean isFinal() 			{return true;}

	/**
	 * Next is always enabled, so the flow can finish even with no participants changed.
	 */
	@Override public boolean nextEnabled() 		{return true;}
	
	private N4NewReservationGuidedFlowData			m_data;
	
	private N4ReservationParticipantCollectionContent							m_content;
}
