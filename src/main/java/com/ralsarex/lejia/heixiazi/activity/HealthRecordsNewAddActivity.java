/*
 * An empty screen class that takes all of its behavior from VehicleActivity.
 */
package com.ralsarex.lejia.heixiazi.activity;

import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class HealthRecordsNewAddActivity extends VehicleActivity {
}
