/*
 * Controller that presents a single time slip: a passive header drawn from the slip, with the
 * slip's content below it. The title is set from the slip's start when the controller is built.
 * setup creates the content, installs the header and returns the content's loading promise.
 * getContent returns null until setup has run, because m_content is assigned only there.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.TimeSlip;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public class N4StaffTimeTrackingTimeSlipController extends ContentViewController {
	private static final long serialVersionUID = -1409443196601173506L;

	private N4StaffTimeTrackingTimeSlipContent m_content;
	private TimeSlip m_timeSlip;

	public N4StaffTimeTrackingTimeSlipController(TimeSlip timeSlip) {
		m_timeSlip = timeSlip;

		setTitle(TimeTrackingHelper.getNameFromStart(timeSlip));
	}

	@Override
   public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
		return m_content;
	}

	@Override
   public Promise<Void, ?> setup() {
		// The content shares the controller's action, which its data loading uses to handle the
		// fetch result.
		m_content = new N4StaffTimeTrackingTimeSlipContent(m_timeSlip, getAction());
		setupHeader();

		return m_content.setup();
	}

	private void setupHeader() {
		Header<TimeSlip> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header is bound to the slip given at construction; a later updateContent on the
		// content does not change it.
		header.value = Bindings.bindConstant(m_timeSlip);
		header.delegate = new HeaderDelegate<Header<TimeSlip>, TimeSlip>() {
			@Override
			public TemplateConfig<TimeSlip> getTemplateConfigForValue(Header<TimeSlip> header, TimeSlip value) {
				return TimeTrackingHelper.templateForTimeSlip(value);
			}
		};

		HeaderArea headerArea = getHeaderArea();
		// The passive style and flexible size shape the header's look; its template comes from
		// TimeTrackingHelper.templateForTimeSlip.
		headerArea.setStyle(HeaderStyle.PASSIVE);
		headerArea.setHeader(header);
	}
}
