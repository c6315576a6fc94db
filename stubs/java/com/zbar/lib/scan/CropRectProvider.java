// Stand-in for ZBar's scan-area interface: where in the upright preview frame to look for a code.
package com.zbar.lib.scan;

public interface CropRectProvider {

    int getCropX();

    int getCropY();

    int getCropWidth();

    int getCropHeight();
}
