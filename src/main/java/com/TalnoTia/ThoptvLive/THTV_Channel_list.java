/*
 * Lists four channels with labels in the chosen language and opens THTV_ChannelListDetails for the
 * one tapped. A tap first stores the channel number in the static selectedChannel, then asks
 * AdManager for an interstitial. The details screen is started only from that ad's close callback,
 * and it reads selectedChannel in its onCreate to pick its text. Back likewise waits for a
 * back-press ad's close callback before finishing. Labels are set once in onCreate, so a language
 * change made while this screen exists shows only after it is recreated.
 */
package com.TalnoTia.ThoptvLive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdManager.BannerAdListener;
import com.pesonal.adsdk.AdManager.AdCloseListener;
import com.pesonal.adsdk.AdManager.NativeAdListener;

public class THTV_Channel_list extends AppCompatActivity {
    /**
     * Static so THTV_ChannelListDetails can read it without an Intent extra. It is 0 until a row
     * is tapped, then 1 to 4.
     */
    public static int selectedChannel=0;
    ImageView backButton;
    TextView titleView,channel1Text,channel2Text,channel3Text,channel4Text;

    @Override
    public void onBackPressed() {
        // finish() runs only from the callback handed to AdManager, so the screen stays open until it
        // fires.
        AdManager.getInstance(THTV_Channel_list.this).showBackPressAd(THTV_Channel_list.this, new AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thtv_activity_channel_list);

        AdManager.getInstance(THTV_Channel_list.this).showSmallNativeAd(THTV_Channel_list.this, findViewById(R.id.native_ad_container), new NativeAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdLoaded() {

            }
        }, AdManager.NATIVE_AD_TYPE);
        // bindViews must run before updateLabels, which writes to the fields it fills; the reverse
        // order would throw NullPointerException.
        bindViews();
        updateLabels();
        backButton=findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {onBackPressed();
            }
        });
        RelativeLayout channel1=findViewById(R.id.channel1);
        channel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the ad is requested, so the number is already in place when
                // onAdClosed starts the details screen.
                selectedChannel=1;
                AdManager.getInstance(THTV_Channel_list.this).showInterstitialAd(THTV_Channel_list.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_Channel_list.this,THTV_ChannelListDetails.class));
                    }
                });
            }
        });
        // Rows 2 to 4 repeat row 1, each with its own channel number.
        RelativeLayout channel2=findViewById(R.id.channel2);
        channel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChannel=2;
                AdManager.getInstance(THTV_Channel_list.this).showInterstitialAd(THTV_Channel_list.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_Channel_list.this,THTV_ChannelListDetails.class));
                    }
                });
            }
        });
        RelativeLayout channel3=findViewById(R.id.channel3);
        channel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChannel=3;
                AdManager.getInstance(THTV_Channel_list.this).showInterstitialAd(THTV_Channel_list.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_Channel_list.this,THTV_ChannelListDetails.class));
                    }
                });
            }
        });
        RelativeLayout channel4=findViewById(R.id.channel4);
        channel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChannel=4;
                AdManager.getInstance(THTV_Channel_list.this).showInterstitialAd(THTV_Channel_list.this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(THTV_Channel_list.this,THTV_ChannelListDetails.class));
                    }
                });
            }
        });

    }
    public void bindViews(){
        titleView=findViewById(R.id.title);
        channel1Text=findViewById(R.id.channel1text);
        channel2Text=findViewById(R.id.channel2text);
        channel3Text=findViewById(R.id.channel3text);
        channel4Text=findViewById(R.id.channel4text);
    }
    public void updateLabels(){
        // englishSelected is checked first, so it wins if both flags are true. With neither flag
        // set, the texts from the layout remain.
        if(THTV_SelectLanguageActivity.englishSelected){
            titleView.setText(R.string.cricket_english);
            channel1Text.setText(R.string.channel_no_1_english);
            channel2Text.setText(R.string.channel_no_2_english);
            channel3Text.setText(R.string.channel_no_3_english);
            channel4Text.setText(R.string.channel_no_4_english);
        }else if(THTV_SelectLanguageActivity.hindiSelected){
            titleView.setText(R.string.cricket_hindi);
            channel1Text.setText(R.string.channel_no_1_hindi);
            channel2Text.setText(R.string.channel_no_2_hindi);
            channel3Text.setText(R.string.channel_no_3_hindi);
            channel4Text.setText(R.string.channel_no_4_hindi);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both banners are requested on every resume, not only on creation, so returning from the
        // details screen asks for them again.
        AdManager.getInstance(THTV_Channel_list.this).showBannerAd(THTV_Channel_list.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.bannerAdType);
        AdManager.getInstance(THTV_Channel_list.this).showNativeBannerAd(THTV_Channel_list.this, new BannerAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        }, AdManager.nativeBannerAdType);
    }
}
