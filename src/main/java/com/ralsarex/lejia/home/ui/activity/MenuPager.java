package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.exception.AppRuntimeException;
import com.ralsarex.framework.util.Density;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MenuBean;

import java.util.ArrayList;

/**
 * Holds one page of the home menu, with up to four MenuBeans. Each add inflates a cell that shows
 * the bean's icon and label, runs the bean's listener when clicked, and is sized to a quarter of
 * the screen width and Density.of(mContext, 80) in height. The cells collect in viewList, which
 * getViewList returns directly. index counts the filled slots, and callers check isFull before
 * adding, because a fifth add throws AppRuntimeException.
 */
class MenuPager {
	private Context mContext ;
	private MenuBean[] menu = new MenuBean[4] ;
	private ArrayList<View> viewList = new ArrayList<View>();
	private int index = 0 ; 
	
	public MenuPager(Context ctx) {
		this.mContext = ctx ;
	}
	
	public boolean isFull() {
		return ( index == 4 ) ;
	}
	
	public void addMenuPager(final MenuBean bean) {
		if(index < menu.length) {
			menu[index++] = bean ;
			View view = LayoutInflater.from(mContext).inflate(R.layout.home_menu_indicator, null) ;
			ImageView iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
			TextView tv_label = (TextView)view.findViewById(R.id.tv_label);
			iv_icon.setImageResource(bean.getIcon());
			tv_label.setText(bean.getLabel());
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bean.getListener().onPerform();
				}
			}) ;
			view.setLayoutParams(new ViewGroup.LayoutParams(Density.getSceenWidth(mContext) / 4, Density.of(mContext, 80))) ;
			viewList.add(view) ;
		}else {
			throw new AppRuntimeException("Exception when add MenuBean!") ;
		}
	}

	public ArrayList<View> getViewList() {
		return viewList;
	}
}
