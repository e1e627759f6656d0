/*
 * Loads pictures from assets and scales them to a target box. Load failures are logged through
 * CDebug and give null, so callers must check the result before scaling it.
 */
package com.xm.xy.operate;

import java.io.InputStream;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

//图片处理
public class ImageProcess {

	//读取assets中的图片，失败时返回null
	public static Bitmap LoadAssetsPic(String path, AssetManager am)
	{
		try
		{
			InputStream in	= am.open(path);
			// decodeStream returns null when the data is not a picture, so null can come back
			// without the catch running.
			Bitmap bmp	= BitmapFactory.decodeStream(in);
			in.close();
			return bmp;
		}
		catch(Exception ex)
		{
			CDebug.Print("LoadAssetsPic Error path="+path);
		}
		return null;
	}
	
	// With isKeepRatio, the picture scaled to the largest size inside w x h that keeps its aspect
	// ratio; without it, stretched to exactly w x h.
	public static Bitmap FittingWindow(Bitmap bmp, int w, int h, boolean isKeepRatio)
	{
		int nW	= w;
		int nH	= h;
		if(isKeepRatio)
		{
			// The smaller ratio makes the limiting side fill the box. For 480x600 into 480x800 it
			// is min(1.0, 1.333) = 1.0, giving 480x600.
			float fScale	= Math.min((float)w/bmp.getWidth(), (float)h/bmp.getHeight());
			nW	= Math.round(bmp.getWidth()*fScale);
			nH	= Math.round(bmp.getHeight()*fScale);
		}
		return Bitmap.createScaledBitmap(bmp, nW, nH, true);
	}
	
	//同上，结果为ARGB_8888
	public static Bitmap FittingWindow888(Bitmap bmp, int w, int h, boolean isKeepRatio)
	{
		// copy makes a second bitmap, so the scaled one is only an intermediate.
		return FittingWindow(bmp, w, h, isKeepRatio).copy(Bitmap.Config.ARGB_8888, false);
	}
}
