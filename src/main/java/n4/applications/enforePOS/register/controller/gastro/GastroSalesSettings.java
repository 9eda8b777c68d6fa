/*
 * Turns a module settings object into three plain flags. Each getter result counts as true only
 * when it is Boolean.TRUE, so a null or false value becomes false and later checks need no null
 * handling.
 */
package n4.applications.enforePOS.register.controller.gastro;

import com.n4.framework.metacompany.jobs.GastroRegisterModuleSettings;

class GastroSalesSettings {


	public boolean trackOrdersBySeat;
	public boolean useCourseManagement;
	public boolean trackAssembly;

	public GastroSalesSettings(GastroRegisterModuleSettings gastroRegisterModuleSettings) {
		this.trackOrdersBySeat = Boolean.TRUE.equals(gastroRegisterModuleSettings.getTrackOrdersBySeat());
		this.useCourseManagement = Boolean.TRUE.equals(gastroRegisterModuleSettings.getUseCourseManagement());
		this.trackAssembly = Boolean.TRUE.equals(gastroRegisterModuleSettings.getTrackAssembly());
	}

}
