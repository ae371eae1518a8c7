/*
 * Builds 20-entry float colour matrices for 25 numbered filters by adding each filter's eight
 * preset offsets to eight base values. An instance takes its base values once, at construction,
 * from a float array or from a ColorBalance (via buildOriginalMatrix), and initColorArray copies
 * entries 0, 1, 2, 4, 6, 9, 12 and 14 into the adjst* fields. selectMatrix then dispatches by
 * number to the matching setColorMatrixArray_NN, which writes base plus offset into that filter's
 * own reusable array and records the filter's intensity in the static currentIntensity. The static
 * buildIntensityArray instead scales a ColorBalance by a strength, adds one row of the
 * presetMatrices table and returns a fresh array in the same layout, which toColorAdjustment reads
 * back.
 */
package app.image2;

import android.util.Log;

import java.util.Arrays;

import app.core.ColorBalance;
import app.core.EffectParams;

/**
 * 生成滤镜颜色矩阵：在原始颜色矩阵的基础上叠加各滤镜的偏移量
 */
public class ColorFilterMatrix {
    /**
     * Tag for every Log.i call in the class. It is public, static and not final, so assigning it
     * from anywhere changes the tag seen by all instances and by the static buildIntensityArray
     * alike.
     */
    public static String TAG="b";
    /**
     * Strength value for filter 01. No setColorMatrixArray method uses it in its sums:
     * selectMatrix(1) copies it into the static currentIntensity, and the builder only prints it
     * in its log header. Each intensityNN field starts at the same 1.28f as currentIntensity, so
     * until one is reassigned, choosing any filter leaves currentIntensity at that value.
     */
    public float intensity01 =1.28f;

    /**
     * Offset added to adjstRed, the copy of base entry 0, to give result entry 0; with a base of
     * 1.0, filter 01 gives 1.150049. In the trailing comments, _00, _01 and _02 name result slots
     * 0, 1 and 2, and the same holds for every filter group below.
     */
    public float matrix01AdjustRed=0.150049f;  //matrix_array_00_adjustRed
    /**
     * Offset added to adjstRedGreen, the copy of base entry 1, to give result entry 1; from a base
     * of 0 this gives 0.11895.
     */
    public float matrix01AdjustGreen=0.11895f; //matrix_array_01_adjustGreen
    /**
     * Offset added to adjstRedBlue, the copy of base entry 2, to give result entry 2; being
     * negative, a base of 0 becomes -0.097182.
     */
    public float matrix01AdjustBlue=-0.097182f;//matrix_array_02_adjustBlue
    /**
     * Offset added to adjstRedOffset, the copy of base entry 4, to give result entry 4; from a
     * base of 0 this gives 0.076968.
     */
    public float matrix01RedOffset=0.076968f;
    /**
     * Offset added to adjstRedOffsetGreen, the copy of base entry 9, to give result entry 9.
     */
    public float matrix01GreenOffset=0.000777f;
    /**
     * Offset added to adjstRedOffsetBlue, the copy of base entry 14, to give result entry 14; from
     * a base of 0 this gives -0.094072.
     */
    public float matrix01BlueOffset=-0.094072f;
    /**
     * Offset added to adjstBlueGain, the copy of base entry 12, to give result entry 12; a base of
     * 1.0 becomes 0.899708.
     */
    public float matrix01BlueGain=-0.100292f;
    /**
     * Offset added to adjstRedGain, which holds base entry 6, to give result entry 6. The field
     * names differ, but both refer to slot 6. A base of 1.0 becomes 0.961905.
     */
    public float matrix01GreenGain=-0.038095f;

    /**
     * Filter 02 repeats the same eight-offset pattern with the same target slots. These eight
     * values, in this order, also form row 2 of the presetMatrices table in buildIntensityArray,
     * just as the filter 01 fields form row 1. That table's column order is AdjustRed,
     * AdjustGreen, AdjustBlue, RedOffset, GreenOffset, BlueOffset, BlueGain, GreenGain.
     */
    public float intensity02 =1.28f;
    public float matrix02AdjustRed=0.019436f;  //matrix_array_00_adjustRed
    public float matrix02AdjustGreen=0.03965f; //matrix_array_01_adjustGreen
    /**
     * The most negative entry-2 offset of all 25 filters: from a base of 0, slot 2 of matrix02
     * becomes -0.28999.
     */
    public float matrix02AdjustBlue=-0.28999f;//matrix_array_02_adjustBlue
    /**
     * The largest entry-4 offset of all filters: from a base of 0, slot 4 of matrix02 becomes
     * 0.196696.
     */
    public float matrix02RedOffset=0.196696f;
    public float matrix02GreenOffset=-0.008552f;
    public float matrix02BlueOffset=-0.000777f;
    public float matrix02BlueGain=-0.111176f;
    public float matrix02GreenGain=0.04276f;


    /**
     * Filters 03 to 06, 08 and 09 all use the entry-0 offset 0.361516, so from a base of 1.0 each
     * puts 1.361516 in slot 0. They differ only in their other seven offsets.
     */
    public float intensity03 =1.28f;
    public float matrix03AdjustRed=0.361516f;  //matrix_array_00_adjustRed
    public float matrix03AdjustGreen=0.080078f; //matrix_array_01_adjustGreen
    public float matrix03AdjustBlue=-0.106511f;//matrix_array_02_adjustBlue
    public float matrix03RedOffset=0.062974f;
    public float matrix03GreenOffset=-0.003887f;
    public float matrix03BlueOffset=-0.072303f;
    public float matrix03BlueGain=-0.095627f;
    public float matrix03GreenGain=-0.098737f;

    /**
     * Filters 04, 05 and 06 also share their entry-14, entry-12 and entry-6 offsets (-0.055199,
     * -0.103401 and -0.101847). From bases 0, 1.0 and 1.0 they all give -0.055199, 0.896599 and
     * 0.898153 in those slots.
     */
    public float intensity04 =1.28f;
    public float matrix04AdjustRed=0.361516f;  //matrix_array_00_adjustRed
    public float matrix04AdjustGreen=0.190476f; //matrix_array_01_adjustGreen
    public float matrix04AdjustBlue=-0.092577f;//matrix_array_02_adjustBlue
    public float matrix04RedOffset=-0.073858f;
    public float matrix04GreenOffset=-0.136054f;
    public float matrix04BlueOffset=-0.055199f;
    public float matrix04BlueGain=-0.103401f;
    public float matrix04GreenGain=-0.101847f;




    /**
     * Filter 05 uses -0.055199 for both its entry-4 and entry-14 offsets. Its entry-9 offset is
     * the most negative of all filters: a base of 0 becomes -0.181147.
     */
    public float intensity05 =1.28f;
    public float matrix05AdjustRed=0.361516f;  //matrix_array_00_adjustRed
    public float matrix05AdjustGreen=0.184257f; //matrix_array_01_adjustGreen
    public float matrix05AdjustBlue=-0.120505f;//matrix_array_02_adjustBlue
    public float matrix05RedOffset=-0.055199f;
    public float matrix05GreenOffset=-0.181147f;
    public float matrix05BlueOffset=-0.055199f;
    public float matrix05BlueGain=-0.103401f;
    public float matrix05GreenGain=-0.101847f;




    /**
     * Filter 06 keeps the filter 05 offsets for slots 0, 4, 12, 14 and 6, but moves slots 1, 2 and
     * 9 upward: its entry-2 and entry-9 offsets are positive (0.050534 and 0.073858).
     */
    public float intensity06 =1.28f;
    public float matrix06AdjustRed=0.361516f;  //matrix_array_00_adjustRed
    public float matrix06AdjustGreen=0.108066f; //matrix_array_01_adjustGreen
    public float matrix06AdjustBlue=0.050534f;//matrix_array_02_adjustBlue
    public float matrix06RedOffset=-0.055199f;
    public float matrix06GreenOffset=0.073858f;
    public float matrix06BlueOffset=-0.055199f;
    public float matrix06BlueGain=-0.103401f;
    public float matrix06GreenGain=-0.101847f;



    /**
     * Filter 07 is one of five filters (07, 20, 23, 24, 25) whose entry-1 offset is negative: from
     * a base of 0, slot 1 of matrix07 becomes -0.108066. Its entry-6 offset is positive, so a base
     * of 1.0 rises to 1.059864.
     */
    public float intensity07 =1.28f;
    public float matrix07AdjustRed=0.176482f;  //matrix_array_00_adjustRed
    public float matrix07AdjustGreen=-0.108066f; //matrix_array_01_adjustGreen
    public float matrix07AdjustBlue=0.120505f;//matrix_array_02_adjustBlue
    public float matrix07RedOffset=0.019436f;
    public float matrix07GreenOffset=-0.072303f;
    public float matrix07BlueOffset=-0.027211f;
    public float matrix07BlueGain=-0.04276f;
    public float matrix07GreenGain=0.059864f;



    /**
     * Filters 08 and 09 share their last three offsets (-0.070748, -0.069193, -0.106511) and their
     * entry-0 offset. Filter 08's entry-4 offset is the most negative of all filters: a base of 0
     * becomes -0.182702.
     */
    public float intensity08 =1.28f;
    public float matrix08AdjustRed=0.361516f;  //matrix_array_00_adjustRed
    public float matrix08AdjustGreen=0.265112f; //matrix_array_01_adjustGreen
    public float matrix08AdjustBlue=-0.061419f;//matrix_array_02_adjustBlue
    public float matrix08RedOffset=-0.182702f;
    public float matrix08GreenOffset=-0.058309f;
    public float matrix08BlueOffset=-0.070748f;
    public float matrix08BlueGain=-0.069193f;
    public float matrix08GreenGain=-0.106511f;



    /**
     * Filter 09 differs from filter 08 only in its entry-1, entry-2, entry-4 and entry-9 offsets.
     */
    public float intensity09 =1.28f;
    public float matrix09AdjustRed=0.361516f;  //matrix_array_00_adjustRed
    public float matrix09AdjustGreen=0.258892f; //matrix_array_01_adjustGreen
    public float matrix09AdjustBlue=-0.055199f;//matrix_array_02_adjustBlue
    public float matrix09RedOffset=-0.094072f;
    public float matrix09GreenOffset=-0.072303f;
    public float matrix09BlueOffset=-0.070748f;
    public float matrix09BlueGain=-0.069193f;
    public float matrix09GreenGain=-0.106511f;




    /**
     * Filters 10, 11 and 13 share their entry-14, entry-12 and entry-6 offsets (0.050534,
     * -0.109621, -0.069193). From bases 0, 1.0 and 1.0 they give 0.050534, 0.890379 and 0.930807.
     */
    public float intensity10 =1.28f;
    public float matrix10AdjustRed=0.341302f;  //matrix_array_00_adjustRed
    public float matrix10AdjustGreen=0.202915f; //matrix_array_01_adjustGreen
    public float matrix10AdjustBlue=-0.104956f;//matrix_array_02_adjustBlue
    public float matrix10RedOffset=0.031876f;
    public float matrix10GreenOffset=-0.100292f;
    public float matrix10BlueOffset=0.050534f;
    public float matrix10BlueGain=-0.109621f;
    public float matrix10GreenGain=-0.069193f;




    /**
     * Filter 11 has a positive entry-2 offset (0.129835), the largest of all filters in that slot:
     * from a base of 0, slot 2 of matrix11 becomes 0.129835.
     */
    public float intensity11 =1.28f;
    public float matrix11AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix11AdjustGreen=0.139164f; //matrix_array_01_adjustGreen
    public float matrix11AdjustBlue=0.129835f;//matrix_array_02_adjustBlue
    public float matrix11RedOffset=-0.098737f;
    public float matrix11GreenOffset=0.104956f;
    public float matrix11BlueOffset=0.050534f;
    public float matrix11BlueGain=-0.109621f;
    public float matrix11GreenGain=-0.069193f;




    /**
     * Every filter 12 offset is zero, and -0.0f added to any base gives the base back. So
     * selectMatrix(12) returns the eight base values unchanged in their slots, with the fixed
     * zeros and the 1.0 in slot 18. Row 12 of presetMatrices is likewise all zero.
     */
    public float intensity12 =1.28f;
    public float matrix12AdjustRed=0.0f;  //matrix_array_00_adjustRed
    public float matrix12AdjustGreen=0.0f; //matrix_array_01_adjustGreen
    public float matrix12AdjustBlue=0.0f;//matrix_array_02_adjustBlue
    public float matrix12RedOffset=-0.0f;
    public float matrix12GreenOffset=0.0f;
    public float matrix12BlueOffset=0.0f;
    public float matrix12BlueGain=-0.0f;
    public float matrix12GreenGain=-0.0f;




    /**
     * Filter 13 shares its entry-0 offset 0.338192 with filters 11 and 14 to 22. From a base of
     * 1.0, slot 0 becomes 1.338192.
     */
    public float intensity13 =1.28f;
    public float matrix13AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix13AdjustGreen=0.220019f; //matrix_array_01_adjustGreen
    public float matrix13AdjustBlue=-0.066084f;//matrix_array_02_adjustBlue
    public float matrix13RedOffset=-0.092517f;
    public float matrix13GreenOffset=0.000777f;
    public float matrix13BlueOffset=0.050534f;
    public float matrix13BlueGain=-0.109621f;
    public float matrix13GreenGain=-0.069193f;




    /**
     * Filters 14 and 15 share their entry-12 and entry-6 offsets (-0.086297 and -0.101847). From a
     * base of 1.0 these give 0.913703 and 0.898153.
     */
    public float intensity14 =1.28f;
    public float matrix14AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix14AdjustGreen=0.2138f; //matrix_array_01_adjustGreen
    public float matrix14AdjustBlue=-0.108066f;//matrix_array_02_adjustBlue
    public float matrix14RedOffset=-0.044315f;
    public float matrix14GreenOffset=-0.03965f;
    public float matrix14BlueOffset=0.030321f;
    public float matrix14BlueGain=-0.086297f;
    public float matrix14GreenGain=-0.101847f;



    /**
     * Filter 15 has among the largest downward offsets on slots 4 and 9 (-0.136054 and -0.143829).
     * From bases of 0 these give -0.136054 and -0.143829.
     */
    public float intensity15 =1.28f;
    public float matrix15AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix15AdjustGreen=0.123615f; //matrix_array_01_adjustGreen
    public float matrix15AdjustBlue=-0.04587f;//matrix_array_02_adjustBlue
    public float matrix15RedOffset=-0.136054f;
    public float matrix15GreenOffset=-0.143829f;
    public float matrix15BlueOffset=-0.030321f;
    public float matrix15BlueGain=-0.086297f;
    public float matrix15GreenGain=-0.101847f;


    /**
     * Filters 16, 17 and 18 share their first four offsets (0.338192, 0.031876, 0.008552,
     * -0.067638). They differ only in slots 9, 14, 12 and 6; filter 16 raises both slot 12 and
     * slot 6 above a base of 1.0, giving 1.04898 and 1.056754.
     */
    public float intensity16 =1.28f;
    public float matrix16AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix16AdjustGreen=0.031876f; //matrix_array_01_adjustGreen
    public float matrix16AdjustBlue=0.008552f;//matrix_array_02_adjustBlue
    public float matrix16RedOffset=-0.067638f;
    public float matrix16GreenOffset=-0.003887f;
    public float matrix16BlueOffset=-0.140719f;
    public float matrix16BlueGain=0.04898f;
    public float matrix16GreenGain=0.056754f;



    /**
     * Filter 17 lowers slot 6 (1.0 becomes 0.899708) while raising slot 12 (1.0 becomes 1.041205).
     */
    public float intensity17 =1.28f;
    public float matrix17AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix17AdjustGreen=0.031876f; //matrix_array_01_adjustGreen
    public float matrix17AdjustBlue=0.008552f;//matrix_array_02_adjustBlue
    public float matrix17RedOffset=-0.067638f;
    public float matrix17GreenOffset=0.03343f;
    public float matrix17BlueOffset=-0.143829f;
    public float matrix17BlueGain=0.041205f;
    public float matrix17GreenGain=-0.100292f;


    /**
     * Filter 18 differs from filter 17 only in slots 14 and 12: both offsets are negative here, so
     * a base of 1.0 in slot 12 becomes 0.968124.
     */
    public float intensity18 =1.28f;
    public float matrix18AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix18AdjustGreen=0.031876f; //matrix_array_01_adjustGreen
    public float matrix18AdjustBlue=0.008552f;//matrix_array_02_adjustBlue
    public float matrix18RedOffset=-0.067638f;
    public float matrix18GreenOffset=0.03343f;
    public float matrix18BlueOffset=-0.03654f;
    public float matrix18BlueGain=-0.031876f;
    public float matrix18GreenGain=-0.100292f;


    /**
     * Filter 19's entry-6 offset is the most negative of all filters: a base of 1.0 in slot 6
     * becomes 0.825073.
     */
    public float intensity19 =1.28f;
    public float matrix19AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix19AdjustGreen=0.03965f; //matrix_array_01_adjustGreen
    public float matrix19AdjustBlue=0.055199f;//matrix_array_02_adjustBlue
    public float matrix19RedOffset=-0.100292f;
    public float matrix19GreenOffset=0.028766f;
    public float matrix19BlueOffset=-0.04587f;
    public float matrix19BlueGain=0.028766f;
    public float matrix19GreenGain=-0.174927f;


    /**
     * Filter 20 lowers slot 1 (0 becomes -0.069193), and its last five offsets are all negative. A
     * base of 1.0 in slot 6 becomes 0.834402.
     */
    public float intensity20 =1.28f;
    public float matrix20AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix20AdjustGreen=-0.069193f; //matrix_array_01_adjustGreen
    public float matrix20AdjustBlue=0.061419f;//matrix_array_02_adjustBlue
    public float matrix20RedOffset=-0.069193f;
    public float matrix20GreenOffset=-0.086297f;
    public float matrix20BlueOffset=-0.062974f;
    public float matrix20BlueGain=-0.067638f;
    public float matrix20GreenGain=-0.165598f;




    /**
     * Filter 21 keeps filter 16's offsets for slots 0, 4, 14, 12 and 6 but takes a strongly
     * negative entry-2 offset: a base of 0 becomes -0.215355.
     */
    public float intensity21 =1.28f;
    public float matrix21AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix21AdjustGreen=0.03343f; //matrix_array_01_adjustGreen
    public float matrix21AdjustBlue=-0.215355f;//matrix_array_02_adjustBlue
    public float matrix21RedOffset=-0.067638f;
    public float matrix21GreenOffset=-0.033887f;
    public float matrix21BlueOffset=-0.140719f;
    public float matrix21BlueGain=0.04898f;
    public float matrix21GreenGain=0.056754f;



    /**
     * Filter 22 matches filter 16 in every slot but 1 and 2. From bases of 0 those become 0.028766
     * and -0.176482.
     */
    public float intensity22 =1.28f;
    public float matrix22AdjustRed=0.338192f;  //matrix_array_00_adjustRed
    public float matrix22AdjustGreen=0.028766f; //matrix_array_01_adjustGreen
    public float matrix22AdjustBlue=-0.176482f;//matrix_array_02_adjustBlue
    public float matrix22RedOffset=-0.067638f;
    public float matrix22GreenOffset=-0.003887f;
    public float matrix22BlueOffset=-0.140719f;
    public float matrix22BlueGain=0.04898f;
    public float matrix22GreenGain=0.056754f;



    /**
     * Filters 23, 24 and 25 share the entry-0 offset 0.260447, so a base of 1.0 gives 1.260447.
     * All three add positive offsets to slots 12 and 6.
     */
    public float intensity23 =1.28f;
    public float matrix23AdjustRed=0.260447f;  //matrix_array_00_adjustRed
    public float matrix23AdjustGreen=-0.075413f; //matrix_array_01_adjustGreen
    public float matrix23AdjustBlue=0.059864f;//matrix_array_02_adjustBlue
    public float matrix23RedOffset=-0.12828f;
    public float matrix23GreenOffset=-0.062974f;
    public float matrix23BlueOffset=-0.089407f;
    public float matrix23BlueGain=0.070748f;
    public float matrix23GreenGain=0.066084f;



    /**
     * Filter 24 uses the same value, 0.083188, for its entry-12 and entry-6 offsets, so two bases
     * of 1.0 both become 1.083188.
     */
    public float intensity24 =1.28f;
    public float matrix24AdjustRed=0.260447f;  //matrix_array_00_adjustRed
    public float matrix24AdjustGreen=-0.111176f; //matrix_array_01_adjustGreen
    public float matrix24AdjustBlue=-0.073858f;//matrix_array_02_adjustBlue
    public float matrix24RedOffset=-0.123615f;
    public float matrix24GreenOffset=-0.106511f;
    public float matrix24BlueOffset=-0.097182f;
    public float matrix24BlueGain=0.083188f;
    public float matrix24GreenGain=0.083188f;



    /**
     * Filter 25 has the largest entry-12 offset of all filters: a base of 1.0 in slot 12 becomes
     * 1.223129.
     */
    public float intensity25 =1.28f;
    public float matrix25AdjustRed=0.260447f;  //matrix_array_00_adjustRed
    public float matrix25AdjustGreen=-0.136054f; //matrix_array_01_adjustGreen
    public float matrix25AdjustBlue=-0.090962f;//matrix_array_02_adjustBlue
    public float matrix25RedOffset=-0.073858f;
    public float matrix25GreenOffset=-0.151604f;
    public float matrix25BlueOffset=-0.056754f;
    public float matrix25BlueGain=0.223129f;
    public float matrix25GreenGain=0.092517f;



    /**
     * Static, so one value is shared by every instance. Only selectMatrix writes it in the shown
     * code, and only for filter numbers 1 to 25; case 0 and unknown numbers leave the previous
     * value in place.
     */
    public static float currentIntensity = 1.28f;
    //复位用的颜色矩阵
    public float[] currentColorMatrix = new float[20];


    //当前选中的滤镜矩阵
    public float[] matrix;
    //各滤镜各自的结果矩阵
    public float[] matrix01 = new float[20];
    /**
     * Each matrixNN array is allocated once per instance and rewritten in place by its builder. A
     * reference returned earlier by selectMatrix for the same number therefore sees the new
     * contents after the next call. Different filter numbers never share an array.
     */
    public float[] matrix02 = new float[20];
    public float[] matrix03 = new float[20];
    public float[] matrix04 = new float[20];
    public float[] matrix05 = new float[20];
    public float[] matrix06 = new float[20];
    public float[] matrix07 = new float[20];
    public float[] matrix08 = new float[20];
    public float[] matrix09 = new float[20];
    public float[] matrix10 = new float[20];
    public float[] matrix11 = new float[20];
    public float[] matrix12 = new float[20];
    public float[] matrix13 = new float[20];
    public float[] matrix14 = new float[20];
    public float[] matrix15 = new float[20];
    public float[] matrix16 = new float[20];
    public float[] matrix17 = new float[20];
    public float[] matrix18 = new float[20];
    public float[] matrix19 = new float[20];
    public float[] matrix20 = new float[20];
    public float[] matrix21 = new float[20];
    public float[] matrix22 = new float[20];
    public float[] matrix23 = new float[20];
    public float[] matrix24 = new float[20];
    public float[] matrix25 = new float[20];
    /**
     * Base values copied from originalMatrix by initColorArray: adjstRed from entry 0,
     * adjstRedGreen from 1, adjstRedBlue from 2, adjstRedOffset from 4, adjstRedOffsetGreen from 9
     * and adjstRedOffsetBlue from 14. They stay 0.0f after the no-argument constructor, so
     * selectMatrix then returns the bare offsets with 1.0 in slot 18.
     */
    public float adjstRed;
    public float adjstRedGreen;
    public float adjstRedBlue;
    public float adjstRedOffset;
    public float adjstRedOffsetGreen;
    public float adjstRedOffsetBlue;
    /**
     * Holds base entry 12; every builder adds its BlueGain offset to this value to fill result
     * slot 12.
     */
    public float adjstBlueGain;
    /**
     * Holds base entry 6; every builder adds its GreenGain offset to this value to fill result
     * slot 6.
     */
    public float adjstRedGain;

    /**
     * Snapshots the eight base values the filter builders add to. Only the two argument-taking
     * constructors call it, so later writes into originalMatrix, or a later buildOriginalMatrix
     * call, leave the adjst* fields unchanged. originalMatrix must be non-null and hold at least
     * 15 entries, because entry 14 is read. Otherwise the call throws NullPointerException or
     * ArrayIndexOutOfBoundsException.
     */
    private  void initColorArray(){
        // Field initializers run before any constructor body, so originalMatrix is already a
        // 20-entry array here, even though it is declared far below in the class.
        adjstRed=originalMatrix[0];
        adjstRedGreen=originalMatrix[1];
        adjstRedBlue=originalMatrix[2];
        adjstRedOffset=originalMatrix[4];
        adjstRedOffsetGreen=originalMatrix[9];
        adjstRedOffsetBlue=originalMatrix[14];
        // Entry 12 feeds adjstBlueGain and entry 6 feeds adjstRedGain. The builders add the
        // BlueGain offset to the first and the GreenGain offset to the second.
        adjstBlueGain=originalMatrix[12];
        adjstRedGain=originalMatrix[6];
    }

    /**
     * Builds filter 01 in matrix01 from the adjst* snapshot and the filter 01 offsets. It is
     * private, so it runs only through selectMatrix(1). All 20 slots are rewritten on each call,
     * so nothing from an earlier call survives.
     */
    private float[] setColorMatrixArray_01(){
        // Each summed slot is base plus offset. For example, adjstRed 1.0 plus matrix01AdjustRed
        // 0.150049 stores 1.150049 in slot 0.
        matrix01[0] = adjstRed+matrix01AdjustRed;
        matrix01[1] = adjstRedGreen+matrix01AdjustGreen;
        matrix01[2] = adjstRedBlue+matrix01AdjustBlue;
        // Slots 3, 5, 7, 8, 10, 11, 13, 15, 16, 17 and 19 are always written as zero, whatever
        // originalMatrix holds there. If the array constructor received a matrix with other values
        // in those slots, they do not reach the result.
        matrix01[3] = 0.0f;
        matrix01[4] = adjstRedOffset+matrix01RedOffset;
        matrix01[5] = 0.0f;
        // Slot 6 takes the GreenGain offset on top of base entry 6. With base 1.0 this gives
        // 0.961905.
        matrix01[6] = adjstRedGain+matrix01GreenGain;
        matrix01[7] = 0;
        matrix01[8] = 0;
        matrix01[9] = adjstRedOffsetGreen+matrix01GreenOffset;
        matrix01[10] = 0;
        matrix01[11] = 0.0f;
        matrix01[12] = adjstBlueGain+matrix01BlueGain;
        matrix01[13] = 0.0f;
        matrix01[14] = adjstRedOffsetBlue+matrix01BlueOffset;
        matrix01[15] = 0;
        matrix01[16] = 0;
        matrix01[17] = 0;
        // Slot 18 is fixed at 1.0 and never takes a base value or offset. The same holds in every
        // builder, in buildFilterMatrix, buildOriginalMatrix and buildIntensityArray.
        matrix01[18] = 1.0f;
        matrix01[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_01 intensity_filter_01=" +intensity01
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array01_00_adjustRed="+matrix01AdjustRed+" 加上偏移后的新值：matrix_01[0]="+matrix01[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array01_01_adjustGreen="+matrix01AdjustGreen+" 加上偏移后的新值：matrix_01[1]="+matrix01[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array01_02_adjustBlue="+matrix01AdjustBlue+" 加上偏移后的新值：matrix_01[2]="+matrix01[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array01_04_redOffset="+matrix01RedOffset+" 加上偏移后的新值：matrix_01[4]="+matrix01[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array01_09_greenOffset="+matrix01GreenOffset+" 加上偏移后的新值：matrix_01[9]="+matrix01[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array01_14_blueOffset="+matrix01BlueOffset+" 加上偏移后的新值：matrix_01[14]="+matrix01[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array01_12_blueGain="+matrix01BlueGain+" 加上偏移后的新值：matrix_01[12]="+matrix01[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array01_06_greenGain="+matrix01GreenGain+" 加上偏移后的新值：matrix_01[6]="+matrix01[6]
        );
        // Returns the field itself, so selectMatrix, its caller and matrix01 all hold the same
        // array.
        return matrix01;
    }


    /**
     * 根据滤镜编号生成对应的滤镜颜色矩阵
     * 编号为0时返回上一次的矩阵，未知编号返回null
     *
     * @param filterIndex 滤镜编号
     */
    public float[] selectMatrix(int filterIndex) {

        // Each numbered case first rebuilds that filter's array from the current adjst* values and
        // its offsets, then copies that filter's intensity into the static currentIntensity. The
        // array is recomputed on every call, never cached.
        switch (filterIndex) {
            // Filter 0 rebuilds nothing and leaves both matrix and currentIntensity as they were.
            // The method therefore returns the array of the last filter chosen, or null if no
            // filter has been chosen on this instance yet, since matrix has no initializer.
            case 0:
                break;
            case 1:
                // Stores the reference to matrix01 itself in matrix; no copy is made.
                matrix = setColorMatrixArray_01();
                // Overwrites the shared static currentIntensity, which other instances also see.
                currentIntensity=intensity01;
                break;
            case 2:
                matrix = setColorMatrixArray_02();
                currentIntensity=intensity02;
                break;
            case 3:
                matrix = setColorMatrixArray_03();
                currentIntensity=intensity03;
                break;
            case 4:
                matrix = setColorMatrixArray_04();
                currentIntensity=intensity04;
                break;
            case 5:
                matrix = setColorMatrixArray_05();
                currentIntensity=intensity05;
                break;
            case 6:
                matrix = setColorMatrixArray_06();
                currentIntensity=intensity06;
                break;
            case 7:
                matrix = setColorMatrixArray_07();
                currentIntensity=intensity07;
                break;
            case 8:
                matrix= setColorMatrixArray_08();
                currentIntensity=intensity08;
                break;
            case 9:
                matrix= setColorMatrixArray_09();
                currentIntensity=intensity09;
                break;
            case 10:
                matrix= setColorMatrixArray_10();
                currentIntensity=intensity10;
                break;
            case 11:
                matrix= setColorMatrixArray_11();
                currentIntensity=intensity11;
                break;
            case 12:
                // Filter 12 has all-zero offsets, so this returns the snapshot base values placed
                // in their slots.
                matrix= setColorMatrixArray_12();
                currentIntensity=intensity12;
                break;
            case 13:
                matrix= setColorMatrixArray_13();
                currentIntensity=intensity13;
                break;
            case 14:
                matrix= setColorMatrixArray_14();
                currentIntensity=intensity14;
                break;
            case 15:
                matrix= setColorMatrixArray_15();
                currentIntensity=intensity15;
                break;
            case 16:
                matrix= setColorMatrixArray_16();
                currentIntensity=intensity16;
                break;
            case 17:
                matrix= setColorMatrixArray_17();
                currentIntensity=intensity17;
                break;
            case 18:
                matrix= setColorMatrixArray_18();
                currentIntensity=intensity18;
                break;
            case 19:
                matrix= setColorMatrixArray_19();
                currentIntensity=intensity19;
                break;
            case 20:
                matrix= setColorMatrixArray_20();
                currentIntensity=intensity20;
                break;
            case 21:
                matrix= setColorMatrixArray_21();
                currentIntensity=intensity21;
                break;
            case 22:
                matrix= setColorMatrixArray_22();
                currentIntensity=intensity22;
                break;
            case 23:
                matrix= setColorMatrixArray_23();
                currentIntensity=intensity23;
                break;
            case 24:
                matrix= setColorMatrixArray_24();
                currentIntensity=intensity24;
                break;
            case 25:
                matrix= setColorMatrixArray_25();
                currentIntensity=intensity25;
                break;

            // Any number outside 0 to 25, including negatives, clears matrix to null. A later
            // selectMatrix(0) then also returns null, and currentIntensity keeps its previous
            // value.
            default:
                matrix = null;
                break;
        }

        // Returns a live per-filter array, not a copy. Callers that keep it see its contents
        // change the next time the same filter number is selected.
        return matrix;
    }


    /**
     * Fills currentColorMatrix with zeros in every slot except slot 18, which gets 1.0. This is
     * the same fixed pattern the builders use for the slots they do not sum. It does not touch
     * matrix, the per-filter arrays, originalMatrix or the adjst* fields.
     */
    public void recoveryMatrixArray(){
        for (int i = 0; i < 20; i++) {
            // For i from 0 to 19, slot 18 gets 1.0f and every other slot gets 0.0f; each slot is
            // assigned, so earlier contents are fully replaced.
            currentColorMatrix[i] = i == 18 ? 1.0f : 0.0f;
        }
    }



    /**
     * Same build as filter 01, but for filter 02 into matrix02, and public, so it can be called
     * directly without updating matrix or currentIntensity. With base 0 in slot 2, the result
     * there is -0.28999.
     */
    public float[] setColorMatrixArray_02(){
        matrix02[0] = adjstRed+matrix02AdjustRed;
        matrix02[1] = adjstRedGreen+matrix02AdjustGreen;
        matrix02[2] = adjstRedBlue+matrix02AdjustBlue;
        matrix02[3] = 0.0f;
        matrix02[4] = adjstRedOffset+matrix02RedOffset;
        matrix02[5] = 0.0f;
        matrix02[6] = adjstRedGain+matrix02GreenGain;
        matrix02[7] = 0;
        matrix02[8] = 0;
        matrix02[9] = adjstRedOffsetGreen+matrix02GreenOffset;
        matrix02[10] = 0;
        matrix02[11] = 0.0f;
        matrix02[12] = adjstBlueGain+matrix02BlueGain;
        matrix02[13] = 0.0f;
        matrix02[14] = adjstRedOffsetBlue+matrix02BlueOffset;
        matrix02[15] = 0;
        matrix02[16] = 0;
        matrix02[17] = 0;
        matrix02[18] = 1.0f;
        matrix02[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_02 intensity_filter_02=" +intensity02
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array02_00_adjustRed="+matrix02AdjustRed+" 加上偏移后的新值：matrix_02[0]="+matrix02[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array02_01_adjustGreen="+matrix02AdjustGreen+" 加上偏移后的新值：matrix_02[1]="+matrix02[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array02_02_adjustBlue="+matrix02AdjustBlue+" 加上偏移后的新值：matrix_02[2]="+matrix02[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array02_04_redOffset="+matrix02RedOffset+" 加上偏移后的新值：matrix_02[4]="+matrix02[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array02_09_greenOffset="+matrix02GreenOffset+" 加上偏移后的新值：matrix_02[9]="+matrix02[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array02_14_blueOffset="+matrix02BlueOffset+" 加上偏移后的新值：matrix_02[14]="+matrix02[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array02_12_blueGain="+matrix02BlueGain+" 加上偏移后的新值：matrix_02[12]="+matrix02[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array02_06_greenGain="+matrix02GreenGain+" 加上偏移后的新值：matrix_02[6]="+matrix02[6]
        );
        // Returns matrix02 itself; a direct caller and selectMatrix(2) share the same array.
        return matrix02;
    }




    /**
     * Builds filter 03 in matrix03. With base 1.0 in slot 0, the result there is 1.361516; with
     * base 1.0 in slot 6, it is 0.901263.
     */
    public float[] setColorMatrixArray_03(){

        matrix03[0] = adjstRed+matrix03AdjustRed;
        matrix03[1] = adjstRedGreen+matrix03AdjustGreen;
        matrix03[2] = adjstRedBlue+matrix03AdjustBlue;
        matrix03[3] = 0.0f;
        matrix03[4] = adjstRedOffset+matrix03RedOffset;
        matrix03[5] = 0.0f;
        matrix03[6] = adjstRedGain+matrix03GreenGain;
        matrix03[7] = 0;
        matrix03[8] = 0;
        matrix03[9] = adjstRedOffsetGreen+matrix03GreenOffset;
        matrix03[10] = 0;
        matrix03[11] = 0.0f;
        matrix03[12] = adjstBlueGain+matrix03BlueGain;
        matrix03[13] = 0.0f;
        matrix03[14] = adjstRedOffsetBlue+matrix03BlueOffset;
        matrix03[15] = 0;
        matrix03[16] = 0;
        matrix03[17] = 0;
        matrix03[18] = 1.0f;
        matrix03[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_03 intensity_filter_03=" +intensity03
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array03_00_adjustRed="+matrix03AdjustRed+" 加上偏移后的新值：matrix_03[0]="+matrix03[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array03_01_adjustGreen="+matrix03AdjustGreen+" 加上偏移后的新值：matrix_03[1]="+matrix03[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array03_02_adjustBlue="+matrix03AdjustBlue+" 加上偏移后的新值：matrix_03[2]="+matrix03[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array03_04_redOffset="+matrix03RedOffset+" 加上偏移后的新值：matrix_03[4]="+matrix03[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array03_09_greenOffset="+matrix03GreenOffset+" 加上偏移后的新值：matrix_03[9]="+matrix03[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array03_14_blueOffset="+matrix03BlueOffset+" 加上偏移后的新值：matrix_03[14]="+matrix03[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array03_12_blueGain="+matrix03BlueGain+" 加上偏移后的新值：matrix_03[12]="+matrix03[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array03_06_greenGain="+matrix03GreenGain+" 加上偏移后的新值：matrix_03[6]="+matrix03[6]
        );
        // Returns matrix03 itself, which is rewritten in place on the next build of filter 03.
        return matrix03;
    }





    /**
     * Builds filter 04 in matrix04. Unlike the other builders, its log line also prints the whole
     * originalMatrix and the finished matrix04 with Arrays.toString. With base 0 in slot 9, the
     * result there is -0.136054.
     */
    public float[] setColorMatrixArray_04(){

        matrix04[0] = adjstRed+matrix04AdjustRed;
        matrix04[1] = adjstRedGreen+matrix04AdjustGreen;
        matrix04[2] = adjstRedBlue+matrix04AdjustBlue;
        matrix04[3] = 0.0f;
        matrix04[4] = adjstRedOffset+matrix04RedOffset;
        matrix04[5] = 0.0f;
        matrix04[6] = adjstRedGain+matrix04GreenGain;
        matrix04[7] = 0;
        matrix04[8] = 0;
        matrix04[9] = adjstRedOffsetGreen+matrix04GreenOffset;
        matrix04[10] = 0;
        matrix04[11] = 0.0f;
        matrix04[12] = adjstBlueGain+matrix04BlueGain;
        matrix04[13] = 0.0f;
        matrix04[14] = adjstRedOffsetBlue+matrix04BlueOffset;
        matrix04[15] = 0;
        matrix04[16] = 0;
        matrix04[17] = 0;
        matrix04[18] = 1.0f;
        matrix04[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_04 intensity_filter_04=" +intensity04
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array04_00_adjustRed="+matrix04AdjustRed+" 加上偏移后的新值：matrix_04[0]="+matrix04[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array04_01_adjustGreen="+matrix04AdjustGreen+" 加上偏移后的新值：matrix_04[1]="+matrix04[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array04_02_adjustBlue="+matrix04AdjustBlue+" 加上偏移后的新值：matrix_04[2]="+matrix04[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array04_04_redOffset="+matrix04RedOffset+" 加上偏移后的新值：matrix_04[4]="+matrix04[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array04_09_greenOffset="+matrix04GreenOffset+" 加上偏移后的新值：matrix_04[9]="+matrix04[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array04_14_blueOffset="+matrix04BlueOffset+" 加上偏移后的新值：matrix_04[14]="+matrix04[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array04_12_blueGain="+matrix04BlueGain+" 加上偏移后的新值：matrix_04[12]="+matrix04[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array04_06_greenGain="+matrix04GreenGain+" 加上偏移后的新值：matrix_04[6]="+matrix04[6]
                        + "\n" +" 默认的颜色矩阵值：matrixOld=\n"+ Arrays.toString(originalMatrix)
                        + "\n" +" 经过运算后，生成新的颜色矩阵：matrix_04=\n"+ Arrays.toString(matrix04)
        );
        // Returns matrix04 itself after logging its full contents.
        return matrix04;
    }





    /**
     * Builds filter 05 in matrix05. With base 0 in slot 9, the result there is -0.181147, the
     * lowest entry-9 value of all filters.
     */
    public float[] setColorMatrixArray_05(){

        matrix05[0] = adjstRed+matrix05AdjustRed;
        matrix05[1] = adjstRedGreen+matrix05AdjustGreen;
        matrix05[2] = adjstRedBlue+matrix05AdjustBlue;
        matrix05[3] = 0.0f;
        matrix05[4] = adjstRedOffset+matrix05RedOffset;
        matrix05[5] = 0.0f;
        matrix05[6] = adjstRedGain+matrix05GreenGain;
        matrix05[7] = 0;
        matrix05[8] = 0;
        matrix05[9] = adjstRedOffsetGreen+matrix05GreenOffset;
        matrix05[10] = 0;
        matrix05[11] = 0.0f;
        matrix05[12] = adjstBlueGain+matrix05BlueGain;
        matrix05[13] = 0.0f;
        matrix05[14] = adjstRedOffsetBlue+matrix05BlueOffset;
        matrix05[15] = 0;
        matrix05[16] = 0;
        matrix05[17] = 0;
        matrix05[18] = 1.0f;
        matrix05[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_05 intensity_filter_05=" +intensity05
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array05_00_adjustRed="+matrix05AdjustRed+" 加上偏移后的新值：matrix_05[0]="+matrix05[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array05_01_adjustGreen="+matrix05AdjustGreen+" 加上偏移后的新值：matrix_05[1]="+matrix05[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array05_02_adjustBlue="+matrix05AdjustBlue+" 加上偏移后的新值：matrix_05[2]="+matrix05[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array05_04_redOffset="+matrix05RedOffset+" 加上偏移后的新值：matrix_05[4]="+matrix05[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array05_09_greenOffset="+matrix05GreenOffset+" 加上偏移后的新值：matrix_05[9]="+matrix05[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array05_14_blueOffset="+matrix05BlueOffset+" 加上偏移后的新值：matrix_05[14]="+matrix05[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array05_12_blueGain="+matrix05BlueGain+" 加上偏移后的新值：matrix_05[12]="+matrix05[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array05_06_greenGain="+matrix05GreenGain+" 加上偏移后的新值：matrix_05[6]="+matrix05[6]
        );
        // Returns matrix05 itself.
        return matrix05;
    }


    /**
     * Builds filter 06 in matrix06. With base 0 in slot 9, the result there is 0.073858; slot 2
     * from a base of 0 is 0.050534.
     */
    public float[] setColorMatrixArray_06(){

        matrix06[0] = adjstRed+matrix06AdjustRed;
        matrix06[1] = adjstRedGreen+matrix06AdjustGreen;
        matrix06[2] = adjstRedBlue+matrix06AdjustBlue;
        matrix06[3] = 0.0f;
        matrix06[4] = adjstRedOffset+matrix06RedOffset;
        matrix06[5] = 0.0f;
        matrix06[6] = adjstRedGain+matrix06GreenGain;
        matrix06[7] = 0;
        matrix06[8] = 0;
        matrix06[9] = adjstRedOffsetGreen+matrix06GreenOffset;
        matrix06[10] = 0;
        matrix06[11] = 0.0f;
        matrix06[12] = adjstBlueGain+matrix06BlueGain;
        matrix06[13] = 0.0f;
        matrix06[14] = adjstRedOffsetBlue+matrix06BlueOffset;
        matrix06[15] = 0;
        matrix06[16] = 0;
        matrix06[17] = 0;
        matrix06[18] = 1.0f;
        matrix06[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_06 intensity_filter_06=" +intensity06
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array06_00_adjustRed="+matrix06AdjustRed+" 加上偏移后的新值：matrix_06[0]="+matrix06[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array06_01_adjustGreen="+matrix06AdjustGreen+" 加上偏移后的新值：matrix_06[1]="+matrix06[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array06_02_adjustBlue="+matrix06AdjustBlue+" 加上偏移后的新值：matrix_06[2]="+matrix06[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array06_04_redOffset="+matrix06RedOffset+" 加上偏移后的新值：matrix_06[4]="+matrix06[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array06_09_greenOffset="+matrix06GreenOffset+" 加上偏移后的新值：matrix_06[9]="+matrix06[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array06_14_blueOffset="+matrix06BlueOffset+" 加上偏移后的新值：matrix_06[14]="+matrix06[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array06_12_blueGain="+matrix06BlueGain+" 加上偏移后的新值：matrix_06[12]="+matrix06[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array06_06_greenGain="+matrix06GreenGain+" 加上偏移后的新值：matrix_06[6]="+matrix06[6]
        );
        // Returns matrix06 itself.
        return matrix06;
    }

    /**
     * Builds filter 07 in matrix07. With base 0 in slot 1, the result there is -0.108066; with
     * base 1.0 in slot 6, it is 1.059864.
     */
    public float[] setColorMatrixArray_07(){

        matrix07[0] = adjstRed+matrix07AdjustRed;
        matrix07[1] = adjstRedGreen+matrix07AdjustGreen;
        matrix07[2] = adjstRedBlue+matrix07AdjustBlue;
        matrix07[3] = 0.0f;
        matrix07[4] = adjstRedOffset+matrix07RedOffset;
        matrix07[5] = 0.0f;
        matrix07[6] = adjstRedGain+matrix07GreenGain;
        matrix07[7] = 0;
        matrix07[8] = 0;
        matrix07[9] = adjstRedOffsetGreen+matrix07GreenOffset;
        matrix07[10] = 0;
        matrix07[11] = 0.0f;
        matrix07[12] = adjstBlueGain+matrix07BlueGain;
        matrix07[13] = 0.0f;
        matrix07[14] = adjstRedOffsetBlue+matrix07BlueOffset;
        matrix07[15] = 0;
        matrix07[16] = 0;
        matrix07[17] = 0;
        matrix07[18] = 1.0f;
        matrix07[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_07 intensity_filter_07=" +intensity07
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array07_00_adjustRed="+matrix07AdjustRed+" 加上偏移后的新值：matrix_07[0]="+matrix07[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array07_01_adjustGreen="+matrix07AdjustGreen+" 加上偏移后的新值：matrix_07[1]="+matrix07[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array07_02_adjustBlue="+matrix07AdjustBlue+" 加上偏移后的新值：matrix_07[2]="+matrix07[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array07_04_redOffset="+matrix07RedOffset+" 加上偏移后的新值：matrix_07[4]="+matrix07[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array07_09_greenOffset="+matrix07GreenOffset+" 加上偏移后的新值：matrix_07[9]="+matrix07[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array07_14_blueOffset="+matrix07BlueOffset+" 加上偏移后的新值：matrix_07[14]="+matrix07[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array07_12_blueGain="+matrix07BlueGain+" 加上偏移后的新值：matrix_07[12]="+matrix07[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array07_06_greenGain="+matrix07GreenGain+" 加上偏移后的新值：matrix_07[6]="+matrix07[6]
        );
        // Returns matrix07 itself.
        return matrix07;
    }


    /**
     * Builds filter 08 in matrix08. With base 0 in slot 1, the result there is 0.265112, the
     * largest entry-1 value of all filters; slot 4 from a base of 0 is -0.182702.
     */
    public float[] setColorMatrixArray_08(){

        matrix08[0] = adjstRed+matrix08AdjustRed;
        matrix08[1] = adjstRedGreen+matrix08AdjustGreen;
        matrix08[2] = adjstRedBlue+matrix08AdjustBlue;
        matrix08[3] = 0.0f;
        matrix08[4] = adjstRedOffset+matrix08RedOffset;
        matrix08[5] = 0.0f;
        matrix08[6] = adjstRedGain+matrix08GreenGain;
        matrix08[7] = 0;
        matrix08[8] = 0;
        matrix08[9] = adjstRedOffsetGreen+matrix08GreenOffset;
        matrix08[10] = 0;
        matrix08[11] = 0.0f;
        matrix08[12] = adjstBlueGain+matrix08BlueGain;
        matrix08[13] = 0.0f;
        matrix08[14] = adjstRedOffsetBlue+matrix08BlueOffset;
        matrix08[15] = 0;
        matrix08[16] = 0;
        matrix08[17] = 0;
        matrix08[18] = 1.0f;
        matrix08[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_08 intensity_filter_08=" +intensity08
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array08_00_adjustRed="+matrix08AdjustRed+" 加上偏移后的新值：matrix_08[0]="+matrix08[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array08_01_adjustGreen="+matrix08AdjustGreen+" 加上偏移后的新值：matrix_08[1]="+matrix08[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array08_02_adjustBlue="+matrix08AdjustBlue+" 加上偏移后的新值：matrix_08[2]="+matrix08[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array08_04_redOffset="+matrix08RedOffset+" 加上偏移后的新值：matrix_08[4]="+matrix08[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array08_09_greenOffset="+matrix08GreenOffset+" 加上偏移后的新值：matrix_08[9]="+matrix08[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array08_14_blueOffset="+matrix08BlueOffset+" 加上偏移后的新值：matrix_08[14]="+matrix08[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array08_12_blueGain="+matrix08BlueGain+" 加上偏移后的新值：matrix_08[12]="+matrix08[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array08_06_greenGain="+matrix08GreenGain+" 加上偏移后的新值：matrix_08[6]="+matrix08[6]
        );
        // Returns matrix08 itself.
        return matrix08;
    }

    /**
     * Builds filter 09 in matrix09. With bases 0 and 1.0, slots 1 and 6 get 0.258892 and 0.893489.
     */
    public float[] setColorMatrixArray_09(){

        matrix09[0] = adjstRed+matrix09AdjustRed;
        matrix09[1] = adjstRedGreen+matrix09AdjustGreen;
        matrix09[2] = adjstRedBlue+matrix09AdjustBlue;
        matrix09[3] = 0.0f;
        matrix09[4] = adjstRedOffset+matrix09RedOffset;
        matrix09[5] = 0.0f;
        matrix09[6] = adjstRedGain+matrix09GreenGain;
        matrix09[7] = 0;
        matrix09[8] = 0;
        matrix09[9] = adjstRedOffsetGreen+matrix09GreenOffset;
        matrix09[10] = 0;
        matrix09[11] = 0.0f;
        matrix09[12] = adjstBlueGain+matrix09BlueGain;
        matrix09[13] = 0.0f;
        matrix09[14] = adjstRedOffsetBlue+matrix09BlueOffset;
        matrix09[15] = 0;
        matrix09[16] = 0;
        matrix09[17] = 0;
        matrix09[18] = 1.0f;
        matrix09[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_09 intensity_filter_09=" +intensity09
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array09_00_adjustRed="+matrix09AdjustRed+" 加上偏移后的新值：matrix_09[0]="+matrix09[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array09_01_adjustGreen="+matrix09AdjustGreen+" 加上偏移后的新值：matrix_09[1]="+matrix09[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array09_02_adjustBlue="+matrix09AdjustBlue+" 加上偏移后的新值：matrix_09[2]="+matrix09[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array09_04_redOffset="+matrix09RedOffset+" 加上偏移后的新值：matrix_09[4]="+matrix09[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array09_09_greenOffset="+matrix09GreenOffset+" 加上偏移后的新值：matrix_09[9]="+matrix09[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array09_14_blueOffset="+matrix09BlueOffset+" 加上偏移后的新值：matrix_09[14]="+matrix09[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array09_12_blueGain="+matrix09BlueGain+" 加上偏移后的新值：matrix_09[12]="+matrix09[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array09_06_greenGain="+matrix09GreenGain+" 加上偏移后的新值：matrix_09[6]="+matrix09[6]
        );
        // Returns matrix09 itself.
        return matrix09;
    }

    /**
     * Builds filter 10 in matrix10. With base 1.0 in slot 0, the result there is 1.341302; slot 14
     * from a base of 0 is 0.050534.
     */
    public float[] setColorMatrixArray_10(){

        matrix10[0] = adjstRed+matrix10AdjustRed;
        matrix10[1] = adjstRedGreen+matrix10AdjustGreen;
        matrix10[2] = adjstRedBlue+matrix10AdjustBlue;
        matrix10[3] = 0.0f;
        matrix10[4] = adjstRedOffset+matrix10RedOffset;
        matrix10[5] = 0.0f;
        matrix10[6] = adjstRedGain+matrix10GreenGain;
        matrix10[7] = 0;
        matrix10[8] = 0;
        matrix10[9] = adjstRedOffsetGreen+matrix10GreenOffset;
        matrix10[10] = 0;
        matrix10[11] = 0.0f;
        matrix10[12] = adjstBlueGain+matrix10BlueGain;
        matrix10[13] = 0.0f;
        matrix10[14] = adjstRedOffsetBlue+matrix10BlueOffset;
        matrix10[15] = 0;
        matrix10[16] = 0;
        matrix10[17] = 0;
        matrix10[18] = 1.0f;
        matrix10[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_10 intensity_filter_10=" +intensity10
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array10_00_adjustRed="+matrix10AdjustRed+" 加上偏移后的新值：matrix_10[0]="+matrix10[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array10_01_adjustGreen="+matrix10AdjustGreen+" 加上偏移后的新值：matrix_10[1]="+matrix10[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array10_02_adjustBlue="+matrix10AdjustBlue+" 加上偏移后的新值：matrix_10[2]="+matrix10[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array10_04_redOffset="+matrix10RedOffset+" 加上偏移后的新值：matrix_10[4]="+matrix10[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array10_09_greenOffset="+matrix10GreenOffset+" 加上偏移后的新值：matrix_10[9]="+matrix10[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array10_14_blueOffset="+matrix10BlueOffset+" 加上偏移后的新值：matrix_10[14]="+matrix10[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array10_12_blueGain="+matrix10BlueGain+" 加上偏移后的新值：matrix_10[12]="+matrix10[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array10_06_greenGain="+matrix10GreenGain+" 加上偏移后的新值：matrix_10[6]="+matrix10[6]
        );
        // Returns matrix10 itself.
        return matrix10;
    }

    /**
     * Builds filter 11 in matrix11. Slots 2 and 9 both rise from a base of 0, to 0.129835 and
     * 0.104956.
     */
    public float[] setColorMatrixArray_11(){

        matrix11[0] = adjstRed+matrix11AdjustRed;
        matrix11[1] = adjstRedGreen+matrix11AdjustGreen;
        matrix11[2] = adjstRedBlue+matrix11AdjustBlue;
        matrix11[3] = 0.0f;
        matrix11[4] = adjstRedOffset+matrix11RedOffset;
        matrix11[5] = 0.0f;
        matrix11[6] = adjstRedGain+matrix11GreenGain;
        matrix11[7] = 0;
        matrix11[8] = 0;
        matrix11[9] = adjstRedOffsetGreen+matrix11GreenOffset;
        matrix11[10] = 0;
        matrix11[11] = 0.0f;
        matrix11[12] = adjstBlueGain+matrix11BlueGain;
        matrix11[13] = 0.0f;
        matrix11[14] = adjstRedOffsetBlue+matrix11BlueOffset;
        matrix11[15] = 0;
        matrix11[16] = 0;
        matrix11[17] = 0;
        matrix11[18] = 1.0f;
        matrix11[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_11 intensity_filter_11=" +intensity11
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array11_00_adjustRed="+matrix11AdjustRed+" 加上偏移后的新值：matrix_11[0]="+matrix11[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array11_01_adjustGreen="+matrix11AdjustGreen+" 加上偏移后的新值：matrix_11[1]="+matrix11[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array11_02_adjustBlue="+matrix11AdjustBlue+" 加上偏移后的新值：matrix_11[2]="+matrix11[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array11_04_redOffset="+matrix11RedOffset+" 加上偏移后的新值：matrix_11[4]="+matrix11[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array11_09_greenOffset="+matrix11GreenOffset+" 加上偏移后的新值：matrix_11[9]="+matrix11[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array11_14_blueOffset="+matrix11BlueOffset+" 加上偏移后的新值：matrix_11[14]="+matrix11[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array11_12_blueGain="+matrix11BlueGain+" 加上偏移后的新值：matrix_11[12]="+matrix11[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array11_06_greenGain="+matrix11GreenGain+" 加上偏移后的新值：matrix_11[6]="+matrix11[6]
        );
        // Returns matrix11 itself.
        return matrix11;
    }


    /**
     * Builds filter 12 in matrix12. Every offset is zero, so each summed slot equals its adjst*
     * base: base 1.0 in slot 0 stays 1.0.
     */
    public float[] setColorMatrixArray_12(){

        matrix12[0] = adjstRed+matrix12AdjustRed;
        matrix12[1] = adjstRedGreen+matrix12AdjustGreen;
        matrix12[2] = adjstRedBlue+matrix12AdjustBlue;
        matrix12[3] = 0.0f;
        matrix12[4] = adjstRedOffset+matrix12RedOffset;
        matrix12[5] = 0.0f;
        matrix12[6] = adjstRedGain+matrix12GreenGain;
        matrix12[7] = 0;
        matrix12[8] = 0;
        matrix12[9] = adjstRedOffsetGreen+matrix12GreenOffset;
        matrix12[10] = 0;
        matrix12[11] = 0.0f;
        matrix12[12] = adjstBlueGain+matrix12BlueGain;
        matrix12[13] = 0.0f;
        matrix12[14] = adjstRedOffsetBlue+matrix12BlueOffset;
        matrix12[15] = 0;
        matrix12[16] = 0;
        matrix12[17] = 0;
        matrix12[18] = 1.0f;
        matrix12[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_12 intensity_filter_12=" +intensity12
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array12_00_adjustRed="+matrix12AdjustRed+" 加上偏移后的新值：matrix_12[0]="+matrix12[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array12_01_adjustGreen="+matrix12AdjustGreen+" 加上偏移后的新值：matrix_12[1]="+matrix12[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array12_02_adjustBlue="+matrix12AdjustBlue+" 加上偏移后的新值：matrix_12[2]="+matrix12[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array12_04_redOffset="+matrix12RedOffset+" 加上偏移后的新值：matrix_12[4]="+matrix12[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array12_09_greenOffset="+matrix12GreenOffset+" 加上偏移后的新值：matrix_12[9]="+matrix12[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array12_14_blueOffset="+matrix12BlueOffset+" 加上偏移后的新值：matrix_12[14]="+matrix12[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array12_12_blueGain="+matrix12BlueGain+" 加上偏移后的新值：matrix_12[12]="+matrix12[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array12_06_greenGain="+matrix12GreenGain+" 加上偏移后的新值：matrix_12[6]="+matrix12[6]
        );
        // Returns matrix12 itself.
        return matrix12;
    }

    /**
     * Builds filter 13 in matrix13. With base 0 in slot 1, the result there is 0.220019; slot 9
     * from a base of 0 is 0.000777.
     */
    public float[] setColorMatrixArray_13(){

        matrix13[0] = adjstRed+matrix13AdjustRed;
        matrix13[1] = adjstRedGreen+matrix13AdjustGreen;
        matrix13[2] = adjstRedBlue+matrix13AdjustBlue;
        matrix13[3] = 0.0f;
        matrix13[4] = adjstRedOffset+matrix13RedOffset;
        matrix13[5] = 0.0f;
        matrix13[6] = adjstRedGain+matrix13GreenGain;
        matrix13[7] = 0;
        matrix13[8] = 0;
        matrix13[9] = adjstRedOffsetGreen+matrix13GreenOffset;
        matrix13[10] = 0;
        matrix13[11] = 0.0f;
        matrix13[12] = adjstBlueGain+matrix13BlueGain;
        matrix13[13] = 0.0f;
        matrix13[14] = adjstRedOffsetBlue+matrix13BlueOffset;
        matrix13[15] = 0;
        matrix13[16] = 0;
        matrix13[17] = 0;
        matrix13[18] = 1.0f;
        matrix13[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_13 intensity_filter_13=" +intensity13
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array13_00_adjustRed="+matrix13AdjustRed+" 加上偏移后的新值：matrix_13[0]="+matrix13[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array13_01_adjustGreen="+matrix13AdjustGreen+" 加上偏移后的新值：matrix_13[1]="+matrix13[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array13_02_adjustBlue="+matrix13AdjustBlue+" 加上偏移后的新值：matrix_13[2]="+matrix13[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array13_04_redOffset="+matrix13RedOffset+" 加上偏移后的新值：matrix_13[4]="+matrix13[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array13_09_greenOffset="+matrix13GreenOffset+" 加上偏移后的新值：matrix_13[9]="+matrix13[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array13_14_blueOffset="+matrix13BlueOffset+" 加上偏移后的新值：matrix_13[14]="+matrix13[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array13_12_blueGain="+matrix13BlueGain+" 加上偏移后的新值：matrix_13[12]="+matrix13[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array13_06_greenGain="+matrix13GreenGain+" 加上偏移后的新值：matrix_13[6]="+matrix13[6]
        );
        // Returns matrix13 itself.
        return matrix13;
    }

    /**
     * Builds filter 14 in matrix14. With base 0 in slot 14, the result there is 0.030321; with
     * base 1.0 in slot 12, it is 0.913703.
     */
    public float[] setColorMatrixArray_14(){

        matrix14[0] = adjstRed+matrix14AdjustRed;
        matrix14[1] = adjstRedGreen+matrix14AdjustGreen;
        matrix14[2] = adjstRedBlue+matrix14AdjustBlue;
        matrix14[3] = 0.0f;
        matrix14[4] = adjstRedOffset+matrix14RedOffset;
        matrix14[5] = 0.0f;
        matrix14[6] = adjstRedGain+matrix14GreenGain;
        matrix14[7] = 0;
        matrix14[8] = 0;
        matrix14[9] = adjstRedOffsetGreen+matrix14GreenOffset;
        matrix14[10] = 0;
        matrix14[11] = 0.0f;
        matrix14[12] = adjstBlueGain+matrix14BlueGain;
        matrix14[13] = 0.0f;
        matrix14[14] = adjstRedOffsetBlue+matrix14BlueOffset;
        matrix14[15] = 0;
        matrix14[16] = 0;
        matrix14[17] = 0;
        matrix14[18] = 1.0f;
        matrix14[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_14 intensity_filter_14=" +intensity14
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array14_00_adjustRed="+matrix14AdjustRed+" 加上偏移后的新值：matrix_14[0]="+matrix14[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array14_01_adjustGreen="+matrix14AdjustGreen+" 加上偏移后的新值：matrix_14[1]="+matrix14[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array14_02_adjustBlue="+matrix14AdjustBlue+" 加上偏移后的新值：matrix_14[2]="+matrix14[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array14_04_redOffset="+matrix14RedOffset+" 加上偏移后的新值：matrix_14[4]="+matrix14[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array14_09_greenOffset="+matrix14GreenOffset+" 加上偏移后的新值：matrix_14[9]="+matrix14[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array14_14_blueOffset="+matrix14BlueOffset+" 加上偏移后的新值：matrix_14[14]="+matrix14[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array14_12_blueGain="+matrix14BlueGain+" 加上偏移后的新值：matrix_14[12]="+matrix14[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array14_06_greenGain="+matrix14GreenGain+" 加上偏移后的新值：matrix_14[6]="+matrix14[6]
        );
        // Returns matrix14 itself.
        return matrix14;
    }

    /**
     * Builds filter 15 in matrix15. With bases of 0, slots 4 and 9 get -0.136054 and -0.143829.
     */
    public float[] setColorMatrixArray_15(){

        matrix15[0] = adjstRed+matrix15AdjustRed;
        matrix15[1] = adjstRedGreen+matrix15AdjustGreen;
        matrix15[2] = adjstRedBlue+matrix15AdjustBlue;
        matrix15[3] = 0.0f;
        matrix15[4] = adjstRedOffset+matrix15RedOffset;
        matrix15[5] = 0.0f;
        matrix15[6] = adjstRedGain+matrix15GreenGain;
        matrix15[7] = 0;
        matrix15[8] = 0;
        matrix15[9] = adjstRedOffsetGreen+matrix15GreenOffset;
        matrix15[10] = 0;
        matrix15[11] = 0.0f;
        matrix15[12] = adjstBlueGain+matrix15BlueGain;
        matrix15[13] = 0.0f;
        matrix15[14] = adjstRedOffsetBlue+matrix15BlueOffset;
        matrix15[15] = 0;
        matrix15[16] = 0;
        matrix15[17] = 0;
        matrix15[18] = 1.0f;
        matrix15[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_15 intensity_filter_15=" +intensity15
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array15_00_adjustRed="+matrix15AdjustRed+" 加上偏移后的新值：matrix_15[0]="+matrix15[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array15_01_adjustGreen="+matrix15AdjustGreen+" 加上偏移后的新值：matrix_15[1]="+matrix15[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array15_02_adjustBlue="+matrix15AdjustBlue+" 加上偏移后的新值：matrix_15[2]="+matrix15[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array15_04_redOffset="+matrix15RedOffset+" 加上偏移后的新值：matrix_15[4]="+matrix15[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array15_09_greenOffset="+matrix15GreenOffset+" 加上偏移后的新值：matrix_15[9]="+matrix15[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array15_14_blueOffset="+matrix15BlueOffset+" 加上偏移后的新值：matrix_15[14]="+matrix15[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array15_12_blueGain="+matrix15BlueGain+" 加上偏移后的新值：matrix_15[12]="+matrix15[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array15_06_greenGain="+matrix15GreenGain+" 加上偏移后的新值：matrix_15[6]="+matrix15[6]
        );
        // Returns matrix15 itself.
        return matrix15;
    }

    /**
     * Builds filter 16 in matrix16. With bases of 1.0, slots 12 and 6 rise to 1.04898 and
     * 1.056754.
     */
    public float[] setColorMatrixArray_16(){

        matrix16[0] = adjstRed+matrix16AdjustRed;
        matrix16[1] = adjstRedGreen+matrix16AdjustGreen;
        matrix16[2] = adjstRedBlue+matrix16AdjustBlue;
        matrix16[3] = 0.0f;
        matrix16[4] = adjstRedOffset+matrix16RedOffset;
        matrix16[5] = 0.0f;
        matrix16[6] = adjstRedGain+matrix16GreenGain;
        matrix16[7] = 0;
        matrix16[8] = 0;
        matrix16[9] = adjstRedOffsetGreen+matrix16GreenOffset;
        matrix16[10] = 0;
        matrix16[11] = 0.0f;
        matrix16[12] = adjstBlueGain+matrix16BlueGain;
        matrix16[13] = 0.0f;
        matrix16[14] = adjstRedOffsetBlue+matrix16BlueOffset;
        matrix16[15] = 0;
        matrix16[16] = 0;
        matrix16[17] = 0;
        matrix16[18] = 1.0f;
        matrix16[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_16 intensity_filter_16=" +intensity16
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array16_00_adjustRed="+matrix16AdjustRed+" 加上偏移后的新值：matrix_16[0]="+matrix16[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array16_01_adjustGreen="+matrix16AdjustGreen+" 加上偏移后的新值：matrix_16[1]="+matrix16[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array16_02_adjustBlue="+matrix16AdjustBlue+" 加上偏移后的新值：matrix_16[2]="+matrix16[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array16_04_redOffset="+matrix16RedOffset+" 加上偏移后的新值：matrix_16[4]="+matrix16[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array16_09_greenOffset="+matrix16GreenOffset+" 加上偏移后的新值：matrix_16[9]="+matrix16[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array16_14_blueOffset="+matrix16BlueOffset+" 加上偏移后的新值：matrix_16[14]="+matrix16[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array16_12_blueGain="+matrix16BlueGain+" 加上偏移后的新值：matrix_16[12]="+matrix16[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array16_06_greenGain="+matrix16GreenGain+" 加上偏移后的新值：matrix_16[6]="+matrix16[6]
        );
        // Returns matrix16 itself.
        return matrix16;
    }

    /**
     * Builds filter 17 in matrix17. With base 1.0 in slot 12 the result is 1.041205, while base
     * 1.0 in slot 6 drops to 0.899708.
     */
    public float[] setColorMatrixArray_17(){

        matrix17[0] = adjstRed+matrix17AdjustRed;
        matrix17[1] = adjstRedGreen+matrix17AdjustGreen;
        matrix17[2] = adjstRedBlue+matrix17AdjustBlue;
        matrix17[3] = 0.0f;
        matrix17[4] = adjstRedOffset+matrix17RedOffset;
        matrix17[5] = 0.0f;
        matrix17[6] = adjstRedGain+matrix17GreenGain;
        matrix17[7] = 0;
        matrix17[8] = 0;
        matrix17[9] = adjstRedOffsetGreen+matrix17GreenOffset;
        matrix17[10] = 0;
        matrix17[11] = 0.0f;
        matrix17[12] = adjstBlueGain+matrix17BlueGain;
        matrix17[13] = 0.0f;
        matrix17[14] = adjstRedOffsetBlue+matrix17BlueOffset;
        matrix17[15] = 0;
        matrix17[16] = 0;
        matrix17[17] = 0;
        matrix17[18] = 1.0f;
        matrix17[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_17 intensity_filter_17=" +intensity17
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array17_00_adjustRed="+matrix17AdjustRed+" 加上偏移后的新值：matrix_17[0]="+matrix17[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array17_01_adjustGreen="+matrix17AdjustGreen+" 加上偏移后的新值：matrix_17[1]="+matrix17[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array17_02_adjustBlue="+matrix17AdjustBlue+" 加上偏移后的新值：matrix_17[2]="+matrix17[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array17_04_redOffset="+matrix17RedOffset+" 加上偏移后的新值：matrix_17[4]="+matrix17[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array17_09_greenOffset="+matrix17GreenOffset+" 加上偏移后的新值：matrix_17[9]="+matrix17[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array17_14_blueOffset="+matrix17BlueOffset+" 加上偏移后的新值：matrix_17[14]="+matrix17[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array17_12_blueGain="+matrix17BlueGain+" 加上偏移后的新值：matrix_17[12]="+matrix17[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array17_06_greenGain="+matrix17GreenGain+" 加上偏移后的新值：matrix_17[6]="+matrix17[6]
        );
        // Returns matrix17 itself.
        return matrix17;
    }


    /**
     * Builds filter 18 in matrix18. With base 0 in slot 14, the result there is -0.03654; with
     * base 1.0 in slot 12, it is 0.968124.
     */
    public float[] setColorMatrixArray_18(){

        matrix18[0] = adjstRed+matrix18AdjustRed;
        matrix18[1] = adjstRedGreen+matrix18AdjustGreen;
        matrix18[2] = adjstRedBlue+matrix18AdjustBlue;
        matrix18[3] = 0.0f;
        matrix18[4] = adjstRedOffset+matrix18RedOffset;
        matrix18[5] = 0.0f;
        matrix18[6] = adjstRedGain+matrix18GreenGain;
        matrix18[7] = 0;
        matrix18[8] = 0;
        matrix18[9] = adjstRedOffsetGreen+matrix18GreenOffset;
        matrix18[10] = 0;
        matrix18[11] = 0.0f;
        matrix18[12] = adjstBlueGain+matrix18BlueGain;
        matrix18[13] = 0.0f;
        matrix18[14] = adjstRedOffsetBlue+matrix18BlueOffset;
        matrix18[15] = 0;
        matrix18[16] = 0;
        matrix18[17] = 0;
        matrix18[18] = 1.0f;
        matrix18[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_18 intensity_filter_18=" +intensity18
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array18_00_adjustRed="+matrix18AdjustRed+" 加上偏移后的新值：matrix_18[0]="+matrix18[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array18_01_adjustGreen="+matrix18AdjustGreen+" 加上偏移后的新值：matrix_18[1]="+matrix18[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array18_02_adjustBlue="+matrix18AdjustBlue+" 加上偏移后的新值：matrix_18[2]="+matrix18[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array18_04_redOffset="+matrix18RedOffset+" 加上偏移后的新值：matrix_18[4]="+matrix18[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array18_09_greenOffset="+matrix18GreenOffset+" 加上偏移后的新值：matrix_18[9]="+matrix18[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array18_14_blueOffset="+matrix18BlueOffset+" 加上偏移后的新值：matrix_18[14]="+matrix18[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array18_12_blueGain="+matrix18BlueGain+" 加上偏移后的新值：matrix_18[12]="+matrix18[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array18_06_greenGain="+matrix18GreenGain+" 加上偏移后的新值：matrix_18[6]="+matrix18[6]
        );
        // Returns matrix18 itself.
        return matrix18;
    }


    /**
     * Builds filter 19 in matrix19. With base 1.0 in slot 6, the result there is 0.825073, and
     * slot 12 becomes 1.028766.
     */
    public float[] setColorMatrixArray_19(){

        matrix19[0] = adjstRed+matrix19AdjustRed;
        matrix19[1] = adjstRedGreen+matrix19AdjustGreen;
        matrix19[2] = adjstRedBlue+matrix19AdjustBlue;
        matrix19[3] = 0.0f;
        matrix19[4] = adjstRedOffset+matrix19RedOffset;
        matrix19[5] = 0.0f;
        matrix19[6] = adjstRedGain+matrix19GreenGain;
        matrix19[7] = 0;
        matrix19[8] = 0;
        matrix19[9] = adjstRedOffsetGreen+matrix19GreenOffset;
        matrix19[10] = 0;
        matrix19[11] = 0.0f;
        matrix19[12] = adjstBlueGain+matrix19BlueGain;
        matrix19[13] = 0.0f;
        matrix19[14] = adjstRedOffsetBlue+matrix19BlueOffset;
        matrix19[15] = 0;
        matrix19[16] = 0;
        matrix19[17] = 0;
        matrix19[18] = 1.0f;
        matrix19[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_19 intensity_filter_19=" +intensity19
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array19_00_adjustRed="+matrix19AdjustRed+" 加上偏移后的新值：matrix_19[0]="+matrix19[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array19_01_adjustGreen="+matrix19AdjustGreen+" 加上偏移后的新值：matrix_19[1]="+matrix19[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array19_02_adjustBlue="+matrix19AdjustBlue+" 加上偏移后的新值：matrix_19[2]="+matrix19[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array19_04_redOffset="+matrix19RedOffset+" 加上偏移后的新值：matrix_19[4]="+matrix19[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array19_09_greenOffset="+matrix19GreenOffset+" 加上偏移后的新值：matrix_19[9]="+matrix19[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array19_14_blueOffset="+matrix19BlueOffset+" 加上偏移后的新值：matrix_19[14]="+matrix19[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array19_12_blueGain="+matrix19BlueGain+" 加上偏移后的新值：matrix_19[12]="+matrix19[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array19_06_greenGain="+matrix19GreenGain+" 加上偏移后的新值：matrix_19[6]="+matrix19[6]
        );
        // Returns matrix19 itself.
        return matrix19;
    }


    /**
     * Builds filter 20 in matrix20. With base 0 in slot 1, the result there is -0.069193; with
     * base 1.0 in slot 6, it is 0.834402.
     */
    public float[] setColorMatrixArray_20(){

        matrix20[0] = adjstRed+matrix20AdjustRed;
        matrix20[1] = adjstRedGreen+matrix20AdjustGreen;
        matrix20[2] = adjstRedBlue+matrix20AdjustBlue;
        matrix20[3] = 0.0f;
        matrix20[4] = adjstRedOffset+matrix20RedOffset;
        matrix20[5] = 0.0f;
        matrix20[6] = adjstRedGain+matrix20GreenGain;
        matrix20[7] = 0;
        matrix20[8] = 0;
        matrix20[9] = adjstRedOffsetGreen+matrix20GreenOffset;
        matrix20[10] = 0;
        matrix20[11] = 0.0f;
        matrix20[12] = adjstBlueGain+matrix20BlueGain;
        matrix20[13] = 0.0f;
        matrix20[14] = adjstRedOffsetBlue+matrix20BlueOffset;
        matrix20[15] = 0;
        matrix20[16] = 0;
        matrix20[17] = 0;
        matrix20[18] = 1.0f;
        matrix20[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_20 intensity_filter_20=" +intensity20
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array20_00_adjustRed="+matrix20AdjustRed+" 加上偏移后的新值：matrix_20[0]="+matrix20[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array20_01_adjustGreen="+matrix20AdjustGreen+" 加上偏移后的新值：matrix_20[1]="+matrix20[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array20_02_adjustBlue="+matrix20AdjustBlue+" 加上偏移后的新值：matrix_20[2]="+matrix20[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array20_04_redOffset="+matrix20RedOffset+" 加上偏移后的新值：matrix_20[4]="+matrix20[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array20_09_greenOffset="+matrix20GreenOffset+" 加上偏移后的新值：matrix_20[9]="+matrix20[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array20_14_blueOffset="+matrix20BlueOffset+" 加上偏移后的新值：matrix_20[14]="+matrix20[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array20_12_blueGain="+matrix20BlueGain+" 加上偏移后的新值：matrix_20[12]="+matrix20[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array20_06_greenGain="+matrix20GreenGain+" 加上偏移后的新值：matrix_20[6]="+matrix20[6]
        );
        // Returns matrix20 itself.
        return matrix20;
    }



    /**
     * Builds filter 21 in matrix21. With base 0 in slot 2, the result there is -0.215355; with
     * base 0 in slot 9, it is -0.033887.
     */
    public float[] setColorMatrixArray_21(){

        matrix21[0] = adjstRed+matrix21AdjustRed;
        matrix21[1] = adjstRedGreen+matrix21AdjustGreen;
        matrix21[2] = adjstRedBlue+matrix21AdjustBlue;
        matrix21[3] = 0.0f;
        matrix21[4] = adjstRedOffset+matrix21RedOffset;
        matrix21[5] = 0.0f;
        matrix21[6] = adjstRedGain+matrix21GreenGain;
        matrix21[7] = 0;
        matrix21[8] = 0;
        matrix21[9] = adjstRedOffsetGreen+matrix21GreenOffset;
        matrix21[10] = 0;
        matrix21[11] = 0.0f;
        matrix21[12] = adjstBlueGain+matrix21BlueGain;
        matrix21[13] = 0.0f;
        matrix21[14] = adjstRedOffsetBlue+matrix21BlueOffset;
        matrix21[15] = 0;
        matrix21[16] = 0;
        matrix21[17] = 0;
        matrix21[18] = 1.0f;
        matrix21[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_21 intensity_filter_21=" +intensity21
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array21_00_adjustRed="+matrix21AdjustRed+" 加上偏移后的新值：matrix_21[0]="+matrix21[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array21_01_adjustGreen="+matrix21AdjustGreen+" 加上偏移后的新值：matrix_21[1]="+matrix21[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array21_02_adjustBlue="+matrix21AdjustBlue+" 加上偏移后的新值：matrix_21[2]="+matrix21[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array21_04_redOffset="+matrix21RedOffset+" 加上偏移后的新值：matrix_21[4]="+matrix21[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array21_09_greenOffset="+matrix21GreenOffset+" 加上偏移后的新值：matrix_21[9]="+matrix21[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array21_14_blueOffset="+matrix21BlueOffset+" 加上偏移后的新值：matrix_21[14]="+matrix21[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array21_12_blueGain="+matrix21BlueGain+" 加上偏移后的新值：matrix_21[12]="+matrix21[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array21_06_greenGain="+matrix21GreenGain+" 加上偏移后的新值：matrix_21[6]="+matrix21[6]
        );
        // Returns matrix21 itself.
        return matrix21;
    }

    /**
     * Builds filter 22 in matrix22. With bases of 0, slots 1 and 2 get 0.028766 and -0.176482;
     * every other summed slot matches filter 16.
     */
    public float[] setColorMatrixArray_22(){

        matrix22[0] = adjstRed+matrix22AdjustRed;
        matrix22[1] = adjstRedGreen+matrix22AdjustGreen;
        matrix22[2] = adjstRedBlue+matrix22AdjustBlue;
        matrix22[3] = 0.0f;
        matrix22[4] = adjstRedOffset+matrix22RedOffset;
        matrix22[5] = 0.0f;
        matrix22[6] = adjstRedGain+matrix22GreenGain;
        matrix22[7] = 0;
        matrix22[8] = 0;
        matrix22[9] = adjstRedOffsetGreen+matrix22GreenOffset;
        matrix22[10] = 0;
        matrix22[11] = 0.0f;
        matrix22[12] = adjstBlueGain+matrix22BlueGain;
        matrix22[13] = 0.0f;
        matrix22[14] = adjstRedOffsetBlue+matrix22BlueOffset;
        matrix22[15] = 0;
        matrix22[16] = 0;
        matrix22[17] = 0;
        matrix22[18] = 1.0f;
        matrix22[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_22 intensity_filter_22=" +intensity22
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array22_00_adjustRed="+matrix22AdjustRed+" 加上偏移后的新值：matrix_22[0]="+matrix22[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array22_01_adjustGreen="+matrix22AdjustGreen+" 加上偏移后的新值：matrix_22[1]="+matrix22[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array22_02_adjustBlue="+matrix22AdjustBlue+" 加上偏移后的新值：matrix_22[2]="+matrix22[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array22_04_redOffset="+matrix22RedOffset+" 加上偏移后的新值：matrix_22[4]="+matrix22[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array22_09_greenOffset="+matrix22GreenOffset+" 加上偏移后的新值：matrix_22[9]="+matrix22[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array22_14_blueOffset="+matrix22BlueOffset+" 加上偏移后的新值：matrix_22[14]="+matrix22[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array22_12_blueGain="+matrix22BlueGain+" 加上偏移后的新值：matrix_22[12]="+matrix22[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array22_06_greenGain="+matrix22GreenGain+" 加上偏移后的新值：matrix_22[6]="+matrix22[6]
        );
        // Returns matrix22 itself.
        return matrix22;
    }

    /**
     * Builds filter 23 in matrix23. With base 1.0 in slot 0, the result there is 1.260447; with
     * base 1.0 in slot 12, it is 1.070748.
     */
    public float[] setColorMatrixArray_23(){

        matrix23[0] = adjstRed+matrix23AdjustRed;
        matrix23[1] = adjstRedGreen+matrix23AdjustGreen;
        matrix23[2] = adjstRedBlue+matrix23AdjustBlue;
        matrix23[3] = 0.0f;
        matrix23[4] = adjstRedOffset+matrix23RedOffset;
        matrix23[5] = 0.0f;
        matrix23[6] = adjstRedGain+matrix23GreenGain;
        matrix23[7] = 0;
        matrix23[8] = 0;
        matrix23[9] = adjstRedOffsetGreen+matrix23GreenOffset;
        matrix23[10] = 0;
        matrix23[11] = 0.0f;
        matrix23[12] = adjstBlueGain+matrix23BlueGain;
        matrix23[13] = 0.0f;
        matrix23[14] = adjstRedOffsetBlue+matrix23BlueOffset;
        matrix23[15] = 0;
        matrix23[16] = 0;
        matrix23[17] = 0;
        matrix23[18] = 1.0f;
        matrix23[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_23 intensity_filter_23=" +intensity23
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array23_00_adjustRed="+matrix23AdjustRed+" 加上偏移后的新值：matrix_23[0]="+matrix23[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array23_01_adjustGreen="+matrix23AdjustGreen+" 加上偏移后的新值：matrix_23[1]="+matrix23[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array23_02_adjustBlue="+matrix23AdjustBlue+" 加上偏移后的新值：matrix_23[2]="+matrix23[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array23_04_redOffset="+matrix23RedOffset+" 加上偏移后的新值：matrix_23[4]="+matrix23[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array23_09_greenOffset="+matrix23GreenOffset+" 加上偏移后的新值：matrix_23[9]="+matrix23[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array23_14_blueOffset="+matrix23BlueOffset+" 加上偏移后的新值：matrix_23[14]="+matrix23[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array23_12_blueGain="+matrix23BlueGain+" 加上偏移后的新值：matrix_23[12]="+matrix23[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array23_06_greenGain="+matrix23GreenGain+" 加上偏移后的新值：matrix_23[6]="+matrix23[6]
        );
        // Returns matrix23 itself.
        return matrix23;
    }

    /**
     * Builds filter 24 in matrix24. With bases of 1.0, slots 12 and 6 both become 1.083188.
     */
    public float[] setColorMatrixArray_24(){

        matrix24[0] = adjstRed+matrix24AdjustRed;
        matrix24[1] = adjstRedGreen+matrix24AdjustGreen;
        matrix24[2] = adjstRedBlue+matrix24AdjustBlue;
        matrix24[3] = 0.0f;
        matrix24[4] = adjstRedOffset+matrix24RedOffset;
        matrix24[5] = 0.0f;
        matrix24[6] = adjstRedGain+matrix24GreenGain;
        matrix24[7] = 0;
        matrix24[8] = 0;
        matrix24[9] = adjstRedOffsetGreen+matrix24GreenOffset;
        matrix24[10] = 0;
        matrix24[11] = 0.0f;
        matrix24[12] = adjstBlueGain+matrix24BlueGain;
        matrix24[13] = 0.0f;
        matrix24[14] = adjstRedOffsetBlue+matrix24BlueOffset;
        matrix24[15] = 0;
        matrix24[16] = 0;
        matrix24[17] = 0;
        matrix24[18] = 1.0f;
        matrix24[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_24 intensity_filter_24=" +intensity24
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array24_00_adjustRed="+matrix24AdjustRed+" 加上偏移后的新值：matrix_24[0]="+matrix24[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array24_01_adjustGreen="+matrix24AdjustGreen+" 加上偏移后的新值：matrix_24[1]="+matrix24[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array24_02_adjustBlue="+matrix24AdjustBlue+" 加上偏移后的新值：matrix_24[2]="+matrix24[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array24_04_redOffset="+matrix24RedOffset+" 加上偏移后的新值：matrix_24[4]="+matrix24[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array24_09_greenOffset="+matrix24GreenOffset+" 加上偏移后的新值：matrix_24[9]="+matrix24[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array24_14_blueOffset="+matrix24BlueOffset+" 加上偏移后的新值：matrix_24[14]="+matrix24[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array24_12_blueGain="+matrix24BlueGain+" 加上偏移后的新值：matrix_24[12]="+matrix24[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array24_06_greenGain="+matrix24GreenGain+" 加上偏移后的新值：matrix_24[6]="+matrix24[6]
        );
        // Returns matrix24 itself.
        return matrix24;
    }

    /**
     * Builds filter 25 in matrix25. With base 1.0 in slot 12, the result there is 1.223129, the
     * largest slot-12 value of all filters.
     */
    public float[] setColorMatrixArray_25(){

        matrix25[0] = adjstRed+matrix25AdjustRed;
        matrix25[1] = adjstRedGreen+matrix25AdjustGreen;
        matrix25[2] = adjstRedBlue+matrix25AdjustBlue;
        matrix25[3] = 0.0f;
        matrix25[4] = adjstRedOffset+matrix25RedOffset;
        matrix25[5] = 0.0f;
        matrix25[6] = adjstRedGain+matrix25GreenGain;
        matrix25[7] = 0;
        matrix25[8] = 0;
        matrix25[9] = adjstRedOffsetGreen+matrix25GreenOffset;
        matrix25[10] = 0;
        matrix25[11] = 0.0f;
        matrix25[12] = adjstBlueGain+matrix25BlueGain;
        matrix25[13] = 0.0f;
        matrix25[14] = adjstRedOffsetBlue+matrix25BlueOffset;
        matrix25[15] = 0;
        matrix25[16] = 0;
        matrix25[17] = 0;
        matrix25[18] = 1.0f;
        matrix25[19] = 0;
        //调试采用
        Log.i(
                TAG,"=============b matrix_25 intensity_filter_25=" +intensity25
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array25_00_adjustRed="+matrix25AdjustRed+" 加上偏移后的新值：matrix_25[0]="+matrix25[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array25_01_adjustGreen="+matrix25AdjustGreen+" 加上偏移后的新值：matrix_25[1]="+matrix25[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array25_02_adjustBlue="+matrix25AdjustBlue+" 加上偏移后的新值：matrix_25[2]="+matrix25[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array25_04_redOffset="+matrix25RedOffset+" 加上偏移后的新值：matrix_25[4]="+matrix25[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array25_09_greenOffset="+matrix25GreenOffset+" 加上偏移后的新值：matrix_25[9]="+matrix25[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array25_14_blueOffset="+matrix25BlueOffset+" 加上偏移后的新值：matrix_25[14]="+matrix25[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array25_12_blueGain="+matrix25BlueGain+" 加上偏移后的新值：matrix_25[12]="+matrix25[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array25_06_greenGain="+matrix25GreenGain+" 加上偏移后的新值：matrix_25[6]="+matrix25[6]
        );
        // Returns matrix25 itself.
        return matrix25;
    }



    //初始颜色矩阵
    public float[] originalMatrix = new float[20];

    /**
     * Reused output of buildFilterMatrix. Separate from originalMatrix, so filling it never
     * changes the base that selectMatrix adds to.
     */
    public float [] filterMatrix=new float[20];
    /**
     * Copies the eight ColorBalance values into filterMatrix, using the same slot mapping as
     * buildOriginalMatrix and toColorAdjustment. The argument must be non-null, since its getters
     * are called directly. The method does not touch originalMatrix or the adjst* fields, and it
     * returns the field, so each call overwrites what an earlier caller received.
     */
    public float[] buildFilterMatrix(ColorBalance colorBalance1){
        // Slot mapping shared with the other builders: saturation goes to 0, luminance to 1,
        // temperature to 2, exposure to 4, shadow to 6, tint to 9, contrast to 12 and vignette to
        // 14.
        filterMatrix[0]=colorBalance1.getSaturation();
        filterMatrix[1]=colorBalance1.getLuminance();
        filterMatrix[2]=colorBalance1.getTemperature();
        filterMatrix[3]=0.0f;
        filterMatrix[4]=colorBalance1.getExposure();
        filterMatrix[5]=0.0f;
        filterMatrix[6]=colorBalance1.getShadow();
        filterMatrix[7]=0;
        filterMatrix[8]=0;
        filterMatrix[9]=colorBalance1.getTint();
        filterMatrix[10]=0;
        filterMatrix[11]=0.0f;
        filterMatrix[12]=colorBalance1.getContrast();
        filterMatrix[13]=0.0f;
        filterMatrix[14]=colorBalance1.getVignette();
        filterMatrix[15]=0;
        filterMatrix[16]=0;
        filterMatrix[17]=0;
        // As in the filter builders, slot 18 is fixed at 1.0 and the eleven unmapped slots are
        // zero. toColorAdjustment(filterMatrix) therefore returns the same eight values.
        filterMatrix[18]=1.0f;
        filterMatrix[19]=0;
        // Logs the eight mapped slots under TAG, one per line.
        Log.i(
                TAG,"=============b filterMatrix intensity=" +intensity25
                        + "\n" +" 滤镜运算后的值：adjstRed=filterMatrix[0]="+filterMatrix[0]
                        + "\n" +" 滤镜运算后的值：adjstRedGreen=filterMatrix[1]="+filterMatrix[1]
                        + "\n" +" 滤镜运算后的值：adjustBlue=filterMatrix[2]"+filterMatrix[2]
                        + "\n" +" 滤镜运算后的值：redOffset=filterMatrix[4]"+filterMatrix[4]
                        + "\n" +" 滤镜运算后的值：greenOffset=filterMatrix[9]"+filterMatrix[9]
                        + "\n" +" 滤镜运算后的值：blueOffset=filterMatrix[14]"+filterMatrix[14]
                        + "\n" +" 滤镜运算后的值：blueGain=filterMatrix[12]"+filterMatrix[12]
                        + "\n" +" 滤镜运算后的值：greenGain=filterMatrix[6]"+filterMatrix[6]
        );
        // Returns the filterMatrix field itself, not a copy.
        return filterMatrix;
    }


    /**
     * Fills originalMatrix from a ColorBalance with the same slot mapping as buildFilterMatrix,
     * and returns that same array. Called after construction, it updates originalMatrix and what
     * getOriginalMatrix returns, but not the adjst* fields, so selectMatrix keeps adding to the
     * old base.
     */
    public float[] buildOriginalMatrix(ColorBalance colorBalance1){
        // Writes into the array currently referenced by originalMatrix. After the float[]
        // constructor, that is the caller's own array, so the caller's data is overwritten.
        originalMatrix[0]=colorBalance1.getSaturation();
        originalMatrix[1]=colorBalance1.getLuminance();
        originalMatrix[2]=colorBalance1.getTemperature();
        originalMatrix[3]=0.0f;
        originalMatrix[4]=colorBalance1.getExposure();
        originalMatrix[5]=0.0f;
        originalMatrix[6]=colorBalance1.getShadow();
        originalMatrix[7]=0;
        originalMatrix[8]=0;
        originalMatrix[9]=colorBalance1.getTint();
        originalMatrix[10]=0;
        originalMatrix[11]=0.0f;
        originalMatrix[12]=colorBalance1.getContrast();
        originalMatrix[13]=0.0f;
        originalMatrix[14]=colorBalance1.getVignette();
        originalMatrix[15]=0;
        originalMatrix[16]=0;
        originalMatrix[17]=0;
        // Slot 18 is fixed at 1.0 and the unmapped slots are zero, so this matrix has the same
        // shape as every filter result.
        originalMatrix[18]=1.0f;
        originalMatrix[19]=0;
        // Prints the adjst* fields, the filter 25 offsets and matrix25. Inside the ColorBalance
        // constructor this runs before initColorArray, so the adjst* values and matrix25 entries
        // shown are still 0.0.
        Log.i(
                TAG,"=============b matrix_25 intensity_filter_25=" +intensity25
                        + "\n" +" 原来颜色矩阵中的值：adjustRedOld="+adjstRed+" 对应的偏移量：matrix_array25_00_adjustRed="+matrix25AdjustRed+" 加上偏移后的新值：matrix_25[0]="+matrix25[0]
                        + "\n" +" 原来颜色矩阵中的值：adjustGreenOld="+adjstRedGreen+" 对应的偏移量：matrix_array25_01_adjustGreen="+matrix25AdjustGreen+" 加上偏移后的新值：matrix_25[1]="+matrix25[1]
                        + "\n" +" 原来颜色矩阵中的值：adjustBlueOld="+adjstRed+" 对应的偏移量：matrix_array25_02_adjustBlue="+matrix25AdjustBlue+" 加上偏移后的新值：matrix_25[2]="+matrix25[2]
                        + "\n" +" 原来颜色矩阵中的值：redOffsetOld="+adjstRedOffset+" 对应的偏移量：matrix_array25_04_redOffset="+matrix25RedOffset+" 加上偏移后的新值：matrix_25[4]="+matrix25[4]
                        + "\n" +" 原来颜色矩阵中的值：greenOffsetOld="+adjstRedOffsetGreen+" 对应的偏移量：matrix_array25_09_greenOffset="+matrix25GreenOffset+" 加上偏移后的新值：matrix_25[9]="+matrix25[9]
                        + "\n" +" 原来颜色矩阵中的值：blueOffsetOld="+adjstRedOffsetBlue+" 对应的偏移量：matrix_array25_14_blueOffset="+matrix25BlueOffset+" 加上偏移后的新值：matrix_25[14]="+matrix25[14]
                        + "\n" +" 原来颜色矩阵中的值：blueGainOld="+adjstBlueGain+" 对应的偏移量：matrix_array25_12_blueGain="+matrix25BlueGain+" 加上偏移后的新值：matrix_25[12]="+matrix25[12]
                        + "\n" +" 原来颜色矩阵中的值：greenGainOld="+adjstRedGain+" 对应的偏移量：matrix_array25_06_greenGain="+matrix25GreenGain+" 加上偏移后的新值：matrix_25[6]="+matrix25[6]
        );
        // Returns the originalMatrix field; the ColorBalance constructor assigns this back to
        // originalMatrix, which leaves the same array in place.
        return originalMatrix;
    }

    /**
     * Returns the live originalMatrix array. Writes through it change what buildOriginalMatrix and
     * later reads see, but not the adjst* snapshot that the filter builders add to.
     */
    public float[] getOriginalMatrix (){
        return originalMatrix;
    }

    /**
     * 按滤镜强度缩放颜色参数，再叠加该滤镜的偏移量，生成新的颜色矩阵
     * @param filterEffect 滤镜编号及强度
     * @param colorBalance 当前颜色参数
     * @return 新的颜色矩阵
     */
    public static float [] buildIntensityArray(EffectParams filterEffect, ColorBalance colorBalance) {
        // Allocated fresh on each call, unlike the instance builders, so separate results never
        // share storage.
        float[] fa = new float[20];
        ColorBalance newColorBalance=new ColorBalance();
        // Chooses the row of presetMatrices: entries filterIndex*8 to filterIndex*8+7. With the
        // built-in 26-row table, only 0 to 25 are valid. Filter 26 would read entry 208, and any
        // negative number a negative entry; both throw ArrayIndexOutOfBoundsException.
        int filterIndex = filterEffect.getType();//获取滤镜的编号
        // Strength that scales the ColorBalance values before the preset row is added. At 0, only
        // the neutral values 1 or 0 plus the row remain; at 1, the ColorBalance values pass
        // through unchanged before the row is added.
        float filterIntensity = filterEffect.getValue();//获取滤镜的强度值
        // 各滤镜的偏移量表，每个滤镜8个值，首次使用时初始化
        if(presetMatrices ==null) {
            // Twenty-six rows of eight offsets, one row per filter number, in the column order
            // AdjustRed, AdjustGreen, AdjustBlue, RedOffset, GreenOffset, BlueOffset, BlueGain,
            // GreenGain. Rows 0 and 12 are all zero, so those filters add nothing to the scaled
            // values.
            float[] originalMatrices = {
                    0.00000f, 0.00000f, 0.00000f, 0.00000f, 0.00000f, 0.00000f, 0.00000f, 0.00000f,
                    0.150049f, 0.118950f, -0.097182f, 0.076968f, 0.000777f, -0.094072f, -0.100292f, -0.038095f,
                    0.019436f, 0.039650f, -0.289990f, 0.196696f, -0.008552f, -0.000777f, -0.111176f, 0.042760f,
                    0.361516f, 0.080078f, -0.106511f, 0.062974f, -0.003887f, -0.072303f, -0.095627f, -0.098737f,
                    0.361516f, 0.190476f, -0.092517f, -0.073858f, -0.136054f, -0.055199f, -0.103401f, -0.101847f,
                    0.361516f, 0.184257f, -0.120505f, -0.055199f, -0.181147f, -0.055199f, -0.103401f, -0.101847f,
                    0.361516f, 0.108066f, 0.050534f, -0.055199f, 0.073858f, -0.055199f, -0.103401f, -0.101847f,
                    0.176482f, -0.108066f, 0.120505f, 0.019436f, -0.072303f, -0.027211f, -0.042760f, 0.059864f,
                    0.361516f, 0.265112f, -0.061419f, -0.182702f, -0.058309f, -0.070748f, -0.069193f, -0.106511f,
                    0.361516f, 0.258892f, -0.055199f, -0.094072f, -0.072303f, -0.070748f, -0.069193f, -0.106511f,
                    0.341302f, 0.202915f, -0.104956f, 0.031876f, -0.100292f, 0.050534f, -0.109621f, -0.069193f,
                    0.338192f, 0.139164f, 0.129835f, -0.098737f, 0.104956f, 0.050534f, -0.109621f, -0.069193f,
                    0.000000f, 0.000000f, 0.000000f, 0.000000f, 0.000000f, 0.000000f, 0.000000f, 0.000000f,
                    0.338192f, 0.220019f, -0.066084f, -0.092517f, 0.000777f, 0.050534f, -0.109621f, -0.069193f,
                    0.338192f, 0.213800f, -0.108066f, -0.044315f, -0.039650f, 0.030321f, -0.086297f, -0.101847f,
                    0.338192f, 0.123615f, -0.045870f, -0.136054f, -0.143829f, -0.030321f, -0.086297f, -0.101847f,
                    0.338192f, 0.031876f, 0.008552f, -0.067638f, -0.003887f, -0.140719f, 0.048980f, 0.056754f,
                    0.338192f, 0.031876f, 0.008552f, -0.067638f, 0.033430f, -0.143829f, 0.041205f, -0.100292f,
                    0.338192f, 0.031876f, 0.008552f, -0.067638f, 0.033430f, -0.036540f, -0.031876f, -0.100292f,
                    0.338192f, 0.039650f, 0.055199f, -0.100292f, 0.028766f, -0.045870f, 0.028766f, -0.174927f,
                    0.338192f, -0.069193f, 0.061419f, -0.069193f, -0.086297f, -0.062974f, -0.067638f, -0.165598f,
                    0.338192f, 0.033430f, -0.215355f, -0.067638f, -0.033887f, -0.140719f, 0.048980f, 0.056754f,
                    0.338192f, 0.028766f, -0.176482f, -0.067638f, -0.003887f, -0.140719f, 0.048980f, 0.056754f,
                    0.260447f, -0.075413f, 0.059864f, -0.12828f, -0.062974f, -0.089407f, 0.070748f, 0.066084f,
                    0.260447f, -0.111176f, -0.073858f, -0.123615f, -0.106511f, -0.097182f, 0.083188f, 0.083188f,
                    0.260447f, -0.136054f, -0.090962f, -0.073858f, -0.151604f, -0.056754f, 0.223129f, 0.092517f,
            };
            // Built only while presetMatrices is null. Because the field is public and static, a
            // table assigned elsewhere before the first call is used instead, and its length then
            // sets the valid filter numbers.
            presetMatrices = originalMatrices;
        }


        float adjstRedIntensity;
        float adjstRedGreenIntensity;
        float adjstRedBlueIntensity;
        float redOffsetIntensity;
        float greenOffsetIntensity;
        float blueOffsetIntensity;
        float blueGainIntensity;
        float greenGainIntensity;



        float adjstRed;
        float adjstRedGreen;
        float adjstRedBlue;
        float redOffset;
        float greenOffset;
        float blueOffset;
        float blueGain;
        float greenGain;
        //按强度缩放当前颜色参数
        adjstRedIntensity=(colorBalance.getSaturation()-1)*filterIntensity+1;
        // Saturation, on the line above, is scaled about 1, while luminance here and temperature,
        // exposure, tint and vignette below are scaled about 0 by plain multiplication. For
        // example, luminance 0.2 at strength 0.5 gives 0.1.
        adjstRedGreenIntensity=colorBalance.getLuminance()*filterIntensity;
        adjstRedBlueIntensity=colorBalance.getTemperature()*filterIntensity;
        redOffsetIntensity=colorBalance.getExposure()*filterIntensity;
        greenOffsetIntensity=colorBalance.getTint()*filterIntensity;
        blueOffsetIntensity=colorBalance.getVignette()*filterIntensity;
        // Contrast and shadow, like saturation, are scaled about 1 with (v-1)*t+1. For example,
        // contrast 1.4 at strength 0.5 gives 0.4*0.5+1 = 1.2, and strength 0 always gives 1.
        blueGainIntensity=(colorBalance.getContrast()-1)*filterIntensity+1;
        greenGainIntensity=(colorBalance.getShadow()-1)*filterIntensity+1;

        // Adds the row's offsets column by column. For filter 2, strength 0.5 and saturation 1.2:
        // 1.1 + presetMatrices[16] (0.019436) = 1.119436. Column 3 of the row lands in redOffset,
        // the result of exposure.
        adjstRed = adjstRedIntensity + presetMatrices[filterIndex * 8 + 0];
        adjstRedGreen = adjstRedGreenIntensity + presetMatrices[filterIndex * 8 + 1];
        adjstRedBlue = adjstRedBlueIntensity + presetMatrices[filterIndex * 8 + 2];
        redOffset = redOffsetIntensity + presetMatrices[filterIndex * 8 + 3];
        greenOffset = greenOffsetIntensity + presetMatrices[filterIndex * 8 + 4];
        blueOffset = blueOffsetIntensity + presetMatrices[filterIndex * 8 + 5];
        blueGain = blueGainIntensity + presetMatrices[filterIndex * 8 + 6];
        // Column 6 goes to blueGain (from contrast) and column 7 to greenGain (from shadow). For
        // filter 2, contrast 1.4 and shadow 1.0 at strength 0.5 give 1.2 - 0.111176 = 1.088824 and
        // 1.0 + 0.04276 = 1.04276.
        greenGain = greenGainIntensity + presetMatrices[filterIndex * 8 + 7];

        newColorBalance.setSaturation(adjstRed);
        newColorBalance.setLuminance(adjstRedGreen);
        newColorBalance.setTemperature(adjstRedBlue);
        newColorBalance.setExposure(redOffset);
        newColorBalance.setTint(greenOffset);
        newColorBalance.setVignette(blueOffset);
        newColorBalance.setContrast(blueGain);
        newColorBalance.setShadow(greenGain);


        // Lays out the eight results in the same slots the instance builders and
        // buildOriginalMatrix use. toColorAdjustment(fa) therefore recovers them as saturation,
        // luminance, temperature, exposure, tint, vignette, contrast and shadow.
        fa[0] = adjstRed;
        fa[1] = adjstRedGreen;
        fa[2]=adjstRedBlue;
        fa[3]=0.0f;
        fa[4] = redOffset;
        fa[5]=0.0f;
        // Slot 6 gets greenGain, the value derived from shadow, matching getShadow in
        // buildOriginalMatrix.
        fa[6] = greenGain;
        fa[7] = 0;
        fa[8] = 0;
        fa[9] = greenOffset;
        fa[10] = 0;
        fa[11]=0.0f;
        // Slot 12 gets blueGain, the value derived from contrast, matching getContrast in
        // buildOriginalMatrix.
        fa[12] = blueGain;
        fa[13] = 0.0f;
        fa[14] = blueOffset;
        fa[15]=0;
        fa[16]=0;
        fa[17]=0;
        // Slot 18 is fixed at 1, and all other unlisted slots are zero, as in every other builder
        // here.
        fa[18] = 1;
        fa[19]=0;
        // Writes to standard output without a line break, so output from successive calls runs
        // together on one line.
        System.out.print("=============b newArray intensity="+filterIntensity);
        // Logs the filter number, the strength, the full array and each of the eight derived
        // values under TAG.
        Log.i(
                TAG,"getNewColorArrayByIntensity() newArray 关键值打印：" + "\n" +
                        " 滤镜序号：filterIndex="+filterIndex
                        + "\n" +" 还原强度：intensity="+filterIntensity
                        + "\n" +" newArray="+ Arrays.toString(fa)
                        + "\n" +" greenGain="+greenGain
                        + "\n" +" blueGain="+blueGain
                        +"\n" +" redOffset="+redOffset
                        +"\n" +" greenOffset="+greenOffset
                        +"\n" +" blueOffset="+blueOffset
                        +"\n" +" adjstRed="+adjstRed
                        +"\n" +" adjstRedGreen="+adjstRedGreen
                        +"\n" +" adjstRedBlue="+adjstRedBlue
        );

        // Returns the new array; nothing in the instance or in presetMatrices holds a reference to
        // it.
        return fa;
    }

    /**
     * Reverses the slot mapping of buildOriginalMatrix, buildFilterMatrix and buildIntensityArray,
     * reading only slots 0, 1, 2, 4, 6, 9, 12 and 14 into a new ColorBalance. The other twelve
     * slots are ignored. The array must be non-null and hold at least 15 entries.
     */
    public static ColorBalance toColorAdjustment(float[] filterMatrix){
        ColorBalance colorAdjustment = new ColorBalance();
        // Slots 0, 1 and 2 map to saturation, luminance and temperature, the same order in which
        // the builders write them.
        colorAdjustment.setSaturation(filterMatrix[0]);
        colorAdjustment.setLuminance(filterMatrix[1]);
        colorAdjustment.setTemperature(filterMatrix[2]);
        colorAdjustment.setExposure(filterMatrix[4]);
        colorAdjustment.setTint(filterMatrix[9]);
        colorAdjustment.setVignette(filterMatrix[14]);
        colorAdjustment.setContrast(filterMatrix[12]);
        // Slot 6 maps back to shadow, matching where buildIntensityArray puts greenGain.
        colorAdjustment.setShadow(filterMatrix[6]);
        return colorAdjustment;
    }

    // 各滤镜的偏移量表，每个滤镜8个值
    public static float[] presetMatrices;

    /**
     * Leaves originalMatrix as a 20-entry zero array and every adjst* field at 0.0f, since
     * initColorArray is not called. selectMatrix then yields just each filter's offsets, plus 1.0
     * in slot 18.
     */
    public ColorFilterMatrix(){
    }

    /**
     * Uses the given array as the base matrix and snapshots its slots 0, 1, 2, 4, 6, 9, 12 and 14.
     */
    public ColorFilterMatrix(float [] originalMatrix){
        // Stores the caller's array reference rather than copying it. buildOriginalMatrix and
        // writes through getOriginalMatrix later change the caller's array too, though not the
        // adjst* snapshot.
        this.originalMatrix=originalMatrix;
        // Must follow the assignment, so the snapshot reads the caller's array and not the
        // 20-entry zero array from the field initializer.
        initColorArray();
    }
    /**
     * Builds the base matrix from a ColorBalance, then snapshots it, so selectMatrix adds each
     * filter's offsets to these colour values.
     */
    public ColorFilterMatrix(ColorBalance colorBalance){
        // buildOriginalMatrix runs first so that originalMatrix holds the ColorBalance values
        // before initColorArray copies them; reversing the two calls would snapshot zeros.
        originalMatrix = buildOriginalMatrix(colorBalance);
        initColorArray();
    }

}
