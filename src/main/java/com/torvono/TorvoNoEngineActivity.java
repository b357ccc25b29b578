/*
 * The engine's Java side. A subclass sets the engine and billing settings in its constructor and
 * adds its plugins to m_Plugins; onCreate starts the engine on a GLSurfaceView, whose render thread
 * runs the native game, and then each plugin's onCreate. Pause and resume reach the view and the
 * plugins. The billing, accelerometer and restore dialog settings are kept; nothing here reads them.
 */
package com.torvono;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TorvoNoEngineActivity extends Activity
{
	protected boolean m_bWantGLES_2_0		= false;
	protected boolean m_bWantZBuffer		= false;
	protected boolean m_bNeedAccelerometer	= false;
	protected String mRestoreDlgCaption		= "";
	protected String mRestoreDlgText		= "";

	protected boolean m_bUsingGooglePlayBilling		= false;
	protected String m_sBillingBase64EncodedPublicKey	= "";
	protected boolean m_bBillingDebug				= false;

	// Filled by the subclass constructor, so it is created with the object.
	protected ArrayList<PluginAPI> m_Plugins = new ArrayList<PluginAPI>();

	private GLSurfaceView mGLView;

	public native void ndkGameSetActivityName(String FullActivityName);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mGLView = new GLSurfaceView(this);
		mGLView.setEGLContextClientVersion(m_bWantGLES_2_0 ? 2 : 1);
		mGLView.setEGLConfigChooser(m_bWantZBuffer);
		mGLView.setRenderer(new GLSurfaceView.Renderer()
		{
			// The drawing is the native game's; the frame is only cleared here.
			public void onSurfaceCreated(GL10 gl, EGLConfig config)
			{
			}

			public void onSurfaceChanged(GL10 gl, int width, int height)
			{
			}

			public void onDrawFrame(GL10 gl)
			{
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			}
		});
		setContentView(mGLView);

		for( PluginAPI plugin : m_Plugins )
		{
			plugin.onCreate(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mGLView.onPause();
		for( PluginAPI plugin : m_Plugins )
		{
			plugin.onPause();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLView.onResume();
		for( PluginAPI plugin : m_Plugins )
		{
			plugin.onResume();
		}
	}

	// Runs the runnable on the render thread, where the native game lives.
	public void queueEventRender(Runnable runnable)
	{
		mGLView.queueEvent(runnable);
	}
}
