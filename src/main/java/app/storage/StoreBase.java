package app.storage;

import javax.tv.xlet.XletContext;

public abstract class StoreBase {

    /* The xlet directory. */
    protected String path = null;

    /** Builds the storage path from the persistent root and the xlet's organisation and application ids. */
    protected StoreBase(XletContext ctx) {
        String dataRoot = System.getProperty("dvb.persistent.root");
        String orgID = (String) ctx.getXletProperty("dvb.org.id");
        String progID = (String) ctx.getXletProperty("dvb.app.id");
        String sep = System.getProperty("file.separator");

        path = dataRoot + sep + orgID + sep + progID;
    }
}
