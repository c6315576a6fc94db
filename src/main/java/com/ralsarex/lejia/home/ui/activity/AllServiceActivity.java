/*
 * Lets the user move services between a draggable "my services" grid and a non-draggable "more
 * services" grid, then upload the resulting order. On create, both grids are filled first from the
 * string cache and then from two GET requests, and each result goes through a handle method that
 * also refreshes the cache. Tapping an item's add/remove icon adds the service to the other
 * adapter and posts a runnable that moves a bitmap snapshot of the item across a temporary overlay
 * on the decor view. The top-right button sends the my-services ids, in order, as a JSON array,
 * and back asks for confirmation while the changed flag is set.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.view.DragGrid;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;
import com.ralsarex.lejia.home.ui.activity.adapter.ServiceAdapter;
import com.ralsarex.lejia.home.ui.activity.dataparser.ServicesListParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.ActionLauncher;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AllServiceActivity extends VehicleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * The only grid given setCanMoving(true), and the one onClick treats as the source for adapter
     * type 1.
     */
    DragGrid userGridView;
    DragGrid otherGridView;
    Button topRightButton;
    ServiceAdapter myServiceAdapter;
    ServiceAdapter moreServiceAdapter;
    /**
     * Both lists are replaced, not merged, by the handle methods, so adapters see a new list only
     * through setData.
     */
    ArrayList<ServiceInfoVO> moreServices = new ArrayList<ServiceInfoVO>();
    ArrayList<ServiceInfoVO> myServices = new ArrayList<ServiceInfoVO>();
    /**
     * While true, onClick ignores taps on an item's add/remove icon.
     */
    boolean editMode = false;
    /**
     * When true, back shows a confirmation dialog instead of leaving the screen.
     */
    boolean changed = false;
    private Context context;
    /**
     * Given to the my-services adapter, and sent message 1 each time onClick starts a move.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Appends view to parent and places it through left and top margins taken from point, so with
     * the full-window overlay as parent, coordinates from getLocationInWindow land on the same
     * spot of the screen.
     */
    private View addViewWithMargin(ViewGroup parent, View view, int[] point) {
        int leftMargin = point[0];
        int topMargin = point[1];
        parent.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Dropping any stale cache first makes the capture match the view as drawn now, and the bitmap
     * is copied so the ImageView keeps its own pixels after caching is turned off again. The
     * returned ImageView has no parent yet.
     */
    private ImageView createViewSnapshot(View v) {
        Bitmap currentBitmap;
        ImageView view;
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        currentBitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        view = new ImageView(this);
        view.setImageBitmap(currentBitmap);
        return view;
    }

    private void initViews() {
        topRightButton = (Button) findViewById(R.id.btn_top_right);
        topRightButton.setText(R.string.ok);
        topRightButton.setVisibility(View.VISIBLE);
        topRightButton.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        topRightButton.setLayoutParams(layoutParams);
        topRightButton.setBackgroundResource(0);
        topRightButton.setTextSize(16);
        userGridView = (DragGrid) findViewById(R.id.userGridView);
        otherGridView = (DragGrid) findViewById(R.id.otherGridView);
    }

    /**
     * view must not have a parent yet, because addViewWithMargin adds it to the new overlay and
     * ViewGroup.addView throws for a view that already has one. fromLoc and toLoc are offsets from
     * the position read into startPoint, not absolute points; with startPoint (0, 0), fromLoc (40,
     * 500) and toLoc (260, 120), the view travels from 40,500 to 260,120 in 300 ms.
     */
    final void animateItemMove(final View view, int[] fromLoc, int[] toLoc, final ServiceInfoVO service,
            GridView gridView, final int position) {
        int[] startPoint = new int[2];
        view.getLocationInWindow(startPoint);
        final ViewGroup overlay = addOverlayLayout();
        final View moveView = addViewWithMargin(overlay, view, startPoint);

        TranslateAnimation animation = new TranslateAnimation(fromLoc[0], toLoc[0], fromLoc[1], toLoc[1]);
        animation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        // With fillAfter false, the view is drawn back at its laid-out spot once the animation
        // ends, not left at toLoc.
        animationSet.setFillAfter(false);
        animationSet.addAnimation(animation);
        moveView.startAnimation(animationSet);
        // The listener receives the overlay and the moved view, because addOverlayLayout leaves
        // each overlay attached to the decor view.
        animationSet.setAnimationListener(new MoveAnimationListener(this, overlay, moveView, position));
    }

    /**
     * A null response means no network result: the list is read back from the "myService" cache,
     * and if that cache is empty too, myServices keeps its current contents. A real response
     * replaces the list and caches its raw JSON for the next start. In both cases the adapter gets
     * the current list and is invalidated.
     */
    void handleMyServicesResult(Response<List<ServiceInfoVO>> response) {
        if (response != null) {
            CacheUtils.putString("myService", response.getJson());
            myServices = (ArrayList<ServiceInfoVO>) response.getData();
        } else {
            String cache = CacheUtils.getString("myService");
            if (!TextUtils.isEmpty(cache)) {
                myServices = (ArrayList<ServiceInfoVO>) JSON.parseArray(cache, ServiceInfoVO.class);
            }
        }
        myServiceAdapter.setData(myServices);
        myServiceAdapter.notifyDataSetInvalidated();
    }

    /**
     * serviceIds is the JSON array text built by saveServiceOrder, sent as the POST body with a
     * JSON content type. Nothing is sent when checkNetwork fails, and SaveServicesCallback
     * receives the reply.
     */
    private void saveMyServices(String serviceIds) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("serviceIds", serviceIds);

        Request request = new Request();
        request.setUrl("https://app.example/user/v1/rest/saveMyServices");
        request.setRequestType(Request.METHOD_POST);
        request.setBody(serviceIds);
        request.setContentType(Request.CONTENT_JSON);

        if (CommonUtils.checkNetwork(this)) {
            RequestExecutor requestExecutor = new RequestExecutor(this);
            requestExecutor.execute(request, new SaveServicesCallback(this));
        }

    }

    private void setListeners() {
        topRightButton.setOnClickListener(this);
        userGridView.setOnItemClickListener(this);
        otherGridView.setOnItemClickListener(this);
    }

    /**
     * Same cache-or-response flow as handleMyServicesResult, keyed by "moreService" and feeding
     * the more-services adapter.
     */
    final void handleMoreServicesResult(Response<List<ServiceInfoVO>> response) {
        if (response != null) {
            CacheUtils.putString("moreService", response.getJson());
            moreServices = (ArrayList<ServiceInfoVO>) response.getData();
        } else {
            String cache = CacheUtils.getString("moreService");
            if (!TextUtils.isEmpty(cache)) {
                moreServices = (ArrayList<ServiceInfoVO>) JSON.parseArray(cache, ServiceInfoVO.class);
            }
        }
        moreServiceAdapter.setData(moreServices);
        moreServiceAdapter.notifyDataSetInvalidated();
    }

    /**
     * Type 1 marks the my-services adapter and type 2 the more-services one, and onClick reads the
     * tapped icon's tagId to tell them apart. Only the my-services grid can be dragged, and only
     * its adapter gets the handler. This must run before the handle methods, which call setData on
     * these adapters.
     */
    private void initAdapters() {
        myServiceAdapter = new ServiceAdapter(this, myServices);
        myServiceAdapter.setClickListener(this);
        myServiceAdapter.setType(1);
        userGridView.setAdapter(myServiceAdapter);
        userGridView.setCanMoving(true);
        myServiceAdapter.setHandler(handler);

        moreServiceAdapter = new ServiceAdapter(this, moreServices);
        moreServiceAdapter.setClickListener(this);
        otherGridView.setAdapter(moreServiceAdapter);
        moreServiceAdapter.setType(2);
        otherGridView.setCanMoving(false);
    }

    /**
     * Fetches my services without a loading indicator or executor cache. The request is skipped
     * when checkNetwork fails, which leaves the cached list on screen.
     */
    private void loadMyServices() {
        HashMap<String, String> params = new HashMap<String, String>();
        ServicesListParser responseParser = new ServicesListParser();
        Request request = new Request();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(responseParser);
        params.put("source", "2");
        params.put("version", "v1.0.1");
        request.setUrl("https://app.example/user/v1/rest/myServices");
        request.setParams(params);
        if (CommonUtils.checkNetwork(this)) {
            RequestExecutor requestExecutor = new RequestExecutor(this);
            requestExecutor.setShowLoading(false);
            requestExecutor.setCacheEnabled(false);
            requestExecutor.execute(request, new MyServicesCallback(this));
        }
    }

    /**
     * Same query as loadMyServices against the more-services endpoint, but executed without a
     * network check.
     */
    private void loadMoreServices() {
        HashMap<String, String> params = new HashMap<String, String>();
        ServicesListParser paser = new ServicesListParser();
        Request request = new Request();
        request.setRequestType(Request.METHOD_GET);
        request.setParser(paser);
        params.put("source", "2");
        params.put("version", "v1.0.1");
        request.setUrl("https://app.example/user/v1/rest/moreServices");
        request.setParams(params);
        RequestExecutor requestExecutor = new RequestExecutor(this);
        requestExecutor.setShowLoading(false);
        requestExecutor.setCacheEnabled(false);
        requestExecutor.execute(request, new MoreServicesCallback(this));
    }

    /**
     * Ids are written in myServices order: services with ids 3, 8 and 5 give "[3,8,5]", and an
     * empty list gives "[]".
     */
    private void saveServiceOrder() {
        JSONArray ids = new JSONArray();
        for (int i = 0; i < myServices.size(); i++) {
            ServiceInfoVO info = myServices.get(i);
            ids.put(info.getServiceId());
        }
        saveMyServices(ids.toString());
    }

    /**
     * Each call attaches a new match-parent LinearLayout to the decor view, so a snapshot can
     * travel over the whole window content, across both grids. Nothing here removes the overlay.
     */
    private ViewGroup addOverlayLayout() {
        ViewGroup origin = (ViewGroup) getWindow().getDecorView();
        LinearLayout overlay = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(layoutParams);
        ViewGroup parent = origin;
        parent.addView(overlay);
        return overlay;
    }

    /**
     * Lets code outside this class, which cannot call super.onBackPressed on this instance, leave
     * the screen without the confirmation step in onBackPressed.
     */
    void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With changes pending, the dialog's OK button runs ConfirmClickListener, while cancel
        // only dismisses the dialog and keeps the user here.
        if (changed) {
            View convertView = LayoutInflater.from(this).inflate(R.layout.cancel_dialog_tip, null, false);
            final Dialog dialog = new Dialog(this, R.style.dialog_tip);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(convertView);
            dialog.show();
            TextView cancelContent = (TextView) convertView.findViewById(R.id.cancel_content);
            TextView submitBtn = (TextView) convertView.findViewById(R.id.commit_btn);
            TextView cancelBtn = (TextView) convertView.findViewById(R.id.cancel_btn);
            cancelContent.setText(R.string.all_service_update_alert_msg);
            cancelBtn.setText(R.string.cancel);
            submitBtn.setText(R.string.ok);

            submitBtn.setOnClickListener(new ConfirmClickListener(this, dialog));
            cancelBtn.setOnClickListener(new DialogDismissListener(dialog));
        } else {
            superOnBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, for its own views.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.btn_top_right: {
            saveServiceOrder();
        }
            break;
        case R.id.item_service_add_iv: {
            // Icon taps are ignored in edit mode. The icon's tag is a Bundle holding the adapter
            // type under "tagId" and the item's position, and the icon's parent is the whole item
            // view that gets captured.
            if (!editMode) {
                View view = (View) v.getParent();
                Bundle info = (Bundle) v.getTag();
                int adapterType = info.getInt("tagId");
                int position = info.getInt("position");
                ImageView flag = (ImageView) view.findViewById(R.id.item_service_add_iv);
                // The icon is hidden at once and shown again only when the move is refused below.
                flag.setVisibility(View.INVISIBLE);
                if (adapterType == 1) // move from my to more.
                {
                    // The last remaining service cannot be moved out: a toast explains why and the
                    // icon comes back, so this path never empties my services.
                    if (myServices.size() == 1) {
                        CommonUtils.showToast(context,
                                getResources().getString(R.string.all_service_lastindex_alert_msg));
                        flag.setVisibility(View.VISIBLE);
                        return;
                    }
                    ImageView image = createViewSnapshot(view);
                    if (image != null) {
                        LinearLayout nameLayout = (LinearLayout) view.findViewById(R.id.item_service_name_layout);
                        int[] textStart = new int[2];
                        // The window position of the name area is handed to ServiceMoveRunnable as
                        // the start of the move.
                        nameLayout.getLocationInWindow(textStart);
                        ServiceInfoVO myService = myServiceAdapter.getService(position);
                        // The service is added to the other adapter, with adding disabled there
                        // and removal disabled on the source during the move. This method does not
                        // take the service out of the source list.
                        moreServiceAdapter.setAddEnabled(false);
                        moreServiceAdapter.addService(myService);
                        // Runs 50 ms later, so after this handler and the notify call below have
                        // returned. It gets the snapshot, the start point, the service, the source
                        // type and the position.
                        handler.postDelayed(new ServiceMoveRunnable(this, image, textStart, myService, adapterType,
                                position), 50);
                        myServiceAdapter.setRemoveEnabled(false);
                        myServiceAdapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    // Mirror of the branch above: the tapped more-service is added to my services.
                    ImageView image = createViewSnapshot(view);
                    if (image != null) {
                        LinearLayout nameLayout = (LinearLayout) view.findViewById(R.id.item_service_name_layout);
                        int[] textStart = new int[2];
                        nameLayout.getLocationInWindow(textStart);
                        ServiceInfoVO moreService = moreServiceAdapter.getService(position);
                        myServiceAdapter.setAddEnabled(false);
                        myServiceAdapter.addService(moreService);
                        handler.postDelayed(new ServiceMoveRunnable(this, image, textStart, moreService, adapterType,
                                position), 50);
                        moreServiceAdapter.setRemoveEnabled(false);
                        moreServiceAdapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_service);
        initTop();
        setTitle(R.string.all_service_msg);
        // Kept for the toast in onClick.
        context = this;
        initViews();
        setListeners();
        // Order matters: views and listeners come first, and adapters must exist before the handle
        // calls set their data. Cached lists are shown at once through the null responses, before
        // the two network loads replace them.
        initAdapters();
        handleMyServicesResult(null);
        handleMoreServicesResult(null);
        loadMyServices();
        loadMoreServices();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceAdapter adapter = null;
        if (userGridView == parent) {
            adapter = myServiceAdapter;
        } else if (otherGridView == parent) {
            adapter = moreServiceAdapter;
        }
        ServiceInfoVO bean = adapter.getService(position);
        // Only items whose type is 0 launch anything, so a null bean or any other type does
        // nothing. Native services open by class and method name, service id 8 opens an activity
        // with the service URL, and all others open as a web page titled with the service name.
        if (bean != null && bean.getType() == 0) {
            if (bean.getServiceType().equals("native")) {
                ActionLauncher.launchNative(this, bean.getClassName(), bean.getMethodName(), null);
            } else {
                String tempUrl = bean.getServiceUrl();
                if (bean.getServiceId() == 8) {
                    ActionLauncher.launchActivity(this, bean.getClassName(), bean.getMethodName(), bean.getServiceUrl());
                } else {
                    // For this one service name, the vehicle's longitude and latitude are appended
                    // as a query string, so a URL u becomes u?os=android&lng=<lng>&lat=<lat>.
                    if (bean.getServiceName().equals("代驾")) {
                        tempUrl = tempUrl + "?os=android&lng=" + VehicleApp.getInstance().getVehicleLng() + "&lat="
                                + VehicleApp.getInstance().getVehicleLat();
                    }
                    ActionLauncher.launchWebPage(this, bean.getServiceName(), tempUrl);
                }
            }
        }
    }
}
