/*
 * Shows the screen displayed after a review is submitted, closing it through a FinishClickListener
 * attached to the layout's finish container.
 */
package com.ralsarex.lejia.order;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.widget.FinishClickListener;

/**
 * 提交评论成功后的显示界面
 */
public class OrderCommentFinishedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_comment_finish);
        LinearLayout topLayout = (LinearLayout) this.findViewById(R.id.finish);
        topLayout.setOnClickListener(new FinishClickListener(this));
    }
}
