/*
 * A MenuPopupWindow whose showAt(anchor) simply calls showAsDropDownCentered with the same anchor.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.view.View;

/**
 * 带图标的下拉菜单，同 {@link MenuPopupWindow}，在锚点下方居中显示。
 */
public class IconMenuPopup extends MenuPopupWindow {

    public IconMenuPopup(Context context) {
        super(context);
    }

    public void showAt(View anchor) {
        showAsDropDownCentered(anchor);
    }
}
