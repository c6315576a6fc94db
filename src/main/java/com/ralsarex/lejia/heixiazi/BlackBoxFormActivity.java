/*
 * Runs the black-box vehicle check screen. A bottom button starts an animated dashboard run and a
 * timed, scrolling list of check items, while a network query fetches the score and fault count.
 * Control flows through a main-thread Handler: the timer posts scroll steps, the dashboard's
 * scroll-over callback posts the final result, and the handler swaps the checking layout for the
 * result layout. The flags ischecking, isHaveResult and checkFailed decide what the next press
 * does: ignore it during a run, open the result screen once a result exists, or start a new check.
 * The query callbacks write grade and faultNum, and the result step reads them when the animation
 * ends.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.CarcheckItem;
import com.ralsarex.lejia.heixiazi.activity.BoxFormActivity;
import com.ralsarex.lejia.heixiazi.controls.CustomDashboard;
import com.ralsarex.lejia.heixiazi.dataparser.response.CarCheckResponseParser;
import com.ralsarex.lejia.heixiazi.netbean.CarCheckResultBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CConfiguration;
import com.ralsarex.lejia.pub.utils.PubUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BlackBoxFormActivity extends VehicleActivity implements
		OnScrollListener {

	private CustomDashboard mDashboard;
	private RelativeLayout carchecking_layout, result_layout;
	private ListView checkItemsListView;
	/**
	 * ischecking blocks new presses during a run. isHaveResult is set when the dashboard finishes
	 * and no query error was flagged. checkFailed is reset before each query and set by any of its
	 * error callbacks.
	 */
	private boolean ischecking, isHaveResult, checkFailed;
	/** ListView的索引 **/
	private int scrollindex;
	private TextView checkokTextView, checkerrorTextView;
	private CarcheckItemAdapter adapter;
	/**
	 * Drives list scrolling during a check. It is created in showScrollView and cancelled when the
	 * result step runs or the activity is destroyed.
	 */
	private Timer timer;
	private String carId;

	private Button bottomButton;
	CConfiguration config;

	/**
	 * faultNum and grade come from the check response. currectNum is the total the pass count is
	 * derived from, so with currectNum 200 and faultNum 3 the screen shows 197 passed and 3
	 * abnormal.
	 */
	private int faultNum, grade, currectNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_mainform);
		// Preset score, kept until a successful response overwrites it.
		grade = 99;
		super.initTop();
		setTitle(this.getString(R.string.hxz_hxz));
		currectNum = 200;
		initLayout();
		
		config = CConfiguration.getInstance();
		config.readMe(getApplicationContext());
		carId=config.defaultCarID;
		// Falls back to car id "2" when no default car is stored, so the check query is never sent
		// without an id.
		if(StringUtils.isEmpty(carId))
			carId = "2";
		
		// BoxFormActivity is started on every create, before the binding check below.
		startActivity(new Intent(BlackBoxFormActivity.this, BoxFormActivity.class));
		// With no bound black box id, message 0 asks the handler to show the binding prompt.
		if(StringUtils.isEmpty(config.defaultBlackBoxId))
			handler.sendEmptyMessage(0);
	}

	/**
	 * Created on the main thread, so the timer thread and the dashboard callback post here to
	 * touch views. what 0 shows the binding dialog, 1 shows the final result, and 3 advances the
	 * list.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:   	ShowOptionDialog();
							   break; 
			case 1:
				hideScrollView();
				// 体检查询出错时没有结果：不显示预设的分数和项数，按钮仍为体检
				if (isHaveResult) {
					changeButtom();
					// obj carries grade, boxed as an Integer by OnScroll_Over.
					int score = (Integer) msg.obj;

					mDashboard.setScore(score);
					showCheckResult(msg.arg1, msg.arg2);
				}
				// Stops list scrolling whether or not a result is shown.
				if (timer != null)
					timer.cancel();
				break;

			case 3:
				// 更新列表
				checkItemsListView.smoothScrollToPosition(scrollindex);
				break;
				
			}
		}
	};
	
	/**
	 * The positive button only dismisses the dialog. The negative one opens QR binding with
	 * isNewBind set to true.
	 */
	private void ShowOptionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("您尚未绑定黑匣子，请进入我的配件界面绑定黑匣子后才能享受真实的黑匣子功能");
	    builder.setTitle("提示");
	    builder.setPositiveButton("体验功能", new android.content.DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.dismiss();
	            
	        }
	    });
	    
	    builder.setNegativeButton("立即绑定", new android.content.DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	Intent intent = new Intent(BlackBoxFormActivity.this,BindBoxByQrcodeActivity.class);
				intent.putExtra("isNewBind", true);
				startActivity(intent);
	        	 dialog.dismiss();
	        }
		});
	    builder.create().show();			
	}

	private void initLayout() {
		btn_top_right.setVisibility(View.VISIBLE);
		btn_top_right.setOnClickListener(this);

		mDashboard = (CustomDashboard) findViewById(R.id.mydashboard);
		mDashboard.setScrollListener(this);

		carchecking_layout = (RelativeLayout) findViewById(R.id.carchecking_layout);
		result_layout = (RelativeLayout) findViewById(R.id.carcheck_result_layout);
		checkItemsListView = (ListView) findViewById(R.id.checkitemlist);
		bottomButton = (Button) findViewById(R.id.checkresult_bottom_btn);
		bottomButton.setOnClickListener(this);
		
		checkokTextView = (TextView) findViewById(R.id.textview_checkok);
		checkerrorTextView = (TextView) findViewById(R.id.textview_checkerror);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Formats the counts, for example "197项  检查通过" and "3项  检查异常".
	 */
	private void showCheckResult(int oknum, int errornum) {
		String okString = String.valueOf(oknum) + "项" + "  " + "检查通过";
		String errorString = String.valueOf(errornum) + "项" + "  " + "检查异常";

		checkokTextView.setText("");
		checkerrorTextView.setText("");
		checkokTextView.setText(okString);
		checkerrorTextView.setText(errorString);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			viewCarState();
			break;
		case R.id.checkresult_bottom_btn:
			MobclickAgent.onEvent(getApplicationContext(), "MyTestEvent");	//记录
				// Presses during a run are ignored. After a result, a press opens the result
				// screen. Otherwise it shows the idle-engine tip, starts the animation and list,
				// and then sends the query.
				if (!ischecking) {
					if (isHaveResult) {
						jumpToResultView();
					} 
					else {
						showcheckMsg();
						startToCheck();
						querryCarCheck(carId);
					}
				}
			break;
		}

	}
	
	private void showcheckMsg(){
		PubUtils.popTipOrWarn(BlackBoxFormActivity.this, "务必让您的爱车在怠速停车情况下进行体检，方可得到最准确的车辆体检数据");
	}

	private void jumpToShare() {

	}
	
	/**
	 * Clears the result flag and restores the check label, so the next press starts a new check
	 * instead of reopening results.
	 */
	private void jumpToResultView() {
		isHaveResult = false;
		bottomButton.setText(R.string.hxz_carcheck);
		startActivity(new Intent(BlackBoxFormActivity.this,
				CarCheckResultActivity.class));
	}

	private void viewCarState() {
		startActivity(new Intent(BlackBoxFormActivity.this,
				CarCheckInfoActivity.class));
	}

	/** 开始进行车辆检测 **/
	private void startToCheck() {
		// Set before the animation starts, so a second press cannot start an overlapping run.
		ischecking = true;
		mDashboard.autoRun();
		showScrollView();
	}

	/** 显示数据列表 **/
	private void showScrollView() {
		// Rebuilds the 17-item list and starts a new timer on every check.
		result_layout.setVisibility(View.GONE);
		carchecking_layout.setVisibility(View.VISIBLE);

		ArrayList<CarcheckItem> itemList = new ArrayList<CarcheckItem>();
		itemList.add(new CarcheckItem("怠速状况监测"));
		itemList.add(new CarcheckItem("水温状态监测"));
		itemList.add(new CarcheckItem("电压状态监测"));
		itemList.add(new CarcheckItem("燃油系统检查"));
		itemList.add(new CarcheckItem("进气系统检查"));
		itemList.add(new CarcheckItem("排放系统检查"));
		itemList.add(new CarcheckItem("润滑系统检查"));
		itemList.add(new CarcheckItem("冷却系统检查"));
		itemList.add(new CarcheckItem("电子系统检查"));
		itemList.add(new CarcheckItem("安全系统检查"));

		itemList.add(new CarcheckItem("动力系统检查"));
		itemList.add(new CarcheckItem("变速系统检查"));
		itemList.add(new CarcheckItem("悬挂系统检查"));
		itemList.add(new CarcheckItem("点火系统检查"));
		itemList.add(new CarcheckItem("车身系统检查"));
		itemList.add(new CarcheckItem("底盘系统检查"));
		itemList.add(new CarcheckItem("通信系统检查"));

		adapter = new CarcheckItemAdapter(BlackBoxFormActivity.this,
				checkItemsListView, itemList);
		checkItemsListView.setAdapter(adapter);

		/** 设置滚动时分割线颜色无显示 **/
		checkItemsListView.setDivider(null);// 消除分割线

		timer = new Timer();
		// The first tick runs at once, then one every 600 ms, each posting message 3.
		timer.schedule(new ScrollTask(), 0, 600);
	}

	/** 隐藏数据列表 **/
	private void hideScrollView() {
		result_layout.setVisibility(View.VISIBLE);
		carchecking_layout.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops the timer thread from posting to the handler after the screen is
		// gone.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	private class ScrollTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread. The scroll itself happens on the main thread through
			// message 3.
			scrollindex += 1;
			handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void OnScroll_Start() {
		ischecking = true;
	}

	@Override
	public void OnScroll_Over() {
		// Called when the dashboard animation ends. A failed query leaves isHaveResult false, so
		// the handler hides the list but keeps the check button and does not show a score. grade
		// and faultNum are read as the query had stored them at this moment.
		isHaveResult = !checkFailed;
		ischecking = false;
		Message message = new Message();
		message.what = 1;
		message.arg1 = currectNum - faultNum;
		message.arg2 = faultNum;
		message.obj = grade;
		handler.sendMessage(message);
	}

	/**
	 * Switches the title to the score caption and the button to view-result, matching the new
	 * isHaveResult state.
	 */
	private void changeButtom() {
		setTitle(this.getString(R.string.hxz_check_score));

		bottomButton.setText(R.string.hxz_viewresult);

	}
	
	/**
	 * 查询体检
	 * @param carid		当前车辆id
	 */
	private void querryCarCheck(String carid){
		// Reset before each request so an earlier failure does not suppress this result.
		checkFailed = false;
		Request<CarCheckResultBean> req = new Request<CarCheckResultBean>();
		req.setUrl("http://carapp.example/user/rest/terminals/check/"+carid);
		req.setRequestMethod(Request.METHOD_GET);
		req.setRequestContenType(Request.CONTENT_JSON);
		
		CarCheckResponseParser parser = new CarCheckResponseParser();
		req.setBaseParser(parser);
		
		 HashMap<String, String> reqHeaders = PubUtils.getSessionReqHeaderReqiredLogin(this);
		 // Without session headers no request is sent. checkFailed then stays false, and the
		 // preset grade and the current faultNum are shown.
		 if (reqHeaders != null) {
			 req.setHeaderMap(reqHeaders);
			 Action action = new Action(this);
			 action.setOnDataGainBeforeAfterListener(null);
			 action.execute(req, new OnResponseListener<CarCheckResultBean>() {
				 @Override
				 public void onResponseFinished(Request<CarCheckResultBean> request,
						 Response<CarCheckResultBean> response) {
					 CarCheckResultBean bean = response.getT();
					 // Only the success callback writes grade and faultNum.
					 grade = bean.getGrade();
					 faultNum = bean.getFaultNumber();
				 }
				 @Override
				 public void onResponseDataError(Request<CarCheckResultBean> request) {
					 checkFailed = true;
				 }
				 @Override
				 public void onResponseConnectionError(
						 Request<CarCheckResultBean> request, int statusCode) {
					 checkFailed = true;
				 }
				 @Override
				 public void onResponseFzzError(Request<CarCheckResultBean> request, Response.ErrorMsg errorMsg) {
					 checkFailed = true;
				 }
			 });
		 }
		
	}

}
