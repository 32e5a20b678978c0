/*
 * Cuts the last seek-preview tile from a blank sprite sheet through MovieThumbnailData and checks
 * that it is exactly one tile's size. With 15 tiles at 10 a row, the sheet is 1600 wide (10 × 160)
 * and 180 high (2 × 90).
 */
package jp.co.welnono.ulizaplayer.media;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Seek-preview tiles cut from the downloaded sprite sheet (10 tiles a row). */
@RunWith(RobolectricTestRunner.class)
public class MovieThumbnailDataTest {

    @Test
    public void partlyFilledLastRowGivesItsTiles() {
        // 15 tiles: one full row of 10 and a second row of 5, each tile 160x90
        SeekPreviewParams params = new SeekPreviewParams.Builder()
                .setUrl("http://127.0.0.1:18080/h/preview.jpg").setCount(15).build();
        Bitmap sheet = Bitmap.createBitmap(1600, 180, Bitmap.Config.ARGB_8888);
        // Position 1f asks for the last tile, the fifth one in the partly filled second row.
        Bitmap last = new MovieThumbnailData(sheet, params).getBitmap(1f);
        assertEquals(160, last.getWidth());
        assertEquals(90, last.getHeight());
    }
}
