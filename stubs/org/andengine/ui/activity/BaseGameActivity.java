// Stand-in for the game engine (AndEngine): BaseGameActivity: options, engine, surface, then resources, scene and populate through the callbacks.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import org.andengine.c.d.e;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	protected org.andengine.b.a_2 n;
	/**
	 * Kept by the activity here; AndEngine's activity gets these managers from the engine.
	 */
	private final org.andengine.opengl.d.e mVertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.a.c.c mSoundManager = new org.andengine.a.c.c();
	private final org.andengine.a.b.c mMusicManager = new org.andengine.a.b.c();
	private boolean mGameCreated, mResumed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		n = a(a());
		// Game setup starts after the first measure here, not on GL surface creation as in
		// AndEngine.
		setContentView(new RenderSurfaceView(this, n, new Runnable() {
			public void run() {
				onCreateGame();
			}
		}));
	}

	public abstract org.andengine.b.c.b a();

	public org.andengine.b.a_2 a(org.andengine.b.c.b options) {
		return new org.andengine.b.a_2(options);
	}

	public abstract void a(org.andengine.ui.b callback) throws Exception;

	public abstract void a(org.andengine.ui.c callback) throws Exception;

	public abstract void a(e scene, org.andengine.ui.d callback) throws Exception;

	private void onCreateGame() {
		try {
			a(new org.andengine.ui.b() {
				public void a() {
					onCreateScene();
				}
			});
		} catch (Exception x) {
			Log.e("AndEngine", "onCreateResources failed", x);
		}
	}

	private void onCreateScene() {
		try {
			a(new org.andengine.ui.c() {
				public void a(e scene) {
					n.a(scene);
					onPopulateScene(scene);
				}
			});
		} catch (Exception x) {
			Log.e("AndEngine", "onCreateScene failed", x);
		}
	}

	private void onPopulateScene(e scene) {
		try {
			a(scene, new org.andengine.ui.d() {
				public void a() {
					mGameCreated = true;
					if (mResumed) b();
				}
			});
		} catch (Exception x) {
			Log.e("AndEngine", "onPopulateScene failed", x);
		}
	}

	public synchronized void b() {
		n.start();
	}

	public boolean k() {
		return mGameCreated;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		if (mGameCreated) b();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		n.stop();
	}

	public org.andengine.opengl.d.e l() {
		return mVertexBufferObjectManager;
	}

	public org.andengine.opengl.c.f m() {
		return n.i();
	}

	public org.andengine.a.c.c n() {
		return mSoundManager;
	}

	public org.andengine.a.b.c o() {
		return mMusicManager;
	}
}
