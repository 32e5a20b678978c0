// Stand-in for the AdMaker ad SDK (jp.co.nobot), which no registry serves: a view that shows no ad.
// The field and method names are the SDK's obfuscated ones as HoleMap uses them:
// a = site id, b = zone id, a(String) = ad URL, c() = stop, d() = start. Nothing is loaded.
package jp.co.nobot.libAdMaker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class libAdMaker extends FrameLayout {

    public String a;
    public String b;
    private String url;

    public libAdMaker(Context context) {
        super(context);
    }

    public libAdMaker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(String url) {
        this.url = url;
    }

    public void c() {
    }

    public void d() {
    }
}
