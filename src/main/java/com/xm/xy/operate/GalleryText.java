/*
 * Adds nothing to Gallery; its constructor takes the attributes so a layout can inflate it.
 */
package com.xm.xy.operate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

//布局中使用的Gallery
public class GalleryText extends Gallery {

	public GalleryText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
