/*
 * Checks that each way into a game, from the main screen's icons, its toolbar and the Hub's tiles,
 * first opens VideoAd, which finishes itself and starts the game with the expected extras. Also
 * checks that turning Ads off changes the toolbar. game() follows one hop through
 * AppTestCase.follow and returns the intent VideoAd started next.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selvoro.inapp.a1to60.StartActivity;
import com.selvoro.inapp.balloons.BalloonsActivity;
import com.selvoro.inapp.fishing.LevelsActivity;
import com.selvoro.inapp.funnysounds.FunnySoundsActivity;
import com.selvoro.inapp.house.HouseActivity;
import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GamesTest extends AppTestCase {
	/** follows the video ad to the game it starts */
	private Intent game(Activity activity) {
		Activity videoAd = follow(activity);
		assertTrue(videoAd instanceof VideoAd);
		// VideoAd must already be finishing when it hands on the game intent.
		assertTrue(videoAd.isFinishing());
		return shadowOf(videoAd).getNextStartedActivity();
	}

	private void assertGame(Class<?> game, String topButtons, Intent intent) {
		assertEquals(game.getName(), intent.getComponent().getClassName());
		// Only the first three games get "true"; for the others the extra is absent, so the getter
		// gives null.
		assertEquals(topButtons, intent.getStringExtra("ExtraTopButtons"));
		assertTrue(!intent.hasExtra("ExtraActivityTarget"));
	}

	@Test
	public void iconsOpenTheirGamesThroughTheVideoAd() {
		MainActivity main = start(MainActivity.class);
		int[] icons = {R.id.ImageViewMainTouchIcon6, R.id.ImageViewMainTouchIcon7, R.id.ImageViewMainTouchIcon8, R.id.addon_1to60, R.id.addon_house, R.id.addon_funnysounds};
		Class<?>[] games = {BalloonsActivity.class, LevelsActivity.class, com.selvoro.inapp.quickmatch.LevelsActivity.class, StartActivity.class, HouseActivity.class, FunnySoundsActivity.class};
		for(int i = 0; i < icons.length; i++) {
			main.findViewById(icons[i]).performClick();
			// i < 3 marks balloons, fishing and quickmatch, the games that take the top buttons.
			assertGame(games[i], i < 3 ? "true" : null, game(main));
		}
	}

	@Test
	public void toolbarListsTheFreeGamesScrollsOnceAndOpensThem() {
		MainActivity main = start(MainActivity.class);
		ViewGroup toolbar = main.findViewById(R.id.LinearLayoutToolbarGame);
		ScrollView scrollView = (ScrollView) toolbar.getParent();
		// With ads on there are 19 children, and the first is tagged 18.
		assertEquals(19, toolbar.getChildCount());
		assertEquals(18, toolbar.getChildAt(0).getTag());
		// 2500 ms in, the list has scrolled down; 1600 ms later it is back at the top.
		advance(1000 + 1500);
		int bottom = scrollView.getScrollY();
		assertTrue(bottom > 0);
		advance(1600);
		assertEquals(0, scrollView.getScrollY());
		toolbar.getChildAt(3).performClick();
		assertGame(BalloonsActivity.class, "true", game(main));
		toolbar.getChildAt(1).performClick();
		assertGame(FunnySoundsActivity.class, null, game(main));
	}

	@Test
	public void withoutAdsTheToolbarListsThePremiumGamesWider() {
		// Ads is static, so it is set before the activity starts; AppTestCase sets it back to true
		// before every test.
		MyApplication.Ads = false;
		MainActivity main = start(MainActivity.class);
		// Without ads 17 children show and the toolbar's weight becomes 1.9.
		assertEquals(17, ((ViewGroup) main.findViewById(R.id.LinearLayoutToolbarGame)).getChildCount());
		assertEquals(1.9f, ((LinearLayout.LayoutParams) main.findViewById(R.id.ViewToolbarGame).getLayoutParams()).weight, 0);
	}

	@Test
	public void hubButtonOpensTheHubWhoseTilesOpenTheirGames() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.ImageViewMainGameHub).performClick();
		Activity hub = follow(main);
		assertTrue(hub instanceof Hub);
		ViewGroup tiles = hub.findViewById(R.id.LinearLayoutToolbarGame);
		assertEquals(19, tiles.getChildCount());
		// Tile 5 is expected to open fishing's LevelsActivity.
		tiles.getChildAt(5).performClick();
		assertGame(LevelsActivity.class, "true", game(hub));
	}
}
