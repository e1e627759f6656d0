/*
 * Reads text files and folder listings from the app's assets. Every failure is logged and turned
 * into an empty value ("" or an empty array) instead of an exception, so callers cannot tell a
 * missing file from an empty one.
 */
package com.xm.xy.operate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import android.content.Context;
import android.content.res.AssetManager;

//读取工程中assets的文件
public class MyPro {

	//读取assets中的文本，读不到时返回空串
	public static String getStringFromAssets(String path, Context context)
	{
		try
		{
			InputStream in	= context.getAssets().open(path);
			ByteArrayOutputStream out	= new ByteArrayOutputStream();
			byte[] buf	= new byte[4096];
			int n;
			// read returns -1 at end of stream, which ends the loop.
			while((n = in.read(buf)) > 0)
			{
				out.write(buf, 0, n);
			}
			in.close();
			// The bytes are decoded as UTF-8 only after the whole file has been read.
			return out.toString("UTF-8");
		}
		catch(Exception ex)
		{
			CDebug.Print("getStringFromAssets Error path="+path);
		}
		return "";
	}
	
	//得到assets目录中的文件名
	public static String[] getAssetsFile(String folder, AssetManager am)
	{
		try
		{
			return am.list(folder);
		}
		catch(Exception ex)
		{
			CDebug.Print("getAssetsFile Error folder="+folder);
		}
		return new String[0];
	}
	
	//得到assets目录中的文件数量
	public static int getAssetsFileNum(String folder, AssetManager am)
	{
		// Because failures give an empty array, a missing folder counts as 0.
		return getAssetsFile(folder, am).length;
	}
}
