// Shortened name of Play services' Api.ApiOptions.Optional: options that an API may be given.
package com.google.android.gms.common.api;

public interface b_2 {
}
