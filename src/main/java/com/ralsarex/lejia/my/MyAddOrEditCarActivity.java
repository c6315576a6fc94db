/*
 * Screen for adding a new car or editing an existing one, with all form data held in one CarVO,
 * carInfo. onCreate builds the form and registers a receiver for car-picture broadcasts. If the
 * intent carries a CarContentBean, onCreate copies it into carInfo and fills the fields. The save
 * button validates the inputs, copies them into carInfo through collectCarInput, then sends a JSON
 * POST when the car has no automobile id or a PUT when it has one. A photo picked from the album
 * or taken with the camera comes back through onActivityResult as a scaled bitmap plus bytes,
 * which uploadCarPhoto can send as a multipart POST.
 */
package com.ralsarex.lejia.my;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.ScreenHelper;
import com.ralsarex.framework.util.StringHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.requestbean.CarVO;
import com.ralsarex.lejia.bean.my.requestbean.CarVORequsetBean;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.my.choosecar.MycarBrandActivity;
import com.ralsarex.lejia.my.dataparser.AddCarResultPaser;
import com.ralsarex.lejia.my.dataparser.CarQuerryParser;
import com.ralsarex.lejia.my.dataparser.GetUserHeadParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.BitmapBytesUtils;
import com.ralsarex.lejia.pub.utils.BitmapHelper;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.pub.utils.PicChooseUtil;
import com.ralsarex.lejia.pub.utils.TakePhotoUtiles;
import com.ralsarex.lejia.pub.widget.DateSelector;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MyAddOrEditCarActivity extends VehicleActivity {

    private TextView carTimeView;
    private EditText carEngineInput;
    private EditText carMilesInput;
    private ImageView carPhotoView;
    private EditText carStructureInput;
    private EditText carNoInput;
    TextView carTypeView;
    private DateSelector timePicker;
    private BitmapHelper helper;
    private CarPicReceiver picReceiver;
    private Bitmap carPhotoBitmap;
    /**
     * Bytes of the most recently picked photo; onActivityResult sets this only when a bitmap was
     * actually decoded.
     */
    byte[] carPhotoBytes;
    private Button saveCarButton;
    /**
     * Both flag fields come from intent extras whose keys differ only in case, "flag" and "FLAG",
     * and are stored separately.
     */
    String flag;
    String flagUpper;

    /**
     * Non-null only when the screen was opened for editing. When its isVipCar value is "1",
     * showCarInfo locks the form fields.
     */
    private CarContentBean editingCar;
    private Resources resources;

    /**
     * Working model shared by showCarInfo, collectCarInput, the save checks and the instance-state
     * callbacks. In add mode it starts as an empty CarVO; in edit mode it is a CarVO built from
     * editingCar.
     */
    CarVO carInfo;
    boolean photoChanged; //用户是否改变爱车图片

    /**
     * Normalised by CommonUtils.formatSuffix. The album path takes it from the file name's
     * extension, while the camera path always uses "jpg".
     */
    String photoSuffix;

    /**
     * Only addCar shows this dialog, and addCar dismisses it itself only when there is no network.
     */
    ProgressDialog loadingDialog;

    /**
     * Needs setContentView and the resources field to be set first, since it looks up views and
     * title strings. The title and button start in add mode, and onCreate switches them to edit
     * mode afterwards.
     */
    private void initViews() {
        super.initTop();
        super.setTitle(resources.getString(R.string.title_add_car));

        saveCarButton = (Button) findViewById(R.id.save_car_btn);
        saveCarButton.setText(R.string.btn_add_text);
        carPhotoView = (ImageView) findViewById(R.id.my_car_photo);
        carTypeView = (TextView) findViewById(R.id.choose_car_type);
        carNoInput = (EditText) findViewById(R.id.car_no_input);
        carStructureInput = (EditText) findViewById(R.id.car_structure_input);
        carEngineInput = (EditText) findViewById(R.id.car_engine_input);
        carMilesInput = (EditText) findViewById(R.id.car_miles_input);
        carTimeView = (TextView) findViewById(R.id.car_time_input);
        //添加按钮
        saveCarButton.setOnClickListener(this);
        //设置头像和车型
        carPhotoView.setOnClickListener(this);
        carTypeView.setOnClickListener(this);
        //基本信息：下次保养时间
        carTimeView.setOnClickListener(this);
    }


    /**
     * Inputs that are null or shorter than 9 bytes are ignored. Otherwise the bytes go as a
     * multipart POST to the pictures path of the given car id, handled by GetUserHeadParser and
     * UploadCarPhotoListener. When offline, no request is sent and nothing is reported.
     */
    final void uploadCarPhoto(final byte[] photoBs, final String carId, String photoSuffix) {
        if (photoBs == null || photoBs.length < 9) {
            return;
        }
        GetUserHeadParser parser = new GetUserHeadParser();
        Request request = new Request<>();
        request.setUrl("https://app.carservice.example/user/v1/rest/car/" + carId + "/pictures");
        request.setMethod(Request.METHOD_POST);
        request.setContentType(Request.CONTENT_MULTIPART);
        request.setFile(photoBs, photoSuffix);
        if (CommonUtils.isNetworkAvailable(this)) {
            request.setParser(parser);
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new UploadCarPhotoListener(this));
        }
    }

    /**
     * Requires carInfo to be non-null. The car type line joins brand and series with one space, so
     * brand "A" and series "B" display as "A B". For a VIP car, every field except the photo is
     * locked, so the photo can still be changed.
     */
    final void showCarInfo() {
        if (!StringHelper.isEmpty(carInfo.getPhoto())) {
            ImageLoader2.getInstance().displayImage(carInfo.getPhoto(), carPhotoView);
        }
        carTypeView.setText(carInfo.getCarBrand() + " " + carInfo.getCarSeries());
        carNoInput.setText(carInfo.getAutoTag());
        carStructureInput.setText(carInfo.getFrameNo());
        carEngineInput.setText(carInfo.getEngine());
        carMilesInput.setText(carInfo.getMilage());
        carTimeView.setText(carInfo.getNextMaintainDate());
        if (editingCar != null && editingCar.getIsVipCar() != null && editingCar.getIsVipCar().equals("1")) {
            carTypeView.setClickable(false);
            carTimeView.setClickable(false);
            carNoInput.setEnabled(false);
            carStructureInput.setEnabled(false);
            carEngineInput.setEnabled(false);
            carMilesInput.setEnabled(false);
        }
    }

    /**
     * Copies the form into carInfo. The plate and frame number are upper-cased and then trimmed,
     * while the engine number and mileage are only trimmed. Besides save, onStop also calls this
     * so that carInfo reflects what was typed.
     */
    private void collectCarInput() {
        //车牌号
        carInfo.setAutoTag(carNoInput.getText().toString().toUpperCase().trim());
        //车架号
        carInfo.setFrameNo(carStructureInput.getText().toString().toUpperCase().trim());
        //发动机
        carInfo.setEngine(carEngineInput.getText().toString().trim());
        //行驶里程
        carInfo.setMilage(carMilesInput.getText().toString().trim());
        //下次保养时间
        String nextMaintainDateStr = carTimeView.getText().toString().trim();
        // When the date view still shows the empty-date prompt, null is stored so the prompt text
        // is never sent as a date.
        if (nextMaintainDateStr.equals(resources.getString(R.string.tip_empty_car_time))) {
            carInfo.setNextMaintainDate(null);
        } else {
            carInfo.setNextMaintainDate(nextMaintainDateStr);
        }
    }

    /**
     * Serialises the whole carInfo, including its automobile id, as the JSON body of a PUT with no
     * parser set. When offline, nothing is sent.
     */
    private void updateCar() {
        String params = JSON.toJSONString(carInfo);
        Request request = new Request<>();
        request.setUrl("https://app.carservice.example/user/v1/rest/cars");
        request.setMethod(Request.METHOD_PUT);
        request.setContentType(Request.CONTENT_JSON);
        request.setBody(params);
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(request, new UpdateCarListener(this));
        }

    }

    /**
     * Shows its own progress dialog first, which is why the executor's progress display is turned
     * off below.
     */
    private void addCar() {
        loadingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.frame_tip_loading_date));
        //准备车辆数据
        CarVORequsetBean requsetBean = new CarVORequsetBean();
        requsetBean.setCarBrand(this.carInfo.getCarBrand());
        requsetBean.setCarFactory(this.carInfo.getCarFactory());
        requsetBean.setCarSeries(this.carInfo.getCarSeries());
        requsetBean.setCarType(this.carInfo.getCarType());
        requsetBean.setFrameNo(this.carInfo.getFrameNo());
        requsetBean.setAutoTag(this.carInfo.getAutoTag());
        requsetBean.setBrandId(this.carInfo.getBrandId());
        requsetBean.setFactoryId(this.carInfo.getFactoryId());
        requsetBean.setSeriesId(this.carInfo.getSeriesId());
        requsetBean.setEngine(this.carInfo.getEngine());
        requsetBean.setMilage(this.carInfo.getMilage());
        requsetBean.setNextMaintainDate(this.carInfo.getNextMaintainDate());
        requsetBean.setTypeId(this.carInfo.getTypeId());

        String params = JSON.toJSONString(requsetBean);
        Request request = new Request<>();
        request.setUrl("https://app.carservice.example/user/v1/rest/cars");

        request.setMethod(Request.METHOD_POST);
        request.setContentType(Request.CONTENT_JSON);
        request.setBody(params);

        if (CommonUtils.isNetworkAvailable(this)) {
            AddCarResultPaser addCarParser = new AddCarResultPaser();
            request.setParser(addCarParser);
            RequestExecutor executor = new RequestExecutor(this);
            executor.setShowProgress(false);
            executor.execute(request, new AddCarListener(this));
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * The receiver listens only for "car_pic_broadcast_action" and is unregistered in onDestroy.
     */
    private void registerPicReceiver() {
        IntentFilter carPicReceiverFilter = new IntentFilter();
        carPicReceiverFilter.addAction("car_pic_broadcast_action");
        picReceiver = new CarPicReceiver(this);
        registerReceiver(picReceiver, carPicReceiverFilter);
    }


    /**
     * Bottom-sheet style picker with album, camera and cancel options. The album and camera
     * listeners get the dialog so they can close it.
     */
    private void showPickPhotoDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.my_pick_img_dialog, null);
        TextView optionOneView = (TextView) contentView.findViewById(R.id.tv_option_one);
        optionOneView.setText(R.string.choose_from_album);
        TextView optionTwoView = (TextView) contentView.findViewById(R.id.tv_option_two);
        optionTwoView.setText(R.string.choose_from_camera);
        TextView optionCancelView = (TextView) contentView.findViewById(R.id.tv_dialog_cancel);

        final Dialog dialog = new Dialog(this, R.style.call_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenHelper.getScreenWidth(this);
        dialog.getWindow().setAttributes(layoutParams);

        optionCancelView.setOnClickListener(new DialogDismissListener(dialog));
        optionOneView.setOnClickListener(new PickFromAlbumListener(this, dialog));
        optionTwoView.setOnClickListener(new PickFromCameraListener(this, dialog));
    }


    /**
     * Fetches the first page of up to 100 cars with no progress display, passing the result to
     * ReloadCarListListener. When offline, nothing is sent.
     */
    final void loadCarList() {
        CarQuerryParser parser = new CarQuerryParser();
        Request request = new Request<>();
        request.setMethod(Request.METHOD_GET);
        request.setParser(parser);
        String url = "https://app.carservice.example/user/v1/rest/cars";

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", "0");
        params.put("size", "100");
        request.setUrl(url);
        request.setParams(params);
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor executor = new RequestExecutor(this);
            executor.setShowProgress(false);
            executor.execute(request, new ReloadCarListListener(this));
        }
    }

    /**
     * carPhotoBitmap is cleared first, so a bitmap from an earlier pick can never be reused. With
     * RESULT_OK, an unknown request code or a failed decode leaves it null and shows the
     * camera_exception toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        carPhotoBitmap = null;
        if (resultCode == RESULT_OK) {
            String photoPath;
            switch (requestCode) {
                case 0x14:// 从相册获取图片
                    Uri uri = data.getData();
                    // Reads the file path from the "_data" column of the returned content URI. If
                    // that column is absent, getColumnIndex gives -1, the bitmap stays null and
                    // the error toast follows.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        if (columnIndex >= 0) {
                            String localFileName = cursor.getString(columnIndex);
                            // The picture is decoded at a reduced size through getSmallPicFromPath
                            // with 300 and 200 as the size arguments.
                            carPhotoBitmap = PicChooseUtil.getSmallPicFromPath(getApplicationContext(), localFileName, 300, 200);
                            photoSuffix = CommonUtils.formatSuffix(CommonUtils.getFileExtension(localFileName));
                        }
                    }
                    if (cursor != null)
                        cursor.close();
                    break;
                case 0x1e:// 从照相机获取图片
                    // The camera writes to temp path 0; helper.savePhoto runs on that path before
                    // it is decoded.
                    photoPath = TakePhotoUtiles.getDefaultTempPath(this, 0);
                    helper.savePhoto(this, photoPath);
                    carPhotoBitmap = PicChooseUtil.getSmallPicFromPath(getApplicationContext(), photoPath, 300, 200);
                        photoSuffix = CommonUtils.formatSuffix("jpg");
                    break;
                default:
                    break;
            }
            // Only a successful decode marks the photo as changed, fills carPhotoBytes and updates
            // the preview.
            if (carPhotoBitmap != null) {
                System.gc();
                System.gc();
                System.gc();
                photoChanged = true;
                carPhotoBytes = BitmapBytesUtils.toBytes(carPhotoBitmap);
                carPhotoView.setImageBitmap(carPhotoBitmap);
            } else {
                CommonUtils.showToast(this, R.string.camera_exception);
            }

        }
    }

    /**
     * The photo row opens the picker, the type row opens brand selection, and the date row opens
     * the date selector. Save is handled below.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.my_car_photo:
                showPickPhotoDialog();
                break;
            case R.id.choose_car_type:  //选择车型
                launch(MycarBrandActivity.class);
                break;
            case R.id.car_time_input:  //选择下次保养时间
                timePicker.show();
                break;
            // Save checks run in order and stop at the first failure with a toast and no request:
            // brand, plate present, plate valid, frame number present, engine number present, then
            // engine number length. For example, engine "12345" has 5 characters and gets
            // tip_wrong_engine_length. Values are checked trimmed but not upper-cased;
            // collectCarInput upper-cases them afterwards.
            case R.id.save_car_btn: //保存爱车
                //没有车款，不能添加
                if (StringHelper.isEmpty(carInfo.getCarBrand())) {
                    CommonUtils.showToast(this, R.string.tip_empty_car_type);
                    break;
                }
                String autoTag = carNoInput.getText().toString().trim();
                if (StringHelper.isEmpty(autoTag)) {
                    CommonUtils.showToast(this, R.string.tip_empty_car_no);
                    break;
                }
                if (!CommonUtils.isValidCarNo(autoTag)) {
                    CommonUtils.showToast(this, R.string.tip_wrong_car_no);
                    break;
                }
                String frameNo = carStructureInput.getText().toString().trim();
                if (StringHelper.isEmpty(frameNo)) {
                    CommonUtils.showToast(this, R.string.tip_empty_car_structure);
                    break;
                }
                String engineNo = carEngineInput.getText().toString().trim();
                if (StringHelper.isEmpty(engineNo)) {
                    CommonUtils.showToast(this, R.string.tip_empty_car_engine);
                    break;
                }
                if (engineNo.length() < 6) {
                    CommonUtils.showToast(this, R.string.tip_wrong_engine_length);
                    break;
                }

                // Clears the empty-date prompt if carInfo still holds it; collectCarInput then
                // reads the date again from the view.
                String maintainDate = carInfo.getNextMaintainDate();
                if (resources.getString(R.string.tip_empty_car_time).equals(maintainDate)) {
                    carInfo.setNextMaintainDate(null);
                }

                MobclickAgent.onEvent(this, "CAR_add01");

                collectCarInput();

                // An empty automobile id means the car does not exist on the server yet, so it is
                // created with a POST; otherwise it is updated with a PUT.
                if (StringHelper.isEmpty(carInfo.getAutomobileId())) {
                    addCar();
                } else {
                    updateCar();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the layout and resources come before initViews, carTimeView must exist before
     * the date selector targets it, and the edit-mode copy replaces the empty CarVO only after the
     * views exist for showCarInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_add_or_edit_car);
        photoChanged = false;
        resources = getResources();
        registerPicReceiver();
        initViews();
        timePicker = new DateSelector(this);
        timePicker.setTargetView(carTimeView);
        timePicker.setShowTime(false);
        helper = BitmapHelper.getInstance();
        flag = getIntent().getStringExtra("flag");
        flagUpper = getIntent().getStringExtra("FLAG");
        carInfo = new CarVO();
        editingCar = (CarContentBean) getIntent().getSerializableExtra("CarContentBean");
        if (editingCar != null) {
            carInfo = new CarVO(editingCar);
            LogUtil.e("oncreate", carInfo.toString());
            setTitle(resources.getString(R.string.title_edit_car));
            saveCarButton.setText(R.string.btn_edit_text);
            LogUtil.e("MyAddOrEditCarActivity",carInfo.toString());
            showCarInfo();
        }

    }

    /**
     * If unregistering the receiver throws, the activity is finished instead of the exception
     * being passed on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(picReceiver);
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * The bundle key matches the intent extra name, but here it holds the CarVO saved in
     * onSaveInstanceState. Only the four text inputs are refilled; the type and date views are
     * not.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        CarVO car = (CarVO) savedInstanceState.getSerializable("CarContentBean");
        carInfo = car;
        carNoInput.setText(car.getAutoTag());
        carStructureInput.setText(car.getFrameNo());
        carEngineInput.setText(car.getEngine());
        carMilesInput.setText(car.getMilage());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("CarContentBean", carInfo);
    }

    /**
     * collectCarInput runs before super.onStop so that carInfo holds the typed values.
     */
    @Override
    protected void onStop() {
        collectCarInput();
        super.onStop();
    }
}
