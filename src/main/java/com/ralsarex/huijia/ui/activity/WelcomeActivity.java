/*
 * First-run guide that pages through four inflated layouts in a ViewPager and opens MainActivity
 * from the last page. The pages list is built once in onCreate and is the only data source for the
 * inline PagerAdapter, which uses each page view itself as the item key. Both the button on the
 * fourth page and a tap anywhere on that page start MainActivity and finish this activity, so
 * pressing back does not return to the guide.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.ArrayList;

public class WelcomeActivity extends HuijiaActivity {
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    @Bind(R.id.ll_pointer)
    LinearLayout ll_pointer;
    @Bind(R.id.iv_pointer1)
    ImageView iv_pointer1;
    @Bind(R.id.iv_pointer2)
    ImageView iv_pointer2;
    @Bind(R.id.iv_pointer3)
    ImageView iv_pointer3;
    @Bind(R.id.iv_pointer4)
    ImageView iv_pointer4;
    private Button guideButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_welcome_activity);

        final ArrayList<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View guide1 = inflater.inflate(R.layout.home_guide1, null, false);
        View guide2 = inflater.inflate(R.layout.home_guide2, null, false);
        View guide3 = inflater.inflate(R.layout.home_guide3, null, false);
        View guide4 = inflater.inflate(R.layout.home_guide4, null, false);
        // The button lives inside guide4, so it is looked up on that inflated view rather than on
        // the activity's content.
        guideButton = (Button) guide4.findViewById(R.id.btn_guide);

        pages.add(guide1);
        pages.add(guide2);
        pages.add(guide3);
        pages.add(guide4);

        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent is told of the click before the handler opens the main page.
                VdsAgent.onClick(this, v);
                startPage(MainActivity.class);
                finish();
            }
        });

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view from the pager. The View stays in pages and is added
                // again when the pager needs that position.
                container.removeView(pages.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the stored page for this position and returns that same view as the item
                // key.
                container.addView(pages.get(position));
                return pages.get(position);
            }
            @Override
            public int getCount() {
                return pages.size();
            }
        };

        vp_content.setAdapter(pagerAdapter);
        vp_content.setCurrentItem(0);
        // The listener does nothing for any event.
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tapping anywhere on the fourth page leaves the guide the same way as the button does.
        guide4.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startPage(MainActivity.class);
                finish();
            }
        });
    }
}
