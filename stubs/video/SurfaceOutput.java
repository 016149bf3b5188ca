// Stand-in for ExoPlayer's spherical surface view output (renamed): its texture, surface and listeners.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import com.google.android.exoplayer2.B_2;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceOutput {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<B_2> listeners = new CopyOnWriteArrayList<>();
}
