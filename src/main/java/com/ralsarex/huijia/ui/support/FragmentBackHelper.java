/*
 * Routes a back press through a fragment tree. handleBack walks a manager's fragments from last to
 * first, trying each fragment's children before the fragment itself. If no fragment consumes the
 * press, it pops that manager's own back stack. The Fragment and FragmentActivity overloads only
 * pick the starting manager, and true means the press was consumed.
 */
package com.ralsarex.huijia.ui.support;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ralsarex.framework.util.CollectionUtils;

import java.util.List;

/**
 * fragmentの戻る処理を子fragmentから順に {@link BackPressable} に任せる
 */
public class FragmentBackHelper {

    public static boolean handleBack(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // An empty fragment list returns false without checking the back stack.
        if (CollectionUtils.isListEmpty(fragments)) {
            return false;
        } else {
            // Going last-added first and recursing before canHandleBack gives nested children the
            // press before their parent.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment child = fragments.get(i);
                if (child != null) {
                    if (handleBack(child.getChildFragmentManager())) {
                        return true;
                    }
                    if (canHandleBack(child)) {
                        return true;
                    }
                }
            }

            // 子fragmentが処理できなければ、このFragmentManagerのbackstackをpopする
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean handleBack(Fragment fragment) {
        return handleBack(fragment.getChildFragmentManager());
    }

    public static boolean handleBack(FragmentActivity activity) {
        return handleBack(activity.getSupportFragmentManager());
    }

    public static boolean canHandleBack(Fragment fragment) {
        // Short-circuits: onBackPressed runs only for visible, user-visible BackPressable
        // fragments. If it returns false, the search continues.
        return fragment != null &&
                fragment.isVisible() &&
                fragment.getUserVisibleHint() &&
                fragment instanceof BackPressable &&
                ((BackPressable) fragment).onBackPressed();
    }
}
