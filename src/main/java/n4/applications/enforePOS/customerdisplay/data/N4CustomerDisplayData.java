package n4.applications.enforePOS.customerdisplay.data;

/**
 * Class for the data of the N4CustomerDisplay.
 */
public class N4CustomerDisplayData
{
    /**
     * The customer display CDO.
     */
    public CustomerDisplayCDO data;                   
    
    /**
     * The templates.
     */
    public N4CustomerDisplayTemplates templates = new N4CustomerDisplayTemplates(this);
}
