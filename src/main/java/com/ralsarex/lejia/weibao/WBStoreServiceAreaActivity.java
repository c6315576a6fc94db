/*
 * Shows a shop's service hours, its service-area description and its amenity tags, all read from
 * the launching intent. onCreate sets the layout, header and title and looks up the text views;
 * showServiceInfo then reads the extras and builds one row per tag in code. Each row consists of a
 * 1-pixel divider, an icon box of fixed width and a description text.
 */
package com.ralsarex.lejia.weibao;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopTag;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.List;

public class WBStoreServiceAreaActivity extends VehicleActivity
{
    private LinearLayout serviceContainer;

    private TextView timeText;

    private TextView areaText;

    private String serviceTime;

    private List<ShopTag> shopTags;

    private String serviceAbilityDesc;

    /**
     * Row padding in pixels, since setPadding takes pixels, applied equally on all four sides.
     */
    private int itemPadding = 25;

    /**
     * Passed to setTextSize(float), which reads the value as scaled pixels (sp).
     */
    private int descTextSize = 16;

    /**
     * Width in pixels of the icon box at the left of each row.
     */
    private int itemWidth = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wb_service_area);
        super.initTop();
        setTitle(getString(R.string.wb_store_service));
        // initView must run before showServiceInfo, which writes into the views it looks up.
        initView();
        showServiceInfo();
    }

    private void initView()
    {
        serviceContainer = (LinearLayout)findViewById(R.id.ll_layout);
        timeText = (TextView)findViewById(R.id.tv_order_time);
        areaText = (TextView)findViewById(R.id.tv_order_area);
    }

    /**
     * 功能描述：显示商家信息
     */
    private void showServiceInfo()
    {
        serviceTime = getIntent().getStringExtra("serviceTime");
        serviceAbilityDesc = getIntent().getStringExtra("serviceAbilityDesc");
        // The tags arrive as a Serializable extra and are cast unchecked. An absent extra gives
        // null, and then no tag rows are built.
        shopTags = (List<ShopTag>)getIntent().getSerializableExtra("shoptags");
        // Concatenating with an empty string turns a missing extra into the text "null" instead of
        // throwing.
        timeText.setText(serviceTime + "");
        areaText.setText(serviceAbilityDesc + "");
        if (shopTags != null && shopTags.size() > 0)
        {
            int size = shopTags.size();
            // Each tag adds two children to the container, a divider first and then its row, so
            // the first tag also gets a line above it.
            for (int num = 0; num < size; num++)
            {
                // 分隔线用1像素线
                View line = new View(WBStoreServiceAreaActivity.this);
                LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                line.setLayoutParams(layoutParams);
                line.setBackgroundResource(R.drawable.shape_xuxian);
                serviceContainer.addView(line);
                // 单个服务项
                LinearLayout serviceLayout = new LinearLayout(WBStoreServiceAreaActivity.this);
                LinearLayout.LayoutParams lParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                serviceLayout.setLayoutParams(lParams);
                serviceLayout.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
                serviceLayout.setOrientation(LinearLayout.HORIZONTAL);
                // 图标区域
                RelativeLayout imageLayout = new RelativeLayout(WBStoreServiceAreaActivity.this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                imageLayout.setLayoutParams(layoutParams1);
                // 服务图标
                ImageView serviceImage = new ImageView(WBStoreServiceAreaActivity.this);
                RelativeLayout.LayoutParams iLayout =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Centres the icon inside its fixed-width box.
                iLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
                serviceImage.setLayoutParams(iLayout);
                // 按标签码值选择图标
                if (shopTags.get(num).getTagCode().equals("catering"))
                {
                    serviceImage.setImageResource(R.drawable.wb_service1);
                }
                else if (shopTags.get(num).getTagCode().equals("sunshine"))
                {
                    serviceImage.setImageResource(R.drawable.wb_service2);
                }
                else if (shopTags.get(num).getTagCode().equals("live"))
                {
                    serviceImage.setImageResource(R.drawable.wb_service3);
                }
                else if (shopTags.get(num).getTagCode().equals("wifi"))
                {
                    serviceImage.setImageResource(R.drawable.wb_service4);
                }
                else if (shopTags.get(num).getTagCode().equals("rest"))
                {
                    serviceImage.setImageResource(R.drawable.wb_service5);
                }
                imageLayout.addView(serviceImage);
                serviceLayout.addView(imageLayout);
                // 服务描述
                TextView serviceName = new TextView(WBStoreServiceAreaActivity.this);
                LinearLayout.LayoutParams tLayout =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Centres the description vertically against the icon box.
                tLayout.gravity = Gravity.CENTER_VERTICAL;
                serviceName.setLayoutParams(tLayout);
                serviceName.setText(shopTags.get(num).getTagDesc() + "");
                serviceName.setTextColor(getResources().getColor(R.color.order_sevice_name));
                serviceName.setTextSize(descTextSize);
                serviceLayout.addView(serviceName);
                serviceContainer.addView(serviceLayout);
            }

        }
    }
}
