/*
 * Builds QR code bitmaps with ZXing. A text string is encoded to a BitMatrix, each set module
 * becomes an opaque black pixel, and the pixels are copied into an ARGB_8888 bitmap.
 * createQrCodeWithLogo also paints a logo, scaled to a fifth of the code's width, over the centre
 * through overlayLogo. Both builders can pass the matrix to cropToCode to cut the bitmap down to
 * the area the code occupies. Encoding failures are printed and return null.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class QrCodeUtils {
	
	/**
	 * Opaque black in ARGB, used for every set module.
	 */
	public static final int BLACK = 0xFF000000;

	/**
	 * Returns null for a null or empty code bitmap, and the code bitmap itself for a null or empty
	 * logo. Otherwise it returns a new bitmap with the code drawn first and the scaled logo on
	 * top, or null if drawing throws.
	 */
	public static Bitmap overlayLogo(Bitmap bitMatrix, Bitmap logo)  {

		if(null == bitMatrix){
			return null;
		}
		if(null == logo){
			return bitMatrix;
		}
		int bitWidth = bitMatrix.getWidth();
		int bitHeight = bitMatrix.getHeight();
		int logoWidth = logo.getWidth();
		int logoHeight = logo.getHeight();

		if(bitWidth == 0 || bitHeight == 0){
			return null;
		}
		if(logoWidth == 0 || logoHeight == 0){
			return bitMatrix;
		}

		//logo缩放
		float scaleFactor = bitWidth * 1.0f / 5 / logoWidth;
		// Example: a 500-pixel-wide code and a 200-pixel-wide logo give scaleFactor 500 / 5 / 200
		// = 0.5, so the logo is drawn 100 pixels wide. The height uses the same factor, keeping
		// the logo's aspect ratio.
		Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight,Bitmap.Config.ARGB_8888);

		try {
			// The logo is drawn centred at its natural size, and the canvas scale about the bitmap
			// centre shrinks it in place, so it stays centred after scaling.
			Canvas canvas = new Canvas(bitmap);
			//绘制原始bitMatrix的二维码图。
			canvas.drawBitmap(bitMatrix, 0, 0, null);
			//-----------------在QRCode中插入logo图-----------
			//缩放logo图
			canvas.scale(scaleFactor, scaleFactor, bitWidth / 2, bitHeight / 2);
			//绘制logo
			canvas.drawBitmap(logo, (bitWidth - logoWidth) / 2,
					(bitHeight - logoHeight) / 2, null);
			canvas.save();
			canvas.restore();
		} catch (Exception e) {
			bitmap = null;
			e.getStackTrace();
		}

		return bitmap;
	}

	/**
	 * @param context string
	 * @param widthPix 生成图片的宽度
	 * @param heightPix  生成图片的高度
	 * @param logoBp logo图片
	 * @param isCrop 是否要去除二维码外围的白边
	 * @return 返回生成的二维码
	 * */
	public static Bitmap createQrCodeWithLogo(String context, int widthPix, int heightPix,
											  Bitmap logoBp, boolean isCrop){
		try {
			// Null or empty content returns null before any encoding.
			if (context == null || "".equals(context)) {
				return null;
			}

			// 配置参数
			Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
			hintMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// Level H is ZXing's highest error correction, which leaves the code readable with
			// part of it covered by the logo.
			hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			// 生成二维矩阵,编码时指定大小
			BitMatrix matrix = new QRCodeWriter().encode(context, BarcodeFormat.QR_CODE,
					widthPix, heightPix, hintMap);

			// The pixel grid is filled at the requested size; set modules become black and all
			// others opaque white.
			int[] pixels = new int[widthPix * heightPix];

			for (int y = 0; y < heightPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					if (matrix.get(x, y)) {
						pixels[y * widthPix + x] = BLACK;

					} else {
						pixels[y * widthPix + x] = 0xffffffff;
					}

				}
			}

			Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
					Bitmap.Config.ARGB_8888);
			// Row stride widthPix matches the y * widthPix + x indexing above.
			bitmap.setPixels(pixels, 0, widthPix, 0,
					0, widthPix, heightPix);

			if (logoBp != null) {
				// overlayLogo returns a new bitmap of the same size, so the matrix coordinates
				// used by cropToCode still line up.
				bitmap = overlayLogo(bitmap, logoBp);
			}

			if (isCrop) {
				return cropToCode(matrix, bitmap);
			}else{
				return bitmap;
			}

		} catch (WriterException e) {
			e.printStackTrace();
		}

		return null;
	}
	/**
	 * 根据条码内容生成二维码
	 *
	 * @param text 二维码内容
	 * @param widthAndHeight 二维码宽高
	 * @param crop 是否去除白边
	 * @return 生成的二维码，失败时为null
	 */
	public static Bitmap createQrCode(String text, int widthAndHeight, boolean crop) {
		// bm stays null if encoding throws, which is the documented failure result.
		Bitmap bm = null;
		try {
			if (text == null || "".equals(text)) {
				return null;
			}
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			// 编码使用utf-8，防止中文乱码
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
			BitMatrix matrix = null;

			/** 二维码宽高设置 **/

			matrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE,
					widthAndHeight, widthAndHeight, hints);

			// Width and height are read from the matrix rather than the request, so the pixel
			// array always matches what was encoded.
			int width = matrix.getWidth();
			int height = matrix.getHeight();

			// 二维矩阵转为一维像素数组，也就是一直横着排了
			int[] pixels = new int[width * height];
			// Unlike createQrCodeWithLogo, unset modules stay 0 here, so the background is fully
			// transparent rather than white; no error-correction hint is given either.
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (matrix.get(x, y)) {
						pixels[y * width + x] = BLACK;
					}
				}
			}

			bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bm.setPixels(pixels, 0, width, 0, 0, width, height);

			if (crop) {
				// 去除白边
				return cropToCode(matrix, bm);
			}

		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bm;
	}


	/**
	 * 剪切白边
	 *
	 * @param matrix 编码矩阵
	 * @param bitmap 图片
	 * @return 剪切后的图片
	 */
	public static Bitmap cropToCode(BitMatrix matrix, Bitmap bitmap) {
		// 二维码有效区域
		int[] rect = matrix.getEnclosingRectangle();
		// getEnclosingRectangle gives the left, top, width and height of the set modules, so the
		// crop removes the margin around the code. The bitmap must be the same size as the matrix
		// for these coordinates to fit.
		bitmap = Bitmap.createBitmap(bitmap, rect[0],//左上角x
				rect[1],//左上角y
				rect[2],//截取宽度
				rect[3]);//截取高度
		return bitmap;
	}



}
