/*
 * Places AdMob banners over an activity and shows an interstitial on a repeating schedule. Each
 * banner call builds an AdView, wraps it in a new FrameLayout with the chosen gravity, adds that
 * layout to the window's decor view, then requests an ad. The interstitial path creates one shared
 * InterstitialAd and then chains one-shot timer tasks. Each task posts to a Handler that shows a
 * ready ad, or requests one that the listener shows when it arrives. The activity must forward its
 * pause, resume and destroy callbacks to the three setters, because the static onResume and
 * onDestroy flags decide whether a task shows an ad and whether it reschedules.
 */
package com.abc.testadmob;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class AdmobOne {
	
	private static final String TAG = "AdmobOne";

	private static final String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";
	
	private static final int START_FIRST = 3000;    // 启动之后, 延迟START_FIRST毫秒 后才开始执行任务
	
	private static final int REPEAT = 90000;        // 重复展示插屏广告的间隔毫秒数
	
	/**
	 * Shared by the listener and every timer task; it is null until initInterstitialAd runs, which
	 * initInterstitialAdRepeat does before scheduling the first task.
	 */
	static InterstitialAd interstitialAd;         // 插屏广告
	
	/**
	 * Starts true so the first task can show an ad before any resume callback arrives; while it is
	 * false, posted runnables do nothing.
	 */
	static boolean onResume = true;
	
	/**
	 * Set by setOnDestroy, then read and cleared by the next task run, which schedules no
	 * successor.
	 */
	private static boolean onDestroy = false;
	
	/**
	 * These nine methods differ only in the gravity they pass to initBanner; each call adds
	 * another banner, and none removes an earlier one.
	 */
	public static void initBannerTopLeft(Activity activity) {
		Log.d(TAG, "initBannerTopLeft");
		initBanner(activity, Gravity.LEFT | Gravity.TOP);
	}
	
	public static void initBannerTopCenter(Activity activity) {
		Log.d(TAG, "initBannerTopCenter");
		initBanner(activity, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
	}
	
	public static void initBannerTopRight(Activity activity) {
		Log.d(TAG, "initBannerTopRight");
		initBanner(activity, Gravity.RIGHT | Gravity.TOP);
	}
	
	public static void initBannerCenterLeft(Activity activity) {
		Log.d(TAG, "initBannerCenterLeft");
		initBanner(activity, Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}
	
	public static void initBannerCenterCenter(Activity activity) {
		Log.d(TAG, "initBannerCenterCenter");
		initBanner(activity, Gravity.CENTER);
	}
	
	public static void initBannerCenterRight(Activity activity) {
		Log.d(TAG, "initBannerCenterRight");
		initBanner(activity, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
	}
	
	public static void initBannerBottomLeft(Activity activity) {
		Log.d(TAG, "initBannerBottomLeft");
		initBanner(activity, Gravity.LEFT | Gravity.BOTTOM);
	}
	
	public static void initBannerBottomCenter(Activity activity) {
		Log.d(TAG, "initBannerBottomCenter");
		initBanner(activity, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	}
	
	public static void initBannerBottomRight(Activity activity) {
		Log.d(TAG, "initBannerBottomRight");
		initBanner(activity, Gravity.RIGHT | Gravity.BOTTOM);
	}
	
	public static void initInterstitialAdRepeat(Activity activity) {
		Log.i(TAG, "initInterstitialAdRepeat" + " ---> REPEAT( " + REPEAT + " ) adUnitId( " + adUnitId + " )");
		initInterstitialAd(activity);
		Timer timer = new Timer();      //创建 Timer 对象
		// Handler() needs a Looper on the calling thread, so call this from the main thread; the
		// posted show and load run on that thread.
		Handler handler = new Handler();    //绑定到当前线程, 用于把广告操作投递回主线程
		// The first attempt comes 3000 ms after this call, and each run schedules the next one
		// 90000 ms later, so attempts fall near 3 s, 93 s and 183 s.
		timer.schedule(new MyInterstitialAdTask(activity, handler, REPEAT), START_FIRST);         //延迟START_FIRST毫秒后执行一次任务, 之后由任务自己重新调度
	}
	
	private static void initBanner(Activity activity, int gravity) {
		Log.d(TAG, "initBanner" + " ---> adUnitId( " + adUnitId + " )");
		AdView adView = new AdView(activity, AdSize.BANNER, adUnitId);         // 创建一个Banner广告
		adView.setAdListener(new AdListener() {
			@Override
			public void onDismissScreen(Ad ad) {
				Log.d(TAG, "Banner Listener" + " ---> " + "onDismissScreen 退出广告，返回到程序");
			}
			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				Log.d(TAG, "Banner Listener" + " ---> " + "onFailedToReceiveAd 加载广告失败 errorCode = " + errorCode);
			}
			@Override
			public void onLeaveApplication(Ad ad) {
				Log.d(TAG, "Banner Listener" + " ---> " + "onLeaveApplication 点击之后，跳转界面离开程序");
			}
			@Override
			public void onPresentScreen(Ad ad) {
				Log.d(TAG, "Banner Listener" + " ---> " + "onPresentScreen 点击广告。准备显示广告");
			}
			@Override
			public void onReceiveAd(Ad ad) {
				Log.d(TAG, "Banner Listener" + " ---> " + "onReceiveAd 接收广告成功");
			}
		});
		// The cast requires the decor view to be a FrameLayout; adding to it puts the banner above
		// the content view instead of inside the activity's layout.
		FrameLayout mainLayout = (FrameLayout) activity.getWindow().getDecorView();     //得到当前的视图
		FrameLayout adLayout = new FrameLayout(activity);       //创建新的布局用于显示广告条
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The same params object sets the gravity both for the wrapper inside the decor view and
		// for the AdView inside the wrapper.
		adParams.gravity = gravity;
		mainLayout.addView(adLayout, adParams);    //将布局装入当前视图中
		adLayout.bringToFront();        //将布局显示层次顶端
		adLayout.addView(adView, adParams);      //将广告条加载到该布局
		adView.loadAd(new AdRequest());     //加载广告
	}
	
	private static void initInterstitialAd(Activity activity) {
		// Replaces any earlier instance, so if initInterstitialAdRepeat is called again, tasks
		// already running also use the new ad.
		interstitialAd = new InterstitialAd(activity, adUnitId, true);      // 创建插屏广告实例
        interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onDismissScreen(Ad ad) {
				Log.i(TAG, "InterstitialAd Listener" + " ---> " + "onDismissScreen 退出广告，返回到程序");
			}
			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
				Log.i(TAG, "InterstitialAd Listener" + " ---> " + "onFailedToReceiveAd 加载广告失败 errorCode = " + errorCode);
			}
			@Override
			public void onLeaveApplication(Ad ad) {
				Log.i(TAG, "InterstitialAd Listener" + " ---> " + "onLeaveApplication 点击之后，跳转界面离开程序");
			}
			@Override
			public void onPresentScreen(Ad ad) {
				Log.i(TAG, "InterstitialAd Listener" + " ---> " + "onPresentScreen 点击广告。准备显示广告");
			}
			@Override
			public void onReceiveAd(Ad ad) {
				// onResume is not checked here, so a requested ad is shown when it arrives even if
				// the activity paused after the request.
				if (interstitialAd.isReady()) {
					Log.i(TAG, "InterstitialAd Listener" + " ---> " + "onReceiveAd 接收广告成功 展示成功");
					interstitialAd.show();         // 显示插屏广告
				} else {
					Log.i(TAG, "InterstitialAd Listener" + " ---> " + "onReceiveAd 接收广告成功 展示失败");
				}
			}
		});
	}
	
	//定时展示插屏广告的任务
	//未销毁时每隔repeatTime毫秒重新调度一次
	static class MyInterstitialAdTask extends TimerTask{
		/**
		 * These are static, so each constructor call overwrites them for all tasks; the chain
		 * passes on the same values, so they stay fixed.
		 */
		private static Activity activity;
		private static Handler handler;
		private int repeatTime;
 
		public MyInterstitialAdTask(Activity activity, Handler handler, int repeatTime) {
			super();
			MyInterstitialAdTask.activity = activity;
			MyInterstitialAdTask.handler = handler;
			this.repeatTime = repeatTime;
		}
		
		@Override
		public void run() {
			Log.i(TAG, "MyInterstitialAdTask" + " ---> " + "run");
			// This run() executes on the Timer thread, so the show is posted to the handler's
			// thread. While paused it does nothing; when no ad is ready it requests one, and
			// onReceiveAd shows it when it arrives.
			handler.post(new Runnable() {
				@Override
				public void run() {          //在Handler所在线程中执行
					// When paused, neither branch runs, so that attempt is skipped rather than
					// queued.
					if (onResume && interstitialAd.isReady()) {//当该界面能够显示时 
						interstitialAd.show();
					} else if (onResume) {
						interstitialAd.loadAd(new AdRequest());     //请求插屏广告, 到达后由 onReceiveAd 展示
					}
				}
			});
			// Checked after posting, so the run that sees onDestroy still posts one last show.
			// Nothing is scheduled after it, and it clears the flag: each destroy ends one chain,
			// and the chain that a recreated activity starts goes on.
			if (onDestroy) {
				onDestroy = false;
				Log.i(TAG, "MyInterstitialAdTask" + " ---> " + "onDestroy return over");
			} else {
				// Needs a new task because a TimerTask cannot be scheduled twice; the delay counts
				// from this run, so attempts stay about repeatTime apart.
				new Timer().schedule(new MyInterstitialAdTask(activity, handler, repeatTime), repeatTime);
			}
		}
	}

	// --------------------- activity 生命周期 -----------------------

	public static void setOnResume() {
		Log.e(TAG, "setOnResume");
		onResume = true;
	}

	public static void setOnPause() {
		Log.e(TAG, "setOnPause");
		onResume = false;
	}

	/**
	 * Takes effect only at the next task run, up to 90000 ms later.
	 */
	public static void setOnDestroy() {
		Log.e(TAG, "setOnDestroy");
		onDestroy = true;
	}
}
