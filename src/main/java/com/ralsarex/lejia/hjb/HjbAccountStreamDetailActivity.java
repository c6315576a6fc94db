/*
 * Shows one account transaction taken from the item extra: a title by type, the remark, the date,
 * a signed and colored amount, and a node progress bar. Type 1 is money coming in, shown as three
 * nodes driven by dates; type 2 is a transfer out with two nodes; type 3 is a spend with a single
 * node that is always done. isDateReached compares a yyyy-MM-dd date with today to decide how many
 * nodes count as handled.
 */
package com.ralsarex.lejia.hjb;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.bean.ThirdDetailDto;
import com.ralsarex.lejia.hjb.bean.ThirdInputDetailDto;
import com.ralsarex.lejia.hjb.bean.ThirdOutputDetailDto;
import com.ralsarex.lejia.hjb.widget.NodeProgress;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**汇金宝  账户流水详情页面*/

public class HjbAccountStreamDetailActivity extends VehicleActivity {

	private TextView typeView;
	private TextView dateView;
	private TextView amountView;
	private NodeProgress progress;
	
	private ThirdDetailDto detail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.hjb_activity_accountstream_detail);
		
		detail = (ThirdDetailDto) getIntent().getSerializableExtra("item");
		bindData();
	}
	
    /**绑定详情数据*/
	private void bindData() {
    	super.initTop();
    	
    	// A type other than "1", "2" or "3" leaves the title unchanged and the progress bar
    	// unconfigured.
    	final String type = detail.getType();
    	if("1".equals(type)){
    		setTitle(getString(R.string.hjb_incomedetail));
    	}else if("2".equals(type)){
    		setTitle(getString(R.string.hjb_outcomedetail));
    	}else if("3".equals(type)){
    		setTitle(getString(R.string.hjb_consumedetail));
    	}
    	
    	typeView = (TextView)findViewById(R.id.tv_type);
    	dateView = (TextView)findViewById(R.id.tv_date);
    	amountView = (TextView)findViewById(R.id.tv_amount);
    	progress = (NodeProgress)findViewById(R.id.np_progress);
    	
    	typeView.setText(detail.getRemark());
    	dateView.setText(detail.getDatetime());
    	// Type 1 shows green with a plus sign; every other type shows red with no sign added.
    	amountView.setTextColor("1".equals(type) ? getResources().getColor(R.color.hjb_shallow_green1) : getResources().getColor(R.color.hjb_shallow_red1));
    	
    	final String amountTxt = AmountFormatter.formatAmount(detail.getAmount());
    	amountView.setText(("1".equals(type) ? "+" : "") + amountTxt);
		//	收益 汇入 
		if("1".equals(type)){
			// The cast relies on type 1 items being sent as ThirdInputDetailDto.
			final ThirdInputDetailDto inputDetail = (ThirdInputDetailDto) detail;
			// Step counts nodes reached: 2 once the show date has arrived, else 1 once calculation
			// has started, else 0. For example, a start date of today and a show date of tomorrow
			// gives 1.
			int step = 0;
			if(isDateReached(inputDetail.getShowCalculationTime())){
				step = 2;
			}else if(isDateReached(inputDetail.getStartCalculationTime())){
				step = 1;
			}
            // Each node gets one drawable for handled and one for unhandled, listed in node order;
            // the first node uses the same image in both states.
            progress.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_start_on, R.drawable.hjb_p_done_on);
            progress.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_start, R.drawable.hjb_p_done);
            progress.setProgress(step);
            
            // Node titles are the amount moved in, then the start and show dates, each followed by
            // its weekday.
            progress.setNodeText("成功转入" + amountTxt + "元", inputDetail.getStartCalculationTime()+" "+inputDetail.getStartCalculationWeekDay(), inputDetail.getShowCalculationTime()+" "+inputDetail.getShowCalculationWeekDay());
            progress.setNodeSubTxt(inputDetail.getDatetime()+" "+inputDetail.getWeekDay(),"开始计算收益", "收益到账");
            
			// 收益 转出
		}else if("2".equals(type)){
			final ThirdOutputDetailDto outputDetail = (ThirdOutputDetailDto) detail;
            int step = 0;
            // Step becomes 1 once the finish date is today or earlier; an empty or unparseable
            // finish time leaves it at 0.
            if(isDateReached(outputDetail.getFinishTime())) {
                step = 1;
            }
            progress.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done_on);
            progress.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done);
            progress.setProgress(step);
            
            progress.setNodeText("转出申请已提交，等待银行处理", "到账时间");
            // First subtext is the bank name with the last four card characters, a CRLF, then the
            // request time.
            progress.setNodeSubTxt(outputDetail.getBankName()+"(尾号"+AmountFormatter.lastChars(outputDetail.getBankCard(), 4)+")\r\n"+ outputDetail.getDatetime(), outputDetail.getFinishTime());
            
			// 消费
		}else if("3".equals(type)){
			
			// Drops the year from "yyyy-MM-dd HH:mm:ss" text. If parsing fails, the original
			// string is shown unchanged.
			final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
			final SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String timeText = detail.getDatetime();
			try {
				timeText = sdf.format(inSdf.parse(timeText));
			} catch (ParseException e) {
				e.printStackTrace();
			}
            progress.setHandledNodes(R.drawable.hjb_p_seccess);
            progress.setUnhandleNodes(R.drawable.hjb_p_seccess);
			// A spend has no pending stage, so its only node is marked done.
			progress.setProgress(1);
			
            progress.setNodeText("慧驾商城消费");
            progress.setNodeSubTxt(timeText);
		}
    }


    /** 判断给定日期（yyyy-MM-dd）是否已到达，即不晚于今天 */
    private boolean isDateReached(String dateText) {
    	// Empty or unparseable text counts as not reached.
    	boolean result = false;
    	if(!TextUtils.isEmpty(dateText)) {
    		final Date date = new Date();
    		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    		// Today is formatted and parsed back to drop the time of day, so both dates compare at
    		// midnight; text equal to today's date gives true.
    		final String todayText = sdf.format(date);
    		Date today, target;
    		try {
				today = sdf.parse(todayText);
				target = sdf.parse(dateText);
				// compareTo returns zero or more when today is on or after the target date.
				result = today.compareTo(target)>=0 ? true : false;
			} catch (ParseException e) {
				e.printStackTrace();
			}
    	}
    	return result;
    }
  
}
