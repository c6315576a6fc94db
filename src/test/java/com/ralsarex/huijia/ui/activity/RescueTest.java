/*
 * Logs in, adds a default car for the user through the API, and requests rescue on the accurate
 * rescue screen. The first rescue type opens a confirm dialog. Continuing submits the request and
 * starts the records screen, whose list must then hold exactly one order.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.ui.dialog.RescueConfirmDialog;
import com.ralsarex.smxc.bean.AddUserAutoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * 道路救援：选一种救援方式，确认收费与联系电话后提交，救援记录里有这张救援单。
 * 用户先登录并有一辆车；需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class RescueTest {

    @Test
    public void requestsRescueAndSeesItInTheRecords() throws Exception {
        HuijiaSession.login();
        String userId = HuijiaApplication.getInstance().getCurrentUser().getUserId();
        ApiClient.getInstance().getFuserApi().addUserCar(new AddUserAutoVO(userId, "1", null, "C1111", "苏A54321", "1")).execute();

        final AccurateRescueActivity rescue = Steps.open(AccurateRescueActivity.class);
        final RecyclerView types = rescue.findViewById(R.id.rv_rescue_type);
        // A fragment must be attached before a type is chosen.
        Steps.await("map with the car", () -> rescue.getSupportFragmentManager().getFragments().size() > 0);
        Steps.row(types, 0).performClick();
        // The latest dialog is polled until it is the rescue confirm dialog, so the test does not
        // tap a dialog that is not shown yet.
        Steps.await("charges", () -> ShadowDialog.getLatestDialog() instanceof RescueConfirmDialog);

        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_continue).performClick();
        Intent records = Steps.awaitStarted(rescue);
        assertEquals(RescueRecordActivity.class.getName(), records.getComponent().getClassName());

        final RescueRecordActivity list = Steps.open(RescueRecordActivity.class, records);
        final RecyclerView orders = Steps.find(list.findViewById(R.id.srv_record_list), RecyclerView.class);
        // Exactly one record holds only if this user had no rescue orders before.
        Steps.await("record listed", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
    }
}
