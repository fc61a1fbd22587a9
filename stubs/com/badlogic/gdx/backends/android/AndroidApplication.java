// Stands in for libGDX's Android backend (the device's GL renderer): runs the listener on the main
// looper with libgdx's desktop natives, a GL that draws nothing and the headless mocks.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class AndroidApplication extends Activity implements Application {

	final Handler handler = new Handler(Looper.getMainLooper());
	ApplicationListener listener;
	View view;
	InputProcessor processor;
	long eventTime, frameTime;
	float delta;
	boolean paused;

	// One frame about every 33 ms, with the time really elapsed since the last one.
	final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			delta = (now - frameTime) / 1000f;
			frameTime = now;
			listener.render();
			handler.postDelayed(this, 33);
		}
	};

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		GdxNativesLoader.load();
		this.listener = listener;
		view = new View(this) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				AndroidApplication.this.listener.resize(w, h);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				touch(event);
				return true;
			}
		};
		setContentView(view);
		// Every GL call succeeds: shaders compile, programs link, ids and queries answer 1.
		final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (args != null && method.getName().startsWith("glGet")) {
							for (Object arg : args) {
								if (arg instanceof IntBuffer) ((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
							}
						}
						Class<?> type = method.getReturnType();
						if (type == int.class) return method.getName().equals("glGetError") ? 0 : 1;
						if (type == boolean.class) return false;
						return type == String.class ? "" : null;
					}
				});
		Gdx.app = this;
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return view.getWidth(); }
			public int getHeight() { return view.getHeight(); }
			public int getBackBufferWidth() { return view.getWidth(); }
			public int getBackBufferHeight() { return view.getHeight(); }
			public float getDeltaTime() { return delta; }
			public GL20 getGL20() { return gl; }
			public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
		};
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.input = new MockInput() {
			public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
			public InputProcessor getInputProcessor() { return processor; }
			public long getCurrentEventTime() { return eventTime; }
		};
		Gdx.audio = new MockAudio();
		// Internal files come from the app's assets, the others as on the desktop.
		final HeadlessFiles files = new HeadlessFiles();
		Gdx.files = new Files() {
			public FileHandle getFileHandle(String path, FileType type) {
				return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
			}
			public FileHandle internal(final String path) {
				return new FileHandle(path, FileType.Internal) {
					public InputStream read() {
						try {
							return getAssets().open(path);
						} catch (IOException e) {
							throw new GdxRuntimeException("Error reading file: " + path, e);
						}
					}
				};
			}
			public FileHandle classpath(String path) { return files.classpath(path); }
			public FileHandle external(String path) { return files.external(path); }
			public FileHandle absolute(String path) { return files.absolute(path); }
			public FileHandle local(String path) { return files.local(path); }
			public String getExternalStoragePath() { return files.getExternalStoragePath(); }
			public boolean isExternalStorageAvailable() { return files.isExternalStorageAvailable(); }
			public String getLocalStoragePath() { return files.getLocalStoragePath(); }
			public boolean isLocalStorageAvailable() { return files.isLocalStorageAvailable(); }
		};
		listener.create();
		listener.resize(view.getWidth(), view.getHeight());
		frameTime = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	// Touches on the view go to the input processor as pointer 0 (libGDX's y runs down too).
	void touch(MotionEvent event) {
		eventTime = event.getEventTime() * 1000000L;
		if (processor == null) return;
		int x = (int) event.getX(), y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			processor.touchDown(x, y, 0, Input.Buttons.LEFT);
			break;
		case MotionEvent.ACTION_MOVE:
			processor.touchDragged(x, y, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			processor.touchUp(x, y, 0, Input.Buttons.LEFT);
			break;
		}
	}

	@Override
	protected void onPause() {
		if (listener != null) {
			paused = true;
			handler.removeCallbacks(frame);
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			listener.resume();
			frameTime = SystemClock.uptimeMillis();
			handler.post(frame);
		}
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			handler.removeCallbacks(frame);
			listener.dispose();
		}
		super.onDestroy();
	}

	public ApplicationListener getApplicationListener() { return listener; }
	public Graphics getGraphics() { return Gdx.graphics; }
	public Audio getAudio() { return Gdx.audio; }
	public Input getInput() { return Gdx.input; }
	public Files getFiles() { return Gdx.files; }
	/**
	 * In this stub there is no networking, preferences or clipboard: all three return null.
	 * libGDX's Android backend returns an AndroidNet, SharedPreferences-backed preferences and an
	 * Android clipboard.
	 */
	public Net getNet() { return null; }
	public void log(String tag, String message) { Log.i(tag, message); }
	public void log(String tag, String message, Throwable exception) { Log.i(tag, message, exception); }
	public void error(String tag, String message) { Log.e(tag, message); }
	public void error(String tag, String message, Throwable exception) { Log.e(tag, message, exception); }
	public void debug(String tag, String message) { Log.d(tag, message); }
	public void debug(String tag, String message, Throwable exception) { Log.d(tag, message, exception); }
	/**
	 * The level is ignored in this stub, so debug messages are always logged. libGDX's Android
	 * backend drops messages below the level set.
	 */
	public void setLogLevel(int logLevel) { }
	public int getLogLevel() { return LOG_INFO; }
	public void setApplicationLogger(ApplicationLogger applicationLogger) { }
	public ApplicationLogger getApplicationLogger() { return null; }
	public ApplicationType getType() { return ApplicationType.Android; }
	public int getVersion() { return Build.VERSION.SDK_INT; }
	public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
	public long getNativeHeap() { return 0; }
	public Preferences getPreferences(String name) { return null; }
	public Clipboard getClipboard() { return null; }
	public void postRunnable(Runnable runnable) { handler.post(runnable); }
	public void exit() { finish(); }
	/**
	 * Lifecycle listeners are dropped in this stub. libGDX's Android backend keeps them and calls
	 * their pause, resume and dispose.
	 */
	public void addLifecycleListener(LifecycleListener listener) { }
	public void removeLifecycleListener(LifecycleListener listener) { }
}
