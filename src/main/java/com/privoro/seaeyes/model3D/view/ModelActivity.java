/*
 * Loads a 3D model view from launch extras: the "uri", "type" and "backgroundColor" extras fill
 * public fields, and the getters expose them to code that holds this activity. With no uri an
 * EmptyModelLoader is chosen, otherwise a ModelLoader; it is initialised before the
 * ModelSurfaceView is built and placed under the layout's other views. A texture picked under
 * REQUEST_CODE_TEXTURE is passed to the loader while DirUtils holds this activity. On destroy, the
 * file at DeviceDetailActivity.productIdFilePath is deleted.
 */
package com.privoro.seaeyes.model3D.view;

import util.DirUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.DeviceDetailActivity;
import com.privoro.seaeyes.base.AppActivity;

import loader.EmptyModelLoader;
import loader.ModelLoader;

import java.io.IOException;

import com.privoro.seaeyes.utils.FileUtils;

import app.titlebar.TitleBar;

public class ModelActivity extends AppActivity {

    /**
     * Request code that onActivityResult matches to send a picked texture image to the loader.
     */
    public static final int REQUEST_CODE_TEXTURE = 1000;

    /**
     * RGBA components, opaque black by default, overwritten entry by entry when the
     * "backgroundColor" extra parses.
     */
    public float[] backgroundColor = new float[]{0.0F, 0.0F, 0.0F,
            1.0F};
    public ModelSurfaceView surfaceView;
    /**
     * 模型类型 -1:不知道
     */
    public int modelType;
    /**
     * 需要加载模型的地址
     */
    public Uri uri;
    /**
     * modelLoader 模型加载器
     */
    public ModelLoader loader;
    /**
     * 处理跟UI线程交互的类
     */
    public Handler handler;

    public ModelActivity() {
    }

    public float[] getBackgroundColor() {
        return this.backgroundColor;
    }

    public ModelSurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    public int getModelType() {
        return this.modelType;
    }

    public Uri getUri() {
        return this.uri;
    }

    public ModelLoader getLoader() {
        return this.loader;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_model;
    }

    @Override
    public void initViewListeners(View cb) {
        super.initViewListeners(cb);
        applyStatusBarTo(this);

        BaseBundle extras;
        if ((extras = this.getIntent().getExtras()) != null) {
            if (extras.getString("uri") != null) {
                this.uri = Uri.parse(extras.getString("uri"));
            }

            // A "type" of "2" gives 2; with no "type" extra the model type is -1, the unknown
            // marker.
            this.modelType = extras.getString("type") != null ? Integer.parseInt(extras.getString("type")) : -1;

            // The extra must be four space-separated floats, for example "1 1 1 1" for opaque
            // white. A missing extra, fewer parts or a bad number ends in the empty catch, so
            // entries already parsed stay set: "0.5 0.5 x 1" sets [0] and [1] to 0.5 and leaves
            // [2] and [3] unchanged.
            try {
                String[] tmp;
                tmp = extras.getString("backgroundColor").split(" ");
                this.backgroundColor[0] = Float.parseFloat(tmp[0]);
                this.backgroundColor[1] = Float.parseFloat(tmp[1]);
                this.backgroundColor[2] = Float.parseFloat(tmp[2]);
                this.backgroundColor[3] = Float.parseFloat(tmp[3]);
            } catch (Exception e) {
            }
        }

        Log.i("Renderer", "Params: uri '" + this.uri + "'");
        // Bound to the main looper, so work posted through it runs on the UI thread.
        this.handler = new Handler(getMainLooper());
        if (this.uri == null) {
            this.loader = new EmptyModelLoader(this);
        } else {
            this.loader = new ModelLoader(this);
        }

        // The loader is set up before the surface view exists, so the view is built against a
        // loader that is already initialised.
        this.loader.init();
        try {
            setContentView(R.layout.activity_model);

            // Index 0 places the GL view first among the children of layout_content, so the other
            // children, such as the back button, are drawn over it.
            RelativeLayout i;
            (i = (RelativeLayout) findViewById(R.id.layout_content))
                    .addView(this.surfaceView = new ModelSurfaceView(this),
                            0);
            findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (Exception e) {
            // Reached if the layout or the surface view fails; the surface view constructor
            // declares IllegalAccessException and IOException. The activity stays open, with
            // surfaceView left null if construction failed.
            Toast.makeText(this, "Error loading OpenGL view:\n" +
                    e.getMessage(), Toast.LENGTH_LONG).show();
        }

        DirUtils.setPackageManager(this.getPackageManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TEXTURE:
                    Uri contentURI;
                    // A result with no data URI loads nothing.
                    if ((contentURI = data.getData()) != null) {
                        Log.i("ModelActivity", "Loading texture '" + contentURI + "'");
                        try {
                            // DirUtils holds this activity only while loadTexture runs; the
                            // finally block clears it even when loading throws.
                            DirUtils.setActivity(this);
                            loader.loadTexture(null, contentURI);
                        } catch (IOException e) {
                            Log.e("ModelActivity", "Error loading texture: " + e.getMessage(), e);
                            Toast.makeText(this, "Error loading texture '" + contentURI
                                    + "'. " + e.getMessage(), Toast.LENGTH_LONG).show();
                        } finally {
                            DirUtils.setActivity(null);
                        }
                    }
                // The texture case falls through into this empty default, which has no effect.
                default:
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        final String fileName = DeviceDetailActivity.productIdFilePath;

        // The deletion result is only logged; a failed delete does not stop teardown.
        boolean isDelete = FileUtils.deleteFile(fileName);

        Log.i("LoaderTask", "onDestroy() DeviceDetailActivity.productIdFilePath=" + DeviceDetailActivity.productIdFilePath + " isDelete=" + isDelete);
    }

    @Override
    public void attachPopup(TitleBar mCommonTitleBar) {
        // Hides the inherited title bar; this layout supplies its own iv_back button.
        mCommonTitleBar.setVisible(false);
    }
}
