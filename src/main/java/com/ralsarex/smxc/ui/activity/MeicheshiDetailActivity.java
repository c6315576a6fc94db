/*
 * Shows one worker's profile and lets the user add that worker. onCreate attaches the presenter,
 * reads the worker ID from the launching Intent, and asks the presenter for the detail and for
 * whether the worker is already added. The presenter answers through the UserSpecialView
 * callbacks: showSpecialDetail fills the views and showResult can hide the add layout. Pressing
 * the add button calls completeSpecial, and onSpecialCompleted broadcasts the success on EventBus
 * and closes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.support.ToggleCallback;
import com.ralsarex.huijia.ui.widget.RadioLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;
import com.ralsarex.smxc.ui.presenter.UserSpecialPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class MeicheshiDetailActivity extends HuijiaActivity implements UserSpecialPresenter.UserSpecialView {
  @Bind(R.id.civ_photo)
  CircleImageView mCivPhoto;
  @Bind(R.id.tv_name)
  TextView mTvName;
  @Bind(R.id.tv_status)
  TextView mTvStatus;
  @Bind(R.id.rb_score)
  RatingBar mRbScore;
  @Bind(R.id.tv_service_times)
  TextView mTvServiceTimes;
  @Bind(R.id.tv_position)
  TextView mTvPosition;
  @Bind(R.id.tv_service_location)
  TextView mTvServiceLocation;
  @Bind(R.id.tv_phone)
  TextView mTvPhone;
  @Bind(R.id.tv_service_slogan)
  TextView mTvServiceSlogan;
  @Bind(R.id.layout_add)
  View mLayoutAdd;
  @Bind(R.id.tv_score)
  TextView mTvScore;
  @Bind(R.id.radio_layout_skill)
  RadioLayout mRadioLayoutSkill;
  private UserSpecialPresenter presenter = new UserSpecialPresenter();
  private String workerId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_meicheshi_detail);
    presenter.attach(this);
    // Stays null when the Intent lacks the "worker_id" extra, and is passed to the presenter
    // unchecked.
    workerId = getIntent().getStringExtra("worker_id");
    // The skill labels are styled before any data request, so the later setDataList call renders
    // with this look.
    mRadioLayoutSkill.setTextStyle(R.drawable.shape_gray, R.color.white, 12);
    mRadioLayoutSkill.setLabelPadding(AndroidUtils.dipToPx(4), 0, AndroidUtils.dipToPx(4), 0);
    mRadioLayoutSkill.setLabelSize(AndroidUtils.dipToPx(20), AndroidUtils.dipToPx(2), AndroidUtils
        .dipToPx(8));
    presenter.loadSpecialDetail(workerId);
    presenter.checkSpecialResult(workerId); // 是否收藏了
  }

  @Override
  protected void onDestroy() {
    // Pairs with attach in onCreate.
    presenter.detach();
    super.onDestroy();
  }

  @Override
  public void showSpecials(ArrayList<UserSpecialVO> specials) {
  }

  @Override
  public void showResult(boolean cancelled) {
    // Only a true result hides the add layout; false leaves it as the layout declared it.
    if (cancelled) {
      mLayoutAdd.setVisibility(View.GONE);
    }
  }

  @Override
  public void showSpecialDetail(UserSpecialDetailVO vo) {
    // vo is dereferenced without a null check, so the presenter must pass a non-null detail. An
    // empty icon URL skips loading and keeps whatever image the view already shows.
    if (!TextUtils.isEmpty(vo.getWorkerIcon())) {
      ImageLoaderHelper.getInstance().displayImage(vo.getWorkerIcon(), mCivPhoto);
    }
    if (!TextUtils.isEmpty(vo.getWorkerName())) {
      mTvName.setText(vo.getWorkerName().substring(0, 1) + "师傅"); // 姓名第一个字+师傅
    }
    mRbScore.setRating(vo.getScore());
    mTvStatus.setText(vo.getStatusName());
    // The same score drives both the star rating above and this numeric label.
    mTvScore.setText(String.valueOf(vo.getScore()));
    // Status 2 gets the gray badge and 1 the red one. Any other value, including 0 or a negative
    // code, gets the green one.
    if (vo.getStatus() == 2) {
      mTvStatus.setBackground(getResources().getDrawable(R.drawable.shape_gray));
    } else if (vo.getStatus() == 1) {
      mTvStatus.setBackground(getResources().getDrawable(R.drawable.shape_red));
    } else {
      mTvStatus.setBackground(getResources().getDrawable(R.drawable.shape_green));
    }
    mTvServiceLocation.setText(vo.getAddress());
    mTvPhone.setText(vo.getWorkerPhone());
    mTvServiceTimes.setText(String.valueOf(vo.getServiceTimes()));
    mTvPosition.setText(String.valueOf(vo.getRank()));
    mRadioLayoutSkill.setDataList(vo.getSkills());
    mRadioLayoutSkill.setOnSelectChangedListener(new ToggleCallback() {
      @Override
      public void onToggle(int position, boolean checked) {
      }
    });
  }

  @Override
  public void onSpecialCompleted() {
    // Posted before finish() so EventBus subscribers learn of the addition even though this screen
    // closes right after.
    EventBus.getDefault().post(new MeicheshiOperateEvent(MeicheshiOperateEvent.CODE_ADD_SUCCESS));
    AndroidUtils.showToast("添加成功");
    finish();
  }

  @Override
  public void onSpecialCancelled() {
  }

  @OnClick(R.id.btn_add)
  public void onViewClicked() {
    // The screen stays open until the presenter reports back through onSpecialCompleted.
    presenter.completeSpecial(workerId);
  }
}
