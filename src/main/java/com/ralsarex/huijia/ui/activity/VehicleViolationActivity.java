/*
 * Shows traffic violations for the user's cars. ViolationPresenter loads the cars and the
 * violations, and reports back through showCars, appendCars, showViolations and onLoadFinished.
 * The cars appear in a horizontal list and the selected car's violations in a refreshable recycler
 * list, with total money, score and count above them. Car taps, the first car load and
 * pull-to-refresh each turn the chosen car's automobile id into selectedCarId and call
 * loadViolations with its engine and frame numbers. A RefreshCarListEvent reloads the car list.
 * The add-car panel posts a ViolationCarEvent and opens MyAddCarOneActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.bean.VehicleViolation;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.ViolationCarEvent;
import com.ralsarex.huijia.pub.BusProvider;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.presenter.ViolationPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.HorizontalListView;
import com.ralsarex.huijia.ui.widget.RoundImageView;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class VehicleViolationActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener, ViolationPresenter.ViolationCallback{
    @Bind(R.id.ll_add_car)
    LinearLayout ll_add_car;
    @Bind(R.id.hl_cars)
    HorizontalListView hl_cars;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.image)
    RoundImageView carImage;

    @Bind(R.id.plv_detail)
    SuperRecyclerView plv_detail;

    @Bind(R.id.times)
    TextView times;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.score)
    TextView score;
    @Bind(R.id.car_num)
    TextView car_num;

    /**
     * Holds the rows currently shown; it is refilled from each showViolations result before being
     * handed to violationAdapter.
     */
    private ArrayList<VehicleViolation> violations;
    private ViolationAdapter violationAdapter;

    /**
     * The same list object is given to CarAdapter, so clear and addAll here change what the
     * horizontal list displays.
     */
    private ArrayList<AutoVO> cars;
    private CarAdapter carAdapter;

    /**
     * Parsed from the selected car's automobile id; 0 stands for a car whose id is null or empty.
     */
    private long selectedCarId;

    private ViolationPresenter presenter;

    /**
     * Read by onRefresh to reload the same car, and reset to 0 whenever showCars receives a new
     * list.
     */
    private int selectedIndex = 0;//选择的车辆index

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_violation);

        cars = new ArrayList<AutoVO>();
        violations = new ArrayList<VehicleViolation>();
        plv_detail.setLayoutManager(new LinearLayoutManager(this));
        plv_detail.setOnRefreshListener(this);

        // Attached before the first load so its callbacks reach this activity; detached again in
        // onDestroy.
        presenter = new ViolationPresenter();
        presenter.attach(this);
        // The car list arrives through showCars, which also selects the first car and starts its
        // violation load.
        presenter.loadCars();

        carAdapter = new CarAdapter(this, cars);
        hl_cars.setAdapter(carAdapter);
        hl_cars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                carAdapter.setSelectedPosition(position);
                car_num.setText(cars.get(position).getAutoTag());
                // Totals and rows are blanked before the new request, so the previous car's
                // figures are never shown while the next car loads.
                money.setText("0");
                score.setText("0");
                times.setText("0");
                violations.clear();
                violationAdapter.clear();

                if (TextUtils.isEmpty(cars.get(position).getPhoto())) {
                    carImage.setImageResource(R.drawable.wz_default_car);
                } else {
                    ImageLoaderHelper.getInstance().displayImage(cars.get(position).getPhoto(), carImage);
                }

                selectedIndex = position;
                // A null or empty id gives 0; otherwise the id must be a decimal long, e.g. "123"
                // becomes 123L, because Long.parseLong throws on anything else.
                if (cars.get(position).getAutomobileId() != null && !cars.get(position).getAutomobileId().equals("")) {
                    selectedCarId = Long.parseLong(cars.get(position).getAutomobileId());
                } else {
                    selectedCarId = 0;
                }
                presenter.loadViolations(selectedCarId, cars.get(position).getEngine(),
                        cars.get(position).getFrameNo());
            }
        });
        ll_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event goes out before the add-car screen opens.
                BusProvider.getInstance().post(new ViolationCarEvent());
                HuijiaUtils.startActivity(VehicleViolationActivity.this, MyAddCarOneActivity.class);
            }
        });

        violationAdapter = new ViolationAdapter(this);
        plv_detail.setAdapter(violationAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        presenter.loadCars();
    }

    @Override
    public void showViolations(ArrayList<VehicleViolation> list, String accountString) {
        // Money and score are summed from string fields, with null or empty values skipped: money
        // "200" and "100" give 300, and scores "3" and "" give 3. A non-numeric value would make
        // Integer.parseInt throw. The count label shows accountString, not list.size().
        if (list != null && list.size() > 0) {
            int totalScore = 0;
            int totalMoney = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMoney() != null && !list.get(i).getMoney().equals("")) {
                    totalMoney = totalMoney + Integer.parseInt(list.get(i).getMoney());
                }
                if (list.get(i).getScore() != null && !list.get(i).getScore().equals("")) {
                    totalScore = totalScore + Integer.parseInt(list.get(i).getScore());
                }
            }
            money.setText(totalMoney + "");
            score.setText(totalScore + "");
            times.setText(accountString);

            violations.clear();
            violations.addAll(list);
            violationAdapter.setData(violations);
        } else {
            money.setText("0");
            score.setText("0");
            times.setText("0");

            violations.clear();
            violationAdapter.clear();
        }
    }

    @Override
    public void showCars(ArrayList<AutoVO> list) {
        // A non-empty list hides the add-car panel, shows the cars and auto-selects the first one,
        // loading its violations straight away.
        if (list != null && list.size() > 0) {
            hl_cars.setVisibility(View.VISIBLE);
            ll_add_car.setVisibility(View.GONE);

            car_num.setText(list.get(0).getAutoTag());

            cars.clear();
            cars.addAll(list);
            selectedIndex = 0;
            carAdapter.setSelectedPosition(0);

            if (cars.get(0).getAutomobileId() != null && !cars.get(0).getAutomobileId().equals("")) {
                selectedCarId = Long.parseLong(cars.get(0).getAutomobileId());
            } else {
                selectedCarId = 0;
            }
            presenter.loadViolations(selectedCarId, cars.get(0).getEngine(),
                    cars.get(0).getFrameNo());

            if (TextUtils.isEmpty(cars.get(0).getPhoto())) {
                carImage.setImageResource(R.drawable.wz_default_car);
            } else {
                ImageLoaderHelper.getInstance().displayImage(cars.get(0).getPhoto(), carImage);
            }
        } else {
            // With no cars the add-car panel is shown instead, and showViolations(null, null)
            // reuses the empty branch to zero the totals.
            hl_cars.setVisibility(View.GONE);
            ll_add_car.setVisibility(View.VISIBLE);

            cars.clear();
            selectedIndex = 0;
            // Selection is reset to 0 even though the list is now empty; CarAdapter reports 0
            // items, so nothing is highlighted.
            carAdapter.setSelectedPosition(0);
            selectedCarId = 0;
            car_num.setText("");
            carImage.setImageResource(R.drawable.wz_default_car);
            showViolations(null, null);
        }
    }

    @Override
    public void appendCars(ArrayList<AutoVO> list) {
        // New cars are added at the end without changing selectedIndex or reloading violations.
        if (list != null && list.size() > 0) {
            cars.addAll(list);
            carAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // With no cars, or a stale index, there is nothing to reload, so the refresh indicator is
        // simply stopped.
        if (selectedIndex >= cars.size()) {
            onLoadFinished();
            return;
        }
        if (cars.get(selectedIndex).getAutomobileId() != null && !cars.get(selectedIndex).getAutomobileId().equals("")) {
            selectedCarId = Long.parseLong(cars.get(selectedIndex).getAutomobileId());
        } else {
            selectedCarId = 0;
        }
        presenter.loadViolations(selectedCarId, cars.get(selectedIndex).getEngine(),
                cars.get(selectedIndex).getFrameNo());
    }

    @Override
    public void onLoadFinished() {
        // Stops both the load-more and the pull-to-refresh indicators; called here and by the
        // presenter when a load ends.
        plv_detail.setLoadingMore(false);
        plv_detail.finishRefresh();
    }

    /**
     * Shows each car's type with a plain icon; the row at selectedPosition gets the pressed icon
     * and a visible red underline.
     */
    class CarAdapter extends BaseAdapter {
        private ArrayList<AutoVO> cars;
        private Context context;
        private int selectedPosition = 0;

        public CarAdapter(Activity context, ArrayList<AutoVO> cars) {
            this.context = context;
            this.cars = cars;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return cars == null ? 0 : cars.size();
        }

        @Override
        public Object getItem(int position) {
            return cars.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Redraws every row so that the highlight moves to the new position.
            notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
        /**
         * A single holder instance shared by all rows; its fields are looked up again on every
         * getView call, so it carries no per-row state.
         */
        private CarViewHolder viewHolder = new CarViewHolder();
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LinearLayout.inflate(context, R.layout.car_item, null);
                // Each item is one third of the screen wide, e.g. 360 px on a 1080 px screen, so
                // three cars fit across the strip.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                param.width = ToastUtils.getScreenWidth(context) / 3;
                convertView.setLayoutParams(param);
            }
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_text);
            viewHolder.redLine = convertView.findViewById(R.id.v_redline);
            viewHolder.nameView.setText(cars.get(position).getType());
            if (selectedPosition == position) {
                viewHolder.iconView.setImageResource(R.drawable.wz_car_pressed);
                viewHolder.redLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iconView.setImageResource(R.drawable.wz_car);
                // INVISIBLE rather than GONE keeps the underline's space, so selected and
                // unselected rows stay the same height.
                viewHolder.redLine.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        private class CarViewHolder {
            private ImageView iconView;
            private TextView nameView;
            private View redLine;
        }


    }

    /**
     * Binds VehicleViolation items into wz_item rows through the ButterKnife-bound ViewHolder
     * below.
     */
    class ViolationAdapter extends BaseRecyclerAdapter<VehicleViolation> {

        private Context context;

        public ViolationAdapter(Activity context) {
            this.context = context;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.wz_item;
        }

        @Override
        protected void bindItem(BaseViewHolder holder, VehicleViolation item) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (item != null) {
                viewHolder.act.setText(item.getDetails());
                viewHolder.area.setText(item.getAddress());
                viewHolder.money.setText(item.getMoney());
                viewHolder.fen.setText(item.getScore());
                // The date string is read as YYYY-MM-DD hh:mm: the date view shows MM/DD, the time
                // view hh:mm and the year view YYYY. Shorter strings leave these three views with
                // whatever text they already had.
                if (item.getDate().length() >= 16) {
                    viewHolder.date.setText(item.getDate().substring(5, 7) + "/" + item.getDate().substring(8, 10));
                    viewHolder.time.setText(item.getDate().substring(11, 16));
                    viewHolder.year.setText(item.getDate().substring(0, 4));
                }
            }
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        /**
         * Its fields are filled by
         * VehicleViolationActivity$ViolationAdapter$ViewHolder$$ViewBinder from the wz_item row
         * view.
         */
        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.act)
            TextView act;
            @Bind(R.id.date)
            TextView date;
            @Bind(R.id.time)
            TextView time;
            @Bind(R.id.area)
            TextView area;
            @Bind(R.id.money)
            TextView money;
            @Bind(R.id.fen)
            TextView fen;
            @Bind(R.id.year)
            TextView year;
            @Bind(R.id.iv_top_cicrle)
            ImageView iv_top_cicrle;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }
}
