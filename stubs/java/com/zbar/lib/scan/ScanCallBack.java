// Stand-in for ZBar's scan callback: the screen that hosts the scanner receives the decoded text.
package com.zbar.lib.scan;

public interface ScanCallBack {

    void onScanResult(String result);
}
