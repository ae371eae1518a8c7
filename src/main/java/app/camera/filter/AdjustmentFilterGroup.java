/*
 * Chains an intensity filter and a contrast filter into one group, sets starting values for
 * intensity, sharpness and contrast, and forwards intensity to the first filter and contrast,
 * brightness, saturation and sharpness to the second.
 */
package app.camera.filter;

public class AdjustmentFilterGroup  extends FilterGroupBase
{
  public IntensityFilter inten;
  public ContrastFilter adjust;

  public AdjustmentFilterGroup()
  {
    addFilter(inten = new IntensityFilter());

    addFilter(adjust = new ContrastFilter());

    setIntensity(0.5f);
    setSharpness(0.2f);
    setContrast(10f);
  }

  public void setIntensity(float i)
  {
    inten.setIntensity(i);
  }

  public void setContrast(float c) {
    adjust.setContrast(c);
  }

  public void setBrightness(float b)
  {
    adjust.setBrightness(b);
  }

  public void setSaturation(float s)
  {
    adjust.setSaturation(s);
  }

  public void setSharpness(float sharpness) {
    adjust.setSharpness(sharpness);
  }
}
