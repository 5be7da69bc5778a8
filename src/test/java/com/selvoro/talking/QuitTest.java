package com.selvoro.talking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selvoro.marketing.Postad;
import com.selvoro.marketing.Rating;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;
import com.selvoro.util.Store;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuitTest extends AppTestCase {
	/**
	 * The server adds from its own thread while the test reads, hence a copy-on-write list.
	 */
	private final List<String> asked = new CopyOnWriteArrayList<>();
	private HttpServer server;

	/** points Java's HTTP proxy at a server on this machine that redirects to market://more */
	private void proxy() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().toString());
			exchange.getResponseHeaders().add("Location", "market://more");
			// A 302 whose only content is the Location header, with no body (-1), is what Quit
			// reads, since it does not follow redirects.
			exchange.sendResponseHeaders(302, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopProxy() {
		if(server != null)
			server.stop(0);
		// Cleared even when proxy() never ran, since one test sets these properties itself.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static Intent opened(Activity activity) {
		// Waits until the head of the started-activity queue is an ACTION_VIEW intent; waitFor
		// fails after 2000 polls.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the posted work so that the click's effects reach the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog back(MainActivity main) {
		main.onBackPressed();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void quitDialogRatesFirstThenPostadAndCancels() {
		MainActivity main = start(MainActivity.class);
		AlertDialog dialog = back(main);
		// The negative button closes the dialog and leaves the activity running.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		// The first positive answer opens Rating and finishes; a later MainActivity's positive
		// answer opens Postad instead.
		press(back(main), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Rating.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
		MainActivity again = start(MainActivity.class);
		press(back(again), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Postad.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreAppsOpensTheLinkTheServerRedirectsTo() throws Exception {
		proxy();
		MainActivity main = start(MainActivity.class);
		AlertDialog dialog = back(main);
		// The neutral button runs Quit without finishing, and the link opened is the redirect
		// target, not the URL asked.
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
		assertEquals("market://more", opened(main).getDataString());
		// The request goes to the more-apps script, with pl=y and then the app parameter.
		assertTrue(asked.get(0).startsWith("http://quit.android.example/android/ad/quit/more_apps.pl?pl=y&app="));
		assertFalse(main.isFinishing());
	}

	@Test
	public void withNoAnswerQuitOpensUrlAndParamsItself() throws Exception {
		// The socket is closed on leaving the block, so the proxy port has nothing listening, the
		// connection fails and Quit falls back to url?params.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		Activity activity = start(Activity.class);
		// With finish true, Quit finishes the activity after opening the link.
		new Quit(activity, true).execute("http://quit.android.example/q.pl", "a=1");
		assertEquals("http://quit.android.example/q.pl?a=1", opened(activity).getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutAdsBackClosesAtOnce() {
		MyApplication.Ads = false;
		MainActivity main = start(MainActivity.class);
		// With Ads off, back finishes at once and no dialog is created.
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertEquals(null, ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void settingsButtonsOpenTheSettingsWhosePremiumFooterRunsQuit() throws Exception {
		proxy();
		StartActivity start = start(StartActivity.class);
		// StartActivity's settings button also opens UserPreferencesActivity.
		start.findViewById(R.id.ImageViewMainPreferences).performClick();
		assertEquals(UserPreferencesActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.ImageViewMainPreferences).performClick();
		UserPreferencesActivity settings = (UserPreferencesActivity) follow(main);
		assertNotNull(settings.findPreference(Voice.PREFERENCES_SENSITIVITY));
		assertNotNull(settings.findPreference(Vibration.PREFERENCES_VIBRATION));
		ListView listView = settings.getListView();
		ListAdapter adapter = listView.getAdapter();
		// The last row is the premium footer; clicking it runs Quit against the no-ads redirect.
		adapter.getView(adapter.getCount() - 1, null, listView).performClick();
		assertEquals("market://more", opened(settings).getDataString());
		// The market parameter, at the end of the request, is the URL-encoded store link of the
		// premium package id.
		String market = URLEncoder.encode(Store.getProductLink(Store.getPremiumPackageId(settings.getPackageName()), "Premium"), "UTF-8");
		assertTrue(asked.get(0).startsWith("http://premium.android.example/android/ad/noads_redirect.pl?pl=y&app="));
		assertTrue(asked.get(0).endsWith("&market=" + market));
	}

	@Test
	public void tutorialShowsOnTheFirstMainScreenOnlyAndATapHidesIt() {
		MainActivity main = start(MainActivity.class);
		// Only the first MainActivity in the test shows the tutorial; a tap hides it, and a second
		// MainActivity starts with it gone.
		assertEquals(View.VISIBLE, main.findViewById(R.id.ImageViewMainTutorial).getVisibility());
		main.findViewById(R.id.ImageViewMainTutorial).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.ImageViewMainTutorial).getVisibility());
		assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.ImageViewMainTutorial).getVisibility());
	}

	@Test
	public void aLowMediaVolumeShowsTheHint() {
		AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// A music volume of 2 shows no toast and 1 shows the volume hint, so the cutoff lies
		// between them.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		start(MainActivity.class);
		assertEquals(0, ShadowToast.shownToastCount());
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		start(MainActivity.class);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_volume_increase), ShadowToast.getTextOfLatestToast());
	}
}
