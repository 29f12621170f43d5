/*
 * Picks a base text size in pixels from the screen density bucket and multiplies it by kx. Within
 * a few buckets, CameraScreen.CAMERA_WIDTH can raise the value.
 */
package com.dalrezo.photo.CauNoiHay.config;

public class TextSizeScreen {
	/**
	 * The density ranges below are half-open and together cover every real number, so exactly one
	 * bucket matches. The starting value 26 × kx survives only for a NaN density.
	 */
	public static float textNomal(float density, float kx) {

		float coreText = 26 * kx;
		if (density < .75) {
			coreText = 8 * kx;
		}

		if (0.75 <= density && density < 1) {
			coreText = 10 * kx;
			// This check and the similar ones at 569, 576, 587, 603 and 609 assign the value the
			// bucket already holds, so they do not change the result.
			if (CameraScreen.CAMERA_WIDTH == 240) {
				coreText = 10 * kx;
			}
		}

		if (1 <= density && density < 1.5) {
			coreText = 26 * kx;
			if (CameraScreen.CAMERA_WIDTH == 800) {
				coreText = 26 * kx;
			}
		}

		if (1.5 <= density && density < 2) {
			coreText = 18 * kx;
			if (CameraScreen.CAMERA_WIDTH == 480
					|| CameraScreen.CAMERA_WIDTH == 540) {
				coreText = 18 * kx;
			}
			// Overrides that do change the result: width 1600 in the 1.5 to 2 range gives 20. In
			// the 2 to 3 range, 1200 gives 40, 1536 gives 50 and 1600 gives 60. For example,
			// density 2.0 with width 1200 and kx 1.1 yields about 44 instead of 30.8. While
			// CAMERA_WIDTH stays 0, no override applies.
			if (CameraScreen.CAMERA_WIDTH == 1600) {
				coreText = 20 * kx;
			}
		}

		if (2 <= density && density < 3) {
			coreText = 28 * kx;
			if (CameraScreen.CAMERA_WIDTH == 720
					|| CameraScreen.CAMERA_WIDTH == 768) {
				coreText = 28 * kx;
			}
			if (CameraScreen.CAMERA_WIDTH == 1200) {
				coreText = 40 * kx;
			}
			if (CameraScreen.CAMERA_WIDTH == 1536) {
				coreText = 50 * kx;
			}
			if (CameraScreen.CAMERA_WIDTH == 1600) {
				coreText = 60 * kx;
			}
		}
		if (3 <= density && density < 3.5) {
			coreText = 42 * kx;
			if (CameraScreen.CAMERA_WIDTH == 1080) {
				coreText = 42 * kx;
			}
		}
		if (3.5 <= density && density < 4) {
			coreText = 52 * kx;
			if (CameraScreen.CAMERA_WIDTH == 1440) {
				coreText = 52 * kx;
			}
		}

		if (4 <= density) {
			coreText = 60 * kx;
		}

		return coreText;
	}

}
