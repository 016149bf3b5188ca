// Stand-in for a Firebase measurement internal (analytics service, not served): the Install Referrer service.
package com.google.android.gms.internal.measurement;

public interface H {
}
