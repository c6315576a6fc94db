/*
 * Lists the user's home and company addresses and lets each one be edited or deleted. onCreate
 * attaches the presenter and requests the addresses. The presenter hands them to showAddresses,
 * which rebuilds layout_wrapper with one row per type, each built by createAddressView. A row's
 * delete button confirms through a shared dialog before calling presenter.deleteAddress, and
 * tapping the row opens AddAddressWithMapActivity for that type. When a COMMON_ADDRESS_ADD_SUCCESS
 * CodeEvent arrives, onEvent reloads the list, which redraws it from scratch.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.bean.amap.PoiResult;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.ui.presenter.AddressEditPresenter;

import java.util.ArrayList;

/**
 * 常用地址管理
 */
public class MyCommonAddressActivity extends HuijiaActivity implements AddressEditPresenter
    .AddressEditView {
  /**
   * Compared against AddressVO.getAddressType(); showAddresses also relies on these values being
   * distinct bits.
   */
  private static final int TYPE_COMPANY = 1; // 公司
  private static final int TYPE_HOME = 2; // 家
  @Bind(R.id.layout_wrapper)
  LinearLayout layout_wrapper;
  /** 删除地址确认 */
  SmxcAlertDialog deleteDialog;
  /**
   * Attached in onCreate and detached in onDestroy; each load and delete in this class goes
   * through it.
   */
  AddressEditPresenter presenter = new AddressEditPresenter();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.smxc_activity_used_address);
    presenter.attach(this);
    presenter.loadAddresses();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detach();
  }

  /**
   * 创建视图
   */
  private View createAddressView(AddressVO address) {
    // Any type other than TYPE_HOME gets the company label and icon.
    int addressType = address.getAddressType();
    String label = address.getStreet();
    String addressText = address.getAddress();
    final String addressId = address.getAddressId();
    View view = LayoutInflater.from(MyCommonAddressActivity.this).inflate(R.layout
        .smxc_activity_used_address_item, layout_wrapper, false);
    TextView tv_address_title = (TextView) view.findViewById(R.id.tv_address_title);
    TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
    TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
    ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
    tv_label.setText(addressType == TYPE_HOME ? "家" : "公司");
    iv_icon.setImageResource(addressType == TYPE_HOME ? R.drawable.icon_home_gray : R.drawable
        .icon_company_gray);
    // A non-empty street becomes the title. Otherwise the type name is used, and it is hidden when
    // there is address text. For example, home with street "" and address "No. 5 Road" shows only
    // the address line, while home with neither shows "家" over the setup prompt.
    if (TextUtils.isEmpty(label)) {
      tv_address_title.setText(addressType == TYPE_HOME ? "家" : "公司");
      if (!TextUtils.isEmpty(addressText)) {
        tv_address_title.setVisibility(View.GONE);
      }
    } else {
      tv_address_title.setText(label);
    }
    if (TextUtils.isEmpty(addressText)) {
      tv_address.setText(addressType == TYPE_HOME ? "请设置家的地址" : "请设置公司的地址");
    } else {
      tv_address.setText(addressText);
    }
    // Inside this anonymous subclass, addressId resolves to the inherited DeleteAddressListener
    // field, which holds the same value as the captured local.
    view.findViewById(R.id.btn_del).setOnClickListener(new DeleteAddressListener(addressId) {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (TextUtils.isEmpty(addressId)) {
          AndroidUtils.showToast("您尚未设置该地址");
        } else {
          // One dialog serves all rows: it is created on first use and its confirm button is
          // replaced on every tap, so confirming deletes the row tapped last.
          if (deleteDialog == null) {
            deleteDialog = new SmxcAlertDialog(MyCommonAddressActivity.this);
          }
          deleteDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
              VdsAgent.onClick(this, v);
              // The dialog is dismissed before the delete request is sent to the presenter.
              deleteDialog.dismiss();
              presenter.deleteAddress(addressId);
            }
          });
          deleteDialog.showMessage("确认删除该地址？");
        }
      }
    });
    view.findViewById(R.id.view_item).setOnClickListener(new EditAddressListener(addressType) {
      @Override
      @Instrumented
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent(MyCommonAddressActivity.this, AddAddressWithMapActivity.class);
        // addressType here is the inherited EditAddressListener field. The editor receives the
        // row's type and an intent_source of 0.
        intent.putExtra("type", addressType);
        intent.putExtra("intent_source", 0);
        startIntent(intent);
      }
    });
    return view;
  }

  @Override
  public void onEvent(CodeEvent e) {
    // Other codes are ignored; a successful add triggers a reload, and showAddresses then clears
    // and rebuilds the rows.
    if (e.code == CodeEvent.COMMON_ADDRESS_ADD_SUCCESS) {
      presenter.loadAddresses();
    }
  }

  /**
   * Always shows two rows, home first, then a 1dp divider indented 16dp, then company. foundTypes ORs the
   * types: 0 means none, 1 only company, 2 only home, 3 one of each; empty placeholders stand in
   * for the missing ones. Later entries of a type replace earlier ones.
   */
  @Override
  public void showAddresses(ArrayList<AddressVO> addresses) {
    // Clearing first keeps repeated loads, such as the reload in onEvent, from stacking rows.
    layout_wrapper.removeAllViews();
    int foundTypes = 0;
    AddressVO companyAddress = null;
    AddressVO homeAddress = null;
    // Types other than TYPE_HOME and TYPE_COMPANY are skipped and leave foundTypes unchanged.
    for (AddressVO address : addresses) {
      if (address.getAddressType() == TYPE_HOME) {
        foundTypes |= address.getAddressType();
        homeAddress = address;
      } else if (address.getAddressType() == TYPE_COMPANY) {
        foundTypes |= address.getAddressType();
        companyAddress = address;
      }
    }
    if (foundTypes == 0) {
      homeAddress = new AddressVO();
      homeAddress.setAddressType(TYPE_HOME);
      companyAddress = new AddressVO();
      companyAddress.setAddressType(TYPE_COMPANY);
    } else if (foundTypes < 3) {
      if (foundTypes == 1) {
        homeAddress = new AddressVO();
        homeAddress.setAddressType(TYPE_HOME);
      } else {
        companyAddress = new AddressVO();
        companyAddress.setAddressType(TYPE_COMPANY);
      }
    }
    layout_wrapper.addView(createAddressView(homeAddress), new LinearLayout.LayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, AndroidUtils.dipToPx(80)));
    // The divider's 1dp height and 16dp left margin come from these params, which replace whatever
    // view_line_vertical declares.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, AndroidUtils.dipToPx(1));
    lp.setMargins(AndroidUtils.dipToPx(16), 0, 0, 0);
    View line = LayoutInflater.from(MyCommonAddressActivity.this).inflate(R.layout
        .view_line_vertical, layout_wrapper, false);
    layout_wrapper.addView(line, lp);
    layout_wrapper.addView(createAddressView(companyAddress), new LinearLayout.LayoutParams(ViewGroup
        .LayoutParams.MATCH_PARENT, AndroidUtils.dipToPx(80)));
  }

  @Override
  public void onServiceUnavailable() {

  }

  @Override
  public void showPoiResult(PoiResult result) {

  }

  @Override
  public void onAddressChecked(AddressVO address) {

  }

  /**
   * Abstract holders for the value a row's click handler needs. createAddressView subclasses them
   * anonymously and passes the same id or type that it also captures as a local.
   */
  abstract class DeleteAddressListener implements View.OnClickListener {
    String addressId;

    public DeleteAddressListener(String id) {
      addressId = id;
    }
  }

  abstract class EditAddressListener implements View.OnClickListener {
    int addressType;

    public EditAddressListener(int type) {
      addressType = type;
    }
  }
}
