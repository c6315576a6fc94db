/*
 * Hands out views inflated from one layout, reusing a previously created view that is currently
 * detached from any parent. Every view it inflates stays in recycledViews for the recycler's
 * lifetime, so callers free a view for reuse by removing it from its parent.
 */
package com.ralsarex.huijia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List control view复用
 *
 */
public class ViewRecycler {

    private Context context;

    private int layoutId;

    private ViewGroup root;

    private ArrayList<View> recycledViews = new ArrayList<View>();


    public ViewRecycler(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public ViewRecycler(Context context, ViewGroup root, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.root = root;
    }

    public View obtainView() {
        View view = null;
        if (recycledViews.size() > 0) {
            Iterator<View> itor = recycledViews.iterator();
            while (itor.hasNext()) {
                View mView = itor.next();
                // A null parent is the only sign of a free view; the first detached one in
                // creation order is returned.
                if (mView.getParent() == null) {
                    view = mView;
                    break;
                }
            }
        }

        if (view == null) {
            if (root == null) {
                // Without a root, the layout's own root layout attributes produce no LayoutParams.
                // With a root they do, and attachToRoot false leaves adding the view to the
                // caller.
                view = LayoutInflater.from(context).inflate(layoutId, null);
            } else {
                view = LayoutInflater.from(context).inflate(layoutId, root, false);
            }
            recycledViews.add(view);
        }
        return view;
    }

}
