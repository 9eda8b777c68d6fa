/*
 * Workflow result with no properties of its own: construction, cloning and NFON output all defer
 * to WorkflowResult, and toNFON only adds the type tag n4.cuwo.GenericWorkflowResult before the
 * inherited fields.
 */
package com.n4.framework.cuwo;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class GenericWorkflowResult extends WorkflowResult implements SupportsNFON, Serializable {

    private static final long serialVersionUID = 20200313135826311L;

    public GenericWorkflowResult() {}

    protected GenericWorkflowResult(GenericWorkflowResult other, int depth) {
        super(other, depth);
    }

    public GenericWorkflowResult(Map<String, Object> nfonMap) {
        super(nfonMap);
    }

    @Override
    protected Object _createClone(int depth) {
        // Returns a GenericWorkflowResult so clones keep the concrete type; the copy constructor
        // hands depth to the superclass.
        return new GenericWorkflowResult(this, depth);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        out.serializeValue("@type", "n4.cuwo.GenericWorkflowResult");
        serializeToNFON(out);
    }
}
