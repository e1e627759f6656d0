/*
 * Sends debug text to the Android log under one fixed tag.
 */
package com.xm.xy.operate;

import android.util.Log;

//调试输出
public class CDebug {

	private static final String TAG	= "kantu";
	
	public static void Print(String str)
	{
		Log.d(TAG, str);
	}
}
