// Stand-in for Bugly's Beta (replaces the served crashreport_upgrade 1.3.5, whose classes fail
// bytecode verification under Robolectric on this host). The upgrade service is not rebuilt and
// the app never initialises Bugly, so a check finds nothing to offer.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade() {
    }
}
