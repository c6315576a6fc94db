/*
 * Base fragment that gives subclasses a generic view lookup, cast to whatever view type the caller
 * expects, and records the concrete subclass name in a shared tag.
 */
package com.ralsarex.lejia.heixiazi.qrcode;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    public static String tag = "BaseFragment";

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View v, int id) {
        return (T) v.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tag is static, so after each creation it holds the simple class name of whichever
        // fragment was created most recently.
        tag = getClass().getSimpleName();
    }

}
