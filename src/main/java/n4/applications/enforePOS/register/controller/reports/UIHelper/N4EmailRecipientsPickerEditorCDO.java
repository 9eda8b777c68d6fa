/*
 * Observable model object that holds the recipient list edited by the recipients picker. It
 * enables observation at construction and forwards observation changes to the list under
 * "recipients", the same name the editor binds to. Cloning is refused.
 */
package n4.applications.enforePOS.register.controller.reports.UIHelper;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.ContactRef;

public class N4EmailRecipientsPickerEditorCDO extends N4Object
{
    private static final long serialVersionUID = -7098226728476108572L;

    public N4EmailRecipientsPickerEditorCDO()
    {
        observe(true);
    }

    private DataList<ContactRef> m_recipients = new DataList<>();

    public DataList<ContactRef> getRecipients()
    {
        return m_recipients;
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, "recipients", m_recipients);

        super.observingChanged(observing);
    }

    @Override
    protected N4Object _createClone(int options)
    {
        // Every clone attempt throws, whatever the options.
        throw new IllegalCloneCopyCallException(getClass(), options);
    }
}
