/*
 * A vertical container that holds a loading view, an error view and a debug view, each hidden at
 * first, which callers switch with showLoading, showError and hideAll. The retry button on the
 * error view shows loading and then calls the registered RetryListener; it throws ApiException
 * when no listener is set.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.huijia.R;

/**
 * 增强布局：将一般布局的内容与加载、错误两个布局放在一个容器内。布局切换非常方便
 */
public class RichLayout extends LinearLayout {
  private View loadingView;
  private View errorView;
  private View debugView;
  private RetryListener retryListener;

  public RichLayout(Context context) {
    this(context, null);
  }

  public RichLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Every instance gets this same fixed id.
    setId(R.id.layout_rich);
    setOrientation(LinearLayout.VERTICAL);

    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Inflated without a parent; the match-parent params are applied when each view is added
    // below.
    loadingView =
      LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null);
    errorView =
      LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
    debugView =
      LayoutInflater.from(getContext()).inflate(R.layout.layout_debug, null);

    loadingView.setVisibility(GONE);
    errorView.setVisibility(GONE);
    debugView.setVisibility(GONE);
    errorView.findViewById(R.id.btn_retry).setOnClickListener(new OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Loading becomes visible before the listener check, so a missing listener throws after
        // the view has already changed.
        showLoading();

        if (retryListener == null) {
          throw new ApiException("Please setOnRetryListener");
        }

        retryListener.onRetry();
      }
    });

    addView(loadingView, params);
    addView(errorView, params);
    addView(debugView, params);
  }

  public void showError() {
    loadingView.setVisibility(GONE);
    errorView.setVisibility(VISIBLE);
  }

  /**
   * Only reveals loading; the error view keeps whatever visibility it had.
   */
  public void showLoading() {
    loadingView.setVisibility(VISIBLE);
  }

  /**
   * The debug view's visibility is left unchanged.
   */
  public void hideAll() {
    loadingView.setVisibility(GONE);
    errorView.setVisibility(GONE);
  }

  public void setOnRetryListener(RetryListener retryListener) {
    this.retryListener = retryListener;
  }

  public interface RetryListener {
    void onRetry();
  }
}
