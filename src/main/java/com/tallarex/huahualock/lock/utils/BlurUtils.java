/*
 * Blurs a bitmap by copying it to ARGB_8888, running three horizontal-then-vertical sliding-window
 * averages over its packed pixels, and writing the result back into the copy.
 */
package com.tallarex.huahualock.lock.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：三遍横竖方框模糊，近似高斯模糊
 */
public class BlurUtils {

	/**
	 * 返回一张新的模糊图，原图不变。
	 */
	public static Bitmap blur(Context context, Bitmap source, int radius) {
		Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		// Each pass reads pixels into temp row by row and then temp back into pixels column by
		// column, so the finished result is in pixels.
		int[] temp = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int pass = 0; pass < 3; pass++) {
			boxBlur(pixels, temp, w, h, radius, true);
			boxBlur(temp, pixels, w, h, radius, false);
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * 一行(horizontal)或一列的滑动平均，边缘像素按重复处理
	 */
	private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;
		int step = horizontal ? 1 : w;
		// Window width; radius 2 averages 5 pixels, with each channel summed and then
		// integer-divided, so channel values 10, 20, 30, 40 and 50 give 30.
		int div = radius * 2 + 1;
		for (int line = 0; line < lines; line++) {
			int start = horizontal ? line * w : line;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				// Primes the sums for position 0; positions before the edge repeat the first
				// pixel, so with radius 2, pixel 0 is counted three times.
				int p = in[start + clamp(i, length) * step];
				// Alpha uses the unsigned shift so that a full 0xFF alpha reads as 255, not as a
				// negative number.
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int i = 0; i < length; i++) {
				// Writes the current average, then slides the window: it drops the pixel at
				// i-radius and adds the one at i+radius+1, which gives the window for i+1.
				out[start + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
				int pOut = in[start + clamp(i - radius, length) * step];
				int pIn = in[start + clamp(i + radius + 1, length) * step];
				a += (pIn >>> 24) - (pOut >>> 24);
				r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
				g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
				b += (pIn & 0xff) - (pOut & 0xff);
			}
		}
	}

	private static int clamp(int i, int length) {
		return i < 0 ? 0 : (i >= length ? length - 1 : i);
	}
}
