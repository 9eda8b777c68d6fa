/*
 * Copies four course and seat flags from the register module settings into plain booleans, so
 * later checks need no null handling.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.metacompany.jobs.GastroRegisterModuleSettings;

class N4AssemblyViewSettings {
    public boolean assemblyViewMayCallCourses;
    public boolean manuallyFinishCourseInKitchen;
    public boolean trackOrdersBySeat;
    public boolean useCourseManagement;
    
    public N4AssemblyViewSettings(GastroRegisterModuleSettings settings) {
        // Boolean.TRUE.equals turns both null and false into false, so a missing setting cannot
        // cause an unboxing NullPointerException.
        this.assemblyViewMayCallCourses = Boolean.TRUE.equals(settings.getKitchenMayCallCourses());
        this.manuallyFinishCourseInKitchen = Boolean.TRUE.equals(settings.getManuallyFinishCourseInKitchen());
        this.trackOrdersBySeat = Boolean.TRUE.equals(settings.getTrackOrdersBySeat());
        this.useCourseManagement = Boolean.TRUE.equals(settings.getUseCourseManagement());
    }
}
