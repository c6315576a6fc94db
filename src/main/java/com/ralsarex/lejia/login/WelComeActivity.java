/*
 * Shows a three-page swipeable guide the first time the app starts and sends later starts to
 * Splash2Activity. onCreate reads the isFirstLoad flag through CacheUtils and flips it to false,
 * then sets the layout and builds the pager. initViews inflates the three guide pages into a
 * ViewListPagerAdapter and routes the button on the last page to this activity's onClick. That
 * button opens FragmentTabActivity2 and closes the guide. JPush is notified on every pause and
 * resume, and QueryAssistant is started as a service on each creation.
 */
package com.ralsarex.lejia.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.pub.ui.activity.QueryAssistant;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.widget.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelComeActivity extends VehicleActivity
{
    private ViewPager viewPager;
    
    ImageView pointerOne;
    
    ImageView pointerTwo;
    
    LinearLayout pointerLayout;
    
    private Button guideButton;
    
    /**
     * Only the third page has the guide button, so it is looked up in that inflated view rather
     * than in the activity. Inflating with a null root and attachToRoot false leaves each page
     * detached, so the adapter can add it to the pager.
     */
    private void initViews()
    {
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        
        pointerLayout = (LinearLayout) findViewById(R.id.ll_pointer);
        
        pointerOne = (ImageView) findViewById(R.id.iv_pointer1);
        
        pointerTwo = (ImageView) findViewById(R.id.iv_pointer2);
        
        List<View> list = new ArrayList<View>();
        
        LayoutInflater inflater = LayoutInflater.from(this);
        
        View one = inflater.inflate(R.layout.home_guide1, null, false);
        
        View two = inflater.inflate(R.layout.home_guide2, null, false);
        
        View three = inflater.inflate(R.layout.home_guide3, null, false);
        
        guideButton = (Button) three.findViewById(R.id.btn_guide);
        
        list.add(one);
        
        list.add(two);
        
        list.add(three);
        
        guideButton.setOnClickListener(this);
        
        ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(list);
        
        viewPager.setAdapter(pagerAdapter);
        // The pager opens on the first guide page, and GuidePageChangeListener is given this
        // activity when it is built.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this)
        );
    }
    
    @Override
    public void onClick(View v)
    {
        // super.onClick runs first, so the base activity still handles its own clicks before the
        // guide button case is checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_guide:
                launch(FragmentTabActivity2.class);
                // finish drops the guide from the back stack, so pressing Back on the tab screen
                // does not return to it.
                finish();
                break;
            
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The flag defaults to true when nothing is stored. A fresh install therefore takes the
        // first branch and stores false at once, and every later creation takes the else branch.
        boolean isFirstLoad = CacheUtils.getBoolean("isFirstLoad", true);
        if (isFirstLoad)
        {
            CacheUtils.putBoolean("isFirstLoad", false);
        }
        else
        {
            launch(Splash2Activity.class);
            finish();
        }
        setContentView(R.layout.home_welcome_activity);
        initViews();
        startService(new Intent(this, QueryAssistant.class));
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // The JPush pause and resume calls are paired with the activity's own lifecycle callbacks.
        JPushInterface.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
