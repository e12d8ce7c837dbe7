/*
 * Shows the description of one of four channels in the chosen language and reads it aloud with the
 * platform TextToSpeech engine. onCreate picks the strings from the static
 * THTV_Channel_list.selectedChannel and the language flags of THTV_SelectLanguageActivity, then
 * creates the engine. onInit later sets the engine's language and attaches a progress listener.
 * The speaker button, the utterance callbacks and onPause all write speakState and the button
 * icon, so the icon follows whether speech is running. The engine is stopped on pause and shut
 * down on back and on destroy.
 */
package com.TalnoTia.ThoptvLive;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.AdCloseListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;

import java.util.Locale;

/**
 * Registers itself as the OnInitListener of the engine it creates, so onInit runs once that engine
 * has finished starting.
 */
public class THTV_ChannelListDetails extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TextView toptextView;
    TextView titleView;
    ImageView backButton;
    TextView textView;
    //TextToSpeech
    TextToSpeech tts;
    /**
     * 0 means idle and 1 means speaking. The speaker button reads it to decide whether to start or
     * stop, and onStart, onDone and onPause set it to match the engine.
     */
    int speakState = 0;
    ImageView speakerButton;

    @Override
    public void onBackPressed() {

        // The engine is released before the ad is requested, so speech ends at once even though
        // the screen closes later.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // finish() runs only from the callback handed to AdManager, so the screen stays open until that
        // callback fires.
        AdManager.getInstance(this).showBackPressAd(this, new AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    private void speakText() {
        // Speaks whatever onCreate put into textView for the chosen channel and language.
        speak(textView.getText().toString());
    }

    public void speak(String text) {
        // Below API 21 this method does nothing. The button still switches to the speaking icon,
        // but no utterance starts, so onStart and onDone never arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // QUEUE_ADD appends behind any speech still queued instead of cutting it off. The
            // ACTION_TTS_QUEUE_PROCESSING_COMPLETED string is passed as the utterance id, and it
            // comes back as the argument of the progress callbacks.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_channelistdetails);
        AdManager.getInstance(THTV_ChannelListDetails.this).showSmallNativeAd(THTV_ChannelListDetails.this, findViewById(R.id.native_ad_container), new NativeAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {

            }
        }, AdManager.NATIVE_AD_TYPE);
        toptextView = findViewById(R.id.toptext);
        titleView = findViewById(R.id.title);
        textView = findViewById(R.id.text);
        backButton = findViewById(R.id.ivBack);
        speakerButton = findViewById(R.id.speaker);
        // Creation is asynchronous: setLanguage and the listener are set up only in onInit, after
        // the engine reports SUCCESS.
        tts = new TextToSpeech(this, this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each branch picks a header, title and description by channel number and language; for
        // example, selectedChannel 3 with hindiSelected gives app_name_hindi, channel_no_3_hindi
        // and hollywood_hindi. English wins if both flags are set. With neither flag, or a number
        // outside 1 to 4 such as the initial 0, the views keep the text from the layout.
        if (THTV_Channel_list.selectedChannel == 1) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                toptextView.setText(R.string.app_name);
                titleView.setText(R.string.channel_no_1_english);
                textView.setText(R.string.bolly);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                toptextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.channel_no_1_hindi);
                textView.setText(R.string.bolly_hindi);
            }
        } else if (THTV_Channel_list.selectedChannel == 2) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                toptextView.setText(R.string.app_name);
                titleView.setText(R.string.channel_no_2_english);
                textView.setText(R.string.bollywood);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                toptextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.channel_no_2_hindi);
                textView.setText(R.string.bollywood_hindi);
            }
        } else if (THTV_Channel_list.selectedChannel == 3) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                toptextView.setText(R.string.app_name);
                titleView.setText(R.string.channel_no_3_english);
                textView.setText(R.string.hollywood);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                toptextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.channel_no_3_hindi);
                textView.setText(R.string.hollywood_hindi);
            }
        } else if (THTV_Channel_list.selectedChannel == 4) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                toptextView.setText(R.string.app_name);
                titleView.setText(R.string.channel_no_4_english);
                textView.setText(R.string.mx);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                toptextView.setText(R.string.app_name_hindi);
                titleView.setText(R.string.channel_no_4_hindi);
                textView.setText(R.string.mx_hindi);
            }
        }

        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("ChannelInfoTAG", "onclick: " + speakState);

                // From 0, speech starts and the speaking icon is shown at once rather than waiting
                // for onStart. From 1, the engine is stopped and the muted icon is shown.
                if (speakState == 0) {
                    speakText();
                    speakerButton.setImageResource(R.drawable.thtv_voice);
                    speakState = 1;
                } else if (speakState == 1) {
                    if (tts != null) {
                        tts.stop();
                    }
                    speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                    speakState = 0;
                }

            }
        });


    }

    @Override
    public void onDestroy() {
        // Stopping before shutdown drops any queued utterances; this also runs when onBackPressed
        // has already shut the engine down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // On failure there is no language setup and no progress listener, so afterwards the icon
        // changes only through the button and onPause.
        if (status == TextToSpeech.SUCCESS) {
            // result stays LANG_AVAILABLE when no language flag is set, or for Hindi below API 21,
            // so the unsupported log is skipped and the engine keeps its default language.
            int result = TextToSpeech.LANG_AVAILABLE;
            if (THTV_SelectLanguageActivity.englishSelected) {
                Log.e("ChannelInfoTAG", "English");
                // setLanguage returns a status code. Only LANG_MISSING_DATA and LANG_NOT_SUPPORTED
                // are logged as failures below, and speaking is still allowed in either case.
                result = tts.setLanguage(Locale.US);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                Log.e("ChannelInfoTAG", "hindi");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The Hindi locale is built from language code "hin" and country "IN", and
                    // only on API 21 and later.
                    result = tts.setLanguage(new Locale("hin", "IN"));
                }
            }


            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("ChannelInfoTAG", "This Language is not supported");
            }
            Log.e("ChannelInfoTAG", "OnInit");

            // Progress callbacks can arrive off the main thread, so each one posts its view and
            // state change through runOnUiThread.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Forcing speakState to 1 here makes the next tap stop the speech.
                            speakState = 1;
                            Log.i("ChannelInfoTAG", "On Start");
                            speakerButton.setImageResource(R.drawable.thtv_voice);
                        }
                    });
                }

                @Override
                public void onDone(String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Back to idle, so the next tap speaks again.
                            speakState = 0;
                            Log.i("ChannelInfoTAG", "On Done");
                            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    // Errors are only logged; speakState and the icon stay as they were.
                    Log.i("ChannelInfoTAG", "On Error");
                }

            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is stopped but the engine is kept for reuse after onResume. speakState returns to
        // 0 to match the muted icon.
        if (tts != null) {
            tts.stop();
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("ChannelInfoTAG", "onPause");
            speakState = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(THTV_ChannelListDetails.this).showNativeBannerAd(THTV_ChannelListDetails.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeBannerAdType);
        // tts is created in onCreate, so normally the else branch runs and only resets the icon. A
        // new engine, and a new onInit, come only when tts is null.
        if (tts == null) {
            tts = new TextToSpeech(this, this);
            Log.e("ChannelInfoTAG", "onResume: tts initialized");
        } else {
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("ChannelInfoTAG", "onResume: tts is not null");
        }
    }
}
