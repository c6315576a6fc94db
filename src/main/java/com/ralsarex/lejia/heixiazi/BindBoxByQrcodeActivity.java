/*
 * Binds a terminal to a car or unbinds it, depending on the isNewBind intent extra. In bind mode
 * the user's cars come from the local database and fill a carousel, and the terminal code is
 * scanned or typed. In unbind mode the terminal code and car id come from the intent, the input is
 * prefilled and locked, and a static car selector is shown. onCreate must call initDatabase before
 * initViews, because initViews queries the database. The bind button always acts on
 * firstAutomobileId. Binding sends a PUT after a length check; unbinding first asks for
 * confirmation. Scan results reach ScanResultHandler as messages posted by handleScanResult.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ralsarex.framework.dialog.AlertDialogBuilder;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.db.Database;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.heixiazi.qrcode.KeyboardHelper;
import com.ralsarex.lejia.heixiazi.qrcode.QrqodeScanFragment;
import com.ralsarex.lejia.my.MyAddOrEditCarActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CarInfoHolder;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.pub.widget.DialogCancelListener;

import java.util.ArrayList;
import java.util.List;

/*
 * 界面描述：绑定或解绑设备
 */
public class BindBoxByQrcodeActivity extends VehicleActivity {

  private QrqodeScanFragment scanFragment;
  private Button bindButton;
  EditText serialInput;
  private CarInfoHolder config;
  private VehicleApp app;
  private Context appContext;
  private StaticCarAdapter bannerAdapter;
  private List<CarContentBean> cars;
  private ViewFlow bannerFlow;
  Button clearButton;
  private LinearLayout inputWrapper;
  private ImageButton scanButton;

  private StaticCarSelectControl staticCarSelector;
  private Database database;

  /**
   * Code taken from the input when the bind button is pressed; in unbind mode it is first set from
   * the intent.
   */
  String terminalCode;
  protected boolean isNewBind;

  /**
   * Overwritten with firstAutomobileId whenever the bind button is pressed.
   */
  String automobileId;
  protected boolean isDefaultCar;

  private MySwitchBtn defaultCarSwitch;
  private FrameLayout addCarLayout;
  private FrameLayout activeCarLayout;
  private FrameLayout staticCarLayout;
  private ArrayList<CarContentBean> carList;

  /**
   * Number of carousel pages at three cars per page; remainder holds the leftover count used to
   * round up.
   */
  int bannerPageCount = 0;
  int remainder = 0;
  /**
   * Car id the bind button acts on: the first stored car in bind mode, the intent's car in unbind
   * mode.
   */
  String firstAutomobileId = "";

  /** 获取数据库实例，没有时打开本地数据库 */
  private void initDatabase() {
    app = VehicleApp.getInstance();
    database = app.getDatabase();
    if (database == null) {
      // Used only when the application object holds no database.
      database = Database.open(this, "MARACANA_DB.db", true);
    }
  }

  /**
   * 设置扫描模式
   * 
   * @param scanMode true 扫描模式
   */
  private void setScanMode(Boolean scanMode) {
    // Manual entry. In unbind mode the scan and clear buttons are hidden because the code is fixed
    // from the intent. The parameter is a Boolean, so a null would throw when unboxed.
    if (!scanMode) {
      inputWrapper.setVisibility(View.VISIBLE);
      scanButton.setImageResource(R.drawable.yq_switch_scan);

      scanButton.setVisibility(View.VISIBLE);

      if (!isNewBind) {
        scanButton.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
      } else {
        scanButton.setVisibility(View.VISIBLE);
        clearButton.setVisibility(View.VISIBLE);
      }

    } else {
      // INVISIBLE keeps the input's space in the layout, so switching modes does not shift the
      // screen.
      inputWrapper.setVisibility(View.INVISIBLE);
      scanButton.setVisibility(View.GONE);
    }
  }

  private void bindTerminal(String automobileId, String terminalCode) {
    // Only 18-character codes are accepted. The serial is the 8 characters at indexes 3 to 10; for
    // example, "ABC12345678DEFGHIJ" yields "12345678".
    if (!AmountFormatter.isEmpty(terminalCode) && terminalCode.length() == 18) {
      String tmSerial = terminalCode.substring(3, 3 + 8);
      Request request = new Request();
      request.setUrl("https://app.vehicle-service.example/user/v1/rest/terminals/binding?carId=" + automobileId + "&tmSerial=" + tmSerial);
      request.setMethod(Request.METHOD_PUT);
      // Without a network no request is sent and no message is shown.
      if (CommonUtils.isNetworkAvailable(this))
        new RequestExecutor(this).execute(request, new BindResponseCallback(this, R.string.hxz_bind_success));
    }
    else {
      CommonUtils.showToast(this, getResources().getString(R.string.set_hxz_right));
    }
  }

  private void initViews() {
    findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(this);

    // Cars are read before either mode is built, because both initBanner and the static selector
    // use them.
    cars = database.queryAll(CarContentBean.class);

    bindButton = (Button) findViewById(R.id.bind_box_btn);
    bindButton.setOnClickListener(this);

    inputWrapper = (LinearLayout) findViewById(R.id.ll_input_wrapper);
    findViewById(R.id.ll_input_wrapper).setOnClickListener(this);

    addCarLayout = (FrameLayout) findViewById(R.id.ll_add_car);
    addCarLayout.setOnClickListener(this);

    scanFragment = (QrqodeScanFragment) getSupportFragmentManager().findFragmentById(R.id.qrcode_scan);

    serialInput = (EditText) findViewById(R.id.et_quan_num);
    serialInput.addTextChangedListener(new QuanNumWatcher(this));

    clearButton = (Button) findViewById(R.id.btn_x);
    clearButton.setOnClickListener(this);

    scanButton = (ImageButton) findViewById(R.id.ib_scan);
    scanButton.setOnClickListener(this);

    defaultCarSwitch = (MySwitchBtn) findViewById(R.id.set_defaultcar_check);
    defaultCarSwitch.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white,
        R.drawable.order_check);
    defaultCarSwitch.setSwitchState(isDefaultCar);
    defaultCarSwitch.setOnSwitchListener(new DefaultCarSwitchListener(this));

    activeCarLayout = (FrameLayout) findViewById(R.id.fl_layout_activecar);
    staticCarLayout = (FrameLayout) findViewById(R.id.fl_layout_staticcar);

    if (isNewBind) {
      bindButton.setText(getResources().getString(R.string.bind_ok));
      activeCarLayout.setVisibility(View.VISIBLE);
      staticCarLayout.setVisibility(View.GONE);
      initBanner();
      setScanMode(true);
    } else {
      bindButton.setText(getResources().getString(R.string.unbind_ok));
      serialInput.setText(terminalCode);
      serialInput.setEnabled(false);

      activeCarLayout.setVisibility(View.GONE);
      staticCarLayout.setVisibility(View.VISIBLE);
      initStaticCarSelector();
      setScanMode(false);
    }
  }

  final void unbindTerminal(String carId, String serialNum) {

    Request request = new Request();
    // serialNum goes into the URL unchanged, with no length check or substring here.
    request.setUrl("https://app.vehicle-service.example/user/v1/rest/terminals/unbinding?carId=" + carId + "&tmSerial=" + serialNum);
    request.setMethod(Request.METHOD_PUT);
    if (CommonUtils.isNetworkAvailable(this))
      new RequestExecutor(this).execute(request, new BindResponseCallback(this, R.string.hxz_unbind_success));
  }

  private void initStaticCarSelector() {
    staticCarSelector = (StaticCarSelectControl) findViewById(R.id.staticcar_selecter);
    staticCarSelector.setData(cars, automobileId);
  }

  private void initBanner() {

    bannerFlow = (ViewFlow) findViewById(R.id.vf_ad);
    CircleFlowIndicator indicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
    bannerFlow.setFlowIndicator(indicator);

    bannerAdapter = new StaticCarAdapter(this, this, automobileId);
    if (cars != null && cars.size() > 0) {
      // The cast requires the list returned by queryAll to be an ArrayList.
      carList = (ArrayList<CarContentBean>) cars;
      // 每页显示三辆车
      remainder = carList.size() % 3;
      // Rounds up. For example, 7 cars leave remainder 1, giving 7/3+1 = 3 pages, while 6 cars
      // give 2 pages.
      if (remainder == 0) {
        bannerPageCount = carList.size() / 3;
      }
      else {
        bannerPageCount = carList.size() / 3 + 1;
      }
      if (cars.get(0) != null) {
        // The first stored car becomes the one the bind button uses.
        firstAutomobileId = cars.get(0).getAutomobileId();
      }

      addCarLayout.setVisibility(View.GONE);
      activeCarLayout.setVisibility(View.VISIBLE);
      staticCarLayout.setVisibility(View.GONE);
    }
    else {
      // With no cars only the add-car entry is shown, and carList stays null when it is passed to
      // the adapter.
      addCarLayout.setVisibility(View.VISIBLE);
      activeCarLayout.setVisibility(View.GONE);
      staticCarLayout.setVisibility(View.GONE);
    }

    bannerAdapter.setCars(carList);
    bannerFlow.setAdapter(bannerAdapter);
    bannerAdapter.setSelectedIndex(0);
  }

  /**
   * Receives the messages posted by handleScanResult.
   */
  Handler handler = new ScanResultHandler(this);

  /**
   * 处理二维码扫描结果
   * 
   * @param scanResult 扫描结果
   */
  public void handleScanResult(String scanResult) {
    // Empty results are dropped. A valid result is sent as message 1 with the code under
    // "scan_num", so it is handled on the handler's thread.
    if (!AmountFormatter.isEmpty(scanResult)) {
      Message msg = new Message();
      msg.what = 1;

      Bundle data = new Bundle();
      data.putString("scan_num", scanResult);
      msg.setData(data);

      handler.sendMessage(msg);
    }
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.ll_add_car:
        launch(MyAddOrEditCarActivity.class);
        break;

      case R.id.ll_input_wrapper:
        KeyboardHelper.showKeyboard(serialInput, false);
        break;

      case R.id.btn_x:
        serialInput.setText("");
        break;
      case R.id.ib_scan:
        // The input's visibility tells which mode is active, so each press flips the mode and then
        // toggles the scanner.
        if (inputWrapper.getVisibility() == View.VISIBLE) {
          setScanMode(true);
        } else {
          setScanMode(false);
        }
        if (scanFragment != null)
          scanFragment.toggleScan();
        break;
      case R.id.bind_box_btn:

        terminalCode = serialInput.getText().toString().trim();

        // The id comes from firstAutomobileId, not from the carousel selection.
        automobileId = firstAutomobileId;

        // An empty id or the value "2" stops the action with a prompt to choose a car first.
        if (TextUtils.isEmpty(automobileId) || automobileId.equals("2")) {
          CommonUtils.showToast(this, getResources().getString(R.string.choose_car_first));
        }
        else {

          if (!TextUtils.isEmpty(terminalCode)) {

            if (isNewBind) {
              bindTerminal(automobileId, terminalCode);

            }
            else {

              AlertDialogBuilder builder = new AlertDialogBuilder(this);
              builder.setTitle(R.string.prompt);
              builder.setMessage(getString(R.string.hxz_dialog_message));
              builder.setPositiveButton(R.string.hxz_unbinddevices, new UnbindConfirmListener(this));
              builder.setNegativeButton(R.string.cancel, new DialogCancelListener());

              Dialog dialog = builder.create();
              // Not cancelable, so the user must pick either unbind or cancel.
              dialog.setCancelable(false);
              dialog.show();

            }
          }
          else {
            CommonUtils.showToast(this, getResources().getString(R.string.choose_hxz_first));
          }
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hxz_bindbox_by_qrcode);
    appContext = getApplicationContext();
    super.initTop();

    setTitle(getString(R.string.hxz_binddevices));

    automobileId = "";

    config = CarInfoHolder.getInstance();
    // config must be initialized before defaultAutomobileId is read below.
    config.init(appContext);

    isDefaultCar = false;
    isNewBind = false;

    isNewBind = getIntent().getBooleanExtra("isNewBind", false);

    if (isNewBind) {
      isDefaultCar = true;
    }
    else {
      terminalCode = getIntent().getStringExtra("TerminalCode");
      automobileId = getIntent().getStringExtra("AutomobileId");
      firstAutomobileId = automobileId;

      this.setTitle(getString(R.string.hxz_unbinddevices));

      // Unbind mode requires the AutomobileId extra, because a null id would make equals throw.
      if (automobileId.equals(config.defaultAutomobileId))
        isDefaultCar = true;
    }

    initDatabase();
    initViews();
  }

  @Override
  protected void onResume() {
    // If no cars were found before, it queries again and rebuilds the carousel, so a car added
    // through the add-car screen shows up on return.
    if (cars == null || cars.size() <= 0) {
      cars = database.queryAll(CarContentBean.class);
      initBanner();
    }
    super.onResume();

  }
}
