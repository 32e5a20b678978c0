// Stand-in for myinnos' AlphabetIndex-Fast-Scroll-RecyclerView, which no registry serves: a plain
// RecyclerView that keeps the index-bar settings the app gives it and draws no index bar.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {

    private boolean indexBarVisible = true;
    private float indexBarTransparentValue = 0.6f;
    private int indexBarTextColor;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        indexBarTransparentValue = value;
    }

    /** A color resource id, as the app passes it. */
    public void setIndexBarTextColor(int colorResId) {
        indexBarTextColor = colorResId;
    }
}
