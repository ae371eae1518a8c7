/*
 * Two-input GL filter that feeds a blend percentage to the shader's mixturePercent uniform. The
 * value is kept in a field so it can be set before the program exists, and onInitialized pushes it
 * once onInit has looked up the uniform location.
 */
package app.camera.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public class MixtureFilter extends GPUImageTwoInputFilter
{
  public int mixturePercentLocation;
  public float mixturePercent;

  public MixtureFilter(String fragmentShader)
  {
    this(fragmentShader, 0.5F);
  }

  public void setMixturePercent(float percent) {
    mixturePercent = percent;
    setFloat(mixturePercentLocation, percent);
  }

  @Override
  public void onInit() {
    super.onInit();
    mixturePercentLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
  }

  @Override
  public void onInitialized() {
    super.onInitialized();
    setMixturePercent(mixturePercent);
  }

  public MixtureFilter(String fragmentShader, float percent) {
    super(fragmentShader);
    mixturePercent = percent;
  }
}
