/*
 * Tests StartActivity: the launcher resolves to it, it lays out its grid of tiles, and its
 * animation loops. Tiles open their games through VideoAd, the last opening a Facebook link.
 * Leaving hands the microphone peak to MainActivity as the extra "auto", and with ads off it goes
 * straight on.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioRecord;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvoro.inapp.balloons.BalloonsActivity;
import com.selvoro.inapp.house.HouseActivity;
import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTestCase {
	@Test
	public void launcherStartsTheStartScreenWithItsTiles() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
		StartActivity start = build(StartActivity.class, launch).get();
		ViewGroup rows = start.findViewById(R.id.LinearLayoutStartInApps);
		// The grid has three rows of seven ImageViews each, and only those with a drawable count
		// as tiles.
		assertEquals(3, rows.getChildCount());
		int tiles = 0;
		for(int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			assertEquals(7, row.getChildCount());
			for(int j = 0; j < row.getChildCount(); j++)
				if(((ImageView) row.getChildAt(j)).getDrawable() != null)
					tiles++;
		}
		assertEquals(Hub.IMAGE_POOL.length + 1, tiles);
	}

	@Test
	public void startScreenLoopsItsAnimation() {
		StartActivity start = start(StartActivity.class);
		FrameAnimation frameAnimation = field(start, "frameAnimation");
		// After 60 intervals, the animation is expected back at index 0 with a frame still shown,
		// rather than ended.
		advance(60 * Animations.ANIMATION_INTERVAL);
		assertEquals(0, frameAnimation.currentAnimation());
		assertNotNull(((ImageView) start.findViewById(R.id.ImageViewStartAnimation)).getDrawable());
	}

	@Test
	public void gameTilesOpenTheirGamesAndTheLastOneFacebook() {
		StartActivity start = start(StartActivity.class);
		ViewGroup rows = start.findViewById(R.id.LinearLayoutStartInApps);
		((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
		// The tile starts VideoAd, which passes the extras it was given on to the game. So
		// ExtraTopButtons "true" comes from StartActivity's own intent.
		Activity videoAd = follow(start);
		assertTrue(videoAd instanceof VideoAd);
		Intent game = shadowOf(videoAd).getNextStartedActivity();
		assertEquals(BalloonsActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("true", game.getStringExtra("ExtraTopButtons"));
		((ViewGroup) rows.getChildAt(0)).getChildAt(4).performClick();
		game = shadowOf(follow(start)).getNextStartedActivity();
		assertEquals(HouseActivity.class.getName(), game.getComponent().getClassName());
		// The House tile sets no ExtraTopButtons, so the extra reads as null.
		assertEquals(null, game.getStringExtra("ExtraTopButtons"));
		((ViewGroup) rows.getChildAt(2)).getChildAt(5).performClick();
		Intent facebook = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		// The suffix is UserInfos.UserParams. It holds only under an English default locale and
		// the SDK level it names.
		assertTrue(facebook.getDataString().endsWith("redirect.pl?app=com.selvoro.talking.TalkingBirdsOnAWire&lang=en&sdk=35"));
	}

	@Test
	public void leavingHandsTheClampedPeakToTheMainScreen() {
		// Tests three ways to leave: the start button, the animation view, and back, which is
		// marked by 0.
		int[] views = {R.id.ImageViewStartButton, R.id.ImageViewStartAnimation, 0};
		int[] levels = {0, 32767, 0};
		// The peak is clamped into 5520..22000. A level of 0 gives 5520, and 32767 gives 22000.
		int[] auto = {5520, 22000, 5520};
		for(int i = 0; i < views.length; i++) {
			// Integer.MAX_VALUE / 2 loud buffers keep the voice going for the whole check.
			speak(Integer.MAX_VALUE / 2, levels[i]);
			StartActivity start = start(StartActivity.class);
			int from = reads.get();
			// Waiting for more than three further microphone reads lets a peak be measured before
			// leaving.
			waitFor(() -> reads.get() > from + 3);
			if(views[i] == 0)
				start.onBackPressed();
			else
				start.findViewById(views[i]).performClick();
			Intent main = shadowOf(start).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
			assertEquals(auto[i], main.getIntExtra("auto", -1));
			assertTrue(start.isFinishing());
		}
		// stopped at once, as when Pread's screen opens, it leaves no recorder running
		for(int i = 0; i < 5; i++) {
			StartActivity stopped = Robolectric.buildActivity(StartActivity.class).create().start().stop().destroy().get();
			settle(2);
			AudioRecord recorder = field(stopped, "audioRecord");
			assertEquals(AudioRecord.STATE_UNINITIALIZED, recorder.getState());
		}
	}

	@Test
	public void withoutAdsTheStartScreenGoesStraightOn() {
		// With the static Ads flag off, StartActivity opens MainActivity and finishes without any
		// tile being clicked.
		MyApplication.Ads = false;
		StartActivity start = start(StartActivity.class);
		assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
