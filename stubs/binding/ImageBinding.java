// Stand-in for the Hisavana SDK's image binding (not served): the view to fill and the callback to tell.
package binding;

public final class ImageBinding {
    public final Object imageView;
    public final Object callback;

    public ImageBinding(Object imageView, Object callback) {
        this.imageView = imageView;
        this.callback = callback;
    }
}
