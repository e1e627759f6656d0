/*
 * Screen size and density, shared as mutable statics that stay zero until assigned.
 */
package com.xm.xy.operate;

//全局数据：屏幕分辨率等
public class MyData {

	public static int nScreenW		= 0;
	public static int nScreenH		= 0;
	public static float nDensity		= 0.0f;
}
