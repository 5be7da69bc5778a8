/*
 * Runs a slide-in piano strip for the main screen. Clicking the toggle image shows or hides the
 * key layout with slide animations, and pressing a key sends a fixed animation id to the
 * registered OnPianoListener. Each key press also sets recentlyClicked, a flag the caller reads
 * when the idle animation starts and then clears. Hiding the strip clears it as well. The listener
 * must be set before any key is touched, because the touch handler calls it without a null check.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvoro.talking.TalkingBirdsOnAWire.R;

public class Piano implements View.OnTouchListener, View.OnClickListener
{
    /**
     * Index 0 is the slide-in animation used when showing the strip, and index 1 is the slide-out
     * used when hiding it.
     */
    private Animation[] animation                        = new Animation[2];
    private ImageView imageView;
    private LinearLayout linearLayout;
    /**
     * Set on every key press and cleared by hiding the strip or by the caller, it lets the caller
     * skip one voice listen after a note.
     */
    private boolean recentlyClicked;
    private OnPianoListener onPianoListener;

    /**
     * The key views are looked up in the activity's layout, so all twenty key ids must exist there
     * or setOnTouchListener fails.
     */
    Piano(ImageView imageView, LinearLayout linearLayout, Activity activity)
    {
        this.imageView = imageView;
        this.linearLayout = linearLayout;

        imageView.setOnClickListener(this);

        //load anim
        animation[0] = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.slide_in_bottom);
        animation[1] = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.slide_out_bottom);

        //set touch listeners on the keys
        activity.findViewById(R.id.ViewMainPiano1_1).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_2).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_3).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_4).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_5).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_6).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_7).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano1_8).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_3).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_4).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_6).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_7).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_12).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_13).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_15).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_16).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_18).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_19).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_23).setOnTouchListener(this);
        activity.findViewById(R.id.ViewMainPiano2_24).setOnTouchListener(this);

        // The strip starts with the flag cleared. The layout's visibility is left as the layout
        // file defines it.
        setRecentlyClicked(false);
    }

    /*
     * functions
     */

    private void setAvailability(boolean available)
    {
        // Showing makes the layout visible before the slide-in starts. Hiding starts the slide-out
        // and then sets GONE at once.
        if (available)
        {
            imageView.setImageResource(R.drawable.icon_piano_off);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.startAnimation(animation[0]);
        }
        else
        {
            imageView.setImageResource(R.drawable.icon_piano_on);
            linearLayout.startAnimation(animation[1]);
            linearLayout.setVisibility(View.GONE);
            // Hiding clears the flag, so a note pressed just before closing does not suppress the
            // next listen.
            recentlyClicked = false;
        }
    }

    void reset()
    {
        setAvailability(false);
    }

    public boolean isPianoAvailable()
    {
        // Availability is read from the layout's visibility, the same test onClick uses to choose
        // between showing and hiding.
        return (linearLayout.getVisibility() == View.VISIBLE);
    }

    public void setRecentlyClicked(boolean value)
    {
        recentlyClicked = value;
    }

    public boolean isRecentlyClicked()
    {
        return (recentlyClicked);
    }

    /*
     * callback events
     */

    @Override
    public void onClick(View view)
    {
        // Each click flips the strip between shown and hidden.
        if (linearLayout.getVisibility() == View.VISIBLE)
        {
            setAvailability(false);
        }
        else
        {
            setAvailability(true);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Only ACTION_DOWN plays a note, and every pressed key sets recentlyClicked before the
        // listener is called.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            //dont let voice listener start after a piano note
            recentlyClicked = true;

            // The eight first-row keys map to distinct ids 15 to 22. The second-row keys come in
            // pairs that share an id, for example 2_3 and 2_4 both send 23, up to 2_23 and 2_24
            // sending 28.
            switch (view.getId())
            {
                case R.id.ViewMainPiano1_1:
                {
                    onPianoListener.OnClick(15);
                    break;
                }
                case R.id.ViewMainPiano1_2:
                {
                    onPianoListener.OnClick(16);
                    break;
                }
                case R.id.ViewMainPiano1_3:
                {
                    onPianoListener.OnClick(17);
                    break;
                }
                case R.id.ViewMainPiano1_4:
                {
                    onPianoListener.OnClick(18);
                    break;
                }
                case R.id.ViewMainPiano1_5:
                {
                    onPianoListener.OnClick(19);
                    break;
                }
                case R.id.ViewMainPiano1_6:
                {
                    onPianoListener.OnClick(20);
                    break;
                }
                case R.id.ViewMainPiano1_7:
                {
                    onPianoListener.OnClick(21);
                    break;
                }
                case R.id.ViewMainPiano1_8:
                {
                    onPianoListener.OnClick(22);
                    break;
                }
                case R.id.ViewMainPiano2_3:
                {
                    onPianoListener.OnClick(23);
                    break;
                }
                case R.id.ViewMainPiano2_4:
                {
                    onPianoListener.OnClick(23);
                    break;
                }
                case R.id.ViewMainPiano2_6:
                {
                    onPianoListener.OnClick(24);
                    break;
                }
                case R.id.ViewMainPiano2_7:
                {
                    onPianoListener.OnClick(24);
                    break;
                }
                case R.id.ViewMainPiano2_12:
                {
                    onPianoListener.OnClick(25);
                    break;
                }
                case R.id.ViewMainPiano2_13:
                {
                    onPianoListener.OnClick(25);
                    break;
                }
                case R.id.ViewMainPiano2_15:
                {
                    onPianoListener.OnClick(26);
                    break;
                }
                case R.id.ViewMainPiano2_16:
                {
                    onPianoListener.OnClick(26);
                    break;
                }
                case R.id.ViewMainPiano2_18:
                {
                    onPianoListener.OnClick(27);
                    break;
                }
                case R.id.ViewMainPiano2_19:
                {
                    onPianoListener.OnClick(27);
                    break;
                }
                case R.id.ViewMainPiano2_23:
                {
                    onPianoListener.OnClick(28);
                    break;
                }
                case R.id.ViewMainPiano2_24:
                {
                    onPianoListener.OnClick(28);
                    break;
                }
            }
        }
        // Returning true consumes the whole gesture for every key.
        return (true);
    }

    public interface OnPianoListener
    {
        /**
         * Receives the animation id of the pressed key.
         */
        void OnClick(int animation);
    }

    public void setOnPianoListener(OnPianoListener event)
    {
        // Any earlier listener is replaced, and passing null would make the next key press fail.
        onPianoListener = event;
    }
}
