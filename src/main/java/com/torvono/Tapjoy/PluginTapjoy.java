/*
 * Moves Tapjoy virtual currency into the native game. Once the game signals readiness, it asks
 * Tapjoy for the point balance and spends the whole balance. When the spend is confirmed, it
 * passes the remembered amount to native code on the render thread. Static fields hold the plugin
 * instance and the host activity so static entry points can reach them; the constructor must run
 * before SetGameIsReadyForTapjoy, and onCreate before any Tapjoy call. A non-zero
 * m_nTapjoyCoinsToAward means a spend is in flight, and further balance reports are ignored until
 * it clears.
 */
package com.torvono.Tapjoy;

import com.torvono.TorvoNoEngineActivity;
import com.torvono.PluginAPI;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

public class PluginTapjoy implements PluginAPI, TapjoyEarnedPointsNotifier, TapjoyNotifier, TapjoySpendPointsNotifier
{
	public static final boolean m_DEBUG 	= false;
    public static String m_AppID 			= "";
    public static String m_SecretKey 		= "";
    public boolean m_bGameReadyForTapjoy 	= false;
	public int m_nTapjoyCoinsToAward		= 0;
	
	static TorvoNoEngineActivity m_StaticActivity;
    static PluginTapjoy m_StaticPluginTapjoy;
	
	public PluginTapjoy(String AppID, String SecretKey )
	{
		m_StaticPluginTapjoy = this;
		
		m_AppID 		= AppID;
		m_SecretKey 	= SecretKey;
	}
	
	static public native void ndkTapjoyAwardCurrencyToGame(int nCurrencyAmount);

	public void onCreate(TorvoNoEngineActivity ThisActivity)
	{
		m_StaticActivity 		= ThisActivity;
		m_bGameReadyForTapjoy 	= false;
		m_nTapjoyCoinsToAward 	= 0;		
		
		TapjoyConnect.requestTapjoyConnect(m_StaticActivity, m_AppID, m_SecretKey );
		TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(this);
	}
	
	public void onPause()
	{
	}
	
	public void onResume()
	{
		// Polls the balance again on each resume, but only after the game has declared readiness.
		if( m_bGameReadyForTapjoy == true )
		{
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
		}
	}
	
	public static void TapjoyShowOffers()
	{
		if( m_StaticActivity != null )
		{
			m_StaticActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					TapjoyConnect.getTapjoyConnectInstance().showOffers();
				}
			});
		}
	}
	
    public static void SetGameIsReadyForTapjoy()
    {
    	// The flag makes repeated calls do nothing; the first call sets it and fetches the balance
    	// on the UI thread.
    	if( m_StaticActivity != null && m_StaticPluginTapjoy.m_bGameReadyForTapjoy == false )
    	{
    		m_StaticPluginTapjoy.m_bGameReadyForTapjoy = true;
    		
    		m_StaticActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					TapjoyConnect.getTapjoyConnectInstance().getTapPoints(m_StaticPluginTapjoy);
				}
			});    		
    	}
    }
    
    @Override
	public void getUpdatePoints(String currencyName, int pointTotal) 
	{
    	if( pointTotal > 0 )
    	{
    		if( m_nTapjoyCoinsToAward == 0 )
    		{
    			m_nTapjoyCoinsToAward = pointTotal;

    			// spend all the coins
    			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, PluginTapjoy.m_StaticPluginTapjoy);
    		}
    	}
	}

	@Override
	public void getUpdatePointsFailed(String error) 
	{
	}

	@Override
	public void earnedTapPoints(int amount) 
	{
	}

	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) 
	{
		if( m_nTapjoyCoinsToAward > 0 )
		{
			// For example, a balance of 50 stored 50 here, and the award uses that stored value
			// rather than pointTotal. Clearing it first lets the next balance report start a new
			// spend.
			final int pointTotalFinal = m_nTapjoyCoinsToAward;
			m_nTapjoyCoinsToAward = 0;
			
			if( m_StaticActivity != null )
			{
				m_StaticActivity.queueEventRender( new Runnable() 
				{
	    			public void run() 
	    			{
	    				PluginTapjoy.ndkTapjoyAwardCurrencyToGame(pointTotalFinal);
	    			}
	    		});
			}
		}
	}

	@Override
	public void getSpendPointsResponseFailed(String error) 
	{
		m_nTapjoyCoinsToAward = 0;
	}
}
