/*
 * Runs the game on top of TorvoNoEngineActivity: the constructor sets engine flags and billing
 * settings and registers a Tapjoy plugin, onCreate starts the engine and an interstitial ad
 * helper, and pause and resume are also passed to the analytics agent and the ad helper, which
 * is also told of destroy. A static reference to the
 * live instance lets the static Tapjoy methods reach the plugin. It is set at the end of onCreate
 * and cleared in onDestroy, so those methods do nothing while no activity is alive.
 */
package com.torvono.MiniDashFreePlus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.LinearLayout;

import com.abc.testadmob.AdmobOne;
import com.torvono.TorvoNoEngineActivity;
import com.torvono.Tapjoy.PluginTapjoy;
import com.umeng.analytics.MobclickAgent;

public class MiniDashActivity extends TorvoNoEngineActivity
{
	LinearLayout adMobLayout;
	private SharedPreferences mPrefs;	
	PluginTapjoy m_PluginTapjoy;
	
    static 
    {
    	// Loads the native game library when the class is first loaded, so its native methods are
    	// bound before the constructor or onCreate run.
    	System.loadLibrary("_mini_dash_ndk");
    }
    
    public static MiniDashActivity my_static_activity_ref = null;
	
    public void onPause()
    {
      super.onPause(); 
      MobclickAgent.onPause(this);
      AdmobOne.setOnPause();
    }
	
	public MiniDashActivity() 
	{		
		m_bWantGLES_2_0 	= false;									// set to false to use GLES 1.1
		m_bWantZBuffer		= false;
		m_bNeedAccelerometer= true;
		mRestoreDlgCaption	= "Mini Dash Free+";
		mRestoreDlgText		= "Reloading Assets";
		
		m_bUsingGooglePlayBilling 		= true;
		m_sBillingBase64EncodedPublicKey= "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAotJ5D/J3UTDB4452RXyJW+IHqTvJkkwXIeC9oRry0iciKSflIV2LwxWjoQ9qLKK497y+BbO3OV3j9jwGYZlO3E2ucv/xqz1CwnarpTMlUHVCTGm3zZMkv6VJlFFz7fu4ppkZmdHSdM2ZgnDAK9+RbYlDjosmjlzNhJAiTOHPnq8KtRB/UfzSxgkFbubAJ36Sf4iy7Mn9fb9XZPiXExgvzv+yq8/ZIQ0zZS+2mOFsdAeb5Sllm+H77vSpHIJENWw9JUIBw9uCLLz7fkczIOAMygVLsnF2Z22FExs0F6bz83KbaP4GtOsVcCa1D0uEOx5bzAooeyd41u0i2jDS2SRYUQIDAQAB";
		m_bBillingDebug					= false;
        
        m_PluginTapjoy = new PluginTapjoy("YOUR_TAPJOY_APP_ID" , "YOUR_TAPJOY_SECRET_KEY");
        
        // The plugin joins the base class's m_Plugins list here in the constructor, so it is
        // already in the list when the base onCreate runs.
        m_Plugins.add( m_PluginTapjoy );
	}	
    
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		String FullActivityName = getClass().getCanonicalName();
        // The canonical class name is handed to the engine before super.onCreate runs; keep this
        // order.
        super.ndkGameSetActivityName(FullActivityName);        
        super.onCreate(savedInstanceState);
        AdmobOne.initInterstitialAdRepeat(this);
        
        // Assigned last, so the static Tapjoy methods stay no-ops until the base setup and the ad
        // helper have run.
        my_static_activity_ref = this;
    } 
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
		return false;			// if we return false then the menu is never displayed
    }    
    
    @Override
	public boolean onPrepareOptionsMenu(Menu menu)
    {
    	return false;			// if we return false then the menu is never displayed
    }
    
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);    
    }
    
    public void onResume() 
    {
    	super.onResume();
    	MobclickAgent.onResume(this);
    	AdmobOne.setOnResume();
    }
    
    public void onDestroy()
    {
    	super.onDestroy();
    	AdmobOne.setOnDestroy();
    	
    	// this line will help avoid static context leaks
    	my_static_activity_ref = null;
    }
    
    /**
     * The two null checks make this a no-op when no activity is alive or no plugin was created;
     * the actual work is done by the plugin's static method.
     */
    public static void TapjoyShowOffers()
    {
    	if( my_static_activity_ref != null )
        {
        	if( my_static_activity_ref.m_PluginTapjoy != null )
        	{
        		PluginTapjoy.TapjoyShowOffers();
        	}
        }
    }
    
    public static void SetGameIsReadyForTapjoy()
    {
    	Log.i("Tapjoy", "SetGameIsReadyForTapjoy");
    	
    	if( my_static_activity_ref != null )
        {
        	if( my_static_activity_ref.m_PluginTapjoy != null )
        	{
        		PluginTapjoy.SetGameIsReadyForTapjoy();
        	}
        }
    }
}
