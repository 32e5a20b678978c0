/*
 * Runs three independent checks on domain models: ClubConverter's short names, cloning a
 * RoundScoreCard into a HistoryObj, and appending history pages.
 */
package com.nordatra.golf.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordatra.golf.activity.history_detail.CategorySelectionView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules the round, history and club models hold for the screens that read them. */
@RunWith(RobolectricTestRunner.class)
public class DomainModelsTest {

  @Test
  public void storedClubsReadAsTheirShortNames() {
    // Both "ptt" and "pt" give "pt", other short names pass through unchanged, and null gives an
    // empty string.
    ClubConverter converter = new ClubConverter(RuntimeEnvironment.getApplication());
    assertEquals("pt", converter.getValue("ptt"));
    assertEquals("7i", converter.getValue("7i"));
    assertEquals("pt", converter.getValue("pt"));
    assertEquals("", converter.getValue(null));
  }

  @Test
  public void aScoreCardOpenedAsHistoryKeepsItsTotalsAndCategory() {
    RoundScoreCard card = new RoundScoreCard();
    card.setScore("87");
    card.setScorePutt("33");
    card.setCategory(2);
    card.setCourse_id("c-1");
    // The clone turns the score text "87" into the number 87 and keeps the putts as text; category
    // 2 maps to CATEGORY_ENJOY.
    HistoryObj history = HistoryObj.clone(card);
    assertEquals(87, history.getTotalShot());
    assertEquals("33", history.getTotalPuttText());
    assertEquals("c-1", history.getCourse_id());
    assertEquals(CategorySelectionView.CATEGORY_STATUS.CATEGORY_ENJOY, history.getCategoryStatus());
  }

  @Test
  public void historyPagesAppendUntilTheLastPage() {
    RoundHistoryDownloadResult all = new RoundHistoryDownloadResult();
    RoundHistoryDownloadResult page = new RoundHistoryDownloadResult();
    ArrayList<HistoryObj> rounds = new ArrayList<>();
    rounds.add(new HistoryObj());
    rounds.add(new HistoryObj());
    page.setHistories(rounds);
    page.setPage(1);
    page.setTotal(2);
    // Each call appends the page's rounds without removing duplicates, so the same page of 2 twice
    // gives 4.
    all.addListIntoList(page);
    all.addListIntoList(page);
    assertEquals(4, all.getHistories().size());
    // More results remain while the page is below the total: page 1 of 2 is true, and page 2 of 2
    // is false.
    assertTrue(page.hasMoreResult());
    page.setPage(2);
    assertFalse(page.hasMoreResult());
  }
}
