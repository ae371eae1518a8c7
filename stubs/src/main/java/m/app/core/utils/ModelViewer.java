// Stand-in for the 3D model viewer that DeviceDetailActivity opens a product's unzipped .obj model in: a renderer
// that no registry serves and that is not rebuilt. It keeps the model folder and the model last opened, and shows
// the model's file name, so that the download, unzip and open flow of the screen runs.
package m.app.core.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.File;

public class ModelViewer {
    private static ModelViewer instance;
    private File modelDir;
    private File openedModel;

    private ModelViewer() {
    }

    public static synchronized ModelViewer getInstance(Context context) {
        if (instance == null) {
            instance = new ModelViewer();
        }
        return instance;
    }

    public void setModelDir(File modelDir) {
        this.modelDir = modelDir;
    }

    public void open(Activity activity, File objFile) {
        openedModel = objFile;
        Toast.makeText(activity, objFile.getName(), Toast.LENGTH_SHORT).show();
    }
}
