// Stand-in for ZBar's CaptureActivityHandler: the same scan loop as CaptureHandler, for
// ReQrqodeScanFragment, whose scan area is its crop box.
package com.zbar.lib.decode;

import com.ralsarex.lejia.my.qrcode.ReQrqodeScanFragment;
import com.zbar.lib.scan.CaptureHandler;
import com.zbar.lib.scan.CropRectProvider;

public final class CaptureActivityHandler extends CaptureHandler {

    private final ReQrqodeScanFragment fragment;

    public CaptureActivityHandler(final ReQrqodeScanFragment fragment) {
        super(new CropRectProvider() {
            @Override
            public int getCropX() {
                return fragment.getCropLeft();
            }

            @Override
            public int getCropY() {
                return fragment.getCropTop();
            }

            @Override
            public int getCropWidth() {
                return fragment.getCropWidth();
            }

            @Override
            public int getCropHeight() {
                return fragment.getCropHeight();
            }
        });
        this.fragment = fragment;
    }

    @Override
    protected void handleDecode(String text) {
        fragment.handleDecodeResult(text);
    }

    public void quitSynchronously() {
        quit();
    }
}
