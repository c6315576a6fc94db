package com.ralsarex.lejia.pub.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * ListView with a pull-down refresh header and a pull-up load-more footer. It registers itself as
 * the underlying scroll listener and forwards every scroll event to the listener the caller set.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private float lastY = -1; // save event y
	private boolean pullRefreshEnable = true; // 刷新
	private boolean pullLoadEnable = false; // 加载更多
	private AbsListView.OnScrollListener scrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	private XListViewListener listener;
	private Scroller scroller; // used for scroll back
	private int scrollAction; // used to indicate header or footer
	private XListViewFooter footer; // footer view
	private XListViewHeader header; // header view
	RelativeLayout headerContent;// 头部内容区域
	private TextView headerTime; // header view content, use it to show refresh
	// time
	int refreshHeight; // header height needed to trigger refresh
	private boolean refreshing = false; // prevent re-refresh
	private boolean loading; // prevent re-load
	private boolean footerAdded = false;
	private int totalItemCount; // set when onScroll
	private Context context;

	public XListView(Context context) {
		super(context);
		this.context = context;
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Constructors create no header or footer, so this must run, through initFooter, before
	 * setAdapter or any setter that touches header, headerContent or footer. Each call builds a
	 * new header and adds another header view.
	 */
	private void initViews(Context context, int type) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// XListView must be marked as an AbsListView's OnScrollListener to
		// register
		// its inner user interactions behavior
		super.setOnScrollListener(this);
		// init header view
		header = new XListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(R.id.xlistview_header_content);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		this.addHeaderView(header);

		// init footer view
		footer = new XListViewFooter(context, type);

		// init header height
		header.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHook(this));
	}

	/**
	 * 初始化尾部加载更多， 默认不加载更多
	 * 
	 * @param type
	 */
	public void initFooter(int type) {
		// Call once, before setAdapter, because setAdapter attaches the footer built here.
		initViews(context, type);
	}

	public void setFooterVisible(boolean b) {
		footer.setFooterVisible(b);
	}

	public void setXListViewListener(XListViewListener l) {
		listener = l;
	}

	/**
	 * enable or disable pull up load more feature.
	 * 
	 * @param enable
	 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (!pullLoadEnable) {
			footer.hideContent();
			footer.setOnClickListener(null);
		} else {
			loading = false;
			footer.showContent();
			footer.setState(0); // normal
			footer.setOnClickListener(new LoadMoreClickListener(this));
		}
	}

	public void setPullRefreshEnable(boolean enable) {
		// Stores enable and branches on it. INVISIBLE hides the header content but still keeps its
		// space.
		if (pullRefreshEnable = enable) {
			headerContent.setVisibility(View.VISIBLE);
		} else {
			headerContent.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * stop refresh, reset header view.
	 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	public void setHeaderVisible(boolean isVisible) {
		header.setContainerVisible(isVisible);
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footer.setState(0); // normal
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	@Override
	public void computeScroll() {
		// scrollAction picks which view gets the scroller's current value: 0 sets the header
		// height, anything else sets the footer bottom margin. postInvalidate keeps frames coming
		// until the scroller finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollAction == 0) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyListener();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		// send to user's listener
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int actionMasked = ev.getAction();
		// -1 means no previous y. Seeding it here makes the first MOVE after a reset produce a
		// delta of 0, not a jump.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (actionMasked) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows only at the top of the list, and only while it is already open or
			// the finger moves down. Finger travel is divided by OFFSET_RADIO, so a 90px drag
			// opens the header by 50px.
			if (getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
				updateHeader(deltaY / OFFSET_RADIO);
				notifyListener();
			} else if (getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooter(-deltaY / OFFSET_RADIO);
			}
			break;
		// Covers UP, CANCEL and every other action. Each of these ends the drag.
		default:
			lastY = -1; // reset

			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (pullRefreshEnable && header.getVisibleHeight() > refreshHeight && !refreshing) {
					refreshing = true;
					header.setState(XListViewHeader.STATE_REFRESHING, 0);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// invoke load more.
				// 如果不允许加载更多就不能加载更多
				if (pullLoadEnable && footer.getBottomMargin() > PULL_Footer_LENGTH && !loading) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void updateHeader(float delta) {
		header.setVisiableHeight((int) delta + header.getVisibleHeight());
		// 允许刷新
		if (pullRefreshEnable) {
			if (!refreshing) { // 还没有处于刷新状态
				// offset is this event's delta as a fraction of refreshHeight, and it turns the
				// arrow.
				header.setState(XListViewHeader.STATE_READY, delta / refreshHeight);
			}
		}
		// Keeps the list pinned to the top while the header grows.
		setSelection(0); // scroll to top each time
	}

	private void updateFooter(float delta) {
		int height = footer.getBottomMargin() + (int) delta;

		// Footer state changes only while load-more is allowed and not already running. The margin
		// follows the finger either way.
		if (pullLoadEnable && !loading) {
			if (height > PULL_Footer_LENGTH) { // height enough to invoke load
												// more.
				footer.setState(1); // ready
			} else {
				footer.setState(0); // normal
			}
		}
		footer.setBottomMargin(height);

	}

	private void resetHeader() {
		int height = header.getVisibleHeight();
		if (height == 0) { // not visible.
			return;
		}
		// refreshing and header isn't shown fully. do nothing.
		if (refreshing && height <= refreshHeight) {
			return;
		}
		// 刷新中，或者到达刷新高度时
		int finalHeight = refreshing && height > refreshHeight ? refreshHeight : 0;
		scrollAction = 0; // first: scroll header
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void resetFooter() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollAction = 1; // second: scroll footer
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	final void startLoadMore() {
		loading = true;
		footer.setState(2); // loading
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added on the first setAdapter only. Later adapters reuse it.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	/**
	 * Runs on every header drag step and every scroller frame.
	 */
	private void notifyListener() {
		if (scrollListener instanceof ScrollAwareListener) {
			((ScrollAwareListener) scrollListener).onXScrolling(this);
		}
	}

	public void setFootText(String text) {
		footer.setFootText(text);

	}

	private static final float OFFSET_RADIO = 1.8f; // divides the finger's move distance
	private static final int SCROLL_DURATION = 400; // scroll back duration
	private static final int PULL_Footer_LENGTH = 50; // 上拉加载更多触发长度

}
