/*
 * Shows the text for one of four web-series entries in the chosen language and can read that text
 * aloud with the platform TextToSpeech engine. The entry comes from the static
 * THTV_WebseriesActivity.selectedSeries (1 to 4) and the language from two flags on
 * THTV_SelectLanguageActivity, both read once in onCreate. The speaker button and the progress
 * listener installed in onInit share speakingState: 0 means idle and 1 means speaking, and it also
 * selects the button icon. The engine is created in onCreate and stopped in onPause. It is stopped
 * and shut down on back press and in onDestroy, and recreated in onResume only if the field is
 * null.
 */
package com.TalnoTia.ThoptvLive;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.AdCompleteCallback;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;

import java.util.Locale;

public class THTV_WebSeriesDetailsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TextView topText;
    TextView titleText;
    TextView descriptionText;
    ImageView backButton;
    ImageView speakerButton;
    TextToSpeech tts;
    /**
     * The speaker button and the progress callbacks both toggle this value. onPause and onDone
     * reset it to 0 so the next tap plays instead of stopping.
     */
    int speakingState = 0;

    /**
     * Reads whatever the description view currently shows. With an unmatched series number or no
     * language flag, that is the layout's default text.
     */
    private void speakDescription() {
        String text = descriptionText.getText().toString();
        speak(text);
    }

    /**
     * The request is issued only on API 21 and above; below that nothing is queued. QUEUE_ADD
     * appends to any pending speech instead of replacing it. The last argument is the utterance id
     * handed to the progress listener.
     */
    public void speak(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
        }
    }

    @Override
    public void onBackPressed() {
        // Closing TTS
        if (tts != null) {
            // stop() runs before shutdown() so speech in progress halts, and both run before the
            // ad is requested.
            tts.stop();
            tts.shutdown();
        }

        AdManager.getInstance(this).showBackPressAd(this, new AdCompleteCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_web_series_details);



        ViewGroup nativeAdContainer = findViewById(R.id.native_ad_container);
        AdManager.getInstance(this).showSmallNativeAd(this, nativeAdContainer, new NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        }, AdManager.nativeAdType);



        topText = findViewById(R.id.toptext);
        titleText = findViewById(R.id.title);
        descriptionText = findViewById(R.id.text);
        backButton = findViewById(R.id.ivBack);
        speakerButton = findViewById(R.id.speaker);




        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The activity is both the Context and the OnInitListener. onInit runs later, so the
        // language and the progress listener are set only after onCreate has returned.
        tts = new TextToSpeech(this, this);


        // The outer test picks the entry and the inner test picks the language. A value outside 1
        // to 4, or no language flag, leaves all three views with their layout text. For example,
        // selectedSeries 3 with hindiSelected sets the Hindi app name, the premium Hindi title and
        // its Hindi description.
        if (THTV_WebseriesActivity.selectedSeries == 1) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                topText.setText(R.string.app_name);
                titleText.setText(R.string.all_web_english);
                descriptionText.setText(R.string.all_series);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                topText.setText(R.string.app_name_hindi);
                titleText.setText(R.string.all_web_hindi);
                descriptionText.setText(R.string.all_series_hindi);
            }
        } else if (THTV_WebseriesActivity.selectedSeries == 2) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                topText.setText(R.string.app_name);
                titleText.setText(R.string.all_free_english);
                descriptionText.setText(R.string.mx);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                topText.setText(R.string.app_name_hindi);
                titleText.setText(R.string.all_free_hindi);
                descriptionText.setText(R.string.mx_hindi);
            }
        } else if (THTV_WebseriesActivity.selectedSeries == 3) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                topText.setText(R.string.app_name);
                titleText.setText(R.string.all_premium_english);
                descriptionText.setText(R.string.alt_balaji);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                topText.setText(R.string.app_name_hindi);
                titleText.setText(R.string.all_premium_hindi);
                descriptionText.setText(R.string.alt_balaji_hindi);
            }
        } else if (THTV_WebseriesActivity.selectedSeries == 4) {
            if (THTV_SelectLanguageActivity.englishSelected) {
                topText.setText(R.string.app_name);
                titleText.setText(R.string.all_comedy_english);
                descriptionText.setText(R.string.netflixxx);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                topText.setText(R.string.app_name_hindi);
                titleText.setText(R.string.all_comedy_hindi);
                descriptionText.setText(R.string.netflixxx_hindi);
            }
        }

        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("WebSeriesInfoTAG", "onclick: "+ speakingState);
                // Sets state 1 and shows the voice icon at once instead of waiting for onStart, so
                // a second tap goes to the stop branch.
                if (speakingState == 0) {
                    //Play
                    speakDescription();
                    speakerButton.setImageResource(R.drawable.thtv_voice);
                    speakingState = 1;
                } else if (speakingState == 1) {
                    //Stop
                    if (tts != null) {
                        // The icon and state are reset here directly instead of being left to a
                        // progress callback.
                        tts.stop();
                    }
                    speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                    speakingState = 0;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Closing TTS
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // For any status other than SUCCESS nothing is configured: the language and the progress
        // listener stay unset.
        if (status == TextToSpeech.SUCCESS) {

            // Stays LANG_AVAILABLE when no language flag is set, or for Hindi below API 21. The
            // unsupported-language log is then skipped and the engine keeps its default language.
            int result = TextToSpeech.LANG_AVAILABLE;

            if (THTV_SelectLanguageActivity.englishSelected) {
                Log.e("WebSeriesInfoTAG", "English");
                result = tts.setLanguage(Locale.US);
            } else if (THTV_SelectLanguageActivity.hindiSelected) {
                Log.e("WebSeriesInfoTAG", "hindi");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    result = tts.setLanguage(new Locale("hin", "IN"));
                }
            }

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("WebSeriesInfoTAG", "This Language is not supported");
            }

            Log.e("WebSeriesInfoTAG", "OnInit");
            // Progress callbacks can arrive off the main thread, so onStart and onDone switch to
            // the UI thread before touching the button. onError only logs, leaving the state and
            // icon as they were.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speakingState = 1;
                            Log.i("WebSeriesInfoTAG", "On Start");
                            speakerButton.setImageResource(R.drawable.thtv_voice);
                        }
                    });
                }

                @Override
                public void onDone(String utteranceId) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speakingState = 0;
                            Log.i("WebSeriesInfoTAG", "On Done");
                            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
                        }
                    });
                }

                @Override
                public void onError(String utteranceId) {
                    Log.i("WebSeriesInfoTAG", "On Error");
                }
            });

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops speech whenever the screen leaves the foreground and resets the state to 0. Coming
        // back then shows the muted icon, and the next tap starts playback.
        if (tts != null) {
            tts.stop();
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("WebSeriesInfoTAG", "onPause");
            speakingState = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance(this).showNativeBannerAd(this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeBannerAdType);
        // The engine is created again only when the field is null; otherwise the existing instance
        // is kept and only the icon is reset.
        if (tts == null) {
            tts = new TextToSpeech(this, this);
            Log.e("WebSeriesInfoTAG", "onResume: tts initialized");
        } else {
            speakerButton.setImageResource(R.drawable.thtv_ic_muted);
            Log.e("WebSeriesInfoTAG", "onResume: tts is not null");
        }

    }
}
