/*
 * Picks companion ads for the current ad and shows them in registered slots, downloading each
 * chosen resource into an in-memory LRU cache. showCompanionAds(Ad) clears the slots and per-ad
 * state, sorts the ad's companions by size preference and posts a message. The handler then runs
 * showCompanionAds(), which drops consumed or failed companions and, for each slot that can play,
 * either plays a cached resource or starts a loader and returns. When the loader finishes it
 * caches the bytes or records the URL as failed, then posts another pass, so downloads happen one
 * at a time. mHandler and mContext exist only after onAttach, and mAvailableCompanion only after
 * onCreate.
 */
package jp.co.welnono.ulizaplayer.ads.companion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.welnono.ulizaplayer.ads.AdControllerManagerInterface;
import jp.co.welnono.ulizaplayer.ads.AdErrorHandler;
import jp.co.welnono.ulizaplayer.ads.loader.CompanionDownloadTaskLoader;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.Companion;
import jp.co.welnono.videoads.CompanionAds;

public class CompanionAdsControllerFragment extends Fragment
    implements CompanionAdsControllerInterface {
  private static final String TAG = CompanionAdsControllerFragment.class.getSimpleName();
  private static final String KEY_RESOURCE_URL = "_resource_url";
  private static final int LOADER_ID_RESOURCE_DOWNLOADER = 1;
  /**
   * Capacity in bytes, because sizeOf measures each entry by its array length: 10 * 1024 * 1024 =
   * 10,485,760 bytes.
   */
  private static final int LRU_CACHE_SIZE = 10 * 1024 * 1024;
  private final Object mSlotListLock = new Object();
  private static final int WHAT_START_SHOW_COMPANION = 1;
  private final Object mAvailableCompanionLock = new Object();
  private Context mContext;
  /**
   * True while a download loader is running; showCompanionAds() returns early in that case, so
   * only one resource downloads at a time.
   */
  private boolean mIsDownloadTaskRunning = false;
  private Handler mHandler;
  private CompanionAds mLatestCompanion;
  private List<Companion> mAvailableCompanion;
  private AdControllerManagerInterface mAdControllerManager;
  private final LoaderManager.LoaderCallbacks<ByteBuffer> mResourceDownloaderCb =
      new LoaderManager.LoaderCallbacks<ByteBuffer>() {
        @NonNull
        @Override
        public Loader<ByteBuffer> onCreateLoader(int id, @Nullable Bundle args) {
          Log.enter(TAG, "onCreateLoader", "");
          // A missing bundle or an empty URL is rejected, since the loader has nothing to fetch.
          if (args == null || !args.containsKey(KEY_RESOURCE_URL) || TextUtils.isEmpty(args.getString(KEY_RESOURCE_URL))) {
            throw new IllegalArgumentException("invalid arguments");
          }

          mIsDownloadTaskRunning = true;
          return new CompanionDownloadTaskLoader(mContext, args.getString(KEY_RESOURCE_URL));
        }

        @Override
        public void onLoadFinished(@NonNull Loader<ByteBuffer> loader, ByteBuffer data) {
          Log.enter(TAG, "onLoadFinished", "" + loader.getClass().getSimpleName());
          mIsDownloadTaskRunning = false;
          CompanionDownloadTaskLoader taskLoader = (CompanionDownloadTaskLoader) loader;

          // The buffer's position is taken as the number of bytes written; a null buffer or one at
          // position 0 counts as a failed download.
          if (data != null && data.position() != 0) {
            final int dataSize = data.position();
            byte[] byteData = new byte[dataSize];
            // Rewinds before reading so that get copies bytes 0 to dataSize-1; for example,
            // position 2048 yields a 2048-byte array keyed by the loader's URL.
            data.position(0);
            data.get(byteData, 0, dataSize);
            mLruCache.put(taskLoader.getUrl(), byteData);
          } else {
            Log.d(TAG, "No data obtained for " + taskLoader.getUrl());
            // Recording the URL as failed lets updateAvailableCompanion and getAvailableResources
            // skip it, so later passes never request it again.
            mResourceNgList.add(taskLoader.getUrl());
            if (mAdErrorHandler != null) {
              mAdErrorHandler.sendError(taskLoader.getUrl(), 11111);
            }
          }
          // Posts another pass after success or failure, so the next slot or companion is tried.
          mHandler.sendEmptyMessage(WHAT_START_SHOW_COMPANION);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<ByteBuffer> loader) {
          Log.enter(TAG, "onLoaderReset", "");
        }
      };
  private Comparator<Companion> mCompanionComparator;
  /**
   * Slots are held weakly so a registered view can be collected; cleared references are skipped in
   * each loop.
   */
  private List<WeakReference<CompanionAdSlotInterface>> mSlotList = new ArrayList<>();
  private AdErrorHandler mAdErrorHandler;
  /**
   * URLs whose download gave no data; discardCurrentCompanions does not clear it, so a failure
   * carries over to later ads.
   */
  private Set<String> mResourceNgList = new HashSet<>();
  /**
   * Companions already shown in a slot for the current ad, which keeps one companion from filling
   * two slots.
   */
  private List<Companion> mConsumedCompanionList = new ArrayList<>();
  private LruCache<String, byte[]> mLruCache = new LruCache<String, byte[]>(LRU_CACHE_SIZE) {
    @Override
    protected int sizeOf(String key, byte[] value) {
      return value.length;
    }
  };

  @Override
  public void showCompanionAds(Ad ad) {
    Log.enter(TAG, "showCompanionAds", "");
    // Drops any pending pass for the previous ad before its state is cleared.
    mHandler.removeCallbacksAndMessages(null);
    discardCurrentCompanions();
    // An ad without companions still leaves every slot cleared and nothing queued.
    if (ad.getCompanionAds() == null ||
        ad.getCompanionAds().getCompanionList() == null ||
        ad.getCompanionAds().getCompanionList().isEmpty()) {
      return;
    }

    mLatestCompanion = ad.getCompanionAds();
    synchronized (mAvailableCompanionLock) {
      mAvailableCompanion.addAll(mLatestCompanion.getCompanionList());
      // Sorted so that each slot tries preferred shapes first, because lower comparator values
      // come first.
      Collections.sort(mAvailableCompanion, mCompanionComparator);
    }

    mHandler.sendEmptyMessage(WHAT_START_SHOW_COMPANION);
  }

  /**
   * Removes from mAvailableCompanion each consumed companion and each companion whose every
   * resource URI has failed; a companion with an empty resource list also counts as unavailable.
   */
  private void updateAvailableCompanion() {
    List<Companion> discardCompanionList = new ArrayList<>();

    synchronized (mAvailableCompanionLock) {
      if (mAvailableCompanion.isEmpty()) { return; }

      for (Companion companion : mAvailableCompanion) {
        boolean isAvailable = false;
        if (mConsumedCompanionList.contains(companion)) {
          discardCompanionList.add(companion);
          continue;
        }

        for (Companion.Resource resource : companion.getResources()) {
          if (!mResourceNgList.contains(resource.getUri())) {
            isAvailable = true;
            break;
          }
        }

        if (!isAvailable) {
          discardCompanionList.add(companion);
        }
      }

      // Removal is done after the scan because removing from mAvailableCompanion while iterating
      // it would throw ConcurrentModificationException.
      for (Companion companion : discardCompanionList) {
        mAvailableCompanion.remove(companion);
      }
    }


  }

  /**
   * Appends to out, in their original order, the resources whose URI has not failed.
   */
  private void getAvailableResources(List<Companion.Resource> origin, List<Companion.Resource> out) {
    if (origin == null || out == null) {
      throw new IllegalArgumentException("Invalid arguments");
    }

    for (Companion.Resource resource : origin) {

      if (mResourceNgList.contains(resource.getUri())) {
        continue;
      }

      out.add(resource);
    }
  }

  /**
   * Runs on the handler for each WHAT_START_SHOW_COMPANION message.
   */
  protected void showCompanionAds() {
    Log.enter(TAG, "showCompanionAds", "");
    // Drops queued duplicates, since this pass already covers them.
    mHandler.removeMessages(WHAT_START_SHOW_COMPANION);
    updateAvailableCompanion();
    // Waits for the running download; when it completes it posts another pass.
    if (mIsDownloadTaskRunning) { return; }
    if (mAvailableCompanion.isEmpty()) { return; }
    synchronized (mSlotListLock) {
      // Each live slot that can play takes the first companion, in sorted order, that it can show.
      // If the slot's preferred resource is not cached, it starts a download and ends the whole
      // pass.
      for (WeakReference<CompanionAdSlotInterface> slotRef : mSlotList) {
        CompanionAdSlotInterface companionAdSlot = slotRef.get();
        if (companionAdSlot == null) { continue; }
        if (!companionAdSlot.canPlay()) { continue; }

        for (Companion companion : mAvailableCompanion) {
          // A companion without resources ends the search for this slot, so companions after it
          // are not tried for that slot.
          if (companion.getResources() == null || companion.getResources().isEmpty()) {
            break;
          }
          if (mConsumedCompanionList.contains(companion)) { continue; }
          ArrayList<Companion.Resource> availableResources = new ArrayList<>();
          getAvailableResources(companion.getResources(), availableResources);

          // The slot chooses among non-failed resources; null means it can show none of them, so
          // the next companion is tried.
          Companion.Resource resource = companionAdSlot.preferResource(availableResources);
          if (resource == null) { continue; }
          byte[] data = mLruCache.get(resource.getUri());

          if (data == null) {
            // Download
            Bundle args = new Bundle();
            args.putString(KEY_RESOURCE_URL, resource.getUri());
            // restartLoader replaces any loader with the same id; returning here leaves the
            // remaining slots for the pass posted when the download finishes.
            getLoaderManager().restartLoader(LOADER_ID_RESOURCE_DOWNLOADER, args, mResourceDownloaderCb);
            return;
          } else {
            // Data exists
            int errorCode = companionAdSlot.play(companion, data);
            // The companion is marked consumed only on success, so later slots skip it; on an
            // error this slot goes on to the next companion.
            if (errorCode == CompanionAdSlotInterface.PLAY_NO_ERROR) {
              mConsumedCompanionList.add(companion);
              break;
            }
          }

        } // (for Companion)
      } // (for mSlotList)
    }
  }

  /**
   * Clears every live slot and resets the per-ad lists, but keeps failed URLs and cached bytes.
   */
  private void discardCurrentCompanions() {
    synchronized (mSlotListLock) {
      for (WeakReference<CompanionAdSlotInterface> slotRef : mSlotList) {
        CompanionAdSlotInterface careAdSlot = slotRef.get();
        if (careAdSlot == null) { continue; }
        careAdSlot.clear();
      }
    }
    mAvailableCompanion.clear();
    mConsumedCompanionList.clear();
  }

  @Override
  public void addCompanionAdSlot(CompanionAdSlotInterface companionAdSlot) {
    Log.enter(TAG, "addCompanionAdSlot", "");
    if (companionAdSlot == null) { return; }
    synchronized (mSlotListLock) {
      mSlotList.add(new WeakReference<>(companionAdSlot));
    }
  }

  /**
   * Companions with a non-positive dimension sort after valid ones. Preferred shapes come first,
   * ordered by their list index, and other sizes follow, wider ratios before taller.
   */
  private static class CompanionSizeComparator implements Comparator<Companion> {
    private final ArrayList<CompanionShape> mPreferableCompanionShape;

    private CompanionSizeComparator(ArrayList<CompanionShape> preferableCompanionShape) {
      mPreferableCompanionShape = new ArrayList<>(preferableCompanionShape);
    }

    @Override
    public int compare(Companion o1, Companion o2) {
      Log.enter(TAG, "compare", "");
      if ((o1 == o2) || o1.equals(o2)) { return 0; }
      // Two invalid companions compare as equal.
      if (!isValidSize(o1)) { return isValidSize(o2) ? 1 : 0; }
      if (!isValidSize(o2)) { return isValidSize(o1) ? -1 : 0; }

      // A lower value means a higher priority
      return prioritizeCompanion(o1) - prioritizeCompanion(o2);
    }

    /**
     * A preferred shape scores 100 plus its index, so 300x100 scores 103. Any other size scores
     * (int)(10000 / ratio + 10000), which is at least 10000; for example, 728x90 has a ratio of
     * about 8.09 and scores 11236, so preferred shapes always sort first.
     */
    private int prioritizeCompanion(Companion companion) {
      int ret = 0;

      if (!mPreferableCompanionShape.isEmpty()) {
        for (CompanionShape shape : mPreferableCompanionShape) {
          if ((companion.getWidth() == shape.width) && (companion.getHeight() == shape.height)) {
            ret = mPreferableCompanionShape.indexOf(shape) + 100;
            break;
          }
        }
      }

      // ret is still 0 only when no preferred shape matched, because a match scores at least 100.
      if (ret == 0) {
        float ratio = ((float) companion.getWidth()) / companion.getHeight();
        ret = (int) ((10000 / ratio) + 10000);
      }

      Log.d(TAG, "CompanionSize: " + String.format("%dx%d", companion.getWidth(), companion.getHeight()) + ", ret=" + ret);

      return ret;
    }
  }

  private class CompanionShape {
    private int width;
    private int height;

    private CompanionShape(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  /**
   * Shapes in priority order; an earlier entry sorts first.
   */
  private ArrayList<CompanionShape> loadPreferableCompanionShape(Context context) {
    ArrayList<CompanionShape> ret = new ArrayList<>();
    ret.add(new CompanionShape(320, 50));
    ret.add(new CompanionShape(320, 100));
    ret.add(new CompanionShape(300, 50));
    ret.add(new CompanionShape(300, 100));
    ret.add(new CompanionShape(300, 60));
    ret.add(new CompanionShape(300, 250));
    return ret;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.enter(TAG, "onCreate", "");
    super.onCreate(savedInstanceState);

    ArrayList<CompanionShape> preferableCompanionShape = loadPreferableCompanionShape(mContext);
    // Created here, so no pass or showCompanionAds call may run before onCreate.
    mAvailableCompanion = new ArrayList<>();
    mCompanionComparator = new CompanionSizeComparator(preferableCompanionShape);
  }

  @Override
  public void onDestroy() {
    Log.enter(TAG, "onDestroy", "");
    super.onDestroy();
  }

  @Override
  public void onAttach(Activity activity) {
    Log.enter(TAG, "onAttach", "");
    super.onAttach(activity);
    this.mContext = activity;
    // The handler is created on attach, so no message can be posted before the fragment is
    // attached.
    this.mHandler = new MyHandler(this);

    if (activity instanceof AdControllerManagerInterface) {
      this.mAdControllerManager = (AdControllerManagerInterface) activity;
    }
  }

  /**
   * Forwards each message to the fragment it was built with, through handleMessage(msg, parent).
   */
  private static class MyHandler extends WeakReferenceHandler<CompanionAdsControllerFragment> {
    public MyHandler(CompanionAdsControllerFragment ref) {
      super(ref);
    }

    @Override
    protected void handleMessage(Message msg, CompanionAdsControllerFragment parent) {
      Log.enter(TAG, "handleMessage", "");
      parent.handleMessage(msg);
    }
  }

  public void handleMessage(Message msg) {
    switch (msg.what) {
      case WHAT_START_SHOW_COMPANION:
        showCompanionAds();
        break;
    }
  }

  /**
   * Requiring both dimensions to be positive also keeps prioritizeCompanion from dividing by a
   * zero height, since compare checks this first.
   */
  private static final boolean isValidSize(Companion companion) {
    return (companion.getHeight() > 0) && (companion.getWidth() > 0);
  }

  private static final void dumpCompanionList(List<Companion> list) {
    int i = 0;
    for (Companion companion : list) {
      Log.d(TAG, "Companion[" + String.format("%02d", ++i) + "]: " + companion);
    }
  }

}
