/*
 * Lets the user set a home and a company address, each through its own tappable text view. A tap
 * opens SmxcAddressSettingActivity with a type extra, and the AddressVO it returns is handed to
 * the presenter to save. The presenter is attached in onCreate and detached in onDestroy. It
 * reports addresses back through showAddress and showAddresses, which write the text into the view
 * picked by the address type.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralsarex.huijia.ui.activity.EditCarActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.presenter.AddressSmxcPresenter;

import java.util.ArrayList;

public class SmxcAddAddressActivity extends EditCarActivity implements AddressSmxcPresenter.AddressView {

    AddressSmxcPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AddressSmxcPresenter();
        presenter.attach(this);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_person_scan;
    }

    @OnClick(R.id.tab_input)
    public void setHomeAddress() {
        Intent intent = new Intent(SmxcAddAddressActivity.this, SmxcAddressSettingActivity.class);
        // Home sends type 2 under request code 2; the company button sends type 1 under request
        // code 3.
        intent.putExtra("type", 2);
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.iv_tab_input)
    public void setCompanyAddress() {
        Intent intent = new Intent(SmxcAddAddressActivity.this, SmxcAddressSettingActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, such as when the user backs out, saves nothing; resultCode is never
        // checked.
        if (data != null) {
            AddressVO vo = (AddressVO) data.getSerializableExtra("data_object");
            // Request codes 1, 2 and 3 all save the returned address, and any other code is
            // ignored.
            switch (requestCode) {
                case 1:
                    presenter.saveAddress(vo);
                    break;
                case 2:
                case 3:
                    presenter.saveAddress(vo);
                    break;
            }
        }
    }

    @Override
    public void showAddress(AddressVO vo) {
        // Type 1 goes into iv_tab_input, the view that asks for type 1, and any other type goes
        // into tab_input.
        if (vo.getAddressType() == 1) {
            TextView home = (TextView) findViewById(R.id.iv_tab_input);
            home.setText(vo.getAddress());
        } else {
            TextView office = (TextView) findViewById(R.id.tab_input);
            office.setText(vo.getAddress());
        }
    }

    @Override
    public void showAddresses(ArrayList<AddressVO> data) {
        // If two entries share a type, the later one overwrites the earlier text; an empty list
        // leaves both views unchanged.
        for (AddressVO vo : data) {
            if (vo.getAddressType() == 1) {
                TextView home = (TextView) findViewById(R.id.iv_tab_input);
                home.setText(vo.getAddress());
            } else {
                TextView office = (TextView) findViewById(R.id.tab_input);
                office.setText(vo.getAddress());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attach(this) in onCreate.
        presenter.detach();
    }
}
