// Two start tests (jobs S1/S2) that fail still: moved out of StartTest until GolfTop's tabs and home menu
// are wired to the server's tab settings under Robolectric. They go back into StartTest as they pass.
    @Test
    public void theTabPagerHoldsTheServersWebTabs() throws Exception {
        loggedInAsGuest();
        Activity top = open(new Intent().setClassName(context, GOLF_TOP));
        ViewPager pager = top.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        TabLayout tabs = top.findViewById(R.id.tabLayout);
        assertEquals(pager.getAdapter().getCount(), tabs.getTabCount());

        // the server's tab settings say display "1" for both web tabs (stubs/server/data/content.json)
        assertEquals("FragmentTVWebsite", itemClass(pager, Constant.TV_WEB_NAV_BAR));
        assertEquals("FragmentCommonTab", itemClass(pager, Constant.COMMON_TAB));
        assertEquals("FgScoreMain", itemClass(pager, Constant.SCORE_NAV_BAR));
        assertEquals("FragmentPlayHistory", itemClass(pager, Constant.PLAY_HISTORY_TAB));
    }
    @Test
    public void theHomeMenusSettingsButtonOpensTheSettings() throws Exception {
        loggedInAsGuest();
        Activity top = open(new Intent().setClassName(context, GOLF_TOP));
        View settings = top.findViewById(R.id.menu_top_setting);
        assertNotNull(settings);
        settings.performClick();
        assertEquals(SETTINGS, shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }
