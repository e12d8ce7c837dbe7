/*
 * Checks the tabs hub's labels in both languages. Its tiles start the movies, web series and
 * channel lists, or open the details screen with the news or WWE text. Each list opens details
 * with the chosen item's title and body. The language is picked by setting the static flags before
 * a screen starts, since screens read them when created.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The tabs hub, its three lists and the details screens they open. */
public class SectionsTest extends ScreenTest {

    @Test
    public void hubLabelsFollowLanguageAndTilesOpenTheirScreens() {
        THTV_SelectLanguageActivity.hindiSelected = true;
        THTV_ThopTVAllTabsActivity hub = start(THTV_ThopTVAllTabsActivity.class);
        assertEquals(string(R.string.app_name_hindi), text(hub, R.id.toptext));
        assertEquals(string(R.string.cricket_hindi), text(hub, R.id.crickettext));

        // The flags are read at creation, so the hub is started again after they are changed.
        THTV_SelectLanguageActivity.hindiSelected = false;
        THTV_SelectLanguageActivity.englishSelected = true;
        hub = start(THTV_ThopTVAllTabsActivity.class);
        assertEquals(string(R.string.movies_english), text(hub, R.id.movietext));
        assertEquals(string(R.string.webseries_english), text(hub, R.id.webseriestext));
        assertEquals(string(R.string.news_english), text(hub, R.id.newstext));
        assertEquals(string(R.string.wwe_english), text(hub, R.id.wwetext));

        // Each click queues one intent, and nextScreen or follow consumes it before the next
        // click.
        click(hub, R.id.click_movie);
        assertEquals(THTV_MoviesActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.click_webseries);
        assertEquals(THTV_WebseriesActivity.class.getName(), nextScreen(hub));
        click(hub, R.id.click_cricket);
        assertEquals(THTV_Channel_list.class.getName(), nextScreen(hub));
        click(hub, R.id.click_news);
        // The news and WWE tiles open the same details screen. What the hub sets on each tap
        // decides which title and body it shows.
        THTV_NewsWweDetailsActivity news = follow(hub, THTV_NewsWweDetailsActivity.class);
        assertEquals(string(R.string.news), text(news, R.id.text));
        click(hub, R.id.click_wwe);
        THTV_NewsWweDetailsActivity wwe = follow(hub, THTV_NewsWweDetailsActivity.class);
        assertEquals(string(R.string.wwe_english), text(wwe, R.id.title));
        assertEquals(string(R.string.wwe), text(wwe, R.id.text));
    }

    /**
     * Starts the list, checks the label of one choice, taps it and checks that the details screen
     * shows that choice's title and body. Returns the list.
     */
    private static Activity chooseFromList(Class<? extends Activity> list, int labelId, int tileId,
                                           Class<? extends Activity> details, int title, int body) {
        Activity from = start(list);
        // The list label and the details title use the same string, so an opened item that does
        // not match the tapped one fails the title check.
        assertEquals(string(title), text(from, labelId));
        click(from, tileId);
        Activity opened = follow(from, details);
        assertEquals(string(title), text(opened, R.id.title));
        assertEquals(string(body), text(opened, R.id.text));
        return from;
    }

    @Test
    public void moviesListOpensDetailsOfTheChoice() {
        THTV_SelectLanguageActivity.hindiSelected = true;
        // Hindi flag with the Hollywood tile: both title and body are expected in the Hindi
        // strings.
        chooseFromList(THTV_MoviesActivity.class, R.id.hollywoodtext, R.id.click_holly,
                THTV_MoviesDetailsActivity.class, R.string.hollywood_movies_hindi, R.string.hollywood_hindi);
    }

    @Test
    public void webSeriesListOpensDetailsOfTheChoice() {
        THTV_SelectLanguageActivity.englishSelected = true;
        chooseFromList(THTV_WebseriesActivity.class, R.id.premiumtext, R.id.click_alt,
                THTV_WebSeriesDetailsActivity.class, R.string.all_premium_english, R.string.alt_balaji);
    }

    @Test
    public void channelListOpensDetailsOfTheChoice() {
        THTV_SelectLanguageActivity.hindiSelected = true;
        Activity channels = chooseFromList(THTV_Channel_list.class, R.id.channel4text, R.id.channel4,
                THTV_ChannelListDetails.class, R.string.channel_no_4_hindi, R.string.mx_hindi);
        // Back on the channel list finishes it after its details screen was opened.
        channels.onBackPressed();
        assertTrue(channels.isFinishing());
    }
}
