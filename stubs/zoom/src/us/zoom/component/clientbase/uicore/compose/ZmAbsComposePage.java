// Stand-in for the Zoom Meeting SDK (internal class): a compose page; it records what it is told.
package us.zoom.component.clientbase.uicore.compose;

import android.content.Intent;

import us.zoom.proguard.oq0;

public class ZmAbsComposePage {
    public final oq0 host;
    public int composeCount;
    public int closeCount;
    public int resultCount;
    public int resultRequestCode;
    public int resultCode;
    public Intent resultData;
    public int permissionCount;
    public int permissionRequestCode;
    public String[] permissions;
    public int[] grantResults;

    public ZmAbsComposePage(oq0 host) { this.host = host; }

    /** The page's content, composed by the host. */
    public void b() {
        composeCount++;
    }

    /** The host closes the page. */
    public void i() {
        closeCount++;
    }

    public void a(int requestCode, int resultCode, Intent data) {
        resultCount++;
        resultRequestCode = requestCode;
        this.resultCode = resultCode;
        resultData = data;
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
        permissionCount++;
        permissionRequestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
