package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The tabs hub, its three lists and the details screens they open. */
public class SectionsTest extends ScreenTest {

    @Test
    public void hubLabelsFollowLanguageAndTilesOpenTheirScreens() {
        THTV_SelectLanguageActivity.hindiSelected = true;
        THTV_ThopTVAllTabsActivity hub = start(THTV_ThopTVAllTabsActivity.class);
        assertEquals(string(R.string.app_name_hindi), text(hub, R.id.toptext));
        assertEquals(string(R.string.cricket_hindi), text(hub, R.id.crickettext));

        THTV_SelectLanguageActivity.hindiSelected = false;
        THTV_SelectLanguageActivity.englishSelected = true;
        hub = start(THTV_ThopTVAllTabsActivity.class);
        assertEquals(string(R.string.movies_english), text(hub, R.id.movietext));
        assertEquals(string(R.string.webseries_english), text(hub, R.id.webseriestext));
        assertEquals(string(R.string.news_english), text(hub, R.id.newstext));
        assertEquals(string(R.string.wwe_english), text(hub, R.id.wwetext));

        click(hub, R.id.click_movie);
        assertEquals(THTV_MoviesActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.click_webseries);
        assertEquals(THTV_WebseriesActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.click_cricket);
        assertEquals(THTV_Channel_list.class.getName(), nextScreen(hub));
        click(hub, R.id.click_news);
        THTV_NewsWweDetailsActivity news = follow(hub, THTV_NewsWweDetailsActivity.class);
        assertEquals(string(R.string.news), text(news, R.id.text));
        click(hub, R.id.click_wwe);
        THTV_NewsWweDetailsActivity wwe = follow(hub, THTV_NewsWweDetailsActivity.class);
        assertEquals(string(R.string.wwe_english), text(wwe, R.id.title));
        assertEquals(string(R.string.wwe), text(wwe, R.id.text));
    }

    @Test
    public void moviesListOpensDetailsOfTheChoice() {
        THTV_SelectLanguageActivity.hindiSelected = true;
        THTV_MoviesActivity movies = start(THTV_MoviesActivity.class);
        assertEquals(string(R.string.hollywood_movies_hindi), text(movies, R.id.hollywoodtext));
        click(movies, R.id.click_holly);
        THTV_MoviesDetailsActivity details = follow(movies, THTV_MoviesDetailsActivity.class);
        assertEquals(string(R.string.hollywood_movies_hindi), text(details, R.id.title));
        assertEquals(string(R.string.hollywood_hindi), text(details, R.id.text));
    }

    @Test
    public void webSeriesListOpensDetailsOfTheChoice() {
        THTV_SelectLanguageActivity.englishSelected = true;
        THTV_WebseriesActivity series = start(THTV_WebseriesActivity.class);
        assertEquals(string(R.string.all_premium_english), text(series, R.id.premiumtext));
        click(series, R.id.click_alt);
        THTV_WebSeriesDetailsActivity details = follow(series, THTV_WebSeriesDetailsActivity.class);
        assertEquals(string(R.string.all_premium_english), text(details, R.id.title));
        assertEquals(string(R.string.alt_balaji), text(details, R.id.text));
    }

    @Test
    public void channelListOpensDetailsOfTheChoice() {
        THTV_SelectLanguageActivity.hindiSelected = true;
        THTV_Channel_list channels = start(THTV_Channel_list.class);
        assertEquals(string(R.string.channel_no_4_hindi), text(channels, R.id.channel4text));
        click(channels, R.id.channel4);
        THTV_ChannelListDetails details = follow(channels, THTV_ChannelListDetails.class);
        assertEquals(string(R.string.channel_no_4_hindi), text(details, R.id.title));
        assertEquals(string(R.string.mx_hindi), text(details, R.id.text));
        channels.onBackPressed();
        assertTrue(channels.isFinishing());
    }
}
