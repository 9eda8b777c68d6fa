/*
 * Spreads register start-up work over idle callbacks, doing one step per call: load strings, load
 * payment strings, then set up the platform. After the third step it returns false, which asks the
 * framework to drop the handler.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.view.N4IdleHandler;

public class N4RegisterDataIdleHandler implements N4IdleHandler {

	private N4RegisterData m_data;
	
	private static final int IDLE_STEP_LOAD_STRINGS = 0;
	private static final int IDLE_STEP_LOAD_PAYMENT_STRINGS = IDLE_STEP_LOAD_STRINGS + 1;
	private static final int IDLE_STEP_INIT_PLATFORM = IDLE_STEP_LOAD_PAYMENT_STRINGS + 1;
	private static final int IDLE_STEP_LAST = IDLE_STEP_INIT_PLATFORM + 1;
	/**
	 * Counts the steps already done, starting at 0. Values at or past IDLE_STEP_LAST match no
	 * case.
	 */
	private int m_current;
	
	public N4RegisterDataIdleHandler(N4RegisterData data) {
		m_data = data;
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.view.N4IdleHandler#onIdle()
	 */
	@Override
	public boolean onIdle() {
		
		// one step per idle call
		switch (m_current) {
		case IDLE_STEP_LOAD_STRINGS:
			m_data.initStrings();
			break;
		case IDLE_STEP_LOAD_PAYMENT_STRINGS:
			m_data.initPaymentStrings();
			break;
		case IDLE_STEP_INIT_PLATFORM:
			N4Factory.getInstance().getRuntimeConfig().initPlatformInIdle();
			break;
		}
		
		m_current++;
		
		//if we have no more work to do, close the handler
		return m_current >= IDLE_STEP_LAST ? false : true;
		
	}

}
