/*
 * Calculates a car insurance premium on a single screen from the car's price, a seat class, a
 * passenger count and nine coverage checkboxes. The seat buttons, the three picker dialogs, the
 * passenger-count watcher and every checkbox change all end in calculateTotal. calculateTotal
 * rebuilds each amount from the shared selection fields and writes it to its label. It then shows
 * the sum of the optional coverages and, after that, the grand total including the compulsory fee.
 * The dialogs only store an index or a money string in fields, and calculateTotal reads those
 * fields. This keeps a later recalculation consistent with the last choice made.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.ListPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class CalculateInsuranceActivity extends HuijiaActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Chooses between two tables. It sets the compulsory fee (950 for true, 1100 for false) and
	 * picks which third-party money array the stored tier index reads from.
	 */
	private Boolean sixSeats = true;
	/**
	 * Only a starting value. Both the tier dialog and calculateTotal overwrite it from the
	 * resource arrays before it is summed.
	 */
	private String thirdInsuranceMoney = 801 + "";// 第三险的钱
	/**
	 * Index into the parallel third-party name and money arrays. It starts at 2, so the
	 * third-party box prices tier 2 even before the dialog has been opened.
	 */
	private int thirdInsuranceIndex = 2; // 第三险的种类
	/**
	 * Index 0 selects the 0.0025 price rate; any other index selects 0.0015.
	 */
	private int glassTypeIndex = 1; // 风挡玻璃类型（进口或国产）
	private String scratchType = 2000 + ""; // 车辆刮漆险种类
	/**
	 * Passed to Integer.valueOf when the scratch box is checked, so every entry copied in from the
	 * scratch money array must be a plain integer string.
	 */
	private String scratchMoney = 400 + ""; // 车辆刮漆险的费用
	/**
	 * Refreshed only at the start of calculateTotal. The glass dialog reads it and can see the
	 * price from the last calculation rather than the text now in the field.
	 */
	private int carPriceValue = 0; // 车辆价格
	private int lossInsuranceAmount = 0;// 车辆损失险的费用
	private int carMumberInsuranceAmount;// 车上司机人员责任险的费用
	private int lostInsuranceAmount;// 全车盗抢险的费用
	private int glassInsuranceAmount;// 风挡玻璃险的费用
	private int firedInsuranceAmount;// 自燃险的费用
	private int noInsuranceAmount;// 不计免赔率特约险的费用
	private int noFaultInsuranceAmount;// 无过错险的费用
	private int compulsoryInsuranceAmount;// 交强险的费用
	private int scratchInsuranceAmount;// 车辆刮漆险的费用

	/**
	 * The views below are filled in by the generated binder; none of them is assigned in this
	 * class.
	 */
	@Bind(R.id.six_seats)
	Button sixSeatsBtn;
	@Bind(R.id.six_more_seats)
	Button moreThanSixSeatsBtn;
	@Bind(R.id.car_price)
	EditText carPrice;
	@Bind(R.id.compulsory_insurance)
	TextView compulsoryInsurance;
	@Bind(R.id.third_insurance)
	TextView thirdInsurance;
	@Bind(R.id.third_insurance_type)
	TextView thirdInsuranceType;
	@Bind(R.id.third_insurance_btn)
	ImageButton thirdInsuranceBtn;
	@Bind(R.id.loss_insurance)
	TextView lossInsurance;
	@Bind(R.id.lost_insurance)
	TextView lostInsurance;
	@Bind(R.id.glass_insurance)
	TextView glassInsurance;
	@Bind(R.id.glass_insurance_type)
	TextView glassInsuranceType;
	@Bind(R.id.glass_insurance_btn)
	ImageButton glassInsuranceBtn;
	@Bind(R.id.fired_insurance)
	TextView firedInsurance;
	@Bind(R.id.no_insurance)
	TextView noInsurance;
	@Bind(R.id.no_fault_insurance)
	TextView noFaultInsurance;
	@Bind(R.id.car_mumber_insurance)
	TextView carMumberInsurance;
	@Bind(R.id.scratch_insurance)
	TextView scratchInsurance;
	@Bind(R.id.scratch_insurance_type)
	TextView scratchInsuranceType;
	@Bind(R.id.scratch_insurance_btn)
	ImageButton scratchInsuranceBtn;
	@Bind(R.id.calculate)
	TextView calculateBtn;
	@Bind(R.id.business_total)
	TextView businessTotal;
	@Bind(R.id.total)
	TextView total;
	@Bind(R.id.car_mumber_num)
	EditText carMumNum;
	@Bind(R.id.check1)
	CheckBox cb1;
	@Bind(R.id.check2)
	CheckBox cb2;
	@Bind(R.id.check3)
	CheckBox cb3;
	@Bind(R.id.check4)
	CheckBox cb4;
	@Bind(R.id.check5)
	CheckBox cb5;
	@Bind(R.id.check6)
	CheckBox cb6;
	@Bind(R.id.check7)
	CheckBox cb7;
	@Bind(R.id.check8)
	CheckBox cb8;
	@Bind(R.id.check9)
	CheckBox cb9;
	@Bind(R.id.rl_scratch_insurance_btn)
	RelativeLayout rl_scratch_insurance_btn;
	@Bind(R.id.rl_third_insurance_btn)
	RelativeLayout rl_third_insurance_btn;
	@Bind(R.id.rl_glass_insurance_btn)
	RelativeLayout rl_glass_insurance_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate_insurance);
		// Must run after setContentView, because it dereferences the bound view fields at once.
		initListeners();
	}

	private void initListeners() {
		sixSeatsBtn.setOnClickListener(this);
		moreThanSixSeatsBtn.setOnClickListener(this);
		calculateBtn.setOnClickListener(this);
		rl_third_insurance_btn.setOnClickListener(this);
		rl_glass_insurance_btn.setOnClickListener(this);
		rl_scratch_insurance_btn.setOnClickListener(this);

		cb1.setOnCheckedChangeListener(this);
		cb2.setOnCheckedChangeListener(this);
		cb3.setOnCheckedChangeListener(this);
		cb4.setOnCheckedChangeListener(this);
		cb5.setOnCheckedChangeListener(this);
		cb6.setOnCheckedChangeListener(this);
		cb7.setOnCheckedChangeListener(this);
		cb8.setOnCheckedChangeListener(this);
		cb9.setOnCheckedChangeListener(this);
		// Caps the price field at 8 characters. The largest 8-digit price, 99,999,999, still fits
		// in an int, so it stays within what Integer.valueOf in calculateTotal can parse.
		carPrice.addTextChangedListener(new TextWatcher() {
			private CharSequence s;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
				// Keeps the latest text so afterTextChanged can test its length.
				this.s = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				selectionStart = carPrice.getSelectionStart();
				selectionEnd = carPrice.getSelectionEnd();

				// On a ninth character it deletes the one just before the cursor, normally the
				// digit just typed, and then puts the text and the cursor position back.
				if (this.s.length() > 8) {
					s.delete(selectionStart - 1, selectionEnd);

					int tempSelection = selectionEnd;
					carPrice.setText(s);
					carPrice.setSelection(tempSelection);
				}
			}
		});
		// The same length guard as the price field, with a limit of 2 characters. After each edit
		// it also reprices the passenger coverage and recalculates.
		carMumNum.addTextChangedListener(new TextWatcher() {
			private CharSequence s;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
				this.s = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int lenghtint = 2 - s.length();
				selectionStart = carMumNum.getSelectionStart();
				selectionEnd = carMumNum.getSelectionEnd();

				if (this.s.length() > 2) {
					s.delete(selectionStart - 1, selectionEnd);

					int tempSelection = selectionEnd;
					carMumNum.setText(s);
					carMumNum.setSelection(tempSelection);
				}
                // The seat amount is only computed when both the count and the price are present.
                // Clearing either one zeroes the seat amount and shows the prompt on every such
                // edit.
                if(!TextUtils.isEmpty(carMumNum.getText()) && !TextUtils.isEmpty(carPrice.getText()))
                {
                    // Charges 50 per passenger; for example, 3 passengers give 150. This runs
                    // whether or not the passenger checkbox is on, but calculateTotal zeroes the
                    // amount again when that box is off.
                    carMumberInsuranceAmount = Integer.valueOf(carMumNum.getText().toString()) * 50;
                    StringUtils.setSafeText(carMumberInsurance, carMumberInsuranceAmount + "");
                    calculateTotal();
                }else
                {
                    carMumberInsuranceAmount = 0;
                    StringUtils.setSafeText(carMumberInsurance, carMumberInsuranceAmount + "");
                    Toast.makeText(getApplicationContext(), "请输入车上人员责任险人数",
                            Toast.LENGTH_SHORT).show();
                    calculateTotal();
                }
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.six_seats:
			// Acts only on a real change of seat class. It swaps the two button backgrounds and
			// clears every shown amount, so no figure from the old class stays visible until the
			// next calculation.
			if (!sixSeats) {
				sixSeatsBtn.setBackgroundResource(R.drawable.seats_num_btn);
				moreThanSixSeatsBtn
						.setBackgroundResource(R.drawable.seats_num_btn_normal);
				sixSeats = true;
				resetInsuranceTexts();
			}
			break;
		case R.id.six_more_seats:
			if (sixSeats) {
				sixSeatsBtn
						.setBackgroundResource(R.drawable.seats_num_btn_normal);
				moreThanSixSeatsBtn
						.setBackgroundResource(R.drawable.seats_num_btn);
				sixSeats = false;
				resetInsuranceTexts();
			}
			break;
		case R.id.calculate:
			calculateTotal();
			break;
		case R.id.rl_third_insurance_btn:
			// The tier names come from a single array; only the money array depends on the seat
			// class.
			ListPickerDialog listDialog = new ListPickerDialog(this);
			final String[] third_party_liability_six_insurance = getResources()
					.getStringArray(R.array.third_party_liability_insurance_six);
			final String[] third_party_liability_six_money = getResources()
					.getStringArray(R.array.third_party_liability_six_money);
			final String[] third_party_liability_six_money_more = getResources()
					.getStringArray(R.array.third_party_liability_six_money_more);
			List<String> thirdInsuranceList = new ArrayList<String>();

			for (String item : third_party_liability_six_insurance) {
				thirdInsuranceList.add(item);
			}

			listDialog.setItems(thirdInsuranceList);
			listDialog
					.setOnItemSelectListener(new ListPickerDialog.OnItemSelectListener() {

						@Override
						public void onItemSelected(int index) {
							thirdInsuranceIndex = index;
							// The money is taken at selection time from the array for the current
							// seat class. calculateTotal re-derives it from the index, so a later
							// seat change reprices the stored tier.
							thirdInsuranceMoney = sixSeats ? third_party_liability_six_money[index]
									: third_party_liability_six_money_more[index];
							StringUtils.setSafeText(thirdInsuranceType,
									third_party_liability_six_insurance[index]);
							// Without a price the choice is only stored and labelled; no amount
							// appears until a price exists.
							if (!TextUtils.isEmpty(carPrice.getText())) {
								StringUtils.setSafeText(thirdInsurance,
										thirdInsuranceMoney);
								calculateTotal();
							}
						}
					});
			listDialog.show();
			break;
		case R.id.rl_glass_insurance_btn:
			ListPickerDialog carTypeDialog = new ListPickerDialog(this);
			String[] car_type = getResources().getStringArray(R.array.car_type);
			List<String> carTypeList = new ArrayList<String>();

			for (String item : car_type) {
				carTypeList.add(item);
			}

			carTypeDialog.setItems(carTypeList);
			carTypeDialog
					.setOnItemSelectListener(new ListPickerDialog.OnItemSelectListener() {
						@Override
						public void onItemSelected(int index) {
							glassTypeIndex = index;
							StringUtils.setSafeText(glassInsuranceType,
									glassTypeIndex == 0 ? "进口" : "国产");
							if (!TextUtils.isEmpty(carPrice.getText())) {
								// Math.rint rounds to the nearest integer. With a price of 100000,
								// the imported type gives 250 and the domestic type gives 150.
								int glassAmount = (int) Math
										.rint(glassTypeIndex == 0 ? carPriceValue * 0.0025
												: carPriceValue * 0.0015);
								StringUtils.setSafeText(glassInsurance,
										glassAmount + "");
								calculateTotal();
							}
						}
					});
			carTypeDialog.show();
			break;
		case R.id.rl_scratch_insurance_btn:
			ListPickerDialog scratchTypeDialog = new ListPickerDialog(this);
			final String[] scratch_type = getResources().getStringArray(
					R.array.scratch_type);
			final String[] scratch_money = getResources().getStringArray(
					R.array.scratch_money);
			List<String> scratchTypeList = new ArrayList<String>();

			for (String item : scratch_type) {
				scratchTypeList.add(item);
			}

			scratchTypeDialog.setItems(scratchTypeList);
			scratchTypeDialog
					.setOnItemSelectListener(new ListPickerDialog.OnItemSelectListener() {
						@Override
						public void onItemSelected(int index) {
							// scratch_money and scratch_type are read with the same index, so the
							// two resource arrays must stay parallel.
							scratchMoney = scratch_money[index];
							scratchType = scratch_type[index];
							StringUtils.setSafeText(scratchInsuranceType, scratchType);
							if (!TextUtils.isEmpty(carPrice.getText())) {
								StringUtils.setSafeText(scratchInsurance, scratchMoney);
								calculateTotal();
							}
						}
					});
			scratchTypeDialog.show();
			break;
		}
	}

	/**
	 * Clears only the labels. The stored amounts keep their values until calculateTotal overwrites
	 * them.
	 */
	private void resetInsuranceTexts() {
		StringUtils.setSafeText(compulsoryInsurance, "");
		StringUtils.setSafeText(thirdInsurance, "");
		StringUtils.setSafeText(lossInsurance, "");
		StringUtils.setSafeText(lostInsurance, "");
		StringUtils.setSafeText(glassInsurance, "");
		StringUtils.setSafeText(firedInsurance, "");
		StringUtils.setSafeText(noInsurance, "");
		StringUtils.setSafeText(noFaultInsurance, "");
		StringUtils.setSafeText(carMumberInsurance, "");
		StringUtils.setSafeText(scratchInsurance, "");
		StringUtils.setSafeText(businessTotal, "");
		StringUtils.setSafeText(total, "");
	}

	/**
	 * 计算保险费的总价*
	 */
	private void calculateTotal() {
		// With no price nothing is computed and every label keeps what it last showed.
		if (TextUtils.isEmpty(carPrice.getText())) {
			return;
		}
		carPriceValue = Integer.valueOf(carPrice.getText().toString());
		// Stored as an int here but added only to the grand total, never to the business total.
		compulsoryInsuranceAmount = Integer.valueOf(sixSeats ? "950" : "1100");
		StringUtils.setSafeText(compulsoryInsurance, sixSeats ? "950" : "1100");

		int thirdInsuranceMoneyValue = 0; // 三险的费用
		int sum = 0; // 保险费的总价

		if (cb1.isChecked()) {
			String[] third_party_liability_six_money = getResources()
					.getStringArray(R.array.third_party_liability_six_money);
			String[] third_party_liability_six_money_more = getResources()
					.getStringArray(
							R.array.third_party_liability_six_money_more);
			// The tier money is looked up again on every pass, so the sum uses the stored index
			// and the current seat class.
			thirdInsuranceMoney = sixSeats ? third_party_liability_six_money[thirdInsuranceIndex]
					: third_party_liability_six_money_more[thirdInsuranceIndex];
			thirdInsuranceMoneyValue = Integer.valueOf(thirdInsuranceMoney);
			StringUtils.setSafeText(thirdInsurance, thirdInsuranceMoney);
		} else {
			StringUtils.setSafeText(thirdInsurance, "");
			thirdInsuranceMoneyValue = 0;
		}

		if (cb2.isChecked()) {
			// Percentage coverages are the price times a rate, rounded with rint. For a price of
			// 100000 this gives 1200 here, 1000 for theft and 150 for fire.
			lossInsuranceAmount = (int) Math.rint(carPriceValue * 0.012);
			StringUtils.setSafeText(lossInsurance, lossInsuranceAmount + "");
		} else {
			lossInsuranceAmount = 0;
			StringUtils.setSafeText(lossInsurance, "");
		}
		if (cb3.isChecked()) {
			lostInsuranceAmount = (int) Math.rint(carPriceValue * 0.01);
			StringUtils.setSafeText(lostInsurance, lostInsuranceAmount + "");
		} else {
			lostInsuranceAmount = 0;
			StringUtils.setSafeText(lostInsurance, "");
		}
		if (cb4.isChecked()) {
			glassInsuranceAmount = (int) Math
					.rint(glassTypeIndex == 0 ? 0.0025 * carPriceValue
							: 0.0015 * carPriceValue);
			StringUtils.setSafeText(glassInsurance, glassInsuranceAmount + "");
		} else {
			glassInsuranceAmount = 0;
			StringUtils.setSafeText(glassInsurance, "");
		}
		if (cb5.isChecked()) {
			firedInsuranceAmount = (int) Math.rint(carPriceValue * 0.0015);
			StringUtils.setSafeText(firedInsurance, firedInsuranceAmount + "");
		} else {
			firedInsuranceAmount = 0;
			StringUtils.setSafeText(firedInsurance, "");
		}
		if (cb6.isChecked()) {
			// Depends on the third-party and loss amounts, so it has to come after both. With loss
			// 1200 and third-party 800, it is rint(0.2 × 2000) = 400.
			noInsuranceAmount = (int) Math.rint(0.2 * (lossInsuranceAmount + thirdInsuranceMoneyValue));
			StringUtils.setSafeText(noInsurance, noInsuranceAmount + "");
		} else {
			noInsuranceAmount = 0;
			StringUtils.setSafeText(noInsurance, "");
		}
		if (cb7.isChecked()) {
			// Twenty percent of the third-party amount only, so it is 0 whenever the third-party
			// box is off.
			noFaultInsuranceAmount = (int) Math.rint(0.2 * thirdInsuranceMoneyValue);
			StringUtils.setSafeText(noFaultInsurance, noFaultInsuranceAmount + "");
		} else {
			noFaultInsuranceAmount = 0;
			StringUtils.setSafeText(noFaultInsurance, "");
		}
		// When the box is on but the count is empty, only the toast is shown.
		// carMumberInsuranceAmount keeps whatever value it last had, and that value is what gets
		// summed.
		if (cb8.isChecked()) {
            if(!TextUtils.isEmpty(carMumNum.getText()))
            {
                carMumberInsuranceAmount = Integer.valueOf(carMumNum.getText().toString()) * 50;
                StringUtils.setSafeText(carMumberInsurance, carMumberInsuranceAmount + "");
            }else
            {
                Toast.makeText(getApplicationContext(), "请输入车上人员责任险人数",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
			carMumberInsuranceAmount = 0;
			StringUtils.setSafeText(carMumberInsurance, "");
		}
		if (cb9.isChecked()) {
			scratchInsuranceAmount = Integer.valueOf(scratchMoney);
			StringUtils.setSafeText(scratchInsurance, scratchMoney);
		} else {
			scratchInsuranceAmount = 0;
			StringUtils.setSafeText(scratchInsurance, "");
		}
		// The business total is the sum of the nine optional amounts; unchecked ones add 0.
		sum += thirdInsuranceMoneyValue;
		sum += lossInsuranceAmount;
		sum += lostInsuranceAmount;
		sum += glassInsuranceAmount;
		sum += firedInsuranceAmount;
		sum += noInsuranceAmount;
		sum += noFaultInsuranceAmount;
		sum += carMumberInsuranceAmount;
		sum += scratchInsuranceAmount;
		StringUtils.setSafeText(businessTotal, sum + "");

		// The grand total is the business total plus the compulsory fee. For a six-seat car with
		// 2000 of optional cover it shows 2950.
		sum += compulsoryInsuranceAmount; // 保险费总价
		StringUtils.setSafeText(total, sum + "");
	}

	/**
	 * Every checkbox uses this one listener. A change to any box recomputes everything instead of
	 * only the coverage that changed.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		calculateTotal();
	}

}
