/*
 * Builds the custom indicator view for one tab of a TabHost, showing a label, an optional icon and
 * a selected marker. createIndicatorView inflates the view and keeps its icon and marker image
 * views, and the setters then change those stored views.
 */
package com.ralsarex.lejia.pub.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralsarex.lejia.R;

/**
 * @descrip 首页，底部的tabHost
 */
public class LabelIndicatorStrategy  {
    private final CharSequence mLabel;
    private Context mContext;
    private int mIndicatorLayoutId;
    private ImageView iv_icon;
    private ImageView iv_tab_selected;
    public LabelIndicatorStrategy(Context context, CharSequence label) {
    	mContext = context;
        mLabel = label;
    }

	/**
	 * A drawableId or indicatorLayoutId of 0 means none was given.
	 */
	public LabelIndicatorStrategy(Context context, CharSequence label, int drawableId,int indicatorLayoutId) {
		this(context, label);
		mIndicatorLayoutId = indicatorLayoutId;
		this.drawableId = drawableId;
	}
	private int drawableId;
	


    public View createIndicatorView(TabHost tabHost) {
    	// A layout id of 0 falls back to tab_indicator_holo.
    	if(mIndicatorLayoutId == 0){
    		mIndicatorLayoutId = R.layout.tab_indicator_holo;
    	}
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the tab widget without attaching gives the view the widget's layout
        // params while leaving it unattached.
        View tabIndicator = inflater.inflate(mIndicatorLayoutId,tabHost.getTabWidget(), false); 
        iv_icon = ((ImageView)tabIndicator.findViewById(R.id.iv_icon));
        iv_tab_selected = ((ImageView)tabIndicator.findViewById(R.id.iv_tab_selected));
        // With drawableId 0, the icon defined in the layout stays.
        if(drawableId != 0){
        	iv_icon.setImageResource(drawableId);
        }
        final TextView tv = (TextView)tabIndicator.findViewById(R.id.tv_label);
        tv.setText(mLabel);
        
        return tabIndicator;
    }

    /**
     * Requires createIndicatorView to have run first, since iv_icon and iv_tab_selected are only
     * assigned there; the same holds for both visibility setters.
     */
    public void setIvIcon(int drawableId){
    	iv_icon.setImageResource(drawableId);
    }
    public void setTabTopGone(){
    	iv_tab_selected.setVisibility(View.GONE);
    }
    public void setTabTopView(){
    	iv_tab_selected.setVisibility(View.VISIBLE);
    }
}
