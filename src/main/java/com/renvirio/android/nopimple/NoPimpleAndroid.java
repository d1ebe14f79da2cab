/*
 * Hosts a Cocos2d-x game on an OpenGL ES 2.0 surface and ties ad, analytics and reward-currency
 * SDKs to the activity lifecycle. onCreate registers the activity as the game handler with
 * PubShareService and sets up the Chartboost instance. It builds the GL view only if the device
 * reports ES 2.0, and finishes the activity otherwise. The start, stop, pause, destroy and
 * back-press callbacks forward to the Flurry session, the Chartboost instance and the GL view. UI
 * work requested from callbacks is posted through mHandler.
 */
package com.renvirio.android.nopimple;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.cocos2d.diguo.template.DDJni;
import com.cocos2d.diguo.template.GameHandlerInterface;
import com.cocos2d.diguo.template.PubShareService;
import com.flurry.android.FlurryAgent;
import com.g6677.spread.SpreadApi;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;
import com.tinypiece.android.common.app.FAppUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class NoPimpleAndroid extends Cocos2dxActivity implements GameHandlerInterface,TapjoyNotifier,TapjoySpendPointsNotifier {
	
	private Cocos2dxGLSurfaceView mGLView;
	
	public static final int REQUEST_SELECT_PHOTO = 1;

	/**
	 * Created during construction, so it is bound to the constructing thread's looper;
	 * setADLayoutUp, onResume and loadHandlerPostMethod all post through it.
	 */
	public Handler mHandler = new Handler();
	long prevTime = System.currentTimeMillis();
	
	private int addPoint = 0;

	private Chartboost cb;
	private static final String ChartBoost_APPID_META_DATA_KEY = "ChartBoost_APPID";
	private static final String ChartBoost_AppSignature_META_DATA_KEY = "ChartBoost_AppSignature";
	private static final String Flurry_ID_META_DATA_KEY = "FLURRY_ID";
	private boolean hasLaunched = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//init all things.
		PubShareService.getInstance().setGameHandler(this);		
		// Assigns cb, which onStart, onStop, onDestroy and onBackPressed all call, so this must
		// run before them.
		initChartBoost();
		
		// When this check fails, finish() is called and mGLView is never assigned.
		if(detectOpenGLES20()){
			setContentView(R.layout.game_demo);
			mGLView = findViewById(R.id.game_gl_surfaceview);
	        // Requests an ES 2 context to match the version check above.
	        mGLView.setEGLContextClientVersion(2);
	        mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
	        mGLView.setCocos2dxEditText(findViewById(R.id.textField));
	        loadAD();
	        DDJni.removeAD();
		}
		else{
			Log.d("activity", "don't support gles2.0");
			finish();
		}
	}
	
	/**
	 * 用openGL 2.0. 所以检测是否支持2.0
	 */
	private boolean detectOpenGLES20() {
		ActivityManager am =
		(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		// reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 means 2.0; a
		// device reporting 0x30000 passes and one reporting 0x10001 fails.
		return (info.reqGlEsVersion >= 0x20000);
	}
	
	/**
	 * 载入广告管理，设置置顶
	 */
	private void loadAD() {
		
		RelativeLayout adsParentLayout = findViewById(R.id.adParentLayout);
		// Raises the ad layout above the GL surface in drawing order.
		adsParentLayout.bringToFront();
	}

	/**
	 * 调节banner广告条的上下位置
	 * @param isUp
	 */
	@Override
	public void setADLayoutUp(final boolean isUp)
	{
        final LinearLayout adContentLayout = findViewById(R.id.adContentLayout);
        
        // Converts dp to pixels using the display density; at density 2.0 this gives 640 by 100
        // pixels, and the cast drops any fraction.
        final int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources().getDisplayMetrics());
        final int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());

        Runnable r = new Runnable() {
        	public void run()
        	{
        		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height); //	    watch out !!! width height are in pixel
                // Each call builds fresh params with a single alignment rule, so the rule from the
                // previous call does not carry over.
                if (isUp)
                {                     
               		 params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }
                else
                {    	   
               		 params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                adContentLayout.setLayoutParams(params);       		
        	}
        };
        
        // The layout change runs later on mHandler's thread, so this method returns before the new
        // params are applied.
        mHandler.post(r);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Records the time the activity was last paused.
		prevTime = System.currentTimeMillis();
		
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// hasLaunched is false until the first resume, so the spread alert is shown once per
		// activity instance, not on every resume.
		if (hasLaunched == false)
		{
			hasLaunched = true;
			
			Runnable r = new Runnable() {
				public void run()
				{
					SpreadApi.startSpread(NoPimpleAndroid.this);        

					SpreadApi.showNormalAlert();
				}
			};
			
			mHandler.post(r);
		}
	}
	
	static { 
        System.loadLibrary("game"); 
    } 

	private native void nativePhotoIsPickedWithPath(String photoPath); 
	
	@Override
	public void shareToFacebook(String path)
	{
	}

	
	@Override
	public void shareToTwitter(String path)
	{
	}
	
	@Override
	public void loadHandlerPostMethod(Runnable r)
	{
		mHandler.post(r);
	}
	
	@Override
	public void getUpdatePoints(String currencyName, final int pointTotal)   
	{ 
		// Zero or negative balances are ignored. A positive balance is spent in full: a total of
		// 30 stores 30 in addPoint and asks Tapjoy to spend 30, and the result comes back to this
		// activity's spend callbacks.
		if(pointTotal > 0)
		{
			Runnable r = new Runnable()
			{
				public void run()
				{
					addPoint = pointTotal;
					
					TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, NoPimpleAndroid.this);	//花费货币。
				}
			};
			
			loadHandlerPostMethod(r);
		}
	}
	    
	@Override
	public void getUpdatePointsFailed(String error)
	{
	    // Handle error getting virtual currency balance
		System.out.println("error");
	}

	@Override
	public void getSpendPointsResponse(String currencyName,
			int pointTotal) {
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
	}



	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		FlurryAgent.setCatalogIntentName("com.renvirio.nopimple.Flurry");
		FlurryAgent.enableAppCircle();
		// The Flurry key is read from manifest meta-data under FLURRY_ID.
		String flurryid = FAppUtil.getMetaData(this, Flurry_ID_META_DATA_KEY);
		FlurryAgent.onStartSession(this, flurryid);

		// Each time the activity starts, it starts a Chartboost session and caches an
		// interstitial, so an ad can be ready before it is needed.
		cb.onStart(this);
		cb.startSession();
		cb.cacheInterstitial();
	}
	@Override
	protected void onStop ()
	{
		super.onStop();
		
		// Closes the session opened by onStartSession in onStart.
		FlurryAgent.onEndSession(this);
		cb.onStop(this);
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		cb.onDestroy(this);
	}
	@Override
	public void onBackPressed() {
	    // If an interstitial is on screen, close it. Otherwise continue as normal.
	    if (cb.onBackPressed())
	        return;
	    else
	        super.onBackPressed();
	}
	
	private void initChartBoost()
	{
		cb = Chartboost.sharedChartboost();
		// The app ID and signature come from manifest meta-data rather than from constants in
		// code.
		String appId = FAppUtil.getMetaData(this, ChartBoost_APPID_META_DATA_KEY);
		String appSignature = FAppUtil.getMetaData(this, ChartBoost_AppSignature_META_DATA_KEY);
		cb.onCreate(this, 
				appId,
				appSignature,
				null);
	}
}
