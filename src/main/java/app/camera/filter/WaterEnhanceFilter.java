/*
 * Recolours each pixel in a fragment shader: red becomes a weighted sum of red, green and blue
 * plus an offset, green and blue each get a gain and an offset, and every channel is clamped to
 * 0–255 with alpha forced to 1. The constructor takes eight coefficients from a flat matrix.
 * setIntensity blends them toward the identity and writes them to shader uniforms. onInit looks up
 * the uniform locations, and onInitialized applies the stored intensity once those locations
 * exist.
 */
package app.camera.filter;

import android.opengl.GLES20;
import android.util.Log;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class WaterEnhanceFilter extends GPUImageFilter
{
  /**
   * Channels are scaled to 0–255 and offsets are multiplied by 255, so a redOffset of −0.0272
   * subtracts about 6.94 from red before clamping.
   */
  public static final String FRAGMENT_SHADER = "precision highp float;\n\n  varying highp vec2 textureCoordinate;\n  \n  uniform sampler2D inputImageTexture;\n  uniform  float adjstRed;\n  uniform  float adjstRedGreen;\n  uniform  float adjstRedBlue;\n  uniform  float redOffset;\n  uniform  float greenGain;\n  uniform  float greenOffset;\n  uniform  float blueGain;\n  uniform  float blueOffset;\n  \n  void main()\n  {\n      lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n      \n       float red = textureColor.r * 255.0;\n       float green = textureColor.g* 255.0;\n       float blue = textureColor.b* 255.0;\n      \n       red = min(255.0, max(0.0, red * adjstRed + green * adjstRedGreen + blue * adjstRedBlue + redOffset * 255.0)); \n       green = min(255.0, max(0.0, green * greenGain + greenOffset * 255.0));\n       blue = min(255.0, max(0.0, blue * blueGain + blueOffset * 255.0));\n       gl_FragColor = vec4(red / 255.0,  green/255.0, blue/255.0, 1.0);\n  }\n";
  public int adjstRedLocation;
  public int adjstRedGreenLocation;
  public int adjstRedBlueLocation;
  public int redOffsetLocation;
  public int greenGainLocation;
  public int greenOffsetLocation;
  public int blueGainLocation;
  public int blueOffsetLocation;
  public boolean initialized = false;
  /**
   * Every default here except intensity is replaced by the constructor, so only the 0.81 intensity
   * default takes effect.
   */
  public float adjustRed = 0.7704958F;
  public float adjustRedGreen = 1.6322786F;
  public float adjustRedBlue = -0.79144484F;

  public float redOffset = -0.027210884F;
  public float greenGain = 1.0281124F;
  public float greenOffset = -0.024096385F;
  public float blueGain = 1.0281124F;
  public float blueOffset = -0.02202643F;
  public float intensity = 0.81F;

  /**
   * Needs at least 15 elements: it reads indices 0, 1, 2, 4, 6, 9, 12 and 14 and ignores the rest,
   * so a shorter array throws ArrayIndexOutOfBoundsException.
   */
  public WaterEnhanceFilter(float[] matrix) {
    super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "precision highp float;\n\n  varying highp vec2 textureCoordinate;\n  \n  uniform sampler2D inputImageTexture;\n  uniform  float adjstRed;\n  uniform  float adjstRedGreen;\n  uniform  float adjstRedBlue;\n  uniform  float redOffset;\n  uniform  float greenGain;\n  uniform  float greenOffset;\n  uniform  float blueGain;\n  uniform  float blueOffset;\n  \n  void main()\n  {\n      lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n      \n       float red = textureColor.r * 255.0;\n       float green = textureColor.g* 255.0;\n       float blue = textureColor.b* 255.0;\n      \n       red = min(255.0, max(0.0, red * adjstRed + green * adjstRedGreen + blue * adjstRedBlue + redOffset * 255.0)); \n       green = min(255.0, max(0.0, green * greenGain + greenOffset * 255.0));\n       blue = min(255.0, max(0.0, blue * blueGain + blueOffset * 255.0));\n       gl_FragColor = vec4(red / 255.0,  green/255.0, blue/255.0, 1.0);\n  }\n");

    adjustRed = matrix[0];
    adjustRedGreen = matrix[1];
    adjustRedBlue = matrix[2];

    redOffset = matrix[4];

    greenGain = matrix[6];
    greenOffset = matrix[9];
    blueGain = matrix[12];
    blueOffset = matrix[14];
    Log.d("OptimizedWaterEnhance ", "Matrix" + Arrays.toString(matrix));
  }

  // Blends the stored matrix values towards identity by the given intensity.
  public synchronized void setIntensity(float intensity) {
    this.intensity = intensity;
    // Gains use 1 + i·(g − 1), so intensity 0 gives 1 and intensity 1 gives the stored gain; e.g.
    // a greenGain of 1.0281124 at 0.81 gives about 1.02277.
    float scaledGreenGain = (1.0F + intensity * (greenGain - 1.0F));
    float scaledBlueGain = (1.0F + intensity * (blueGain - 1.0F));

    // Offsets and cross terms are scaled directly by intensity and reach 0 at intensity 0, so at
    // intensity 0 the shader passes colours through unchanged apart from clamping and alpha.
    float scaledRedOffset = redOffset * intensity;
    float scaledGreenOffset = greenOffset * intensity;
    float scaledBlueOffset = blueOffset * intensity;

    // E.g. an adjustRed of 0.7704958 at intensity 0.81 gives 1 − 0.81 × 0.2295 ≈ 0.8141.
    float scaledRed = (1.0F + intensity * (adjustRed - 1.0F));
    float scaledRedGreen = adjustRedGreen * intensity;
    float scaledRedBlue = adjustRedBlue * intensity;

    // These use the locations found in onInit; onInitialized calls this method only after that
    // lookup.
    setFloat(adjstRedLocation, scaledRed);
    setFloat(adjstRedGreenLocation, scaledRedGreen);
    setFloat(adjstRedBlueLocation, scaledRedBlue);
    setFloat(redOffsetLocation, scaledRedOffset);
    setFloat(greenGainLocation, scaledGreenGain);
    setFloat(greenOffsetLocation, scaledGreenOffset);
    setFloat(blueGainLocation, scaledBlueGain);
    setFloat(blueOffsetLocation, scaledBlueOffset);
    Log.d("OptimizedWaterEnhance ", "_intensity" + this.intensity);
  }

  @Override
  public void onInit()
  {
    super.onInit();
    Log.d("OptimizedWaterEnhance ", "onInit");
    adjstRedLocation = GLES20.glGetUniformLocation(getProgram(), "adjstRed");
    adjstRedGreenLocation = GLES20.glGetUniformLocation(getProgram(), "adjstRedGreen");
    adjstRedBlueLocation = GLES20.glGetUniformLocation(getProgram(), "adjstRedBlue");
    redOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "redOffset");
    greenGainLocation = GLES20.glGetUniformLocation(getProgram(), "greenGain");
    greenOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "greenOffset");
    blueGainLocation = GLES20.glGetUniformLocation(getProgram(), "blueGain");
    blueOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "blueOffset");
    initialized = true;
  }

  @Override
  public void onInitialized()
  {
    super.onInitialized();
    Log.d("OptimizedWaterEnhance ", "onInitialized _intensity " + intensity);
    // Pushes the stored intensity, 0.81 unless set earlier, into the uniforms now that their
    // locations are known.
    setIntensity(intensity);
  }
}
