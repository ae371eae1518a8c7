/*
 * Shows the camera preview through a GL filter program on a GLSurfaceView. onPreviewFrame queues a
 * task that converts each YUV frame to RGBA, uploads it into textureId and hands the byte buffer
 * back to the camera. onDrawFrame runs the queued tasks on the GL thread and then draws that
 * texture with the current filter. adjustImageScaling rebuilds the shared vertex and texture
 * buffers from the surface size, image size, rotation, flips and scale type. The inner controller
 * opens the camera and calls setUpCamera, which starts the preview and sets the rotation.
 */
package app.camera.filter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.camera.filter.util.CameraManager;
import app.camera.filter.util.TextureRotations;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.Rotation;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CameraPreviewRenderer implements GLSurfaceView.Renderer, Camera.PreviewCallback
{
  public String tag = "GPUImageRendererTemp";
  public static final int NO_TEXTURE = -1;
  /**
   * Full-screen quad in normalized device coordinates, two floats per vertex, ordered bottom-left,
   * bottom-right, top-left, top-right; adjustImageScaling either copies it as is or shrinks it.
   */
  public static final float CUBE[] = {
      -1.0f, -1.0f,
      1.0f, -1.0f,
      -1.0f, 1.0f,
      1.0f, 1.0f,
  };
  public Activity activity;
  public CameraController camera;
  public CameraManager cameraManager;
  public Context context;
  public FilterProgram filter;
  public GLSurfaceView glSurfaceView;
  public final FloatBuffer glCubeBuffer;
  public final FloatBuffer glTextureBuffer;
  public int imageWidth;
  public int imageHeight;
  public Rotation rotation;
  public boolean flipHorizontal;
  public boolean flipVertical;
  public GPUImage.ScaleType scaleType;
  public SurfaceTexture surfaceTexture;
  public int surfaceWidth;
  public int surfaceHeight;
  public IntBuffer rgbaBuffer;

  /**
   * Stays NO_TEXTURE until the first queued frame upload; each upload passes the current id to
   * TextureUploader.upload and keeps the id it returns.
   */
  public int textureId = NO_TEXTURE;
  /**
   * Holds tasks from any thread, drained in order on the GL thread at the start of each frame;
   * both adding and draining synchronize on this queue.
   */
  public final Queue<Runnable> runOnDraw;

  public CameraPreviewRenderer(Activity t_activity, Context t_context) {
    surfaceTexture = null;
    scaleType = GPUImage.ScaleType.CENTER_CROP;
    activity = t_activity;
    context = t_context;
    filter = new FilterProgram();
    runOnDraw = new LinkedList<>();
    glCubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    glCubeBuffer.put(CUBE).position(0);
    glTextureBuffer = ByteBuffer.allocateDirect(TextureRotations.TEXTURE_COORDINATES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    setRotation(Rotation.NORMAL, false, false);
    cameraManager = new CameraManager(t_context);
    camera = new CameraController();
  }

  @Override
  public void onDrawFrame(GL10 gl) {
    GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
    // Queued tasks run before the draw, so a frame uploaded or a filter swapped in during this
    // pass is already used by this draw.
    runAll(runOnDraw);
    filter.draw(textureId, glCubeBuffer, glTextureBuffer);
    // Latches the newest camera image into the SurfaceTexture's own texture; the draw above uses
    // textureId, which is filled from the preview callback data instead.
    if (surfaceTexture != null)
      surfaceTexture.updateTexImage();
  }

  @Override
  public void onPreviewFrame(final byte[] data, final Camera camera) {
    final Camera.Size previewSize = camera.getParameters().getPreviewSize();
    // Allocated once, sized from the first frame with one int per pixel, e.g. 1440×1080 gives
    // 1,555,200 ints.
    if (rgbaBuffer == null)
      rgbaBuffer = IntBuffer.allocate(previewSize.width * previewSize.height);
    // A frame that arrives while any task is still pending is dropped, so uploads do not pile up
    // behind a slow GL thread.
    if (runOnDraw.isEmpty()) {
      runOnDraw(new Runnable()
      {
        @Override
        public void run() {
          Log.e(tag, "runOnDraw onPreviewFrame====================================================");
          GPUImageNativeLibrary.YUVtoRBGA(data, previewSize.width, previewSize.height, rgbaBuffer.array());
          textureId = TextureUploader.upload(rgbaBuffer, previewSize, textureId);
          camera.addCallbackBuffer(data);
          if (imageWidth != previewSize.width) {
            imageWidth = previewSize.width;
            imageHeight = previewSize.height;
            adjustImageScaling();
          }
        }
      });
    }
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    surfaceWidth = width;
    surfaceHeight = height;
    GLES20.glViewport(0, 0, width, height);
    GLES20.glUseProgram(filter.getProgram());
    filter.onOutputSizeChanged(width, height);
    adjustImageScaling();
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
    GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    filter.init();
  }

  /**
   * Worked example: surface 1080×1920, ROTATION_90, image 1440×1080. The output sides swap to
   * 1920×1080, ratio = max(1920/1440, 1080/1080) = 1.333, the scaled image is 1920×1440,
   * ratioWidth is 1 and ratioHeight is 1.333. CENTER_CROP then trims (1 − 0.75)/2 = 0.125 from
   * each end of the vertical texture range. Otherwise the quad's x is divided by 1.333 to ±0.75
   * and y stays ±1.
   */
  private void adjustImageScaling() {
    float outputWidth = surfaceWidth;
    float outputHeight = surfaceHeight;
    if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
      outputWidth = surfaceHeight;
      outputHeight = surfaceWidth;
    }
    float ratio = Math.max(outputWidth / imageWidth, outputHeight / imageHeight);
    int imageWidthNew = Math.round(imageWidth * ratio);
    int imageHeightNew = Math.round(imageHeight * ratio);
    float ratioWidth = imageWidthNew / outputWidth;
    float ratioHeight = imageHeightNew / outputHeight;
    float[] cube = CUBE;
    float[] textureCords = TextureRotations.getRotation(rotation, flipHorizontal, flipVertical);
    if (scaleType == GPUImage.ScaleType.CENTER_CROP) {
      float distHorizontal = (1 - 1 / ratioWidth) / 2;
      float distVertical = (1 - 1 / ratioHeight) / 2;
      // The call passes the coordinate as flipFlag and the distance as coordinate, so a texture
      // coordinate of 0 becomes dist and any other value becomes 1 − dist; for coordinates of 0
      // and 1, the sampled range narrows to [dist, 1 − dist].
      textureCords = new float[]{flipCoordinate(textureCords[0], distHorizontal), flipCoordinate(textureCords[1], distVertical), flipCoordinate(textureCords[2], distHorizontal), flipCoordinate(textureCords[3], distVertical), flipCoordinate(textureCords[4], distHorizontal), flipCoordinate(textureCords[5], distVertical), flipCoordinate(textureCords[6], distHorizontal), flipCoordinate(textureCords[7], distVertical) };
    } else {
      // Instead of cropping, x is divided by ratioHeight and y by ratioWidth, shrinking the quad
      // inside the viewport while the texture coordinates stay uncropped.
      cube = new float[]{CUBE[0] / ratioHeight, CUBE[1] / ratioWidth, CUBE[2] / ratioHeight, CUBE[3] / ratioWidth, CUBE[4] / ratioHeight, CUBE[5] / ratioWidth, CUBE[6] / ratioHeight, CUBE[7] / ratioWidth };
    }
    glCubeBuffer.clear();
    glCubeBuffer.put(cube).position(0);
    glTextureBuffer.clear();
    glTextureBuffer.put(textureCords).position(0);
  }

  public void startCamera() {
    camera.start();
  }

  public void stopCamera() {
    camera.stop();
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void initCameraPreview(Camera camera) {
    startCameraPreview(camera);
  }

  // The flip flags are handed on in swapped order.
  public void setRotationCamera(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
    setRotation(rotation, flipVertical, flipHorizontal);
  }

  public void setGLSurfaceView(GLSurfaceView t_glSurfaceView) {
    glSurfaceView = t_glSurfaceView;
    glSurfaceView.setEGLContextClientVersion(2);
    glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
    glSurfaceView.getHolder().setFormat(1);
    glSurfaceView.setRenderer(this);
    // Render mode 0 is RENDERMODE_WHEN_DIRTY, so frames are drawn only on requestRender until
    // setUpCamera switches to continuous mode.
    glSurfaceView.setRenderMode(0);
    glSurfaceView.requestRender();
  }

  private void runAll(Queue<Runnable> queue) {
    // The lock is held while tasks run, so runOnDraw callers on other threads wait for the drain
    // to finish.
    synchronized (queue) {
      while (!queue.isEmpty())
        queue.poll().run();
    }
  }

  public void startCameraPreview(final Camera camera) {
    // Queued so that glGenTextures runs on the GL thread; the new texture backs the SurfaceTexture
    // the camera previews into.
    runOnDraw(new Runnable() {

        @Override
        public void run() {
          int[] textures = new int[1];
          GLES20.glGenTextures(1, textures, 0);
          surfaceTexture = new SurfaceTexture(textures[0]);
          try {
            camera.setPreviewTexture(surfaceTexture);
            camera.setPreviewCallback(CameraPreviewRenderer.this);
            camera.startPreview();
          }
          catch (IOException e) {
            e.printStackTrace();
          }
        }
      });
  }

  public void useFilter(final FilterProgram filter)
  {
    // The swap is queued so the old filter is destroyed and the new one initialised on the GL
    // thread, and the new filter is given the stored surface size.
    runOnDraw(new Runnable()
    {
      @Override
      public void run() {
        FilterProgram oldFilter = CameraPreviewRenderer.this.filter;
        CameraPreviewRenderer.this.filter = filter;
        if (oldFilter != null)
          oldFilter.destroy();
        CameraPreviewRenderer.this.filter.init();
        GLES20.glUseProgram(CameraPreviewRenderer.this.filter.getProgram());
        CameraPreviewRenderer.this.filter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
      }
    });
    glSurfaceView.requestRender();
  }

  public void setUpCamera(Camera c, int degrees, boolean flipHorizontal, boolean flipVertical) {
    // Mode 1 is RENDERMODE_CONTINUOUSLY, so onDrawFrame keeps draining queued frame uploads
    // without requestRender calls.
    glSurfaceView.setRenderMode(1);
    if (Build.VERSION.SDK_INT > 10) {
      initCameraPreview(c);
    } else {
      c.setPreviewCallback(this);
      c.startPreview();
    }
    Rotation rotation = Rotation.NORMAL;
    // Any degrees value other than 90, 180 or 270, including 0, leaves Rotation.NORMAL.
    switch (degrees) {
    case 90:
      rotation = Rotation.ROTATION_90;
      break;
    case 180:
      rotation = Rotation.ROTATION_180;
      break;
    case 270:
      rotation = Rotation.ROTATION_270;
    }
    setRotationCamera(rotation, flipHorizontal, flipVertical);
  }

  public void setScaleType(GPUImage.ScaleType scaleType) {
    // Only stored; it takes effect at the next adjustImageScaling.
    this.scaleType = scaleType;
  }

  public void setRotation(Rotation rotation)
  {
    this.rotation = rotation;
    adjustImageScaling();
  }

  public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical)
  {
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    setRotation(rotation);
  }

  public void runOnDraw(Runnable runnable) {
    synchronized (runOnDraw) {
      runOnDraw.add(runnable);
    }
  }

  private float flipCoordinate(float flipFlag, float coordinate) {
    // Returns coordinate when flipFlag is exactly 0, else 1 − coordinate; e.g. (1, 0.125) gives
    // 0.875.
    return flipFlag == 0 ? coordinate : 1.0f - coordinate;
  }
        
  public class CameraController {
    public Camera camera;
    public int cameraId = 0;

    public CameraController() {
    }

    private void releaseCamera() {
      if (camera == null)
        return;
      // Clearing the preview callback before release stops frames reaching onPreviewFrame; camera
      // is set to null so a second stop returns early.
      camera.setPreviewCallback(null);
      camera.release();
      camera = null;
    }

    public void stop() {
      releaseCamera();
    }

    public void start() {
      openCamera(cameraId);
    }

    private Camera findCamera(int cameraId) {
      Camera camera = null;
      try {
        camera = cameraManager.openCamera(cameraId);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return camera;
    }

    private void openCamera(int cameraId) {
      camera = findCamera(cameraId);
      if (camera == null)
        return;
      Camera.Parameters parameters = camera.getParameters();
      parameters.setPreviewFormat(17);
      parameters.setPreviewSize(1440, 1080);
      List<String> FocusModes = parameters.getSupportedFocusModes();
      if (FocusModes.contains("continuous-picture"))
      {
        parameters.setFocusMode("continuous-picture");
      }
      camera.setParameters(parameters);
      int degrees = cameraManager.getDisplayOrientation(activity, this.cameraId);
      CameraManager.CameraParams parames = new CameraManager.CameraParams();
      cameraManager.getCameraInfo(this.cameraId, parames);
      // A facing value of 1 sets flipHorizontal, which setRotationCamera then stores as the
      // vertical flip.
      boolean flipHorizontal = parames.facing == 1;
      setUpCamera(camera, degrees, flipHorizontal, false);
    }
  }
}
