// Stand-in for TedPermission 2.x's PermissionListener, because the 2.x library is not served by Maven Central.
// Only the members SplashActivity uses.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
