/*
 * Displays up to three cars as non-clickable radio buttons, with a red line under the selected
 * one. setData stores the list and the wanted automobile id, adds each bean to selectionHelper,
 * labels the buttons from the helper's cars, then checks the button whose index matches the id.
 * Views are inflated and bound only in the two-argument constructor used for XML layouts.
 */
package com.ralsarex.lejia.heixiazi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;

import java.util.List;

public class StaticCarSelectControl extends LinearLayout{
	private SelectionHelper selectionHelper = new SelectionHelper(this, 3);
	private RadioButton carButton1;
	private RadioButton carButton2;
	private RadioButton carButton3;
	private Context context;
	private List<CarContentBean> carList;
	private String automobileId;
	private int selectedIndex = 0;
	private View redLine1;
	private View redLine2;
	private View redLine3;
	
	public StaticCarSelectControl(Context context) {
		super(context);
	}
	public StaticCarSelectControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Only this constructor inflates the layout and binds the buttons and lines; the
		// one-argument constructor leaves them null.
		LayoutInflater.from(context).inflate(R.layout.ad_item_rbtn, this, true);
		carButton1 = (RadioButton)findViewById(R.id.rb_car1);
		carButton2 = (RadioButton)findViewById(R.id.rb_car2);
		carButton3 = (RadioButton)findViewById(R.id.rb_car3);
		// With the buttons not clickable, the checked car changes only through setData.
		carButton1.setClickable(false);
		carButton2.setClickable(false);
		carButton3.setClickable(false);
        redLine1 = findViewById(R.id.v_redline1);
        redLine2 = findViewById(R.id.v_redline2);
        redLine3 = findViewById(R.id.v_redline3);
	}

	/**
	 * 将carList的数据赋给SelectionHelper
	 */
	private void syncSelectionHelper() {
		// A null list leaves the helper unchanged; otherwise each bean is added in list order, and
		// hasSelected is set once any bean's automobileId equals the requested one.
		if (carList == null) {
			return;
		}
		int size = carList.size();
		for (int i = 0; i < size; i ++) {
			CarContentBean bean = carList.get(i);
			selectionHelper.add(bean);
			if (bean.getAutomobileId().equals(automobileId)) {
				selectionHelper.hasSelected = true;
			}
		}
	}

	/**
	 * 初始化更新选中状态
	 */
	private void selectCar(int pos){
		redLine1.setVisibility(View.GONE);
		redLine2.setVisibility(View.GONE);
		redLine3.setVisibility(View.GONE);
		switch (pos) {
		// Checks and shows; lines shown by an earlier call are hidden above.
		case 0 :
			carButton1.setChecked(true);
			redLine1.setVisibility(View.VISIBLE);
			break;
		case 1 :
			carButton2.setChecked(true);
			redLine2.setVisibility(View.VISIBLE);
			break;
		case 2 :
			carButton3.setChecked(true);
			redLine3.setVisibility(View.VISIBLE);
			break;
		// Any index outside 0 to 2 falls back to the first car.
		default :
			carButton1.setChecked(true);
			redLine1.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * 更新车控件内容
	 */
	private void updateSelection(){
		setCarNames();
        // Loops over the helper's cars but reads carList at the same index, so both are expected
        // in the same order; e.g. ids [A, B, C] with automobileId B gives index 1. With no match,
        // selectedIndex keeps its previous value, 0 at first.
        for (int i=0;i<selectionHelper.cars.size();i++) {
        	if (carList.get(i).getAutomobileId().equals(automobileId)) {
        		selectedIndex = i;
        		break;
        	}
        }
        selectCar(selectedIndex);
	}
	
	/**
	 * 设置车名
	 */
	private void setCarNames() {
		// Requires at least one car in the helper; the second and third labels are set only when
		// those cars exist and otherwise keep their previous text.
		carButton1.setText(selectionHelper.cars.get(0).getCarSeries());
		if (selectionHelper.cars.size() > 1) {
			carButton2.setText(selectionHelper.cars.get(1).getCarSeries());
		}
		if (selectionHelper.cars.size() > 2) {
			carButton3.setText(selectionHelper.cars.get(2).getCarSeries());
		}
	}
	
	public void setData(List<CarContentBean> carList, String automobileId) {
		this.carList = carList;
		this.automobileId = automobileId;
		// The helper must be filled before updateSelection, which reads its cars.
		syncSelectionHelper();
		updateSelection();
	}
}
