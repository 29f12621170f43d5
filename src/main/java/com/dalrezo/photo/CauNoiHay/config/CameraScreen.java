/*
 * Holds two shared, mutable screen dimensions that both start at 0; TextSizeScreen reads
 * CAMERA_WIDTH.
 */
package com.dalrezo.photo.CauNoiHay.config;

public class CameraScreen {
	public static int CAMERA_WIDTH = 0;
	public static int CAMERA_HEIGHT = 0;
}
