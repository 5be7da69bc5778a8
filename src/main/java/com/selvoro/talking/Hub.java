/*
 * Builds three parallel pools of 19 entries by cycling through six games with i % 6, so image,
 * intent and extras stay aligned by index; onCreate shows the hub layout and passes the activity
 * to ToolbarGame.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.os.Bundle;

import com.selvoro.inapp.a1to60.StartActivity;
import com.selvoro.inapp.balloons.BalloonsActivity;
import com.selvoro.inapp.fishing.LevelsActivity;
import com.selvoro.inapp.funnysounds.FunnySoundsActivity;
import com.selvoro.inapp.house.HouseActivity;
import com.selvoro.talking.TalkingBirdsOnAWire.R;

/**
 * The activity list: the game tiles, which open their games through the video ad as the
 * toolbar does. The pools are indexed together.
 */
public class Hub extends Activity {
	/**
	 * Extra key and value given to the first three games; the other three get NONE.
	 */
	private static final String[] TOP_BUTTONS = {"ExtraTopButtons", "true"};
	private static final String[] NONE = {};

	static int[] IMAGE_POOL = new int[19];
	static String[] INTENT_POOL = new String[19];
	static String[][] INTENT_EXTRA_POOL = new String[19][];

	static {
		int[] images = {R.drawable.game_balloons, R.drawable.game_fishing, R.drawable.game_quickmatch,
				R.drawable.game_1to60, R.drawable.game_house, R.drawable.game_funnysounds};
		String[] intents = {BalloonsActivity.class.getName(), LevelsActivity.class.getName(),
				com.selvoro.inapp.quickmatch.LevelsActivity.class.getName(), StartActivity.class.getName(),
				HouseActivity.class.getName(), FunnySoundsActivity.class.getName()};
		String[][] extras = {TOP_BUTTONS, TOP_BUTTONS, TOP_BUTTONS, NONE, NONE, NONE};
		// Example: i = 8 gives 8 % 6 = 2, so the quickmatch image, the quickmatch intent and
		// TOP_BUTTONS all land at index 8.
		for(int i = 0; i < IMAGE_POOL.length; i++) {
			IMAGE_POOL[i] = images[i % images.length];
			INTENT_POOL[i] = intents[i % intents.length];
			INTENT_EXTRA_POOL[i] = extras[i % extras.length];
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hub);
		// The ToolbarGame object is not kept by this activity.
		new ToolbarGame(this);
	}
}
