/*
 * Shows the image file named by the EXTRA_PATH extra full screen and lets the user keep or discard
 * it. Save reports RESULT_OK, passes the path to ImageUtils.saveToAlbum and closes. Cancel and the
 * back key both delete the file and close without setting a result.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.util.ImageUtils;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.io.File;

public class AlbumActivity extends HuijiaActivity {
    public static final String EXTRA_PATH = "PATH";
    private String imagePath;

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.album_save:
                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    ImageUtils.saveToAlbum(imagePath);
                    finish();
                    break;

                case R.id.album_cancel:
                    deleteTempFile();
                    finish();
                    break;
            }
        }
    };

    /**
     * Deletes the file at imagePath only if it exists; the boolean returned by delete is ignored.
     */
    private void deleteTempFile(){
        File file = new File(imagePath);
        if(file.exists()){
           file.delete();
        }
    }

    public void initView() {
        setContentView(R.layout.album);
        // imagePath is set here and read later by both buttons and by the back key.
        imagePath = getIntent().getStringExtra(EXTRA_PATH);
        ImageView img = (ImageView) findViewById(R.id.album_img);
        img.setImageDrawable(Drawable.createFromPath(imagePath));
        findViewById(R.id.album_cancel).setOnClickListener(clickListener);
        findViewById(R.id.album_save).setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        deleteTempFile();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flags are set before super.onCreate and before initView inflates the
        // layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        initView();
    }
}
