package com.ralsarex.huijia.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ralsarex.framework.exception.FrameworkException;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.pub.CommonDataRepository;

/**
 * 气泡引导提示
 * 点击后根据业务url码导航
 *
 */
public class FloatingTipView extends ImageView {

    /**
     * The url code is replaced in readAttributes by the attribute, by the tag, or by null (a view
     * made in code, whose tag is read on click).
     */
    private String urlCode = ""; // 业务URL码，点击时根据这个业务url码导航

    public FloatingTipView(Context context) {
        super(context);
        this.readAttributes(context, null);
    }

    public FloatingTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
    }

    public FloatingTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(context, attrs);
    }

    @TargetApi(21)
    public FloatingTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FloatingTipView);
        this.urlCode = ta.getString(R.styleable.FloatingTipView_url_code);
        ta.recycle();
        // Falls back to the tag only when the attribute is absent. The tag must then be a String
        // or the cast fails.
        if (urlCode == null && getTag() != null) {
            urlCode = (String)getTag();
        }

        if (urlCode == null && attrs != null) {
            // An inflated view with neither the attribute nor a String tag fails as soon as it is
            // constructed. A view made in code gets its code as a tag after construction.
            throw new FrameworkException("missing url_code attribute");
        }

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route is looked up only when the view is clicked, using the code stored at
                // construction, or else the String tag set since.
                CommonDataRepository.getInstance().openWebPage(getContext(), urlCode != null ? urlCode : (String) getTag());
            }
        });
    }
}
