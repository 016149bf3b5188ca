/*
 * Concrete OrientationHelper whose delegate is the IndexCallback passed in, carrying four public
 * state fields and two VideoAdEvent holders made per instance. Each inherited abstract hook throws
 * AbstractMethodError, so any call that reaches one fails at run time, including calls made by
 * base-class methods such as updateRegistration.
 */
package app.util;

import item.ItemHolder;

import android.view.View;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import video.VideoAdEvent;

import callback.IndexCallback;

public final class PlayerState extends OrientationHelper {
    /**
     * These start as false and 0, and no method of this class writes them.
     */
    public boolean isEnded;
    public boolean isPrepared;
    public int pendingSeek;
    public int rendererState;

    /**
     * Each instance gets its own pair; being final, the references are fixed after construction.
     */
    public final VideoAdEvent pendingEvents;
    public final VideoAdEvent pendingOps;

    public PlayerState(IndexCallback callback) {
        // The callback becomes the base class's delegate, so base methods that cast delegate to
        // another type fail on this class.
        super(callback);
        pendingEvents = new VideoAdEvent(video.VideoAdConfig.DEFAULT);
        pendingOps = new VideoAdEvent(4);
    }

    // The inherited abstract members are not implemented by this class.
    @Override
    public void bindItem(ItemHolder holder) {
        throw new AbstractMethodError();
    }

    @Override
    public void onError(TaErrorCode reason) {
        throw new AbstractMethodError();
    }

    @Override
    public void onFirstAdded() {
        throw new AbstractMethodError();
    }

    @Override
    public void onLastRemoved() {
        throw new AbstractMethodError();
    }

    @Override
    public String getOrientationName() {
        throw new AbstractMethodError();
    }

    @Override
    public int getDecoratedStart(View view) {
        throw new AbstractMethodError();
    }

    @Override
    public int getDecoratedEnd(View view) {
        throw new AbstractMethodError();
    }

    @Override
    public int getStartAfterPadding() {
        throw new AbstractMethodError();
    }

    @Override
    public int getEndAfterPadding() {
        throw new AbstractMethodError();
    }

    @Override
    public int getTotalSpace() {
        throw new AbstractMethodError();
    }

    @Override
    public void visitTypeVariable(TypeVariable t) {
        throw new AbstractMethodError();
    }

    @Override
    public void visitWildcard(WildcardType t) {
        throw new AbstractMethodError();
    }

    @Override
    public void onReset() {
        throw new AbstractMethodError();
    }
}
