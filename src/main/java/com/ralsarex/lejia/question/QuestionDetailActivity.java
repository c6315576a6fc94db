/*
 * Shows one question, passed in through intent extras, above a paged list of its answers, and lets
 * the user post an answer or change an answer's adopted state. Answers are fetched 15 per page,
 * with the page number kept as a string in page. onRefresh resets it to 0, onLoadMore advances it
 * and loads only while it stays below pageCount, and refreshAnswerList rebinds the answers list to
 * the adapter after a load. Each network call goes through RequestExecutor with a callback built
 * from this activity, and is skipped when CommonUtils.checkLogin fails. Leaving by either back
 * path returns RESULT_OK when isRefreshAnswerState is set.
 */
package com.ralsarex.lejia.question;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.question.responsebean.AnswerAddVO;
import com.ralsarex.lejia.bean.question.responsebean.AnswerVO;
import com.ralsarex.lejia.bean.question.responsebean.QuestionDetailBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.question.dataparser.QuestionDetailQueryParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ClassName: QuestionDetailActivity
 * Function:  问题详情界面
 */
public class QuestionDetailActivity extends VehicleActivity implements
        XListViewListener {

    XListView listView;
    private AnswerAdapter adapter;
    /**
     * Zero-based page index kept as a string because it goes straight into the query parameters;
     * onLoadMore parses it back to an int.
     */
    String page = "0";
    QuestionDetailBean detailBean;
    ArrayList<AnswerVO> answers;

    // 加载更多后恢复列表的滚动位置
    private boolean isRefreshAdd = false;
    private ImageView commitButton;
    FrameLayout focusLayout;
    EditText contentEdit;
    String questionId, createrId, createTime, createrNickName, content;
    private String title;

    // 返回时是否通知上一页刷新
    boolean isRefreshAnswerState = false;

    /**
     * Row index and pixel offset from the top that refreshAnswerList restores with
     * setSelectionFromTop after a load-more.
     */
    int scrollPosition;
    int scrollOffset;
    Dialog dialog;
    /**
     * Total number of answer pages; onLoadMore compares the next page index against it.
     */
    int pageCount;

    private AbsListView.OnScrollListener scrollListener = new AnswerScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_detail);
        super.initTop();
        setTitle(getResources().getString(R.string.question_detail));
        listView = (XListView) findViewById(R.id.question_list);
        listView.initFooter(2);
        listView.setPullLoadEnable(true);
        // A transparent selector, so pressed rows show no highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setXListViewListener(this);
        listView.setOnScrollListener(scrollListener);
        commitButton = (ImageView) findViewById(R.id.question_commit);
        contentEdit = (EditText) findViewById(R.id.ques_content);
        focusLayout = (FrameLayout) findViewById(R.id.focus_layout);
        commitButton.setOnClickListener(new CommitClickListener(this));

        // Question fields come from extras; a missing string extra is null, and the concatenations
        // below then display the text "null".
        Intent intent = getIntent();
        questionId = intent.getStringExtra("questionId");
        createrId = intent.getStringExtra("createrId");
        createTime = intent.getStringExtra("createTime");
        createrNickName = intent.getStringExtra("createrNickName");
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");

        answers = new ArrayList<AnswerVO>();
        adapter = new AnswerAdapter(QuestionDetailActivity.this, this);

        TextView quesTitle = (TextView) findViewById(R.id.ques_title);
        TextView con = (TextView) findViewById(R.id.ques_con);
        TextView name = (TextView) findViewById(R.id.ques_name);
        TextView time = (TextView) findViewById(R.id.ques_time);

        quesTitle.setText("     " + title);
        con.setText(content + "");
        name.setText("提问者: " + createrNickName);
        time.setText(createTime + "");

        // The first load starts at page 0 and keeps the executor's progress dialog, while
        // pull-to-refresh and load-more pass false to suppress it.
        loadAnswers(false, true);
    }
    /**
     * @Description: 更新回复的状态，采纳，取消采纳
     */
    final void updateAnswerType(AnswerVO answer) {
        String json = JSON.toJSONString(answer);

        String url = "https://backend.example/user/v1/rest/answerType/update";
        Request request = new Request<>();
        request.setUrl(url);
        request.setRequestType(Request.METHOD_POST);
        request.setBodyType(Request.CONTENT_JSON);
        request.setBody(json);

        if (CommonUtils.checkLogin(this)) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.ques_cn_dialog, null);
            ImageView img = (ImageView) layout.findViewById(R.id.cn_dialog_img);
            TextView tvCnDialog = (TextView) layout.findViewById(R.id.cn_dialog_tv);
            // Type "2" switches the dialog to its cancelled text and image; any other type keeps
            // the layout's default content.
            if ("2".equals(answer.getType())) {
                tvCnDialog.setText("已取消");
                img.setBackgroundResource(R.drawable.ques_dialog_cq_cancel);
            }
            // The dialog is shown before the request is executed and kept in the dialog field, so
            // it stays reachable after this method returns.
            dialog = new AlertDialog.Builder(this).setView(layout).show();

            UpdateAnswerTypeCallback callback = new UpdateAnswerTypeCallback(this);
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, callback);
        }
    }

    /**
     * 加载数据
     *
     * @param isReset 是否重置页码
     */
    final void loadAnswers(boolean isReset, boolean showDialog) {
        if (isReset)
            page = "0";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        // Page size 15 matches the threshold refreshAnswerList uses to decide whether another page
        // may exist.
        params.put("size", "15");
        QuestionDetailQueryParser parser = new QuestionDetailQueryParser();
        Request request = new Request<>();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(parser);
        params.put("questionId", questionId);
        request.setUrl("https://backend.example/user/v1/rest/answers/query");
        request.setParams(params);

        if (CommonUtils.checkLogin(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            // When showDialog is false the executor is told not to show its loading dialog;
            // otherwise its default applies.
            if (!showDialog) {
                executor.setShowDialog(false);
            }
            executor.execute(request, new AnswersCallback(this));
        }
    }

    /**
     * @Description: 为空提示
     */
    final void showEmptyHint() {
        CommonUtils.showEmptyView(this, listView, "该问题暂时没有答案");
    }

    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * @Description:提交回复
     */
     final void submitAnswer() {
        AnswerAddVO ans = new AnswerAddVO();
        ans.setQuestionId(questionId);

        // Blank or whitespace-only input shows a toast and sends nothing; the trimmed text is what
        // gets posted.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            Toast.makeText(this, "评论信息不能为空", Toast.LENGTH_SHORT).show();
        } else {
            ans.setContent((contentEdit.getText().toString().trim()));
            String json = JSON.toJSONString(ans);

            Request request = new Request<>();
            request.setUrl("https://backend.example/user/v1/rest/answers/add");
            request.setRequestType(Request.METHOD_POST);
            request.setBodyType(Request.CONTENT_JSON);
            request.setBody(json);

            if (CommonUtils.checkLogin(this)) {

                AddAnswerCallback callback = new AddAnswerCallback(
                        QuestionDetailActivity.this);
                RequestExecutor executor = new RequestExecutor(this);
                executor.execute(request, callback);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The footer is made visible again because load-more may have hidden it after the last
        // page.
        listView.setFooterVisible(true);
        loadAnswers(true, false);
    }

    @Override
    public void onLoadMore() {
        // The page index is advanced before the check. With page "1" and pageCount 3 it becomes
        // "2", and 2 < 3 loads it. With page "2" it becomes "3", no request is made and the footer
        // is hidden.
        int currentPage = Integer.parseInt(page);
        page = String.valueOf(currentPage + 1);
        if (currentPage + 1 < pageCount) {
            loadAnswers(false, false);
            // Marks the coming rebind so refreshAnswerList restores the saved scroll position
            // instead of leaving the list at the top.
            isRefreshAdd = true;
        } else {
            listView.setFooterVisible(false);
        }
    }

    public void refreshAnswerList() {
        listView.setHeaderVisible(true);
        adapter.setData(answers);
        // Setting the adapter again after setData resets the list position, which is why the saved
        // scroll position is reapplied below.
        listView.setAdapter(adapter);

        // Fewer than 15 rows means even the first page was not full, so the load-more footer is
        // hidden; with 9 answers it hides, with 30 it stays.
        if (adapter.getCount() < 15) {
            listView.setFooterVisible(false);
        } else {
            listView.setFooterVisible(true);
        }
        if (isRefreshAdd) {
            listView.setSelectionFromTop(scrollPosition, scrollOffset);
            isRefreshAdd = false;
        }
        stopLoading();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_btn_back_layout:
                // RESULT_OK is set only when isRefreshAnswerState was raised; otherwise the
                // default result is left for the caller.
                if (isRefreshAnswerState) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled like the title back button, so both paths report
        // the same result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRefreshAnswerState) {
                setResult(Activity.RESULT_OK);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
