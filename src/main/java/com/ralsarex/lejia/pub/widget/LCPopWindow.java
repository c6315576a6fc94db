/*
 * Wraps a PopupWindow that drops down below a reference view with a slide-in animation. It holds
 * either a caller's own layout or a default full-screen layout containing a ListView and a blank
 * area. Both constructors and setContentView call init, which builds a new PopupWindow sized from
 * the content view's layout params and resets the default animation. For the default layout, each
 * showPopWin call binds the items from setDates through PopAdapter, and OnPopListener supplies
 * each row's text and receives item clicks and the dismiss event. Tapping the blank area or an
 * item closes the window.
 */
package com.ralsarex.lejia.pub.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.lejia.R;

import java.util.ArrayList;

/**
 * @description:  lecar 弹出窗的封装类，减少代码量
 * 
 */
public class LCPopWindow<T> implements View.OnClickListener {

	// 使用的context
	private Activity context;
	// popwin的主界面——不包含空白处
	private View contentView;
	// 是不是使用默认的popwin主界面
	private boolean isDefaultLayout = false;
	// 非定义popwin的空白处
	private View v_other;
	// 非定义popwin的主界面（ListView）
	private ListView lv_pop;
	/** popwin */
	private PopupWindow powWin;



	// 非定制popwin主界面的具体条目界面
	private LinearLayout ll_item;
	// 弹出动画的时长
	private static final long DURATIONMILLIS = 200;
	// 非定制popwin的具体条目数据（ListView）
	private ArrayList<T> dates;
	// 相对大小
	private static final int RELATIVEWIDTH = 10, RELATIVEHEIGHT = 10;

	/**
	 * 
	 * @param contentView
	 *            自定义popwin布局(不包含蒙板全屏界面)
	 */
	public LCPopWindow(View contentView) {
		// With a custom layout, context stays null and isDefaultLayout stays false, so the list
		// adapter is never used. The popup size comes from the layout params of contentView.
		this.contentView = contentView;
		this.init();
	}

	/**
	 * 使用默认布局的构造
	 * 
	 * @param context
	 */
	public LCPopWindow(Activity context) {
		this.context = context;
		// 通过LayoutInflater解析得到view
		contentView = View.inflate(context, R.layout.common_lcpopwin, null);
		// 弹出的列表
		lv_pop = (ListView) contentView.findViewById(R.id.lv_pop);
		// popwin的空白处
		v_other = contentView.findViewById(R.id.v_other);
		// 是默认界面为true
		isDefaultLayout = true;
		// init has to run after the layout is inflated, because it reads contentView's layout
		// params.
		init();
	}

	/**
	 * 设置自定义popwin布局(不包含蒙板全屏界面)
	 * 
	 * @param contentView
	 */
	public void setContentView(View contentView) {
		// init replaces powWin and resets ani to the default slide, discarding any animation given
		// to an earlier showPopWin.
		this.contentView = contentView;
		this.init();
	}


	public void setDates(ArrayList<T> dates) {
		this.dates = dates;
	}

	/**
	 * 创建PopWindow，大小取自contentView的布局参数
	 */
	private void init() {
		// 坐标初始化
		location = new int[2];
		// A view with no parent usually has no layout params. The default layout, inflated with a
		// null root, therefore falls back to MATCH_PARENT in both directions and becomes a
		// full-screen window.
		ViewGroup.LayoutParams lp = contentView.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		}
		this.powWin = new PopupWindow(contentView,lp.width, lp.height);
		// The transparent background is set together with setOutsideTouchable so that touches
		// outside the window can dismiss it without any visible backdrop.
		powWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		powWin.setOutsideTouchable(true);
		// 动画初始化
		ani = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, -1,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
	}

	// 弹出动画与参考view的坐标
	private Animation ani;
	/**
	 * getLocationInWindow fills location, which is read only for the log line; the actual
	 * placement comes from showAsDropDown.
	 */
	private int[] location;

	/**
	 * 以某个view为参考
	 * @param relativeView 以哪个view参考
	 * @param yoffset 相对于relativeView的高
	 * @param animation 弹出时的动画，null的话使用默认的自上而下滑入动画
	 */
	public void showPopWin(View relativeView, int yoffset, Animation animation) {
		// 默认界面的初始化
		if (isDefaultLayout) {
			// 界面初始化
			v_other.setOnClickListener(this);
			// A new adapter is built on each show, so the list reflects whatever dates holds at
			// that moment, and setDates must be called before showPopWin.
			PopAdapter adapter = new PopAdapter(context);
			adapter.setList(dates);
			lv_pop.setAdapter(adapter);
		}
		// 坐标的初始化
		relativeView.getLocationInWindow(location);
		 Log.e("lcp--win","location[0]:"+location[0]+
		 ", location[1]+relativeHeight:"+(location[1]+yoffset)+
		 " parentView:"+relativeView.getClass().getName());
		// The window is anchored at the reference view's bottom-left corner and moved down by
		// yoffset pixels.
		powWin.showAsDropDown(relativeView, 0, yoffset);
		// 动画的初始化
		if (animation != null) {
			// The field keeps the supplied animation, so later calls that pass null reuse it
			// instead of the default slide.
			ani = animation;
		}
		// The default ani starts one full height of its own view above its place (Y from -1 to 0,
		// relative to self) and slides down over 200 ms.
		ani.setDuration(DURATIONMILLIS);
		// 动画的启动
		if (isDefaultLayout) {
			lv_pop.startAnimation(ani);
		} else {
			contentView.startAnimation(ani);
		}
		// dismissPop fires on every dismissal, whether from an item tap, the blank area, an
		// outside touch or a direct dismiss call, and the listener field is read only at that
		// moment.
		powWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onPopListener != null) {
					onPopListener.dismissPop();
				}
			}
		});
	}

	/**
	 * @description:  得到LCPopWindow里封装的popwindow对象
	 * @return
	 */
	public PopupWindow getPopupWindow(){
		return this.powWin;
	}
	/**
	 * @description: 以第一个参数view对象参考
	 * @param relativeView
	 * @param animation
	 */
	 public void showPopWin(View relativeView, Animation animation) {
		 // RELATIVEHEIGHT gives a fixed 10-pixel drop below the reference view.
		 showPopWin(relativeView, RELATIVEHEIGHT, animation);
	}



	 public void showPopWin(View relativeView) {
		 showPopWin(relativeView, null);
	}

	/**
	 * @description:  popwindow显示出后的页面点击事件和条目选中事件、弹出框关闭事件的接口
	 * @param T
	 */
	public interface OnPopListener<T> {
		/**
		 * 
		 * @description: 对条目的初始化
		 * @param tv
		 *            具体条目的textview，有default的就是default
		 * @param t
		 *            dates的泛型条目
		 */
		public void initTextView(TextView tv, T t);
		/**
		 * @description:  对某个条目的选中的回调
		 * @param t
		 */
		public void onItemClick(T t);
		/**
		 * @description: 弹出窗关闭的回调
		 */
		public void dismissPop();
	}

	// 弹出窗的回调接口
	private OnPopListener<T> onPopListener;


	/**
	 * @description: 选中条目的回调接口
	 * @param onPopListener
	 */
	public void setOnPopListener(OnPopListener<T> onPopListener) {
		this.onPopListener = onPopListener;
	}


	
	/**
	 * 条目的适配器
	 * 
	 */
	class PopAdapter extends ArrayListAdapter<T> {
		public PopAdapter(Activity baseActivity) {
			super(baseActivity);
		}

		public PopAdapter(Activity baseActivity, ListView lv) {
			super(baseActivity, lv);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each row's TextView gets its content only through initTextView; without a listener
			// the row keeps the text from its inflated layout.
			View view = View.inflate(mContext, R.layout.common_item_lcpopwin,
					null);
			TextView itemNameTextView_tv_item = (TextView) view
					.findViewById(R.id.tv_item);
			T t = (T) getItem(position);
			if (onPopListener != null) {
				onPopListener.initTextView(itemNameTextView_tv_item, t);
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onPopListener != null) {
						// The item is reported before the window closes, so onItemClick runs
						// before dismissPop.
						onPopListener.onItemClick((T) getItem(position));
					}
					if (powWin.isShowing()) {
						powWin.dismiss();
					}
				}
			});
			return view;
		}
	}

	/**
	 * 其他地方的点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the blank area v_other, and only in the default layout, has this listener, and
		// tapping it closes the window.
		switch (v.getId()) {
		case R.id.v_other:
			if (powWin.isShowing()) {
				powWin.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
