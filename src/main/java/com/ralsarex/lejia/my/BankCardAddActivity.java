/*
 * Collects a bank card number, the issuing bank, the account-opening area, the holder's name and
 * an ID number, then opens WithdrawDetailActivity once every value passes. The bank name comes
 * back from BankListActivity through onActivityResult with request code 1. The area comes from an
 * AreaPickerDialog whose pick listener is a BankPickCallback, and the three text inputs share one
 * BankCardTextWatcher. updateNextButton only changes the Next button's look. The real checks run
 * in onClick in screen order: they stop at the first failure and send the user back to that field.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.util.IdCardValidator;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.my.model.KeyValueBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.picker.AreaPickerDialog;
import com.ralsarex.lejia.pub.widget.ShowKeyboardRunnable;

import java.util.ArrayList;
import java.util.List;

public class BankCardAddActivity extends VehicleActivity implements View.OnClickListener
{
    private Button nextButton;
    
    private EditText cardNumberInput;
    
    private EditText nameInput;
    
    private EditText idCardInput;
    
    private TextView bankNameView;
    
    private ImageView bankIconView;
    
    /**
     * A single watcher instance serves all three inputs, and it is built with a reference to this
     * activity.
     */
    private TextWatcher textWatcher = new BankCardTextWatcher(
        this);
    
    private void initViews()
    {
        super.initTop();
        setTitle(R.string.h_add_bank_card);
        cardNumberInput = (EditText) findViewById(R.id.et_bank_card);
        nameInput = (EditText) findViewById(R.id.et_full_name);
        idCardInput = (EditText) findViewById(R.id.et_id_card);
        bankNameView = (TextView) findViewById(R.id.tv_bank);
        bankIconView = (ImageView) findViewById(R.id.iv_bank);
        // establishView is declared near the end of the class and is null until this assignment,
        // which must happen before its click listener is set below.
        establishView = (TextView) findViewById(R.id.tv_establish);
        nextButton = (Button) findViewById(R.id.btn_next);
        
        cardNumberInput.addTextChangedListener(textWatcher);
        nameInput.addTextChangedListener(textWatcher);
        idCardInput.addTextChangedListener(textWatcher);
        establishView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The whole bank row opens the bank list, not just its text.
        findViewById(R.id.ll_bank).setOnClickListener(this);
    }
    
    /**
     * Requests focus now, then posts ShowKeyboardRunnable on the field itself, so it runs on the
     * UI thread 200 ms later.
     */
    private void focusInput(EditText edit)
    {
        edit.requestFocus();
        edit.postDelayed(new ShowKeyboardRunnable(
            this, edit),
            200);
    }
    
    /**
     * Chooses the disabled-looking background when any of the five values is empty. The three text
     * inputs are trimmed first, so input made only of spaces counts as empty; the bank name and
     * selectedArea are checked untrimmed. Only the background changes, so Next stays clickable and
     * onClick still does the validation.
     */
    final void updateNextButton()
    {
        if (TextUtils.isEmpty(cardNumberInput.getText().toString().trim())
            || TextUtils.isEmpty(nameInput.getText().toString().trim())
            || TextUtils.isEmpty(idCardInput.getText().toString().trim())
            || TextUtils.isEmpty(selectedArea)
            || TextUtils.isEmpty(bankNameView.getText()))
        {
            nextButton.setBackgroundResource(R.drawable.next_step_not_enable);
        }
        else
        {
            nextButton.setBackgroundResource(R.drawable.selector_next_step);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (Activity.RESULT_OK == resultCode)
        {
            switch (requestCode)
            {
                case 1:
                    // Request code 1 is the bank list. Its result carries the chosen bank name
                    // under the extra key data, which BankListActivity sets.
                    bankNameView.setText(data.getStringExtra("data"));
                    bankIconView.setVisibility(View.VISIBLE);
                    // The bank name is one of the five values updateNextButton checks, so the
                    // button is refreshed as soon as it arrives.
                    updateNextButton();
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.ll_bank:
                startActivityForResult(new Intent(this,
                    BankListActivity.class),
                    1);
                break;
            
            case R.id.tv_establish:
                // The area tree is rebuilt on every click. Each top-level entry holds a code, a
                // name and its list of sub-entries, and the dialog receives the whole list.
                List<KeyValueBean> data = new ArrayList<KeyValueBean>();
                ArrayList<KeyValueBean> cityList1 = new ArrayList<KeyValueBean>();
                cityList1.add(new KeyValueBean("10",
                    "北京"));
                data.add(new KeyValueBean("1",
                    "北京",
                    cityList1));
                ArrayList<KeyValueBean> cityList2 = new ArrayList<KeyValueBean>();
                cityList2.add(new KeyValueBean("20",
                    "上海"));
                data.add(new KeyValueBean("2",
                    "上海",
                    cityList2));
                ArrayList<KeyValueBean> cityList3 = new ArrayList<KeyValueBean>();
                cityList3.add(new KeyValueBean("30",
                    "成都"));
                cityList3.add(new KeyValueBean("31",
                    "绵阳"));
                cityList3.add(new KeyValueBean("32",
                    "德阳"));
                cityList3.add(new KeyValueBean("33",
                    "广元"));
                cityList3.add(new KeyValueBean("34",
                    "乐山"));
                cityList3.add(new KeyValueBean("35",
                    "攀枝花"));
                cityList3.add(new KeyValueBean("36",
                    "南充"));
                cityList3.add(new KeyValueBean("37",
                    "宜宾市"));
                cityList3.add(new KeyValueBean("38",
                    "阿坝州"));
                cityList3.add(new KeyValueBean("39",
                    "甘孜州"));
                cityList3.add(new KeyValueBean("3A",
                    "凉山州"));
                data.add(new KeyValueBean("3",
                    "四川",
                    cityList3));
                ArrayList<KeyValueBean> cityList4 = new ArrayList<KeyValueBean>();
                cityList4.add(new KeyValueBean("40",
                    "南京"));
                cityList4.add(new KeyValueBean("41",
                    "无锡"));
                cityList4.add(new KeyValueBean("42",
                    "徐州"));
                cityList4.add(new KeyValueBean("43",
                    "苏州"));
                cityList4.add(new KeyValueBean("44",
                    "杭州"));
                data.add(new KeyValueBean("4",
                    "江苏",
                    cityList4));
                ArrayList<KeyValueBean> cityList5 = new ArrayList<KeyValueBean>();
                cityList5.add(new KeyValueBean("50",
                    "保定"));
                cityList5.add(new KeyValueBean("51",
                    "唐山"));
                cityList5.add(new KeyValueBean("52",
                    "邯郸"));
                cityList5.add(new KeyValueBean("53",
                    "沧州"));
                cityList5.add(new KeyValueBean("54",
                    "保定"));
                data.add(new KeyValueBean("5",
                    "河北",
                    cityList5));
                AreaPickerDialog areaPickerDialog = new AreaPickerDialog(this, data);
                areaPickerDialog.setOnPickListener(new BankPickCallback(
                    this));
                // Preselect the previously chosen area
                if (!TextUtils.isEmpty(selectedArea))
                {
                    // selectedSubArea is passed along as it stands; only selectedArea decides
                    // whether a preselection is made.
                    areaPickerDialog.setSelection(selectedArea,
                        selectedSubArea);
                }
                areaPickerDialog.show();
                break;
            
            // Each failed check shows a toast and then refocuses the field or reopens the matching
            // picker. It breaks out before the next check, so the user sees one problem at a time.
            // For example, with an empty card number, no later field is examined.
            case R.id.btn_next:
            {
                // Unlike updateNextButton, this check does not trim, so a card number made only of
                // spaces passes the empty check and is left to StringUtils.isValidBankCard.
                String bankCard = cardNumberInput.getText().toString();
                if (TextUtils.isEmpty(bankCard))
                {
                    Toast.makeText(this,
                        R.string.input_bank_card,
                        Toast.LENGTH_SHORT).show();
                    focusInput(cardNumberInput);
                    break;
                }
                if (!StringUtils.isValidBankCard(bankCard))
                {
                    Toast.makeText(this,
                        R.string.incorrect_bank_card,
                        Toast.LENGTH_SHORT).show();
                    focusInput(cardNumberInput);
                    break;
                }
                
                if (TextUtils.isEmpty(bankNameView.getText().toString()))
                {
                    Toast.makeText(this,
                        R.string.choose_bank,
                        Toast.LENGTH_SHORT).show();
                    // performClick on the bank row goes through the R.id.ll_bank case above, so
                    // the bank list opens just as if the user had tapped it.
                    findViewById(R.id.ll_bank).performClick();
                    break;
                }
                
                if (TextUtils.isEmpty(selectedArea))
                {
                    Toast.makeText(this,
                        R.string.choose_establish_account_area,
                        Toast.LENGTH_SHORT).show();
                    // This likewise reuses the tv_establish case, so the area picker opens,
                    // preselected if an area was chosen before.
                    establishView.performClick();
                    break;
                }
                
                if (TextUtils.isEmpty(nameInput.getText().toString()))
                {
                    Toast.makeText(this,
                        R.string.input_full_name,
                        Toast.LENGTH_SHORT).show();
                    focusInput(nameInput);
                    break;
                }
                
                String idCard = idCardInput.getText().toString();
                if (TextUtils.isEmpty(idCard))
                {
                    Toast.makeText(this,
                        R.string.input_id_card,
                        Toast.LENGTH_SHORT).show();
                    focusInput(idCardInput);
                    break;
                }
                // A new IdCardValidator is created for each attempt, and its validate result alone
                // decides whether the ID number passes.
                if (!new IdCardValidator().validate(idCard))
                {
                    Toast.makeText(this,
                        R.string.incorrect_id_card,
                        Toast.LENGTH_SHORT).show();
                    focusInput(idCardInput);
                    break;
                }
                
                Intent intent = new Intent(this, WithdrawDetailActivity.class);
                // The flag is sent under the key is_deatil exactly as spelled, so the receiving
                // screen has to read that same key.
                intent.putExtra("is_deatil", true);
                launch(intent);
            }
                break;
            
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_add);
        initViews();
    }
    
    TextView establishView;
    
    /**
     * Both selection fields stay null until the area picker reports a choice. TextUtils.isEmpty
     * treats null as empty, so the checks in updateNextButton and onClick work before any pick is
     * made.
     */
    String selectedArea, selectedSubArea;
    
}
