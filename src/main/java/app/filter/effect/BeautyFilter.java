/*
 * Runs a GPU filter that pairs a pass-through vertex shader with a fragment shader loaded from a
 * raw resource, and drives two of its uniforms. onInit looks up both uniform locations and applies
 * level 3, each output resize uploads a two-pixel texture step, and setBeautyLevel maps levels 1
 * to 5 onto the params value.
 */
package app.filter.effect;

import android.opengl.GLES20;

import com.privoro.seaeyes.R;

import app.filter.base.BaseMagicFilter;
import app.filter.util.RawShaderReader;

public class BeautyFilter extends BaseMagicFilter {

    public int singleStepOffsetLocation;
    public int  paramsLocation;
    public int beautyLevel;

    public BeautyFilter() {
        super(
                "" +
                        "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                   RawShaderReader.read(R.raw.beauty) );
    }

    /**
     * Texture coordinates span 0 to 1, so 2/width is two pixels; a width of 720 gives about
     * 0.00278. A width of 0 gives Infinity, since float division does not throw.
     */
    private void updateSingleStepOffset(final float width, final float height) {
        setFloatVec2(singleStepOffsetLocation,
                new float[]{(2.0f / width), (2.0f / height)});
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        updateSingleStepOffset(width,height);
    }


    @Override
    public void onInit() {
        super.onInit();
        singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
        paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");
        // Runs after the lookups so the upload goes to the real location; it also resets any level
        // set earlier back to 3.
        setBeautyLevel(3);
    }


    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setDefaultLevel() {
        setBeautyLevel(3);
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
        // Level 1 sends 1.0, 2 sends 0.8, 3 sends 0.6, 4 sends 0.4 and 5 sends 0.33; any other
        // value is still stored and returned by getBeautyLevel but uploads nothing, so the
        // previous params value stays.
        switch (beautyLevel) {
            case 1:
                setFloat(paramsLocation, 1.0f);
                break;
            case 2:
                setFloat(paramsLocation, 0.8f);
                break;
            case 3:
                setFloat(paramsLocation, 0.6f);
                break;
            case 4:
                setFloat(paramsLocation, 0.4f);
                break;
            case 5:
                setFloat(paramsLocation, 0.33f);
                break;
            default:
                break;
        }
    }
}
