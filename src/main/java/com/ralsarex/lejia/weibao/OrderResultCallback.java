/*
 * After an order is created, this turns the picked remark pictures in PicStore into JPEG bytes and
 * file names in the activity's picBytes and picPaths lists. With no pictures it goes straight to
 * gotoSuccess; otherwise it uploads them under the new orderId.
 */
package com.ralsarex.lejia.weibao;

import android.graphics.Bitmap;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.weibaopic.PicStore;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 预约已下单：有备注图片时先上传图片，再进入预约成功页
 */
class OrderResultCallback implements RequestCallback<String> {

	private final WBOrderSubmitActivity activity;

	OrderResultCallback(WBOrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		String orderId = response.getT();
		// Both lists are cleared first so that entries from an earlier attempt are not sent again.
		// They stay index-aligned because each pass adds to both.
		activity.picBytes.clear();
		activity.picPaths.clear();
		// The loop stops at the shorter PicStore list. A null bitmap is skipped along with its
		// path.
		for (int i = 0; i < PicStore.bitmaps.size() && i < PicStore.paths.size(); i++) {
			Bitmap bitmap = PicStore.bitmaps.get(i);
			if (bitmap != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Quality is 80 of 100. Only the file name, not the full path, goes with each
				// image.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
				activity.picBytes.add(out.toByteArray());
				activity.picPaths.add(new File(PicStore.paths.get(i)).getName());
			}
		}
		if (activity.picBytes.isEmpty()) {
			activity.gotoSuccess();
		} else {
			activity.uploadRemarkPics(activity.picBytes, activity.picPaths, orderId);
		}
	}

	@Override
	public void onFailure(Request<String> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<String> request) {
	}

	@Override
	public void onError(Request<String> request, int errorCode) {
	}
}
