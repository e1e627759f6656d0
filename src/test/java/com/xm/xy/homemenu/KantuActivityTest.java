/*
 * Robolectric tests of the picture-browsing activity started from the manifest: a 42-tile strip, a
 * main picture gallery, a text panel toggled by MENU and BACK, and a strip that hides after a
 * pick. Helpers launch the activity, run queued main-looper work, and compare pictures by reading
 * single pixels instead of whole bitmaps. Expected texts are read through MyPro, so they match
 * whatever the assets hold.
 */
package com.xm.xy.homemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adview.AdViewLayout;
import com.xm.xy.operate.GalleryText;
import com.xm.xy.operate.ImageProcess;
import com.xm.xy.operate.MyPro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KantuActivityTest {

	private kantuActivity activity;

	//按manifest中的启动项启动
	private void launch() throws Exception
	{
		Context context	= RuntimeEnvironment.getApplication();
		Intent intent	= context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> cls	= Class.forName(intent.getComponent().getClassName());
		// setup() runs the activity through create, start and resume, and the cast fails if the
		// launcher is not a kantuActivity.
		activity		= Robolectric.buildActivity(cls.asSubclass(kantuActivity.class), intent).setup().get();
		idle();
	}

	private void idle()
	{
		// Runs work that is posted up to 100 ms ahead on the main looper, so selections and text
		// updates finish before the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
	}

	private GalleryText strip()
	{
		return activity.findViewById(R.id.effect_gallery);
	}

	private View panel()
	{
		return activity.findViewById(R.id.scroll_show);
	}

	private String panelText()
	{
		return ((TextView)activity.findViewById(R.id.text_show)).getText().toString();
	}

	private String asset(String path)
	{
		return MyPro.getStringFromAssets(path, activity);
	}

	private static int centre(Bitmap bmp)
	{
		return bmp.getPixel(bmp.getWidth()/2, bmp.getHeight()/2);
	}

	private static Bitmap bitmapOf(View view)
	{
		return ((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap();
	}

	//中间显示的图片中央颜色等于该图片的颜色
	private void assertMainShows(String path)
	{
		Bitmap shown	= bitmapOf(((GalleryText)activity.findViewById(R.id.main_gallery)).getSelectedView());
		// Only the centre pixel is compared, so the asset and the shown view may differ in size.
		assertEquals(centre(ImageProcess.LoadAssetsPic(path, activity.getAssets())), centre(shown));
	}

	//只有第down个按钮是按下的图片
	private void assertTileDown(int down)
	{
		// The reference colours come from pixel (10,10) of each drawable, while tiles are read at
		// (30,20), so both images must share one colour at those spots.
		int nDown	= BitmapFactory.decodeResource(activity.getResources(), R.drawable.hunying_down).getPixel(10, 10);
		int nNormal	= BitmapFactory.decodeResource(activity.getResources(), R.drawable.hunying_normal).getPixel(10, 10);
		for(int i=0;i<42;++i)
		{
			int nPixel	= bitmapOf(strip().getAdapter().getView(i, null, strip())).getPixel(30, 20);
			assertEquals("tile "+i, i == down ? nDown : nNormal, nPixel);
		}
	}

	private boolean key(int keyCode)
	{
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	private void pick(int position)
	{
		// A null view is passed, so the click listener must work from the position alone.
		strip().performItemClick(null, position, position);
		idle();
	}

	@Test
	public void launchShowsIntroStripAndFirstPicture() throws Exception
	{
		launch();
		assertEquals(asset("data/jianjie.txt"), panelText());
		assertEquals(View.VISIBLE, panel().getVisibility());
		assertEquals(42, strip().getCount());
		// The strip starts at position 2, yet tile 0 is drawn pressed and picture 1 is shown.
		assertEquals(2, strip().getSelectedItemPosition());
		assertTileDown(0);
		assertMainShows("data/1.jpg");
		assertTrue(((android.view.ViewGroup)activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdViewLayout);
	}

	@Test
	public void pickShowsPictureHighlightAndText() throws Exception
	{
		launch();
		pick(5);
		assertTileDown(5);
		assertMainShows("data/6.jpg");
		// While the panel is open, a pick shows data/N.txt for picture N+1.
		assertEquals(asset("data/6.txt"), panelText());
		pick(41);
		assertTileDown(41);
		assertMainShows("data/42.jpg");
		assertEquals(asset("data/42.txt"), panelText());
	}

	@Test
	public void menuTogglesPanelWithArticleOfCurrentPicture() throws Exception
	{
		launch();
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(View.GONE, panel().getVisibility());
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(View.VISIBLE, panel().getVisibility());
		assertEquals(asset("text/data/1.txt"), panelText());

		//面板关闭时选图不改变文字
		key(KeyEvent.KEYCODE_MENU);
		pick(7);
		assertEquals(asset("text/data/1.txt"), panelText());
		key(KeyEvent.KEYCODE_MENU);
		assertEquals(asset("text/data/8.txt"), panelText());
	}

	@Test
	public void backClosesPanelThenEndsApp() throws Exception
	{
		launch();
		// The first BACK returns false and only hides the panel; the second returns true and kills
		// the process.
		assertFalse(key(KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, panel().getVisibility());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void stripHidesFiveSecondsAfterPickAndTouchBringsItBack() throws Exception
	{
		launch();
		pick(3);
		// Real time is slept, then the looper is idled. After about 4 s the strip is still shown,
		// and after about 6.5 s it is hidden.
		Thread.sleep(4000);
		idle();
		assertEquals(View.VISIBLE, strip().getVisibility());
		Thread.sleep(2500);
		idle();
		assertEquals(View.INVISIBLE, strip().getVisibility());

		int[] nPos	= new int[2];
		strip().getLocationInWindow(nPos);
		long nTime	= SystemClock.uptimeMillis();
		// The touch goes through the activity at the strip's centre, not to the strip itself, so
		// showing the strip again depends on the activity's touch handling.
		activity.dispatchTouchEvent(MotionEvent.obtain(nTime, nTime, MotionEvent.ACTION_DOWN,
				nPos[0]+strip().getWidth()/2, nPos[1]+strip().getHeight()/2, 0));
		assertEquals(View.VISIBLE, strip().getVisibility());
	}

	@Test
	public void releaseOnFirstItemMovesStripToSecond() throws Exception
	{
		launch();
		strip().setSelection(0);
		idle();
		long nTime	= SystemClock.uptimeMillis();
		// An ACTION_UP with no DOWN before it, while item 0 is selected, must move the selection
		// to item 1.
		strip().dispatchTouchEvent(MotionEvent.obtain(nTime, nTime, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(1, strip().getSelectedItemPosition());
	}

	@Test
	public void rules() throws Exception
	{
		launch();
		Bitmap bmp	= Bitmap.createBitmap(480, 600, Bitmap.Config.RGB_565);
		Bitmap bmpFit	= ImageProcess.FittingWindow(bmp, 480, 800, true);
		assertEquals(480, bmpFit.getWidth());
		assertEquals(600, bmpFit.getHeight());
		Bitmap bmpStretch	= ImageProcess.FittingWindow888(bmp, 54, 52, false);
		assertEquals(54, bmpStretch.getWidth());
		assertEquals(52, bmpStretch.getHeight());
		assertEquals(Bitmap.Config.ARGB_8888, bmpStretch.getConfig());

		//中文字符算两个
		assertEquals(6, activity.getCharsLength("ab图片"));
		assertEquals(0, activity.getCharsLength(null));

		//缺少的文本为空串
		assertEquals("", MyPro.getStringFromAssets("data/0.txt", activity));
	}
}
