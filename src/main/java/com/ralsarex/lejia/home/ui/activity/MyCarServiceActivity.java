/*
 * Shows a grid of menu entries passed in through the intent as a serializable list, with an
 * optional title from the "menuName" extra. When the list is missing or empty, the screen finishes
 * at once. Otherwise a list with an odd count gets one blank entry before the adapter receives it
 * and the grid gets its click listener.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

public class MyCarServiceActivity extends VehicleActivity
{

    private GridView gridView;
    
    // 功能列表数据
    ArrayList<MenuVo> menuList;
    
    private MenuAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car_service);
        super.initTop();
        gridView = (GridView)findViewById(R.id.gv_car_service);
        menuList = new ArrayList<MenuVo>();
        // May be null when the "menuList" extra is absent; the null check below then finishes the
        // screen.
        menuList = (ArrayList<MenuVo>)getIntent().getSerializableExtra("menuList");
        String title = (String)getIntent().getSerializableExtra("menuName");
        if(!TextUtils.isEmpty(title))
        {
            this.setTitle(title);
        }
        
        if(menuList != null && menuList.size() > 0)
        {
            com.ralsarex.framework.util.Logger.e("carsvc", "mMenuVoList size is :"+ menuList.size());
            /**
             * 个数为奇数时用空数据补齐一格
             */
            if(menuList.size() % 2 != 0)
            {
                MenuVo m = new MenuVo();
                m.setMenuName("");
                menuList.add(m);
            }
            
            menuAdapter = new MenuAdapter(this, this);
            menuAdapter.setData(menuList);
            gridView.setAdapter(menuAdapter);
            gridView.setOnItemClickListener(new MenuItemClickListener(this));
            
        }
        else
        {
            // With no entries there is nothing to show, so the activity closes without binding an
            // adapter.
            this.finish();
        }
    }
    

}
