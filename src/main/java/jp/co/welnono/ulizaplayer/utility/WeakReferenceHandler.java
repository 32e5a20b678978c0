/*
 * A Handler base class that holds its target only through a WeakReference, so a queued message
 * does not keep the target alive. Subclasses receive the target as an argument to the two-argument
 * handleMessage.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱参照を持つHandler
 * 
 * <p>
 * ・通常のAPIリファレンスのとおりの実装ではメモリーリークを起こす<br/>
 * 　このクラスはメモリーリークを回避するためのHandler実装クラス
 * </p>
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    protected WeakReference<T> mRef;

    public WeakReferenceHandler(T klass) {
        super();
        mRef = new WeakReference<T>(klass);
    }

    public WeakReferenceHandler(T klass, Looper looper) {
        super(looper);
        mRef = new WeakReference<T>(klass);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the target has been garbage collected, the message is dropped silently.
        T content = mRef.get();
        if (content == null) {
            return;
        }
        handleMessage(msg, content);
    }

    /**
     * このクラスの {@link #handleMessage(Message)} で弱参照管理された要素を渡す
     * @param inMsg
     * @param clazz
     */
    protected abstract void handleMessage(Message inMsg, T clazz);
}
