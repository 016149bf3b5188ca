// Base of the stand-ins that take one role of the merged OrientationHelper: its other abstract members are not theirs.
package app.util;

import android.view.View;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public abstract class OrientationRole extends OrientationHelper {
    public OrientationRole() {
    }

    public OrientationRole(int kind) {
        super(kind);
    }

    public OrientationRole(com.google.android.gms.measurement.internal.g0_2 core) {
        super(core);
    }

    @Override public void bindItem(item.ItemHolder holder) { throw new AbstractMethodError(); }
    @Override public void onError(TaErrorCode reason) { throw new AbstractMethodError(); }
    @Override public void onFirstAdded() { throw new AbstractMethodError(); }
    @Override public void onLastRemoved() { throw new AbstractMethodError(); }
    @Override public String getOrientationName() { throw new AbstractMethodError(); }
    @Override public int getDecoratedStart(View view) { throw new AbstractMethodError(); }
    @Override public int getDecoratedEnd(View view) { throw new AbstractMethodError(); }
    @Override public int getStartAfterPadding() { throw new AbstractMethodError(); }
    @Override public int getEndAfterPadding() { throw new AbstractMethodError(); }
    @Override public int getTotalSpace() { throw new AbstractMethodError(); }
    @Override public void visitTypeVariable(TypeVariable t) { throw new AbstractMethodError(); }
    @Override public void visitWildcard(WildcardType t) { throw new AbstractMethodError(); }
    @Override public void onReset() { throw new AbstractMethodError(); }
}
