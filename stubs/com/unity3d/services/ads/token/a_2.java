// Stand-in for ExoPlayer's analytics listener event under an unrelated shortened name.
package com.unity3d.services.ads.token;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
