/*
 * Lets a developer pick a test location on a map and keeps it in CacheManager under test_location,
 * showing its address or a placeholder. setGpsLocation opens the address picker with request code
 * 90. onActivityResult turns the returned AddressVO into a Location and calls refreshGpsText,
 * which stores the location and then reads the key back for display. reset removes the key and
 * clears the held location before refreshing.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.ui.activity.AddAddressWithMapActivity;

/**
 * 开发调试界面
 */
public class DebugActivity extends HuijiaActivity {

    @Bind(R.id.tv_test_gps) TextView tv_test_gps;
    private AddressVO address;
    /**
     * The last location picked on this screen; refreshGpsText writes it to the cache whenever it
     * is non-null.
     */
    private Location location = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        refreshGpsText();
    }

    @OnClick(R.id.ll_set_gps) public void setGpsLocation() {
        Intent intent = new Intent(this, AddAddressWithMapActivity.class);
        intent.putExtra("intent_source",1);
        startActivityForResult(intent,90);
    }

    @OnClick(R.id.btn_reset) public void reset() {
        CacheManager.getInstance().remove("test_location");
        // drop the picked location so it is not saved again
        location = null;
        refreshGpsText();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            if (requestCode == 90) {
                address = (AddressVO) data.getSerializableExtra("data_object");
                // The picker's town code goes into the district code field, and the city code is
                // set both in the constructor and again below.
                location = new Location(address.getCityCode(),address.getLongitude(),address.getLatitude());
                location.setProvinceCode(address.getProvinceCode());
                location.setStreet(address.getStreet());
                location.setAddress(address.getAddress());
                location.setAreaCode(address.getAreaCode());
                location.setDistrictCode(address.getTownCode());
                location.setCityCode(address.getCityCode());
            }
            refreshGpsText();
        }
    }

    private void refreshGpsText() {
        if(location != null) {
            CacheManager.getInstance().put("test_location", location);
            tv_test_gps.setText(location.getAddress());
        }
        // The final text always comes from the cache, so after reset it shows the placeholder.
        Location savedLocation = (Location) CacheManager.getInstance().get("test_location");
        if(savedLocation == null) {
            tv_test_gps.setText("未设置");
        } else {
            tv_test_gps.setText(savedLocation.getAddress());
        }
    }
}
