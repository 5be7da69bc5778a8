/*
 * Runs the main screen of a talking character, where touch areas, icons, a piano strip and two
 * gesture areas all end in playAnimation. That method stops the current voice, vibration and
 * sound, starts the matching audio or voice action, and hands the final id to FrameAnimation.
 * FrameAnimation's finish callback picks the next clip: idle WAIT leads to a random clip, gesture
 * clips advance part by part, and anything else returns to WAIT, which calls voice.listen. Voice
 * callbacks close the loop: recording shows LISTEN, the end of recording plays TALK, and the end
 * of playback goes back to WAIT. The lifecycle methods start, pause, stop and release the ad,
 * AppSpot, sound and voice helpers in step with the activity.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selvoro.inapp.balloons.BalloonsActivity;
import com.selvoro.inapp.fishing.LevelsActivity;
import com.selvoro.inapp.funnysounds.FunnySoundsActivity;
import com.selvoro.inapp.house.HouseActivity;
import com.selvoro.marketing.Ad;
import com.selvoro.marketing.AppSpot;
import com.selvoro.marketing.AppSpotIntern;
import com.selvoro.marketing.Postad;
import com.selvoro.marketing.Rating;
import com.selvoro.marketing.UserInfos;
import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.TalkingBirdsOnAWire.R;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener, Voice.OnVoiceListener
{
    //time before AppSpot check
    private static final long DELAY_TO_APPSPOT_CHECK = 500L;

    private Piano                                   piano;
    private Ad                                      ad;
    /**
     * Slot 0 holds the AppSpot for the main image, and slot 1 is filled only when AppSpotIntern is
     * not available. Either slot can stay null, so every loop over this array checks for null.
     */
    private AppSpot[]                               appSpots       = new AppSpot[2];
    private AppSpotIntern                           appSpotIntern;
    private FrameAnimation                          frameAnimation;
    private SharedPreferences                       sharedPreferences;
    private Sound                                   sound;
    private ToolbarGame                             toolbarGame;
    private TouchSpecial1                           touchSpecial1;
    private TouchSpecial2                           touchSpecial2;
    private Vibration                               vibration;
    private Voice                                   voice;

	/*
	 * activity functions
	 */

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN)
        {
	    	//icons 6 to 8 are hidden below API level 16
            findViewById(R.id.ImageViewMainTouchIcon6).setVisibility(View.GONE);
            findViewById(R.id.ImageViewMainTouchIcon7).setVisibility(View.GONE);
            findViewById(R.id.ImageViewMainTouchIcon8).setVisibility(View.GONE);
        }

	    //icons to launch add-ons after an interstitial
	    findViewById(R.id.addon_1to60).setOnClickListener(this);
		findViewById(R.id.addon_house).setOnClickListener(this);
		findViewById(R.id.addon_funnysounds).setOnClickListener(this);
		
	    sound = new Sound(this.getApplicationContext());

        //get preferences (same file everywhere)
        String appName = this.getPackageName();
        // The same name is built again in checkout, so the ShowRating flag and the helpers'
        // settings live in one preferences file.
        sharedPreferences = getSharedPreferences(appName + "_preferences", Context.MODE_PRIVATE);
        vibration = new Vibration(this, sharedPreferences);

        //frame animation & listener
        frameAnimation = new FrameAnimation(this, (ImageView)findViewById(R.id.ImageViewMainAnimation), "main");
	    // This callback is the engine that moves from one animation to the next: each finished
	    // clip decides which clip plays after it.
	    frameAnimation.setOnFrameAnimationListener(new FrameAnimation.OnFrameAnimationListener()
	    {
	        @Override
	        public void onResourceLoaded()
	        {
	        }
	
	        @Override
	        public void onSlide(int slide)
	        {
	        }
	
	        @Override
	        public void onAnimationFinish(int animation)
	        {
	            // When WAIT finishes, a random clip plays. When that clip finishes, it falls to
	            // the final else and returns to WAIT, so idle time keeps cycling.
	            if (animation == Animations.ANIMATION_WAIT)
	            {
	                //idle finished, play one of the random animations
	                playAnimation(getRandomAnimation(), false, false);
	            }
	            else if (animation == Animations.ANIMATION_TOUCH_SPECIAL1[0])
	            {
		            // touchSpecial1 is only assigned further down in onCreate. This works because
		            // the callback can only fire after a special animation has been started.
		            if(touchSpecial1.isTouching())
		            {
					    //still touching, go on with the next part
			            playAnimation(Animations.ANIMATION_TOUCH_SPECIAL1[1], false, false);
		            }
		            else
		            {
					    //already released
			            playAnimation(Animations.ANIMATION_TOUCH_SPECIAL1[3], false, false);
		            }
	            }
	            else if (animation == Animations.ANIMATION_TOUCH_SPECIAL1[1])
	            {
					//loop the last part of the animation while touching
		            playAnimation(Animations.ANIMATION_TOUCH_SPECIAL1[2], true, true);
	            }
		        else if (animation == Animations.ANIMATION_TOUCH_SPECIAL2[0])
		        {
		            // The second gesture has just two parts. When part 1 finishes, it reaches the
		            // final else and goes back to WAIT.
		            playAnimation(Animations.ANIMATION_TOUCH_SPECIAL2[1], false, false);
		        }
		        else
	            {
		            //otherwise go back to idle
	                playAnimation(Animations.ANIMATION_WAIT, false, false);
	            }
	        }
	    });
	    frameAnimation.loadResource();

        //set background from drawable resource
        Background.setResource((ImageView)findViewById(R.id.ImageViewMainBackground), R.drawable.background);

        //voice recording and playback
        voice = new Voice(this, (ImageView)findViewById(R.id.ImageViewMainTalk));

        //add touch events
        //loop over all touch areas ViewMainTouch1, ViewMainTouch2, ...
        for (int index = 1; index < 99; index++)
        {
            // getIdentifier returns 0 for a name the layout does not define. The loop therefore
            // binds ViewMainTouch1, 2, 3... and stops at the first gap, so a touch area numbered
            // after a gap would never get a listener.
            String idName = "ViewMainTouch" + index;
            int rId = getResources().getIdentifier(idName, "id", getPackageName());
            if (rId == 0)
            {
                //if any id does not exist, stop the loop
                break;
            }
            // Each of these views must carry a tag that parses as an integer index into
            // ANIMATION_TOUCH, because onTouch reads it that way.
            findViewById(rId).setOnTouchListener(this);
        }

        findViewById(R.id.ImageViewMainTouchIcon1).setOnClickListener(this);
        findViewById(R.id.ImageViewMainTouchIcon2).setOnClickListener(this);
        findViewById(R.id.ImageViewMainTouchIcon3).setOnClickListener(this);
        findViewById(R.id.ImageViewMainTouchIcon4).setOnClickListener(this);
        findViewById(R.id.ImageViewMainTouchIcon5).setOnClickListener(this);
        findViewById(R.id.ImageViewMainTouchIcon6).setOnClickListener(this);
	    findViewById(R.id.ImageViewMainTouchIcon7).setOnClickListener(this);
	    findViewById(R.id.ImageViewMainTouchIcon8).setOnClickListener(this);
        findViewById(R.id.ImageViewMainPreferences).setOnClickListener(this);

        //piano
        piano = new Piano((ImageView)findViewById(R.id.ImageViewMainPiano), (LinearLayout)findViewById(R.id.LinearLayoutMainPiano), this);
        // Key presses pass their animation id straight to playAnimation, so a piano note goes down
        // the sound and vibration branch.
        piano.setOnPianoListener(new Piano.OnPianoListener()
        {
            @Override
            public void OnClick(int animation)
            {
                playAnimation(animation, false, false);
            }
        });

	    /*
		 * button to activity list
		 */
        findViewById(R.id.ImageViewMainGameHub).setOnClickListener(this);

        //Tutorial screen, if needed
        new Tutorial((ImageView)findViewById(R.id.ImageViewMainTutorial), sharedPreferences);

	    /*
		 * Ad
	    */
	    ad = new Ad(this, (LinearLayout) findViewById(R.id.LinearLayoutMainAd));

	    /*
		 * special touch areas
	    */
	    touchSpecial1 = new TouchSpecial1(findViewById(R.id.ViewMainTouchSpecial1));
	    // A move starts part 0. Whether the sequence goes on to the looping part or to the ending
	    // is decided by the finish callback and by the release handler below.
	    touchSpecial1.setOnTouchSpecialListener(new TouchSpecial1.OnTouchSpecialListener()
	    {
		    @Override
		    public void OnActionMove()
		    {
			    playAnimation(Animations.ANIMATION_TOUCH_SPECIAL1[0], false, false);
		    }

		    @Override
		    public void OnActionUp()
		    {
			    // A release only cuts in while part 1 or part 2 is playing. If the finger lifts
			    // during part 0, the finish callback sees isTouching() is false and jumps to part
			    // 3 itself.
			    if (frameAnimation.currentAnimation() == Animations.ANIMATION_TOUCH_SPECIAL1[1]
					    || frameAnimation.currentAnimation() == Animations.ANIMATION_TOUCH_SPECIAL1[2])
			    {
				    playAnimation(Animations.ANIMATION_TOUCH_SPECIAL1[3], false, false);
			    }
		    }
	    });
	    touchSpecial2 = new TouchSpecial2(findViewById(R.id.ViewMainTouchSpecial2));
	    touchSpecial2.setOnTouchSpecialListener(new TouchSpecial2.OnTouchSpecialListener()
	    {
		    @Override
		    public void OnActionMove()
		    {
			    playAnimation(Animations.ANIMATION_TOUCH_SPECIAL2[0], false, false);
		    }

		    @Override
		    public void OnClick(View view)
		    {
			    // A tap on this area reads the view tag as an ANIMATION_TOUCH index, the same way
			    // onTouch does.
			    playAnimation(Animations.ANIMATION_TOUCH[Integer.valueOf(view.getTag().toString())], false, false);
		    }
	    });

	    /*
		 * AppSpot
	    */
	    if(MyApplication.Ads)
	    {
	    	String callBy = "TalkingMain1";
		    appSpots[0] = new AppSpot(this, (ImageView) findViewById(R.id.ImageViewMainAppSpot), callBy);
	    }

	    ImageView imageView2 = (ImageView)findViewById(R.id.ImageViewMainAppSpotIntern);
	    if(MyApplication.Ads)
	    {
	    	String callBy = "TalkingMain2";
	    	// AppSpotIntern is preferred for the second image when it is available. Otherwise a
	    	// plain AppSpot takes slot 1. When ads are off, the image is hidden and neither field
	    	// is set.
	    	if(AppSpotIntern.isAvailable(this))
		    {
			    appSpotIntern = new AppSpotIntern(this, imageView2, callBy);
		    }
	    	else
		    {
			    appSpots[1] = new AppSpot(this, imageView2, callBy);
		    }
	    }
	    else
	    {
	    	imageView2.setVisibility(View.GONE);
	    }

	    /*
		 * activity Game
	    */
	    toolbarGame = new ToolbarGame(this);

	    //prevent screen lock
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	    //volume keys control the media volume
	    setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onStart()
    {
        super.onStart();

	    /*
		 * ad manager
	     */
	    ad.start(0L);

	    // The loop skips empty slots. Both slots are empty when MyApplication.Ads is false.
	    for(AppSpot appSpot : appSpots)
	    {
		    if(appSpot != null)
		    {
			    appSpot.start(DELAY_TO_APPSPOT_CHECK);
		    }
	    }
	    if(appSpotIntern != null)
	    {
		    // Both AppSpot kinds wait DELAY_TO_APPSPOT_CHECK (500 ms) before their check, while
		    // the ad starts with no delay.
		    appSpotIntern.start(DELAY_TO_APPSPOT_CHECK);
	    }

	    /*
		 * Check if volume is too low
	     */
	    checkVolume();

	    /*
		 * Toolbar Game
		*/
	    toolbarGame.scrollBottomAndTop();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        //read preferences from setting activity
        voice.readPreferences();
        // The listener is attached here and removed in onPause, so voice callbacks can only drive
        // animations while the activity is resumed.
        voice.setOnVoiceListener(this);
        vibration.readPreferences();

        //do the animation - intro
        playAnimation(Animations.ANIMATION_START, false, false);

	    //ad update
	    ad.resume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The listener is detached before voice.stop(), so stopping the voice cannot fire
        // OnPlayStop and start a new animation while paused.
        voice.setOnVoiceListener(null);
        voice.stop();
        vibration.stop();
        sound.stop();
	    /*
	     * Stop frame animation
	     */
	    frameAnimation.stop();
	    /*
	    Ad
	    */
	    ad.pause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
	    /*
	     *  ad
	     */
	    ad.stop();
	    /*
		 * AppSpots
		 */
	    for(AppSpot appSpot : appSpots)
	    {
		    if(appSpot != null)
		    {
			    appSpot.stop();
		    }
	    }
	    if(appSpotIntern != null)
	    {
		    appSpotIntern.stop();
	    }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        sound.destroy();
        voice.release();
	    ad.destroy(false);
    }

    @Override
    public void onBackPressed()
    {
        // With ads off, Back finishes the activity as usual. With ads on, it asks through a
        // three-button dialog.
        if (MyApplication.Ads)
        {
            //quit dialog with rating/postad, more apps and cancel
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.all_quit_title);
            builder.setMessage(R.string.all_quit_text);
            builder.setPositiveButton(R.string.all_quit_btn_positive, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // checkout opens Rating or Postad and then finishes this activity.
                    checkout();
                }
            });
            builder.setNeutralButton(R.string.all_quit_btn_neutral, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Starts a Quit task with a fixed address and a query string made of "pl=y&"
                    // plus the UserInfos parameters for this context. The dialog is then dismissed
                    // and the activity stays open.
                    new Quit(MainActivity.this, false).execute(new String[]{
                            "http://quit.android.example/android/ad/quit/more_apps.pl",
                            "pl=y&" + UserInfos.UserParams(MainActivity.this).toString()});
                    dialog.cancel();
                }
            });
            builder.setNegativeButton(R.string.all_quit_btn_negative, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                }
            });
            builder.create().show();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /*
     * build & play animations
     */
    private void playAnimation(int animation, boolean loopAnimation, boolean loopSound)
    {
        //first, stop playing any animation in progress
        StopAnimation(animation);

        //next, play the animation
        if (animation == Animations.ANIMATION_WAIT)
        {
            // A piano note ends in WAIT like any other clip. recentlyClicked skips voice.listen
            // once and is then cleared, so listening resumes after the next idle.
            if (piano.isRecentlyClicked() == false)
            {
                voice.listen(false);
            }
            else
            {
                piano.setRecentlyClicked(false);
            }
        }
        else if (animation == Animations.ANIMATION_LISTEN)
        {
            //do nothing here
        }
        else if (animation == Animations.ANIMATION_TALK[0])
        {
            // A random talk variant is picked, and that one index sets both the playback frequency
            // and the clip. For example, with four entries a draw of 2 plays the voice at
            // AUDIO_FREQUENCY_OUT[2] and shows ANIMATION_TALK[2].
            int talkIndex = new Random().nextInt(Animations.ANIMATION_TALK.length);
            voice.play(voice.getLastVoiceID(), Voice.AUDIO_FREQUENCY_OUT[talkIndex], 0);
            animation = Animations.ANIMATION_TALK[talkIndex];
        }
        else if (animation == Animations.ANIMATION_TALK_REPEAT)
        {
            //replay the last recorded voice
            voice.play(voice.getLastVoiceID(), Voice.AUDIO_FREQUENCY_OUT[1], 0);
            // The repeat clip is forced to loop, so it lasts as long as the playback. OnPlayStop
            // then replaces it with ANIMATION_TALK_REPEAT_FOLLOW.
            loopAnimation = true;
        }
        else
        {
            //vibration animation
            vibration.vibrate(animation);
            //play sound animation
            sound.play(animation, loopSound);
        }

	    // A repeat count of -1 means looping and 1 means a single run. Looping only stops when
	    // another playAnimation call, or the lifecycle's stop, replaces the clip.
	    frameAnimation.play(animation, loopAnimation ? -1 : 1);
    }

    private void StopAnimation(int animation)
    {
        // The voice keeps running only for LISTEN and TALK[0], the two ids requested by
        // OnRecordStart and OnRecordStop. Every other id stops any voice in progress first.
        if (animation != Animations.ANIMATION_LISTEN && animation != Animations.ANIMATION_TALK[0])
        {
            voice.stop();
        }
        vibration.stop();
        sound.stop();
    }

    private int getRandomAnimation()
    {
        //long idle, play one of the animation at random
        int keyRandomAnimation = new Random().nextInt(Animations.ANIMATION_RANDOM.length);
        // The pick is uniform over ANIMATION_RANDOM.
        int animation = Animations.ANIMATION_RANDOM[keyRandomAnimation];

        //replay the last recorded voice when long idle
        if (voice.isVoiceIDValid(voice.getLastVoiceID()))
        {
            //zero will happen 10% of the time in average
            if (new Random().nextInt(10) == 0)
            {
                // This swap happens only when a valid recorded voice exists. In that case roughly
                // one idle in ten replays the voice instead of the random clip.
                animation = Animations.ANIMATION_TALK_REPEAT;
            }
        }
        return (animation);
    }

    private void activityHub()
    {
        startActivity(new Intent(this, Hub.class));
    }

    private void checkVolume()
    {
	    AudioManager audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
	    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	    // Only a media volume of 0 or 1 shows the toast. This runs in each onStart, so the hint
	    // can appear every time the screen comes back.
	    if(currentVolume < 2)
	    {
		    //with duration long
		    Toast.makeText(this, R.string.toast_volume_increase, Toast.LENGTH_LONG).show();
	    }
    }

    private void checkout()
    {
        SharedPreferences sharedPreferences = getSharedPreferences(this.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The default is true, so the first confirmed exit opens Rating and stores false. Every
        // later exit opens Postad instead.
        if (sharedPreferences.getBoolean("ShowRating", true))
        {
            //show rating box to user
            Intent intent = new Intent(this, Rating.class);
            startActivity(intent);

            //turn off rating box
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("ShowRating", false);
            // commit writes the flag synchronously, before finish() ends the activity.
            editor.commit();
        }
        else
        {
            //afterwards, show postad instead
            Intent intent = new Intent(this, Postad.class);
            startActivity(intent);
        }

        finish();
    }

    /*
     * onClick events
     */

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Only ACTION_DOWN starts a clip, so a single touch plays once however long the finger
            // stays. The tag, for example "3", selects ANIMATION_TOUCH[3].
            playAnimation(Animations.ANIMATION_TOUCH[Integer.valueOf(view.getTag().toString())], false, false);
        }
        // Returning true consumes the whole gesture for these areas.
        return (true);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case (R.id.ImageViewMainTouchIcon1):
            {
                playAnimation(Animations.ANIMATION_TOUCH_ICON[0], false, false);
                break;
            }
            case (R.id.ImageViewMainTouchIcon2):
            {
                playAnimation(Animations.ANIMATION_TOUCH_ICON[1], false, false);
                break;
            }
            case (R.id.ImageViewMainTouchIcon3):
            {
                playAnimation(Animations.ANIMATION_TOUCH_ICON[2], false, false);
                break;
            }
            case (R.id.ImageViewMainTouchIcon4):
            {
                playAnimation(Animations.ANIMATION_TOUCH_ICON[3], false, false);
                break;
            }
            case (R.id.ImageViewMainTouchIcon5):
            {
                playAnimation(Animations.ANIMATION_TOUCH_ICON[4], false, false);
                break;
            }
	        /*
	        * 3 icons below show a video ad before going to other games (balloons, fishing, quick match)
	        */
            case (R.id.ImageViewMainTouchIcon6):
            {
                // Icons 6 to 8 open VideoAd with the target activity's class name and
                // ExtraTopButtons set to "true". showInterstitial sends the target without that
                // extra.
                Intent intent = new Intent(this, VideoAd.class);
                intent.putExtra("ExtraTopButtons", "true");
                intent.putExtra("ExtraActivityTarget", BalloonsActivity.class.getName());
                startActivity(intent);
                break;
            }
            case (R.id.ImageViewMainTouchIcon7):
            {
	            Intent intent = new Intent(view.getContext(), VideoAd.class);
	            intent.putExtra("ExtraTopButtons", "true");
	            intent.putExtra("ExtraActivityTarget", LevelsActivity.class.getName());
	            startActivity(intent);
                break;
            }
            case (R.id.ImageViewMainTouchIcon8):
            {
	            Intent intent = new Intent(view.getContext(), VideoAd.class);
	            intent.putExtra("ExtraTopButtons", "true");
	            intent.putExtra("ExtraActivityTarget", com.selvoro.inapp.quickmatch.LevelsActivity.class.getName());
	            startActivity(intent);
                break;
            }
            case R.id.ImageViewMainGameHub:
            {
                activityHub();
                break;
            }
	        case R.id.addon_1to60:
	        {
		        // The add-on icons all go through showInterstitial, and only the target class name
		        // differs between them.
		        showInterstitial(com.selvoro.inapp.a1to60.StartActivity.class.getName());
		        break;
	        }
	        case R.id.addon_house:
	        {
		        showInterstitial(HouseActivity.class.getName());
		        break;
	        }
	        case R.id.addon_funnysounds:
	        {
		        showInterstitial(FunnySoundsActivity.class.getName());
		        break;
	        }
            case R.id.ImageViewMainPreferences:
            {
                Intent intent = new Intent(this, UserPreferencesActivity.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * VideoAd receives the target class name in ExtraActivityTarget.
     */
    public void showInterstitial(String activityTarget)
    {
	    Intent intent = new Intent(this, VideoAd.class);
	    intent.putExtra("ExtraActivityTarget", activityTarget);
	    startActivity(intent);
    }

    /*
     * implement voice listener
     */
    @Override
    public void OnRecordStart()
    {
        // LISTEN loops with no sound until OnRecordStop replaces it.
        playAnimation(Animations.ANIMATION_LISTEN, true, false);
    }

    @Override
    public void OnRecordStop()
    {
        // TALK[0] is only a trigger. playAnimation swaps it for a random talk variant, which loops
        // while the recorded voice plays.
        playAnimation(Animations.ANIMATION_TALK[0], true, false);
    }

    @Override
    public void OnPlayStart(int voiceID)
    {
    }

    @Override
    public void OnPlayStop(int voiceID)
    {
        // The end of a repeat playback goes to the follow-up clip. Any other end of playback
        // returns to WAIT, which starts listening again.
        if (frameAnimation.currentAnimation() == Animations.ANIMATION_TALK_REPEAT)
        {
            playAnimation(Animations.ANIMATION_TALK_REPEAT_FOLLOW, false, false);
        }
        else
        {
            playAnimation(Animations.ANIMATION_WAIT, false, false);
        }
    }

    @Override
    public void OnError()
    {
        // After a voice error, a random clip plays instead of listening. When it finishes, the
        // chain returns to WAIT and tries listening again.
        playAnimation(getRandomAnimation(), false, false);
    }
    
}
