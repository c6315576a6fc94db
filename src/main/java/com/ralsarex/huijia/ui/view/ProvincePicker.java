/*
 * Renames ProvincePopupWindow's listener setter and show method. It also declares
 * ProvincePickerListener as an empty subtype, so callers can name the listener through this class.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.view.View;

/**
 * 车牌省份选择弹窗，同 {@link ProvincePopupWindow}。
 */
public class ProvincePicker extends ProvincePopupWindow {

    public ProvincePicker(Context context) {
        super(context);
    }

    public void setListener(ProvincePickerListener listener) {
        setOnProvinceSelectedListener(listener);
    }

    public void showAt(View root) {
        show(root);
    }

    public interface ProvincePickerListener extends OnProvinceSelectedListener {
    }
}
