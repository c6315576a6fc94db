/*
 * Static helpers for Android UI and app info: checks that an activity or fragment can still be
 * used, view visibility, toasts, window flags (title bar, full screen, status bar colour), the
 * app's version code and name, unit conversion from display metrics, selector and rounded
 * drawables, and showing or hiding the soft keyboard. The methods that take no Context read
 * resources, package info and the application context from App.getInstance(). No state is kept
 * between calls.
 */
package com.ralsarex.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.App;

/**
 * Android相关工具类
 */
public class AndroidUtils {

    public static boolean isActivityValid(Activity activity) {
        // isDestroyed() exists only from API 17 (JELLY_BEAN_MR1). The version check short-circuits
        // first, so on older devices only null and isFinishing() are tested.
        return activity != null && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }

    public static boolean isFragmentValid(Fragment fragment) {
        // Checks the fragment's own attachment state first, then requires its host activity to
        // pass isActivityValid as well.
        return fragment != null && !fragment.isDetached() && !fragment.isRemoving()
                && fragment.isAdded() && isActivityValid(fragment.getActivity());
    }

    public static void hideViews(View... views) {
        for (View view : views)
            view.setVisibility(View.GONE);
    }

    public static void showViews(View... views) {
        for (View view : views)
            view.setVisibility(View.VISIBLE);
    }

    public static void showToast(String text) {
        // Uses the application context, so a toast can be shown without a live activity. It stays
        // on screen for the long duration.
        Toast toast = Toast.makeText(App.getInstance().getApplicationContext(), text, Toast.LENGTH_LONG);
        if (toast instanceof Toast) {
            VdsAgent.showToast(toast);
        } else {
            toast.show();
        }
    }

    /**
     * 隐藏标题栏
     */
    public static void hideTitleBar(Activity activity) {
        // The window feature has to be requested before the activity sets its content view.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置全屏
     *
     * @param activity
     */
    public static void setFullScreen(Activity activity) {
        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared before the
        // full-screen flag is set.
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 获取应用的版本号
     */
    public static int getVersionCode() {

        String packageName = App.getInstance().getPackageName();
        try {
            // The package name is the running app's own, so the lookup is not expected to fail. If
            // it does fail, the exception is rethrown as an AssertionError instead of being
            // returned as a value.
            return App.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 获取应用的版本名称
     */
    public static String getVersionName() {

        String packageName = App.getInstance().getPackageName();
        try {
            return App.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 根据手机的分辨率dip 的单位 转成为px
     */
    public static int dipToPx(int dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive results. For
        // example, density 1.5 and dip 3 give 4.5 + 0.5 = 5.
        return (int) (dip * getDensity() + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为sp
     */
    public static int pxToSp(float pxValue) {
        final float fontScale = App.getInstance().getResources().getDisplayMetrics().scaledDensity;
        // Divides by scaledDensity, which includes the user's font scale, and rounds the same way.
        // For example, 15 px at scaledDensity 2 gives 7.5 + 0.5 = 8.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static float getDensity() {
        return App.getInstance().getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static StateListDrawable createSelectorDrawable(int normalDrawableRes,
                                                           int selectedDrawableRes) {
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches. The empty state set matches every
        // state, so the selected entry must be added before it.
        drawable.addState(new int[]{android.R.attr.state_selected},
                App.getInstance().getResources().getDrawable(selectedDrawableRes));
        drawable.addState(new int[]{}, App.getInstance().getResources().getDrawable(normalDrawableRes));
        return drawable;
    }

    public static Drawable createRoundedDrawable(int strokeColor, int fillColor,
                                                 int topRadius, int bottomRadius) {
        GradientDrawable drawable = new GradientDrawable();
        float radius[] = new float[8];
        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. So topRadius
        // rounds the two top corners and bottomRadius the two bottom ones.
        radius[0] = radius[1] = topRadius;
        radius[2] = radius[3] = topRadius;
        radius[4] = radius[5] = bottomRadius;
        radius[6] = radius[7] = bottomRadius;

        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radius);
        // The border is 1 pixel wide.
        drawable.setStroke(1, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view. If nothing has focus, or the input method
        // is not active, nothing is hidden.
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
    }

    /**
     * 强制显示键盘
     */
    public static void showSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks for the keyboard even when the user has not explicitly requested it.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void setStatusBarColor(Activity activity, @android.support.annotation.ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Only runs on API 21 and later. A translucent status bar would hide the colour, and
            // the window must draw the system bar backgrounds for setStatusBarColor to take
            // effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            // Turns off fitsSystemWindows on the first child of the content frame, if there is
            // one, so that child gets no system-window padding.
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            View childView = rootView.getChildAt(0);
            if (childView != null) {
                ViewCompat.setFitsSystemWindows(childView, false);
            }
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the window's visible frame is the height taken by the status bar above
        // it. The DisplayMetrics filled above are not used in the result.
        return frame.top;
    }
}
