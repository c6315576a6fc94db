/*
 * Builds a vertical timeline: each caller-supplied view is wrapped in an inflated node row that
 * has an up line, a point, a down line and a content container, and the rows are stacked in order.
 * setTotalNodeAmount should be called before setNodeView, because the node count and highlight
 * flag are read only while rows are built. After each row's first layout pass, its down line is
 * resized to the content height minus an offset. That offset is measured once, on the first row to
 * finish layout, and is then shared by all rows.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;

public class NodeProgressLayout extends LinearLayout {
  /**
   * Used only to tell which index is the last node, so it should equal the length of the array
   * later passed to setNodeView.
   */
  private int nodeCount = 1;
  private boolean highlightLast;
  /**
   * Zero means not yet measured; the first completed layout stores it, and every later row reuses
   * that value.
   */
  private int lineOffset;
  @LayoutRes
  private int nodeLayoutId = R.layout.item_service_node_2;

  public NodeProgressLayout(Context context) {
    super(context);
    init();
  }

  public NodeProgressLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NodeProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);

    if (isInEditMode()) {
      nodeCount = 3;
      View[] nodeViews = new View[3];
      for (int i = 0; i < 3; i++) {
        TextView view = new TextView(getContext());
        view.setText("Node " + i);
        nodeViews[i] = view;
      }
      setNodeView(nodeViews);
    }
  }

  /**
   * Only stores the values; rows already added are not rebuilt, so a later call affects only the
   * next setNodeView.
   */
  public void setTotalNodeAmount(int nodeCount, boolean highlightLast) {
    this.nodeCount = nodeCount;
    this.highlightLast = highlightLast;
  }

  /**
   * Removes every existing row first, so a null or empty array leaves the layout empty.
   */
  public void setNodeView(View[] nodeViews) {
    if (isInEditMode()) {
      return;
    }

    removeAllViews();

    if (CollectionUtils.isArrayEmpty(nodeViews)) {
      return;
    }

    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    for (int i = 0; i < nodeViews.length; i++) {
      addView(buildNodeView(i, nodeViews[i]), params);
    }
  }

  public void setNodeLayoutId(int nodeLayoutId) {
    this.nodeLayoutId = nodeLayoutId;
  }

  /**
   * Inflates one row without attaching it and styles it by position; the index 0 check wins, so
   * with a single node only the up line is hidden.
   */
  private View buildNodeView(int index, final View node) {
    View view = LayoutInflater.from(getContext()).inflate(nodeLayoutId, this, false);
    final View upLine = view.findViewById(R.id.node_up_line);
    final View downLine = view.findViewById(R.id.node_down_line);
    final ImageView point = ((ImageView) view.findViewById(R.id.node_point));
    final LinearLayout nodeLayout = (LinearLayout) view.findViewById(R.id.node_layout);

    if (index == 0) {
      upLine.setVisibility(INVISIBLE);
    } else if (index == nodeCount - 1) {
      downLine.setVisibility(INVISIBLE);
      if (highlightLast) {
        point.setBackgroundResource(R.drawable.circle_primary);
      }
    }

    // The content fills the width of the row's container, and its height decides how tall the down
    // line becomes.
    nodeLayout.addView(node, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    // Heights are zero until layout runs, so the line sizing waits for the first global layout and
    // then removes its listener, which makes it run once per row.
    nodeLayout.getViewTreeObserver()
      .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          nodeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          // For example, an up line of 20 px, a point of 12 px and a top margin of 8 px give an
          // offset of 24; content 100 px tall then gets a 76 px down line. The cast requires
          // node_layout's parent in the row layout to be a RelativeLayout.
          if (lineOffset == 0) {
            lineOffset = upLine.getHeight() + point.getHeight()
              - ((RelativeLayout.LayoutParams) nodeLayout.getLayoutParams()).topMargin;
          }
          LayoutParams params =
            new LayoutParams(downLine.getWidth(), nodeLayout.getHeight() - lineOffset);
          downLine.setLayoutParams(params);
        }
      });

    return view;
  }
}
