/*
 * Covers adding a personal car-wash technician by phone and showing him afterwards, logged in
 * through HuijiaSession against the backend replacement. The first test tries an unknown number
 * and expects the server's message as a toast. It then tries a known number, which opens the
 * detail screen. The second test adds worker W1 from his detail screen, then opens the technician
 * list from the personal info screen. It compares the status label in the list row with the one on
 * the reopened detail screen.
 */
package com.ralsarex.smxc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.ui.activity.MyPersonalInfoActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.AddMeicheshiActivity;
import com.ralsarex.smxc.ui.activity.MeicheshiDetailActivity;
import com.ralsarex.smxc.ui.activity.MyMeicheshiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * 添加专属美车师：输入美车师的手机号，找不到时提示服务器的消息，找到后打开他的详情页；
 * 添加后“我的美车师”列表与详情页显示同一状态，状态的字在彩色底上是白色，看得清。需要后端替身（stubs/server）。
 */
@RunWith(RobolectricTestRunner.class)
public class AddTechnicianTest {

    @Test
    public void findsTechnicianByPhoneAndShowsHim() throws Exception {
        HuijiaSession.login();
        AddMeicheshiActivity add = Steps.open(AddMeicheshiActivity.class);
        ((EditText) add.findViewById(R.id.tv_phone)).setText("13900009999");
        // Clearing toasts first means the await below can only match a toast raised by this click.
        ShadowToast.reset();
        Steps.click(add, R.id.btn_next);
        // The expected text is the message the server returns for an unknown number.
        Steps.await("未找到该美车师", () -> "未找到该美车师".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) add.findViewById(R.id.tv_phone)).setText("13900000001");
        Steps.click(add, R.id.btn_next);
        // A number that is found starts the detail screen; awaitStarted waits for that intent.
        Intent toDetail = Steps.awaitStarted(add);
        assertEquals(MeicheshiDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        final MeicheshiDetailActivity detail = Steps.open(MeicheshiDetailActivity.class, toDetail);
        // The name arrives asynchronously, so the test waits on it rather than asserting once.
        Steps.await("technician", () -> "张师傅".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void listAndDetailShowTheSameStatus() throws Exception {
        HuijiaSession.login();
        MeicheshiDetailActivity detail = Steps.open(MeicheshiDetailActivity.class,
                Steps.intent(MeicheshiDetailActivity.class).putExtra("worker_id", "W1"));
        Steps.click(detail, R.id.btn_add);
        // Adding finishes the detail screen; waiting for that makes sure the add went through
        // before the list is read.
        Steps.await("added", detail::isFinishing);

        MyPersonalInfoActivity info = Steps.open(MyPersonalInfoActivity.class);
        Steps.click(info, R.id.layout_common_meicheshi);
        MyMeicheshiActivity mine = Steps.open(MyMeicheshiActivity.class, Steps.awaitStarted(info));
        final RecyclerView list = ((SuperRecyclerView) mine.findViewById(R.id.srv_data_list)).getRecyclerView();
        // Exactly one row is expected: the technician just added.
        Steps.await("my technicians", () -> list.getAdapter().getItemCount() == 1);
        // Steps.row gives the view at position 0, so its status can be read and the row clicked.
        View row = Steps.row(list, 0);
        String listed = ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
        assertReadable((TextView) row.findViewById(R.id.tv_status));

        Steps.click(row);
        final MeicheshiDetailActivity shown = Steps.open(MeicheshiDetailActivity.class, Steps.awaitStarted(mine));
        Steps.await("detail", () -> "张师傅".equals(((TextView) shown.findViewById(R.id.tv_name)).getText().toString()));
        // The list row and the detail screen must show the same status text.
        assertEquals(listed, ((TextView) shown.findViewById(R.id.tv_status)).getText().toString());
        assertReadable((TextView) shown.findViewById(R.id.tv_status));
    }

    /** 状态的字是白色，底色不是白色 */
    private static void assertReadable(TextView status) {
        // getCurrentTextColor is the color for the view's current state, compared with opaque
        // white.
        assertEquals(Color.WHITE, status.getCurrentTextColor());
        // The background is cast to GradientDrawable, and the cast fails for any other type; its
        // default color must differ from white so the white text stands out.
        assertNotEquals(Color.WHITE, ((GradientDrawable) status.getBackground()).getColor().getDefaultColor());
    }
}
