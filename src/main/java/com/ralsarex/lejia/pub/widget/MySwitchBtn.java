/*
 * Image-only switch that registers itself as its own click listener. Each click while enabled
 * flips switchOn, redraws the image and reports the new state. The image comes from refresh, which
 * every setter that changes state calls.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 开关按钮：点一下在开、关之间切换并通知监听；不可用时显示第三张图且不响应点击
 */
public class MySwitchBtn extends ImageView implements View.OnClickListener {

	/** 开关状态变了 */
	public interface OnSwitchListener {
		void onSwitched(boolean isSwitchOn);
	}

	private int onRes;
	private int offRes;
	private int disabledRes;
	private boolean switchOn;
	private OnSwitchListener listener;

	public MySwitchBtn(Context context) {
		this(context, null);
	}

	public MySwitchBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A later setOnClickListener call replaces this listener, and toggling then stops.
		setOnClickListener(this);
	}

	/**
	 * @param onRes 开时的图
	 * @param offRes 关时的图
	 * @param disabledRes 不可用时的图
	 */
	public void setImageResource(int onRes, int offRes, int disabledRes) {
		this.onRes = onRes;
		this.offRes = offRes;
		this.disabledRes = disabledRes;
		refresh();
	}

	/** 设定开关状态，不通知监听 */
	public void setSwitchState(boolean switchOn) {
		this.switchOn = switchOn;
		refresh();
	}

	public boolean isSwitchOn() {
		return switchOn;
	}

	public boolean isChecked() {
		return switchOn;
	}

	public void setOnSwitchListener(OnSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		refresh();
	}

	@Override
	public void onClick(View v) {
		if (!isEnabled()) {
			return;
		}
		switchOn = !switchOn;
		refresh();
		if (listener != null) {
			listener.onSwitched(switchOn);
		}
	}

	private void refresh() {
		// When disabled, the disabled image is used if one is set. Otherwise the on or off image
		// is shown, so a disabled switch with disabledRes 0 still shows onRes or offRes.
		int res = !isEnabled() && disabledRes != 0 ? disabledRes : switchOn ? onRes : offRes;
		// A 0 resource leaves the current image unchanged, so nothing is drawn before the three-id
		// setImageResource is called.
		if (res != 0) {
			setImageResource(res);
		}
	}
}
