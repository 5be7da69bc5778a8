/*
 * Fills a scrollable toolbar with one image per index in a fixed order list and, on a tap, opens
 * VideoAd with the Hub intent target for that index. The constructor picks the list (ITEMS_FREE
 * with 19 indices when ads are on; otherwise ITEMS_PREMIUM with 17 indices and a toolbar weight of
 * 1.9) and then builds the views. scrollBottomAndTop plays a single demo scroll down and back up.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;

public class ToolbarGame implements View.OnClickListener {
    private Activity activity;
    private LinearLayout linearLayout;
    /**
     * Cleared when the demo runnable runs, so later calls schedule nothing.
     */
    private boolean tutorialScroll = true;
    public ToolbarGame(final Activity activity) {
    	this.activity = activity;
    	if(MyApplication.Ads) {
    		ITEMS = ITEMS_FREE;
        } else {
        	ITEMS = ITEMS_PREMIUM;
        	((LinearLayout.LayoutParams) activity.findViewById(R.id.ViewToolbarGame).getLayoutParams()).weight = 1.9f;
        }
        linearLayout = (LinearLayout) activity.findViewById(R.id.LinearLayoutToolbarGame);
        setLayout();
    }
    
    // toolbar order from top to bottom, as indices into the Hub pools
    private final static int[] ITEMS_FREE = {
    	18,
    	17,
    	14,
    	0,
    	13,
    	1,
    	15,
    	16,
    	3,
    	4,
    	11,
    	10,
    	5,
    	2,
    	6,
    	7,
    	9,
    	12,
    	8};

    private final static int[] ITEMS_PREMIUM = {
    	18,
    	17,
    	14,
    	0,
    	13,
    	1,
    	15,
    	16,
    	3,
    	4,
    	11,
    	10,
    	5,
		2,
		6,
		7,
    	9};
    
    /**
     * Static and reassigned by every constructor; setLayout reads it straight afterwards.
     */
    private static int[] ITEMS;
    
    private void setLayout() {
    	for(int i = 0; i < ITEMS.length; i++) {
			float scale = activity.getResources().getDisplayMetrics().density;
			// 1dp rounded to whole pixels.
			int dp = (int) (1 * scale + 0.5f);
    		ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            imageView.setAdjustViewBounds(true);
            imageView.setPadding(dp, dp, dp, dp);
            imageView.setOnClickListener(this);
            // The tag stores the pool index that onClick reads back, so images and intents stay
            // paired even though the display order differs.
            imageView.setTag(ITEMS[i]);
            imageView.setImageResource(Hub.IMAGE_POOL[ITEMS[i]]);
            linearLayout.addView(imageView);
        }
    }

    void scrollBottomAndTop() {
        if(tutorialScroll) {
			// Assumes the toolbar's direct parent is a ScrollView; the cast fails otherwise.
			final ScrollView scrollView = (ScrollView) linearLayout.getParent();
	    	scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					final int height = linearLayout.getHeight();
					// Each 1500ms timer ticks about every 50ms; a 2000px toolbar scrolls 100px per
					// tick, down first and then the same amount up, which brings it back near the
					// top.
					final int step = height / 20;
					tutorialScroll = false;
					final CountDownTimer countDownTimerUp = new CountDownTimer(1500, 50) {
						public void onTick(long millisUntilFinished) {
							scrollView.smoothScrollBy(0, -step);
						}
						public void onFinish() {
						}
					};
					new CountDownTimer(1500, 50) {
						public void onTick(long millisUntilFinished) {
							scrollView.smoothScrollBy(0, step);
						}
						public void onFinish() {
							countDownTimerUp.start();
						}
					}.start();
				}
	        }, 1000);
        }
    }

	@Override
	public void onClick(View v) {
		int activityIntent = Integer.valueOf(v.getTag().toString());
        Intent intent = new Intent();
		intent.setClass(v.getContext(), VideoAd.class);
        intent.putExtra("ExtraActivityTarget", Hub.INTENT_POOL[activityIntent]);
        if(Hub.INTENT_EXTRA_POOL[activityIntent].length == 2)
        		intent.putExtra(Hub.INTENT_EXTRA_POOL[activityIntent][0], Hub.INTENT_EXTRA_POOL[activityIntent][1]);
        activity.startActivity(intent);
	}
}
