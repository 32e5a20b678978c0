// Stand-in for the MobFox ad SDK, which no registry serves: a view that loads no ad.
// c() and d() are the SDK's obfuscated names as HoleMap calls them (pause / resume); both do nothing.
package com.mobfox.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MobFoxView extends FrameLayout {

    public MobFoxView(Context context) {
        super(context);
    }

    public MobFoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void c() {
    }

    public void d() {
    }
}
