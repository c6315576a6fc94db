/*
 * Lets the user activate a rescue card by entering a card number and password and choosing one of
 * their cars from a three-column grid. onCreate attaches a BankCardPresenter and asks it to load
 * cars. showCars fills the shared cars list, preselects the first car and installs the adapter,
 * whose last tile is an add-car entry. Tile taps come back through onItemClick, which updates
 * selectedIndex and selectedCarId or opens MyAddCarOneActivity, and a RefreshCarListEvent reloads
 * the list. onActiveClick sends the card details with the selected car id to the presenter;
 * onActiveSuccess posts RescueCardBindEvent and closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.RescueCardBindEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.presenter.BankCardPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 激活救援卡
 */
public class MyActiveRescueCardActivity extends HuijiaActivity implements BankCardPresenter.BankCardView,OnItemClickListener{

    @Bind(R.id.et_card_no)
    EditText et_card_no;
    @Bind(R.id.et_card_password)
    EditText et_card_password;
    @Bind(R.id.btn_active)
    Button btn_active;
    @Bind(R.id.rv_cars)
    RecyclerView rv_cars;

    private BankCardPresenter presenter;
    /**
     * Grid position of the highlighted car tile, kept in step with selectedCarId; -1 after the add
     * tile is tapped means no car tile is highlighted.
     */
    private int selectedIndex = 0;
    /**
     * Id of the car the card is bound to; while it is null or empty, onActiveClick refuses to send
     * the request.
     */
    private String selectedCarId;
    /**
     * Backing list read directly by ChooseCarAdapter; it is created in onCreate, before the
     * adapter is ever attached.
     */
    private ArrayList<AutoVO> cars;
    private ChooseCarAdapter carAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active_rescue_card);

        presenter = new BankCardPresenter();
        presenter.attach(this);

        carAdapter = new ChooseCarAdapter();
        cars = new ArrayList<>();

        // The adapter is not attached here, only in showCars or onError, so the grid stays empty
        // until the presenter answers.
        rv_cars.setLayoutManager(new GridLayoutManager(this, 3));
        carAdapter.setItemClickListener(this);
        // The presenter answers through showCars or onError on this view.
        presenter.loadCars();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showMessage(String message) {
        AndroidUtils.showToast(message);
    }

    @OnClick(R.id.btn_active)
    public void onActiveClick() {
        String cardNo = et_card_no.getText().toString().trim();
        String password = et_card_password.getText().toString().trim();
        // The car check gates the request: after the add tile is tapped selectedCarId is null, so
        // this toast asks the user to pick or add a car.
        if (TextUtils.isEmpty(selectedCarId)) {
            AndroidUtils.showToast("请选择一辆车或者添加车辆");
            return;
        }
        presenter.activeCard(cardNo, password, selectedCarId);
    }

    @Override
    public void onActiveSuccess(int achar) {
        AndroidUtils.showToast("激活成功");
        // Subscribers to RescueCardBindEvent are told a card was bound before this screen
        // finishes.
        PubEventBus.getInstance().post(new RescueCardBindEvent());
        finish();
    }

    @Override
    public void showCars(ArrayList<AutoVO> autoVOs) {
        // The list is refilled in place because the adapter reads this same field. Each load
        // resets the selection to the first car; for example, three cars give car tiles 0 to 2
        // with car 0 highlighted, plus an add tile at 3.
        cars.clear();
        if (!CollectionUtils.isListEmpty(autoVOs)) {
            cars.addAll(autoVOs);
            selectedCarId = cars.get(0).getAutomobileId();
            selectedIndex = 0;
            
        } else {
            // With no cars, the adapter shows only the add tile, so no car tile can be highlighted
            // whatever selectedIndex holds.
            selectedCarId = null;
        }
        // Setting the adapter again on every load makes the grid rebind each tile with the new
        // list and selection.
        rv_cars.setAdapter(carAdapter);
    }

    @Override
    public void onItemClick(int position) {
        int count = carAdapter.getItemCount();
        Logger.log(selectedCarId);
       // A count of 1 means the list is empty and the only tile is the add tile, so the tap just
       // opens the add-car flow.
       if(count == 1){
           startPage(MyAddCarOneActivity.class);
       }else {
           // The add tile sits at index cars.size(). With two cars, position 2 clears the
           // selection and opens the add-car screen, while 0 or 1 selects that car and redraws the
           // grid to move the highlight.
           if (position == cars.size()) {
               selectedIndex = -1;
               selectedCarId =null;
               // Redrawn before leaving so no car tile stays highlighted while selectedCarId is
               // null.
               carAdapter.notifyDataSetChanged();
               startPage(MyAddCarOneActivity.class);
           } else {
               selectedIndex = position;
               selectedCarId = cars.get(position).getAutomobileId();
               carAdapter.notifyDataSetChanged();
           }
       }
    }

    @Override
    public void onError(String reason) {
        // The reason was already shown as a toast; the grid still gets its add tile.
        rv_cars.setAdapter(carAdapter);
    }

    /**
     * Reloads by asking the presenter for the cars again, as onCreate does.
     */
    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        presenter.loadCars();
    }

    /**
     * Grid adapter over the activity's cars list with one extra trailing add-car tile; it reads
     * cars and selectedIndex directly from the enclosing activity.
     */
    class ChooseCarAdapter extends RecyclerView.Adapter {
        private OnItemClickListener itemClickListener;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public MyViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root layout attributes in rescue_car_item are
            // not turned into layout params.
            return new MyViewHolder(LayoutInflater.from(MyActiveRescueCardActivity.this).inflate(R.layout.rescue_car_item, null, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((MyViewHolder) holder, position);
        }

        public void bindItem(MyViewHolder holder, final int position) {
            // With no cars every position is the add tile. Otherwise position cars.size() is the
            // add tile, and lower positions are cars: the one matching selectedIndex gets the
            // pressed drawable and highlight colour, the rest the plain drawable and grey text.
            if (cars == null || cars.size() == 0) {
                holder.iv_car.setBackgroundResource(R.drawable.rescue_car_add_bg);
                holder.tv_car.setText("添加车辆");
                holder.tv_car.setTextColor(Color.parseColor("#e9e9e9"));
            } else {
                if (position == cars.size()) {
                    holder.iv_car.setBackgroundResource(R.drawable.rescue_car_add_bg);
                    holder.tv_car.setText("添加车辆");
                    holder.tv_car.setTextColor(Color.parseColor("#e9e9e9"));
                } else {
                    AutoVO autoVO = cars.get(position);
                    holder.iv_car.setBackgroundResource(R.drawable.rescue_car_bg);
                    holder.tv_car.setText(autoVO.getAutoTag());
                  if(selectedIndex == position){
                      holder.iv_car.setBackgroundResource(R.drawable.rescue_car_bg_press);
                      holder.tv_car.setTextColor(Color.parseColor("#fc6e08"));
                  }else{
                      holder.iv_car.setBackgroundResource(R.drawable.rescue_car_bg);
                      holder.tv_car.setTextColor(Color.parseColor("#b7b7b7"));
                  }
                }
            }
            // A new listener is set on every bind so the captured position matches the tile this
            // recycled view now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the car count for the add tile; a null list still yields the single
            // add tile.
            return cars == null ? 1 : cars.size() + 1;
        }

        class MyViewHolder extends BaseViewHolder {

            @Bind(R.id.iv_car)
            ImageView iv_car;


            @Bind(R.id.tv_car)
            TextView tv_car;

            public MyViewHolder(View itemView) {
                super(itemView);

            }
        }
    }
}
