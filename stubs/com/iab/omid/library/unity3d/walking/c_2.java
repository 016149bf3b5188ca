// Stand-in for the OMID view walker's view types.
package com.iab.omid.library.unity3d.walking;

public enum c_2 {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
