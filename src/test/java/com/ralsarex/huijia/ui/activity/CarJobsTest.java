/*
 * Exercises the car screens, logging in before each test and checking each change against the car
 * list that api() returns. One test walks the add flow and opens the model picker's last step
 * directly, with the earlier picker choices passed as extras. It expects the chosen model to come
 * back to the add screen. The other tests first seed cars through the API, then change the default
 * car, delete a car, or set the mileage on the detail screen, each time waiting until the backend
 * and the screen agree.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiService;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.smxc.bean.AddUserAutoVO;
import com.ralsarex.smxc.bean.UserAutoVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 爱车：经车型选择页添加一辆车；在我的车辆列表里设默认车、删除车辆；在车辆详情里改行驶里程。
 * 用户先登录；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {

    /**
     * Car list and car add calls go through getFuserApi; the mileage check instead reads the car
     * through getAppApi.
     */
    private static ApiService api() {
        return ApiClient.getInstance().getFuserApi();
    }

    @Before
    public void login() throws Exception {
        HuijiaSession.login();
    }

    @Test
    public void addsACarThroughTheModelPicker() throws Exception {
        final EditCarActivity edit = Steps.open(EditCarActivity.class, Steps.intent(EditCarActivity.class).putExtra("type", "add"));
        Steps.click(edit, R.id.tv_car_brand);
        assertEquals(MyAddCarOneActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        // 选到车型的最后一步：点一个款型，选择结果回到添加页
        final MyAddCarFiveActivity models = Steps.open(MyAddCarFiveActivity.class, Steps.intent(MyAddCarFiveActivity.class)
                .putExtra("brandId", "B1").putExtra("brandName", "大众").putExtra("carId", "S11").putExtra("carName", "朗逸")
                .putExtra("ccId", "D111").putExtra("ccName", "1.6L").putExtra("years", "2016"));
        final ListView list = models.findViewById(R.id.listview);
        Steps.await("models", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Picks the first model; the result must arrive on the still-open add screen, whose brand
        // text then begins with the brand name.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Steps.await("model chosen", () -> ((TextView) edit.findViewById(R.id.tv_car_brand)).getText().toString().startsWith("大众"));

        ((TextView) edit.findViewById(R.id.et_license)).setText("苏A12345");
        ((TextView) edit.findViewById(R.id.tv_car_color)).setText("白");
        Steps.click(edit, R.id.btn_finish);
        Steps.await("car added", edit::isFinishing);
        List<UserAutoVO> cars = api().getUserCars().execute().body();
        // A count of exactly 1 holds only if the logged-in user has no cars before this test.
        assertEquals(1, cars.size());
        assertEquals("苏A12345", cars.get(0).getAutoTag());
    }

    @Test
    public void setsDefaultCarAndDeletesACar() throws Exception {
        String userId = com.ralsarex.huijia.HuijiaApplication.getInstance().getCurrentUser().getUserId();
        // Seeds two cars that differ in plate and in the last constructor argument; isDefault
        // later reads the default flag as the string "1".
        api().addUserCar(new AddUserAutoVO(userId, "1", null, "C1111", "苏A00001", "1")).execute();
        api().addUserCar(new AddUserAutoVO(userId, "3", null, "C2111", "苏A00002", "0")).execute();

        final MyCarActivity myCars = Steps.open(MyCarActivity.class);
        final RecyclerView list = Steps.find(myCars.findViewById(R.id.srv_car_list), RecyclerView.class);
        Steps.await("cars", () -> list.getAdapter().getItemCount() == 2);
        // The row order is not fixed, so this checks whether row 1 shows 苏A00002 and otherwise
        // takes row 0; e.g. if row 1 shows 苏A00001, second is 0.
        int second = "苏A00002".equals(((TextView) Steps.row(list, 1).findViewById(R.id.tv_car_no)).getText().toString()) ? 1 : 0;
        Steps.row(list, second).findViewById(R.id.tv_default).performClick();
        Steps.await("default changed", () -> isDefault("苏A00002"));

        // Deletes whichever car is in row 0 after the default change, so either plate may go; only
        // the counts are checked afterwards.
        Steps.row(list, 0).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tbtn_confirm).performClick();
        // The backend count and the list size are awaited separately, because the list can still
        // show two rows after the delete is stored.
        Steps.await("car deleted", () -> api().getUserCars().execute().body().size() == 1);
        Steps.await("list reloaded", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void editsTheMileageOnTheCarDetail() throws Exception {
        String userId = com.ralsarex.huijia.HuijiaApplication.getInstance().getCurrentUser().getUserId();
        api().addUserCar(new AddUserAutoVO(userId, "1", null, "C1111", "苏A00001", "1")).execute();
        // The detail screen gets an AutoVO holding only the car id, so the plate awaited below
        // must have been loaded from the backend.
        final String carId = api().getUserCars().execute().body().get(0).getAutoId();
        AutoVO car = new AutoVO();
        car.setAutomobileId(carId);

        final MyCarDetailActivity detail = Steps.open(MyCarDetailActivity.class,
                Steps.intent(MyCarDetailActivity.class).putExtra("autoVO", car));
        Steps.await("detail", () -> "苏A00001".equals(((TextView) detail.findViewById(R.id.tv_car_no)).getText().toString()));
        Steps.click(detail, R.id.tv_car_miles);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("12000");
        input.findViewById(R.id.tv_confirm).performClick();
        Steps.await("mileage saved", () -> {
            AutoVO saved = ApiClient.getInstance().getAppApi().getCar(carId).execute().body();
            // A null body counts as not yet saved, so the wait keeps polling instead of failing.
            return saved != null && saved.getMilage() == 12000;
        });
        // Saving the mileage must leave one car rather than adding another.
        assertEquals(1, api().getUserCars().execute().body().size());
    }

    /**
     * Returns the default flag of the first car with this plate, and false when no car has it.
     */
    private static boolean isDefault(String plate) throws Exception {
        for (UserAutoVO car : api().getUserCars().execute().body()) {
            if (plate.equals(car.getAutoTag())) {
                return "1".equals(car.getIsDefault());
            }
        }
        return false;
    }
}
