/*
 * Shows a full-screen picture viewer from the app's assets, with a strip of 42 labelled buttons,
 * one large picture and a scrollable text panel. Tapping a strip button marks it as pressed and
 * loads that button's text and picture path from the data folder. It then rebuilds the main
 * gallery, whose adapter draws the picture centred on a screen-sized bitmap. Screen size and
 * density are stored in MyData statics, which both adapters read when they draw. Any touch shows
 * the strip and restarts a five-second countdown on a background thread; when it ends, a message
 * to myHandler hides the strip on the UI thread.
 */
package com.xm.xy.homemenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.adview.AdViewLayout;
import com.xm.xy.operate.CDebug;
import com.xm.xy.operate.GalleryText;
import com.xm.xy.operate.ImageProcess;
import com.xm.xy.operate.MyData;
import com.xm.xy.operate.MyPro;

public class kantuActivity extends Activity implements AdapterView.OnItemClickListener{

	private final int TIMER_REFRESH		= 1001;
	private final int TIMER_COMPUTE		= 1002;
	/**
	 * Message code that myThread sends when the countdown ends and that myHandler matches to hide
	 * the button strip.
	 */
	private final int TIMER_HIDEMENU		= 1003;
	
	/**
	 * Sets the size of nGalleryButtonId and nGalleryButtonTextId and is the item count
	 * ImageAdapter reports, so getView can index both arrays with any position the gallery asks
	 * for. Changing it needs a matching set of label entries in InitData.
	 */
	private final int CUR_STYLE_NUM		= 42;	//类型数量
	
	private GalleryText galleryEffect;//选择按钮的对象
	private GalleryText galleryMain;//中间的显示图片的对象
	/**
	 * Rebuilt by setGalleryImages and setGalleryImagesDown before each new ImageAdapter is set;
	 * getView decodes the drawable stored at the item's position.
	 */
	private int[] nGalleryButtonId;//选择按钮的图片ID
	/**
	 * Filled once in InitData with one string resource id per strip item, in position order. It
	 * must be filled before any ImageAdapter draws, because getView reads it for every label.
	 */
	private int[] nGalleryButtonTextId;//按钮的文字
	private int nCurSelectId	= 0;//当前选择的图片编号
	
	/**
	 * Text that showText puts into mTextView; onItemClick replaces it with the text file for the
	 * tapped button.
	 */
	private String mStrText;
	/**
	 * Asset path of the picture ImageAdapterMain draws. setShowText also derives the panel's text
	 * path from it.
	 */
	private String mStrPicPath;
	private String[] mStrPic;
	private String mCurPicPath;
	
	private String curSelectFilePath;
	
	private ScrollView mScrollView;
	private TextView mTextView;

	//////////////////////////////////////////////////////////////
	private boolean isShowButtons	= true;
	/**
	 * Number of files in the light_red asset folder, counted in InitData; nLightWhiteNum below
	 * does the same for light_white.
	 */
	private int nLightRedNum		= 0;
	private int nLightWhiteNum	= 0;
	/**
	 * Selected position of galleryEffect. setGalleryImagesDown reads it back before replacing the
	 * adapter, so the strip can be returned to the same place.
	 */
	private int nCurShowMidId	= 0;//用来记录当前哪一幅图片显示在中央
	
	/**
	 * Milliseconds left before the strip hides. It is changed only inside startHideThread or
	 * inside myThread's synchronized block, both holding the activity's lock.
	 */
	private int nHowLongToHide	= 0;
	
	private int nLastX			= -1;
	private int nLastY			= -1;
	private boolean isDown		= false;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Window features must be requested before any content is added, so these calls come
    	// before setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	
    	super.onCreate(savedInstanceState);

        setContentView(R.layout.main);  

        //得到屏幕分辨率等
	    Display display 		= getWindowManager().getDefaultDisplay();
	    // Width, height and density go into MyData statics. ImageAdapter scales its button bitmaps
	    // by nDensity, and ImageAdapterMain builds its bitmap at nScreenW by nScreenH.
	    DisplayMetrics dm 	= new DisplayMetrics();
	    display.getMetrics(dm);
	    MyData.nScreenW 		= dm.widthPixels;
	    MyData.nScreenH 		= dm.heightPixels;
	    MyData.nDensity			= dm.density;

        galleryEffect		= findViewById(R.id.effect_gallery);
        galleryMain			= findViewById(R.id.main_gallery);
        
		//////////////////////////////////////
        mScrollView		= findViewById(R.id.scroll_show);
        mTextView 		= findViewById(R.id.text_show);
        // Initial panel text. showText writes it only if the scroll view is already visible as the
        // layout leaves it.
        mStrText			= MyPro.getStringFromAssets("data/jianjie.txt",this);
        // Picture the main gallery shows at start; onItemClick sets the same path for position 0.
        mStrPicPath		= "data/1.jpg";
        showText();
        /////////////////////////////////////////

        
        //初始化一下全局变量及字串
        InitData();
        
        //设置一下当前中央图片显示
        nCurShowMidId	= 2;
        // InitData must run before setGalleryImagesDown, because the adapter it installs reads
        // nGalleryButtonTextId for every label. setGalleryImagesDown reads the strip's selected
        // position back into nCurShowMidId before installing that adapter.
        galleryEffect.setSelection(nCurShowMidId);
        
        //设置中间图片的谁按下
		setGalleryImagesDown(0);
		// Installs the main gallery's adapter, which draws the picture at mStrPicPath.
		setGalleryMainDown(0);
        
        // Taps on the strip go to onItemClick. The touch listener only adjusts the selection on
        // release and returns false, so the gallery still handles scrolling.
        galleryEffect.setOnItemClickListener(this);
        galleryEffect.setOnTouchListener(new OnTouchListenerGallery());
        
        //设置广告
        LinearLayout layout 	= findViewById(R.id.adLayout);
        // The ad banner is added to the adLayout container at full width and content height.
        AdViewLayout adViewLayout = new AdViewLayout(this, "YOUR_ADVIEW_KEY");
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(adViewLayout, adViewLayoutParams);
        CDebug.Print("");
        
        layout.invalidate();
    }

    /********设置 显示文章**************/
    public boolean setShowText()
    {
    	// Builds the text path by adding a text/ prefix and replacing png or jpg with txt, so
    	// data/3.jpg becomes text/data/3.txt. String.replace changes every match in the string,
    	// not only the extension. Any exception is printed, and the method still returns true.
    	try
    	{
    		// The panel is made visible here, so calling this method alone opens the panel with
    		// its text.
    		mScrollView.setVisibility(View.VISIBLE);
    		
    		String mStr = "text/"+mStrPicPath;
    		mStr = mStr.replace("png", "txt");
    		mStr = mStr.replace("jpg", "txt");
    		String str = MyPro.getStringFromAssets(mStr,this);
    		mTextView.setText(str);
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	
    	return true;
    }
    public boolean showText()
    {
    	try
    	{
    		// Updates only while the panel is showing. A hidden panel keeps its old text until
    		// setShowText or a later showText call fills it.
    		if(mScrollView.getVisibility()==View.VISIBLE)
    			mTextView.setText(mStrText);
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	return true;
    }
    
	////初初始化一下全局变量
	public void InitData()
	{
		// When onCreate has not already stored them, reads the screen metrics again. Then it
		// counts the files in the light asset folders, lists the guizhe assets and builds the
		// label ids that ImageAdapter needs.
		CDebug.Print("____________InitData");
		
		if(MyData.nScreenW == 0 || MyData.nScreenH == 0 || MyData.nDensity == 0.0f)
	    {
		    Display display 		= getWindowManager().getDefaultDisplay();
		    DisplayMetrics dm 	= new DisplayMetrics();
		    display.getMetrics(dm);
		    MyData.nScreenW 		= dm.widthPixels;
		    MyData.nScreenH 		= dm.heightPixels;
		    MyData.nDensity			= dm.density;
		    
			CDebug.Print("MTXXActivity onCreate MyData.nScreenW="+MyData.nScreenW+" MyData.nScreenH="+MyData.nScreenH
				+" MyData.nDensity="+MyData.nDensity);
	    }
		
		//首先得到工程中一些图片数量
		nLightWhiteNum		= MyPro.getAssetsFileNum("light_white",getAssets());
		nLightRedNum		= MyPro.getAssetsFileNum("light_red",getAssets());
		
		//取GUIZhe名称
		mStrPic		= MyPro.getAssetsFile("guizhe",getAssets());
		
		CDebug.Print("InitData nLightWhiteNum="+nLightWhiteNum+" nLightRedNum="+nLightRedNum);
		
		// Entry i is the string drawn under strip item i.
		nGalleryButtonTextId	= new int[CUR_STYLE_NUM];
		nGalleryButtonTextId[0]	= R.string.type_method0;
		nGalleryButtonTextId[1]	= R.string.type_method1;
		nGalleryButtonTextId[2]	= R.string.type_method2;
		nGalleryButtonTextId[3]	= R.string.type_method3;
		nGalleryButtonTextId[4]	= R.string.type_method4;
		nGalleryButtonTextId[5]	= R.string.type_method5;
		nGalleryButtonTextId[6]	= R.string.type_method6;
		nGalleryButtonTextId[7]	= R.string.type_method7;
		nGalleryButtonTextId[8]	= R.string.type_method8;
		nGalleryButtonTextId[9]	= R.string.type_method9;
		nGalleryButtonTextId[10]	= R.string.type_method10;
		nGalleryButtonTextId[11]	= R.string.type_method11;
		nGalleryButtonTextId[12]	= R.string.type_method12;
		nGalleryButtonTextId[13]	= R.string.type_method13;
		nGalleryButtonTextId[14]	= R.string.type_method14;
		nGalleryButtonTextId[15]	= R.string.type_method15;
		nGalleryButtonTextId[16]	= R.string.type_method16;
		nGalleryButtonTextId[17]	= R.string.type_method17;
		nGalleryButtonTextId[18]	= R.string.type_method18;
		nGalleryButtonTextId[19]	= R.string.type_method19;
		nGalleryButtonTextId[20]	= R.string.type_method20;
		nGalleryButtonTextId[21]	= R.string.type_method21;
		nGalleryButtonTextId[22]	= R.string.type_method22;
		nGalleryButtonTextId[23]	= R.string.type_method23;
		nGalleryButtonTextId[24]	= R.string.type_method24;
		nGalleryButtonTextId[25]	= R.string.type_method25;
		nGalleryButtonTextId[26]	= R.string.type_method26;
		nGalleryButtonTextId[27]	= R.string.type_method27;
		nGalleryButtonTextId[28]	= R.string.type_method28;
		nGalleryButtonTextId[29]	= R.string.type_method29;
		nGalleryButtonTextId[30]	= R.string.type_method30;
		nGalleryButtonTextId[31]	= R.string.type_method31;
		nGalleryButtonTextId[32]	= R.string.type_method32;
		nGalleryButtonTextId[33]	= R.string.type_method33;
		nGalleryButtonTextId[34]	= R.string.type_method34;
		nGalleryButtonTextId[35]	= R.string.type_method35;
		nGalleryButtonTextId[36]	= R.string.type_method36;
		nGalleryButtonTextId[37]	= R.string.type_method37;
		nGalleryButtonTextId[38]	= R.string.type_method38;
		nGalleryButtonTextId[39]	= R.string.type_method39;
		nGalleryButtonTextId[40]	= R.string.type_method40;
		nGalleryButtonTextId[41]	= R.string.type_method41;
	}
	
	//设置按钮图片
	public boolean setGalleryImages(int kind)
	{
		try{
			
			
			// Every button gets the normal drawable. A new adapter then redraws all items, and the
			// strip is moved back to nCurShowMidId.
			nGalleryButtonId	= new int[CUR_STYLE_NUM];
			nGalleryButtonId[0]	= R.drawable.hunying_normal;
			for(int i=1;i<CUR_STYLE_NUM;++i)
			{
				nGalleryButtonId[i]	= nGalleryButtonId[0];
			}
			
			galleryEffect.setAdapter(new ImageAdapter(this));
			galleryEffect.setSelection(nCurShowMidId);
			
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return true;
	}
	
	//设置中间图片的谁按下
	public boolean setGalleryImagesDown(int id)
	{
		try
		{
			// Read before setAdapter so the strip can be returned to the same position after the
			// adapter is replaced.
			nCurShowMidId		= galleryEffect.getSelectedItemPosition();
			
			CDebug.Print("setGalleryImagesDown id="+id);
			
			// Every item starts with the normal drawable, so only one item shows the pressed one
			// and the previously pressed button reverts.
			nGalleryButtonId	= new int[CUR_STYLE_NUM];
			nGalleryButtonId[0]	= R.drawable.hunying_normal;
			for(int i=0;i<CUR_STYLE_NUM;++i)
			{
				nGalleryButtonId[i]	= nGalleryButtonId[0];
			}
			
			switch(id)
			{
			case 0:
			default:
				// Every id, 0 included, falls to this branch and gets the pressed drawable. For
				// example, id 7 leaves items 0 to 6 and 8 to 41 normal. An id of 42 or more throws
				// ArrayIndexOutOfBoundsException, which the catch prints; the strip's previous
				// adapter then stays.
				nGalleryButtonId[id]	= R.drawable.hunying_down;
				break;
			}
			
			galleryEffect.setAdapter(new ImageAdapter(this));
			CDebug.Print("nCurShowMidId="+nCurShowMidId);
			galleryEffect.setSelection(nCurShowMidId);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		return true;
	}
	
	//刷新中间显示的图片
	public boolean setGalleryMainDown(int id)
	{
		try
		{
			// A fresh ImageAdapterMain makes the gallery request its single view again, and that
			// view loads mStrPicPath as it is then. The id is used only in the error log.
			galleryMain.setAdapter(new ImageAdapterMain(this));
			galleryMain.setSelection(0);
		}
		catch(Exception ex)
		{
			CDebug.Print("setGalleryMainDown Error id="+id);
			ex.printStackTrace();
		}
		
		return true;
	}
	
	public boolean setButtonsVisible(boolean isShow)
	{
		return true;
	}
 
	public void hideMenu()
	{
		// INVISIBLE keeps the strip's layout space, so the other views do not shift when it hides.
		// onTouchEvent makes it visible again.
		galleryEffect.setVisibility(View.INVISIBLE);
		isShowButtons		= false;
	}

	//处理图片被点击处理
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		CDebug.Print("onItemClick arg2="+position);
		// A tap restarts the five-second countdown, so the strip stays up while it is in use.
		startHideThread();
		{
			nCurSelectId	= position;
			
			// Marks the tapped item as pressed and restores the strip's scroll position.
			setGalleryImagesDown(nCurSelectId);
			
			//设置当前背景图片等
			switch(position)
			{
			// For positions 0 to 43, position p loads data/(p+1).txt and data/(p+1).jpg; for
			// example, position 0 gives data/1.txt and data/1.jpg. A position with no case leaves
			// both the text and the picture path unchanged.
			case 0:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				// The text is read right away, while the picture is read from mStrPicPath by
				// ImageAdapterMain when it builds its view.
				mStrText	= MyPro.getStringFromAssets("data/1.txt",this);
				mStrPicPath	= "data/1.jpg";
				break;
			case 1:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/2.txt",this);
				mStrPicPath	= "data/2.jpg";
				break;
			case 2:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/3.txt",this);
				mStrPicPath	= "data/3.jpg";
				break;
			case 3:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/4.txt",this);
				mStrPicPath	= "data/4.jpg";
				break;
			case 4:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/5.txt",this);
				mStrPicPath	= "data/5.jpg";
				break;
				
			case 5:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/6.txt",this);
				mStrPicPath	= "data/6.jpg";
				break;
				
			case 6:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/7.txt",this);
				mStrPicPath	= "data/7.jpg";
				break;
				
			case 7:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/8.txt",this);
				mStrPicPath	= "data/8.jpg";
				break;
				
			case 8:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/9.txt",this);
				mStrPicPath	= "data/9.jpg";
				break;
				
			case 9:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/10.txt",this);
				mStrPicPath	= "data/10.jpg";
				break;
				
			case 10:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/11.txt",this);
				mStrPicPath	= "data/11.jpg";
				break;
				
			case 11:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/12.txt",this);
				mStrPicPath	= "data/12.jpg";
				break;
				
			case 12:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/13.txt",this);
				mStrPicPath	= "data/13.jpg";
				break;
				
			case 13:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/14.txt",this);
				mStrPicPath	= "data/14.jpg";
				break;
				
			case 14:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/15.txt",this);
				mStrPicPath	= "data/15.jpg";
				break;
				
			case 15:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/16.txt",this);
				mStrPicPath	= "data/16.jpg";
				break;
			case 16:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/17.txt",this);
				mStrPicPath	= "data/17.jpg";
				break;
				
			case 17:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/18.txt",this);
				mStrPicPath	= "data/18.jpg";
				break;
				
			case 18:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/19.txt",this);
				mStrPicPath	= "data/19.jpg";
				break;
				
			case 19:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/20.txt",this);
				mStrPicPath	= "data/20.jpg";
				break;
				
			case 20:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/21.txt",this);
				mStrPicPath	= "data/21.jpg";
				break;
				
			case 21:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/22.txt",this);
				mStrPicPath	= "data/22.jpg";
				break;
				
			case 22:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/23.txt",this);
				mStrPicPath	= "data/23.jpg";
				break;
				
			case 23:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/24.txt",this);
				mStrPicPath	= "data/24.jpg";
				break;
				
			case 24:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/25.txt",this);
				mStrPicPath	= "data/25.jpg";
				break;
				
			case 25:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/26.txt",this);
				mStrPicPath	= "data/26.jpg";
				break;
				
			case 26:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/27.txt",this);
				mStrPicPath	= "data/27.jpg";
				break;
				
			case 27:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/28.txt",this);
				mStrPicPath	= "data/28.jpg";
				break;
				
			case 28:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/29.txt",this);
				mStrPicPath	= "data/29.jpg";
				break;
				
			case 29:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/30.txt",this);
				mStrPicPath	= "data/30.jpg";
				break;
				
			case 30:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/31.txt",this);
				mStrPicPath	= "data/31.jpg";
				break;
				
			case 31:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/32.txt",this);
				mStrPicPath	= "data/32.jpg";
				break;
				
			case 32:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/33.txt",this);
				mStrPicPath	= "data/33.jpg";
				break;
				
			case 33:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/34.txt",this);
				mStrPicPath	= "data/34.jpg";
				break;
				
			case 34:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/35.txt",this);
				mStrPicPath	= "data/35.jpg";
				break;
				
			case 35:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/36.txt",this);
				mStrPicPath	= "data/36.jpg";
				break;
				
			case 36:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/37.txt",this);
				mStrPicPath	= "data/37.jpg";
				break;
				
			case 37:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/38.txt",this);
				mStrPicPath	= "data/38.jpg";
				break;
				
			case 38:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/39.txt",this);
				mStrPicPath	= "data/39.jpg";
				break;
				
			case 39:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/40.txt",this);
				mStrPicPath	= "data/40.jpg";
				break;
				
			case 40:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/41.txt",this);
				mStrPicPath	= "data/41.jpg";
				break;
				
			case 41:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/42.txt",this);
				mStrPicPath	= "data/42.jpg";
				break;
				
			case 42:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/43.txt",this);
				mStrPicPath	= "data/43.jpg";
				break;
				
			case 43:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/44.txt",this);
				mStrPicPath	= "data/44.jpg";
				break;
				
			case 45:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/45.txt",this);
				mStrPicPath	= "data/45.jpg";
				break;
				
			case 46:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/46.txt",this);
				mStrPicPath	= "data/46.jpg";
				break;
				
			case 47:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/47.txt",this);
				mStrPicPath	= "data/47.jpg";
				break;
				
			case 48:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/48.txt",this);
				mStrPicPath	= "data/48.jpg";
				break;
				
			case 49:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/49.txt",this);
				mStrPicPath	= "data/49.jpg";
				break;
				
			case 50:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/50.txt",this);
				mStrPicPath	= "data/50.jpg";
				break;
			case 51:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/51.txt",this);
				mStrPicPath	= "data/51.jpg";
				break;
				
			case 52:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/52.txt",this);
				mStrPicPath	= "data/52.jpg";
				break;
				
			case 53:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/53.txt",this);
				mStrPicPath	= "data/53.jpg";
				break;
				
			case 54:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/54.txt",this);
				mStrPicPath	= "data/54.jpg";
				break;
				
			case 55:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/55.txt",this);
				mStrPicPath	= "data/55.jpg";
				break;
				
			case 56:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/56.txt",this);
				mStrPicPath	= "data/56.jpg";
				break;
				
			case 57:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/57.txt",this);
				mStrPicPath	= "data/57.jpg";
				break;
				
			case 58:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/58.txt",this);
				mStrPicPath	= "data/58.jpg";
				break;
				
			case 59:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/59.txt",this);
				mStrPicPath	= "data/59.jpg";
				break;
				
			case 60:
				galleryMain.setVisibility(View.VISIBLE);
				setGalleryMainDown(0);
				mStrText	= MyPro.getStringFromAssets("data/60.txt",this);
				mStrPicPath	= "data/60.jpg";
				break;
				
			}
			// The new text appears only if the panel is open; otherwise it waits in mStrText.
			showText();

		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		//只要是触摸屏幕则显示按钮
		if(!isShowButtons)
		{
			// The activity receives touches that no view inside it consumed. If the strip is
			// hidden, such a touch shows it again before the countdown restarts.
			galleryEffect.setVisibility(View.VISIBLE);
			isShowButtons	= true;
		}
		
		// Each touch resets the remaining time to five seconds, or starts a countdown thread if
		// none is running.
		startHideThread();
		
		return super.onTouchEvent(event);
	}
	
	public int getCharsLength(String str){
		  int length_str = 0;
		  try
		  {
			  // Each character outside 0x00 to 0xFF is replaced by two asterisks, so it counts as
			  // two. For example, "ab" gives 2, and two characters above 0xFF give 4. A null
			  // string throws inside the try; the catch prints it and the method returns 0.
			  length_str += str.replaceAll("[^\\x00-\\xff]", "**").length();
		  }catch(Exception ex)
		  {
			  ex.printStackTrace();
		  }
		  return length_str;
	}
	
	public void toEdit(int val)
	{
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result	= false;
		// The menu key toggles the panel. setShowText already makes the panel visible and loads
		// the text matching the current picture path.
		if(keyCode==KeyEvent.KEYCODE_MENU)
		{
			// Only a GONE panel is opened here; a panel in any other state, INVISIBLE included, is
			// set to GONE by the else branch.
			if(mScrollView.getVisibility() == View.GONE)
			{
				setShowText();
				mScrollView.setVisibility(View.VISIBLE);
			}
			else
			{
				mScrollView.setVisibility(View.GONE);
			}
			result	= super.onKeyDown(keyCode, event);
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back first closes an open panel and returns false. Only when the panel is not
			// visible does it end the process and report the key as handled.
			if(mScrollView.getVisibility()==View.VISIBLE)
			{
				mScrollView.setVisibility(View.GONE);
			}
			else
			{
				android.os.Process.killProcess(android.os.Process.myPid());
				return true;
			}
		}
		else
		{
			result	= super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
	
	// 载入图片资源
	public class ImageAdapter extends BaseAdapter
	{
		private Context myContext;
		
		public ImageAdapter(Context c)
		{
			myContext	= c;
		}
		
		public int getCount()
		{
			// The count must not exceed the length of either array filled by InitData and
			// setGalleryImagesDown, since getView indexes both by position.
			return CUR_STYLE_NUM;
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView view	= null;
			
			try
			{
				view	= new ImageView(myContext);
				
				float nDensity		= MyData.nDensity;
				// Canvas of 66 by 78 density units holds the icon at the top and the label below
				// it; at density 2 that is 132 by 156 pixels.
				Bitmap bmp			= Bitmap.createBitmap((int)(66*nDensity),(int)(78*nDensity),Bitmap.Config.ARGB_8888);
				Bitmap bmpItem		= null;

				Canvas canvas	= new Canvas(bmp);
				
				bmpItem			= BitmapFactory.decodeResource(getResources(),nGalleryButtonId[position]);

				// The decoded drawable is fitted to 54 by 52 units and drawn 5 units from the left
				// edge at the top.
				bmpItem			= ImageProcess.FittingWindow888(bmpItem,(int)(54*nDensity), (int)(52*nDensity), false);

				canvas.drawBitmap(bmpItem, 5*nDensity, 0, null);
				
				// Only the fitted copy is recycled, after its pixels have been drawn into bmp, so
				// the button image is not affected.
				if(bmpItem!=null && !bmpItem.isRecycled())
				{
					bmpItem.recycle();
				}
				
				Paint paint		= new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setStyle(Paint.Style.FILL);
				// Opaque ARGB colour for the label; the text size scales with density like the
				// rest of the button.
				paint.setColor(0xFFC43E09);
				paint.setTextSize(14*nDensity);
				
				String strItem	= getResources().getString(nGalleryButtonTextId[position]);
				// Widths not matched below (0–2 or over 8) draw the label from the left edge.
				int nTextLeft	= 0;
				
				// The label's start x is chosen from its width as counted by getCharsLength, and
				// wider labels start further left. At density 2, a width of 5 starts at 32 pixels
				// and a width of 8 at 10.
				if(getCharsLength(strItem) == 3)
				{
					nTextLeft	= (int)(20*MyData.nDensity);
				}
				else if(getCharsLength(strItem) == 4)
				{
					nTextLeft	= (int)(20*MyData.nDensity);
				}
				else if(getCharsLength(strItem) == 5)
				{
					nTextLeft	= (int)(16*MyData.nDensity);
				}
				else if(getCharsLength(strItem) == 6)
				{
					nTextLeft	= (int)(15*MyData.nDensity);
				}
				else if(getCharsLength(strItem) == 7)
				{
					nTextLeft	= (int)(7*MyData.nDensity);
				}
				else if(getCharsLength(strItem) == 8)
				{
					nTextLeft	= (int)(5*MyData.nDensity);
				}

				// Baseline at 73 units, so the label sits below the 52-unit-high icon.
				canvas.drawText(strItem, nTextLeft, 73*nDensity, paint);

				view.setImageBitmap(bmp);
				// FIT_XY stretches the bitmap to whatever size the gallery gives the view.
				view.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			catch(Exception ex)
			{
				// After an exception, the returned ImageView may have no image. It is null only if
				// the ImageView constructor itself threw.
				ex.printStackTrace();
			}
			
			return view;
		}
		
	}

	// /////////////////////////////////////////////////////////////////////////
	//以下是主图片的适配器
	public class ImageAdapterMain extends BaseAdapter
	{
		private Context myContext;
		
		public ImageAdapterMain(Context c)
		{
			myContext	= c;
		}
		
		public int getCount()
		{
			// A single item: this gallery shows only the currently chosen picture.
			return 1;
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			ImageView view	= null;
			
			CDebug.Print("ImageAdapterMain getView position="+position);
			
			try
			{
				view	= new ImageView(myContext);
				
				CDebug.Print("path="+mCurPicPath+" w="+MyData.nScreenW+" h="+MyData.nScreenH+" mStrPicPath="+mStrPicPath);
				
				// Loaded from the asset at mStrPicPath as it is when the gallery builds this view,
				// not when the adapter was created.
				Bitmap bmpItem			= ImageProcess.LoadAssetsPic(mStrPicPath,getAssets());
				CDebug.Print("___w="+bmpItem.getWidth()+" h="+bmpItem.getHeight());
				
				// Blank screen-sized bitmap; the fitted picture is centred in it.
				Bitmap bmp= Bitmap.createBitmap(MyData.nScreenW,MyData.nScreenH,Bitmap.Config.ARGB_8888);
				
				bmpItem		= ImageProcess.FittingWindow(bmpItem, MyData.nScreenW, MyData.nScreenH, true);
				
				CDebug.Print("___w2="+bmpItem.getWidth()+" h="+bmpItem.getHeight());
				Canvas canvasT	= new Canvas(bmp);
				
				// Centring offsets. For example, a 1080 by 1920 screen and a fitted picture of
				// 1080 by 810 give dx 0 and dy 555. The draw below adds 40 more pixels, so the
				// picture's top edge is at 595.
				int dx	= (MyData.nScreenW-bmpItem.getWidth())/2;
				int dy	= (MyData.nScreenH-bmpItem.getHeight())/2;
				canvasT.drawBitmap(bmpItem,dx,dy+40,null);
				
				CDebug.Print("___w="+bmpItem.getWidth()+" h="+bmpItem.getHeight());
				
				CDebug.Print("___w="+bmpItem.getWidth()+" h="+bmpItem.getHeight());
				
				view.setImageBitmap(bmp);
			}
			catch(Exception ex)
			{
				// A null picture makes getWidth throw. The catch prints it, and the ImageView is
				// returned without an image.
				ex.printStackTrace();
			}
			
			return view;
		}
	}
	
	////////////////////////////////////////////////////////////////////////////
	class OnTouchListenerGallery implements View.OnTouchListener
	{
			
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
				// On release, a selection below 1 (the first item, or no selection) is moved to
				// item 1. Returning false lets the gallery handle the same event as well.
				if(galleryEffect.getSelectedItemPosition()<1)
        		{
        			galleryEffect.setSelection(1);   	
        		}				
			}
			return false;
		}
		
	}
	
	//设置gallery的图片
	public boolean setGalleryImages(int id,boolean isMove)
	{
		// Read before the new adapter replaces the items. It is set back, with animation, only
		// when isMove is true.
		int n			= galleryEffect.getSelectedItemPosition();
		galleryEffect.setAdapter(new ImageAdapter(this));
		
		if(isMove)
		{
			galleryEffect.setSelection(n,true);
		}
		return true;
	}
	
	////////////////////////////////////////////////////////////////////////////
	//当触摸屏幕时候，就触发启动一个线程，当这个线程睡觉结束后，就隐藏全部菜单或者按钮
	public synchronized void startHideThread()
	{
		// While a countdown is still running, only the remaining time is reset. A new thread
		// starts only when the count has reached zero, which the thread does under the same
		// lock just before it leaves its loop.
		if(nHowLongToHide > 0)
		{
			nHowLongToHide	= 5000;
			
		}
		else
		{
			nHowLongToHide	= 5000;
			
			new Thread(new myThread()).start();
		}
	}
	/**
	 * Counts nHowLongToHide down in one-second steps and then posts TIMER_HIDEMENU, so the views
	 * are changed on the UI thread rather than on this one.
	 */
	class myThread implements Runnable
	{

		public void run()
		{
			try
			{
				// Each pass sleeps one second and takes 1000 off, so 5000 hides the menu about
				// five seconds after the last touch. A reset to 5000 from startHideThread while
				// this loop runs pushes the end back without starting a second thread.
				while(nHowLongToHide>0)
				{
					Thread.sleep(1000);
					synchronized(kantuActivity.this)
					{
						nHowLongToHide	-= 1000;
						// A negative remainder is clamped to 0, so startHideThread sees the
						// countdown as finished and starts a new thread on the next touch.
						if(nHowLongToHide <= 0)
						{
							//计时结束，通知隐藏菜单
							nHowLongToHide	= 0;
							break;
						}
					}
				}

				// Sent once the loop ends, whether it broke out above or its test found no time
				// left.
				Message message	= new Message();
				message.what	= TIMER_HIDEMENU;
				myHandler.sendMessage(message);
				
			}
			catch(Exception ex)
			{
				// An interrupt during sleep ends up here. The interrupt flag is set again, and no
				// hide message is sent.
				Thread.currentThread().interrupt();
			}
		}
		
	}
	
	//定时响应函数
	Handler myHandler	= new Handler(){

		// The no-argument Handler binds to the looper of the thread that constructs the activity,
		// which is the main thread. That lets hideMenu change views safely when the message
		// arrives.
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case TIMER_HIDEMENU:
				
				hideMenu();

				break;
				
			default:
				break;
			}
			
			super.handleMessage(msg);
		}
		
	};

}
