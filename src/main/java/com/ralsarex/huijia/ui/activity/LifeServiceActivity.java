/*
 * Declares an activity that adds nothing to its HuijiaActivity base.
 */
package com.ralsarex.huijia.ui.activity;

import com.ralsarex.huijia.ui.base.HuijiaActivity;

public class LifeServiceActivity extends HuijiaActivity{

}
